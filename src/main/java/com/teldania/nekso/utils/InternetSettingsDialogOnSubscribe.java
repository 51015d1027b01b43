/*
 * Holds an activity, and whenever the Observable made from it is subscribed, calls
 * DialogHelper._lambda$showInternetSettingsDialog$31 with that activity and the subscriber, which
 * then gets whatever that method emits.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class InternetSettingsDialogOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;

    private InternetSettingsDialogOnSubscribe(DefaultActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity) {
        return new InternetSettingsDialogOnSubscribe(activity);
    }

    @Override
    public void call(Object o) {
        DialogHelper._lambda$showInternetSettingsDialog$31(this.activity, (Subscriber) o);
    }
}
