package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

/**
 * Unlike ConfirmDialogOnSubscribe, the message here is a resource id, so all three values after
 * the activity are int.
 */
final class ConfirmCustomDialogOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    private final int titleRes;
    private final int messageRes;
    private final int buttonRes;

    private ConfirmCustomDialogOnSubscribe(DefaultActivity activity, int titleRes, int messageRes, int buttonRes) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.buttonRes = buttonRes;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, int titleRes, int messageRes, int buttonRes) {
        return new ConfirmCustomDialogOnSubscribe(activity, titleRes, messageRes, buttonRes);
    }

    @Override
    public void call(Object o) {
        // A swap among titleRes, messageRes and buttonRes compiles without error, so keep this
        // order.
        DialogHelper._lambda$showConfirmCustomDialog$7(this.activity, this.titleRes, this.messageRes, this.buttonRes, (Subscriber) o);
    }
}
