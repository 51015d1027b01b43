// Stand-in for Google Play services' GcmPubSub: keeps the topics this device is subscribed to (getTopics(), for
// whoever delivers topic messages in tests), checking the token and topic names as the SDK does.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public final class GcmPubSub {
    private static final Pattern TOPIC = Pattern.compile("/topics/[a-zA-Z0-9-_.~%]{1,900}");
    private static GcmPubSub sInstance;

    private final Set<String> mTopics = new HashSet<>();

    private GcmPubSub() {
    }

    public static synchronized GcmPubSub getInstance(Context context) {
        if (sInstance == null)
            sInstance = new GcmPubSub();
        return sInstance;
    }

    public synchronized void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        check(registrationToken, topic);
        mTopics.add(topic);
    }

    public synchronized void unsubscribe(String registrationToken, String topic) throws IOException {
        check(registrationToken, topic);
        mTopics.remove(topic);
    }

    /** The subscribed topics ("/topics/name"). */
    public synchronized Set<String> getTopics() {
        return new HashSet<>(mTopics);
    }

    private static void check(String registrationToken, String topic) {
        if (registrationToken == null || registrationToken.isEmpty())
            throw new IllegalArgumentException("Invalid appInstanceToken: " + registrationToken);
        if (topic == null || !TOPIC.matcher(topic).matches())
            throw new IllegalArgumentException("Invalid topic name: " + topic);
    }
}
