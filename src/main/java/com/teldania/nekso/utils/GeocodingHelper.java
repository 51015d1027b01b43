/*
 * Turns coordinates into address models and supplies device locations as reactive streams. An
 * address lookup first checks a one-entry in-memory cache keyed by map tile quadkey, then the
 * AddressManager store, then the platform reverse geocoder, and finally two backend services,
 * saving a freshly fetched address back through AddressManager. Location streams depend on runtime
 * permission and pass each fix through FAKE_LOCATION_ANALYZER before conversion to Geolocation. A
 * separate static path lets the user pick a city from a dialog to set a process-wide default
 * geolocation.
 */
package com.teldania.nekso.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.exceptions.FakeLocationException;
import com.teldania.nekso.managers.AddressManager;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.City;
import com.teldania.nekso.models.Geolocation;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class GeocodingHelper {

    //region Variables
    private static final LocationRequest SETTINGS_LOCATION_REQUEST = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    /**
     * Shared by all instances; stays null until setDefaultGeolocation emits a chosen city.
     */
    private static Geolocation mDefaultGeolocation = null;
    private Context mContext;
    private ReactiveLocationProvider mLocationProvider = null;
    /**
     * Holds the last address emitted by the lookup chain, which can arrive on the io scheduler
     * thread used by the reverse geocoder.
     */
    private AtomicReference<com.teldania.nekso.models.Address> mAddress = new AtomicReference<>();
    //endregion

    //region Constructors
    public GeocodingHelper(Context mContext) {
        this.mContext = mContext;
        mLocationProvider = new ReactiveLocationProvider(mContext);
    } //endregion

    //region Members

    public Observable<com.teldania.nekso.models.Address> getAddress(Geolocation geolocation, int tileZoom) {
        return getAddress(geolocation.getLatitude(), geolocation.getLongitude(), tileZoom);
    }

    public Observable<com.teldania.nekso.models.Address> getAddress(LatLng latLng, int tileZoom) {
        return getAddress(latLng.latitude, latLng.longitude, tileZoom);
    }

    /**
     * Points inside the same tile at tileZoom share a quadkey, so a cache hit only copies the
     * cached address with the exact requested coordinates and skips all lookups. For example, a
     * second request in the tile of the previous result never reaches AddressManager.
     */
    public Observable<com.teldania.nekso.models.Address> getAddress(final double latitude, final double longitude, final int tileZoom) {
        final String quadkey = TileHelper.getQuadkey(latitude, longitude, tileZoom);

        Observable<com.teldania.nekso.models.Address> response;

        if (mAddress.get() != null && quadkey.equalsIgnoreCase(mAddress.get().getQuadkey())) {
            response = Observable.just(new com.teldania.nekso.models.Address.Builder(mAddress.get())
                    .setLatitude(latitude)
                    .setLongitude(longitude)
                    .build());
        } else {
            // On a miss, a stored address is emitted as is; a null from the store triggers the
            // full fetch, and the value emitted is whatever AddressManager.add returns for the
            // fetched address. Either way the result replaces the cached entry.
            response = AddressManager.get(mContext, latitude, longitude)
                    .flatMap(address -> {
                        return address == null
                                ? getAddress(latitude, longitude, tileZoom, quadkey)
                                .flatMap(fetchedAddress -> AddressManager.add(mContext, fetchedAddress))
                                : Observable.just(address);
                    })
                    .doOnNext(mAddress::set);
        }

        return response;
    }

    @NonNull
    private Observable<com.teldania.nekso.models.Address> getAddress(double latitude, double longitude, int tileZoom, String quadkey) {
        // Asks the platform geocoder for at most one result on the io scheduler, retrying once and
        // timing out after 20 seconds; errors are replaced by RxHelper.errorNull, and a null list
        // is handled below like an empty one, so the chain falls through to the backends instead
        // of failing.
        return mLocationProvider.getReverseGeocodeObservable(latitude, longitude, 1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retry(1)
                .timeout(20, TimeUnit.SECONDS)
                .onErrorReturn(RxHelper.errorNull())
                .flatMap(addresses -> {
                    // With no geocoder result, the directions service is tried and, if it errors,
                    // the maps service; otherwise only the first geocoder address is parsed.
                    return addresses == null || addresses.isEmpty()
                            ? Constants.BUSINESS_DELEGATE.getDirectionsBI().getAddress(latitude, longitude, tileZoom)
                            .onErrorResumeNext(Constants.BUSINESS_DELEGATE.getMapsBI().getAddress(latitude, longitude, tileZoom))
                            : Observable.just(parse(addresses.get(0)));
                })
                .map(address -> {
                    // Whatever the source, the geolocation is reset to the requested point and the
                    // quadkey stamped, so later calls can match the cache against it.
                    address.setGeolocation(new Geolocation(latitude, longitude));
                    address.setQuadkey(quadkey);
                    return address;
                });
    }

    @NonNull
    public Observable<Geolocation> getLastCurrentLocation() {
        // Holding either fine or coarse permission is enough; with neither, the stream completes
        // without emitting.
        return ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ? Observable.empty()
                : mLocationProvider
                .getLastKnownLocation()
                .flatMap(FAKE_LOCATION_ANALYZER)
                .map(RxHelper.applyLocationToGeolocation());
    }

    @NonNull
    public Observable<Geolocation> getUpdatedLocation() {
        // Unlike the last-known variant, missing permission gives a stream that never emits or
        // completes. Updates use the high-accuracy request.
        return ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ? Observable.never()
                : mLocationProvider
                .getUpdatedLocation(SETTINGS_LOCATION_REQUEST)
                .flatMap(FAKE_LOCATION_ANALYZER)
                .map(RxHelper.applyLocationToGeolocation());
    }

    public static Geolocation getDefaultGeolocation() {
        return mDefaultGeolocation;
    }

    /**
     * The wait dialog's subscription is released when the city request is unsubscribed. The
     * selected index is mapped back to the city list, stored as the shared default, and emitted.
     */
    public static Observable<Geolocation> setDefaultGeolocation(DefaultActivity activity) {
        return DialogHelper.showWaitDialog(activity, R.string.dlg_msg_wait)
                .flatMap(subscription -> {
                    return Constants.BUSINESS_DELEGATE.getControllersBI()
                            .getCities(null)
                            .doOnUnsubscribe(() -> RxHelper.unsubscribeIfNotNull(subscription));
                })
                .flatMap(cities -> {
                    // Items keep the order of cities, so selector index i maps to cities.get(i).
                    String[] items = new String[cities.size()];
                    for (int i = 0; i < items.length; i++) {
                        items[i] = cities.get(i).getName();
                    }

                    return DialogHelper
                            .showSelectorDialog(activity, R.string.dlg_title_choose_city, false, items)
                            .map(integer -> mDefaultGeolocation = cities.get(integer).getGeolocation());
                });
    }//endregion

    //region MyRegion
    @NonNull
    private static com.teldania.nekso.models.Address parse(android.location.Address addr) {
        // Sublocality becomes the locality name, locality becomes the city name, and feature name
        // becomes the address name.
        return new com.teldania.nekso.models.Address.Builder()
                .setLatitude(addr.getLatitude())
                .setLongitude(addr.getLongitude())
                .setAddressName(addr.getFeatureName())
                .setLocalityName(addr.getSubLocality())
                .setCountryCode(addr.getCountryCode())
                .setProvinceName(addr.getAdminArea())
                .setCityName(addr.getLocality())
                .build();
    }

    public static Func1<Location, Observable<Location>> FAKE_LOCATION_ANALYZER = location -> {
        // isFromMockProvider exists only from API 18, so older devices pass every location; a mock
        // fix becomes a FakeLocationException error, which ends the stream.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && location.isFromMockProvider()
                ? Observable.error(new FakeLocationException())
                : Observable.just(location);
    };//endregion
}
