/*
 * Factories for RxJava 1 callbacks passed to subscribe, onErrorResumeNext, onErrorReturn, filter,
 * map and flatMap. The error helpers come in three kinds: some report to an OnObserverFailure,
 * some drop the error, and some replace the failed stream with never, empty or a null item. Each
 * call builds a new function object, and the only state it keeps is the arguments it captures.
 */
package com.teldania.rx;

import android.content.Intent;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Small reusable Rx pieces. Every member is static; subclasses add the app specific ones.
 */
public class RxHelper {

    /**
     * Protected so subclasses can extend the class; nothing here needs an instance.
     */
    protected RxHelper() {
    }

    /**
     * Accepts any Subscription (CompositeSubscription and Subscriber included); null is ignored.
     */
    public static void unsubscribeIfNotNull(final Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * An unsubscribed CompositeSubscription unsubscribes anything added to it later, so a new one
     * replaces it.
     */
    public static CompositeSubscription getNewCompositeSubIfUnsubscribed(final CompositeSubscription subscription) {
        return (subscription == null || subscription.isUnsubscribed()) ? new CompositeSubscription() : subscription;
    }

    /**
     * For the error argument of subscribe. Each error goes to failure, which is called without a
     * null check and so must not be null.
     */
    public static Action1<Throwable> onFail(final OnObserverFailure failure) {
        return new Action1<Throwable>() {
            @Override
            public void call(final Throwable throwable) {
                failure.onFail(throwable);
            }
        };
    }

    /**
     * Ignores the items and the completion; only the error is reported.
     */
    public static <T> Observer<T> onFailEmpty(final OnObserverFailure failure) {
        return new Observer<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {
                failure.onFail(e);
            }

            @Override
            public void onNext(final T t) {
            }
        };
    }

    /**
     * Reports the error and goes on with a stream that never emits, so an outer stream (e.g. a
     * polling interval) survives one failed request. S is the item type of that outer stream.
     */
    public static <T, S> Func1<Throwable, Observable<T>> onFailNever(final OnObserverFailure failure) {
        return new Func1<Throwable, Observable<T>>() {
            @Override
            public Observable<T> call(final Throwable throwable) {
                failure.onFail(throwable);

                // never() neither emits nor completes. Anything that waits for this stream to
                // complete keeps waiting, unlike with errorEmpty.
                return Observable.never();
            }
        };
    }

    /**
     * Like onFailNever, but the error is dropped without being reported.
     */
    public static <T> Func1<Throwable, Observable<T>> errorNever() {
        return new Func1<Throwable, Observable<T>>() {
            @Override
            public Observable<T> call(final Throwable throwable) {
                return Observable.never();
            }
        };
    }

    /**
     * Turns an error into a plain completion with no items. With onErrorResumeNext, a failed
     * request ends the stream quietly.
     */
    public static <T> Func1<Throwable, Observable<T>> errorEmpty() {
        return new Func1<Throwable, Observable<T>>() {
            @Override
            public Observable<T> call(final Throwable throwable) {
                return Observable.empty();
            }
        };
    }

    /**
     * For onErrorReturn: the error becomes one null item, which filterNull can drop later in the
     * chain.
     */
    public static <T> Func1<Throwable, T> errorNull() {
        return new Func1<Throwable, T>() {
            @Override
            public T call(final Throwable throwable) {
                return null;
            }
        };
    }

    /**
     * Passed to subscribe as its error action, it swallows the error, so RxJava does not raise
     * OnErrorNotImplementedException.
     */
    public static Action1<Throwable> emptyError() {
        return new Action1<Throwable>() {
            @Override
            public void call(final Throwable throwable) {
            }
        };
    }

    public static <T> Func1<T, Boolean> filterNull() {
        return new Func1<T, Boolean>() {
            @Override
            public Boolean call(final T t) {
                return t != null;
            }
        };
    }

    public static Func1<Boolean, Boolean> filterTrue() {
        return new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(final Boolean value) {
                // Uses equals instead of unboxing, so a null Boolean is filtered out and does not
                // throw.
                return Boolean.TRUE.equals(value);
            }
        };
    }

    /**
     * For flatMap: emits the items of the list one by one.
     */
    public static <T> Func1<List<T>, Observable<T>> from() {
        return new Func1<List<T>, Observable<T>>() {
            @Override
            public Observable<T> call(final List<T> list) {
                return Observable.from(list);
            }
        };
    }

    public static <T> Func1<T, Boolean> applyToBoolean(final boolean value) {
        return applyTo(value);
    }

    public static <T> Func1<T, Subscription> applyToSubscription(final Subscription subscription) {
        return applyTo(subscription);
    }

    /**
     * The value is captured once, and every call returns that same object whatever the input. For
     * example, applyToBoolean(true) maps each click to true.
     */
    public static <T, R> Func1<T, R> applyTo(final R value) {
        return new Func1<T, R>() {
            @Override
            public R call(final T t) {
                return value;
            }
        };
    }

    public static Func1<Intent, String> applyIntentToAction() {
        return new Func1<Intent, String>() {
            @Override
            public String call(final Intent intent) {
                // Gives null when the intent has no action.
                return intent.getAction();
            }
        };
    }

    public static Func1<Intent, String> applyIntentToString(final String extraName) {
        return new Func1<Intent, String>() {
            @Override
            public String call(final Intent intent) {
                // Gives null when the extra is missing or is not a String.
                return intent.getStringExtra(extraName);
            }
        };
    }
}
