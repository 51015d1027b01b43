/*
 * Shows the signed-in user's profile inside a ProfileActivity: name, contact details, verification
 * state, rating, picture and linked Facebook or Google accounts. From this screen the user can
 * edit the profile, change the password, log out, resend email verification or link a social
 * account. On each resume the profile is read from the host activity and pushed into the views by
 * setUserProfile, which also refreshes the rating and social rows. Facebook login results and
 * Google sign-in results both end in handleLinking, which sends the link to the server, saves the
 * updated profile and redraws the social rows. The mHasFacebook and mHasGoogle flags, set by
 * setSocialInfo, decide whether the link actions still start a sign-in.
 */
package com.teldania.nekso.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.ChangePasswordActivity;
import com.teldania.nekso.activities.NeedLoginActivity;
import com.teldania.nekso.activities.ProfileActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.services.UploadImageService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.ICollapsableMenuItem;
import com.teldania.nekso.views.IMainAction;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class DefaultUserProfileViewFragment extends DefaultFragment implements View.OnClickListener, IMainAction, ICollapsableMenuItem, ResultCallback<Status> {

    @BindView(R.id.btnLogout)
    protected View btnLogout;

    @BindView(R.id.appBarLayout)
    protected AppBarLayout appBarLayout;
    @BindView(com.teldania.nekso.passenger.R.id.ratingBar) protected RatingBar ratingBar;
    @BindView(R.id.lblFirstName) protected TextView lblFirstName;
    @BindView(R.id.lblEmail) protected TextView lblEmail;
    @BindView(R.id.lblPhone) protected TextView lblPhone;
    @BindView(R.id.lblEmailVerified) TextView lblEmailVerified;
    @BindView(R.id.lblRate) protected TextView lblRate;
    @BindView(R.id.lblPhoneVerified) protected TextView lblPhoneVerified;
    @BindView(R.id.lblServicesBased) protected TextView lblServicesBased;
    @BindView(R.id.lblFacebookUser) protected TextView lblFacebookUser;
    @BindView(R.id.lblGoogleUser) protected TextView lblGoogleUser;
    @BindView(R.id.imgEmail) protected View imgEmail;
    @BindView(R.id.imgPhone) protected View imgPhone;
    @BindView(R.id.imgFacebook) protected View imgFacebook;
    @BindView(R.id.imgGoogle) protected View imgGoogle;
    @BindView(R.id.imgPictureUser) protected ImageView imgPictureUser;
    @BindView(R.id.btnChangePassword) protected Button btnChangePassword;
    @BindView(R.id.viewEmailInfo) protected View viewEmailInfo;
    @BindView(R.id.viewFacebookInfo) protected View viewFacebookInfo;
    @BindView(R.id.viewGoogleInfo) protected View viewGoogleInfo;
    protected MenuItem menuActionEdit;
    protected Subscription mSubscription;
    protected ProfileActivity mActivity;
    /**
     * Set the first time onResume shows the unverified-email dialog, so later resumes of the same
     * fragment do not show it again.
     */
    private boolean mShowVerifyEmail;
    private boolean isCollapsed;
    /**
     * Receives the Facebook login activity results that onActivityResult forwards, and hands them
     * to mFacebookCallback once onResume has registered it with LoginManager.
     */
    private CallbackManager mFacebookCallbackManager = CallbackManager.Factory.create();
    /**
     * Keeps the last successful login so signOutSocialNetworks can tell a Facebook session is
     * pending, and starts linking with the access token's user id and token. Cancel and error only
     * clear that stored result.
     */
    private FacebookCallback<LoginResult> mFacebookCallback = new FacebookCallback<LoginResult>() {
        @Override public void onSuccess(LoginResult loginResult) {
            mFacebookLoginResult = loginResult;
            handleLinking(new SocialUser(SocialUser.Network.FACEBOOK, loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken()));
        }

        @Override public void onCancel() {
            mFacebookLoginResult = null;
        }

        @Override public void onError(FacebookException error) {
            mFacebookLoginResult = null;
        }
    };
    /**
     * Becomes true once setSocialInfo sees a Facebook entry. Nothing here sets it back to false,
     * and while it is true both onResume and the Facebook row skip any login.
     */
    protected boolean mHasFacebook;
    private boolean mHasGoogle;
    private GoogleSignInAccount mGoogleAccount;
    protected LoginResult mFacebookLoginResult;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Marks the Google sign-in intent's result in onActivityResult. Every other request code is
     * treated as a possible Facebook login result.
     */
    private static final int REQUEST_GOOGLE_AUTH_CODE = 9002;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // btnLogout is read right after inflate, so inflate must already have bound the @BindView
        // fields.
        View view = inflate(inflater, R.layout.fragment_user_profile_view, container);

        if (Functions.isDriverFlavor())
            btnLogout.setVisibility(View.VISIBLE);

        return view;
    }

    @Override public void onDestroyView() {
        // Cancels any profile-picture download still running, so it cannot write into a destroyed
        // view.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroyView();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast fails unless the host is a ProfileActivity. The registration lets the activity
        // reach this fragment, for example to pass a new profile to setUserProfile.
        mActivity = (ProfileActivity) getActivity();
        mActivity.setUserProfileFragment(this);
        mActivity.setRatingBarColor(ratingBar);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GOOGLE_AUTH_CODE) {
            // A failed or cancelled Google sign-in gives a result that is null or not successful,
            // so nothing is linked and nothing is reported.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Trace.trace(this, "onActivityResult(" + result + ")...");

            if (result != null && result.isSuccess()) {
                mGoogleAccount = result.getSignInAccount();
                if (mGoogleAccount != null)
                    handleLinking(new SocialUser(SocialUser.Network.GOOGLE, mGoogleAccount.getId(), mGoogleAccount.getIdToken()));
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Facebook results are forwarded only when the result is RESULT_OK. A cancelled login
            // therefore never reaches mFacebookCallback.onCancel.
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onResume() {
        super.onResume();
        UserProfile userProfile = mActivity.getUserProfile();
        // Redraws everything on every resume, including the picture, so changes made on the edit
        // or change-password screens show up when the user returns.
        setUserProfile(userProfile, true, true);
        if (!mShowVerifyEmail && userProfile != null && !userProfile.isEmailVerified()) {
            showDialogEmailNotVerified(false);
            mShowVerifyEmail = true;
        }
        // While Facebook is not linked, any existing SDK session is logged out first, so the next
        // tap opens a fresh login. The callback is then registered to receive its result.
        if (!mHasFacebook && FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().registerCallback(mFacebookCallbackManager, mFacebookCallback);
        }
        // The Google client is built once per fragment, on the first resume while Google is not
        // linked. enableAutoManage ties its connection to the activity's lifecycle. A connection
        // failure is only traced.
        if (!mHasGoogle && mGoogleApiClient == null) {
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            mGoogleApiClient = new GoogleApiClient.Builder(mActivity).enableAutoManage(mActivity, (ConnectionResult connectionResult) -> {
                Trace.trace(this, "onConnectionFailed(" + connectionResult + ")...");
            }) .addApi(Auth.GOOGLE_SIGN_IN_API,
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                            .requestEmail().build()).build();
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menuActionEdit = menu.findItem(R.id.action_edit);
        // showMenuItem does nothing until the menu exists, so the edit action's visibility can
        // only be applied here.
        showMenuItem(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick({R.id.btnChangePassword, R.id.btnLogout, R.id.fabEditUserProfile, R.id.viewEmailInfo, R.id.viewFacebookInfo, R.id.viewGoogleInfo})
    @Override public void onClick(View view) {
        // Taps that the activity reports as double clicks are ignored for all bound views.
        if (!mActivity.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.fabEditUserProfile:
                    mActivity.sendGAEvent(R.string.ga_category_my_account, R.string.ga_event_tap, R.string.ga_label_edit_profile);
                    onMainEvent(view.getId());
                    break;
                case R.id.btnChangePassword:
                    mActivity.sendGAEvent(R.string.ga_category_my_account, R.string.ga_event_tap, R.string.ga_label_change_password);
                    ChangePasswordActivity.show(mActivity, mActivity.getUserProfile());
                    break;
                case R.id.btnLogout:
                    mActivity.sendGAEvent(R.string.ga_category_side_menu, R.string.ga_event_tap, R.string.ga_label_log_out);
                    // Logout chain: a confirm dialog whose false answer is filtered out; then the
                    // ride-matching service is stopped and a wait dialog shown, whose Subscription
                    // is passed along; then the server logout and, on the io scheduler, local
                    // session invalidation.
                    mActivity.addSubscription(DialogHelper.showConfirmDialog(mActivity, R.string.dlg_title_accept_logout, R.string.dlg_msg_accept_logout, R.string.dlg_btn_logout)
                            .filter(RxHelper.filterTrue())
                            .flatMap((Boolean response) -> {
                                RideMatchingService.stopService(mActivity);
                                return DialogHelper.showWaitDialog(mActivity, R.string.dlg_msg_wait);
                            })
                            .flatMap((Subscription waitSubscription) -> Constants.BUSINESS_DELEGATE.getSessionBI()
                                    .logout(SessionManager.getUserId(mActivity))
                                    .flatMap((Void nothing) -> mActivity.invalidateSession().subscribeOn(Schedulers.io()))
                                    .map(RxHelper.applyToSubscription(waitSubscription))
                                    .onErrorReturn((Throwable throwable) -> waitSubscription))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((Subscription waitSubscription) -> {
                                        // Runs on the main thread. It dismisses the wait dialog
                                        // and stops any picture download. The driver flavor is
                                        // then sent to the login screen, while the passenger
                                        // flavor just finishes the activity.
                                        RxHelper.unsubscribeIfNotNull(waitSubscription);
                                        RxHelper.unsubscribeIfNotNull(mSubscription);
                                        if (Functions.isDriverFlavor())
                                            NeedLoginActivity.showAndFinish(mActivity);
                                        else
                                            mActivity.finish();
                                    }, RxHelper.onFail(mActivity))
                    );
                    break;
                case R.id.viewEmailInfo:
                    if (!mActivity.getUserProfile().isEmailVerified()) {
                        showDialogEmailNotVerified(false);
                    }
                    break;
                case R.id.viewFacebookInfo:
                    // Linking a social account requires a verified email, so an unverified user
                    // gets the social variant of the resend-verification dialog.
                    if (!mActivity.getUserProfile().isEmailVerified()) {
                        showDialogEmailNotVerified(true);
                    } else {
                        if (!mHasFacebook && FacebookSdk.isInitialized()) {
                            mActivity.sendGAEvent(R.string.ga_category_my_account, R.string.ga_event_tap, R.string.ga_label_connect_facebook);
                            // Skipped when Facebook is already linked or the SDK is not
                            // initialized. Only the email read permission is requested, and the
                            // result comes back through onActivityResult.
                            LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email"));
                        }
                    }
                    break;
                case R.id.viewGoogleInfo:
                    if (!mActivity.getUserProfile().isEmailVerified()) {
                        showDialogEmailNotVerified(true);
                    } else {
                        // mGoogleAccount is non-null after a successful sign-in in this fragment,
                        // which stops a second sign-in even before the server link finishes.
                        if (!mHasGoogle && mGoogleAccount == null) {
                            mActivity.sendGAEvent(R.string.ga_category_my_account, R.string.ga_event_tap, R.string.ga_label_connect_google);
                            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                            startActivityForResult(signInIntent, REQUEST_GOOGLE_AUTH_CODE);
                        }
                    }
                    break;
            }
        }
    }

    @Override public void showMenuItem(boolean show) {
        if (menuActionEdit != null)
            menuActionEdit.setVisible(show);
    }

    /**
     * Does nothing when setupUI is false or the profile is null. loadProfilePicture only decides
     * whether the picture is downloaded again.
     */
    public void setUserProfile(UserProfile userProfile, boolean setupUI, boolean loadProfilePicture) {
        if (setupUI && userProfile != null) {
            lblFirstName.setText(userProfile.getFullName());
            lblEmail.setText(userProfile.getEmail());
            lblPhone.setText(userProfile.getPhone());
            if (userProfile.isEmailVerified()) {
                lblEmailVerified.setTextColor(mActivity.getColorResource(R.color.Pickup));
                lblEmailVerified.setText(R.string.lbl_view_profile_verified);
                imgEmail.setBackgroundResource(R.drawable.circle_green);
                // Once the email is verified, its row stops taking taps, so onClick never offers
                // the resend dialog for it. Nothing here makes the row clickable again if the
                // state changes back.
                viewEmailInfo.setClickable(false);
            } else {
                lblEmailVerified.setTextColor(mActivity.getColorResource(R.color.Dropoff));
                lblEmailVerified.setText(R.string.lbl_view_profile_no_verified);
                imgEmail.setBackgroundResource(R.drawable.circle_solid_pink);
            }
            if (userProfile.isPhoneVerified()) {
                lblPhoneVerified.setTextColor(mActivity.getColorResource(R.color.Pickup));
                lblPhoneVerified.setText(R.string.lbl_view_profile_verified);
                imgPhone.setBackgroundResource(R.drawable.circle_green);
            } else {
                lblPhoneVerified.setTextColor(mActivity.getColorResource(R.color.Dropoff));
                lblPhoneVerified.setText(R.string.lbl_view_profile_no_verified);
                imgPhone.setBackgroundResource(R.drawable.circle_solid_pink);
            }
            setRating(userProfile.getRatingInfo());
            // Accounts with social info hide the change-password button with INVISIBLE rather than
            // GONE, so the layout keeps its space.
            btnChangePassword.setVisibility(userProfile.hasSocialInfo() ? View.INVISIBLE : View.VISIBLE);
            // The picture is downloaded only while UploadImageService reports stopped, so a
            // picture that is still uploading is not replaced by the stored one. Any earlier
            // download is cancelled before the new one starts.
            if (UploadImageService.isStopped() && loadProfilePicture) {
                RxHelper.unsubscribeIfNotNull(mSubscription);
                mSubscription = Constants.BUSINESS_DELEGATE.getImageBI()
                        .download(mActivity, userProfile.getPicture(), imgPictureUser, true)
                        .subscribe(RxHelper.onFailEmpty(mActivity));
            }
            setSocialInfo(userProfile.getSocialInfo());
        }
    }

    public void setRating(RatingInfo ratingInfo) {
        // The text comes from the rates array, indexed by the whole-number rate minus one, with 0
        // for an unrated user. For example, a rate of 3.7 gives (int) 3.7 - 1 = 2, the third
        // label, and a rate of 0 gives index 0.
        lblRate.setText(getActivity().getResources().getStringArray(R.array.rates)[ratingInfo.getRate() > 0 ? (int) ratingInfo.getRate() - 1 : 0]);
        if (ratingInfo.getRidesCompleted() > 0)
            lblServicesBased.setText(getActivity().getString(R.string.lbl_rate_based, ratingInfo.getRidesCompleted()));
        else {
            // With no completed rides, the passenger flavor hides the label, while other flavors
            // keep it in place with empty text.
            if (Functions.isPassengerFlavor())
                lblServicesBased.setVisibility(View.GONE);
            else lblServicesBased.setText(null);
        }
        ratingBar.setRating(ratingInfo.getRate());
    }

    public void setSocialInfo(List<SocialUser> socialInfo) {
        // Both networks are first reset to the gray "connect" state, so only networks in the given
        // list appear as linked. A null list leaves both unlinked.
        imgFacebook.setBackgroundResource(R.drawable.circle_gray);
        lblFacebookUser.setText(getString(R.string.lbl_view_profile_connect));
        imgGoogle.setBackgroundResource(R.drawable.circle_gray);
        lblGoogleUser.setText(getString(R.string.lbl_view_profile_connect));
        if (socialInfo != null)
            for (SocialUser socialUser : socialInfo) {
                if (socialUser.getNetwork() == SocialUser.Network.FACEBOOK) {
                    imgFacebook.setBackgroundResource(R.drawable.circle_facebook);
                    lblFacebookUser.setText(socialUser.getDisplayName());
                    // Marks Facebook as linked for onResume and onClick and disables its row, so
                    // the account cannot be linked a second time from this screen.
                    mHasFacebook = true;
                    viewFacebookInfo.setClickable(false);
                } else if (socialUser.getNetwork() == SocialUser.Network.GOOGLE) {
                    imgGoogle.setBackgroundResource(R.drawable.circle_google);
                    lblGoogleUser.setText(socialUser.getDisplayName());
                    mHasGoogle = true;
                    viewGoogleInfo.setClickable(false);
                }
            }
    }

    public void showDialogEmailNotVerified(boolean forUserNetwork) {
        // forUserNetwork picks the message shown when the dialog is opened from a social row
        // instead of the email row.
        int message = (forUserNetwork) ? R.string.dlg_message_validate_email_social : R.string.dlg_message_validate_email;
        mActivity.addSubscription(DialogHelper.showConfirmDialog(mActivity, R.string.dlg_title_validate_email, message, R.string.dlg_button_validate_email_positive_button)
                .filter(RxHelper.filterTrue())
                .flatMap((Boolean value) -> {
                    mActivity.sendGAEvent(R.string.ga_category_my_account, R.string.ga_event_tap, R.string.ga_label_resend_email_validation);
                    // Only a confirmed dialog reaches this point. It asks the server to send the
                    // verification email again to the profile's current address. Failures go to
                    // RxHelper.onFailEmpty.
                    return Constants.BUSINESS_DELEGATE.getSessionBI().verifyEmail(mActivity.getUserProfile().getEmail());
                })
                .subscribe(RxHelper.onFailEmpty(mActivity)));
    }

    //region [ SOCIAL INFO ]
    private void handleLinking(SocialUser socialUser) {
        // Shows a wait dialog, links the account on the server for the session's user id, and
        // dismisses the dialog when that call succeeds or fails.
        mActivity.addSubscription(DialogHelper.showWaitDialog(mActivity, R.string.dlg_msg_wait)
                .flatMap((Subscription waitSubscription) -> Constants.BUSINESS_DELEGATE.getSessionBI()
                        .linkSocialNetwork(SessionManager.getUserId(mActivity), socialUser)
                        .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription))
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(() -> {
                    // Clear session: force Google or Facebook sign-out
                    if (socialUser.getNetwork() == SocialUser.Network.GOOGLE) {
                        // With RxJava's subscribe, unsubscribing happens after completion or
                        // error, so the local Google or Facebook session is dropped whether or not
                        // the link succeeded. Google sign-out is skipped when the client is
                        // missing or not connected.
                        if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
                            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(DefaultUserProfileViewFragment.this);
                    } else if (FacebookSdk.isInitialized())
                        LoginManager.getInstance().logOut();
                })
                .flatMap((SocialUser socialInfo) -> {
                    // The server's returned SocialUser is added to the activity's profile, which
                    // is then saved. Only once it is saved are the social rows redrawn from it.
                    mActivity.getUserProfile().addSocialUser(socialInfo);
                    return UserProfileManager.setUserProfile(mActivity, mActivity.getUserProfile());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Boolean value) -> setSocialInfo(mActivity.getUserProfile().getSocialInfo()), RxHelper.onFail(mActivity))
        );
    }

    /**
     * Only one network is cleared per call, and Google is checked first, so a pending Google
     * account hides a pending Facebook result. The sign-out result is reported to onResult.
     */
    public void signOutSocialNetworks() {
        if (mGoogleAccount != null) {
            mGoogleAccount  = null;
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(this);
        } else if (mFacebookLoginResult != null) {
            mFacebookLoginResult = null;
            if (FacebookSdk.isInitialized()) LoginManager.getInstance().logOut();
        }
    }

    private void showSocialUnlinkDialog(SocialUser.Network network) {
        mActivity.addSubscription(DialogHelper.showConfirmDialog(mActivity, R.string.dlg_title_profile_unlink_social_account, R.string.dlg_message_profile_unlink_social_account, R.string.dlg_button_profile_unlink_social_account)
                .subscribe((Boolean response) -> {
                            if (response)
                                for (SocialUser socialUser : mActivity.getUserProfile().getSocialInfo())
                                    if (socialUser.getNetwork() == network) {
                                    }
                        },
                        RxHelper.onFail(mActivity))
        );
    }
    //endregion

    @Override public void onResult(@NonNull Status status) {
        // Receives the Google sign-out status from handleLinking and signOutSocialNetworks. The
        // status is only traced.
        Trace.trace(this, "signOut(" +  status + ")...");
    }
}
