/*
 * Stores and reads the single user profile through the UserProfileSQL operator and derives other
 * forms from it. Reads drop null results, so a missing profile gives a stream with no value rather
 * than a null. The two Func1 factories are built for flatMap chains: they copy status and settings
 * into the session and shared preferences, then persist the profile, then pass the result through
 * SessionManager's persist-failure handling.
 */
package com.teldania.nekso.managers;

import android.content.Context;

import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.sql.NeksoDB;
import com.teldania.nekso.sql.UserProfileSQL;
import com.teldania.nekso.utils.SharedPreferencesHelper;

import rx.Observable;
import rx.functions.Func1;

public final class UserProfileManager {

    /**
     * Emits nothing when the read yields null, so subscribers must not expect a value before a
     * profile has been saved.
     */
    public static Observable<UserProfile> getUserProfile(Context context) {
        return NeksoDB.getSQLOperator(context, UserProfileSQL.class)
                .read()
                .filter(filter());
    }

    public static Observable<Boolean> setUserProfile(Context context, final UserProfile userProfile) {
        final UserProfileSQL userProfileSQL = NeksoDB.getSQLOperator(context, UserProfileSQL.class);

        // Create the stored profile if none exists yet, otherwise update it
        return userProfileSQL.read()
                .map(new Func1<UserProfile, Boolean>() {
                    @Override
                    public Boolean call(UserProfile up) {
                        // A null read result is what selects create; any stored profile, whatever
                        // its contents, leads to update.
                        return up == null;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean missing) {
                        return missing ? userProfileSQL.create(userProfile) : userProfileSQL.update(userProfile);
                    }
                });

    }

    /**
     * Built with PassengerInfo.Builder from the stored profile; like getUserProfile, it emits
     * nothing when no profile exists.
     */
    public static Observable<PassengerInfo> getPassengerInfo(Context context) {
        return NeksoDB.getSQLOperator(context, UserProfileSQL.class)
                .read()
                .filter(filter())
                .map(new Func1<UserProfile, PassengerInfo>() {
                    @Override
                    public PassengerInfo call(UserProfile userProfile) {
                        return new PassengerInfo.Builder(userProfile).build();
                    }
                });
    }

    /**
     * Shared by both read methods; each call returns a new instance.
     */
    private static Func1<UserProfile, Boolean> filter() {
        return new Func1<UserProfile, Boolean>() {
            @Override
            public Boolean call(UserProfile userProfile) {
                return userProfile != null;
            }
        };
    }

    /**
     * Status and settings are written before the database call, so they are already updated even
     * when persisting fails and invalidateSessionOnPersistFail runs.
     */
    public static Func1<UserProfile, Observable<Boolean>> setUserProfile(final Context context) {
        return new Func1<UserProfile, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(UserProfile userProfile) {
                SessionManager.setStatus(context, userProfile.getStatus());
                SharedPreferencesHelper.put(context, SharedPreferencesHelper.Property.SETTINGS, userProfile.getSettings());

                return UserProfileManager.setUserProfile(context, userProfile)
                        .flatMap(SessionManager.invalidateSessionOnPersistFail(context));
            }
        };
    }

    /**
     * Runs the same steps as setUserProfile(Context), then maps each emitted value back to the
     * incoming profile, so downstream operators keep working with the profile rather than a
     * Boolean.
     */
    public static Func1<UserProfile, Observable<UserProfile>> setAndGetUserProfile(final Context context) {
        return new Func1<UserProfile, Observable<UserProfile>>() {
            @Override
            public Observable<UserProfile> call(final UserProfile userProfile) {
                SessionManager.setStatus(context, userProfile.getStatus());
                SharedPreferencesHelper.put(context, SharedPreferencesHelper.Property.SETTINGS, userProfile.getSettings());

                return UserProfileManager.setUserProfile(context, userProfile)
                        .flatMap(SessionManager.invalidateSessionOnPersistFail(context))
                        .map(new Func1<Boolean, UserProfile>() {
                            @Override
                            public UserProfile call(Boolean persisted) {
                                return userProfile;
                            }
                        });
            }
        };
    }
}
