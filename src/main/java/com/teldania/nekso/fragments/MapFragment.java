/*
 * Base fragment that hosts a Google MapView in an inflated layout and exposes map readiness,
 * camera moves and my-location fixes as RxJava observables. onCreateView starts async map loading;
 * when the map arrives it is configured, the subclass's setupMap runs, the map is pushed through a
 * replay subject, and camera and location listeners forward into publish subjects only while
 * something observes them. Helpers chain on these streams to follow the user's location, place
 * pickup and dropoff markers with a route line, and animate scanner lines. Lifecycle overrides
 * forward to the MapView and drop subscriptions and markers when the view is destroyed. A nested
 * tile provider draws labelled tiles showing quadkey, tile coordinates, tile width in metres and
 * zoom.
 */
package com.teldania.nekso.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.TileHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.rx.OnObserverFailure;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;

public abstract class MapFragment extends DefaultFragment implements OnObserverFailure {
    @BindView(R.id.mapView)
    protected MapView mMapView;
    @BindView(R.id.viewMapScanner)
    protected View viewMapScanner;
    @BindView(R.id.lineVertical)
    protected View lineVertical;
    @BindView(R.id.lineHorizontal)
    protected View lineHorizontal;

    /**
     * Replays the current view's map to late subscribers, so onMapReady() callers get the map even if they
     * subscribe after it was ready. It completes right after, so flatMap chains on it run once.
     */
    private ReplaySubject<GoogleMap> mMapReplaySubject = ReplaySubject.create();
    /**
     * Fed by the camera listener only while it has observers, and as a publish subject it gives
     * late subscribers none of the earlier positions.
     */
    private final PublishSubject<CameraPosition> mSubjectCameraPosition = PublishSubject.create();
    /**
     * Fed by the my-location listener under the same rule as the camera subject: nothing is
     * buffered while no one observes.
     */
    private final PublishSubject<Location> mSubjectOnMyLocationChange = PublishSubject.create();

    /**
     * Non-null once setPickupDropoff has placed them; both are removed and nulled in onDestroyView
     * so the next call draws them again.
     */
    private Marker mMarkerPickup;
    private Marker mMarkerDropoff;

    /**
     * Holds the pickup/dropoff chain so a new call or view destruction can cancel the previous
     * one.
     */
    private Subscription mSubscription;
    /**
     * Holds the first fix seen while following location; compareAndSet(null, ...) keeps that first
     * value, and every later fix is measured against it.
     */
    private AtomicReference<Location> mLastLocation = new AtomicReference<>(null);
    /**
     * The follow-location subscription; it is dropped on both pause and view destruction, so
     * following stops until setMoveToCurrentLocation(true) is called again.
     */
    private Subscription mCurrentLocationSubscription;

    protected GoogleMap mMap;
    protected NeksoApplication mAppContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflate(inflater, R.layout.fragment_map, container);
        // A completed replay subject would hand new subscribers the previous view's map and
        // complete at once, so a fresh subject is made when the view is recreated and subscribers
        // wait for this view's map.
        if (mMapReplaySubject.hasCompleted()) {
            mMapReplaySubject = ReplaySubject.create();
        }
        // The MapView must get onCreate with the saved state before getMapAsync is requested.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(googleMap -> {
            mMap = googleMap;
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            mMap.getUiSettings().setMapToolbarEnabled(false);
            // Clearing before setupMap removes overlays left on the map so the subclass starts
            // from an empty map.
            mMap.clear();
            setupMap();
            // setupMap has already run, so subscribers receive a configured map; emitting then
            // completing lets flatMap chains on onMapReady run exactly once.
            mMapReplaySubject.onNext(googleMap);
            mMapReplaySubject.onCompleted();
            mMap.setOnCameraChangeListener(position -> {
                if (mSubjectCameraPosition.hasObservers()) {
                    mSubjectCameraPosition.onNext(position);
                }
            });
            mMap.setOnMyLocationChangeListener(location -> {
                if (mSubjectOnMyLocationChange.hasObservers()) {
                    mSubjectOnMyLocationChange.onNext(location);
                }
            });
        });
        return result;
    }

    @Override
    public void onDestroyView() {
        RxHelper.unsubscribeIfNotNull(mCurrentLocationSubscription);
        RxHelper.unsubscribeIfNotNull(mSubscription);
        Functions.removeMarker(mMarkerPickup);
        Functions.removeMarker(mMarkerDropoff);
        mMarkerPickup = null;
        mMarkerDropoff = null;
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MapsInitializer.initialize(getActivity());
        mAppContext = (NeksoApplication) getActivity().getApplication();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        RxHelper.unsubscribeIfNotNull(mCurrentLocationSubscription);
        mMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    protected abstract void setupMap();

    /**
     * Subscription and unsubscription both happen on the main thread, where the map object must be
     * touched.
     */
    public Observable<GoogleMap> onMapReady() {
        return mMapReplaySubject.subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CameraPosition> onCameraChange() {
        // onBackpressureLatest keeps only the newest position when a consumer lags; positions
        // whose target latitude or longitude is exactly 0 are dropped, e.g. an initial camera at
        // (0, 0), and so are any real points on the equator or prime meridian.
        return mSubjectCameraPosition.asObservable().onBackpressureLatest().filter(cp -> cp.target.latitude != 0. && cp.target.longitude != 0.);
    }

    public Observable<Location> onMyLocationChange() {
        return mSubjectOnMyLocationChange.asObservable().filter(location -> location != null);
    }

    /**
     * Listens to onCameraChange before moving, so the change caused by this move is not missed; it
     * emits true and completes on the first passing camera change. mMap must already be set, so
     * call it only after the map is ready.
     */
    public Observable<Boolean> moveCamera(final CameraUpdate cameraUpdate) {
        return Observable.create(subscriber -> {
            subscriber.add(onCameraChange().subscribe(cu -> {
                subscriber.onNext(true);
                subscriber.onCompleted();
            }));
            mMap.moveCamera(cameraUpdate);
        });
    }

    /**
     * Emits a single value then completes: true when the animation finishes, false when it is
     * cancelled; nothing is emitted once the subscriber has unsubscribed.
     */
    public Observable<Boolean> animateCamera(final CameraUpdate cameraUpdate) {
        return Observable.create((Subscriber<? super Boolean> subscriber) -> mMap.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onCancel() {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            }
        }));
    }

    @Override
    public void onFail(Throwable t) {
        Trace.trace(this, "onFail()...", t);
    }

    /**
     * Returns null while the map is not ready or no location fix exists yet.
     */
    public Geolocation getCurrentLocation() {
        Geolocation result = null;
        if (hasLocation()) {
            Location location = mMap.getMyLocation();
            result = new Geolocation(location.getLatitude(), location.getLongitude());
        }
        return result;
    }

    /**
     * Does nothing before the map is ready. Enabling turns off scroll and zoom gestures and
     * installs a marker listener that returns true, consuming marker clicks so the map's default
     * marker behaviour does not run; disabling restores them.
     */
    public void setLiteMapEnabled(boolean enabled) {
        if (mMap != null) {
            mMap.getUiSettings().setScrollGesturesEnabled(!enabled);
            mMap.getUiSettings().setZoomGesturesEnabled(!enabled);
            mMap.setOnMarkerClickListener(enabled ? marker -> true : null);
            mMapView.setClickable(!enabled);
        }
    }

    public boolean hasLocation() {
        return mMap != null && mMap.getMyLocation() != null;
    }

    /**
     * Keeps the camera's current zoom and only pans when a fix exists.
     */
    public void moveToCurrentLocation() {
        if (hasLocation()) {
            moveToCurrentLocation(mMap.getCameraPosition().zoom);
        }
    }

    /**
     * Any exception, such as mMap still being null before the map is ready, is logged rather than
     * thrown.
     */
    public void moveToCurrentLocation(float zoom) {
        try {
            Location myLocation = mMap.getMyLocation();
            if (myLocation != null) {
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()))
                    .zoom(zoom)
                    .build()));
            }
        } catch (Exception e) {
            Trace.trace(this, "moveToCurrentLocation()...", e);
        }
    }

    /**
     * Replaces any earlier follow subscription. The first fix is stored; later fixes pass only if
     * more than 25 m from it. For example, with stored fix A, a fix 10 m from A is ignored, while
     * one 30 m from A animates the camera there at the current zoom.
     */
    public void setMoveToCurrentLocation(boolean enabled) {
        if (enabled) {
            RxHelper.unsubscribeIfNotNull(mCurrentLocationSubscription);
            mCurrentLocationSubscription = onMyLocationChange()
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(location -> {
                    mLastLocation.compareAndSet(null, location);
                    return location;
                })
                .filter(location -> mLastLocation.get().distanceTo(location) > 25f)
                .flatMap(location -> animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(location.getLatitude(), location.getLongitude()))
                    .zoom(mMap.getCameraPosition().zoom)
                    .build())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxHelper.onFailEmpty(this));
        } else {
            RxHelper.unsubscribeIfNotNull(mCurrentLocationSubscription);
        }
    }

    /**
     * Equator length in metres, used by the tile provider: one tile at zoom z spans
     * EARTH_CIRCUMFERENCE / 2^z metres, e.g. zoom 10 gives 40075160 / 1024 = 39135 after
     * truncation.
     */
    private static final int EARTH_CIRCUMFERENCE = 40075160;

    /**
     * Runs only while a marker is missing, so repeat calls after both are placed do nothing until
     * the view is destroyed. It waits for the map, hides the my-location layer, clears the map,
     * adds both markers and fits the camera to both points before requesting a route.
     */
    public void setPickupDropoff(Address pickup, Address dropoff) {
        if (mMarkerPickup == null || mMarkerDropoff == null) {
            LatLng latlngPickup = Functions.geolocationTo(pickup.getGeolocation());
            LatLng latlngDrop = Functions.geolocationTo(dropoff.getGeolocation());
            // Cancels a previous chain still waiting for the map or a route.
            RxHelper.unsubscribeIfNotNull(mSubscription);
            mSubscription = onMapReady()
                .flatMap(map -> {
                    mMap.setMyLocationEnabled(false);
                    mMap.clear();
                    mMarkerPickup = Functions.addMarker(map, pickup.getGeolocation(), new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_pickup)), false);
                    mMarkerDropoff = Functions.addMarker(map, dropoff.getGeolocation(), new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_dropoff)), false);
                    return moveCamera(Functions.getMapCameraZoom(new LatLngBounds.Builder().include(latlngPickup).include(latlngDrop).build(), latlngPickup, latlngDrop, getActivity()));
                })
                .flatMap(result -> Constants.BUSINESS_DELEGATE.getDirectionsBI().getRoute(pickup.getGeolocation(), dropoff.getGeolocation())
                    .onErrorResumeNext(Constants.BUSINESS_DELEGATE.getMapsBI().getRoute(pickup.getGeolocation(), dropoff.getGeolocation()))
                    .onErrorResumeNext(RxHelper.errorEmpty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(route -> route.getPath())
                    .map(p -> Functions.decodePoly(p))
                    .map(points -> new PolylineOptions()
                        .width(5)
                        .color(((DefaultActivity) getActivity()).getColorResource(R.color.Blue_Dark))
                        .geodesic(true)
                        .addAll(points)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(route -> mMap.addPolyline(route), RxHelper.onFail(this));
        }
    }

    /**
     * Both lines sweep back and forth forever, vertical across the width and horizontal down to
     * 95% of the height. Each pass lasts 7.3 ms per pixel, e.g. a 1000 px wide map gives a 7300 ms
     * sweep; before layout the size is 0, so the lines do not move.
     */
    public void showScanner(boolean show) {
        viewMapScanner.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            TranslateAnimation anim2 = new TranslateAnimation(0f, mMapView.getWidth(), 0f, 0f);
            anim2.setDuration((long) (mMapView.getWidth() * 7.3f));
            anim2.setRepeatCount(Animation.INFINITE);
            anim2.setRepeatMode(Animation.REVERSE);
            anim2.setFillAfter(true);
            lineVertical.startAnimation(anim2);

            TranslateAnimation anim1 = new TranslateAnimation(0f, 0f, 0f, mMapView.getHeight() * 0.95f);
            anim1.setDuration((long) (mMapView.getHeight() * 7.3f));
            anim1.setRepeatCount(Animation.INFINITE);
            anim1.setRepeatMode(Animation.REVERSE);
            anim1.setFillAfter(true);
            lineHorizontal.startAnimation(anim1);
        } else {
            lineHorizontal.clearAnimation();
            lineVertical.clearAnimation();
        }
    }

    /**
     * Draws each tile as a bordered square labelled with its quadkey, x/y coordinates, width in
     * metres and zoom level.
     */
    public static class CoordTileProvider implements TileProvider {
        private static final int TILE_SIZE_DP = 256;
        private float mScaleFactor;
        private Bitmap mBorderTile;
        private Paint mBorderPaint;

        public CoordTileProvider(DefaultActivity activity) {
            // Tiles are 0.6 of the density-scaled 256 dp, e.g. density 2.0 gives 1.2 and a 307 px
            // tile after truncating 307.2.
            mScaleFactor = activity.getResources().getDisplayMetrics().density * 0.6f;
            mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            // The border is drawn once here; each tile starts from a copy of this bitmap.
            mBorderTile = Bitmap.createBitmap((int) (((float) TILE_SIZE_DP) * mScaleFactor), (int) (((float) TILE_SIZE_DP) * mScaleFactor), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBorderTile);
            canvas.drawRect(0, 0, ((float) TILE_SIZE_DP) * mScaleFactor, ((float) TILE_SIZE_DP) * mScaleFactor, mBorderPaint);
        }

        @Override
        public Tile getTile(int x, int y, int zoom) {
            Bitmap bitmap = drawTileCoords(x, y, zoom);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, baos);
            byte[] bitmapData = baos.toByteArray();
            // Width and height match the bitmap drawn in drawTileCoords so the map scales the PNG
            // correctly.
            Tile result = new Tile((int) (((float) TILE_SIZE_DP) * mScaleFactor), (int) (((float) TILE_SIZE_DP) * mScaleFactor),  bitmapData);
            return result;
        }

        private Bitmap drawTileCoords(int x, int y, int zoom) {
            // Copied as a mutable bitmap so text drawn for one tile does not end up on the shared
            // border tile.
            Bitmap tile = mBorderTile.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(tile);
            Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(18.0f * mScaleFactor);
            // Four centred text lines sit at 1/3, 1/2, 2/3 and 4/5 of the tile height.
            canvas.drawText(TileHelper.getQuadkey(x, y, zoom), (float) TILE_SIZE_DP * mScaleFactor / 2f, (float) TILE_SIZE_DP * mScaleFactor / 3, mTextPaint);
            canvas.drawText("(" + x + ", " + y + ")", (float) TILE_SIZE_DP * mScaleFactor / 2f, (float) TILE_SIZE_DP * mScaleFactor / 2f, mTextPaint);
            // At zoom 0 this shows the whole circumference, 40075160 mts, halving with each zoom
            // level.
            canvas.drawText((int) (EARTH_CIRCUMFERENCE / Math.pow(2, zoom)) + " mts", (float) TILE_SIZE_DP * mScaleFactor / 2f, 2 * (float) TILE_SIZE_DP * mScaleFactor / 3f, mTextPaint);
            canvas.drawText("zoom = " + zoom, (float) TILE_SIZE_DP * mScaleFactor / 2f, 4 * (float) TILE_SIZE_DP * mScaleFactor / 5f, mTextPaint);
            return tile;
        }
    }
}
