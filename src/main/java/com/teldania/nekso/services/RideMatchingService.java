/*
 * Runs a ride request as a started foreground service. The service creates the ride through the
 * rides business delegate, republishes it over MQTT at a fixed pace, and waits for the first
 * acceptance, which comes either from a local broadcast or from an MQTT subscription. An accepted
 * ride becomes a RideInfo that is saved to shared preferences and handed to OngoingService;
 * otherwise a rejection or stop broadcast is sent. Status, last error, the wait subject, the
 * request and the preferred flag are static, so callers can read them without binding.
 * startService must run before getWait, because it creates the wait subject. Failures go through
 * onFail, which records the error, fails the wait stream, broadcasts the stop action and stops the
 * service.
 */
package com.teldania.nekso.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.business.TopicsBI;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.models.AcceptRequest;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Message;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.notifications.RideMatchingNotification;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.rx.OnObserverFailure;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Provides a way to continuously send ride request.
 * It also listen to different topic depending if we have a preferred driver or not.
 */
public final class RideMatchingService extends Service implements OnObserverFailure {

    private static final boolean MQTT_RIDE_CREATION_ENABLED = true;

    /**
     * Starts as the stop action, so isStopped is true before any start. It is later set by
     * onStartCommand, by the stop-broadcast receiver and by onDestroy.
     */
    private static AtomicReference<String> mServiceStatus = new AtomicReference<>(
            "com.teldania.nekso.passenger.intent.action.STOP_SERVICE");

    /**
     * Each startService resets this to a fresh Throwable, and onFail replaces it.
     */
    private static AtomicReference<Throwable> mLastError = new AtomicReference<>(new Throwable());

    /**
     * Each startService replaces this subject. It replays the expiration time sent after the ride
     * is created, then -1 if the timeout fallback runs, and it ends in error if onFail runs.
     */
    private static ReplaySubject<Long> mWaitPublishSubject;

    /**
     * Chooses the MQTT topics that the publisher, the subscriber and closeRequest use.
     */
    private TopicsBI topicManager = Constants.BUSINESS_DELEGATE.getTopicsBI();

    /**
     * Holds the stop-broadcast receiver and the close publish started after a match. All of them
     * are dropped in onDestroy.
     */
    private CompositeSubscription mServiceSubscription;

    /**
     * Static so that getRideRequest and getWait can read it without binding. It is nulled in
     * onDestroy, after which the getWait filter drops every item.
     */
    private static RideRequest mRideRequest;

    /**
     * The matching pipeline. It is unsubscribed on the first acceptance, when a cancel closes the
     * ride, and in onDestroy.
     */
    private Subscription mSubscription;

    /**
     * Set only in preferred mode and null otherwise. It feeds the create call, the topic choices
     * and the preferred fallback acceptance.
     */
    private DriverInfo mDriver;

    /**
     * Static so that isDriverPreferredMode works without an instance. It is true when the start
     * intent carried a preferred driver extra.
     */
    private static boolean mPreferredMode;

    /**
     * Preferred driver's position. It is passed to the create call and used in the preferred
     * fallback acceptance.
     */
    private Geolocation mDriverPosition;

    /**
     * The error and the wait subject are reset before the intent is sent, so a getWait call made
     * right after this returns already has a subject to read.
     */
    public static void startService(Context context, RideRequest request) {
        mLastError.set(new Throwable());
        mWaitPublishSubject = ReplaySubject.create();
        Intent intent = new Intent(context.getApplicationContext(), RideMatchingService.class)
                .putExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST", request);
        context.startService(intent);
    }

    /**
     * Same as the plain variant, but the driver extra switches onStartCommand into preferred mode,
     * and the position goes along with it.
     */
    public static void startService(Context context, RideRequest request,
                                    DriverInfo driver, Geolocation position) {
        mLastError.set(new Throwable());
        mWaitPublishSubject = ReplaySubject.create();
        Intent intent = new Intent(context.getApplicationContext(), RideMatchingService.class)
                .putExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST", request)
                .putExtra("com.teldania.nekso.passenger.intent.data.DRIVER_PREFERRED", driver)
                .putExtra("com.teldania.nekso.passenger.intent.data.ACTOR_LOCATION", position);
        context.startService(intent);
    }

    /**
     * Bind this service to a Context for data retrieval
     *
     * @param context The Context which we use to bind service
     * @return An emitted item is {@code RideMatchingService}
     */
    public static Observable<RideMatchingService> bindService(@NonNull Context context) {
        // Emits the service each time the connection reports connected. A disconnect unsubscribes
        // the subscriber, and the helper built from the connection is added to the subscriber so
        // it runs on unsubscription.
        return Observable.create(subscriber -> {

            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The cast holds because onBind always returns a RideMatchingBinder, which
                    // only works for an in-process binding.
                    RideMatchingBinder binder = (RideMatchingBinder) service;
                    subscriber.onNext(binder.getService());
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    RxHelper.unsubscribeIfNotNull(subscriber);
                }
            };
            subscriber.add(RxHelper.onUnsubscribeService(context, connection));

            Intent intent = new Intent(context.getApplicationContext(), RideMatchingService.class);
            // Flag 0 leaves out BIND_AUTO_CREATE, so binding never starts the service; the
            // connection fires only while the service has been started by startService.
            context.bindService(intent, connection, 0);
        });
    }

    public static void stopService(Context context) {
        // Stopping leads to onDestroy, which sets the stop status and clears the static request.
        Intent intent = new Intent(context, RideMatchingService.class);
        context.stopService(intent);
    }

    public static String getStatus() {
        return mServiceStatus.get();
    }

    public static boolean isStarted() {
        // Case-insensitive match against the start action that onStartCommand stores.
        return "com.teldania.nekso.passenger.intent.action.START_SERVICE".equalsIgnoreCase(mServiceStatus.get());
    }

    public static boolean isStopped() {
        return "com.teldania.nekso.passenger.intent.action.STOP_SERVICE".equalsIgnoreCase(mServiceStatus.get());
    }

    public static RideRequest getRideRequest() {
        return mRideRequest;
    }

    public DriverInfo getDriverPreferred() {
        return mDriver;
    }

    public static boolean isDriverPreferredMode() {
        return mPreferredMode;
    }

    public static Throwable getLastError() {
        return mLastError.get();
    }

    /**
     * Get the remaining time the driver has to accept, expressed in milliseconds.
     * A value of -1 means the request timed out and the active ride is being looked up.
     *
     * @return An emitted item is the {@code Waiting} time expressed in milliseconds.
     */
    public static Observable<Long> getWait() {
        // Positive values are the expiration time, turned into the remaining milliseconds; -1
        // passes through unchanged. For example, with the request created at 10,000, an expiration
        // of 30,000 and now at 15,000, the result is |15,000 − 10,000 − 30,000| = 25,000. The
        // value is computed when an item is delivered, so a replayed item is computed at
        // subscription and does not tick by itself.
        return mWaitPublishSubject.asObservable()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .filter(time -> mRideRequest != null)
                .map(time -> time > 0 ? Math.abs(System.currentTimeMillis() -
                        mRideRequest.getTimeCreated() - time) : time);
    }

    /**
     * Cancel the ride using the {@link RideMatchingService#mRideRequest} attributes
     *
     * @return {@link Observable<Boolean>}
     * An emitted item is an {@code Boolean} being true.
     */
    public Observable<Boolean> cancelRequest() {
        // With no ride id yet, the result completes empty. Otherwise the ride is closed on the
        // server, matching stops, and the closed request is published. If the close fails with
        // NotAcceptableException, isOngoing looks up the active ride and emits true once it hands
        // off.
        return (mRideRequest.getId() != null) ? Constants.BUSINESS_DELEGATE.getRidesBI()
                .close(mRideRequest.getId())
                .flatMap(result -> {
                    RxHelper.unsubscribeIfNotNull(mSubscription);
                    return closeRequest();
                })
                .onErrorResumeNext(isOngoing(Observable.just(true))) : Observable.empty();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registers a receiver for the stop action. Any sender of that action, including this
        // service's onFail and the no-match branch of setupRequestRide, ends the service here.
        mServiceSubscription = new CompositeSubscription();
        mServiceSubscription.add(ContentObservable.fromBroadcast(this,
                new IntentFilter("com.teldania.nekso.passenger.intent.action.STOP_SERVICE"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(RxHelper.applyIntentToAction())
                .subscribe(action -> {
                    // The received action is stored before the switch, so the status follows every
                    // action that reaches the receiver.
                    setStatus(action);
                    switch (action) {

                        case "com.teldania.nekso.passenger.intent.action.STOP_SERVICE":
                            stopSelf();
                            break;

                        default:
                            break;
                    }
                }, RxHelper.onFail(this)));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {

            // A missing extra makes the next line throw. The catch below sends that error to
            // onFail, which stops the service.
            mRideRequest = (RideRequest) intent.getSerializableExtra(
                    "com.teldania.nekso.passenger.intent.data.RIDE_REQUEST");
            mRideRequest.setStatus(RideRequest.Status.PENDING);

            /*
              Check if we have a preferred driver.
             */
            mPreferredMode = intent.hasExtra("com.teldania.nekso.passenger.intent.data.DRIVER_PREFERRED");
            // Stays null outside preferred mode, so the notification is built without driver
            // details.
            ActorLocation driver = null;
            if (isDriverPreferredMode()) {
                mDriver = (DriverInfo) intent.getSerializableExtra(
                        "com.teldania.nekso.passenger.intent.data.DRIVER_PREFERRED");
                mDriverPosition = (Geolocation) intent.getSerializableExtra(
                        "com.teldania.nekso.passenger.intent.data.ACTOR_LOCATION");

                // Writes the preferred driver's id into the request before the create call that
                // sends it.
                mRideRequest.setPreferred(mDriver.getId());

                // This actor location is used only to build the foreground notification.
                driver = new ActorLocation.Builder()
                        .setId(mDriver.getId())
                        .setActorInfo(mDriver)
                        .build();
            }

            startForeground(RideMatchingNotification.NOTIFICATION_ID,
                    RideMatchingNotification.build(this, mRideRequest, driver));
            // The start status is set only after startForeground succeeds, so isStarted stays
            // false if building the notification throws.
            setStatus("com.teldania.nekso.passenger.intent.action.START_SERVICE");

            setupRequestRide();

        } catch (Exception cause) {

            onFail(cause);
        }

        // START_STICKY lets the system restart the service with a null intent. That makes the
        // extra lookup throw, and the catch routes the error to onFail, which stops the service
        // again.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder returns this same instance.
        return new RideMatchingBinder();
    }

    @Override
    public void onDestroy() {
        Trace.trace(this, "onDestroy()...");

        // Passing true also removes the ride-matching notification.
        stopForeground(true);
        setStatus("com.teldania.nekso.passenger.intent.action.STOP_SERVICE");

        super.onDestroy();

        // Both subscriptions are dropped so that neither the receiver nor the matching pipeline
        // keeps calling into a destroyed service.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        RxHelper.unsubscribeIfNotNull(mSubscription);

        // Because the request is static, this clears it for every caller: getRideRequest then
        // returns null and getWait stops emitting.
        mRideRequest = null;
    }

    /**
     * Creates the ride request, publishes it and waits for the first acceptance, received either
     * from a broadcast or from the subscribed topic. On timeout the active ride is looked up.
     */
    private void setupRequestRide() {
        try {
            // After the create call succeeds, combineLatest pairs the publisher with the first
            // acceptance and passes the acceptance on. It emits only once the publisher has
            // produced a value; the publisher's timeout guarantees one after the expiration time.
            // If the whole pipeline fails with NotAcceptableException whose code is not
            // DRIVER_UNAVAILABLE, isOngoing looks up an active ride, hands it off, and then fails
            // with a new NotAcceptableException.
            mSubscription = Constants.BUSINESS_DELEGATE.getRidesBI()
                    .create(mRideRequest, mDriver, mDriverPosition)
                    .flatMap(request -> {

                        // The creation time is set before the expiration time is pushed to the
                        // wait subject, so getWait computes its remaining time from this base.
                        mRideRequest.setCreatedTime(System.currentTimeMillis());
                        mWaitPublishSubject.onNext(request.getExpirationTime());
                        // The server id must be in place before the publish, subscribe and filter
                        // steps that read it.
                        mRideRequest.setId(request.getId());
                        mRideRequest.setResponseTime(request.getResponseTime());

                        // Price info is kept only in preferred mode. The preferred fallback
                        // acceptance and the resulting RideInfo both read it.
                        mRideRequest.setPriceInfo(isDriverPreferredMode() ?
                                request.getPriceInfo() : null);
                        mRideRequest.setConfirmationCode(request.getConfirmationCode());

                        return Observable.combineLatest(
                                getPublisher(request.getResponseTime(),
                                        request.getExpirationTime())
                                        .timeout(request.getExpirationTime(), TimeUnit.MILLISECONDS,
                                                Observable.just(true)),
                                Observable.merge(
                                        ContentObservable.fromBroadcast(this, Functions.getIntentFilter(
                                                "com.teldania.nekso.passenger.intent.action.RIDE_ACCEPTANCE"))
                                                .subscribeOn(Schedulers.io())
                                                .unsubscribeOn(Schedulers.io())
                                                .map(intent -> (RideInfo) intent
                                                        .getSerializableExtra(
                                                                "com.teldania.nekso.passenger.intent.data.RIDE"))
                                                .filter(ride -> mRideRequest.getId()
                                                        .equalsIgnoreCase(ride.getId()))
                                                .map(mapper()),
                                        getSubscriber().filter(acceptance -> acceptance.getId() ==
                                                null || mRideRequest.getId()
                                                .equalsIgnoreCase(acceptance.getId()))
                                ).first()
                                        .timeout(request.getExpirationTime(),
                                                TimeUnit.MILLISECONDS,
                                                Constants.BUSINESS_DELEGATE.getRidesBI()
                                                        .getActiveRide(mRideRequest.getActorInfo()
                                                                .getId())
                                                        .doOnSubscribe(() -> mWaitPublishSubject
                                                                /* -1 signals the timeout fallback */
                                                                .onNext(-1L))
                                                        .map(mapper()).onErrorResumeNext(throwable ->
                                                        /*
                                                          In preferred mode, fall back to an
                                                          acceptance built from the request itself.
                                                         */
                                                        isDriverPreferredMode() ? Observable.just(
                                                                new AcceptRequest.Builder()
                                                                        .setId(mRideRequest.getId())
                                                                        .setActorInfo(mRideRequest
                                                                                .getActorInfo())
                                                                        .setPriceInfo(mRideRequest
                                                                                .getPriceInfo())
                                                                        .setActorLocation(
                                                                                new ActorLocation
                                                                                        .Builder()
                                                                                        .setActorInfo(
                                                                                                mDriver)
                                                                                        .setGeolocation(
                                                                                                mDriverPosition)
                                                                                        .build())
                                                                        .build()) :
                                                                Observable.error(throwable))),
                                (sent, rideInfo) -> rideInfo);
                    })
                    .onErrorResumeNext(isOngoing(Observable.error(NotAcceptableException.create())))
                    .subscribe(acceptInfo -> {
                        // The pipeline is dropped on its first item. Otherwise each later
                        // publisher tick would make combineLatest emit the same acceptance again.
                        RxHelper.unsubscribeIfNotNull(mSubscription);
                        // The accept path runs when the acceptance is not reported as rejected for
                        // this passenger's id.
                        if (!acceptInfo.wasRejected(mRideRequest.getActorInfo().getId())) {
                            /*
                              Track the accepted ride request.
                             */
                            Adjust.trackEvent(new AdjustEvent(getString(
                                    R.string.adjust_event_ride_request_accepted)));

                            /*
                              Outside preferred mode, drop the discount, bonus and revenue totals.
                             */
                            if (!isDriverPreferredMode()) {
                                // Outside preferred mode, these three totals are cleared on the
                                // acceptance's price info before it is copied into the RideInfo.
                                acceptInfo.getPriceInfo().setTotalDiscount(null);
                                acceptInfo.getPriceInfo().setTotalBonus(null);
                                acceptInfo.getPriceInfo().setTotalRevenue(null);
                            }

                            // The RideInfo combines the request's pickup, dropoff, passenger and
                            // payment data with the acceptance's driver and driver location. ETA
                            // and price come from the request in preferred mode and from the
                            // acceptance otherwise.
                            RideInfo rideInfo = new RideInfo.Builder()
                                    .setId(acceptInfo.getId())
                                    .setPickup(mRideRequest.getPickup())
                                    .setDropoff(mRideRequest.getDropoff())
                                    .setPassengerInfo(
                                            (PassengerInfo) mRideRequest.getActorInfo())
                                    .setPassengerLocation(mRideRequest.getActorLocation())
                                    .setDriverInfo(
                                            (DriverInfo) acceptInfo.getActorLocation()
                                                    .getActorInfo())
                                    .setDriverLocation(
                                            acceptInfo.getActorLocation()
                                                    .getGeolocation())
                                    .setEta(isDriverPreferredMode() ? mRideRequest.getEta() :
                                            acceptInfo.getEta())
                                    .setPriceInfo(isDriverPreferredMode() ? mRideRequest
                                                    .getPriceInfo() : acceptInfo.getPriceInfo())
                                    .setPreferred(isDriverPreferredMode())
                                    .setStatus(RideInfo.Status.DRIVER_ONGOING)
                                    .setPaymentInfo(mRideRequest.getPaymentInfo())
                                    .setRoyal(mRideRequest.isRoyal())
                                    .setConfirmationCode(mRideRequest.getConfirmationCode())
                                    .build();

                            // The ride is saved, then handed to OngoingService, and only then is
                            // acceptance broadcast, so listeners can already read the stored ride.
                            SharedPreferencesHelper.put(this,
                                    SharedPreferencesHelper.Property.RIDE, rideInfo);

                            OngoingService.startService(this, rideInfo);

                            sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.RIDE_ACCEPTED"));

                        } else {
                            // A matching id means this request was rejected. A different id, such
                            // as the null that mapper sets for NO_RESPONSE, leads to the stop
                            // broadcast instead.
                            if (mRideRequest.getId().equalsIgnoreCase(acceptInfo.getId())) {
                                /*
                                  Track the rejected ride request.
                                 */
                                Adjust.trackEvent(new AdjustEvent(
                                        getString(R.string.adjust_event_ride_request_rejected)));
                            }
                            sendBroadcast(new Intent(mRideRequest.getId().equalsIgnoreCase(
                                    acceptInfo.getId())
                                    ? "com.teldania.nekso.passenger.intent.action.RIDE_REJECTED"
                                    : "com.teldania.nekso.passenger.intent.action.STOP_SERVICE"));
                        }

                        // Outside preferred mode, a closed request is published before stopping.
                        // closeRequest turns errors and a 5-second silence into true, so stopSelf
                        // still runs. Preferred mode stops right away without publishing.
                        if (!isDriverPreferredMode()) {
                            mServiceSubscription.add(closeRequest().subscribe(result -> stopSelf(),
                            RxHelper.emptyError()));

                        } else {
                            stopSelf();
                        }
                    }, RxHelper.onFail(this));

        } catch (Exception cause) {

            // Catches exceptions thrown while the pipeline is being built, before any subscriber
            // error handling is in place.
            onFail(cause);
        }
    }

    private void setStatus(@NonNull String status) {
        mServiceStatus.set(status);
    }

    /**
     * This method publish a request using the given topic
     *
     * @param startDelay The response time in milliseconds; the request is published every half of it
     * @param maximum The expiration time of the request in milliseconds
     * @return An emitted item is a {@code Boolean} being true whether the message has been published
     */
    private Observable<Boolean> getPublisher(long startDelay, long maximum) {
        // Number of publish steps. For example, a 10,000 ms response time and a 60,000 ms
        // expiration give (50,000 / 5,000) + 1 = 11 steps, one every 5,000 ms, with steps 0 to 10
        // let through. startDelay is expected to be positive, since the interval period is half of
        // it.
        int max = (int) ((maximum - startDelay) / (startDelay * 0.5)) + 1;
        // Each new connection item is paired with the latest step, so a reconnect republishes the
        // current step. throttleFirst drops connection items that arrive within 100 ms of each
        // other. The first interval tick comes at once.
        return Observable.combineLatest(
                MqttManager.connect(this).throttleFirst(100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io()).onErrorResumeNext(RxHelper.errorNever()),
                Observable.interval(0, startDelay / 2, TimeUnit.MILLISECONDS)
                        .filter(step -> step < max),
                (mqtt, step) -> Pair.create(mqtt, step.intValue())
        ).flatMap(delegate -> delegate.first.publish(
                /*
                  In preferred mode the whole request is published again, otherwise a light
                  request with a growing matching distance index.
                 */
                isDriverPreferredMode() ? (Message) mRideRequest.putTimestamp(System.currentTimeMillis()) :
                        new RideRequest.Builder()
                                .setId(mRideRequest.getId())
                                .setActorLocation(mRideRequest.getPickup().getGeolocation())
                                .setStatus(mRideRequest.getStatus())
                                .setTimestamp(System.currentTimeMillis())
                                .setMatchingDistanceIndex(delegate.second + 1)
                                .setMaximunMatchingDistanceIndex(max)
                                .build(),
                /*
                  This code allows us to choose the right topic for matching request we have.
                 */
                isDriverPreferredMode() ?
                        topicManager.getPubSubsPreferredRequestTopic(mDriver,
                                mRideRequest.getPickup(), mRideRequest.isRoyal() ?
                                        ServiceType.ROYAL : ServiceType.STANDARD).get(0) :
                        topicManager.getPubRideRequestTopic(mRideRequest, 16), 1)
                .subscribeOn(Schedulers.io())
                .retry(1)
                .onErrorResumeNext(throwable -> Observable.just(true)));
    }

    /**
     * Register and subscribe to the given topic after all we are a subscriber too in simple term
     *
     * @return An emitted item is an {@code AcceptRequest}
     */
    private Observable<AcceptRequest> getSubscriber() {
        // This acceptance only carries the request id and the driver, which is null outside
        // preferred mode, for choosing the accept topic.
        AcceptRequest acceptance = new AcceptRequest.Builder()
                .setId(mRideRequest.getId())
                .setActorInfo(mDriver)
                .build();

        // The subscription never filters messages by itself; setupRequestRide keeps those whose id
        // is null or equals the request id. Connection and subscribe errors are replaced through
        // the helper rather than failing the merge.
        return MqttManager.connect(this).throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(RxHelper.errorNever())
                .flatMap(delegate ->

                        /*
                          This code allows us to choose the right topic for matching request we have.
                         */
                        isDriverPreferredMode() ?
                                delegate.subscribe(
                                        topicManager.getSubsAcceptRequestPreferredTopic(acceptance),
                                        AcceptRequest.class)
                                        .subscribeOn(Schedulers.io())
                                        .onErrorResumeNext(RxHelper.errorNever()) :
                                delegate.subscribe(
                                        topicManager.getSubsAcceptRequestTopic(acceptance),
                                        AcceptRequest.class)
                                        .subscribeOn(Schedulers.io())
                                        .onErrorResumeNext(RxHelper.errorNever()));
    }

    /**
     * Close the ride request by publishing a closed ride request. This method contains a timeout
     * operation which returns true after a period of 5 seconds.
     *
     * @return An emitted item is an {@code Boolean} being true
     */
    private Observable<Boolean> closeRequest() {
        // Publishes a closed status for the request id to the same request topic the non-preferred
        // publisher uses. A publish error emits true, as does any 5-second stretch with no item.
        return MqttManager.connect(this).throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(com -> com.publish(new RideRequest.Builder()
                                .setId(mRideRequest.getId())
                                .setStatus(RideRequest.Status.CLOSED)
                                .setTimestamp(System.currentTimeMillis())
                                .build(), topicManager.getPubRideRequestTopic(mRideRequest, 16),
                        1))
                .onErrorResumeNext(throwable -> Observable.just(true))
                .timeout(5, TimeUnit.SECONDS, Observable.just(true));
    }

    /**
     * Given a NotAcceptableException whose code is not DRIVER_UNAVAILABLE, this looks up the
     * passenger's active ride. On success it starts OngoingService, broadcasts acceptance, stops
     * the service and then continues with the given observable. Any other error is passed on
     * unchanged, and an error from the lookup itself propagates.
     */
    private <T> Func1<Throwable, Observable<T>> isOngoing(Observable<T> observable) {
        return throwable -> {

            NeksoException error = (NeksoException) throwable;
            return (error instanceof NotAcceptableException && error.getCode() != NeksoException.DRIVER_UNAVAILABLE) ?
                    Constants.BUSINESS_DELEGATE.getRidesBI().getActiveRide(
                            mRideRequest.getActorInfo().getId())
                            .flatMap(ride -> {
                                OngoingService.startService(RideMatchingService.this, ride);
                                sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.RIDE_ACCEPTED"));
                                stopSelf();
                                return observable;
                            })
                    : Observable.error(error);
        };
    }

    /**
     * Handle error which may occurs when executing something on the service.
     *
     * @param error The {@code Throwable} which can occur when executing something on the service.
     * @see java.lang.Throwable
     */
    @Override
    public void onFail(Throwable error) {
        // The error is stored for getLastError and pushed into the wait subject. Being a
        // ReplaySubject, the subject then replays that error to every later getWait subscriber
        // until the next startService.
        Trace.trace(this, "onFail()...", error);

        mLastError.set(error);
        if (mWaitPublishSubject != null) {
            mWaitPublishSubject.onError(error);
        }
        // The stop broadcast reaches outside listeners and also this service's own receiver from
        // onCreate.
        sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.STOP_SERVICE"));
        stopSelf();
    }

    /* Maps a ride to the acceptance it stands for */
    private Func1<RideInfo, AcceptRequest> mapper() {
        // A NO_RESPONSE ride maps to a null id and null actor info, and a REJECTED ride keeps its
        // id but gets null actor info. Any other status carries the ride id and the passenger's
        // actor info. A null id passes the subscriber filter in setupRequestRide and leads to the
        // stop broadcast.
        return ride -> new AcceptRequest.Builder()
                .setId(ride.getStatus() == RideInfo.Status.NO_RESPONSE ? null : ride.getId())
                .setActorInfo(ride.getStatus() == RideInfo.Status.NO_RESPONSE
                        || ride.getStatus() == RideInfo.Status.REJECTED ? null :
                        mRideRequest.getActorInfo())
                .setPriceInfo(ride.getPriceInfo())
                .setActorLocation(new ActorLocation.Builder()
                        .setActorInfo(ride.getDriverInfo())
                        .setGeolocation(ride.getDriverLocation())
                        .build())
                .setEta(ride.getEta())
                .build();
    }

    /**
     * Returns the running instance to in-process clients of bindService.
     */
    private class RideMatchingBinder extends Binder {

        public RideMatchingService getService() {
            return RideMatchingService.this;
        }
    }
}
