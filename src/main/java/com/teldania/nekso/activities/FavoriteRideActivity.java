/*
 * Lets a signed-in passenger create or edit a saved pickup/dropoff pair with a description, then
 * save it to the backend, delete it, or start a ride request from it. show() puts the ride and a
 * flag for whether the caller is RatingActivity into the intent, and setupReferences reads both to
 * pick edit or create mode and whether back navigation works. onResume checks the session and any
 * ongoing ride, then draws the ride through setFavoriteRide and watches the description field.
 * Picked addresses come back through onActivityResult, and the mModified and mBackEnabled flags
 * decide which action button shows and whether leaving needs confirmation. Save and delete each
 * chain a wait dialog, a backend call and a FavoriteRideManager call.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.managers.FavoriteRideManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.FavoriteRide;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.MapInputMode;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class FavoriteRideActivity
        extends DefaultActivity
        implements View.OnClickListener
{
    /**
     * Extra keys shared by show() and setupReferences: the ride travels as a Serializable extra,
     * and the boolean records whether the screen was opened from the rating screen.
     */
    private static final String DATA_INTENT_FAVORITE_RIDE = "com.teldania.nekso.passenger.intent.data.FAVORITE_RIDE";
    private static final String DATA_INTENT_COMING_FROM_RATING = "com.teldania.nekso.passenger.intent.data.COMING_FROM_RATING";

    /**
     * Passing a null favoriteRide opens the screen in create mode, because then no ride extra is
     * added. Called from RatingActivity, the flag is true, so setupReferences turns back
     * navigation off and shows btnLater.
     */
    public static void show(@NonNull DefaultActivity activity, FavoriteRide favoriteRide)
    {
        Intent intent = new Intent(activity, FavoriteRideActivity.class).setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (favoriteRide != null)
        {
            // The caller's own object is changed here, so after this call the caller also sees an
            // empty string instead of a null pickup reference point.
            if (favoriteRide.getPickup().getReferencePoint() == null)
                favoriteRide.getPickup().setReferencePoint("");
            intent.putExtra(DATA_INTENT_FAVORITE_RIDE, favoriteRide);
        }

        intent.putExtra(DATA_INTENT_COMING_FROM_RATING, activity instanceof RatingActivity);
        activity.startActivity(intent);
    }

    @BindView(R.id.btnGetService)
    protected Button btnGetService;
    @BindView(R.id.txtDescription)
    protected TextView txtDescription;
    @BindView(com.teldania.nekso.passenger.R.id.lblPickupAddress)
    protected TextView lblPickupAddress;
    @BindView(com.teldania.nekso.passenger.R.id.lblDropoffAddress)
    protected TextView lblDropoffAddress;
    @BindView(R.id.lblPickupReferencePoint)
    protected TextView lblPickupReferencePoint;
    @BindView(R.id.lblDropoffReferencePoint)
    protected TextView lblDropoffReferencePoint;
    @BindView(R.id.btnSaveRide)
    protected Button btnSaveRide;
    @BindView(R.id.btnLater)
    protected Button btnLater;

    /**
     * Kept so that a finished save can reveal the delete action once the ride has an id; it is
     * assigned only in onCreateOptionsMenu.
     */
    private MenuItem menuActionDelete;

    /**
     * The single ride object that every handler reads and changes; setFavoriteRide copies it into
     * the views.
     */
    private FavoriteRide mFavoriteRide;
    /**
     * False when opened from the rating screen. Then back press and Up do nothing, and the user
     * leaves through btnLater or a save, both of which go to MainMapActivity.
     */
    private boolean mBackEnabled;
    /**
     * True while there are unsaved edits; it picks Save over Get Service in setFavoriteRide and
     * makes back press ask for confirmation.
     */
    private boolean mModified;
    /**
     * Makes sure NeedLoginActivity is shown only once; if the screen resumes again still without a
     * session, it finishes instead.
     */
    private boolean mNeedLoginShowed;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 341: pickup input, 342: dropoff input
        if ((requestCode == InputMapActivity.REQUEST_PICKUP_ADDRESS || requestCode == InputMapActivity.REQUEST_DROPOFF_ADDRESS) && resultCode == RESULT_OK)
        {
            // Any successful address pick counts as an edit, even if the same address was chosen
            // again.
            mModified = true;
            Address inputAddress = InputMapActivity.getInputAddress(data);

            switch (requestCode)
            {
                case InputMapActivity.REQUEST_PICKUP_ADDRESS:
                    // The pickup is replaced whole, including the reference point that came with
                    // the picked address.
                    mFavoriteRide.setPickup(inputAddress);
                    break;
                case InputMapActivity.REQUEST_DROPOFF_ADDRESS:
                    // The dropoff keeps its earlier reference point, which overwrites the one on
                    // the picked address; with no earlier dropoff, the picked address keeps its
                    // own.
                    if (mFavoriteRide.getDropoff() != null)
                        inputAddress.setReferencePoint(mFavoriteRide.getDropoff().getReferencePoint());
                    mFavoriteRide.setDropoff(inputAddress);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_ride);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The session is checked before anything else, so the ride is drawn only for a user with a
        // token and no started OngoingService.
        if (!SessionManager.hasTokenSession(this))
        {
            if (!mNeedLoginShowed)
            {
                mNeedLoginShowed = true;
                NeedLoginActivity.show(this);
            }
            else
                finish();
        }
        else if (OngoingService.isStarted())
        {
            finish();
        }
        else
        {
            // Draws the ride first; the setText inside it makes the description observable below
            // emit the current text right away.
            setFavoriteRide();

            addSubscription(RxTextView.textChangeEvents(txtDescription)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(txtChEvent -> txtChEvent.text().toString())
                    .subscribe(s -> {
                                boolean hasChanged = mFavoriteRide.isHasChanged();
                                // The comparison ignores case, so changing "Home" to "home" does
                                // not count as an edit or swap the buttons.
                                if (mFavoriteRide != null && !s.equalsIgnoreCase(mFavoriteRide.getDescription()))
                                {
                                    mModified = true;
                                    mFavoriteRide.setDescription(s);
                                    // A real edit hides Get Service and shows Save; a ride that
                                    // already has an id gets the save-and-request label, and the
                                    // background is grey while isValid is false.
                                    btnGetService.setVisibility(View.GONE);
                                    btnSaveRide.setVisibility(View.VISIBLE);
                                    if (mFavoriteRide.getId() != null)
                                        btnSaveRide.setText(R.string.btn_item_favorite_save_request);
                                    btnSaveRide.setBackgroundResource(mFavoriteRide.isValid() ? R.drawable.box_teal : R.drawable.box_gray_light);

                                    clearErrorMessage(txtDescription);
                                }
                                if (s.length() == 0)
                                    mFavoriteRide.setHasChanged(hasChanged);
                            }
                            , RxHelper.onFail(this)));
        }
    }

    @Override
    public void onBackPressed()
    {
        // When opened from the rating screen, back press is ignored entirely, and so is Up, which
        // calls this method.
        if (mBackEnabled)
        {
            sendGAEvent(R.string.ga_category_favorite_ride, R.string.ga_event_tap, R.string.ga_label_go_back);
            if (mModified)
            {
                // With unsaved edits the user must confirm; only a true response goes back, and
                // anything else leaves the screen open.
                addSubscription(DialogHelper.showConfirmDialog(this, -1, R.string.dlg_msg_favorites_go_back_alert, R.string.accept, R.string.go_back)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response)
                                super.onBackPressed();
                        }, RxHelper.onFail(this)));
            }
            else
                super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_favorite_ride, menu);
        menuActionDelete = menu.findItem(R.id.action_delete);
        // Delete is offered only for rides already stored on the backend, meaning they have an id.
        menuActionDelete.setVisible(mFavoriteRide.getId() != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                sendGAEvent(R.string.ga_category_favorite_ride, R.string.ga_event_tap, R.string.ga_label_go_back);
                onBackPressed();
                return true;
            case R.id.action_delete:
                sendGAEvent(R.string.ga_category_favorite_ride, R.string.ga_event_tap, R.string.ga_label_delete_favorite_ride);
                // Only a confirmed dialog gets past the filter. Then a wait dialog opens, the
                // backend removes the favorite, the wait dialog closes, the local copy is removed
                // through FavoriteRideManager, and the activity finishes on success. A cancel
                // emits nothing.
                addSubscription(DialogHelper.showConfirmDialog(this, R.string.dlg_title_favorites_delete_ride, R.string.dlg_msg_favorites_delete_ride, R.string.erase, R.string.cancel)
                        .filter(RxHelper.filterTrue())
                        .flatMap(response -> {
                            sendGAEvent(R.string.ga_category_favorite_ride, R.string.ga_event_tap, R.string.ga_label_confirm_delete_favorite_ride);
                            return DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                                    .flatMap(waitSubscription ->
                                            Constants.BUSINESS_DELEGATE.getPassengersBI().removeFavorite(SessionManager.getUserId(this), mFavoriteRide)
                                                    .flatMap(r -> {
                                                        // The wait dialog closes only after removeFavorite
                                                        // emits; on an error the chain goes straight to
                                                        // RxHelper.onFail.
                                                        RxHelper.unsubscribeIfNotNull(waitSubscription);
                                                        return FavoriteRideManager.remove(this, mFavoriteRide);
                                                    }));
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this)));
                // falls through
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void setupReferences()
    {
        Intent params = getIntent();

        // A missing extra counts as not coming from rating, so back navigation is on by default.
        mBackEnabled = !params.getBooleanExtra(DATA_INTENT_COMING_FROM_RATING, false);
        setDisplayHomeAsUpEnabled(mBackEnabled);

        if (params.hasExtra(DATA_INTENT_FAVORITE_RIDE))
        {
            // btnLater is visible only in edit mode opened from the rating screen.
            btnLater.setVisibility(mBackEnabled ? View.GONE : View.VISIBLE);

            mFavoriteRide = (FavoriteRide) getIntent().getSerializableExtra(DATA_INTENT_FAVORITE_RIDE);
            setTitle(getString(R.string.edit_favorite_ride));

            // A pickup with no country code starts reverse geocoding of both ends. combineLatest
            // waits until both lookups have emitted, then copies country, province and city onto
            // the same address objects. The null it returns is discarded.
            if (mFavoriteRide.getPickup().getCountryCode() == null)
            {
                addSubscription(Observable.combineLatest(getAppContext().getGeocodingHelper().getAddress(mFavoriteRide.getPickup().getGeolocation(), 21)
                        , getAppContext().getGeocodingHelper().getAddress(mFavoriteRide.getDropoff().getGeolocation(), 21)
                        , (pickup, dropoff) -> {
                            mFavoriteRide.getPickup().setCountryCode(pickup.getCountryCode());
                            mFavoriteRide.getPickup().setProvinceName(pickup.getProvinceName());
                            mFavoriteRide.getPickup().setCityName(pickup.getCityName());
                            mFavoriteRide.getDropoff().setCountryCode(dropoff.getCountryCode());
                            mFavoriteRide.getDropoff().setProvinceName(dropoff.getProvinceName());
                            mFavoriteRide.getDropoff().setCityName(dropoff.getCityName());

                            return null;
                        })
                        .subscribe(RxHelper.onFailEmpty(this)));
            }

            // In edit mode the ride starts as unmodified only when it already has a description; a
            // null description counts as modified, so Save shows first.
            mModified = (mFavoriteRide.getDescription() != null) == false;
        }
        else
        {
            setTitle(getString(R.string.favorite_ride));
            mFavoriteRide = new FavoriteRide();
            // A new empty ride is always treated as modified, so Save is the button shown from the
            // start.
            mModified = true;
        }

        // Both modes begin with the change flag cleared after loading.
        mFavoriteRide.setHasChanged(false);
    }

    @OnClick({R.id.viewPickup, R.id.viewDropoff, R.id.fabSwap, R.id.btnGetService, R.id.btnSaveRide, R.id.btnLater})
    @Override
    public void onClick(View view)
    {
        hideKeyboard();
        switch (view.getId())
        {
            case R.id.viewPickup:
                // isDoubleClick keeps a fast second tap from opening the map input twice.
                if (!isDoubleClick())
                {
                    sendGAEvent(R.string.ga_category_favorite_ride, R.string.ga_event_tap, R.string.ga_label_edit_pickup);
                    InputMapActivity.showForResult(this
                            , mFavoriteRide != null ? mFavoriteRide.getPickup() : null
                            , MapInputMode.SET_PICKUP);
                    // Resets hint colours that showInputInvalid may have set to the accent colour.
                    lblPickupAddress.setHintTextColor(getColorResource(R.color.Grey_Light));
                    lblPickupReferencePoint.setHintTextColor(getColorResource(R.color.Grey_Light));
                }
                break;
            case R.id.viewDropoff:
                if (!isDoubleClick())
                {
                    sendGAEvent(R.string.ga_category_favorite_ride, R.string.ga_event_tap, R.string.ga_label_edit_dropoff);
                    InputMapActivity.showForResult(this
                            , mFavoriteRide != null ? mFavoriteRide.getDropoff() : null
                            , MapInputMode.SET_DROPOFF);
                    lblDropoffAddress.setHintTextColor(getColorResource(R.color.Grey_Light));
                }
                break;
            case R.id.fabSwap:
                sendGAEvent(R.string.ga_category_favorite_ride, R.string.ga_event_tap, R.string.ga_label_swap_address);
                if (mFavoriteRide != null)
                {
                    // Exchanges the two address objects. If the new pickup (the old dropoff) has a
                    // null reference point, it becomes an empty string, as in show(). Then the
                    // screen is drawn again.
                    Address swap = mFavoriteRide.getPickup();
                    mFavoriteRide.setPickup(mFavoriteRide.getDropoff());
                    if (mFavoriteRide.getDropoff() != null && mFavoriteRide.getDropoff().getReferencePoint() == null)
                        mFavoriteRide.getPickup().setReferencePoint("");
                    mFavoriteRide.setDropoff(swap);
                    setFavoriteRide();
                }
                break;
            case R.id.btnGetService:
                // Needs a valid ride. It builds a RideRequest from both addresses and a new
                // PaymentInfo and hands it to PreferencesActivity; otherwise the invalid-input
                // dialog is shown.
                if (mFavoriteRide != null && mFavoriteRide.isValid() && !isDoubleClick())
                {
                    sendGAEvent(R.string.ga_category_favorite_ride, R.string.ga_event_tap, R.string.ga_label_request_ride);
                    PreferencesActivity.show(this, new RideRequest.Builder()
                            .setPickup(mFavoriteRide.getPickup())
                            .setDropoff(mFavoriteRide.getDropoff())
                            .setPaymentInfo(new PaymentInfo())
                            .build());
                }
                else
                    showInputInvalid();
                break;
            case R.id.btnSaveRide:
                // Saving needs a valid ride and a non-blank description that passes
                // Functions.validate.isName; isName checks the untrimmed text, but the trimmed
                // text is what gets stored.
                if (mFavoriteRide != null && mFavoriteRide.isValid() && txtDescription.getText().toString().trim().length() > 0 && Functions.validate.isName(txtDescription.getText().toString()) && !isDoubleClick())
                {
                    sendGAEvent(R.string.ga_category_favorite_ride, R.string.ga_event_tap, R.string.ga_label_save_favorite);
                    mFavoriteRide.setDescription(txtDescription.getText().toString().trim());
                    // The wait dialog stays open until createFavorite emits. The server's id and
                    // lastUpdated are then copied onto the local object, and
                    // FavoriteRideManager.remove(this) runs before the result returns to the main
                    // thread.
                    addSubscription(DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                            .flatMap(waitSubscription ->
                                    Constants.BUSINESS_DELEGATE.getPassengersBI().createFavorite(SessionManager.getUserId(this), mFavoriteRide)
                                            .flatMap(favoriteRide -> {
                                                RxHelper.unsubscribeIfNotNull(waitSubscription);
                                                mFavoriteRide.setId(favoriteRide.getId());
                                                mFavoriteRide.setLastUpdated(favoriteRide.getLastUpdated());
                                                return FavoriteRideManager.remove(this);
                                            }))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {
                                        // Clears the change flag and shows delete now that an id
                                        // exists.
                                        mFavoriteRide.setHasChanged(false);
                                        menuActionDelete.setVisible(mFavoriteRide.getId() != null);

                                        showToast(R.string.msg_favorite_ride_saved);

                                        // From the rating screen, a save goes to the main map.
                                        // Otherwise the ride is marked unmodified and drawn again,
                                        // which swaps Save for Get Service but leaves Save's label
                                        // as it was.
                                        if (!mBackEnabled)
                                            MainMapActivity.showAndFinish(this, true);
                                        else
                                        {
                                            mModified = false;
                                            setFavoriteRide();
                                            // The label decides whether a ride request follows. A
                                            // ride that had an id when drawn carries the
                                            // save-and-request label and goes on to
                                            // PreferencesActivity. A brand-new ride's first save
                                            // keeps the plain label and stops here.
                                            if (getString(R.string.btn_item_favorite_save_request).equals(btnSaveRide.getText()))
                                            {
                                                sendGAEvent(R.string.ga_category_favorite_ride, R.string.ga_event_tap, R.string.ga_label_request_ride);
                                                PreferencesActivity.show(this, new RideRequest.Builder()
                                                        .setPickup(mFavoriteRide.getPickup())
                                                        .setDropoff(mFavoriteRide.getDropoff())
                                                        .setPaymentInfo(new PaymentInfo())
                                                        .build());
                                            }
                                        }
                                    }
                                    , RxHelper.onFail(this)));
                }
                else
                    showInputInvalid();
                break;
            case R.id.btnLater:
                if (!isDoubleClick())
                {
                    if (!mBackEnabled)
                        MainMapActivity.showAndFinish(this, true);
                    else
                        finish();
                }
                break;
        }
    }

    private void setFavoriteRide()
    {
        if (mFavoriteRide != null)
        {
            // When the ride has no description but the field holds text, the trimmed text is taken
            // first so the setText below does not wipe a typed name, for example after a swap.
            if ((mFavoriteRide.getDescription() == null || mFavoriteRide.getDescription().length() == 0) && txtDescription.getText().toString().length() > 0)
                mFavoriteRide.setDescription(txtDescription.getText().toString().trim());

            txtDescription.setText(mFavoriteRide.getDescription());

            if (mFavoriteRide.getPickup() != null)
            {
                lblPickupAddress.setText(mFavoriteRide.getPickup().getFullAddress());
                // A null reference point shows as an empty label rather than keeping an older
                // value.
                if (mFavoriteRide.getPickup().getReferencePoint() != null)
                    lblPickupReferencePoint.setText(mFavoriteRide.getPickup().getReferencePoint());
                else
                    lblPickupReferencePoint.setText("");
            }
            else
            {
                lblPickupAddress.setText("");
                lblPickupReferencePoint.setText("");
            }

            if (mFavoriteRide.getDropoff() != null)
            {
                lblDropoffAddress.setText(mFavoriteRide.getDropoff().getFullAddress());
                if (mFavoriteRide.getDropoff().getReferencePoint() != null)
                    lblDropoffReferencePoint.setText(mFavoriteRide.getDropoff().getReferencePoint());
                else
                    lblDropoffReferencePoint.setText("");
            }
            else
            {
                lblDropoffAddress.setText("");
                lblDropoffReferencePoint.setText("");
            }
        }

        // Get Service shows only when back is enabled and nothing is modified; in every other case
        // Save shows. Either button is grey while isValid is false and teal otherwise.
        if (mBackEnabled && !mModified)
        {
            btnSaveRide.setVisibility(View.GONE);
            btnGetService.setVisibility(View.VISIBLE);
            btnGetService.setBackgroundResource(!mFavoriteRide.isValid() ? R.drawable.box_gray_light : R.drawable.box_teal);
        }
        else
        {
            btnGetService.setVisibility(View.GONE);
            btnSaveRide.setVisibility(View.VISIBLE);
            if (mFavoriteRide.getId() != null)
                btnSaveRide.setText(R.string.btn_item_favorite_save_request);
            btnSaveRide.setBackgroundResource(!mFavoriteRide.isValid() ? R.drawable.box_gray_light : R.drawable.box_teal);
        }
    }

    private void showInputInvalid()
    {
        clearErrorMessage(txtDescription);
        // The dialog is shown first; the highlights below then mark what is missing on the screen
        // behind it.
        addSubscription(DialogHelper.showOkDialog(this, R.string.dlg_title_ride_request_invalid, R.string.dlg_msg_ride_request_input_invalid)
                .subscribe(RxHelper.onFailEmpty(this)));

        // Empty address labels get their hint text in the accent colour; clicking the pickup or
        // dropoff view resets it.
        if (lblPickupAddress.getText().length() == 0)
            lblPickupAddress.setHintTextColor(getColorResource(R.color.Brand_Accent));
        if (lblDropoffAddress.getText().length() == 0)
            lblDropoffAddress.setHintTextColor(getColorResource(R.color.Brand_Accent));

        // The blank check runs after the isName check, so a blank field ends with the "enter a
        // name" message rather than the format error.
        if (!Functions.validate.isName(txtDescription.getText().toString()))
            setErrorMessage(txtDescription, R.string.alert_input_error_favorite_name);
        if (txtDescription.getText().toString().trim().length() == 0)
            setErrorMessage(txtDescription, R.string.alert_input_favorite_name);
    }
}
