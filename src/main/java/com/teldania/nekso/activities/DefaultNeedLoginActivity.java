/*
 * Runs the social sign-in screen: Facebook and Google sign-in results become a SocialUser that
 * drives one login chain, which checks device registration, shows a wait dialog, opens a session,
 * lets the subclass store it and update the device, caches any active ride and then opens the map.
 * When a login API call fails, onApiFailed rebuilds the SocialUser from the held account, signs
 * out of that network and, unless the user is suspended, fetches the profile to open sign-up or
 * resend email verification. mLoginSubscription is shared by these flows, and each new flow
 * overwrites it.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.BuildConfig;
import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.business.SessionBI;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;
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
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Default need login activity
 */
public abstract class DefaultNeedLoginActivity extends DefaultActivity implements View.OnClickListener, ResultCallback<Status> {

    /**
     * Request Google auth code
     */
    private static final int REQUEST_GOOGLE_AUTH_CODE = 9002;

    /**
     * Image background
     */
    @BindView(R.id.imageBackground)
    protected ImageView imageBackground;

    /**
     * Callback manager
     */
    private CallbackManager mFacebookCallbackManager = CallbackManager.Factory.create();

    /**
     * Login result
     */
    private LoginResult mFacebookLoginResult;

    /**
     * Google client
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * Google account
     */
    private GoogleSignInAccount mGoogleAccount;

    /**
     * Login subscription
     */
    private Subscription mLoginSubscription;

    /**
     * Check gcm
     */
    private Subscription mGCMSubscription;

    /**
     * Facebook callback
     */
    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            // The result is stored before the login starts so a later API failure can still reach
            // the access token's user id and token.
            mFacebookLoginResult = loginResult;
            handleLogin(new SocialUser(SocialUser.Network.FACEBOOK,
                    loginResult.getAccessToken().getUserId(),
                    loginResult.getAccessToken().getToken()));
        }

        @Override
        public void onCancel() {
            // Clearing the result here keeps onApiFailed from reusing a stale Facebook login.
            mFacebookLoginResult = null;
        }

        @Override
        public void onError(FacebookException e) {
            mFacebookLoginResult = null;
        }
    };

    /**
     * Show screen and finish current screen
     *
     * @param activity current
     */
    public static void showAndFinish(DefaultActivity activity) {
        // Starts the screen first and then finishes the caller, so the caller is gone from the
        // back stack behind it.
        show(activity);
        activity.finish();
    }

    /**
     * Show screen
     *
     * @param activity current
     */
    public static void show(DefaultActivity activity) {
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target.
        activity.startActivity(new Intent(activity, NeedLoginActivity.class)
          .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
    }

    /**
     * Get session
     *
     * @param sessionId session id
     */
    protected abstract Observable<Boolean> handleLogin(String sessionId);

    /**
     * Update device
     *
     * @param context    context
     * @param session    session
     * @param deviceInfo device info
     */
    protected abstract Observable<Void> handleUpdateDevice(Context context, String session, DeviceInfo deviceInfo);

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Google results are parsed by the Google sign-in API; results with other request codes go
        // to the Facebook callback manager below.
        if (requestCode == REQUEST_GOOGLE_AUTH_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Trace.trace(this, "onActivityResult(" + result + ")...");
            // Only a successful result with a non-null account starts the login with the account
            // id and its ID token.
            if (result != null && result.isSuccess()) {
                mGoogleAccount = result.getSignInAccount();
                if (mGoogleAccount != null) {
                    handleLogin(new SocialUser(SocialUser.Network.GOOGLE, mGoogleAccount.getId(), mGoogleAccount.getIdToken()));
                }
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                // Non-OK results are not forwarded to the Facebook callback manager.
                if (!mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data)) {
                    mLoginSubscription = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait).subscribe(RxHelper.onFailEmpty(this));
                }
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_login);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing both chains keeps their callbacks from reaching this destroyed activity.
        RxHelper.unsubscribeIfNotNull(mLoginSubscription);
        RxHelper.unsubscribeIfNotNull(mGCMSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored token session means the user is already logged in, so the screen closes instead
        // of waiting for a sign-in.
        if (SessionManager.hasTokenSession(this)) {
            finish();
        } else {
            mGCMSubscription = PushNotificationHelper.isDeviceRegistered(this).subscribe(RxHelper.onFailEmpty(this));
        }
    }

    @Override
    protected void setupReferences() {
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle;
        // failures are only traced.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
          .enableAutoManage(this, connectionResult -> Trace.trace(this, "onConnectionFailed(" + connectionResult + ")..."))
          .addApi(Auth.GOOGLE_SIGN_IN_API, new GoogleSignInOptions.Builder(GoogleSignInOptions
            .DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
          ).build();

        if (FacebookSdk.isInitialized()) {
            // Logging out before registering the callback clears any earlier Facebook session, so
            // each tap on the Facebook button starts a new login.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().registerCallback(mFacebookCallbackManager, facebookCallback);
        }

        animateBackground();
    }

    @Override
    protected void onApiFailed(NeksoException ex) {

        SocialUser socialInfo = null;

        // Get the social profile
        if (mGoogleAccount != null) {
            socialInfo = new SocialUser(SocialUser.Network.GOOGLE, mGoogleAccount.getId(), mGoogleAccount.getIdToken());
            mGoogleAccount = null;
            if (mGoogleApiClient.isConnected()) {
                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(this);
            }
        } else if (mFacebookLoginResult != null) {
            socialInfo = new SocialUser(SocialUser.Network.FACEBOOK, mFacebookLoginResult.getAccessToken().getUserId(), mFacebookLoginResult.getAccessToken().getToken());
            mFacebookLoginResult = null;
            if (FacebookSdk.isInitialized()) {
                LoginManager.getInstance().logOut();
            }
        }

        // A suspended user, or a failure with no held social account, ends here with no profile
        // lookup and no sign-up.
        if (ex.getCode() != NeksoException.USER_STATUS_SUSPENDED && socialInfo != null) {
            // Get user information
            SocialUser finalSocialInfo = socialInfo;
            // The wait dialog's subscription is released when the user-info request terminates,
            // whether it succeeds or fails.
            mLoginSubscription = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
              .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getSessionBI().getUserInfo(finalSocialInfo).doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
              .observeOn(AndroidSchedulers.mainThread())
              .flatMap(userProfile -> {
                  Observable<UserProfile> observable;
                  // For an unverified email, a confirm dialog is shown; only a true answer passes
                  // filterTrue and triggers the verification email, and the profile is then passed
                  // on unchanged.
                  if (ex.getCode() == NeksoException.EMAIL_NOT_VERIFIED) {
                      sendGAEvent(R.string.ga_category_login_signup_social, R.string.ga_event_dialog, R.string.ga_label_validate_email);
                      observable = DialogHelper.showConfirmDialog(this, R.string.dlg_title_validate_email, R.string.dlg_message_validate_email_social, R.string.dlg_button_validate_email_positive_button).filter(RxHelper.filterTrue()).flatMap(response -> {
                          sendGAEvent(R.string.ga_category_login_signup_social, R.string.ga_event_tap, R.string.ga_label_resend_email_validation);
                          return Constants.BUSINESS_DELEGATE.getSessionBI().verifyEmail(userProfile.getEmail());
                      }).map(unused -> userProfile);
                  } else {
                      observable = Observable.just(userProfile);
                  }
                  return observable;
              }).subscribe(userProfile -> {
                  // After an unverified-email flow nothing more happens; otherwise the social
                  // account is attached to the profile so sign-up opens pre-filled with it.
                  if (ex.getCode() != NeksoException.EMAIL_NOT_VERIFIED) {
                      // Add social network
                      userProfile.addSocialUser(finalSocialInfo);
                      // Go to signup
                      SignUpActivity.show(this, userProfile);
                  }
              }, throwable -> super.onFail(throwable));
        }
    }

    @Override
    public void onFail(Throwable ex) {
        // The login chain is unsubscribed before the base class handles the error, so no later
        // emission from it reaches the activity.
        RxHelper.unsubscribeIfNotNull(mLoginSubscription);
        super.onFail(ex);
    }

    @Override
    @OnClick(value = {R.id.btnLogin, R.id.btnFacebook, R.id.btnGooglePlus, R.id.btnSignup})
    public void onClick(final View view) {
        // Ignores a click that isDoubleClick reports, so one tap does not start two logins or open
        // two screens.
        if (isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            // Show login activity
            case R.id.btnLogin:
                sendGAEvent(R.string.ga_category_need_login, R.string.ga_event_tap, R.string.ga_label_login);
                LoginActivity.show(this);
                break;
            // Facebook login button event
            case R.id.btnFacebook:
                if (FacebookSdk.isInitialized()) {
                    sendGAEvent(R.string.ga_category_login_signup_social, R.string.ga_event_tap, R.string.ga_label_facebook_connect);
                    // Facebook login asks only for the email read permission; the result arrives
                    // through onActivityResult and then facebookCallback.
                    LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email"));
                }
                break;
            // Google + login button event
            case R.id.btnGooglePlus:
                // While an account is held or the client is not connected, the tap does nothing
                // and no sign-in intent is launched.
                if (mGoogleAccount == null) {
                    sendGAEvent(R.string.ga_category_login_signup_social, R.string.ga_event_tap, R.string.ga_label_google_connect);
                    if (mGoogleApiClient.isConnected()) {
                        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), REQUEST_GOOGLE_AUTH_CODE);
                    }
                }
                break;
            // Show sign up activity
            case R.id.btnSignup:
                sendGAEvent(R.string.ga_category_need_login, R.string.ga_event_tap, R.string.ga_label_sign_up);
                SignUpActivity.show(this);
                break;
            default:
                break;
        }
    }

    /**
     * Animate background
     */
    private void animateBackground() {
        // Posting defers the work until the view has been laid out, so getHeight returns the
        // measured height rather than zero.
        imageBackground.post(() -> {
            // Scale makes the drawable fill the view height, for example 1920 px view / 960 px
            // drawable gives 2.0; postScale multiplies onto the matrix's current transform.
            mScaleFactor = (float) imageBackground.getHeight() / imageBackground.getDrawable().getIntrinsicHeight();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            imageBackground.setImageMatrix(mMatrix);
            animate(imageBackground);
        });
    }

    /**
     * Handle login
     *
     * @param socialUser social profile
     */
    private void handleLogin(SocialUser socialUser) {
        // Shared by both social flows; it runs only after the device-registration check emits, and
        // each step passes the session on to the next.
        SessionBI mSessionAPI = Constants.BUSINESS_DELEGATE.getSessionBI();
        mLoginSubscription = PushNotificationHelper.isDeviceRegistered(this)
          .flatMap(success -> DialogHelper.showWaitDialog(DefaultNeedLoginActivity.this, R.string.dlg_msg_wait))
          .flatMap(waitSubscription -> mSessionAPI.login(socialUser, BuildConfig.FLAVOR.toUpperCase(), "1.20.9")
            .doOnNext(NeksoApplication.cacheSession())
            .flatMap(session -> handleLogin(session.getId()).flatMap(result -> Observable.just(session)))
            .flatMap(session -> handleUpdateDevice(DefaultNeedLoginActivity.this, session.getId(), PushNotificationHelper.getDeviceInfo(getAppContext())).flatMap(result -> Observable.just(session)))
            .flatMap(session -> Constants.BUSINESS_DELEGATE.getRidesBI()
              .getActiveRide(session.getId())
              .onErrorReturn(RxHelper.errorNull())
              .doOnNext(responseRide -> SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, responseRide)))
            .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(responseRide -> {
              // After success the user is signed out of the social network that was used, and only
              // the app session remains before the map screen replaces this one.
              if (socialUser.getNetwork() == SocialUser.Network.GOOGLE) {
                  if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                      Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(this);
                  }
              } else if (FacebookSdk.isInitialized()) {
                  LoginManager.getInstance().logOut();
              }
              MainMapActivity.showAndFinish(this);
          }, RxHelper.onFail(this));
    }

    /**
     * Log the result of the Google sign out
     *
     * @param status google response
     */
    @Override
    public void onResult(@NonNull final Status status) {
        // Callback for both Google sign-out calls in this class; the status is only traced.
        Trace.trace(this, "signOut(" + status + ")...");
    }
}
