/*
 * Robolectric tests of the payment and rating screens after a ride that the driver has ended.
 * droppedOff logs a new user in and lets an optional callback prepare the account first, such as
 * adding cards, a preference or a company. It then requests a ride with a payment method and steps
 * it to its end, which lands on the payment screen. Tests pay in cash, by company, or by saved and
 * newly added cards, and follow failed charges, reminders and retry limits to the rating screen.
 * The server's view of the ride is checked through ride(). addCard and savePaymentezCard play the
 * external card form: they post it over HTTP and hand its result back to the paused payment
 * screen.
 */
package com.teldania.nekso.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldania.nekso.AppTest;
import com.teldania.nekso.R;
import com.teldania.nekso.fragments.CreditCardsDialogFragment;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.teldania.nekso.utils.SharedPreferencesHelper.Property.RIDE;
import static org.robolectric.Shadows.shadowOf;

/**
 * After the ride: the user pays the driver's final price and rates him.
 */
public class PayAndRateTest extends AppTest {

    private String rideId;
    /**
     * Kept so that addCard can pause and resume the payment screen around a returned result. The
     * local variables named payment in tests hide this field.
     */
    private ActivityController<PaymentActivity> payment;

    /** A ride of the new user that the driver has ended; logging in lands on the payment. */
    private PaymentActivity droppedOff(double lat, double lng, String method) {
        // The same ride with no account preparation.
        return droppedOff(lat, lng, method, user -> { });
    }

    private PaymentActivity droppedOff(double lat, double lng, String method, Consumer<String> account) {
        return droppedOff(user -> {
            account.accept(user);
            // The drop-off is 0.01 degrees south and 0.07 degrees east of the pickup, e.g. LAT -
            // 0.01, LNG + 0.07.
            return server.requestRide(user, lat, lng, lat - 0.01, lng + 0.07, method);
        });
    }

    /** The ride that {@code request} makes for the new user, ended by the driver. */
    private PaymentActivity droppedOff(Function<String, String> request) {
        // A step time of zero is set before login, as in the ongoing tests.
        server.setStepMillis(0);
        logIn(user -> {
            rideId = request.apply(user);
            // Four steps take the ride from requested to ended, so the login lands on payment
            // rather than on the ongoing ride.
            for (int i = 0; i < 4; i++) server.advanceRide(rideId);
        });
        return (payment = nextController(PaymentActivity.class)).get();
    }

    /** Jobs 39, 44, 46: cash, then stars (none: red label) and a comment, then the favourite offer. */
    @Test
    public void aRidePaidInCashIsRated() {
        PaymentActivity payment = droppedOff(LAT, LNG, "CASH");
        assertTrue(((CheckBox) payment.findViewById(R.id.chkPayCash)).isChecked());
        assertTrue(((TextView) payment.findViewById(R.id.lblCost)).getText().toString().matches(".*\\d.*"));
        click(payment.findViewById(R.id.btnConfirmPayment));
        RatingActivity rating = next(RatingActivity.class);
        // A cash confirmation completes the payment on the server before the rating opens.
        assertEquals("COMPLETED", ride().path("paymentInfo").path("status").asText());

        TextView label = rating.findViewById(R.id.lblRate);
        click(rating.findViewById(R.id.btnRateRide));
        // Rating with no stars is refused, and the label turns to the accent color.
        waitFor("red label", () -> label.getCurrentTextColor() == rating.getResources().getColor(R.color.Brand_Accent));
        ((RatingBar) rating.findViewById(R.id.ratingBarInput)).setRating(5);
        ((TextView) rating.findViewById(R.id.txtComments)).setText("Muy amable");
        click(rating.findViewById(R.id.btnRateRide));
        // A rating with stars and a comment is saved, then the favourite-ride offer leads to the
        // favourite screen.
        press(dialog(R.string.dlg_msg_rating_favorite_ride), DialogInterface.BUTTON_POSITIVE);
        next(FavoriteRideActivity.class);
        assertEquals(5, ride().path("passengerRate").path("rate").asInt());
        assertEquals("Muy amable", ride().path("passengerRate").path("comment").asText());
    }

    /** Jobs 45, 47: the favourite was offered before, so a good rating suggests the driver. */
    @Test
    public void theRideIsSharedAndAfterAGoodRatingItsDriverIsAddedToTheTrustedNetwork() {
        // With the favourite suggestion preference already set, no favourite offer is expected. A
        // rating of 4 leads to the driver suggestion screen instead.
        PaymentActivity payment = droppedOff(LAT, LNG, "CASH", user -> server.setPreference(user, "favoriteSuggestion", true));
        click(payment.findViewById(R.id.btnConfirmPayment));
        RatingActivity rating = next(RatingActivity.class);
        click(rating.findViewById(R.id.btnShare));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing opens a chooser whose inner intent's text contains a link.
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("http"));

        ((RatingBar) rating.findViewById(R.id.ratingBarInput)).setRating(4);
        waitFor("the share tap handled", () -> true);
        click(rating.findViewById(R.id.btnRateRide));
        SuggestTrustedDriversActivity suggest = next(SuggestTrustedDriversActivity.class);
        waitFor("the driver", () -> suggest.findViewById(R.id.btnAdd) != null);
        // Adding the suggested driver leaves that button in its pending state and returns to the
        // map.
        click(suggest.findViewById(R.id.btnAdd));
        next(MainMapActivity.class);
        assertEquals(View.VISIBLE, suggest.findViewById(R.id.btnPending).getVisibility());
    }

    /**
     * Jobs 42, 40 (Paymentez), 43 (failed: pay cash): a cash ride; the user takes the card, adds
     * one (a wrong number first), picks it, and the card is what is charged.
     */
    @Test
    public void aCardAddedWhilePayingIsChargedAndWhenNotPaidTheRideIsPaidInCash() throws Exception {
        PaymentActivity pay = droppedOff(LAT, LNG, "CASH");
        // The first number is rejected by the card form's server with "invalid card_number". The
        // second is saved.
        addCard(pay, "4111111111111112");
        press(dialog("invalid card_number"), DialogInterface.BUTTON_POSITIVE);
        addCard(pay, "4111111111111111");
        // the ride poll, back on the screen, brings the server's payment (cash) before the pick
        waitFor("the ride poll", () -> SharedPreferencesHelper.get(app, RIDE, RideInfo.class).getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CASH);
        pickCard(pay);
        assertTrue(((CheckBox) pay.findViewById(R.id.chkPayCreditCard)).isChecked());
        click(pay.findViewById(R.id.btnConfirmPayment));
        // The payment leaves PENDING once the server has tried the card, and the charge is
        // expected to fail.
        waitFor("the payment", () -> !ride().path("paymentInfo").path("status").asText().equals("PENDING"));
        assertEquals("CARD", ride().path("paymentInfo").path("method").asText());
        assertEquals("FAILED", ride().path("paymentInfo").path("status").asText());
        deliverPushes();
        // The failure arrives by push. Its positive answer pays in cash and goes on to the rating.
        press(dialog(R.string.dlg_message_payment_payment_fail), DialogInterface.BUTTON_POSITIVE);
        next(RatingActivity.class);
        assertEquals("CASH", ride().path("paymentInfo").path("method").asText());
    }

    /** Job 41. */
    @Test
    public void aNewMercadoPagoCardIsNotChargedSoTheRideIsPaidInCash() {
        // The pickup is at 19.4326, -99.1332, away from LAT/LNG. There the app adds cards through
        // the form with payment-method and identification spinners, as the MercadoPago error
        // string below shows.
        PaymentActivity pay = droppedOff(19.4326, -99.1332, "CARD");
        // The card row becomes clickable once the screen has loaded, here with no card saved.
        waitFor("no card yet", () -> pay.findViewById(R.id.viewPayCreditCard).isClickable());
        // Confirming a card payment with no card opens the form to add one.
        click(pay.findViewById(R.id.btnConfirmPayment));
        AddCreditCardWithPaymentActivity add = next(AddCreditCardWithPaymentActivity.class);
        Spinner types = add.findViewById(R.id.spPaymentMethod), ids = add.findViewById(R.id.spIdentificationType);
        // The spinners load asynchronously and must have entries before the form is filled.
        waitFor("card types", () -> types.getCount() > 0 && ids.getCount() > 0);
        ((TextView) add.findViewById(R.id.editCardNumber)).setText("4111111111111111");
        ((TextView) add.findViewById(R.id.editDate)).setText("12/30");
        ((TextView) add.findViewById(R.id.editSecurityCode)).setText("123");
        ((TextView) add.findViewById(R.id.editName)).setText("ANA PEREZ");
        ((TextView) add.findViewById(R.id.editId)).setText("12345678");
        // Saving the card also charges the ride, and the server fails that charge.
        click(add.findViewById(R.id.btnSave));
        waitFor("the charge", () -> ride().path("paymentInfo").path("status").asText().equals("FAILED"));
        deliverPushes();
        press(dialog(R.string.dlg_msg_add_credit_card_mercado_pago_default_error), DialogInterface.BUTTON_POSITIVE);
        next(RatingActivity.class);
        assertEquals("CASH", ride().path("paymentInfo").path("method").asText());
    }

    /** Job 43: payment reminder, already paid. */
    @Test
    public void aReminderIsShownAndARideTheDriverAlreadyCollectedGoesToTheRating() {
        PaymentActivity pay = droppedOff(LAT, LNG, "CASH");
        server.notifyPassenger(rideId, "PAYMENT_REMINDER", null);
        deliverPushes();
        press(dialog(R.string.notification_payment_reminder), DialogInterface.BUTTON_POSITIVE);
        // The driver collects before the user confirms. The server then answers with an
        // already-completed payment, and the app goes to the rating.
        server.driverCollects(rideId);
        click(pay.findViewById(R.id.btnConfirmPayment));
        press(dialog(R.string.dlg_message_payment_error_payment_completed), DialogInterface.BUTTON_POSITIVE);
        next(RatingActivity.class);
    }

    /** Job 43: the company pays its employee's ride by itself (not the user's card). */
    @Test
    public void aCompanyRideIsPaidAutomatically() {
        // linkCorporation makes the user a company employee before the ride, so the ride is paid
        // without the user's action.
        droppedOff(LAT, LNG, "CORPORATE", server::linkCorporation);
        deliverPushes();
        AlertDialog paid = dialog(R.string.dlg_title_payment_methods_auto_payment);
        // The auto-payment message must not mention a card.
        assertFalse(((TextView) paid.findViewById(android.R.id.message)).getText().toString().contains("card"));
        press(paid, DialogInterface.BUTTON_POSITIVE);
        next(RatingActivity.class);
    }

    /** Job 40 (MercadoPago): CVV check, then "not approved", add another card. */
    @Test
    public void aSavedMercadoPagoCardNeedsItsSecurityCodeAndIsNotCharged() {
        PaymentActivity pay = droppedOff(19.4326, -99.1332, "CARD", user -> server.addCard(user, "MERCADOPAGO", "4111111111111111"));
        waitFor("the saved card", () -> pay.findViewById(R.id.viewPayCreditCard).isClickable());
        click(pay.findViewById(R.id.viewPayCreditCard));
        pickCard(pay);
        TextView cvv = pay.findViewById(R.id.editSecurityCode);
        // A two-digit code is refused by the screen with a field error before any charge. Three
        // digits go through.
        cvv.setText("12");
        click(pay.findViewById(R.id.btnConfirmPayment));
        waitFor("the security code error", () -> cvv.getError() != null);
        cvv.setText("123");
        click(pay.findViewById(R.id.btnConfirmPayment));
        waitFor("the charge", () -> ride().path("paymentInfo").path("status").asText().equals("FAILED"));
        deliverPushes();
        // The negative answer to the failure keeps card payment and opens the card sheet again.
        press(dialog(R.string.dlg_message_payment_payment_fail), DialogInterface.BUTTON_NEGATIVE);
        waitFor("the cards again", () -> cards(pay) != null && cards(pay).isShown());
    }

    /**
     * Job 40 (MercadoPago): of two saved cards, the one the ride was requested with (the second) is
     * shown, with the total and its fee, and charged.
     */
    @Test
    public void theSavedCardTheRideWasRequestedWithIsCharged() {
        // A one-element array carries the second card's id out of the lambda.
        String[] visa = new String[1];
        PaymentActivity pay = droppedOff(user -> {
            server.addCard(user, "MERCADOPAGO", "5555555555554444");
            visa[0] = server.addCard(user, "MERCADOPAGO", "4111111111111111");
            // The ride is requested with the second card, so that card, not the first saved one,
            // is shown and charged.
            return server.requestRide(user, 19.4326, -99.1332, 19.4226, -99.0632, "MERCADOPAGO", visa[0]);
        });
        waitFor("the saved cards", () -> pay.findViewById(R.id.viewPayCreditCard).isClickable());
        assertTrue(((TextView) pay.findViewById(R.id.txtCreditCardNumber)).getText().toString().contains("1111"));
        PriceInfo price = SharedPreferencesHelper.get(app, RIDE, RideInfo.class).getPriceInfo();
        String cost = ((TextView) pay.findViewById(R.id.lblCost)).getText().toString();
        // The cost shown starts with the currency and the total including the commission, as
        // stored in the ride kept in shared preferences.
        assertTrue(cost, cost.startsWith(price.getCurrency() + " " + price.getTotalPlusCommission()));
        // the card's fee as a rate, and the price with it
        assertEquals(pay.getString(R.string.format_mercadopago_commission, "5", "%"), ((TextView) pay.findViewById(R.id.lblCommission)).getText().toString());
        // The commission is 5 percent of the total, e.g. a total of 100.00 gives 105.00, within
        // half a cent.
        assertEquals(Double.parseDouble(price.getTotal()) * 1.05, Double.parseDouble(price.getTotalPlusCommission()), 0.005);
        ((TextView) pay.findViewById(R.id.editSecurityCode)).setText("123");
        click(pay.findViewById(R.id.btnConfirmPayment));
        waitFor("the charge", () -> ride().path("paymentInfo").path("status").asText().equals("FAILED"));
        assertEquals(visa[0], ride().path("paymentInfo").path("cardId").asText());
    }

    /** Job 43: the third failed charge of the card leaves cash only. */
    @Test
    public void aCardThatFailsTooOftenGivesWayToCash() {
        PaymentActivity pay = droppedOff(LAT, LNG, "CARD", user -> server.addCard(user, "PAYMENTEZ", "4111111111111111"));
        waitFor("the saved card", () -> pay.findViewById(R.id.viewPayCreditCard).isClickable());
        click(pay.findViewById(R.id.viewPayCreditCard));
        // Three charges of the same card. From the second attempt on, the previous failure dialog
        // is dismissed with its negative button to pick the card again.
        for (int attempt = 1; attempt <= 3; attempt++) {
            if (attempt > 1) press(dialog(R.string.dlg_message_payment_payment_fail), DialogInterface.BUTTON_NEGATIVE);
            pickCard(pay);
            click(pay.findViewById(R.id.btnConfirmPayment));
            // A final copy of the attempt number for the lambda. The wait lasts until the server
            // has counted that many attempts.
            int tried = attempt;
            waitFor("the charge", () -> ride().path("paymentAttempts").asInt() == tried);
            deliverPushes();
        }
        // After the third failure the max-attempts dialog leaves cash, and accepting it goes to
        // the rating with the method changed to CASH.
        click(dialog(R.string.dlg_title_add_credit_card_max_attempts).findViewById(R.id.btnAccept));
        next(RatingActivity.class);
        assertEquals("CASH", ride().path("paymentInfo").path("method").asText());
    }

    /** Picks the one card of the card sheet. */
    private void pickCard(PaymentActivity pay) {
        // Waits until the sheet is shown with exactly one card.
        waitFor("the card to choose", () -> cards(pay) != null && cards(pay).isShown() && cards(pay).getAdapter().getItemCount() == 1);
        RecyclerView cards = cards(pay);
        // The list is measured and laid out by hand so that its first row exists as a child view
        // to click.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 1000);
        click(cards.getChildAt(0).findViewById(R.id.viewCreditCard));
        // The test cards used with this helper end in 1111, which the payment screen then shows.
        assertTrue(((TextView) pay.findViewById(R.id.txtCreditCardNumber)).getText().toString().contains("1111"));
    }

    private static RecyclerView cards(PaymentActivity pay) {
        // The sheet is looked up by the tag of its class's simple name. Null is returned while it
        // is absent or has no view yet.
        Fragment sheet = pay.getSupportFragmentManager().findFragmentByTag(CreditCardsDialogFragment.class.getSimpleName());
        return sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(R.id.rvCreditCards);
    }

    /** Takes the card, confirms, and adds a card with the number in the form that opens. */
    private void addCard(PaymentActivity pay, String number) throws Exception {
        waitFor("the cards", () -> pay.findViewById(R.id.viewPayCreditCard).isClickable());
        click(pay.findViewById(R.id.viewPayCreditCard));
        // With the card row chosen, confirming opens the card form screen.
        click(pay.findViewById(R.id.btnConfirmPayment));
        AddCardActivity add = next(AddCardActivity.class);
        savePaymentezCard(add, number);
        // The form screen finishes once it has handled the saved card.
        waitFor("end of the card form", add::isFinishing);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30)); // the time the user spends on the form
        // The form's result is handed to the payment screen between a pause and a resume, as on a
        // return from another screen.
        payment.pause();
        shadowOf(pay).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        payment.resume();
    }

    /** Fills and sends the Paymentez card form as its page would in the web view. */
    private void savePaymentezCard(AddCardActivity add, String number) throws Exception {
        WebView web = add.findViewById(R.id.webView);
        // The web view's load is only recorded, so the form page is fetched here from the URL it
        // was given.
        waitFor("the card form", () -> shadowOf(web).getLastLoadedUrl() != null);
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        // The form's action attribute is taken from the page's HTML. The page must have one, or
        // the assert fails.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(new String(page.openStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(action.find());
        // The action is resolved against the page's URL, so a relative action works.
        URL save = new URL(page, action.group(1));
        HttpURLConnection post = (HttpURLConnection) save.openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // Posts the number with fixed holder, expiry and security code.
            out.write(("number=" + number + "&holder=ANA+PEREZ&month=12&year=2030&cvc=123").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
        // The save response's cookie is copied into the web view's cookie store for the save URL,
        // then the page-finished callback runs with that URL, as the web view would.
        CookieManager.getInstance().setCookie(save.toString(), post.getHeaderField("Set-Cookie"));
        shadowOf(web).getWebViewClient().onPageFinished(web, save.toString());
    }

    private JsonNode ride() {
        try {
            // Parses the server's current JSON for the ride. An IOException fails the test as an
            // AssertionError.
            return new ObjectMapper().readTree(server.ride(rideId));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private void press(AlertDialog dialog, int button) {
        // Clicks the dialog button through the shared click helper.
        click(dialog.getButton(button));
    }
}
