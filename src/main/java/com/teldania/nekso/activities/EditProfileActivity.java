/*
 * Lets a signed-in user edit their name, email, phone and picture. The profile comes from the
 * intent extra or, failing that, from UserProfileManager in setupReferences, and
 * setUserProfileFragment copies it into the fragment's fields. saveProfile handles saving. A
 * changed phone first detours through ValidationCodeActivity, whose result re-enters saveProfile
 * through onActivityResult, either with the entered code or with an empty string if the user
 * agrees to keep the old number. The save chain shows a wait dialog, sends the update, stores the
 * returned profile, optionally uploads a new picture and then finishes with RESULT_OK.
 * mDialogSubscription is shared by the dialogs and the save chain.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.fragments.UserProfileFragment;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.BitmapImage;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.services.UploadImageService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.IEditUserProfile;
import com.teldania.nekso.views.IMainAction;
import com.teldania.nekso.views.IUserProfile;

import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public final class EditProfileActivity extends DefaultActivity implements IUserProfile, IMainAction, IEditUserProfile {

    protected UserProfile mUserProfile;
    protected UserProfileFragment mUserProfileFragment;
    /**
     * Holds the dialog or save chain currently running and is replaced each time a new one starts;
     * while it is live, onBackPressed shows no exit prompt.
     */
    private Subscription mDialogSubscription;
    /**
     * Collects picture-download subscriptions so onDestroy can cancel them together.
     */
    private CompositeSubscription mImageSubscription;
    /**
     * Picture restored from saved state; when non-null, the stored picture is not downloaded and
     * the fragment is marked as having a new picture.
     */
    private Bitmap mBitmapPictureUser;

    public static void show(DefaultActivity activity, UserProfile userProfile) {
        // The profile travels as a serializable extra under the key that setupReferences reads
        // back.
        activity.startActivity(new Intent(activity, EditProfileActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("com.teldania.nekso.passenger.intent.data.USER_PROFILE", userProfile));
    }

    public EditProfileActivity() {
        super();
        // Created in the constructor so it is never null when setUserProfileFragment adds to it or
        // onDestroy cancels it.
        mImageSubscription = new CompositeSubscription();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ValidationCodeActivity.REQUEST_VALIDATION_CODE) {
            // On RESULT_OK the entered code is passed on, so the new phone is sent. Otherwise the
            // user is asked whether to save anyway, and confirming calls saveProfile with an empty
            // string. That string is non-null, so validation is not asked for again, but it counts
            // as no code, so the old phone is kept.
            if (resultCode == Activity.RESULT_OK) {
                saveProfile(ValidationCodeActivity.getInputCode(data));
            } else {
                RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                mDialogSubscription = DialogHelper.showConfirmDialog(this, -1, R.string.dlg_msg_update_profile_without_phone, R.string.dlg_btn_ok, R.string.dlg_btn_back)
                        .filter(RxHelper.filterTrue())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> saveProfile(""), RxHelper.onFail(this));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Reads the same saved key as onRestoreInstanceState does.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        RxHelper.unsubscribeIfNotNull(mImageSubscription);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With no dialog or save chain live, a confirmed prompt finishes the activity; otherwise
        // the back press does nothing.
        if (mDialogSubscription == null || mDialogSubscription.isUnsubscribed()) {
            addSubscription(DialogHelper.showConfirmDialog(this, -1, R.string.dlg_msg_exit_without_save, R.string.ok, R.string.dlg_btn_back)
                    .filter(RxHelper.filterTrue())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this)));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the fragment's current bitmap, only when one exists, so a newly chosen picture
        // survives recreation.
        if (mUserProfileFragment != null && mUserProfileFragment.getBitmapPictureUser() != null) {
            outState.putParcelable("com.teldania.nekso.passenger.store.data.BITMAP_PICTURE_USER", mUserProfileFragment.getBitmapPictureUser());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreInstanceState(savedInstanceState);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        mBitmapPictureUser = savedInstanceState.getParcelable("com.teldania.nekso.passenger.store.data.BITMAP_PICTURE_USER");
    }

    //region Toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        hideKeyboard();
        boolean result;
        switch (item.getItemId()) {
            // The toolbar up arrow goes through the same exit confirmation as the back key.
            case android.R.id.home: {
                onBackPressed();
                result = true;
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
    //endregion

    //region Implementation DefaultActivity
    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);

        mUserProfile = (UserProfile) getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.USER_PROFILE");
        // Falls back to the stored profile. toBlocking waits on the calling thread for the first
        // item and yields null if none arrives, in which case setUserProfileFragment leaves the
        // fragment unset.
        if (mUserProfile == null) {
            mUserProfile = UserProfileManager.getUserProfile(this).toBlocking().firstOrDefault(null);
        }
    }

    @Override
    protected void onApiFailed(NeksoException ex) {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        // USER_ALREADY_EXIST shows a titled dialog and clears the confirm-email field after OK.
        // Any other code here shows an untitled dialog (-1) with the invalid-SMS-code message.
        if (ex instanceof NotAcceptableException) {
            mDialogSubscription = DialogHelper.showOkDialog(this, ex.getCode() == NeksoException.USER_ALREADY_EXIST ? R.string.dlg_title_user_already_exist : -1, ex.getCode() == NeksoException.USER_ALREADY_EXIST ? R.string.error_server_user_already_exist : R.string.error_server_sms_code_invalid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ok -> {
                        if (ex.getCode() == NeksoException.USER_ALREADY_EXIST) {
                            mUserProfileFragment.clearConfirmEmail();
                        }
                    }, RxHelper.onFail(this));
        } else if (ex.getCode() == NeksoException.PHONE_ALREADY_EXIST) {
            mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_phone_already_exist, R.string.error_server_phone_already_exist)
                    .subscribe(RxHelper.onFailEmpty(this));
        }
    }
    //endregion

    //region Implementation IMainAction
    @Override
    public void onMainEvent(int resource) {
        switch (resource) {
            case R.id.fabSaveUserProfile: {
                sendGAEvent(R.string.ga_category_edit_profile, R.string.ga_event_tap, R.string.ga_label_save_changes);

                // A null code means the phone has not been validated yet, so a changed phone sends
                // the user to validation first.
                saveProfile(null);
                break;
            }
        }
    }
    //endregion

    //region Implementation IEditUserProfile
    @Override
    public void setUserProfileFragment(UserProfileFragment userProfileFragment) {
        // The fragment is kept and filled only when a profile is available.
        if (mUserProfile != null) {
            mUserProfileFragment = userProfileFragment;

            mUserProfileFragment.setTempPassword();
            mUserProfileFragment.showPasswordField(false);

            mUserProfileFragment.setFirstName(mUserProfile.getFirstName());
            mUserProfileFragment.setLastName(mUserProfile.getLastName());
            mUserProfileFragment.setEmail(mUserProfile.getEmail());
            mUserProfileFragment.setConfirmEmail(mUserProfile.getEmail());
            // Email is locked only when the profile has social info and a non-empty email.
            mUserProfileFragment.blockEmailField(mUserProfile.hasSocialInfo() && mUserProfile.getEmail().length() > 0);
            mUserProfileFragment.setCountry(mUserProfile.getCountry(), false);
            mUserProfileFragment.setCountryCode(mUserProfile.getCountry().getPhoneCode());
            // Removes the country code from the start of the phone. For example, "+34600111222"
            // with code "+34" becomes "600111222". Pattern.quote makes "+" literal, and "^" limits
            // the match to the prefix.
            mUserProfileFragment.setPhone(mUserProfile.getPhone().replaceFirst("^" + Pattern.quote(mUserProfile.getCountry().getPhoneCode()), ""));

            // Downloads the stored picture only when none was restored, and marks the bitmap as
            // set only after the download reports true.
            if (mBitmapPictureUser == null && mUserProfile.hasPicture()) {
                mImageSubscription.add(Constants.BUSINESS_DELEGATE.getImageBI()
                        .download(this, mUserProfile.getPicture(), mUserProfileFragment.imgPictureUser, true)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .filter(downloaded -> downloaded)
                        .subscribe(downloaded -> mUserProfileFragment.setBitmapNotNull(), RxHelper.onFail(this)));
            } else if (mBitmapPictureUser != null) {
                mUserProfileFragment.setBitmapNotNull();
                mUserProfileFragment.setHasNewPicture(true);
            }
        }
    }
    //endregion

    protected UserProfile update(boolean changePhone) {
        // Builds the request from the fragment's fields. The phone comes from the fragment only
        // when a code was given; otherwise the current phone is reused. Id and picture always come
        // from mUserProfile.
        return new UserProfile.Builder()
                .setId(mUserProfile.getId())
                .setFirstName(mUserProfileFragment.getFirstName())
                .setLastName(mUserProfileFragment.getLastName())
                .setEmail(mUserProfileFragment.getEmail())
                .setPhone(changePhone ? mUserProfileFragment.getPhoneWithCountryCode() : mUserProfile.getPhone())
                .setPicture(mUserProfile.getPicture())
                .build();
    }

    /**
     * Copies the server's returned fields back into mUserProfile; the picture id is not copied.
     */
    protected void update(UserProfile userProfile) {
        mUserProfile.setFirstName(userProfile.getFirstName());
        mUserProfile.setLastName(userProfile.getLastName());
        mUserProfile.setEmail(userProfile.getEmail());
        mUserProfile.setPhone(userProfile.getPhone());
    }

    protected void saveProfile(String validationCode) {
        // Nothing happens while the fragment reports invalid input.
        if (mUserProfileFragment.isValid()) {
            // The stored phone and the fragment's full number are compared ignoring case. A
            // difference with a null code launches validation instead of saving.
            if (!mUserProfile.getPhone().equalsIgnoreCase(mUserProfileFragment.getPhoneWithCountryCode()) && validationCode == null) {
                ValidationCodeActivity.showForResult(this, mUserProfileFragment.getPhoneWithCountryCode(), mUserProfileFragment.getCountry().getIsoCode(), false, false);
            } else {
                // "" (user skipped validation) gives false, so the old phone is kept and the code
                // is sent as null. "1234" gives true, so the new phone is sent with "1234".
                final boolean codeGiven = validationCode != null && validationCode.length() > 0;
                final UserProfile userProfile = update(codeGiven);

                // The wait dialog emits its subscription. The profile update, model copy and
                // persist step run before the chain maps back to that subscription for the next
                // stage. A new picture is uploaded as new when the profile has no picture id, and
                // a failed upload is filtered out, so the chain then stops before finishing.
                mDialogSubscription = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                        .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getPassengersBI()
                                .updateProfile(userProfile, null, !codeGiven ? null : validationCode)
                                .doOnNext(profile -> update(profile))
                                .flatMap(UserProfileManager.setUserProfile(this))
                                .map(RxHelper.applyToSubscription(waitSubscription))
                        )
                        .flatMap(waitSubscription -> mUserProfileFragment.hasNewPicture()
                                ? UploadImageService.startService(this, mUserProfile.getPicture() == null,
                                new BitmapImage.Builder()
                                        .setUserId(mUserProfile.getId())
                                        .setId(mUserProfile.getPicture())
                                        .setType(Image.Type.PROFILE)
                                        .setImage(mUserProfileFragment.getBitmapPictureUser())
                                        .build()
                        )
                                .filter(success -> success)
                                .map(model -> waitSubscription)
                                : Observable.just(waitSubscription)
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(waitSubscription -> {
                                    // Ends the wait dialog and chain before showing the toast,
                                    // setting RESULT_OK and closing.
                                    RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                                    showToast(R.string.lbl_edit_profile_saved);
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                },
                                RxHelper.onFail(this));
            }
        }
    }
}
