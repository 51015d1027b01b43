/*
 * Static helpers over the FavoriteRideSQL table that add, list, update and remove saved rides.
 * Single rows are matched by the ride's id through an ID = ? selection. Listing reports an empty
 * table as an error rather than as an empty list.
 */
package com.teldania.nekso.managers;

import android.content.Context;

import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.models.FavoriteRide;
import com.teldania.nekso.sql.FavoriteRideSQL;
import com.teldania.nekso.sql.NeksoDB;

import java.util.List;

import rx.Observable;

public final class FavoriteRideManager {

    public static Observable<Boolean> add(Context context, FavoriteRide favoriteRide) {
        return NeksoDB.getSQLOperator(context, FavoriteRideSQL.class).create(favoriteRide);
    }

    public static Observable<Boolean> add(Context context, List<FavoriteRide> favoriteRides) {
        return NeksoDB.getSQLOperator(context, FavoriteRideSQL.class).create(favoriteRides);
    }

    public static Observable<List<FavoriteRide>> get(Context context) {
        FavoriteRideSQL favoriteRideSQL = NeksoDB.getSQLOperator(context, FavoriteRideSQL.class);

        // isEmpty is checked first: an empty table fails with EmptyResponseException, and
        // otherwise the rows from read() are collected into one List. A subscriber therefore gets
        // either one list or that error.
        return favoriteRideSQL.isEmpty()
                .flatMap(isEmpty -> isEmpty ? Observable.error(EmptyResponseException.create()) : favoriteRideSQL.read().toList());
    }

    public static Observable<Boolean> update(Context context, FavoriteRide favoriteRide) {
        // The id is bound through the ? placeholder instead of being concatenated into the
        // selection string.
        return NeksoDB.getSQLOperator(context, FavoriteRideSQL.class)
                .update(favoriteRide, FavoriteRideSQL.COLUMNS.ID + " = ?", new String[]{favoriteRide.getId()});
    }

    public static Observable<Boolean> remove(Context context, FavoriteRide favoriteRide) {
        return NeksoDB.getSQLOperator(context, FavoriteRideSQL.class)
                .delete(FavoriteRideSQL.COLUMNS.ID + " = ?", new String[]{favoriteRide.getId()});
    }

    /**
     * Unlike the overload above, no selection or id is passed to delete.
     */
    public static Observable<Boolean> remove(Context context) {
        return NeksoDB.getSQLOperator(context, FavoriteRideSQL.class)
                .delete();
    }

}
