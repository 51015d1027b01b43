/*
 * Base class for the login screen. When the screen is created, it fills in the last user name that
 * logged in. It colours both fields by their validity as the user types. On login it checks the
 * form, then locks it and runs one chain: it checks device registration, calls the login API and
 * caches the session. Next it runs the subclass hooks handleLogin and handleUpdateDevice together,
 * then fetches any active ride. On success it stores the ride and the user name, then calls
 * nextTo. On failure, onApiFailed unlocks the form and clears stored tokens.
 */
package com.teldania.nekso.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.BuildConfig;
import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.business.SessionBI;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.exceptions.UnauthorizedException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Subclasses supply what happens after the login API succeeds (handleLogin and handleUpdateDevice)
 * and where to go next (nextTo).
 */
public abstract class DefaultLoginActivity extends DefaultActivity implements View.OnClickListener {
    @BindView(R.id.txtUserName)
    protected AutoCompleteTextView txtUserName;
    @BindView(R.id.txtPassword)
    protected EditText txtPassword;
    @BindView(R.id.btnVisibility)
    protected ImageView btnVisibility;
    @BindView(R.id.lblLoginStatus)
    protected TextView lblLoginStatus;
    @BindView(R.id.btnForgotPassword)
    protected Button btnForgotPassword;
    @BindView(R.id.btnLogin)
    protected Button btnLogin;

    /**
     * Starts false to match the PasswordTransformationMethod set in setupReferences.
     * Functions.changePasswordVisibility reads and flips it on each tap.
     */
    private final AtomicBoolean mPasswordVisibility = new AtomicBoolean(false);
    private MenuItem mItemProgress;
    /**
     * mSubscription holds the login chain, and onBackPressed treats it as "login in progress"
     * while it is active. mGCMSubscription holds the registration check from onResume.
     * mErrorSubscription holds the temporary error label, which is cancelled on pause and before
     * each new attempt.
     */
    private Subscription mSubscription, mGCMSubscription, mErrorSubscription;

    /**
     * Always opens LoginActivity, whichever subclass calls it.
     */
    public static void show(DefaultActivity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void showAndFinish(DefaultActivity activity) {
        show(activity);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Runs once per creation and only fills the field when it is empty.
        getLastUserNameLogged();
    }

    @Override
    protected void onDestroy() {
        RxHelper.unsubscribeIfNotNull(mSubscription);
        RxHelper.unsubscribeIfNotNull(mGCMSubscription);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration and version checks only happen when no session token is stored. The version
        // check is skipped once SessionManager reports it as done.
        if (!SessionManager.hasTokenSession(this)) {
            mGCMSubscription = PushNotificationHelper.isDeviceRegistered(this)
                    .subscribe(RxHelper.onFailEmpty(this));

            if (!SessionManager.isVersionChecked(this)) {
                checkVersion();
            }
        }
    }

    @Override
    protected void onPause() {
        RxHelper.unsubscribeIfNotNull(mErrorSubscription);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the login chain is still active. The doAfterTerminate in logIn
        // unsubscribes it, which allows back again.
        if (mSubscription == null || mSubscription.isUnsubscribed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // mItemProgress stays null until the menu is created, which is why lockForm and
        // onApiFailed check for null.
        mItemProgress = menu.findItem(R.id.action_progress);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button goes through onBackPressed, so it is also blocked during
            // login.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The user-name stream is filtered to texts longer than 6 characters, so short input is never
     * coloured. distinctUntilChanged on each colour result means a field is only recoloured when
     * its validity changes. The combined boolean is not used by the subscriber.
     */
    @Override
    protected void setupReferences() {
        setDisplayHomeAsUpEnabled(true);

        // Log in when the "SEND" button of the keyboard is pressed.
        txtPassword.setOnEditorActionListener((view, actionId, event) -> {
            // Only the keyboard SEND action starts a login and consumes the event; any other
            // action returns false so default handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                logIn();
                return true;
            }
            return false;
        });

        // Apply password filters.
        txtPassword.setFilters(Functions.provide.passwordFilters());

        // Hide password while it is being typed.
        txtPassword.setTransformationMethod(new PasswordTransformationMethod());

        // Set auto complete with emails found in device.
        addSubscription(checkPermission(R.string.permission_accounts, true, "android.permission.GET_ACCOUNTS")
                .map(v -> Functions.provide.emailAccounts(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emailSet -> txtUserName.setAdapter(new ArrayAdapter<>(this,
                        android.R.layout.simple_dropdown_item_1line, emailSet)), RxHelper.onFail(this)));

        // Color the fields according to whether their content is valid.
        addSubscription(Observable.combineLatest(
                RxTextView.textChangeEvents(txtUserName)
                        .filter(onTextChanged -> onTextChanged.text().length() > 6)
                        .map(txtChEvent -> new Pair<>(Functions.validate
                                .isEmailAddress(txtChEvent.text().toString()), (View) txtChEvent.view()))
                        .map(Constants.applyColor).distinctUntilChanged(),
                RxTextView.textChangeEvents(txtPassword)
                        .map(txtChEvent -> new Pair<>(Functions.validate
                                .isPassword(txtChEvent.text().toString()), (View) txtChEvent.view()))
                        .map(Constants.applyColor).distinctUntilChanged(),
                (txtUserNameChangeEvent, txtPasswordChangeEvent) -> txtUserNameChangeEvent
                        && txtPasswordChangeEvent)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(RxHelper.onFailEmpty(this)));
    }

    /**
     * Resets the UI first, so the form is usable again whatever the error.
     */
    @Override
    protected void onApiFailed(NeksoException throwable) {
        // Change interface.
        RxHelper.unsubscribeIfNotNull(mErrorSubscription);
        lockForm(false);
        if (mItemProgress != null)
            mItemProgress.setVisible(false);
        // The login button is made clickable again here as well as through lockForm(false).
        btnLogin.setClickable(true);

        // Show error message.
        if((throwable instanceof UnauthorizedException && throwable.getCode() == NeksoException.INVALID_CREDENTIALS)
                || throwable instanceof NotFoundException) {
            // A message is shown only for an UnauthorizedException with INVALID_CREDENTIALS, or
            // for a NotFoundException. Other errors show nothing in the label. The subscription is
            // kept so onPause or the next attempt can cancel the label.
            mErrorSubscription = showTemporalError(getString(R.string.alert_lbl_password_user_invalid),
                    lblLoginStatus)
                    .subscribe(RxHelper.onFailEmpty(this));
        }

        // Remove login credentials.
        SessionManager.removeTokenSession(this);
        // The session token, the refresh token and the in-memory token are cleared on every
        // failure, whatever its type.
        SessionManager.removeRefreshToken(this);
        NeksoApplication.setCurrentToken(null);
    }

    @Override
    @OnClick({R.id.btnVisibility, R.id.btnForgotPassword, R.id.btnLogin})
    public void onClick(View view) {
        // The visibility toggle skips the double-click guard and the connection check. The other
        // two buttons need both a non-double click and a connection.
        if(view.getId() == R.id.btnVisibility) {
            Functions.changePasswordVisibility(mPasswordVisibility, txtPassword, btnVisibility);
        } else if(!isDoubleClick()) {
            switch (view.getId()) {
                case R.id.btnForgotPassword:
                    if (super.isConnected()) {
                        sendGAEvent(R.string.ga_category_login, R.string.ga_event_tap,
                                R.string.ga_label_forgot_password);
                        // Passes the trimmed user name currently in the field to the recovery
                        // screen, which may be empty.
                        RecoverPasswordActivity.show(this, getUserName());
                    }
                    break;
                case R.id.btnLogin:
                    if (super.isConnected()) {
                        sendGAEvent(R.string.ga_category_login, R.string.ga_event_tap,
                                R.string.ga_label_login);
                        logIn();
                    }
                    break;
            }
        }
    }

    /**
     * Gets the current user name.
     *
     * @return User's name.
     */
    public String getUserName() {
        // Trimmed, so surrounding spaces never reach validation or the login call.
        return txtUserName.getText().toString().trim();
    }

    /**
     * Gets the password typed by user.
     *
     * @return User's password.
     */
    private String getPassword() {
        // The password is trimmed too, so leading and trailing spaces are dropped before
        // validation and before it is sent.
        return txtPassword.getText().toString().trim();
    }

    /**
     * Lock the entire form (avoid editing).
     *
     * @param lock true to block the form, otherwise unlock it.
     */
    public void lockForm(boolean lock) {
        // Locking disables both text fields and all three buttons, and shows the progress item.
        // Unlocking reverses each step.
        txtUserName.setEnabled(!lock);
        txtPassword.setEnabled(!lock);
        btnLogin.setClickable(!lock);
        btnForgotPassword.setClickable(!lock);
        btnVisibility.setClickable(!lock);

        if (mItemProgress != null)
            mItemProgress.setVisible(lock);
    }

    private void getLastUserNameLogged() {
        // Only fills an empty field, so text already in it is not overwritten.
        if (txtUserName.getText().toString().length() == 0)
            txtUserName.setText(SessionManager.getLastUserName(this));
    }

    /**
     * Validate the entire form before login.
     */
    private synchronized void logIn() {
        // Reset errors.
        clearErrorMessage(txtUserName, txtPassword);

        // Verify that the user name is not empty.
        if (getUserName().length() == 0) {
            setErrorMessage(txtUserName, R.string.alert_input_email);
        }
        // Verify that the user name is a valid email address.
        else if (!Functions.validate.isEmailAddress(getUserName())) {
            setErrorMessage(txtUserName, R.string.alert_input_valid_email);
        }
        // Verify that the password is not empty.
        else if (getPassword().length() == 0) {
            setErrorMessage(txtPassword, R.string.alert_input_password_current);
        }
        // Verify that the password is valid.
        else if (!Functions.validate.isPassword(getPassword())) {
            setErrorMessage(txtPassword, R.string.alert_input_min_password_length);
        }
        // Call the login API.
        else if(isConnected()) {
            // Only reached when every check above passed; the first failing check sets its error
            // and stops.
            hideKeyboard();
            // Cancels any earlier login chain and pending error label before starting a new
            // attempt, so two chains never run at once.
            RxHelper.unsubscribeIfNotNull(mSubscription);
            RxHelper.unsubscribeIfNotNull(mErrorSubscription);
            lockForm(true);

            SessionBI sessionAPI = Constants.BUSINESS_DELEGATE.getSessionBI();
            // The chain runs in order: registration check, then login with the upper-cased build
            // flavor and a fixed version string, then session caching. Next come the two hooks,
            // whose combined result is swapped back for the session, and then the active ride for
            // that session id. The result is delivered on the main thread.
            mSubscription = PushNotificationHelper.isDeviceRegistered(this)
                    .flatMap(registered -> sessionAPI.login(getUserName(), getPassword(),
                            BuildConfig.FLAVOR.toUpperCase(), "1.20.9"))
                    .doOnNext(NeksoApplication.cacheSession())
                    .flatMap(session -> Observable.combineLatest(handleLogin(session.getId()),
                            handleUpdateDevice(this, session.getId(),
                                    PushNotificationHelper.getDeviceInfo(getAppContext())),
                            (safe, result) -> session))
                    .flatMap(session -> Constants.BUSINESS_DELEGATE.getRidesBI()
                            .getActiveRide(session.getId())
                            .onErrorReturn(RxHelper.errorNull()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(mSubscription))
                    .subscribe(rideInfo -> {
                        // A failure fetching the active ride does not fail the login.
                        // onErrorReturn swaps in the value from RxHelper.errorNull(), and that
                        // value is what gets stored here.
                        SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, rideInfo);
                        // The user name is stored only after a full success; getLastUserNameLogged
                        // reads it to prefill the field next time.
                        SessionManager.storeCurrentUserName(this, getUserName());
                        nextTo();
                    }, RxHelper.onFail(this));
        }
    }


    /**
     * Combined with handleUpdateDevice through combineLatest, so both must emit before the ride
     * lookup runs. Their emitted values are discarded.
     */
    protected abstract Observable<Boolean> handleLogin(String sessionId);
    protected abstract Observable<Void> handleUpdateDevice(Context context, String sessionId,
                                                           DeviceInfo deviceInfo);
    /**
     * Called on the main thread after the ride and user name are saved; the subclass decides which
     * screen follows.
     */
    protected abstract void nextTo();
}
