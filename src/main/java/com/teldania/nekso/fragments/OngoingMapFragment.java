/*
 * Shows the driver and the pickup point on the map during a ride, with the driver marker's info
 * window showing an estimated arrival time. setPickupAndDriverLocation acts only while no pickup
 * is stored. It derives an ETA-per-distance factor from the first ETA, then, once the map is
 * ready, draws both markers, fits the camera to them and opens the driver's window.
 * updateDriverLocation multiplies that factor by each new distance, and does nothing until the
 * driver marker exists. onDestroyView removes the markers and clears the pickup, so a later call
 * draws everything again.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.OngoingActivity;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Fragment for displaying the driver's location before pickup.
 *
 */
public final class OngoingMapFragment extends MapFragment {

    /**
     * The cast in onViewCreated requires an OngoingActivity host, which also supplies the pickup
     * distance threshold.
     */
    private OngoingActivity mActivity;
    private ETAInfoWindowAdapter mCustomInfoWindowAdapter;
    private Geolocation mPickup;
    /**
     * ETA per unit of distance, fixed by the first call; each later ETA is this value times the
     * current distance.
     */
    private double mETAFactor;
    /**
     * Map-drawing subscription, cancelled in onDestroyView together with the marker cleanup.
     */
    private Subscription mSubscription;
    private Marker mMarkerPickup;
    private Marker mMarkerDriver;

    public OngoingMapFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        RxHelper.unsubscribeIfNotNull(mSubscription);
        Functions.removeMarker(mMarkerPickup);
        Functions.removeMarker(mMarkerDriver);
        // Nulling the markers makes updateDriverLocation a no-op, and nulling mPickup lets
        // setPickupAndDriverLocation draw again.
        mMarkerPickup = null;
        mMarkerDriver = null;
        mPickup = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = (OngoingActivity) getActivity();
        mActivity.addSubscription(onMapReady()
                .subscribe(googleMap -> {
                    // Created once and reused, so each map-ready emission installs the same
                    // adapter and inflated view.
                    if (mCustomInfoWindowAdapter == null) {
                        mCustomInfoWindowAdapter = new ETAInfoWindowAdapter();
                    }

                    googleMap.setInfoWindowAdapter(mCustomInfoWindowAdapter);
                }, RxHelper.onFail(this)));
    }

    @Override
    protected void setupMap() {
    }

    public void setPickupAndDriverLocation(Geolocation pickup, Geolocation driverLocation, long eta) {
        // Only the first call does anything; later calls are ignored until onDestroyView clears
        // mPickup.
        if (mPickup == null) {
            mPickup = pickup;
            // Example: an ETA of 600000 ms over a distance of 2000 gives 300 per unit, so at
            // distance 1000 updateDriverLocation shows 300000 ms, which is 5 minutes.
            mETAFactor = eta / Functions.distanceBetween(driverLocation, pickup);

            LatLng latLngDriver = Functions.geolocationTo(driverLocation);
            LatLng latLngPickup = Functions.geolocationTo(mPickup);

            mSubscription = onMapReady()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(googleMap -> {
                        // Center camera and draw markers:
                            mMap.setMyLocationEnabled(true);
                            // Removes anything drawn earlier before the two markers are added.
                            mMap.clear();

                            // Add markers for each location:
                            mMarkerPickup = Functions.addMarker(
                                    googleMap,
                                    mPickup,
                                    new MarkerOptions()
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_pickup)),
                                    false);

                            // The title is the text the info window adapter renders. ETAs up to
                            // 60000 ms show as 1 minute and longer ones as whole minutes rounded
                            // down, so 150000 ms shows 2.
                            mMarkerDriver = Functions.addMarker(
                                    googleMap,
                                    driverLocation,
                                    new MarkerOptions()
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_driver_available))
                                            .title(String.format(getString(R.string.format_estimated_time_arrival), ((int) eta > 60000 ? TimeUnit.MILLISECONDS.toMinutes(eta) : 1L))),
                                    false);

                            CameraUpdate cameraUpdate = Functions.getMapCameraZoom(
                                    new LatLngBounds.Builder()
                                            .include(latLngDriver)
                                            .include(latLngPickup)
                                            .build(),
                                    latLngDriver,
                                    latLngPickup,
                                    getActivity());

                            // The subscriber below opens the driver's info window only when this
                            // camera-move observable emits.
                            return moveCamera(cameraUpdate);
                    })
                    .subscribe(result -> {
                        mMarkerDriver.showInfoWindow();
                    }, RxHelper.onFail(this));
        }
    }

    public void updateDriverLocation(Geolocation driverLocation) {
        Trace.trace(this, "updateDriverLocation(" + driverLocation + ")...");

        // The driver marker exists only after setPickupAndDriverLocation has drawn it, so mPickup
        // and mETAFactor are set by then.
        if (mMarkerDriver != null) {
            double distance = Functions.distanceBetween(driverLocation, mPickup);

            // Near the pickup the title is cleared, so render returns null and no ETA tooltip is
            // drawn; otherwise the ETA is recomputed from the fixed factor.
            if (distance < mActivity.getMaximumPickupDistance()) {
                // If driver is within maximum distance to pickup, do not show info tooltip:
                mMarkerDriver.setTitle(null);
                mMarkerDriver.hideInfoWindow();
            } else {
                // Show driver ETA on marker info:
                long eta = (long) (mETAFactor * distance);
                mMarkerDriver.setTitle(String.format(getString(R.string.format_estimated_time_arrival), ((int) eta > 60000 ? TimeUnit.MILLISECONDS.toMinutes(eta) : 1L)));
                mMarkerDriver.showInfoWindow();
            }
            // The marker is moved in both branches, after its title has been updated.
            Functions.updateMarker(mMap, mMarkerDriver, driverLocation);
        }
    }

    //region SUB-CLASS SPECIFICATION

    final class ETAInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        //region VIEW MEMBERS

        private final View mContents;
        /**
         * Filled by ButterKnife.bind in the constructor from the inflated tooltip layout.
         */
        @BindView(R.id.lblTooltip)
        TextView lblTooltip;

        //endregion

        ETAInfoWindowAdapter() {
            // Inflated once with no parent, so every marker gets the same view with only its text
            // changed.
            mContents = mActivity.getLayoutInflater().inflate(R.layout.infoview_eta, null);
            ButterKnife.bind(this, mContents);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // In Google Maps, a non-null view here replaces the whole info window. When this
            // returns null, getInfoContents is asked next; it also returns null here, so the
            // default window is used.
            return render(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        /**
         * Renders the contents of this view:
         */
        @Nullable
        private View render(Marker marker) {
            View view = null;

            // A marker without a title gets no custom view.
            if (marker.getTitle() != null) {
                // Set the tooltip text:
                lblTooltip.setText(marker.getTitle());
                view = mContents;
            }

            return view;
        }

    }//ETAInfoWindowAdapter

    //endregion

}// OngoingMapFragment
