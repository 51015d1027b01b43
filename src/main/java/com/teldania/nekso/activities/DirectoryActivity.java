/*
 * Shows a list of controllers fetched through
 * Constants.BUSINESS_DELEGATE.getControllersBI().getAll and lets the user narrow it with a search
 * field placed in the action bar. setupReferences builds the adapter, the refresh spinner and the
 * search field. onResume relies on these, loads the list by position once, and subscribes to text
 * changes. Position loads are tracked through addSubscription. The latest search is held in
 * mSubscription, which is cancelled before each new search and in onDestroy. Both paths feed
 * results into the same adapter through RxHelper.addItems.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.adapters.DirectoryAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class DirectoryActivity extends DefaultActivity {
    /**
     * The location extra holds a Serializable Geolocation and the royal extra holds a Boolean;
     * both are read back with getSerializableExtra.
     */
    private static final String DATA_INTENT_LOCATION = "com.teldania.nekso.passenger.intent.data.LOCATION";
    private static final String DATA_INTENT_ROYAL = "com.teldania.nekso.passenger.intent.data.ROYAL";

    @BindView(R.id.rvDirectory)
    protected RecyclerView mRecyclerView;
    @BindView(com.teldania.nekso.passenger.R.id.swpLayout)
    protected SwipeRefreshLayout swpLayout;

    private Geolocation mLocation;
    private DirectoryAdapter mAdapter;
    private Subscription mSubscription;
    private EditText txtSearchControllers;
    private ProgressBar progressSearch;
    /**
     * Boxed so it can stay null when the royal extra is absent; it is passed to getAll unchanged.
     */
    private Boolean mRoyal;

    /**
     * With no location extra, onResume skips the position load and only shows the keyboard, and
     * mLocation stays null for later searches.
     */
    public static void show(DefaultActivity activity) {
        Intent intent = new Intent(activity, DirectoryActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void show(DefaultActivity activity, Geolocation location) {
        Intent intent = new Intent(activity, DirectoryActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(DATA_INTENT_LOCATION, location);
        activity.startActivity(intent);
    }

    /**
     * The caller is finished right after the start, so it leaves the back stack and this screen
     * replaces it.
     */
    public static void showAndFinish(DefaultActivity activity, Geolocation location, Boolean royal) {
        Intent intent = new Intent(activity, DirectoryActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(DATA_INTENT_LOCATION, location)
                .putExtra(DATA_INTENT_ROYAL, royal);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);
        setContentView(R.layout.activity_directory);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The position load runs only while the list is empty and a location was passed. Returning
        // to the screen with results already shown keeps them instead of reloading.
        if (mAdapter.getItemCount() == 0 &&
                getIntent().hasExtra(DATA_INTENT_LOCATION)) {
            mLocation = (Geolocation) getIntent().getSerializableExtra(DATA_INTENT_LOCATION);
            getByPosition(mLocation);
        } else
            showKeyboard();
        addSubscription(
                RxTextView.textChangeEvents(txtSearchControllers)
                        .skip(1)
                        .map(event -> event.text().toString())
                        .doOnNext(txt -> {
                            // Clearing the field reloads the position list. One or two characters
                            // do nothing, and three or more start a search, so "ab" is ignored
                            // while "abc" searches.
                            if (txt.isEmpty())
                                getByPosition(mLocation);
                        })
                        .filter(txt -> txt.length() > 2)
                        .subscribe(
                                txt -> searchControllers(txt, mLocation),
                                RxHelper.onFail(this)
                        )
        );
    }

    @Override
    protected void onDestroy() {
        // Only the search subscription is cancelled here, so a pending search result cannot reach
        // the adapter after destruction.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_controllers, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Uses the same three-character minimum as typing, but the keyboard is hidden even
            // when the text is too short to search.
            case R.id.action_search:
                sendGAEvent(R.string.ga_category_directory, R.string.ga_event_tap, R.string.ga_label_search_taxi_lines);
                hideKeyboard();
                String txt = txtSearchControllers.getText().toString();
                if (txt.length() > 2)
                    searchControllers(txt, mLocation);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Both home and search count as handled; any other item goes to the base class.
        return true;
    }

    @Override
    protected void setupReferences() {
        super.setDisplayHomeAsUpEnabled(true);

        // Only showAndFinish puts this extra on the intent, so the other entry points leave mRoyal
        // null.
        if (getIntent().hasExtra(DATA_INTENT_ROYAL)) {
            this.mRoyal = (Boolean) getIntent().getSerializableExtra(DATA_INTENT_ROYAL);
        }

        final int mColor = getColorResource(R.color.Brand_Accent);
        // Passing one color four times gives a single-color spinner. Swipe is disabled, so the
        // spinner appears only when showSwipeRefresh turns it on around a request.
        swpLayout.setColorSchemeColors(mColor, mColor, mColor, mColor);
        swpLayout.setEnabled(false);

        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter content
        // changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DirectoryAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setCustomView(R.layout.input_search_controllers);
            actionBar.setDisplayShowCustomEnabled(true);
            // The field is looked up only after the custom view is set, because it lives in the
            // input_search_controllers layout inflated into the action bar.
            txtSearchControllers = (EditText) findViewById(R.id.txtSearchControllers);
            txtSearchControllers.clearFocus();
            txtSearchControllers.setBackgroundResource(R.drawable.rounded_corner);
            // The IME search action is consumed (true) even when the text is under three
            // characters, so the key does nothing else in that case. Other actions return false
            // and go to the default handling.
            txtSearchControllers.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String txt = txtSearchControllers.getText().toString();
                    if (txt.length() > 2) {
                        hideKeyboard();
                        searchControllers(txt, mLocation);
                    }
                    return true;
                }
                return false;
            });
            progressSearch = (ProgressBar) findViewById(R.id.progressSearch);
        }

    }

    /**
     * Passes null as the search text, so getAll filters only by location and the royal flag. The
     * spinner is shown on subscribe and hidden after completion or error.
     */
    public void getByPosition(Geolocation location) {
        addSubscription(
                Constants.BUSINESS_DELEGATE
                        .getControllersBI()
                        .getAll(
                                location,
                                null,
                                mRoyal,
                                null
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(RxHelper.showSwipeRefresh(swpLayout, true))
                        .doAfterTerminate(RxHelper.showSwipeRefresh(swpLayout, false))
                        .subscribe(
                                RxHelper.addItems(mAdapter),
                                RxHelper.onFail(this)
                        )
        );
    }

    /**
     * Logs the tap with the controller name as the label, then lets RxHelper handle the phone
     * permission and dialing. The subscription is tracked with the others.
     */
    public void call(String number, String controller) {
        sendGAEvent(R.string.ga_category_directory, R.string.ga_event_call, controller);
        addSubscription(RxHelper.permissionAndCall(this, number));
    }

    private void searchControllers(String search, Geolocation location) {
        // Cancelling the previous search first keeps a slow response for "abc" from landing after,
        // and overwriting, the results for "abcd".
        RxHelper.unsubscribeIfNotNull(mSubscription);
        mSubscription = Constants.BUSINESS_DELEGATE
                .getControllersBI()
                .getAll(
                        location,
                        null,
                        mRoyal,
                        search
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(RxHelper.showSwipeRefresh(swpLayout, true))
                .doAfterTerminate(RxHelper.showSwipeRefresh(swpLayout, false))
                .subscribe(
                        RxHelper.addItems(mAdapter),
                        RxHelper.onFail(this)
                );
    }
}
