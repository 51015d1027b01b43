/*
 * Lets the passenger add money to the wallet passed in by show, charging a stored card through the
 * first wallet payment method the server lists. setupReferences loads that method and its
 * commission, and clicks are ignored until it arrives. A card comes from chooseCreditCard's dialog
 * through onChooseCreditCard, or is added on the merchant's own screen, after which
 * onActivityResult reopens the dialog. addBalance checks the amount against the wallet's limits
 * and, for MercadoPago, makes a card token. It then starts the top-up and polls it until it leaves
 * PROCESSING, ending with RESULT_OK only when it settles OK.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mercadopago.model.SavedCardToken;
import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.fragments.CreditCardsDialogFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Card;
import com.teldania.nekso.models.CardPaymentMethod;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Merchant;
import com.teldania.nekso.models.PaymentMethodWallet;
import com.teldania.nekso.models.Wallet;
import com.teldania.nekso.models.WalletTransaction;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.extensions.FormatExtensionsKt;
import com.teldania.nekso.views.IChooseCreditCard;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Tops up the wallet with a stored card, for an amount between the wallet's limits. The caller
 * reloads the wallet when this screen ends with RESULT_OK.
 */
public final class AddBalanceActivity extends DefaultActivity implements View.OnClickListener, IChooseCreditCard {

    /**
     * Request code that show passes to startActivityForResult; the calling activity matches it in
     * its own onActivityResult to reload the wallet on RESULT_OK.
     */
    public static final int REQUEST_ADD_BALANCE = 688;

    @BindView(R.id.lblCurrentBalance)
    protected TextView lblCurrentBalance;
    @BindView(R.id.tilBalance)
    protected TextInputLayout tilBalance;
    @BindView(R.id.txtBalance)
    protected EditText txtBalance;
    @BindView(R.id.lblCommission)
    protected TextView lblCommission;
    @BindView(R.id.txtCreditCardNumber)
    protected TextView txtCreditCardNumber;
    @BindView(R.id.viewCreditCardCVV)
    protected View viewCreditCardCVV;
    @BindView(R.id.txtSecurityCode)
    protected EditText txtSecurityCode;

    /**
     * Wallet from the intent; its currency, balance and min/max limits drive the labels and the
     * amount check in addBalance.
     */
    private Wallet mWallet;
    private Geolocation mGeolocation;
    /**
     * Null until the wallet payment methods load; onClick checks it, and its id chooses between
     * MercadoPago and the other merchant in every later step.
     */
    private CardPaymentMethod mCardPaymentMethod;
    /**
     * Card chosen in the dialog; while it is null, a top-up attempt opens the card dialog instead
     * of charging.
     */
    private Card mCard;
    private CreditCardsDialogFragment mCreditCardsDialogFragment;
    /**
     * Chain of the running top-up, kept apart from the addSubscription ones so a new attempt and
     * onDestroy can cancel it.
     */
    private Subscription mDialogSubscription;

    public static void show(final DefaultActivity activity, final Wallet wallet, final Geolocation geolocation) {
        activity.startActivityForResult(new Intent(activity, AddBalanceActivity.class)
                                                .putExtra("com.teldania.nekso.passenger.intent.data.WALLET", wallet)
                                                .putExtra("com.teldania.nekso.passenger.intent.data.GEOLOCATION", geolocation),
                                        REQUEST_ADD_BALANCE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card added from the cards dialog (380 MercadoPago, 466 Paymentez) is offered with the
        // others.
        if (resultCode == Activity.RESULT_OK && (requestCode == DefaultAddCreditCardActivity.REQUEST_CREDIT_CARD_TOKEN || requestCode == AddCardActivity.REQUEST_ADD_CREDIT_CARD)) {
            chooseCreditCard();
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == AddCardActivity.REQUEST_ADD_CREDIT_CARD) {
            AddCardActivity.showErrorMessage(this, data);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_balance);
    }

    @Override
    protected void onDestroy() {
        // Cancels a top-up chain still running when the screen is destroyed, since it is not among
        // the lifecycle subscriptions.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);
        // Both extras must have been put by show: without the wallet, the balance label below
        // cannot be filled.
        mWallet = (Wallet) getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.WALLET");
        mGeolocation = (Geolocation) getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.GEOLOCATION");
        lblCurrentBalance.setText(getString(R.string.format_currency_amount, mWallet.getCurrency(), FormatExtensionsKt.moneyFormat(mWallet.getBalance())));
        // The security code row stays hidden until a MercadoPago card is chosen.
        viewCreditCardCVV.setVisibility(View.GONE);

        // The card merchant that takes top-ups here, and its commission.
        addSubscription(Constants.BUSINESS_DELEGATE.getPaymentsBI()
                                .getWalletPaymentMethods(SessionManager.getUserId(this), mGeolocation)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(paymentMethods -> {
                                    // Only the first listed method is used for top-ups, and its
                                    // commission percentage is shown with a literal percent sign.
                                    mCardPaymentMethod = paymentMethods.get(0);
                                    lblCommission.setText(getString(R.string.format_mercadopago_commission,
                                                                    FormatExtensionsKt.moneyFormat(mCardPaymentMethod.getCommissionPercentage()), "%"));
                                }, RxHelper.onFail(this)));
    }

    @OnClick({com.teldania.nekso.passenger.R.id.viewPayCreditCard, R.id.btnAddBalance})
    @Override
    public void onClick(final View v) {
        // Repeated taps and taps made before the payment method has loaded are dropped, since
        // every branch below reads mCardPaymentMethod.
        if (!isDoubleClick() && mCardPaymentMethod != null) {
            hideKeyboard();
            switch (v.getId()) {
                case com.teldania.nekso.passenger.R.id.viewPayCreditCard:
                    chooseCreditCard();
                    break;
                case R.id.btnAddBalance:
                    sendGAEvent(R.string.ga_category_add_balance, R.string.ga_event_tap, R.string.ga_label_add_balance);
                    addBalance();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A null card comes from the dialog's add label: the card is added on the merchant's screen.
     */
    @Override
    public void onChooseCreditCard(final Card card) {
        // The dialog is dismissed whatever was picked, including the add label.
        if (mCreditCardsDialogFragment != null) {
            mCreditCardsDialogFragment.dismiss();
        }
        if (card == null) {
            // MercadoPago's add screen takes the merchant's public key; the other merchant's
            // screen takes the location.
            if (mCardPaymentMethod.getId() == Merchant.ID.MERCADOPAGO) {
                AddCreditCardWithValidationActivity.showForResult(this, mCardPaymentMethod.getPublicKey());
            } else {
                AddCardActivity.showForResult(this, mGeolocation);
            }
        } else {
            mCard = card;
            txtCreditCardNumber.setText(getString(R.string.format_credit_card_number, card.getLastDigits()));
            // MercadoPago charges a stored card only with its security code.
            viewCreditCardCVV.setVisibility(mCardPaymentMethod.getId() == Merchant.ID.MERCADOPAGO ? View.VISIBLE : View.GONE);
            // A code typed for an earlier card is cleared, so it is not sent with this one.
            txtSecurityCode.setText("");
        }
    }

    @Override
    public void onCancelChooseCreditCard() {
        // Nothing changes: the card chosen before stays.
    }

    /**
     * Fetches the stored cards of the loaded merchant and shows them in a new dialog; it is
     * reached from the card row, from addBalance without a card, and after a card is added.
     */
    private void chooseCreditCard() {
        final String userId = SessionManager.getUserId(this);
        // The card source follows the merchant of the loaded payment method.
        final Observable<List<Card>> cards = mCardPaymentMethod.getId() == Merchant.ID.MERCADOPAGO
                ? Constants.BUSINESS_DELEGATE.getMercadoPagoBI().getCards(userId, mGeolocation)
                : Constants.BUSINESS_DELEGATE.getPaymentezBI().getCards(userId, mGeolocation);
        addSubscription(cards
                                // No stored card is answered with not found.
                                .onErrorResumeNext(error -> error instanceof NotFoundException
                                        ? Observable.just(new ArrayList<>())
                                        : Observable.error(error))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(cardList -> {
                                    // Without a merchant the dialog's add label hands back a null
                                    // card, handled in onChooseCreditCard.
                                    mCreditCardsDialogFragment = CreditCardsDialogFragment.newInstance(this, null, mGeolocation, cardList, false);
                                    // A fresh dialog is shown on each call; the field keeps the
                                    // latest one so onChooseCreditCard can dismiss it.
                                    mCreditCardsDialogFragment.show(getSupportFragmentManager());
                                }, RxHelper.onFail(this)));
    }

    /**
     * Checks run in order: amount limits, then a chosen card, then the MercadoPago code length.
     * The top-up is sent only when all of them pass.
     */
    private void addBalance() {
        final String amount = txtBalance.getText().toString().trim();
        double value;
        try {
            // Empty text counts as 0 and unparsable text as negative infinity, so both fail a
            // positive minimum. For example, with limits 10 to 500, '' and 'abc' are rejected,
            // '25' passes and '600' is rejected.
            value = amount.isEmpty() ? 0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = Double.NEGATIVE_INFINITY;
        }
        if (value < mWallet.getMinBalance() || value > mWallet.getMaxBalance()) {
            addSubscription(showTemporalError(getString(R.string.format_add_balance_limits, mWallet.getCurrency(),
                                                        FormatExtensionsKt.moneyFormat(mWallet.getMinBalance()),
                                                        FormatExtensionsKt.moneyFormat(mWallet.getMaxBalance())), tilBalance)
                                    .subscribe(RxHelper.onFailEmpty(this)));
        } else if (mCard == null) {
            // No card yet: the dialog opens, and the passenger taps add again after choosing one.
            chooseCreditCard();
        } else if (mCardPaymentMethod.getId() == Merchant.ID.MERCADOPAGO && txtSecurityCode.getText().length() < 3) {
            // Only a MercadoPago card needs the code; fewer than 3 characters puts an error on the
            // field.
            setErrorMessage(txtSecurityCode, String.format(getString(R.string.mpsdk_invalid_cvv_length), "3"));
        } else {
            final PaymentMethodWallet paymentMethod = new PaymentMethodWallet();
            paymentMethod.setCardId(mCard.getId());
            paymentMethod.setCardType(mCard.getType());
            paymentMethod.setLastDigits(mCard.getLastDigits());
            paymentMethod.setMerchant(mCardPaymentMethod.getId());
            final WalletTransaction transaction = new WalletTransaction();
            // The trimmed text is sent as typed; the parsed value served only for the limit check.
            transaction.setAmount(amount);
            transaction.setPaymentMethod(paymentMethod);
            final String userId = SessionManager.getUserId(this);

            // MercadoPago needs a token of the card and its code; the other merchant charges the
            // stored card. The transaction is then polled every 3 seconds until it is settled.
            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
            // The wait dialog's subscription is handed into the chain and unsubscribed by
            // doAfterTerminate once the poll ends, on success or error. The interval starts at 0,
            // so the first status check is immediate, and first() stops the interval at the first
            // answer that is not PROCESSING.
            mDialogSubscription = DialogHelper.showWaitDialog(this, R.string.dlg_title_balance_in_process)
                    .flatMap(waitSubscription -> (mCardPaymentMethod.getId() == Merchant.ID.MERCADOPAGO
                            ? Constants.BUSINESS_DELEGATE.getMercadoPagoBI()
                            .createToken(mCardPaymentMethod.getPublicKey(), new SavedCardToken(mCard.getId(), txtSecurityCode.getText().toString()))
                            .map(token -> {
                                // The token goes into paymentMethod, which the transaction already
                                // holds, so the transaction sent on carries it.
                                paymentMethod.setCardToken(token.getId());
                                return transaction;
                            })
                            : Observable.just(transaction))
                            .flatMap(tx -> Constants.BUSINESS_DELEGATE.getPaymentsBI().topUpWallet(userId, tx, mGeolocation))
                            .flatMap(tx -> Observable.interval(0L, 3L, TimeUnit.SECONDS)
                                    .flatMap(tick -> Constants.BUSINESS_DELEGATE.getPaymentsBI().getWalletTransaction(userId, tx.getId(), mGeolocation))
                                    .first(result -> result.getStatus() != WalletTransaction.Status.PROCESSING))
                            .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                    .flatMap(result -> result.getStatus() == WalletTransaction.Status.OK
                            ? DialogHelper.showOkDialog(this, R.string.dlg_title_balance_successful)
                            : DialogHelper.showOkDialog(this, R.string.dlg_title_balance_failed, result.getUserDescription())
                            .filter(ok -> false))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ok -> {
                        // Reached only for an OK transaction. A failed one shows its user
                        // description, and filter(ok -> false) drops that dialog's answer, so the
                        // screen stays open for another try.
                        setResult(RESULT_OK);
                        finish();
                    }, RxHelper.onFail(this));
        }
    }
}
