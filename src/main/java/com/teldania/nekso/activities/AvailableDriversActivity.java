package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.CorporateException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.views.MatchingMode;
import com.teldania.nekso.views.adapters.ControllerAdapter;
import com.teldania.nekso.views.adapters.DriverAdapter;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Drivers near the pickup, one row per taxi line plus the trusted drivers, for choosing one. In
 * ANY_DRIVER mode the matching service looks for the driver and this screen waits for its answer.
 */
public final class AvailableDriversActivity extends DefaultActivity {

    @BindView(R.id.viewPickup)
    protected View viewPickup;
    @BindView(R.id.viewDropoff)
    protected View viewDropoff;
    @BindView(R.id.viewLineSeparator)
    protected View viewLineSeparator;
    @BindView(R.id.txtPickupAddress)
    protected TextView txtPickupAddress;
    @BindView(R.id.txtDropoffAddress)
    protected TextView txtDropoffAddress;
    @BindView(R.id.viewTrustedDriver)
    protected View viewTrustedDriver;
    @BindView(R.id.lblTrustedDriverTitle)
    protected TextView lblTrustedDriverTitle;
    @BindView(R.id.rvTrustedDrivers)
    protected RecyclerView rvTrustedDrivers;
    @BindView(R.id.rvControllers)
    protected RecyclerView rvControllers;

    private RideRequest mRideRequest;
    private MatchingMode mMatchingMode;
    private double mEtaFactor;
    private ControllerAdapter mControllerAdapter;
    private DriverAdapter mTrustedDriverAdapter;

    private Subscription mWaitSubscription;
    private Subscription mDialogSubscription;

    public static void show(final DefaultActivity activity,
                            final RideRequest rideRequest,
                            final MatchingMode matchingMode) {
        activity.startActivity(new Intent(activity, AvailableDriversActivity.class)
                                       .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                       .putExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST", rideRequest)
                                       .putExtra("com.teldania.nekso.passenger.intent.data.MATCHING_MODE", matchingMode));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The driver details screen already showed the corporate error. The passenger goes back to
        // the preferences to pick another payment method.
        if (requestCode == DriverDetailsActivity.REQUEST_CORPORATE_FAILED && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_drivers);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.RIDE)) {
            // A ride accepted on a driver's details goes on from the preferences, as an accepted
            // ride of any driver does.
            finish();
        } else if (mMatchingMode == MatchingMode.PREFERRED) {
            // Added to the lifecycle subscriptions, so the drivers are followed only while visible.
            setupSubscriptions();
        }
    }

    @Override
    protected void onDestroy() {
        RxHelper.unsubscribeIfNotNull(mWaitSubscription);
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);
        mRideRequest = (RideRequest) getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST");
        // The matching notification sends no mode; the running service tells which one it is.
        mMatchingMode = getIntent().hasExtra("com.teldania.nekso.passenger.intent.data.MATCHING_MODE")
                ? (MatchingMode) getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.MATCHING_MODE")
                : RideMatchingService.isDriverPreferredMode() ? MatchingMode.PREFERRED : MatchingMode.ANY_DRIVER;
        mEtaFactor = (SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.CONFIG) ?
                SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.CONFIG, Config.class) : new Config()).getEtaFactor();

        txtPickupAddress.setText(mRideRequest.getPickup().getFullAddress());
        txtDropoffAddress.setText(mRideRequest.getDropoff().getFullAddress());

        mControllerAdapter = new ControllerAdapter(this, mRideRequest, mEtaFactor);
        rvControllers.setLayoutManager(new LinearLayoutManager(this));
        rvControllers.setAdapter(mControllerAdapter);
        rvControllers.setItemAnimator(new DefaultItemAnimator());

        // The trusted drivers section stays hidden until one of them is near.
        viewTrustedDriver.setVisibility(View.GONE);
        mTrustedDriverAdapter = new DriverAdapter(this, mRideRequest.getPickup().getGeolocation(), mEtaFactor);
        rvTrustedDrivers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTrustedDrivers.setAdapter(mTrustedDriverAdapter);
        rvTrustedDrivers.setItemAnimator(new DefaultItemAnimator());

        if (mMatchingMode == MatchingMode.ANY_DRIVER) {
            waitForDriver();
        }
    }

    @Override
    protected void onApiFailed(final NeksoException nex) {
        if (nex instanceof CorporateException) {
            addSubscription(PreferencesActivity.showCorporateErrorDialog(this, (CorporateException) nex)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this)));
        }
    }

    /**
     * Opens the driver's details with the fare of his taxi line. A fare still loading is waited
     * for there.
     */
    public void chooseDriver(final ActorLocation driverLocation) {
        final DriverInfo driverInfo = (DriverInfo) driverLocation.getActorInfo();
        final ControllerInfo controller = driverInfo.getControllerInfo();
        final PriceInfo priceInfo = mControllerAdapter.getPriceInfo(controller);
        // A copy, so each driver gets his own status, price and ETA. The ETA is kept in
        // milliseconds.
        final RideRequest rideRequest = new RideRequest.Builder(mRideRequest)
                .setPriceInfo(priceInfo)
                .setEta(TimeUnit.SECONDS.toMillis(Functions.getCalculateETA(driverLocation.getGeolocation(),
                                                                             mRideRequest.getPickup().getGeolocation(), mEtaFactor)))
                .build();
        DriverDetailsActivity.show(this, driverLocation, rideRequest, priceInfo == null, mControllerAdapter.getAsyncPriceInfo(controller));
    }

    /**
     * No driver is near any more, or none accepted the request: the passenger may call a taxi line
     * from the directory instead.
     */
    public void noDriverAvailable() {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showConfirmDialog(this, R.string.dlg_title_search_again, R.string.dlg_msg_search_again,
                                                             R.string.activity_title_directory, R.string.dlg_btn_close)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(directory -> {
                    if (directory) {
                        sendGAEvent(R.string.ga_category_available_drivers, R.string.ga_event_tap, R.string.ga_label_directory);
                        DirectoryActivity.showAndFinish(this, mRideRequest.getPickup().getGeolocation(), mRideRequest.isRoyal());
                    } else if (mMatchingMode == MatchingMode.ANY_DRIVER) {
                        // The matching service has stopped, so there is nothing left to wait for.
                        finish();
                    }
                }, RxHelper.onFail(this));
    }

    // Follows the available drivers near the pickup, of the chosen service type
    private void setupSubscriptions() {
        addSubscription(MqttManager.connect(this)
                                .subscribeOn(Schedulers.io())
                                .flatMap(mqtt -> mqtt.subscribe(Constants.BUSINESS_DELEGATE.getTopicsBI()
                                                                        .getSubsLocationTopics(mRideRequest.getPickup(),
                                                                                               ActorStatus.AVAILABLE,
                                                                                               15,
                                                                                               mRideRequest.isRoyal()
                                                                                                       ? ServiceType.ROYAL
                                                                                                       : ServiceType.STANDARD),
                                                                ActorLocation.class))
                                // Drivers who rejected this passenger are left out.
                                .filter(driverLocation -> driverLocation.getActorInfo() instanceof DriverInfo
                                        && !getAppContext().getBlackCounterparts().contains(driverLocation.getActorInfo()))
                                .timestamp()
                                .map(RxHelper.setTimestamp())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(driverLocation -> {
                                    mControllerAdapter.add(driverLocation);
                                    if (SessionManager.isTrustedUser(this, driverLocation.getActorInfo().getId())) {
                                        mTrustedDriverAdapter.add(driverLocation);
                                        viewTrustedDriver.setVisibility(View.VISIBLE);
                                    }
                                }, RxHelper.onFail(this))
        );
        // As on the map, a driver not heard from for 90 seconds is dropped.
        addSubscription(Observable.interval(25L, 25L, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(tick -> {
                                    for (ActorLocation driverLocation : mControllerAdapter.getAll()) {
                                        if (System.currentTimeMillis() - driverLocation.getTimestamp() > 90 * 1000) {
                                            mTrustedDriverAdapter.remove(driverLocation);
                                            mControllerAdapter.remove(driverLocation);
                                        }
                                    }
                                }, RxHelper.onFail(this))
        );
    }

    /**
     * Waits for the matching service's first answer behind a dialog whose button cancels the
     * request. Whichever comes first closes the other.
     */
    private void waitForDriver() {
        mWaitSubscription = Observable.merge(
                ContentObservable.fromBroadcast(this,
                                                Functions.getIntentFilter("com.teldania.nekso.passenger.intent.action.RIDE_ACCEPTED",
                                                                          "com.teldania.nekso.passenger.intent.action.RIDE_REJECTED",
                                                                          "com.teldania.nekso.passenger.intent.action.STOP_SERVICE"))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .map(RxHelper.applyIntentToAction()),
                // The seconds that the request waits for a driver, as on the driver's details.
                RideMatchingService.getWait().first().observeOn(AndroidSchedulers.mainThread())
                        .flatMap(wait -> DialogHelper.showOkDialog(this, -1, getString(R.string.dlg_msg_waiting_for_driver,
                                                                                        TimeUnit.MILLISECONDS.toSeconds(wait)), R.string.dlg_btn_cancel))
                        .flatMap(cancel -> cancelRequest()))
                .first()
                // A corporate error recorded by the service ends the wait as an error, as on the
                // driver details screen.
                .flatMap(action -> RideMatchingService.getLastError() instanceof CorporateException
                        ? Observable.<String>error(RideMatchingService.getLastError())
                        : Observable.just(action))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                    // An accepted ride goes on in the ongoing screens and a cancelled one back to
                    // the preferences. A rejected or stopped request found no driver.
                    if ("com.teldania.nekso.passenger.intent.action.RIDE_REJECTED".equals(action)
                            || "com.teldania.nekso.passenger.intent.action.STOP_SERVICE".equals(action)) {
                        noDriverAvailable();
                    } else {
                        finish();
                    }
                }, RxHelper.onFail(this));
    }

    // Closes the request in the matching service, then stops it
    private Observable<String> cancelRequest() {
        return DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                .flatMap(waitSubscription -> RideMatchingService.bindService(this)
                        .first()
                        .flatMap(RideMatchingService::cancelRequest)
                        // Nothing is emitted while the ride has no id yet; it is stopped anyway.
                        .defaultIfEmpty(true)
                        .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                .map(cancelled -> {
                    RideMatchingService.stopService(this);
                    return "com.teldania.nekso.passenger.intent.action.RIDE_CANCELLED";
                });
    }
}
