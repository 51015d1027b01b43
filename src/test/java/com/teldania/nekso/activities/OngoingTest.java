/*
 * Robolectric tests of a ride in progress on the ongoing screen, driven by a local server that a
 * test steps through the ride's states. rideTaken logs a user in with a requested and taken ride,
 * keeps its id, and waits until the screen shows the driver. Further server steps, driver
 * cancellations and notifications reach the app through deliverPushes. Assertions read the ride
 * back from the server as JSON through ride(). Small helpers press dialog buttons, pick list items
 * and catch the next activity started with a given action, such as the dialer or SMS.
 */
package com.teldania.nekso.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.teldania.nekso.AppTest;
import com.teldania.nekso.R;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.notifications.OngoingNotification;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A ride in progress: a driver has taken the user's ride when he logs in, and the app follows it
 * through the server's pushes and the driver's MQTT positions to the drop-off.
 */
public class OngoingTest extends AppTest {

    /** Parque del Este, the drop-off. */
    private static final double TO_LAT = 10.4966, TO_LNG = -66.8437;

    /**
     * Set by rideTaken and read by every later ride() call, so rideTaken must run first in a test.
     */
    private String rideId;
    private OngoingActivity ongoing;

    /** A driver has taken the user's ride when he logs in: the app lands on the ride. */
    private void rideTaken() {
        server.setStepMillis(0);
        // The callback requests a ride from LAT/LNG to the drop-off and advances it once, so a
        // driver has taken it by the time login ends.
        logIn(user -> server.advanceRide(rideId = server.requestRide(user, LAT, LNG, TO_LAT, TO_LNG)));
        server.takePushes();
        ongoing = next(OngoingActivity.class);
        // the screen follows the ride once it is bound to the service that follows it
        waitFor("the ride from the service", () -> ((TextView) ongoing.findViewById(R.id.lblFirstName)).length() > 0);
    }

    private JsonNode ride() {
        try {
            // Parses the server's current JSON for the ride on every call, so later assertions see
            // later changes. An IOException fails the test as an AssertionError.
            return new ObjectMapper().readTree(server.ride(rideId));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
    }

    /** Picks an item of the dialog's list, as a tap on it would. */
    private static void pick(AlertDialog dialog, int item) {
        // Position and id are both the item index, and no row view is passed.
        dialog.getListView().performItemClick(null, item, item);
    }

    /** The next screen that the app starts with the action, e.g. the dialer. */
    private Intent started(String action) {
        // A one-element array lets the lambda hand the found intent back out.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent it returns. Started activities with another
        // action are therefore used up while polling, until one with the wanted action appears.
        waitFor(action, () -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null && action.equals(intent[0].getAction()));
        return intent[0];
    }

    @Test
    public void theRideIsFollowedFromTheDriversAnswerToTheDropOff() {
        rideTaken();
        JsonNode driver = ride().get("driver");
        assertEquals(driver.get("firstName").asText(), ((TextView) ongoing.findViewById(R.id.lblFirstName)).getText().toString());
        // The car line ends with the plate that the server's driver carries.
        assertTrue(((TextView) ongoing.findViewById(R.id.lblCar)).getText().toString().endsWith(driver.get("carInfo").get("plate").asText()));
        assertEquals(ride().get("confirmationCode").asText(), ((TextView) ongoing.findViewById(R.id.lblSecurityCode)).getText().toString());

        GoogleMap[] map = new GoogleMap[1];
        ((MapView) ongoing.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        // The map arrives through a callback. The second of the two markers is taken as the
        // driver's car.
        waitFor("driver on the map", () -> map[0] != null && map[0].getMarkers().size() == 2);
        Marker car = map[0].getMarkers().get(1);
        LatLng first = car.getPosition();
        // The car marker moves as the driver's positions arrive, which the wait shows by a change
        // from its first position.
        waitFor("driver moving", () -> !car.getPosition().equals(first));

        // Two more steps take the ride past the pickup. After the pushes, a route polyline to the
        // drop-off appears and calling the driver is hidden.
        server.advanceRide(rideId);
        server.advanceRide(rideId);
        deliverPushes();
        waitFor("route to the drop-off", () -> !map[0].getPolylines().isEmpty());
        assertEquals(View.GONE, ongoing.findViewById(R.id.btnCall).getVisibility());

        // The fourth step in all, counting the one in rideTaken, ends the ride and leads to the
        // payment screen.
        server.advanceRide(rideId);
        deliverPushes();
        next(PaymentActivity.class);
    }

    @Test
    public void callingTheDriverOpensTheDialer() {
        rideTaken();
        click(ongoing.findViewById(R.id.btnCall));
        assertEquals("tel:" + ride().get("driver").get("phone").asText(), started(Intent.ACTION_CALL).getDataString());
    }

    @Test
    public void messagesGoToTheDriverAndHisAnswerShows() {
        rideTaken();
        click(ongoing.findViewById(R.id.btnMessage));
        // Confirming the message dialog with no other choice sends the default message, which the
        // server stores as OK_WAIT.
        press(dialog(R.string.dlg_title_ongoing_message), DialogInterface.BUTTON_POSITIVE);
        waitFor("message on the server", () -> ride().path("messages").toString().contains("OK_WAIT"));

        click(ongoing.findViewById(R.id.btnMessage));
        AlertDialog messages = dialog(R.string.dlg_title_ongoing_message);
        // Checking the fourth option instead opens an SMS to the driver's phone rather than
        // sending through the server.
        messages.getListView().setItemChecked(3, true);
        press(messages, DialogInterface.BUTTON_POSITIVE);
        assertEquals("sms:" + ride().get("driver").get("phone").asText(), started(Intent.ACTION_VIEW).getDataString());

        // A free-text RIDE_NOTIFICATION from the driver is shown as a dialog with that text.
        server.notifyPassenger(rideId, "RIDE_NOTIFICATION", "Estoy en la esquina");
        deliverPushes();
        dialog("Estoy en la esquina");
    }

    /** Job 34: with a GPS fix, SOS goes with the position at once, then calls the taxi line. */
    @Test
    public void sosReachesTheServerWithThePositionAndCallsTheTaxiLine() {
        rideTaken();
        click(ongoing.findViewById(R.id.btnSOS));
        // SOS dials the controller's phone. The server marks the ride as sos, with a "lat,lng"
        // position equal to the test's LAT and LNG within 1e-4.
        assertEquals("tel:" + ride().get("controller").get("phone").asText(), started(Intent.ACTION_CALL).getDataString());
        assertTrue(ride().path("sos").asBoolean());
        String[] position = ride().path("sosLocation").asText().split(",");
        assertEquals(LAT, Double.parseDouble(position[0]), 1e-4);
        assertEquals(LNG, Double.parseDouble(position[1]), 1e-4);
    }

    @Test
    public void theUserCancelsWithAReason() {
        rideTaken();
        ongoing.onBackPressed();
        // Back on the ride opens the cancel dialog. Its first reason cancels at once as
        // WRONG_COUNTERPART_INFO and returns to the map.
        pick(dialog(R.string.dlg_title_cancel_ride), 0);
        next(MainMapActivity.class);
        assertEquals("CANCELLED", ride().get("flowStatus").asText());
        assertEquals("WRONG_COUNTERPART_INFO", ride().get("cancellationReason").asText());
    }

    @Test
    public void aDriverOnHisWayIsNoNoShow() {
        rideTaken();
        ongoing.onBackPressed();
        // The sixth reason, while the driver is still on his way, is refused with a message to
        // wait for him. The ride stays DRIVER_ONGOING.
        pick(dialog(R.string.dlg_title_cancel_ride), 5);
        dialog(R.string.dlg_msg_ongoing_wait_counterpart_to_cancel);
        assertEquals("DRIVER_ONGOING", ride().get("flowStatus").asText());
    }

    @Test
    public void aDriverNoShowMustWaitTheNoShowTime() {
        rideTaken();
        // One step brings the driver to the pickup, which shows the arrived dialog.
        server.advanceRide(rideId);
        deliverPushes();
        dialog(R.string.dlg_title_ongoing_driver_arrived).dismiss();
        ongoing.onBackPressed();
        pick(dialog(R.string.dlg_title_cancel_ride), 5);
        // After arrival the same reason is refused with the wait message formatted with 5. The
        // ride does not change.
        dialog(app.getString(R.string.dlg_msg_ongoing_wait_to_cancel, 5));
        assertEquals("DRIVER_ONGOING", ride().get("flowStatus").asText());
    }

    @Test
    public void cancellingAfterTheDropOffGoesToPayment() {
        rideTaken();
        // Three steps take the ride to the drop-off. takePushes runs instead of deliverPushes, so
        // the screen still shows the ride when the user tries to cancel.
        for (int i = 0; i < 3; i++) server.advanceRide(rideId);
        server.takePushes();
        ongoing.onBackPressed();
        pick(dialog(R.string.dlg_title_cancel_ride), 0);
        // The server answers the cancellation with the drop-off already confirmed. Accepting that
        // message goes to payment.
        press(dialog(R.string.dlg_msg_ongoing_error_dropoff_confirmed), DialogInterface.BUTTON_POSITIVE);
        next(PaymentActivity.class);
    }

    @Test
    public void cancellingAnEndedRideGoesBackToTheMap() {
        rideTaken();
        // The driver's cancellation is not delivered to the screen, so the user's own cancellation
        // is what finds the ride ended and returns to the map.
        server.driverCancels(rideId, "NO_SHOW");
        server.takePushes();
        ongoing.onBackPressed();
        pick(dialog(R.string.dlg_title_cancel_ride), 0);
        next(MainMapActivity.class);
    }

    @Test
    public void theDriverCancelsAndTheUserSearchesAgain() {
        rideTaken();
        server.driverCancels(rideId, "NO_SHOW");
        deliverPushes();
        // The negative button of the cancelled-ride dialog searches again. It starts the
        // preferences screen with a request carrying the old pickup and drop-off.
        press(dialog(R.string.dlg_title_ride_cancelled), DialogInterface.BUTTON_NEGATIVE);
        PreferencesActivity preferences = next(PreferencesActivity.class);
        RideRequest again = (RideRequest) preferences.getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST");
        assertEquals(LAT, again.getPickup().getGeolocation().getLatitude(), 1e-5);
        assertEquals(TO_LNG, again.getDropoff().getGeolocation().getLongitude(), 1e-5);
    }

    @Test
    public void theDriverCancelsAndTheUserGoesBackToTheMap() {
        rideTaken();
        server.driverCancels(rideId, "NO_SHOW");
        deliverPushes();
        press(dialog(R.string.dlg_title_ride_cancelled), DialogInterface.BUTTON_POSITIVE);
        next(MainMapActivity.class);
    }

    @Test
    public void aCancellationForAReasonTheAppDoesNotKnowShows() {
        rideTaken();
        // A reason the app has no text for still shows the cancelled dialog and returns to the
        // map.
        server.driverCancels(rideId, "DRIVER_UNAVAILABLE");
        deliverPushes();
        press(dialog(R.string.dlg_title_ride_cancelled), DialogInterface.BUTTON_POSITIVE);
        next(MainMapActivity.class);
    }

    @Test
    public void costDriverAndCarDetailsShow() {
        rideTaken();
        JsonNode driver = ride().get("driver");
        // Each detail opens its own dialog, found by title: the payment method, then the driver by
        // first name, then the car by plate.
        click(ongoing.findViewById(R.id.btnPaymentMethod));
        dialog(R.string.cash).dismiss();
        click(ongoing.findViewById(R.id.imgPictureUser));
        dialog(driver.get("firstName").asText()).dismiss();
        click(ongoing.findViewById(R.id.imgPictureCar));
        dialog(driver.get("carInfo").get("plate").asText());
    }

    @Test
    public void arrivalReminderAndCancellationAlertShow() {
        rideTaken();
        server.advanceRide(rideId);
        deliverPushes();
        dialog(R.string.dlg_title_ongoing_driver_arrived).dismiss();
        Toolbar toolbar = ongoing.findViewById(R.id.toolbar);
        // After arrival the toolbar title changes to the arrived text, awaited since it follows
        // the push.
        waitFor("the arrived title", () -> app.getString(R.string.notify_title_driver_arrived).equals(toolbar.getTitle().toString()));

        server.notifyPassenger(rideId, "PICKUP_REMINDER", null);
        deliverPushes();
        press(dialog(R.string.dlg_msg_ongoing_reminder), DialogInterface.BUTTON_POSITIVE);

        server.notifyPassenger(rideId, "CANCELLATION_ALERT", null);
        deliverPushes();
        dialog(R.string.dlg_msg_alert_cancel);
        // job 38: its notification warns, the ride going on
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] alert = new Notification[1];
        // The ongoing notification is awaited until its content intent carries the cancellation
        // alert category. Earlier updates of the same id do not match.
        waitFor("the alert's notification", () -> (alert[0] = shadowOf(notifications).getNotification(OngoingNotification.NOTIFICATION_ID)) != null
                && shadowOf(alert[0].contentIntent).getSavedIntent().hasCategory("com.teldania.nekso.passenger.intent.action.CANCELLATION_ALERT"));
        String text = alert[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The alert's text must not claim a cancellation, and the server still has the ride going
        // on.
        assertFalse(text, text.contains("was cancelled"));
        assertEquals("DRIVER_ONGOING", ride().get("flowStatus").asText());
    }
}
