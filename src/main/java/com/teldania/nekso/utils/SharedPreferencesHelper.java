package com.teldania.nekso.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.teldania.nekso.Constants;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Classe di utilità per la gestione dei SharedPreferences.
 */
public final class SharedPreferencesHelper implements Constants {

    private static final long serialVersionUID = 8774L;

    /**
     * Proprietà registrabili nei SharedPreferences
     */
    public enum Property {
        /**
         * Each string is the key actually stored. Renaming one orphans values that are already
         * saved. Two constants with the same string would share one slot.
         */
        APP_VERSION("app_version"),
        GCM_REGISTRATION_ID("gcm_registration_id"),
        LANGUAGE("language"),
        TOKEN_SESSION("token_session"),
        REFRESH_TOKEN("refresh_token"),
        USER_NAME("user_name"),
        CONFIG("config"),
        RIDE("ride"),
        ACTION("action"),
        MESSAGE("message"),
        USER_STATUS("user_status"),
        REQUEST("request"),
        /**
         * Keys are stored exactly as written, so this casing must stay as it is.
         */
        USER_ID("userId"),
        VERSION_CHECKED("version_checked"),
        NEW_RIDE("new_ride"),
        TUTORIAL_VIEWED("tutorial_viewed"),
        NEW_FEATURE_VIEWED("new_feature_viewed"),
        AVAILABLE("available"),
        CHECK_PAYMENT_INFO("check_payment_info"),
        PAYMENT_METHODS("payment_methods"),
        SETTINGS("settings"),
        NAVIGATION_APP("navigation_app"),
        MESSAGING_TOPICS("messaging_topics"),
        TRUSTED_USERS("trusted_users"),
        TRUSTED_USERS_PENDING("trusted_users_pending"),
        SHORTCUT_POSITION("shortcut_position")
        ;

        private static final long serialVersionUID = 8774L;
        private String value;

        Property(String value) {
            this.value = value;
        }

        public String value() { return value; }

    }

    private static SharedPreferences getPreferences(Context context) {
        // Every property lives in this one private file. Changing its name loses all stored
        // values.
        return context.getSharedPreferences("com.teldania.nekso.passenger", Context.MODE_PRIVATE);
    }

    /**
     * Recupera una stringa dai SharedPreferences.
     */
    public static String get(@NonNull Context context, @NonNull Property property, @NonNull String defaultValue) {
        // Returns defaultValue when the key is absent. A key must be read with the same type it
        // was written with, or SharedPreferences throws ClassCastException.
        return getPreferences(context).getString(property.value(), defaultValue);
    }

    /**
     * Memorizza una stringa nei SharedPreferences.
     */
    public static void put(@NonNull Context context, @NonNull Property property, @NonNull String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(property.value(), value);
        // apply() writes to disk asynchronously, but the in-memory value changes at once, so a
        // following get sees it.
        editor.apply();
    }

    /**
     * Recupera un intero dai SharedPreferences.
     */
    public static int get(@NonNull Context context, @NonNull Property property, int defaultValue) {
        return getPreferences(context).getInt(property.value(), defaultValue);
    }

    /**
     * Memorizza un intero nei SharedPreferences.
     */
    public static void put(@NonNull Context context, @NonNull Property property, int value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(property.value(), value);
        editor.apply();
    }

    /**
     * Recupera un boolean dai SharedPreferences.
     */
    public static boolean get(@NonNull Context context, @NonNull Property property, boolean defaultValue) {
        return getPreferences(context).getBoolean(property.value(), defaultValue);
    }

    /**
     * Memorizza un boolean nei SharedPreferences.
     */
    public static void put(@NonNull Context context, @NonNull Property property, boolean value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(property.value(), value);
        editor.apply();
    }

    /**
     * Recupera un oggetto Java dal suo valore serializzato in JSON nei SharedPreferences.
     */
    public static <T> T get(@NonNull Context context, @NonNull Property property, @NonNull Class<T> tClass) {
        // A missing key passes an empty string to JSONParser. Use the overload with a default when
        // the key may be absent.
        return JSONParser.readValue(get(context, property, ""), tClass);
    }

    /**
     * Recupera un oggetto Java dal suo valore serializzato in JSON nei SharedPreferences.
     */
    public static <T> T get(@NonNull Context context, Property property, Class<T> tClass, T defaultValue) {
        // has() reads the key as a string, so this suits only JSON or string properties. An int or
        // boolean key would throw here.
        return has(context, property) ? get(context, property, tClass) : defaultValue;
    }

    /**
     * Recupera un oggetto Java dal suo valore serializzato in JSON nei SharedPreferences.
     */
    public static <T> T get(@NonNull Context context, @NonNull Property property, @NonNull TypeReference<T> typeReference) {
        return JSONParser.readValue(get(context, property, ""), typeReference);
    }

    /**
     * Memorizza un oggetto Java nei SharedPreferences serializzato in forma di JSON.
     */
    public static void put(@NonNull Context context, @NonNull Property property, Object object) {
        // A null object is ignored and any earlier value stays in place. Use remove() to clear it.
        if (object != null)
            put(context, property, JSONParser.writeValueAString(object));
    }

    /**
     * Verifica se il valore è stato memorizzato nei SharedPreferences.
     */
    public static boolean has(@NonNull Context context, @NonNull Property property) {
        // A stored empty string counts as absent.
        return get(context, property, "").length() > 0;
    }

    /**
     * Rimuove un valore dai SharedPreferences.
     */
    public static void remove(@NonNull Context context, @NonNull Property... properties) {
        // All removals go through one editor and are applied together. Exceptions are passed to
        // Trace and swallowed.
        SharedPreferences.Editor editor = getPreferences(context).edit();
        try {
            for (Property property : properties) {
                editor.remove(property.value());
            }
            editor.apply();
        } catch (Exception ex) {
            Trace.trace(SharedPreferencesHelper.class, "remove()...", ex);
        }
    }

}
