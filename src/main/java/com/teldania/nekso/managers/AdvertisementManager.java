/*
 * Static helpers over the AdvertisementSQL table for storing advertisements, reading them back and
 * tracking which have been read. Each method obtains the operator from NeksoDB and returns its
 * Observable. getAdvertisementUnread turns a null result into an empty sequence, and
 * getAdvertisement passes its rows through RxHelper.filterNull().
 */
package com.teldania.nekso.managers;

import android.content.Context;

import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.sql.AdvertisementSQL;
import com.teldania.nekso.sql.NeksoDB;
import com.teldania.nekso.utils.RxHelper;

import java.util.List;

import rx.Observable;

public class AdvertisementManager {

    public static Observable<Boolean> isEmpty(Context context) {
        return NeksoDB.getSQLOperator(context, AdvertisementSQL.class).isEmpty();
    }

    public static Observable<Boolean> addAdvertisement(Context context, Advertisement advertisement) {
        return NeksoDB.getSQLOperator(context, AdvertisementSQL.class).create(advertisement);
    }

    public static Observable<Boolean> addAdvertisement(Context context, List<Advertisement> advertisements) {
        return NeksoDB.getSQLOperator(context, AdvertisementSQL.class).create(advertisements);
    }

    /**
     * The insert's Boolean is ignored. For each value create emits, every advertisement in the
     * input list is emitted in list order, so one emission yields the whole list even when it
     * reported false.
     */
    public static Observable<Advertisement> addAndGet(Context context, List<Advertisement> advertisements) {
        return addAdvertisement(context, advertisements).flatMap(aBoolean -> Observable.from(advertisements));
    }

    /**
     * When the operator yields null, the result is an empty Observable, so subscribers see
     * completion without any item.
     */
    public static Observable<Advertisement> getAdvertisementUnread(Context context) {
        return NeksoDB
                .getSQLOperator(context, AdvertisementSQL.class)
                .getUnread()
                .flatMap(advertisement -> advertisement != null ? Observable.just(advertisement) : Observable.empty());
    }

    public static Observable<Advertisement> getAdvertisement(Context context) {
        return NeksoDB.getSQLOperator(context, AdvertisementSQL.class).read().filter(RxHelper.filterNull());
    }

    public static Observable<Boolean> setAdvertisementRead(Context context, Advertisement advertisement) {
        return NeksoDB.getSQLOperator(context, AdvertisementSQL.class).markAsRead(advertisement);
    }

    public static Observable<Boolean> removeAdvertisement(Context context, Advertisement advertisement) {
        return NeksoDB.getSQLOperator(context, AdvertisementSQL.class).delete(advertisement);
    }

}
