/*
 * Opens the app's SQLite database at version 9 and passes the create and upgrade callbacks on to
 * each table class in turn. Static helpers clear stored user data and test whether a user profile
 * is present.
 */
package com.teldania.nekso.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import rx.Observable;

public final class NeksoDB extends AbstractDB
{
    /**
     * Raising this number sends existing installs through onUpdate, which drops and rebuilds the
     * favourite ride and place history tables.
     */
    private final static int DB_VERSION = 9;

    public NeksoDB(Context context)
    {
        super(context, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        UserProfileSQL.onCreate(db);
        AdvertisementSQL.onCreate(db);
        FavoriteRideSQL.onCreate(db);
        PlaceHistorySQL.onCreate(db);
        AddressSQL.onCreate(db);
    }

    @Override
    public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        UserProfileSQL.onUpdate(db, oldVersion, newVersion);
        AdvertisementSQL.onUpdate(db, oldVersion, newVersion);
        FavoriteRideSQL.onUpdate(db, oldVersion, newVersion);
        PlaceHistorySQL.onUpdate(db, oldVersion, newVersion);
        AddressSQL.onUpdate(db, oldVersion, newVersion);
    }

    public static Observable<Boolean> clear(@NonNull Context context)
    {
        // combineLatest emits once all four deletes have produced a value, and yields true only
        // when each one returned true. The address cache is not cleared here.
        return Observable.combineLatest(getSQLOperator(context, UserProfileSQL.class).delete(),
                getSQLOperator(context, AdvertisementSQL.class).delete(),
                getSQLOperator(context, FavoriteRideSQL.class).delete(),
                getSQLOperator(context, PlaceHistorySQL.class).delete(),
                (user, advertisement, favoriteRides, places) -> user && advertisement && favoriteRides && places);
    }

    public static Observable<Boolean> isEmpty(@NonNull Context context)
    {
        // Emptiness is judged by the user profile table alone.
        return getSQLOperator(context, UserProfileSQL.class).isEmpty();
    }
}
