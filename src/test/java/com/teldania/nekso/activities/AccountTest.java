/*
 * Drives the account screens end to end against the local server, with one logged-in map per test.
 * Every test reaches ProfileActivity through profile(), which logs in on its first call and
 * reopens the screen from the side menu on later ones. Screens that the app starts are taken one
 * by one with next or nextController. Their results are handed back by hand through giveResult,
 * signIn and takePhoto, as Android would route them. Dialogs are read and answered through answer,
 * and field errors through message.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.teldania.nekso.AppTest;
import com.teldania.nekso.R;
import com.teldania.nekso.notifications.UploadImageNotification;
import com.teldania.nekso.services.UploadImageService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens of a logged-in passenger, from the side menu: my account, the e-mail check,
 * linked networks, password, profile edit and phone change.
 */
public class AccountTest extends AppTest {

    /**
     * Stays null until the first profile() call; JUnit makes a new instance for each test, so each
     * test logs in at most once.
     */
    private MainMapActivity map;

    @Before
    public void setUpCamera() {
        // The device has a camera and a camera app.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Without a resolvable activity for ACTION_IMAGE_CAPTURE, resolving the camera intent
        // would find nothing.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Registered under MediaStore's authority, so the app's calls to the media store reach
        // Media below.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** The device's media store, as far as a camera intent with a file to write needs it. */
    public static final class Media extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * Returning true reports the provider as loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The remaining operations store nothing: queries give no cursor, inserts no Uri, and
         * updates and deletes touch zero rows.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void myAccountShowsWhatTheServerKnows() {
        ProfileActivity profile = profile().get();

        assertEquals("Ana Pérez", text(profile, R.id.lblFirstName));
        assertEquals(phone, text(profile, R.id.lblPhone));
        assertEquals(profile.getString(R.string.lbl_view_profile_no_verified), text(profile, R.id.lblEmailVerified));
        assertEquals(profile.getString(R.string.lbl_view_profile_verified), text(profile, R.id.lblPhoneVerified));
        // Compares the rating label with the fifth entry of the rates array.
        assertEquals(profile.getResources().getStringArray(R.array.rates)[4], text(profile, R.id.lblRate));
        assertEquals(profile.getString(R.string.lbl_view_profile_connect), text(profile, R.id.lblFacebookUser));
        ImageView picture = profile.findViewById(R.id.imgPictureUser);
        // Waits until the image view holds a drawable that was not made from
        // R.drawable.ic_shortcut, meaning some other image, such as the account's picture, has
        // been set.
        waitFor("my picture", () -> picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.ic_shortcut);
    }

    @Test
    public void theEmailCheckIsSentAgain() {
        profile();
        // The e-mail check prompt comes up as the profile opens for an unverified account; its
        // positive button asks the server to send the link again.
        answer(R.string.dlg_message_validate_email, DialogInterface.BUTTON_POSITIVE);
        waitFor("the mail with the link", () -> server.mailLink(email) != null);
    }

    @Test
    public void facebookAndGoogleAreLinkedOnceTheEmailIsVerified() throws IOException {
        ActivityController<ProfileActivity> profile = profile();
        // The first prompt is declined, so that the one shown for linking a network can be
        // answered instead.
        answer(R.string.dlg_message_validate_email, DialogInterface.BUTTON_NEGATIVE);
        click(profile.get().findViewById(R.id.viewFacebookInfo));
        answer(R.string.dlg_message_validate_email_social, DialogInterface.BUTTON_POSITIVE);
        waitFor("the mail with the link", () -> server.mailLink(email) != null);
        // Opening the mailed link is what marks the e-mail as verified on the server.
        new URL(server.mailLink(email)).openStream().close();
        // The screen is destroyed and opened again, so that the verified state is read afresh.
        profile.pause().stop().destroy();

        ProfileActivity verified = profile().get();
        waitFor("verified", () -> verified.getString(R.string.lbl_view_profile_verified).equals(text(verified, R.id.lblEmailVerified)));
        // each linked account shows by its own name
        AccessToken facebook = AccessToken.nextAccessToken;
        GoogleSignInAccount google = GoogleSignInAccount.nextAccount;
        AccessToken.nextAccessToken = new AccessToken(server.facebookAccount("Anita", "Pérez", email), "fb" + System.nanoTime());
        GoogleSignInAccount.nextAccount = GoogleSignInAccount.signedIn("g" + System.nanoTime(), "ana@gmail.com", "Ana María", "Pérez");
        try {
            click(verified.findViewById(R.id.viewFacebookInfo));
            // The social screens started by the taps are answered with RESULT_OK, as the sign-in
            // apps would answer them.
            signIn(verified, LoginManager.ACTION_LOGIN);
            waitFor("Facebook linked", () -> "Anita Pérez".equals(text(verified, R.id.lblFacebookUser)));
            click(verified.findViewById(R.id.viewGoogleInfo));
            signIn(verified, GoogleSignInApi.ACTION_SIGN_IN);
            waitFor("Google linked", () -> "Ana María Pérez".equals(text(verified, R.id.lblGoogleUser)));
        } finally {
            AccessToken.nextAccessToken = facebook;
            GoogleSignInAccount.nextAccount = google;
        }
    }

    @Test
    public void thePasswordIsChanged() {
        ChangePasswordActivity change = changePassword();
        type(change, R.id.txtPassword, password);
        type(change, R.id.txtNewPassword, "secret2");
        click(change.findViewById(R.id.btnAccept));
        answer(R.string.dlg_msn_password_changed, DialogInterface.BUTTON_POSITIVE);
        waitFor("the screen closes", change::isFinishing);
    }

    @Test
    public void thePasswordFormIsChecked() {
        ChangePasswordActivity change = changePassword();
        assertError(change, R.id.txtPassword, R.string.alert_input_password_current);
        type(change, R.id.txtPassword, "abc");
        assertError(change, R.id.txtPassword, R.string.alert_input_min_password_length);
        type(change, R.id.txtPassword, password);
        type(change, R.id.txtNewPassword, "abc");
        assertError(change, R.id.txtNewPassword, R.string.alert_input_min_password_length);
        type(change, R.id.txtNewPassword, password);
        assertError(change, R.id.txtNewPassword, R.string.alert_input_new_password);
        type(change, R.id.txtPassword, "wrong1");
        type(change, R.id.txtNewPassword, "secret2");
        click(change.findViewById(R.id.btnAccept));
        waitFor("wrong password", () -> message(change, R.id.txtPassword, R.string.dlg_msg_current_password_incorrect));
    }

    @Test
    public void anEditedProfileIsSavedAndShownBack() throws IOException {
        ActivityController<ProfileActivity> profile = profile();
        EditProfileActivity edit = edit(profile);
        String newEmail = "b" + email;
        type(edit, R.id.txtFirstName, "Beatriz");
        type(edit, R.id.txtEmail, newEmail);
        type(edit, R.id.txtConfirmEmail, newEmail);
        click(edit.findViewById(R.id.imgPictureUser));
        waitFor("the picture sheet", () -> edit.getSupportFragmentManager().findFragmentByTag("IBottomSheetsPicture") != null);
        click(((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("IBottomSheetsPicture")).getDialog().findViewById(R.id.viewCamera));
        takePhoto(edit);
        // the upload's progress shows in a notification: the service's upload held at its start, then let go
        TestScheduler upload = new TestScheduler();
        // Only the IO scheduler asked for inside UploadImageService.onStartCommand is swapped for
        // the test scheduler, found by walking the call stack; every other IO work keeps the real
        // scheduler, so the rest of the save still runs.
        RxJavaHooks.setOnIOScheduler(real -> StackWalker.getInstance().walk(frames -> frames.anyMatch(frame -> frame.getMethodName()
                .equals("onStartCommand") && frame.getClassName().equals(UploadImageService.class.getName()))) ? upload : real);
        try {
            click(edit.findViewById(R.id.fabSaveUserProfile));
            // While the upload is held, the notification stays at its first step, so its text can
            // be checked before any progress.
            waitFor("the upload's start", () -> "Uploading images: 0 of 1".equals(progress()));
            // Releases the held upload's work.
            upload.triggerActions();
        } finally {
            // The hook is global, so it is cleared even on failure, or later tests would keep the
            // swapped scheduler.
            RxJavaHooks.setOnIOScheduler(null);
        }
        saved(edit, profile);
        // The REFRESH_IMAGES broadcast marks the end of the upload.
        waitFor("the picture uploaded", () -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> "com.teldania.nekso.passenger.intent.data.REFRESH_IMAGES".equals(intent.getAction())));

        assertEquals("Beatriz Pérez", text(profile.get(), R.id.lblFirstName));
        assertEquals(newEmail, text(profile.get(), R.id.lblEmail));
        // profile() waits for the label to match email, so it has to hold the new address before
        // the screen is opened again.
        email = newEmail;
        profile();
    }

    @Test
    public void leavingTheEditorAsksFirst() {
        EditProfileActivity edit = edit(profile());
        type(edit, R.id.txtFirstName, "Beatriz");
        edit.onBackPressed();
        answer(R.string.dlg_msg_exit_without_save, DialogInterface.BUTTON_POSITIVE);
        waitFor("the editor closes", edit::isFinishing);
    }

    @Test
    public void theNewPhoneIsSavedWithTheSmsCode() {
        ActivityController<ProfileActivity> profile = profile();
        EditProfileActivity edit = edit(profile);
        // phone is "58414" plus seven digits, so substring(5) keeps those seven; for example
        // 584141234567 gives 4241234567, and the server sees it as 584241234567.
        String number = "424" + phone.substring(5);
        ValidationCodeActivity validation = newPhone(edit, number);
        // The code is read back from the SMS that the server recorded for that full number.
        enter(validation, server.smsCode("58" + number));
        giveResult(validation, edit);
        saved(edit, profile);

        assertEquals("58" + number, text(profile.get(), R.id.lblPhone));
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        EditProfileActivity edit = edit(profile());
        String number = "424" + phone.substring(5);
        ValidationCodeActivity validation = newPhone(edit, number);
        // Enters a code that surely differs from the real one: "1111" when the real code is
        // "0000", otherwise "0000".
        enter(validation, server.smsCode("58" + number).equals("0000") ? "1111" : "0000");
        giveResult(validation, edit);
        answer(R.string.error_server_sms_code_invalid, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void aPhoneOfAnotherAccountIsRefused() {
        EditProfileActivity edit = edit(profile());
        String number = "416" + phone.substring(5);
        // A second account takes the number first, so saving it on this account is refused.
        server.createAccount("Eva", "Díaz", "eva" + email, password, "58" + number);
        type(edit, R.id.txtPhone, number);
        click(edit.findViewById(R.id.fabSaveUserProfile));
        answer(R.string.error_server_phone_already_exist, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void anEmailOfAnotherAccountIsRefused() {
        EditProfileActivity edit = edit(profile());
        String taken = "eva" + email;
        // The other account gets a different phone, 58416 plus the same seven digits, so that only
        // the e-mail clashes.
        server.createAccount("Eva", "Díaz", taken, password, "58416" + phone.substring(5));
        type(edit, R.id.txtEmail, taken);
        type(edit, R.id.txtConfirmEmail, taken);
        click(edit.findViewById(R.id.fabSaveUserProfile));
        answer(R.string.error_server_user_already_exist, DialogInterface.BUTTON_POSITIVE);
        // After the refusal, the app clears the confirmation field.
        waitFor("the confirmation to type again", () -> text(edit, R.id.txtConfirmEmail).isEmpty());
    }

    @Test
    public void withoutTheSmsCheckTheOldPhoneStays() {
        ActivityController<ProfileActivity> profile = profile();
        EditProfileActivity edit = edit(profile);
        type(edit, R.id.txtFirstName, "Beatriz");
        ValidationCodeActivity validation = newPhone(edit, "424" + phone.substring(5));
        // Cancelling the SMS check ends the validation screen without a code, and the editor then
        // asks whether to save without the new phone.
        click(validation.findViewById(R.id.btnCancel));
        giveResult(validation, edit);
        answer(R.string.dlg_msg_update_profile_without_phone, DialogInterface.BUTTON_POSITIVE);
        saved(edit, profile);

        assertEquals("Beatriz Pérez", text(profile.get(), R.id.lblFirstName));
        assertEquals(phone, text(profile.get(), R.id.lblPhone));
    }

    /** Logs in on the first call (an account with its picture), then opens my account from the side menu. */
    private ActivityController<ProfileActivity> profile() {
        // The callback handed to logIn receives the new account's id, so the server gives that
        // account its picture before the log-in.
        if (map == null) map = logIn(server::givePicture);
        ((NavigationView) map.findViewById(R.id.nvSideMenu)).getMenu().performIdentifierAction(R.id.navProfile, 0);
        ActivityController<ProfileActivity> profile = nextController(ProfileActivity.class);
        // The e-mail label matching the current address shows that the profile has loaded from the
        // server.
        waitFor("my account", () -> email.equals(text(profile.get(), R.id.lblEmail)));
        return profile;
    }

    private ChangePasswordActivity changePassword() {
        ProfileActivity profile = profile().get();
        click(profile.findViewById(R.id.btnChangePassword));
        return next(ChangePasswordActivity.class);
    }

    private EditProfileActivity edit(ActivityController<ProfileActivity> profile) {
        click(profile.get().findViewById(R.id.fabEditUserProfile));
        // The profile is paused and stopped, as Android does for a screen covered by another, and
        // saved() later restarts it.
        profile.pause().stop();
        EditProfileActivity edit = next(EditProfileActivity.class);
        // The form is ready once the server's first name has been filled in.
        waitFor("the form", () -> "Ana".equals(text(edit, R.id.txtFirstName)));
        return edit;
    }

    /** Saving a new phone number asks for the SMS code first. */
    private ValidationCodeActivity newPhone(EditProfileActivity edit, String number) {
        type(edit, R.id.txtPhone, number);
        click(edit.findViewById(R.id.fabSaveUserProfile));
        return next(ValidationCodeActivity.class);
    }

    /**
     * Types the code one character per box across the four digit fields, so the code needs at
     * least four characters or substring throws.
     */
    private void enter(ValidationCodeActivity validation, String code) {
        int[] digits = {R.id.txtOne, R.id.txtTwo, R.id.txtThree, R.id.txtFour};
        for (int i = 0; i < 4; i++) type(validation, digits[i], code.substring(i, i + 1));
        click(validation.findViewById(R.id.btnAccept));
    }

    /** The editor closes once the profile is saved, back to my account. */
    private void saved(EditProfileActivity edit, ActivityController<ProfileActivity> profile) {
        waitFor("saved", edit::isFinishing);
        assertEquals(edit.getString(R.string.lbl_edit_profile_saved), ShadowToast.getTextOfLatestToast());
        // The editor has closed, so my account comes back to the front.
        profile.restart().resume();
        // A condition that always holds makes waitFor run the looper and the services a single
        // pass, so the profile's resume work gets done.
        waitFor("my account again", () -> true);
    }

    /** The social sign-in screen that the app started answers with its account, as Android would. */
    private void signIn(Activity activity, String action) {
        // Started activities are taken off the queue until one has the wanted action; any taken
        // before it are dropped.
        Intent[] started = new Intent[1];
        waitFor(action, () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null && action.equals(started[0].getAction()));
        // The started intent itself is sent back as the result data.
        shadowOf(activity).receiveResult(started[0], Activity.RESULT_OK, started[0]);
    }

    /** The device's camera app takes the picture into the file that the app gave it. */
    private void takePhoto(Activity activity) throws IOException {
        Intent[] capture = new Intent[1];
        waitFor("the camera", () -> (capture[0] = shadowOf(app).getNextStartedActivity()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(capture[0].getAction()));
        // Writes a 120 by 160 JPEG to the path in EXTRA_OUTPUT, where the app reads the photo
        // from, then answers RESULT_OK with an empty intent.
        BufferedImage photo = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(photo, "jpg", new File(((Uri) capture[0].getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(capture[0], Activity.RESULT_OK, new Intent());
    }

    /** The text of the upload's notification. */
    private String progress() {
        // Returns null while no notification with that id is shown; String.valueOf turns missing
        // text into "null".
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(UploadImageNotification.NOTIFICATION_ID);
        return shown == null ? null : String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** The finished screen's result goes back to the one that asked for it. */
    private void giveResult(Activity finished, Activity caller) {
        // Waits for the finished screen, then delivers its result code and data to the caller,
        // using the finished screen's own intent as the request.
        waitFor("the result", finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Clicks a button of the dialog showing the message. */
    private void answer(int message, int button) {
        // Only the latest dialog is checked, and its message view must equal the whole string, not
        // just contain it.
        waitFor("dialog " + app.getString(message), () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return view instanceof TextView && dialog.isShowing() && app.getString(message).equals(((TextView) view).getText().toString());
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** Accept on the password form shows the message on the field. */
    private void assertError(ChangePasswordActivity change, int field, int message) {
        click(change.findViewById(R.id.btnAccept));
        waitFor(app.getString(message), () -> message(change, field, message));
    }

    /**
     * The error is looked for on the field first, and only when it has none, on the nearest
     * TextInputLayout above it; with neither, the result is false.
     */
    private static boolean message(Activity activity, int field, int message) {
        TextView view = activity.findViewById(field);
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof TextInputLayout)) parent = parent.getParent();
        CharSequence error = view.getError() != null || parent == null ? view.getError() : ((TextInputLayout) parent).getError();
        return error != null && activity.getString(message).equals(error.toString());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
