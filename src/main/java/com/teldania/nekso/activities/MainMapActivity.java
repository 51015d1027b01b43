/*
 * Runs the passenger's main map screen, where a pickup and then a dropoff are chosen by moving the
 * map under a fixed cursor or by searching, and the finished RideRequest is handed to
 * postRideRequest. The shared state mInputMode (NONE, SET_PICKUP, SET_DROPOFF, BOTH) is rendered
 * by setupInputMode into rows, buttons, cursors, map padding and camera moves, so it should change
 * through setInputMode. Camera moves reach onCameraChange through a debounced stream, which
 * resolves an address into mCurrentAddress and mSubjectAddress. That stream's subscriber writes
 * into whichever row the four view fields point at, and the set buttons commit getLastAddress into
 * mRideRequest and its markers.
 */
package com.teldania.nekso.activities;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.fragments.MainMapFragment;
import com.teldania.nekso.fragments.SideMenuFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.AchievementInfo;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.AddressChanged;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.TileHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IShorcutActivity;
import com.teldania.nekso.views.MapInputMode;
import com.teldania.nekso.views.MatchingMode;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public final class MainMapActivity extends DefaultActivity
        implements View.OnClickListener, GoogleMap.OnCameraChangeListener, AddressChanged, OnMapReadyCallback, IShorcutActivity {

    @BindView(R.id.drawerLayout) protected DrawerLayout drawerLayout;

    /**
     * Its height is the unit for the map's top padding: one height in SET_PICKUP, three in
     * SET_DROPOFF and BOTH, and the bounds padding when BOTH fits both points.
     */
    @BindView(R.id.viewMarginTop) protected View viewMarginTop;
    @BindView(R.id.btnCurrentLocation) protected ImageView btnCurrentLocation;

    @BindView(R.id.viewNoGps) protected View viewNoGps;

    @BindView(R.id.viewPickup) protected View viewPickup;
    @BindView(R.id.btnSearchPickup) protected ImageView btnSearchPickup;
    @BindView(R.id.btnEditPickup) protected ImageView btnEditPickup;
    @BindView(R.id.btnSetPickup) protected Button btnSetPickup;

    @BindView(R.id.viewDropoff) protected View viewDropoff;
    @BindView(R.id.btnSearchDropoff) protected ImageView btnSearchDropoff;
    @BindView(R.id.btnEditDropoff) protected ImageView btnEditDropoff;
    @BindView(R.id.btnSetDropoff) protected Button btnSetDropoff;
    @BindView(R.id.viewLineSeparator) protected View viewLineSeparator;

    /**
     * Shown only in SET_PICKUP; SET_DROPOFF and BOTH hide it, and NONE does not touch it.
     */
    @BindView(R.id.viewReferencePoint) protected View viewReferencePoint;
    @BindView(R.id.imageViewEdit) protected ImageView imageViewEdit;
    @BindView(R.id.txtReferencePoint) protected EditText txtReferencePoint;
    @BindView(R.id.txtCounter) protected TextView txtCounter;

    @BindView(R.id.progressPickup) protected ProgressBar progressPickup;
    @BindView(R.id.txtPickupAddress) protected TextView txtPickupAddress;
    @BindView(R.id.progressDropoff) protected ProgressBar progressDropoff;
    @BindView(R.id.txtDropoffAddress) protected TextView txtDropoffAddress;

    /**
     * These images stand in for the pickup or dropoff marker while the map is dragged; the cursor
     * helpers below show at most one of them.
     */
    @BindView(R.id.imgPickupCursor) protected ImageView imgPickupCursor;
    @BindView(R.id.imgDropoffCursor) protected ImageView imgDropoffCursor;

    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * These four point at the active row's progress bar, label, search button and set button:
     * SET_PICKUP aims them at the pickup row, SET_DROPOFF at the dropoff row, and BOTH and NONE
     * set them to null. The address-stream helpers null-check each one before touching it.
     */
    private ProgressBar mProgressAddress;
    private ImageView mSearchAddress;
    private TextView mTxtAddress;
    private Button mFabAction;

    /**
     * Each holds one replaceable job; setupInputMode unsubscribes the old one before starting its
     * replacement, so a job from the mode being left cannot redraw the map. onDestroy ends all
     * three.
     */
    private Subscription mMapReadySubscription;
    private Subscription mCameraAnimateSubscription;
    private Subscription mCurrentAddressSubscription;

    private SideMenuFragment mSideMenuFragment;
    private MainMapFragment mMainMapFragment;
    /**
     * NONE until location lookup or its fallback leads into pickup entry.
     */
    private AtomicReference<MapInputMode> mInputMode = new AtomicReference<>(MapInputMode.NONE);
    private AtomicReference<Boolean> mIsNewRide = new AtomicReference<>(false);
    /**
     * Start of the 2-hour idle window that onResume checks; clearRideRequest, setPickup and
     * setDropoff reset it to now.
     */
    private AtomicReference<Long> mLastUpdated = new AtomicReference<>(System.currentTimeMillis());
    private UserProfile mUserProfile;
    private RideRequest mRideRequest;
    /**
     * False after the location fallback fires or when the latest resolved address had no text.
     * While false, setPickup and setDropoff ignore the tap and camera zooms drop from 16 to 6.
     */
    private AtomicReference<Boolean> mLocationFound = new AtomicReference<>(true);
    private Marker mMarkerDropoff, mMarkerPickup;

    /**
     * Only onCameraChange pushes into this subject; it is read through onAddressChanged, so
     * subscribers see only addresses emitted after they subscribed.
     */
    private final PublishSubject<Address> mSubjectAddress = PublishSubject.create();
    /**
     * Latest address under the cursor, stored by setLastAddress with a level-21 quadkey that
     * onCameraChange compares new positions against; null after clearRideRequest until a position
     * arrives.
     */
    private AtomicReference<Address> mCurrentAddress = new AtomicReference<>();

    /**
     * Starts the screen without a new-ride flag and then finishes the calling activity.
     */
    public static void showAndFinish(final DefaultActivity activity) {
        showAndFinish(activity, false);
    }

    public static void showAndFinish(final DefaultActivity activity, final boolean isNewRide) {
        show(activity, isNewRide);
        activity.finish();
    }

    public static void show(final DefaultActivity activity) {
        show(activity, false);
    }

    /**
     * With isNewRide the session is flagged through SessionManager.newRide, which onResume checks
     * with isNewRide before resetting the request. FLAG_ACTIVITY_CLEAR_TOP brings an existing
     * instance of this screen forward and closes the activities above it in its task.
     */
    public static void show(final DefaultActivity activity, final boolean isNewRide) {
        if (isNewRide) SessionManager.newRide(activity);
        activity.startActivity(new Intent(activity, MainMapActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; a cancelled search leaves the current address, labels and
        // mode as they were.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case SearchPlaceActivity.REQUEST_PICKUP_PLACE:
                    // This result only moves the current address, the pickup label and whether
                    // a location was found (a place searched for counts, also without GPS). The
                    // pickup itself is committed only by setPickup.
                    setLastAddress(SearchPlaceActivity.getPlaceAddress(data));
                    if (getLastAddress() != null) txtPickupAddress.setText(getLastAddress().getFullAddress());
                    mLocationFound.set(getLastAddress().hasAddress());
                    break;
                case SearchPlaceActivity.REQUEST_DROPOFF_PLACE:
                    // This result becomes the current address, as the pickup's does, and is passed
                    // to setDropoff, but the mode is not changed here.
                    setLastAddress(SearchPlaceActivity.getPlaceAddress(data));
                    setDropoff(getLastAddress());
                    break;
            }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_map);

        // A running matching service with a stored request brings that request and its markers
        // back and opens the drivers screen in the service's matching mode; the mode is set to
        // SET_DROPOFF without being rendered here. A running service with no stored request is
        // stopped, and otherwise the launch intent goes through onNewIntent.
        if (RideMatchingService.isStarted())
            if (SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.REQUEST)) {
                setRideRequest(SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.REQUEST, RideRequest.class));
                mInputMode.set(MapInputMode.SET_DROPOFF);
                mIsNewRide.set(false);
                AvailableDriversActivity.show(this, mRideRequest, RideMatchingService.isDriverPreferredMode() ? MatchingMode.PREFERRED : MatchingMode.ANY_DRIVER);
            } else
                RideMatchingService.stopService(this);
        else
            onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only intents that carry an action record the deep-link event; ride state is not touched
        // here.
        if (intent.getAction() != null)
            sendGAEvent(R.string.ga_category_deep_link, R.string.ga_event_tap, R.string.ga_label_deep_link_request_ride);
    }

    @Override
    protected void onPostCreate(@Nullable final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator once restored state has settled whether the drawer is open.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Ends the three jobs held in fields before the activity is torn down.
        RxHelper.unsubscribeIfNotNull(mMapReadySubscription);
        RxHelper.unsubscribeIfNotNull(mCameraAnimateSubscription);
        RxHelper.unsubscribeIfNotNull(mCurrentAddressSubscription);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Blocks the main thread until the profile observable gives its first item; null when it
        // is empty or there is no token session.
        mUserProfile = SessionManager.hasTokenSession(this) ? UserProfileManager.getUserProfile(this).toBlocking().firstOrDefault(null) : null;

        // While a ride is ongoing none of the map setup below runs, only the superclass resume.
        if (!OngoingActivity.isOngoing(this)) {
            setupSubscriptions();

            // Resets after a new-ride flag or when more than 1000·60·60·2 = 7,200,000 ms have
            // passed since mLastUpdated; a request last touched 7,300,000 ms ago is cleared, one
            // touched 7,100,000 ms ago is kept.
            if (SessionManager.isNewRide(MainMapActivity.this) || ((System.currentTimeMillis() - mLastUpdated.get()) > (1000 * 60 * 60 * 2))) {
                SessionManager.removeNewRide(this);
                clearRideRequest();
            }

            // A request with both ends resumes in SET_DROPOFF with its dropoff under the cursor,
            // unless the pickup was being re-edited. Otherwise the stored mode is rendered as it
            // is, which after a reset is NONE and starts the location lookup.
            if (mRideRequest != null && mRideRequest.getPickup() != null && mRideRequest.getDropoff() != null && mInputMode.get() != MapInputMode.SET_PICKUP) {
                setLastAddress(mRideRequest.getDropoff());
                setInputMode(MapInputMode.SET_DROPOFF);
            } else
                setupInputMode();

            // The service status string goes to setupFabPostRequest, which locks or unlocks taps
            // on the rows.
            setupFabPostRequest(RideMatchingService.getStatus());

            // The tutorial page opens on the first visit only; advertisements are fetched on later
            // visits, and only when logged in with the matching service stopped.
            if (!SessionManager.isTutorialViewed(this)) {
                SessionManager.setTutorialViewed(this);
                WebBrowserActivity.show(this, R.string.application_name, "https://rides.example/help/tutorial-pasajero/");
            } else if (SessionManager.hasTokenSession(this) && RideMatchingService.isStopped())
                addSubscription(Functions
                        .getAdvertisements(this, mSideMenuFragment.advise())
                        .subscribe(MainMapActivityLambda1.create(this), RxHelper.onFail(this))
                );

            setGpsNeeded(false);
        }

        super.onResume();
    }

    /**
     * Opens the notification screen for PROMOTION, REWARD or ACHIEVEMENT, parsing the
     * advertisement's JSON source into the matching info class; any other type does nothing, and
     * only the promotion records an event.
     */
    static void _lambda$onResume$0_2(MainMapActivity activity, Advertisement advertisement) {
        switch (advertisement.getType()) {
            case PROMOTION:
                activity.sendGAEvent(R.string.ga_category_promotions_pop_up, R.string.ga_event_new_promotion, R.string.ga_event_new_promotion);
                PromotionNotificationActivity.show(activity,
                        JSONParser.readValue(advertisement.getSource(), PromotionInfo.class));
                break;
            case REWARD:
                RewardNotificationActivity.show(activity,
                        JSONParser.readValue(advertisement.getSource(), RewardInfo.class), false);
                break;
            case ACHIEVEMENT:
                AchievementNotificationActivity.show(activity,
                        JSONParser.readValue(advertisement.getSource(), AchievementInfo.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The camera animation is stopped first so its finish step cannot redraw cursors or
        // markers for the mode being left.
        RxHelper.unsubscribeIfNotNull(mCameraAnimateSubscription);

        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else
            switch (mInputMode.get()) {
                // Backing out of dropoff entry forgets the dropoff and its marker and puts the
                // committed pickup back under the cursor for editing.
                case SET_DROPOFF:
                    if (mRideRequest.getDropoff() != null) {
                        if (mMarkerDropoff != null) {
                            mMarkerDropoff.remove();
                            mMarkerDropoff = null;
                        }
                        mRideRequest.setDropoff(null);
                    }

                    setLastAddress(mRideRequest.getPickup());
                    setInputMode(MapInputMode.SET_PICKUP);
                    break;
                case BOTH:
                    // The dropoff is read into the current address before it is cleared, so
                    // SET_DROPOFF reopens on the same spot.
                    setLastAddress(mRideRequest.getDropoff());
                    mRideRequest.setDropoff(null);
                    setInputMode(MapInputMode.SET_DROPOFF);
                    break;
                // Back from SET_PICKUP or NONE closes the application through a wait dialog.
                default:
                    closeApplication();
                    break;
            }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        Trace.trace(this, "onRestoreInstanceState(" + mRideRequest + ")...");

        super.onRestoreInstanceState(savedInstanceState);

        // A saved request replaces the current one together with its markers; the mode is stored
        // directly and rendered at the next onResume, which follows restore. Without a saved
        // request everything is reset.
        if (savedInstanceState.containsKey("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST")) {
            setRideRequest((RideRequest) savedInstanceState.getSerializable("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST"));
            mInputMode.set((MapInputMode) savedInstanceState.getSerializable("com.teldania.nekso.passenger.intent.data.INPUT_MODE"));
        } else
            clearRideRequest();
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        Trace.trace(this, "onSaveInstanceState(" + mRideRequest + ")...");

        // Only a request with a pickup is saved, so a request without one comes back as a fresh
        // reset.
        if (mRideRequest != null && mRideRequest.getPickup() != null) {
            savedInstanceState.putSerializable("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST", mRideRequest);
            savedInstanceState.putSerializable("com.teldania.nekso.passenger.intent.data.INPUT_MODE", mInputMode.get());
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean isHandled = true;

        // The drawer toggle consumes the home button and the keyboard is hidden; isHandled stays
        // true for that case.
        if (mDrawerToggle.onOptionsItemSelected(item))
            hideKeyboard();
        else {
            switch (item.getItemId()) {
                case R.id.action_favorite:
                    // isDoubleClick keeps a quick second tap from opening favorites twice.
                    if (!isDoubleClick()) {
                        sendGAEvent(R.string.ga_category_main_map, R.string.ga_event_tap, R.string.ga_label_favorite_ride);
                        FavoritesActivity.show(this);
                    }
                    break;
                default:
                    isHandled = super.onOptionsItemSelected(item);
                    break;
            }
        }

        return isHandled;
    }

    @Override
    protected void setupReferences() {
        setDisplayHomeAsUpEnabled(true);
        setHomeAsUpIndicator(R.drawable.ic_menu);

        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setIcon(R.drawable.ab_logo_white);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        // The toggle ties the drawer to the toolbar's home icon; opening the drawer also hides the
        // keyboard so it does not cover the menu.
        drawerLayout.addDrawerListener(mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.hint_menu_open, R.string.hint_menu_close) {
            @Override
            public void onDrawerOpened(final View drawerView) {
                super.onDrawerOpened(drawerView);
                hideKeyboard();
            }
        });

        // Every map job below goes through mMainMapFragment, so these lookups must run before
        // setRideRequest, clearRideRequest or setupInputMode, or those throw NullPointerException.
        mMainMapFragment = (MainMapFragment) super.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        mSideMenuFragment = (SideMenuFragment) super.getSupportFragmentManager().findFragmentById(R.id.menuFragment);

        txtReferencePoint.setOnEditorActionListener(MainMapActivityLambda2.create(this));
    }

    /**
     * The Done key on the reference-point field acts as a tap on Set pickup, including its
     * double-click guard; other editor actions return false so the field keeps its default
     * handling.
     */
    static boolean _lambda$setupReferences$1(MainMapActivity activity, TextView v, int actionId, KeyEvent event) {
        boolean isHandled = false;

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.hideKeyboard();
            activity.onClick(activity.btnSetPickup);
            isHandled = true;
        }

        return isHandled;
    }

    @Override
    @OnClick({R.id.btnCurrentLocation, R.id.btnNoGpsSearchPlace,
            R.id.btnSearchDropoff, R.id.btnEditDropoff,
            R.id.btnSearchPickup, R.id.btnEditPickup, R.id.viewNoGps,
            R.id.btnSetDropoff, R.id.btnSetPickup,
            R.id.txtReferencePoint, R.id.imageViewEdit,
            R.id.viewPickup, R.id.viewDropoff})
    public void onClick(final View view) {
        // Row taps are forwarded to the search or edit button for the current mode, so both paths
        // share the branches below.
        switch (view.getId()) {
            case R.id.viewPickup:
                // In SET_PICKUP the pickup row opens the place search; in SET_DROPOFF or BOTH it
                // reopens pickup editing; in NONE it does nothing.
                switch (mInputMode.get()) {
                    case SET_PICKUP:
                        onClick(btnSearchPickup);
                        break;
                    case SET_DROPOFF:
                    case BOTH:
                        onClick(btnEditPickup);

                }
                break;
            case R.id.viewDropoff:
                // The dropoff row does nothing in SET_PICKUP or NONE.
                switch (mInputMode.get()) {
                    case SET_DROPOFF:
                        onClick(btnSearchDropoff);
                        break;
                    case BOTH:
                        onClick(btnEditDropoff);
                        break;

                }
                break;
            case R.id.btnSetPickup:
                if (!isDoubleClick()) {
                    sendGAEvent(R.string.ga_category_main_map, R.string.ga_event_tap, R.string.ga_label_set_pickup);
                    // setPickup decides whether the current address is accepted; the event is
                    // recorded either way.
                    setPickup(getLastAddress());
                }
                break;
            case R.id.btnSetDropoff:
                if (!isDoubleClick()) {
                    sendGAEvent(R.string.ga_category_main_map, R.string.ga_event_tap, R.string.ga_label_set_dropoff);
                    // postRideRequest runs whether or not setDropoff accepted the address.
                    setDropoff(getLastAddress());
                    postRideRequest();
                }
                break;
            case R.id.btnCurrentLocation:
                // Waits for the map and then recenters on the device location, or shows the no-GPS
                // banner when the map has none.
                mMapReadySubscription = mMainMapFragment.onMapReady()
                        .subscribe(MainMapActivityLambda3.create(this), RxHelper.onFail(this));
                break;

            case R.id.txtReferencePoint:
                // Switches the field into its editing look; the camera-move helper reverses these
                // three settings on the next drag.
                imageViewEdit.setVisibility(View.INVISIBLE);
                txtCounter.setVisibility(View.VISIBLE);
                txtReferencePoint.setCursorVisible(true);
                break;

            case com.teldania.nekso.passenger.R.id.lblFooterSideMenu:
                // Logged in: a confirm dialog feeds a chain that continues only past
                // RxHelper.filterTrue, works through the logout steps and finishes on the main
                // thread. Logged out: the login screen opens instead.
                if (SessionManager.hasTokenSession(this)) {
                    sendGAEvent(R.string.ga_category_side_menu, R.string.ga_event_tap, R.string.ga_label_log_out);
                    addSubscription(
                            DialogHelper.showConfirmDialog(this, R.string.dlg_title_accept_logout, R.string.dlg_msg_accept_logout, R.string.dlg_btn_logout)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .filter(RxHelper.filterTrue())
                                    .flatMap(MainMapActivityLambda4.create(this))
                                    .flatMap(MainMapActivity$$Lambda$5.lambdaFactory$(this))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(MainMapActivity$$Lambda$6.lambdaFactory$(this), RxHelper.onFail(this)));
                } else {
                    sendGAEvent(R.string.ga_category_side_menu, R.string.ga_event_tap, R.string.ga_label_log_in);
                    NeedLoginActivity.show(this);
                }
                break;
            case R.id.imageViewEdit:
                showKeyboard(txtReferencePoint);
                txtReferencePoint.setCursorVisible(true);
                onClick(txtReferencePoint);
                break;
            case R.id.btnSearchPickup:
                sendGAEvent(R.string.ga_category_main_map, R.string.ga_event_tap, R.string.ga_label_search_pickup);
                searchAddress(MapInputMode.SET_PICKUP);
                break;
            case R.id.btnEditPickup:
                sendGAEvent(R.string.ga_category_main_map, R.string.ga_event_tap, R.string.ga_label_edit_pickup);
                // The typed reference point is saved untrimmed onto the committed pickup before it
                // becomes the current address, so the text survives the switch; setPickup trims it
                // when the pickup is committed again. A committed pickup is needed, which
                // SET_DROPOFF and BOTH have.
                mRideRequest.getPickup().setReferencePoint(txtReferencePoint.getText().toString());
                setLastAddress(mRideRequest.getPickup());
                setInputMode(MapInputMode.SET_PICKUP);
                break;
            case R.id.btnSearchDropoff:
                sendGAEvent(R.string.ga_category_main_map, R.string.ga_event_tap, R.string.ga_label_search_dropoff);
                searchAddress(MapInputMode.SET_DROPOFF);
                break;
            case R.id.btnEditDropoff:
                sendGAEvent(R.string.ga_category_main_map, R.string.ga_event_tap, R.string.ga_label_edit_dropoff);
                // The committed dropoff goes back under the cursor; it stays in the request until
                // a new one is set.
                setLastAddress(mRideRequest.getDropoff());
                setInputMode(MapInputMode.SET_DROPOFF);
                break;
            case R.id.viewNoGps:
                sendGAEvent(R.string.ga_category_gps_off, R.string.ga_event_tap, R.string.ga_label_gps_off_dismiss);
                viewNoGps.setVisibility(View.GONE);
                break;
            case R.id.btnNoGpsSearchPlace:
                // searchAddress does nothing without a current address, so in that case the banner
                // stays and no event is recorded.
                if (mCurrentAddress.get() != null) {
                    sendGAEvent(R.string.ga_category_gps_off, R.string.ga_event_tap, R.string.ga_label_gps_off_search_location);
                    viewNoGps.setVisibility(View.GONE);
                    searchAddress(MapInputMode.SET_PICKUP);
                }
                break;
        }
    }

    /**
     * With a device location on the map the camera moves there at zoom 16 when the last address
     * was found and 6 otherwise; without one the GPS-off event is recorded and the banner shown.
     */
    static void _lambda$onClick$2(MainMapActivity activity, GoogleMap googleMap) {
        if (googleMap.getMyLocation() != null)
            activity.mMainMapFragment.moveToCurrentLocation(activity.mLocationFound.get() ? 16.0F : 6.0F);
        else {
            activity.sendGAEvent(R.string.ga_category_gps_off, R.string.ga_event_gps_off, R.string.ga_label_gps_off);
            activity.viewNoGps.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignores the confirmation value and shows the wait dialog, whose observable gives the
     * Subscription that later dismisses it.
     */
    static Observable<Subscription> _lambda$onClick$3(MainMapActivity activity, Boolean confirmed) {
        return DialogHelper.showWaitDialog(activity, R.string.dlg_msg_wait);
    }

    /**
     * Invalidates the local session on the io scheduler.
     */
    static Observable<Boolean> _lambda$null$4(MainMapActivity activity, Void _void) {
        return activity.invalidateSession().subscribeOn(Schedulers.io());
    }

    /**
     * An error fallback that ignores the Throwable and hands back the subscription it was built
     * with.
     */
    static Subscription _lambda$null$5(Subscription subscription, Throwable ex) {
        return subscription;
    }

    /**
     * Logs the stored user id out on the server, chains the next step, and maps the result to the
     * wait dialog's subscription; onErrorReturn gives a failure an item too, so the chain still
     * reaches its end.
     */
    static Observable<Subscription> _lambda$onClick$6(MainMapActivity activity, Subscription subscription) {
        return Constants.BUSINESS_DELEGATE.getSessionBI()
                .logout(SessionManager.getUserId(activity))
                .flatMap(MainMapActivity$$Lambda$50.lambdaFactory$(activity))
                .map(RxHelper.applyToSubscription(subscription)).onErrorReturn(MainMapActivity$$Lambda$51.lambdaFactory$(subscription));
    }

    /**
     * Ends the wait dialog's subscription before reloading the screen.
     */
    static void _lambda$onClick$7(MainMapActivity activity, Subscription subscription) {
        RxHelper.unsubscribeIfNotNull(subscription);
        activity.reload();
    }

    @Override
    public Observable<Address> onAddressChanged() {
        return mSubjectAddress.asObservable();
    }

    @Override
    public void onCameraChange(final CameraPosition cameraPosition) {
        // The level-21 quadkey names the small tile under the camera; it is compared with the
        // quadkey setLastAddress stored.
        final String quadkey = TileHelper.getQuadkey(cameraPosition.target.latitude, cameraPosition.target.longitude, 21);

        // Same tile as the last geocoded address: reuse it instead of geocoding again
        if (mCurrentAddress.get() != null && quadkey.equalsIgnoreCase(mCurrentAddress.get().getQuadkey())) {
            // Nothing is emitted without observers. Otherwise the stored address takes the exact
            // camera point and a copy with the level-16 quadkey is emitted, so a drag of a few
            // meters inside the same tile updates the row without geocoding.
            if (mSubjectAddress.hasObservers()) {
                mCurrentAddress.get().setLatitude(cameraPosition.target.latitude);
                mCurrentAddress.get().setLongitude(cameraPosition.target.longitude);
                mSubjectAddress.onNext(new Address.Builder(mCurrentAddress.get())
                        .setGeolocation(new Geolocation(cameraPosition.target.latitude, cameraPosition.target.longitude))
                        .setQuadkey(TileHelper.getQuadkey(cameraPosition.target.latitude, cameraPosition.target.longitude, 16))
                        .build());
            }
        } else {
            // Ending the previous lookup first drops a result for a position the camera has
            // already left.
            RxHelper.unsubscribeIfNotNull(mCurrentAddressSubscription);
            // The geocoder's result passes a filter, a step handed mCurrentAddress and a filter
            // handed this activity before the subscriber forwards it into mSubjectAddress.
            final Observable<Address> obsGeocoder = getAppContext().getGeocodingHelper().getAddress(cameraPosition.target, 21)
                    .filter(MainMapActivity$$Lambda$7.lambdaFactory$())
                    .doOnNext(MainMapActivity$$Lambda$8.lambdaFactory$(mCurrentAddress))
                    .filter(MainMapActivity$$Lambda$9.lambdaFactory$(this));
            mCurrentAddressSubscription = obsGeocoder
                    .subscribe(MainMapActivityLambda10.create(mSubjectAddress), RxHelper.onFail(this));
        }
    }

    /**
     * Passes an address only while the address stream has subscribers, the same check the
     * same-tile path makes.
     */
    static Boolean _lambda$onCameraChange$8(MainMapActivity activity, Address address) {
        return activity.mSubjectAddress.hasObservers();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
    }

    private void setupSubscriptions() {
        // The side effects run on every camera event, before the debounce, so the active row shows
        // "getting address" and its buttons lock as soon as the map moves. The 100 ms debounce
        // then keeps only the last position of a drag. Geocoding happens only in SET_PICKUP and
        // SET_DROPOFF. At each resume the current address (or, without one, the camera's position)
        // is taken once more: a move while paused is not heard, and the map's taxis wait for an
        // address.
        addSubscription(mMainMapFragment.onCameraChange().mergeWith(mMainMapFragment.onMapReady().map(googleMap -> getLastAddress() == null ? googleMap.getCameraPosition()
                        : new CameraPosition(Functions.toLatLng(getLastAddress().getGeolocation()), googleMap.getCameraPosition().zoom)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(MainMapActivityLambda11.create(this))
                .debounce(100, TimeUnit.MILLISECONDS)
                .filter(MainMapActivityLambda12.create(this))
                .subscribe(RxHelper.onCameraChange(MainMapActivity.this), RxHelper.onFail(this)));

        // Resolved addresses update a row only in SET_PICKUP or SET_DROPOFF, and only on the main
        // thread.
        addSubscription(onAddressChanged()
                .filter(MainMapActivityLambda13.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainMapActivityLambda14.create(this), RxHelper.onFail(this)));

        addSubscription(super.onLogout()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(MainMapActivityLambda15.create())
                .subscribe(MainMapActivityLambda16.create(this), RxHelper.onFail(this)));

        // The config is fetched only while logged in and not yet cached; once stored, later
        // resumes skip the request.
        if (SessionManager.hasTokenSession(this) && !SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.CONFIG))
            addSubscription(Constants.BUSINESS_DELEGATE.getSessionBI().getConfig().subscribe(
                    MainMapActivityLambda17.create(this),
                    RxHelper.onFail(this)));

        // Integer.valueOf parses the length limit from a string resource, so a non-numeric value
        // there throws NumberFormatException at resume.
        addSubscription(RxHelper.textCounter(this, txtReferencePoint, txtCounter, Integer.valueOf(getString(R.string.dlg_lbl_max_length_reference_point)), RxHelper.onFail(this)));
    }

    /**
     * Runs on every camera event before the debounce: shows progress and the getting-address label
     * and disables the search and set buttons, so a tap mid-drag cannot commit an address that is
     * about to change. It also leaves reference-point editing.
     */
    static void _lambda$setupSubscriptions$9(MainMapActivity activity, CameraPosition cameraPosition) {
        if (activity.mProgressAddress != null) activity.mProgressAddress.setVisibility(View.VISIBLE);
        if (activity.mTxtAddress != null) activity.mTxtAddress.setText(R.string.lbl_main_map_getting_address);
        if (activity.mSearchAddress != null) activity.mSearchAddress.setEnabled(false);
        if (activity.mFabAction != null) activity.mFabAction.setEnabled(false);
        activity.hideKeyboard();
        activity.imageViewEdit.setVisibility(View.VISIBLE);
        activity.txtCounter.setVisibility(View.INVISIBLE);
        activity.txtReferencePoint.setCursorVisible(false);
    }

    /**
     * Passes camera positions only in SET_PICKUP or SET_DROPOFF, so in BOTH and NONE no geocoding
     * starts.
     */
    static Boolean _lambda$setupSubscriptions$10(MainMapActivity activity, CameraPosition cameraPosition) {
        return activity.mInputMode.get() == MapInputMode.SET_PICKUP || activity.mInputMode.get() == MapInputMode.SET_DROPOFF;
    }

    /**
     * Same mode check for resolved addresses, so an address arriving after a switch to BOTH or
     * NONE does not reach the rows.
     */
    static Boolean _lambda$setupSubscriptions$11(MainMapActivity activity, Address address) {
        return activity.mInputMode.get() == MapInputMode.SET_PICKUP || activity.mInputMode.get() == MapInputMode.SET_DROPOFF;
    }

    /**
     * Undoes the camera-move state: hides progress, shows the address or the set-a-valid-address
     * prompt, and re-enables both buttons. mLocationFound changes only while a row label is bound,
     * and an address without text sets it false, which blocks the set buttons.
     */
    static void _lambda$setupSubscriptions$12(MainMapActivity activity, Address address) {
        if (activity.mProgressAddress != null) activity.mProgressAddress.setVisibility(View.GONE);
        if (activity.mTxtAddress != null) {
            activity.mTxtAddress.setText(address.hasAddress() ? address.getFullAddress() : activity.getString(R.string.lbl_main_map_set_address_valid));
            activity.mLocationFound.set(address.hasAddress());
        }
        if (activity.mSearchAddress != null) activity.mSearchAddress.setEnabled(true);
        if (activity.mFabAction != null) activity.mFabAction.setEnabled(true);
    }

    /**
     * Keeps only false values.
     */
    static Boolean _lambda$setupSubscriptions$13(Boolean logout) {
        return !logout;
    }

    /**
     * Unlocks taps on both rows through the STOP_SERVICE action of setupFabPostRequest.
     */
    static void _lambda$setupSubscriptions$14(MainMapActivity activity, Boolean logout) {
        activity.setupFabPostRequest("com.teldania.nekso.passenger.intent.action.STOP_SERVICE");
    }

    /**
     * Caches the config, which the check in setupSubscriptions then sees.
     */
    static void _lambda$setupSubscriptions$15(MainMapActivity activity, Config config) {
        SharedPreferencesHelper.put(activity, SharedPreferencesHelper.Property.CONFIG, config);
    }

    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    /**
     * Each call builds a new Address from the stored one with Address.Builder, so call sites that
     * call this several times build several; null when Functions.isNull reports nothing stored.
     */
    public Address getLastAddress() {
        return Functions.isNull(mCurrentAddress.get()) ? null : new Address.Builder(mCurrentAddress.get()).build();
    }

    /**
     * The quadkey is computed from the address's own point at level 21 so onCameraChange can
     * compare tiles. The argument must not be null, since its coordinates are read.
     */
    public void setLastAddress(final Address address) {
        mCurrentAddress.set(new Address.Builder(address)
                .setQuadkey(TileHelper.getQuadkey(address.getLatitude(), address.getLongitude(), 21)).build());
    }

    public RideRequest getRideRequest() {
        return mRideRequest;
    }

    /**
     * Sends the side menu a one-entry map of the given type to true through its advise subject.
     */
    public void notify(final Advertisement.Type type) {
        mSideMenuFragment.advise().onNext(new HashMap<Advertisement.Type, Boolean>() {{
            put(type, true);
        }});
    }

    /**
     * The old markers are removed from the map at once; new ones are drawn when the map is ready,
     * so mRideRequest must still be non-null then.
     */
    private void setRideRequest(final RideRequest rideRequest) {
        mRideRequest = rideRequest;

        Functions.removeMarker(mMarkerPickup);
        Functions.removeMarker(mMarkerDropoff);
        RxHelper.unsubscribeIfNotNull(mMapReadySubscription);
        mMapReadySubscription = mMainMapFragment.onMapReady()
                .subscribe(MainMapActivityLambda18.create(this), RxHelper.onFail(this));
    }

    /**
     * Clears every overlay on the map, then draws a marker and fills the label for each end the
     * request has; a missing end keeps its label.
     */
    static void _lambda$setRideRequest$16(MainMapActivity activity, GoogleMap googleMap) {
        googleMap.clear();

        if (activity.mRideRequest.getPickup() != null) {
            activity.txtPickupAddress.setText(activity.mRideRequest.getPickup().getFullAddress());
            activity.mMarkerPickup = Functions.addMarker(googleMap, activity.mRideRequest.getPickup().getGeolocation(), new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_pickup)), false);
        }

        if (activity.mRideRequest.getDropoff() != null) {
            activity.txtDropoffAddress.setText(activity.mRideRequest.getDropoff().getFullAddress());
            activity.mMarkerDropoff = Functions.addMarker(googleMap, activity.mRideRequest.getDropoff().getGeolocation(), new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_dropoff)), false);
        }
    }

    /**
     * Starts a fresh PENDING request with labels, reference point, markers and current address
     * cleared. The mode is set to NONE without rendering, so callers such as onResume render it
     * afterwards, and the NONE branch then looks up a location because nothing is stored.
     */
    private void clearRideRequest() {
        if (getLastAddress() != null) mCurrentAddress.set(null);
        mRideRequest = new RideRequest(RideRequest.Status.PENDING);
        getAppContext().clearBlackCounterparts();
        txtPickupAddress.setText(R.string.lbl_main_map_getting_address);
        txtReferencePoint.setText("");
        txtDropoffAddress.setText(R.string.lbl_main_map_getting_address);

        Functions.removeMarker(mMarkerPickup);
        mMarkerPickup = null;
        Functions.removeMarker(mMarkerDropoff);
        mMarkerDropoff = null;
        RxHelper.unsubscribeIfNotNull(mMapReadySubscription);
        mMapReadySubscription = mMainMapFragment.onMapReady()
                .subscribe(MainMapActivityLambda19.create(this), RxHelper.onFail(this));

        mInputMode.set(MapInputMode.NONE);
        mLastUpdated.set(System.currentTimeMillis());
    }

    /**
     * Clears the map and recenters on the current location at the fragment's default zoom.
     */
    static void _lambda$clearRideRequest$17(MainMapActivity activity, GoogleMap googleMap) {
        googleMap.clear();
        activity.mMainMapFragment.moveToCurrentLocation();
    }

    /**
     * The mode is stored before rendering because setupInputMode reads it rather than taking a
     * parameter.
     */
    private void setInputMode(final MapInputMode inputMode) {
        mInputMode.set(inputMode);
        setupInputMode();
    }

    /**
     * Without a current address nothing opens. Pickup search starts from the committed pickup only
     * when it is being re-edited from SET_DROPOFF or BOTH; dropoff search starts from the
     * committed dropoff only in BOTH; every other case starts from the current address.
     */
    private void searchAddress(final MapInputMode inputMode) {
        Trace.trace(this, "searchAddress(" + getLastAddress() + ")...");

        if (getLastAddress() != null)
            switch (inputMode) {
                case SET_PICKUP:
                    SearchPlaceActivity.showForResult(this, mRideRequest != null && mRideRequest.getPickup() != null && mInputMode.get() != MapInputMode.SET_PICKUP ? mRideRequest.getPickup() : getLastAddress(), MapInputMode.SET_PICKUP);
                    break;
                case SET_DROPOFF:
                    SearchPlaceActivity.showForResult(this, mRideRequest != null && mRideRequest.getDropoff() != null && mInputMode.get() == MapInputMode.BOTH ? mRideRequest.getDropoff() : getLastAddress(), MapInputMode.SET_DROPOFF);
                    break;
            }
    }

    private void setPickup(final Address address) {
        Trace.trace(this, "setPickup(" + address + ") {" + mRideRequest + "}...");

        // A tap is ignored unless an address was found, a request exists, an address is given and
        // the reference-point check passes.
        if (mLocationFound.get() && mRideRequest != null && address != null && validateTextReferenceEntered()) {

            mLastUpdated.set(System.currentTimeMillis());
            mRideRequest.setPickup(address);
            mRideRequest.getPickup().setReferencePoint(txtReferencePoint.getText().toString().trim());
            progressPickup.setVisibility(View.GONE);

            // The first commit adds the marker once the map is ready; later commits move the
            // existing marker and show it again.
            if (mMarkerPickup == null) {
                RxHelper.unsubscribeIfNotNull(mMapReadySubscription);
                mMapReadySubscription = mMainMapFragment.onMapReady()
                        .subscribe(MainMapActivityLambda20.create(this), RxHelper.onFail(this));
            } else {
                mMarkerPickup.setPosition(Functions.geolocationTo(mRideRequest.getPickup().getGeolocation()));
                mMarkerPickup.setVisible(true);
                imgPickupCursor.setVisibility(View.GONE);
            }

            // The mode changes before the search so searchAddress sees SET_DROPOFF and, with no
            // dropoff yet, opens the dropoff search starting at the pickup spot just chosen.
            setInputMode(MapInputMode.SET_DROPOFF);

            if (mRideRequest.getDropoff() == null) searchAddress(MapInputMode.SET_DROPOFF);
        }
    }

    /**
     * Draws the pickup marker at the committed pickup and hides the pickup cursor it replaces.
     */
    static void _lambda$setPickup$18(MainMapActivity activity, GoogleMap googleMap) {
        activity.mMarkerPickup = Functions.addMarker(googleMap, activity.mRideRequest.getPickup().getGeolocation(),
                new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_pickup)), false);
        activity.imgPickupCursor.setVisibility(View.GONE);
    }

    private void setDropoff(final Address address) {
        Trace.trace(this, "setDropoff(" + address + ") {" + mRideRequest + "}...");

        // Same guards as setPickup without the reference-point check; the mode is not changed
        // here, callers do that.
        if (mLocationFound.get() && mRideRequest != null && address != null) {
            mLastUpdated.set(System.currentTimeMillis());
            mRideRequest.setDropoff(address);
            txtDropoffAddress.setText(address.getFullAddress());
            progressDropoff.setVisibility(View.GONE);

            if (mMarkerDropoff == null) {
                RxHelper.unsubscribeIfNotNull(mMapReadySubscription);
                mMapReadySubscription = mMainMapFragment.onMapReady()
                        .subscribe(MainMapActivityLambda21.create(this), RxHelper.onFail(this));
            } else {
                mMarkerDropoff.setPosition(Functions.geolocationTo(mRideRequest.getDropoff().getGeolocation()));
                mMarkerDropoff.setVisible(true);
                imgDropoffCursor.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws the dropoff marker at the committed dropoff and hides the dropoff cursor it replaces.
     */
    static void _lambda$setDropoff$19(MainMapActivity activity, GoogleMap googleMap) {
        activity.mMarkerDropoff = Functions.addMarker(googleMap, activity.mRideRequest.getDropoff().getGeolocation(),
                new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_dropoff)), false);
        activity.imgDropoffCursor.setVisibility(View.GONE);
    }

    private void postRideRequest() {
        // Without a token session the login screen opens and nothing is posted.
        if (!SessionManager.hasTokenSession(this))
            NeedLoginActivity.show(this);
        else
            addSubscription(UserProfileManager.getUserProfile(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MainMapActivityLambda22.create(this), RxHelper.onFail(this))
            );
    }

    /**
     * The fresh profile is stored; when PreferencesActivity.show returns false the screen is
     * rendered again in SET_DROPOFF.
     */
    static void _lambda$postRideRequest$20(MainMapActivity activity, UserProfile profile) {
        activity.mUserProfile = profile;
        if (!PreferencesActivity.show(activity, activity.mRideRequest, activity.mMainMapFragment.getCurrentLocation()))
            activity.setInputMode(MapInputMode.SET_DROPOFF);
    }

    /**
     * Shows a wait dialog, stops the matching service on subscribe, disconnects MQTT and finishes
     * on the main thread.
     */
    private void closeApplication() {
        super.addSubscription(DialogHelper.showWaitDialog(MainMapActivity.this, R.string.dlg_msg_wait)
                .doOnSubscribe(MainMapActivityLambda23.create(MainMapActivity.this))
                .flatMap(MainMapActivityLambda24.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainMapActivityLambda25.create(MainMapActivity.this), RxHelper.onFail(MainMapActivity.this))
        );
    }

    /**
     * Stops the ride-matching service.
     */
    static void _lambda$closeApplication$21(MainMapActivity activity) {
        RideMatchingService.stopService(activity);
    }

    /**
     * An error fallback that ignores the Throwable and returns the subscription it was built with.
     */
    static Subscription _lambda$null$22(Subscription subscription, Throwable ex) {
        return subscription;
    }

    /**
     * Maps the MQTT disconnect to the wait dialog's subscription; onErrorReturn gives a failed
     * disconnect an item as well.
     */
    static Observable<Subscription> _lambda$closeApplication$23(Subscription subscription) {
        return MqttManager.disconnect().map(RxHelper.applyToSubscription(subscription)).onErrorReturn(MainMapActivity$$Lambda$49.lambdaFactory$(subscription));
    }

    /**
     * Ends the wait dialog's subscription before finishing the activity.
     */
    static void _lambda$closeApplication$24(MainMapActivity activity, Subscription subscription) {
        RxHelper.unsubscribeIfNotNull(subscription);
        activity.finish();
    }

    /**
     * Shows the pickup cursor and hides the dropoff one, so at most one cursor is ever visible.
     */
    private void showPickupCursor() {
        imgPickupCursor.setVisibility(View.VISIBLE);
        imgDropoffCursor.setVisibility(View.GONE);
    }

    private void showDropoffCursor() {
        imgPickupCursor.setVisibility(View.GONE);
        imgDropoffCursor.setVisibility(View.VISIBLE);
    }

    private void hideCursors() {
        imgPickupCursor.setVisibility(View.GONE);
        imgDropoffCursor.setVisibility(View.GONE);
    }

    /**
     * Hides both set buttons; the SET_PICKUP and SET_DROPOFF branches then show their own, while
     * BOTH and NONE leave both hidden.
     */
    private void hideAllFab() {
        btnSetPickup.setVisibility(View.GONE);
        btnSetDropoff.setVisibility(View.GONE);
    }

    /**
     * Renders mInputMode. Each branch replaces both mMapReadySubscription and
     * mCameraAnimateSubscription, unsubscribing the old ones first, so only the latest mode's map
     * jobs run.
     */
    private void setupInputMode() {
        switch (mInputMode.get()) {
            // Cursors start hidden; the camera job shows the pickup cursor when it starts without
            // a pickup marker, and again once the animation ends.
            case SET_PICKUP:
                hideCursors();

                btnCurrentLocation.setVisibility(View.VISIBLE);
                btnSearchPickup.setVisibility(View.VISIBLE);
                btnSearchPickup.setEnabled(true);
                btnEditPickup.setVisibility(View.GONE);

                RxHelper.unsubscribeIfNotNull(mMapReadySubscription);
                mMapReadySubscription = mMainMapFragment.onMapReady()
                        .subscribe(MainMapActivityLambda32.create(this), RxHelper.onFail(this));

                // The fragment is given no custom address in this mode, unlike SET_DROPOFF and
                // BOTH, which give it the pickup.
                mMainMapFragment.setCustomAddress(null);

                RxHelper.unsubscribeIfNotNull(mCameraAnimateSubscription);
                // Camera target comes from the current address, then the map's own location, then
                // the last known location; the camera then animates there.
                final Observable<Geolocation> geoObservable = mMainMapFragment.onMapReady()
                        .flatMap(MainMapActivityLambda33.create(this));
                mCameraAnimateSubscription = geoObservable.observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(MainMapActivityLambda34.create(this))
                        .flatMap(MainMapActivityLambda35.create(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MainMapActivityLambda36.create(this), RxHelper.onFail(this));

                if (getLastAddress() != null) {
                    txtPickupAddress.setText(getLastAddress().getFullAddress());
                    // The reference point is restored only when it has non-blank text, so an empty
                    // one does not wipe what was typed.
                    if (getLastAddress().getReferencePoint() != null && getLastAddress().getReferencePoint().trim().length() > 0)
                        txtReferencePoint.setText(getLastAddress().getReferencePoint());
                }
                // From here on the address stream writes into the pickup row.
                mProgressAddress = progressPickup;
                mTxtAddress = txtPickupAddress;
                mSearchAddress = btnSearchPickup;
                mFabAction = btnSetPickup;
                hideAllFab();
                btnSetPickup.setVisibility(View.VISIBLE);
                viewPickup.setVisibility(View.VISIBLE);
                viewLineSeparator.setVisibility(View.GONE);
                viewDropoff.setVisibility(View.GONE);
                viewReferencePoint.setVisibility(View.VISIBLE);
                break;
            case SET_DROPOFF:
                btnCurrentLocation.setVisibility(View.VISIBLE);
                btnSearchDropoff.setVisibility(View.VISIBLE);
                // Search stays disabled until the first address for this position arrives and the
                // address helper enables it.
                btnSearchDropoff.setEnabled(false);
                btnSearchPickup.setVisibility(View.GONE);
                btnEditPickup.setVisibility(View.VISIBLE);
                btnEditDropoff.setVisibility(View.GONE);

                RxHelper.unsubscribeIfNotNull(mMapReadySubscription);
                mMapReadySubscription = mMainMapFragment.onMapReady()
                        .subscribe(MainMapActivityLambda37.create(this), RxHelper.onFail(this));

                // Needs a committed pickup; the label just below reads it too and throws
                // NullPointerException without one.
                mMainMapFragment.setCustomAddress(mRideRequest.getPickup());

                RxHelper.unsubscribeIfNotNull(mCameraAnimateSubscription);
                // Sets the padding, picks the target (dropoff marker, current address, then
                // pickup) and animates to it at zoom 14; the dropoff cursor shows on subscribe
                // when no dropoff marker exists.
                mCameraAnimateSubscription = mMainMapFragment.onMapReady()
                        .flatMap(MainMapActivityLambda38.create(this))
                        .flatMap(MainMapActivityLambda39.create(this))
                        .doOnSubscribe(MainMapActivityLambda40.create(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MainMapActivityLambda41.create(this), RxHelper.onFail(this));

                txtPickupAddress.setText(mRideRequest.getPickup().getFullAddress());

                if (getLastAddress() != null)
                    txtDropoffAddress.setText(getLastAddress().getFullAddress());

                // From here on the address stream writes into the dropoff row.
                mProgressAddress = progressDropoff;
                mTxtAddress = txtDropoffAddress;
                mSearchAddress = btnSearchDropoff;
                mFabAction = btnSetDropoff;
                hideAllFab();
                btnSetDropoff.setVisibility(View.VISIBLE);
                viewPickup.setVisibility(View.VISIBLE);
                viewLineSeparator.setVisibility(View.VISIBLE);
                viewDropoff.setVisibility(View.VISIBLE);
                viewReferencePoint.setVisibility(View.GONE);
                break;
            case BOTH:
                // No row is active, so camera moves change nothing; both ends must be committed
                // because both points are read below.
                btnCurrentLocation.setVisibility(View.INVISIBLE);
                progressDropoff.setVisibility(View.GONE);
                progressPickup.setVisibility(View.GONE);
                btnSearchPickup.setVisibility(View.GONE);
                btnSearchPickup.setEnabled(false);
                btnSearchDropoff.setVisibility(View.GONE);
                btnSearchDropoff.setEnabled(false);
                btnEditPickup.setVisibility(View.VISIBLE);
                btnEditDropoff.setVisibility(View.VISIBLE);
                mProgressAddress = null;
                mTxtAddress = null;
                mSearchAddress = null;
                mFabAction = null;
                viewPickup.setVisibility(View.VISIBLE);
                viewLineSeparator.setVisibility(View.VISIBLE);
                viewDropoff.setVisibility(View.VISIBLE);
                viewReferencePoint.setVisibility(View.GONE);
                hideCursors();

                RxHelper.unsubscribeIfNotNull(mMapReadySubscription);
                mMapReadySubscription = mMainMapFragment.onMapReady()
                        .subscribe(MainMapActivity$$Lambda$42.lambdaFactory$(this), RxHelper.onFail(this));

                mMainMapFragment.setCustomAddress(mRideRequest.getPickup());

                // The two points are computed once and captured by the camera job, so later
                // changes to the request do not move this fit.
                final LatLng pickup = Functions.geolocationTo(mRideRequest.getPickup().getGeolocation());
                final LatLng dropoff = Functions.geolocationTo(mRideRequest.getDropoff().getGeolocation());

                hideAllFab();
                RxHelper.unsubscribeIfNotNull(mCameraAnimateSubscription);
                // Fits both points, then shows the markers and posts the request, or draws the
                // markers first when none exist.
                mCameraAnimateSubscription = mMainMapFragment.onMapReady()
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(MainMapActivity$$Lambda$43.lambdaFactory$(this, pickup, dropoff))
                        .subscribe(MainMapActivity$$Lambda$44.lambdaFactory$(this), RxHelper.onFail(this));
                break;
            case NONE:
                // Hides every control, then looks up a location before pickup entry can begin.
                btnCurrentLocation.setVisibility(View.INVISIBLE);
                btnSearchPickup.setVisibility(View.INVISIBLE);
                btnSearchPickup.setEnabled(false);
                btnSearchDropoff.setVisibility(View.INVISIBLE);
                btnSearchDropoff.setEnabled(false);
                btnEditPickup.setVisibility(View.GONE);
                btnEditDropoff.setVisibility(View.GONE);
                mProgressAddress = null;
                mTxtAddress = null;
                mSearchAddress = null;
                mFabAction = null;
                hideAllFab();
                viewPickup.setVisibility(View.GONE);
                viewLineSeparator.setVisibility(View.GONE);
                viewDropoff.setVisibility(View.GONE);
                hideCursors();

                RxHelper.unsubscribeIfNotNull(mMapReadySubscription);
                mMapReadySubscription = mMainMapFragment.onMapReady()
                        .subscribe(MainMapActivityLambda26.create(), RxHelper.onFail(this));

                RxHelper.unsubscribeIfNotNull(mCameraAnimateSubscription);
                // Falls back to the server's initial position when no location arrives in time
                mCameraAnimateSubscription = checkPermission(R.string.permission_location, false, Manifest.permission.ACCESS_FINE_LOCATION)
                        .flatMap(MainMapActivityLambda27.create(this))
                        .first()
                        .timeout(10, TimeUnit.SECONDS, Constants.BUSINESS_DELEGATE.getPassengersBI().getInitialPosition()
                                .doOnSubscribe(MainMapActivityLambda28.create(this))
                                .doOnNext(MainMapActivityLambda29.create(this))
                        )
                        .flatMap(MainMapActivityLambda30.create(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MainMapActivityLambda31.create(this), RxHelper.onFail(this));
                break;
        }
    }

    /**
     * Clears the map padding while no row is shown.
     */
    static void _lambda$setupInputMode$25(GoogleMap googleMap) {
        googleMap.setPadding(0, 0, 0, 0);
    }

    /**
     * Asks the geocoding helper for a fresh location on the io scheduler.
     */
    static Observable<Geolocation> _lambda$setupInputMode$26(MainMapActivity activity, Void _void) {
        return activity.getAppContext().getGeocodingHelper().getUpdatedLocation().subscribeOn(Schedulers.io());
    }

    /**
     * Shows the no-GPS banner.
     */
    static void _lambda$null$27_2(MainMapActivity activity) {
        activity.viewNoGps.setVisibility(View.VISIBLE);
    }

    /**
     * Records the GPS-off event and shows the banner through runOnUiThread, since this may run on
     * the timeout's timer thread. mLocationFound goes false, so zooms use 6 and the set buttons
     * are ignored until an address with text arrives.
     */
    static void _lambda$setupInputMode$28(MainMapActivity activity) {
        activity.sendGAEvent(R.string.ga_category_gps_off, R.string.ga_event_gps_off, R.string.ga_label_gps_off);
        activity.runOnUiThread(MainMapActivity$$Lambda$48.lambdaFactory$(activity));
        activity.mLocationFound.set(false);
    }

    /**
     * Stores a point as the current address with only its geolocation set; setLastAddress adds the
     * level-21 quadkey.
     */
    static void _lambda$setupInputMode$29(MainMapActivity activity, Geolocation geolocation) {
        activity.setLastAddress(new Address.Builder().setGeolocation(geolocation).build());
    }

    /**
     * Moves the camera to the point at once, without animation, keeping the zoom.
     */
    static void _lambda$null$30_2(Geolocation location, GoogleMap googleMap) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(Functions.toLatLng(location)));
    }

    /**
     * Waits for the map on the main thread and moves the camera before passing the map on.
     */
    static Observable<GoogleMap> _lambda$setupInputMode$31(MainMapActivity activity, Geolocation location) {
        return activity.mMainMapFragment.onMapReady().subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(MainMapActivity$$Lambda$47.lambdaFactory$(location));
    }

    /**
     * Calls onMapReady, replaces the request with a new PENDING one and enters SET_PICKUP, which
     * renders the pickup row.
     */
    static void _lambda$setupInputMode$32(MainMapActivity activity, GoogleMap googleMap) {
        activity.onMapReady(googleMap);
        activity.mRideRequest = new RideRequest(RideRequest.Status.PENDING);
        activity.setInputMode(MapInputMode.SET_PICKUP);
    }

    /**
     * Top padding of one viewMarginTop height with the full map, so the cursor centers below the
     * pickup row.
     */
    static void _lambda$setupInputMode$33(MainMapActivity activity, GoogleMap googleMap) {
        googleMap.setPadding(0, activity.viewMarginTop.getHeight(), 0, 0);
        activity.mMainMapFragment.setLiteMapEnabled(false);
    }

    /**
     * Example: with no stored address and no device location on the map, the last known location
     * is read on the io scheduler; with a stored address its point wins over both.
     */
    static Observable<Geolocation> _lambda$setupInputMode$34(MainMapActivity activity, GoogleMap googleMap) {
        return activity.getLastAddress() != null ?
                Observable.just(new Geolocation(activity.getLastAddress().getLatitude(), activity.getLastAddress().getLongitude())) :
                googleMap.getMyLocation() == null ?
                        activity.getAppContext().getGeocodingHelper().getLastCurrentLocation().subscribeOn(Schedulers.io()) :
                        Observable.just(new Geolocation(googleMap.getMyLocation().getLatitude(), googleMap.getMyLocation().getLongitude()));
    }

    /**
     * Shows the cursor as the animation starts only when no pickup marker stands at the spot.
     */
    static void _lambda$setupInputMode$35(MainMapActivity activity) {
        if (activity.mMarkerPickup == null) activity.showPickupCursor();
    }

    /**
     * Zoom 16 when the last address was found, 6 after a fallback or an address without text.
     */
    static Observable<Boolean> _lambda$setupInputMode$36(MainMapActivity activity, Geolocation geolocation) {
        return activity.mMainMapFragment.animateCamera(CameraUpdateFactory
                .newLatLngZoom(Functions.toLatLng(geolocation), activity.mLocationFound.get() ? 16.0F : 6.0F));
    }

    /**
     * After the animation the cursor replaces the marker: a marker with no committed pickup is
     * removed, and otherwise it is hidden when the animation finished or the mode is still
     * SET_PICKUP.
     */
    static void _lambda$setupInputMode$37(MainMapActivity activity, Boolean finish) {
        activity.showPickupCursor();
        if (activity.mRideRequest.getPickup() == null && activity.mMarkerPickup != null) {
            Functions.removeMarker(activity.mMarkerPickup);
            activity.mMarkerPickup = null;
        } else if ((finish || activity.mInputMode.get() == MapInputMode.SET_PICKUP) && activity.mMarkerPickup != null) activity.mMarkerPickup.setVisible(false);
    }

    /**
     * Padding of three viewMarginTop heights, e.g. 56 px gives 168 px, leaves room for both rows;
     * the full map stays on.
     */
    static void _lambda$setupInputMode$38(MainMapActivity activity, GoogleMap googleMap) {
        googleMap.setPadding(0, activity.viewMarginTop.getHeight() * 3, 0, 0);
        activity.mMainMapFragment.setLiteMapEnabled(false);
    }

    /**
     * Target order: the existing dropoff marker, then the current address, then the committed
     * pickup.
     */
    static Observable<LatLng> _lambda$setupInputMode$39(MainMapActivity activity, GoogleMap googleMap) {
        return activity.mMarkerDropoff != null ?
                Observable.just(activity.mMarkerDropoff.getPosition()) :
                activity.getLastAddress() != null ?
                        Observable.just(Functions.toLatLng(activity.getLastAddress().getGeolocation())) :
                        Observable.just(Functions.toLatLng(activity.mRideRequest.getPickup().getGeolocation()));
    }

    /**
     * Animates to the chosen point at zoom 14, wider than the pickup's 16.
     */
    static Observable<Boolean> _lambda$setupInputMode$40(MainMapActivity activity, LatLng location) {
        return activity.mMainMapFragment.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 14.0F));
    }

    /**
     * Shows the dropoff cursor on subscribe only when no dropoff marker exists yet.
     */
    static void _lambda$setupInputMode$41(MainMapActivity activity) {
        if (activity.mMarkerDropoff == null) activity.showDropoffCursor();
    }

    /**
     * Same as the pickup finish step: a marker without a committed dropoff is removed, otherwise
     * it is hidden while the cursor stands in for it.
     */
    static void _lambda$setupInputMode$42(MainMapActivity activity, Boolean finish) {
        activity.showDropoffCursor();
        if (activity.mRideRequest.getDropoff() == null && activity.mMarkerDropoff != null) {
            Functions.removeMarker(activity.mMarkerDropoff);
            activity.mMarkerDropoff = null;
        } else if ((finish || activity.mInputMode.get() == MapInputMode.SET_DROPOFF) && activity.mMarkerDropoff != null) activity.mMarkerDropoff.setVisible(false);
    }

    /**
     * Same triple padding as SET_DROPOFF, but the lite map is turned on for the overview of both
     * points.
     */
    static void _lambda$setupInputMode$43(MainMapActivity activity, GoogleMap googleMap) {
        googleMap.setPadding(0, activity.viewMarginTop.getHeight() * 3, 0, 0);
        activity.mMainMapFragment.setLiteMapEnabled(true);
    }

    /**
     * Fallback used when the bounds move fails: moves to the camera that
     * Functions.getMapCameraZoom builds from the bounds and both points.
     */
    static Observable<Boolean> _lambda$null$44(MainMapActivity activity, LatLng pickup, LatLng dropoff, Throwable ex) {
        return activity.mMainMapFragment.moveCamera(Functions
                .getMapCameraZoom(new LatLngBounds.Builder().include(pickup).include(dropoff).build(), pickup, dropoff, activity));
    }

    /**
     * Fits the bounds of both points with one viewMarginTop height as padding; a failure switches
     * to the fallback instead of ending in the error handler.
     */
    static Observable<Boolean> _lambda$setupInputMode$45(MainMapActivity activity, LatLng pickup, LatLng dropoff, GoogleMap googleMap) {
        return activity.mMainMapFragment.moveCamera(CameraUpdateFactory
                .newLatLngBounds(new LatLngBounds.Builder().include(pickup).include(dropoff).build(), activity.viewMarginTop.getHeight())).onErrorResumeNext(MainMapActivity$$Lambda$46.lambdaFactory$(activity, pickup, dropoff));
    }

    /**
     * Draws both markers visibly and fills both labels from the committed request.
     */
    static void _lambda$null$46(MainMapActivity activity, GoogleMap googleMap) {
        activity.mMarkerPickup = Functions.addMarker(googleMap, activity.mRideRequest.getPickup().getGeolocation(),
                new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_pickup)), false);
        activity.mMarkerPickup.setVisible(true);
        activity.txtPickupAddress.setText(activity.mRideRequest.getPickup().getFullAddress());
        activity.mMarkerDropoff = Functions.addMarker(googleMap, activity.mRideRequest.getDropoff().getGeolocation(),
                new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_dropoff)), false);
        activity.mMarkerDropoff.setVisible(true);
        activity.txtDropoffAddress.setText(activity.mRideRequest.getDropoff().getFullAddress());
    }

    static void _lambda$setupInputMode$47(MainMapActivity activity, Boolean finish) {
        // With no markers yet they are drawn first and the request is not posted on this pass;
        // with either marker present, the existing ones are shown and labelled and the request is
        // posted.
        if (activity.mMarkerPickup == null && activity.mMarkerDropoff == null)
            activity.mMapReadySubscription = activity.mMainMapFragment.onMapReady()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MainMapActivity$$Lambda$45.lambdaFactory$(activity), RxHelper.onFail(activity));
        else {
            if (activity.mMarkerPickup != null) {
                activity.mMarkerPickup.setVisible(true);
                activity.txtPickupAddress.setText(activity.mRideRequest.getPickup().getFullAddress());
            }

            if (activity.mMarkerDropoff != null) {
                activity.mMarkerDropoff.setVisible(true);
                activity.txtDropoffAddress.setText(activity.mRideRequest.getDropoff().getFullAddress());
            }

            activity.postRideRequest();
        }
    }

    private void setupFabPostRequest(final String action) {
        Trace.trace(this, "setupFabPostRequest(" + action + ")...");

        // START_SERVICE locks taps on both rows while matching runs, and STOP_SERVICE unlocks
        // them; any other status leaves them as they are.
        switch (action) {
            case "com.teldania.nekso.passenger.intent.action.START_SERVICE":
                viewPickup.setClickable(false);
                viewDropoff.setClickable(false);
                break;
            case "com.teldania.nekso.passenger.intent.action.STOP_SERVICE":
                viewPickup.setClickable(true);
                viewDropoff.setClickable(true);

                break;
        }
    }

    /**
     * Moves the cursor to the start of the field and returns true, so this check in setPickup
     * passes whenever it is reached.
     */
    public boolean validateTextReferenceEntered() {
        txtReferencePoint.setSelection(0);
        return true;
    }
}
