/*
 * Turns map camera movements into a stream of geocoded addresses for input screens. While the
 * activity reports a connection, resume subscribes to the parent's camera-change stream with a 500
 * ms debounce, and pause or view destruction drops that subscription. Each camera position is
 * reduced to a zoom-21 quadkey. A position in the same tile as the cached address reuses that
 * address, and any other tile starts a new geocoding lookup. Results are cached in mCurrentAddress
 * and pushed through mSubjectAddress, which callers read via onAddressChange; setLastAddress seeds
 * the cache so the next move inside that tile skips geocoding.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.TileHelper;
import com.teldania.nekso.utils.Trace;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public final class InputMapFragment extends MapFragment implements GoogleMap.OnCameraChangeListener {
    @SuppressWarnings("NullableProblems")
    private DefaultActivity mActivity;
    /**
     * The single in-flight geocoding lookup. It is unsubscribed before a new one starts, so a
     * result for a tile the camera has already left is not delivered.
     */
    private Subscription mCurrentAddressSubscription;
    /**
     * Last address from geocoding or setLastAddress, with its quadkey. Each camera position is
     * compared against it to choose between reuse and a new lookup.
     */
    private AtomicReference<Address> mCurrentAddress;
    private CompositeSubscription mSubscriptions;
    /**
     * A PublishSubject only hands subscribers the addresses emitted after they subscribe. With no
     * subscriber, onCameraChange skips emitting.
     */
    private final PublishSubject<Address> mSubjectAddress = PublishSubject.create();

    public InputMapFragment() {
        mCurrentAddress = new AtomicReference<>();
    }

    @Override
    public void onDestroyView() {
        RxHelper.unsubscribeIfNotNull(mSubscriptions);
        mSubscriptions = null;

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = (DefaultActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivity.isConnected())
            try {
                // Dropping any earlier set first keeps repeated resumes from stacking duplicate
                // camera-change subscriptions.
                RxHelper.unsubscribeIfNotNull(mSubscriptions);
                mSubscriptions = new CompositeSubscription();
                mSubscriptions.add(onCameraChange()
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxHelper.onCameraChange(this), RxHelper.onFail(this))
                );
            } catch (Exception e) {
                Trace.trace(this, "onResume()...", e);
            }
    }

    @Override
    public void onPause() {
        RxHelper.unsubscribeIfNotNull(mSubscriptions);
        mSubscriptions = null;

        super.onPause();
    }

    @Override
    protected void setupMap() {
        try {
            mMap.clear();
            //noinspection ResourceType
            mMap.setMyLocationEnabled(true);
        } catch (Exception e) {
            Trace.trace(this, "setupMap()...", e);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        Trace.trace(this, "onCameraChange(" + cameraPosition.target + ", " + cameraPosition.zoom + ")...");

        String quadkey = TileHelper.getQuadkey(cameraPosition.target.latitude, cameraPosition.target.longitude, 21);

        // Still inside the same tile: reuse the known address instead of geocoding again
        if (mCurrentAddress.get() != null && quadkey.equalsIgnoreCase(mCurrentAddress.get().getQuadkey())) {
            if (mSubjectAddress.hasObservers()) {
                // The cached address keeps its tile but takes the exact camera coordinates, so a
                // later getLastAddress reflects the latest position too.
                mCurrentAddress.get().setLatitude(cameraPosition.target.latitude);
                mCurrentAddress.get().setLongitude(cameraPosition.target.longitude);
                mSubjectAddress.onNext(new Address.Builder(mCurrentAddress.get()).build());
            }
        } else {
            RxHelper.unsubscribeIfNotNull(mCurrentAddressSubscription);
            // The address is cached before the observer check, so a lookup that finishes with no
            // subscriber still feeds getLastAddress and the tile reuse test. Results without
            // hasAddress are neither cached nor emitted.
            mCurrentAddressSubscription = mAppContext.getGeocodingHelper().getAddress(cameraPosition.target, 21)
                    .filter(address -> address.hasAddress())
                    .doOnNext(mCurrentAddress::set)
                    .filter(address -> {
                        return mSubjectAddress.hasObservers();
                    })
                    .subscribe(mSubjectAddress::onNext, RxHelper.onFail(mActivity));
        }
    }

    public Observable<Address> onAddressChange() {
        return mSubjectAddress.asObservable();
    }

    public Address getLastAddress() {
        // Returns null when nothing is cached; otherwise returns an address built from the cached
        // one through Address.Builder.
        return Functions.isNull(mCurrentAddress.get()) ? null : new Address.Builder(mCurrentAddress.get()).build();
    }

    public void setLastAddress(Address address) {
        // The quadkey is recomputed at zoom 21, the same level onCameraChange uses, so a camera
        // position inside this address's tile matches it. The address must not be null.
        mCurrentAddress.set(new Address.Builder(address)
                .setQuadkey(TileHelper.getQuadkey(address.getLatitude(), address.getLongitude(), 21))
                .build());
    }
}
