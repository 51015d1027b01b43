/*
 * Base screen for a ride in progress. It shows the counterpart, the map, the price details and the
 * cancel, SOS and message dialogs, and it reacts to broadcasts and to actions left pending in the
 * session. onResume first lets the subclass register its own subscriptions, then listens for
 * reminder, cancellation, payment and server-unavailable broadcasts, then dispatches one pending
 * action. Each dialog method releases mDialogSubscription before storing its own, so all dialogs
 * share that one field. Subclasses supply the ride, the counterpart, phone numbers, message types
 * and cancellation reasons, and they perform the actual cancel and send operations.
 */
package com.teldania.nekso.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.CancelRideException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.exceptions.PreconditionFailedException;
import com.teldania.nekso.fragments.OngoingMapFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.OngoingMessageType;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.TalkMessage;
import com.teldania.nekso.notifications.OngoingNotification;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.views.ILastLocation;
import com.teldania.nekso.views.IMainAction;
import com.teldania.nekso.views.IOngoingActivity;
import com.teldania.nekso.views.IShorcutActivity;
import com.teldania.nekso.views.extensions.PriceDetailsViewKt;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class DefaultOngoingActivity extends DefaultActivity implements View.OnClickListener,
        IMainAction, IShorcutActivity, IOngoingActivity, ILastLocation
{
    /**
     * Starts the ongoing screen before finishing the caller, so the caller does not stay on the
     * back stack.
     */
    public static void showAndFinish(final DefaultActivity activity)
    {
        show(activity);
        activity.finish();
    }

    public static void show(final DefaultActivity activity)
    {
        // FLAG_ACTIVITY_CLEAR_TOP means that if an instance already exists in the task, the
        // activities above it are cleared instead of stacking a new copy on top.
        activity.startActivity(new Intent(activity, OngoingActivity.class).setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Maps a message type to its localized canned text. Any value not listed returns an empty
     * string, and that empty string still takes a slot in the selector built from these texts.
     */
    public static String getString(@NonNull final Context context, @NonNull final OngoingMessageType ongoingMessageType)
    {
        final String string;
        switch(ongoingMessageType)
        {
            case OK_WAIT:
                string = context.getString(R.string.dlg_msg_chat_ok_wait);
                break;
            case ARRIVAL_DELAYED:
                string = context.getString(R.string.dlg_msg_chat_arrival_delayed);
                break;
            case ONGOING:
                string = context.getString(R.string.dlg_msg_chat_ongoing);
                break;
            case PLEASE_WAIT:
                string = context.getString(R.string.dlg_msg_chat_please_wait);
                break;
            case IN_LOCATION:
                string = context.getString(R.string.dlg_msg_chat_in_location);
                break;
            case SEND_SMS:
                string = context.getString(R.string.dlg_msg_chat_send_sms);
                break;
            default:
                string = "";
        }
        return (string);
    }

    @BindView(R.id.lblFirstName)
    protected TextView lblFirstName;

    @BindView(R.id.viewVerificationCode)
    protected LinearLayout viewVerificationCode;

    @BindView(R.id.imgPictureUser)
    protected ImageView imgPictureUser;

    @BindView(R.id.btnCall)
    protected View btnCall;

    @BindView(R.id.btnMessage)
    protected View btnMessage;

    @BindView(R.id.viewDiscount)
    protected View viewDiscount;

    @BindView(R.id.btnCurrentLocation)
    protected ImageView btnCurrentLocation;

    @BindView(R.id.btnPaymentMethod)
    protected ImageView btnPaymentMethod;

    @BindView(R.id.textViewDiscount)
    protected TextView textViewDiscount;

    /**
     * This id comes from the passenger module's R class, not from the R imported for the other
     * bindings.
     */
    @BindView(com.teldania.nekso.passenger.R.id.ratingBar)
    protected RatingBar ratingBar;

    /**
     * Looked up in setupReferences, and null until then.
     */
    protected OngoingMapFragment mOngoingMapFragment;

    /**
     * Current ride, read by the price, details and cancel dialogs. showCancelDialog does nothing
     * while it is null, and COMPLETE_RIDE falls back to the ride stored in shared preferences.
     */
    protected RideInfo mRideInfo;

    /**
     * Filled through setLastLocation. onResume asks for a location only while it is null, and the
     * SOS flow warns the user when it is still null.
     */
    protected Geolocation mLastLocation;

    /**
     * Loaded in setupReferences; supplies the counterpart no-show time used by the wait-to-cancel
     * dialog.
     */
    protected Config mConfig;

    /**
     * Holds the subscription of the dialog currently shown. Each dialog method unsubscribes it
     * before assigning a new one, and onDestroy releases it.
     */
    protected Subscription mDialogSubscription;

    /**
     * Texts in the same order as getOngoingMessageTypes(), so selector index i corresponds to
     * message type i.
     */
    private String[] defaultMessages;

    @Override protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ongoing);
    }

    @Override protected void onDestroy()
    {
        // Releases the open dialog's subscription before the activity is torn down.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        super.onDestroy();
    }

    @Override protected void onResume()
    {
        super.onResume();

        // The subclass's subscriptions are registered before the shared broadcast listeners below.
        setupSubscriptions();

        //Pickup reminder, cancellation alert and payment
        addSubscription(ContentObservable.fromBroadcast(this, Functions.getIntentFilter(
                "com.teldania.nekso.passenger.intent.action.PICKUP_REMINDER",
                "com.teldania.nekso.passenger.intent.action.CANCELLATION_ALERT",
                "com.teldania.nekso.passenger.intent.action.PAYMENT"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(RxHelper.applyIntentToAction())
                .subscribe(action ->
                {
                    // Action names are compared ignoring case. Because of the filter, anything
                    // that is neither a pickup reminder nor a cancellation alert is the PAYMENT
                    // action.
                    if ("com.teldania.nekso.passenger.intent.action.PICKUP_REMINDER".equalsIgnoreCase(action))
                    {
                        showPickupReminderDialog();
                    }
                    else if ("com.teldania.nekso.passenger.intent.action.CANCELLATION_ALERT".equalsIgnoreCase(action))
                    {
                        showCancelReminderDialog();
                    }
                    else
                    {
                        // Payment ends the ongoing phase: the service is stopped first, then the
                        // rating screen replaces this one.
                        OngoingService.stopService(this);

                        RatingActivityKt.showAndFinish(this);
                    }
                }, RxHelper.onFail(this)));

        //Server unavailable
        addSubscription(ContentObservable.fromBroadcast(this,
                Functions.getIntentFilter("com.teldania.nekso.passenger.intent.action.SERVER_UNAVAILABLE"))
                .subscribeOn(Schedulers.io())
                .subscribe(intent ->
                {
                    // The previous dialog is released before the no-connection notice replaces it.
                    RxHelper.unsubscribeIfNotNull(mDialogSubscription);

                    mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_msg_not_connection)
                            .subscribe(RxHelper.onFailEmpty(this));
                }, RxHelper.onFail(this)));

        //Ride cancelled
        addSubscription(ContentObservable.fromBroadcast(this,
                new IntentFilter("com.teldania.nekso.passenger.intent.action.CANCELLATION"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(intent ->
                {
                    // The extra holds an enum constant name. valueOf throws on a null or unknown
                    // name, and that error reaches RxHelper.onFail instead of the dialog.
                    final String cancelReason =
                            intent.getStringExtra("com.teldania.nekso.passenger.intent.data.CANCEL_REASON");

                    return (CancellationReason.valueOf(cancelReason));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCancellationDialog, RxHelper.onFail(this)));

        // An action category on the launching intent wins over a stored session action; at most
        // one of the two is dispatched per resume.
        if (getIntent().hasCategory("com.teldania.nekso.passenger.intent.action.CANCEL_RIDE"))
        {
            onNewAction("com.teldania.nekso.passenger.intent.action.CANCEL_RIDE");
        }

        else if (SessionManager.hasAction(this))
        {
            // Replays an action stored in the session, such as one recorded while this screen was
            // not visible.
            onNewAction(SessionManager.getAction(this));
        }

        if (mLastLocation == null)
        {
            // Asks for permission and a location only while no location is known yet.
            addSubscription(RxHelper.permissionAndLocation(this));
        }
    }

    @Override public void setLastLocation(final Geolocation geolocation)
    {
        mLastLocation = geolocation;
    }

    @Override public void onBackPressed()
    {
        // Back does not leave the screen; it offers to cancel the ride.
        showCancelDialog();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_ongoing, menu);

        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        final boolean result;
        switch(item.getItemId())
        {
            // The up arrow and the cancel menu item both lead to the same cancel dialog.
            case android.R.id.home:
            case R.id.action_cancel:
                showCancelDialog();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return (result);
    }

    /**
     * Prepares state that the rest of the class relies on: the map fragment, the message texts,
     * the stored config and the rating bar tint. It also marks the screen as needing a session and
     * MQTT.
     */
    @Override protected void setupReferences()
    {
        setSessionNeeded();

        mOngoingMapFragment = (OngoingMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);

        // Example: if a subclass returns [OK_WAIT, SEND_SMS], this array becomes [ok-wait text,
        // send-sms text], and picking index 1 in showMessageDialog maps back to SEND_SMS.
        defaultMessages = new String[getOngoingMessageTypes().length];
        for(int i = 0; i < defaultMessages.length; i++)
        {
            defaultMessages[i] = getString(this, getOngoingMessageTypes()[i]);
        }

        // Uses the stored config when one exists; otherwise it uses a default-constructed Config.
        mConfig = SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.CONFIG) ?
                SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.CONFIG, Config.class) : new Config();

        setRatingBarColor(ratingBar);

        setMqttNeeded(true);
    }

    /**
     * Handles three API failure kinds; any other NeksoException is ignored here.
     */
    @Override protected void onApiFailed(final NeksoException ex)
    {
        // The server rejected a status change, so the stored ride is dropped and the user returns
        // to the main map.
        if (ex instanceof NotAcceptableException && ex.getCode() == NeksoException.INVALID_STATUS_CHANGE)
        {
            SharedPreferencesHelper.remove(this, SharedPreferencesHelper.Property.RIDE);

            MainMapActivity.showAndFinish(this);
        }

        else if (ex instanceof PreconditionFailedException)
        {
            // Cancelling is not allowed yet. The no-show time is passed in milliseconds and shown
            // in minutes.
            showWaitToCancelDialog(mConfig.getCounterpartNoShowTime());
        }

        else if (ex instanceof CancelRideException)
        {
            // The server reports the ride as cancelled, so the same dialog as the cancellation
            // broadcast is shown.
            showCancellationDialog(((CancelRideException)ex).getCancellationReason());
        }
    }

    @OnClick({R.id.btnCurrentLocation, R.id.btnSOS, R.id.btnCall, R.id.btnMessage, R.id.btnPaymentMethod,
            R.id.viewUserDetails, R.id.imgPictureUser})
    @Override public void onClick(View v)
    {
        // Repeated taps are ignored by the isDoubleClick guard.
        if(!isDoubleClick())
        {
            switch (v.getId())
            {
                case R.id.btnCurrentLocation:
                    mOngoingMapFragment.moveToCurrentLocation();
                    break;
                case R.id.btnPaymentMethod:
                    sendGAEvent(R.string.ga_category_ongoing_actions, R.string.ga_event_tap,
                            R.string.ga_label_show_cost_detail);

                    // The plain price dialog appears only for non-driver flavors without
                    // discounts. The driver flavor, or any ride with discounts, gets the detailed
                    // price view.
                    if (!mRideInfo.getPriceInfo().hasDiscounts() && !Functions.isDriverFlavor())
                    {
                        showPriceInfo();
                    }
                    else
                    {
                        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

                        mDialogSubscription = DialogHelper.showCustomDialog(this, PriceDetailsViewKt.inflate(this,
                                mRideInfo.getPriceInfo(), mRideInfo.getPaymentInfo(), mRideInfo.getStatus(),
                                mRideInfo.isRoyal()), Functions.isDriverFlavor(), true)
                                .subscribe(RxHelper.onFailEmpty(this));
                    }
                    break;
                case R.id.imgPictureUser:
                case R.id.viewUserDetails:
                    sendGAEvent(R.string.ga_category_ongoing_actions, R.string.ga_event_tap,
                            R.string.ga_label_show_counterpart_details);
                    // Driver flavor with corporate payment shows the corporate image; every other
                    // case shows the profile image.
                    showDetailsInfo(Functions.isDriverFlavor() &&
                            mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CORPORATE ?
                            Image.Type.CORPORATE : Image.Type.PROFILE);
                    break;
                case R.id.btnCall:
                    sendGAEvent(R.string.ga_category_ongoing_communication, R.string.ga_event_tap,
                            R.string.ga_label_call_counterpart);
                    // Calls the subclass-supplied number through the permission-and-call helper.
                    addSubscription(RxHelper.permissionAndCall(this, getPhoneNumber()));
                    break;
                case R.id.btnSOS:
                    sendGAEvent(R.string.ga_category_ongoing_communication, R.string.ga_event_tap,
                            R.string.ga_label_call_controller);
                    // The SOS dialog opens only after CALL_PHONE is granted, and only on the main
                    // thread.
                    addSubscription(checkPermission(R.string.permission_call, true, Manifest.permission.CALL_PHONE)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((v2) -> showSOSDialog(), RxHelper.onFail(this)));
                    break;
                case R.id.btnMessage:
                    sendGAEvent(R.string.ga_category_ongoing_communication, R.string.ga_event_tap,
                            R.string.ga_label_send_message);
                    showMessageDialog();
                    break;
            }
        }
    }

    /**
     * Returns true when the action is recognized and handled; null or unknown actions return
     * false. For CANCELLATION the reason name comes from the session message, and valueOf throws
     * if it is null or unknown.
     */
    protected boolean onNewAction(String action)
    {
        boolean result = action != null;

        if (action != null)
        {
            switch(action)
            {
                case "com.teldania.nekso.passenger.intent.action.PICKUP_REMINDER":
                    showPickupReminderDialog();
                    break;
                case "com.teldania.nekso.passenger.intent.action.CANCELLATION_ALERT":
                    showCancelReminderDialog();
                    break;
                case "com.teldania.nekso.passenger.intent.action.CANCEL_RIDE":
                    showCancelDialog();
                    break;
                case "com.teldania.nekso.passenger.intent.action.CANCELLATION":
                    showCancellationDialog(CancellationReason.valueOf(SessionManager.getMessage(this)));
                    break;
                case "com.teldania.nekso.passenger.intent.action.COMPLETE_RIDE":
                    // Keeps the in-memory ride if there is one; otherwise it reads the stored ride
                    // before goToNextView runs.
                    mRideInfo = mRideInfo != null ? mRideInfo : SharedPreferencesHelper.get(this,
                            SharedPreferencesHelper.Property.RIDE, RideInfo.class);

                    goToNextView();
                    break;
                case "com.teldania.nekso.passenger.intent.action.PAYMENT":
                    RatingActivityKt.showAndFinish(this);
                    break;
                default:
                    result = false;
                    break;
            }
        }

        return (result);
    }

    /**
     * Clears the pending action and its message together, then refreshes the ongoing notification
     * with the current ride.
     */
    protected void removeAction()
    {
        SessionManager.removeAction(this);
        SessionManager.removeMessage(this);

        OngoingNotification.notify(this, getRide());
    }

    /**
     * Shows only the first space-separated word of the sender's name, so "Ana Maria Lopez" becomes
     * "Ana". Any response clears the pending action, and only a true response opens the reply
     * selector.
     */
    protected void showTalkMessageDialog(final TalkMessage talkMessage, String pictureId)
    {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showTalkMessageDialog(this, pictureId,
                talkMessage.getActorName().split(" ")[0], talkMessage.getTimestamp(), talkMessage.getMessage())
                .doOnNext(actionRemoveAction())
                .filter(RxHelper.filterTrue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> showMessageDialog(), RxHelper.onFail(this));
    }

    /**
     * The selected index reads getOngoingMessageTypes(), matching the order of defaultMessages.
     * Analytics events fire before delivery; ARRIVAL_DELAYED has no event of its own.
     */
    private void showMessageDialog()
    {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showSelectorDialog(this, R.string.dlg_title_ongoing_message,
                defaultMessages, R.string.dlg_btn_send, R.string.dlg_btn_cancel)
                .doOnNext((which) ->
                {
                    switch(getOngoingMessageTypes()[which])
                    {
                        case OK_WAIT:
                            sendGAEvent(R.string.ga_category_ongoing_messages, R.string.ga_event_tap,
                                    R.string.ga_label_i_will_wait);
                            break;
                        case ONGOING:
                            sendGAEvent(R.string.ga_category_ongoing_messages, R.string.ga_event_tap,
                                    R.string.ga_label_coming_out);
                            break;
                        case PLEASE_WAIT:
                            sendGAEvent(R.string.ga_category_ongoing_messages, R.string.ga_event_tap,
                                    R.string.ga_label_please_wait);
                            break;
                        case IN_LOCATION:
                            sendGAEvent(R.string.ga_category_ongoing_messages, R.string.ga_event_tap,
                                    R.string.ga_label_in_location);
                            break;
                        case SEND_SMS:
                            sendGAEvent(R.string.ga_category_ongoing_messages, R.string.ga_event_tap,
                                    R.string.ga_label_send_sms);
                            break;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((which) ->
                {
                    // SEND_SMS opens the SMS app with the counterpart's number instead of sending
                    // a canned talk message.
                    if(getOngoingMessageTypes()[which] == OngoingMessageType.SEND_SMS)
                    {
                        Functions.launch.SMS(this, getPhoneNumber());
                    }
                    else
                    {
                        sendTalkMessage(getOngoingMessageTypes()[which]);
                    }
                }, RxHelper.onFail(this));
    }

    /**
     * Offers cancellation only in DRIVER_ONGOING, DRIVER_ARRIVED and PICKUP_CONFIRMED. For other
     * statuses or a null ride nothing is shown, although the previous dialog subscription has
     * already been released.
     */
    protected void showCancelDialog()
    {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        if (mRideInfo != null)
        {
            final int resMessages, resIcons;
            switch(mRideInfo.getStatus())
            {
                case DRIVER_ONGOING:
                    resMessages = R.array.cancellation_messages_driver_ongoing;
                    resIcons = R.array.cancellation_icons_driver_ongoing;
                    break;
                case DRIVER_ARRIVED:
                    resMessages = R.array.cancellation_messages_driver_arrived;
                    resIcons = R.array.cancellation_icons_driver_arrived;
                    break;
                case PICKUP_CONFIRMED:
                    resMessages = R.array.cancellation_messages_pickup_confirmed;
                    resIcons = R.array.cancellation_icons_pickup_confirmed;
                    break;
                default:
                    return;
            }
            // The selected index maps into getCancellationReasons(), so the subclass's reasons
            // must follow the order of the message array chosen above.
            mDialogSubscription = Functions.showCancelDialog(this, resMessages, resIcons,
                        R.string.ga_category_ongoing_actions)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((which) -> cancel(getCancellationReasons()[which]), RxHelper.onFail(this));
        }
    }

    /**
     * Shown when the ride was cancelled by the other side or by the server; pressing OK runs the
     * no-argument cancel().
     */
    protected void showCancellationDialog(@NonNull final CancellationReason reason)
    {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_ride_cancelled,
                Functions.getCancellationMessage(this, reason))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ok) -> cancel(), RxHelper.onFail(this));
    }

    /**
     * The time is in milliseconds and is shown as whole minutes, rounded down: 300000 becomes 5
     * and 90000 becomes 1.
     */
    private void showWaitToCancelDialog(long time)
    {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_ongoing_wait_to_cancel,
                String.format(getString(R.string.dlg_msg_ongoing_wait_to_cancel), TimeUnit.MILLISECONDS.toMinutes(time)))
                .subscribe(RxHelper.onFailEmpty(this));
    }

    /**
     * The passenger flavor only gets an OK button; other flavors can confirm or answer "not yet".
     * Every answer clears the pending action, and only a true answer triggers the main event.
     */
    private void showCancelReminderDialog()
    {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = (Functions.isPassengerFlavor() ? DialogHelper.showOkCustomDialog(this,
                R.layout.dialog_alert_cancel, R.string.dlg_btn_ok) : DialogHelper.showConfirmCustomDialog(this,
                R.layout.dialog_alert_cancel, R.string.dlg_btn_confirm, R.string.dlg_btn_not_yet))
                .doOnNext(actionRemoveAction())
                .filter(RxHelper.filterTrue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(actionMainEvent(), RxHelper.onFail(this));
    }

    /**
     * Every answer clears the pending action; only a confirm, which passes filterTrue, triggers
     * the main event.
     */
    protected void showPickupReminderDialog()
    {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showConfirmCustomDialog(this, R.layout.dialog_reminder,
                R.string.dlg_btn_confirm, R.string.dlg_btn_not_yet)
                .doOnNext(actionRemoveAction())
                .filter(RxHelper.filterTrue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(actionMainEvent(), RxHelper.onFail(this));
    }

    /**
     * Ignores the emitted value and calls onMainEvent with 0.
     */
    private <T> Action1<T> actionMainEvent()
    {
        return (v) -> onMainEvent(0);
    }

    /**
     * Ignores the emitted value and clears the pending action and message.
     */
    private <T> Action1<T> actionRemoveAction()
    {
        return (v) -> removeAction();
    }

    /**
     * Without a location, the no-GPS notice is shown first and the flow continues after it with a
     * null location. A wait dialog stays up during the SOS request; onErrorReturn replaces a
     * failure with a value, so the emergency number is still dialed even if the request fails.
     */
    private void showSOSDialog()
    {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = (mLastLocation == null ? DialogHelper.showOkDialog(this, R.string.dlg_title_no_gps,
                R.string.dlg_msg_sos_no_gps, R.string.dlg_btn_sos_no_gps) : Observable.just(true))
                .flatMap((response) -> DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait))
                .flatMap((waitSubscription) -> Constants.BUSINESS_DELEGATE.getRidesBI()
                        .sos(getRide().getId(), mLastLocation)
                        .onErrorReturn(RxHelper.errorNull())
                        .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> Functions.launch.phoneCall(this, getSOSPhoneNumber()), RxHelper.onFail(this));
    }

    /**
     * Sends the reason's enum name to the server. Nothing happens until the caller subscribes, and
     * the result is mapped through applyToSubscription with the wait dialog's subscription.
     */
    protected Observable<Subscription> cancel(final String rideId, final CancellationReason reason)
    {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        return DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                .flatMap((waitSubscription) ->
                        Constants.BUSINESS_DELEGATE.getRidesBI().cancel(rideId, reason.name())
                                .map(RxHelper.applyToSubscription(waitSubscription)));
    }

    /**
     * Shows the counterpart details together with the ride's payment method and the chosen image
     * type.
     */
    protected void showDetailsInfo(final Image.Type imageType)
    {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showActorInfoDetails(this, getCounterPart(),
                mRideInfo.getPaymentInfo().getPaymentMethod(), imageType)
                .subscribe(RxHelper.onFailEmpty(this));
    }

    /**
     * Builds the simple price dialog. For a passenger paying by card, the bold total includes the
     * commission and a commission line is added; in every other case the plain total is shown.
     * Missing payment info is treated as cash.
     */
    protected void showPriceInfo()
    {
        final View priceDetailsView = LayoutInflater.from(this).inflate(R.layout.dialog_price_info_details, null);

        final TextView lblCost = ButterKnife.findById(priceDetailsView, com.teldania.nekso.passenger.R.id.lblCost);
        lblCost.setText(Html.fromHtml("<b>" + getString(mRideInfo.getPaymentInfo() != null &&
                mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD && Functions.isPassengerFlavor() ?
                R.string.format_price_commission : R.string.format_price, mRideInfo.getPriceInfo().getCurrency(),
                (mRideInfo.getPaymentInfo() != null && mRideInfo.getPaymentInfo().getPaymentMethod() ==
                PaymentMethod.ID.CARD && Functions.isPassengerFlavor() ?
                mRideInfo.getPriceInfo().getTotalPlusCommission() : mRideInfo.getPriceInfo().getTotal())) +
                "</b>"));

        final TextView lblCostOfService = ButterKnife.findById(priceDetailsView, R.id.lblCostOfService);
        final TextView lblPaymentType = ButterKnife.findById(priceDetailsView, R.id.lblPaymentType);
        final int paymentTypeLabel, paymentTypeIcon;
        // Resources.getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX.
        lblPaymentType.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.text_normal));
        if (mRideInfo.getPaymentInfo() == null)
        {
            paymentTypeLabel = R.string.cash;
            paymentTypeIcon = R.drawable.ic_cash;
        }
        else switch(mRideInfo.getPaymentInfo().getPaymentMethod())
        {
            case CORPORATE:
                paymentTypeLabel = R.string.corporate;
                paymentTypeIcon = R.drawable.ic_corporate;
                break;
            case WALLET:
                paymentTypeLabel = R.string.wallet;
                paymentTypeIcon = R.drawable.ic_wallet;
                break;
            case CARD:
                paymentTypeLabel = R.string.credit_card;
                paymentTypeIcon = R.drawable.ic_card;
                break;
            default: //Case CASH
                paymentTypeLabel = R.string.cash;
                paymentTypeIcon = R.drawable.ic_cash;
                break;
        }
        lblPaymentType.setText(paymentTypeLabel);
        Functions.setDrawableLeft(this, paymentTypeIcon, R.color.Black, lblPaymentType);
        lblPaymentType.setVisibility(View.VISIBLE);

        // Estimated prices change the caption; otherwise the layout's own text stays.
        if (mRideInfo.getPriceInfo().isPriceEstimated())
        {
            lblCostOfService.setText(R.string.estimated_cost);
        }

        if (Functions.isPassengerFlavor() && mRideInfo.getPaymentInfo() != null &&
                mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD)
        {
            final TextView lblCommission = ButterKnife.findById(priceDetailsView,
                    com.teldania.nekso.passenger.R.id.lblCommission);
            lblCommission.setText(getString(R.string.format_mercadopago_commission,
                    mRideInfo.getPriceInfo().getCommission(), "%"));
            lblCommission.setVisibility(View.VISIBLE);
        }

        // Royal rides get a crown icon above the cost caption.
        if (mRideInfo.isRoyal())
        {
            Functions.setDrawableTop(this, R.drawable.ic_crown, R.color.Black, lblCostOfService);
        }
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showCustomDialog(this, priceDetailsView, false, true)
                .subscribe(RxHelper.onFailEmpty(this));
    }

    /**
     * The order must match the cancellation message and icon arrays used by showCancelDialog.
     */
    protected abstract CancellationReason[] getCancellationReasons();

    /**
     * The order fixes both the selector texts in defaultMessages and the index lookup in
     * showMessageDialog.
     */
    protected abstract OngoingMessageType[] getOngoingMessageTypes();

    /**
     * Called at the start of every onResume.
     */
    protected abstract void setupSubscriptions();

    protected abstract void goToNextView();

    protected abstract String getPhoneNumber();

    protected abstract String getSOSPhoneNumber();

    protected abstract RideInfo getRide();

    protected abstract ActorInfo getCounterPart();

    /**
     * Invoked with the reason picked in the cancel dialog.
     */
    protected abstract void cancel(final CancellationReason reason);

    /**
     * Invoked after the user acknowledges a cancellation dialog.
     */
    protected abstract void cancel();

    /**
     * Called for every selector choice except SEND_SMS.
     */
    protected abstract void sendTalkMessage(OngoingMessageType ongoingMessageType);
}
