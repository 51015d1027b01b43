/*
 * Pushes each value an Rx stream delivers into a PublishSubject, after casting it to Address.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.Address;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class MainMapActivityLambda10 implements Action1 {
    private final PublishSubject subject;

    private MainMapActivityLambda10(PublishSubject subject) {
        this.subject = subject;
    }

    public static Action1 create(PublishSubject subject) {
        return new MainMapActivityLambda10(subject);
    }

    @Override
    public void call(Object value) {
        // onNext emits to whoever is subscribed to the subject at that moment, and the cast throws
        // ClassCastException for a non-Address value.
        subject.onNext((Address) value);
    }
}
