/*
 * Drives a profile form with photo, names, email with confirmation, password, country code, phone,
 * document and referral code, and reports validity to the hosting activity. Lifecycle callbacks
 * bind views, restore the picture and country, and start reactive pipelines that check each field
 * as it changes. Email availability and referral codes are checked remotely. The two checks share
 * one cancellable subscription and a counter that drives a progress menu item. Country data is
 * loaded once and reused by the code picker. The activity reads field values through the getters
 * and calls isValid before acting on the save event, which both the floating button and the
 * confirm menu item send.
 */
package com.teldania.nekso.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.business.SessionBI;
import com.teldania.nekso.exceptions.RedeemException;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.DocumentType;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.IBottomSheetsPicture;
import com.teldania.nekso.views.ICollapsableMenuItem;
import com.teldania.nekso.views.IEditUserProfile;
import com.teldania.nekso.views.IMainAction;
import com.teldania.nekso.views.IProgressMenuItem;
import com.teldania.nekso.views.IUserProfile;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as its own click listener, picture-source callback and menu-visibility controller. The
 * activity is registered as its owner in onActivityCreated, and most view work assumes mActivity
 * has been set by then.
 */
public class UserProfileFragment extends DefaultFragment implements IProgressMenuItem, View.OnClickListener, IBottomSheetsPicture, ICollapsableMenuItem {


    /**
     * Bundle key for the picked picture, which onSaveInstanceState stores and onActivityCreated
     * restores.
     */
    public static final String BITMAP_PICTURE_USER_STORAGE_KEY = "com.teldania.nekso.passenger.store.data.BITMAP_PICTURE_USER";

    /**
     * Bundle key for the chosen country. It is written only when a country is set.
     */
    private static final String COUNTRY_INFO_STORAGE_KEY = "com.teldania.nekso.passenger.store.data.COUNTRY_INFO";
    @BindView(R.id.fabSaveUserProfile)
    protected FloatingActionButton fabSaveUserProfile;
    @BindView(R.id.imgPictureUser)
    public ImageView imgPictureUser;
    @BindView(R.id.lblPictureUser)
    protected TextView lblPictureUser;
    @BindView(R.id.txtFirstName)
    protected EditText txtFirstName;
    @BindView(R.id.txtLastName)
    protected EditText txtLastName;
    @BindView(R.id.txtEmail)
    protected AutoCompleteTextView txtEmail;
    @BindView(R.id.txtConfirmEmail)
    protected EditText txtConfirmEmail;
    @BindView(R.id.tilConfirmEmail)
    protected TextInputLayout tilConfirmEmail;
    @BindView(R.id.btnCountryCode)
    protected EditText btnCountryCode;
    @BindView(R.id.txtPhone)
    protected EditText txtPhone;
    @BindView(R.id.btnDocumentType)
    protected EditText btnDocumentType;
    @BindView(R.id.txtIdentification)
    protected EditText txtIdentification;
    @BindView(R.id.txtPassword)
    protected EditText txtPassword;
    @BindView(R.id.txtReferralCode)
    protected EditText txtReferralCode;
    @BindView(R.id.tilReferralCode)
    protected TextInputLayout tilReferralCode;
    @BindView(R.id.scroll)
    protected NestedScrollView scroll;
    @BindView(R.id.btnVisibility)
    protected ImageView btnVisibility;
    @BindView(R.id.viewPassword)
    protected RelativeLayout viewPassword;
    @BindView(R.id.appBarLayout)
    protected AppBarLayout appBarLayout;
    /**
     * Progress item and confirm item are looked up when the options menu is created, and stay null
     * until then. Every use checks for null first.
     */
    private MenuItem mItemProgress;
    protected MenuItem mItemConfirm;
    private IMainAction mIMainAction;
    protected DefaultActivity mActivity;
    private Bitmap mBitmapPictureUser;
    /**
     * Country list loaded from the session layer. Null means not loaded yet, which decides whether
     * the picker loads data or shows choices.
     */
    private List<CountryInfo> mCountries;
    /**
     * Emits a country only when setCountry is called with publish set, which happens when the user
     * picks one in the selector dialog. Automatic selection does not emit.
     */
    private PublishSubject<CountryInfo> mPublishSubjectCountryInfo = PublishSubject.create();
    protected CountryInfo mCurrentCountry;
    protected DocumentType mCurrentDocumentType;
    protected Subscription mDialogSubscription;
    /**
     * Set once a picture exists, either picked or marked by setBitmapNotNull. isValid refuses the
     * form when both this flag is false and no bitmap is held.
     */
    private boolean nHasBitmap;
    private PictureDialogFragment mPictureDialogFragment;
    protected SessionBI mSessionBI;
    private SocialUser mSocialUser;
    /**
     * Current show/hide state of the password text, toggled by Functions.changePasswordVisibility.
     */
    private final AtomicBoolean mPasswordVisibility = new AtomicBoolean(false);

    /**
     * Email the profile started with, set through setConfirmEmail. While the typed email equals
     * it, the confirm field stays hidden and no availability check runs.
     */
    private String mOriginalEmail = null;
    private boolean mHasNewPicture;
    /**
     * True when the app bar is scrolled at least 85% of its range. Only then may the confirm menu
     * item appear.
     */
    private boolean mIsCollapsed;

    /**
     * Counts outstanding progress requests, so overlapping remote checks keep the spinner visible
     * until each has ended. For example, two shows and one hide leave 1, and the spinner stays.
     */
    private AtomicInteger mIsProgressVisible = new AtomicInteger(0);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled picker leaves the current
        // picture and flags untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // GALLERY
                case 9064:
                    // Both picture sources mark the photo as new for callers of hasNewPicture, and
                    // as present for isValid.
                    imgPictureUser.setImageBitmap(mBitmapPictureUser = Functions.getBitmapFromGallery(data, mActivity));
                    mHasNewPicture = true;
                    nHasBitmap = true;
                    break;

                // CAMERA
                case 9074:
                    imgPictureUser.setImageBitmap(mBitmapPictureUser = Functions.getBitmapFromCamera());
                    mHasNewPicture = true;
                    nHasBitmap = true;
                    break;
            }
        }
    }

    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mSessionBI = Constants.BUSINESS_DELEGATE.getSessionBI();
    }

    /**
     * On create view.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate(inflater, R.layout.fragment_user_profile_form, container);

        // The password field gets input filters from the shared provider and starts masked.
        // btnVisibility later toggles the masking.
        txtPassword.setFilters(Functions.provide.passwordFilters());
        txtPassword.setTransformationMethod(new PasswordTransformationMethod());


        // Every listed field gets the same focus handler. Leaving a field clears its error
        // message, and entering one collapses the app bar so the field is not hidden under it.
        ButterKnife.apply(Arrays.asList(
                btnCountryCode,
                txtPhone,
                btnDocumentType,
                txtIdentification,
                txtFirstName,
                txtLastName,
                txtEmail,
                txtConfirmEmail,
                txtPassword,
                txtReferralCode
        ), (editView, index) -> editView.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus) {
                mActivity.clearErrorMessage((EditText) view1);
            } else {
                if (appBarLayout != null)
                    appBarLayout.setExpanded(false, true);
            }
        }));

        // In the passenger flavor, pressing Next on the password opens the country picker, but
        // only once countries are loaded and none is chosen yet. Returning false lets the default
        // focus move still happen.
        if (Functions.isPassengerFlavor()) {
            txtPassword.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT && mCountries != null && !mCountries.isEmpty() && getCountry() == null) {
                    showCountriesCodesDialog();
                }
                return false;
            });
        }

        // Done on the referral code, the last field, expands the app bar back to show the picture.
        txtReferralCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE)
                appBarLayout.setExpanded(true, true);
            return false;
        });

        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
            {
                try {

                    // Ratio of scrolled distance to total range. For example, a range of 400 and
                    // an offset of -340 give 0.85, which counts as collapsed. Any exception in the
                    // calculation is swallowed, leaving the last state.
                    mIsCollapsed = ((float) Math.abs(verticalOffset) / this.appBarLayout.getTotalScrollRange() >= 0.85);

                    showMenuItem(mIsCollapsed);

                } catch (Throwable ignored) {
                }
            });
        }

        return view;
    }

    /**
     * On destroy view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the field-validation and country-loading pipelines together with the view.
        // setupSubscriptions builds a fresh composite when it runs again.
        RxHelper.unsubscribeIfNotNull(mSubscriptions);
    }

    /**
     * On activity created.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // Restores the picture and country before the activity is cast and the pipelines
            // start, so setupSubscriptions can already see the restored country.
            mBitmapPictureUser = savedInstanceState.getParcelable(BITMAP_PICTURE_USER_STORAGE_KEY);
            imgPictureUser.setImageBitmap(mBitmapPictureUser);
            mCurrentCountry = (CountryInfo) savedInstanceState.getSerializable(COUNTRY_INFO_STORAGE_KEY);
        }

        mActivity = (DefaultActivity) getActivity();
        ((IUserProfile) mActivity).setUserProfileFragment(this);
        mIMainAction = (IMainAction) mActivity;

        Functions.setDrawableRight(mActivity, R.drawable.ic_drop_down, R.color.Grey, btnCountryCode);


        // Email suggestions appear only after the accounts permission check emits. The addresses
        // then fill the drop-down adapter on the main thread, and failures go to the activity's
        // error handler.
        mActivity.addSubscription(mActivity.checkPermission(R.string.permission_accounts, true, Manifest.permission.GET_ACCOUNTS)
                .map(aVoid -> Functions.provide.emailAccounts(mActivity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringSet -> txtEmail.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_dropdown_item_1line, stringSet)),
                        RxHelper.onFail(mActivity)));

        setupSubscriptions();
    }

    /**
     * On pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Drops any open country selector or its pending load when the fragment leaves the
        // foreground.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
    }

    /**
     * On request permissions result.
     *
     * @param requestCode  the request code
     * @param permissions  the permissions
     * @param grantResults the grant results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        boolean granted = false;

        // Stops scanning at the first granted storage read permission. Other request codes never
        // set granted, so nothing is launched for them.
        for (int i = 0; i < permissions.length; i++) {
            switch (requestCode) {
                case DefaultActivity.REQUEST_PERMISSIONS_CODE:
                    // Load GALLERY
                    if (Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permissions[i])
                            && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                    }
                    break;

            }
            if (granted)
                break;

        }
        switch (requestCode) {
            case DefaultActivity.REQUEST_PERMISSIONS_CODE:
                if (granted) {
                    // Permission has just been granted, so the gallery is launched directly with
                    // the same request code that onActivityResult handles.
                    Functions.launch.galleryPicture(this, 9064);
                }
                break;

        }

    }

    /**
     * On save instance state.
     *
     * @param outState the out state
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putParcelable(BITMAP_PICTURE_USER_STORAGE_KEY, mBitmapPictureUser);

        if (getCountry() != null)
            outState.putSerializable(COUNTRY_INFO_STORAGE_KEY, getCountry());

        super.onSaveInstanceState(outState);
    }


    /**
     * On create options menu.
     *
     * @param menu     the menu
     * @param inflater the inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mItemProgress = menu.findItem(R.id.action_progress);
        // Restores the spinner state after the menu is rebuilt: it is visible while any check is
        // still counted.
        mItemProgress.setVisible(mIsProgressVisible.get() > 0);

        mItemConfirm = menu.findItem(R.id.action_confirm);

        // The driver flavor shows a forward arrow with a next label, and other flavors show a done
        // icon with a save label.
        mItemConfirm.setIcon(Functions.isDriverFlavor() ? R.drawable.ic_arrow_forward : R.drawable.ic_done);
        mItemConfirm.setTitle(Functions.isDriverFlavor() ? R.string.menu_signup_next : R.string.menu_signup_save);

        // Applies the collapse state recorded before the menu existed.
        showMenuItem(mIsCollapsed);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * On options item selected.
     *
     * @param item the item
     * @return the boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Boolean handled = true;
        // The keyboard is hidden for every menu item. The confirm item sends the same main event
        // as the save button and is ignored on a double click.
        mActivity.hideKeyboard();
        switch (item.getItemId()) {
            // SIGN UP
            case R.id.action_confirm:
                if (!mActivity.isDoubleClick())
                    ((IMainAction) mActivity).onMainEvent(R.id.fabSaveUserProfile);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void showProgressMenuItem(boolean show) {
        // Adjusts the counter first, so visibility follows the number of pending checks rather
        // than the latest call.
        int showProgress = show ? mIsProgressVisible.incrementAndGet() : mIsProgressVisible.decrementAndGet();

        if (mItemProgress != null)
            mItemProgress.setVisible(showProgress > 0);
        // Equivalent to showing confirm only when progress is being hidden and the bar is
        // collapsed. Each show call hides it. showMenuItem also keeps it hidden while the spinner
        // is still visible.
        showMenuItem(!(show || !mIsCollapsed));
    }

    /**
     * On click.
     *
     * @param v the v
     */
    @Override
    @OnClick({R.id.imgPictureUser, R.id.viewPictureUser, R.id.fabSaveUserProfile, R.id.btnVisibility})
    public void onClick(View v) {
        // The password visibility toggle bypasses the double-click guard, so repeated taps always
        // flip the state.
        if (v.getId() == R.id.btnVisibility) {
            Functions.changePasswordVisibility(mPasswordVisibility, txtPassword, btnVisibility);
        } else {
            if (!mActivity.isDoubleClick()) {
                mActivity.hideKeyboard();
                switch (v.getId()) {
                    case R.id.fabSaveUserProfile:
                        mIMainAction.onMainEvent(R.id.fabSaveUserProfile);
                        break;
                    case R.id.imgPictureUser:
                    case R.id.viewPictureUser:
                        // The picture dialog is created once and reused. The label color is reset
                        // in case isValid had highlighted a missing picture.
                        if (mPictureDialogFragment == null)
                            mPictureDialogFragment = PictureDialogFragment.newInstance(this);
                        lblPictureUser.setTextColor(mActivity.getColorResource(R.color.White));
                        mPictureDialogFragment.show(mActivity.getSupportFragmentManager());
                        break;
                }
            }
        }
    }

    /**
     * On touch.
     *
     * @param v     the v
     * @param event the event
     * @return the boolean
     */
    @OnTouch({R.id.btnCountryCode})
    public boolean onTouch(View v, MotionEvent event) {
        Boolean handled = true;
        // Only a finger lift that is not a double click is consumed. Every other event returns
        // false and reaches the field's normal handling.
        if (event.getAction() == MotionEvent.ACTION_UP && !mActivity.isDoubleClick()) {
            switch (v.getId()) {
                // COUNTRY CODE
                case R.id.btnCountryCode:
                    // With exactly one country loaded the code is fixed, so no picker opens. An
                    // unloaded list still opens it, and the picker then loads the data.
                    if (mCountries == null || mCountries.size() > 1)
                        showCountriesCodesDialog();
                    break;
                default:
                    break;
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Show capture picture.
     */
    @Override
    public void showCapturePicture() {
        if (mPictureDialogFragment != null)
            mPictureDialogFragment.dismiss();

        // The result arrives in onActivityResult with the camera request code.
        Functions.launch.capturePicture(this, 9074);
    }

    /**
     * Pick gallery picture.
     */
    @Override
    public void pickGalleryPicture() {
        if (mPictureDialogFragment != null)
            mPictureDialogFragment.dismiss();

        // From Jelly Bean on, storage read permission is checked before the gallery opens. Older
        // versions launch directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mActivity.addSubscription(checkPermission(mActivity, R.string.permission_gallery, false
                    , Manifest.permission.READ_EXTERNAL_STORAGE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aVoid ->
                                    Functions.launch.galleryPicture(this, 9064),
                            RxHelper.onFail(mActivity)));
        } else {
            Functions.launch.galleryPicture(this, 9064);
        }


    }

    /**
     * Show action confirm.
     *
     * @param show the show
     */
    @Override
    public void showMenuItem(boolean show) {
        if (mItemConfirm != null) {
            // Confirm is visible only when asked for and the progress item exists and is hidden,
            // so a missing progress item keeps confirm hidden too.
            mItemConfirm.setVisible(show && (mItemProgress != null && !mItemProgress.isVisible()));
        }
    }

    /**
     * Setup subscriptions.
     */
    protected void setupSubscriptions() {

        // Connection used to send a delete key to the phone field, removing a leading zero as soon
        // as it is typed.
        BaseInputConnection textFieldInputConnection = new BaseInputConnection(txtPhone, true);

        // Reuses the composite unless it was unsubscribed, which happens after onDestroyView.
        mSubscriptions = RxHelper.getNewCompositeSubIfUnsubscribed(mSubscriptions);

        // combineLatest emits only after all six sources have emitted once. Its value is true when
        // email, password and phone are valid, and it goes to the shared failure-only subscriber.
        // The per-field side effects run on every change regardless.
        mSubscriptions.add(Observable.combineLatest(
                Observable.merge(
                        // TXT FIRST NAME
                        RxTextView.textChangeEvents(txtFirstName),
                        // TXT LAST NAME
                        RxTextView.textChangeEvents(txtLastName))
                        .map(onTextChanged ->
                                Pair.create(
                                        Functions.validate.isName(onTextChanged.text().toString()),
                                        onTextChanged.view()
                                ))
                        .map(Constants.applyColor)
                ,
                // TXT EMAIL
                RxTextView.textChangeEvents(txtEmail)
                        .filter(onTextChanged -> onTextChanged.text().length() > 1)
                        .map(onTextChanged -> Pair.create(Functions.validate.isEmailAddress(onTextChanged.text().toString()),
                                onTextChanged.view()))
                        .map(Constants.applyColor)
                        .doOnNext(pair -> {
                            // The confirm field appears when the typed email differs from the
                            // original. For a new profile the original is null, so any email shows
                            // it.
                            showConfirmEmailField(!getEmail().equals(mOriginalEmail));
                            Constants.applyColor.call(Pair.create(getEmail().equals(getConfirmEmail()), txtConfirmEmail));

                            // The server check runs only when the email is well formed, matches
                            // the confirmation exactly (case sensitive), and is new or changed.
                            if (pair && getEmail().equals(getConfirmEmail()) && (mOriginalEmail == null || !getEmail().equals(mOriginalEmail))) {
                                checkEmailIsValid();
                            }
                        })
                        .distinctUntilChanged(),
                // TXT CONFIRM EMAIL
                RxTextView.textChangeEvents(txtConfirmEmail)
                        .filter(onTextChanged -> onTextChanged.text().length() > 1)
                        .map(txtChEvent ->
                                Pair.create(Functions.validate.isEmailAddress(txtChEvent.text().toString()) && getConfirmEmail().equals(getEmail()),
                                        txtChEvent.view()))
                        .map(Constants.applyColor)
                        .doOnNext(pair -> {
                            if (pair && (mOriginalEmail == null || !getEmail().equals(mOriginalEmail)))
                                checkEmailIsValid();
                        })
                        .distinctUntilChanged(),
                // TXT PASSWORD
                RxTextView.textChangeEvents(txtPassword)
                        .map(onTextChanged ->
                                Pair.create(Functions.validate.isPassword(getPassword()),
                                        onTextChanged.view()))
                        .map(Constants.applyColor)
                        .distinctUntilChanged(),
                // TXT PHONE
                RxTextView.textChangeEvents(txtPhone)
                        .map(onTextChanged -> onTextChanged.text())
                        .map(Object::toString)
                        .flatMap(strText -> {
                            // A leading zero is deleted again right away
                            if (strText.length() > 0 && strText.charAt(0) == '0') {
                                // Deletes the zero, vibrates, and emits nothing for this text. The
                                // deletion causes another text change, which is validated
                                // normally.
                                textFieldInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                                mActivity.vibrate();
                                return Observable.never();
                            } else {
                                return Observable.just(strText);
                            }
                        })
                        .map(strText ->
                                Pair.create(Functions.validate.isPhoneNumber(strText, getMinLengthPhoneNumber()), txtPhone))
                        .map(Constants.applyColor)
                        .distinctUntilChanged(),
                // TXT REFERRAL CODE
                RxTextView.textChangeEvents(txtReferralCode)
                        .filter(onTextChanged -> onTextChanged.text().length() > 1)
                        .map(onTextChanged ->
                                Pair.create(Functions.validate.isReferralCode(onTextChanged.text().toString()), onTextChanged.view()))
                        .map(Constants.applyColor).doOnNext(pair -> {
                    // Codes shorter than 8 characters are marked invalid without a server call.
                    if (getReferralCode() == null || getReferralCode().length() < 8) {
                        Constants.applyColor.call(Pair.create(false, txtReferralCode));
                    } else if (Functions.validate.isReferralCode(getReferralCode())) {
                        showProgressMenuItem(true);
                        // The hide action runs at most once, although both termination and
                        // unsubscription call it. That keeps the counter balanced when a newer
                        // check cancels this one.
                        Action0 hideReferralProgress = hideProgressOnce();
                        // Cancels any pending email or referral check, since both share this
                        // subscription.
                        RxHelper.unsubscribeIfNotNull(mValidationSubscription);
                        mValidationSubscription = mActivity.getAppContext().getGeocodingHelper().getLastCurrentLocation()
                                .defaultIfEmpty(null).flatMap(geolocation ->
                                        Constants.BUSINESS_DELEGATE.getRewardsBI().isCodeValid(getReferralCode(), geolocation))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnTerminate(hideReferralProgress)
                                .doOnUnsubscribe(hideReferralProgress)
                                .onErrorResumeNext(throwable -> {
                                    // A redeem failure marks the code invalid for isValid and
                                    // shows an inline error. Any other error goes to the activity.
                                    // Both end the stream quietly.
                                    if (throwable instanceof RedeemException) {
                                        mReferralCodeInvalid = true;
                                        mActivity.setErrorMessage(getReferralCodeEditText(), R.string.alert_input_referral_code_invalid);
                                        Constants.applyColor.call(Pair.create(false, txtReferralCode));
                                    } else
                                        mActivity.onFail(throwable);
                                    return Observable.never();
                                })
                                .subscribe(referralReward -> {
                                    // A successful answer clears the invalid mark and the field
                                    // error.
                                    mReferralCodeInvalid = false;
                                    mActivity.clearErrorMessage(getReferralCodeEditText());
                                }, RxHelper.onFail(mActivity));
                    }
                })
                        .distinctUntilChanged(),

                /*
                 *                  RESULT COMBINE LATEST
                 */
                (validNames, validTxtEmail, validConfirmTxtEmail,
                 validTxtPassword, validTxtPhone, validReferralCode) ->
                        validTxtEmail && validTxtPassword && validTxtPhone)
                /*
                 *          SUBSCRIBE
                 */
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(RxHelper.onFailEmpty(mActivity)));

        // Countries are fetched without a wait dialog, and only if not already loaded.
        if (mCountries == null)
            mSubscriptions.add(getCountries(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(countryInfos -> {

                        mCountries = countryInfos;

                        // With a single country, it is selected without publishing, its code is
                        // written into the field, and the phone length is capped at its digit
                        // count.
                        if (countryInfos.size() == 1) {
                            CountryInfo country = mCountries.get(0);
                            setCountry(country, false);
                            btnCountryCode.setText(country.getPhoneCode());

                            txtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(country.getPhoneDigits())});

                            // CUT PHONE IF COUNTRY CHANGE AND THE PHONE LENGTH > COUNTRY PHONE LENGTH
                            if (txtPhone.length() > country.getPhoneDigits()) {
                                // For example, 11 typed digits and a 10-digit country keep the
                                // first 10.
                                txtPhone.setText(txtPhone.getText().subSequence(0, country.getPhoneDigits()));
                            }
                        } else if (countryInfos.size() > 1) {
                            // With several countries, the one whose code matches the field text is
                            // selected. If several match, the last one wins. An empty list selects
                            // nothing.
                            for (CountryInfo country : countryInfos) {
                                if (country.getPhoneCode().equals(getCountryCode())) {
                                    setCountry(country, false);
                                    txtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(country.getPhoneDigits())});
                                }
                            }
                        }

                    }, RxHelper.onFail(mActivity)));

    }

    /**
     * Gets bitmap picture user.
     *
     * @return the bitmap picture user
     */
    public Bitmap getBitmapPictureUser() {
        return mBitmapPictureUser;
    }


    /**
     * Sets bitmap picture user.
     *
     * @param bitmapPictureUser the bitmap picture user
     */
    public void setBitmapPictureUser(Bitmap bitmapPictureUser) {
        // The bitmap goes through Functions.readjust before it is stored and shown, and it counts
        // as both a new and a present picture.
        imgPictureUser.setImageBitmap(mBitmapPictureUser = Functions.readjust(bitmapPictureUser, null));
        mHasNewPicture = true;
        nHasBitmap = true;
    }

    /**
     * Gets first name.
     *
     * @return the first name
     */
    @NonNull
    public String getFirstName() {
        return txtFirstName.getText().toString().trim();
    }

    /**
     * Sets first name.
     *
     * @param firstName the first name
     */
    public void setFirstName(@NonNull String firstName) {
        txtFirstName.setText(firstName);
    }

    /**
     * Gets last name.
     *
     * @return the last name
     */
    @NonNull
    public String getLastName() {
        return txtLastName.getText().toString().trim();
    }

    /**
     * Sets last name.
     *
     * @param lastName the last name
     */
    public void setLastName(@NonNull String lastName) {
        txtLastName.setText(lastName);
    }

    /**
     * Gets email.
     *
     * @return the email
     */
    @NonNull
    public String getEmail() {
        return txtEmail.getText().toString().trim();
    }

    /**
     * Sets email.
     *
     * @param email the email
     */
    public void setEmail(@NonNull String email) {
        txtEmail.setText(email);
    }

    public String getConfirmEmail() {
        return txtConfirmEmail.getText().toString().trim();
    }

    public void setConfirmEmail(@NonNull String confirmEmail) {
        mOriginalEmail = confirmEmail;
        // Recording the original email means unchanged emails later skip the confirmation and
        // availability check.
        txtConfirmEmail.setText(confirmEmail);
    }

    public void showConfirmEmailField(boolean show) {
        tilConfirmEmail.setVisibility(show ? View.VISIBLE : View.GONE);
        // Hiding refills the confirmation with the original email, so validation still sees a
        // matching pair.
        if (mOriginalEmail != null && !show) {
            txtConfirmEmail.setText(mOriginalEmail);
        }
    }

    public void setSocialUser(SocialUser socialUser) {
        mSocialUser = socialUser;
        // A social user signs in without a password, so the password row and its toggle are
        // hidden. isValid then skips the password checks.
        if (socialUser != null) {
            ((View) txtPassword.getParent()).setVisibility(View.GONE);
            btnVisibility.setVisibility(View.GONE);
        }
    }

    /**
     * Gets country code.
     *
     * @return the country code
     */
    @NonNull
    public String getCountryCode() {
        return btnCountryCode.getText().toString().trim();
    }

    /**
     * Sets country code.
     *
     * @param countryCode the country code
     */
    public void setCountryCode(@NonNull String countryCode) {
        btnCountryCode.setText(countryCode);
    }

    /**
     * Gets current country.
     *
     * @return the current country
     */
    public CountryInfo getCountry() {
        return mCurrentCountry;
    }

    /**
     * Sets current country.
     *
     * @param countryInfo the country info
     * @param publish     whether to emit the country to subscribers
     */
    public void setCountry(CountryInfo countryInfo, boolean publish) {
        mCurrentCountry = countryInfo;
        if (publish)
            mPublishSubjectCountryInfo.onNext(countryInfo);
    }

    private int getMinLengthPhoneNumber() {
        // For example, a country with 10 digits requires 10. With no country, any non-empty number
        // length is allowed.
        return mCurrentCountry != null ? mCurrentCountry.getPhoneDigits() : 1;
    }

    /**
     * Gets phone.
     *
     * @return the phone
     */
    @NonNull
    public String getPhone() {
        return txtPhone.getText().toString().trim();
    }

    /**
     * Sets phone.
     *
     * @param phone the phone
     */
    public void setPhone(@NonNull String phone) {
        txtPhone.setText(phone);
    }

    @NonNull
    public String getPhoneWithCountryCode() {
        // Plain concatenation of the trimmed field texts. For example, "+1" and "5550100" give
        // "+15550100".
        return getCountryCode() + getPhone();
    }

    /**
     * Gets document type.
     *
     * @return the document type
     */
    public DocumentType getDocumentType() {
        return mCurrentDocumentType;
    }

    /**
     * Sets document type.
     *
     * @param documentType the document type
     */
    public void setDocumentType(@NonNull DocumentType documentType) {
        mCurrentDocumentType = documentType;
        // A null type clears the stored value but leaves the previous label text in place.
        if (mCurrentDocumentType != null) {
            btnDocumentType.setText(documentType.getName());
        }

    }

    /**
     * Gets identification.
     *
     * @return the identification
     */
    @NonNull
    public String getIdentification() {
        return txtIdentification.getText().toString().trim();
    }


    /**
     * Sets identification.
     *
     * @param identification the identification
     */
    public void setIdentification(@NonNull String identification) {
        // A null value leaves the current text unchanged.
        if (identification != null)
            txtIdentification.setText(identification);
    }

    /**
     * Gets password.
     *
     * @return the password
     */
    @NonNull
    public String getPassword() {
        return txtPassword.getText().toString().trim();
    }

    public void setTempPassword() {
        // Fills the password with a fixed placeholder value.
        txtPassword.setText("123456");
    }

    /**
     * Sets password.
     *
     * @param password the password
     */
    public void setPassword(String password) {
        txtPassword.setText(password);
    }

    public boolean isHasNewPicture() {
        return mHasNewPicture;
    }

    public void setHasNewPicture(boolean newPicture) {
        this.mHasNewPicture = newPicture;
    }

    /**
     * Shows or hides the password field.
     *
     * @param show the show
     */
    public void showPasswordField(boolean show) {
        viewPassword.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public String getReferralCode() {
        // Blank input returns null, which isValid accepts as no code. Otherwise the text is
        // trimmed and upper-cased, so " abc12345 " gives "ABC12345".
        return txtReferralCode.getText().toString().trim().isEmpty() ? null : txtReferralCode.getText().toString().trim().toUpperCase();
    }

    public void clearReferralCode() {
        txtReferralCode.setText(null);
        // Focus moves back to the emptied field so the user can type a new code.
        txtReferralCode.requestFocus();
    }

    public void setFabSaveUserProfileAsset(int drawableResId) {
        if (fabSaveUserProfile != null)
            fabSaveUserProfile.setImageDrawable(mActivity.getDrawableResource(drawableResId));
    }

    /**
     * Set when the rewards check rejects the code with a redeem failure, and cleared on success.
     * isValid refuses the form while it is set.
     */
    private boolean mReferralCodeInvalid;
    /**
     * Only one remote check is pending at a time: a new email or referral check cancels the
     * previous one through this subscription.
     */
    protected Subscription mValidationSubscription;
    private CompositeSubscription mSubscriptions;

    /**
     * Is valid boolean.
     *
     * @return the boolean
     */
    public boolean isValid() {
        boolean isValid = false;
        // All earlier errors are cleared first, so at most one field ends up marked: the first one
        // that fails in the order below.
        lblPictureUser.setTextColor(mActivity.getColorResource(R.color.White));
        mActivity.clearErrorMessage(txtFirstName, txtLastName, txtEmail, txtPassword,
                btnCountryCode, txtPhone, txtReferralCode, btnDocumentType, txtIdentification);
        // A missing picture returns early and expands the app bar so the highlighted picture label
        // is visible.
        if (!nHasBitmap && mBitmapPictureUser == null) {
            appBarLayout.setExpanded(true, true);
            lblPictureUser.setTextColor(mActivity.getColorResource(R.color.Brand_Accent));
            mActivity.showToast(R.string.lbl_picture_capture_description);
            mActivity.vibrate();
            return false;
        }

        // COUNTRY CODE EMPTY
        else if (Functions.isDriverFlavor() && getCountryCode().length() == 0) {
            mActivity.setErrorMessage(btnCountryCode, R.string.alert_input_country_code);
        }
        // PHONE EMPTY
        else if (Functions.isDriverFlavor() && getPhone().length() == 0) {
            mActivity.setErrorMessage(txtPhone, R.string.alert_input_phone);
        }
        // PHONE NOT VALID
        else if (Functions.isDriverFlavor() && !Functions.validate.isPhoneNumber(getPhone(), getMinLengthPhoneNumber())) {
            mActivity.setErrorMessage(txtPhone, R.string.alert_input_valid_phone);
        }
        // IDENTIFICATION TYPE EMPTY
        else if (Functions.isDriverFlavor() && mCurrentDocumentType == null) {
            mActivity.setErrorMessage(btnDocumentType, R.string.alert_input_document_type);
            return false;
        }
        // IDENTIFICATION EMPTY
        else if (Functions.isDriverFlavor() && getIdentification().length() == 0) {
            mActivity.setErrorMessage(txtIdentification, R.string.alert_input_identification);
            return false;
        }
        // FIRST NAME EMPTY
        else if (getFirstName().length() == 0) {
            mActivity.setErrorMessage(txtFirstName, R.string.alert_input_first_name);
        }
        // FIRST NAME NOT VALID
        else if (!Functions.validate.isName(getFirstName())) {
            mActivity.setErrorMessage(txtFirstName, R.string.alert_input_valid_first_name);
        }
        // LAST NAME EMPTY
        else if (getLastName().length() == 0) {
            mActivity.setErrorMessage(txtLastName, R.string.alert_input_last_name);
        }
        // LAST NAME NOT VALID
        else if (!Functions.validate.isName(getLastName())) {
            mActivity.setErrorMessage(txtLastName, R.string.alert_input_valid_last_name);
        }
        // EMAIL EMPTY
        else if (getEmail().length() == 0) {
            mActivity.setErrorMessage(txtEmail, R.string.alert_input_email);
        }
        // EMAIL NOT VALID
        else if (!Functions.validate.isEmailAddress(getEmail())) {
            mActivity.setErrorMessage(txtEmail, R.string.alert_input_valid_email);
        } else if (getConfirmEmail().length() > 0 && !getEmail().equalsIgnoreCase(getConfirmEmail())) {
            mActivity.setErrorMessage(txtConfirmEmail, R.string.alert_input_confirm_email);
        }
        // CONFIRM EMAIL EMPTY
        else if (getConfirmEmail().length() == 0) {
            mActivity.setErrorMessage(txtConfirmEmail, R.string.alert_input_confirm_email_empty);
        }
        // PASSWORD
        else if (mSocialUser == null && getPassword().length() == 0) {
            mActivity.setErrorMessage(txtPassword, R.string.alert_input_password);
        }
        // MIN PASSWORD LENGTH
        else if (mSocialUser == null && !Functions.validate.isPassword(getPassword())) {
            mActivity.setErrorMessage(txtPassword, R.string.alert_input_min_password_length);
        }
        // COUNTRY CODE EMPTY
        else if (Functions.isPassengerFlavor() && getCountryCode().length() == 0) {
            mActivity.setErrorMessage(btnCountryCode, R.string.alert_input_country_code);
        }
        // PHONE EMPTY
        else if (Functions.isPassengerFlavor() && getPhone().length() == 0) {
            mActivity.setErrorMessage(txtPhone, R.string.alert_input_phone);
        }
        // PHONE NOT VALID
        else if (Functions.isPassengerFlavor() && !Functions.validate.isPhoneNumber(getPhone(), getMinLengthPhoneNumber())) {
            mActivity.setErrorMessage(txtPhone, R.string.alert_input_valid_phone);
        } else if (getReferralCode() == null || (getReferralCode().length() > 7
                && Functions.validate.isReferralCode(getReferralCode()) && !mReferralCodeInvalid)) {
            isValid = true;
        } else {
            mActivity.setErrorMessage(txtReferralCode, R.string.alert_input_referral_code_empty);
        }

        // Every failing path that reaches here collapses the app bar so the marked field is in
        // view.
        if (!isValid)
            appBarLayout.setExpanded(false, true);

        return isValid;
    }

    public PublishSubject<CountryInfo> getPublishSubjectCountryInfo() {
        return mPublishSubjectCountryInfo;
    }

    /**
     * Show countries codes dialog.
     */
    // SHOW COUNTRIES CODES
    private void showCountriesCodesDialog() {
        // The country field takes focus so the focus handler collapses the bar. Any earlier dialog
        // subscription is cancelled first.
        mActivity.hideKeyboard();
        btnCountryCode.requestFocus();
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        if (mCountries != null)
            mDialogSubscription = Observable.from(mCountries)
                    .map(countryInfo -> getString(R.string.format_country_code, countryInfo.getPhoneCode(), countryInfo.getName()))
                    .toList()
                    .flatMap(strings ->
                            DialogHelper.showSelectorDialog(mActivity, R.string.hint_country_code, strings.toArray(new String[strings.size()])))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(selectedIndex -> {
                        CountryInfo country = mCountries.get(selectedIndex);
                        // Choosing the current code again changes nothing.
                        if (!btnCountryCode.getText().toString().equalsIgnoreCase(country.getPhoneCode())) {
                            btnCountryCode.setText(country.getPhoneCode());
                            txtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(country.getPhoneDigits())});

                            setCountry(country, true);
                            mActivity.clearErrorMessage(btnCountryCode);
                            // Edit-profile screens clear the phone on a country change. Other
                            // screens only shorten it to the new digit count.
                            if (mActivity instanceof IEditUserProfile)
                                txtPhone.setText(null);
                                // CUT PHONE IF COUNTRY CHANGE AND THE PHONE LENGTH > COUNTRY PHONE LENGTH
                            else if (txtPhone.length() > country.getPhoneDigits())
                                txtPhone.setText(txtPhone.getText().subSequence(0, country.getPhoneDigits()));

                        }
                    }, RxHelper.onFail(mActivity));
        else
            mDialogSubscription = getCountries(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(countryInfos -> {
                        // When no list is loaded yet, this call only loads and stores it behind a
                        // wait dialog. The selector opens on a later call.
                        mCountries = countryInfos;
                    }, RxHelper.onFail(mActivity));
    }


    /**
     * Gets countries.
     *
     * @param waitDialog the wait dialog
     * @return the countries
     */
    private Observable<List<CountryInfo>> getCountries(boolean waitDialog) {
        // With a dialog, the wait dialog's subscription is closed on the first notification of the
        // country request, whether data, completion or error. Without a dialog, the current
        // mDialogSubscription is passed on and closed the same way.
        return (waitDialog ? DialogHelper.showWaitDialog(mActivity, R.string.dlg_msg_wait) : Observable.just(mDialogSubscription))
                .flatMap(waitSubscription ->
                        mSessionBI.getCountries()
                                .doOnEach(notification -> RxHelper.unsubscribeIfNotNull(waitSubscription)));


    }


    public void setBitmapNotNull() {
        nHasBitmap = true;
    }

    public boolean hasNewPicture() {
        return mHasNewPicture;
    }

    public void blockEmailField(boolean block) {
        // Blocking removes focusability. Unblocking sets touch-mode focusability, which also makes
        // the view focusable again.
        if (block)
            txtEmail.setFocusable(false);
        else
            txtEmail.setFocusableInTouchMode(true);
    }

    public SocialUser getSocialUser() {
        return mSocialUser;
    }

    public void setFocusEmail() {
        txtEmail.requestFocus();
    }

    public void clearConfirmEmail() {
        // The field is made visible and emptied, so the user must confirm again.
        showConfirmEmailField(true);
        if (txtConfirmEmail != null)
            txtConfirmEmail.setText(null);
    }

    public void checkEmailIsValid() {
        showProgressMenuItem(true);
        Action0 hideEmailProgress = hideProgressOnce();
        RxHelper.unsubscribeIfNotNull(mValidationSubscription);
        // The availability check sends the confirmation text. Callers reach this only when it
        // equals the email.
        mValidationSubscription = mSessionBI.checkEmailIsValid(txtConfirmEmail.getText().toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(hideEmailProgress)
                .doOnUnsubscribe(hideEmailProgress)
                .subscribe(RxHelper.onFailEmpty(mActivity));
    }

    private Action0 hideProgressOnce() {
        // Each call gets its own flag, so every check decrements the counter exactly once. For
        // example, termination followed by unsubscription gives one hide, not two.
        AtomicBoolean done = new AtomicBoolean(false);
        return () -> {
            if (done.compareAndSet(false, true))
                showProgressMenuItem(false);
        };
    }

    public void setFocusPhone() {
        txtPhone.requestFocus();
    }

    public void showReferralCode(boolean show) {
        // The layout may lack the referral field, so a null reference is tolerated.
        if (tilReferralCode != null)
            tilReferralCode.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public EditText getReferralCodeEditText() {
        return txtReferralCode;
    }
}
