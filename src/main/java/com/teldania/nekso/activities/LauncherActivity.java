/*
 * Shows an inlined GIF splash animation in a WebView each time the activity resumes, and supplies
 * the session refresh and profile check streams for the inherited launcher flow. The refresh runs
 * only with a stored token and either an app version other than 45 or an empty local database. In
 * that case it renews the token pair, updates device info, reloads the passenger profile when the
 * database is empty, and caches the active ride. The profile check loads the stored profile and
 * passes it to CompleteProfileActivity for verification.
 */
package com.teldania.nekso.activities;

import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.sql.NeksoDB;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;

import rx.Observable;

public final class LauncherActivity extends DefaultLauncherActivity {

    //region Properties

    @BindView(R.id.webViewSplash) protected WebView webViewSplash;

    //endregion

    //region Overrides

    @Override
    protected void onResume() {

        super.onResume();

        // A plain WebViewClient keeps any page loads inside this WebView instead of handing them
        // to an external browser.
        webViewSplash.setWebViewClient(new WebViewClient());
        webViewSplash.clearCache(true);
        webViewSplash.reload();
        webViewSplash.setBackgroundColor(getColorResource(R.color.Transparent));

        // Posting defers the load to the UI thread's queue, after the cache clear and reload above
        // have been issued.
        webViewSplash.post(() -> {

            try {

                // The raw GIF bytes are base64-encoded (flag 0 is Base64.DEFAULT) so the image can
                // be embedded as a data URI, and no file path is needed.
                String encodedImage =
                        Base64.encodeToString(Functions.readBytes(getResources().openRawResource(R.drawable.splash_animation)), 0);

                webViewSplash.loadDataWithBaseURL(
                        "file:///android_asset/",
                        "<html style=\"margin: 0;\"> <body style=\"margin: 0;\">" +
                                "<img src=\"data:image/gif;base64," + encodedImage + "\" style=\"width: 100%; height: 100%\" />" +
                                " </body></html>",
                        "text/html",
                        "utf-8",
                        null);

            } catch (Exception e) {

                // A failure is only traced, so the splash stays blank and the launcher continues.
                Trace.trace(this, "onResume()...", e);
            }
        });
    }

    @Override
    protected void setupReferences() {

        // Below API 21 the WebView is forced onto a software layer; newer versions keep their
        // default layer type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) webViewSplash.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    protected Observable<Boolean> refreshSession() {

        // Refresh only when a session exists and either the app version changed or the local DB is empty
        return Observable
                .combineLatest(

                        Observable.just(SessionManager.hasTokenSession(this)),

                        Observable.just(45 != getAppVersion()),

                        NeksoDB.isEmpty(this),

                        (hasToken, updated, empty) -> hasToken && (updated || empty))

                .flatMap(success -> {

                    // When the combined check is false nothing is refreshed, and true is emitted
                    // so the launcher proceeds.
                    if (success) {

                        // The status defaults to OK only when none is stored, so an existing
                        // status is kept.
                        if (!SessionManager.hasStatus(this)) SessionManager.setStatus(this, UserStatus.OK);

                        // The stored ride is dropped here and replaced by the getActiveRide result
                        // further down the chain.
                        SessionManager.deleteRide(this);

                        return Constants.BUSINESS_DELEGATE.getSessionBI()
                                .refreshToken(NeksoApplication.getRefreshToken(), "1.20.9")

                                .flatMap(session -> {

                                    // The renewed token pair replaces the app-wide values before
                                    // any later call in this chain runs.
                                    NeksoApplication.setCurrentToken(session.token());

                                    NeksoApplication.setRefreshToken(session.getRefreshToken());

                                    // The registration result is not read, so device info is
                                    // updated either way; the map then re-emits the session for
                                    // the next step.
                                    return PushNotificationHelper.isDeviceRegistered(this)
                                            .flatMap(registered -> Constants.BUSINESS_DELEGATE.getSessionBI()
                                                    .updateDeviceInfo(session.getId(), PushNotificationHelper.getDeviceInfo(getAppContext()))
                                                    .map(updated -> session));
                                })

                                .flatMap(session -> NeksoDB.isEmpty(this).flatMap(empty -> empty

                                        ? Constants.BUSINESS_DELEGATE.getPassengersBI().get(session.getId())
                                        .flatMap(UserProfileManager.setUserProfile(this))

                                        : Observable.just(true)))

                                .flatMap(enabled -> Constants.BUSINESS_DELEGATE.getRidesBI()
                                        .getActiveRide(SessionManager.getUserId(this))
                                        .onErrorReturn(RxHelper.errorNull())
                                        .doOnNext(rideInfo -> SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, rideInfo))
                                        .map(RxHelper.applyTo(enabled)));
                    } else return Observable.just(true);
                });
    }

    /**
     * Without a token, null is emitted and the check yields true; with a token, the stored profile
     * decides through CompleteProfileActivity.
     */
    @Override
    protected Observable<Boolean> isProfileValid() {

        return Observable.just(SessionManager.hasTokenSession(this))

                .flatMap(available -> available ? UserProfileManager.getUserProfile(this) : Observable.just(null))

                .flatMap(userProfile -> userProfile != null
                        ? CompleteProfileActivity.verifiedAndShow(this, userProfile)
                        : Observable.just(true));
    }

    //endregion
}
