package com.teldania.nekso.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.teldania.nekso.AppTest;
import com.teldania.nekso.R;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Asking for a ride from the map: pickup, drop-off, preferences, request, and a driver's answer.
 */
public class RideRequestTest extends AppTest {

    private MainMapActivity map;

    @Test
    public void anyDriverAcceptsTheRequestedRide() {
        AvailableDriversActivity drivers = request(logIn());
        waitFor("a driver's acceptance", () -> drivers.isFinishing() && OngoingService.isStarted());
    }

    @Test
    public void aDriverChosenFromHisTaxiLineAccepts() {
        setPickupAndDropoff(logIn());
        PreferencesActivity preferences = next(PreferencesActivity.class);
        waitFor("the estimate", () -> ((TextView) preferences.findViewById(R.id.lblEstimatedCost)).length() > 0);
        click(preferences.findViewById(R.id.viewChooseDriver));
        click(preferences.findViewById(R.id.btnRequestRide));
        AvailableDriversActivity drivers = next(AvailableDriversActivity.class);
        View[] driver = new View[1];
        waitFor("a driver of a taxi line", () -> {
            View list = drivers.findViewById(R.id.rvControllers);
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            driver[0] = list.findViewById(R.id.viewDriver);
            return driver[0] != null;
        });
        click(driver[0]);
        DriverDetailsActivity details = next(DriverDetailsActivity.class);
        click(details.findViewById(R.id.btnChooseDriver));
        waitFor("his acceptance", () -> details.isFinishing() && OngoingService.isStarted());
    }

    @Test
    public void aPendingRequestIsCancelled() {
        server.setStepMillis(60000);
        try {
            AvailableDriversActivity drivers = request(logIn());
            waitFor("the waiting dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor("the request to close", () -> drivers.isFinishing() && RideMatchingService.isStopped());
        } finally {
            server.setStepMillis(5000);
        }
    }

    @Test
    public void aPickupWithoutStreetIsRefusedAndTheDropoffAsksToLogIn() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainMapActivity map = next(MainMapActivity.class);
        TextView pickup = map.findViewById(R.id.txtPickupAddress);
        waitFor("the pickup address", () -> pickup.getText().toString().contains("Avenida Universidad"));
        drag(map, 12.5, -64.0);
        waitFor("the refusal", () -> pickup.getText().toString().equals(map.getString(R.string.lbl_main_map_set_address_valid)));
        click(map.findViewById(R.id.btnSetPickup));
        waitFor("the tap", () -> true);
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; )
            assertNotEquals("no search for the drop-off", SearchPlaceActivity.class.getName(), started.getComponent().getClassName());

        setPickupAndDropoff(map);
        next(NeedLoginActivity.class);
    }


    @Test
    public void withoutPositionTheMapOffersTheSearch() {
        loseLocation();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainMapActivity map = next(MainMapActivity.class);
        TextView pickup = map.findViewById(R.id.txtPickupAddress);
        waitFor("the server's initial position", () -> pickup.getText().toString().equals(map.getString(R.string.lbl_main_map_set_address_valid)));
        assertEquals(View.VISIBLE, map.findViewById(R.id.viewNoGps).getVisibility());
        click(map.findViewById(R.id.btnNoGpsSearchPlace));
        next(SearchPlaceActivity.class);
    }

    @Test
    public void aPlaceFoundByTextBecomesThePickup() {
        SearchPlaceActivity search = searchPickup();
        TextView text = search.findViewById(R.id.txtSearchPlace);
        text.setText("Sambil");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View[] place = new View[1];
        waitFor("the places found", () -> {
            View list = search.findViewById(R.id.rvPlaces);
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            place[0] = list.findViewById(R.id.viewItem);
            return place[0] != null;
        });
        click(place[0]);
        assertPickup(search, "Centro Comercial Sambil");
    }

    @Test
    public void aPlaceCompletedAsTypedBecomesThePickup() {
        SearchPlaceActivity search = searchPickup();
        AutoCompleteTextView text = search.findViewById(R.id.txtSearchPlace);
        text.setText("Sambil");
        waitFor("the completions", () -> text.getAdapter().getCount() > 0);
        // A tap on the first suggestion of the drop-down list.
        text.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertPickup(search, "Centro Comercial Sambil");
    }

    /** The search screen, opened from the pickup row of the map. */
    private SearchPlaceActivity searchPickup() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        map = next(MainMapActivity.class);
        TextView pickup = map.findViewById(R.id.txtPickupAddress);
        waitFor("the pickup address", () -> pickup.getText().toString().contains("Avenida Universidad"));
        click(map.findViewById(R.id.btnSearchPickup));
        return next(SearchPlaceActivity.class);
    }

    /** The search screen closes with the place, and the map shows it as the pickup. */
    private void assertPickup(SearchPlaceActivity search, String place) {
        waitFor("the place chosen", search::isFinishing);
        shadowOf(map).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(((TextView) map.findViewById(R.id.txtPickupAddress)).getText().toString().startsWith(place));
    }

    /** Pickup, drop-off, then the request for any driver in cash; returns the waiting screen. */
    private AvailableDriversActivity request(MainMapActivity map) {
        setPickupAndDropoff(map);
        PreferencesActivity preferences = next(PreferencesActivity.class);
        waitFor("the estimate", () -> ((TextView) preferences.findViewById(R.id.lblEstimatedCost)).length() > 0);
        click(preferences.findViewById(R.id.btnRequestRide));
        return next(AvailableDriversActivity.class);
    }

    /** Pickup dragged to near the position, then the drop-off at Plaza Venezuela, three kilometres away. */
    private void setPickupAndDropoff(MainMapActivity map) {
        TextView pickup = map.findViewById(R.id.txtPickupAddress);
        drag(map, LAT + 0.0003, LNG);
        waitFor("the pickup address", () -> pickup.getText().toString().contains("Avenida Universidad"));
        click(map.findViewById(R.id.btnSetPickup));
        next(SearchPlaceActivity.class).onBackPressed();
        TextView dropoff = map.findViewById(R.id.txtDropoffAddress);
        drag(map, 10.4996, -66.8867);
        waitFor("the drop-off address", () -> dropoff.getText().toString().contains("Avenida Casanova"));
        click(map.findViewById(R.id.btnSetDropoff));
    }

    /** The user drags the map until its centre is at the given point. */
    private void drag(MainMapActivity map, double lat, double lng) {
        ((MapView) map.findViewById(R.id.mapView)).getMapAsync(m -> m.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng))));
    }
}
