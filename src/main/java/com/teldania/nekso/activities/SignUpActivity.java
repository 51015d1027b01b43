/*
 * Drives sign-up for a new rider: the form may be prefilled from a serialized profile passed in
 * the intent, a phone validation code is asked for first, and once a code exists registration,
 * login, profile fetch and picture upload run as one chain behind a wait dialog. Each step passes
 * along a SignupProcess carrying the registration response, the session and the dialog's
 * subscription, which the success handler unsubscribes. A profile with social info also gets its
 * network picture loaded on resume unless the user picked a new one. Deep-link intents are tracked
 * and, with a token session present, jump straight to the map.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.teldania.nekso.BuildConfig;
import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.RedeemException;
import com.teldania.nekso.fragments.UserProfileFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.BitmapImage;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.services.UploadImageService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class SignUpActivity extends DefaultSignUpActivity {
	/**
	 * Set only when the intent carries USER_PROFILE; null means an email sign-up, which picks the
	 * email Adjust event and skips the picture load in onResume.
	 */
	private UserProfile mUserProfile;
	/**
	 * Holds the sign-up chain; it is unsubscribed before each new attempt and again in onDestroy.
	 */
	private Subscription mSubscription;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onNewIntent is only called by the platform for intents sent to an existing instance, so
		// the launch intent is routed through it here.
		onNewIntent(getIntent()); // Check for deep linking
	}
	
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // An intent with no action is a plain launch and skips both the tracking and the session
        // check.
        if (intent.getAction() != null) {
            sendGAEvent(R.string.ga_category_deep_link, R.string.ga_event_tap, R.string.ga_label_deep_link_registration);
            if (SessionManager.hasTokenSession(this)) { // Already logged in: go straight to the map
                MainMapActivity.showAndFinish(this);
            }
        }
    }
	
	@Override
	protected void onDestroy() {
		RxHelper.unsubscribeIfNotNull(mSubscription);
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so it only fetches when the user has not chosen a new picture.
		// Only the first social account is used, at size 1080; silhouette placeholders and null
		// downloads are filtered out, leaving the current picture in place.
		if (mUserProfile != null && mUserProfile.hasSocialInfo() && !mUserProfileFragment.hasNewPicture()) {
			final Observable<Bitmap> oImage = Constants.BUSINESS_DELEGATE.getSocialBI()
					.getPictureInfo(mUserProfile.getSocialInfo().get(0), 1080)
					.filter(e -> !e.isSilhouette())
					.flatMap(e -> Constants.BUSINESS_DELEGATE.getImageBI().download(this, e.getUrl()))
					.filter(RxHelper.filterNull())
					.observeOn(AndroidSchedulers.mainThread());
			addSubscription(oImage.subscribe(mUserProfileFragment::setBitmapPictureUser, RxHelper.onFail(this)));
		}
	}

	@Override
	protected void setupReferences() {
		mUserProfileFragment = (UserProfileFragment) super.getSupportFragmentManager().findFragmentById(R.id.viewUserProfile);
		mUserProfileFragment.showReferralCode(true);
		// A passed profile must hold at least one social account, since get(0) is unconditional.
		// The email fills both fields only when it validates, so a missing or malformed social
		// email is left for the user to type.
		if (getIntent().hasExtra("USER_PROFILE")) {
			mUserProfile = (UserProfile) getIntent().getSerializableExtra("USER_PROFILE");
			mUserProfileFragment.setFirstName(mUserProfile.getFirstName());
			mUserProfileFragment.setLastName(mUserProfile.getLastName());
			if (mUserProfile.getEmail() != null && Functions.validate.isEmailAddress(mUserProfile.getEmail())) {
				mUserProfileFragment.setEmail(mUserProfile.getEmail());
				mUserProfileFragment.setConfirmEmail(mUserProfile.getEmail());
			}
			mUserProfileFragment.setSocialUser(mUserProfile.getSocialInfo().get(0));
		}
		setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	protected void onApiFailed(final NeksoException ex) {
		// For an email already used by a Facebook account, "login" stores the typed email as the
		// current user name and replaces this screen with login, while "modify" clears only the
		// confirm field. Any earlier dialog subscription is dropped first.
		if (ex.getCode() == NeksoException.FACEBOOK_EMAIL_ALREADY_USED) {
			RxHelper.unsubscribeIfNotNull(mDialogSubscription);
			mDialogSubscription = DialogHelper.showConfirmDialog(this, R.string.dlg_title_user_already_exist, R.string.error_server_user_already_exist, R.string.dlg_btn_login, R.string.dlg_btn_modify)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(res -> {
						if (res) {
							SessionManager.storeCurrentUserName(this, mUserProfileFragment.getEmail());
							LoginActivity.showAndFinish(this);
						} else {
							mUserProfileFragment.clearConfirmEmail();
						}
					}, RxHelper.onFail(this));
		} else {
		    super.onApiFailed(ex);
		}
	}

	@Override
	protected void createProfile(final String validationCode) {
		// Does nothing when the form is invalid or offline. Without a code it only opens the
		// validation screen for the phone and country; the chain runs only once a code is
		// supplied.
		if (mUserProfileFragment.isValid() && super.isConnected()) {
			RxHelper.unsubscribeIfNotNull(mSubscription);
			hideKeyboard();
			if (validationCode == null) {
				ValidationCodeActivity.showForResult(this, mUserProfileFragment.getPhoneWithCountryCode(), mUserProfileFragment.getCountry().getIsoCode(), true, false);
			} else {
				final Observable<Subscription> oDialog = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait);
				// The order matters: registration returns the new user id, login needs the account
				// to exist, the profile fetch uses that id, and the upload uses it as the image
				// owner.
				final Observable<SignupProcess> oProcess = oDialog
						.flatMap(o -> signUp(o, create(), validationCode))
						.flatMap(this::authAndGetProfile)
						.flatMap(o -> {
							SessionManager.storeCurrentUserName(this, mUserProfileFragment.getEmail());
							return UploadImageService.startService(this, true, 
									new BitmapImage.Builder()
										.setUserId(o.getResponse())
										.setType(Image.Type.PROFILE)
										.setImage(mUserProfileFragment.getBitmapPictureUser())
										.build()).map(r -> o);
						})
						.observeOn(AndroidSchedulers.mainThread());
				// For a social profile one Adjust event fires per Facebook or Google entry; other
				// networks fire none.
				mSubscription = oProcess.subscribe(o -> {
					RxHelper.unsubscribeIfNotNull(o.getSubscription());
					if (mUserProfile == null) {
						Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_signup_email)));
					} else {
						for (final SocialUser social : mUserProfile.getSocialInfo()) {
							if (social.getNetwork() == SocialUser.Network.FACEBOOK) {
								Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_signup_facebook)));
							} else if (social.getNetwork() == SocialUser.Network.GOOGLE) {
								Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_signup_google)));
							}
						}
					}
					MainMapActivity.showAndFinish(this);
				}, ex -> {
					// A RedeemException is shown on the referral field so the rest of the form
					// stays as typed; every other error goes to the generic handler.
					if (ex instanceof RedeemException) {
						setErrorMessage(mUserProfileFragment.getReferralCodeEditText(), R.string.alert_input_referral_code_invalid);
					} else {
						onFail(ex);
					}
				});
			}
		}
	}
	
	@Override
	protected Observable<SignupProcess> authAndGetProfile(final SignupProcess process) {
		// The form's social user picks social login; otherwise email and password are used. The
		// session is cached, then stored on the process before the profile is fetched with the
		// registration response.
		final Observable<Session> oSession = ((mUserProfileFragment.getSocialUser() == null)
				? Constants.BUSINESS_DELEGATE.getSessionBI().login(mUserProfileFragment.getEmail(), mUserProfileFragment.getPassword(), BuildConfig.FLAVOR.toUpperCase(), "1.20.9")
			    : Constants.BUSINESS_DELEGATE.getSessionBI().login(mUserProfileFragment.getSocialUser(), BuildConfig.FLAVOR.toUpperCase(), "1.20.9"))
				.doOnNext(NeksoApplication.cacheSession());
		return oSession
				.doOnNext(process::putSession)
				.flatMap(s -> Constants.BUSINESS_DELEGATE.getPassengersBI().get(process.getResponse()))
				.flatMap(UserProfileManager.setUserProfile(this))
				.map(s -> process);
	}
	
	@Override
	public void onMainEvent(final int viewId) {
		hideKeyboard();
		switch (viewId) {
		case R.id.fabSaveUserProfile:
		    sendGAEvent(R.string.ga_category_signup, R.string.ga_event_tap, R.string.ga_label_confirm);
			// validationCode.get() may be null, which sends createProfile down the
			// validation-screen branch.
			createProfile(validationCode.get());
			break;
		}
	}
	
	// HELPERS
	private UserProfile create() {
		// Holds at most the form's single social user; an email sign-up gets an empty list.
		final List<SocialUser> oSocial = new ArrayList<SocialUser>();
		if (mUserProfileFragment.getSocialUser() != null) {
			oSocial.add(mUserProfileFragment.getSocialUser());
		}
		return new UserProfile.Builder()
				.setFirstName(mUserProfileFragment.getFirstName())
				.setLastName(mUserProfileFragment.getLastName())
				.setEmail(mUserProfileFragment.getEmail())
				.setSocialInfo(oSocial)
				.setPhone(mUserProfileFragment.getPhoneWithCountryCode())
				.setCountry(mUserProfileFragment.getCountry())
				.setStatus(UserStatus.OK)
				.build();
	}
	
	/**
	 * Registration waits for the push registration check. The password is sent only when the
	 * profile has no social info, and the dialog's subscription rides along for the success
	 * handler.
	 */
	private Observable<SignupProcess> signUp(final Subscription oSubscription, final UserProfile oRider, final String code) {
		return PushNotificationHelper.isDeviceRegistered(this)
				.flatMap(e -> Constants.BUSINESS_DELEGATE.getPassengersBI().register(oRider, (oRider.getSocialInfo() != null && !oRider.getSocialInfo().isEmpty()) ? null : mUserProfileFragment.getPassword(), 
						PushNotificationHelper.getDeviceInfo(getAppContext()), code, mLastLocation, mUserProfileFragment.getReferralCode(), "1.20.9"))
				.map(e -> SignupProcess.create()
						.putResponse(e)
						.putSubscription(oSubscription));
	}
}
