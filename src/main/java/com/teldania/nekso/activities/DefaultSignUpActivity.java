/*
 * Base activity for the sign-up screen. It shows activity_signup, keeps the profile fragment and
 * the last known location that reach it through interface setters, and turns server errors during
 * account creation into dialogs. Subclasses supply createProfile and authAndGetProfile.
 * createProfile receives the code returned by the validation code screen, and onApiFailed reopens
 * that screen when the server rejects the code. The push registration and dialog subscriptions
 * live in fields so that onDestroy can cancel them.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.fragments.UserProfileFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.ILastLocation;
import com.teldania.nekso.views.IMainAction;
import com.teldania.nekso.views.IUserProfile;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class DefaultSignUpActivity extends DefaultActivity implements View.OnClickListener, IUserProfile, IMainAction, ILastLocation {
    
    /**
     * Intent extra key that the two-argument show uses to pass a UserProfile.
     */
    protected static final String USER_PROFILE = "USER_PROFILE";
    
    /**
     * Holds the push registration check started in onResume; onDestroy cancels it.
     */
    private Subscription mGCMSubscription;
    /**
     * Holds the dialog currently tracked. onApiFailed cancels the previous one before opening a
     * new one, and onDestroy cancels the last one.
     */
    protected Subscription mDialogSubscription;

    protected UserProfileFragment mUserProfileFragment;
    protected Geolocation mLastLocation;

    /**
     * Last code accepted from the validation screen. It is reset to null when the server reports
     * the code as invalid.
     */
    protected AtomicReference<String> validationCode = new AtomicReference<>(null);
    /**
     * Passed to ValidationCodeActivity.showForResult when the code screen is reopened. It is never
     * assigned in this class.
     */
    protected boolean mIgnoreDuplicates;

    // region Navigate

    public static void show(DefaultActivity activity) {
        // Both overloads start the concrete SignUpActivity, not this abstract class.
        activity.startActivity(new Intent(activity, SignUpActivity.class));
    }

    public static void show(DefaultActivity activity, UserProfile userProfile) {
        activity.startActivity(new Intent(activity, SignUpActivity.class)
                .putExtra(USER_PROFILE, userProfile));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 376: request code of the validation code screen
        if (requestCode == ValidationCodeActivity.REQUEST_VALIDATION_CODE) {
            // Results other than RESULT_OK are ignored, so cancelling the code screen leaves
            // validationCode unchanged and starts no profile creation.
            if (resultCode == Activity.RESULT_OK) {
                validationCode.set(ValidationCodeActivity.getInputCode(data));
                createProfile(validationCode.get());
            }
        }
    }

    // endregion

    // region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
    }

    @Override
    protected void onDestroy() {
        RxHelper.unsubscribeIfNotNull(mGCMSubscription);
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A user who already has a token session leaves this screen. The push registration check
        // is started only for users without one.
        if (SessionManager.hasTokenSession(this)) {
            finish();
        } else {
            mGCMSubscription = PushNotificationHelper
                    .isDeviceRegistered(this)
                    .subscribe(RxHelper.onFailEmpty(this));
        }

        // The version check and the location request run on every resume, whatever the session
        // branch above did. Location is requested until setLastLocation delivers a value.
        if (!SessionManager.isVersionChecked((this)))
            checkVersion();

        if (mLastLocation == null)
            addSubscription(RxHelper.permissionAndLocation(this));
    }

    // endregion

    // region Options menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_signup, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        hideKeyboard();
        boolean consumed;
        switch (item.getItemId()) {
            case android.R.id.home:
                sendGAEvent(R.string.ga_category_signup, R.string.ga_event_tap, R.string.ga_label_back);
                super.onBackPressed();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    // endregion

    // region Callback

    @Override
    protected void onApiFailed(NeksoException ex) {
        // Cancelling first means the field tracks at most one of the dialogs below.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        // The phone-already-exists code is recognised only when the exception is not a
        // NotAcceptableException, because its check sits in the else branch. Other codes open no
        // dialog here.
        if (ex instanceof NotAcceptableException) {
            // 646: invalid SMS code
            if (ex.getCode() == NeksoException.VALIDATION_CODE_INVALID) {
                validationCode.set(null);
                // When the dialog is dismissed, the code screen reopens for result with the phone
                // and country read from mUserProfileFragment, so the next onActivityResult calls
                // createProfile again with the new code.
                mDialogSubscription = DialogHelper
                        .showOkDialog(DefaultSignUpActivity.this, R.string.error_server_sms_code_invalid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ok ->
                                ValidationCodeActivity.showForResult(this,
                                        mUserProfileFragment.getPhoneWithCountryCode(),
                                        mUserProfileFragment.getCountry().getIsoCode(), true, mIgnoreDuplicates), RxHelper.onFail(this));
            // 622: duplicated e-mail
            } else if (ex.getCode() == NeksoException.USER_ALREADY_EXIST) {
                sendGAEvent(R.string.ga_category_signup, R.string.ga_event_dialog, R.string.ga_label_duplicated_email);
                mDialogSubscription = DialogHelper
                        .showConfirmDialog(DefaultSignUpActivity.this, R.string.dlg_title_user_already_exist, R.string.error_server_user_already_exist,
                                R.string.dlg_btn_login, R.string.dlg_btn_modify)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // A positive answer stores the entered e-mail as the current user name
                            // and goes to login. A negative answer clears the fragment's e-mail
                            // confirmation so the user can change it.
                            if (response) {
                                SessionManager.storeCurrentUserName(this, mUserProfileFragment.getEmail());
                                LoginActivity.showAndFinish(this);
                            } else {
                                mUserProfileFragment.clearConfirmEmail();
                            }
                        }, RxHelper.onFail(this));
            }
        // 678: duplicated phone
        } else if (ex.getCode() == NeksoException.PHONE_ALREADY_EXIST) {
            sendGAEvent(R.string.ga_category_signup, R.string.ga_event_dialog, R.string.ga_label_duplicated_phone);
            // This dialog only informs the user; nothing follows when it closes.
            mDialogSubscription = DialogHelper
                    .showOkDialog(DefaultSignUpActivity.this, R.string.dlg_title_phone_already_exist, R.string.error_server_phone_already_exist)
                    .subscribe(RxHelper.onFailEmpty(this));
        }
    }

    @OnClick({R.id.lblTermsAndConditions, R.id.lblPrivacyPolicy})
    public void onClick(View view) {
        // Returns early when isDoubleClick reports a repeated tap, before the keyboard is hidden
        // or a page is opened.
        if (isDoubleClick())
            return;

        hideKeyboard();
        // Each label opens an in-app web page with a title resource and a fixed address. Other ids
        // only hide the keyboard.
        switch (view.getId()) {
            case R.id.lblTermsAndConditions:
                sendGAEvent(R.string.ga_category_signup, R.string.ga_event_tap, R.string.ga_label_terms_and_conditions);
                WebBrowserActivity.show(this, R.string.activity_title_terms_and_conditions, "https://app.example/help/terminos/#pasajero");
                break;
            case R.id.lblPrivacyPolicy:
                sendGAEvent(R.string.ga_category_signup, R.string.ga_event_tap, R.string.ga_label_privacy_policy);
                WebBrowserActivity.show(this, R.string.activity_title_privacy_policy, "https://app.example/help/terminos/#privacidad");
                break;
        }
    }

    // endregion

    // region Implements

    @Override
    public void setUserProfileFragment(UserProfileFragment userProfileFragment) {
        // onApiFailed reads the phone, country and e-mail from this fragment, so it must be set
        // before a server error arrives.
        mUserProfileFragment = userProfileFragment;
    }

    @Override
    public void setLastLocation(Geolocation geolocation) {
        // Once this is non-null, onResume stops requesting permission and location.
        mLastLocation = geolocation;
    }

    // endregion

    // region Inner classes

    protected static class SignupProcess {

        private Subscription subscription;
        private String response;
        private String sms;
        private Session session;

        public Subscription getSubscription() {
            return subscription;
        }

        public String getResponse() {
            return response;
        }

        public String getSms() {
            return sms;
        }

        public Session getSession() {
            return session;
        }

        /**
         * Each put method sets one field and returns the same instance, so subclasses can fill one
         * SignupProcess step by step as it moves along an Observable.
         */
        public SignupProcess putSubscription(Subscription subscription) {
            this.subscription = subscription;
            return this;
        }

        public SignupProcess putResponse(String response) {
            this.response = response;
            return this;
        }

        public SignupProcess putSms(String sms) {
            this.sms = sms;
            return this;
        }

        public SignupProcess putSession(Session token) {
            this.session = token;
            return this;
        }

        /**
         * The private constructor makes create() the only way to get an instance.
         */
        private SignupProcess() {}

        public static SignupProcess create() {
            return new SignupProcess();
        }
    }

    // endregion

    // region Common functions

    protected abstract Observable<SignupProcess> authAndGetProfile(SignupProcess process);

    /**
     * Receives the code that onActivityResult took from the validation code screen.
     */
    protected abstract void createProfile(String verificationCode);

    // endregion
}
