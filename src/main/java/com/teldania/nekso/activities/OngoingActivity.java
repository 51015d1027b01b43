/*
 * Runs the passenger's ongoing-ride screen, from the driver heading to pickup until the final
 * price arrives and the ride moves to payment. setupSubscriptions binds the ongoing service, and
 * each ride snapshot from it is passed to setup, which fills the driver, car, payment and map
 * views according to the ride status. Broadcasts for driver location, arrival, pickup, price and
 * automatic rating drive the later transitions. mRideInfo holds the current ride and is shared by
 * every handler. The stored RIDE preference lets isOngoing send a relaunched app back to the right
 * screen, and goToNextView and cancel rewrite or clear that preference before leaving.
 */
package com.teldania.nekso.activities;

import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.PreconditionFailedException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.OngoingMessageType;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.TalkMessage;
import com.teldania.nekso.notifications.PaymentNotification;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.CarColor;
import com.teldania.rx.android.content.ContentObservable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class OngoingActivity extends DefaultOngoingActivity {

    /**
     * Quick-message types offered while the ride is ongoing, returned as-is by
     * getOngoingMessageTypes.
     */
    private static final OngoingMessageType[] ONGOING_MESSAGE_TYPES = { 
            OngoingMessageType.OK_WAIT, OngoingMessageType.ONGOING, OngoingMessageType.IN_LOCATION, OngoingMessageType.SEND_SMS 
    };

    /**
     * Reasons offered while the driver is on the way or waiting at pickup; getCancellationReasons
     * picks this set for DRIVER_ONGOING and DRIVER_ARRIVED.
     */
    private static final CancellationReason[] CANCEL_REASONS_DRIVER_ONGOING_OR_ARRIVED = {
        CancellationReason.WRONG_COUNTERPART_INFO,
        CancellationReason.COUNTERPART_REQUEST_CANCEL,
        CancellationReason.PRICE_NO_RIGHT, CancellationReason.NO_SHOW,
        CancellationReason.CAR_BAD_CONDITIONS,
        CancellationReason.COUNTERPART_NO_SHOW
    };

    /**
     * Reasons offered once the passenger is on board (PICKUP_CONFIRMED).
     */
    private static final CancellationReason[] CANCEL_REASONS_PICKUP_CONFIRMED = {
        CancellationReason.COUNTERPART_BAD_BEHAVIOR,
        CancellationReason.COUNTERPART_ONGOING_PROBLEM,
        CancellationReason.ONGOING_PROBLEM
    };

    /**
     * Holds the cancel request and the image downloads started by setup; it lives until onDestroy,
     * unless a successful cancel unsubscribes it first.
     */
    private CompositeSubscription mSubscription;
    /**
     * Service binding and talk-message stream; it is ended on pause, on cancel and before a rebind
     * so that only one binding stays active.
     */
    private Subscription mServiceSubscription;
    /**
     * Watches for the final price once pickup is confirmed; it is ended on pause and replaced each
     * time listenForDriversCharge runs.
     */
    private Subscription mPriceChargedSubscription;

    @BindView(R.id.viewDriverInfo) protected View viewDriverInfo;
    @BindView(R.id.lblCar) protected TextView lblCar;
    @BindView(R.id.imgPictureCar) protected ImageView imgPictureCar;
    @BindView(R.id.lblSecurityCode) protected TextView lblSecurityCode;
    @BindView(com.teldania.nekso.passenger.R.id.lblController) protected TextView lblController;

    /**
     * Set only after the service binding emits; it stays null before that, so sendTalkMessage does
     * nothing until then.
     */
    private OngoingService mOngoingService;

    /*====================================
      Initialization methods
    ====================================*/

    public static void show(@NonNull Service context) {
        // From Jelly Bean on, TaskStackBuilder adds the activity's declared parent chain, so Back
        // from the ride screen leads to its parent instead of closing the task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            context.startActivities(TaskStackBuilder.create(context.getApplicationContext()).addNextIntentWithParentStack(new Intent(context, OngoingActivity.class)).getIntents());
        } else {
            // A Service is not an Activity context, so the intent needs FLAG_ACTIVITY_NEW_TASK to
            // start; CLEAR_TOP removes any activities stacked above an existing instance.
            context.startActivity(new Intent(context.getApplicationContext(), OngoingActivity.class).addCategory("com.teldania.nekso.passenger.intent.data.DRIVER_PREFERRED").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
    
    /**
     * Returns true whenever it routes the user somewhere, and false only when there is no running
     * service and no stored ride, leaving the caller on its own screen.
     */
    public static boolean isOngoing(final DefaultActivity activity) {
        boolean hasOngoingRide = false;
        // A running service means a ride is live, so it reattaches the ride screen without reading
        // preferences.
        if (OngoingService.isStarted()) {
            OngoingActivity.showAndFinish(activity); 
            hasOngoingRide = true; 
        } else if (SharedPreferencesHelper.has(activity, SharedPreferencesHelper.Property.RIDE)) {
            final RideInfo ride = SharedPreferencesHelper.get(activity, SharedPreferencesHelper.Property.RIDE, RideInfo.class);
            // The stored status picks the screen. The three in-progress statuses restart the
            // service with the stored ride, DROPOFF_CONFIRMED (written by goToNextView) goes to
            // payment, and any other status falls through to rating.
            if (RideInfo.Status.DRIVER_ONGOING == ride.getStatus() || 
                RideInfo.Status.DRIVER_ARRIVED == ride.getStatus() || RideInfo.Status.PICKUP_CONFIRMED == ride.getStatus()) {
                OngoingService.startService(activity, ride);
                OngoingActivity.showAndFinish(activity); 
            } else if (RideInfo.Status.DROPOFF_CONFIRMED == ride.getStatus()) {
                PaymentActivity.showAndFinish(activity); 
            } else {
                RatingActivityKt.showAndFinish(activity); 
            }
            hasOngoingRide = true;
        }
        
        return hasOngoingRide;
    }

    @Override
    protected void onDestroy() {
        // The composite is released only here, not in onPause, so a cancel request or image
        // download started before a pause can still finish.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Subscriptions tied to the visible screen stop while paused; setupSubscriptions
        // unsubscribes the service one again before rebinding.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        RxHelper.unsubscribeIfNotNull(mPriceChargedSubscription);
        super.onPause();
    }

    @Override
    protected void onApiFailed(final NeksoException ex) {
        // The server refused the cancel because the driver has not arrived yet, so the passenger
        // only gets an explanation and the ride continues.
        if (ex instanceof PreconditionFailedException && ex.getCode() == NeksoException.DRIVER_NO_ARRIVED) {
            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
            mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_ongoing_wait_to_cancel, R.string.dlg_msg_ongoing_wait_counterpart_to_cancel).subscribe(RxHelper.onFailEmpty(this));
        } else if (ex.getCode() == NeksoException.CANCEL_ERROR_DROPOFF_CONFIRMED) {
            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
            mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_ongoing_error_dropoff_confirmed, R.string.dlg_msg_ongoing_error_dropoff_confirmed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> goToNextView(), RxHelper.onFail(this));
        } else {
            super.onApiFailed(ex);
        }
    }

    /*====================================
      Message methods
    ====================================*/

    @Override
    protected OngoingMessageType[] getOngoingMessageTypes() {
        return ONGOING_MESSAGE_TYPES;
    }

    @Override
    protected boolean onNewAction(final String action) {
        // Logs the action received, then lets the base class try to handle it first.
        Trace.trace(this, "onNewAction(" + action + ")...");
        // Runs only when the base class did not consume the action. The method returns true in
        // every case, so callers always treat the action as handled.
        if (!super.onNewAction(action)) {
            // The action can arrive before the service has delivered a ride, so the stored
            // preference fills the gap.
            mRideInfo = mRideInfo != null ? mRideInfo : SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);
            if (action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.DRIVER_ARRIVED")) {
                showDriverArrivedDialog(mRideInfo);
            } else if (action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.TALK_MESSAGE")) {
                // Only the first space-separated word of the driver's name is shown, e.g. "Luis
                // Perez" gives "Luis". The message text is read from SessionManager and is not
                // carried in the action.
                showTalkMessageDialog(new TalkMessage.Builder()
                                .setActorId(getCounterPart().getId())
                                .setActorName(getCounterPart().getName().split(" ")[0])
                                .setMessage(SessionManager.getMessage(this))
                                .setTimestamp(System.currentTimeMillis())
                                .build(), getCounterPart().getPicture());
            } else if (action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.DRIVER_REPLACED")) {
                showReplacedDriverDialog();
            } else if (action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.PRICE_SUBMITTED")) {
                goToNextView();
            }
        }

        return true;
    }

    /*====================================
      UI methods
    ====================================*/

    @Override
    protected CancellationReason[] getCancellationReasons() {
        CancellationReason[] cancellationReasons;
        // Returns null for any status other than the three in-progress ones; the base class
        // receives that null as it is.
        switch (mRideInfo.getStatus()) {
            case DRIVER_ARRIVED:
            case DRIVER_ONGOING:
                cancellationReasons = CANCEL_REASONS_DRIVER_ONGOING_OR_ARRIVED;
                break;
            case PICKUP_CONFIRMED:
                cancellationReasons = CANCEL_REASONS_PICKUP_CONFIRMED;
                break;
            default:
                cancellationReasons = null;
        }
        return cancellationReasons;
    }

    @Override
    protected void cancel(final CancellationReason cancellationReason) {
        // An unsubscribed CompositeSubscription in RxJava 1 unsubscribes anything added to it at
        // once, so a usable composite is obtained first; the success path below unsubscribes it.
        mSubscription = RxHelper.getNewCompositeSubIfUnsubscribed(mSubscription);
        // The network cancel and the analytics event are independent: the event is sent right
        // away, without waiting for the request to succeed.
        mSubscription.add(cancel(mRideInfo.getId(), cancellationReason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rideInfo -> { 
            // Runs the local teardown only after the server accepted the cancel; failures go to
            // the shared error handler and the ride stays active.
            cancel();
            RxHelper.unsubscribeIfNotNull(mSubscription);
        }, RxHelper.onFail(this)));

        // Maps each reason to its analytics label, e.g. NO_SHOW gives the passenger-won't-show
        // label.
        int googleAnalyticsEvent;
        switch (cancellationReason) {
            case COUNTERPART_BAD_BEHAVIOR:
                googleAnalyticsEvent = R.string.ga_label_ongoing_cancellation_driver_bad_behavior;
                break;
            case WRONG_COUNTERPART_INFO:
                googleAnalyticsEvent = R.string.ga_label_ongoing_cancellation_driver_data_incorrect;
                break;
            case COUNTERPART_REQUEST_CANCEL:
                googleAnalyticsEvent = R.string.ga_label_ongoing_cancellation_driver_asked_to_cancel;
                break;
            case PRICE_NO_RIGHT:
                googleAnalyticsEvent = R.string.ga_label_ongoing_cancellation_price_is_not_right;
                break;
            case NO_SHOW:
                googleAnalyticsEvent = R.string.ga_label_ongoing_cancellation_passenger_wont_show;
                break;
            case CAR_BAD_CONDITIONS:
                googleAnalyticsEvent = R.string.ga_label_ongoing_cancellation_car_bad_conditions;
                break;
            case COUNTERPART_NO_SHOW: 
                googleAnalyticsEvent = R.string.ga_label_ongoing_cancellation_driver_no_show; 
                break;
            case COUNTERPART_ONGOING_PROBLEM: 
                googleAnalyticsEvent = R.string.ga_label_ongoing_cancellation_driver_not_continue; 
                break;
            case ONGOING_PROBLEM: 
                googleAnalyticsEvent = R.string.ga_label_ongoing_cancellation_passenger_not_continue; 
                break;
            default:
                // A reason with no label returns before any analytics event is sent, although the
                // cancel request above has already been issued.
                return;
        }

        sendGAEvent(R.string.ga_category_ongoing_cancellations, R.string.ga_event_tap, googleAnalyticsEvent);
    }

    @Override
    protected void cancel() {
        // Tears down in order: stop listening to the service, forget the stored ride so isOngoing
        // will not route back here, stop the service, record the cancellation with Adjust, then
        // return to the main map.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        SharedPreferencesHelper.remove(this, SharedPreferencesHelper.Property.RIDE);
        OngoingService.stopService(this);
        Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_ride_cancelled)));
        MainMapActivity.showAndFinish(this, true);
    }

    @Override
    protected void showCancellationDialog(@NonNull final CancellationReason reason) {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showConfirmDialog(this, R.string.dlg_title_ride_cancelled, Functions.getCancellationMessage(this, reason), R.string.dlg_btn_ok, R.string.btn_ongoing_search_again)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(isPositive -> {
                // A positive answer, or having no ride to rebuild a request from, ends the same
                // way as a normal cancel. The negative branch reads pickup and dropoff from
                // mRideInfo, so it requires a non-null ride.
                if (isPositive || mRideInfo == null) {
                    cancel();
                } else {
                    sendGAEvent(R.string.ga_category_ongoing_actions, R.string.ga_event_tap, R.string.ga_label_request_ride_again);
                    // Repeats cancel()'s teardown but opens the preferences screen instead of the
                    // main map, passing a new request that reuses pickup and dropoff with empty
                    // payment info and centred on the pickup geolocation.
                    RxHelper.unsubscribeIfNotNull(mServiceSubscription);
                    SharedPreferencesHelper.remove(this, SharedPreferencesHelper.Property.RIDE);
                    OngoingService.stopService(this);
                    Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_ride_cancelled)));
                    PreferencesActivity.show(this, new RideRequest.Builder()
                        .setPickup(mRideInfo.getPickup())
                        .setDropoff(mRideInfo.getDropoff())
                        .setPaymentInfo(new PaymentInfo())
                        .build(), mRideInfo.getPickup().getGeolocation());
                }
            }, RxHelper.onFail(this));
    }

    @Override
    protected void goToNextView() {
        // With no ride in memory or in preferences there is nothing to pay for, so the user
        // returns to the main map.
        if (mRideInfo == null && !SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.RIDE)) {
            MainMapActivity.showAndFinish(this);
        } else {
            mRideInfo = mRideInfo != null ? mRideInfo : SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);
            // Persisting DROPOFF_CONFIRMED before leaving makes isOngoing send a relaunch to
            // PaymentActivity, since the service is stopped right after.
            mRideInfo.setStatus(RideInfo.Status.DROPOFF_CONFIRMED);
            SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, mRideInfo);
            RxHelper.unsubscribeIfNotNull(mServiceSubscription);
            OngoingService.stopService(this);
            PaymentActivity.showAndFinish(this);
        }
    }

    /*====================================
      Behavior expected methods
    ====================================*/

    @Override
    protected String getPhoneNumber() {
        // These getters dereference mRideInfo and its driver info without checks, so they require
        // setup to have stored a ride first.
        return mRideInfo.getDriverInfo().getPhone();
    }

    @Override
    protected String getSOSPhoneNumber() {
        // The SOS number is the driver controller's phone, not the driver's.
        return mRideInfo.getDriverInfo().getControllerInfo().getPhone();
    }

    @Override
    protected void sendTalkMessage(final OngoingMessageType messageType) {
        // Messages are dropped silently until the service binding has emitted. The sender is the
        // ride's passenger, identified by id and full name.
        if (mOngoingService != null) {
            mOngoingService.sendMessage(
                    new TalkMessage.Builder()
                    .setActorId(mRideInfo.getPassengerInfo().getId())
                    .setActorName(mRideInfo.getPassengerInfo().getName())
                    .setMessageType(messageType)
                    .build());
        }
    }

    @Override
    protected RideInfo getRide() {
        return mRideInfo;
    }

    @Override
    protected ActorInfo getCounterPart() {
        return mRideInfo.getDriverInfo();
    }

    /*====================================
      Subscription methods
    ====================================*/

    @Override
    protected void setupSubscriptions() {
        // Unsubscribing first keeps repeated calls from stacking service bindings.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        if (OngoingService.isStarted()) {
            // Each emitted service is stored and its current ride passed to setup before the
            // stream switches to that service's incoming talk messages, which are shown on the
            // main thread with the driver's picture.
            mServiceSubscription = OngoingService.bindService(this)
                .flatMap(ongoingService -> {
                    mOngoingService = ongoingService;
                    setup(ongoingService.getRide());
                    return ongoingService.getTalkMessageObserver();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(talkMessage -> {
                    OngoingActivity.super.showTalkMessageDialog(talkMessage, getCounterPart().getPicture());
            }, RxHelper.onFail(this));

            // Driver position broadcasts are received on the io scheduler, parsed to ActorLocation
            // from the intent extra, and dropped while the map fragment is null, so only
            // geolocations reach the map.
            final Observable<Geolocation> driverLocationObservable = ContentObservable.fromBroadcast(this, new IntentFilter("com.teldania.nekso.passenger.intent.action.ACTOR_LOCATION"))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .map(RxHelper.<ActorLocation>applyIntentTo("com.teldania.nekso.passenger.intent.data.ACTOR_LOCATION"))
            .filter(actorLocation -> mOngoingMapFragment != null)
            .map(ActorLocation::getGeolocation)
            .observeOn(AndroidSchedulers.mainThread());

            this.addSubscription(driverLocationObservable.subscribe(mOngoingMapFragment::updateDriverLocation, RxHelper.onFail(this)));

            // Ride-state broadcasts. DRIVER_ARRIVED and PICKUP rerun setup with the current ride
            // so the views match the new status, and PICKUP also starts watching for the final
            // price.
            this.addSubscription(ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.passenger.intent.action.AUTO_RATE", "com.teldania.nekso.passenger.intent.action.DRIVER_ARRIVED", "com.teldania.nekso.passenger.intent.action.PICKUP", "com.teldania.nekso.passenger.intent.action.PRICE_SUBMITTED"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(RxHelper.applyIntentToAction())
                .subscribe(action -> {
                    if (action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.DRIVER_ARRIVED")) {
                        setup(mRideInfo);
                        showDriverArrivedDialog(mRideInfo);
                    } else if (action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.PICKUP")) {
                        setup(mRideInfo);
                        listenForDriversCharge();
                    } else if (action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.PRICE_SUBMITTED")) {
                        goToNextView();
                    } else {
                        // The filter admits four actions and the first three are handled above, so
                        // this branch handles AUTO_RATE: it shows the auto-rate toast and then
                        // cancels locally.
                        showToast(action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.AUTO_RATE") ? R.string.notify_title_ongoing_auto_rate : R.string.notify_title_ongoing_auto_cancellation);
                        cancel();
                    }
                }, RxHelper.onFail(this)));
        } else {
            // With no running service there is no live ride to show, so the screen closes to the
            // main map.
            MainMapActivity.showAndFinish(this);
        }
    }

    @Override
    public void onMainEvent(final int event) {
        // Do nothing
    }

    @Override
    @OnClick({ R.id.viewCurrentLocation, R.id.viewCarDetails, R.id.viewCall, R.id.viewMessage, R.id.imgPictureCar, R.id.imgPictureUser, R.id.viewVerificationCode, R.id.btnPaymentMethod })
    public void onClick(final View clickedView) {
        // Car details and the car picture open the car image details, with double clicks ignored;
        // every other bound view is handled by the base class.
        switch (clickedView.getId()) {
            case R.id.viewCarDetails:
            case R.id.imgPictureCar:
                if (!isDoubleClick()) {
                    sendGAEvent(R.string.ga_category_ongoing_actions, R.string.ga_event_tap, R.string.ga_label_show_car_details);
                    showDetailsInfo(Image.Type.CAR);
                } 
                break;
            default: super.onClick(clickedView); break;
        }
    }

    /*====================================
      Custom methods
    ====================================*/

    public void setup(final RideInfo ride) {
        // A null ride is ignored and leaves the current views unchanged. Otherwise this ride
        // becomes mRideInfo, which the later handlers use.
        if (ride != null) {
            this.mRideInfo = ride;
            final DriverInfo actor = mRideInfo.getDriverInfo();
            lblFirstName.setText(actor.getName().split(" ")[0]);
            ratingBar.setRating(actor.getRatingInfo().getRate());
            // Builds the car line as make, model, comma, colour name, plate, e.g. Toyota, Corolla,
            // white and ABC123 give "Toyota Corolla, white ABC123".
            lblCar.setText(actor.getCarInfo().getCar().getMake() + " " + actor.getCarInfo().getCar().getModel() + ", " + getString(CarColor.getColorName(actor.getCarInfo().getColor())) + " " + actor.getCarInfo().getPlate());
            lblController.setText(actor.getControllerInfo().getName());

            int imagePaymentMethod;
            // WALLET, CORPORATE and CARD get their own icons; every other method shows the cash
            // icon.
            switch (mRideInfo.getPaymentInfo().getPaymentMethod()) {
                case WALLET: imagePaymentMethod = R.drawable.ic_wallet; break;
                case CORPORATE: imagePaymentMethod = R.drawable.ic_corporate; break;
                case CARD: imagePaymentMethod = R.drawable.ic_card; break;
                default: imagePaymentMethod = R.drawable.ic_cash; break;
            }

            btnPaymentMethod.setImageResource(imagePaymentMethod);

            // Driver and car pictures load through the composite, so they continue across pause
            // and stop only in onDestroy or when a cancel succeeds.
            mSubscription = RxHelper.getNewCompositeSubIfUnsubscribed(mSubscription);
            mSubscription.add(Constants.BUSINESS_DELEGATE.getImageBI().downloadCircle(this, actor.getPicture(), ImageBI.Size.SMALL, imgPictureUser, true).subscribe(RxHelper.onFailEmpty(this)));
            mSubscription.add(Constants.BUSINESS_DELEGATE.getImageBI().downloadCircle(this, actor.getCarInfo().getPicture(), ImageBI.Size.SMALL, imgPictureCar, true).subscribe(RxHelper.onFailEmpty(this)));

            // Only the first discount's description is shown. The banner is only ever made visible
            // here, never hidden again.
            if (mRideInfo.getPriceInfo() != null && mRideInfo.getPriceInfo().hasDiscounts()) {
                viewDiscount.setVisibility(View.VISIBLE);
                textViewDiscount.setText(String.format(getString(R.string.lbl_ongoing_active_promotion), mRideInfo.getPriceInfo().getDiscounts().get(0).getDescription()));
            }

            switch (mRideInfo.getStatus()) {
                // DRIVER_ARRIVED sets its title and then falls through into DRIVER_ONGOING, so
                // both show the confirmation code and pad the map top by the driver panel's height
                // and bottom by the code panel's height.
                case DRIVER_ARRIVED: toolbar.setTitle(R.string.notify_title_driver_arrived);
                case DRIVER_ONGOING: lblSecurityCode.setText(mRideInfo.getConfirmationCode());
                                     addSubscription(mOngoingMapFragment.onMapReady().subscribe(map -> map.setPadding(0, viewDriverInfo.getHeight(), 0, viewVerificationCode.getHeight()), RxHelper.onFail(this)));
                                     break;
                // After pickup the call, message, location and code controls are hidden, the
                // bottom map padding is removed, and price watching starts.
                case PICKUP_CONFIRMED: toolbar.setTitle(R.string.activity_title_ongoing);
                                       btnMessage.setVisibility(View.GONE);
                                       btnCall.setVisibility(View.GONE);
                                       btnCurrentLocation.setVisibility(View.INVISIBLE);
                                       viewVerificationCode.setVisibility(View.GONE);
                                       addSubscription(mOngoingMapFragment.onMapReady().subscribe(map -> map.setPadding(0, viewDriverInfo.getHeight(), 0, 0), RxHelper.onFail(this)));
                                       listenForDriversCharge();
                                       break;
                // A ride already past dropoff leaves straight for payment; the marker switch below
                // has no case for it.
                case DROPOFF_CONFIRMED: goToNextView(); break;

            }

            // Before pickup the map shows pickup, driver position and ETA; after pickup it shows
            // pickup and dropoff.
            switch (mRideInfo.getStatus()) {
                case DRIVER_ARRIVED: 
                case DRIVER_ONGOING: mOngoingMapFragment.setPickupAndDriverLocation(mRideInfo.getPickup().getGeolocation(), mRideInfo.getDriverLocation(), mRideInfo.getEta()); break;
                case PICKUP_CONFIRMED: mOngoingMapFragment.setPickupDropoff(mRideInfo.getPickup(), mRideInfo.getDropoff()); break;
            }
        }
    }

    public double getMaximumPickupDistance() {
        // Read from the configuration held by the base class.
        return mConfig.getMaximumPickupDistance();
    }

    protected void showDriverArrivedDialog(final RideInfo rideInfo) {
        Trace.trace(this, "showDriverArrivedDialog(" + rideInfo + ")...");
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_driver_arrived, null);
        // The car picture comes from the given ride; when the ride, driver or car info is null, a
        // fixed string is used as the image address so the dialog still opens.
        final String imageUrl = rideInfo != null && rideInfo.getDriverInfo() != null && rideInfo.getDriverInfo().getCarInfo() != null ? rideInfo.getDriverInfo().getCarInfo().getPicture() : "$";
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        // The picture is loaded into the inflated layout before the dialog opens, so it appears
        // with the image already set; once the dialog emits, the pending action is removed so it
        // is not shown again.
        mDialogSubscription = Constants.BUSINESS_DELEGATE.getImageBI().downloadCircle(this, imageUrl, ImageBI.Size.NORMAL, ButterKnife.findById(view, R.id.imgPictureCar), true)
            .flatMap(aVoid -> DialogHelper.showCustomDialog(this, view, true, true))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(dialog ->  {
                super.removeAction();
            }, RxHelper.onFail(this));
    }

    private void showReplacedDriverDialog() {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_ongoing_driver_replaced, R.string.dlg_msg_ongoing_driver_replaced)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> SessionManager.removeAction(OngoingActivity.this), RxHelper.onFail(this));
    }

    private void listenForDriversCharge() {
        // Replaces any earlier watcher, so repeated PICKUP broadcasts or setup calls keep a single
        // listener.
        RxHelper.unsubscribeIfNotNull(mPriceChargedSubscription);
        // Merges the price already stored with the stored ride (one emission) with PRICE_SUBMITTED
        // broadcasts that carry a PriceInfo extra. A price that is missing or not final is
        // dropped, so a stored final price moves the user on at once.
        mPriceChargedSubscription = Observable.merge(
                Observable.just(SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class)).map(RideInfo::getPriceInfo),
                ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.passenger.intent.action.PRICE_SUBMITTED"))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(intent -> (PriceInfo)intent.getSerializableExtra("com.teldania.nekso.passenger.intent.data.PRICE_INFO")))
                     .filter(calculatedInfo -> calculatedInfo != null && calculatedInfo.isFinalPrice())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(calculatedInfo -> {
                         // Clears the payment notification for this ride and keeps the final price
                         // on mRideInfo, which goToNextView then persists with DROPOFF_CONFIRMED
                         // before opening payment.
                         PaymentNotification.remove(this, mRideInfo);
                         mRideInfo.setPriceInfo(calculatedInfo);
                         goToNextView();
        }, RxHelper.onFail(this));
    }
}
