/*
 * Static RxJava helpers that adapt Android objects into reactive pipelines. They map intents,
 * locations and timestamped messages to app values, toggle progress widgets, and tie permission
 * checks to a phone call or a location lookup. The class holds no state of its own. Each factory
 * returns a fresh Func or Action, or an active Subscription that holds the given activity and
 * views until the caller unsubscribes it. Errors from the permission flows go to onFail(activity).
 */
package com.teldania.nekso.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.telephony.SmsMessage;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Message;
import com.teldania.nekso.views.IAddItems;
import com.teldania.nekso.views.ILastLocation;
import com.teldania.nekso.views.IProgressMenuItem;
import com.teldania.rx.android.content.ContentObservable;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.schedulers.Timestamped;
import rx.subscriptions.Subscriptions;

/**
 * Inherited helpers such as onFail and unsubscribeIfNotNull are called below without
 * qualification.
 */
public final class RxHelper
        extends com.teldania.rx.RxHelper {
    /**
     * Meant as a map step that colours the view and passes the validity on for a later filter. For
     * example, Pair(false, view) sets failColor and emits false.
     */
    public static Func1<Pair<Boolean, TextView>, Boolean> applyTextValidationColor(final int successColor, final int failColor) {
        return new Func1<Pair<Boolean, TextView>, Boolean>() {
            @Override
            public Boolean call(final Pair<Boolean, TextView> valid) {
                valid.second.setTextColor(valid.first ? successColor : failColor);

                return valid.first;
            }
        };
    }

    @Nullable
    public static <T extends Serializable> Func1<Intent, T> applyIntentTo(final String extraName) {
        return new Func1<Intent, T>() {
            @Override
            public T call(final Intent intent) {
                try {
                    return (T) intent.getSerializableExtra(extraName);
                } catch (final Exception ignored) {
                    Trace.trace(RxHelper.class, "applyIntentTo()...", ignored);

                    return null;
                }
            }
        };
    }

    @Nullable
    public static Func1<Intent, SmsMessage> applyIntentToSmsMessage() {
        return new Func1<Intent, SmsMessage>() {
            @Override
            public SmsMessage call(final Intent intent) {
                final Bundle bundle = intent.getExtras();

                return null != bundle ? SmsMessage.createFromPdu(
                        (byte[]) ((Object[]) bundle.get("pdus"))[0]) : null;
            }
        };
    }

    @Nullable
    public static Func1<Location, Geolocation> applyLocationToGeolocation() {
        return new Func1<Location, Geolocation>() {
            @Override
            public Geolocation call(final Location location) {
                return new Geolocation(location.getLatitude(), location.getLongitude(),
                        Geolocation.Source.GPS);
            }
        };
    }

    /**
     * Emits one action string: either the action of a STOP_SERVICE or PAUSE_SERVICE broadcast, or
     * the first value of ongoing, whichever comes first. combineLatest emits nothing until the
     * wait dialog observable has produced its Subscription. take(1) ends the merged stream after
     * that first value. The broadcast receiver is subscribed and unsubscribed on the io scheduler.
     */
    public static Observable<String> waitOngoing(final DefaultActivity activity, final Observable<String> ongoing) {
        return Observable.combineLatest(DialogHelper.showWaitDialog(activity, R.string.dlg_msg_wait),
                Observable.merge(
                        ContentObservable.fromBroadcast(activity, Functions.getIntentFilter(
                                "com.teldania.nekso.passenger.intent.action.STOP_SERVICE",
                                "com.teldania.nekso.passenger.intent.action.PAUSE_SERVICE"))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .map(applyIntentToAction()),
                        ongoing)
                        .take(1),
                new Func2<Subscription, String, String>() {
                    @Override
                    public String call(final Subscription subscription, final String action) {
                        // The dialog's subscription is released before the action is passed
                        // downstream, so the dialog's lifetime ends when the first action arrives.
                        unsubscribeIfNotNull(subscription);

                        return action;
                    }
                }
        );
    }

    /**
     * Meant to follow the timestamp() operator: it copies the wrapper's millis into the message
     * through putTimestamp. The cast assumes putTimestamp returns the same message type.
     */
    public static <T extends Message> Func1<Timestamped<T>, T> setTimestamp() {
        return new Func1<Timestamped<T>, T>() {
            @Override
            public T call(final Timestamped<T> tm) {
                return (T) tm.getValue().putTimestamp(tm.getTimestampMillis());
            }
        };
    }

    /**
     * The emitted value is ignored, so any emission finishes the activity.
     */
    public static <T> Action1<T> finishActivity(final DefaultActivity activity) {
        return new Action1<T>() {
            @Override
            public void call(final T t) {
                activity.finish();
            }
        };
    }

    /**
     * A null layout makes this a no-op. post queues setRefreshing on the view's UI thread, so the
     * action may fire from any thread.
     */
    public static Action0 showSwipeRefresh(final SwipeRefreshLayout swpLayout, final boolean visible) {
        return new Action0() {
            @Override
            public void call() {
                if (null != swpLayout) {
                    swpLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swpLayout.setRefreshing(visible);
                        }
                    });
                }
            }
        };
    }

    /**
     * A null wrapper makes this a no-op.
     */
    public static Action0 showProgressMenuItem(final IProgressMenuItem wrapper, final boolean visible) {
        return new Action0() {
            @Override
            public void call() {
                if (null != wrapper) {
                    wrapper.showProgressMenuItem(visible);
                }
            }
        };
    }

    /**
     * The declared type is a wildcard, but the returned action is a plain Action1 of
     * CameraPosition that forwards each position to the listener.
     */
    public static Action1<? super CameraPosition> onCameraChange(final GoogleMap.OnCameraChangeListener listener) {
        return new Action1<CameraPosition>() {
            @Override
            public void call(CameraPosition position) {
                listener.onCameraChange(position);
            }
        };
    }

    /**
     * Keeps txtCounter showing how many characters are left, and rejects input past thresholds.
     * The returned Subscription must be unsubscribed to stop listening to txtInput.
     */
    public static Subscription textCounter(final DefaultActivity activity, final EditText txtInput, final TextView txtCounter, final int thresholds, final Action1<Throwable> onError) {
        return RxTextView.textChangeEvents(txtInput)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<TextViewTextChangeEvent, CharSequence>() {
                    @Override
                    public CharSequence call(TextViewTextChangeEvent event) {
                        return event.text();
                    }
                })
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return charSequence.toString();
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(final String s) {
                        // Example with thresholds = 10. An 11th character gives length 11 > 10, so
                        // DEL is sent, the device vibrates, and never() emits nothing. The
                        // deletion raises a new change event of length 10, which then shows 0.
                        final Observable<String> observable;

                        if (s.length() > thresholds) {
                            // Over the limit: remove the last typed character and swallow this change
                            final InputConnection inputConnection = new BaseInputConnection(txtInput, true);

                            inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                            activity.vibrate();

                            // never() rather than empty(), so the rejected change neither updates
                            // the counter nor completes the flatMap.
                            observable = Observable.never();
                        } else {
                            observable = Observable.just(s);
                        }

                        return observable;
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Remaining count. For example, thresholds 10 and text "abc" show 7.
                        txtCounter.setText(String.valueOf(thresholds - s.length()));
                    }
                }, onError);
    }

    /**
     * Ties unbinding to unsubscription, for example when the Subscription is added to a composite
     * that the activity clears. Any throwable from unbindService, such as one raised when the
     * service is not bound, is swallowed, so a repeated unsubscribe is harmless.
     */
    public static Subscription onUnsubscribeService(final Context context, final ServiceConnection serviceConnection) {
        return Subscriptions.create(new Action0() {
            @Override
            public void call() {
                try {
                    context.unbindService(serviceConnection);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    /**
     * The call is placed on the main thread only after checkPermission emits. Denial or any error
     * goes to onFail(activity).
     */
    public static Subscription permissionAndCall(final DefaultActivity activity, final String phoneNumber) {
        return activity.checkPermission(R.string.permission_call, true, Manifest.permission.CALL_PHONE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Void>() {
                            @Override
                            public void call(Void v) {
                                Functions.launch.phoneCall(activity, phoneNumber);
                            }
                        },
                        RxHelper.onFail(activity));
    }

    public static <T extends DefaultActivity> Subscription permissionAndLocation(final T activity) {
        // The generic bound cannot also require ILastLocation, so the check is done at run time.
        // It throws before any permission request is made.
        if (!(activity instanceof ILastLocation)) {
            throw new ClassCastException();
        }

        // Once permission is granted, the last known location is fetched on the io scheduler and
        // handed to the activity on the main thread. Any error goes to onFail.
        return activity.checkPermission(R.string.permission_location, true, Manifest.permission.ACCESS_FINE_LOCATION)
                .flatMap(new Func1<Void, Observable<? extends Geolocation>>() {
                    @Override
                    public Observable<? extends Geolocation> call(Void v) {
                        return activity.getAppContext().getGeocodingHelper()
                                .getLastCurrentLocation()
                                .subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Geolocation>() {
                    @Override
                    public void call(Geolocation location) {
                        ((ILastLocation) activity).setLastLocation(location);
                    }
                }, onFail(activity));
    }

    /**
     * Passes each emitted list unchanged to iAddItems.
     */
    public static <T> Action1<List<T>> addItems(final IAddItems<T> iAddItems) {
        return new Action1<List<T>>() {
            @Override
            public void call(List<T> ts) {
                iAddItems.addItems(ts);
            }
        };
    }
}
