/*
 * Shows the app's dialogs, bottom sheet, snackbar and settings prompts as RxJava Observables.
 * Every public method goes through create, which builds the dialog on the main thread at subscribe
 * time. Most builder bodies hand the dialog to show, which ties its dismissal to the subscriber.
 * Button, key and cancel listeners turn the user's choice into onNext and then onCompleted. When
 * the caller subscribed through subscribe(), RxJava unsubscribes after onCompleted, which runs the
 * dismissal. The wait, location and mock-location dialogs instead emit a Subscription handle that
 * the caller ends to close them.
 */
package com.teldania.nekso.utils;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.CarInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.views.CarColor;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Every dialog, snackbar and selector of the app. Each one is shown when its Observable is
 * subscribed and goes away when that subscription ends. A title of -1 means no title.
 */
public final class DialogHelper {

    //region OkDialog
    public static Observable<Boolean> showOkDialog(DefaultActivity activity, int messageRes) {
        // A title of -1 flows through the (int, String) overload, which turns it into a null
        // title.
        return showOkDialog(activity, -1, activity.getString(messageRes));
    }

    public static Observable<Boolean> showOkDialog(DefaultActivity activity, String message) {
        return showOkDialog(activity, -1, message);
    }

    public static Observable<Boolean> showOkDialog(DefaultActivity activity, int titleRes, int messageRes) {
        return showOkDialog(activity, titleRes, activity.getString(messageRes));
    }

    public static Observable<Boolean> showOkDialog(DefaultActivity activity, int titleRes, String message) {
        // Only -1 means "no title"; any other value is looked up as a string resource.
        return showOkDialog(activity, titleRes == -1 ? null : activity.getString(titleRes), message);
    }

    public static Observable<Boolean> showOkDialog(DefaultActivity activity, String title, String message) {
        // Every other OkDialog overload reaches this one or the buttonRes variant below.
        return create(OkDialogOnSubscribe.create(activity, title, message, R.string.dlg_btn_ok));
    }

    public static Observable<Boolean> showOkDialog(DefaultActivity activity, int titleRes, int messageRes, int buttonRes) {
        return showOkDialog(activity, titleRes, activity.getString(messageRes), buttonRes);
    }

    public static Observable<Boolean> showOkDialog(DefaultActivity activity, int titleRes, String message, int buttonRes) {
        // Same as the three-argument form, but with the caller's button text instead of OK.
        return create(OkDialogOnSubscribe.create(activity, titleRes == -1 ? null : activity.getString(titleRes), message, buttonRes));
    }

    /**
     * The one button emits true and completes, so the dialog gives a single value and then closes.
     */
    static void _lambda$null$0(Subscriber subscriber, DialogInterface dialog, int which) {
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    /**
     * Not cancelable, so BACK and outside taps do nothing; the button is the only way out.
     */
    static void _lambda$showOkDialog$1(DefaultActivity activity, String title, String message, int buttonRes, Subscriber subscriber) {
        show(activity, new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonRes, ClickListenerZero.create(subscriber))
                .create(), subscriber);
    }
    //endregion

    //region ConfirmDialog
    public static Observable<Boolean> showConfirmDialog(DefaultActivity activity, int messageRes, int positiveRes) {
        // With no title.
        return showConfirmDialog(activity, -1, messageRes, positiveRes);
    }

    public static Observable<Boolean> showConfirmDialog(DefaultActivity activity, int titleRes, int messageRes, int positiveRes) {
        // Cancel is the default negative button.
        return showConfirmDialog(activity, titleRes, messageRes, positiveRes, R.string.dlg_btn_cancel);
    }

    public static Observable<Boolean> showConfirmDialog(DefaultActivity activity, int titleRes, int messageRes, int positiveRes, int negativeRes) {
        return showConfirmDialog(activity, titleRes, activity.getString(messageRes), positiveRes, negativeRes);
    }

    public static Observable<Boolean> showConfirmDialog(DefaultActivity activity, int titleRes, String message, int positiveRes, int negativeRes) {
        return create(ConfirmDialogOnSubscribe.create(activity, titleRes, message, positiveRes, negativeRes));
    }

    /**
     * Positive button gives true, then completion closes the dialog.
     */
    static void _lambda$null$2(Subscriber subscriber, DialogInterface dialog, int which) {
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    /**
     * Negative button gives false, so callers always get exactly one value from a button.
     */
    static void _lambda$null$3(Subscriber subscriber, DialogInterface dialog, int which) {
        subscriber.onNext(false);
        subscriber.onCompleted();
    }

    /**
     * Not cancelable, so every close goes through one of the two buttons and emits a value.
     */
    static void _lambda$showConfirmDialog$4(DefaultActivity activity, int titleRes, String message, int positiveRes, int negativeRes, Subscriber subscriber) {
        show(activity, new AlertDialog.Builder(activity)
                .setTitle(titleRes == -1 ? null : activity.getString(titleRes))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveRes, ClickListenerTwo.create(subscriber))
                .setNegativeButton(negativeRes, ClickListenerThree.create(subscriber))
                .create(), subscriber);
    }
    //endregion

    //region CustomLayoutDialog
    public static Observable<Boolean> showConfirmCustomDialog(DefaultActivity activity, int layoutRes, int positiveRes, int negativeRes) {
        return create(ConfirmCustomDialogOnSubscribe.create(activity, layoutRes, positiveRes, negativeRes));
    }

    public static Observable<Boolean> showOkCustomDialog(DefaultActivity activity, int layoutRes, int buttonRes) {
        // The same dialog without its negative button.
        return create(ConfirmCustomDialogOnSubscribe.create(activity, layoutRes, buttonRes, -1));
    }

    /**
     * Positive button of the custom-layout dialog gives true.
     */
    static void _lambda$null$5(Subscriber subscriber, DialogInterface dialog, int which) {
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    /**
     * Negative button, present only when negativeRes is not -1, gives false.
     */
    static void _lambda$null$6(Subscriber subscriber, DialogInterface dialog, int which) {
        subscriber.onNext(false);
        subscriber.onCompleted();
    }

    /**
     * The layout is inflated by the dialog from its resource id, so any views in it are reached
     * through the dialog, not here.
     */
    static void _lambda$showConfirmCustomDialog$7(DefaultActivity activity, int layoutRes, int positiveRes, int negativeRes, Subscriber subscriber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(layoutRes)
                .setCancelable(false)
                .setPositiveButton(positiveRes, ClickListenerFive.create(subscriber));

        // negativeRes -1 leaves a single positive button, which is how showOkCustomDialog is
        // built.
        if (negativeRes != -1)
            builder.setNegativeButton(negativeRes, ClickListenerSix.create(subscriber));

        show(activity, builder.create(), subscriber);
    }
    //endregion

    //region WaitDialog
    /**
     * Emits one Subscription; ending it, or this subscription, takes the dialog away.
     */
    public static Observable<Subscription> showWaitDialog(DefaultActivity activity, int messageRes) {
        // The stream never completes by itself; the caller must end the emitted Subscription or
        // its own subscription.
        return create(ActivityIntObservable.lambdaFactory$(activity, messageRes));
    }

    /**
     * As showWaitDialog(activity, messageRes), with a count-down of time milliseconds under the
     * message.
     */
    public static Observable<Subscription> showWaitDialog(DefaultActivity activity, int messageRes, long time) {
        // time is the count-down length in ms; the message resource is a format that takes the
        // whole seconds left.
        return create(ActivityLongIntObservable.lambdaFactory$(activity, time, messageRes));
    }

    /**
     * A plain ProgressDialog that the user cannot cancel.
     */
    static void _lambda$showWaitDialog$8(DefaultActivity activity, int messageRes, Subscriber subscriber) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(messageRes));
        dialog.setCancelable(false);

        // Dismissal is registered before the dialog is shown, so any end of the subscription takes
        // it down.
        subscriber.add(Subscriptions.create(ProgressDismissAction.create(dialog)));
        // create subscribes on the main thread, so runOnUiThread shows the dialog at once rather
        // than posting it.
        activity.runOnUiThread(ProgressShowRunnable.create(dialog));

        // The handle given to the caller ends this subscriber, which runs the dismissal registered
        // above.
        subscriber.onNext(Subscriptions.create(UnsubscribeAction.create(subscriber)));
    }

    /**
     * Returning true consumes the key, so the dialog ignores BACK.
     */
    static boolean _lambda$null$9(DialogInterface dialog, int keyCode, KeyEvent event) {
        // BACK does not close a count-down; only the end of its subscription does.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * The timer is cancelled first so that no later tick writes into a dismissed view.
     */
    static void _lambda$null$10(AlertDialog dialog, CountDownTimer timer) {
        timer.cancel();
        dialog.dismiss();
    }

    /**
     * Built from a layout instead of ProgressDialog so the label can change every second.
     */
    static void _lambda$showWaitDialog$11(DefaultActivity activity, long time, int messageRes, Subscriber subscriber) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);
        final TextView lblMessage = ButterKnife.findById(view, R.id.lblMessage);
        // Adding 999 ms before truncating rounds up: 30000 ms shows 30, 29001 ms shows 30, 1 ms
        // shows 1.
        lblMessage.setText(activity.getString(messageRes, TimeUnit.MILLISECONDS.toSeconds(time + 999L)));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setOnKeyListener(DialogKeyListener.create())
                .create();
        // With BACK consumed and outside taps ignored, only the subscription can close this
        // dialog.
        dialog.setCanceledOnTouchOutside(false);

        // The seconds left fill the message (a format with them) on every tick, rounded up.
        CountDownTimer timer = new CountDownTimer(time, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks come about every second; for example 29980 ms left becomes 30979, which
                // truncates to 30.
                lblMessage.setText(activity.getString(messageRes, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished + 999L)));
            }

            @Override
            public void onFinish() {
                // At the end the label shows 0, but the dialog stays until the subscription ends.
                lblMessage.setText(activity.getString(messageRes, 0L));
            }
        };

        // The timer is cancelled together with the dismissal, so unsubscribing early stops the
        // ticks.
        subscriber.add(Subscriptions.create(TimerDismissAction.create(dialog, timer)));
        activity.runOnUiThread(ShowDialogRunnable.create(dialog));
        // Started after the dialog is shown, so the first tick updates a visible label.
        timer.start();

        // Emitted last, after the dialog and timer are running.
        subscriber.onNext(Subscriptions.create(UnsubscribeAction.create(subscriber)));
    }
    //endregion

    //region CustomDialog
    /**
     * Emits the dialog once it is showing, and completes when it is dismissed.
     */
    public static Observable<AlertDialog> showCustomDialog(DefaultActivity activity, View content, boolean waitButtonVisible, boolean outsideCancelable) {
        // Nothing more to run when the dialog is left with BACK.
        return create(ActivityViewBooleanObservable.lambdaFactory$(activity, content, waitButtonVisible, Observable.empty(), outsideCancelable));
    }

    /**
     * Checking ACTION_UP means one BACK press runs this once, though both down and up events
     * arrive.
     */
    static boolean _lambda$null$12(Observable waitButtonOnClick, Subscriber subscriber, DialogInterface dialog, int keyCode, KeyEvent event) {
        // BACK closes the dialog as its wait button does, and runs what the caller gave for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            // The caller's work for the wait button is tied to this subscriber, so unsubscribing
            // drops it; its failure is passed on to the subscriber.
            subscriber.add(waitButtonOnClick.subscribe(RxHelper.onFailEmpty(SubscriberFailureForwarder.lambdaFactory$(subscriber))));
        }

        // Both BACK events are consumed so the dialog does not also cancel itself.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * The dismiss listener ends the subscriber, so the stream completes whenever the dialog goes
     * away.
     */
    static void _lambda$showCustomDialog$13(DefaultActivity activity, View content, boolean waitButtonVisible, Observable waitButtonOnClick, boolean outsideCancelable, Subscriber subscriber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(content)
                .setOnDismissListener(SubscriberDismissListener.lambdaFactory$(subscriber));

        // The button has no listener of its own; AlertDialog dismisses itself on a button click,
        // which fires the dismiss listener and completes the stream.
        if (waitButtonVisible)
            builder.setPositiveButton(R.string.dlg_btn_ok, null)
                    .setOnKeyListener(ObservableSubscriberKeyListener.lambdaFactory$(waitButtonOnClick, subscriber));

        AlertDialog dialog = builder.create();
        // With outsideCancelable true, an outside tap dismisses and so completes the stream too.
        dialog.setCanceledOnTouchOutside(outsideCancelable);

        // show returns the same dialog, which is emitted so the caller can reach its views.
        subscriber.onNext(show(activity, dialog, subscriber));
    }
    //endregion

    //region CustomBottomDialog
    /**
     * Lists the adapter's items in a bottom sheet and emits the sheet once it is showing; BACK
     * completes.
     */
    public static Observable<BottomSheetDialog> showCustomBottomDialog(DefaultActivity activity, RecyclerView.Adapter adapter) {
        return create(CustomBottomDialogSubscribe.create(activity, adapter));
    }

    /**
     * Returning false lets the sheet still handle BACK and close itself, while the subscriber
     * completes on key up.
     */
    static boolean _lambda$null$14(Subscriber subscriber, DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
            subscriber.onCompleted();

        return false;
    }

    /**
     * BottomSheetDialog is not an AlertDialog, so it is shown here directly rather than through
     * show.
     */
    static void _lambda$showCustomBottomDialog$15(DefaultActivity activity, RecyclerView.Adapter adapter, Subscriber subscriber) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_custom_bottom, null);
        RecyclerView rvCustomItems = ButterKnife.findById(view, R.id.rvCustomItems);
        rvCustomItems.setLayoutManager(new LinearLayoutManager(activity));
        rvCustomItems.setAdapter(adapter);

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
        dialog.setOnKeyListener(SubscriberKeyListener.lambdaFactory$(subscriber));

        // Registered before show, so ending the subscription always dismisses the sheet.
        subscriber.add(Subscriptions.create(dialog::dismiss));
        dialog.show();

        // Emitted after showing, so the caller can dismiss it or read its views.
        subscriber.onNext(dialog);
    }
    //endregion

    //region SelectorDialog
    public static Observable<Integer> showSelectorDialog(DefaultActivity activity, int titleRes, String[] items) {
        // Cancelable by default, so BACK or an outside tap completes with no value.
        return showSelectorDialog(activity, titleRes, true, items);
    }

    public static Observable<Integer> showSelectorDialog(DefaultActivity activity, int titleRes, boolean cancelable, String[] items) {
        // -1 as buttonRes means the list has no button.
        return showSelectorDialog(activity, titleRes, cancelable,
                new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items), -1);
    }

    /**
     * Emits the index of the item tapped; buttonRes (-1 for none) closes without a choice.
     */
    public static Observable<Integer> showSelectorDialog(DefaultActivity activity, int titleRes, boolean cancelable, ArrayAdapter<?> adapter, int buttonRes) {
        return create(SelectorDialogSubscribe.create(activity, titleRes, cancelable, adapter, buttonRes));
    }

    /**
     * which is the position of the tapped item, e.g. the third item gives 2.
     */
    static void _lambda$null$16(Subscriber subscriber, DialogInterface dialog, int which) {
        subscriber.onNext(which);
        subscriber.onCompleted();
    }

    /**
     * The button closes with no value, so callers must treat an empty completion as "no choice".
     */
    static void _lambda$null$17(Subscriber subscriber, DialogInterface dialog, int which) {
        subscriber.onCompleted();
    }

    /**
     * Cancel by BACK or an outside tap also completes with no value.
     */
    static void _lambda$null$18(Subscriber subscriber, DialogInterface dialog) {
        subscriber.onCompleted();
    }

    static void _lambda$null$19(Subscriber subscriber, DialogInterface dialog) {
        subscriber.onCompleted();
    }

    static void _lambda$showSelectorDialog$20(DefaultActivity activity, int titleRes, boolean cancelable, ArrayAdapter adapter, int buttonRes, Subscriber subscriber) {
        // Tapping an item closes the dialog and emits its index; no confirm button is needed.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(titleRes == -1 ? null : activity.getString(titleRes))
                .setCancelable(cancelable)
                .setOnCancelListener(SubscriberCancelListener.lambdaFactory$(subscriber))
                .setAdapter(adapter, SubscriberClickListener4.lambdaFactory$(subscriber));

        // The optional button is placed as the negative one.
        if (buttonRes != -1)
            builder.setNegativeButton(buttonRes, SubscriberClickListener5.lambdaFactory$(subscriber));

        // show ties dismissal to the subscription, so a completion from any listener closes the
        // dialog.
        show(activity, builder.create(), subscriber);
    }

    /**
     * Emits the index checked when positiveRes is pressed; negativeRes closes without a choice.
     */
    public static Observable<Integer> showSelectorDialog(DefaultActivity activity, int titleRes, String[] items, int positiveRes, int negativeRes) {
        // Single choice with confirm and dismiss buttons, built without a cancelable flag.
        return create(SelectorItemsSubscribe.create(activity, titleRes, items, positiveRes, negativeRes));
    }

    static void _lambda$null$21(Subscriber subscriber, DialogInterface dialog, int which) {
        // Reads the checked row when the button is pressed, not when it was tapped.
        subscriber.onNext(((AlertDialog) dialog).getListView().getCheckedItemPosition());
        subscriber.onCompleted();
    }

    /**
     * The negative button ends the stream with no value.
     */
    static void _lambda$null$22(Subscriber subscriber, DialogInterface dialog, int which) {
        subscriber.onCompleted();
    }

    static void _lambda$showSelectorDialog$23(DefaultActivity activity, int titleRes, String[] items, int positiveRes, int negativeRes, Subscriber subscriber) {
        // The first item starts checked, so the positive button always has a choice to emit.
        show(activity, new AlertDialog.Builder(activity)
                .setTitle(titleRes == -1 ? null : activity.getString(titleRes))
                .setSingleChoiceItems(items, 0, null)
                .setOnCancelListener(SubscriberCancelListener.lambdaFactory$(subscriber))
                .setPositiveButton(positiveRes, SubscriberClickListener2.lambdaFactory$(subscriber))
                .setNegativeButton(negativeRes, SubscriberClickListener3.lambdaFactory$(subscriber))
                .create(), subscriber);
    }

    /**
     * Emits (index checked, button pressed) for either button, so the caller knows both the choice
     * and how it was made.
     */
    public static Observable<Pair<Integer, Integer>> showSelectorDialog(DefaultActivity activity, int titleRes, boolean cancelable, ArrayAdapter<?> adapter, int positiveRes, int negativeRes) {
        // Cancelling by BACK or an outside tap completes with no pair.
        return create(SelectorDialogOnSubscribe.create(activity, titleRes, cancelable, adapter, positiveRes, negativeRes));
    }

    /**
     * Positive button: checking item 2 and confirming gives (2, positiveRes).
     */
    static void _lambda$null$24(Subscriber subscriber, int buttonRes, DialogInterface dialog, int which) {
        subscriber.onNext(Pair.create(((AlertDialog) dialog).getListView().getCheckedItemPosition(), buttonRes));
        subscriber.onCompleted();
    }

    /**
     * Negative button: the checked index is still sent, e.g. (2, negativeRes), so the caller
     * compares the second value with the ids it passed.
     */
    static void _lambda$null$25(Subscriber subscriber, int buttonRes, DialogInterface dialog, int which) {
        subscriber.onNext(Pair.create(((AlertDialog) dialog).getListView().getCheckedItemPosition(), buttonRes));
        subscriber.onCompleted();
    }

    /**
     * Item 0 starts checked, so either button always carries a valid index.
     */
    static void _lambda$showSelectorDialog$26(DefaultActivity activity, int titleRes, boolean cancelable, ArrayAdapter adapter, int positiveRes, int negativeRes, Subscriber subscriber) {
        show(activity, new AlertDialog.Builder(activity)
                .setTitle(titleRes == -1 ? null : activity.getString(titleRes))
                .setCancelable(cancelable)
                .setSingleChoiceItems(adapter, 0, null)
                .setOnCancelListener(SubscriberCancelListener.lambdaFactory$(subscriber))
                .setPositiveButton(positiveRes, SubscriberIntClickListener.lambdaFactory$(subscriber, positiveRes))
                .setNegativeButton(negativeRes, SubscriberIntClickListener2.lambdaFactory$(subscriber, negativeRes))
                .create(), subscriber);
    }
    //endregion

    //region Snackbar
    /**
     * Emits the action's view each time the action is tapped.
     */
    public static Observable<View> showSnackbar(DefaultActivity activity, int messageRes, int actionRes, int duration) {
        // No dismiss callback is attached, so the stream never completes; a timeout or swipe
        // leaves it open until unsubscribed.
        return create(SnackbarOnSubscribe.create(activity, messageRes, duration, actionRes));
    }

    /**
     * Emits without completing, so every tap reaches the caller.
     */
    static void _lambda$null$27(Subscriber subscriber, View view) {
        subscriber.onNext(view);
    }

    static void _lambda$showSnackbar$28(DefaultActivity activity, int messageRes, int duration, int actionRes, Subscriber subscriber) {
        // Anchored to the activity's content view, so the activity must already have its layout
        // set.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), messageRes, duration)
                .setAction(actionRes, SubscriberViewClickListener.lambdaFactory$(subscriber));

        // Unsubscribing dismisses the snackbar if it is still up.
        subscriber.add(Subscriptions.create(SnackbarDismissAction.lambdaFactory$(snackbar)));
        snackbar.show();
    }
    //endregion

    //region InternetSettingsDialog
    /**
     * Emits true after opening the network settings, false when closed.
     */
    public static Observable<Boolean> showInternetSettingsDialog(DefaultActivity activity) {
        return create(InternetSettingsDialogOnSubscribe.create(activity));
    }

    /**
     * Settings are opened before the value is emitted, so the caller gets true once the settings
     * screen has been requested.
     */
    static void _lambda$null$29(DefaultActivity activity, Subscriber subscriber, DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));

        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    /**
     * The close button gives false.
     */
    static void _lambda$null$30(Subscriber subscriber, DialogInterface dialog, int which) {
        subscriber.onNext(false);
        subscriber.onCompleted();
    }

    /**
     * Not cancelable, so the user must pick one of the two buttons.
     */
    static void _lambda$showInternetSettingsDialog$31(DefaultActivity activity, Subscriber subscriber) {
        show(activity, new AlertDialog.Builder(activity)
                .setTitle(R.string.dlg_title_no_connection)
                .setMessage(R.string.dlg_msg_not_connection)
                .setCancelable(false)
                .setPositiveButton(R.string.settings, ActivitySubscriberClickListener4.lambdaFactory$(activity, subscriber))
                .setNegativeButton(R.string.dlg_btn_close, SubscriberClickListener.lambdaFactory$(subscriber))
                .create(), subscriber);
    }
    //endregion

    //region LocationSettingsDialog
    /**
     * Emits the Subscription that takes the dialog away; it also goes once location is back on.
     */
    public static Observable<Subscription> showLocationSettingsDialog(DefaultActivity activity) {
        return create(LocationSettingsDialogOnSubscribe.create(activity));
    }

    /**
     * Opening settings completes with no value, which closes the dialog; the caller then has only
     * the handle emitted earlier.
     */
    static void _lambda$null$32(DefaultActivity activity, Subscriber subscriber, DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

        subscriber.onCompleted();
    }

    /**
     * A broadcast error is mapped back to the handle, so the filter and action below handle it
     * like any other provider change.
     */
    static Subscription _lambda$null$33(Subscription subscription, Throwable ex) {
        return subscription;
    }

    /**
     * Lets through only handles that are still open, so closing is not repeated.
     */
    static Boolean _lambda$null$34(Subscription subscription) {
        return !subscription.isUnsubscribed();
    }

    /**
     * Closes the dialog as soon as a location provider is on again.
     */
    static void _lambda$null$35(DefaultActivity activity, Subscription subscription) {
        if (activity.getAppContext().isLocationProviderEnable())
            subscription.unsubscribe();
    }

    /**
     * Close also just completes; the activity argument is unused here.
     */
    static void _lambda$null$36(Subscriber subscriber, DefaultActivity activity, DialogInterface dialog, int which) {
        subscriber.onCompleted();
    }

    /**
     * The handle is made before the broadcast pipeline so both the caller and the watcher end the
     * same subscriber.
     */
    static void _lambda$showLocationSettingsDialog$37(DefaultActivity activity, Subscriber subscriber) {
        Subscription subscription = Subscriptions.create(UnsubscribeAction.create(subscriber));

        show(activity, new AlertDialog.Builder(activity)
                .setTitle(R.string.dlg_title_no_gps)
                .setMessage(R.string.dlg_msg_location_services_required)
                .setCancelable(false)
                .setPositiveButton(R.string.settings, ActivitySubscriberClickListener3.lambdaFactory$(activity, subscriber))
                .setNegativeButton(R.string.dlg_btn_close, SubscriberActivityClickListener2.lambdaFactory$(subscriber, activity))
                .create(), subscriber);

        // Each provider change checks again; an error ends the wait the same way.
        subscriber.add(ContentObservable.fromBroadcast(activity, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
                .map(RxHelper.applyToSubscription(subscription))
                .onErrorReturn(SubscriptionErrorMapper2.lambdaFactory$(subscription))
                .filter(SubscriptionMapper2.lambdaFactory$())
                .subscribe(ActivitySubscriptionAction2.lambdaFactory$(activity), RxHelper.onFail(SubscriberFailureForwarder2.lambdaFactory$(subscriber))));

        // Emitted after the dialog and watcher are set up.
        subscriber.onNext(subscription);
    }
    //endregion

    //region MockLocationSettingsDialog
    /**
     * Emits the Subscription that takes the dialog away; it also goes once no mock location is set.
     */
    public static Observable<Subscription> showMockLocationSettingsDialog(DefaultActivity activity) {
        return create(MockLocationSettingsDialogOnSubscribe.create(activity));
    }

    /**
     * Developer settings are where a mock location app is chosen; opening them completes the
     * stream.
     */
    static void _lambda$null$38(DefaultActivity activity, Subscriber subscriber, DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));

        subscriber.onCompleted();
    }

    /**
     * As for location, a broadcast error maps to the handle.
     */
    static Subscription _lambda$null$39(Subscription subscription, Throwable ex) {
        return subscription;
    }

    static Boolean _lambda$null$40(Subscription subscription) {
        return !subscription.isUnsubscribed();
    }

    /**
     * Checks only when a location provider change is broadcast; clearing the mock app alone may
     * not trigger this check.
     */
    static void _lambda$null$41(DefaultActivity activity, Subscription subscription) {
        if (!Functions.isMockLocationSet(activity))
            subscription.unsubscribe();
    }

    /**
     * Close completes with no value.
     */
    static void _lambda$null$42(Subscriber subscriber, DefaultActivity activity, DialogInterface dialog, int which) {
        subscriber.onCompleted();
    }

    /**
     * Same structure as the location dialog; the handle is created first so that the watcher can
     * end it.
     */
    static void _lambda$showMockLocationSettingsDialog$43(DefaultActivity activity, Subscriber subscriber) {
        Subscription subscription = Subscriptions.create(UnsubscribeAction.create(subscriber));

        show(activity, new AlertDialog.Builder(activity)
                .setTitle(R.string.dlg_title_mock_location)
                .setMessage(R.string.dlg_msg_mock_location)
                .setCancelable(false)
                .setPositiveButton(R.string.settings, ActivitySubscriberClickListener2.lambdaFactory$(activity, subscriber))
                .setNegativeButton(R.string.dlg_btn_close, SubscriberActivityClickListener.lambdaFactory$(subscriber, activity))
                .create(), subscriber);

        // The watcher is tied to the subscriber, so the receiver stops when the dialog ends.
        subscriber.add(ContentObservable.fromBroadcast(activity, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
                .map(RxHelper.applyToSubscription(subscription))
                .onErrorReturn(SubscriptionErrorMapper.lambdaFactory$(subscription))
                .filter(SubscriptionMapper.lambdaFactory$())
                .subscribe(ActivitySubscriptionAction.lambdaFactory$(activity), RxHelper.onFail(SubscriberFailureForwarder2.lambdaFactory$(subscriber))));

        // The caller ends this handle to close the dialog from outside.
        subscriber.onNext(subscription);
    }
    //endregion

    //region AlwaysFinishActivitiesOptionDialog
    /**
     * Warns that Android's "Don't keep activities" option is on. Emits true after opening the
     * developer options, false when closed.
     */
    public static Observable<Boolean> showAlwaysFinishActivitiesOptionDialog(DefaultActivity activity) {
        return create(AlwaysFinishActivitiesOptionDialogOnSubscribe.create(activity));
    }

    /**
     * One listener serves both buttons, and which tells them apart; only the positive one opens
     * settings.
     */
    static void _lambda$null$44(DefaultActivity activity, Subscriber subscriber, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE)
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));

        subscriber.onNext(which == DialogInterface.BUTTON_POSITIVE);
        subscriber.onCompleted();
    }

    /**
     * Sharing a single listener keeps the emitted value and the action in step for both buttons.
     */
    static void _lambda$showAlwaysFinishActivitiesOptionDialog$45(DefaultActivity activity, Subscriber subscriber) {
        DialogInterface.OnClickListener listener = ActivitySubscriberClickListener.lambdaFactory$(activity, subscriber);

        show(activity, new AlertDialog.Builder(activity)
                .setMessage(R.string.dlg_msg_always_finish_activities)
                .setCancelable(false)
                .setPositiveButton(R.string.settings, listener)
                .setNegativeButton(R.string.dlg_btn_close, listener)
                .create(), subscriber);
    }
    //endregion

    //region ActorInfoDetails
    /**
     * The counterpart's details: imageType chooses the car, corporate or user layout. Emits once
     * the pictures are in, true when they all loaded.
     */
    public static Observable<Boolean> showActorInfoDetails(DefaultActivity activity, ActorInfo actorInfo, PaymentMethod.ID paymentId, Image.Type imageType) {
        // The view is inflated before subscription so the map below can hide its spinner once the
        // pictures settle.
        View view;
        Observable.OnSubscribe onSubscribe;

        // imageType must be non-null, since switching on null throws.
        switch (imageType) {
            case CAR:
                view = LayoutInflater.from(activity).inflate(R.layout.dialog_car_details, null);
                onSubscribe = ActorInfoDetailsOnSubscribe.create(actorInfo, view, activity, paymentId);
                break;
            case CORPORATE:
                view = LayoutInflater.from(activity).inflate(R.layout.dialog_corporate_details, null);
                onSubscribe = ActorInfoPaymentDetailsOnSubscribe.create(paymentId, actorInfo, view, activity);
                break;
            default:
                view = LayoutInflater.from(activity).inflate(R.layout.dialog_user_details, null);
                onSubscribe = ActorInfoDetailsSimpleOnSubscribe.create(actorInfo, view, activity);
                break;
        }

        // The map runs on every emitted result, so the spinner goes whether the pictures loaded or
        // not.
        return DialogHelper.<Boolean>create(onSubscribe)
                .map(ActorInfoDetailsFilterFunc.create(activity, view));
    }

    /**
     * With a single picture, its load result is the dialog's value.
     */
    static void _lambda$showActorInfoDetails$46(PaymentMethod.ID paymentId, ActorInfo actorInfo, View view, DefaultActivity activity, Subscriber subscriber) {
        ButterKnife.<TextView>findById(view, R.id.lblName).setText(actorInfo.getName());
        // The icon comes from getPaymentMethodIcon, so unknown methods show the cash icon.
        ButterKnife.<ImageView>findById(view, R.id.imgPaymentMethod).setImageResource(getPaymentMethodIcon(paymentId));

        show(activity, new AlertDialog.Builder(activity).setView(view).create(), subscriber);

        // notifyError true makes a failed picture emit false instead of completing empty.
        subscriber.add(Constants.BUSINESS_DELEGATE.getImageBI()
                .downloadCircle(activity, actorInfo.getPicture(), ImageBI.Size.NORMAL, ButterKnife.findById(view, R.id.imgPictureCorporate), true)
                .subscribe(SubscriberOnNextAction.create(subscriber), SubscriberErrorAction2.lambdaFactory$(subscriber)));
    }

    /**
     * Both loads report false on failure, so user true and car false give false.
     */
    static Boolean _lambda$null$47(Boolean userLoaded, Boolean carLoaded) {
        return userLoaded && carLoaded;
    }

    /**
     * actorInfo must be a DriverInfo, or the cast throws.
     */
    static void _lambda$showActorInfoDetails$48(ActorInfo actorInfo, View view, DefaultActivity activity, PaymentMethod.ID paymentId, Subscriber subscriber) {
        CarInfo carInfo = ((DriverInfo) actorInfo).getCarInfo();

        ButterKnife.<TextView>findById(view, R.id.lblName).setText(actorInfo.getName());
        // Make and model are joined with one space.
        ButterKnife.<TextView>findById(view, R.id.lblCar).setText(carInfo.getCar().getMake() + " " + carInfo.getCar().getModel());
        ButterKnife.<TextView>findById(view, R.id.lblColor).setText(CarColor.getColorName(carInfo.getColor()));
        ButterKnife.<TextView>findById(view, R.id.lblPlate).setText(carInfo.getPlate());
        ButterKnife.<ImageView>findById(view, R.id.imgPaymentMethod).setImageResource(getPaymentMethodIcon(paymentId));

        show(activity, new AlertDialog.Builder(activity).setView(view).create(), subscriber);

        ImageBI imageBI = Constants.BUSINESS_DELEGATE.getImageBI();
        // combineLatest emits once both pictures have reported, giving one combined result.
        subscriber.add(Observable.combineLatest(
                imageBI.downloadCircle(activity, actorInfo.getPicture(), ImageBI.Size.NORMAL, ButterKnife.findById(view, R.id.imgPictureUser), true),
                imageBI.downloadCircle(activity, carInfo.getPicture(), ImageBI.Size.NORMAL, ButterKnife.findById(view, R.id.imgPictureCar), true),
                BooleanCombineFunc.create())
                .subscribe(SubscriberOnNextAction.create(subscriber), SubscriberErrorAction.lambdaFactory$(subscriber)));
    }

    /**
     * Rating and ride count come from getRatingInfo, which must be non-null.
     */
    static void _lambda$showActorInfoDetails$49(ActorInfo actorInfo, View view, DefaultActivity activity, Subscriber subscriber) {
        ButterKnife.<TextView>findById(view, R.id.lblName).setText(actorInfo.getName());
        ButterKnife.<RatingBar>findById(view, R.id.ratingBar).setRating(actorInfo.getRatingInfo().getRate());
        ButterKnife.<TextView>findById(view, R.id.lblRidesCompleted).setText(activity.getString(R.string.format_rides_completed,
                actorInfo.getRatingInfo().getRidesCompleted()));

        show(activity, new AlertDialog.Builder(activity).setView(view).create(), subscriber);

        subscriber.add(Constants.BUSINESS_DELEGATE.getImageBI()
                .downloadCircle(activity, actorInfo.getPicture(), ImageBI.Size.NORMAL, ButterKnife.findById(view, R.id.imgPicture), true)
                .subscribe(SubscriberOnNextAction.create(subscriber), SubscriberOnErrorAction.create(subscriber)));
    }

    /**
     * runOnUiThread makes the view change safe whatever thread emits the result.
     */
    static Boolean _lambda$showActorInfoDetails$50(DefaultActivity activity, View view, Boolean loaded) {
        // The spinner stands where the pictures go until they are in.
        activity.runOnUiThread(() -> ButterKnife.findById(view, R.id.progressBar).setVisibility(View.GONE));

        return loaded;
    }
    //endregion

    //region TalkMessageDialog
    /**
     * A message from the counterpart. Emits true when the user answers, false when closed.
     */
    public static Observable<Boolean> showTalkMessageDialog(DefaultActivity activity, String pictureId, String sender, long time, String message) {
        // The answer button's text is resolved here and passed into the dialog.
        return create(TalkMessageDialogOnSubscribe.create(activity, sender, time, message, activity.getString(R.string.dlg_btn_answer)));
    }

    /**
     * BACK on key up emits false, like the close button; consuming the key stops the dialog's own
     * cancel.
     */
    static boolean _lambda$null$51(Subscriber subscriber, DialogInterface dialog, int keyCode, KeyEvent event) {
        // BACK closes, as the close button does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            subscriber.onNext(false);
            subscriber.onCompleted();
        }

        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Answer gives true.
     */
    static void _lambda$null$52(Subscriber subscriber, View view) {
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    /**
     * Close gives false.
     */
    static void _lambda$null$53(Subscriber subscriber, View view) {
        subscriber.onNext(false);
        subscriber.onCompleted();
    }

    static void _lambda$showTalkMessageDialog$54(DefaultActivity activity, String sender, long time, String message, String buttonText, Subscriber subscriber) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_talk_message, null);
        ButterKnife.<TextView>findById(view, R.id.lblName).setText(sender);
        // time is epoch milliseconds, shown in the device's 12- or 24-hour format.
        ButterKnife.<TextView>findById(view, R.id.lblTime).setText(DateFormat.getTimeFormat(activity).format(time));
        ButterKnife.<TextView>findById(view, R.id.lblMessage).setText(message);

        TextView btnAnswer = ButterKnife.findById(view, R.id.btnAnswer);
        btnAnswer.setText(buttonText);
        btnAnswer.setOnClickListener(SubscriberClickListener2.create(subscriber));
        ButterKnife.findById(view, R.id.btnClose).setOnClickListener(SubscriberClickListener3.create(subscriber));

        // Not cancelable, so only the two buttons and BACK end the dialog.
        show(activity, new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .setOnKeyListener(SubscriberDismissKeyListener.create(subscriber))
                .create(), subscriber);
    }
    //endregion

    //region MqttConnectionSettings
    /**
     * Offers to connect to the MQTT server again; emits true once connected.
     */
    public static Observable<Boolean> showMqttConectionSettings(DefaultActivity activity) {
        return create(MqttConnectionSettingsOnSubscribe.create(activity));
    }

    /**
     * The button click dismisses the dialog, while the connect attempt keeps running on io. It is
     * tied to the subscriber, so unsubscribing drops it; success emits true.
     */
    static void _lambda$null$55(Subscriber subscriber, DefaultActivity activity, DialogInterface dialog, int which) {
        subscriber.add(MqttManager.connect(activity)
                .subscribeOn(Schedulers.io())
                .map(RxHelper.applyToBoolean(true))
                .subscribe(SubscriberOnNextAction.create(subscriber), ErrorAction.create(subscriber)));
    }

    /**
     * The dialog is cancelable, so BACK or an outside tap completes with no value.
     */
    static void _lambda$showMqttConectionSettings$56(DefaultActivity activity, Subscriber subscriber) {
        show(activity, new AlertDialog.Builder(activity)
                .setTitle(R.string.dlg_title_not_connection_mqtt)
                .setMessage(R.string.dlg_msg_recover_connection_mqtt)
                .setOnCancelListener(SubscriberCancelListener.lambdaFactory$(subscriber))
                .setPositiveButton(R.string.connect, SubscriberActivityClickListener.create(subscriber, activity))
                .create(), subscriber);
    }
    //endregion

    //region AdvertisementDialog
    /**
     * An advertisement picture. Emits true when its action is tapped, false when closed.
     */
    public static Observable<Boolean> showAdvertisementDialog(DefaultActivity activity, Advertisement advertisement) {
        return create(AdvertisementDialogOnSubscribe.create(activity, advertisement));
    }

    /**
     * BACK on key up emits false, as the close button does.
     */
    static boolean _lambda$null$57(Subscriber subscriber, DialogInterface dialog, int keyCode, KeyEvent event) {
        // BACK closes, as the close button does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            subscriber.onNext(false);
            subscriber.onCompleted();
        }

        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Action button gives true.
     */
    static void _lambda$null$58(Subscriber subscriber, View view) {
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    /**
     * Close gives false.
     */
    static void _lambda$null$59(Subscriber subscriber, View view) {
        subscriber.onNext(false);
        subscriber.onCompleted();
    }

    /**
     * Not cancelable; BACK is handled by the key listener instead.
     */
    static void _lambda$showAdvertisementDialog$60(DefaultActivity activity, Advertisement advertisement, Subscriber subscriber) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_advertisement, null);
        View btnAction = ButterKnife.findById(view, R.id.btnAction);
        // Without an action the button is hidden, so only close and BACK remain.
        btnAction.setVisibility(advertisement.hasAction() ? View.VISIBLE : View.GONE);
        btnAction.setOnClickListener(SubscriberClickListener.create(subscriber));
        ButterKnife.findById(view, R.id.btnClose).setOnClickListener(SubscriberAltClickListener.create(subscriber));

        show(activity, new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .setOnKeyListener(SubscriberKeyListener.create(subscriber))
                .create(), subscriber);

        // The picture load is tied to the subscriber, so it stops when the dialog goes away.
        subscriber.add(Constants.BUSINESS_DELEGATE.getImageBI()
                .download(activity, advertisement.getSource(), ButterKnife.findById(view, R.id.imgPicture))
                .subscribe(RxHelper.onFailEmpty(ObserverFailureHandler.create(subscriber))));
    }
    //endregion

    /**
     * Dialogs are built and shown on the main thread, whichever thread subscribes.
     */
    private static <T> Observable<T> create(Observable.OnSubscribe onSubscribe) {
        // subscribeOn makes the OnSubscribe body run on the main thread, so the dialog views are
        // built there.
        return Observable.<T>create(onSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shows the dialog until the subscription ends.
     */
    private static AlertDialog show(DefaultActivity activity, AlertDialog dialog, Subscriber subscriber) {
        // Dismissal is registered before the dialog is shown, so an early end of the subscription
        // still removes it.
        subscriber.add(Subscriptions.create(DismissDialogAction.create(dialog)));
        activity.runOnUiThread(ShowDialogRunnable.create(dialog));

        return dialog;
    }

    /**
     * paymentId must be non-null; any value other than wallet, corporate or card gets the cash
     * icon.
     */
    private static int getPaymentMethodIcon(PaymentMethod.ID paymentId) {
        switch (paymentId) {
            case WALLET: return R.drawable.ic_wallet;
            case CORPORATE: return R.drawable.ic_corporate;
            case CARD: return R.drawable.ic_card;
            default: return R.drawable.ic_cash;
        }
    }
}
