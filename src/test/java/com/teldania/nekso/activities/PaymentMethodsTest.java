/*
 * Drives the passenger's payment methods screen under Robolectric against the test server, with
 * every test first logging in and going through payments(), which walks the e-mail verification
 * before the screen is usable. Each test then works one flow: a card form inside the app, a card
 * form loaded in a web view, the corporate form or the add-balance screen. Screens started for a
 * result are not wired back automatically, so back() hands each result to the payments controller
 * by pausing it, delivering the result and resuming it. That controller field is the state the
 * helpers share, so payments() must run before back(). Dialogs are found and answered by matching
 * their exact message text.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.teldania.nekso.AppTest;
import com.teldania.nekso.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Payment methods from the side menu of a logged-in passenger: the e-mail check that opens them,
 * cards of MercadoPago and Paymentez, corporate accounts and the wallet.
 */
public class PaymentMethodsTest extends AppTest {

    /**
     * A card number ending in 1111, used as the accepted card. Tests get a refusal by passing a
     * number that differs only in its last digit, and addPaymentezCard waits for a saved row only
     * when given this one.
     */
    private static final String VISA = "4111111111111111";

    /** The payment methods screen in front, which gets the results of the screens it starts. */
    private ActivityController<PaymentMethodsActivity> payments;

    @Test
    public void aVerifiedPassengerSeesCashTheWalletAndCards() {
        PaymentMethodsActivity methods = payments(logIn());
        // For this user the cards section shows and the corporate section stays hidden.
        assertEquals(View.VISIBLE, methods.findViewById(R.id.viewCreditCards).getVisibility());
        assertEquals(View.GONE, methods.findViewById(R.id.viewCorporates).getVisibility());
        // The balance is awaited rather than read at once, since it may fill in after the screen
        // opens.
        waitFor("the balance", () -> text(methods, R.id.lblCurrentBalance).startsWith("VES 0"));
    }

    @Test
    public void aCardIsDeletedAfterConfirming() throws Exception {
        PaymentMethodsActivity methods = payments(logIn());
        addPaymentezCard(methods, VISA);
        RecyclerView cards = methods.findViewById(R.id.rvCards);
        // Deleting asks for confirmation first, so the row count is polled down to zero only after
        // the positive button is clicked.
        tap(row(cards).findViewById(R.id.btnDelete));
        answer(app.getString(R.string.dlg_msg_my_cards_delete_card_confirmation), DialogInterface.BUTTON_POSITIVE);
        waitFor("no card", () -> cards.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aMercadoPagoCardIsSaved() {
        // The position is set before logging in, so it already holds when the map and the card
        // form open.
        setLocation(-34.6037, -58.3816);
        PaymentMethodsActivity methods = payments(logIn());
        AddCreditCardWithValidationActivity add = mercadoPagoForm(methods);
        fill(add, VISA, "12/30", "123", "ANA PEREZ", "12345678");
        // The form finishes after a successful save, and back() delivers its result to the
        // payments screen, which then lists the card.
        back(add);
        RecyclerView cards = methods.findViewById(R.id.rvCards);
        waitFor("the card", () -> cards.getAdapter().getItemCount() == 1);
        // The row masks the number and shows only its last four digits.
        assertEquals("•••• 1111", ((TextView) row(cards).findViewById(R.id.txtCreditCard)).getText().toString());
    }

    @Test
    @Config(qualifiers = "tr")
    public void aMercadoPagoCardIsSavedOnATurkishPhone() {
        setLocation(-34.6037, -58.3816);
        PaymentMethodsActivity methods = payments(logIn());
        AddCreditCardWithValidationActivity add = mercadoPagoForm(methods);
        fill(add, VISA, "12/30", "123", "ANA PEREZ", "12345678");
        back(add);
        waitFor("the card", () -> ((RecyclerView) methods.findViewById(R.id.rvCards)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void theMercadoPagoFormChecksEachField() {
        setLocation(-34.6037, -58.3816);
        AddCreditCardWithValidationActivity add = mercadoPagoForm(payments(logIn()));
        // Each fill gets one field further than the last, so the error asserted is the first one
        // the form reaches. Here the number differs from VISA only in its last digit.
        fill(add, "4111111111111112", "", "", "", "");
        assertEquals("The card number is not valid", error(add, R.id.editCardNumber));
        fill(add, VISA, "", "", "", "");
        assertEquals(add.getString(R.string.lbl_add_credit_card_mercado_pago_error_empty_dates), error(add, R.id.editDate));
        // A two-digit security code, with the earlier fields valid, triggers the length message.
        fill(add, VISA, "12/30", "12", "", "");
        assertEquals("The security code must have 3 digits", error(add, R.id.editSecurityCode));
        fill(add, VISA, "12/30", "123", "", "");
        assertEquals(add.getString(R.string.lbl_add_credit_card_mercado_pago_error_empty_card_holder_name), error(add, R.id.editName));
        // A two-digit identification number is refused with the mpsdk string resource.
        fill(add, VISA, "12/30", "123", "ANA", "12");
        assertEquals(add.getString(R.string.mpsdk_invalid_identification_number), error(add, R.id.editId));
    }

    @Test
    public void aPaymentezCardIsSavedThroughItsWebForm() throws Exception {
        PaymentMethodsActivity methods = payments(logIn());
        addPaymentezCard(methods, VISA);
        // addPaymentezCard has already waited for the single row, so the expiry can be read from
        // it straight away.
        assertEquals("Expires 12/30", ((TextView) row(methods.findViewById(R.id.rvCards)).findViewById(R.id.textViewExpirationDate)).getText().toString());
    }

    @Test
    public void aCardThatPaymentezRefusesShowsItsMessage() throws Exception {
        PaymentMethodsActivity methods = payments(logIn());
        addPaymentezCard(methods, "4111111111111112");
        // addPaymentezCard skips its row wait for numbers other than VISA, so the refusal dialog
        // is answered here before the empty list is checked.
        answer("invalid card_number", DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, ((RecyclerView) methods.findViewById(R.id.rvCards)).getAdapter().getItemCount());
    }

    @Test
    public void aCorporateAccountIsLinked() {
        PaymentMethodsActivity methods = payments(logIn());
        ValidationCorporateActivity corporate = corporateForm(methods);
        // Code 2024 with this address is the pair this class treats as accepted. The next test
        // gets the wrong-code and wrong-e-mail answers by changing one of the two. The success
        // dialog must be dismissed before the form finishes.
        link(corporate, "2024", "ana@acme.example");
        answer(app.getString(R.string.lbl_validation_corporate_msg_account_validated), DialogInterface.BUTTON_POSITIVE);
        back(corporate);
        RecyclerView corporates = methods.findViewById(R.id.rvCorporates);
        waitFor("the company", () -> corporates.getAdapter().getItemCount() == 1);
        assertEquals("Acme Venezuela", ((TextView) row(corporates).findViewById(R.id.txtCorporateName)).getText().toString());
    }

    @Test
    public void theCorporateCodeAndEmailAreChecked() {
        ValidationCorporateActivity corporate = corporateForm(payments(logIn()));
        // Three digits leave the fourth box empty, so the code error is read at once, without a
        // wait.
        link(corporate, "202", "ana@acme.example");
        assertEquals(app.getString(R.string.lbl_validation_corporate_error_empty_code), text(corporate, R.id.lblErrorCode));
        // An address with no @ part fails the format check, and the error shows on the e-mail
        // field.
        link(corporate, "2024", "ana");
        assertEquals(app.getString(R.string.lbl_validation_corporate_error_empty_email), error(corporate, R.id.txtCorporateEmail));
        // A complete but wrong code is judged later, so both the message and its visibility are
        // awaited.
        link(corporate, "1234", "ana@acme.example");
        waitFor("wrong code", () -> app.getString(R.string.lbl_validation_corporate_error_wrong_code).equals(text(corporate, R.id.lblErrorCode))
                && corporate.findViewById(R.id.lblErrorCode).getVisibility() == View.VISIBLE);
        link(corporate, "2024", "ana@other.example");
        waitFor("wrong e-mail", () -> app.getString(R.string.lbl_validation_corporate_error_wrong_email).equals(error(corporate, R.id.txtCorporateEmail)));
    }

    @Test
    public void aTopUpIsChargedToACardAndAnswersUnpaid() throws Exception {
        PaymentMethodsActivity methods = payments(logIn());
        addPaymentezCard(methods, VISA);
        // An amount of 20 is inside the limits, so balance() returns once the card chooser
        // appears.
        AddBalanceActivity balance = balance(methods, "20");
        DialogFragment chooser = (DialogFragment) balance.getSupportFragmentManager().findFragmentByTag("CreditCardsDialogFragment");
        // The chooser is a dialog fragment, so its list is found in the dialog's view, not the
        // activity's.
        tap(row(chooser.getDialog().findViewById(R.id.rvCreditCards)).findViewById(R.id.viewCreditCard));
        assertEquals("•••• 1111", text(balance, R.id.txtCreditCardNumber));
        tap(balance.findViewById(R.id.btnAddBalance));
        // After the failed charge is dismissed, the add-balance screen must stay open.
        answer("The card was not charged", DialogInterface.BUTTON_POSITIVE);
        assertFalse(balance.isFinishing());
    }

    @Test
    public void aTopUpOutsideTheLimitsIsRefused() {
        // An amount of 2 is below the minimum, and the error text names the limit, VES 5.
        AddBalanceActivity balance = balance(payments(logIn()), "2");
        assertTrue(((TextInputLayout) balance.findViewById(R.id.tilBalance)).getError().toString().contains("VES 5"));
    }

    @Test
    public void aTopUpOfNoNumberIsRefused() {
        // A lone dot is not a number and gets the same limits message.
        AddBalanceActivity balance = balance(payments(logIn()), ".");
        assertTrue(((TextInputLayout) balance.findViewById(R.id.tilBalance)).getError().toString().contains("VES 5"));
    }

    /** Opens the payment methods: the unchecked e-mail first closes them, the link in the mail checks it. */
    private PaymentMethodsActivity payments(MainMapActivity map) {
        // On the first opening, the verify dialog shows the user's address in place of its %1$s
        // placeholder, and confirming it closes the screen.
        menu(map, R.id.navPayments);
        PaymentMethodsActivity methods = next(PaymentMethodsActivity.class);
        answer(app.getString(R.string.lbl_my_cards_verify_email_content).replace("%1$s", email), DialogInterface.BUTTON_POSITIVE);
        waitFor("close", methods::isFinishing);
        try {
            // Only the request matters here, so the body is never read. Any I/O failure becomes a
            // test failure.
            new URL(server.mailLink(email)).openStream().close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        menu(map, R.id.navPayments);
        // The second opening is kept as a controller in the field, because back() pauses and
        // resumes it to deliver results.
        payments = nextController(PaymentMethodsActivity.class);
        // The cash label turning visible is taken as the sign that the screen has loaded after
        // verification.
        waitFor("cash", () -> payments.get().findViewById(R.id.lblCashAvailable).getVisibility() == View.VISIBLE);
        return payments.get();
    }

    private AddCreditCardWithValidationActivity mercadoPagoForm(PaymentMethodsActivity methods) {
        tap(methods.findViewById(R.id.viewAddCreditCard));
        AddCreditCardWithValidationActivity add = next(AddCreditCardWithValidationActivity.class);
        Spinner types = add.findViewById(R.id.spPaymentMethod), ids = add.findViewById(R.id.spIdentificationType);
        // The spinners fill after the screen opens. Selecting before they have items would select
        // nothing.
        waitFor("card types", () -> types.getCount() > 0 && ids.getCount() > 0);
        // The first entry of each spinner is chosen explicitly, so the form has a card type and an
        // identification type to validate against.
        types.setSelection(0);
        ids.setSelection(0);
        return add;
    }

    /**
     * All five fields are typed on each call, so every call replaces the previous values and an
     * empty string clears a field. Save is tapped last.
     */
    private void fill(Activity form, String number, String date, String cvv, String name, String id) {
        type(form, R.id.editCardNumber, number);
        type(form, R.id.editDate, date);
        type(form, R.id.editSecurityCode, cvv);
        type(form, R.id.editName, name);
        type(form, R.id.editId, id);
        tap(form.findViewById(R.id.btnSave));
    }

    /** The card form of Paymentez, filled and sent as its page would be in the web view. */
    private void addPaymentezCard(PaymentMethodsActivity methods, String number) throws Exception {
        tap(methods.findViewById(R.id.viewAddCreditCard));
        AddCardActivity add = next(AddCardActivity.class);
        WebView web = add.findViewById(R.id.webView);
        // Robolectric's web view renders nothing and only records the URL it was told to load. The
        // test therefore fetches that page itself.
        waitFor("the card form", () -> shadowOf(web).getLastLoadedUrl() != null);
        URL page = new URL(shadowOf(web).getLastLoadedUrl());
        // The form's action attribute is found by a regex on the raw HTML, and group 1 is the
        // value inside the quotes.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(new String(page.openStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(action.find());
        // Resolving the action against the page URL turns a relative action into an absolute one.
        URL save = new URL(page, action.group(1));
        HttpURLConnection post = (HttpURLConnection) save.openConnection();
        // With setDoOutput, HttpURLConnection sends a POST carrying the body written below.
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("number=" + number + "&holder=ANA+PEREZ&month=12&year=2030&cvc=123").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads back the status, which must be 200.
        assertEquals(200, post.getResponseCode());
        // The cookie from the response is copied into the web view's cookie store for the save
        // URL, as a real page load would have stored it.
        CookieManager.getInstance().setCookie(save.toString(), post.getHeaderField("Set-Cookie"));
        // The activity's web view client is told by hand that the save URL finished loading, since
        // Robolectric loads no pages.
        shadowOf(web).getWebViewClient().onPageFinished(web, save.toString());
        back(add);
        // Only the accepted number waits for a row. For any other number the caller handles the
        // refusal dialog.
        if (number.equals(VISA)) waitFor("the card", () -> ((RecyclerView) methods.findViewById(R.id.rvCards)).getAdapter().getItemCount() == 1);
    }

    private ValidationCorporateActivity corporateForm(PaymentMethodsActivity methods) {
        tap(methods.findViewById(R.id.viewAddCorporate));
        return next(ValidationCorporateActivity.class);
    }

    private void link(ValidationCorporateActivity corporate, String code, String email) {
        int[] digits = {R.id.txtOne, R.id.txtTwo, R.id.txtThree, R.id.txtFour};
        // Each digit goes into its own box, and a shorter code leaves the later boxes empty. For
        // example, 202 fills 2, 0 and 2 and clears the fourth box.
        for (int i = 0; i < digits.length; i++) type(corporate, digits[i], i < code.length() ? code.substring(i, i + 1) : "");
        type(corporate, R.id.txtCorporateEmail, email);
        // The tap waits until Accept is enabled.
        waitFor("inputs enabled", () -> corporate.findViewById(R.id.btnAccept).isEnabled());
        tap(corporate.findViewById(R.id.btnAccept));
    }

    /** The add-balance screen with an amount given and Add tapped. */
    private AddBalanceActivity balance(PaymentMethodsActivity methods, String amount) {
        // The current balance must be loaded before the add-balance screen is opened.
        waitFor("the balance", () -> !text(methods, R.id.lblCurrentBalance).isEmpty());
        tap(methods.findViewById(R.id.viewAddCreditBalance));
        AddBalanceActivity balance = next(AddBalanceActivity.class);
        // The amount is typed only once the commission label has filled in, which shows the
        // screen's data has arrived.
        waitFor("the commission", () -> !text(balance, R.id.lblCommission).isEmpty());
        type(balance, R.id.txtBalance, amount);
        tap(balance.findViewById(R.id.btnAddBalance));
        // The amount is either refused with a field error or accepted and the card chooser is
        // shown under this tag. The caller checks which of the two happened.
        waitFor("an answer", () -> ((TextInputLayout) balance.findViewById(R.id.tilBalance)).getError() != null
                || balance.getSupportFragmentManager().findFragmentByTag("CreditCardsDialogFragment") != null);
        return balance;
    }

    /** The screen that payment methods started for a result ends: they get it and come back to the front. */
    private void back(Activity started) {
        // The result code and intent are read from the finished activity's shadow, so the wait for
        // finishing comes first.
        waitFor("end of " + started.getClass().getSimpleName(), started::isFinishing);
        ShadowActivity shadow = shadowOf(started);
        // Pausing first and resuming afterwards follows Android, which delivers onActivityResult
        // to a paused caller before onResume.
        payments.pause();
        shadowOf(payments.get()).receiveResult(started.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        payments.resume();
    }

    /**
     * Fires the side menu item through the menu's action for that id, as a tap on it would.
     */
    private void menu(MainMapActivity map, int item) {
        ((NavigationView) map.findViewById(R.id.nvSideMenu)).getMenu().performIdentifierAction(item, 0);
    }

    /** Clicks a button of the dialog showing the message. */
    private void answer(String message, int button) {
        // The wait holds only when the newest dialog is a showing AlertDialog whose message
        // matches exactly, so an older or different dialog is not clicked.
        waitFor("dialog " + message, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && dialog.isShowing()
                    && message.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /**
     * Runs the main looper until idle after the click, so work posted by the click happens before
     * the next step.
     */
    private void tap(View view) {
        click(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first row of a list, laid out. */
    private static View row(RecyclerView list) {
        // A RecyclerView creates no child views until it is measured and laid out. An unspecified
        // measure and a 1000-pixel layout are enough to create the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the field has no error, so assertEquals can compare the result with an
     * expected message directly.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
