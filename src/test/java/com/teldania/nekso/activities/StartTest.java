package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.teldania.nekso.AppTest;
import com.teldania.nekso.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start: splash, then the map on the position given, with the taxis that the server's
 * drivers publish near it once the user is logged in.
 */
public class StartTest extends AppTest {

    @Test
    public void aUserLandsOnTheMapWithTaxisNearby() {
        // Right after logging in, the map shows the taxis near it.
        MainMapActivity first = logIn();
        taxis(first);
        // The user leaves the app with Back and opens it again.
        first.onBackPressed();
        waitFor("the app to close", first::isFinishing);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainMapActivity map = next(MainMapActivity.class);

        System.out.println("Reached " + map.getLocalClassName() + ", logged in as " + email + ", with "
                + taxis(map).getMarkers().stream().filter(this::nearby).count() + " taxis near " + LAT + ", " + LNG);
    }

    /** The map, once it shows taxis near the position. */
    private GoogleMap taxis(MainMapActivity map) {
        GoogleMap[] googleMap = new GoogleMap[1];
        ((MapView) map.findViewById(R.id.mapView)).getMapAsync(m -> googleMap[0] = m);
        waitFor("taxis on the map", () -> googleMap[0] != null && googleMap[0].getMarkers().stream().anyMatch(this::nearby));
        return googleMap[0];
    }

    /** A driver's marker (its snippet is the driver's id) within about a kilometre of the position. */
    private boolean nearby(Marker marker) {
        return Math.abs(marker.getPosition().latitude - LAT) < 0.01 && Math.abs(marker.getPosition().longitude - LNG) < 0.01
                && marker.getSnippet() != null;
    }
}
