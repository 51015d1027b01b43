/*
 * On each subscription, a payment id, actor info, view and activity, all captured at creation, go
 * with the subscriber to DialogHelper._lambda$showActorInfoDetails$46. Here the payment id comes
 * first, while ActorInfoDetailsOnSubscribe puts it last, and both the factory and the DialogHelper
 * call follow that order.
 */
package com.teldania.nekso.utils;

import android.view.View;

import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.PaymentMethod;

import rx.Observable;
import rx.Subscriber;

final class ActorInfoPaymentDetailsOnSubscribe implements Observable.OnSubscribe {
    private final PaymentMethod.ID paymentId;
    private final ActorInfo actorInfo;
    private final View view;
    private final DefaultActivity activity;

    private ActorInfoPaymentDetailsOnSubscribe(PaymentMethod.ID paymentId, ActorInfo actorInfo, View view, DefaultActivity activity) {
        this.paymentId = paymentId;
        this.actorInfo = actorInfo;
        this.view = view;
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(PaymentMethod.ID paymentId, ActorInfo actorInfo, View view, DefaultActivity activity) {
        return new ActorInfoPaymentDetailsOnSubscribe(paymentId, actorInfo, view, activity);
    }

    @Override
    public void call(Object o) {
        DialogHelper._lambda$showActorInfoDetails$46(this.paymentId, this.actorInfo, this.view, this.activity, (Subscriber) o);
    }
}
