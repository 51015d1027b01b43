// Stand-in for Google Play services' GoogleMap: keeps the camera, padding, markers and polylines a real map
// would draw, moves the camera on the main thread and fires the camera, my-location and info-window listeners.
// Its my-location layer follows Android's LocationManager. getMarkers() and getPolylines() let tests read it.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final MapView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final int[] mPadding = new int[4];
    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), 2f);
    private Runnable mAnimation;
    private CancelableCallback mAnimationCallback;

    private OnCameraChangeListener mOnCameraChangeListener;
    private OnMyLocationChangeListener mOnMyLocationChangeListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    private Marker mInfoWindowMarker;
    private View mInfoWindow;

    private boolean mMyLocationEnabled;
    private boolean mResumed;
    private boolean mListening;
    private Location mMyLocation;
    private final LocationListener mLocationListener = location -> {
        mMyLocation = location;
        if (mOnMyLocationChangeListener != null)
            mOnMyLocationChangeListener.onMyLocationChange(location);
    };

    GoogleMap(MapView view) {
        mView = view;
    }

    MapView getView() {
        return mView;
    }

    int[] getPadding() {
        return mPadding;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding[0] = left;
        mPadding[1] = top;
        mPadding[2] = right;
        mPadding[3] = bottom;
    }

    //region Camera
    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mOnCameraChangeListener = listener;
    }

    /** Moves at once; the camera-change listener hears of it on the main thread, if the camera moved. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition position = update.on(this);
        cancelAnimation();
        if (setCamera(position))
            mHandler.post(() -> onCameraChange(position));
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** Ends on the main thread: the camera moves, the listener hears of it, then onFinish; a newer move cancels it. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        CameraPosition position = update.on(this);
        cancelAnimation();
        mAnimationCallback = callback;
        // The SDK moves the camera gradually over a short animation and reports each step, while
        // here the whole move happens in this one posted task, so getCameraPosition keeps
        // returning the old position until it runs.
        mAnimation = () -> {
            mAnimation = null;
            mAnimationCallback = null;
            if (setCamera(position))
                onCameraChange(position);
            if (callback != null)
                callback.onFinish();
        };
        mHandler.post(mAnimation);
    }

    private void cancelAnimation() {
        if (mAnimation != null) {
            CancelableCallback callback = mAnimationCallback;
            mHandler.removeCallbacks(mAnimation);
            mAnimation = null;
            mAnimationCallback = null;
            if (callback != null)
                callback.onCancel();
        }
    }

    private boolean setCamera(CameraPosition position) {
        boolean moved = !position.equals(mCamera);
        mCamera = position;
        return moved;
    }

    private void onCameraChange(CameraPosition position) {
        if (mOnCameraChangeListener != null)
            mOnCameraChangeListener.onCameraChange(position);
    }
    //endregion

    //region Markers and polylines
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        mMarkers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        mPolylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        if (mInfoWindowMarker != null)
            hideInfoWindow(mInfoWindowMarker);
        mMarkers.clear();
        mPolylines.clear();
    }

    /** The markers on the map, for tests. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(mMarkers);
    }

    /** The polylines on the map, for tests. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(mPolylines);
    }

    /** Called by {@link Marker#remove()}. */
    public void removeMarker(Marker marker) {
        hideInfoWindow(marker);
        mMarkers.remove(marker);
    }

    /**
     * The listener is stored but never called here, since nothing is drawn that could be tapped;
     * the SDK calls it when the user taps a marker.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }
    //endregion

    //region Info windows
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    /**
     * Called by {@link Marker#showInfoWindow()}: the adapter's window, else its contents, else the marker's title,
     * shown over the map view; clicking it calls the info-window click listener.
     */
    public void showInfoWindow(Marker marker) {
        if (mInfoWindowMarker != null)
            hideInfoWindow(mInfoWindowMarker);
        View window = null;
        if (mInfoWindowAdapter != null) {
            window = mInfoWindowAdapter.getInfoWindow(marker);
            // An adapter's contents view is shown bare here, without the default window frame that
            // the SDK draws around it.
            if (window == null)
                window = mInfoWindowAdapter.getInfoContents(marker);
        }
        if (window == null && marker.getTitle() != null) {
            TextView title = new TextView(mView.getContext());
            title.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = title;
        }
        if (window != null) {
            if (window.getParent() != null)
                ((ViewGroup) window.getParent()).removeView(window);
            window.setOnClickListener(v -> {
                if (mOnInfoWindowClickListener != null)
                    mOnInfoWindowClickListener.onInfoWindowClick(marker);
            });
            // The SDK draws an info window as a static image, so views inside it never get their
            // own clicks; here the live view is added to the map view, so its buttons can react to
            // taps.
            mView.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mInfoWindow = window;
            mInfoWindowMarker = marker;
        }
    }

    /** Called by {@link Marker#hideInfoWindow()}. */
    public void hideInfoWindow(Marker marker) {
        if (marker == mInfoWindowMarker) {
            mView.removeView(mInfoWindow);
            mInfoWindow = null;
            mInfoWindowMarker = null;
        }
    }
    //endregion

    //region My location
    /** As in the SDK, enabling needs a location permission, else it throws SecurityException. */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = mView.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        mMyLocationEnabled = enabled;
        updateLocationListening();
    }

    /** The device's location while the my-location layer is on and has a fix, else null. */
    public Location getMyLocation() {
        return mMyLocationEnabled ? mMyLocation : null;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mOnMyLocationChangeListener = listener;
    }

    void setResumed(boolean resumed) {
        mResumed = resumed;
        updateLocationListening();
    }

    /** Listens to every provider but the passive one while enabled and resumed, starting from the newest last fix. */
    private void updateLocationListening() {
        LocationManager manager = (LocationManager) mView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (mMyLocationEnabled && mResumed && !mListening) {
            mListening = true;
            Location last = null;
            for (String provider : manager.getAllProviders()) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    manager.requestLocationUpdates(provider, 1000L, 0f, mLocationListener, Looper.getMainLooper());
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime()))
                        last = location;
                }
            }
            if (last != null && mMyLocation == null)
                mLocationListener.onLocationChanged(last);
        } else if (!(mMyLocationEnabled && mResumed) && mListening) {
            mListening = false;
            manager.removeUpdates(mLocationListener);
        }
    }
    //endregion

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
