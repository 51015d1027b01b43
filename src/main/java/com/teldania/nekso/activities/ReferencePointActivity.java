/*
 * Lets a passenger enter a free-text reference point for a pickup address and returns it to the
 * calling activity. showForResult launches the screen with an optional Address. setupReferences
 * shows that address, prefills its stored reference point and subscribes to text changes; that
 * subscription caps the length, updates a remaining-character counter and toggles the confirm
 * item. Confirm returns the trimmed text under a private extra key that callers read with
 * getReferencePoint, while back or up returns a cancelled result. The subscription is kept in
 * mSubscription and released in onDestroy.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.models.Address;
import com.teldania.nekso.passenger.R;
import com.teldania.nekso.utils.RxHelper;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class ReferencePointActivity extends DefaultActivity implements View.OnClickListener {

    private static final String DATA_INTENT_PICKUP_ADDRESS = "com.teldania.nekso.passenger.intent.data.PICKUP_ADDRESS";
    private static final String DATA_INTENT_REFERENCE_POINT = "com.teldania.nekso.passenger.intent.data.REFERENCE_POINT";

    /**
     * Callers match this value in onActivityResult to recognise the result of this screen.
     */
    public static final int REQUEST_PICKUP_REFERENCE_POINT = 386;

    @BindView(R.id.lblPickupAddress) protected TextView lblPickupAddress;
    @BindView(R.id.txtReferencePoint) protected EditText txtReferencePoint;
    @BindView(R.id.txtCounter) protected TextView txtCounter;

    private MenuItem mItemConfirm;
    private Subscription mSubscription;

    /**
     * With a null address no extra is added, so the screen opens with an empty label and an empty
     * field. The Address is read back with getSerializableExtra, so it travels as a Serializable
     * extra.
     */
    public static void showForResult(DefaultActivity activity, Address pickupAddress) {
        Intent intent = new Intent(activity, ReferencePointActivity.class);

        if (pickupAddress != null) {
            intent.putExtra(DATA_INTENT_PICKUP_ADDRESS, pickupAddress);
        }

        activity.startActivityForResult(intent, REQUEST_PICKUP_REFERENCE_POINT);
    }

    /**
     * Only meaningful for a RESULT_OK result, because the cancel path calls setResult with no data
     * intent.
     */
    public static String getReferencePoint(@NonNull Intent data) {
        return data.getStringExtra(DATA_INTENT_REFERENCE_POINT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reference_point);
    }

    @Override
    protected void onDestroy() {
        // Releases the text subscription so its callbacks stop touching the menu and counter once
        // the activity is destroyed.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        sendGAEvent(
            R.string.ga_category_reference_point,
            R.string.ga_event_tap,
            R.string.ga_label_go_back);

        hideKeyboard();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reference_point, menu);

        mItemConfirm = menu.findItem(R.id.action_confirm);
        // Applies the same three-character rule as the text subscription. Change events that
        // arrive before the menu exists only update the counter, so this sets the initial state
        // for prefilled text.
        mItemConfirm.setVisible(txtReferencePoint.getText().toString().trim().length() >= 3);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_confirm:
                // When isDoubleClick reports a repeated tap, nothing else happens, but the item is
                // still reported as handled.
                if (!isDoubleClick()) {
                    sendGAEvent(
                        R.string.ga_category_reference_point,
                        R.string.ga_event_tap,
                        R.string.ga_label_set_reference);

                    hideKeyboard();
                    // The text is trimmed before it is returned, so "  blue gate " comes back as
                    // "blue gate".
                    setResult(RESULT_OK, new Intent()
                        .putExtra(DATA_INTENT_REFERENCE_POINT, txtReferencePoint.getText().toString().trim()));

                    finish();
                }
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    @Override
    protected void setupReferences() {
        setDisplayHomeAsUpEnabled(true);

        Address pickupAddress = (Address)getIntent().getSerializableExtra(DATA_INTENT_PICKUP_ADDRESS);
        if (pickupAddress != null) {
            lblPickupAddress.setText(pickupAddress.getFullAddress());
            txtReferencePoint.setText(pickupAddress.getReferencePoint());
        }

        final BaseInputConnection textFieldInputConnection =
            new BaseInputConnection(txtReferencePoint, true);

        // The cap is parsed from a string resource, so a non-numeric value there throws
        // NumberFormatException at this point.
        final int maxLength = Integer.valueOf(getString(R.string.dlg_lbl_max_length_reference_point));

        mSubscription = RxTextView.textChangeEvents(txtReferencePoint)
            .observeOn(AndroidSchedulers.mainThread())
            .map(TextViewTextChangeEvent::text)
            .map(CharSequence::toString)
            .flatMap(s -> {
                Observable<String> obs;
                // Too long: delete the last typed character and vibrate instead of emitting
                if (s.length() > maxLength) {
                    // Each deletion fires another change event, so the check runs again until the
                    // text fits. For example, with a cap of 50, a 51-character text loses one
                    // character and then emits at 50, and the counter shows 0.
                    textFieldInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    vibrate();
                    // Because never() emits nothing, the counter and the confirm item keep their
                    // previous state while the text is over the limit.
                    obs = Observable.never();
                } else {
                    obs = Observable.just(s);
                }
                return obs;
            })
            .subscribe(s -> {
                // The menu may not exist yet when the first events arrive.
                if (mItemConfirm != null) {
                    mItemConfirm.setVisible(s.trim().length() >= 3);
                }
                // The counter uses the untrimmed length, while visibility uses the trimmed length.
                // With a cap of 100, "Blue gate " shows 90.
                txtCounter.setText(String.valueOf(maxLength - s.length()));
            }, RxHelper.onFail(this));
    }

    /**
     * Taps on the background, the counter or the title only dismiss the keyboard.
     */
    @Override
    @OnClick({R.id.relLayout, R.id.txtCounter, R.id.lblTitle})
    public void onClick(View v) {
        hideKeyboard();
    }

    @Override
    protected String getScreenName() {
        return "Pickup Reference Point";
    }
}
