/*
 * Holds the actor info, view, activity and payment id for an Observable, and on each subscription
 * passes them with the new subscriber to DialogHelper._lambda$showActorInfoDetails$48. Nothing
 * runs until something subscribes, and each later subscription repeats the call with the same
 * captured values.
 */
package com.teldania.nekso.utils;

import android.view.View;

import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.PaymentMethod;

import rx.Observable;
import rx.Subscriber;

final class ActorInfoDetailsOnSubscribe implements Observable.OnSubscribe {
    private final ActorInfo actorInfo;
    private final View view;
    private final DefaultActivity activity;
    private final PaymentMethod.ID paymentId;

    private ActorInfoDetailsOnSubscribe(ActorInfo actorInfo, View view, DefaultActivity activity, PaymentMethod.ID paymentId) {
        this.actorInfo = actorInfo;
        this.view = view;
        this.activity = activity;
        this.paymentId = paymentId;
    }

    public static Observable.OnSubscribe create(ActorInfo actorInfo, View view, DefaultActivity activity, PaymentMethod.ID paymentId) {
        return new ActorInfoDetailsOnSubscribe(actorInfo, view, activity, paymentId);
    }

    @Override
    public void call(Object o) {
        // The raw Object is cast to Subscriber, and the captured values go in constructor order
        // with the subscriber appended last.
        DialogHelper._lambda$showActorInfoDetails$48(this.actorInfo, this.view, this.activity, this.paymentId, (Subscriber) o);
    }
}
