/*
 * Defers an OK dialog until subscription, when the captured activity, title, message and button
 * resource go with the subscriber to DialogHelper._lambda$showOkDialog$1.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class OkDialogOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    private final String title;
    private final String message;
    /**
     * Resource id for the single button, held as an int, unlike the title and message, which are
     * Strings.
     */
    private final int buttonRes;

    private OkDialogOnSubscribe(DefaultActivity activity, String title, String message, int buttonRes) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.buttonRes = buttonRes;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, String title, String message, int buttonRes) {
        return new OkDialogOnSubscribe(activity, title, message, buttonRes);
    }

    @Override
    public void call(Object o) {
        DialogHelper._lambda$showOkDialog$1(this.activity, this.title, this.message, this.buttonRes, (Subscriber) o);
    }
}
