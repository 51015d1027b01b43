/*
 * Static helpers over the PlaceHistorySQL table that record places and list them. Adding a single
 * place tries the insert first and falls back to an update by id when the insert reports false.
 * Listing fails with EmptyResponseException on an empty table, and otherwise returns the places
 * ordered by LAST_UPDATED descending.
 */
package com.teldania.nekso.managers;

import android.content.Context;

import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.models.PlaceAddress;
import com.teldania.nekso.sql.NeksoDB;
import com.teldania.nekso.sql.PlaceHistorySQL;

import java.util.List;

import rx.Observable;

public final class PlaceHistoryManager {

    public static Observable<Boolean> add(Context context, PlaceAddress placeAddress) {
        PlaceHistorySQL placeHistorySQL = NeksoDB.getSQLOperator(context, PlaceHistorySQL.class);
        // When the place could not be inserted, update the existing entry instead
        return placeHistorySQL.create(placeAddress)
                .flatMap(added -> !added ? update(context, placeAddress) : Observable.just(true));
    }

    /**
     * The bulk overload has no update fallback, so entries whose insert reports false are not
     * refreshed here.
     */
    public static Observable<Boolean> add(Context context, List<PlaceAddress> placeAddressList) {
        return NeksoDB.getSQLOperator(context, PlaceHistorySQL.class).create(placeAddressList);
    }

    public static Observable<List<PlaceAddress>> get(Context context) {
        PlaceHistorySQL placeHistorySQL = NeksoDB.getSQLOperator(context, PlaceHistorySQL.class);

        return placeHistorySQL.isEmpty()
                .flatMap(isEmpty -> isEmpty ? Observable.error(EmptyResponseException.create()) : placeHistorySQL.readOrderBy(PlaceHistorySQL.COLUMNS.LAST_UPDATED + " desc").toList());
    }

    public static Observable<Boolean> update(Context context, PlaceAddress placeAddress) {
        return NeksoDB.getSQLOperator(context, PlaceHistorySQL.class)
                .update(placeAddress, PlaceHistorySQL.COLUMNS.ID + " = ?", new String[]{placeAddress.getId()});
    }

    public static Observable<Boolean> remove(Context context, PlaceAddress placeAddress) {
        return NeksoDB.getSQLOperator(context, PlaceHistorySQL.class)
                .delete(PlaceHistorySQL.COLUMNS.ID + " = ?", new String[]{placeAddress.getId()});
    }

}
