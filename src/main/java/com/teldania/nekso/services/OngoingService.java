/*
 * Keeps a started, foreground Android service running for one ride, holding the current RideInfo
 * and keeping it and the shared preferences in step with the server. onStartCommand reads the ride
 * from the start intent, persists it, loads or fetches the Config, then wires up broadcast
 * receivers, an MQTT driver-location stream and a one-minute status poll as Rx subscriptions that
 * onDestroy tears down. Status changes and pushed actions are stored through SessionManager, shown
 * as notifications and rebroadcast within the app package, and terminal states end the service
 * with stopSelf. Bound clients reach the running instance through bindService and can read the
 * ride, send talk messages and observe incoming ones.
 */
package com.teldania.nekso.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.teldania.nekso.R;
import com.teldania.nekso.business.TopicsBI;
import com.teldania.nekso.exceptions.CancelRideException;
import com.teldania.nekso.exceptions.ServerUnavailableException;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.TalkMessage;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.notifications.AutoCompleteNotification;
import com.teldania.nekso.notifications.OngoingNotification;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.rx.OnObserverFailure;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import static com.teldania.nekso.Constants.BUSINESS_DELEGATE;
import static com.teldania.nekso.managers.SessionManager.removeAction;
import static com.teldania.nekso.managers.SessionManager.removeMessage;
import static com.teldania.nekso.managers.SessionManager.storeAction;
import static com.teldania.nekso.managers.SessionManager.storeMessage;
import static com.teldania.nekso.models.CancellationReason.NO_SHOW;
import static com.teldania.nekso.models.RideInfo.Status.DRIVER_ARRIVED;
import static com.teldania.nekso.models.RideInfo.Status.PICKUP_CONFIRMED;
import static com.teldania.nekso.mqtt.MqttManager.connect;
import static com.teldania.nekso.notifications.OngoingNotification.notifyAlert;
import static com.teldania.nekso.notifications.OngoingNotification.notifyCancellation;
import static com.teldania.nekso.notifications.OngoingNotification.notifyDriverCharged;
import static com.teldania.nekso.notifications.OngoingNotification.notifyTalkMessage;
import static com.teldania.nekso.notifications.OngoingNotification.remove;
import static com.teldania.nekso.utils.Functions.getIntentFilter;
import static com.teldania.nekso.utils.RxHelper.errorNever;
import static com.teldania.nekso.utils.RxHelper.onUnsubscribeService;
import static com.teldania.nekso.utils.RxHelper.unsubscribeIfNotNull;
import static com.teldania.nekso.utils.SharedPreferencesHelper.Property.CONFIG;
import static com.teldania.nekso.utils.SharedPreferencesHelper.Property.RIDE;
import static com.teldania.nekso.utils.SharedPreferencesHelper.get;
import static com.teldania.nekso.utils.SharedPreferencesHelper.has;
import static com.teldania.nekso.utils.SharedPreferencesHelper.put;
import static com.teldania.nekso.utils.Trace.trace;
import static java.lang.System.currentTimeMillis;

/**
 * Acts as its own OnObserverFailure and passes itself to the RxHelper failure helpers used by each
 * stream.
 */
public final class OngoingService extends Service implements OnObserverFailure {

    /**
     * Static, so every instance shares one started/stopped state, and isStarted and isStopped can
     * read it without binding. It starts as the STOP action string, flips to START in
     * onStartCommand and returns to STOP in onDestroy.
     */
    private static AtomicReference<String> mServiceStatus = new AtomicReference<>("com.teldania.nekso.passenger.intent.action.STOP_SERVICE");
    private TopicsBI mTopicsBI = BUSINESS_DELEGATE.getTopicsBI();
    /**
     * mSubscription holds the MQTT location stream from setupSubscriptions and mTimerSubscription
     * holds the poll from setupTimers. Each is unsubscribed before it is replaced, so at most one
     * of each runs.
     */
    private Subscription mSubscription, mTimerSubscription;
    /**
     * Collects the broadcast receivers, the config fetch and outgoing message calls. It is created
     * in onCreate, so it exists before any onStartCommand or sendMessage, and it is cleared at
     * each start so repeated start commands don't stack receivers.
     */
    private CompositeSubscription mServiceSubscription;
    /**
     * Pushes incoming talk messages to bound clients. As a PublishSubject it replays nothing, so a
     * client sees only messages that arrive after it subscribes.
     */
    private PublishSubject<TalkMessage> mTalkMessagePublish = PublishSubject.create();
    /**
     * Counts ServerUnavailableException failures reported to onFail. Each successful poll resets
     * it, and so does each SERVER_UNAVAILABLE broadcast.
     */
    private int mPullingFailCount = 0;
    private Config mConfig;
    private RideInfo mRideInfo;

    /**
     * Passes the ride as a serializable extra, and onStartCommand reads it back under the same
     * key.
     */
    public static void startService(@NonNull Context context, @NonNull RideInfo rideInfo) {
        context.startService(
                new Intent(context.getApplicationContext(), OngoingService.class).
                        putExtra("com.teldania.nekso.passenger.intent.data.RIDE", rideInfo));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context.getApplicationContext(), OngoingService.class));
    }

    /**
     * Emits the running service once the binding connects and never calls onCompleted. When the
     * system reports the service disconnected, the subscriber is unsubscribed. The subscriber
     * carries the Subscription from onUnsubscribeService(context, connection), which Rx
     * unsubscribes when the caller unsubscribes.
     */
    public static Observable<OngoingService> bindService(@NonNull final Context context) {
        return Observable.create((Subscriber<? super OngoingService> subscriber) -> {

            Intent intent = new Intent(context.getApplicationContext(), OngoingService.class);

            ServiceConnection connection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    trace(OngoingService.class, "bindService(" + context + ")");
                    subscriber.onNext(((OngoingBinder) service).getService());
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    unsubscribeIfNotNull(subscriber);
                }
            };

            // Binds only to an already running service
            context.bindService(intent, connection, 0);

            subscriber.add(onUnsubscribeService(context, connection));
        });
    }

    @Override
    public void onCreate() {
        // Created once per instance; later start commands only clear it, so the same composite is
        // reused across them.
        mServiceSubscription = new CompositeSubscription();
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Marked started first so that the connectivity filter below, which checks isStarted, lets
        // reconnects through.
        mServiceStatus.set("com.teldania.nekso.passenger.intent.action.START_SERVICE");
        // Drops receivers and requests left by an earlier start command, so each start command
        // leaves a single set of streams.
        mServiceSubscription.clear();

        // Clears any action and message left from a previous ride before new ones are stored.
        removeAction(this);
        removeMessage(this);
        
        mRideInfo = (RideInfo) intent.getSerializableExtra("com.teldania.nekso.passenger.intent.data.RIDE");
        put(this, RIDE, mRideInfo);

        // Prefers the Config stored in preferences. With none stored, it keeps this instance's
        // earlier Config or creates a default, and a failed read falls back the same way.
        try {
            mConfig = has(this, CONFIG) ?
                    get(this, CONFIG, Config.class) :
                    ((mConfig == null) ? new Config() : mConfig);
        } catch (Exception e) {
            mConfig = (mConfig == null) ? new Config() : mConfig;
        }
        // With no stored Config, fetches one in the background and stores it, so later starts read
        // it from preferences instead.
        if (!has(this, CONFIG))
            mServiceSubscription.add(BUSINESS_DELEGATE.getSessionBI().getConfig()
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(config -> {
                        put(this, CONFIG, config);
                        mConfig = config;
                    }, throwable -> trace(this, "getConfig()...", throwable)));

        // Runs in the foreground with the ride notification, which remove(this) in onDestroy takes
        // down.
        startForeground(OngoingNotification.NOTIFICATION_ID, OngoingNotification.build(this, mRideInfo));

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // On each connectivity broadcast, restarts the MQTT location stream only when all of these
        // hold: the active network is connected and available, MQTT reports itself disconnected,
        // and the service is started. Any other change, or no active network, is ignored.
        mServiceSubscription.add(ContentObservable.fromBroadcast(this,
                getIntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(data -> connectivityManager.getActiveNetworkInfo())
                .filter(networkInfo -> networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable() && !MqttManager.isConnected() && OngoingService.isStarted())
                .subscribe(
                        networkInfo -> setupSubscriptions(),
                        RxHelper.onFail(this)));

        // Starts the location stream now rather than waiting for a connectivity change.
        setupSubscriptions();

        // Handles pushed ride actions. The status poll below sends DRIVER_ARRIVED, PICKUP and
        // PRICE_SUBMITTED with these same action strings.
        mServiceSubscription.add(ContentObservable.fromBroadcast(this,
                getIntentFilter(
                        "com.teldania.nekso.passenger.intent.action.DRIVER_ARRIVED",
                        "com.teldania.nekso.passenger.intent.action.PICKUP_REMINDER",
                        "com.teldania.nekso.passenger.intent.action.CANCELLATION_ALERT",
                        "com.teldania.nekso.passenger.intent.action.PICKUP",
                        "com.teldania.nekso.passenger.intent.action.PRICE_SUBMITTED"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(RxHelper.applyIntentToAction())
                .subscribe(
                        action -> {
                            // Only these two actions change the ride status, and the new status is
                            // persisted so that a restarted service reads it back.
                            if (action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.DRIVER_ARRIVED") ||
                                action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.PICKUP")) {
                                mRideInfo.setStatus((action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.DRIVER_ARRIVED")) ? DRIVER_ARRIVED : PICKUP_CONFIRMED);
                                put(this, RIDE, mRideInfo);
                            }

                            // PRICE_SUBMITTED shows the charge notification and ends the service.
                            // PICKUP gets no alert, and each other action in the filter gets an
                            // alert notification.
                            if (action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.PRICE_SUBMITTED")) {
                                notifyDriverCharged(this, mRideInfo);
                                stopSelf();
                            }
                            else {
                                if (!action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.PICKUP"))
                                    notifyAlert(this, action, mRideInfo);
                            }

                            // Stored for every action handled here, after its notification.
                            storeAction(this, action);
                        }, RxHelper.onFail(this)));

        // Maps the broadcast's reason string to a CancellationReason with Enum.valueOf. A missing
        // extra or an unknown name therefore throws, and the exception goes to the failure handler
        // instead of reaching the clear below. onFail sends this same action with the reason name.
        mServiceSubscription.add(ContentObservable.fromBroadcast(this,
                getIntentFilter(
                        "com.teldania.nekso.passenger.intent.action.CANCELLATION"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(data -> data.getStringExtra("com.teldania.nekso.passenger.intent.data.CANCEL_REASON"))
                .map(reasonString -> CancellationReason.valueOf(reasonString))
                .subscribe(
                        cancellationReason -> {
                            // Tears down every stream in the composite, this receiver included,
                            // and stops the poll. The MQTT location stream in mSubscription is not
                            // touched here.
                            mServiceSubscription.clear();
                            unsubscribeIfNotNull(mTimerSubscription);
                        }, RxHelper.onFail(this)));

        // An AUTO_RATE broadcast stores the action, shows the auto-complete notification with the
        // matching title and ends the service.
        mServiceSubscription.add(ContentObservable.fromBroadcast(this,
                getIntentFilter(
                        "com.teldania.nekso.passenger.intent.action.AUTO_RATE"))
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map(RxHelper.applyIntentToAction())
                .subscribe(action -> {
                    storeAction(this, action);
                    AutoCompleteNotification.notify(
                            this,
                            getString(action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.AUTO_RATE") ? R.string.notify_title_ongoing_auto_rate : R.string.notify_title_ongoing_auto_cancellation),
                            true);
                    stopSelf();
                }, RxHelper.onFail(this)));

        // Turns a pushed chat text into a TalkMessage from the driver, stamped with the current
        // time. The actor name is the first space-separated word of the driver's name, so "A B"
        // gives "A".
        mServiceSubscription.add(ContentObservable.fromBroadcast(this,
                getIntentFilter(
                        "com.teldania.nekso.passenger.intent.action.TALK_MESSAGE"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(RxHelper.applyIntentToString("com.teldania.nekso.passenger.intent.data.MESSAGE"))
                .map(message -> new TalkMessage.Builder().setMessage(message).setActorId(mRideInfo.getDriverInfo().getId())
                        .setActorName(mRideInfo.getDriverInfo().getName().split(" ")[0]).setTimestamp(currentTimeMillis()).build())
                .subscribe(
                        talkMessage -> {
                            // Stores the action and the text for the session and shows a
                            // notification. It then pushes the message to any client observing
                            // getTalkMessageObserver.
                            storeAction(this, "com.teldania.nekso.passenger.intent.action.TALK_MESSAGE");
                            storeMessage(this, talkMessage.getMessage());
                            notifyTalkMessage(this, talkMessage, mRideInfo);
                            mTalkMessagePublish.onNext(talkMessage);
                        },
                        RxHelper.onFail(this)));

        setupTimers();

        // If the process is killed, the system restarts the service with the last start intent, so
        // the ride extra is available again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // Marked stopped first so that a connectivity broadcast handled during teardown fails the
        // isStarted check.
        mServiceStatus.set("com.teldania.nekso.passenger.intent.action.STOP_SERVICE");

        // Ends the receivers, the poll and the MQTT stream. It then removes the ride notification
        // and clears the stored action and message.
        unsubscribeIfNotNull(mServiceSubscription);
        unsubscribeIfNotNull(mTimerSubscription);
        unsubscribeIfNotNull(mSubscription);

        remove(this);

        removeAction(this);
        removeMessage(this);

        super.onDestroy();
    }

    /**
     * The shared status only ever holds the START or STOP string, so exactly one of these two
     * checks is true at a time.
     */
    public static boolean isStarted() {
        return "com.teldania.nekso.passenger.intent.action.START_SERVICE".equalsIgnoreCase(mServiceStatus.get());
    }

    public static boolean isStopped() {
        return "com.teldania.nekso.passenger.intent.action.STOP_SERVICE".equalsIgnoreCase(mServiceStatus.get());
    }

    public RideInfo getRide() {
        return mRideInfo;
    }

    @Override
    public @Nullable IBinder onBind(Intent intent) {
        // Each bind gets a new OngoingBinder, and every one of them returns this same instance.
        return new OngoingBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        trace(this, "onUnbind(" + intent + ")...");
        return super.onUnbind(intent);
    }

    public void sendMessage(@NonNull TalkMessage talkMessage) {
        // Sends only the message type with the ride id, not the text. The call is held in
        // mServiceSubscription, so a clear or onDestroy cancels it, and errors go to
        // RxHelper.onFailEmpty.
        mServiceSubscription.add(BUSINESS_DELEGATE.getRidesBI().sendMessage(mRideInfo.getId(), talkMessage.getMessageType())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(RxHelper.onFailEmpty(this)));
    }

    private void setupTimers() {
        // Replaces any earlier poll, and the first tick comes after 60 seconds. A failed fetch is
        // replaced inside the flatMap by onFailNever, so it doesn't end the interval. A REJECTED
        // ride becomes a CancelRideException(NO_SHOW) error, which ends the poll and goes to
        // RxHelper.onFail(this).
        unsubscribeIfNotNull(mTimerSubscription);
        // Polls the ride status every minute
        mTimerSubscription = Observable.interval(60, 60, TimeUnit.SECONDS)
                .flatMap(interval -> BUSINESS_DELEGATE.getRidesBI().getRideInfo(mRideInfo.getId()).onErrorResumeNext(RxHelper.onFailNever(this)))
                .flatMap(r -> (RideInfo.Status.REJECTED == r.getStatus()) ? Observable.error(new CancelRideException(NO_SHOW)) : Observable.just(r))
                .subscribe(
                        rideInfo -> {
                            // A successful poll resets the server-failure count that onFail uses.
                            mPullingFailCount = 0;
                            // Acts only on a status change. For example, if DRIVER_ARRIVED is
                            // stored and the poll returns PICKUP_CONFIRMED, it updates status,
                            // payment and price, persists the ride and broadcasts PICKUP. An
                            // unchanged status leaves payment and price untouched.
                            if (mRideInfo.getStatus() != rideInfo.getStatus()) {
                                mRideInfo.setStatus(rideInfo.getStatus());
                                mRideInfo.setPaymentInfo(rideInfo.getPaymentInfo());
                                mRideInfo.setPriceInfo(rideInfo.getPriceInfo());
                                put(this, RIDE, mRideInfo);
                                // Statuses not listed here are only updated and persisted.
                                // COMPLETED and CLOSED end the ride with an auto-rate
                                // notification, while DROPOFF_CONFIRMED and PAID broadcast to the
                                // app and end the service.
                                switch (rideInfo.getStatus()) {
                                    case DRIVER_ARRIVED:
                                        sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.DRIVER_ARRIVED").setPackage(getPackageName()));
                                        storeAction(this, "com.teldania.nekso.passenger.intent.action.DRIVER_ARRIVED");
                                        break;
                                    case PICKUP_CONFIRMED:
                                        sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.PICKUP").setPackage(getPackageName()));
                                        storeAction(this, "com.teldania.nekso.passenger.intent.action.PICKUP");
                                        break;
                                    case COMPLETED:
                                    case CLOSED:
                                        storeAction(this, "com.teldania.nekso.passenger.intent.action.AUTO_RATE");
                                        AutoCompleteNotification.notify(this, getString(R.string.notify_title_ongoing_auto_rate), true);
                                        stopSelf();
                                        break;
                                    case DROPOFF_CONFIRMED:
                                        // Carries the polled price info as an extra next to the
                                        // action.
                                        sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.PRICE_SUBMITTED").setPackage(getPackageName()).putExtra("com.teldania.nekso.passenger.intent.data.PRICE_INFO", rideInfo.getPriceInfo()));
                                        storeAction(this, "com.teldania.nekso.passenger.intent.action.PRICE_SUBMITTED");
                                        stopSelf();
                                        break;
                                    case PAID:
                                        sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.PAYMENT").setPackage(getPackageName()));
                                        storeAction(this, "com.teldania.nekso.passenger.intent.action.PAYMENT");
                                        stopSelf();
                                        break;
                                }
                            }
                        },
                        RxHelper.onFail(this));
    }

    private void setupSubscriptions() {
        unsubscribeIfNotNull(mSubscription);
        // Keeps a single MQTT location subscription by dropping the previous one, and a connection
        // error is swapped for errorNever(). debounce(10 ms) passes a location only after 10 ms
        // with no newer one, so a burst yields only its last update.
        mSubscription = connect(this)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(errorNever())
                .flatMap(mqtt ->
                        mqtt.subscribe(mTopicsBI.getSubsOngoingLocationTopic(mRideInfo), ActorLocation.class)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .debounce(10, TimeUnit.MILLISECONDS))
                .subscribe(
                        actorLocation -> {
                            // Keeps the ride's driver location current for clients reading
                            // getRide, then rebroadcasts the update within the app package.
                            mRideInfo.setDriverLocation(actorLocation.getGeolocation());
                            sendBroadcast(new Intent(
                                    "com.teldania.nekso.passenger.intent.action.ACTOR_LOCATION")
                                    .setPackage(getPackageName())
                                    .putExtra(
                                            "com.teldania.nekso.passenger.intent.data.ACTOR_LOCATION",
                                            actorLocation));
                        },
                        RxHelper.onFail(this));
    }

    public Observable<TalkMessage> getTalkMessageObserver() {
        // Exposes the subject read-only, so clients can observe messages but cannot push them.
        return mTalkMessagePublish.asObservable();
    }

    @Override
    public void onFail(Throwable throwable) {
        // Every error is traced, but only the two exception types below change state.
        trace(this, "onFail()...", throwable);
        // A cancellation records the action and the reason name, notifies the user and broadcasts
        // to the app. It then stops the service streams and the poll.
        if (throwable instanceof CancelRideException) {
            storeAction(this, "com.teldania.nekso.passenger.intent.action.CANCELLATION");
            CancellationReason reason = ((CancelRideException)throwable).getCancellationReason();
            storeMessage(this, reason.name());
            notifyCancellation(this, "com.teldania.nekso.passenger.intent.action.CANCELLATION", reason, mRideInfo);
            sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.CANCELLATION").setPackage(getPackageName()).putExtra("com.teldania.nekso.passenger.intent.data.CANCEL_REASON", reason.name()));
            mServiceSubscription.clear();
            unsubscribeIfNotNull(mTimerSubscription);
        }
        else {
            if (throwable instanceof ServerUnavailableException) {
                // Post-increment means the check sees 0 to 4 over five failures. So the fifth
                // ServerUnavailableException since the last reset broadcasts SERVER_UNAVAILABLE
                // and restarts the count.
                if (mPullingFailCount++ > 3) {
                    mPullingFailCount = 0;
                    sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.SERVER_UNAVAILABLE").setPackage(getPackageName()));
                }
            }
        }
    }

    /**
     * Returned by onBind so that a client in the same process can call the service directly.
     */
    private class OngoingBinder extends Binder {
        public OngoingService getService() {
            return OngoingService.this;
        }
    }
}
