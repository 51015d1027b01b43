/*
 * Stores and clears the signed-in user's session data, with each value kept in shared preferences
 * through SharedPreferencesHelper under a Property key. Most methods are small get, store, has and
 * remove wrappers around one key. The collection getters return a new empty collection when their
 * key is absent, and the collection setters remove the key when given null or an empty set, so a
 * has check is true only for a non-empty stored set. invalidateSession is the sign-out path: it
 * stops services, deletes the ride and the session keys, clears cached identifiers, and returns an
 * Observable for the asynchronous cleanup. invalidateSessionOnPersistFail wraps that path as a
 * Func1 for callers to use with flatMap.
 */
package com.teldania.nekso.managers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.UnauthorizedException;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.Settings;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.notifications.PaymentNotification;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.services.UploadImageService;
import com.teldania.nekso.sql.NeksoDB;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;
import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Func1;

import static com.teldania.nekso.utils.SharedPreferencesHelper.Property.*;

/**
 * Holds no instance state; every member is static and takes the Context used to reach shared
 * preferences.
 */
public final class SessionManager implements Serializable {

    private static final long serialVersionUID = 8774L;

    /**
     * Stops the three services and deletes the stored ride first, then removes the session keys,
     * the image cache, the application token, the analytics user id and the crash-reporting
     * identifier. USER_NAME, ACTION, MESSAGE, NEW_RIDE, TUTORIAL_VIEWED, NEW_FEATURE_VIEWED and
     * SHORTCUT_POSITION are not in the removal list, so they outlive sign-out. The returned
     * Observable uses combineLatest, so it emits only after the database clear, the MQTT
     * disconnect and the push unregister have each emitted. Its value is clear && disconnect and
     * ignores the unregister result. MQTT disconnect errors are turned into true, so only errors
     * from the other two sources reach the subscriber.
     */
    public static Observable<Boolean> invalidateSession(@NonNull Context context) {

        Trace.trace(SessionManager.class, "invalidateSession()...");

        // Stop Service
        RideMatchingService.stopService(context);
        OngoingService.stopService(context);
        UploadImageService.stopService(context);

        // RIDE is not in the key list below, so this call is what removes it. deleteRide also
        // takes down the payment notification tied to that ride.
        SessionManager.deleteRide(context);

        // Delete session Shared Preferences
        SharedPreferencesHelper.remove(
                context,
                TOKEN_SESSION,
                REFRESH_TOKEN,
                CONFIG,
                USER_STATUS,
                REQUEST,
                VERSION_CHECKED,
                PAYMENT_METHODS,
                CHECK_PAYMENT_INFO,
                SETTINGS,
                NAVIGATION_APP,
                USER_ID,
                MESSAGING_TOPICS,
                TRUSTED_USERS,
                TRUSTED_USERS_PENDING,
                AVAILABLE);

        // Delete Image Cache
        Constants.BUSINESS_DELEGATE.getImageBI().clearCache(context);

        //Clear token and Google Analytics User ID
        NeksoApplication.clearToken();
        NeksoApplication.clearGAUserId();

        //Clear Fabric user id
        Crashlytics.setUserIdentifier(null);

        // Clear local database, disconnect MQTT and unregister push device
        return Observable.combineLatest(
                NeksoDB.clear(context),
                MqttManager.disconnect().onErrorReturn(ex -> true),
                PushNotificationHelper.unregisterDevice(context),
                (clear, disconnect, unregister) -> clear && disconnect);
    }

    /**
     * Returns a function for flatMap after a step that reports whether data was saved. When saved
     * is true it passes true on. When it is false it runs invalidateSession, turns any teardown
     * error into true, and then emits an UnauthorizedException with code TOKEN_INVALID. A failed
     * save therefore always ends as that error, whatever the teardown result.
     */
    static Func1<Boolean, Observable<Boolean>> invalidateSessionOnPersistFail(@NonNull Context context) {
        return saved -> {
            if (!saved) {
                Trace.trace(SessionManager.class, "invalidateSessionOnPersistFail()");
            }
            return saved ?
                    Observable.just(true) :
                    SessionManager.invalidateSession(context)
                            .onErrorReturn(throwable -> true)
                            .flatMap(invalid -> {
                                // A new exception is built for each emission, so each subscriber
                                // gets its own error object carrying the TOKEN_INVALID code.
                                UnauthorizedException error = UnauthorizedException.create();
                                error.setCode(NeksoException.TOKEN_INVALID);
                                return Observable.error(error);
                            });
        };
    }

    /**
     * Returns an empty string, never null, when no token is stored.
     */
    public static String getTokenSession(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, TOKEN_SESSION, "");
    }

    public static void storeTokenSession(@NonNull Context context, @NonNull String tokenSession) {
        SharedPreferencesHelper.put(context, TOKEN_SESSION, tokenSession);
    }

    /**
     * A token stored as an empty string counts as no token, because the check reads the empty
     * default and tests its length.
     */
    public static boolean hasTokenSession(@NonNull Context context) {
        return SessionManager.getTokenSession(context).length() > 0;
    }

    public static void removeTokenSession(@NonNull Context context) {
        SharedPreferencesHelper.remove(context, TOKEN_SESSION);
    }

    /**
     * Like the session token, this returns an empty string when absent. invalidateSession removes
     * it along with TOKEN_SESSION.
     */
    public static String getRefreshToken(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, REFRESH_TOKEN, "");
    }

    public static void storeRefreshToken(@NonNull Context context, String refreshToken) {
        SharedPreferencesHelper.put(context, REFRESH_TOKEN, refreshToken);
    }

    public static void removeRefreshToken(@NonNull Context context) {
        SharedPreferencesHelper.remove(context, REFRESH_TOKEN);
    }

    /**
     * USER_NAME is not among the keys invalidateSession removes, so the name stored at the last
     * sign-in can still be read after sign-out.
     */
    public static String getLastUserName(@NonNull Context context) {
        Trace.trace(SessionManager.class, "getLastUserName()...");
        return SharedPreferencesHelper.get(context, USER_NAME, "");
    }

    public static void storeCurrentUserName(@NonNull Context context, @NonNull String name) {
        Trace.trace(SessionManager.class, "storeCurrentUserName(" + name + ")...");
        SharedPreferencesHelper.put(context, USER_NAME, name);
    }

    public static String getAction(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, ACTION, "");
    }

    public static void storeAction(@NonNull Context context, String action) {
        SharedPreferencesHelper.put(context, ACTION, action);
    }

    /**
     * Counts a stored empty string as no action, the same as an absent key.
     */
    public static boolean hasAction(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, ACTION, "").length() != 0;
    }

    public static void removeAction(@NonNull Context context) {
        SharedPreferencesHelper.remove(context, ACTION);
    }

    public static String getMessage(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, MESSAGE, "");
    }

    public static void storeMessage(@NonNull Context context, String message) {
        SharedPreferencesHelper.put(context, MESSAGE, message);
    }

    public static void removeMessage(@NonNull Context context) {
        SharedPreferencesHelper.remove(context, MESSAGE);
    }

    /**
     * Falls back to NONE when nothing is stored. A stored string that is not an exact UserStatus
     * constant name makes valueOf throw IllegalArgumentException.
     */
    public static UserStatus getStatus(@NonNull Context context) {
        return UserStatus.valueOf(SharedPreferencesHelper.get(context, USER_STATUS, UserStatus.NONE.name()));
    }

    public static void setStatus(@NonNull Context context, UserStatus status) {
        SharedPreferencesHelper.put(context, USER_STATUS, status.name());
    }

    /**
     * Uses an empty default rather than NONE, so it can tell a missing status from a stored NONE.
     * After setStatus(NONE) this returns true.
     */
    public static boolean hasStatus(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, USER_STATUS, "").length() != 0;
    }

    public static boolean isVersionChecked(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, VERSION_CHECKED, false);
    }

    /**
     * The flag stays true until uncheckedVersion or invalidateSession removes the key.
     */
    public static void versionChecked(@NonNull Context context) {
        SharedPreferencesHelper.put(context, VERSION_CHECKED, true);
    }

    public static void uncheckedVersion(@NonNull Context context) {
        SharedPreferencesHelper.remove(context, VERSION_CHECKED);
    }

    /**
     * Never null: the empty-string default stands for no user id.
     */
    @NonNull
    public static String getUserId(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, USER_ID, "");
    }

    public static void setUserId(@NonNull Context context, String userId) {
        SharedPreferencesHelper.put(context, USER_ID, userId);
    }

    public static boolean hasUserId(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, USER_ID, "").length() > 0;
    }

    /**
     * Reads false when the key is absent, so removeNewRide and storing false give the same result.
     */
    public static boolean isNewRide(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, NEW_RIDE, false);
    }

    public static void newRide(@NonNull Context context) {
        SharedPreferencesHelper.put(context, NEW_RIDE, true);
    }

    public static void removeNewRide(@NonNull Context context) {
        SharedPreferencesHelper.remove(context, NEW_RIDE);
    }

    public static boolean isTutorialViewed(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, TUTORIAL_VIEWED, false);
    }

    public static void setTutorialViewed(@NonNull Context context) {
        SharedPreferencesHelper.put(context, TUTORIAL_VIEWED, true);
    }

    public static boolean isNewFeatureViewed(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, NEW_FEATURE_VIEWED, false);
    }

    public static void setNewFeatureViewed(@NonNull Context context, boolean viewed) {
        SharedPreferencesHelper.put(context, NEW_FEATURE_VIEWED, viewed);
    }

    /**
     * Unavailability is stored by removing the key rather than writing false, and the false
     * default makes the two read the same.
     */
    public static boolean isAvailable(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, AVAILABLE, false);
    }

    public static void setAvailable(@NonNull Context context) {
        SharedPreferencesHelper.put(context, AVAILABLE, true);
    }

    public static void setUnAvailable(@NonNull Context context) {
        SharedPreferencesHelper.remove(context, AVAILABLE);
    }

    /**
     * The position is stored as the text "x,y" and split on the comma. With nothing stored, the
     * default "0,100" gives Pair(0, 100). After storeShortcutPosition(30, -5), the text "30,-5"
     * gives Pair(30, -5). Stored text without a comma or with non-numeric parts throws when
     * parsed.
     */
    public static Pair<Integer, Integer> getShortcutPosition(@NonNull Context context) {
        String[] position = SharedPreferencesHelper.get(context, SHORTCUT_POSITION, "0,100").split(",");
        return Pair.create(Integer.valueOf(position[0]), Integer.valueOf(position[1]));
    }

    public static void storeShortcutPosition(@NonNull Context context, int x, int y) {
        SharedPreferencesHelper.put(context, SHORTCUT_POSITION, String.valueOf(x) + "," + y);
    }

    public static void removeShortcutPosition(@NonNull Context context) {
        SharedPreferencesHelper.remove(context, SHORTCUT_POSITION);
    }

    /**
     * Returns a fresh default Settings object when none is stored. Changes to it are kept only if
     * passed back to storeSettings.
     */
    public static Settings getSettings(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, SETTINGS, Settings.class, new Settings());
    }

    public static void storeSettings(@NonNull Context context, Settings settings) {
        SharedPreferencesHelper.put(context, SETTINGS, settings);
    }

    /**
     * The RideInfo is read before its key is removed because PaymentNotification.remove needs it
     * afterwards. When no ride is stored, nothing happens.
     */
    public static void deleteRide(Context context) {

        if (SharedPreferencesHelper.has(context, RIDE)) {

            RideInfo info =
                    SharedPreferencesHelper.get(context, RIDE, RideInfo.class);

            SharedPreferencesHelper.remove(context, RIDE);

            PaymentNotification.remove(context, info);
        }
    }

    public static boolean hasPaymentMethods(@NonNull Context context) {
        return SharedPreferencesHelper.has(context, PAYMENT_METHODS);
    }

    /**
     * Compares ids with ==, which tests reference identity, against each stored method. With no
     * stored list it returns false without deserializing anything.
     */
    public static boolean hasPaymentMethod(@NonNull Context context, PaymentMethod.ID idPaymentMethod) {

        if (SharedPreferencesHelper.has(context, PAYMENT_METHODS)) {

            for (PaymentMethod paymentMethod : SessionManager.getPaymentMethods(context)) {
                if (paymentMethod.getId() == idPaymentMethod) {
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    /**
     * The TypeReference keeps the generic element type, so the stored JSON is read back as a List
     * of PaymentMethod. When the key is absent, a new mutable ArrayList is returned.
     */
    public static List<PaymentMethod> getPaymentMethods(@NonNull Context context) {

        return SessionManager.hasPaymentMethods(context) ?
                SharedPreferencesHelper.get(
                        context,
                        PAYMENT_METHODS,
                        new TypeReference<List<PaymentMethod>>() {
                        }) :
                new ArrayList<>();
    }

    public static void storePaymentMethods(@NonNull Context context, List<PaymentMethod> payments) {
        SharedPreferencesHelper.put(context, PAYMENT_METHODS, payments);
    }

    public static boolean hasMessagingTopics(@NonNull Context context) {
        return SharedPreferencesHelper.has(context, MESSAGING_TOPICS);
    }

    /**
     * Checks that the key exists before reading the set, so a missing key gives false without
     * building an empty set.
     */
    public static boolean isMessagingTopic(@NonNull Context context, String topic) {
        return SessionManager.hasMessagingTopics(context) &&
                SessionManager.getMessagingTopics(context).contains(topic);
    }

    /**
     * Returns a new mutable HashSet when the key is absent, so callers may add to it and then
     * store it.
     */
    public static Set<String> getMessagingTopics(@NonNull Context context) {

        return SessionManager.hasMessagingTopics(context) ?
                SharedPreferencesHelper.get(
                        context,
                        MESSAGING_TOPICS,
                        new TypeReference<Set<String>>() {
                        }) :
                new HashSet<>();
    }

    /**
     * Null or empty input removes the key instead of storing an empty set. hasMessagingTopics
     * therefore stays false after the last topic is cleared.
     */
    public static void setMessagingTopics(@NonNull Context context, Set<String> topics) {

        if (topics != null && !topics.isEmpty()) {
            SharedPreferencesHelper.put(context, MESSAGING_TOPICS, topics);
        } else {
            SharedPreferencesHelper.remove(context, MESSAGING_TOPICS);
        }
    }

    /**
     * Reads the set, removes the topic and writes it back only if the set changed. Removing the
     * last topic goes through setMessagingTopics, which then deletes the key.
     */
    public static void removeMessagingTopic(@NonNull Context context, String topic) {

        Set<String> messagingTopics = SessionManager.getMessagingTopics(context);

        if (messagingTopics.remove(topic)) {
            SessionManager.setMessagingTopics(context, messagingTopics);
        }
    }

    public static boolean hasTrustedUsers(@NonNull Context context) {
        return SharedPreferencesHelper.has(context, TRUSTED_USERS);
    }

    /**
     * Same pattern as isMessagingTopic: a missing key gives false before any read.
     */
    public static boolean isTrustedUser(@NonNull Context context, String idUser) {
        return SharedPreferencesHelper.has(context, TRUSTED_USERS) &&
                SessionManager.getTrustedUsers(context).contains(idUser);
    }

    public static Set<String> getTrustedUsers(@NonNull Context context) {
        return SessionManager.hasTrustedUsers(context) ?
                SharedPreferencesHelper.get(
                        context,
                        TRUSTED_USERS,
                        new TypeReference<Set<String>>() {
                        }) :
                new HashSet<>();
    }

    /**
     * As with messaging topics, null or empty input deletes the key, so hasTrustedUsers stays true
     * only for a non-empty stored set.
     */
    public static void setTrustedUsers(@NonNull Context context, Set<String> ids) {

        if (ids == null || ids.isEmpty()) {
            SharedPreferencesHelper.remove(context, TRUSTED_USERS);
        } else {
            SharedPreferencesHelper.put(context, TRUSTED_USERS, ids);
        }
    }

    /**
     * Read-modify-write: an id that is not present causes no write, and removing the last id
     * deletes the key.
     */
    public static void removeTrustedUser(@NonNull Context context, String id) {

        // Trusted Users
        Set<String> trustedUsers = SessionManager.getTrustedUsers(context);

        if (trustedUsers.remove(id)) {
            SessionManager.setTrustedUsers(context, trustedUsers);
        }
    }

    public static boolean hasTrustedUsersPending(@NonNull Context context) {
        return SharedPreferencesHelper.has(context, TRUSTED_USERS_PENDING);
    }

    public static boolean isTrustedUserPending(@NonNull Context context, String id) {
        return SharedPreferencesHelper.has(context, TRUSTED_USERS_PENDING) &&
                SessionManager.getTrustedUsersPending(context).contains(id);
    }

    /**
     * Set.add returns false for an id already pending, so a duplicate causes no write.
     */
    public static void addTrustedUserPending(@NonNull Context context, String id) {

        Set<String> trustedUsersPending = SessionManager.getTrustedUsersPending(context);

        if (trustedUsersPending.add(id)) {
            SessionManager.setTrustedUsersPending(context, trustedUsersPending);
        }
    }

    /**
     * Returns a new empty HashSet when nothing is pending, which lets addTrustedUserPending add to
     * it directly.
     */
    public static Set<String> getTrustedUsersPending(@NonNull Context context) {
        return SessionManager.hasTrustedUsersPending(context) ?
                SharedPreferencesHelper.get(
                        context,
                        TRUSTED_USERS_PENDING,
                        new TypeReference<Set<String>>() {
                        }) :
                new HashSet<>();
    }

    /**
     * Null or empty input deletes the key, so after the last pending id is gone,
     * hasTrustedUsersPending returns false.
     */
    public static void setTrustedUsersPending(@NonNull Context context, Set<String> ids) {

        if (ids == null || ids.isEmpty()) {
            SharedPreferencesHelper.remove(context, TRUSTED_USERS_PENDING);
        } else {
            SharedPreferencesHelper.put(context, TRUSTED_USERS_PENDING, ids);
        }
    }

    /**
     * -1 marks no default. Storing -1 through setNavigationAppDefault therefore reads back as
     * unset.
     */
    public static boolean hasNavigationAppDefault(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, NAVIGATION_APP, -1) != -1;
    }

    public static int getNavigationAppDefault(@NonNull Context context) {
        return SharedPreferencesHelper.get(context, NAVIGATION_APP, -1);
    }

    /**
     * NAVIGATION_APP is among the keys invalidateSession removes, so the default is cleared at
     * sign-out.
     */
    public static void setNavigationAppDefault(@NonNull Context context, int navAppDefault) {
        SharedPreferencesHelper.put(context, NAVIGATION_APP, navAppDefault);
    }
}
