/*
 * Does nothing until subscription. Each time the Observable built from it is subscribed, the
 * captured actor info, view and activity go with the new subscriber to
 * DialogHelper._lambda$showActorInfoDetails$49. Unlike the similar classes beside it, it carries
 * no payment id.
 */
package com.teldania.nekso.utils;

import android.view.View;

import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.ActorInfo;

import rx.Observable;
import rx.Subscriber;

final class ActorInfoDetailsSimpleOnSubscribe implements Observable.OnSubscribe {
    private final ActorInfo actorInfo;
    private final View view;
    private final DefaultActivity activity;

    private ActorInfoDetailsSimpleOnSubscribe(ActorInfo actorInfo, View view, DefaultActivity activity) {
        this.actorInfo = actorInfo;
        this.view = view;
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(ActorInfo actorInfo, View view, DefaultActivity activity) {
        return new ActorInfoDetailsSimpleOnSubscribe(actorInfo, view, activity);
    }

    @Override
    public void call(Object o) {
        DialogHelper._lambda$showActorInfoDetails$49(this.actorInfo, this.view, this.activity, (Subscriber) o);
    }
}
