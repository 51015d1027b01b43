/*
 * Defers a talk message dialog until subscription, then hands the captured activity, sender, time,
 * message and button text, followed by the subscriber, to
 * DialogHelper._lambda$showTalkMessageDialog$54.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class TalkMessageDialogOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    private final String sender;
    /**
     * Held as a long and passed on unchanged, with no conversion or check done here.
     */
    private final long time;
    private final String message;
    private final String buttonText;

    private TalkMessageDialogOnSubscribe(DefaultActivity activity, String sender, long time, String message, String buttonText) {
        this.activity = activity;
        this.sender = sender;
        this.time = time;
        this.message = message;
        this.buttonText = buttonText;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, String sender, long time, String message, String buttonText) {
        return new TalkMessageDialogOnSubscribe(activity, sender, time, message, buttonText);
    }

    @Override
    public void call(Object o) {
        // sender, message and buttonText are all String, so swapping them still compiles. Keep the
        // constructor's order.
        DialogHelper._lambda$showTalkMessageDialog$54(this.activity, this.sender, this.time, this.message, this.buttonText, (Subscriber) o);
    }
}
