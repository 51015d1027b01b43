/*
 * A dialog-style screen that asks the server to send a password-recovery email to an address
 * prefilled from the launch intent. Recover validates the field, locks both buttons and shows
 * progress, then calls recoverPassword. On success it shows an OK dialog and then finishes the
 * screen through RxHelper.finishActivity. onApiFailed restores the buttons and progress bar, and
 * for a not-found error shows a temporary message in the status label. mSubscription holds either
 * the request chain or that message chain and is released in onDestroy.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Recover Password Activity.
 * It has the following tracking events:
 * 1) Recover Password
 * 2) Category - Forgot Password  | Action - Tap   | Label - Recover
 * 3) Category - Forgot Password  | Action - Tap   | Label - Cancel Recover
 */
public final class RecoverPasswordActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * The single key shared by show() when writing the address and setupReferences when reading
     * it.
     */
    private static final String DATA_INTENT_EMAIL = "com.teldania.nekso.passenger.intent.data.EMAIL";

    @BindView(R.id.txtEmail)
    protected TextView txtEmail;
    @BindView(R.id.btnRecover)
    protected Button btnRecover;
    @BindView(R.id.btnCancel)
    protected Button btnCancel;
    @BindView(R.id.progressRecoverStatus)
    protected ProgressBar progressRecoverStatus;
    @BindView(R.id.lblErrorMessage)
    protected TextView lblErrorMessage;
    @BindView(R.id.lblRecoverStatus)
    protected TextView lblRecoverStatus;

    /**
     * Holds whichever chain was started last: the recovery request, or the temporary not-found
     * message that replaces it.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_password);
    }

    @Override
    protected void setupReferences() {
        // Touches outside the window do not close it. Combined with the blocked Back key, the
        // screen closes only through Cancel or a successful request.
        setFinishOnTouchOutside(false);

        // A missing extra gives a null string, which leaves the field empty.
        txtEmail.setText(getIntent().getStringExtra(DATA_INTENT_EMAIL));
    }

    @Override
    protected String getScreenName() {
        return "Recover Password";
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, so a pending request or message cannot act on the
        // screen after it is destroyed.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Block back on this activity
    }

    public String getEmail() {
        return txtEmail.getText().toString().trim();
    }

    @Override
    protected void onApiFailed(NeksoException throwable) {
        // Undoes the lock set when Recover was pressed, so the user can retry or cancel after a
        // failure.
        btnCancel.setClickable(true);
        btnRecover.setClickable(true);
        progressRecoverStatus.setVisibility(View.GONE);
        // Only a not-found error gets a message in the status label here; other errors only
        // restore the buttons and hide the progress bar.
        if (throwable instanceof NotFoundException) {
            RxHelper.unsubscribeIfNotNull(mSubscription);
            // Any earlier chain is released first, so only one temporary message is active at a
            // time.
            mSubscription = showTemporalError(getString(R.string.alert_lbl_user_not_found), lblRecoverStatus)
                    .subscribe(RxHelper.onFailEmpty(this));
        }
    }

    @Override
    @OnClick({R.id.btnCancel, R.id.btnRecover})
    public void onClick(View view) {
        if (isDoubleClick()) {
            return;
        }
        // The keyboard is hidden for both buttons, before the branch runs.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.btnCancel:
                sendGAEvent(R.string.ga_category_forgot_password, R.string.ga_event_tap, R.string.ga_label_cancel_recover);
                finish();
                break;
            case R.id.btnRecover:
                sendGAEvent(R.string.ga_category_forgot_password, R.string.ga_event_tap, R.string.ga_label_recover);
                // When isValid fails, it has already shown its error text, and no request is sent.
                if (isValid()) {
                    // Both buttons stay unclickable until onApiFailed re-enables them. On success
                    // they are never re-enabled, because the screen finishes.
                    btnCancel.setClickable(false);
                    btnRecover.setClickable(false);
                    progressRecoverStatus.setVisibility(View.VISIBLE);
                    lblRecoverStatus.setVisibility(View.VISIBLE);
                    lblRecoverStatus.setText(R.string.lbl_login_sending_password);
                    lblRecoverStatus.setTextColor(getColorResource(R.color.Grey));

                    // flatMap waits for the OK dialog's observable before anything reaches
                    // finishActivity. observeOn moves the finish and error handling onto the main
                    // thread.
                    mSubscription = Constants.BUSINESS_DELEGATE.getSessionBI()
                            .recoverPassword(getEmail())
                            .flatMap(s -> DialogHelper.showOkDialog(this, R.string.dlg_title_mail_sent, R.string.lbl_login_password_sent))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this));
                }
                break;
            default:
                // Do nothing.
        }
    }

    /**
     * Checks run in order: empty, then format. For example, "   " trims to "" and gets
     * alert_input_email; a non-empty value that isEmailAddress rejects gets
     * alert_input_valid_email.
     */
    private boolean isValid() {
        // Validate the e-mail field and show the matching error.
        boolean cancel = false;
        if (getEmail() == null || getEmail().length() == 0) {
            lblErrorMessage.setText(R.string.alert_input_email);
            lblErrorMessage.setVisibility(View.VISIBLE);
            cancel = true;
        } else if (!Functions.validate.isEmailAddress(getEmail())) {
            lblErrorMessage.setText(R.string.alert_input_valid_email);
            lblErrorMessage.setVisibility(View.VISIBLE);
            cancel = true;
        } else {
            // INVISIBLE hides the error but keeps its space in the layout.
            lblErrorMessage.setVisibility(View.INVISIBLE);
        }

        return !cancel;
    }

    /////////////////////////////////////////////////////////////////////////
    // INTERNAL API
    /////////////////////////////////////////////////////////////////////////

    public static void show(DefaultActivity activity, @NonNull String email) {
        // The address passed here prefills the field through DATA_INTENT_EMAIL.
        activity.startActivity(new Intent(activity, RecoverPasswordActivity.class)
                .putExtra(DATA_INTENT_EMAIL, email));
    }
}
