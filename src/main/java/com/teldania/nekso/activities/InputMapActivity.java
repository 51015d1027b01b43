/*
 * Lets the user pick a pickup or dropoff address on a map and hands it back to the caller as a
 * serialized Address in the activity result. A caller starts it through showForResult with an
 * input mode. setupReferences reads the intent, then each onResume subscribes to the embedded map
 * fragment's camera and address streams and sets up the mode's cursor, buttons and first camera
 * animation. While the camera moves, the label shows a loading state; once movement settles, the
 * fragment's resolved address fills it in again. The mode, the location-found flag and
 * mCurrentAddress are shared by the click handlers, the stream callbacks and the camera setup.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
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

import com.teldania.nekso.R;
import com.teldania.nekso.fragments.InputMapFragment;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.GeocodingHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.MapInputMode;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class InputMapActivity
    extends DefaultActivity
    implements View.OnClickListener, GoogleMap.OnCameraChangeListener {

  /**
   * Used when the mode is SET_PICKUP; showForResult picks REQUEST_DROPOFF_ADDRESS for every other
   * mode.
   */
  public static final int REQUEST_PICKUP_ADDRESS = 341;

  public static final int REQUEST_DROPOFF_ADDRESS = 342;

  /**
   * Carries the MapInputMode constant's name as a string, which setupReferences parses back with
   * valueOf.
   */
  private static final String DATA_INTENT_INPUT_MODE =
      "com.teldania.nekso.passenger.intent.data.INPUT_MODE";

  /**
   * The same key carries the address passed in and the Address returned in the result intent, so
   * getInputAddress reads the result.
   */
  private static final String DATA_INTENT_INPUT_ADDRESS =
      "com.teldania.nekso.passenger.intent.data.INPUT_ADDRESS";

  @BindView(R.id.txtCounter)
  protected TextView txtCounter;

  @BindView(R.id.progressInput)
  protected ProgressBar progressInput;

  @BindView(R.id.txtInputAddress)
  protected TextView txtInputAddress;

  @BindView(R.id.txtReferencePoint)
  protected EditText txtReferencePoint;

  @BindView(R.id.viewReferencePoint)
  protected View viewReferencePoint;

  @BindView(R.id.btnSearchInput)
  protected ImageView btnSearchInput;

  @BindView(R.id.btnSetPickup)
  protected Button btnSetPickup;

  @BindView(R.id.btnSetDropoff)
  protected Button btnSetDropoff;

  @BindView(R.id.viewNoGps)
  protected View viewNoGps;

  @BindView(R.id.imgInputCircle)
  protected ImageView imgInputCircle;

  @BindView(R.id.imgPickupCursor)
  protected ImageView imgPickupCursor;

  @BindView(R.id.imgDropoffCursor)
  protected ImageView imgDropoffCursor;

  @BindView(R.id.imageViewEdit)
  protected ImageView imageViewEdit;

  /**
   * Looked up in setupReferences; it supplies the camera and address streams, the last resolved
   * address and camera animation.
   */
  private InputMapFragment mInputMapFragment;

  /**
   * setupInputMode cancels it before starting a new one, and onPause and onDestroy cancel it, so
   * at most one animation subscription is live.
   */
  private Subscription mCameraAnimateSubscription;

  /**
   * Comes from the caller or a pickup search; while non-null, the stream filters drop map updates.
   * It is cleared once the first camera animation completes.
   */
  private Address mCurrentAddress;

  /**
   * Stays NONE until setupReferences sets it. In NONE the stream filters pass nothing and
   * setupInputMode configures no buttons.
   */
  private AtomicReference<MapInputMode> mInputMode =
      new AtomicReference<>(MapInputMode.NONE);

  /**
   * Turns false when the location timeout fallback fires or when a resolved address has no address
   * text; setInputAddress will not finish while it is false.
   */
  private AtomicReference<Boolean> mLocationFound =
      new AtomicReference<Boolean>(Boolean.valueOf(true));

  /**
   * The visible set button for the current mode. It stays null until setupInputMode runs in pickup
   * or dropoff mode, hence the null checks.
   */
  private Button mFabAction;



  /**
   * Callers tell pickup results from dropoff results by the request code. A null address simply
   * leaves the extra out.
   */
  public static void showForResult(@NonNull final DefaultActivity activity,
      final Address currentAddress,
      @NonNull final MapInputMode inputMode) {
    final Intent intent = new Intent(activity, InputMapActivity.class)
        .putExtra(DATA_INTENT_INPUT_MODE, inputMode.name());
    if (currentAddress != null) {
      intent.putExtra(DATA_INTENT_INPUT_ADDRESS, currentAddress);
    }

    activity.startActivityForResult(intent, (inputMode == MapInputMode.SET_PICKUP)
        ? REQUEST_PICKUP_ADDRESS : REQUEST_DROPOFF_ADDRESS);
  }

  /**
   * Returns null when the result intent has no address extra.
   */
  public static Address getInputAddress(@NonNull final Intent data) {
    return (Address) data.getSerializableExtra(DATA_INTENT_INPUT_ADDRESS);
  }

  /**
   * A pickup search result becomes the current address and the screen stays open so a reference
   * point can still be typed; a dropoff search result is returned to the caller at once.
   */
  @Override protected void onActivityResult(final int requestCode, final int resultCode,
      final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == SearchPlaceActivity.REQUEST_PICKUP_PLACE && resultCode == RESULT_OK) {
      mCurrentAddress = SearchPlaceActivity.getPlaceAddress(data);
      mInputMapFragment.setLastAddress(mCurrentAddress);
    } else if (requestCode == SearchPlaceActivity.REQUEST_DROPOFF_PLACE && resultCode == RESULT_OK) {
      final Intent intent = new Intent();
      intent.putExtra(DATA_INTENT_INPUT_ADDRESS, SearchPlaceActivity.getPlaceAddress(data));
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_input_map);
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    RxHelper.unsubscribeIfNotNull(mCameraAnimateSubscription);
  }

  @Override protected void onResume() {
    super.onResume();
    // Subscriptions are set up before setupInputMode, so a camera animation it starts is already
    // observed by the camera and address streams.
    setupSubscriptions();
    setupInputMode();
  }

  @Override protected void onPause() {
    super.onPause();

    RxHelper.unsubscribeIfNotNull(mCameraAnimateSubscription);
  }

  @Override public boolean onOptionsItemSelected(final MenuItem item) {
    boolean handled;

    switch (item.getItemId()) {
      case android.R.id.home:
        hideKeyboard();
        finish();
        handled = true;
        break;
      default:
        handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override protected void setupReferences() {
    setDisplayHomeAsUpEnabled(true);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setIcon(R.drawable.ab_logo_white);
      actionBar.setDisplayShowTitleEnabled(false);
    }

    mInputMapFragment = (InputMapFragment) super.getSupportFragmentManager()
        .findFragmentById(R.id.mapInputFragment);
    final Intent intent = getIntent();
    // Only an address supplied by the caller is pushed to the fragment as its last address.
    if (getIntent().hasExtra(DATA_INTENT_INPUT_ADDRESS)) {
      mCurrentAddress = (Address) intent.getSerializableExtra(DATA_INTENT_INPUT_ADDRESS);
      mInputMapFragment.setLastAddress(mCurrentAddress);
    }

    // showForResult always supplies this extra; if it is missing, getStringExtra returns null and
    // valueOf throws.
    mInputMode.set(MapInputMode.valueOf(intent.getStringExtra(DATA_INTENT_INPUT_MODE)));

    // The keyboard's Done action behaves like a tap on the pickup button.
    txtReferencePoint.setOnEditorActionListener((v, actionId, event) -> {
      boolean handled;
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        hideKeyboard();
        onClick(btnSetPickup);
        handled = true;
      } else {
        handled = false;
      }

      return handled;
    });
  }

  @Override
  @OnClick({
      R.id.btnSetPickup, R.id.btnSetDropoff, R.id.btnSearchInput, R.id.viewNoGps,
      R.id.viewInputAddress, R.id.btnCurrentLocation, R.id.txtReferencePoint, R.id.imageViewEdit,
      R.id.btnNoGpsSearchPlace
  })
  public void onClick(final View v) {
    // Clicks are ignored entirely if the map fragment was not found.
    if (mInputMapFragment != null) {
      switch (v.getId()) {
        case R.id.btnSearchInput:
        case R.id.viewInputAddress:
          sendGAEvent(R.string.ga_category_input_map, R.string.ga_event_tap,
              mInputMode.get() == MapInputMode.SET_PICKUP
                  ? R.string.ga_label_search_pickup : R.string.ga_label_search_dropoff);
          // Search opens only after the fragment has resolved an address, which becomes its
          // starting point.
          if (mInputMapFragment.getLastAddress() != null) {
            SearchPlaceActivity.showForResult(this, mInputMapFragment.getLastAddress(),
                mInputMode.get());
          }
          break;
        case R.id.btnSetPickup:
          sendGAEvent(R.string.ga_category_input_map, R.string.ga_event_tap,
              R.string.ga_label_set_pickup);
          // A held address wins over the map's last address, and the trimmed reference text is
          // attached: "  gate 3 " is stored as "gate 3".
          mCurrentAddress = (mCurrentAddress == null) ? mInputMapFragment.getLastAddress()
              : mCurrentAddress;
          if (mCurrentAddress != null) {
            mCurrentAddress.setReferencePoint(txtReferencePoint.getText().toString().trim());
          }
          txtReferencePoint.setSelection(0);

          // May leave the screen open when no location was found; see setInputAddress.
          setInputAddress(mCurrentAddress);
          break;
        case R.id.btnSetDropoff:
          sendGAEvent(R.string.ga_category_input_map, R.string.ga_event_tap,
              R.string.ga_label_set_dropoff);
          if (mCurrentAddress == null) {
            mCurrentAddress = mInputMapFragment.getLastAddress();
          }

          setInputAddress(mCurrentAddress);
          break;
        case R.id.btnCurrentLocation:
          // Waits for the map; without a device location fix it shows the no-GPS panel instead of
          // moving the camera.
          mInputMapFragment.onMapReady()
              .subscribe(googleMap -> {
                if (googleMap.getMyLocation() != null) {
                  mInputMapFragment.moveToCurrentLocation();
                } else {
                  viewNoGps.setVisibility(View.VISIBLE);
                }
              }, RxHelper.onFail(this));
          break;
        // Enters editing: the pencil hides and the counter shows. The camera stream's doOnNext
        // reverses this.
        case R.id.txtReferencePoint:
          imageViewEdit.setVisibility(View.INVISIBLE);
          txtCounter.setVisibility(View.VISIBLE);
          txtReferencePoint.setCursorVisible(true);
          break;
        case R.id.imageViewEdit:
          showKeyboard(txtReferencePoint);
          txtReferencePoint.setCursorVisible(true);
          // Reuses the reference-point case for the pencil and counter swap.
          onClick(txtReferencePoint);
          break;
        case R.id.viewNoGps:
          viewNoGps.setVisibility(View.GONE);
          break;
        case R.id.btnNoGpsSearchPlace:
          if (mInputMapFragment.getLastAddress() != null) {
            viewNoGps.setVisibility(View.GONE);
            SearchPlaceActivity.showForResult(this, mInputMapFragment.getLastAddress(),
                mInputMode.get());
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Puts the screen in a loading state: the search and set buttons stay disabled until the address
   * subscription re-enables them.
   */
  @Override public void onCameraChange(final CameraPosition cameraPosition) {
    progressInput.setVisibility(View.VISIBLE);
    txtInputAddress.setText(R.string.lbl_main_map_getting_address);
    btnSearchInput.setEnabled(false);
    if (mFabAction != null) {
      mFabAction.setEnabled(false);
    }
  }

  private void setupSubscriptions() {
    addSubscription(mInputMapFragment.onCameraChange()
        .doOnNext(cameraPosition -> {
          hideKeyboard();
          imageViewEdit.setVisibility(View.VISIBLE);
          txtCounter.setVisibility(View.INVISIBLE);
          txtReferencePoint.setCursorVisible(false);
        })
        .debounce(100, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .filter(cameraPosition -> mCurrentAddress == null && (mInputMode.get() == MapInputMode.SET_PICKUP || mInputMode.get() == MapInputMode.SET_DROPOFF))
        .subscribe(RxHelper.onCameraChange(this), RxHelper.onFail(this)));

    addSubscription(mInputMapFragment.onAddressChange()
        .debounce(100, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .filter(address -> mCurrentAddress == null && (mInputMode.get() == MapInputMode.SET_PICKUP || mInputMode.get() == MapInputMode.SET_DROPOFF))
        .subscribe(address -> {
          progressInput.setVisibility(View.GONE);
          txtInputAddress.setText(
              (address.hasAddress()) ? address.getFullAddress()
                  : getString(R.string.lbl_main_map_set_address_valid)
          );
          btnSearchInput.setEnabled(true);
          // An address without text marks the location as not found, which blocks setInputAddress
          // until a later update has one.
          mLocationFound.set(address.hasAddress());
          if (mFabAction != null) {
            mFabAction.setEnabled(true);
          }
        }, RxHelper.onFail(this)));

    // The limit string resource is parsed as an integer; a non-numeric value would throw
    // NumberFormatException.
    addSubscription(RxHelper.textCounter(this, txtReferencePoint, txtCounter,
        Integer.valueOf(getString(R.string.dlg_lbl_max_length_reference_point)),
        RxHelper.onFail(this)));
  }

  private void setInputAddress(final Address address) {
    // Otherwise the screen stays open without feedback.
    if (mLocationFound.get() && address != null) {
      final Intent intent = new Intent();
      intent.putExtra(DATA_INTENT_INPUT_ADDRESS, address);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  private void setupInputMode() {
    // Cancels the previous animation so repeated resumes do not stack animations.
    RxHelper.unsubscribeIfNotNull(mCameraAnimateSubscription);
    // The label prefers the held address, then the fragment's last address if a location was
    // found, and otherwise shows the loading text.
    if (mCurrentAddress != null) {
      txtInputAddress.setText(mCurrentAddress.getFullAddress());
    } else if (mInputMapFragment.getLastAddress() != null && mLocationFound.get()) {
      txtInputAddress.setText(mInputMapFragment.getLastAddress().getFullAddress());
    } else {
      progressInput.setVisibility(View.VISIBLE);
      txtInputAddress.setText(R.string.lbl_main_map_getting_address);
    }

    // Falls back to a default position and shows the no-GPS view if no location arrives in time
    final Observable<Geolocation> geoObservable = mInputMapFragment.onMapReady()
        .flatMap(googleMap -> (mCurrentAddress != null) ? Observable.just(new Geolocation(
            mCurrentAddress.getLatitude(), mCurrentAddress.getLongitude())) :
            (googleMap.getMyLocation() != null) ?
                Observable.just(new Geolocation(googleMap.getMyLocation().getLatitude(), googleMap
                    .getMyLocation().getLongitude())) : (!getAppContext().isLocationProviderEnable()
                    && GeocodingHelper.getDefaultGeolocation() != null) ?
                Observable.just(
                    GeocodingHelper.getDefaultGeolocation()) : getAppContext().getGeocodingHelper()
                    .getUpdatedLocation()
                    .first()
                    .subscribeOn(Schedulers.io())
                    .timeout(5, TimeUnit.SECONDS, Observable.create(subscriber -> {
                      // Reached only when there is no held address and no map location fix, the
                      // provider is enabled or no default geolocation exists, and no updated
                      // location arrives within 5 seconds. It then marks the location as not found
                      // and stores fixed coordinates as the last address.
                      mLocationFound.set(false);
                      mInputMapFragment.setLastAddress(new Address.Builder()
                          .setLatitude(7.034980)
                          .setLongitude(-66.084907)
                          .build());
                      // The timeout fallback may run on a background scheduler, so the view change
                      // is posted to the UI thread.
                      runOnUiThread(() -> viewNoGps.setVisibility(View.VISIBLE));
                      // Emits the coordinates just stored; because mLocationFound is now false,
                      // the camera zooms to 6.
                      subscriber.onNext(mInputMapFragment.getLastAddress().getGeolocation());
                      subscriber.onCompleted();
                    })));

    switch (mInputMode.get()) {
      case SET_PICKUP:
        imgInputCircle.setImageResource(R.drawable.ic_pickup_circle);
        // A stored reference point is restored only when it is not blank.
        if (mCurrentAddress != null && mCurrentAddress
            .getReferencePoint() != null && mCurrentAddress.getReferencePoint()
            .trim()
            .length() > 0) {
          txtReferencePoint.setText(mCurrentAddress.getReferencePoint());
        }

        // Zooms to 16 when a location was found and to 6 otherwise, for example after the timeout
        // fallback.
        mCameraAnimateSubscription = geoObservable.observeOn(AndroidSchedulers.mainThread())
            .flatMap(geolocation -> mInputMapFragment.animateCamera(
                CameraUpdateFactory.newLatLngZoom(Functions.toLatLng(geolocation),
                    (mLocationFound.get()) ? 16F : 6F)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(finish -> {
              // Clearing the address lets the stream filters pass map updates again, so moving the
              // map changes the chosen address from here on.
              mCurrentAddress = null;
              imgPickupCursor.setVisibility(View.VISIBLE);
              imgDropoffCursor.setVisibility(View.GONE);
            }, RxHelper.onFail(this));


        mFabAction = btnSetPickup;
        viewReferencePoint.setVisibility(View.VISIBLE);
        btnSetPickup.setVisibility(View.VISIBLE);
        btnSetDropoff.setVisibility(View.GONE);
        break;
      case SET_DROPOFF:
        imgInputCircle.setImageResource(R.drawable.ic_dropoff_circle);

        // Dropoff works like pickup but zooms to 14 when a location was found.
        mCameraAnimateSubscription = geoObservable.observeOn(AndroidSchedulers.mainThread())
            .flatMap(geolocation -> mInputMapFragment.animateCamera(
                CameraUpdateFactory.newLatLngZoom(Functions.toLatLng(geolocation),
                    (mLocationFound.get()) ? 14F : 6F)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(finish -> {
              mCurrentAddress = null;
              imgPickupCursor.setVisibility(View.GONE);
              imgDropoffCursor.setVisibility(View.VISIBLE);
            }, RxHelper.onFail(this));

        mFabAction = btnSetDropoff;
        viewReferencePoint.setVisibility(View.GONE);
        btnSetPickup.setVisibility(View.GONE);
        btnSetDropoff.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }

    // Runs right away, before the animation finishes, and replaces the label set above whenever
    // the fragment has an address and a location was found, even if an address is held.
    if (mInputMapFragment.getLastAddress() != null && mLocationFound.get()) {
      txtInputAddress.setText(mInputMapFragment.getLastAddress().getFullAddress());
    }
  }
}
