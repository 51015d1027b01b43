/*
 * Shows available drivers and controllers as live markers on the main map, and gives controller
 * markers a custom info window that can place a call. When the map is ready, one adapter is
 * created and installed as both the info-window renderer and the click listener. subscribe opens
 * an MQTT location stream for the area around an address, and showActorLocation applies each
 * message on the main thread by moving the existing marker or adding a new one. Controller details
 * met along the way are kept in mControllers, where the adapter finds them by the marker's
 * snippet.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class MainMapFragment extends DefaultMainMapFragment {
    /**
     * Created on the first map-ready emission and reused afterwards, so its inflated view and
     * bound labels survive later map-ready events.
     */
    private ControllerInfoWindowAdapter mCustomInfoWindowAdapter;
    /**
     * Keyed by the actorInfo id, while the adapter looks entries up by marker snippet, which holds
     * actorLocation.getId(). A controller's window therefore appears only when the two ids are
     * equal. It is filled in the marker action and read in info-window callbacks.
     */
    private Map<String, ControllerInfo> mControllers = new ConcurrentHashMap<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity.addSubscription(
                onMapReady()
                        .subscribe(googleMap -> {
                            if (mCustomInfoWindowAdapter == null)
                                mCustomInfoWindowAdapter = new ControllerInfoWindowAdapter();

                            googleMap.setInfoWindowAdapter(mCustomInfoWindowAdapter);
                            googleMap.setOnInfoWindowClickListener(mCustomInfoWindowAdapter);
                        }, RxHelper.onFail(this))
        );
    }

    public void setCustomAddress(Address address) {
        mCustomAddress.set(address);
    }

    @Override
    protected synchronized void subscribe(Address address, int zoom) {
        // While a live subscription exists, this call does nothing, even for a different address
        // or zoom. Callers must therefore unsubscribe mTopicsSubscription before switching areas.
        // The synchronized modifier keeps two callers from both creating one.
        if (mTopicsSubscription == null || mTopicsSubscription.isUnsubscribed()) {
            // mLastQuadkey records the area being followed and is reset to null once the stream is
            // unsubscribed.
            mLastQuadkey.set(address.getGeolocation().getQuadkey(zoom));
            // MQTT subscribe and unsubscribe work runs on the io scheduler, while markers are
            // touched only after observeOn moves delivery to the main thread.
            mTopicsSubscription = new CompositeSubscription();
            // The buffer holds 10 messages, and overflow ends the stream with an error. The
            // debounce is per actor, so only each actor's last message in a 100 ms burst gets through.
            // Once more than 100 markers exist, every message is dropped, including updates to
            // existing markers.
            mTopicsSubscription.add(
                    mMqttManager.subscribe(
                            Constants.BUSINESS_DELEGATE.getTopicsBI().getSubsLocationTopics(
                                    address, ActorStatus.AVAILABLE, zoom, ServiceType.DUAL), ActorLocation.class)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .onBackpressureBuffer(10L)
                            .groupBy(actorLocation -> actorLocation.getId())
                            .flatMap(group -> group.debounce(100, TimeUnit.MILLISECONDS))
                            .filter(actorLocation -> mCounterparts.size() <= 100)
                            .timestamp()
                            .map(RxHelper.setTimestamp())
                            .doOnUnsubscribe(() -> mLastQuadkey.set(null))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(showActorLocation(), RxHelper.onFail(mActivity))
            );
        }
    }

    @Override
    protected Action1<ActorLocation> showActorLocation() {
        // The action catches and traces its own exceptions, because an exception thrown from it
        // would end the whole location subscription through its error path.
        return actorLocation -> {
            try {
                // The lock makes the contains, remove and put sequence atomic with respect to
                // other code that synchronizes on mCounterparts.
                synchronized (mCounterparts) {
                    if (mCounterparts.containsKey(actorLocation)) {
                        // Removing before putting makes the incoming actorLocation the stored key.
                        // A plain put on an equal key keeps the old key object in standard Java
                        // maps.
                        Marker marker = mCounterparts.remove(actorLocation);
                        Functions.updateMarker(mMap, marker, actorLocation.getGeolocation());
                        mCounterparts.put(actorLocation, marker);
                    } else {
                        // Only new actors are recorded here, so a controller's entry in
                        // mControllers stays as first received while its marker keeps moving.
                        if (actorLocation.getActorInfo() instanceof ControllerInfo)
                            mControllers.put(actorLocation.getActorInfo().getId(), (ControllerInfo) actorLocation.getActorInfo());

                        // Controllers get the controller icon and a title equal to the
                        // ControllerInfo simple name, which render and onInfoWindowClick check.
                        // The snippet carries the actor id for the mControllers lookup.
                        mCounterparts.put(actorLocation, Functions.addMarker(mMap, actorLocation.getGeolocation(), new MarkerOptions()
                                .position(new LatLng(actorLocation.getGeolocation().getLatitude(), actorLocation.getGeolocation().getLongitude()))
                                .icon(BitmapDescriptorFactory.fromResource(actorLocation.getActorInfo() instanceof ControllerInfo ? R.drawable.marker_controller : R.drawable.marker_driver))
                                .title(actorLocation.getActorInfo() instanceof ControllerInfo ? ControllerInfo.class.getSimpleName() : null)
                                .snippet(actorLocation.getId()), false));
                    }
                }
            } catch (Exception e) {
                Trace.trace(this, "showActorLocation(" + actorLocation + ")", e);
            }
        };
    }

    /**
     * One inflated layout backs every info window, so each render overwrites the same labels with
     * the selected controller's data.
     */
    protected class ControllerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {
        private final View mContents;
        @BindView(R.id.lblName)
        protected TextView lblName;
        @BindView(com.teldania.nekso.passenger.R.id.lblRidesCompleted)
        protected TextView lblRidesCompleted;
        @BindView(com.teldania.nekso.passenger.R.id.ratingBar)
        protected RatingBar ratingBar;
        @BindView(R.id.lblActiveDrivers)
        protected TextView lblActiveDrivers;

        ControllerInfoWindowAdapter() {
            mContents = mActivity.getLayoutInflater().inflate(R.layout.infoview_controller, null);
            ButterKnife.bind(this, mContents);
            mActivity.setRatingBarColor(ratingBar);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // When this returns null, the map calls getInfoContents, and its null in turn gives
            // the default info window; non-controller markers get this.
            return render(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        private View render(Marker marker) {
            View view = null;

            // For example, a marker titled controllerinfo in any letter case, whose snippet is
            // present in mControllers, gets the custom view. A driver marker has a null title and
            // fails the check.
            if (ControllerInfo.class.getSimpleName().equalsIgnoreCase(marker.getTitle()) && mControllers.containsKey(marker.getSnippet())) {
                view = mContents;
                ControllerInfo controller = mControllers.get(marker.getSnippet());
                lblName.setText(controller.getName());

                // For zero rides the label is cleared.
                if (controller.getRatingInfo().getRidesCompleted() > 0)
                    lblRidesCompleted.setText(mActivity.getString(R.string.format_rides_completed, controller.getRatingInfo().getRidesCompleted()));
                else
                    lblRidesCompleted.setText("");

                ratingBar.setRating(controller.getRatingInfo().getRate());
                lblActiveDrivers.setText(mActivity.getString(R.string.format_active_drivers, controller.getNumberOfDrivers()));
            }

            return view;
        }

        @Override
        public void onInfoWindowClick(Marker marker) {
            // This uses the same test as render, so only markers that showed the custom window
            // react to a click.
            if (ControllerInfo.class.getSimpleName().equalsIgnoreCase(marker.getTitle()) && mControllers.containsKey(marker.getSnippet())) {
                ControllerInfo controller = mControllers.get(marker.getSnippet());
                // Logs an analytics event with the controller's name, then starts the
                // permission-and-call flow for its phone, with the subscription registered on the
                // activity.
                mActivity.sendGAEvent(R.string.ga_category_directory, R.string.ga_event_call, controller.getName());
                mActivity.addSubscription(RxHelper.permissionAndCall(mActivity, controller.getPhone()));
            }
        }
    }
}
