/*
 * Keeps a base map fragment's live data in step with the user's position while the fragment is
 * resumed. It ties an MQTT topic subscription to the map tile of the current address, and it keeps
 * a map of counterpart locations to their markers. onResume builds the Rx pipelines in
 * setupSubscriptions, and onPause, onDestroyView and a logout event tear them down through
 * unsubscribe. Subclasses supply subscribe, which receives the address and zoom whenever the tile
 * changes, and showActorLocation. They share mCounterparts, mMqttManager, mTopicsSubscription and
 * mLastQuadkey with this class. mActivity is set in onViewCreated and read by the later callbacks.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.google.android.gms.maps.model.Marker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.schedulers.Timestamped;
import rx.subscriptions.CompositeSubscription;

public abstract class DefaultMainMapFragment extends MapFragment {
    protected MainMapActivity mActivity;
    /**
     * Synchronized so that teardowns from onPause, onDestroyView and the logout stream cannot
     * interleave with each other. Nulling both fields lets the next setupSubscriptions start
     * fresh.
     */
    public synchronized void unsubscribe() {
        Trace.trace(this, "unsubscribe()...");
        RxHelper.unsubscribeIfNotNull(mTopicsSubscription);
        mTopicsSubscription = null;
        RxHelper.unsubscribeIfNotNull(mSubscriptions);mSubscriptions = null;
    }

    /**
     * Called with the chosen address and zoom only when the address's quadkey differs from
     * mLastQuadkey. By then the previous topic subscription has already been unsubscribed.
     */
    protected abstract void subscribe(Address address, int zoom);

    @Override
    protected void setupMap() {
        try {
            // Clearing first removes overlays left from an earlier setup. Enabling my-location can
            // throw, for example without location permission, and that exception is logged rather
            // than propagated.
            mMap.clear();
            mMap.setMyLocationEnabled(true);
        }
        catch (Exception ex)
        {
            Trace.trace(this, "setupMap()...", ex);
        }
    }


    protected CompositeSubscription mSubscriptions;
    /**
     * Quadkey of the tile last subscribed to. While it is null, equalsIgnoreCase(null) returns
     * false, so the first address always triggers subscribe.
     */
    protected AtomicReference<String> mLastQuadkey = new AtomicReference<>(null);


    public void setupSubscriptions() {

        try {
            // Drops any pipelines left from an earlier resume, so repeated onResume calls do not
            // stack duplicate subscriptions.
            RxHelper.unsubscribeIfNotNull(mSubscriptions);
            mSubscriptions = new CompositeSubscription();
            // Address and MQTT tracking run only with a token session. Marker expiry and logout
            // handling are set up in either case.
            if (SessionManager.hasTokenSession(mActivity)) {
                // combineLatest emits only after both an address and a usable MQTT connection have
                // arrived, and then again on each new value of either. A non-null mCustomAddress
                // replaces the activity's address. MQTT errors are turned into a stream that never
                // ends, so a failed connect stalls this pipeline instead of terminating it.
                // throttleFirst keeps only the first connection emission in any 100 ms window.
                mSubscriptions.add(Observable.combineLatest(
                        mActivity.onAddressChanged().distinctUntilChanged(),
                        MqttManager.connect(getActivity()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).throttleFirst(100, TimeUnit.MILLISECONDS).onErrorResumeNext(RxHelper.errorNever())
                                .filter(mqtt -> mqtt != null && SessionManager.getStatus(mActivity) == UserStatus.OK)
                                .doOnNext(mqtt -> {
                                    // Marks MQTT as needed by the activity. doOnUnsubscribe clears
                                    // the flag when the pipeline is torn down.
                                    mActivity.setMqttNeeded(true);
                                    mMqttManager = mqtt;
                                })
                                .doOnUnsubscribe(() -> mActivity.setMqttNeeded(false)),
                        (a, m) -> mCustomAddress.get() != null ? mCustomAddress.get() : a)
                        .subscribe(a -> {
                            // Zoom 13 gives larger tiles than zoom 15, so a driver build
                            // resubscribes less often as the address moves.
                            int zoom = Functions.isDriverFlavor() ? 13: 15;
                            if (!a.getGeolocation().getQuadkey(zoom).equalsIgnoreCase(mLastQuadkey.get())) {
                                RxHelper.unsubscribeIfNotNull(mTopicsSubscription);
                                subscribe(a, zoom);
                            }
                        }, RxHelper.onFail(mActivity)));

            }
            //drop counterpart markers older than 90 seconds, except controllers
            mSubscriptions.add(Observable.interval(25000, TimeUnit.MILLISECONDS).filter(x -> getActivity() != null && !getActivity().isFinishing())
                    .flatMap(x -> Observable.from(mCounterparts.keySet())).timestamp().observeOn(AndroidSchedulers.mainThread())
                    .subscribe((x ) -> {

                        try {
                            // Controller markers are kept regardless of their age.
                            if (x.getValue().getActorInfo() instanceof ControllerInfo) {
                                return;
                            }
                            // The tick fires every 25 s, so a stale marker can remain for up to
                            // about 115 s (the 90 s limit plus one interval) before it is removed.
                            if (x.getTimestampMillis() - x.getValue().getTimestamp() > 90 * 1000)
                            {
                                // remove returns the marker for that location, or null if another
                                // path has already removed it.
                                synchronized (mCounterparts) {
                                    Functions.removeMarker(mCounterparts.remove(x.getValue()));
                                }
                            }
                        }
                        catch (Throwable thr)
                        {
                            Trace.trace(this, "setupSubscriptions.interval()...", thr);
                        }
                    }, RxHelper.onFail(mActivity)));

            //listen to logouts
            mSubscriptions.add(
                    mActivity.onLogout()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(x -> {
                                // Takes the markers off the map but leaves their entries in
                                // mCounterparts. The unsubscribe call that follows ends every
                                // pipeline, including this one.
                                for (Marker m : mCounterparts.values()) {
                                    Functions.removeMarker(m);
                                }
                                unsubscribe();
                            }, RxHelper.onFail(mActivity)));
        }
        catch (Exception ex)
        {
            Trace.trace(this, "setupSubscriptions()...", ex);
        }
    }

    //counterparts
    protected CompositeSubscription mTopicsSubscription;
    /**
     * A concurrent map, so the expiry tick can iterate its keys while entries change.
     */
    protected  final Map<ActorLocation, Marker> mCounterparts = new ConcurrentHashMap<>();

    protected abstract Action1<ActorLocation> showActorLocation();
    /**
     * When set, this address replaces the activity's address in the combined stream.
     */
    protected AtomicReference<Address> mCustomAddress = new AtomicReference<>(null);


    protected MqttManager mMqttManager;
    @Override
    public void onDestroyView()
    {
        unsubscribe();
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be a MainMapActivity. Any other host fails here with a
        // ClassCastException.
        mActivity = ((MainMapActivity)getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        setupSubscriptions();
    }

    @Override
    public void onPause() {
        unsubscribe();
        super.onPause();
    }
}
