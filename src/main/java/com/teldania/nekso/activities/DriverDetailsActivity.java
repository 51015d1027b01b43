/*
 * Shows the passenger one candidate driver (name, rating, car, controller, price and ETA) for a
 * pending ride request and lets them pick that driver. The static show methods put the driver
 * location and request into the launching intent, optionally after waiting for an estimated price.
 * setupReferences reads those extras and fills the views. chooseDriver starts RideMatchingService,
 * and showWaitDialog then waits for the first accept, reject or stop broadcast. The outcome is
 * stored through SessionManager so onResume can finish the screen or report the driver as
 * unavailable, while mWaitSubscription blocks back navigation during the wait.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.exceptions.CorporateException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.exceptions.ServerUnavailableException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.Route;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.CarColor;
import com.teldania.nekso.views.extensions.PriceDetailsViewKt;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("unused")
public final class DriverDetailsActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * Used as the request code when the passenger is corporate; non-corporate launches pass
     * RESULT_CANCELED as the request code instead, which lets the caller tell the two cases apart
     * in its result callback.
     */
    public static final int REQUEST_CORPORATE_FAILED = 491;

    /**
     * Views injected by ButterKnife; several ids come from the passenger R class rather than the
     * shared one.
     */
    @BindView(com.teldania.nekso.passenger.R.id.imgCrown)
    protected ImageView imgCrown;
    @BindView(R.id.imgTrustedUser)
    protected ImageView imgTrustedUser;
    @BindView(R.id.imgPictureUser)
    protected ImageView imgPictureUser;
    @BindView(R.id.imgPictureCar)
    protected ImageView imgPictureCar;
    @BindView(R.id.lblFirstName)
    protected TextView lblFirstName;
    @BindView(com.teldania.nekso.passenger.R.id.lblCarMake)
    protected TextView lblCarMake;
    @BindView(com.teldania.nekso.passenger.R.id.lblColor)
    protected TextView lblColor;
    @BindView(com.teldania.nekso.passenger.R.id.lblPlate)
    protected TextView lblPlate;
    @BindView(com.teldania.nekso.passenger.R.id.lblCarModel)
    protected TextView lblCarModel;
    @BindView(com.teldania.nekso.passenger.R.id.lblYear)
    protected TextView lblYear;
    @BindView(com.teldania.nekso.passenger.R.id.lblRidesCompleted)
    protected TextView lblRidesCompleted;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.lblCommonRides)
    protected TextView lblCommonRides;
    @BindView(R.id.lblETA)
    protected TextView lblETA;
    @BindView(com.teldania.nekso.passenger.R.id.lblCost)
    protected TextView lblCost;
    @BindView(com.teldania.nekso.passenger.R.id.lblCommission)
    protected TextView lblCommission;
    @BindView(R.id.lblPaymentType)
    protected TextView lblPaymentType;
    @BindView(com.teldania.nekso.passenger.R.id.ratingBar)
    protected RatingBar ratingBar;
    @BindView(com.teldania.nekso.passenger.R.id.lblController)
    protected TextView lblController;
    @BindView(com.teldania.nekso.passenger.R.id.viewCost)
    protected View viewCost;
    @BindView(R.id.viewBorderCost)
    protected View viewBorderCost;
    @BindView(R.id.imgPromo)
    protected ImageView imgPromo;
    @BindView(R.id.btnChooseDriver)
    protected Button btnChooseDriver;
    /**
     * Driver details, taken from mDriverLocation's actor info in setupReferences.
     */
    private DriverInfo mDriverInfo;
    private ActorLocation mDriverLocation;
    /**
     * Passenger location built from the pickup point; each MQTT publish uses it as a template.
     */
    private ActorLocation mActorLocation;
    /**
     * Replaced by the service's copy when RideMatchingService is already running, so the screen
     * reflects the live match.
     */
    private RideRequest mRideRequest;

    /**
     * Non-null and still subscribed while waiting for the driver's answer; onBackPressed checks it
     * to ignore back during that time.
     */
    private Subscription mWaitSubscription;
    /**
     * Holds the two picture downloads; cancelled once waiting starts or when the activity is
     * destroyed.
     */
    private CompositeSubscription mImageSubscription;

    /**
     * Launch variant that can first fetch an estimated price; callers pass the price stream, and
     * isEstimated decides whether it is waited for.
     */
    public static void show(final DefaultActivity activity,
                            final ActorLocation driverInfo,
                            final RideRequest rideRequest,
                            final boolean isEstimated,
                            final Observable<PriceInfo> priceEstimated) {
        // Set before either branch because chooseDriver acts only on ACCEPTED requests and
        // setupReferences refreshes the ETA only for them.
        rideRequest.setStatus(RideRequest.Status.ACCEPTED);
        if (isEstimated) {
            // A wait dialog opens first; its subscription s is closed after the price stream ends,
            // whether it yields a price, errors or exceeds 10 seconds. A timeout goes to the
            // failure handler and the screen is not opened.
            activity.addSubscription(
                    DialogHelper.showWaitDialog(activity, R.string.dlg_msg_wait)
                            .flatMap(s -> priceEstimated
                                    .timeout(10L, TimeUnit.SECONDS)
                                    .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(s))
                            )
                            .observeOn(Schedulers.immediate())
                            .subscribe(priceInfoEstimated -> {
                                                           // The estimate replaces the request's price, so the
                                                           // cost panel and the estimated-cost label use it.
                                                           rideRequest.setPriceInfo(priceInfoEstimated);
                                                           show(activity, driverInfo, rideRequest);
                                                       },
                                       RxHelper.onFail(activity)
                            )
            );
        } else {
            show(activity, driverInfo, rideRequest);
        }
    }


    /**
     * Plain launch: both extras are required, since setupReferences reads them without null
     * checks.
     */
    public static void show(final DefaultActivity activity,
                            final ActorLocation driverInfo,
                            final RideRequest rideRequest) {
        // Clears any outcome stored by an earlier match; otherwise onResume would immediately
        // finish or show the unavailable dialog.
        SessionManager.removeAction(activity);
        // CLEAR_TOP can bring an existing instance forward, which then receives the intent in
        // onNewIntent.
        activity.startActivityForResult(
                new Intent(activity, DriverDetailsActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("com.teldania.nekso.passenger.intent.data.ACTOR_INFO", driverInfo)
                        .putExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST", rideRequest),
                ((PassengerInfo) rideRequest.getActorInfo()).isCorporate() ? REQUEST_CORPORATE_FAILED : RESULT_CANCELED);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying the ride-request category resume waiting; any other new intent is
        // ignored here.
        if (intent.getCategories() != null && intent.getCategories().contains("com.teldania.nekso.passenger.intent.action.ACTION_RIDE_REQUEST")) {
            // Binds to the running service and waits again for its wait value and the next
            // broadcast, as setupReferences does.
            mWaitSubscription = showWaitDialog(RideMatchingService.bindService(this).flatMap(getWait()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this));
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; views are filled in setupReferences.
        setContentView(R.layout.activity_driver_details);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An action is stored by showWaitDialog once a broadcast arrives, possibly while this
        // screen was in the background.
        if (SessionManager.hasAction(this)) {
            // An accepted ride needs no dialog, so the screen just closes.
            if ("com.teldania.nekso.passenger.intent.action.RIDE_ACCEPTED".equalsIgnoreCase(SessionManager.getAction(this))){
                finish();

            }else {
                // A reject or stop shows the unavailable dialog, which clears the stored action
                // when it ends, then finishes the screen.
                addSubscription(showDriverUnavailableDialog(SessionManager.getAction(this))
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this))
                );
            }
        }
        // Re-checked on each resume because the trusted status is read from SessionManager.
        showTrustedUser();
        // Publishing lasts while the screen is in front: onPause drops the lifecycled subscriptions.
        setupSubscriptions();
    }

    @Override
    protected void onDestroy() {
        // Both subscriptions are released here because they are not added through addSubscription.
        RxHelper.unsubscribeIfNotNull(mWaitSubscription);
        RxHelper.unsubscribeIfNotNull(mImageSubscription);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a driver answer is pending so the wait cannot be abandoned
        // halfway.
        if (mWaitSubscription == null || mWaitSubscription.isUnsubscribed()) {
            // Sends the go-back tap event only when the back press is actually honoured.
            sendGAEvent(R.string.ga_category_driver_details, R.string.ga_event_tap, R.string.ga_label_go_back);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Rapid repeated taps are skipped, but the superclass still receives every item.
        if (!isDoubleClick()) {
            hideKeyboard();
            switch (item.getItemId()) {
                case android.R.id.home:
                    // The home arrow goes through onBackPressed so it respects the same wait
                    // guard.
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupReferences() {
        // Fields are read in a fixed order: the driver info comes from the location extra, so that
        // extra must be read first.
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);
        setRatingBarColor(ratingBar);
        mDriverLocation = (ActorLocation) getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.ACTOR_INFO");
        mDriverInfo = (DriverInfo) mDriverLocation.getActorInfo();
        mRideRequest = (RideRequest) getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST");

        // Shows the text before the first space, e.g. "First Second" gives "First"; a name without
        // spaces is shown whole.
        lblFirstName.setText(mDriverInfo.getName().split(" ")[0]);

        ratingBar.setRating(mDriverInfo.getRatingInfo().getRate());
        // With zero completed rides the label keeps its layout text.
        if (mDriverInfo.getRatingInfo().getRidesCompleted() > 0) {
            lblRidesCompleted.setText(String.format(getString(R.string.format_rides_completed), mDriverInfo.getRatingInfo().getRidesCompleted()));
        }
        lblCarMake.setText(mDriverInfo.getCarInfo().getCar().getMake());
        lblColor.setText(CarColor.getColorName(mDriverInfo.getCarInfo().getColor()));
        lblPlate.setText(mDriverInfo.getCarInfo().getPlate());
        // Combines model and year, e.g. model "X" and year 2015 give "X 2015"; the year also
        // appears alone in lblYear.
        lblCarModel.setText(mDriverInfo.getCarInfo().getCar().getModel() + " " + mDriverInfo.getCarInfo().getYear());
        lblYear.setText(String.valueOf(mDriverInfo.getCarInfo().getYear()));
        lblController.setText(mDriverInfo.getControllerInfo().getName());
        // Royal requests use the dark brand color on the controller label and both caps; others
        // use the accent color.
        lblController.setBackgroundResource(mRideRequest.isRoyal() ? R.color.Brand_PrimaryDark : R.color.Brand_Accent);
        setBackgroundColor(mRideRequest.isRoyal() ? R.color.Brand_PrimaryDark : R.color.Brand_Accent,
                           ButterKnife.findById(this, com.teldania.nekso.passenger.R.id.imgCapLeft),
                           ButterKnife.findById(this, com.teldania.nekso.passenger.R.id.imgCapRight)
        );
        if (mRideRequest.isRoyal()) {
            imgCrown.setVisibility(View.VISIBLE);
            imgCrown.setColorFilter(getColorResource(R.color.Black));
        }
        // Failures in the picture downloads are passed to onFailEmpty and do not block the rest of
        // the setup.
        final ImageBI api = Constants.BUSINESS_DELEGATE.getImageBI();
        mImageSubscription = new CompositeSubscription();
        mImageSubscription.add(api.downloadCircle(this, mDriverInfo.getPicture(), ImageBI.Size.NORMAL, imgPictureUser, false)
                                       .subscribe(RxHelper.onFailEmpty(this)));
        mImageSubscription.add(api.download(this, mDriverInfo.getCarInfo().getPicture(), imgPictureCar, false)
                                   .subscribe(RxHelper.onFailEmpty(this)));
        // The passenger is described with the request's actor, the pickup geolocation and
        // REQUESTING status.
        mActorLocation = new ActorLocation.Builder().setId(mRideRequest.getActorInfo().getId()).setActorInfo(mRideRequest.getActorInfo()).setGeolocation(
                mRideRequest.getPickup().getGeolocation())
                .setStatus(ActorStatus.REQUESTING).build();
        // A running service means a choice was already made, so its request is adopted, the ETA is
        // shown without refreshing, and the wait is resumed.
        if (RideMatchingService.isStarted()) {
            mRideRequest = RideMatchingService.getRideRequest();
            showCommonRidesAndETA(false);
            mWaitSubscription = showWaitDialog(RideMatchingService.bindService(this).flatMap(getWait()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this));
        } else {
            // Otherwise only an accepted request shows the ETA, with the progress bar and a
            // background refresh.
            if (RideRequest.Status.ACCEPTED == mRideRequest.getStatus()) {
                showCommonRidesAndETA(true);
            }
        }
        // INVISIBLE rather than GONE keeps the cost area's space when the price is hidden.
        viewCost.setVisibility(mRideRequest.getPriceInfo().isShowed() ? View.VISIBLE : View.INVISIBLE);
        // Card payments show the commission percentage (the "%" sign is passed as a format
        // argument) and the total including commission; every other case, including a missing
        // payment info, shows the plain total.
        if (mRideRequest.getPaymentInfo() != null && PaymentMethod.ID.CARD == mRideRequest.getPaymentInfo().getPaymentMethod()) {
            lblCommission.setText(getString(R.string.format_mercadopago_commission, mRideRequest.getPriceInfo().getCommission(), "%"));
            lblCommission.setVisibility(View.VISIBLE);
            lblCost.setText(getString(R.string.format_price_commission, mRideRequest.getPriceInfo().getCurrency(), mRideRequest.getPriceInfo().getTotalPlusCommission()));
        } else {
            lblCost.setText(getString(R.string.format_price, mRideRequest.getPriceInfo().getCurrency(), mRideRequest.getPriceInfo().getTotal()));
        }
        // Discounts add the promo icon and teal border; onClick opens the price details only in
        // this case.
        if (mRideRequest.getPriceInfo().hasDiscounts()) {
            imgPromo.setVisibility(View.VISIBLE);
            viewBorderCost.setBackgroundResource(R.drawable.border_rounded_teal);
        }
        if (mRideRequest.getPriceInfo().isPriceEstimated()) {
            lblPaymentType.setText(R.string.estimated_cost);
        }
    }

    @OnClick({R.id.btnChooseDriver, com.teldania.nekso.passenger.R.id.viewCost, R.id.imgPromo})
    @Override
    public void onClick(final View v) {
        if (!isDoubleClick()) {
            hideKeyboard();
            // Cost panel and promo icon share one handler.
            switch (v.getId()) {
                case com.teldania.nekso.passenger.R.id.viewCost:
                case R.id.imgPromo:
                    if (mRideRequest.getPriceInfo().hasDiscounts()) {
                        sendGAEvent(R.string.ga_category_driver_details, R.string.ga_event_tap, R.string.ga_label_show_cost_detail);
                        // The details view is built with REQUESTED status and the royal flag, so
                        // it renders the pre-ride breakdown.
                        final View content = PriceDetailsViewKt.inflate(this, mRideRequest.getPriceInfo(),
                                                                        mRideRequest.getPaymentInfo(), RideInfo.Status.REQUESTED,
                                                                        mRideRequest.isRoyal()
                        );
                        addSubscription(DialogHelper.showCustomDialog(this, content, false, true).subscribe(RxHelper.onFailEmpty(this)));
                    }
                    break;
                case R.id.btnChooseDriver:
                    chooseDriver();
                    break;
                default:
                    break;
            }
        }
    }

    // Publishes the passenger location every 15 seconds while connected
    private void setupSubscriptions() {
        // The interval starts at zero, so the first location goes out as soon as MQTT connects.
        // Each tick copies mActorLocation without actor info and with the current timestamp. The
        // topic is built from the passenger, AVAILABLE status, the pickup, the number 16 and the
        // service type matching the royal flag. Connection and publishing run on the io scheduler.
        addSubscription(MqttManager.connect(this)
                                .subscribeOn(Schedulers.io())
                                .flatMap(mqtt -> Observable.interval(0L, 15000L, TimeUnit.MILLISECONDS)
                                        .flatMap(tick -> mqtt.publish(new ActorLocation.Builder(mActorLocation)
                                                                              .setActorInfo(null)
                                                                              .setTimestamp(System.currentTimeMillis())
                                                                              .build(),
                                                                      Constants.BUSINESS_DELEGATE.getTopicsBI()
                                                                              .getPubLocationTopic(mRideRequest.getActorInfo(),
                                                                                                   ActorStatus.AVAILABLE,
                                                                                                   mRideRequest.getPickup(),
                                                                                                   16,
                                                                                                   mRideRequest.isRoyal()
                                                                                                           ? ServiceType.ROYAL
                                                                                                           : ServiceType.STANDARD)
                                        ))
                                        .subscribeOn(Schedulers.io())
                                )
                                .subscribe(RxHelper.onFailEmpty(this))
        );
    }

    @Override
    protected void onApiFailed(final NeksoException nex) {
        // Both exceptions mean the chosen driver cannot take the ride, so the screen closes after
        // the dialog is acknowledged.
        if (nex instanceof NotAcceptableException || nex instanceof NotFoundException) {
            sendGAEvent(R.string.ga_category_driver_details, R.string.ga_event_tap, R.string.ga_label_driver_unavailable);
            addSubscription(DialogHelper.showOkDialog(this, R.string.dlg_title_driver_unavailable, R.string.dlg_msg_driver_unavailable, R.string.dlg_btn_accept)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this))
            );
        } else if (nex instanceof CorporateException) {
            // RESULT_OK is set before the corporate dialog, so the caller that used
            // REQUEST_CORPORATE_FAILED sees it after finish. Any other exception is ignored here.
            setResult(RESULT_OK);
            addSubscription(PreferencesActivity.showCorporateErrorDialog(this, (CorporateException) nex)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this)));
        }
    }

    @Override
    public void onFail(final Throwable ex) {
        // A lost connection keeps the screen open and re-enables the choose button that
        // showWaitDialog disabled, so the passenger can retry.
        if (ex instanceof ServerUnavailableException) {
            addSubscription(
                    DialogHelper.showOkDialog(this, R.string.dlg_title_no_connection, R.string.dlg_msg_driver_no_connection, R.string.dlg_btn_ok)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((res) -> btnChooseDriver.setEnabled(true), RxHelper.onFail(this)));
        } else {
            super.onFail(ex);
        }
    }

    public void chooseDriver() {
        // Only an accepted request can be chosen; repeated taps after the status changes do
        // nothing.
        if (mRideRequest.getStatus() == RideRequest.Status.ACCEPTED) {
            sendGAEvent(R.string.ga_category_driver_details, R.string.ga_event_tap, R.string.ga_label_select_driver);
            // Starting the service before subscribing lets getWait deliver the service's wait
            // value.
            RideMatchingService.startService(this, mRideRequest, mDriverInfo, mDriverLocation.getGeolocation());
            // A generic wait dialog shows until the service reports a wait; that dialog is closed
            // and a second one shows the wait, with the waiting-for-driver text when the wait is
            // positive. showWaitDialog pairs this with the first broadcast, and a true result
            // finishes the screen.
            mWaitSubscription =
                    showWaitDialog(DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                                           .flatMap(subscription -> RideMatchingService.getWait()
                                                   .doOnNext(wait -> RxHelper.unsubscribeIfNotNull(subscription)))
                                           .flatMap(wait -> DialogHelper.showWaitDialog(this, wait > 0 ? R.string.dlg_msg_waiting_for_driver
                                          : R.string.dlg_msg_wait, wait)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this));
        }
    }

    private Observable<Boolean> showDriverUnavailableDialog(String action) {
        // A reject gets its own message; any other action gets the generic unavailable text.
        return DialogHelper.showOkDialog(this, R.string.dlg_title_driver_unavailable, "com.teldania.nekso.passenger.intent.action.RIDE_REJECTED".equalsIgnoreCase(action)
                                 ? R.string.dlg_msg_driver_reject
                                 : R.string.dlg_msg_driver_unavailable
                ).doAfterTerminate(() -> SessionManager.removeAction(this));
    }

    private void showCommonRidesAndETA(final boolean isWaiting) {
        // With no shared rides the label keeps its layout text.
        if (mRideRequest.getCommonRides() > 0) {
            lblCommonRides.setText(String.format(getString(R.string.format_common_rides), mRideRequest.getCommonRides()));
        }
        progressBar.setVisibility(isWaiting ? View.VISIBLE : View.GONE);
        // The ETA is in milliseconds and rounds down to minutes, with zero shown as one: 30000 ms
        // gives 0, shown as 1; 150000 ms gives 2.
        long eta = TimeUnit.MILLISECONDS.toMinutes(mRideRequest.getEta());
        lblETA.setText(String.format(getString(R.string.format_estimated_time_arrival), eta == 0 ? 1L : eta));
        if (isWaiting) {
            // Common rides and route duration are fetched together; the route comes from
            // directions, then maps on error, then the current ETA if both fail. combineLatest
            // waits for both, and a common-rides error goes to onFail.
            addSubscription(
                    Observable.combineLatest(
                    Constants.BUSINESS_DELEGATE.getRidesBI().getCommonRides(SessionManager.getUserId(this), mDriverInfo.getId()),
                    Constants.BUSINESS_DELEGATE.getDirectionsBI().getRoute(mRideRequest.getPickup().getGeolocation(), mDriverLocation.getGeolocation())
                    					  .onErrorResumeNext(Constants.BUSINESS_DELEGATE.getMapsBI().getRoute(mRideRequest.getPickup().getGeolocation(), mDriverLocation.getGeolocation()))
                            .map(Route::getDuration).onErrorReturn(throwable -> mRideRequest.getEta()),
                    Pair::create
            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(etaResult -> {
                                           mRideRequest.setCommonRides(etaResult.first);
                                           mRideRequest.setEta(etaResult.second);
                                           // Redrawing with false hides the progress bar and
                                           // avoids another fetch.
                                           showCommonRidesAndETA(false);
                                       },
                                       RxHelper.onFail(this)
                            )
            );
        }
    }

    // Waits for both the wait dialog and the first ride broadcast, then reacts to the received action
    private Observable<Boolean> showWaitDialog(Observable<Subscription> wait) {
        // Disabling the button blocks a second choice; onFail re-enables it for server outages.
        btnChooseDriver.setEnabled(false);
        // Picture loading is abandoned once waiting starts.
        RxHelper.unsubscribeIfNotNull(mImageSubscription);
        // The broadcast stream takes only the first accept, reject or stop intent and maps it to
        // its action string. Its pair with the wait dialog's subscription is emitted only after
        // the dialog stream has also emitted.
        return Observable.combineLatest(wait,
                                        ContentObservable.fromBroadcast(this,
                                                                        Functions.getIntentFilter("com.teldania.nekso.passenger.intent.action.RIDE_ACCEPTED",
                                                                                                  "com.teldania.nekso.passenger.intent.action.RIDE_REJECTED",
                                                                                          "com.teldania.nekso.passenger.intent.action.STOP_SERVICE"))
                                                .subscribeOn(Schedulers.io())
                                                .unsubscribeOn(Schedulers.io())
                                                .first()
                                                .map(RxHelper.applyIntentToAction()),
                                        Pair::create
                )
                .flatMap(response -> {
                    // Closes the wait dialog before reacting.
                    RxHelper.unsubscribeIfNotNull(response.first);
                    // The action is stored even if the screen is not in front, so onResume can
                    // react to it later.
                    SessionManager.storeAction(this, response.second);
                    if ("com.teldania.nekso.passenger.intent.action.RIDE_REJECTED".equals(response.second)) {
                        // A rejecting driver is marked unavailable and added to the app's black
                        // counterparts collection.
                        mDriverLocation.setStatus(ActorStatus.UNAVAILABLE);
                        getAppContext().getBlackCounterparts().add(mDriverLocation.getActorInfo());
                    } else if (RideMatchingService.getLastError() instanceof CorporateException) {
                        return Observable.error(RideMatchingService.getLastError());
                    }
                    // Accepted rides emit true at once; a reject or stop shows the unavailable
                    // dialog first, and its result is emitted after it.
                    return !"com.teldania.nekso.passenger.intent.action.RIDE_REJECTED".equalsIgnoreCase(response.second) &&
                           !"com.teldania.nekso.passenger.intent.action.STOP_SERVICE".equals(response.second)
                           ? Observable.just(true)
                           : DialogHelper.showOkDialog(this, R.string.dlg_title_driver_unavailable, "com.teldania.nekso.passenger.intent.action.RIDE_REJECTED".equalsIgnoreCase(
                            response.second) ? R.string.dlg_msg_driver_reject : R.string.dlg_msg_driver_unavailable);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<RideMatchingService, Observable<Subscription>> getWait() {
        // Turns each wait value from the bound service into a wait dialog, using the
        // waiting-for-driver text only for a positive wait.
        return service -> RideMatchingService.getWait().flatMap(wait -> DialogHelper.showWaitDialog(this, wait > 0 ? R.string
          .dlg_msg_waiting_for_driver : R.string.dlg_msg_wait, wait));
    }

/**
	 *	¿El chofer es un usuario de confianza?
	 *	Muestra el ícono de usuario de confianza
	 */
    public void showTrustedUser() {
        // The icon is only ever shown, never hidden, so it stays visible once a resume has set it.
        if (SessionManager.isTrustedUser(this, mDriverInfo.getId())) {
            imgTrustedUser.setVisibility(View.VISIBLE);
        }
    }
}
