/*
 * Collects a four-digit phone verification code and hands it back to the caller as the activity
 * result. showForResult first asks the session layer to verify the phone number behind a wait
 * dialog, and starts this activity with REQUEST_VALIDATION_CODE only once that request succeeds.
 * The caller then reads the code with getInputCode. setupReferences reads the request extras,
 * links the digit fields so typing moves focus forward, and starts a timer that reveals Retry
 * after TIME_TO_RETRY_SMS seconds. The timer, the text watchers and any resend request all live in
 * mSubscription, which onDestroy unsubscribes.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public final class ValidationCodeActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * INPUT_CODE is the only result extra; the other four keys are request extras, written by
     * showForResult and read back in setupReferences.
     */
    private static final String DATA_INTENT_INPUT_CODE = "com.teldania.nekso.passenger.intent.data.INPUT_CODE";
    private static final String DATA_INTENT_PHONE_NUMBER = "com.teldania.nekso.passenger.intent.data.PHONE_NUMBER";
    private static final String DATA_INTENT_COUNTRY_CODE = "com.teldania.nekso.passenger.intent.data.COUNTRY_CODE";
    private static final String DATA_INTENT_IS_NEW_USER = "com.teldania.nekso.passenger.intent.data.IS_NEW_USER";
    private static final String DATA_INTENT_IGNORE_DUPLICATES = "com.teldania.nekso.passenger.intent.data.IGNORE_DUPLICATES";
    /**
     * returnInputCode accepts the joined digits only when their total length equals this value,
     * and txtDigits binds exactly this many fields.
     */
    private static final int CODE_LENGHT = 4;
    /**
     * Seconds to wait before Retry is shown or re-enabled, both at start and after each resend.
     */
    private static final int TIME_TO_RETRY_SMS = 30;
    /**
     * Case-insensitive; matches text containing nekso, then later whitespace, then four
     * consecutive digits, which are captured as group 3.
     */
    private static final Pattern SMS_VALIDATION_CODE_PATTERN = Pattern.compile(".*(nekso).*(\\s).*([0-9]{4}).*", Pattern.CASE_INSENSITIVE);
    /**
     * Callers compare this against the request code in their activity result to recognise this
     * screen's result.
     */
    public static final int REQUEST_VALIDATION_CODE = 376;

    @BindView(R.id.txtDescription)
    protected TextView txtDescription;

    /**
     * The list order is the digit order: index i holds digit i, and returnInputCode joins the
     * fields in this order.
     */
    @BindViews({R.id.txtOne, R.id.txtTwo, R.id.txtThree, R.id.txtFour})
    protected List<EditText> txtDigits;

    @BindView(R.id.btnRetry)
    protected Button btnRetry;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @BindView(R.id.viewCode)
    protected View viewCode;

    @BindViews({R.id.viewSeparator1, R.id.viewSeparator2, R.id.viewSeparator3})
    protected List<View> viewSeparators;

    @BindColor(R.color.Dropoff)
    protected int colorPink;

    @BindColor(R.color.Grey)
    protected int colorGrey;

    /**
     * The colors are read when the action runs, not when the field is initialised, so the bound
     * colors are already in place by then.
     */
    private final ButterKnife.Action<View> VIEW_SEPARATOR_ERROR = (view, index) -> view.setBackgroundColor(colorPink);
    private final ButterKnife.Action<View> VIEW_SEPARATOR = (view, index) -> view.setBackgroundColor(colorGrey);

    /**
     * Package-private and created in setupReferences; every add below depends on that happening
     * first.
     */
    CompositeSubscription mSubscription;
    private String mPhoneNumber;
    private String mCountryCode;
    private boolean mIsNewUser;
    private boolean mIgnoreDuplicates;


    /**
     * The wait dialog's subscription flows into flatMap and is unsubscribed after
     * verifyPhoneNumber terminates, so the dialog closes on success and on error alike. Results
     * switch to the main thread before startActivityForResult. Any error goes to RxHelper.onFail
     * instead of opening this screen.
     */
    public static void showForResult(final DefaultActivity activity,
                                     @NonNull final String phoneNumber,
                                     @NonNull final String countryCode,
                                     final boolean isNewUser,
                                     final boolean ignoreDuplicates) {


        activity.addSubscription(
                DialogHelper.showWaitDialog(activity, R.string.dlg_msg_wait)
                        .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getSessionBI()
                                .verifyPhoneNumber(phoneNumber, countryCode, isNewUser, ignoreDuplicates)
                                .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> activity.startActivityForResult(new Intent(activity, ValidationCodeActivity.class)
                                .putExtra(DATA_INTENT_PHONE_NUMBER, phoneNumber)
                                .putExtra(DATA_INTENT_COUNTRY_CODE, countryCode)
                                .putExtra(DATA_INTENT_IS_NEW_USER, isNewUser)
                                .putExtra(DATA_INTENT_IGNORE_DUPLICATES, ignoreDuplicates), REQUEST_VALIDATION_CODE),
                                RxHelper.onFail(activity)));

    }

    /**
     * Cancel finishes without a data Intent, so only a RESULT_OK result carries this extra.
     */
    public static String getInputCode(@NonNull Intent data) {
        return data.getStringExtra(DATA_INTENT_INPUT_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validation_code);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super stops pending timers and resend requests from touching views
        // after the activity is destroyed.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroy();
    }

    /**
     * The empty body swallows Back. The screen closes only through Accept, Cancel, or the
     * phone-already-exists dialog.
     */
    @Override
    public void onBackPressed() {
        //NO BACK BUTTON
    }

    @Override
    protected void setupReferences() {
        // Stops a touch outside the window from finishing the activity, so no result can leave
        // without Accept or Cancel.
        setFinishOnTouchOutside(false);
        mSubscription = new CompositeSubscription();
        mPhoneNumber = getIntent().getStringExtra(DATA_INTENT_PHONE_NUMBER);
        mCountryCode = getIntent().getStringExtra(DATA_INTENT_COUNTRY_CODE);
        mIsNewUser = getIntent().getBooleanExtra(DATA_INTENT_IS_NEW_USER, false);
        mIgnoreDuplicates = getIntent().getBooleanExtra(DATA_INTENT_IGNORE_DUPLICATES, false);
        // The phone number is wrapped in bold tags, inserted into the format string, and the whole
        // string is parsed as HTML.
        this.txtDescription.setText(Html.fromHtml(this.getString(R.string.dlg_msg_validation_code,
                "<b>" + mPhoneNumber + "</b>")));

        // Pressing the keyboard's send action on the last digit submits like Accept. Other actions
        // return false, so the default handling still runs.
        this.txtDigits.get(CODE_LENGHT - 1).setOnEditorActionListener((view, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                returnInputCode();
                handled = true;
            }
            return handled;
        });

        // The first timer of the screen: after 30 seconds Retry becomes visible and enabled, and
        // the progress bar hides.
        mSubscription.add(
                Observable.timer(TIME_TO_RETRY_SMS, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            this.btnRetry.setVisibility(View.VISIBLE);
                            this.btnRetry.setEnabled(true);
                            this.progressBar.setVisibility(View.INVISIBLE);
                        }, RxHelper.onFail(this)));

        // For indexes 0 to 2, any text change clears the error state and moves focus to the next
        // field; for example, typing in index 1 focuses index 2. A deletion also moves focus
        // forward. The last field only clears the error.
        ButterKnife.apply(this.txtDigits, new ButterKnife.Action<TextView>() {
            @Override
            public void apply(@NonNull TextView txt, int index) {
                if (index < (CODE_LENGHT - 1)) {
                    mSubscription.add(RxTextView.textChangeEvents(txt).subscribe(textViewTextChangeEvent -> {
                        ValidationCodeActivity.this.hideDigitError();
                        txtDigits.get(index + 1).requestFocus();
                    }));
                } else {
                    mSubscription.add(RxTextView.textChangeEvents(txt).subscribe(textViewTextChangeEvent -> {
                        ValidationCodeActivity.this.hideDigitError();
                    }));
                }
            }
        });

        // RxBinding's textChangeEvents emits the current text on subscribe, which triggers the
        // focus moves above, so focus is reset to the first digit here.
        this.txtDigits.get(0).requestFocus();
    }

    @Override
    protected void onApiFailed(final NeksoException ex) {
        // Only PHONE_ALREADY_EXIST is handled: an OK dialog is shown, then the activity finishes.
        // Other codes are ignored here.
        switch (ex.getCode()) {
            case NeksoException.PHONE_ALREADY_EXIST:
                this.addSubscription(DialogHelper.showOkDialog(this,
                        R.string.dlg_title_phone_already_exist,
                        R.string.error_server_phone_already_exist)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this)));
                break;

            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.btnAccept, R.id.btnCancel, R.id.btnRetry})
    public void onClick(View view) {
        // Analytics events go to the edit-profile category for existing users and to signup for
        // new users.
        int categoryId = !mIsNewUser ? R.string.ga_category_edit_profile : R.string.ga_category_signup;
        // The double-tap guard runs before the keyboard is hidden or any button logic, so a
        // repeated tap does nothing at all.
        if (isDoubleClick()) {
            return;
        }
        this.hideKeyboard();

        switch (view.getId()) {
            case R.id.btnAccept:
                this.returnInputCode();
                break;
            case R.id.btnRetry:
                sendGAEvent(categoryId, R.string.ga_event_tap, R.string.ga_label_resend_phone_validation);
                // Resending keeps Retry disabled until the request succeeds and another
                // TIME_TO_RETRY_SMS seconds pass. If the request fails, Retry is enabled again and
                // RxHelper.onFail runs.
                mSubscription.add(Constants.BUSINESS_DELEGATE.getSessionBI()
                        .verifyPhoneNumber(mPhoneNumber, mCountryCode, mIsNewUser, mIgnoreDuplicates)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(error -> {
                            this.btnRetry.setEnabled(true);
                            this.progressBar.setVisibility(View.INVISIBLE);
                        })
                        .doOnSubscribe(() -> runOnUiThread(() -> {
                            this.btnRetry.setEnabled(false);
                            this.progressBar.setVisibility(btnRetry.getVisibility());
                        }))
                        .flatMap(v -> Observable.timer(TIME_TO_RETRY_SMS, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread()))
                        .subscribe(response -> {
                            this.btnRetry.setVisibility(View.VISIBLE);
                            this.btnRetry.setEnabled(true);
                            this.progressBar.setVisibility(View.INVISIBLE);
                        }, RxHelper.onFail(this)));
                break;
            case R.id.btnCancel:
                sendGAEvent(categoryId, R.string.ga_event_tap, R.string.ga_label_cancel_resend_phone_validation);
                // Sets no data Intent, so getInputCode cannot be used on a cancelled result.
                ValidationCodeActivity.this.setResult(RESULT_CANCELED);
                ValidationCodeActivity.this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Joins the text of all digit fields and checks only the total length. For example, "1", "2",
     * "", "4" joins to "124", which has length 3, so the phone vibrates and the frame and
     * separators turn pink. Four digits return RESULT_OK with the code.
     */
    private void returnInputCode() {
        // Clears any earlier error first, so a failed attempt always redraws the pink state from
        // the grey one.
        this.hideDigitError();

        String inputCode = "";
        for (final EditText text : this.txtDigits) {
            inputCode += text.getText().toString();
        }

        if (inputCode.length() == CODE_LENGHT) {
            ValidationCodeActivity.this.setResult(RESULT_OK, new Intent().putExtra(DATA_INTENT_INPUT_CODE, inputCode));
            ValidationCodeActivity.this.finish();
        } else {
            ValidationCodeActivity.this.vibrate();
            this.viewCode.setBackgroundResource(R.drawable.rectangle_pink);
            ButterKnife.apply(this.viewSeparators, this.VIEW_SEPARATOR_ERROR);
        }
    }

    /**
     * The code needs at least as many characters as there are fields, otherwise charAt throws.
     * Each setText fires the text watchers, which clear the error and move focus forward.
     */
    private void setInputCode(@NonNull final String code) {
        for (int i = 0; i < this.txtDigits.size(); i++) {
            this.txtDigits.get(i).setText(String.valueOf(code.charAt(i)));
        }
    }

    /**
     * Restores the grey frame and separators. It runs on every digit change and at the start of
     * returnInputCode.
     */
    final void hideDigitError() {
        this.viewCode.setBackgroundResource(R.drawable.rectangle_gray);
        ButterKnife.apply(this.viewSeparators, this.VIEW_SEPARATOR);
    }
}
