/*
 * Robolectric tests that drive the app through start-up, log-in, sign-up, recovery and the end of
 * a session, tapping real views and checking dialogs, errors and which screen opens next. Most
 * tests build LauncherActivity, follow the started screens with next, and ask the base class's
 * server to create accounts, change statuses, versions or rides, and send SMS codes and pushes.
 * State kept across tests is put back after use: the next Facebook token and Google account in the
 * @After method, the server's versions in finally blocks, and the RxJava computation hook after
 * the SMS timer test.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.InputType;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.teldania.nekso.AppTest;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start-up, log-in, sign-up and session (jobs A1-A9).
 */
public class SessionTest extends AppTest {

    /**
     * Read once when the class loads, so signOutOfTheNetworks can put back whatever token and
     * account were set before any test replaced them.
     */
    private static final AccessToken FACEBOOK = AccessToken.nextAccessToken;
    private static final GoogleSignInAccount GOOGLE = GoogleSignInAccount.nextAccount;
    /**
     * The server id of the account the latest newAccount created; tests use it to get its referral
     * code, change its status or link a social network to it.
     */
    private String user;

    @Test
    public void logInShowsTheUserInTheMenu() {
        // logIn comes from the base class and hands back the map screen once the session is open.
        MainMapActivity map = logIn();
        waitFor("name in the menu", () -> "Ana".contentEquals(((TextView) header(map).findViewById(R.id.lblFirstName)).getText()));
    }

    @Test
    public void logInChecksTheFormAndTheCredentials() {
        String account = newAccount();
        LoginActivity login = loginScreen();
        // These locals hide the user field for the rest of this test.
        TextView user = login.findViewById(R.id.txtUserName), pass = login.findViewById(R.id.txtPassword);
        // The checks run in order, each on the same form: empty e-mail, bad address, empty
        // password, short password; every call asserts only the error expected on the field given.
        tryLogIn(login, "", "", user, R.string.alert_input_email);
        tryLogIn(login, "ana@", "", user, R.string.alert_input_valid_email);
        tryLogIn(login, account, "", pass, R.string.alert_input_password_current);
        tryLogIn(login, account, "abc", pass, R.string.alert_input_min_password_length);
        // A well-formed but wrong password passes the form checks, so no field error is asserted
        // and the answer shows in the status label instead.
        tryLogIn(login, account, "wrong1", null, 0);
        waitFor("invalid credentials", () -> text(login, R.id.lblLoginStatus).equals(app.getString(R.string.alert_lbl_password_user_invalid)));
        assertFalse(SessionManager.hasTokenSession(login));
    }

    @Test
    public void showingAndHidingThePasswordKeepsATextField() {
        LoginActivity login = loginScreen();
        TextView pass = login.findViewById(R.id.txtPassword);
        int hidden = pass.getInputType();
        click(login.findViewById(R.id.btnVisibility));
        assertEquals(InputType.TYPE_CLASS_TEXT, pass.getInputType() & InputType.TYPE_MASK_CLASS);
        click(login.findViewById(R.id.btnVisibility));
        assertEquals(hidden, pass.getInputType());
    }

    @Test
    public void recoverPasswordSaysTheUserIsUnknownThenSendsTheMail() {
        // nanoTime makes the address new on each run, so the first recovery attempt finds no
        // account.
        String account = "nadie" + System.nanoTime() + "@example.com";
        LoginActivity login = loginScreen();
        ((TextView) login.findViewById(R.id.txtUserName)).setText(account);
        click(login.findViewById(R.id.btnForgotPassword));
        RecoverPasswordActivity recover = next(RecoverPasswordActivity.class);
        click(recover.findViewById(R.id.btnRecover));
        waitFor("user not found", () -> text(recover, R.id.lblRecoverStatus).equals(app.getString(R.string.alert_lbl_user_not_found)));
        // The masked value is 0 to 1048575, so the phone suffix runs from 1000000 to 2048575 and
        // is always seven digits; for example a mask result of 48575 gives 1048575.
        server.createAccount("Ana", "Pérez", account, password, "58414" + (1000000 + (System.nanoTime() & 0xfffff)));
        click(recover.findViewById(R.id.btnRecover));
        // The second tap now finds the account, and accepting the sent dialog must close the
        // recover screen.
        press(dialog(R.string.lbl_login_password_sent), BUTTON_POSITIVE);
        waitFor("recover screen closed", recover::isFinishing);
    }

    @Test
    public void logOutFromTheSideMenu() {
        MainMapActivity map = logIn();
        click(map.findViewById(R.id.lblFooterSideMenu));
        // Accepting logout relaunches the map, which must show the logged-out header with its
        // login link.
        press(dialog(R.string.dlg_msg_accept_logout), BUTTON_POSITIVE);
        MainMapActivity reloaded = next(MainMapActivity.class);
        assertFalse(SessionManager.hasTokenSession(reloaded));
        assertEquals(View.VISIBLE, header(reloaded).findViewById(R.id.lblLogin).getVisibility());
    }

    @Test
    public void aNewerVersionIsOfferedAndLaterGoesOn() {
        // The finally block puts back the versions the other tests run with, even when a step
        // fails.
        server.setVersions("1.21.0", "1.0");
        try {
            Robolectric.buildActivity(LauncherActivity.class).setup();
            // The negative button declines the recommended update, and the app must still go on to
            // the map.
            press(dialog(R.string.error_server_recommended_version), BUTTON_NEGATIVE);
            next(MainMapActivity.class);
        } finally {
            server.setVersions("1.20.9", "1.0");
        }
    }

    @Test
    public void aVersionNoLongerServedOpensTheUpgradeScreen() {
        String account = newAccount();
        LoginActivity login = loginScreen();
        // The versions change only after the launch's own check, so the log-in call is the one
        // that meets a version the server no longer serves.
        waitFor("version checked", () -> SessionManager.isVersionChecked(login));
        server.setVersions("9.0", "9.0");
        try {
            tryLogIn(login, account, password, null, 0);
            next(UpgradeAppActivity.class);
        } finally {
            server.setVersions("1.20.9", "1.0");
        }
    }

    @Test
    public void aSessionEndedByTheServerAsksToLogInAgain() {
        String[] user = new String[1];
        // The callback receives the new user's id, kept in a one-slot array because a lambda
        // cannot assign a local.
        MainMapActivity map = logIn(id -> user[0] = id);
        // Three seconds of wall-clock time let the map's start-up calls finish before the session
        // is ended, so the push below is what reports it.
        long settled = System.currentTimeMillis() + 3000;
        waitFor("the map's calls done", () -> System.currentTimeMillis() > settled);
        server.endSessions(user[0]);
        // The server's push about the ended session is handed to the app, which must show the
        // invalid-session dialog.
        deliverPushes();
        press(dialog(R.string.dlg_msg_invalid_session), BUTTON_POSITIVE);
        next(NeedLoginActivity.class);
        assertFalse(SessionManager.hasTokenSession(map));
    }

    @Test
    public void anExpiredSessionOnACallAsksToLogInAgain() {
        String[] user = new String[1];
        MainMapActivity map = logIn(id -> user[0] = id);
        server.endSessions(user[0]);
        // The pending pushes are taken off without delivery, so the ended session is found by the
        // profile screen's call instead.
        server.takePushes();
        ((NavigationView) map.findViewById(R.id.nvSideMenu)).getMenu().performIdentifierAction(R.id.navProfile, 0);
        next(ProfileActivity.class);
        press(dialog(R.string.dlg_msg_invalid_session), BUTTON_POSITIVE);
        next(NeedLoginActivity.class);
    }

    @Test
    public void signUpChecksThePhoneBySmsThenTheUserIsLoggedIn() throws IOException {
        // Unique e-mail and a phone of three digits plus seven from the masked clock, as in
        // newAccount.
        String account = "eva" + System.nanoTime() + "@example.com", phone = "414" + (1000000 + (System.nanoTime() & 0xfffff));
        newAccount(); // a friend's, whose referral code the new user brings
        SignUpActivity signUp = signUpScreen();
        String sent = fillSignUp(signUp, account, phone);
        // The referral code belongs to the account newAccount just created, read back through the
        // user field.
        type(signUp, R.id.txtReferralCode, server.referralCode(user));
        click(signUp.findViewById(R.id.fabSaveUserProfile));
        // A wrong code first: the server rejects it, the error dialog is accepted, and the code
        // screen opens again for the right one.
        enterCode(signUp, next(ValidationCodeActivity.class), sent, false);
        press(dialog(app.getString(R.string.error_server_sms_code_invalid)), BUTTON_POSITIVE);
        enterCode(signUp, next(ValidationCodeActivity.class), sent, true);
        MainMapActivity map = next(MainMapActivity.class);
        assertEquals("Eva", ((TextView) header(map).findViewById(R.id.lblFirstName)).getText().toString());
        // The picture upload ends after the map opens, so the server's record is polled until it
        // has a picture id.
        waitFor("the picture on the server", () -> server.account(account).contains("\"profilePictureId\""));
        assertTrue(server.account(account).contains("\"referralRedeemed\":true"));
    }

    @Test
    public void theSmsCodeIsSentAgainAfterThirtySeconds() throws IOException {
        SignUpActivity signUp = signUpScreen();
        String sent = fillSignUp(signUp, "eva" + System.nanoTime() + "@example.com", "414" + (1000000 + (System.nanoTime() & 0xfffff)));
        // the SMS code screen's timers run on a clock that the test moves on; the app's other work keeps the real one
        TestScheduler clock = new TestScheduler();
        // Each computation scheduler request walks the current call stack; only requests made with
        // ValidationCodeActivity on the stack get the test clock, so the map and the network keep
        // real time.
        RxJavaHooks.setOnComputationScheduler(real -> StackWalker.getInstance().walk(frames -> frames.anyMatch(
                frame -> frame.getClassName().equals(ValidationCodeActivity.class.getName()))) ? clock : real);
        ValidationCodeActivity screen;
        try {
            click(signUp.findViewById(R.id.fabSaveUserProfile));
            screen = next(ValidationCodeActivity.class);
            View retry = screen.findViewById(R.id.btnRetry);
            assertNotEquals(View.VISIBLE, retry.getVisibility());
            // Thirty seconds on the test clock is when the retry button must become visible and
            // enabled.
            clock.advanceTimeBy(30, TimeUnit.SECONDS);
            waitFor("retry shown", () -> retry.getVisibility() == View.VISIBLE && retry.isEnabled());
            click(retry);
            // Right after the tap the button is disabled until the new code is sent and its own
            // wait runs out.
            assertFalse(retry.isEnabled());
            // enabled again 30 s after the server has sent the new code
            waitFor("the code sent again", () -> {
                clock.advanceTimeBy(30, TimeUnit.SECONDS);
                return retry.isEnabled();
            });
        } finally {
            // Removing the hook in finally gives later tests the real scheduler even if a wait
            // fails.
            RxJavaHooks.setOnComputationScheduler(null);
        }
        // The retry sent a new code, and server.smsCode gives the one to type now.
        enterCode(signUp, screen, sent, true);
        next(MainMapActivity.class);
    }

    @Test
    public void signUpShowsTheFirstFormError() throws IOException {
        SignUpActivity signUp = signUpScreen();
        click(signUp.findViewById(R.id.fabSaveUserProfile));
        // With an empty form the picture is checked first, shown as a toast rather than a field
        // error.
        assertEquals(app.getString(R.string.lbl_picture_capture_description), ShadowToast.getTextOfLatestToast());
        takePicture(signUp);
        type(signUp, R.id.txtFirstName, "Eva");
        click(signUp.findViewById(R.id.fabSaveUserProfile));
        // Picture and first name given, the first error left is on the last name, so only that
        // field is asserted.
        assertEquals(app.getString(R.string.alert_input_last_name), error(signUp.findViewById(R.id.txtLastName)));
    }

    @Test
    public void termsAndPrivacyOpenInTheBrowser() {
        SignUpActivity signUp = signUpScreen();
        click(signUp.findViewById(R.id.lblTermsAndConditions));
        next(WebBrowserActivity.class);
        click(signUp.findViewById(R.id.lblPrivacyPolicy));
        next(WebBrowserActivity.class);
    }

    @Test
    public void aTemporalProfileIsCompletedAndSaved() throws IOException {
        String account = newAccount();
        // The status is set before the log-in, and the push the change caused is taken off so it
        // does not reach the app.
        server.setStatus(user, "TEMPORAL");
        server.takePushes();
        LoginActivity login = loginScreen();
        tryLogIn(login, account, password, null, 0);
        press(dialog(R.string.dlg_msg_temporal_complete_profile), BUTTON_POSITIVE);
        CompleteProfileActivity complete = next(CompleteProfileActivity.class);
        takePicture(complete);
        type(complete, R.id.txtPassword, "nueva1");
        click(complete.findViewById(R.id.fabSaveUserProfile));
        next(MainMapActivity.class);
        waitFor("the picture on the server", () -> server.account(account).contains("\"profilePictureId\""));
        // completed, the profile is asked for no more at the next launch
        waitFor("the screens started by the completion", () -> shadowOf(app).getNextStartedActivity() == null);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        next(MainMapActivity.class);
    }

    @Test
    public void aStoredRideLandsOnTheOngoingScreenAtLaunch() {
        // The ride is requested and advanced one step before the log-in, so the session starts
        // with a ride the app stores.
        logIn(id -> server.advanceRide(server.requestRide(id, LAT, LNG, LAT + 0.02, LNG + 0.02)));
        server.takePushes();
        waitFor("the screens started by the log-in", () -> shadowOf(app).getNextStartedActivity() == null);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        next(OngoingActivity.class);
    }

    @Test
    public void facebookLogsInALinkedAccount() {
        String facebookId = "fb" + System.nanoTime();
        newAccount();
        server.linkSocial(user, "facebook", facebookId);
        // The Facebook sign-in hands back this token next, carrying the id just linked on the
        // server.
        AccessToken.nextAccessToken = new AccessToken("facebook-token", facebookId);
        NeedLoginActivity needLogin = socialSignIn(R.id.btnFacebook);
        next(MainMapActivity.class);
        assertTrue(SessionManager.hasTokenSession(needLogin));
    }

    @Test
    public void googleLogsInALinkedAccount() {
        String googleId = "g" + System.nanoTime();
        newAccount();
        server.linkSocial(user, "google", googleId);
        GoogleSignInAccount.nextAccount = GoogleSignInAccount.signedIn(googleId, "ana@gmail.com", "Ana", "Pérez");
        NeedLoginActivity needLogin = socialSignIn(R.id.btnGooglePlus);
        next(MainMapActivity.class);
        assertTrue(SessionManager.hasTokenSession(needLogin));
    }

    @Test
    public void anUnknownGoogleAccountSignsUpWithItsNamesAndEmail() throws IOException {
        String account = "eva" + System.nanoTime() + "@gmail.com";
        GoogleSignInAccount.nextAccount = GoogleSignInAccount.signedIn("g" + System.nanoTime(), account, "Eva", "Gómez");
        socialSignIn(R.id.btnGooglePlus);
        // The sign-up form must arrive filled with the Google account's names and e-mail.
        SignUpActivity signUp = signUpPrefilledWithEva(account);
        // signed up, my account shows the Google account linked, by its name
        String sent = fillSignUp(signUp, account, "414" + (1000000 + (System.nanoTime() & 0xfffff)));
        click(signUp.findViewById(R.id.fabSaveUserProfile));
        enterCode(signUp, next(ValidationCodeActivity.class), sent, true);
        ((NavigationView) next(MainMapActivity.class).findViewById(R.id.nvSideMenu)).getMenu().performIdentifierAction(R.id.navProfile, 0);
        ProfileActivity profile = next(ProfileActivity.class);
        waitFor("the Google account", () -> "Eva Gómez".equals(text(profile, R.id.lblGoogleUser)));
    }

    @Test
    public void anUnknownFacebookAccountSignsUpWithItsNamesAndEmail() {
        String account = "eva" + System.nanoTime() + "@example.com";
        // The token comes from the server's Facebook account for Eva, so the app finds no linked
        // user and opens sign-up.
        AccessToken.nextAccessToken = new AccessToken(server.facebookAccount("Eva", "Gómez", account), "fb" + System.nanoTime());
        socialSignIn(R.id.btnFacebook);
        signUpPrefilledWithEva(account);
    }

    @Test
    public void aSuspendedUserIsLoggedOutAndCannotLogInAgain() {
        String[] user = new String[1];
        String googleId = "g" + System.nanoTime();
        // The callback keeps the id and links the Google id to it before the account is suspended.
        MainMapActivity map = logIn(id -> server.linkSocial(user[0] = id, "google", googleId));
        server.setStatus(user[0], "SUSPENDED");
        deliverPushes();
        press(dialog(R.string.dlg_msg_user_status_suspended), BUTTON_POSITIVE);
        click(next(NeedLoginActivity.class).findViewById(R.id.btnLogin));
        assertFalse(SessionManager.hasTokenSession(map));
        // neither the password nor the linked Google account logs in again
        tryLogIn(next(LoginActivity.class), email, password, null, 0);
        press(dialog(R.string.dlg_msg_user_status_suspended), BUTTON_POSITIVE);
        GoogleSignInAccount.nextAccount = GoogleSignInAccount.signedIn(googleId, "ana@gmail.com", "Ana", "Pérez");
        // The same Google id as linked above must also be refused with the suspended dialog.
        socialSignIn(R.id.btnGooglePlus);
        press(dialog(R.string.dlg_msg_user_status_suspended), BUTTON_POSITIVE);
        assertFalse(SessionManager.hasTokenSession(map));
    }

    @Test
    public void afterAnUpdateTheSessionIsRefreshedAndARideToPayOpensThePayment() {
        // false leaves the ride dropped off but unpaid, which the launch after the update must
        // send to payment.
        logInWithARideDroppedOff(false);
        // The refresh token before the launch; it must change once the session is refreshed.
        String refresh = NeksoApplication.getRefreshToken();
        // the version before this one left its number: the launch refreshes the session and the ride
        SharedPreferencesHelper.put(app, SharedPreferencesHelper.Property.APP_VERSION, 44);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        next(PaymentActivity.class);
        waitFor("the session refreshed", () -> !refresh.equals(NeksoApplication.getRefreshToken()));
    }

    @Test
    public void aStoredRideToRateOpensTheRatingAtLaunch() {
        // true has the driver collect the cash, so the stored ride only needs rating.
        logInWithARideDroppedOff(true);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        next(RatingActivity.class);
    }

    @Test
    public void aWrongReferralCodeIsMarked() {
        SignUpActivity signUp = signUpScreen();
        type(signUp, R.id.txtReferralCode, "NOEXISTE");
        // The referral code is checked against the server after typing, so the field's error is
        // polled.
        waitFor("the code checked", () -> app.getString(R.string.alert_input_referral_code_invalid).equals(error(signUp.findViewById(R.id.txtReferralCode))));
    }

    @Test
    public void theSpinnerGoesWhenTheEmailCheckCancelsTheCodeCheck() {
        newAccount(); // a friend's, whose referral code the new user brings
        SignUpActivity signUp = signUpScreen();
        String account = "eva" + System.nanoTime() + "@example.com";
        // The e-mail typed after the code starts a check that cancels the code's check, and the
        // toolbar spinner must still be hidden.
        type(signUp, R.id.txtReferralCode, server.referralCode(user));
        type(signUp, R.id.txtEmail, account);
        type(signUp, R.id.txtConfirmEmail, account);
        MenuItem progress = ((Toolbar) signUp.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_progress);
        waitFor("the spinner gone", () -> !progress.isVisible());
    }

    @Test
    public void anEmptyEmailConfirmationIsAskedFor() throws IOException {
        SignUpActivity signUp = signUpScreen();
        takePicture(signUp);
        type(signUp, R.id.txtFirstName, "Eva");
        type(signUp, R.id.txtLastName, "Gómez");
        type(signUp, R.id.txtEmail, "eva" + System.nanoTime() + "@example.com");
        click(signUp.findViewById(R.id.fabSaveUserProfile));
        // An e-mail without its confirmation gives the confirm field's empty error, found through
        // the error helper.
        assertEquals(app.getString(R.string.alert_input_confirm_email_empty), error(signUp.findViewById(R.id.txtConfirmEmail)));
    }

    @After
    public void signOutOfTheNetworks() {
        // Both static values are read by the sign-in code on the next attempt, so tests that set
        // them must not affect later ones.
        AccessToken.nextAccessToken = FACEBOOK;
        GoogleSignInAccount.nextAccount = GOOGLE;
    }

    // --- helpers ---

    private String newAccount() {
        // The server's id for the account goes into the user field; the e-mail is returned for the
        // log-in form.
        String account = "ana" + System.nanoTime() + "@example.com";
        user = server.createAccount("Ana", "Pérez", account, password, "58414" + (1000000 + (System.nanoTime() & 0xfffff)));
        return account;
    }

    @Test
    public void theLogInScreensMovingBackgroundStopsWhenTheScreenIsLeft() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        click(header(next(MainMapActivity.class)).findViewById(R.id.lblLogin));
        ActivityController<NeedLoginActivity> needLogin = nextController(NeedLoginActivity.class);
        ImageView background = needLogin.get().findViewById(R.id.imageBackground);
        // A copy of the matrix, so later changes to the view's own matrix do not change this
        // snapshot.
        Matrix first = new Matrix(background.getImageMatrix());
        waitFor("the background moving", () -> !first.equals(background.getImageMatrix()));
        // The back press and then the controller's pause, stop and destroy take the screen down
        // the way leaving it would.
        needLogin.get().onBackPressed();
        needLogin.pause().stop().destroy();
        Matrix left = new Matrix(background.getImageMatrix());
        // Sixty seconds on the main looper give any animation left time to move the matrix; an
        // equal matrix shows it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(left, background.getImageMatrix());
    }

    /** A new user's way to the login form: side menu "Log in", then "Log in" on NeedLoginActivity. */
    private LoginActivity loginScreen() {
        // Each helper that starts at LauncherActivity follows the same path: map, side-menu header
        // link, NeedLoginActivity.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        click(header(next(MainMapActivity.class)).findViewById(R.id.lblLogin));
        click(next(NeedLoginActivity.class).findViewById(R.id.btnLogin));
        return next(LoginActivity.class);
    }

    /** Fills the form and taps "Log in"; the field given must then show the error. */
    private void tryLogIn(LoginActivity login, String user, String pass, TextView field, int error) {
        ((TextView) login.findViewById(R.id.txtUserName)).setText(user);
        ((TextView) login.findViewById(R.id.txtPassword)).setText(pass);
        click(login.findViewById(R.id.btnLogin));
        // A null field skips the check, so error is unused in that case and callers pass 0.
        if (field != null) assertEquals(app.getString(error), error(field));
    }

    /** Logs in with a ride taken to its drop-off (and paid in cash to the driver), which the log-in stores. */
    private void logInWithARideDroppedOff(boolean paid) {
        logIn(id -> {
            String ride = server.requestRide(id, LAT, LNG, LAT + 0.02, LNG + 0.02);
            // Four steps take the requested ride to its drop-off.
            for (int step = 0; step < 4; step++) server.advanceRide(ride);
            if (paid) server.driverCollects(ride);
        });
        server.takePushes();
        // Drains the screens the log-in started, so the next launch's screen is the one next
        // finds.
        waitFor("the screens started by the log-in", () -> shadowOf(app).getNextStartedActivity() == null);
    }

    /** Signs in with the social network's button on NeedLoginActivity, which hands back the network's answer. */
    private NeedLoginActivity socialSignIn(int button) {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        click(header(next(MainMapActivity.class)).findViewById(R.id.lblLogin));
        NeedLoginActivity needLogin = next(NeedLoginActivity.class);
        click(needLogin.findViewById(button));
        // The sign-in intent is answered with itself as the data and RESULT_OK, giving
        // NeedLoginActivity the network's answer.
        Intent signIn = shadowOf(needLogin).getNextStartedActivityForResult().intent;
        shadowOf(needLogin).receiveResult(signIn, Activity.RESULT_OK, signIn);
        return needLogin;
    }

    private SignUpActivity signUpPrefilledWithEva(String account) {
        SignUpActivity signUp = next(SignUpActivity.class);
        // The four fields are joined with spaces so one assertion compares names, e-mail and its
        // confirmation at once.
        assertEquals("Eva Gómez " + account + " " + account, text(signUp, R.id.txtFirstName) + " " + text(signUp, R.id.txtLastName)
                + " " + text(signUp, R.id.txtEmail) + " " + text(signUp, R.id.txtConfirmEmail));
        return signUp;
    }

    private SignUpActivity signUpScreen() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        click(header(next(MainMapActivity.class)).findViewById(R.id.lblLogin));
        click(next(NeedLoginActivity.class).findViewById(R.id.btnSignup));
        return next(SignUpActivity.class);
    }

    /** Fills the sign-up form (country Venezuela, picture, names, e-mail, password, phone); returns the number the SMS goes to. */
    private String fillSignUp(SignUpActivity signUp, String account, String phone) throws IOException {
        // a touch before the countries are in only loads them
        Object profile = signUp.getSupportFragmentManager().findFragmentById(R.id.viewUserProfile);
        // The fragment's private country list is read by reflection until it has loaded.
        waitFor("the countries", () -> ReflectionHelpers.getField(profile, "mCountries") != null);
        touch(signUp.findViewById(R.id.btnCountryCode));
        // The first item of the country dialog is chosen; the dialog helper finds it by the text
        // Venezuela.
        dialog("Venezuela").getListView().performItemClick(null, 0, 0);
        takePicture(signUp);
        type(signUp, R.id.txtFirstName, "Eva");
        type(signUp, R.id.txtLastName, "Gómez");
        type(signUp, R.id.txtEmail, account);
        type(signUp, R.id.txtConfirmEmail, account);
        type(signUp, R.id.txtPassword, password);
        type(signUp, R.id.txtPhone, phone);
        // The country code button's text joined to the digits, the number server.smsCode is asked
        // for later.
        return text(signUp, R.id.btnCountryCode) + phone;
    }

    /**
     * Sets the text at once, with no wait after it.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String error(TextView field) {
        // A field inside a TextInputLayout shows its error on the layout, otherwise on the field;
        // a missing error comes back as the text null.
        return String.valueOf(field.getParent() instanceof TextInputLayout ? ((TextInputLayout) field.getParent()).getError() : field.getError());
    }

    /** Lifts a finger from the view a second after the last tap. */
    private void touch(View view) {
        // The clock moves two seconds before the event so it comes well after the previous tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // A single ACTION_UP at the view's corner, with down and event times of zero; then the
        // main looper runs what the touch posted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the profile picture with the camera, which hands back the photo in the file asked for. */
    private void takePicture(FragmentActivity activity) throws IOException {
        // The camera feature and an activity for ACTION_IMAGE_CAPTURE let the app offer and start
        // the camera.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The media store authority is served by MediaScanner, which records the file the app
        // hands over.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        click(activity.findViewById(R.id.imgPictureUser));
        waitFor("the picture sheet", () -> activity.getSupportFragmentManager().findFragmentByTag("IBottomSheetsPicture") != null
                && activity.getSupportFragmentManager().findFragmentByTag("IBottomSheetsPicture").getView() != null);
        click(activity.getSupportFragmentManager().findFragmentByTag("IBottomSheetsPicture").getView().findViewById(R.id.viewCamera));
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A 64 by 64 JPEG is written to the file the provider recorded, standing for the photo
        // taken.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", MediaScanner.scanned);
        // The result carries no data; the photo is read from the file written above.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** The media store's part in handing a file to the camera: it scans the file, giving a content Uri. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Static, so the test reads the path the provider recorded in its own call.
         */
        static File scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The call's argument is taken as the path of the file to scan.
            scanned = new File(arg);
            Bundle out = new Bundle();
            // Every scan answers with the same content Uri.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        // @formatter:off
        @Override public boolean onCreate() { return true; }
        /**
         * The other provider methods do nothing and return empty values.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
        // @formatter:on
    }

    /**
     * Types the code sent to the phone (or another one) on the SMS code screen, accepts it and hands
     * the answer back to the form.
     */
    private void enterCode(Activity form, ValidationCodeActivity screen, String phone, boolean right) {
        // A wrong code is whichever of 0000 and 1111 differs from the real one; for a sent code of
        // 0000 it types 1111, for any other it types 0000.
        String code = right ? server.smsCode(phone) : server.smsCode(phone).equals("0000") ? "1111" : "0000";
        int[] digits = {R.id.txtOne, R.id.txtTwo, R.id.txtThree, R.id.txtFour};
        // Each of the four boxes gets one character, so the code is expected to be four characters
        // long.
        for (int i = 0; i < 4; i++) type(screen, digits[i], code.substring(i, i + 1));
        click(screen.findViewById(R.id.btnAccept));
        // Accepting must finish the code screen, and its result is then delivered to the form by
        // hand.
        assertTrue(screen.isFinishing());
        shadowOf(form).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static View header(MainMapActivity map) {
        // The side menu's first header holds the user's name and the login link.
        return ((NavigationView) map.findViewById(R.id.nvSideMenu)).getHeaderView(0);
    }

    private static String text(Activity activity, int id) {
        // Reads the text as a plain string, unlike ScreenTest's String.valueOf form.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void press(AlertDialog dialog, int button) {
        // Clicks the dialog's button through the base class's click.
        click(dialog.getButton(button));
    }
}
