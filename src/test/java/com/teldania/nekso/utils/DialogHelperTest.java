/*
 * Drives DialogHelper's dialogs inside an activity built by Robolectric: each test subscribes a
 * TestSubscriber, fetches the dialog with showing(), acts on it and then checks what the
 * subscriber received. Both helpers idle the main looper, so work posted by the subscription or by
 * a click has run before the latest dialog is read or an emission is asserted. The activity field
 * is rebuilt before every test, so no dialog or subscription carries over between tests.
 */
package com.teldania.nekso.utils;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import rx.Subscription;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dialogs are shown on subscription, answer through their Observable and go with their
 * subscription.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogHelperTest {

    /**
     * Gives DefaultActivity a concrete subclass that Robolectric can create, with an AppCompat
     * theme and an empty setupReferences.
     */
    public static class TestActivity extends DefaultActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate, because the activity is set up with
            // whatever theme is in place at that point.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void setupReferences() {
        }
    }

    /**
     * Created and put through onCreate before each test, so each dialog gets a fresh host
     * activity.
     */
    private DefaultActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TestActivity.class).create().get();
    }

    @Test
    public void okDialogEmitsTrueOnItsButton() {
        TestSubscriber<Boolean> subscriber = new TestSubscriber<>();
        DialogHelper.showOkDialog(activity, "Done").subscribe(subscriber);

        // The positive button is expected to emit exactly true and then complete, as the two
        // assertions below check.
        click(showing(), DialogInterface.BUTTON_POSITIVE);

        subscriber.assertValue(true);
        subscriber.assertCompleted();
    }

    @Test
    public void confirmDialogEmitsFalseOnItsNegativeButton() {
        TestSubscriber<Boolean> subscriber = new TestSubscriber<>();
        DialogHelper.showConfirmDialog(activity, -1, "Sure?", R.string.dlg_btn_ok, R.string.dlg_btn_cancel).subscribe(subscriber);

        click(showing(), DialogInterface.BUTTON_NEGATIVE);

        // Only the emitted false is checked here, not whether the stream completed.
        subscriber.assertValue(false);
    }

    @Test
    public void waitDialogGoesWhenItsSubscriptionEnds() {
        // The wait dialog emits a Subscription rather than an answer, and that Subscription is
        // what controls the dialog.
        TestSubscriber<Subscription> subscriber = new TestSubscriber<>();
        DialogHelper.showWaitDialog(activity, R.string.dlg_msg_wait).subscribe(subscriber);
        // The dialog is kept here so its state can still be read after the subscription ends.
        Dialog dialog = showing();

        // Unsubscribing the first emitted Subscription is expected to dismiss the dialog.
        subscriber.getOnNextEvents().get(0).unsubscribe();

        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectorEmitsTheChosenIndex() {
        TestSubscriber<Integer> subscriber = new TestSubscriber<>();
        DialogHelper.showSelectorDialog(activity, R.string.dlg_title_choose_city, new String[]{"Quito", "Lima", "Cali"}).subscribe(subscriber);

        ListView list = ((AlertDialog) showing()).getListView();
        // performItemClick needs a row view, so the adapter builds the row at position 1; position
        // 1 and id 1L select "Lima", and the assertion expects the index 1 rather than the text.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1L);

        subscriber.assertValue(1);
    }

    /**
     * Idles the main looper so the dialog shown on subscription is up, then returns the most
     * recent dialog Robolectric recorded; the test fails if that dialog is not showing.
     */
    private static Dialog showing() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Casts to AlertDialog, so any other dialog type throws ClassCastException; idling after the
     * click lets the listener and its emission run before the caller asserts.
     */
    private static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
