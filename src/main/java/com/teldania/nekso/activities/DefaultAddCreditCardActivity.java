/*
 * Provides the shared card-entry screen for adding a credit card. It loads payment methods and
 * identification types from the MercadoPago business layer using the public key from the launching
 * Intent, fills two spinners with them, and shapes the form fields to match the selected entries.
 * On save it builds a CardToken from the fields and checks it locally, field by field. Only when
 * every check passes does it request a remote Token while a wait dialog shows; the result is
 * stored in the token field and passed on through onMainEvent. Server error codes can be shown on
 * the matching field, and static helpers read results back out of an Intent using the same keys.
 */
package com.teldania.nekso.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.models.Card;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.IMainAction;
import com.teldania.nekso.views.adapters.PaymentMethodsAdapter;
import com.mercadopago.adapters.IdentificationTypesAdapter;
import com.mercadopago.model.CardToken;
import com.mercadopago.model.IdentificationType;
import com.mercadopago.model.PaymentMethod;
import com.mercadopago.model.Setting;
import com.mercadopago.model.Token;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class DefaultAddCreditCardActivity extends DefaultActivity implements View.OnClickListener, IMainAction {

    /**
     * Intent extra keys shared by the launching Intent, the result Intent and the static readers
     * below; setupReferences reads only the public key.
     */
    protected static final String DATA_INTENT_PUBLIC_KEY = "com.teldania.nekso.passenger.intent.data.PUBLIC_KEY";
    protected static final String DATA_INTENT_CARD_TOKEN = "com.teldania.nekso.passenger.intent.data.CARD_TOKEN";
    protected static final String DATA_INTENT_PAYMENT_METHOD = "com.teldania.nekso.passenger.intent.data.PAYMENT_METHOD";
    protected static final String DATA_INTENT_CREDIT_CARD = "com.teldania.nekso.passenger.intent.data.CREDIT_CARD";
    public static final int REQUEST_CREDIT_CARD_TOKEN = 380;
    @BindView(R.id.spPaymentMethod) protected Spinner spPaymentMethod;
    @BindView(R.id.editCardNumber) protected EditText editCardNumber;
    @BindView(R.id.editSecurityCode) protected EditText editSecurityCode;
    @BindView(R.id.editDate) protected EditText editDate;
    @BindView(R.id.editName) protected EditText editName;
    @BindView(R.id.spIdentificationType) protected Spinner spIdentificationType;
    @BindView(R.id.editId) protected EditText editId;
    @BindView(R.id.scrollView) protected ScrollView scrollView;
    protected MenuItem menuActionProgress;
    /**
     * Public key from the launching Intent, passed to every SDK call in this class; it is null if
     * the extra was absent.
     */
    private String mPublicKey;
    /**
     * This class only reads this field, in showWaiting, where it is unsubscribed before a new wait
     * dialog opens; assigning it is left to whoever calls showWaiting.
     */
    protected Subscription mDialogProcessingPayment;
    private IdentificationTypesAdapter mIdentificationTypesAdapter;
    private PaymentMethodsAdapter mPaymentMethodsAdapter;
    /**
     * A payment method appears in the payment spinner only if its payment type id equals this
     * value, ignoring case.
     */
    private final String MP_FILTER_PAYMENT_METHOD_TYPE = "credit_card";
    /**
     * Holds the card data built on the last save; token is set only when the remote request emits,
     * just before onMainEvent runs.
     */
    protected CardToken cardToken;
    protected Token token;
    protected Subscription mDialogSubscription;

    /**
     * getSerializableExtra returns null when the extra is absent, so this returns null rather than
     * throwing.
     */
    public static Token getCardToken(@NonNull Intent data) {
        return (Token) data.getSerializableExtra(DATA_INTENT_CARD_TOKEN);
    }

    public static String getLastDigits(@NonNull Intent data) {
        return data.getStringExtra(DATA_INTENT_CREDIT_CARD);
    }

    /**
     * Upper-cases the stored method id with Locale.ROOT, so an id such as visa becomes VISA on any
     * device locale, then looks up the Card.Type constant; valueOf throws IllegalArgumentException
     * when no constant has that name.
     */
    public static Card.Type getCardType(@NonNull Intent data) {
        PaymentMethod paymentMethod = (PaymentMethod) data.getSerializableExtra(DATA_INTENT_PAYMENT_METHOD);
        return Card.Type.valueOf(paymentMethod.getId().toUpperCase(Locale.ROOT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_credit_card, menu);
        // Kept so the loaders can toggle it. Loads that start before the menu exists see null here
        // and leave the progress item alone.
        menuActionProgress = menu.findItem(R.id.action_progress);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The up arrow is logged, then routed through onBackPressed so it behaves like the
            // back key.
            case android.R.id.home:
                sendGAEvent(R.string.ga_category_credit_card_registration, R.string.ga_event_tap, R.string.ga_label_go_back);
                this.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupReferences() {
        setDisplayHomeAsUpEnabled(true);
        setSessionNeeded();

        // Must be read before the two loaders below, which pass it to the SDK.
        mPublicKey = getIntent().getStringExtra(DATA_INTENT_PUBLIC_KEY);

        // setup spinner payment method
        spPaymentMethod.setAdapter(mPaymentMethodsAdapter = new PaymentMethodsAdapter(this));
        // Sizes the security code and card number fields from the first Setting of the chosen
        // method; the card number limit is applied only when that setting has one.
        spPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PaymentMethod paymentMethod = getPaymentMethod();
                if (paymentMethod != null && paymentMethod.getSettings().size() > 0) {
                    Setting setting = paymentMethod.getSettings().get(0);
                    if (setting != null) {
                        // setMaxLenght replaces the field's entire filter array, so any filter set
                        // earlier on this field is dropped.
                        setMaxLenght(editSecurityCode, setting.getSecurityCode().getLength());
                        if (setting.getCardNumber() != null) {
                            setMaxLenght(editCardNumber, setting.getCardNumber().getLength());
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // empty
            }
        });
        // Loading starts right away; onTouch starts it again if the list is still empty when the
        // user touches the spinner.
        getPaymentMethods();

        // setup spinner identification type
        spIdentificationType.setAdapter(mIdentificationTypesAdapter = new IdentificationTypesAdapter(this));
        spIdentificationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Limits the id field to the type's maximum length. A numeric keyboard is shown
                // only when the type is exactly "number"; any other type, including null, gets a
                // text keyboard.
                IdentificationType identificationType = getIdentificationType();
                if (identificationType != null) {
                    // max length
                    setMaxLenght(editId, identificationType.getMaxLength());
                    // key board number or text
                    if ("number".equals(identificationType.getType())) {
                        editId.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        editId.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // empty
            }
        });
        getIdentifiersTypes();

        // setup form
        ButterKnife.apply(Arrays.asList(editCardNumber, editSecurityCode, editDate, editName, editId), (view, i) -> {
            view.setOnFocusChangeListener((edit, hasFocus) -> {
                if (!hasFocus) {
                    clearErrorMessage((EditText) edit);
                } else {
                    scrollView.scrollTo(0, edit.getBottom());
                }
            });
        });
        // The name field keeps AllCaps as its only filter, because setMaxLenght is applied only to
        // the card number, security code and id fields.
        editName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        editName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            public void afterTextChanged(Editable edt) {
                if (editName.getText().length() > 0) {
                    editName.setError(null);
                }
            }
        });
        editDate.addTextChangedListener(new TextWatcher() {
            // Length of the date text just before each edit; afterTextChanged compares it with the
            // new length to tell typing from deleting.
            int len = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                len = editDate.getText().toString().length();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Example: typing "1" then "2" goes from length 1 to 2, so "/" is appended and the
            // text becomes "12/". Deleting from "12/" goes from 3 to 2, so the "2" is also
            // removed, leaving "1". The append and the delete fire this watcher again, but the
            // length is then 3 or 1, so nothing more happens.
            public void afterTextChanged(Editable edt) {
                if (editDate.getText().toString().length() == 2 && len < editDate.getText().toString().length()) {
                    editDate.append("/");
                } else if (editDate.getText().toString().length() == 2 && len > editDate.getText().toString().length()) {
                    editDate.getText().delete(editDate.getText().length() - 1, editDate.getText().length());
                }
            }
        });
    }

    /**
     * Shows the message for a known code on its field. Codes with no message leave the form
     * unchanged, and so does 322, which has a message but no field case here.
     */
    protected void mercadoPagoErrorHandler(NeksoException ex) {
        String errorMessage = getMercadoPagoErrorMessage(this, ex.getCode());
        if (errorMessage != null) {
            switch (ex.getCode()) {
                case 301: // card number
                    setErrorMessage(editCardNumber, errorMessage);
                    break;
                case 302: // security code
                    setErrorMessage(editSecurityCode, errorMessage);
                    break;
                case 316: // cardholder name
                    setErrorMessage(editName, errorMessage);
                    break;
                case 324: // identification number
                    setErrorMessage(editId, errorMessage);
                    break;
                case 325: // expiration month
                case 326: // expiration year
                    setErrorMessage(editDate, errorMessage);
                    break;
            }
        }
    }

    @Override
    @OnClick({ R.id.btnSave, R.id.btnProcessedBy })
    public void onClick(View v) {
        // Repeat taps flagged by isDoubleClick are ignored, so a fast second tap on save cannot
        // start a second token request.
        if (!isDoubleClick()) {
            switch (v.getId()) {
                case R.id.btnSave:
                    hideKeyboard();
                    sendGAEvent(R.string.ga_category_credit_card_registration, R.string.ga_event_tap, R.string.ga_label_save_card);
                    // The date must be exactly five characters, as in MM/YY, to be split. "07/29"
                    // gives month 7 and year 29; any other length passes "" to parseInt, which
                    // yields null.
                    cardToken = new CardToken(
                            editCardNumber.getText().toString(),
                            parseInt(editDate.getText().toString().length() == 5 ?
                                    editDate.getText().toString().substring(0,2) : ""),
                            parseInt(editDate.getText().toString().length() == 5 ?
                                    editDate.getText().toString().substring(3,5) : ""),
                            editSecurityCode.getText().toString(),
                            editName.getText().toString(),
                            getIdentificationType() != null ? getIdentificationType().getId() : null, // type
                            !"".equals(editId.getText().toString()) ? editId.getText().toString() : null); // number
                    // The remote request starts only after every local check passes; otherwise
                    // validateForm has already marked the first failing field.
                    if (validateForm(cardToken)) {
                        // The wait dialog's subscription is the emitted item. It is dismissed as
                        // soon as createToken emits a token or fails, and the token is then handled on the
                        // main thread and passed on through onMainEvent with the button id.
                        addSubscription(DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                                .flatMap(subscription -> Constants.BUSINESS_DELEGATE.getMercadoPagoBI()
                                        .createToken(mPublicKey, cardToken)
                                        .doOnNext(token -> RxHelper.unsubscribeIfNotNull(subscription))
                                        .doOnError(error -> RxHelper.unsubscribeIfNotNull(subscription)))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(token -> {
                                            // Stored before onMainEvent runs, so the handler can
                                            // read this.token.
                                            this.token = token;
                                            onMainEvent(v.getId());
                                        }, RxHelper.onFail(this)));
                    }
                    break;
                case R.id.btnProcessedBy:
                    sendGAEvent(R.string.ga_category_payments, R.string.ga_event_tap, R.string.ga_label_mp_terms_conditions);
                    // Opens the payment processor's terms page in a browser.
                    Functions.launch.web(this, "https://www.mercadopago.com.ve/ayuda/terminos-y-condiciones_299");
                    break;
            }
        }
    }

    @OnTouch({ R.id.spIdentificationType, R.id.spPaymentMethod })
    public boolean onTouch(View view) {
        // A touch on the payment spinner falls through to the identification case, so it also
        // reloads identification types when that list is empty. Returning false lets the spinner
        // still handle the touch as usual.
        switch (view.getId()) {
            case R.id.spPaymentMethod:
                if (mPaymentMethodsAdapter.getCount() == 0) {
                    getPaymentMethods();
                }
            case R.id.spIdentificationType:
                if (mIdentificationTypesAdapter.getCount() == 0) {
                    getIdentifiersTypes();
                }
                break;
        }
        return false;
    }

    /**
     * The selected item is cast to IdentificationType; it is null while nothing is selected, for
     * example before the list loads.
     */
    protected IdentificationType getIdentificationType() {
        return (IdentificationType) spIdentificationType.getSelectedItem();
    }

    protected PaymentMethod getPaymentMethod() {
        return (PaymentMethod) spPaymentMethod.getSelectedItem();
    }

    /**
     * Results are added to the adapter on the main thread. The progress item is shown on
     * subscription and hidden on unsubscription, which RxJava also triggers when the stream
     * completes.
     */
    protected void getIdentifiersTypes() {
        addSubscription(Constants.BUSINESS_DELEGATE.getMercadoPagoBI().getIdentifierTypes(mPublicKey)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> showProgressMenuItem(true))
                .doOnUnsubscribe(() -> showProgressMenuItem(false))
                .subscribe(mIdentificationTypesAdapter::addAll, RxHelper.onFail(this)));
    }

    protected void getPaymentMethods() {
        // The response is split into single items, filtered to methods whose type equals the
        // credit card filter, then regrouped into one list, so the adapter receives a single
        // batch.
        addSubscription(Constants.BUSINESS_DELEGATE.getMercadoPagoBI().getPaymentMethods(mPublicKey)
                .flatMap(RxHelper.from())
                .filter(paymentMethod -> MP_FILTER_PAYMENT_METHOD_TYPE.equalsIgnoreCase(paymentMethod.getPaymentTypeId()))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> showProgressMenuItem(true))
                .doOnUnsubscribe(() -> showProgressMenuItem(false))
                .subscribe(RxHelper.addItems(mPaymentMethodsAdapter), RxHelper.onFail(this)));
    }

    /**
     * Clears every error, then checks the card number, month, year, security code, holder name and
     * id number, in that order. It stops at the first failure, so only one field is marked, and
     * returns true only when every check passes.
     */
    protected boolean validateForm(CardToken card) {
        boolean flag = false;
        // clear errors
        clearErrorMessage(editCardNumber, editSecurityCode, editDate, editName, editId);
        try {
            card.validateCardNumber(this, getPaymentMethod());
        } catch (Exception ex) {
            setErrorMessage(editCardNumber, ex.getMessage());
            return flag;
        }
        // An empty date field gets the empty-dates message; a filled but invalid one gets the
        // SDK's expiration message. The year check below follows the same rule.
        if (!CardToken.validateExpMonth(card.getExpirationMonth())) {
            setErrorMessage(editDate,
                    !editDate.getText().toString().isEmpty()
                    ? R.string.mpsdk_invalid_verify_expiration
                    : R.string.lbl_add_credit_card_mercado_pago_error_empty_dates);
        } else if (!CardToken.validateExpYear(card.getExpirationYear())) {
            setErrorMessage(editDate,
                    !editDate.getText().toString().isEmpty()
                    ? R.string.mpsdk_invalid_verify_expiration
                    : R.string.lbl_add_credit_card_mercado_pago_error_empty_dates);
        } else {
            // The security code is checked against the same selected payment method. If the field
            // is empty, the dedicated empty message replaces the exception's own text.
            try {
                card.validateSecurityCode(this, getPaymentMethod());
            } catch (Exception ex) {
                setErrorMessage(editSecurityCode,
                        editSecurityCode.getText().toString().isEmpty()
                        ? getString(R.string.lbl_add_credit_card_mercado_pago_error_empty_cvv)
                        : ex.getMessage());
                return flag;
            }
            if (!card.validateCardholderName()) {
                setErrorMessage(editName,
                        editName.getText().toString().isEmpty()
                        ? R.string.lbl_add_credit_card_mercado_pago_error_empty_card_holder_name
                        : R.string.mpsdk_invalid_field);
            } else if (!card.validateIdentificationNumber(getIdentificationType())) {
                setErrorMessage(editId,
                        editId.getText().toString().isEmpty()
                        ? R.string.mpsdk_invalid_empty_card
                        : R.string.mpsdk_invalid_identification_number);
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Returns null for any code not listed; mercadoPagoErrorHandler uses that null to skip marking
     * a field.
     */
    protected String getMercadoPagoErrorMessage(Context context, int errorCode) {
        String errorMessage = null;
        switch (errorCode) {
            case 301: // card number
                errorMessage = context.getString(R.string.lbl_add_credit_card_mercado_pago_error_card_number);
                break;
            case 302: // security code
                errorMessage = context.getString(R.string.lbl_add_credit_card_mercado_pago_error_cvv);
                break;
            case 316: // cardholder name
                errorMessage = context.getString(R.string.lbl_add_credit_card_mercado_pago_error_card_holder_name);
                break;
            case 322: // identification type
                errorMessage = context.getString(R.string.lbl_add_credit_card_mercado_pago_error_doc_type);
                break;
            case 324: // identification number
                errorMessage = context.getString(R.string.lbl_add_credit_card_mercado_pago_error_doc_number);
                break;
            case 325: // expiration month
            case 326: // expiration year
                errorMessage = context.getString(R.string.lbl_add_credit_card_mercado_pago_error_card_expiration);
                break;
            default:
                break;
        }
        return errorMessage;
    }

    /**
     * Returns null instead of throwing when the text cannot be parsed as a whole number, for
     * example "" or "1a".
     */
    protected Integer parseInt(EditText editText) {
        Integer i = null;
        try {
            i = Integer.parseInt(editText.getText().toString());
        } catch (Exception ex) {
            /* empty */
        }
        return i;
    }

    /**
     * Returns null for text that is not a whole number; the save handler depends on this when it
     * passes "" for a date that is not five characters.
     */
    protected Integer parseInt(String input) {
        Integer i = null;
        try {
            i = Integer.parseInt(input);
        } catch (Exception ex) {
            /* empty */
        }
        return i;
    }

    /**
     * Puts one LengthFilter of the given max in place of every filter the field had before.
     */
    protected  void setMaxLenght(EditText editText, int max) {
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(max);
        editText.setFilters(fArray);
    }

    /**
     * Does nothing until onCreateOptionsMenu has found the progress item.
     */
    protected void showProgressMenuItem(boolean show) {
        if (menuActionProgress != null) {
            menuActionProgress.setVisible(show);
        }
    }

    /**
     * Closes any dialog still tied to mDialogProcessingPayment, then returns an Observable that
     * shows a new wait dialog; storing the emitted subscription is left to the caller.
     */
    protected Observable<Subscription> showWaiting(int messageRef) {
        RxHelper.unsubscribeIfNotNull(mDialogProcessingPayment);
        return DialogHelper.showWaitDialog(this, messageRef);
    }

}
