/*
 * Lets the passenger pick a service type, a payment method and a matching mode for a ride request,
 * showing an estimate for each choice, and then validates and submits it. setupReferences loads
 * the service types for the route. showServiceType then limits the payment views to what that type
 * takes and calls showPaymentMethod, which fetches a fresh estimate. Card and corporate choices
 * come back through the dialog callbacks, which set mCard or mCorporateInfo before re-selecting
 * the method. requestRide fills the request from these fields, has it validated, stores it and
 * opens the drivers' screen, starting the matching service only for any driver.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.CorporateException;
import com.teldania.nekso.exceptions.EstimatedTimeNotCompletedException;
import com.teldania.nekso.exceptions.InsufficientBalanceException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.fragments.CorporateDialogFragment;
import com.teldania.nekso.fragments.CreditCardsDialogFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.Card;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.CorporateInfo;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Merchant;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.extensions.FormatExtensionsKt;
import com.teldania.nekso.views.IChooseCorporate;
import com.teldania.nekso.views.IChooseCreditCard;
import com.teldania.nekso.views.MatchingMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Last step before a ride is requested: service type, payment method and whether any driver or a
 * chosen one takes it, with the estimated cost of that choice.
 */
public final class PreferencesActivity extends DefaultActivity implements View.OnClickListener, IChooseCreditCard, IChooseCorporate {

    /**
     * The checkboxes and circle backgrounds below are set together by showPaymentMethod and
     * showMatchingMode, and the two service icons by showServiceType, so one choice in each group
     * looks selected.
     */
    @BindView(R.id.btnClassic)
    protected View btnClassic;
    @BindView(R.id.imgClassic)
    protected ImageView imgClassic;
    @BindView(R.id.btnRoyal)
    protected View btnRoyal;
    @BindView(R.id.imgRoyal)
    protected ImageView imgRoyal;
    @BindView(R.id.lblServiceDescription)
    protected TextView lblServiceDescription;
    @BindView(R.id.lblEstimatedCost)
    protected TextView lblEstimatedCost;
    @BindView(R.id.viewPayCash)
    protected View viewPayCash;
    @BindView(R.id.btnPayCash)
    protected View btnPayCash;
    @BindView(R.id.imgPayCash)
    protected ImageView imgPayCash;
    @BindView(R.id.chkPayCash)
    protected CheckBox chkPayCash;
    @BindView(R.id.viewPayWallet)
    protected View viewPayWallet;
    @BindView(R.id.btnPayWallet)
    protected View btnPayWallet;
    @BindView(R.id.imgPayWallet)
    protected ImageView imgPayWallet;
    @BindView(R.id.txtWalletAmount)
    protected TextView txtWalletAmount;
    @BindView(R.id.chkPayWallet)
    protected CheckBox chkPayWallet;
    @BindView(com.teldania.nekso.passenger.R.id.viewPayCreditCard)
    protected View viewPayCreditCard;
    @BindView(com.teldania.nekso.passenger.R.id.btnPayCreditCard)
    protected View btnPayCreditCard;
    @BindView(com.teldania.nekso.passenger.R.id.imgPayCreditCard)
    protected ImageView imgPayCreditCard;
    @BindView(com.teldania.nekso.passenger.R.id.txtCreditCardNumber)
    protected TextView txtCreditCardNumber;
    @BindView(com.teldania.nekso.passenger.R.id.chkPayCreditCard)
    protected CheckBox chkPayCreditCard;
    @BindView(R.id.viewPayCorporate)
    protected LinearLayout viewPayCorporate;
    @BindView(R.id.btnPayCorporate)
    protected LinearLayout btnPayCorporate;
    @BindView(R.id.imgPayCorporate)
    protected ImageView imgPayCorporate;
    @BindView(R.id.txtCorporateName)
    protected TextView txtCorporateName;
    @BindView(R.id.chkPayCorporate)
    protected CheckBox chkPayCorporate;
    @BindView(R.id.btnAnyDriver)
    protected View btnAnyDriver;
    @BindView(R.id.imgAnyDriver)
    protected ImageView imgAnyDriver;
    @BindView(R.id.chkAnyDriver)
    protected CheckBox chkAnyDriver;
    @BindView(R.id.btnChooseDriver)
    protected View btnChooseDriver;
    @BindView(R.id.imgChooseDriver)
    protected ImageView imgChooseDriver;
    @BindView(R.id.chkChooseDriver)
    protected CheckBox chkChooseDriver;

    /**
     * Read from the intent in setupReferences and filled in place by requestRide before it is
     * stored and sent on.
     */
    private RideRequest mRideRequest;
    private PassengerInfo mPassengerInfo;
    /**
     * Null until the service types load; onClick ignores every tap while it is null, and
     * showServiceType reads the payment methods of the chosen type from it.
     */
    private Map<ServiceType, List<PaymentMethod>> mServiceTypes;
    /**
     * These three defaults are what requestRide uses if the passenger changes nothing; the service
     * type and payment method are set again once the service types load.
     */
    private ServiceType mServiceType = ServiceType.STANDARD;
    private PaymentMethod.ID mPaymentMethod = PaymentMethod.ID.CASH;
    private MatchingMode mMatchingMode = MatchingMode.ANY_DRIVER;
    /**
     * Cleared on each new payment choice and set when that choice's estimate arrives, so it can be
     * null at the moment requestRide copies it.
     */
    private PriceInfo mPriceInfo;
    /**
     * Only set while the service type offers cards.
     */
    private Merchant mMerchant;
    /**
     * Caches the cards after the first load; onActivityResult nulls it so a newly added card is
     * fetched.
     */
    private List<Card> mCardList;
    /**
     * Set only through onChooseCreditCard; requestRide asks for a card while it is null and CARD
     * is chosen.
     */
    private Card mCard;
    /**
     * Caches the corporate accounts after their first load; nothing in this class clears it.
     */
    private List<CorporateInfo> mCorporateList;
    private CorporateInfo mCorporateInfo;

    /**
     * The current dialog or validation subscription; each new one replaces and unsubscribes the
     * previous one.
     */
    private Subscription mDialogSubscription;
    /**
     * The running estimate request; a new payment choice cancels it so a late answer cannot
     * overwrite a newer estimate.
     */
    private Subscription mPriceSubscription;
    /**
     * Kept so onChooseCreditCard can dismiss the dialog that chooseCreditCard opened.
     */
    private CreditCardsDialogFragment mCreditCardsDialogFragment;

    /**
     * Opens the screen unless the ride is shorter or longer than the configured limits, which is
     * told in a dialog instead.
     *
     * @return whether the screen was opened.
     */
    public static boolean show(final DefaultActivity activity,
                               final RideRequest rideRequest,
                               final Geolocation currentLocation) {
        // Without a stored configuration there are no limits to check.
        if (SharedPreferencesHelper.has(activity, SharedPreferencesHelper.Property.CONFIG)) {
            final Config config = SharedPreferencesHelper.get(activity, SharedPreferencesHelper.Property.CONFIG, Config.class);
            final double distance = Functions.distanceBetween(rideRequest.getPickup().getGeolocation(), rideRequest.getDropoff().getGeolocation());
            // With a minimum of 1 and a maximum of 50, a distance of 0.5 shows the minimum message
            // and 60 the maximum one; either way the screen is not opened.
            if (distance < config.getMinimumRideDistance() || distance > config.getMaximumRideDistance()) {
                activity.addSubscription(DialogHelper.showOkDialog(activity, distance < config.getMinimumRideDistance()
                        ? R.string.dlg_msg_ride_request_distance_invalid_min
                        : R.string.dlg_msg_ride_request_distance_invalid_max)
                                                 .subscribe(RxHelper.onFailEmpty(activity)));
                return false;
            }
        }
        // The passenger's position goes with the request; the matching service hands it on to the
        // ride.
        rideRequest.setActorLocation(currentLocation);
        // The request travels as a Serializable extra under the key that setupReferences reads it
        // back from.
        activity.startActivity(new Intent(activity, PreferencesActivity.class)
                                       .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                       .putExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST", rideRequest));
        return true;
    }

    /**
     * For a request made away from the map, the pickup stands for the passenger's position.
     */
    public static void show(final DefaultActivity activity, final RideRequest rideRequest) {
        show(activity, rideRequest, rideRequest.getPickup().getGeolocation());
    }

    /**
     * Tells why a corporate account cannot pay this ride.
     */
    public static Observable<Boolean> showCorporateErrorDialog(final DefaultActivity activity, final CorporateException ex) {
        // Each known corporate error code picks its own message; any other code falls to the
        // user-suspended message.
        final int message;
        switch (ex.getCode()) {
            case NeksoException.CORPORATE_MAX_AMOUNT_REACHED:
                message = R.string.dlg_title_payment_methods_corporate_exceeded_fare;
                break;
            case NeksoException.CORPORATE_TIME_NOT_ALLOWED:
                message = R.string.dlg_title_payment_methods_corporate_invalid_time;
                break;
            case NeksoException.INSUFFICIENT_BALANCE:
                message = R.string.dlg_title_payment_methods_corporate_insufficient_balance;
                break;
            case NeksoException.CORPORATE_SUSPENDED:
                message = R.string.dlg_title_payment_methods_corporate_account_suspended;
                break;
            default:
                message = R.string.dlg_title_payment_methods_corporate_user_suspended;
                break;
        }
        return DialogHelper.showOkDialog(activity, message);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card added from the cards dialog (380 MercadoPago, 466 Paymentez) is loaded again and
        // offered.
        if (resultCode == Activity.RESULT_OK && (requestCode == DefaultAddCreditCardActivity.REQUEST_CREDIT_CARD_TOKEN || requestCode == AddCardActivity.REQUEST_ADD_CREDIT_CARD)) {
            // Dropping the cache forces chooseCreditCard to fetch the cards again, so the one just
            // added is listed.
            mCardList = null;
            chooseCreditCard();
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == AddCardActivity.REQUEST_ADD_CREDIT_CARD) {
            // A cancelled add-card flow reports its error from the returned data.
            AddCardActivity.showErrorMessage(this, data);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A ride accepted while the drivers' screens were open goes on in the ongoing screens.
        if (SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.RIDE)) OngoingActivity.isOngoing(this);
    }

    @Override
    protected void onDestroy() {
        // These two subscriptions live in their own fields rather than going through
        // addSubscription, so they are released here.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        RxHelper.unsubscribeIfNotNull(mPriceSubscription);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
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
        // The request placed by show; every later step reads its pickup and drop-off from it.
        mRideRequest = (RideRequest) getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST");
        // Paints the default matching mode so the checkboxes agree with mMatchingMode from the
        // start.
        showMatchingMode(MatchingMode.ANY_DRIVER);

        // requestRide builds on mPassengerInfo, so the profile must have arrived before a ride is
        // requested.
        addSubscription(UserProfileManager.getUserProfile(this)
                                .subscribe(userProfile -> mPassengerInfo = new PassengerInfo.Builder(userProfile).build(),
                                           RxHelper.onFail(this)));
        // The service types offered between the pickup and the drop-off, each with the payment
        // methods it takes.
        addSubscription(DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                                .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getPassengersBI()
                                        .getServiceTypes(SessionManager.getUserId(this),
                                                         mRideRequest.getPickup().getGeolocation(),
                                                         mRideRequest.getDropoff().getGeolocation())
                                        .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(serviceTypes -> {
                                    // A type missing from the answer leaves its button disabled;
                                    // STANDARD is shown when offered, otherwise ROYAL.
                                    mServiceTypes = serviceTypes;
                                    btnClassic.setEnabled(serviceTypes.containsKey(ServiceType.STANDARD));
                                    btnRoyal.setEnabled(serviceTypes.containsKey(ServiceType.ROYAL));
                                    showServiceType(serviceTypes.containsKey(ServiceType.STANDARD) ? ServiceType.STANDARD : ServiceType.ROYAL);
                                }, RxHelper.onFail(this)));
    }

    @Override
    protected void onApiFailed(final NeksoException nex) {
        // Only one dialog subscription is tracked, so the previous one is dropped before a new
        // dialog takes its place.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        // Corporate, insufficient-balance and estimated-time failures get their own dialogs; any
        // other NeksoException shows none from this method.
        if (nex instanceof CorporateException) {
            mDialogSubscription = showCorporateErrorDialog(this, (CorporateException) nex).subscribe(RxHelper.onFailEmpty(this));
        } else if (nex instanceof InsufficientBalanceException) {
            mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_insufficient_balance).subscribe(RxHelper.onFailEmpty(this));
        } else if (nex instanceof EstimatedTimeNotCompletedException) {
            mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_preferences_estimated_time_not_completed,
                                                            R.string.dlg_msg_preferences_estimated_time_not_completed)
                    .subscribe(RxHelper.onFailEmpty(this));
        }
    }

    @OnClick({R.id.btnClassic, R.id.btnRoyal, R.id.viewPayCash, R.id.viewPayWallet, com.teldania.nekso.passenger.R.id.viewPayCreditCard,
            R.id.viewPayCorporate, R.id.viewAnyDriver, R.id.viewChooseDriver, R.id.btnRequestRide})
    @Override
    public void onClick(final View v) {
        // Taps are dropped as double clicks or while the service types have not loaded, since
        // showServiceType and the estimate depend on them.
        if (!isDoubleClick() && mServiceTypes != null) {
            switch (v.getId()) {
                case R.id.btnClassic:
                    showServiceType(ServiceType.STANDARD);
                    break;
                case R.id.btnRoyal:
                    showServiceType(ServiceType.ROYAL);
                    break;
                case R.id.viewPayCash:
                    sendGAEvent(R.string.ga_category_preferences, R.string.ga_event_tap, R.string.ga_label_cash);
                    showPaymentMethod(PaymentMethod.ID.CASH);
                    break;
                case R.id.viewPayWallet:
                    // The wallet is chosen at once and its estimate requested; the balance label
                    // fills in when the wallet answer arrives.
                    showPaymentMethod(PaymentMethod.ID.WALLET);
                    // The balance is fetched on every choice, as it changes with each ride.
                    addSubscription(Constants.BUSINESS_DELEGATE.getPaymentsBI()
                                            .getWallet(SessionManager.getUserId(this), mRideRequest.getActorLocation())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(wallet -> txtWalletAmount.setText(getString(R.string.format_currency_amount, wallet.getCurrency(),
                                                                                                   FormatExtensionsKt.moneyFormat(wallet.getBalance()))),
                                                       RxHelper.onFail(this)));
                    break;
                case com.teldania.nekso.passenger.R.id.viewPayCreditCard:
                    sendGAEvent(R.string.ga_category_preferences, R.string.ga_event_tap, R.string.ga_label_credit_card);
                    // Tapping the card view does not select CARD by itself; that happens in
                    // onChooseCreditCard once a card is picked.
                    chooseCreditCard();
                    break;
                case R.id.viewPayCorporate:
                    // Likewise, CORPORATE is selected only in onChooseCorporate.
                    chooseCorporate();
                    break;
                case R.id.viewAnyDriver:
                    sendGAEvent(R.string.ga_category_preferences, R.string.ga_event_tap, R.string.ga_label_any_driver);
                    showMatchingMode(MatchingMode.ANY_DRIVER);
                    break;
                case R.id.viewChooseDriver:
                    sendGAEvent(R.string.ga_category_preferences, R.string.ga_event_tap, R.string.ga_label_choose_driver);
                    showMatchingMode(MatchingMode.PREFERRED);
                    break;
                case R.id.btnRequestRide:
                    requestRide();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onChooseCreditCard(final Card card) {
        // The dialog is closed even for a null card, which then clears mCard and leaves the
        // selected method unchanged.
        if (mCreditCardsDialogFragment != null) {
            mCreditCardsDialogFragment.dismiss();
        }
        mCard = card;
        if (mCard != null) {
            txtCreditCardNumber.setText(getString(R.string.format_credit_card_number, mCard.getLastDigits()));
            showPaymentMethod(PaymentMethod.ID.CARD);
        }
    }

    @Override
    public void onCancelChooseCreditCard() {
        // Nothing changes: the previous payment method stays chosen.
    }

    @Override
    public void onChooseCorporate(final CorporateInfo corporateInfo) {
        // corporateInfo must not be null; it is stored before showPaymentMethod because the
        // estimate request sends it along only for CORPORATE.
        mCorporateInfo = corporateInfo;
        txtCorporateName.setText(corporateInfo.getName());
        showPaymentMethod(PaymentMethod.ID.CORPORATE);
    }

    @Override
    public void onCancelChooseCorporate() {
        // Nothing changes: the previous payment method stays chosen.
    }

    // Shows the service type, the payment methods it takes and its estimate
    private void showServiceType(final ServiceType serviceType) {
        // Must run after mServiceTypes is set; the estimate started below uses this new type.
        mServiceType = serviceType;
        imgClassic.setColorFilter(getColorResource(serviceType == ServiceType.STANDARD ? R.color.Brand_Accent : R.color.Grey));
        imgRoyal.setColorFilter(getColorResource(serviceType == ServiceType.ROYAL ? R.color.Brand_PrimaryDark : R.color.Grey));
        lblServiceDescription.setText(serviceType == ServiceType.ROYAL ? R.string.lbl_preferences_service_royal_description
                                              : R.string.lbl_preferences_service_classic_description);

        // Collects the ids of the methods this type takes and, for the CARD method, keeps its
        // merchant for loading cards.
        final List<PaymentMethod.ID> methods = new ArrayList<>();
        for (PaymentMethod paymentMethod : mServiceTypes.get(serviceType)) {
            methods.add(paymentMethod.getId());
            if (paymentMethod.getId() == PaymentMethod.ID.CARD) {
                mMerchant = paymentMethod.getMerchant();
            }
        }
        // Views for methods this type does not take are hidden, and the choice below then moves
        // off a hidden method. For example, WALLET with a type taking CORPORATE and CARD becomes
        // CORPORATE, the first listed, while an empty list keeps WALLET.
        viewPayCash.setVisibility(methods.contains(PaymentMethod.ID.CASH) ? View.VISIBLE : View.GONE);
        viewPayWallet.setVisibility(methods.contains(PaymentMethod.ID.WALLET) ? View.VISIBLE : View.GONE);
        viewPayCreditCard.setVisibility(methods.contains(PaymentMethod.ID.CARD) ? View.VISIBLE : View.GONE);
        viewPayCorporate.setVisibility(methods.contains(PaymentMethod.ID.CORPORATE) ? View.VISIBLE : View.GONE);
        // A payment method this service does not take falls back to cash, or to the first one.
        showPaymentMethod(methods.contains(mPaymentMethod) || methods.isEmpty() ? mPaymentMethod
                                  : methods.contains(PaymentMethod.ID.CASH) ? PaymentMethod.ID.CASH : methods.get(0));
    }

    // Marks the payment method chosen and asks for the estimate of the ride paid that way
    private void showPaymentMethod(final PaymentMethod.ID paymentMethod) {
        // Each call repaints all four checkboxes and circles, so only the given method shows as
        // selected.
        mPaymentMethod = paymentMethod;
        chkPayCash.setChecked(paymentMethod == PaymentMethod.ID.CASH);
        chkPayWallet.setChecked(paymentMethod == PaymentMethod.ID.WALLET);
        chkPayCreditCard.setChecked(paymentMethod == PaymentMethod.ID.CARD);
        chkPayCorporate.setChecked(paymentMethod == PaymentMethod.ID.CORPORATE);
        btnPayCash.setBackgroundResource(paymentMethod == PaymentMethod.ID.CASH ? R.drawable.circle_green : R.drawable.circle_gray);
        btnPayWallet.setBackgroundResource(paymentMethod == PaymentMethod.ID.WALLET ? R.drawable.circle_green : R.drawable.circle_gray);
        btnPayCreditCard.setBackgroundResource(paymentMethod == PaymentMethod.ID.CARD ? R.drawable.circle_green : R.drawable.circle_gray);
        btnPayCorporate.setBackgroundResource(paymentMethod == PaymentMethod.ID.CORPORATE ? R.drawable.circle_green : R.drawable.circle_gray);

        // The previous estimate is cancelled and the label and mPriceInfo cleared, so a slow
        // earlier answer cannot show a price for another choice.
        RxHelper.unsubscribeIfNotNull(mPriceSubscription);
        lblEstimatedCost.setText(null);
        mPriceInfo = null;
        // The estimate depends on the route, mServiceType and this method, plus the corporate
        // account only when paying by CORPORATE.
        mPriceSubscription = Constants.BUSINESS_DELEGATE.getRidesBI()
                .getEstimatedPrice(mRideRequest.getPickup().getGeolocation(), mRideRequest.getDropoff().getGeolocation(), mServiceType,
                                   paymentMethod, paymentMethod == PaymentMethod.ID.CORPORATE ? mCorporateInfo : null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(priceInfo -> {
                    mPriceInfo = priceInfo;
                    // Card payments show the total with the commission.
                    lblEstimatedCost.setText(getString(R.string.format_estimated_price_fare, priceInfo.getCurrency(),
                                                       paymentMethod == PaymentMethod.ID.CARD ? priceInfo.getTotalPlusCommission() : priceInfo.getTotal()));
                }, RxHelper.onFail(this));
    }

    /**
     * Only records and paints the mode; it takes effect when requestRide decides whether to start
     * the matching service.
     */
    private void showMatchingMode(final MatchingMode matchingMode) {
        mMatchingMode = matchingMode;
        chkAnyDriver.setChecked(matchingMode == MatchingMode.ANY_DRIVER);
        chkChooseDriver.setChecked(matchingMode == MatchingMode.PREFERRED);
        btnAnyDriver.setBackgroundResource(matchingMode == MatchingMode.ANY_DRIVER ? R.drawable.circle_green : R.drawable.circle_gray);
        btnChooseDriver.setBackgroundResource(matchingMode == MatchingMode.PREFERRED ? R.drawable.circle_green : R.drawable.circle_gray);
    }

    // Offers the stored cards of the merchant, loading them the first time
    private void chooseCreditCard() {
        // Uses the cached cards when present, otherwise getCards; each call opens a new dialog and
        // keeps it in mCreditCardsDialogFragment for onChooseCreditCard.
        addSubscription((mCardList != null ? Observable.just(mCardList) : getCards())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(cards -> {
                                    mCardList = cards;
                                    mCreditCardsDialogFragment = CreditCardsDialogFragment.newInstance(this, mMerchant,
                                                                                                      mRideRequest.getPickup().getGeolocation(),
                                                                                                      cards, true);
                                    hideKeyboard();
                                    mCreditCardsDialogFragment.show(getSupportFragmentManager());
                                }, RxHelper.onFail(this)));
    }

    private Observable<List<Card>> getCards() {
        final Observable<List<Card>> cards;
        // mMerchant must be set here, which showServiceType does for a type that takes CARD; any
        // merchant other than MERCADOPAGO goes to the default branch.
        switch (mMerchant.getId()) {
            case MERCADOPAGO:
                cards = Constants.BUSINESS_DELEGATE.getMercadoPagoBI()
                        .getCards(SessionManager.getUserId(this), mRideRequest.getPickup().getGeolocation());
                break;
            default:
                cards = Constants.BUSINESS_DELEGATE.getPaymentezBI()
                        .getCards(SessionManager.getUserId(this), mRideRequest.getPickup().getGeolocation());
                break;
        }
        // No stored card is answered with not found: the dialog then only offers adding one.
        return cards.onErrorResumeNext(error -> error instanceof NotFoundException
                ? Observable.just(new ArrayList<>())
                : Observable.error(error));
    }

    // Offers the passenger's corporate accounts, loading them the first time
    private void chooseCorporate() {
        // Loads from the server only while no list is cached; the account itself is set later
        // through onChooseCorporate.
        addSubscription((mCorporateList != null ? Observable.just(mCorporateList)
                : Constants.BUSINESS_DELEGATE.getPassengersBI().getCorporations(SessionManager.getUserId(this), mRideRequest.getActorLocation()))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(corporates -> {
                                    mCorporateList = corporates;
                                    CorporateDialogFragment.newInstance(this, corporates).show(getSupportFragmentManager());
                                }, RxHelper.onFail(this)));
    }

    /**
     * Completes the request with the choices made, has the server validate it, stores it and
     * starts the matching: by the service for any driver, or by the passenger on the next screen.
     */
    private void requestRide() {
        // A card or corporate payment needs the card or the account first.
        if (mPaymentMethod == PaymentMethod.ID.CARD && mCard == null) {
            chooseCreditCard();
            return;
        } else if (mPaymentMethod == PaymentMethod.ID.CORPORATE && mCorporateInfo == null) {
            chooseCorporate();
            return;
        }
        sendGAEvent(R.string.ga_category_preferences, R.string.ga_event_tap, R.string.ga_label_request_ride);

        // Corporate info is attached only for CORPORATE, so an account picked earlier is dropped
        // when another method is used.
        mPassengerInfo.setCorporateInfo(mPaymentMethod == PaymentMethod.ID.CORPORATE ? mCorporateInfo : null);
        final PaymentInfo.Builder paymentInfo = new PaymentInfo.Builder().setPaymentMethod(mPaymentMethod);
        // Card details go into the payment info only for CARD; other methods carry just the method
        // id.
        if (mPaymentMethod == PaymentMethod.ID.CARD) {
            paymentInfo.setMerchant(mMerchant.getId()).setCardId(mCard.getId()).setType(mCard.getType()).setLastDigits(mCard.getLastDigits());
        }
        mRideRequest.setActorInfo(mPassengerInfo);
        mRideRequest.setRoyal(mServiceType.isRoyal());
        mRideRequest.setPaymentInfo(paymentInfo.build());
        // The estimate shown is sent along; it is null if the estimate had not arrived yet.
        mRideRequest.setPriceInfo(mPriceInfo);

        // Any earlier dialog subscription is released first, so only the newest request is
        // tracked.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        // The wait dialog is released when validation ends, on success or failure; a false answer
        // is filtered out, so nothing is stored or opened.
        mDialogSubscription = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getPassengersBI()
                        .validate(SessionManager.getUserId(this), mRideRequest.getPickup().getGeolocation(),
                                  mRideRequest.getDropoff().getGeolocation(), mPaymentMethod, mPassengerInfo.getCorporateInfo())
                        .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                .filter(RxHelper.filterTrue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(valid -> {
                    // The map reads the stored request back while the matching service runs.
                    SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.REQUEST, mRideRequest);
                    // For PREFERRED no service is started here; both modes still open the drivers'
                    // screen with the chosen mode.
                    if (mMatchingMode == MatchingMode.ANY_DRIVER) {
                        RideMatchingService.startService(this, mRideRequest);
                    }
                    AvailableDriversActivity.show(this, mRideRequest, mMatchingMode);
                }, RxHelper.onFail(this));
    }
}
