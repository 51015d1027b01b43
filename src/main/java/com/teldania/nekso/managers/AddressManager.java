/*
 * Static helpers over the AddressSQL table, each returning an Observable: add stores an address,
 * get looks one up by coordinates, and removeExpired deletes entries using the 7-day age below.
 */
package com.teldania.nekso.managers;

import android.content.Context;

import com.teldania.nekso.models.Address;
import com.teldania.nekso.sql.AddressSQL;
import com.teldania.nekso.sql.NeksoDB;
import com.teldania.nekso.utils.RxHelper;

import rx.Observable;

public final class AddressManager {

    private static final int DAYS_IN_CACHE = 7;

    public static Observable<Address> add(Context context, Address address) {
        return NeksoDB.getSQLOperator(context, AddressSQL.class)
                .create(address)
                .map(result -> address);
    }

    public static Observable<Address> get(Context context, double latitude, double longitude) {
        return NeksoDB.getSQLOperator(context, AddressSQL.class)
                .get(latitude, longitude)
                .onErrorReturn(throwable -> null);
    }

    /**
     * Errors from the delete are handed to RxHelper.errorEmpty() for a replacement sequence
     * instead of being passed straight to the subscriber.
     */
    public static Observable<Boolean> removeExpired(Context context) {
        return NeksoDB.getSQLOperator(context, AddressSQL.class)
                .delete(DAYS_IN_CACHE)
                .onErrorResumeNext(RxHelper.errorEmpty());
    }

}
