/*
 * Keeps one activity. On every subscription it passes that activity and the subscriber to
 * DialogHelper._lambda$showMockLocationSettingsDialog$43, which decides what the subscriber
 * receives.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class MockLocationSettingsDialogOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;

    private MockLocationSettingsDialogOnSubscribe(DefaultActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity) {
        return new MockLocationSettingsDialogOnSubscribe(activity);
    }

    @Override
    public void call(Object o) {
        DialogHelper._lambda$showMockLocationSettingsDialog$43(this.activity, (Subscriber) o);
    }
}
