package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.fragments.UserProfileFragment;
import com.teldania.nekso.models.BitmapImage;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.services.UploadImageService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.IMainAction;
import com.teldania.nekso.views.IUserProfile;

import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Saves a profile that must be completed, with the SMS check of EditProfileActivity when the phone
 * changes. Subclasses supply the profile, the update call, the form check and the pictures.
 */
public abstract class DefaultCompleteProfileActivity extends DefaultActivity implements IUserProfile, IMainAction, View.OnClickListener {

    protected UserProfileFragment mUserProfileFragment;
    private Subscription mDialogSubscription;

    protected abstract UserProfile getCurrentProfile();

    protected abstract Func1<Subscription, Observable<Subscription>> updateProfile(String validationCode);

    protected abstract boolean isValid();

    protected abstract BitmapImage[] getImages();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the edit screen, the phone cannot be kept unverified here: a cancelled check just
        // leaves the form open.
        if (requestCode == ValidationCodeActivity.REQUEST_VALIDATION_CODE && resultCode == Activity.RESULT_OK) {
            saveProfile(ValidationCodeActivity.getInputCode(data));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile);
    }

    @Override
    public void onDestroy() {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The hosted UserProfileFragment looks up its progress and confirm items in this menu.
        getMenuInflater().inflate(R.menu.menu_edit_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void setUserProfileFragment(UserProfileFragment userProfileFragment) {
        mUserProfileFragment = userProfileFragment;
        // The form starts with the profile to complete, as the edit screen fills it; the phone is
        // shown without its country code.
        UserProfile profile = getCurrentProfile();
        if (profile != null) {
            mUserProfileFragment.setFirstName(profile.getFirstName());
            mUserProfileFragment.setLastName(profile.getLastName());
            mUserProfileFragment.setEmail(profile.getEmail());
            mUserProfileFragment.setConfirmEmail(profile.getEmail());
            if (profile.getCountry() != null) {
                mUserProfileFragment.setCountry(profile.getCountry(), false);
                mUserProfileFragment.setCountryCode(profile.getCountry().getPhoneCode());
                mUserProfileFragment.setPhone(profile.getPhone().replaceFirst("^" + Pattern.quote(profile.getCountry().getPhoneCode()), ""));
            }
        }
    }

    @Override
    protected void onApiFailed(NeksoException ex) {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        // Same messages as the edit screen: 622 is a taken email, any other not-acceptable code an
        // invalid SMS code, and 678 a taken phone.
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

    protected void saveProfile(String validationCode) {
        if (isValid()) {
            // A changed phone is verified by SMS first; the save resumes from onActivityResult
            // with the code.
            if (!mUserProfileFragment.getPhoneWithCountryCode().equalsIgnoreCase(getCurrentProfile().getPhone()) && validationCode == null) {
                ValidationCodeActivity.showForResult(this, mUserProfileFragment.getPhoneWithCountryCode(), mUserProfileFragment.getCountry().getIsoCode(), false, false);
            } else {
                final BitmapImage[] images = getImages();
                // The wait dialog stays up while the profile is updated and closes before the
                // pictures are handed to the upload service.
                RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                mDialogSubscription = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                        .flatMap(updateProfile(validationCode))
                        .doOnNext(RxHelper::unsubscribeIfNotNull)
                        .flatMap(waitSubscription -> images != null
                                ? UploadImageService.startService(this, getCurrentProfile().getPicture() == null, images)
                                : Observable.just(true))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(uploaded -> {
                                    showToast(R.string.lbl_edit_profile_saved);
                                    MainMapActivity.showAndFinish(this);
                                },
                                RxHelper.onFail(this));
            }
        }
    }
}
