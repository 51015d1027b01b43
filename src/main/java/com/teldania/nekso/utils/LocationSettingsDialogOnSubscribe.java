/*
 * Stores one activity. Each subscription hands it and the new subscriber to
 * DialogHelper._lambda$showLocationSettingsDialog$37, and repeated subscriptions repeat that call
 * with the same activity.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class LocationSettingsDialogOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;

    private LocationSettingsDialogOnSubscribe(DefaultActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity) {
        return new LocationSettingsDialogOnSubscribe(activity);
    }

    @Override
    public void call(Object o) {
        DialogHelper._lambda$showLocationSettingsDialog$37(this.activity, (Subscriber) o);
    }
}
