/*
 * Lets the user pick a pickup or drop-off place and hands the chosen Address back to the activity
 * that started it. A caller uses showForResult, which passes the current address and the input
 * mode as extras, and later reads the answer with getPlaceAddress. setupReferences restores those
 * extras, builds a two-page pager (near places and history), and places an autocomplete search box
 * in the action bar. Typed searches, autocomplete picks and the search menu item are all forwarded
 * to the near-places fragment. A fragment ends the flow through setAddressAndFinish.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.teldania.nekso.R;
import com.teldania.nekso.fragments.DefaultFragment;
import com.teldania.nekso.fragments.NearPlacesFragment;
import com.teldania.nekso.fragments.PlacesHistoryFragment;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Prediction;
import com.teldania.nekso.views.MapInputMode;
import com.teldania.nekso.views.adapters.PlaceAutocompleteAdapter;

public class SearchPlaceActivity extends DefaultActivity implements AdapterView.OnItemClickListener {
    /**
     * Request codes that tell the caller which field the result belongs to; showForResult picks
     * one from the input mode.
     */
    public static final int REQUEST_PICKUP_PLACE  = 391;
    public static final int REQUEST_DROPOFF_PLACE = 392;

    private static final String DATA_INTENT_CURRENT_LOCATION = "com.teldania.nekso.passenger.intent.data.CURRENT_LOCATION";
    private static final String DATA_INTENT_PLACE_ADDRESS    = "com.teldania.nekso.passenger.intent.data.PLACE_ADDRESS";
    private static final String DATA_INTENT_INPUT_MODE       = "com.teldania.nekso.passenger.intent.data.INPUT_MODE";

    /**
     * Shared with PagerAdapter.getItem, which creates each fragment once and reuses it, and with
     * the search handlers, which skip the call while this is null.
     */
    private NearPlacesFragment      mNearPlacesFragment;
    private PlacesHistoryFragment   mPlacesHistoryFragment;

    private PlaceAutocompleteAdapter    mAutocompleteAdapter;
    private MapInputMode                mMapInputMode;
    private Address                     mCurrentAddress;
    private AutoCompleteTextView        txtSearchPlace;
    protected ProgressBar               progressSearch;

    @BindView(R.id.tabsPlaces)  protected TabLayout tabsPlaces;
    @BindView(R.id.pagerPlaces) protected ViewPager pagerPlaces;

    // Activity Functions
    public static void showForResult(DefaultActivity context, Address currentAddress, MapInputMode inputMode) {
        // The mode travels as its enum name and is parsed back with valueOf in setupReferences;
        // SET_PICKUP gives request code 391, any other mode gives 392.
        context.startActivityForResult(new Intent(context, SearchPlaceActivity.class)
                    .putExtra(DATA_INTENT_CURRENT_LOCATION, currentAddress)
                    .putExtra(DATA_INTENT_INPUT_MODE, inputMode.name()),
                inputMode == MapInputMode.SET_PICKUP ? REQUEST_PICKUP_PLACE : REQUEST_DROPOFF_PLACE);
    }

    /**
     * Reads the extra written by setAddressAndFinish; it is null if the result intent lacks it.
     */
    public static Address getPlaceAddress(@NonNull Intent data) {
        return (Address) data.getSerializableExtra(DATA_INTENT_PLACE_ADDRESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_place);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_place, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = false;

        // A repeated tap is not handled here and falls through to the superclass, as an unknown
        // item id does.
        if(!isDoubleClick()) {
            switch(item.getItemId()) {
                case android.R.id.home:
                    finish();
                    processed = true;
                    break;

                case R.id.action_search:
                    hideKeyboard();

                    if(mNearPlacesFragment != null)
                        mNearPlacesFragment.searchPlaces(txtSearchPlace.getText().toString());

                    processed = true;
                    break;

                default:
                    break;
            }
        }

        if(!processed)
            processed = super.onOptionsItemSelected(item);

        return processed;
    }

    // Event Handlers
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The row position indexes the autocomplete adapter, so the prediction matches the
        // suggestion that was tapped.
        final Prediction prediction = mAutocompleteAdapter.getItem(position);
        if(mNearPlacesFragment != null && prediction != null)
            mNearPlacesFragment.searchPlaceById(prediction);
    }

    // Override Functions
    @Override
    protected void setupReferences() {
        // Any failure closes the screen. For example, if the input-mode extra is missing,
        // getStringExtra returns null and Enum.valueOf(null) throws NullPointerException, so
        // finish runs instead of a half-built screen. tabsPlaces and pagerPlaces must already be
        // bound.
        try {
            mCurrentAddress = (Address) getIntent().getSerializableExtra(DATA_INTENT_CURRENT_LOCATION);
            mMapInputMode   = MapInputMode.valueOf(getIntent().getStringExtra(DATA_INTENT_INPUT_MODE));

            pagerPlaces.setAdapter(new PagerAdapter(getSupportFragmentManager()));
            // With only two pages, a limit of 2 keeps both fragments alive, so the cached fragment
            // references stay attached while the user switches tabs.
            pagerPlaces.setOffscreenPageLimit(2);
            // The pager neither saves nor restores its own state, so it always starts on the first
            // page after recreation.
            pagerPlaces.setSaveEnabled(false);

            tabsPlaces.setupWithViewPager(pagerPlaces);

            // Setup toolbar
            super.setDisplayHomeAsUpEnabled(true);

            final ActionBar actionBar = getSupportActionBar();
            if(actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setCustomView(R.layout.input_search_place);
                actionBar.setDisplayShowCustomEnabled(true);

                // These views belong to the custom action-bar layout set just above and can only
                // be found once it is shown; without an action bar they stay null.
                txtSearchPlace = (AutoCompleteTextView) findViewById(R.id.txtSearchPlace);
                txtSearchPlace.setBackgroundResource(R.drawable.rounded_corner);

                progressSearch = (ProgressBar) findViewById(R.id.progressSearch);

                txtSearchPlace.setHint(mMapInputMode == MapInputMode.SET_PICKUP
                        ? R.string.hint_search_place_pickup : R.string.hint_search_place_droppoff);
                // Suggestions appear only after at least 3 characters have been typed.
                txtSearchPlace.setThreshold(3);

                txtSearchPlace.setOnEditorActionListener((TextView textView, int actionId, KeyEvent keyEvent) -> {
                    boolean handled = false;

                    if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                        hideKeyboard();
                        // The dropdown is closed so the suggestion list does not cover the results
                        // of the full search.
                        txtSearchPlace.dismissDropDown();

                        if(mNearPlacesFragment != null)
                            mNearPlacesFragment.searchPlaces(textView.getText().toString());

                        handled = true;
                    }

                    // Returning true consumes only the search action; other editor actions keep
                    // their default handling.
                    return handled;
                });

                txtSearchPlace.setOnItemClickListener(this);

                mAutocompleteAdapter = new PlaceAutocompleteAdapter(this);
                txtSearchPlace.setAdapter(mAutocompleteAdapter);
            }

            // The title follows the same pickup/drop-off choice as the hint.
            setTitle(mMapInputMode == MapInputMode.SET_PICKUP
                    ? R.string.title_main_map_set_pickup : R.string.title_main_map_set_dropoff);
        }
        catch(Throwable ignored) {
            finish();
        }
    }

    // Properties Functions
    public Geolocation getCurrentLocation() {
        // Assumes a current address was passed to showForResult; a missing extra leaves
        // mCurrentAddress null.
        return mCurrentAddress.getGeolocation();
    }

    public Address getCurrentLocationAddress() {
        return mCurrentAddress;
    }

    public MapInputMode getMapInputMode() {
        return mMapInputMode;
    }

    public void setNearPlacesFragment(final NearPlacesFragment fragment) {
        mNearPlacesFragment = fragment;
    }

    public void setPlacesHistoryFragment(final PlacesHistoryFragment fragment) {
        mPlacesHistoryFragment = fragment;
    }

    public ViewPager getViewPager() {
        return pagerPlaces;
    }

    // Other Functions
    public void setAddressAndFinish(final Address address) {
        // RESULT_OK plus the address is what getPlaceAddress reads in the caller's result
        // callback.
        setResult(Activity.RESULT_OK, (new Intent())
                .putExtra(DATA_INTENT_PLACE_ADDRESS, address));

        finish();
    }

    public void showProgressSearch(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the bar's space, so the search box does not shift when
        // progress toggles.
        progressSearch.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * An inner class, so it reads the activity's input mode and shares the cached fragment fields
     * with the setters above.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        private static final int NEAR_PLACES    = 0;
        private static final int PLACES_HISTORY = 1;
        private static final int NUM_PAGES      = 2;

        public PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title;

            switch (position) {
                case NEAR_PLACES:
                    // Only the first tab's label depends on the mode: pickup shows the near-places
                    // label, drop-off the favorites label. The default branch covers position 1.
                    title = getString(mMapInputMode == MapInputMode.SET_PICKUP
                            ? R.string.lbl_search_place_near_places_tab : R.string.lbl_search_place_favorites_tab);
                    break;

                default:
                    title = getString(R.string.lbl_search_place_history_places_tab);
                    break;
            }

            return title;
        }

        @Override
        public Fragment getItem(int position) {
            // getCount limits positions to 0 and 1, so the null initial value is always replaced.
            DefaultFragment fragment = null;

            switch (position) {
                case NEAR_PLACES:
                    if(mNearPlacesFragment == null)
                        mNearPlacesFragment = new NearPlacesFragment();

                    fragment = mNearPlacesFragment;
                    break;

                case PLACES_HISTORY:
                    if(mPlacesHistoryFragment == null)
                        mPlacesHistoryFragment = new PlacesHistoryFragment();

                    fragment = mPlacesHistoryFragment;
                    break;
            }

            return fragment;
        }
    }
}
