/*
 * Adapts an RxJava Func1 so that each Boolean passed in goes to
 * DialogHelper._lambda$showActorInfoDetails$50, along with the activity and view captured at
 * creation, and that method's result is returned.
 */
package com.teldania.nekso.utils;

import android.view.View;

import com.teldania.nekso.activities.DefaultActivity;

import rx.functions.Func1;

final class ActorInfoDetailsFilterFunc implements Func1 {
    private final DefaultActivity activity;
    private final View view;

    private ActorInfoDetailsFilterFunc(DefaultActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public static Func1 create(DefaultActivity activity, View view) {
        return new ActorInfoDetailsFilterFunc(activity, view);
    }

    @Override
    public Object call(Object o) {
        // A null input passes the Boolean cast, and any other type throws ClassCastException.
        return DialogHelper._lambda$showActorInfoDetails$50(this.activity, this.view, (Boolean) o);
    }
}
