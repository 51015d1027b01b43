/*
 * Exposes an advertisement dialog as an Observable. Each subscription passes the captured activity
 * and advertisement, plus the subscriber, to DialogHelper._lambda$showAdvertisementDialog$60. The
 * same instance can be subscribed more than once, and each subscription repeats that call.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Advertisement;

import rx.Observable;
import rx.Subscriber;

final class AdvertisementDialogOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    private final Advertisement advertisement;

    private AdvertisementDialogOnSubscribe(DefaultActivity activity, Advertisement advertisement) {
        this.activity = activity;
        this.advertisement = advertisement;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, Advertisement advertisement) {
        return new AdvertisementDialogOnSubscribe(activity, advertisement);
    }

    @Override
    public void call(Object o) {
        DialogHelper._lambda$showAdvertisementDialog$60(this.activity, this.advertisement, (Subscriber) o);
    }
}
