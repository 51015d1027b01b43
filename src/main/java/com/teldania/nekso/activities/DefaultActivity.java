/*
 * Base activity that the app's screens extend. It sets up custom fonts, view binding, the toolbar
 * and analytics, and it ties Rx subscriptions to the resume/pause cycle. On each resume it listens
 * for broadcasts about connectivity, location providers, session invalidation, user-status changes
 * and trusted users. All failures pass through onFail, which turns them into MQTT reconnect
 * attempts, dialogs or a session teardown that ends in mClearStackAction, and then calls the
 * onApiFailed hook. Error dialogs mostly share mDefaultSubscription, so starting a new one cancels
 * the one on screen. onResume must create mLifeCycledSubscriptions before setupSessionChecker adds
 * to it. The class also offers keyboard, toast, error-text, tinting and double-click helpers, plus
 * a background pan animation that loops until onDestroy.
 */
package com.teldania.nekso.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldania.nekso.BuildConfig;
import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.FakeLocationException;
import com.teldania.nekso.exceptions.GCMNotFoundException;
import com.teldania.nekso.exceptions.MQTTException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NetworkFailedException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.exceptions.ServerUnavailableException;
import com.teldania.nekso.exceptions.UnauthorizedException;
import com.teldania.nekso.exceptions.UnexpectedException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.notifications.PushNotification;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.services.ShortcutService;
import com.teldania.nekso.utils.AnalyticsHelper;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.GeocodingHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.ServicesHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.AnimationDirection;
import com.teldania.nekso.views.IOngoingActivity;
import com.teldania.rx.OnObserverFailure;
import com.teldania.rx.android.content.ContentObservable;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.paho.client.mqttv3.MqttException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;

/**
 * Subclasses implement setupReferences, which runs after view binding. They can override
 * onApiFailed and getScreenName, and they opt into checks by calling setMqttNeeded, setGpsNeeded
 * or setSessionNeeded before onResume reads those flags.
 */
public abstract class DefaultActivity extends AppCompatActivity implements OnObserverFailure {
    /**
     * Request code that checkPermission passes to requestPermissions, so the permission result
     * arrives with this value.
     */
    public static final int REQUEST_PERMISSIONS_CODE = 127;

    /**
     * Static, so the one-second window in isDoubleClick is shared by every activity instance: a
     * tap just before a screen change also blocks a tap on the new screen.
     */
    private static long mLastClickTime = 0;
    /**
     * True only between onResume and onPause; onDestroy also clears it.
     */
    private AtomicBoolean mVisible = new AtomicBoolean(false);

    /**
     * Set once this instance has issued a permission request. shouldShowRequestPermissionRationale
     * is false both before the first request and after "never ask again", and this flag tells the
     * two cases apart.
     */
    private boolean lastRequired = false;

    /**
     * Nullable because not every layout has a toolbar; setupToolbar skips the action bar setup
     * when binding leaves this null.
     */
    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    /**
     * When false, the MQTT branch of onFail and the reconnect check in the connectivity listener
     * do nothing.
     */
    private AtomicBoolean mMqttNeeded = new AtomicBoolean(false);
    /**
     * Counts automatic MQTT retries in a row; a successful connect resets it to 0, and at 3 onFail
     * switches to asking the user.
     */
    private AtomicInteger mMqttReconnectInterval = new AtomicInteger(0);

    /**
     * Read only by the PersistableBundle overload of onCreate.
     */
    protected boolean sendGAScreen = true;

    /**
     * Holds subscriptions that should live only while the screen is resumed; onPause and onDestroy
     * unsubscribe it, and onResume or addSubscription replace it once it is spent.
     */
    private CompositeSubscription mLifeCycledSubscriptions;

    /**
     * These four are kept outside the composite so each can be cancelled and replaced on its own;
     * onPause cancels all but mDefaultSubscription.
     */
    protected Subscription mGpsBroadcastSubscription;
    /**
     * Current dialog or reconnect flow started by onFail or the GPS listener; each new one
     * unsubscribes the previous, and it survives onPause, ending only in onDestroy.
     */
    protected Subscription mDefaultSubscription;
    protected Subscription mConnectionSubscription;
    protected Subscription mLocationSubscription;

    private Vibrator mVibrator;

    /**
     * Last toast shown, kept so the next showToast can cancel it instead of queueing behind it.
     */
    private Toast mToast;
    /**
     * Filled on the first isConnected call through compareAndSet, then reused.
     */
    private AtomicReference<ConnectivityManager> mConnectivityManager = new AtomicReference<>(null);
    private AtomicBoolean mGpsNeeded = new AtomicBoolean(false);
    private AtomicBoolean mSessionNeeded = new AtomicBoolean(false);

    /**
     * invalidateSession pushes false here. As a PublishSubject it delivers only to observers
     * subscribed through onLogout at that moment.
     */
    private PublishSubject<Boolean> mLoginLogoutSubject = PublishSubject.create();

    /**
     * Runs at the end of session teardown flows. In the passenger flavor, the main map screen just
     * opens the login screen; any other screen starts the main map first, then the login screen,
     * and finishes itself. In the other flavor the login screen opens and this screen finishes.
     */
    private final Action1<? super Object> mClearStackAction = o -> {
        if (Functions.isPassengerFlavor()) {
            if (this instanceof MainMapActivity) {
                NeedLoginActivity.show(this);
            } else {
                MainMapActivity.show(this);
                NeedLoginActivity.showAndFinish(this);
            }

        } else {
            NeedLoginActivity.showAndFinish(this);
        }
    };

    public Boolean isVisible() {
        return mVisible.get();
    }

    /**
     * Caches the vibrator for vibrate(), which therefore must not run before this. A screen hit is
     * sent only when the subclass returns a non-null getScreenName.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        if (getScreenName() != null) {
            Tracker trackerShared = AnalyticsHelper.getTracker(this);
            trackerShared.setScreenName(getScreenName());
            trackerShared.send(new HitBuilders.EventBuilder().build());
        }
    }

    /**
     * The platform calls this overload only for activities declared with a persistable mode; here
     * the screen name comes from AnalyticsHelper instead of getScreenName.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        if (sendGAScreen) {
            Tracker tracker = AnalyticsHelper.getTracker(this);
            tracker.setScreenName(AnalyticsHelper.getScreenName(this));
            tracker.send(new HitBuilders.EventBuilder().build());
        }
    }

    /**
     * Also cancels mDefaultSubscription, which onPause leaves running.
     */
    @Override
    protected void onDestroy() {
        mVisible.set(false);

        RxHelper.unsubscribeIfNotNull(mLifeCycledSubscriptions);
        RxHelper.unsubscribeIfNotNull(mGpsBroadcastSubscription);
        RxHelper.unsubscribeIfNotNull(mDefaultSubscription);
        RxHelper.unsubscribeIfNotNull(mConnectionSubscription);
        RxHelper.unsubscribeIfNotNull(mLocationSubscription);
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise flip direction and start a new leg on a destroyed screen.
        if (mCurrentAnimator != null) {
            mCurrentAnimator.removeAllListeners();
            mCurrentAnimator.cancel();
        }

        super.onDestroy();
    }

    /**
     * Start and stop reporting let the analytics library measure time on screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * The composite must be recreated before setupSessionChecker, which calls add on it directly;
     * adding to the composite onPause unsubscribed would dispose the new subscription at once.
     */
    @Override
    protected void onResume() {
        this.mLifeCycledSubscriptions = RxHelper.getNewCompositeSubIfUnsubscribed(this.mLifeCycledSubscriptions);

        super.onResume();
        mVisible.set(true);
        // Back in the app: the floating shortcut goes away.
        ShortcutService.stopService(this);

        // The launcher screen gets no connectivity dialog.
        if (!(this instanceof DefaultLauncherActivity)) setupInternetConnectionChecker();
        // Only screens that called setGpsNeeded(true) before resuming install the provider
        // listener.
        if (mGpsNeeded.get()) setupGpsStatusChecker();

        setupSessionChecker();

        // Re-checked on every resume, so the dialog returns each time the user comes back while
        // the check still reports the option enabled.
        if (Functions.isAlwaysFinishActivitiesOptionEnabled(this)) {
            addSubscription(DialogHelper.showAlwaysFinishActivitiesOptionDialog(this).subscribe(RxHelper.onFailEmpty(this)));
        }

        // With a token session, any screen that is not an IOngoingActivity forwards the
        // trusted-user broadcast's extra to TrustedNetworkActivity.notify. Without a session, a
        // screen that called setSessionNeeded closes itself.
        if (SessionManager.hasTokenSession(this)) {
            if (!(this instanceof IOngoingActivity)) {
                addSubscription(ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.passenger.intent.action.TRUSTED_USER"))
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .map(RxHelper.applyIntentTo("com.teldania.nekso.passenger.intent.data.TRUSTED_USER"))
                        .subscribe(trustedUser -> TrustedNetworkActivity.notify(this, (TrustedUser) trustedUser),
                                RxHelper.onFail(this)));
            }

        } else if (mSessionNeeded.get()) {
            finish();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app from a screen marked IShorcutActivity shows the floating shortcut back to it.
        ShortcutService.startService(this);
    }

    /**
     * Keyboard is hidden while focus is still known. mDefaultSubscription is left running so a
     * pending dialog or reconnect outlives a pause.
     */
    @Override
    protected void onPause() {
        hideKeyboard();

        RxHelper.unsubscribeIfNotNull(mLifeCycledSubscriptions);
        RxHelper.unsubscribeIfNotNull(mGpsBroadcastSubscription);
        RxHelper.unsubscribeIfNotNull(mConnectionSubscription);
        RxHelper.unsubscribeIfNotNull(mLocationSubscription);

        mVisible.set(false);
        super.onPause();
    }

    /**
     * Every start through this class uses the fade/hold transition; callers that want none must
     * override it again afterward, as reload does.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    /**
     * Wraps the base context so views inflated by this activity get the font handling that
     * Calligraphy provides.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Order matters: views are bound first, so the toolbar field and the fields setupReferences
     * uses are already set when those two run.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);

        setupToolbar();
        setupReferences();
    }

    /**
     * Starts a new instance with the current intent. The second override with zeros replaces the
     * fade that startActivity just set, so the reload shows no transition.
     */
    public void reload() {
        startActivity(getIntent().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        overridePendingTransition(0, 0);
    }

    protected abstract void setupReferences();

    public NeksoApplication getAppContext() {
        return (NeksoApplication) getApplication();
    }

    /**
     * Recreates the composite when it is spent, so a subscription added after onPause is kept
     * until the next pause or destroy instead of being disposed at once.
     */
    public void addSubscription(Subscription subscription) {
        mLifeCycledSubscriptions = RxHelper.getNewCompositeSubIfUnsubscribed(mLifeCycledSubscriptions);
        mLifeCycledSubscriptions.add(subscription);
    }

    /**
     * Emits one null and completes only when every permission is already granted; in every other
     * case it emits nothing, and the caller must check again after the permission result or the
     * return from settings. Example: for [A, B] with A granted and B denied, B is the permission
     * tested below.
     */
    public final Observable<Void> checkPermission(int suggest, boolean optional, @NonNull String...permissions) {
        String permission = null;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                permission = p;
                break;
            }
        }

        if (permission != null) {
            // A false rationale after this instance has already asked is read as "never ask
            // again". The snackbar is long when optional is true and stays up otherwise, and its
            // action opens this app's details page in system settings.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission) && lastRequired) {
                // request permission after denied and "Never ask again" was selected
                return DialogHelper.showSnackbar(this, suggest, R.string.settings, optional ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE)
                        .flatMap(v -> {
                            Intent intent = new Intent()
                                    .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 0);
                            return Observable.empty();
                        });

            } else {
                lastRequired = true;

                // Requests the whole array, not only the first permission found missing.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS_CODE);
            }

            return Observable.empty();

        } else {
            return Observable.just(null);
        }
    }

    private void setupToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    protected void setDisplayHomeAsUpEnabled(boolean status) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(status);
        }
    }

    public void setHomeAsUpIndicator(int resId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(resId);
        }
    }

    public void setMqttNeeded(boolean status) {
        mMqttNeeded.set(status);
    }

    /**
     * Central failure handler that this class passes to RxHelper.onFail(this). Timeouts are
     * ignored. MQTT errors go to the reconnect logic. NeksoExceptions get a dialog chosen by type
     * and are then passed to onApiFailed, and any other error is wrapped as UnexpectedException.
     */
    @Override
    public void onFail(Throwable ex) {
        Trace.trace(this, "onFail()...", ex);

        if (!(ex instanceof TimeoutException)) {
            if (ex instanceof MqttException) {
                // Only these three reason codes trigger a reconnect; any other MQTT code falls
                // through to default and is dropped without reaching onApiFailed.
                switch (((MqttException) ex).getReasonCode()) {
                    case MqttException.REASON_CODE_CLIENT_EXCEPTION:
                    case MqttException.REASON_CODE_SERVER_CONNECT_ERROR:
                    case MqttException.REASON_CODE_CONNECTION_LOST:

                        // No reconnect while finishing, offline or when MQTT is not needed; the
                        // connectivity listener sends a synthetic connection-lost error once the
                        // device is back online.
                        if (!isFinishing() && isConnected() && mMqttNeeded.get()) {
                            RxHelper.unsubscribeIfNotNull(mDefaultSubscription);

                            // Example: the first and second failures in a row give 1 and 2, each
                            // scheduling a connect after 3 seconds. The third gives 3 and shows
                            // the snackbar; any success resets the count to 0.
                            if (mMqttReconnectInterval.incrementAndGet() < 3) {
                                mDefaultSubscription = MqttManager.connect(this)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .delaySubscription(3, TimeUnit.SECONDS)
                                        .subscribe(connect -> mMqttReconnectInterval.set(0), RxHelper.onFail(this));

                            } else {
                                // Manual path: the reconnect starts only after the user taps the
                                // snackbar action, and it shows a wait dialog. If it fails,
                                // onApiFailed receives an MQTTException built from the original
                                // reason code.
                                mDefaultSubscription = DialogHelper.showSnackbar(this, R.string.dlg_msg_recover_connection_mqtt, R.string.connect, Snackbar.LENGTH_INDEFINITE)
                                        .flatMap(v -> {
                                            return MqttManager.reconnect(this, DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait));
                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(result -> mMqttReconnectInterval.set(0),
                                                throwable -> onApiFailed(MQTTException.create(((MqttException) ex).getReasonCode())));
                            }
                        }
                        break;
                    default:;
                }
            } else if (ex instanceof NeksoException) {
                NeksoException error = (NeksoException) ex;

                if (error instanceof NetworkFailedException) {
                    RxHelper.unsubscribeIfNotNull(mDefaultSubscription);

                    // filterTrue drops the negative button, so only the positive button opens the
                    // system settings screen.
                    mDefaultSubscription = DialogHelper.showConfirmDialog(this, R.string.dlg_title_connection_failed, R.string.dlg_msg_connection_failed, R.string.dlg_btn_settings, R.string.dlg_btn_close)
                            .filter(RxHelper.filterTrue())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> this.startActivity(new Intent(Settings.ACTION_SETTINGS)), RxHelper.onFail(this));

                } else if (error instanceof ServerUnavailableException || error instanceof UnexpectedException) {
                    RxHelper.unsubscribeIfNotNull(mDefaultSubscription);

                    mDefaultSubscription = DialogHelper.showOkDialog(this, R.string.error_server_failure)
                            .subscribe(RxHelper.onFailEmpty(this));

                } else if (error instanceof UnauthorizedException) {
                    RxHelper.unsubscribeIfNotNull(mDefaultSubscription);

                    // Both token codes invalidate the session, show the invalid-session dialog and
                    // then run mClearStackAction. The status codes below map one-to-one onto
                    // showUserStatusDialog.
                    switch (error.getCode()) {
                        case NeksoException.TOKEN_INVALID:
                        case NeksoException.REFRESH_TOKEN_INVALID:
                            mDefaultSubscription = invalidateSession()
                                    .flatMap((invalid) -> DialogHelper.showOkDialog(this, R.string.dlg_title_invalid_session, R.string.dlg_msg_invalid_session))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(mClearStackAction, RxHelper.onFail(this));
                            break;

                        case NeksoException.USER_STATUS_SUSPENDED:
                            showUserStatusDialog(UserStatus.SUSPENDED);
                            break;
                        case NeksoException.USER_APPROVAL_EXPIRED:
                            showUserStatusDialog(UserStatus.APPROVAL_EXPIRED);
                            break;
                        case NeksoException.USER_IN_REVIEW:
                            showUserStatusDialog(UserStatus.IN_REVIEW);
                            break;
                        case NeksoException.USER_REJECTED:
                            showUserStatusDialog(UserStatus.REJECTED);
                            break;
                        case NeksoException.USER_PENDING_RESIGNATION:
                            showUserStatusDialog(UserStatus.PENDING_RESIGNATION);
                            break;
                        case NeksoException.CONTROLLER_SUSPENDED:
                            showUserStatusDialog(UserStatus.CONTROLLER_SUSPENDED);
                            break;
                        case NeksoException.UNSUPPORTED_VERSION:
                            // app version no longer supported
                            RideMatchingService.stopService(this);
                            OngoingService.stopService(this);

                            // The ride-matching and ongoing services are stopped before the
                            // upgrade screen replaces this one.
                            UpgradeAppActivity.showAndFinish(this);
                            break;
                        default:;
                    }
                } else if (error instanceof GCMNotFoundException) {
                    RxHelper.unsubscribeIfNotNull(mDefaultSubscription);

                    mDefaultSubscription = DialogHelper.showOkDialog(this, R.string.error_server_gcm)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this));

                } else if (error instanceof FakeLocationException && (mLocationSubscription == null || mLocationSubscription.isUnsubscribed())) {
                    // Shown only when no location dialog is active, so repeated fake-location
                    // errors do not stack dialogs.
                    mLocationSubscription = DialogHelper.showMockLocationSettingsDialog(this)
                            .subscribe(RxHelper.onFailEmpty(this));

                } else if (ex instanceof NotAcceptableException && ((NeksoException) ex).getCode() == NeksoException.COUNTRY_UNSUPPORTED) {
                    // This dialog goes into the lifecycle composite rather than
                    // mDefaultSubscription, so it does not cancel another error dialog and is
                    // dismissed on pause.
                    addSubscription(DialogHelper.showOkDialog(this, R.string.dlg_title_country_unsupported, ((NeksoException) ex).getDetailMessage())
                            .subscribe(RxHelper.onFailEmpty(this)));
                }

                // Reached for every NeksoException, including the types no branch above matches,
                // after any built-in dialog has started.
                onApiFailed(error);

            } else {
                onApiFailed(UnexpectedException.create());
            }
        }
    }

    /**
     * Empty by default; subclasses override it to react to API errors on top of the handling in
     * onFail.
     */
    protected void onApiFailed(NeksoException ex) {
    }

    /**
     * Returning null skips the screen hit in onCreate.
     */
    protected String getScreenName() {
        return null;
    }

    public void sendGAEvent(int category, int action, int label) {
        AnalyticsHelper.sendGAEvent(this, category, action, label);
    }

    public void sendGAEvent(int category, int action, String label) {
        AnalyticsHelper.sendGAEvent(this, category, action, label);
    }

    public boolean isConnected() {
        mConnectivityManager.compareAndSet(null, (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));

        // Returns false when there is no active network, and also when the active network is not
        // both connected and available.
        NetworkInfo activeNetworkInfo = mConnectivityManager.get().getActiveNetworkInfo();
        Trace.trace(this, "isConnected(" + activeNetworkInfo + ")...");

        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    /**
     * Registers for connectivity changes for as long as the screen stays resumed.
     */
    private void setupInternetConnectionChecker() {
        addSubscription(ContentObservable.fromBroadcast(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intent -> {
                    // When offline with no connection dialog on screen, the pending default flow
                    // is cancelled and the internet settings dialog is shown.
                    if (!isConnected() && (mConnectionSubscription == null || mConnectionSubscription.isUnsubscribed())) {
                        RxHelper.unsubscribeIfNotNull(mConnectionSubscription);
                        RxHelper.unsubscribeIfNotNull(mDefaultSubscription);
                        RxHelper.unsubscribeIfNotNull(mConnectionSubscription);

                        mConnectionSubscription = DialogHelper.showInternetSettingsDialog(this)
                                .subscribe(RxHelper.onFailEmpty(this));

                    } else {
                        // Any other case dismisses the connection dialog. The synthetic
                        // connection-lost error reuses onFail's reconnect path, which acts only
                        // when isConnected() is true.
                        RxHelper.unsubscribeIfNotNull(mConnectionSubscription);

                        if (!MqttManager.isConnected() && mMqttNeeded.get()) {
                            onFail(new MqttException(MqttException.REASON_CODE_CONNECTION_LOST));
                        }
                    }
                }, RxHelper.onFail(this)));
    }

    /**
     * Must be set before onResume to install the provider listener; it also selects which dialog
     * showLocationSettingsDialog shows.
     */
    protected void setGpsNeeded(boolean status) {
        mGpsNeeded.set(status);
    }

    /**
     * Both branches first cancel any location dialog already tracked.
     */
    public Observable<Geolocation> showLocationSettingsDialog() {
        // Optional GPS: a confirm dialog recommends location services, and its positive button
        // opens location settings. If GPS is still optional when the user answers, the default
        // geolocation from GeocodingHelper is emitted; otherwise nothing is.
        if (!mGpsNeeded.get()) {
            return DialogHelper.showConfirmDialog(this, -1, R.string.dlg_msg_location_services_recommended, R.string.settings, R.string.dlg_btn_close)
                    .doOnSubscribe(() -> RxHelper.unsubscribeIfNotNull(mLocationSubscription))
                    .flatMap(response -> {
                        if (response) startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                        return !mGpsNeeded.get() ? GeocodingHelper.setDefaultGeolocation(this) : Observable.empty();
                    });

        } else {
            // Required GPS: the dialog's Subscription is stored in mLocationSubscription so other
            // checks see a location dialog as active, and nothing is emitted downstream.
            return DialogHelper.showLocationSettingsDialog(this)
                    .doOnSubscribe(() -> RxHelper.unsubscribeIfNotNull(mLocationSubscription))
                    .flatMap(subscription -> {
                        mLocationSubscription = subscription;
                        return Observable.empty();
                    });
        }
    }

    /**
     * Two steps run here: a listener for later provider changes, then an immediate check of the
     * current state. The immediate check does not read mGpsNeeded, since onResume calls this
     * method only when that flag is set.
     */
    protected void setupGpsStatusChecker() {
        IntentFilter intentFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);

        // Replacing rather than adding keeps only one provider listener even if this runs more
        // than once while resumed.
        RxHelper.unsubscribeIfNotNull(mGpsBroadcastSubscription);
        mGpsBroadcastSubscription = ContentObservable.fromBroadcast(this, intentFilter)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .filter(aVoid -> !(this instanceof DefaultLauncherActivity))
                .subscribe(intent -> {
                    boolean isGpsEnabled = getAppContext().isLocationProviderEnable();

                    Trace.trace(this, "setupGpsStatusChecker.observer(" + isGpsEnabled + ")...");

                    // Every provider change clears the location, default and connection dialogs
                    // before deciding again, so at most the newly chosen dialog stays on screen.
                    RxHelper.unsubscribeIfNotNull(mLocationSubscription);
                    RxHelper.unsubscribeIfNotNull(mDefaultSubscription);
                    RxHelper.unsubscribeIfNotNull(mConnectionSubscription);

                    // A disabled provider matters only when GPS is required; with a provider
                    // enabled, or with GPS optional, only mock-location detection shows a dialog.
                    if (!isGpsEnabled && mGpsNeeded.get()) {
                        mLocationSubscription = DialogHelper.showLocationSettingsDialog(this).subscribe(RxHelper.onFailEmpty(this));
                    } else {
                        if (Functions.isMockLocationSet(this)) {
                            mLocationSubscription = DialogHelper.showMockLocationSettingsDialog(this).subscribe(RxHelper.onFailEmpty(this));
                        }
                    }
                }, RxHelper.onFail(this));

        if (!(this instanceof DefaultLauncherActivity)) {
            boolean isGpsEnabled = getAppContext().isLocationProviderEnable();

            if (!isGpsEnabled) {
                Trace.trace(this, "setupGpsStatusChecker(" + isGpsEnabled + ")...");
                mLocationSubscription = DialogHelper.showLocationSettingsDialog(this).subscribe(RxHelper.onFailEmpty(this));

            } else {
                if (Functions.isMockLocationSet(this)) {
                    mLocationSubscription = DialogHelper.showMockLocationSettingsDialog(this).subscribe(RxHelper.onFailEmpty(this));
                }
            }
        }
    }

    /**
     * defaultIfEmpty makes subscribers always get one item, which is null when no last location is
     * known.
     */
    protected Observable<Geolocation> getLastLocation() {
        return getAppContext().getGeocodingHelper().getLastCurrentLocation()
                .defaultIfEmpty(null);
    }

    /**
     * One-way switch: onResume then finishes this screen whenever no token session is present.
     */
    protected void setSessionNeeded() {
        mSessionNeeded.set(true);
    }

    /**
     * Both actions end in mClearStackAction once the inner flow emits. The subscription lives in
     * the lifecycle composite, so broadcasts that arrive while paused are missed.
     */
    private void setupSessionChecker() {
        mLifeCycledSubscriptions.add(ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.passenger.intent.data.INVALIDATE_SESSION", "com.teldania.nekso.passenger.intent.data.USER_STATUS_CHANGED"))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .flatMap(intent -> {
                    // Only USER_STATUS_CHANGED carries the USER_STATUS extra. valueOf throws on an
                    // unknown name, which ends this stream with an error until the next onResume.
                    UserStatus status = intent.hasExtra("com.teldania.nekso.passenger.intent.data.USER_STATUS") ? UserStatus.valueOf(intent.getStringExtra("com.teldania.nekso.passenger.intent.data.USER_STATUS")) : UserStatus.NONE;

                    // Example: a status change to IN_REVIEW cancels the notification, matches
                    // neither status branch and falls through to never, so the screen stays as it
                    // is.
                    if ("com.teldania.nekso.passenger.intent.data.USER_STATUS_CHANGED".equals(intent.getAction())) {
                        // Cancelled for every status change, including statuses that need no other
                        // action.
                        PushNotification.cancel(this);
                        if (status == UserStatus.SUSPENDED) {
                            return invalidateSession()
                                    .flatMap(invalid -> ProfileActivity.showUserStatusDialog(this, UserStatus.SUSPENDED));

                        } else if (status == UserStatus.DUPLICATED_PHONE) {
                            return invalidateSession()
                                    .flatMap(invalid -> DialogHelper.showOkDialog(this, R.string.dlg_msg_invalid_session));
                        }

                    } else if ("com.teldania.nekso.passenger.intent.data.INVALIDATE_SESSION".equals(intent.getAction())) {
                        return invalidateSession()
                                .flatMap(invalid -> DialogHelper.showOkDialog(this, R.string.dlg_msg_invalid_session));

                    }
                    // never rather than empty, so the broadcast stream stays open and
                    // mClearStackAction does not run.
                    return Observable.never();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mClearStackAction, RxHelper.onFail(this)));
    }

    /**
     * The logout signal goes out when this method is called, even if the returned Observable is
     * never subscribed.
     */
    public Observable<Boolean> invalidateSession() {
        // Observers of onLogout hear about the logout before the session invalidation finishes.
        mLoginLogoutSubject.onNext(false);
        return SessionManager.invalidateSession(this);
    }

    /**
     * Only false values pass; nothing in this class ever pushes true.
     */
    public Observable<Boolean> onLogout() {
        return mLoginLogoutSubject.asObservable()
                .filter(l -> !l);
    }

    /**
     * After the status dialog, only the two suspended statuses invalidate the session and lead to
     * mClearStackAction; the others complete empty and leave the screen open. It overwrites
     * mDefaultSubscription without cancelling it, since onFail has already done so.
     */
    private void showUserStatusDialog(UserStatus userStatus) {
        mDefaultSubscription = ProfileActivity.showUserStatusDialog(this, userStatus)
                .flatMap(response -> {
                    if (userStatus == UserStatus.SUSPENDED || userStatus == UserStatus.CONTROLLER_SUSPENDED) {
                        return invalidateSession();
                    }
                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mClearStackAction, RxHelper.onFail(this));
    }

    /**
     * The flavor name in upper case, the version string and the last location (null if unknown)
     * are sent to the version check. A supported result is recorded in SessionManager. An
     * unsupported one shows an update dialog whose positive button opens the store listing and
     * whose negative button finishes this screen.
     */
    protected void checkVersion() {
        addSubscription(getAppContext().getGeocodingHelper().getLastCurrentLocation()
                .defaultIfEmpty(null)
                .flatMap(geolocation -> Constants.BUSINESS_DELEGATE.getSessionBI().checkVersion(BuildConfig.FLAVOR.toUpperCase(), "1.20.9", geolocation))
                .doOnNext(supported -> {
                    if (supported) SessionManager.versionChecked(this);
                })
                .filter(supported -> !supported)
                .flatMap(unsupported -> {
                    return DialogHelper.showConfirmDialog(this, R.string.error_server_unsupported_version, R.string.dlg_btn_update)
                            .doOnNext(response -> {
                                if (response) {
                                    ServicesHelper.goToGooglePlay(this);
                                } else {
                                    finish();
                                }
                            });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxHelper.onFailEmpty(this)));
    }

    public Drawable getDrawableResource(int id) {
        return ContextCompat.getDrawable(this, id);
    }

    public int getColorResource(int id) {
        return ContextCompat.getColor(this, id);
    }

    /**
     * Fixed 300 ms pulse; mVibrator comes from onCreate.
     */
    public synchronized void vibrate() {
        mVibrator.vibrate(300);
    }

    /**
     * The previous toast is cancelled first so quick calls replace it instead of queueing behind
     * it.
     */
    public synchronized void showToast(int resId) {
        if (mToast != null) mToast.cancel();

        mToast = Toast.makeText(this, resId, Toast.LENGTH_LONG);
        mToast.show();
    }

    public synchronized void showToast(String message) {
        if (mToast != null) mToast.cancel();

        mToast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * Does nothing when no view has focus.
     */
    public void hideKeyboard() {
        hideKeyboard(getCurrentFocus());
    }

    public void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Changes the window's soft-input mode instead of asking the input method; any exception is
     * swallowed.
     */
    public void forceHideKeyboard() {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Throwable ex) {
        }
    }

    public void showKeyboard() {
        showKeyboard(getCurrentFocus());
    }

    public void showKeyboard(View view) {
        if (view != null) {
            view.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Example: a tap at 5000 ms is accepted and recorded. A tap at 5600 ms is a double click and
     * is not recorded. A tap at 6100 ms is accepted, because it is measured from 5000. The window
     * runs from the last accepted tap.
     */
    public synchronized boolean isDoubleClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    public void setErrorMessage(@NonNull TextView textView, int idMessage) {
        setErrorMessage(textView, getString(idMessage));
    }

    /**
     * A null message becomes empty text. The span carries the field's own typeface into the error
     * text. When the field sits directly in a TextInputLayout, the error goes to that layout;
     * otherwise it goes to the field. The field is then focused and the device vibrates.
     */
    public void setErrorMessage(@NonNull TextView textView, String message) {
        SpannableString messageSpanned = new SpannableString(message == null ? "" : message);
        messageSpanned.setSpan(new CalligraphyTypefaceSpan(textView.getTypeface()), 0, messageSpanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ViewParent parent = textView.getParent();
        if (parent instanceof TextInputLayout) {
            ((TextInputLayout) parent).setError(messageSpanned);
        } else {
            textView.setError(messageSpanned);
        }
        textView.requestFocus();
        vibrate();
    }

    /**
     * Mirrors setErrorMessage's parent check, so each error is cleared from wherever it was set.
     */
    public void clearErrorMessage(TextView... textViews) {
        for (TextView textView : textViews) {

            ViewParent parent = textView.getParent();
            if (parent instanceof TextInputLayout) {
                ((TextInputLayout) parent).setError(null);
            } else {
                textView.setError(null);
            }

        }
    }

    /**
     * Raw Observable overload that resolves the string resource and delegates.
     */
    protected Observable showTemporalError(int msg, TextView error) {
        return showTemporalError(getString(msg), error);
    }

    /**
     * The error shows on the main thread at subscribe, and one null item is emitted after 6
     * seconds. The view is hidden again on unsubscribe, whether that happens after completion or
     * early. INVISIBLE keeps its layout space.
     */
    protected Observable<Void> showTemporalError(String msg, TextView error) {
        return Observable.<Void>create(subscriber -> {
            error.setVisibility(View.VISIBLE);
            error.setText(msg);
            error.setTextColor(getColorResource(R.color.Brand_Accent));

            vibrate();
            // The delay runs on a new thread; observeOn moves the emission back to the main
            // thread.
            Schedulers.newThread().createWorker().schedule(() -> {
                subscriber.onNext(null);
                subscriber.onCompleted();
            }, 6, TimeUnit.SECONDS);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(() -> error.setVisibility(View.INVISIBLE));
    }

    /**
     * Same 6-second flow for a TextInputLayout, except that unsubscribe clears the error text and
     * leaves the layout visible.
     */
    protected Observable<Void> showTemporalError(String msg, TextInputLayout error) {
        return Observable.<Void>create(subscriber -> {
            error.setVisibility(View.VISIBLE);
            error.setError(msg);

            vibrate();
            Schedulers.newThread().createWorker().schedule(() -> {
                subscriber.onNext(null);
                subscriber.onCompleted();
            }, 6, TimeUnit.SECONDS);
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(() -> error.setError(null));
    }

    /**
     * Applies the app's default selected and unselected star colors.
     */
    public void setRatingBarColor(RatingBar...ratingBars) {
        setRatingBarColor(R.color.Rating_Star_Selected, R.color.Rating_Star_Unselected, ratingBars);
    }

    public void setRatingBarColor(int selectedColorId, int unselectedColorId, RatingBar...ratingBars) {
        int selectedColor = getColorResource(selectedColorId);
        int unselectedColor = getColorResource(unselectedColorId);

        for (RatingBar rb : ratingBars) {
            setRatingBarColor(rb, selectedColor, unselectedColor);
        }
    }

    /**
     * The progress drawable must be a LayerDrawable with at least three layers. In the usual
     * rating bar drawable these are background, secondary progress and progress, so only fully
     * filled stars get selectedColor.
     */
    public static void setRatingBarColor(RatingBar rb, int selectedColor, int unselectedColor) {
        LayerDrawable layerDrawable = (LayerDrawable) rb.getProgressDrawable();
        layerDrawable.getDrawable(0).setColorFilter(unselectedColor, PorterDuff.Mode.SRC_ATOP);
        layerDrawable.getDrawable(1).setColorFilter(unselectedColor, PorterDuff.Mode.SRC_ATOP);
        layerDrawable.getDrawable(2).setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Tints each view's existing background with SRC_ATOP; every view passed must have a
     * background.
     */
    public void setBackgroundColor(int resColor, View...views) {
        int color = getColorResource(resColor);

        for (View v : views) {
            v.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    //region == Animated background ==

    protected final Matrix mMatrix = new Matrix();
    /**
     * The subclass must set this before animate; the update listener applies it as the image scale
     * on every frame, so 0 would shrink the image to nothing.
     */
    protected float mScaleFactor;

    /**
     * Pan direction of the next leg; it starts right-to-left and flips at the end of each leg.
     */
    private AnimationDirection mDirection = AnimationDirection.RIGHT_TO_LEFT;
    private RectF mDisplayRect = new RectF();
    /**
     * Always the leg now running, because each leg replaces it; this lets onDestroy stop the loop.
     */
    private ValueAnimator mCurrentAnimator;

    /**
     * The drawable must be set and the view laid out. Mapping the intrinsic bounds through mMatrix
     * gives the image's current on-screen rectangle, scale and offset included.
     */
    protected void animate(final ImageView mImageView) {
        mDisplayRect.set(0, 0, mImageView.getDrawable().getIntrinsicWidth(), mImageView.getDrawable().getIntrinsicHeight());
        mMatrix.mapRect(mDisplayRect);

        // Example: a scaled width of 1500 in a view 1000 wide gives a target of -500, whatever the
        // current left edge. The image slides left until its right edge meets the view's right
        // edge.
        if (mDirection == AnimationDirection.RIGHT_TO_LEFT) {
            animate(mDisplayRect.left, mDisplayRect.left - (mDisplayRect.right - mImageView.getWidth()), mImageView);
        } else {
            // Left-to-right legs always pan back to an offset of 0.
            animate(mDisplayRect.left, 0, mImageView);
        }
    }

    /**
     * One 50-second leg from offset from to offset to.
     */
    private void animate(float from, float to, final ImageView mImageView) {
        mCurrentAnimator = ValueAnimator.ofFloat(from, to);
        mCurrentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                mMatrix.reset();
                // Matrix is rebuilt each frame as scale then horizontal translation, so the
                // translation is in screen pixels and not scaled.
                mMatrix.postScale(mScaleFactor, mScaleFactor);
                mMatrix.postTranslate(value, 0);
                // setImageMatrix takes effect only when the ImageView uses the MATRIX scale type.
                mImageView.setImageMatrix(mMatrix);
            }
        });
        // Each leg lasts 50 seconds. The end listener flips direction and starts the next leg, so
        // the loop never stops by itself; onDestroy stops it.
        mCurrentAnimator.setDuration(50000);
        mCurrentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Flipping before the call makes animate(mImageView) measure from the offset just
                // reached and pick the opposite target.
                if (mDirection == AnimationDirection.RIGHT_TO_LEFT)
                    mDirection = AnimationDirection.LEFT_TO_RIGHT;
                else
                    mDirection = AnimationDirection.RIGHT_TO_LEFT;

                animate(mImageView);
            }
        });
        mCurrentAnimator.start();
    }

    //endregion
}
