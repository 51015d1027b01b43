/*
 * Robolectric tests for favourite rides, covering the favourites list, the edit screen with its
 * input map and place search, and a ride request started from a saved favourite. Each test creates
 * a user through the inherited user() and often seeds a favourite on the local server. It then
 * opens the list from the map's menu and drives the screens with taps, typing and dialog answers.
 * Results that come back from the input map or the search screen are passed on with answer()
 * before the ride screen's labels are read. The private steps at the end open the list, open a new
 * favourite, and pick a place on the input map.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.models.RideRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Favourite rides and places: the list, the edit screen, the input map, and a ride requested from
 * a favourite.
 */
public class FavoritesTest extends ScreenTest {

    /** Plaza Bolívar and Parque del Este, in the local server's place list. */
    private static final double[] HOME = {LAT, LNG}, PARK = {10.4966, -66.8438};

    @Test
    public void listsAndSwipeDeletesFavourites() {
        // Seeds one favourite from HOME to PARK before the list opens, so the list loads it on
        // first display.
        server.addFavorite(user(), "Al parque", HOME, PARK);
        FavoritesActivity favorites = favorites();
        RecyclerView list = favorites.findViewById(R.id.rvFavorite);
        waitFor("the favourite", () -> row(list, 0) != null);
        assertEquals("Al parque", text(row(list, 0).itemView, R.id.lblDescription));

        swipe(list, 0);
        // Swiping only asks for confirmation; the row is deleted only on the positive answer.
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitFor("empty text", () -> favorites.findViewById(R.id.lblNotHave).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void cancelledSwipeKeepsTheFavourite() {
        server.addFavorite(user(), "Al parque", HOME, PARK);
        FavoritesActivity favorites = favorites();
        RecyclerView list = favorites.findViewById(R.id.rvFavorite);
        waitFor("the favourite", () -> row(list, 0) != null);

        swipe(list, 0);
        // A negative answer puts the swiped row back, so the list still holds one item.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        waitFor("row back", () -> row(list, 0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyListShowsItsText() {
        // Creates an account with no favourites.
        user();
        FavoritesActivity favorites = favorites();
        waitFor("empty text", () -> favorites.findViewById(R.id.lblNotHave).getVisibility() == View.VISIBLE);
    }

    @Test
    public void picksAnAddressOnTheInputMap() {
        user();
        FavoriteRideActivity ride = newFavourite();

        click(ride.findViewById(R.id.viewPickup));
        InputMapActivity map = next(InputMapActivity.class);
        waitFor("address under the cursor", () -> map.findViewById(R.id.btnSetPickup).isEnabled()
                && text(map, R.id.txtInputAddress).contains("Avenida Universidad"));
        // The reference point is typed on the input map and must appear on the ride screen next to
        // the address.
        type(map, R.id.txtReferencePoint, "Portón azul");
        click(map.findViewById(R.id.btnSetPickup));
        answer(ride, map);
        assertTrue(text(ride, R.id.lblPickupAddress).contains("Avenida Universidad"));
        assertEquals("Portón azul", text(ride, R.id.lblPickupReferencePoint));

        click(ride.findViewById(R.id.viewDropoff));
        InputMapActivity dropoff = screen(InputMapActivity.class);
        // The dropoff map starts at the current location, and the test waits until its address
        // contains a digit.
        waitFor("address under the cursor", () -> text(dropoff, R.id.txtInputAddress).matches(".*[0-9].*"));
        click(dropoff.findViewById(R.id.btnSearchInput));
        SearchPlaceActivity search = next(SearchPlaceActivity.class);
        type(search, R.id.txtSearchPlace, "Parque del Este");
        ((TextView) search.findViewById(R.id.txtSearchPlace)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView places = search.findViewById(R.id.rvPlaces);
        waitFor("places found", () -> row(places, 0) != null);
        click(row(places, 0).itemView.findViewById(R.id.viewItem));
        // Results are passed back from the inside out: first from the search to the dropoff map,
        // then from the map to the ride.
        answer(dropoff, search);
        answer(ride, dropoff);
        assertTrue(text(ride, R.id.lblDropoffAddress).contains("Avenida Francisco de Miranda"));
    }

    @Test
    public void createsEditsSwapsSavesAndDeletesAFavourite() {
        String user = user();
        FavoriteRideActivity ride = newFavourite();
        pick(ride, R.id.viewPickup, null);
        pick(ride, R.id.viewDropoff, PARK);
        type(ride, R.id.txtDescription, "Al parque");
        click(ride.findViewById(R.id.btnSaveRide));
        // The get-service button only appears once the favourite has been saved.
        waitFor("saved", () -> ride.findViewById(R.id.btnGetService).getVisibility() == View.VISIBLE);
        assertEquals(1, server.favorites(user).size());

        // Swapping exchanges the pickup and dropoff places, so the park address becomes the
        // pickup.
        click(ride.findViewById(R.id.fabSwap));
        assertTrue(text(ride, R.id.lblPickupAddress).contains("Avenida Francisco de Miranda"));
        type(ride, R.id.txtDescription, "A casa");
        click(ride.findViewById(R.id.btnSaveRide));
        // In the stored favourite, the park's street must now come before the first street, which
        // proves that the swap was saved as well as the new name.
        waitFor("edit saved", () -> server.favorites(user).get(0).contains("A casa")
                && server.favorites(user).get(0).indexOf("Francisco de Miranda") < server.favorites(user).get(0).indexOf("Universidad"));
        started(PreferencesActivity.class);

        menu(ride, R.id.action_delete);
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitFor("deleted", () -> ride.isFinishing() && server.favorites(user).isEmpty());
    }

    @Test
    public void savingWithoutPlacesOrNameShowsWhatIsMissing() {
        user();
        FavoriteRideActivity ride = newFavourite();
        click(ride.findViewById(R.id.btnSaveRide));
        // Saving with no places and no name shows a dialog and also sets the missing-name error on
        // the description.
        waitFor("invalid dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ride.getString(R.string.alert_input_favorite_name),
                String.valueOf(((TextView) ride.findViewById(R.id.txtDescription)).getError()));

        pick(ride, R.id.viewPickup, null);
        pick(ride, R.id.viewDropoff, PARK);
        // A name with angle brackets is rejected with a separate error, which is set at once and
        // needs no wait.
        type(ride, R.id.txtDescription, "<casa>");
        click(ride.findViewById(R.id.btnSaveRide));
        assertEquals(ride.getString(R.string.alert_input_error_favorite_name),
                String.valueOf(((TextView) ride.findViewById(R.id.txtDescription)).getError()));
    }

    @Test
    public void goingBackWithUnsavedChangesAsksFirst() {
        user();
        FavoriteRideActivity ride = newFavourite();
        type(ride, R.id.txtDescription, "Al parque");
        ride.onBackPressed();
        // Saying no keeps the edit screen open; only yes closes it.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ride.isFinishing());
        ride.onBackPressed();
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitFor("closed", ride::isFinishing);
    }

    @Test
    public void requestsARideFromAFavourite() {
        server.addFavorite(user(), "Al parque", HOME, PARK);
        FavoritesActivity favorites = favorites();
        RecyclerView list = favorites.findViewById(R.id.rvFavorite);
        waitFor("the favourite", () -> row(list, 0) != null);
        click(row(list, 0).itemView.findViewById(R.id.viewItem));
        FavoriteRideActivity ride = screen(FavoriteRideActivity.class);
        waitFor("get service", () -> ride.findViewById(R.id.btnGetService).getVisibility() == View.VISIBLE);

        click(ride.findViewById(R.id.btnGetService));
        PreferencesActivity preferences = next(PreferencesActivity.class);
        // The ride request is passed to the preferences screen as a serializable extra under this
        // key.
        RideRequest request = (RideRequest) preferences.getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST");
        // Latitudes are compared within 1e-4 degrees.
        assertEquals(LAT, request.getPickup().getLatitude(), 1e-4);
        assertEquals(PARK[0], request.getDropoff().getLatitude(), 1e-4);
    }

    // --- steps ---

    private FavoritesActivity favorites() {
        // map is the inherited map screen, and its menu action opens the favourites list.
        menu(map, R.id.action_favorite);
        return next(FavoritesActivity.class);
    }

    private FavoriteRideActivity newFavourite() {
        FavoritesActivity favorites = favorites();
        click(favorites.findViewById(R.id.fabAdd));
        return screen(FavoriteRideActivity.class);
    }

    /** Opens the input map from the given field, moves it to the place (or stays), and sets it. */
    private void pick(FavoriteRideActivity ride, int field, double[] place) {
        // The location is moved before the map opens, so the cursor starts on the new place.
        if (place != null) setLocation(place[0], place[1]);
        click(ride.findViewById(field));
        InputMapActivity map = next(InputMapActivity.class);
        // The set button depends on which field was tapped; the view ids are compared, so any
        // field other than pickup counts as dropoff.
        int button = field == R.id.viewPickup ? R.id.btnSetPickup : R.id.btnSetDropoff;
        waitFor("address under the cursor", () -> map.findViewById(button).isEnabled()
                && text(map, R.id.txtInputAddress).matches(".*[0-9].*"));
        click(map.findViewById(button));
        answer(ride, map);
    }

}
