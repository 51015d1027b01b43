// Stand-in for android-reactive-location's ReactiveLocationProvider: the device's last known and updated
// locations from Android's LocationManager, and reverse geocoding by Android's Geocoder, as Observables.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.MainThreadSubscription;

public class ReactiveLocationProvider {
    private final Context mContext;

    /** Only keeps the context: the app makes its provider before its own base context is attached. */
    public ReactiveLocationProvider(Context context) {
        mContext = context;
    }

    /** The newest last known fix of the providers, if there is one, then completes. */
    public Observable<Location> getLastKnownLocation() {
        return Observable.fromCallable(() -> {
            LocationManager manager = getLocationManager();
            Location last = null;
            for (String provider : getProviders(manager, LocationRequest.PRIORITY_HIGH_ACCURACY)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime()))
                    last = location;
            }
            return last;
        }).filter(location -> location != null);
    }

    /** Every fix the providers give from now on, without end; unsubscribing stops the updates. */
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(subscriber -> {
            LocationManager manager = getLocationManager();
            LocationListener listener = subscriber::onNext;
            for (String provider : getProviders(manager, request.getPriority()))
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    manager.removeUpdates(listener);
                }
            });
        });
    }

    public Observable<List<Address>> getReverseGeocodeObservable(double latitude, double longitude, int maxResults) {
        return Observable.fromCallable(() -> new Geocoder(mContext, Locale.getDefault()).getFromLocation(latitude, longitude, maxResults));
    }

    private LocationManager getLocationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /** High accuracy uses GPS as well as the network; other priorities only the network. */
    private static List<String> getProviders(LocationManager manager, int priority) {
        List<String> providers = new ArrayList<>();
        for (String provider : manager.getAllProviders())
            if (LocationManager.NETWORK_PROVIDER.equals(provider)
                    || (LocationManager.GPS_PROVIDER.equals(provider) && priority == LocationRequest.PRIORITY_HIGH_ACCURACY))
                providers.add(provider);
        return providers;
    }
}
