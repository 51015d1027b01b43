/*
 * Keeps one process-wide MQTT connection through a Paho Android client, and exposes connecting,
 * disconnecting, publishing and topic subscriptions as RxJava Observables. connect creates the
 * client on first use and starts the broker connection. Once the link is up it delivers the shared
 * MqttManager instance through a PublishSubject, and does so again after each automatic reconnect;
 * the instance methods then publish Message objects as JSON or turn incoming messages into typed
 * streams. All state is static (the client, the connection options, the status flag, the callback
 * manager and the subject), so every caller shares one connection. The nested callback manager
 * drops a message whose id and timestamp equal those of the one just before it, then fans the rest
 * out to topic streams that subscribe on the broker when observed and unsubscribe when released.
 */
package com.teldania.nekso.mqtt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.teldania.nekso.BuildConfig;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Message;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.RxHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public final class MqttManager {

    /**
     * QoS levels passed to MqttMessage.setQos; 0 is what every publish overload without a qos
     * argument uses, while topic subscriptions made by the callback manager always use 1.
     */
    public static final int MQTT_QOS_DEFAULT = 0;

    public static final int MQTT_QOS_1 = 1;

    public static final int MQTT_QOS_2 = 2;

    /**
     * Broker URI read from BuildConfig when the class loads; create hands it to each new client.
     */
    private static final String SERVER = BuildConfig.MQTT_URI;

    /**
     * The live client, or null before the first connect and after a disconnect has released it;
     * create fills it only through compareAndSet from null, so a second create while a client
     * exists leaves the first one in place.
     */
    private static final AtomicReference<MqttAndroidClient> CLIENT = new AtomicReference<>(null);

    /**
     * Shared options, filled by create when it installs a client and reused by each later connect
     * call on that client.
     */
    private static final MqttConnectOptions CONNECT_OPTIONS = new MqttConnectOptions();

    /**
     * Receives broker events for the current client; it is set together with the client in create
     * and cleared with it on disconnect, so subscribe needs a live client.
     */
    private static MqttCallbackManager CALLBACK_MANAGER = null;

    /**
     * Carries the shared instance to waiting connect subscribers on success or on automatic
     * reconnect. It is volatile because a failed connect swaps in a new subject, and each connect
     * call subscribes to whichever subject is current at that moment.
     */
    private static volatile PublishSubject<MqttManager> SUBJECT_MQTT = PublishSubject.create();

    private static MqttManager INSTANCE = null;

    /**
     * Lazily built singleton, handed out through SUBJECT_MQTT and connect; synchronized so that
     * concurrent first calls still create only one instance.
     */
    private static synchronized MqttManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MqttManager();
        }
        return INSTANCE;
    }

    /**
     * Private, so the only instance is the one from getInstance.
     */
    private MqttManager() {
    }

    /**
     * Connection lifecycle as tracked here, apart from the client's own isConnected; connect uses
     * it as a gate, so only a caller that moves DISCONNECTED to CONNECTING starts a real
     * connection attempt.
     */
    private enum Status {

        CONNECTING,
        CONNECTED,

        DISCONNECTING,
        DISCONNECTED

    }

    /**
     * Starts as DISCONNECTED and is changed by connect, disconnect and the callback manager; the
     * compareAndSet in connect is the one place where its exact value decides control flow.
     */
    private static final AtomicReference<Status> STATUS = new AtomicReference<>(Status.DISCONNECTED);

    /**
     * Throws when no client exists; isConnected treats that as not connected, while the Observable
     * publish and unsubscribe turn it into onError.
     */
    private static synchronized void assertInstance() throws Exception {
        if (CLIENT.get() == null) {
            throw new Exception("Instance not initialized...");
        }
    }

    /**
     * Builds a client with in-memory persistence and automatic acks, then installs it and
     * configures CONNECT_OPTIONS only if no client is set yet; otherwise the new client is dropped
     * and the existing one keeps its options. The device id serves as both client id and user
     * name, the access token as password, and the last-will payload is the client id sent with QoS
     * 1 and no retain flag.
     */
    private static synchronized void create(@NonNull final Context context, @NonNull final String clientId,
                                            @NonNull final String access_token) {
        trace("Create client... " + clientId);
        final MqttAndroidClient client = new MqttAndroidClient(context, SERVER, clientId, new MemoryPersistence(),
                MqttAndroidClient.Ack.AUTO_ACK);
        // The lock on CLIENT keeps the null check, the option writes and the callback install
        // together as one step.
        synchronized (CLIENT) {
            if (CLIENT.compareAndSet(null, client)) {
                // Automatic reconnect lets the library restore the link by itself, which is why
                // connectComplete with reconnect true re-emits the instance and connectionLost
                // with a cause marks the status CONNECTING.
                CONNECT_OPTIONS.setAutomaticReconnect(true);
                // Keep-alive of 30 seconds and a connection timeout of 120 seconds, both in the
                // seconds the Paho options use.
                CONNECT_OPTIONS.setKeepAliveInterval(30);
                CONNECT_OPTIONS.setConnectionTimeout(120);
                CONNECT_OPTIONS.setWill("lwt/psg/", clientId.getBytes(), 1, false);
                // Allows only one unacknowledged message in flight at a time.
                CONNECT_OPTIONS.setMaxInflight(1);
                CONNECT_OPTIONS.setUserName(clientId);
                CONNECT_OPTIONS.setPassword(access_token.toCharArray());
                client.setCallback(CALLBACK_MANAGER = new MqttCallbackManager());
            }
        }
    }

    /**
     * Reports the client's own connection state, returning false instead of throwing when no
     * client has been created yet or it was released.
     */
    public static synchronized boolean isConnected() {
        boolean connected = false;
        try {
            assertInstance();
            connected = CLIENT.get().isConnected();
        } catch (Exception ignored) {
        }
        return connected;
    }

    /**
     * Returns a cold Observable; each subscription joins SUBJECT_MQTT and then either starts a
     * connection or waits for one already under way. It emits the shared instance on success and
     * again after each automatic reconnect, never completes on success, and errors when the
     * connect call throws or the attempt fails while not connected. Example: two callers subscribe
     * at once; the first moves DISCONNECTED to CONNECTING and connects, while the second fails the
     * compareAndSet, is not yet connected, and gets the instance only when onSuccess pushes it
     * through the subject.
     */
    @NonNull
    public static synchronized Observable<MqttManager> connect(@NonNull final Context context) {
        return Observable.create(new Observable.OnSubscribe<MqttManager>() {
            @Override
            public void call(final Subscriber<? super MqttManager> subscriber) {
                trace("Connect... " + STATUS.get() + " / " + isConnected());
                // Joining the subject before any connect work starts means a fast onSuccess is not
                // missed; the inner subscription is added to the subscriber, so unsubscribing from
                // connect also leaves the subject.
                subscriber.add(SUBJECT_MQTT.asObservable().subscribeOn(Schedulers.computation())
                        .subscribe(subscriber::onNext, throwable -> subscriber.onError(throwable))
                );
                // Both checks are needed: a live client skips the connect, and the status
                // compareAndSet lets only one caller start an attempt while the others wait on the
                // subject.
                if (!isConnected() && STATUS.compareAndSet(Status.DISCONNECTED, Status.CONNECTING)) {
                    try {
                        // Passes the application context rather than the given one; create reuses
                        // any client already set instead of replacing it.
                        MqttManager.create(context.getApplicationContext(), NeksoApplication.getDeviceID(),
                                NeksoApplication.getCurrentToken());
                        // The connect outcome arrives only in this listener, so call returns
                        // before the result is known.
                        CLIENT.get().connect(CONNECT_OPTIONS).setActionCallback(new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                trace("Success connect...\n" + asyncActionToken);
                                STATUS.set(Status.CONNECTED);
                                SUBJECT_MQTT.onNext(getInstance());
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                trace("Failure connect...\n" + asyncActionToken, exception);
                                // A failure reported while the client is connected anyway is
                                // treated the same as success.
                                if (isConnected()) {
                                    STATUS.set(Status.CONNECTED);
                                    SUBJECT_MQTT.onNext(getInstance());
                                } else {
                                    STATUS.set(Status.DISCONNECTED);
                                    // onError ends a PublishSubject for good, so a fresh subject
                                    // takes its place before the waiting observers get the error.
                                    final PublishSubject<MqttManager> failed = SUBJECT_MQTT;
                                    SUBJECT_MQTT = PublishSubject.create();
                                    failed.onError(exception);
                                }
                            }
                        });
                    } catch (MqttException e) {
                        // A synchronous throw resets the gate, so a later call or a retry can
                        // start again; it errors only this subscriber, not the others waiting on
                        // the subject.
                        trace("Connect...", e);
                        STATUS.set(Status.DISCONNECTED);
                        subscriber.onError(e);
                    }
                } else {
                    // Reached when already connected or when another attempt is under way; only
                    // the connected case emits here, and the other waits for the subject.
                    if (isConnected()) {
                        STATUS.set(Status.CONNECTED);
                        subscriber.onNext(getInstance());
                    }
                }
            }
        });
    }

    /**
     * Returns an Observable that sets DISCONNECTING and asks the client to disconnect. On success
     * it releases the client's resources and clears the client and callback manager, so the next
     * connect builds a fresh client, then emits true and completes. On failure it restores the
     * status from the client's state and emits the error. If the call throws, including when no
     * client exists and CLIENT.get() yields null, it clears the same state and emits false instead
     * of an error.
     */
    @NonNull
    public static synchronized Observable<Boolean> disconnect() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                trace("Disconnect... " + STATUS.get() + " / " + isConnected());
                try {
                    STATUS.set(Status.DISCONNECTING);
                    CLIENT.get().disconnect().setActionCallback(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            try {
                                trace("Success disconnect...\n" + asyncActionToken);
                                STATUS.set(Status.DISCONNECTED);
                                // Checked so that a release after the client is already gone does
                                // nothing; getAndSet hands back the client being removed.
                                if (CLIENT.get() != null) {
                                    CLIENT.getAndSet(null).unregisterResources();
                                    CALLBACK_MANAGER = null;
                                }
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            } catch (Exception ex) {
                                trace("Success disconnect...", ex);
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            try {
                                trace("Failure disconnect...\n" + asyncActionToken, exception);
                                // The status follows the client, since a failed disconnect may
                                // leave the link up.
                                STATUS.set(isConnected() ? Status.CONNECTED : Status.DISCONNECTED);
                                subscriber.onError(exception);
                            } catch (Exception ex) {
                                trace("Failure disconnect...", ex);
                            }
                        }
                    });
                } catch (Throwable th) {
                    trace("disconnect(),,,", th);
                    STATUS.set(Status.DISCONNECTED);
                    if (CLIENT.get() != null) {
                        CLIENT.getAndSet(null).unregisterResources();
                        CALLBACK_MANAGER = null;
                    }
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Chains a disconnect, a wait and a new connect. Any disconnect error becomes true so the
     * chain goes on; each Subscription from waitSubscription then starts a connect on the io
     * scheduler. On error that connect is resubscribed up to three more times, each retry
     * re-running the connect logic from DISCONNECTED, and a remaining error goes to
     * RxHelper.errorNull. When connect emits, the given Subscription is released, and each
     * emission is mapped through RxHelper.applyToBoolean(true).
     */
    public static synchronized Observable<Boolean> reconnect(@NonNull final DefaultActivity activity,
                                                             @NonNull final Observable<Subscription> waitSubscription) {
        trace("Reconnect... " + STATUS.get() + " / " + isConnected());
        return disconnect()
                .onErrorReturn(RxHelper.applyToBoolean(true))
                .flatMap(b -> waitSubscription)
                .flatMap(dialogSubscription -> connect(activity)
                        .subscribeOn(Schedulers.io())
                        .retry(3)
                        .onErrorReturn(RxHelper.errorNull())
                        .doOnNext(mqtt -> RxHelper.unsubscribeIfNotNull(dialogSubscription))
                )
                .map(RxHelper.applyToBoolean(true));
    }

    /**
     * Fire-and-forget publish at QoS 0.
     */
    public synchronized void publish(@NonNull final String topic, @NonNull final Message m) {
        publish(topic, m, MQTT_QOS_DEFAULT);
    }

    /**
     * Stamps the message with the current time when its timestamp is 0, which changes the caller's
     * Message object, then serializes it to JSON with JSONParser and sends it at the given QoS.
     */
    public synchronized void publish(@NonNull final String topic, @NonNull final Message m, final int qos) {
        if (m.getTimestamp() == 0) m.setTimestamp(System.currentTimeMillis());
        MqttMessage message = new MqttMessage(JSONParser.writeValue(m));
        message.setQos(qos);
        this.publish(topic, message);
    }

    /**
     * Sends only while connected; otherwise the message is dropped with no signal to the caller,
     * and delivery results and thrown errors reach only trace. The topic is lowercased before
     * sending, matching the lowercasing done on subscribe.
     */
    private synchronized void publish(@NonNull final String topic, @NonNull final MqttMessage message) {
        trace("Publish " + topic.toLowerCase() + "\n" + new String(message.getPayload()) + "... " + isConnected());
        if (isConnected()) {
            try {
                CLIENT.get().publish(topic.toLowerCase(), message).setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        trace("Success publish " + topic.toLowerCase() + "...\n" + asyncActionToken);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        trace("Failure publish " + topic.toLowerCase() + "...\n" + asyncActionToken, exception);
                    }
                });
            } catch (Exception ex) {
                trace("publish(" + topic.toLowerCase() + ")...", ex);
            }
        }
    }

    public synchronized void publish(@NonNull final String[] topic, @NonNull final Message m) {
        publish(topic, m, MQTT_QOS_DEFAULT);
    }

    /**
     * Publishes the same Message to each topic in turn; the timestamp is set on the first pass, so
     * every copy carries the same value.
     */
    public synchronized void publish(@NonNull final String[] topic, @NonNull final Message m, final int qos) {
        for (String topicStr : topic) {
            publish(topicStr, m, qos);
        }
    }

    /**
     * Observable form at QoS 0; the message goes out only when the result is subscribed.
     */
    public Observable<Boolean> publish(@NonNull final Message m, @NonNull final String topic) {
        return publish(m, topic, MQTT_QOS_DEFAULT);
    }

    /**
     * The timestamp is set and the JSON built when this method is called, not on subscription, so
     * subscribing again sends the same bytes.
     */
    public Observable<Boolean> publish(@NonNull final Message m, @NonNull final String topic, final int qos) {
        if (m.getTimestamp() == 0) m.setTimestamp(System.currentTimeMillis());
        MqttMessage message = new MqttMessage(JSONParser.writeValue(m));
        message.setQos(qos);
        return publish(message, topic);
    }

    /**
     * Each subscription sends the message again. It emits true and completes once the broker
     * confirms, emits false and completes when not connected, and errors when no client exists,
     * the send throws or delivery fails.
     */
    private Observable<Boolean> publish(@NonNull final MqttMessage message, @NonNull final String topic) {
        return Observable.create(subscriber -> {
            trace("Publish " + topic.toLowerCase() + "\n" + new String(message.getPayload()) + "... " + isConnected());
            try {
                assertInstance();
                if (isConnected()) {
                    CLIENT.get().publish(topic.toLowerCase(), message).setActionCallback(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            trace("Success publish " + topic.toLowerCase() + "...\n" + asyncActionToken);
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            trace("Failure publish " + topic.toLowerCase() + "...\n" + asyncActionToken, exception);
                            subscriber.onError(exception);
                        }
                    });
                } else {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            } catch (Exception ex) {
                trace("publish(" + topic.toLowerCase() + ")...", ex);
                subscriber.onError(ex);
            }
        });
    }

    public synchronized Observable<Boolean> publish(@NonNull final Message m, @NonNull final String[] topics) {
        return publish(m, topics, MQTT_QOS_DEFAULT);
    }

    /**
     * Builds one publish Observable per topic and merges them, so the result emits one Boolean per
     * topic in completion order and errors as soon as any topic fails. For topics a and b with no
     * connection, it emits false twice and completes.
     */
    public Observable<Boolean> publish(@NonNull final Message m, @NonNull final String[] topics, final int qos) {
        ArrayList<Observable<Boolean>> observables = new ArrayList<>();
        for (String topicStr : topics) {
            observables.add(publish(m, topicStr, qos));
        }
        return Observable.merge(observables);
    }

    /**
     * Streams messages of type t arriving on topic, which may contain MQTT wildcards. The topic is
     * lowercased here the same way publish lowercases it; the broker subscription starts when the
     * stream is subscribed and ends when it is released. CALLBACK_MANAGER exists only while a
     * client does, so connect must have created one first.
     */
    @SuppressWarnings("unchecked")
    public <T extends Message> Observable<T> subscribe(@NonNull final String topic, @NonNull final Class<T> t) {
        return CALLBACK_MANAGER.toObservable(topic.toLowerCase(), t).cast(t);
    }

    /**
     * List form; the callback manager lowercases each topic itself.
     */
    @SuppressWarnings("unchecked")
    public <T extends Message> Observable<T> subscribe(@NonNull final List<String> topics, @NonNull final Class<T> t) {
        return CALLBACK_MANAGER.toObservable(topics, t).cast(t);
    }

    /**
     * Unsubscribes the broker from the given topics directly, outside the streams that subscribe
     * returns. The array is lowercased in place, so the caller's array changes. Emits false when
     * not connected or when given no topics, true after the broker confirms, and an error when no
     * client exists or the request fails.
     */
    public Observable<Boolean> unsubscribe(final String... topics) {
        return Observable.create(subscriber -> {
            trace("Unsubscribe " + Arrays.toString(topics) + "... " + isConnected());
            try {
                assertInstance();
                if (isConnected() && topics != null && topics.length > 0) {
                    for (int i = 0; i < topics.length; i++) {
                        topics[i] = topics[i].toLowerCase();
                    }
                    CLIENT.get().unsubscribe(topics).setActionCallback(new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            trace("Success unsubscribe " + Arrays.toString(topics) + "...\n" + asyncActionToken);
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            trace("Failure unsubscribe " + Arrays.toString(topics) + "...\n" + asyncActionToken,
                                    exception);
                            subscriber.onError(exception);
                        }
                    });
                } else {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            } catch (Exception ex) {
                trace("unsubscribe(" + Arrays.toString(topics) + ")...", ex);
                subscriber.onError(ex);
            }
        });
    }

    /**
     * Pairs a received message with its topic, so the streams can filter on the topic before
     * parsing the payload.
     */
    static final class ReceivedMessage implements Serializable {

        private static final long serialVersionUID = 8774L;

        private String topic;

        private MqttMessage message;

        public ReceivedMessage() {
        }

        public ReceivedMessage(final String topic, final MqttMessage message) {
            this.topic = topic;
            this.message = message;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(final String topic) {
            this.topic = topic;
        }

        public MqttMessage getMessage() {
            return message;
        }

        public void setMessage(final MqttMessage message) {
            this.message = message;
        }

        /**
         * Decodes the payload bytes with the platform default charset.
         */
        public String getPayload() {
            return new String(message.getPayload());
        }

        /**
         * String.matches needs the whole topic to match, so a pattern from toObservable must cover
         * the topic from end to end.
         */
        public boolean matchTopic(final String regex) {
            return getTopic().matches(regex);
        }

        public boolean isInPayload(final String chars) {
            return getPayload().contains(chars);
        }

    }

    /**
     * Library callback for the client; it keeps the status in step with connect events and feeds
     * incoming messages into one shared subject that all topic streams read from.
     */
    static final class MqttCallbackManager implements MqttCallbackExtended {

        /**
         * Finds the quoted id field and, somewhere after it, the ts field; the greedy .* makes the
         * ts group take the last ts key that follows the id.
         */
        private static final Pattern MQTT_MSG_PATTERN =
                Pattern.compile("(\"id\":\"+[0-9A-Za-z-]*+\").*(\"ts\":[0-9-]*)");

        private MqttCallbackManager() {
        }

        /**
         * Static, so it outlives a single callback manager: streams built before a disconnect keep
         * reading the same subject after a new client is created.
         */
        private static final PublishSubject<ReceivedMessage> RCV_MSG_SUBJECT = PublishSubject.create();

        /**
         * Key of the last message passed on, in the form id$ts.
         */
        private static final AtomicReference<String> LAST_MSG_ARRIVED = new AtomicReference<>();

        /**
         * Fires after both first connects and automatic reconnects; only reconnects push the
         * instance through SUBJECT_MQTT, since a first connect is reported by the connect
         * onSuccess.
         */
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            try {
                trace((reconnect ? "Reconnect" : "Connect") + " complete... " +
                        CLIENT.get().getClientId() + "\n" + serverURI);
                STATUS.set(Status.CONNECTED);
                if (reconnect) {
                    SUBJECT_MQTT.onNext(getInstance());
                }
            } catch (Throwable th) {
                trace("connectComplete(" + reconnect + ", " + serverURI + ")...", th);
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            trace("Connection lost... ", cause);
            // With a cause the status becomes CONNECTING, matching the automatic reconnect set in
            // create; a null cause marks it DISCONNECTED.
            STATUS.set(cause == null ? Status.DISCONNECTED : Status.CONNECTING);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // The whole body sits in a catch-all, so errors from parsing or from the subject are
            // only traced and never thrown out of the callback, despite its throws clause.
            try {
                trace("Message arrived... " + CLIENT.get().getClientId() + "\n" + topic + "\n" +
                        new String(message.getPayload()));

                // Spaces are stripped only to extract the key; the message passed on keeps its
                // original payload.
                Matcher matcher = MQTT_MSG_PATTERN.matcher(new String(message.getPayload()).replaceAll(" ", ""));

                // A message is passed on only when its id and timestamp differ from the last one received
                if (matcher.find()) {
                    // The pattern has two groups, so this reads groups 1 and 2. Example: payload
                    // {"id":"ab-1","v":2,"ts":1500} gives "id":"ab-1"$"ts":1500, and removing the
                    // quotes and the id: and ts: labels leaves ab-1$1500.
                    String msg_data = (matcher.group(matcher.groupCount() - 1) + "$" +
                            matcher.group(matcher.groupCount()))
                            .replaceAll("\"", "").replaceAll("id:|ts:", "");
                    // The lock makes the compare and the update one step, so two arrivals cannot
                    // both pass the check with the same key.
                    synchronized (this) {
                        // Only the immediately preceding key is kept, so a repeat that arrives
                        // after a different message passes again. The key is recorded even when no
                        // stream is listening, and a payload lacking an id followed by a ts never
                        // reaches any stream.
                        if (!msg_data.equalsIgnoreCase(LAST_MSG_ARRIVED.get())) {
                            LAST_MSG_ARRIVED.set(msg_data);
                            if (RCV_MSG_SUBJECT.hasObservers()) {
                                RCV_MSG_SUBJECT.onNext(new ReceivedMessage(topic, message));
                            }
                        }
                    }
                }

            } catch (Throwable th) {
                trace("messageArrived(" + topic + ", " + new String(message.getPayload()) + ")...", th);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            try {
                trace("Delivery complete... " + CLIENT.get().getClientId() + "\n" + token);
            } catch (Throwable th) {
                trace("deliveryComplete(" + token + ")...", th);
            }
        }

        /**
         * Builds a stream for one topic. It subscribes the broker at QoS 1 on subscribe and
         * unsubscribes on release, then applies the topic regex filter, the JSON parse, a null
         * filter, a drop of consecutive repeats by id and timestamp, and a type filter. Each Rx
         * subscriber triggers its own broker subscribe and unsubscribe.
         */
        private <T extends Message> Observable<T> toObservable(@NonNull final String topic,
                                                               @NonNull final Class<T> t) {
            final String pattern = topic.replaceAll("/", "\\/")
                    .replaceAll("#", "\\\\S*").replaceAll("\\+", "[^/]*");
            return RCV_MSG_SUBJECT.asObservable()
                    .doOnSubscribe(() -> {
                        trace("Subscribe " + topic + "... " + isConnected());
                        // When not connected, the broker subscription is skipped; the stream still
                        // reads the shared subject and sees messages from subscriptions made
                        // elsewhere.
                        if (isConnected()) {
                            try {
                                CLIENT.get().subscribe(topic, MQTT_QOS_1)
                                        .setActionCallback(new IMqttActionListener() {
                                            @Override
                                            public void onSuccess(IMqttToken asyncActionToken) {
                                                trace("Success subscribe " + topic + "...\n" + asyncActionToken);
                                            }

                                            @Override
                                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                                trace("Failure subscribe " + topic + "...\n" + asyncActionToken,
                                                        exception);
                                            }
                                        });
                            } catch (Exception ex) {
                                trace("subscribe(" + topic + ")...", ex);
                            }
                        }
                    })
                    .doOnUnsubscribe(() -> {
                        trace("Unsubscribe " + topic + "... " + isConnected());
                        if (isConnected()) {
                            try {
                                CLIENT.get().unsubscribe(topic).setActionCallback(new IMqttActionListener() {
                                    @Override
                                    public void onSuccess(IMqttToken asyncActionToken) {
                                        trace("Success unsubscribe " + topic + "...\n" + asyncActionToken);
                                    }

                                    @Override
                                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                        trace("Failure unsubscribe " + topic + "...\n" + asyncActionToken,
                                                exception);
                                    }
                                });
                            } catch (Exception ex) {
                                trace("unsubscribe(" + topic + ")...", ex);
                            }
                        }
                    })
                    .filter(matchPattern(pattern))
                    .map(map())
                    .filter(notNull())
                    .distinctUntilChanged(distinctUntil())
                    .ofType(t);
        }

        /**
         * List form: it lowercases each topic, builds one regex per topic and joins them with a
         * bar, then subscribes all the topics in one broker call at QoS 1 each. Example: A/# and
         * b/+ give the pattern a/\S*|b/[^/]*, which fully matches a topic under a or a single
         * level under b.
         */
        private <T extends Message> Observable<T> toObservable(@NonNull final List<String> topics,
                                                               @NonNull final Class<T> t) {

            String[] topicsPattern = new String[topics.size()];
            String[] topicsApi = new String[topics.size()];
            int[] qos = new int[topics.size()];

            for (int i = 0; i < topics.size(); i++) {
                String topic = topics.get(i).toLowerCase();
                topicsPattern[i] = topic.replaceAll("/", "\\/")
                        .replaceAll("#", "\\\\S*").replaceAll("\\+", "[^/]*");
                topicsApi[i] = topic;
                qos[i] = MQTT_QOS_1;
            }

            final String pattern = TextUtils.join("|", topicsPattern);

            return RCV_MSG_SUBJECT.asObservable()
                    .doOnSubscribe(() -> {
                        trace("Subscribe " + Arrays.toString(topicsApi) + "... " + isConnected());
                        if (isConnected()) {
                            try {
                                CLIENT.get().subscribe(topicsApi, qos)
                                        .setActionCallback(new IMqttActionListener() {
                                            @Override
                                            public void onSuccess(IMqttToken asyncActionToken) {
                                                trace("Success subscribe " + Arrays.toString(topicsApi) + "...\n" +
                                                        asyncActionToken);
                                            }

                                            @Override
                                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                                trace("Failure subscribe " + Arrays.toString(topicsApi) + "...\n" +
                                                        asyncActionToken, exception);
                                            }
                                        });
                            } catch (Exception ex) {
                                trace("subscribe(" + Arrays.toString(topicsApi) + ")...", ex);
                            }
                        }
                    })
                    .doOnUnsubscribe(() -> {
                        trace("Unsubscribe " + Arrays.toString(topicsApi) + "... " + isConnected());
                        if (isConnected()) {
                            try {
                                CLIENT.get().unsubscribe(topicsApi).setActionCallback(new IMqttActionListener() {
                                    @Override
                                    public void onSuccess(IMqttToken asyncActionToken) {
                                        trace("Success unsubscribe " + Arrays.toString(topicsApi) + "...\n" +
                                                asyncActionToken);
                                    }

                                    @Override
                                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                        trace("Failure unsubscribe " + Arrays.toString(topicsApi) + "...\n" +
                                                asyncActionToken, exception);
                                    }
                                });
                            } catch (Exception ex) {
                                trace("unsubscribe(" + Arrays.toString(topicsApi) + ")...", ex);
                            }
                        }
                    })
                    .filter(matchPattern(pattern))
                    .map(map())
                    .filter(notNull())
                    .distinctUntilChanged(distinctUntil())
                    .ofType(t);
        }

        /**
         * Keeps only messages whose topic fully matches the regex.
         */
        private static Func1<ReceivedMessage, Boolean> matchPattern(final String pattern) {
            return om -> om.matchTopic(pattern);
        }

        /**
         * Drops payloads that JSONParser returned as null.
         */
        private static Func1<Message, Boolean> notNull() {
            return m -> m != null;
        }

        /**
         * Key for distinctUntilChanged: a message equal in id and timestamp to the one just before
         * it on this stream is skipped.
         */
        private static Func1<Message, String> distinctUntil() {
            return m -> m.getId() + "$" + m.getTimestamp();
        }

        /**
         * Parses every payload as the base Message class; the later ofType(t) keeps only results
         * that are instances of t.
         */
        private static Func1<ReceivedMessage, Message> map() {
            return om -> JSONParser.readValue(om.getMessage().getPayload(), Message.class);
        }

    }

    static void trace(String s) {
    }

    static void trace(String s, Throwable th) {
    }

}
