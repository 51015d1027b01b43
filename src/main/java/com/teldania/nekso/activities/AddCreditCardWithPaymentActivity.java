/*
 * Lets a passenger pay for an ongoing ride with a newly entered card, then reacts to each payment
 * outcome until the ride is paid or dropped. Every resume reloads the ride from shared preferences
 * and wires three streams: a cancellation broadcast, the stored payment info merged with payment
 * broadcasts, and a ride poll every 60 seconds. The last two pass payment info through
 * showMessagePayment, and the dialog answer picks between paying in cash, returning to the payment
 * screen, or rating. payDriver sends either the tokenized card or a cash payment, and goToRate
 * marks the ride paid and opens rating. mRideInfo is shared by all of these and written back to
 * preferences as its payment info changes.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.ExpectationFailException;
import com.teldania.nekso.exceptions.MercadoPagoException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Card;
import com.teldania.nekso.models.Merchant;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.PaymentStatus;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.notifications.PaymentNotification;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.views.IOngoingActivity;
import com.teldania.rx.android.content.ContentObservable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Screen that inherits the card form, token and waiting dialog from DefaultAddCreditCardActivity
 * and adds the payment handling for the current ride.
 */
public final class AddCreditCardWithPaymentActivity extends DefaultAddCreditCardActivity implements View.OnClickListener, IOngoingActivity {

    /**
     * The one dialog opened for cancellation or API errors; each new dialog unsubscribes the
     * previous one first, so at most one is tracked.
     */
    private Subscription mDialogSubscription;
    /**
     * Merged payment stream built in onResume and replaced on each resume, so listeners do not
     * pile up.
     */
    private Subscription mPaymentSubscription;
    /**
     * Collects the payRide requests made by payDriver so onDestroy can release them together.
     */
    private CompositeSubscription mPaymentLifeCycleSubscriptions;
    /**
     * The 60 second ride poll, stopped in onPause and rebuilt in onResume, so it only runs while
     * the screen is in front.
     */
    private Subscription mRideSubscription;
    /**
     * Ride loaded from preferences in onResume; the payment streams mutate its payment info and
     * persist it again.
     */
    private RideInfo mRideInfo;
    /**
     * Gate for failure dialogs: the broadcast and the poll can report the same failure, and
     * compareAndSet lets only the first report show a dialog. It is re-armed on resume and before
     * each card charge.
     */
    private AtomicReference<Boolean> showError = new AtomicReference<>(true);

    /**
     * Starts this screen with the public key extra and finishes the caller; CLEAR_TOP closes
     * activities above an existing instance in the task.
     */
    public static void showAndFinish(DefaultActivity activity, String publicKey) {
        activity.startActivity(new Intent(activity, AddCreditCardWithPaymentActivity.class).putExtra("com.teldania.nekso.passenger.intent.data.PUBLIC_KEY", publicKey).setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases every stream and dialog this class holds, including the inherited waiting
        // dialog, so no callback reaches a destroyed activity.
        RxHelper.unsubscribeIfNotNull(mPaymentSubscription);
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        RxHelper.unsubscribeIfNotNull(mDialogProcessingPayment);
        RxHelper.unsubscribeIfNotNull(mRideSubscription);
        RxHelper.unsubscribeIfNotNull(mPaymentLifeCycleSubscriptions);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With no stored ride there is nothing left to pay, so the user goes back to the map.
        if (!SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.RIDE)) {
            MainMapActivity.showAndFinish(this, true);
        } else {
            mRideInfo = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);

            // Re-armed so a failure still pending after returning to the screen shows its dialog
            // again.
            showError.set(true);

            // The screen now shows the payment state itself, so the matching notification is
            // dropped.
            PaymentNotification.remove(this, mRideInfo);

            // A card charge already in flight gets a waiting dialog; the payment or poll handlers
            // dismiss it once a result arrives.
            if (mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD && mRideInfo.getPaymentInfo().getStatus() == PaymentStatus.IN_PROCESS) {
                mDialogProcessingPayment = showWaiting(R.string.dlg_msg_processing_payment).subscribe(RxHelper.onFailEmpty(this));
            }

            // ride has been canceled
            addSubscription(
                    ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.passenger.intent.action.CANCELLATION"))
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .map(intentActions -> Functions.getCancellationMessage(this, CancellationReason.valueOf(intentActions.getStringExtra("com.teldania.nekso.passenger.intent.data.CANCEL_REASON"))))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(message -> {
                                        // Any dialog still open is replaced by the cancellation
                                        // notice. The reason name goes through
                                        // CancellationReason.valueOf, which throws on a name that
                                        // is not a constant and routes that error to onFail.
                                        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

                                        mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_ride_cancelled, message)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(response -> {
                                                                    // The stored ride is removed before leaving, so a
                                                                    // later onResume here finds no ride and goes to the
                                                                    // map.
                                                                    SharedPreferencesHelper.remove(this, SharedPreferencesHelper.Property.RIDE);
                                                                    Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_ride_cancelled)));
                                                                    MainMapActivity.showAndFinish(this);
                                                                }
                                                        ,
                                                        RxHelper.onFail(this));
                                    }
                                    ,
                                    RxHelper.onFail(this))
            );

            // The previous payment stream is dropped first; otherwise each resume would add one
            // more broadcast listener.
            RxHelper.unsubscribeIfNotNull(mPaymentSubscription);

            // The stored info is emitted at once so the current status is handled on resume; each
            // PAYMENT broadcast then adds a fresh PaymentInfo. Statuses that need no dialog map to
            // Observable.never in showMessagePayment and never reach the subscriber, e.g.
            // IN_PROCESS keeps the waiting dialog open.
            mPaymentSubscription = Observable.merge(
                    // payment has been processed
                    Observable.just(mRideInfo.getPaymentInfo()),
                    ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.passenger.intent.action.PAYMENT"))
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .map(intent -> (PaymentInfo) intent.getSerializableExtra("com.teldania.nekso.passenger.intent.data.PAYMENT_INFO")))
                    .flatMap(paymentInfo -> {
                        PaymentNotification.remove(this, mRideInfo);

                        mRideInfo.setPaymentInfo(paymentInfo);

                        return showMessagePayment(paymentInfo);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Any result that reaches here ends the wait, so the waiting dialog is
                        // closed first.
                        RxHelper.unsubscribeIfNotNull(mDialogProcessingPayment);

                        // A true answer on a failed card payment means pay in cash for normal
                        // rides, or for any ride at max attempts, whose dialog only emits true.
                        // The token was cleared when FAILED was handled, so payDriver takes its
                        // cash branch.
                        if (response && mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD && mRideInfo.getPaymentInfo().getStatus() == PaymentStatus.FAILED) {
                            if (!mRideInfo.isRoyal() || mRideInfo.getPaymentInfo().getErrorNumber() == NeksoException.PAYMENT_ERROR_MAX_ATTEMPTS) {
                                mRideInfo.getPaymentInfo().setPaymentMethod(PaymentMethod.ID.CASH);
                                payDriver();
                            }
                        } else if (!response && mRideInfo.isRoyal() && mRideInfo.getPaymentInfo().getErrorNumber() != NeksoException.PAYMENT_ERROR_MAX_ATTEMPTS && mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD && mRideInfo.getPaymentInfo().getStatus() == PaymentStatus.FAILED) {
                            onBackPressed();
                        } else if (mRideInfo.getPaymentInfo().getStatus() == PaymentStatus.COMPLETED || mRideInfo.getPaymentInfo().getStatus() == PaymentStatus.AUTO_COMPLETE) {
                            goToRate();
                        }
                    }, RxHelper.onFail(this));

            RxHelper.unsubscribeIfNotNull(mRideSubscription);

            // The first poll fires after 60 seconds. Errors of a single ride request are handled
            // by onErrorResumeNext, so they do not end the interval.
            mRideSubscription = Observable.interval(60, 60, TimeUnit.SECONDS)
                    .flatMap(interval -> Constants.BUSINESS_DELEGATE.getRidesBI().getRideInfo(mRideInfo.getId()).onErrorResumeNext(RxHelper.onFailNever(this)))
                    .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rideInfo -> {
                        // A ride the server reports as COMPLETED or CLOSED needs no more payment
                        // handling, so the screen returns to the map.
                        switch (rideInfo.getStatus()) {
                            case COMPLETED:
                            case CLOSED:
                                RxHelper.unsubscribeIfNotNull(mDialogProcessingPayment);
                                MainMapActivity.showAndFinish(this, true);
                                break;
                            default:
                                // Any other ride status runs the polled payment info through the
                                // same dialog and decision as the broadcasts. showMessagePayment
                                // copies that info into mRideInfo, so the checks that mix rideInfo
                                // and mRideInfo read the same payment data.
                                addSubscription(
                                        showMessagePayment(rideInfo.getPaymentInfo())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(response -> {

                                                    RxHelper.unsubscribeIfNotNull(mDialogProcessingPayment);

                                                    if (response && rideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD && rideInfo.getPaymentInfo().getStatus() == PaymentStatus.FAILED) {
                                                        if (!mRideInfo.isRoyal() || mRideInfo.getPaymentInfo().getErrorNumber() == NeksoException.PAYMENT_ERROR_MAX_ATTEMPTS) {
                                                            mRideInfo.getPaymentInfo().setPaymentMethod(PaymentMethod.ID.CASH);
                                                            // Clearing the token makes payDriver send a cash
                                                            // payment instead of recharging the card.
                                                            token = null;
                                                            payDriver();
                                                        }
                                                    } else if (!response && mRideInfo.isRoyal() && mRideInfo.getPaymentInfo().getErrorNumber() != NeksoException.PAYMENT_ERROR_MAX_ATTEMPTS && rideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD && rideInfo.getPaymentInfo().getStatus() == PaymentStatus.FAILED) {
                                                        onBackPressed();
                                                    } else if (rideInfo.getPaymentInfo().getStatus() == PaymentStatus.COMPLETED || rideInfo.getPaymentInfo().getStatus() == PaymentStatus.AUTO_COMPLETE) {
                                                        goToRate();
                                                    }
                                                }, RxHelper.onFail(this)));
                                break;
                        }
                    }, RxHelper.onFail(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only the poll stops; the broadcast streams keep running until the next resume replaces
        // them or onDestroy releases them.
        RxHelper.unsubscribeIfNotNull(mRideSubscription);
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the payment method screen and finishes this one, instead of
        // returning to the previous activity.
        PaymentActivity.showAndFinish(this);
    }

    @Override
    protected void onApiFailed(NeksoException ex) {
        // Failed card entry invalidates the token, so payDriver pays cash unless a new card is
        // tokenized.
        token = null;

        if (ex instanceof MercadoPagoException) {
            // Mercado Pago codes that map to a message go to the inherited handler; a code without
            // one gets a generic dialog offering cash or edit.
            String mercadoPagoErrorMessage = getMercadoPagoErrorMessage(this, ex.getCode());

            if (mercadoPagoErrorMessage == null) {
                RxHelper.unsubscribeIfNotNull(mDialogSubscription);

                mDialogSubscription = DialogHelper.showConfirmDialog(this, R.string.dlg_title_add_credit_card_mercado_pago_default_error, R.string.dlg_msg_add_credit_card_mercado_pago_default_error, R.string.dlg_btn_add_credit_card_pay_in_cash, R.string.dlg_btn_edit)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Only the pay-in-cash answer acts here; Edit leaves the card form
                            // open for another try.
                            if (response) {
                                RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                                token = null;
                                mRideInfo.getPaymentInfo().setPaymentMethod(PaymentMethod.ID.CASH);
                                payDriver();
                            }
                        }, RxHelper.onFail(this));
            } else {
                mercadoPagoErrorHandler(ex);
            }
        } else if (ex instanceof ExpectationFailException) {
            RxHelper.unsubscribeIfNotNull(mDialogSubscription);

            // Shows the server's detail message with the same cash or edit choice. Other exception
            // types get no dialog from this method.
            mDialogSubscription = DialogHelper.showConfirmDialog(this, R.string.error, ex.getDetailMessage(), R.string.dlg_btn_add_credit_card_pay_in_cash, R.string.dlg_btn_edit)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response) {
                            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                            token = null;
                            mRideInfo.getPaymentInfo().setPaymentMethod(PaymentMethod.ID.CASH);
                            payDriver();
                        }
                    }, RxHelper.onFail(this));
        }
    }

    @Override
    public void onMainEvent(int id) {
        switch (id) {
            case R.id.btnSave:
                // While a card charge is still in process, Save only shows the waiting dialog, so
                // a second payment is not sent.
                if (mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD && mRideInfo.getPaymentInfo().getStatus() == PaymentStatus.IN_PROCESS) {
                    mDialogProcessingPayment = showWaiting(R.string.dlg_msg_processing_payment).subscribe(RxHelper.onFailEmpty(this));
                } else {
                    // payDriver charges the card if the form produced a token, otherwise pays
                    // cash.
                    payDriver();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Persists the given payment info, then returns the user's answer as an Observable: an OK
     * dialog for AUTO_COMPLETE and for completed card payments, an immediate false for completed
     * cash, a confirm dialog for the first failure, and nothing at all otherwise.
     */
    private Observable<Boolean> showMessagePayment(PaymentInfo paymentInfo) {
        Observable<Boolean> observable;

        mRideInfo.setPaymentInfo(paymentInfo);
        // Stored before any dialog opens, so a restart during the dialog still sees the latest
        // status.
        SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, mRideInfo);

        switch (paymentInfo.getStatus()) {
            case AUTO_COMPLETE:
                observable = DialogHelper.showOkDialog(this, R.string.dlg_title_payment_methods_auto_payment, R.string.dlg_message_payment_methods_auto_payment);
                break;
            case COMPLETED:
                // The card approval shows the transaction id; cash completion emits false at once,
                // and the caller's COMPLETED branch then goes to rating.
                observable = paymentInfo.getPaymentMethod() == PaymentMethod.ID.CARD ? DialogHelper.showOkDialog(this, getString(R.string.dlg_message_payment_methods_title_approved), String.format(getString(R.string.dlg_message_payment_methods_content_approved), paymentInfo.getTransactionId())) : Observable.just(false);
                break;
            case FAILED:
                // Any failure invalidates the card token, so a retry needs new card data or falls
                // back to cash.
                token = null;

                RxHelper.unsubscribeIfNotNull(mDialogSubscription);

                // Only the first failure since the gate was re-armed opens a dialog; repeated
                // reports of the same failure fall through to never.
                if (showError.compareAndSet(true, false)) {
                    // At max attempts a custom dialog shows the ride total and the server's
                    // description, with a single button that only ever emits true, so callers
                    // switch to cash.
                    if (paymentInfo.getErrorNumber() == NeksoException.PAYMENT_ERROR_MAX_ATTEMPTS) {
                        View v = LayoutInflater.from(this).inflate(R.layout.dialog_max_attempts, null);
                        ((TextView) ButterKnife.findById(v, R.id.lblPrice)).setText(getString(R.string.format_price, mRideInfo.getPriceInfo().getCurrency(), mRideInfo.getPriceInfo().getTotal()));
                        ((TextView) ButterKnife.findById(v, R.id.lblMessage)).setText(paymentInfo.getUserDescription());

                        observable = DialogHelper.showCustomDialog(this, v, false, false)
                                .flatMap(alertDialog -> Observable.<Boolean>create(subscriber -> ButterKnife.findById(alertDialog, R.id.btnAccept).setOnClickListener(v1 -> {
                                    alertDialog.dismiss();
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                })))
                                .doOnNext(response -> sendGAEvent(R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_max_attempt_pay_with_cash));
                    } else if (paymentInfo.getErrorNumber() == NeksoException.PAYMENT_ERROR_OTHER) {
                        // Royal rides get Edit and Cancel, others Pay in cash and Edit, so the
                        // meaning of true depends on isRoyal and the callers branch on it too.
                        observable = DialogHelper.showConfirmDialog(this, R.string.dlg_title_add_credit_card_mercado_pago_default_error, R.string.dlg_msg_add_credit_card_mercado_pago_default_error, mRideInfo.isRoyal() ? R.string.dlg_btn_edit : R.string.dlg_btn_add_credit_card_pay_in_cash, mRideInfo.isRoyal() ? R.string.dlg_btn_cancel : R.string.dlg_btn_edit)
                                .doOnNext(response -> {
                                    if (response) {
                                        sendGAEvent(R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_wrong_data_pay_with_cash);
                                    } else {
                                        sendGAEvent(R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_wrong_data_edit);
                                    }
                                });
                    } else {
                        // Same button layout, but the message is the server's user description for
                        // this failure.
                        observable = DialogHelper.showConfirmDialog(this, R.string.error, paymentInfo.getUserDescription(), mRideInfo.isRoyal() ? R.string.dlg_btn_edit : R.string.dlg_btn_add_credit_card_pay_in_cash, !mRideInfo.isRoyal() ? R.string.dlg_btn_edit : R.string.dlg_btn_cancel)
                                .doOnNext(response -> {
                                    if (response) {
                                        sendGAEvent(R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_wrong_data_pay_with_cash);
                                    } else {
                                        sendGAEvent(R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_wrong_data_edit);
                                    }
                                });
                    }
                } else {
                    // Never emits, so a duplicate failure report triggers no action in the
                    // callers.
                    observable = Observable.never();
                }

                break;
            default:
                // IN_PROCESS and other statuses produce no answer and leave the waiting dialog in
                // place.
                observable = Observable.never();
        }

        return observable;
    }

    private void payDriver() {
        // A token means the form produced a card, so the ride's payment info is filled from it and
        // sent as a Mercado Pago card charge.
        if (token != null) {
            mRideInfo.getPaymentInfo().setCardToken(token.getId());
            mRideInfo.getPaymentInfo().setPaymentMethod(PaymentMethod.ID.CARD);
            mRideInfo.getPaymentInfo().setMerchant(Merchant.ID.MERCADOPAGO);
            // Keeps the last four digits, e.g. a 16-digit number yields characters 12 to 15; a
            // number shorter than four characters makes substring throw.
            mRideInfo.getPaymentInfo().setLastDigits(cardToken.getCardNumber().substring(cardToken.getCardNumber().length() - 4));
            mRideInfo.getPaymentInfo().setCardId(null);
            // Locale.ROOT keeps the upper-casing independent of the device language, so valueOf
            // matches the Card.Type constant name.
            mRideInfo.getPaymentInfo().setType(Card.Type.valueOf(getPaymentMethod().getId().toUpperCase(Locale.ROOT)));

            addPaymentSubscriptions(
                    showWaiting(R.string.dlg_msg_processing_payment)
                            .flatMap(waitSubscription -> {
                                mDialogProcessingPayment = waitSubscription;

                                // Re-armed so this attempt can show its own failure dialog even
                                // after an earlier one was shown.
                                showError.set(true);

                                return Constants.BUSINESS_DELEGATE.getPaymentsBI().payRide(mRideInfo.getId(), mRideInfo.getPaymentInfo());
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(payDriverResponse -> {
                                /* Payment request sent; keep it marked as in process */
                                mRideInfo.getPaymentInfo().setStatus(PaymentStatus.IN_PROCESS);
                                // Persisting IN_PROCESS makes onResume reopen the waiting dialog;
                                // the final result comes later through a broadcast or the poll.
                                SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, mRideInfo);
                            }, RxHelper.onFail(this))
            );
        } else {
            // Cash branch: a fresh CASH payment info keeps the current status, replaces the ride's
            // info only after the server accepts it, then goes straight to rating without waiting
            // for a broadcast.
            PaymentInfo paymentInfo = new PaymentInfo.Builder().setPaymentMethod(PaymentMethod.ID.CASH).setStatus(mRideInfo.getPaymentInfo().getStatus()).build();

            addPaymentSubscriptions(
                    showWaiting(R.string.dlg_msg_processing_payment)
                            .flatMap(waitSubscription -> {
                                mDialogProcessingPayment = waitSubscription;

                                return Constants.BUSINESS_DELEGATE.getPaymentsBI().payRide(mRideInfo.getId(), paymentInfo);
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    payDriverResponse -> {
                                        mRideInfo.setPaymentInfo(paymentInfo);
                                        goToRate();
                                    }
                                    ,
                                    RxHelper.onFail(this)
                            )
            );
        }
    }

    protected void goToRate() {
        // The ride is marked PAID and stored before leaving, so the next screen reads a paid ride.
        mRideInfo.setStatus(RideInfo.Status.PAID);
        SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, mRideInfo);
        Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_ride_paid)));

        // Besides the ride-paid event, cash and card each add their own event; any other method
        // tracks only the general one.
        switch (mRideInfo.getPaymentInfo().getPaymentMethod()) {
            case CASH:
                Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_payment_cash)));
                break;
            case CARD:
                Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_payment_credit_card)));
                break;
            default:
                break;
        }

        RatingActivityKt.showAndFinish(this);
    }

    public void addPaymentSubscriptions(Subscription subscription) {
        // Payment requests share one composite, which onDestroy releases with the other streams.
        mPaymentLifeCycleSubscriptions =RxHelper.getNewCompositeSubIfUnsubscribed(mPaymentLifeCycleSubscriptions);
        mPaymentLifeCycleSubscriptions.add(subscription);
    }
}
