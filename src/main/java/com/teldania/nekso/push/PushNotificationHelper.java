/*
 * Manages this device's GCM push registration and topic subscriptions, keeping the registration id
 * and a version marker of 45 in shared preferences. registerDevice fetches a token on an IO thread
 * and stores both values. getRegistrationId and isDeviceRegistered reuse the stored id or fall
 * back to registering, and both topic methods run their GcmPubSub calls after that id is known.
 * unregisterDevice deletes the token and clears the stored id whether deletion succeeds or fails.
 */
package com.teldania.nekso.push;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.teldania.nekso.alarm.UpdateMessagingTopicsAlarm;
import com.teldania.nekso.exceptions.GCMNotFoundException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.utils.ServicesHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import java.util.Locale;

import rx.Observable;
import rx.schedulers.Schedulers;

import static com.teldania.nekso.utils.RxHelper.filterNull;
import static com.teldania.nekso.utils.SharedPreferencesHelper.Property.APP_VERSION;
import static com.teldania.nekso.utils.SharedPreferencesHelper.Property.GCM_REGISTRATION_ID;
import static com.teldania.nekso.utils.SharedPreferencesHelper.Property.LANGUAGE;
import static com.teldania.nekso.utils.Trace.trace;

public final class PushNotificationHelper {


    /**
     * The id joins ANDROID_ID and Build.SERIAL with a dot, and the token is an empty string until
     * registerDevice has stored one.
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        return new DeviceInfo.Builder()
                .setId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "." + Build.SERIAL)
                .setModel(Build.MODEL)
                .setPlatform(DeviceInfo.Platform.ANDROID)
                .setVersion(Build.VERSION.SDK_INT)
                .setToken(SharedPreferencesHelper.get(context, GCM_REGISTRATION_ID, ""))
                .build();
    }

    public static void updateMessagingTopics(Context context) {
        String curent_language = Locale.getDefault().getLanguage();
        // Defaulting to the current language makes a missing stored value count as unchanged, so
        // nothing is stored or scheduled on that first call.
        String lasted_language = SharedPreferencesHelper.get(context, LANGUAGE, curent_language);
        // Example: stored "en", device now "es": with a token session an alarm is posted and
        // LANGUAGE is not written here; without one, "es" is stored directly.
        if (!lasted_language.equals(curent_language)) {
            if (SessionManager.hasTokenSession(context)) {
                UpdateMessagingTopicsAlarm.post(context);
            } else {
                SharedPreferencesHelper.put(context, LANGUAGE, curent_language);
            }
        }
    }

    // Uses the stored registration id, registering the device when none is stored yet.
    private static Observable<String> getRegistrationId(Context context) {
        String registration_id = SharedPreferencesHelper.get(context, GCM_REGISTRATION_ID, "");
        return registration_id.length() > 0 ? Observable.just(registration_id) : registerDevice(context);
    }

    public static Observable<Boolean> isDeviceRegistered(Context context) {
        // Both conditions must hold: a non-empty stored id and a stored APP_VERSION equal to 45,
        // the value registerDevice writes; a missing version reads as Integer.MIN_VALUE and forces
        // registration.
        return (SharedPreferencesHelper.get(context, GCM_REGISTRATION_ID, "").length() > 0
                && SharedPreferencesHelper.get(context, APP_VERSION, Integer.MIN_VALUE) == 45)
                ? Observable.just(true) : (registerDevice(context).map(gcm -> gcm != null));

    }

    private static Observable<String> registerDevice(@NonNull final Context context) {
        trace(PushNotificationHelper.class, "registerDevice() ...");
        if (ServicesHelper.checkGooglePlayServices(context)) {
            return Observable.<String>create(subscriber -> {
                try {
                    String registration_id = InstanceID.getInstance(context.getApplicationContext()).getToken("YOUR_GCM_SENDER_ID", "GCM");
                    // A null token is still emitted to the subscriber but leaves the stored id and
                    // version unchanged.
                    if (registration_id != null) {
                        SharedPreferencesHelper.put(context, GCM_REGISTRATION_ID, registration_id);
                        SharedPreferencesHelper.put(context, APP_VERSION, 45);
                    }

                    subscriber.onNext(registration_id);
                    subscriber.onCompleted();

                } catch (Throwable ex) {
                    // The original failure is only traced; subscribers receive a
                    // GCMNotFoundException instead.
                    subscriber.onError(GCMNotFoundException.create());
                    trace(PushNotificationHelper.class, "registerDevice()...", ex);
                }
            }).retry((integer, throwable) -> integer < 3).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
        } else {
            // Emitting null instead of an error lets isDeviceRegistered map this case to false.
            return Observable.just(null);
        }

    }

    public static Observable<Boolean> unregisterDevice(@NonNull final Context context) {
        trace(PushNotificationHelper.class, "unregisterDevice() ...");
        if (ServicesHelper.checkGooglePlayServices(context)) {
            return Observable.<Boolean>create(subscriber -> {
                try {
                    String registration_id = SharedPreferencesHelper.get(context, GCM_REGISTRATION_ID, "");
                    // With no stored id no deletion is attempted, yet true is still emitted.
                    if (registration_id.length() > 0) {
                        InstanceID.getInstance(context.getApplicationContext()).deleteToken("YOUR_GCM_SENDER_ID", "GCM");
                    }
                    subscriber.onNext(true);

                } catch (Throwable ex) {
                    trace(PushNotificationHelper.class, "unregister().. ", ex);
                    // Failures are reported as false, never as onError, so callers always get one
                    // value followed by completion.
                    subscriber.onNext(false);
                } finally {
                    // Running in finally clears the stored id even when deleteToken throws;
                    // APP_VERSION is left as it was.
                    SharedPreferencesHelper.remove(context, GCM_REGISTRATION_ID);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
        } else {
            return Observable.just(false);
        }
    }


    public static Observable<Boolean> subscribeTopics(Context context, String... topics) {
        // registerDevice emits null when Play Services are unavailable; that value goes through
        // filterNull() before any topic call.
        return getRegistrationId(context).filter(filterNull()).flatMap(registration_id -> Observable.<Boolean>create(subscriber -> {
            try {
                GcmPubSub gcmPubSub = GcmPubSub.getInstance(context.getApplicationContext());
                // With no topics the loop is skipped and true is emitted; a failing topic stops
                // the loop, leaving earlier topics subscribed and sending the error.
                for (String topic : topics) {
                    trace(PushNotificationHelper.class, "subscribeTopic(" + topic + ") ...");
                    // Each name gets the "/topics/" prefix, so "news" becomes "/topics/news".
                    gcmPubSub.subscribe(registration_id, "/topics/" + topic, null);
                }
                subscriber.onNext(true);
                subscriber.onCompleted();

            } catch (Exception ex) {
                trace(PushNotificationHelper.class, "subscribeTopics()...", ex);
                subscriber.onError(ex);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()));
    }

    public static Observable<Boolean> unsubscribeTopics(Context context, String... topics) {
        // May trigger a new registration when no id is stored, mirroring subscribeTopics.
        return getRegistrationId(context).filter(filterNull()).flatMap(registration_id -> Observable.<Boolean>create(subscriber -> {
            try {
                GcmPubSub gcmPubSub = GcmPubSub.getInstance(context.getApplicationContext());
                for (String topic : topics) {
                    trace(PushNotificationHelper.class, "unsubscribeTopic(" + topic + ") ...");
                    gcmPubSub.unsubscribe(registration_id, "/topics/" + topic);
                }
                subscriber.onNext(true);
                subscriber.onCompleted();

            } catch (Exception ex) {
                trace(PushNotificationHelper.class, "unsubscribeTopics()...", ex);
                subscriber.onError(ex);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()));
    }


}
