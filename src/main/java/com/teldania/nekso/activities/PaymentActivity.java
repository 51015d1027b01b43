/*
 * Runs the passenger's end-of-ride payment screen. The passenger picks cash or a saved card, types
 * a security code when the card merchant needs one, submits the payment and waits for the result.
 * The ride lives in mRideInfo and is written back to shared preferences under RIDE after most
 * changes, and onResume reloads it from there, so choices survive leaving and returning. Payment
 * results come from the stored ride, from a PAYMENT broadcast or from a once-a-minute ride poll.
 * Each result goes through showMessagePayment, and the dialog answer leads to the rating screen, a
 * cash fallback or a new card choice. Card loading fills mCardList and sets mCreditCardLoaded, and
 * later clicks depend on both.
 */
package com.teldania.nekso.activities;

import static com.teldania.nekso.utils.SharedPreferencesHelper.Property.RIDE;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.CancelRideException;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.exceptions.PreconditionFailedException;
import com.teldania.nekso.fragments.CreditCardsDialogFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Card;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Merchant;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.PaymentStatus;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.notifications.OngoingNotification;
import com.teldania.nekso.notifications.PaymentNotification;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.views.IChooseCreditCard;
import com.teldania.nekso.views.ILastLocation;
import com.teldania.nekso.views.IOngoingActivity;
import com.teldania.nekso.views.IShorcutActivity;
import com.teldania.rx.android.content.ContentObservable;
import com.mercadopago.model.SavedCardToken;
import com.mercadopago.model.Token;
import com.mercadopago.util.MercadoPagoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Receives the last known location through setLastLocation and the card picker's results through
 * onChooseCreditCard and onCancelChooseCreditCard, and handles its own clicks through onClick.
 */
public final class PaymentActivity extends DefaultActivity implements View.OnClickListener, ILastLocation,
    IChooseCreditCard, IShorcutActivity, IOngoingActivity {
    /**
     * Holds the payment submission chains built in processPayment. It is created in
     * setupReferences, so that must run before any payment is submitted, and it is released only
     * in onDestroy, so a submission keeps running while the screen is paused.
     */
    private CompositeSubscription mPaymentLifeCycleSubscriptions;
    private RideInfo mRideInfo;
    /**
     * Card chosen for this payment; null means none is chosen. With the CARD method and mCard
     * null, confirming opens the add-card flow instead of paying.
     */
    private Card mCard;
    /**
     * Merchant of the CARD payment method, set in setupReferences. It selects the card API,
     * whether a security code is asked for and which add-card screen opens, so the card paths need
     * it to be non-null.
     */
    private Merchant mMerchant;
    /**
     * Cards returned by the last load; null or empty shows the add-new-card label instead of
     * opening the picker.
     */
    private List<Card> mCardList;
    /**
     * Becomes true once a card load finishes or an EmptyResponseException arrives; it is reset
     * when a card is added through AddCardActivity, so the list is fetched again.
     */
    private boolean mCreditCardLoaded;
    /**
     * Set through setLastLocation; while it is null the SOS flow first shows a no-GPS dialog and
     * onResume asks for permission and location.
     */
    private Geolocation mLastLocation;
    /**
     * Created on the first tap on the card row that has cards to show, then reused; later lists
     * are passed to it through addCards.
     */
    private CreditCardsDialogFragment mCreditCardsDialogFragment;

    @BindView(R.id.viewInfo) protected View viewInfo;
    @BindView(R.id.lblValuePromo) protected TextView lblValuePromo;
    @BindView(R.id.lblDescriptionPromo) protected TextView lblDescriptionPromo;
    @BindView(R.id.lblEstimatedCost) protected TextView lblEstimatedCost;
    @BindView(R.id.lblPaymentPrice) protected TextView lblPaymentPrice;
    @BindView(R.id.viewDiscounts) protected View viewDiscounts;

    @BindView(R.id.btnPayCash) protected View btnPayCash;
    @BindView(R.id.imgPayCash) protected ImageView imgPayCash;
    @BindView(R.id.chkPayCash) protected CheckBox chkPayCash;
    @BindView(R.id.viewPayCash) protected View viewPayCash;

    @BindView(R.id.scrollView) protected ScrollView scrollView;
    @BindView(com.teldania.nekso.passenger.R.id.viewCreditCardCVV) protected View viewCreditCardCVV;
    @BindView(R.id.editSecurityCode) protected TextView editSecurityCode;

    @BindView(com.teldania.nekso.passenger.R.id.viewPayCreditCard) protected View viewPayCreditCard;
    @BindView(com.teldania.nekso.passenger.R.id.btnPayCreditCard) protected View btnPayCreditCard;
    @BindView(com.teldania.nekso.passenger.R.id.imgPayCreditCard) protected ImageView imgPayCreditCard;
    @BindView(com.teldania.nekso.passenger.R.id.txtCreditCardNumber) protected TextView txtCreditCardNumber;
    @BindView(com.teldania.nekso.passenger.R.id.chkPayCreditCard) protected CheckBox chkPayCreditCard;

    @BindView(com.teldania.nekso.passenger.R.id.lblCost) protected TextView lblCost;
    @BindView(com.teldania.nekso.passenger.R.id.lblCommission) protected TextView lblCommission;

    /**
     * Kept apart so getCustomerCards can see whether a card load is still in flight and skip
     * starting a second one.
     */
    private Subscription mGetCustomerCardsSubscription;
    /**
     * Ride poll started in onResume and stopped in onPause, when the payment auto-completes, when
     * a card payment completes, or on a CancelRideException.
     */
    private Subscription mRidePullingSubscription;
    /**
     * Payment status listener; listenForPaymentStatus replaces it on every call, so only one
     * listener runs.
     */
    private Subscription mPaymentSubscription;
    /**
     * The processing wait dialog. When it is null or unsubscribed, no such dialog is showing, and
     * the reminder broadcast checks this before it shows its own dialog.
     */
    private Subscription mProcessingPaymentSubscription;
    /**
     * The one dialog currently managed by this screen; each new dialog unsubscribes the previous
     * one first, so dialogs do not stack.
     */
    private Subscription mDialogSubscription;

    /**
     * Makes the failure dialog appear once per submission: the FAILED case flips it from true to
     * false, and only a new successful card submission sets it back to true. A repeated FAILED
     * status therefore produces no dialog.
     */
    private AtomicReference<Boolean> mShowError = new AtomicReference<>(true);

    /**
     * Opens the payment screen and finishes the caller. When no payment methods are cached, it
     * first fetches them behind a wait dialog and caches them, and in that path the caller
     * finishes only if the fetch succeeds.
     */
    public static void showAndFinish(@NonNull final DefaultActivity defaultActivity) {
        if (SessionManager.hasPaymentMethods(defaultActivity)) {
            defaultActivity.startActivity(new Intent(defaultActivity, PaymentActivity.class));
            defaultActivity.finish();
        } else {
            // The wait dialog emits its own Subscription, which is passed down the chain so the
            // dialog can be closed once the fetch ends.
            defaultActivity.addSubscription(DialogHelper.showWaitDialog(defaultActivity, R.string.dlg_msg_wait)
                .flatMap(ShowAndFinishSubscriptionFunc.create(defaultActivity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowAndFinishListAction.create(defaultActivity), RxHelper.onFail(defaultActivity)));
        }
    }

    /**
     * Releases the given dialog subscription, which closes the wait dialog it belongs to.
     */
    static void _lambda$null$0(Subscription dialog) {
        RxHelper.unsubscribeIfNotNull(dialog);
    }

    /**
     * Fetches the payment methods for the ride stored under RIDE. doAfterTerminate releases the
     * wait dialog after either success or error, so the dialog never stays open after a failure.
     */
    static Observable<List<PaymentMethod>> _lambda$showAndFinish$1(DefaultActivity defaultActivity, Subscription dialog) {
        return Constants.BUSINESS_DELEGATE
            .getPaymentsBI()
            .getPaymentMethods(SharedPreferencesHelper.get(defaultActivity, RIDE, RideInfo.class))
            .doAfterTerminate(PaymentSubscriptionAction.lambdaFactory$(dialog));
    }

    /**
     * Caches the methods in the session, so the next showAndFinish call opens the screen at once,
     * then opens the payment screen and finishes the caller.
     */
    static void _lambda$showAndFinish$2(DefaultActivity defaultActivity, List<PaymentMethod> paymentMethods) {
        SessionManager.storePaymentMethods(defaultActivity, paymentMethods);
        defaultActivity.startActivity(new Intent(defaultActivity, PaymentActivity.class));
        defaultActivity.finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result changes the card selection; a cancel is handled below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Card added through AddCreditCardWithPaymentActivity
                case DefaultAddCreditCardActivity.REQUEST_CREDIT_CARD_TOKEN:
                    // The card comes back from a token flow, so a local Card is built from the
                    // result extras with type and last digits only. The token id goes onto the
                    // payment info in place of a card id.
                    mCard = new Card();
                    mCard.setType(AddCreditCardWithPaymentActivity.getCardType(data));
                    mCard.setLastDigits(AddCreditCardWithPaymentActivity.getLastDigits(data));

                    mRideInfo.getPaymentInfo().setCardToken(AddCreditCardWithPaymentActivity.getCardToken(data).getId());
                    mRideInfo.getPaymentInfo().setType(mCard.getType());
                    mRideInfo.getPaymentInfo().setLastDigits(mCard.getLastDigits());

                    break;

                // Card added through AddCardActivity
                case AddCardActivity.REQUEST_ADD_CREDIT_CARD:
                    // A card added through AddCardActivity is not returned directly, so the
                    // selection is cleared and the cards are marked unloaded; the reload below
                    // then picks up the new card.
                    mCard = null;
                    mRideInfo.getPaymentInfo().setCardId(null);
                    mRideInfo.getPaymentInfo().setType(null);
                    mRideInfo.getPaymentInfo().setLastDigits(null);
                    mCreditCardLoaded = false;

                    break;
            }

            // Written before the asynchronous reload because onResume runs right after
            // onActivityResult and rebuilds the screen from the stored ride.
            SharedPreferencesHelper.put(this, RIDE, mRideInfo);

            // If the cards are already loaded this emits true at once; otherwise it loads them
            // first. In both cases the card option is then selected, and mCard is shown if
            // present.
            addSubscription(mGetCustomerCardsSubscription = (mCreditCardLoaded ? Observable.just(true) : getCards())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnActivityResultBooleanAction.create(this), RxHelper.onFail(this)));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled AddCardActivity can still carry an error, which is shown from its result
            // data.
            if (requestCode == AddCardActivity.REQUEST_ADD_CREDIT_CARD) {
                AddCardActivity.showErrorMessage(this, data);
            }
        }
    }

    /**
     * Selects the card option as if the row had been tapped, then shows the chosen card's brand
     * icon and last digits when a card is set.
     */
    static void _lambda$onActivityResult$3(PaymentActivity activity, Boolean response) {
        activity.onClick(activity.viewPayCreditCard);
        if (activity.mCard != null) {
            activity.showCreditCardInfo(activity.mCard.getType(), activity.mCard.getLastDigits());
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases every subscription kept in a field here, including the payment chains that
        // onPause leaves running.
        RxHelper.unsubscribeIfNotNull(mPaymentLifeCycleSubscriptions);
        RxHelper.unsubscribeIfNotNull(mRidePullingSubscription);
        RxHelper.unsubscribeIfNotNull(mProcessingPaymentSubscription);
        RxHelper.unsubscribeIfNotNull(mPaymentSubscription);
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a stored ride there is nothing to pay, so the screen returns to the map.
        if (!SharedPreferencesHelper.has(this, RIDE)) {
            MainMapActivity.showAndFinish(this, true);
        } else {
            // The ride is reloaded on every resume, so changes from onActivityResult or from other
            // screens are seen here.
            mRideInfo = SharedPreferencesHelper.get(this, RIDE, RideInfo.class);
            // The screen is now visible, so the payment notification for this ride is removed.
            PaymentNotification.remove(this, mRideInfo);

            // A pending session action, such as a cancellation received while away, is handled
            // before the screen is drawn.
            if (SessionManager.hasAction(this)) {
                onNewAction(SessionManager.getAction(this));
            }

            imgPayCreditCard.setColorFilter(getColorResource(R.color.White));
            imgPayCash.setColorFilter(getColorResource(R.color.White));
            // Cash layout: the cash circle is green, and the card circle is white when a card is
            // chosen or gray otherwise. The price is the plain total, and the commission label is
            // hidden.
            if (mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CASH) {
                chkPayCash.setChecked(true);
                btnPayCash.setBackgroundResource(R.drawable.circle_green);
                btnPayCreditCard.setBackgroundResource(mCard != null ? R.drawable.circle_white : R.drawable.circle_gray);
                viewCreditCardCVV.setVisibility(View.GONE);
                chkPayCreditCard.setChecked(false);
                lblCost.setText(getString(R.string.format_price,
                    mRideInfo.getPriceInfo().getCurrency(), mRideInfo.getPriceInfo().getTotal()));
                lblCommission.setVisibility(View.INVISIBLE);
            } else {
                // Any method other than CASH is stored as CARD with the merchant recorded, so
                // mMerchant must already be set here.
                mRideInfo.getPaymentInfo().setPaymentMethod(PaymentMethod.ID.CARD);
                mRideInfo.getPaymentInfo().setMerchant(mMerchant.getId());
                chkPayCreditCard.setChecked(true);
                btnPayCreditCard.setBackgroundResource(mCard != null ? R.drawable.circle_white : R.drawable.circle_green);
                btnPayCash.setBackgroundResource(R.drawable.circle_gray);
                chkPayCash.setChecked(false);
                // A MERCADOPAGO saved card needs a security code, so the field shows when no card
                // token exists; PAYMENTEZ never asks for one.
                switch (mMerchant.getId()) {
                    case MERCADOPAGO:
                        if (mRideInfo.getPaymentInfo().getCardToken() == null) {
                            viewCreditCardCVV.setVisibility(View.VISIBLE);
                        }

                        break;

                    case PAYMENTEZ:
                        viewCreditCardCVV.setVisibility(View.INVISIBLE);

                        break;
                }
                // Card payments show the commission percentage and the total plus commission, not
                // the plain total.
                lblCommission.setVisibility(View.VISIBLE);
                lblCommission.setText(getString(R.string.format_mercadopago_commission,
                    mRideInfo.getPriceInfo().getCommission(), "%"));
                lblCost.setText(getString(R.string.format_price_commission,
                    mRideInfo.getPriceInfo().getCurrency(), mRideInfo.getPriceInfo().getTotalPlusCommission()));

                // A card chosen earlier persists only as type and last digits, so it is shown
                // again from those. The security code field shows only for MERCADOPAGO.
                if (mRideInfo.getPaymentInfo().getLastDigits() != null && mRideInfo.getPaymentInfo().getType() != null) {
                    viewCreditCardCVV.setVisibility(mMerchant.getId() == Merchant.ID.MERCADOPAGO ? View.VISIBLE : View.INVISIBLE);
                    showCreditCardInfo(mRideInfo.getPaymentInfo().getType(), mRideInfo.getPaymentInfo().getLastDigits());
                }
            }

            // Cards are loaded only when card payment is offered; otherwise the whole card row is
            // hidden. The cash row is hidden the same way below.
            if (SessionManager.hasPaymentMethod(this, PaymentMethod.ID.CARD)) {
                getCustomerCards();
            } else {
                viewPayCreditCard.setVisibility(View.GONE);
            }

            if (!SessionManager.hasPaymentMethod(this, PaymentMethod.ID.CASH)) {
                viewPayCash.setVisibility(View.GONE);
            }

            // A reminder broadcast removes the notification and shows a reminder dialog.
            addSubscription(ContentObservable.fromBroadcast(this,
                Functions.getIntentFilter("com.teldania.nekso.passenger.intent.action.PAYMENT_REMINDER"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(OnResumeIntentAction.create(this), RxHelper.onFail(this)));

            // A cancellation broadcast carries a reason name, which becomes a message and then the
            // cancellation dialog.
            addSubscription(ContentObservable.fromBroadcast(this,
                Functions.getIntentFilter("com.teldania.nekso.passenger.intent.action.CANCELLATION"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(PaymentIntentFunc.lambdaFactory$(this))
                .subscribe(CancellationDialogAction.lambdaFactory$(this), RxHelper.onFail(this)));

            // Subscribing again replays the stored payment info at once, so a result that arrived
            // while away is shown now.
            listenForPaymentStatus();

            // A card payment still in process when the screen returns gets its processing wait
            // dialog back.
            if (mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD
                && mRideInfo.getPaymentInfo().getStatus() == PaymentStatus.IN_PROCESS) {
                mProcessingPaymentSubscription = showWaitPayment()
                    .subscribe(RxHelper.onFailEmpty(this));
            }

            // The old poll is dropped first so that repeated resumes do not stack polls. The
            // interval's first tick has delay 0, so the ride is fetched at once and then every 60
            // seconds.
            RxHelper.unsubscribeIfNotNull(mRidePullingSubscription);
            mRidePullingSubscription = Observable.interval(0L, 60L, TimeUnit.SECONDS)
                .flatMap(PaymentLongFunc.lambdaFactory$(this))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RideInfoAction.lambdaFactory$(this), RxHelper.onFail(this));

            // Location is requested only while none is known.
            if (mLastLocation == null) {
                addSubscription(RxHelper.permissionAndLocation(this));
            }

            // With discounts, the base amount shows as the estimated cost and only the first
            // discount shows as a minus line; for example, base 100 with a discount of 20 shows
            // 100 and -20.
            if (mRideInfo.getPriceInfo().hasDiscounts()) {
                viewDiscounts.setVisibility(View.VISIBLE);
                lblEstimatedCost.setText(getString(R.string.format_price_commission, mRideInfo.getPriceInfo().getCurrency(),
                    mRideInfo.getPriceInfo().getBaseAmount()));

                PriceInfo.Modifier promotion = mRideInfo.getPriceInfo().getDiscounts().get(0);

                lblValuePromo.setText(getString(R.string.format_currency_minus_amount, mRideInfo.getPriceInfo().getCurrency(), promotion.getTotal()));
                lblDescriptionPromo.setText(promotion.getDescription());
                lblPaymentPrice.setText(getString(R.string.passenger_will_pay));
            }

            // Rides where isRoyal() is true get a crown drawn above the price label.
            if (mRideInfo.isRoyal()) {
                Functions.setDrawableTop(this, R.drawable.ic_crown, R.color.Black, lblPaymentPrice);
            }
        }
    }

    /**
     * The reminder dialog is skipped while the processing wait dialog is showing, so the two never
     * overlap; otherwise it replaces any current dialog.
     */
    static void _lambda$onResume$4(PaymentActivity activity, Intent intent) {
        PaymentNotification.remove(activity, activity.mRideInfo);

        if (activity.mProcessingPaymentSubscription == null || activity.mProcessingPaymentSubscription.isUnsubscribed()) {
            RxHelper.unsubscribeIfNotNull(activity.mDialogSubscription);
            activity.mDialogSubscription = DialogHelper.showOkDialog(activity,
                activity.getString(R.string.dlg_title_payment_methods_reminder),
                activity.getString(R.string.notification_payment_reminder))
                .subscribe(RxHelper.onFailEmpty(activity));
        }
    }

    /**
     * CancellationReason.valueOf throws if the extra is missing or names no constant of the enum.
     */
    static String _lambda$onResume$5(PaymentActivity activity, Intent intent) {
        return Functions.getCancellationMessage(activity, CancellationReason.valueOf(
            intent.getStringExtra("com.teldania.nekso.passenger.intent.data.CANCEL_REASON")));
    }

    /**
     * Fetches the current ride by id on each tick. onErrorResumeNext hands errors to
     * RxHelper.onFailNever, so they do not reach the poll's subscriber directly.
     */
    static Observable<RideInfo> _lambda$onResume$6(PaymentActivity activity, Long interval) {
        return Constants.BUSINESS_DELEGATE.getRidesBI()
            .getRideInfo(activity.mRideInfo.getId())
            .onErrorResumeNext(RxHelper.onFailNever(activity));
    }

    /**
     * Selects the card option as if the row had been tapped.
     */
    static void _lambda$null$7(PaymentActivity activity) {
        activity.onClick(activity.viewPayCreditCard);
    }

    /**
     * Handles the dialog answer for a polled ride: the wait dialog is released first. A failed
     * card payment with a true answer is treated as the cash choice: the screen switches to cash,
     * the status resets to PENDING and cash is submitted. A false answer clears the token, resets
     * to PENDING, saves, and reopens card selection on the UI thread. Any other outcome goes to
     * rating.
     */
    static void _lambda$null$8(PaymentActivity activity, RideInfo rideInfo, Boolean response) {
        RxHelper.unsubscribeIfNotNull(activity.mProcessingPaymentSubscription);

        if (rideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD &&
                rideInfo.getPaymentInfo().getStatus() == PaymentStatus.FAILED) {
            if (response) {
                activity.sendGAEvent(R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_use_cash);
                activity.onClick(activity.viewPayCash);
                activity.mRideInfo.getPaymentInfo().setPaymentMethod(PaymentMethod.ID.CASH);
                activity.mRideInfo.getPaymentInfo().setStatus(PaymentStatus.PENDING);
                activity.processPayment();
            } else {
                activity.sendGAEvent(R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_add_credit_card);
                activity.mRideInfo.getPaymentInfo().setCardToken(null);
                activity.mRideInfo.getPaymentInfo().setStatus(PaymentStatus.PENDING);
                SharedPreferencesHelper.put(activity, RIDE, activity.mRideInfo);
                activity.runOnUiThread(PaymentActivityRunnable.lambdaFactory$(activity));
            }
        } else {
            activity.goToRate();
        }
    }

    /**
     * A CLOSED or COMPLETED ride means no payment is left to make here, so the screen leaves for
     * the map. Any other status sends the ride's payment info through showMessagePayment.
     */
    static void _lambda$onResume$9(PaymentActivity activity, RideInfo rideInfo) {
        switch (rideInfo.getStatus()) {
            case CLOSED:
            case COMPLETED:
                RxHelper.unsubscribeIfNotNull(activity.mProcessingPaymentSubscription);
                MainMapActivity.showAndFinish(activity, true);

                break;

            default:
                activity.addSubscription(activity.showMessagePayment(rideInfo.getPaymentInfo())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OnRideInfoBooleanAction.create(activity, rideInfo), RxHelper.onFail(activity)));

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only the poll stops here; onResume restarts it, while the status listener and payment
        // chains keep running until onDestroy.
        RxHelper.unsubscribeIfNotNull(mRidePullingSubscription);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_payment, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home is consumed and does nothing, in keeping with the disabled back navigation.
        switch (item.getItemId()) {
            case android.R.id.home:
                return true;

            case R.id.action_sos:
                sendGAEvent(R.string.ga_category_pay_ride_actions, R.string.ga_event_tap, R.string.ga_label_call_controller);
                // SOS first needs the CALL_PHONE permission, and the SOS dialog follows once it is
                // granted.
                addSubscription(checkPermission(R.string.permission_call, true, Manifest.permission.CALL_PHONE)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(VoidAction.lambdaFactory$(this), RxHelper.onFail(this)));

                return true;

            case R.id.action_call:
                sendGAEvent(R.string.ga_category_pay_ride_actions, R.string.ga_event_tap, R.string.ga_label_call_counterpart);
                // Calls the driver's phone after the permission check.
                addSubscription(RxHelper.permissionAndCall(this, mRideInfo.getDriverInfo().getPhone()));

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called once the call permission is granted, to start the SOS flow.
     */
    static void _lambda$onOptionsItemSelected$10(PaymentActivity activity, Void response) {
        activity.showSOSDialog();
    }

    @Override
    protected void setupReferences() {
        // The subscription container is created here, so processPayment can add to it from now on.
        setSessionNeeded();
        mPaymentLifeCycleSubscriptions = new CompositeSubscription();
        editSecurityCode.setTypeface(Typeface.DEFAULT);
        // Masks the security code as it is typed.
        editSecurityCode.setTransformationMethod(new PasswordTransformationMethod());
        imgPayCash.setColorFilter(getColorResource(R.color.White));

        // The merchant comes from the CARD payment method; if several exist, the last one wins,
        // and if there is none, mMerchant stays null.
        for (PaymentMethod paymentMethod : SessionManager.getPaymentMethods(this)) {
            if (paymentMethod.getId() == PaymentMethod.ID.CARD) {
                mMerchant = paymentMethod.getMerchant();
            }
        }
    }

    @Override
    protected void onApiFailed(@NonNull final NeksoException neksoException) {
        // Only these three exception types reach the first branch; its other codes produce no
        // action.
        if (neksoException instanceof PreconditionFailedException ||
            neksoException instanceof NotFoundException ||
            neksoException instanceof EmptyResponseException) {
            // An unverified email blocks card use, so the profile is fetched to resend the
            // verification and explain.
            if (neksoException.getCode() == NeksoException.EMAIL_NOT_VERIFIED) {
                addSubscription(UserProfileManager.getUserProfile(this)
                    .subscribe(OnApiFailedUserProfileAction.create(this), RxHelper.onFail(this)));
            } else if (neksoException instanceof EmptyResponseException) {
                // An empty response is treated as no cards: loading is marked done so it is not
                // retried, and a card held only by token is still shown.
                mCreditCardLoaded = true;

                if (mRideInfo.getPaymentInfo() != null && mRideInfo.getPaymentInfo().getCardToken() != null) {
                    showCreditCardInfo(mRideInfo.getPaymentInfo().getType(), mRideInfo.getPaymentInfo().getLastDigits());
                }
            }
        } else if (neksoException instanceof CancelRideException) {
            // A cancelled ride stops polling, and the cancellation dialog opens on the UI thread.
            RxHelper.unsubscribeIfNotNull(mRidePullingSubscription);

            runOnUiThread(OnApiFailedRunnable.create(this, neksoException));
        } else if (neksoException.getCode() == NeksoException.CANCEL_ERROR_PAYMENT_COMPLETED) {
            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
            mDialogSubscription = DialogHelper.showOkDialog(this,
                R.string.dlg_title_payment_error_payment_completed,
                R.string.dlg_message_payment_error_payment_completed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnApiFailedBooleanAction.create(this), RxHelper.onFail(this));
        } else if (neksoException.getCode() == NeksoException.CANCEL_ERROR_PAYMENT_IN_PROCESS) {
            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
            mDialogSubscription = DialogHelper.showOkDialog(this,
                R.string.dlg_message_payment_error_payment_in_progress)
                .subscribe(RxHelper.onFailEmpty(this));
        }
    }

    /**
     * Resends the verification email, then asks the user whether to resend again.
     */
    static void _lambda$onApiFailed$11(PaymentActivity activity, UserProfile userProfile) {
        activity.resend(userProfile.getEmail());
        activity.showEmailNotVerified(userProfile.getEmail());
    }

    /**
     * The cast holds because this is reached only from the CancelRideException branch.
     */
    static void _lambda$onApiFailed$12(PaymentActivity activity, NeksoException neksoException) {
        activity.showCancellationDialog(Functions.getCancellationMessage(activity, ((CancelRideException) neksoException).getCancellationReason()));
    }

    /**
     * Goes to rating once the completed-payment dialog is dismissed.
     */
    static void _lambda$onApiFailed$13(PaymentActivity activity, Boolean result) {
        activity.goToRate();
    }

    @Override
    public void setLastLocation(Geolocation geolocation) {
        mLastLocation = geolocation;
    }

    @Override
    public void onChooseCreditCard(final Card card) {
        // The picker closes before the selection is applied.
        if (mCreditCardsDialogFragment != null) {
            mCreditCardsDialogFragment.dismiss();
        }

        mCard = card;
        // A chosen card becomes the CARD method, and its id, type and digits are copied to the
        // payment info. For MERCADOPAGO the security code is cleared and focused, and the screen
        // scrolls to it, since the code is needed for each payment.
        if (mCard != null) {
            mRideInfo.getPaymentInfo().setPaymentMethod(PaymentMethod.ID.CARD);
            mRideInfo.getPaymentInfo().setCardId(mCard.getId());
            mRideInfo.getPaymentInfo().setType(mCard.getType());
            mRideInfo.getPaymentInfo().setLastDigits(mCard.getLastDigits());
            showCreditCardInfo(mCard.getType(), mCard.getLastDigits());

            if (mMerchant.getId() == Merchant.ID.MERCADOPAGO) {
                viewCreditCardCVV.setVisibility(View.VISIBLE);
                editSecurityCode.setText("");
                editSecurityCode.requestFocus();
                scrollView.scrollTo(0, editSecurityCode.getBottom());
            } else {
                viewCreditCardCVV.setVisibility(View.INVISIBLE);
            }
        } else {
            // A null card means "add new card": the stored card fields and the icon are reset and
            // the circle turns green.
            mRideInfo.getPaymentInfo().setCardId(null);
            mRideInfo.getPaymentInfo().setType(null);
            mRideInfo.getPaymentInfo().setLastDigits(null);

            txtCreditCardNumber.setText(getString(R.string.dlg_title_payment_methods_lbl_add_new_credit_card));
            imgPayCreditCard.setImageResource(R.drawable.ic_card);
            imgPayCreditCard.setColorFilter(getColorResource(R.color.White));
            btnPayCreditCard.setBackgroundResource(R.drawable.circle_green);
            viewCreditCardCVV.setVisibility(View.INVISIBLE);
        }

        // Saved so onResume and the reload logic see the same choice.
        SharedPreferencesHelper.put(this, RIDE, mRideInfo);
    }

    @Override
    public void onCancelChooseCreditCard() {
        // Leaving the picker falls back to cash only when cash is offered; otherwise the card
        // option stays selected.
        if (SessionManager.hasPaymentMethod(this, PaymentMethod.ID.CASH)) {
            runOnUiThread(OnCancelChooseCreditCardRunnable.create(this));
        }
    }

    /**
     * Switches the screen to cash as if the cash row had been tapped.
     */
    static void _lambda$onCancelChooseCreditCard$14(PaymentActivity activity) {
        activity.onClick(activity.viewPayCash);
    }

    @OnClick({ R.id.btnConfirmPayment, R.id.viewInfo, com.teldania.nekso.passenger.R.id.viewPayCreditCard, R.id.viewPayCash })
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btnConfirmPayment:
                // The order of checks matters. A payment in process only brings back the wait
                // dialog. Unloaded cards start a load instead of paying, so the user must tap
                // again. No chosen card opens the merchant's add-card flow. Only then is the
                // payment submitted.
                if (!isDoubleClick()) {
                    sendGAEvent(R.string.ga_category_pay_ride_actions, R.string.ga_event_tap, R.string.ga_label_pay_ride);

                    if (mRideInfo.getPaymentInfo().getStatus() == PaymentStatus.IN_PROCESS) {
                        mProcessingPaymentSubscription = showWaitPayment()
                            .subscribe(RxHelper.onFailEmpty(this));
                    } else if (!mCreditCardLoaded && mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD) {
                        getCustomerCards();
                    } else if (mCard == null && mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD) {
                        switch (mMerchant.getId()) {
                            case MERCADOPAGO:
                                AddCreditCardWithPaymentActivity.showAndFinish(this, mMerchant.getPublicKey());

                                break;

                            case PAYMENTEZ:
                                AddCardActivity.showForResult(this, mRideInfo.getPickup().getGeolocation());

                                break;
                        }
                    } else {
                        processPayment();
                    }
                }

                break;

            case R.id.viewInfo:
                // The cost info dialog opens only while the info view is visible, and its
                // commission line shows only for card payments.
                if (viewInfo.getVisibility() == View.VISIBLE) {
                    View dialogView = LayoutInflater.from(this).inflate(com.teldania.nekso.R.layout.dialog_cost_info, null);
                    TextView lblCommission = ButterKnife.findById(dialogView, com.teldania.nekso.passenger.R.id.lblCommission);
                    lblCommission.setText(getString(
                        com.teldania.nekso.R.string.format_mercadopago_commission, mRideInfo.getPriceInfo().getCommission(), "%"));
                    lblCommission.setVisibility(mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD ?
                        View.VISIBLE : View.GONE);
                    RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                    mDialogSubscription = DialogHelper.showCustomDialog(this, dialogView, false, true)
                        .subscribe(RxHelper.onFailEmpty(this));
                }

                break;

            case R.id.viewPayCash:
                // Tapping cash while it is already selected changes no UI; switching from card
                // resets the cash layout and the plain price.
                if (chkPayCash.isChecked()) {
                    chkPayCash.setChecked(true);
                } else {
                    mRideInfo.getPaymentInfo().setPaymentMethod(PaymentMethod.ID.CASH);
                    chkPayCash.setChecked(true);
                    btnPayCash.setBackgroundResource(R.drawable.circle_green);
                    btnPayCreditCard.setBackgroundResource(mCard != null ? R.drawable.circle_white : R.drawable.circle_gray);
                    viewCreditCardCVV.setVisibility(View.GONE);
                    lblCommission.setVisibility(View.INVISIBLE);
                    chkPayCreditCard.setChecked(false);
                    lblCost.setText(getString(R.string.format_price,
                        mRideInfo.getPriceInfo().getCurrency(), mRideInfo.getPriceInfo().getTotal()));
                }

                // Each cash tap clears the card token and resets the status to PENDING, so a
                // FAILED card attempt does not carry into the cash payment.
                mRideInfo.getPaymentInfo().setCardToken(null);
                mRideInfo.getPaymentInfo().setStatus(PaymentStatus.PENDING);

                break;

            case com.teldania.nekso.passenger.R.id.viewPayCreditCard:
                if (!isDoubleClick()) {
                    // The method and pricing switch only when card was not already selected; a
                    // repeat tap just opens the picker again.
                    if (!chkPayCreditCard.isChecked()) {
                        lblCommission.setVisibility(View.VISIBLE);
                        lblCommission.setText(getString(R.string.format_mercadopago_commission,
                            mRideInfo.getPriceInfo().getCommission(), "%"));
                        lblCost.setText(getString(R.string.format_price_commission,
                            mRideInfo.getPriceInfo().getCurrency(), mRideInfo.getPriceInfo().getTotalPlusCommission()));
                        mRideInfo.getPaymentInfo().setPaymentMethod(PaymentMethod.ID.CARD);
                        mRideInfo.getPaymentInfo().setMerchant(mMerchant.getId());
                        btnPayCash.setBackgroundResource(R.drawable.circle_gray);
                        chkPayCash.setChecked(false);
                    }

                    chkPayCreditCard.setChecked(true);

                    // Green means no card is chosen yet.
                    if (mRideInfo.getPaymentInfo().getCardToken() == null && mCard == null) {
                        btnPayCreditCard.setBackgroundResource(R.drawable.circle_green);
                    }

                    // With no cards there is nothing to pick, so only the add-new-card label
                    // shows.
                    if (mCardList == null || mCardList.size() <= 0) {
                        txtCreditCardNumber.setText(getString(R.string.dlg_title_payment_methods_lbl_add_new_credit_card));
                    } else {
                        // The picker is built once with the pickup location and list; later taps
                        // reuse it and pass the current list through addCards.
                        if (mCreditCardsDialogFragment == null) {
                            mCreditCardsDialogFragment = CreditCardsDialogFragment.newInstance(
                                this, mMerchant, mRideInfo.getPickup().getGeolocation(), mCardList, false);
                        } else if (!mCardList.isEmpty()) {
                            mCreditCardsDialogFragment.addCards(mCardList);
                        }

                        hideKeyboard();
                        mCreditCardsDialogFragment.show(getSupportFragmentManager());
                    }
                }

                break;
        }
    }

    /**
     * Returns true only for the cancellation action, whose reason name comes from the session
     * message; any other action returns false.
     */
    protected boolean onNewAction(final String action) {
        if (action.equalsIgnoreCase("com.teldania.nekso.passenger.intent.action.CANCELLATION")) {
            showCancellationDialog(Functions.getCancellationMessage(this, CancellationReason.valueOf(SessionManager.getMessage(this))));

            return true;
        }

        return false;
    }

    private void showSOSDialog() {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        Observable<Boolean> observable;
        // Without a known location, the user must first acknowledge a no-GPS dialog before the SOS
        // flow continues; with a location it continues at once.
        if (mLastLocation == null) {
            observable = DialogHelper.showOkDialog(this, R.string.dlg_title_no_gps, R.string.dlg_msg_sos_no_gps, R.string.dlg_btn_sos_no_gps);
        } else {
            observable = Observable.just(true);
        }

        mDialogSubscription = observable
            .flatMap(ShowSosDialogBooleanFunc.create(this))
            .flatMap(ShowSosDialogSubscriptionFunc.create(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShowSosDialogVoidAction.create(this),
                RxHelper.onFail(this));
    }

    /**
     * Shows the wait dialog for the SOS request, whatever the earlier answer was.
     */
    static Observable<Subscription> _lambda$showSOSDialog$15(PaymentActivity activity, Boolean response) {
        return DialogHelper.showWaitDialog(activity, R.string.dlg_msg_wait);
    }

    /**
     * Releases the given wait dialog subscription.
     */
    static void _lambda$null$16_2(Subscription subscription) {
        RxHelper.unsubscribeIfNotNull(subscription);
    }

    /**
     * Sends the SOS with the last location. onErrorReturn turns an error into an emitted value, so
     * the call to the controller still follows. The wait dialog is released when the request ends.
     */
    static Observable<Void> _lambda$showSOSDialog$17(PaymentActivity activity, Subscription subscription) {
        return Constants.BUSINESS_DELEGATE.getRidesBI()
            .sos(activity.mRideInfo.getId(), activity.mLastLocation)
            .onErrorReturn(RxHelper.<java.lang.Void>errorNull())
            .doOnTerminate(ShowSosDialogUnsubscribeAction.create(subscription));
    }

    /**
     * Dials the controller phone from the driver info.
     */
    static void _lambda$showSOSDialog$18(PaymentActivity activity, Void response) {
        Functions.launch.phoneCall(activity, activity.mRideInfo.getDriverInfo().getControllerInfo().getPhone());
    }

    /**
     * Marks the ride PAID and saves it before leaving, so the stored ride reflects payment. Two
     * Adjust events are sent: ride paid, then one for the payment method.
     */
    protected void goToRate() {
        mRideInfo.setStatus(RideInfo.Status.PAID);
        SharedPreferencesHelper.put(this, RIDE, mRideInfo);

        Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_ride_paid)));
        
        switch (mRideInfo.getPaymentInfo().getPaymentMethod()) {
            case CASH:
                Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_payment_cash)));
                
                break;

            case CARD:
                Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_payment_credit_card)));
                
                break;
        }

        RatingActivityKt.showAndFinish(this);
    }

    /**
     * Asks the server to resend the verification email; the result is ignored apart from error
     * handling.
     */
    private void resend(final String email) {
        addSubscription(Constants.BUSINESS_DELEGATE
            .getSessionBI()
            .verifyEmail(email)
            .subscribe(RxHelper.onFailEmpty(this)));
    }

    /**
     * The email is inserted into the message with String.format.
     */
    private void showEmailNotVerified(final String email) {
        addSubscription(
            DialogHelper.showConfirmDialog(
                this,
                R.string.dlg_title_my_cards_verify_email,
                String.format(getString(R.string.lbl_my_cards_verify_email_content), email),
                R.string.resend,
                R.string.cancel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowEmailNotVerifiedAction.create(this, email), RxHelper.onFail(this))
        );
    }

    /**
     * Resends on confirm. In both cases the screen switches to cash.
     */
    static void _lambda$showEmailNotVerified$19(PaymentActivity activity, String email, Boolean result) {
        if (result) {
            activity.resend(email);
        }

        activity.onClick(activity.viewPayCash);
    }


    private void getCustomerCards() {
        // A new load starts only when cards are not loaded and no load is running. Otherwise, when
        // cards exist but none is chosen or persisted, the row shows the choose-card hint.
        if (!mCreditCardLoaded &&
            (mGetCustomerCardsSubscription == null || mGetCustomerCardsSubscription.isUnsubscribed())) {
            addSubscription(mGetCustomerCardsSubscription = getCards()
                .subscribe(RxHelper.onFailEmpty(this)));
        } else if (mCardList != null && mCardList.size() > 0 && mCard == null &&
            (mRideInfo.getPaymentInfo().getCardId() == null || (mRideInfo.getPaymentInfo().getLastDigits() == null && mRideInfo.getPaymentInfo().getType() == null))) {
            txtCreditCardNumber.setText(getString(R.string.btn_payment_methods_hint_credit_card));
        }
    }

    private Observable<Boolean> getCards() {
        // The card row stays unclickable from subscribe until unsubscribe, so the picker cannot
        // open with a half-loaded list. A NotFoundException becomes an empty list, and the result
        // is stored.
        return getCards(mMerchant.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(GetCardsFirstAction.create(this))
            .doOnUnsubscribe(GetCardsSecondAction.create(this))
            .onErrorResumeNext(GetCardsErrorFunc.create())
            .flatMap(GetCardsListFunc.create(this));
    }

    /**
     * Locks the card row while cards load.
     */
    static void _lambda$getCards$20(PaymentActivity activity) {
        activity.viewPayCreditCard.setClickable(false);
    }

    /**
     * Unlocks the card row when loading stops.
     */
    static void _lambda$getCards$21(PaymentActivity activity) {
        activity.viewPayCreditCard.setClickable(true);
    }

    /**
     * A not-found answer means the user has no cards, so it becomes an empty list; every other
     * error passes through.
     */
    static Observable<List<Card>> _lambda$getCards$22(Throwable error) {
        return error instanceof NotFoundException ?
            Observable.just(new ArrayList<>()) :
            Observable.error(error);
    }

    static Observable<Boolean> _lambda$getCards$23(PaymentActivity activity, List<Card> cards) {
        // Marks the cards loaded and stores the list before matching, so later clicks see the
        // list.
        activity.mCreditCardLoaded = true;
        activity.mCardList = cards;

        // The persisted card is found by id, or by last digits plus type, both compared
        // case-insensitively, and the first match wins. For example, with no stored id but digits
        // "1234" and type T stored, the first card ending in 1234 with type T is chosen.
        // equalsIgnoreCase(null) returns false, so a null stored id never matches by id.
        if (activity.mRideInfo.getPaymentInfo().getCardId() != null ||
            (activity.mRideInfo.getPaymentInfo().getLastDigits() != null && activity.mRideInfo.getPaymentInfo().getType() != null)) {
            for (Card card : cards) {
                if (card.getId().equalsIgnoreCase(activity.mRideInfo.getPaymentInfo().getCardId()) ||
                    (card.getLastDigits().equalsIgnoreCase(activity.mRideInfo.getPaymentInfo().getLastDigits()) && card.getType() == activity.mRideInfo.getPaymentInfo().getType())) {
                    activity.mCard = card;

                    break;
                }
            }
        } else if (cards.size() > 0) {
            // With nothing persisted but cards available, the row prompts the user to choose one.
            activity.txtCreditCardNumber.setText(activity.getString(R.string.btn_payment_methods_hint_credit_card));
        }

        return Observable.just(true);
    }

    /**
     * The icon comes from MercadoPagoUtil using the type's lower-cased enum name. The white color
     * filter is removed so the brand icon keeps its own colors.
     */
    private void showCreditCardInfo(final Card.Type type, final String lastFourDigits) {
        imgPayCreditCard.setImageResource(MercadoPagoUtil.getPaymentMethodIcon(this,
            type.name().toLowerCase()));
        imgPayCreditCard.setColorFilter(null);
        btnPayCreditCard.setBackgroundResource(R.drawable.circle_white);
        txtCreditCardNumber.setText(getString(R.string.format_credit_card_number, lastFourDigits));
    }

    private Observable<Subscription> showWaitPayment() {
        // Any earlier wait dialog is released first, so at most one processing dialog is open.
        RxHelper.unsubscribeIfNotNull(mProcessingPaymentSubscription);

        return DialogHelper.showWaitDialog(this, R.string.dlg_msg_processing_payment);
    }

    private void processPayment() {
        // For CARD with no mCard nothing happens; onClick sends that case to the add-card flow
        // before it gets here.
        if (mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD) {
            if (mCard != null) {
                switch (mMerchant.getId()) {
                    case MERCADOPAGO:
                        // MERCADOPAGO pays with a fresh token made from the card id and the typed
                        // security code, and nothing is sent unless validateForm accepts the code.
                        SavedCardToken savedCardToken = new SavedCardToken(mCard.getId(), editSecurityCode.getText
                            ().toString());
                        if (validateForm(savedCardToken)) {
                            mPaymentLifeCycleSubscriptions.add(mProcessingPaymentSubscription = showWaitPayment()
                                .flatMap(ProcessPaymentSavedCardFunc.create(this, savedCardToken))
                                .flatMap(ProcessPaymentTokenFunc.create(this))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ProcessPaymentCompletedAction.create(this), RxHelper.onFail(this)));
                        }

                        break;

                    case PAYMENTEZ:
                        // PAYMENTEZ pays with the stored card id and no security code.
                        mPaymentLifeCycleSubscriptions.add(mProcessingPaymentSubscription = showWaitPayment()
                            .flatMap(ProcessPaymentSubscriptionFunc.create(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ProcessPaymentSecondCompletedAction.create(this), RxHelper.onFail(this)));

                        break;
                }
            }
        } else {
            // Cash sends a new PaymentInfo holding only the CASH method and the current status,
            // with no card fields.
            PaymentInfo paymentInfo = new PaymentInfo.Builder()
                .setPaymentMethod(PaymentMethod.ID.CASH)
                .setStatus(mRideInfo.getPaymentInfo().getStatus())
                .build();

            mPaymentLifeCycleSubscriptions.add(mProcessingPaymentSubscription = showWaitPayment()
                .flatMap(ProcessPaymentInfoSubscriptionFunc.create(this, paymentInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProcessPaymentInfoAction.create(this, paymentInfo), RxHelper.onFail(this)));
        }
    }

    /**
     * Creates a MercadoPago token with the merchant's public key and the saved card token.
     */
    static Observable<Token> _lambda$processPayment$24(PaymentActivity activity, SavedCardToken savedCardToken, Subscription response) {
        return Constants.BUSINESS_DELEGATE.getMercadoPagoBI()
            .createToken(activity.mMerchant.getPublicKey(), savedCardToken);
    }

    /**
     * Stamps the payment info with merchant, card type, token id and card id, then sends the ride
     * payment.
     */
    static Observable<Void> _lambda$processPayment$25(PaymentActivity activity, Token token) {
        activity.mRideInfo.getPaymentInfo().setMerchant(Merchant.ID.MERCADOPAGO);
        activity.mRideInfo.getPaymentInfo().setType(activity.mCard.getType());
        activity.mRideInfo.getPaymentInfo().setCardToken(token.getId());
        activity.mRideInfo.getPaymentInfo().setCardId(activity.mCard.getId());

        return Constants.BUSINESS_DELEGATE.getPaymentsBI()
            .payRide(activity.mRideInfo.getId(), activity.mRideInfo.getPaymentInfo());
    }

    /**
     * The request was accepted but not yet settled. The status is stored as IN_PROCESS so a resume
     * brings back the wait dialog, mShowError is set again so the next failure is shown, and the
     * status listener restarts.
     */
    static void _lambda$processPayment$26(PaymentActivity activity, Void result) {
        activity.mRideInfo.getPaymentInfo().setStatus(PaymentStatus.IN_PROCESS);

        SharedPreferencesHelper.put(activity, RIDE, activity.mRideInfo);

        activity.mShowError.set(true);
        activity.listenForPaymentStatus();
    }

    /**
     * PAYMENTEZ sends card id, type and last digits and no token.
     */
    static Observable<Void> _lambda$processPayment$27(PaymentActivity activity, Subscription response) {
        activity.mRideInfo.getPaymentInfo().setMerchant(Merchant.ID.PAYMENTEZ);
        activity.mRideInfo.getPaymentInfo().setLastDigits(activity.mCard.getLastDigits());
        activity.mRideInfo.getPaymentInfo().setType(activity.mCard.getType());
        activity.mRideInfo.getPaymentInfo().setCardId(activity.mCard.getId());

        return Constants.BUSINESS_DELEGATE.getPaymentsBI()
            .payRide(activity.mRideInfo.getId(), activity.mRideInfo.getPaymentInfo());
    }

    /**
     * Same follow-up as the MERCADOPAGO path: IN_PROCESS is saved, error display is set again, and
     * the listener restarts.
     */
    static void _lambda$processPayment$28(PaymentActivity activity, Void result) {
        activity.mRideInfo.getPaymentInfo().setStatus(PaymentStatus.IN_PROCESS);

        SharedPreferencesHelper.put(activity, RIDE, activity.mRideInfo);

        activity.mShowError.set(true);
        activity.listenForPaymentStatus();
    }

    /**
     * Sends the cash payment info built in processPayment.
     */
    static Observable<Void> _lambda$processPayment$29(PaymentActivity activity, PaymentInfo paymentInfo, Subscription dialog) {
        return Constants.BUSINESS_DELEGATE.getPaymentsBI().payRide(activity.mRideInfo.getId(), paymentInfo);
    }

    /**
     * Cash is settled as soon as the request succeeds, so the info is stored and the screen goes
     * straight to rating without waiting for a status.
     */
    static void _lambda$processPayment$30(PaymentActivity activity, PaymentInfo paymentInfo, Void result) {
        activity.mRideInfo.setPaymentInfo(paymentInfo);
        SharedPreferencesHelper.put(activity, RIDE, activity.mRideInfo);
        activity.goToRate();
    }

    protected boolean validateForm(@NonNull final SavedCardToken savedCardToken) {
        final boolean valid;

        // Only the length is checked: "12" fails, while "123" and "1234" pass. The error is set or
        // cleared on the UI thread.
        if (savedCardToken.getSecurityCode().length() < 3) {
            valid = false;
            runOnUiThread(ValidateFormFirstRunnable.create(this));
        } else {
            valid = true;
            runOnUiThread(ValidateFormSecondRunnable.create(this));
        }

        return valid;
    }

    static void _lambda$validateForm$31(PaymentActivity activity) {
        // The minimum length "3" is inserted into the error text; the field is then scrolled into
        // view and the keyboard hidden.
        activity.setErrorMessage(activity.editSecurityCode, String.format(activity.getString(R.string.mpsdk_invalid_cvv_length), "3"));
        activity.scrollView.scrollTo(0, activity.editSecurityCode.getBottom());
        activity.hideKeyboard();
    }

    static void _lambda$validateForm$32(PaymentActivity activity) {
        // Clears the error shown on the security code field.
        activity.clearErrorMessage(activity.editSecurityCode);
    }

    private void listenForPaymentStatus() {
        // Merges the payment info stored under RIDE, read once when this method runs, with every
        // later PAYMENT broadcast. Each info passes through showMessagePayment, and the dialog
        // answer is handled on the main thread.
        RxHelper.unsubscribeIfNotNull(mPaymentSubscription);
        mPaymentSubscription = Observable
            .merge(
                Observable.just(SharedPreferencesHelper.get(this, RIDE, RideInfo.class))
                    .map(RideInfoPaymentInfoFunc.create()),
                ContentObservable.fromBroadcast(this, Functions.getIntentFilter(
                    "com.teldania.nekso.passenger.intent.action.PAYMENT"))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(ListenForPaymentStatusIntentFunc.create())
            )
            .flatMap(ListenForPaymentStatusInfoFunc.create(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ListenForPaymentStatusBooleanAction.create(this), RxHelper.onFail(this));
    }

    /**
     * The PAYMENT broadcast carries the PaymentInfo as a serializable extra.
     */
    static PaymentInfo _lambda$listenForPaymentStatus$33(Intent intent) {
        return (PaymentInfo) intent.getSerializableExtra("com.teldania.nekso.passenger.intent.data.PAYMENT_INFO");
    }

    /**
     * Updates the in-memory payment info before asking for the dialog.
     */
    static Observable<Boolean> _lambda$listenForPaymentStatus$34(PaymentActivity activity, PaymentInfo paymentInfo) {
        activity.mRideInfo.setPaymentInfo(paymentInfo);
        return activity.showMessagePayment(paymentInfo);
    }

    /**
     * Selects the card option as if the row had been tapped.
     */
    static void _lambda$null$35(PaymentActivity activity) {
        activity.onClick(activity.viewPayCreditCard);
    }

    /**
     * Handles the answer to a payment dialog. After a failed card payment, true switches to cash;
     * this relies on onClick(viewPayCash) to set CASH, when cash was not already selected, and
     * PENDING before processPayment runs. False clears the token, saves PENDING and reopens card
     * selection. Any other result goes to rating.
     */
    static void _lambda$listenForPaymentStatus$36(PaymentActivity activity, Boolean result) {
        RxHelper.unsubscribeIfNotNull(activity.mProcessingPaymentSubscription);

        if (activity.mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD &&
            activity.mRideInfo.getPaymentInfo().getStatus() == PaymentStatus.FAILED) {
            if (result) {
                activity.onClick(activity.viewPayCash);
                activity.processPayment();
            } else {
                activity.sendGAEvent(R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_add_credit_card);
                activity.mRideInfo.getPaymentInfo().setCardToken(null);
                activity.mRideInfo.getPaymentInfo().setStatus(PaymentStatus.PENDING);
                SharedPreferencesHelper.put(activity, RIDE, activity.mRideInfo);
                activity.runOnUiThread(ShowMessagePaymentRunnable.create(activity));
            }
        } else {
            activity.goToRate();
        }
    }

    private Observable<Boolean> showMessagePayment(final PaymentInfo paymentInfo) {
        Observable<Boolean> observable;

        // Every incoming status is saved first, so a resume sees the latest one even if no dialog
        // is shown.
        mRideInfo.setPaymentInfo(paymentInfo);
        SharedPreferencesHelper.put(this, RIDE, mRideInfo);

        switch (paymentInfo.getStatus()) {
            // An auto-completed payment needs no further polling; the OK dialog leads to rating.
            case AUTO_COMPLETE:
                RxHelper.unsubscribeIfNotNull(mRidePullingSubscription);
                RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                observable = DialogHelper.showOkDialog(
                    this,
                    R.string.dlg_title_payment_methods_auto_payment,
                    R.string.dlg_message_payment_methods_auto_payment
                );

                break;

            case COMPLETED:
                // A completed card payment stops polling and shows the transaction id. A completed
                // cash payment emits false at once, and since it is not a failed card payment, the
                // handler goes to rating.
                if (paymentInfo.getPaymentMethod() == PaymentMethod.ID.CARD) {
                    RxHelper.unsubscribeIfNotNull(mRidePullingSubscription);
                    RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                    observable = DialogHelper.showOkDialog(
                        this,
                        getString(R.string.dlg_message_payment_methods_title_approved),
                        String.format(getString(R.string.dlg_message_payment_methods_content_approved),
                            paymentInfo.getTransactionId())
                    );
                } else {
                    observable = Observable.just(false);
                }

                break;

            case FAILED:
                // Only the first FAILED since the last submission shows a dialog; later ones get
                // never, so no emission and no change of screen.
                if (mShowError.compareAndSet(true, false)) {
                    RxHelper.unsubscribeIfNotNull(mDialogSubscription);

                    // At max attempts, a custom dialog shows the plain cash price, without
                    // commission, and the server's description; its accept button emits true,
                    // which the handlers treat as paying cash.
                    if (paymentInfo.getErrorNumber() == NeksoException.PAYMENT_ERROR_MAX_ATTEMPTS) {
                        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_max_attempts, null);

                        TextView lblPrice = ButterKnife.findById(dialogView, R.id.lblPrice);
                        lblPrice.setText(getString(R.string.format_price,
                            mRideInfo.getPriceInfo().getCurrency(), mRideInfo.getPriceInfo().getTotal()));

                        TextView lblMessage = ButterKnife.findById(dialogView, R.id.lblMessage);
                        lblMessage.setText(paymentInfo.getUserDescription());

                        observable = DialogHelper.showCustomDialog(this, dialogView, false, false)
                            .flatMap(ShowMessagePaymentDialogFunc.create());
                    } else {
                        // Any other failure asks the user to pay cash or add a card, and the
                        // answer drives the handlers above.
                        observable = DialogHelper.showConfirmDialog(
                            this,
                            R.string.dlg_title_payment_methods_not_approved,
                            R.string.dlg_message_payment_payment_fail,
                            R.string.dlg_btn_add_credit_card_pay_in_cash,
                            R.string.add_card);
                    }
                } else {
                    observable = Observable.never();
                }

                break;

            default:
                // Statuses such as PENDING or IN_PROCESS emit nothing, so the screen keeps waiting
                // for a later update.
                observable = Observable.never();

                break;
        }

        return observable;
    }

    /**
     * Closes the dialog, emits true and completes, so the subscriber handles one answer only.
     */
    static void _lambda$null$37(AlertDialog dialog, Subscriber<? super Boolean> subscriber, View v) {
        dialog.dismiss();

        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    /**
     * Connects the dialog's accept button to the subscriber.
     */
    static void _lambda$null$38(AlertDialog dialog, Subscriber<? super Boolean> subscriber) {
        View btnAccept = ButterKnife.findById(dialog, R.id.btnAccept);
        btnAccept.setOnClickListener(ShowMessagePaymentClickListener.create(dialog, subscriber));
    }

    /**
     * Builds an observable that connects the accept button to each subscriber.
     */
    static Observable<Boolean> _lambda$showMessagePayment$39(AlertDialog dialog) {
        return Observable.create(ShowMessagePaymentOnSubscribe.create(dialog));
    }

    /**
     * Replaces any current dialog; dismissing it clears the ride and leaves the screen.
     */
    final void showCancellationDialog(@NonNull String cancellationMessage) {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_ride_cancelled, cancellationMessage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShowCancellationDialogAction.create(this), RxHelper.onFail(this));
    }

    /**
     * Removes every trace of the cancelled ride: the ongoing notification, the session action and
     * message, and the stored RIDE, so onResume will not return here. An Adjust event is sent,
     * then the map opens.
     */
    static void _lambda$showCancellationDialog$40(PaymentActivity activity, Boolean response) {
        OngoingNotification.remove(activity);
        SessionManager.removeAction(activity);
        SessionManager.removeMessage(activity);
        SharedPreferencesHelper.remove(activity, RIDE);

        Adjust.trackEvent(new AdjustEvent(activity.getString(R.string.adjust_event_ride_cancelled)));
        MainMapActivity.showAndFinish(activity);
    }

    private Observable<List<Card>> getCards(@NonNull final Merchant.ID merchantId) {
        // Cards are fetched from the merchant's own API for the user id and pickup location.
        switch (merchantId) {
            case MERCADOPAGO:
                return Constants.BUSINESS_DELEGATE
                    .getMercadoPagoBI()
                    .getCards(SessionManager.getUserId(this), mRideInfo.getPickup().getGeolocation());

            case PAYMENTEZ:
                return Constants.BUSINESS_DELEGATE
                    .getPaymentezBI()
                    .getCards(SessionManager.getUserId(this), mRideInfo.getPickup().getGeolocation());

            default:
                // Any other merchant completes without emitting, so the flatMap in getCards()
                // never runs and mCreditCardLoaded stays false.
                return Observable.empty();
        }
    }
}
