/*
 * Drives ride requests on the passenger map under Robolectric. Pickup and drop-off are set by
 * moving the map camera and waiting for the address labels, then the preferences screen sends a
 * request and the drivers' screen waits for an answer from the test server. Screens are stepped
 * through their lifecycles with ActivityController: the map, preferences and drivers controllers
 * are paused and stopped while a screen they started is in front, then restarted, and results from
 * the search screens are delivered by hand through receiveResult. The preferences and drivers
 * fields are set by request() or chooseDriver() before tests restart them, and map is set by
 * searchPickup() before historyList() or assertPickup() read it.
 */
package com.teldania.nekso.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.teldania.nekso.AppTest;
import com.teldania.nekso.R;
import com.teldania.nekso.fragments.NearPlacesFragment;
import com.teldania.nekso.fragments.PlacesHistoryFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.sql.NeksoDB;
import com.teldania.nekso.sql.PlaceHistorySQL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Asking for a ride from the map: pickup, drop-off, preferences, request, and a driver's answer.
 */
public class RideRequestTest extends AppTest {

    /**
     * Set only by searchPickup(). historyList() and assertPickup() read it, so they need
     * searchPickup() to have run first.
     */
    private MainMapActivity map;
    /** The screens of the request, for the test to pause and resume them as Android would. */
    private ActivityController<PreferencesActivity> preferences;
    /**
     * Set by request() and chooseDriver(), for the tests that later restart the drivers' screen.
     */
    private ActivityController<AvailableDriversActivity> drivers;

    @Test
    public void anyDriverAcceptsTheRequestedRide() {
        AvailableDriversActivity drivers = request(logIn());
        // The waiting dialog is found by the start of its message, and assertSeconds then checks
        // the full text.
        assertSeconds(dialog("Waiting for the driver to answer ("));
        // Acceptance is seen as the waiting screen finishing while the ongoing service is running.
        waitFor("a driver's acceptance", () -> drivers.isFinishing() && OngoingService.isStarted());
        // Android brings the preferences back, which hand the ride over to its screen.
        preferences.restart().resume();
        // Finding the ongoing screen among the started activities is the test's pass condition.
        next(OngoingActivity.class);
    }

    @Test
    public void aDriverChosenFromHisTaxiLineAccepts() {
        // The first row of the controllers list is tapped to open that driver's details.
        click(firstRow(chooseDriver(logIn()).findViewById(R.id.rvControllers), R.id.viewDriver));
        // The drivers' screen is paused and stopped, as Android would do while the details screen
        // is in front.
        drivers.pause().stop();
        DriverDetailsActivity details = next(DriverDetailsActivity.class);
        click(details.findViewById(R.id.btnChooseDriver));
        assertSeconds(dialog("Waiting for the driver to answer ("));
        waitFor("his acceptance", () -> details.isFinishing() && OngoingService.isStarted());
        // Once back in front after the acceptance, the drivers' screen is expected to finish on
        // its own, as asserted next.
        drivers.restart().resume();
        assertTrue("the drivers' screen closes", drivers.get().isFinishing());
        preferences.restart().resume();
        next(OngoingActivity.class);
    }

    @Test
    public void aRoyalRidePaidByCardInBuenosAiresStarts() {
        setLocation(-34.6037, -58.3816); // the Obelisco
        // The callback adds a card for the user before the map opens, so the preferences have one
        // card to offer.
        MainMapActivity map = logIn(user -> server.addCard(user, "MERCADOPAGO", "4111111111111111"));
        TextView pickup = map.findViewById(R.id.txtPickupAddress);
        // The camera moves 0.0003 degrees of latitude north, about 33 metres.
        drag(map, -34.6037 + 0.0003, -58.3816);
        waitFor("the pickup address", () -> pickup.getText().toString().contains("Avenida 9 de Julio"));
        click(map.findViewById(R.id.btnSetPickup));
        // mapScreen is the controller that pick() pauses and restarts around the search.
        pick(mapScreen, "Plaza de Mayo");
        click(map.findViewById(R.id.btnSetDropoff));
        preferences = nextController(PreferencesActivity.class);
        PreferencesActivity screen = preferences.get();
        waitFor("the royal service", () -> screen.findViewById(R.id.btnRoyal).isEnabled());
        click(screen.findViewById(R.id.btnRoyal));
        click(screen.findViewById(R.id.viewPayCreditCard));
        // A one-element array lets the lambda hand back the list it found, since a lambda cannot
        // assign a local variable.
        RecyclerView[] cards = new RecyclerView[1];
        waitFor("the card to choose", () -> {
            android.support.v4.app.Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("CreditCardsDialogFragment");
            // The sheet or its view may not exist yet. Either case yields null and the wait goes
            // on.
            cards[0] = sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(R.id.rvCreditCards);
            return cards[0] != null && cards[0].getAdapter().getItemCount() == 1;
        });
        click(firstRow(cards[0], R.id.viewCreditCard));
        waitFor("the estimate", () -> ((TextView) screen.findViewById(R.id.lblEstimatedCost)).length() > 0);
        click(screen.findViewById(R.id.btnRequestRide));
        // The preferences are stopped, as Android would do when the drivers' screen covers them.
        preferences.pause().stop();
        AvailableDriversActivity waiting = next(AvailableDriversActivity.class);
        waitFor("a royal driver's acceptance", () -> {
            // Pending pushes are delivered on each poll, so the acceptance can reach the app.
            deliverPushes();
            return waiting.isFinishing() && OngoingService.isStarted();
        });
        preferences.restart().resume();
        OngoingActivity ongoing = next(OngoingActivity.class);
        waitFor("the ride followed", () -> {
            deliverPushes();
            // The driver's first name filling in shows that the ride data has reached the ongoing
            // screen.
            return ((TextView) ongoing.findViewById(R.id.lblFirstName)).length() > 0;
        });
        assertTrue(OngoingService.isStarted() && !ongoing.isFinishing());
    }

    /** The waiting dialog tells the seconds left, not its placeholder. */
    private static void assertSeconds(AlertDialog dialog) {
        TextView message = dialog.findViewById(R.id.lblMessage); // the progress dialog's, else the plain one's
        if (message == null) message = dialog.findViewById(android.R.id.message);
        // The message must hold a number of seconds, such as "(42 s)…", so a placeholder left
        // unformatted fails. The message itself serves as the failure text.
        assertTrue(message.getText().toString(), message.getText().toString().matches("Waiting for the driver to answer \\(\\d+ s\\)…"));
    }

    @Test
    public void aTrustedDriverNearIsOfferedApart() {
        // A one-element array captures the user id given to the logIn callback, so it can be used
        // after logIn returns.
        String[] user = new String[1];
        MainMapActivity map = logIn(id -> user[0] = id);
        // A driver who once brought the user here, and who is in the user's trusted network.
        server.trust(user[0], server.completedRide(user[0], new double[]{10.4996, -66.8867}, new double[]{LAT, LNG}), "ACCEPTED");
        ((NavigationView) map.findViewById(R.id.nvSideMenu)).getMenu().performIdentifierAction(R.id.navHistory, 0);
        next(RideHistoryActivity.class).finish(); // the history learns the trusted drivers
        // The trusted list is read from the session, so the drivers' screen is opened only after
        // that list has filled.
        waitFor("the trusted drivers", () -> !SessionManager.getTrustedUsers(app).isEmpty());
        AvailableDriversActivity drivers = chooseDriver(map);
        // Tapping a trusted driver must show the trusted-driver view and then open his details.
        click(firstRow(drivers.findViewById(R.id.rvTrustedDrivers), R.id.viewDriver));
        assertEquals(View.VISIBLE, drivers.findViewById(R.id.viewTrustedDriver).getVisibility());
        next(DriverDetailsActivity.class);
    }

    @Test
    public void noDriverAnswersAndTheScreenSaysSo() {
        // The server's steps are slowed to 60000 ms and its request time cut to 5000 ms, so the
        // request runs out before a driver answers.
        server.setStepMillis(60000);
        server.setRequestMillis(5000);
        try {
            request(logIn());
            assertNoDriver();
        } finally {
            // The request time is put back to 60000 ms even when the test fails, so later tests do
            // not inherit the short value.
            server.setRequestMillis(60000);
        }
    }

    @Test
    public void aDriverRejectsTheRequestAndTheScreenSaysSo() {
        server.setStepMillis(60000);
        request(logIn());
        // The request's id is awaited before the rejection is sent for it.
        waitFor("the request made", () -> RideMatchingService.getRideRequest() != null && RideMatchingService.getRideRequest().getId() != null);
        server.driverRejects(RideMatchingService.getRideRequest().getId());
        // Pending pushes are delivered so the rejection can reach the app before the dialog is
        // awaited.
        deliverPushes();
        assertNoDriver();
    }

    @Test
    public void aPendingRequestIsCancelled() {
        server.setStepMillis(60000);
        try {
            AvailableDriversActivity drivers = request(logIn());
            // The positive button of the waiting dialog cancels the pending request.
            dialog("Waiting for the driver to answer (").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor("the request to close", () -> drivers.isFinishing() && RideMatchingService.isStopped());
        } finally {
            // The step time is set to 5000 ms when the test ends.
            server.setStepMillis(5000);
        }
    }

    @Test
    public void aPickupWithoutStreetIsRefusedAndTheDropoffAsksToLogIn() {
        // The map is opened from the launcher without logging in.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainMapActivity map = next(MainMapActivity.class);
        TextView pickup = map.findViewById(R.id.txtPickupAddress);
        waitFor("the pickup address", () -> pickup.getText().toString().contains("Avenida Universidad"));
        // At this point the pickup label must change to the set-a-valid-address prompt.
        drag(map, 12.5, -64.0);
        waitFor("the refusal", () -> pickup.getText().toString().equals(map.getString(R.string.lbl_main_map_set_address_valid)));
        click(map.findViewById(R.id.btnSetPickup));
        // A wait whose condition holds at once, used as a pause after the tap before the started
        // activities are read.
        waitFor("the tap", () -> true);
        // Every activity started so far is drained, and none may be the search screen, since an
        // invalid pickup must not move on to the drop-off.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; )
            assertNotEquals("no search for the drop-off", SearchPlaceActivity.class.getName(), started.getComponent().getClassName());

        // With a valid pickup and drop-off but no session, the drop-off step must ask the user to
        // log in.
        setPickupAndDropoff(map);
        next(NeedLoginActivity.class);
    }

    @Test
    public void aTaxiLineIsCalledFromItsMarker() {
        MainMapActivity map = logIn();
        MapView mapView = map.findViewById(R.id.mapView);
        Marker[] line = new Marker[1];
        waitFor("a taxi line on the map", () -> {
            // getMapAsync runs its callback later, so the marker titled ControllerInfo is looked
            // up again on each poll until it exists.
            mapView.getMapAsync(m -> line[0] = m.getMarkers().stream().filter(x -> "ControllerInfo".equals(x.getTitle())).findFirst().orElse(null));
            return line[0] != null;
        });
        // The info window is shown so that its views, lblName among them, can be found under the
        // map view.
        line[0].showInfoWindow();
        TextView name = mapView.findViewById(R.id.lblName);
        ((View) name.getParent()).performClick();
        // The started intent must be ACTION_CALL with a tel: URI.
        waitFor("the dialer", () -> {
            Intent call = shadowOf(app).getNextStartedActivity();
            return call != null && Intent.ACTION_CALL.equals(call.getAction()) && call.getData().toString().startsWith("tel:");
        });
    }

    @Test
    public void withoutPositionAPlaceSearchedBecomesThePickup() {
        // With no position, the map must show the no-GPS panel and the valid-address prompt.
        loseLocation();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ActivityController<MainMapActivity> screen = nextController(MainMapActivity.class);
        MainMapActivity map = screen.get();
        TextView pickup = map.findViewById(R.id.txtPickupAddress);
        waitFor("the server's initial position", () -> pickup.getText().toString().equals(map.getString(R.string.lbl_main_map_set_address_valid)));
        assertEquals(View.VISIBLE, map.findViewById(R.id.viewNoGps).getVisibility());
        click(map.findViewById(R.id.btnNoGpsSearchPlace));
        // The map's own controller is passed so pick() can pause and restart it.
        pick(screen, "Plaza Venezuela");
        assertTrue(pickup.getText().toString().startsWith("Plaza Venezuela"));
        click(map.findViewById(R.id.btnSetPickup));
        // A valid pickup moves on to searching for the drop-off.
        next(SearchPlaceActivity.class); // the drop-off's search
    }

    @Test
    public void aDropoffSearchedIsTheOneRequested() {
        MainMapActivity map = logIn();
        TextView pickup = map.findViewById(R.id.txtPickupAddress);
        // The pickup is moved 0.0003 degrees north of the position, about 33 metres.
        drag(map, LAT + 0.0003, LNG);
        waitFor("the pickup address", () -> pickup.getText().toString().contains("Avenida Universidad"));
        click(map.findViewById(R.id.btnSetPickup));
        pick(mapScreen, "Plaza Venezuela");
        MapView mapView = map.findViewById(R.id.mapView);
        LatLng[] centre = new LatLng[1];
        // The camera must centre within 0.0005 degrees of the chosen place, about 55 metres.
        waitFor("the camera on the place", () -> {
            mapView.getMapAsync(m -> centre[0] = m.getCameraPosition().target);
            return centre[0] != null && Math.abs(centre[0].latitude - 10.4996) < 0.0005 && Math.abs(centre[0].longitude + 66.8867) < 0.0005;
        });
        click(map.findViewById(R.id.btnSetDropoff));
        PreferencesActivity preferences = next(PreferencesActivity.class);
        // The ride request reaches the preferences screen as a serializable extra under this key.
        RideRequest request = (RideRequest) preferences.getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST");
        assertTrue(request.getDropoff().getFullAddress().startsWith("Plaza Venezuela"));
    }

    @Test
    public void aPlaceFoundByTextBecomesThePickup() {
        pickFound(searchPickup().get(), "Sambil", "Centro Comercial Sambil");
    }

    @Test
    public void aPlaceSwipedOutOfTheHistoryIsGone() {
        // Reuses the pick test to put one place into the history.
        aPlaceFoundByTextBecomesThePickup();
        RecyclerView list = historyList();
        View place = firstRow(list, R.id.viewItem);
        // A finger drags the row to the right, past half the list's width.
        long down = SystemClock.uptimeMillis();
        // The touches run through the vertical middle of the row.
        int y = place.getTop() + place.getHeight() / 2;
        // Six events 20 ms apart: down at x=100, moves through 300, 500, 700 and 900, and up at
        // x=1100, a 1000-pixel drag to the right.
        for (int i = 0; i <= 5; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100 + 200 * i, y, 0));
        PlaceHistorySQL history = NeksoDB.getSQLOperator(app, PlaceHistorySQL.class);
        // Both the list and the stored history must be empty. isEmpty returns an observable, read
        // here by blocking for its first value.
        waitFor("the place gone", () -> list.getAdapter().getItemCount() == 0 && history.isEmpty().toBlocking().first());
    }

    @Test
    public void twoPlacesSwipedOutOfTheHistoryOneAfterTheOtherAreBothGone() {
        // The first pick leaves one place in the history, and this second search adds another.
        aPlaceFoundByTextBecomesThePickup();
        click(map.findViewById(R.id.btnSearchPickup));
        pickFound(next(SearchPlaceActivity.class), "Parque del Este", "Parque del Este");
        RecyclerView list = historyList();
        waitFor("both places", () -> list.getAdapter().getItemCount() == 2);
        // The second row goes before the first row's removal has answered.
        swipe(list, 0);
        swipe(list, 1);
        PlaceHistorySQL places = NeksoDB.getSQLOperator(app, PlaceHistorySQL.class);
        waitFor("both places gone", () -> list.getAdapter().getItemCount() == 0 && places.isEmpty().toBlocking().first());
    }

    @Test
    public void aPlaceCompletedAsTypedBecomesThePickup() {
        SearchPlaceActivity search = searchPickup().get();
        AutoCompleteTextView text = search.findViewById(R.id.txtSearchPlace);
        text.setText("Sambil");
        // Completions fill the adapter after typing, so the count is awaited before one is chosen.
        waitFor("the completions", () -> text.getAdapter().getCount() > 0);
        // A tap on the first suggestion of the drop-down list.
        text.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertPickup(search, "Centro Comercial Sambil");
    }

    @Test
    public void leavingTheSearchBeforeItsResultsClosesIt() {
        ActivityController<SearchPlaceActivity> search = searchPickup();
        TextView text = search.get().findViewById(R.id.txtSearchPlace);
        text.setText("Sambil");
        // The search is started and the back press follows at once, before any result arrives.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.get().onBackPressed();
        // The rest of the lifecycle is run by hand. The test passes if destroying the screen with
        // the search still pending raises nothing.
        search.pause().stop().destroy();
        assertTrue(search.get().isDestroyed());
    }

    /**
     * On the search screen that the map opened, the user searches the text and picks the first
     * place; the map, paused meanwhile, gets it back.
     */
    private void pick(ActivityController<MainMapActivity> map, String text) {
        // The map is paused and stopped, as Android would do while the search screen is in front.
        map.pause().stop();
        SearchPlaceActivity search = next(SearchPlaceActivity.class);
        TextView field = search.findViewById(R.id.txtSearchPlace);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results list belongs to the near-places fragment, which is found among the fragments
        // by its type.
        View list = search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NearPlacesFragment).findFirst().get().getView().findViewById(R.id.rvPlaces);
        View[] place = new View[1];
        waitFor("the place found", () -> {
            // Called here only to lay out the list and wait for a first row. Its return value is
            // not used.
            firstRow(list, R.id.viewItem);
            // Every laid-out row is checked, and the last one whose title starts with the text is
            // the one kept.
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++)
                if (((TextView) ((ViewGroup) list).getChildAt(i).findViewById(R.id.lblPlaceTitle)).getText().toString().startsWith(text))
                    place[0] = ((ViewGroup) list).getChildAt(i);
            return place[0] != null;
        });
        click(place[0]);
        waitFor("the place chosen", search::isFinishing);
        // The map is restarted, then given the result, then resumed, since onActivityResult comes
        // before onResume.
        map.restart();
        shadowOf(map.get()).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        map.resume();
    }

    /** The first row (its view with the given id) of a list, once there is one. */
    private View firstRow(View list, int id) {
        View[] row = new View[1];
        waitFor("a row in the list", () -> {
            // The list is measured and laid out on every poll, so rows added later get created.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            // findViewById searches the list's children and returns the first view with this id,
            // which belongs to the first row.
            row[0] = list.findViewById(id);
            return row[0] != null;
        });
        return row[0];
    }

    /** The search screen, opened from the pickup row of the map. */
    private ActivityController<SearchPlaceActivity> searchPickup() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Kept in the field for the history and pickup helpers.
        map = next(MainMapActivity.class);
        TextView pickup = map.findViewById(R.id.txtPickupAddress);
        waitFor("the pickup address", () -> pickup.getText().toString().contains("Avenida Universidad"));
        click(map.findViewById(R.id.btnSearchPickup));
        return nextController(SearchPlaceActivity.class);
    }

    /** On the search screen, the user searches the text and picks the first place found. */
    private void pickFound(SearchPlaceActivity search, String text, String place) {
        TextView field = search.findViewById(R.id.txtSearchPlace);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first result is tapped without checking its title. assertPickup then checks the name
        // on the map.
        click(firstRow(search.findViewById(R.id.rvPlaces), R.id.viewItem));
        assertPickup(search, place);
    }

    /** The places history tab of the search screen, opened again from the map's pickup row. */
    private RecyclerView historyList() {
        click(map.findViewById(R.id.btnSearchPickup));
        SearchPlaceActivity search = next(SearchPlaceActivity.class);
        ((TabLayout) search.findViewById(R.id.tabsPlaces)).getTabAt(1).select();
        return search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlacesHistoryFragment).findFirst().get().getView().findViewById(R.id.rvPlaces);
    }

    /** The search screen closes with the place, and the map shows it as the pickup. */
    private void assertPickup(SearchPlaceActivity search, String place) {
        waitFor("the place chosen", search::isFinishing);
        // The result goes to the map without pausing it, unlike pick(), which steps its
        // controller.
        shadowOf(map).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(((TextView) map.findViewById(R.id.txtPickupAddress)).getText().toString().startsWith(place));
    }

    /** The search-again dialog, which says that no driver took the request. */
    private void assertNoDriver() {
        // The newest dialog must be showing, and its message must equal the search-again text.
        waitFor("no driver", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return dialog.isShowing() && message != null && message.getText().toString().equals(app.getString(R.string.dlg_msg_search_again));
        });
    }

    /** Pickup, drop-off, then the request to choose the driver; returns the drivers' screen. */
    private AvailableDriversActivity chooseDriver(MainMapActivity map) {
        setPickupAndDropoff(map);
        preferences = nextController(PreferencesActivity.class);
        waitFor("the estimate", () -> ((TextView) preferences.get().findViewById(R.id.lblEstimatedCost)).length() > 0);
        // Tapping the choose-driver option before the request is the only step that differs from
        // request().
        click(preferences.get().findViewById(R.id.viewChooseDriver));
        click(preferences.get().findViewById(R.id.btnRequestRide));
        preferences.pause().stop();
        drivers = nextController(AvailableDriversActivity.class);
        return drivers.get();
    }

    /** Pickup, drop-off, then the request for any driver in cash; returns the waiting screen. */
    private AvailableDriversActivity request(MainMapActivity map) {
        setPickupAndDropoff(map);
        // Kept as a controller in the field, so tests can stop and restart the preferences later.
        preferences = nextController(PreferencesActivity.class);
        waitFor("the estimate", () -> ((TextView) preferences.get().findViewById(R.id.lblEstimatedCost)).length() > 0);
        click(preferences.get().findViewById(R.id.btnRequestRide));
        preferences.pause().stop();
        drivers = nextController(AvailableDriversActivity.class);
        return drivers.get();
    }

    /** Pickup dragged to near the position, then the drop-off at Plaza Venezuela, three kilometres away. */
    private void setPickupAndDropoff(MainMapActivity map) {
        TextView pickup = map.findViewById(R.id.txtPickupAddress);
        // The pickup goes 0.0003 degrees north of the position, about 33 metres.
        drag(map, LAT + 0.0003, LNG);
        waitFor("the pickup address", () -> pickup.getText().toString().contains("Avenida Universidad"));
        click(map.findViewById(R.id.btnSetPickup));
        // Setting the pickup opens the drop-off search. Backing out of it leaves the drop-off to
        // be chosen on the map.
        next(SearchPlaceActivity.class).onBackPressed();
        TextView dropoff = map.findViewById(R.id.txtDropoffAddress);
        drag(map, 10.4996, -66.8867);
        waitFor("the drop-off address", () -> dropoff.getText().toString().contains("Avenida Casanova"));
        // Setting the drop-off on the map is the step that leads to the next screen: the
        // preferences for a logged-in user, the log-in request otherwise.
        click(map.findViewById(R.id.btnSetDropoff));
    }

    /** The user drags the map until its centre is at the given point. */
    private void drag(MainMapActivity map, double lat, double lng) {
        ((MapView) map.findViewById(R.id.mapView)).getMapAsync(m -> m.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng))));
    }
}
