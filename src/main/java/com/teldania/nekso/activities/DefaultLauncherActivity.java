/*
 * Startup screen logic for a launcher activity that runs a chain of checks in onResume before
 * moving on. The chain asks for location permission, offers an update, verifies Google Play
 * services, takes a quick location fix, refreshes the session, checks for an ongoing ride and
 * validates the profile. Only a final true result, after a further three seconds, reaches
 * goToNext, which opens the login or main map screen. Subclasses supply the session refresh and
 * profile check. Failures come back through onFail, which retries after network errors and closes
 * the app for unsupported countries.
 */
package com.teldania.nekso.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.teldania.nekso.BuildConfig;
import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NetworkFailedException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.managers.AddressManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.ServicesHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * Any step that completes without emitting true stops the launch chain silently, so goToNext is
 * never called.
 */
public abstract class DefaultLauncherActivity extends DefaultActivity {

    /**
     * Stored app version, defaulting to 45 when nothing is saved; it is compared against the
     * literal 45 to detect a version change.
     */
    private int mAppVersion;

    /**
     * Kept apart from addSubscription and released only in onDestroy.
     */
    private Subscription mGCMSubscription;

    /**
     * Subclass hook for the session refresh step; it must emit to let the chain continue.
     */
    protected abstract Observable<Boolean> refreshSession();

    /**
     * Only a true emission passes the final filter and triggers navigation.
     */
    protected abstract Observable<Boolean> isProfileValid();

    public static void showAndFinish(Activity activity) {
        activity.startActivity(new Intent(activity, LauncherActivity.class));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.teldania.nekso.R.layout.activity_launcher);
        // An active ride matching service sends the user straight to the map, but the rest of
        // onCreate still runs.
        if (RideMatchingService.isStarted()) {
            MainMapActivity.showAndFinish(this);
        }
        SessionManager.uncheckedVersion(this);
        mAppVersion = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.APP_VERSION, 45);
    }

    @Override
    protected void onDestroy() {
        RxHelper.unsubscribeIfNotNull(mGCMSubscription);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored version other than 45 marks the new features as not yet viewed.
        if (45 != getAppVersion()) {
            SessionManager.setNewFeatureViewed(this, false);
        }
        mGCMSubscription = PushNotificationHelper.isDeviceRegistered(this)
                .subscribe(RxHelper.onFailEmpty(this));

        // The location permission result itself is ignored; each later step runs only after the
        // previous one emits.
        Observable<Boolean> refreshSession = checkPermission(com.teldania.nekso.R.string.permission_location, false,
                Manifest.permission.ACCESS_FINE_LOCATION) //checking


                .flatMap(v -> hasNewVersion()) //WE ARE IN THE LATEST VERSION?


                // TESTING GOOGLE PLAY SERVICES
                .flatMap(trueResponse -> Observable.just(ServicesHelper.checkGooglePlayServices(this))
                        .flatMap(trueResponse2 -> trueResponse2 ? Observable.just(true) : ServicesHelper.getGooglePlayServices(this).doOnUnsubscribe(this::finish)))

                //GETTING THE CURRENT LOCATION IF WE CAN
                .flatMap(trueResponse -> getAppContext().getGeocodingHelper().getUpdatedLocation()
                        .first()
                        .subscribeOn(Schedulers.io())
                        .timeout(3L, TimeUnit.SECONDS, Observable.just(null)))


                .flatMap(trueResponse -> refreshSession()) //REFRESHING SESSION DATA

                .flatMap(trueResponse -> isOngoing())

                .flatMap(trueResponse -> isProfileValid())

                .filter(RxHelper.filterTrue());

        // The three second delay applies after every check has passed, and navigation runs on the
        // main thread.
        addSubscription(refreshSession
                .delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trueResponse -> goToNext(), RxHelper.onFail(this)));

        // Expired addresses are cleared in the background, and any error is ignored.
        addSubscription(AddressManager.removeExpired(this).subscribe(Actions.empty(), RxHelper.emptyError()));
    }


    @Override
    public void onFail(Throwable e) {
        // A network failure does not block startup: the next screen opens after 5000 ms anyway.
        if (e instanceof NetworkFailedException) {
            runOnUiThread(() -> new Handler().postDelayed(() -> goToNext(), 5000));
        } else if (e instanceof NotAcceptableException && ((NeksoException) e).getCode() == NeksoException.COUNTRY_UNSUPPORTED) {
            addSubscription(DialogHelper.showOkDialog(this, com.teldania.nekso.R.string.dlg_title_country_unsupported,
                    ((NeksoException) e).getDetailMessage())
                    .subscribe(response -> finish(),
                            RxHelper.emptyError()));
        } else {
            super.onFail(e);
        }
    }

    public int getAppVersion() {
        return mAppVersion;
    }

    /**
     * In the driver flavor, a missing token session leads to the login screen; every other case
     * goes to the main map.
     */
    final void goToNext() {
        if (Functions.isDriverFlavor() && !SessionManager.hasTokenSession(this)) {
            // No user is in.
            NeedLoginActivity.showAndFinish(this);
        } else {
            // Go to main activity.
            MainMapActivity.showAndFinish(this);
        }
        // After a version change, the new features are shown over the next screen.
        if (45 != getAppVersion()) WhatsNewActivity.show(this);
    }

    /**
     * Sends the flavor in upper case, the fixed version string and the last known location, or
     * null if there is none, to the session service. It emits true when no update is offered or
     * when the user postpones it.
     */
    private Observable<Boolean> hasNewVersion() {
        return getAppContext().getGeocodingHelper().getLastCurrentLocation()
                .defaultIfEmpty(null)
                .flatMap(geolocation -> Constants.BUSINESS_DELEGATE.getSessionBI()
                        .hasNewVersion(BuildConfig.FLAVOR.toUpperCase(), "1.20.9", geolocation))
                .flatMap(newVersion -> newVersion ? Observable.create(subscriber -> {
                    Observable<Boolean> result = DialogHelper.showConfirmDialog(this,
                            com.teldania.nekso.R.string.dlg_title_update_available,
                            com.teldania.nekso.R.string.error_server_recommended_version,
                            com.teldania.nekso.R.string.dlg_btn_now, com.teldania.nekso.R.string.dlg_btn_later)
                            .observeOn(AndroidSchedulers.mainThread());

                    // The dialog result is added to the subscriber so that unsubscribing also
                    // releases the dialog subscription.
                    subscriber.add(result.subscribe(response -> {
                                if (response) {
                                    sendGAEvent(com.teldania.nekso.R.string.ga_category_update, com.teldania.nekso.R.string.ga_event_tap, com.teldania.nekso.R.string.ga_label_update_suggested);
                                    ServicesHelper.goToGooglePlay(DefaultLauncherActivity.this);
                                    // Choosing to update opens the Play store and ends the chain
                                    // without emitting, so startup does not continue.
                                    RxHelper.unsubscribeIfNotNull(subscriber);
                                } else {
                                    sendGAEvent(com.teldania.nekso.R.string.ga_category_update, com.teldania.nekso.R.string.ga_event_tap, com.teldania.nekso.R.string.ga_label_update_later);
                                    // Choosing later lets the launch chain continue.
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                }
                            },
                            throwable -> subscriber.onError(throwable)));

                }) : Observable.just(true));
    }

    /**
     * When a ride is ongoing, this unsubscribes without emitting, so the launch chain stops here.
     */
    protected Observable<Boolean> isOngoing() {
        return Observable.create(subscriber -> {
            if (OngoingActivity.isOngoing(DefaultLauncherActivity.this)) {
                RxHelper.unsubscribeIfNotNull(subscriber);
            } else {
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

}
