/*
 * UI tests for the ride history, ride details and trusted network screens, run against a local
 * test server. A test seeds the server with a user and, in most cases, completed rides and trust
 * links. It then opens a screen from the map screen's side menu, waits for asynchronous lists to
 * fill, and acts on rows, buttons, menus and confirmation dialogs. The helper open triggers a menu
 * item and returns the screen it starts. details goes from the history to the first ride's
 * details. list finds a trusted network tab's list by status, and other derives a second driver
 * code from a known one.
 */
package com.teldania.nekso.activities;

import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.fragments.TrustedNetworkFragment;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.TrustedUser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Ride history, ride details and the trusted network of drivers.
 */
public class HistoryTest extends ScreenTest {

    /** Parque del Este, in the local server's place list. */
    private static final double[] HOME = {LAT, LNG}, PARK = {10.4966, -66.8438};

    @Test
    public void showsTheCompletedRides() {
        // One ride from HOME to PARK for a fresh user. The counter must then read 1, and the
        // drop-off text must contain the street that the server's address for PARK holds.
        server.completedRide(user(), HOME, PARK);
        RideHistoryActivity history = open(RideHistoryActivity.class, R.id.navHistory);
        RecyclerView rides = history.findViewById(R.id.rvRideHistory);
        // The list fills asynchronously: row returns null until the first ride is bound, so the
        // test waits before reading any row.
        waitFor("the ride", () -> row(rides, 0) != null);
        assertEquals("1", text(history, R.id.lblRidesCompleted));
        assertTrue(text(row(rides, 0).itemView, R.id.lblDropoffAddress).contains("Francisco de Miranda"));
    }

    @Test
    public void noRidesShowsItsText() {
        user();
        RideHistoryActivity history = open(RideHistoryActivity.class, R.id.navHistory);
        // With no rides the list label changes to the no-rides string. This also happens after
        // loading, so the text is awaited rather than asserted at once.
        waitFor("no rides", () -> text(history, R.id.lblRideList).equals(history.getString(R.string.lbl_ride_history_non_rides)));
    }

    @Test
    public void rideDetailsOfferTrustFavouriteAndASimilarRide() {
        server.completedRide(user(), HOME, PARK);
        RideDetailsActivity details = details();
        assertTrue(text(details, R.id.lblFirstName).length() > 0);
        assertTrue(text(details, R.id.lblPickupAddress).contains("Avenida Universidad"));
        assertTrue(text(details, R.id.lblCost).matches(".*[0-9].*"));
        assertTrue(text(details, R.id.lblPlate).length() > 3);
        // The received rating is a float, compared against the 4 stars of the server's completed
        // ride within 0.01.
        assertEquals(4f, ((android.widget.RatingBar) details.findViewById(R.id.ratingBarReceived)).getRating(), 0.01);

        // Adding the driver sends a trust request, and the header switches to its pending view
        // once the server answers.
        click(details.findViewById(R.id.btnAdd));
        waitFor("pending", () -> details.findViewById(R.id.viewPending).getVisibility() == View.VISIBLE);

        // The favourite menu action opens the favourite screen with the ride's own drop-off.
        menu(details, R.id.action_favorite);
        FavoriteRideActivity favourite = next(FavoriteRideActivity.class);
        assertTrue(text(favourite, R.id.lblDropoffAddress).contains("Francisco de Miranda"));

        // Asking for a similar ride starts the preferences screen with a RideRequest extra. Its
        // drop-off latitude must be PARK's within 1e-4 degrees.
        click(details.findViewById(R.id.fabGetService));
        RideRequest request = (RideRequest) next(PreferencesActivity.class).getIntent()
                .getSerializableExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST");
        assertEquals(PARK[0], request.getDropoff().getLatitude(), 1e-4);
    }

    @Test
    public void removesATrustedDriverFromTheRideDetails() {
        String user = user();
        // The ride's driver is trusted as ACCEPTED before the screen opens, so the details start
        // in the added state.
        server.trust(user, server.completedRide(user, HOME, PARK), "ACCEPTED");
        RideDetailsActivity details = details();
        waitFor("added", () -> details.findViewById(R.id.viewAdded).getVisibility() == View.VISIBLE);
        // Tapping the added button asks for confirmation. A positive answer removes the driver,
        // and the header returns to its add view.
        click(details.findViewById(R.id.btnAdded));
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitFor("removed", () -> details.findViewById(R.id.viewAdd).getVisibility() == View.VISIBLE);
    }

    @Test
    public void trustedNetworkTabsAndRemoval() {
        // completedRide returns the code of the ride's driver. other then derives two more
        // drivers, e.g. D00003 gives D00004 as accepted and D00005 as pending.
        String user = user(), driver = server.completedRide(user, HOME, PARK);
        server.trust(user, other(driver, 1), "ACCEPTED");
        server.trust(user, other(driver, 2), "PENDING");
        TrustedNetworkActivity network = open(TrustedNetworkActivity.class, R.id.navTrustedNetwork);
        // The tabs come from the loaded network, so their count of three is awaited.
        waitFor("three tabs", () -> ((android.support.design.widget.TabLayout) network.findViewById(R.id.tabsTrustedNetwork)).getTabCount() == 3);
        RecyclerView accepted = list(network, TrustedUser.Status.ACCEPTED), suggested = list(network, TrustedUser.Status.SUGGESTED);
        // Both lists must have a first row before anything is tapped, or row would return null.
        waitFor("lists", () -> row(accepted, 0) != null && row(suggested, 0) != null);

        // The action button of an accepted driver removes him after confirmation, leaving the
        // accepted list empty.
        click(row(accepted, 0).itemView.findViewById(R.id.btnAction));
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitFor("accepted removed", () -> accepted.getAdapter().getItemCount() == 0);

        // A swipe on the suggested row, confirmed, removes that suggestion as well.
        swipe(suggested, 0);
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitFor("suggested removed", () -> suggested.getAdapter().getItemCount() == 0);
    }

    @Test
    public void trustedNetworkLoadsTheNextPageAsTheListScrolls() {
        String user = user();
        // Rides from three places far apart, so that the fleet has drivers enough for two pages.
        for (int i = 0; i < 3; i++) server.completedRide(user, new double[]{LAT + 0.03 * i, LNG}, PARK);
        // Eleven accepted drivers: the waits below expect a first page of ten, which leaves one
        // driver for a second page.
        for (int i = 1; i <= 11; i++) server.trust(user, String.format("D%05d", i), "ACCEPTED");
        TrustedNetworkActivity network = open(TrustedNetworkActivity.class, R.id.navTrustedNetwork);
        RecyclerView accepted = list(network, TrustedUser.Status.ACCEPTED);
        waitFor("first page", () -> accepted.getAdapter().getItemCount() >= 10);
        row(accepted, 0);
        // Scrolling to the tenth row, the last of the first page, makes the list ask for the next
        // page. That brings the count to 11.
        accepted.scrollToPosition(9);
        waitFor("next page", () -> row(accepted, 0) != null && accepted.getAdapter().getItemCount() == 11);
        // Scrolling to the eleventh row must not add a further page, so the count stays at 11.
        accepted.scrollToPosition(10);
        waitFor("no more pages", () -> row(accepted, 10) != null);
        assertEquals(11, accepted.getAdapter().getItemCount());
    }

    @Test
    public void findsADriverByCodeAndAddsHim() {
        String user = user(), driver = server.completedRide(user, HOME, PARK);
        TrustedNetworkActivity network = open(TrustedNetworkActivity.class, R.id.navTrustedNetwork);
        // The code is searched in lower case, so a match must not depend on the case of the driver
        // code.
        search(network, driver.toLowerCase());
        RecyclerView found = network.findViewById(R.id.rvSearchDriver);
        waitFor("the driver", () -> row(found, 0) != null);
        // The found driver's action button sends a request, which shows up as one row in the
        // pending tab.
        click(row(found, 0).itemView.findViewById(R.id.btnAction));
        RecyclerView pending = list(network, TrustedUser.Status.PENDING), accepted = list(network, TrustedUser.Status.ACCEPTED);
        waitFor("pending", () -> pending.getAdapter().getItemCount() == 1);

        // deliverPushes runs inside the condition, so a push that the server sends later is
        // delivered on a later poll. The wait ends when the driver's acceptance has moved him from
        // pending to accepted.
        waitFor("accepted by the driver", () -> {
            deliverPushes();
            return accepted.getAdapter().getItemCount() == 1 && pending.getAdapter().getItemCount() == 0;
        });
    }

    @Test
    public void anEmptyOrUnknownCodeShowsTheCodeError() {
        user();
        TrustedNetworkActivity network = open(TrustedNetworkActivity.class, R.id.navTrustedNetwork);
        TextView error = network.findViewById(R.id.lblErrorCode);
        // A blank code fails before any request: the error is asserted at once, with no wait.
        search(network, " ");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(app.getString(R.string.lbl_trusted_network_error_code), error.getText().toString());
        // An unknown code is only rejected once the server answers, hence the wait before the same
        // error text.
        search(network, "ZZ999");
        waitFor("code error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.lbl_trusted_network_error_code), error.getText().toString());
    }

    // --- steps ---

    private <T extends DefaultActivity> T open(Class<T> screen, int menuItem) {
        ((NavigationView) map.findViewById(R.id.nvSideMenu)).getMenu().performIdentifierAction(menuItem, 0);
        // The side menu item is performed as a tap would be, and next returns the screen this
        // starts, typed as the caller asked.
        return next(screen);
    }

    /**
     * Opens the history, waits for the first ride and taps its item, returning the details screen
     * that this starts.
     */
    private RideDetailsActivity details() {
        RideHistoryActivity history = open(RideHistoryActivity.class, R.id.navHistory);
        RecyclerView rides = history.findViewById(R.id.rvRideHistory);
        waitFor("the ride", () -> row(rides, 0) != null);
        click(row(rides, 0).itemView.findViewById(R.id.viewItem));
        return next(RideDetailsActivity.class);
    }

    private void search(TrustedNetworkActivity network, String code) {
        TextView field = network.findViewById(R.id.txtSearch);
        field.setText(code);
        // The keyboard's search action is what runs the search; setting the text alone does not.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Scans the trusted network's fragments for the tab with the status and returns that tab's
     * list. Every fragment is cast to TrustedNetworkFragment, and an AssertionError reports a
     * status with no tab.
     */
    private static RecyclerView list(TrustedNetworkActivity network, TrustedUser.Status status) {
        for (Fragment fragment : network.getSupportFragmentManager().getFragments()) {
            if (((TrustedNetworkFragment) fragment).getStatus() == status) return fragment.getView().findViewById(R.id.rvTrustedUsers);
        }
        throw new AssertionError("no list " + status);
    }

    /** Another driver's code than the given one. */
    private static String other(String code, int n) {
        // Cycles through D00001 to D00005 by adding n to the code's number. For example, D00005
        // with n 1 gives (5 + 1 - 1) % 5 + 1 = 1, that is D00001. n from 1 to 4 never gives back
        // the same code.
        return String.format("D%05d", (Integer.parseInt(code.substring(1)) + n - 1) % 5 + 1);
    }
}
