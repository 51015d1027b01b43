/*
 * Wraps one activity so that each subscription calls
 * DialogHelper._lambda$showMqttConectionSettings$56 with it and the subscriber, and the same
 * captured activity is reused on every subscription.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class MqttConnectionSettingsOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;

    private MqttConnectionSettingsOnSubscribe(DefaultActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity) {
        return new MqttConnectionSettingsOnSubscribe(activity);
    }

    @Override
    public void call(Object o) {
        DialogHelper._lambda$showMqttConectionSettings$56(this.activity, (Subscriber) o);
    }
}
