/*
 * Decides whether a signed-in user may continue or must first finish a temporary profile, and runs
 * the screen where they finish it. verifiedAndShow lets non-TEMPORAL users through by emitting
 * true. For TEMPORAL users it asks them to complete the profile or log out; completing opens this
 * activity with the profile passed as an intent extra. Here the profile comes from that extra, or
 * from the stored profile when the extra is absent. The attached UserProfileFragment supplies the
 * edited fields, the validity check and any new picture to the inherited save flow, which
 * saveProfile starts.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.fragments.UserProfileFragment;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.BitmapImage;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class CompleteProfileActivity extends DefaultCompleteProfileActivity {

  @BindView(R.id.viewCompleteProfile) protected View viewCompleteProfile;
  protected UserProfile mUserProfile;
  private UserProfileFragment mUserProfileFragment;

  /**
   * Emits true at once for non-TEMPORAL users. Otherwise the dialog answer drives the rest:
   * confirming emits false, opens this activity and finishes the caller, declining invalidates the
   * session and then finishes the activity, and a dialog error is passed to the subscriber.
   */
  public static Observable<Boolean> verifiedAndShow(final DefaultActivity activity,
      final UserProfile userProfile) {
    return Observable.create(new Observable.OnSubscribe<Boolean>() {
      @Override public void call(final Subscriber<? super Boolean> subscriber) {
        if (userProfile.getStatus() == UserStatus.TEMPORAL) {
          subscriber.add(DialogHelper.showConfirmDialog(activity,
              R.string.dlg_title_temporal_complete_profile, R.string.dlg_msg_temporal_complete_profile,
              R.string.dlg_btn_complete, R.string.dlg_btn_logout).observeOn(AndroidSchedulers.mainThread()).subscribe(
              new Action1<Boolean>() {
                @Override public void call(Boolean response) {
                  if (response) {
                    // Emitting false before the new screen starts tells the subscriber that the
                    // caller must not go on with its normal flow.
                    subscriber.onNext(false);
                    activity.startActivity(new Intent(activity, CompleteProfileActivity.class)
                        .putExtra("com.teldania.nekso.passenger.intent.data.USER_PROFILE", userProfile));
                    activity.finish();
                  } else {
                    // Added to the outer subscriber so that unsubscribing from the outer
                    // observable also cancels the logout chain.
                    subscriber.add(activity.invalidateSession().subscribe(RxHelper.finishActivity(activity)));
                  }
                }
              }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                  subscriber.onError(throwable);
                }
              }));
        } else {
          subscriber.onNext(true);
        }
      }
    });
  }

  @Override protected void setupReferences() {
    setSessionNeeded();
    setDisplayHomeAsUpEnabled(false);
    // Same extra key that verifiedAndShow writes, so a profile handed over from there is used
    // directly.
    mUserProfile = (UserProfile) getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.USER_PROFILE");
    if (mUserProfile == null) {
      // Blocks the current thread until the stored profile is read, and gives null if none is
      // stored.
      mUserProfile = UserProfileManager.getUserProfile(this).toBlocking().firstOrDefault(null);
    }
  }

  /**
   * The fragment shows an empty password field and a locked email field, so the user must set a
   * password but cannot change the email.
   */
  @Override public void setUserProfileFragment(UserProfileFragment userProfileFragment) {
    super.setUserProfileFragment(userProfileFragment);
    mUserProfileFragment = userProfileFragment;
    mUserProfileFragment.showPasswordField(true);
    mUserProfileFragment.setPassword(null);
    mUserProfileFragment.blockEmailField(true);
  }

  @Override protected UserProfile getCurrentProfile() {
    return mUserProfile;
  }

  /**
   * The request combines the id and picture of the loaded profile with the names, email, phone and
   * password typed into the fragment. The server result is stored through UserProfileManager, then
   * mapped back to the given subscription.
   */
  @Override protected Func1<Subscription, Observable<Subscription>> updateProfile(
      final String validationCode) {
    return new Func1<Subscription, Observable<Subscription>>() {
      @Override public Observable<Subscription> call(final Subscription subscription) {
        return Constants.BUSINESS_DELEGATE.getPassengersBI()
            .updateProfile(new UserProfile.Builder().setId(mUserProfile.getId())
                .setFirstName(mUserProfileFragment.getFirstName())
                .setLastName(mUserProfileFragment.getLastName())
                .setEmail(mUserProfileFragment.getEmail())
                .setPhone(mUserProfileFragment.getPhoneWithCountryCode())
                .setPicture(mUserProfile.getPicture())
                .build(), mUserProfileFragment.getPassword(), validationCode)
            .flatMap(UserProfileManager.setUserProfile(CompleteProfileActivity.this))
            .map(RxHelper.applyToSubscription(subscription));
      }
    };
  }

  @Override protected boolean isValid() {
    return mUserProfileFragment.isValid();
  }

  /**
   * Returns null when the fragment has no new picture. Otherwise it returns one profile image that
   * reuses the current picture id.
   */
  @Override protected BitmapImage[] getImages() {
    return mUserProfileFragment.hasNewPicture() ? new BitmapImage[] {
        new BitmapImage.Builder().setUserId(mUserProfile.getId())
            .setId(mUserProfile.getPicture())
            .setType(Image.Type.PROFILE)
            .setImage(mUserProfileFragment.getBitmapPictureUser())
            .build() } : null;
  }

  /**
   * Passes a null validation code into the inherited save flow.
   */
  @Override public void onMainEvent(int viewId) {
    hideKeyboard();
    saveProfile(null);
  }

  // Back navigation is disabled on this screen.
  @Override public void onBackPressed() {
  }

  /**
   * Tapping the overlay only hides it.
   */
  @Override @OnClick(R.id.viewCompleteProfile) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.viewCompleteProfile:
        viewCompleteProfile.setVisibility(View.GONE);
        break;
    }
  }
}
