/*
 * Brings the push messaging topic subscriptions in line with the server on the IntentService
 * worker thread, and only while a token session exists. It fetches the user's topics, stores them
 * and subscribes to them. It then records the device language and unsubscribes from stored topics
 * that the new list no longer holds. Any failure is logged, and a retry is scheduled three minutes
 * later through the alarm class.
 */
package com.teldania.nekso.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.teldania.nekso.Constants;
import com.teldania.nekso.alarm.UpdateMessagingTopicsAlarm;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;

import java.util.Locale;
import java.util.Set;

public final class UpdateMessagingTopicsService extends IntentService {

    public UpdateMessagingTopicsService() {
        super(UpdateMessagingTopicsService.class.getSimpleName());
    }

    public static void startService(@NonNull Context context) {
        context.startService(new Intent(context.getApplicationContext(), UpdateMessagingTopicsService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (SessionManager.hasTokenSession(this)) {
            try {
                // Get the old messaging topics
                Set<String> oldTopics = SessionManager.getMessagingTopics(this);
                // toBlocking().firstOrDefault(false) holds the worker thread until the
                // subscription finishes, so the new topics are stored before the difference below
                // is taken; a stream that ends with no item gives false instead of throwing.
                Constants.BUSINESS_DELEGATE.getSessionBI().getMessagingTopics(SessionManager.getUserId(this))
                        .flatMap(topics -> {
                            // Store the messaging topics
                            SessionManager.setMessagingTopics(this, topics);
                            // Subscribe to new messaging topics
                            return PushNotificationHelper.subscribeTopics(
                                    this, topics.toArray(new String[topics.size()]));
                        })
                        .toBlocking().firstOrDefault(false);
                // Store the locale language
                SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.LANGUAGE, Locale.getDefault().getLanguage());
                // Unregister old messaging topics that are no longer present
                oldTopics.removeAll(SessionManager.getMessagingTopics(this));
                // Example: stored {a, b, c} and fetched {b, d} leave {a, c} to be unsubscribed.
                PushNotificationHelper.unsubscribeTopics(
                        this, oldTopics.toArray(new String[oldTopics.size()]))
                        .toBlocking().firstOrDefault(false);
            } catch (Throwable throwable) {
                Trace.trace(UpdateMessagingTopicsService.class, "onHandleIntent()...", throwable);
                UpdateMessagingTopicsAlarm.post(this, 3 * 60 * 1000L);
            }
        }
    }

}
