/*
 * Lets a signed-in user replace their password by entering the current one and a new one. show()
 * passes the UserProfile in through the Intent, and setupReferences reads it back. Accept runs the
 * form checks in isValid and the connectivity check, locks the form, and calls the session
 * business delegate's changePassword with the profile id. A success dialog then closes the screen,
 * while a rejected current password is marked on its field through onApiFailed. Back presses and
 * touches outside are ignored, so the screen closes only through Cancel or that success dialog.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.UnauthorizedException;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Change password
 */
public final class ChangePasswordActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * The key is private, so show() is the only way to provide the profile this screen needs.
     */
    private static final String DATA_INTENT_USER_PROFILE = "com.teldania.nekso.passenger.intent.data.USER_PROFILE";
    @BindView(R.id.btnAccept)
    protected Button btnAccept;
    @BindView(R.id.btnCancel)
    protected Button btnCancel;
    @BindView(R.id.btnNewVisibility)
    protected ImageView btnNewVisibility;
    @BindView(R.id.btnVisibility)
    protected ImageView btnVisibility;
    @BindView(R.id.lblChangePassword)
    protected TextView lblChangePassword;
    @BindView(R.id.progressChangePassword)
    protected ProgressBar progressChangePassword;
    @BindView(R.id.txtNewPassword)
    protected EditText txtNewPassword;
    @BindView(R.id.txtPassword)
    protected EditText txtPassword;
    /**
     * Each flag holds the shown/hidden state of one password field. It is handed to
     * Functions.changePasswordVisibility along with that field and its toggle icon.
     */
    private AtomicBoolean mPasswordVisibility = new AtomicBoolean(false);
    private AtomicBoolean mNewPasswordVisibility = new AtomicBoolean(false);
    /**
     * Holds the pending change request so it can be cancelled before a new one starts and in
     * onDestroy.
     */
    private Subscription mSubscription;
    private UserProfile mUserProfile;

    /**
     * The profile must be non-null, because its id is sent with the change request.
     */
    public static void show(DefaultActivity activity, @NonNull UserProfile userProfile) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class).putExtra(DATA_INTENT_USER_PROFILE, userProfile));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
    }

    @Override
    protected void onDestroy() {
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroy();
    }

    /**
     * Intentionally empty. Together with setFinishOnTouchOutside(false), this keeps the user from
     * leaving mid-request except through Cancel.
     */
    @Override
    public void onBackPressed() {
        // There isn't action
    }

    @Override
    protected void setupReferences() {
        // Calls setSessionNeeded here, so the base activity knows this screen requires a session.
        setSessionNeeded();
        setFinishOnTouchOutside(false);
        mUserProfile = (UserProfile) getIntent().getSerializableExtra(DATA_INTENT_USER_PROFILE);
        // Both fields get the same password input filters and start masked, which matches the
        // false initial value of both visibility flags.
        txtPassword.setFilters(Functions.provide.passwordFilters());
        txtPassword.setTransformationMethod(new PasswordTransformationMethod());
        txtNewPassword.setFilters(Functions.provide.passwordFilters());
        txtNewPassword.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void onApiFailed(NeksoException ex) {
        // Only an UnauthorizedException is turned into a field error, and it is read as a wrong
        // current password. Other failures get no field marking in this method.
        if (ex instanceof UnauthorizedException) {
            setErrorMessage(txtPassword, R.string.dlg_msg_current_password_incorrect);
        }
    }

    @OnClick({R.id.btnCancel, R.id.btnAccept, R.id.btnVisibility, R.id.btnNewVisibility})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVisibility:
                // The visibility toggles are handled before the double-click guard, so they
                // respond to every tap.
                Functions.changePasswordVisibility(mPasswordVisibility, txtPassword, btnVisibility);
                break;
            case R.id.btnNewVisibility:
                Functions.changePasswordVisibility(mNewPasswordVisibility, txtNewPassword, btnNewVisibility);
                break;
            default:
                // Check valid double click
                if (isDoubleClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btnAccept:
                        sendGAEvent(R.string.ga_category_change_password, R.string.ga_event_tap, R.string.ga_label_change_password);
                        // Validation runs before the connectivity check, so field errors are shown
                        // even when offline.
                        if (isValid() && isConnected()) {
                            hideKeyboard();
                            // Disabling both buttons and showing the progress views keeps the form
                            // locked until the request ends.
                            btnAccept.setEnabled(false);
                            btnCancel.setEnabled(false);
                            progressChangePassword.setVisibility(View.VISIBLE);
                            lblChangePassword.setVisibility(View.VISIBLE);
                            // Any earlier request is cancelled before its replacement is stored.
                            RxHelper.unsubscribeIfNotNull(mSubscription);
                            mSubscription = Constants.BUSINESS_DELEGATE.getSessionBI()
                                    .changePassword(mUserProfile.getId(), getPassword(), getNewPassword())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnUnsubscribe(() -> {
                                        btnAccept.setEnabled(true);
                                        btnCancel.setEnabled(true);
                                        progressChangePassword.setVisibility(View.GONE);
                                        lblChangePassword.setVisibility(View.INVISIBLE);
                                    }).subscribe(response -> {
                                        // Show message password change
                                        addSubscription(DialogHelper.showOkDialog(this,
                                                R.string.dlg_title_password_changed,
                                                R.string.dlg_msn_password_changed)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(RxHelper.finishActivity(this),
                                                        RxHelper.onFail(this))
                                        );

                                    }, RxHelper.onFail(this));
                        }
                        break;
                    case R.id.btnCancel:
                        sendGAEvent(R.string.ga_category_change_password, R.string.ga_event_tap, R.string.ga_label_cancel_change);
                        hideKeyboard();
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Get old password
     *
     * @return old password
     */
    @NonNull
    public String getPassword() {
        // Trimmed, so a value of only spaces, e.g. "   ", has length 0 and counts as empty.
        return txtPassword.getText().toString().trim();
    }

    /**
     * Get new password
     *
     * @return password
     */
    @NonNull
    public String getNewPassword() {
        return txtNewPassword.getText().toString().trim();
    }

    /**
     * Validate the properties of the form
     *
     * @return true is valid otherwise false
     */
    private boolean isValid() {
        // Old errors are cleared first. The checks then run in order, and only the first failing
        // one marks its field.
        clearErrorMessage(txtPassword, txtNewPassword);
        // Password
        if (getPassword().length() == 0) {
            setErrorMessage(txtPassword, R.string.alert_input_password_current);
        } else if (!Functions.validate.isPassword(getPassword())) {
            setErrorMessage(txtPassword, R.string.alert_input_min_password_length);
            //New password
        } else if (getNewPassword().length() == 0) {
            setErrorMessage(txtNewPassword, R.string.alert_input_new_password);
        } else if (!Functions.validate.isPassword(getNewPassword())) {
            setErrorMessage(txtNewPassword, R.string.alert_input_min_password_length);
            // Check old and new password not be same
        } else if (getPassword().equals(getNewPassword())) {
            setErrorMessage(txtNewPassword, R.string.alert_input_new_password);
        } else {
            // Valid
            return true;
        }
        //Invalid
        return false;
    }
}
