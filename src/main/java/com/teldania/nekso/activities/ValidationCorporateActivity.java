/*
 * Links the current user's account to a corporate account using a four-digit code, typed one digit
 * per field, plus a corporate e-mail. setupReferences wires the views: the e-mail field is
 * recoloured while typed, each digit field clears the code error and passes focus on, and the
 * keyboard Done action acts as Accept. onClick checks the input locally, disables the inputs,
 * sends the link request and, after an OK dialog, returns RESULT_OK to the caller. onApiFailed
 * re-enables the inputs and marks the rejected field. Both subscriptions live in fields and are
 * released in onDestroy.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public final class ValidationCorporateActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * Number of digit fields. isValid rejects any joined code of another length; for example "1",
     * "", "3", "4" joins to "134", length 3, which is rejected.
     */
    private static final int CODE_LENGTH = 4;
    /**
     * Request code the caller passes to startActivityForResult and should match in its
     * onActivityResult.
     */
    public static final int REQUEST_VALIDATION_CODE = 379;

    @BindColor(R.color.Dropoff)
    protected int colorPink;
    @BindColor(R.color.Grey)
    protected int colorGrey;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.txtCorporateEmail)
    protected EditText txtCorporateEmail;

    @BindView(R.id.lblErrorCode)
    protected TextView lblErrorCode;
    @BindView(R.id.viewCode)
    protected View viewCode;

    @BindViews({ R.id.txtOne, R.id.txtTwo, R.id.txtThree, R.id.txtFour })
    protected List<EditText> txtDigits;
    @BindViews({ R.id.txtOne, R.id.txtTwo, R.id.txtThree, R.id.txtFour, R.id.btnAccept, R.id.btnClose, R.id.btnCancel })
    protected List<View> inputs;

    @BindViews({ R.id.viewSeparator1, R.id.viewSeparator2, R.id.viewSeparator3 })
    protected List<View> viewSeparators;

    /**
     * Actions for ButterKnife.apply. The colour fields are read only when an action runs, so they
     * hold the bound colours by then.
     */
    private final ButterKnife.Action<View> VIEW_SEPARATOR_ERROR = (view, index) -> view.setBackgroundColor(colorPink),
                                           VIEW_SEPARATOR       = (view, index) -> view.setBackgroundColor(colorGrey),
                                           ENABLE   = (view, index) -> view.setEnabled(true),
                                           DISABLE  = (view, index) -> view.setEnabled(false);

    /**
     * While this is non-null and still subscribed, a link request is in flight, and Accept sends
     * no second one.
     */
    private Subscription mRequestSubscription;
    CompositeSubscription mSubscription;

    public static void showForResult(final DefaultActivity activity) {
        final Intent intent = new Intent(activity, ValidationCorporateActivity.class);
        activity.startActivityForResult(intent, REQUEST_VALIDATION_CODE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validation_corporate);
    }

    @Override
    protected void onDestroy() {
        // Both subscriptions are released before the activity goes away, so no callback touches
        // its views after destruction.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        RxHelper.unsubscribeIfNotNull(mRequestSubscription);
        super.onDestroy();
    }

    /**
     * Back is ignored. With setFinishOnTouchOutside(false), the screen closes only through Close,
     * Cancel or a successful link.
     */
    @Override
    public void onBackPressed() { }

    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setFinishOnTouchOutside(false);

        txtCorporateEmail.setOnEditorActionListener((view, actionId, event) -> {
            boolean result = false;

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the keyboard runs the same path as tapping Accept, including validation
                // and the duplicate-request check.
                onClick(ButterKnife.findById(ValidationCorporateActivity.this, R.id.btnAccept));
                result = true;
            }

            return result;
        });

        mSubscription = new CompositeSubscription();
        // Events whose text has 0 or 1 characters are dropped. Each other event is turned into a
        // (valid e-mail?, view) pair and passed to Constants.applyColor.
        mSubscription.add(RxTextView.textChangeEvents(txtCorporateEmail)
            .filter(onTextChanged -> onTextChanged.text().length() > 1)
            .map(txtChEvent -> Pair.create(
                Functions.validate.isEmailAddress(txtChEvent.text().toString()),
                txtChEvent.view()))
            .map(Constants.applyColor)
            .subscribe(RxHelper.onFailEmpty(this)));

        // Each digit change moves focus to the next digit, the last one to the e-mail field
        ButterKnife.apply(txtDigits, new ButterKnife.Action<EditText>() {
            @Override
            public void apply(@NonNull final EditText txt, final int index) {
                // Indices 0 to 2 hand focus to index + 1. The literal 3 is the last index of the
                // four digit fields, so this must change if CODE_LENGTH does.
                if (index < 3) {
                    mSubscription.add(RxTextView.textChangeEvents(txt).subscribe(onTextChangeEvent -> {
                        hideDigitError();
                        txtDigits.get(index + 1).requestFocus();
                    }));
                } else {
                    mSubscription.add(RxTextView.textChangeEvents(txt).subscribe(onTextChangeEvent -> {
                        hideDigitError();
                        txtCorporateEmail.requestFocus();
                    }));
                }
            }
        });

        // textChangeEvents also emits the current text on subscription, which runs the focus moves
        // above at once. This line sets focus back on the first digit afterwards.
        txtDigits.get(0).requestFocus();
    }

    @Override
    @OnClick({ R.id.btnAccept, R.id.btnClose, R.id.btnCancel })
    public void onClick(final View view) {
        // Every action here happens only when isDoubleClick reports false.
        if (!isDoubleClick()) {
            hideKeyboard();

            switch (view.getId()) {
                case R.id.btnAccept:
                    // Local validation runs first. The request goes out only when no earlier
                    // request subscription is still active.
                    if (isValid() && (mRequestSubscription == null || mRequestSubscription.isUnsubscribed())) {
                        // All four digit fields and all three buttons are disabled. onApiFailed
                        // re-enables them; on success the screen finishes instead.
                        ButterKnife.apply(inputs, DISABLE);
                        // The progress bar appears on subscription and hides after the call ends
                        // either way. The OK dialog is shown only after the link succeeds.
                        mRequestSubscription = Constants.BUSINESS_DELEGATE.getPassengersBI()
                            .linkToCorporate(
                                SessionManager.getUserId(this),
                                getInputCode(),
                                getEmail())
                            .doOnSubscribe(showProgressBar(true))
                            .doAfterTerminate(showProgressBar(false))
                            .flatMap(v -> DialogHelper.showOkDialog(
                                this,
                                R.string.lbl_validation_corporate_title_account_validated,
                                R.string.lbl_validation_corporate_msg_account_validated))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                ok -> {
                                    // RESULT_OK is set only once the dialog emits. Close and
                                    // Cancel finish without setting a result.
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                },
                                RxHelper.onFail(this));
                    }
                    break;

                case R.id.btnClose:
                case R.id.btnCancel:
                    finish();
                    break;
            }
        }
    }

    /**
     * Joins the digit fields in list order, txtOne to txtFour, into one string.
     */
    private String getInputCode()   { String code = ""; for (EditText text : txtDigits) { code += text.getText().toString(); } return code; }
    private String getEmail()       { return txtCorporateEmail.getText().toString(); }

    private boolean isValid() {
        boolean result = false;

        // Old errors are cleared first, so at most one new error is shown.
        clearErrorMessage(txtCorporateEmail);
        hideDigitError();

        // The code is checked before the e-mail, so an e-mail error appears only once the code has
        // four characters. Only the code error vibrates.
        if (getInputCode().length() != CODE_LENGTH) {
            showDigitLabelError(R.string.lbl_validation_corporate_error_empty_code);
            vibrate();
        } else if (!Functions.validate.isEmailAddress(getEmail())) {
            setErrorMessage(txtCorporateEmail, R.string.lbl_validation_corporate_error_empty_email);
        } else {
            result = true;
        }

        return result;
    }

    @Override
    protected void onApiFailed(final NeksoException ex) {
        // Undoes the DISABLE from onClick so the user can correct the input and try again.
        ButterKnife.apply(inputs, ENABLE);

        // Only these two codes mark a field here. Any other code leaves the fields unmarked.
        switch (ex.getCode()) {
            case NeksoException.CORPORATE_LINKING_INVALID_CODE:
                showDigitLabelError(R.string.lbl_validation_corporate_error_wrong_code);
                break;

            case NeksoException.CORPORATE_LINKING_INVALID_EMAIL:
                setErrorMessage(txtCorporateEmail, R.string.lbl_validation_corporate_error_wrong_email);
                break;
        }
    }

    private void showDigitLabelError(final int resId) {
        lblErrorCode.setText(resId);
        lblErrorCode.setVisibility(View.VISIBLE);
        viewCode.setBackgroundResource(R.drawable.rectangle_pink);
        ButterKnife.apply(viewSeparators, VIEW_SEPARATOR_ERROR);
    }

    final void hideDigitError() {
        // INVISIBLE rather than GONE keeps the label's space in the layout, so nothing shifts when
        // the error shows or hides.
        lblErrorCode.setVisibility(View.INVISIBLE);
        viewCode.setBackgroundResource(R.drawable.rectangle_gray);
        ButterKnife.apply(viewSeparators, VIEW_SEPARATOR);
    }

    private Action0 showProgressBar(final boolean show) {
        // Returns a deferred action, so the visibility changes only when the Rx callbacks run it.
        return () -> progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
