/*
 * Runs the trusted network screen, which has three paged lists (accepted, pending and suggested
 * users) and a code search box that shows at most one driver in its own list. setupReferences
 * creates the three fragments and the pager adapter before calling super.setupReferences(), and
 * then wires up the search box and swipe handling. Each time onResume runs, it rebuilds the tabs
 * from the fragments' data-loaded flags and picks the page to show. onAction and findDriverByCode
 * call the trusted network API and update the lists on the main thread. They share
 * mSearchDriverAdapter, which stays null until a search or an add first creates it.
 */
package com.teldania.nekso.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.fragments.TrustedNetworkFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.TrustedNetworkManager;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.adapters.TrustedNetworkAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import kotlin.Triple;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class TrustedNetworkActivity extends DefaultTrustedNetworkActivity implements View.OnClickListener {

    /**
     * Passes a newly trusted user to whichever supported screen is in front. Each activity type
     * gets its own refresh call. Any other type, or a hidden or finishing activity, gets nothing.
     */
    public static void notify(DefaultActivity activity, TrustedUser trustedUser) {
        if (activity.isVisible() && !activity.isFinishing()) {

            if (activity instanceof MainMapActivity) {
                ((MainMapActivity) activity).notify(Advertisement.Type.TRUSTED_NETWORK);
            } else if (activity instanceof DriverDetailsActivity) {
                ((DriverDetailsActivity) activity).showTrustedUser();
            } else if (activity instanceof SuggestTrustedDriversActivity) {
                ((SuggestTrustedDriversActivity) activity).updateTrustedUserView(trustedUser);
            } else if (activity instanceof TrustedNetworkActivity) {
                ((TrustedNetworkActivity) activity).addTrustedUser(trustedUser);
            } else if (activity instanceof RideDetailsActivity) {
                ((RideDetailsActivity) activity).showTrustedUserView();
            }
        }
    }

    @BindView(R.id.txtSearch) protected EditText txtSearch;
    @BindView(R.id.btnSearch) protected ImageButton btnSearch;

    @BindView(R.id.progressSearch) protected ProgressBar progressSearch;
    @BindView(R.id.lblErrorCode) protected TextView lblErrorCode;

    @BindView(R.id.rvSearchDriver) protected RecyclerView rvSearchDriver;

    /**
     * Each search or add replaces this adapter with a new one holding a single user. It stays null
     * until the first of these, which is why clearing it is always null-checked.
     */
    private TrustedNetworkAdapter mSearchDriverAdapter;

    @Override protected void onResume() {
        super.onResume();

        // combineLatest waits until all three fragments have emitted once, then emits again
        // whenever any of them emits. Each Boolean says whether that list has data, in the order
        // accepted, pending, suggested.
        addSubscription(Observable.combineLatest(mAcceptedFragment.onDataLoaded(), mPendingFragment.onDataLoaded(), mSuggestedFragment.onDataLoaded(), (o, o2, o3) -> new Triple<>(o, o2, o3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    // The tabs are cleared before each rebuild, so repeated emissions don't pile
                    // up duplicate tabs.
                    tabsTrustedNetwork.removeAllTabs();
                    if (result.getFirst()) {
                        tabsTrustedNetwork.addTab(tabsTrustedNetwork.newTab().setText(mPagerAdapter.getPageTitle(mPagerAdapter.getPosition(TrustedUser.Status.ACCEPTED))).setTag(TrustedUser.Status.ACCEPTED));
                    }
                    if (result.getSecond()) {
                        tabsTrustedNetwork.addTab(tabsTrustedNetwork.newTab().setText(mPagerAdapter.getPageTitle(mPagerAdapter.getPosition(TrustedUser.Status.PENDING))).setTag(TrustedUser.Status.PENDING));
                    }
                    if (result.getThird()) {
                        tabsTrustedNetwork.addTab(tabsTrustedNetwork.newTab().setText(mPagerAdapter.getPageTitle(mPagerAdapter.getPosition(TrustedUser.Status.SUGGESTED))).setTag(TrustedUser.Status.SUGGESTED));
                    }

                    // tabs are only shown when at least two lists have data
                    tabsTrustedNetwork.setVisibility((result.getFirst() && result.getSecond() || (result.getFirst() && result.getThird()) || (result.getSecond() && result.getThird())) ? View.VISIBLE : View.GONE);
                    // setup pager
                    if (result.getFirst()) {
                        // The pager opens on the first non-empty list in the order accepted,
                        // pending, suggested, and falls back to pending when all are empty. For
                        // example, (false, true, true) shows both tabs and opens on pending.
                        pagerTrustedNetwork.setCurrentItem(mPagerAdapter.getPosition(TrustedUser.Status.ACCEPTED), true);
                    } else if (result.getSecond()) {
                        pagerTrustedNetwork.setCurrentItem(mPagerAdapter.getPosition(TrustedUser.Status.PENDING), true);
                    } else if (result.getThird()) {
                        pagerTrustedNetwork.setCurrentItem(mPagerAdapter.getPosition(TrustedUser.Status.SUGGESTED), true);
                    } else {
                        pagerTrustedNetwork.setCurrentItem(mPagerAdapter.getPosition(TrustedUser.Status.PENDING), true);
                    }

                }, RxHelper.onFail(this)));


        // Any edit to the search text hides the error label left by the last failed search.
        addSubscription(RxTextView.textChangeEvents(txtSearch)
                .subscribe(onTextChangeEvent -> lblErrorCode.setVisibility(View.GONE)));
    }

    /**
     * The pager adapter's status order decides the page indexes that getPosition returns. Only the
     * pending and suggested fragments set swipe enabled.
     */
    @Override protected void setupReferences() {
        mAcceptedFragment = new TrustedNetworkFragment.Builder()
                .setStatus(TrustedUser.Status.ACCEPTED)
                .build();
        mPendingFragment = new TrustedNetworkFragment.Builder()
                .setStatus(TrustedUser.Status.PENDING)
                .setSwipeEnabled(true)
                .build();
        mSuggestedFragment = new TrustedNetworkFragment.Builder()
                .setStatus(TrustedUser.Status.SUGGESTED)
                .setSwipeEnabled(true)
                .build();

        mPagerAdapter = new DefaultTrustedNetworkActivity.PagerAdapter(getSupportFragmentManager(), TrustedUser.Status.ACCEPTED, TrustedUser.Status.PENDING, TrustedUser.Status.SUGGESTED);

        super.setupReferences();

        // The keyboard's search action runs the same lookup as the button. Returning true consumes
        // only that action, and every other action falls through to default handling.
        txtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                findDriverByCode();
                return true;
            }
            return false;
        });

        rvSearchDriver.setLayoutManager(new LinearLayoutManager(this));
        rvSearchDriver.setHasFixedSize(true);

        // swiping the search result away clears it
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

                    // Dragging to reorder is refused, so the helper acts only on left or right
                    // swipes.
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                          RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                        // The search list only ever holds one user, so swiping it away clears the
                        // adapter and hides the list.
                        mSearchDriverAdapter.clear();
                        rvSearchDriver.setVisibility(View.GONE);
                    }
                });
        itemTouchHelper.attachToRecyclerView(rvSearchDriver);
    }

    /**
     * The base handler runs first. A NotFoundException then also shows the code error label under
     * the search box.
     */
    @Override protected void onApiFailed(NeksoException e) {
        super.onApiFailed(e);

        if (e instanceof NotFoundException) {
            lblErrorCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The user's status picks the action. ACCEPTED removes the user after confirmation, PENDING
     * does nothing, and any other status sends a trust request.
     */
    @Override public void onAction(TrustedUser trustedUser, int position) {
        switch (trustedUser.getStatus()) {
            case ACCEPTED: {
                sendGAEvent(R.string.ga_category_trusted_network, R.string.ga_event_tap, R.string.ga_label_trusted_remove_added);

                addSubscription(
                        DialogHelper.showConfirmDialog(this, R.string.dlg_title_trusted_network_delete, R.string.dlg_msg_trusted_network_delete, R.string.dlg_button_trusted_network_delete, R.string.cancel)
                                .flatMap(aBoolean -> {
                                    // Confirm and cancel are both logged. On cancel,
                                    // Observable.empty() finishes without emitting, so the removal
                                    // handler below never runs. On confirm, the accepted
                                    // fragment's refresh spinner shows while the request is in
                                    // flight.
                                    sendGAEvent(R.string.ga_category_trusted_network, R.string.ga_event_tap, aBoolean ? R.string.ga_label_trusted_confirm_remove : R.string.ga_label_trusted_cancel_remove);
                                    return aBoolean ? Constants.BUSINESS_DELEGATE.getTrustedNetworkBI().removeTrustedUser(SessionManager.getUserId(this), trustedUser.getUser().getId())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doOnSubscribe(RxHelper.showSwipeRefresh(mAcceptedFragment.getSwipeRefreshing(), true))
                                            .doAfterTerminate(RxHelper.showSwipeRefresh(mAcceptedFragment.getSwipeRefreshing(), false)) : Observable.empty();
                                })
                                .subscribe(aVoid -> {

                                    // The search list may be showing this same user, so it is
                                    // cleared along with the accepted entry.
                                    mAcceptedFragment.removeTrustedUser(trustedUser);
                                    if (mSearchDriverAdapter != null) {
                                        mSearchDriverAdapter.clear();
                                    }
                                    rvSearchDriver.setVisibility(View.GONE);

                                }, RxHelper.onFail(this)));
                break;
            }
            case PENDING: {

                break;
            }
            default: {
                sendGAEvent(R.string.ga_category_trusted_network, R.string.ga_event_tap, R.string.ga_label_trusted_add_suggested);

                // After the add succeeds, the pending list is fetched again through
                // TrustedNetworkManager before the UI changes. The user is then marked pending,
                // added to the pending tab, and shown in the search area.
                addSubscription(Constants.BUSINESS_DELEGATE.getTrustedNetworkBI().addTrustedDriver(SessionManager.getUserId(this), trustedUser.getUser().getId())
                        .flatMap(aVoid -> TrustedNetworkManager.getAndSetPending(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aVoid -> {
                            trustedUser.setStatus(TrustedUser.Status.PENDING);
                            mPendingFragment.addTrustedUser(trustedUser);
                            pagerTrustedNetwork.setCurrentItem(mPagerAdapter.getPosition(TrustedUser.Status.PENDING), true);
                            rvSearchDriver.setAdapter(mSearchDriverAdapter = new TrustedNetworkAdapter<>(this, TrustedUser.Status.PENDING));
                            mSearchDriverAdapter.add(trustedUser);
                        })
                        .delay(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> {
                            // Two seconds after it was shown as pending, the user leaves the
                            // suggested and accepted lists and the search result is hidden.
                            mSuggestedFragment.removeTrustedUser(trustedUser);
                            mAcceptedFragment.removeTrustedUser(trustedUser);
                            if (mSearchDriverAdapter != null) {
                                mSearchDriverAdapter.clear();
                            }
                            rvSearchDriver.setVisibility(View.GONE);

                        }, RxHelper.onFail(this)));
            }
        }
    }

    /**
     * A repeated tap is ignored, so it can't start a second lookup.
     */
    @OnClick(R.id.btnSearch) @Override public void onClick(View v) {
        if (isDoubleClick()) return;

        findDriverByCode();
    }

    /**
     * Looks up a driver by code. It first clears any earlier error and result, so a stale one
     * never stays beside a new search.
     */
    private void findDriverByCode() {

        lblErrorCode.setVisibility(View.GONE);

        if (mSearchDriverAdapter != null) {
            mSearchDriverAdapter.clear();
        }
        rvSearchDriver.setVisibility(View.GONE);

        String code = txtSearch.getText().toString().trim();
        // Input that is empty after trimming shows the error label and sends no request.
        if (code.length() == 0) {
            lblErrorCode.setVisibility(View.VISIBLE);
            return;
        }

        hideKeyboard();

        // The code is sent uppercased, so "  ab12 " becomes "AB12". The search button is swapped
        // for a progress bar while the request runs. doAfterTerminate restores the button after
        // both success and error.
        addSubscription(Constants.BUSINESS_DELEGATE.getTrustedNetworkBI().getDriverInfo(SessionManager.getUserId(this), code.toUpperCase())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    btnSearch.setVisibility(View.GONE);
                    progressSearch.setVisibility(View.VISIBLE);
                })
                .doAfterTerminate(() -> {
                    btnSearch.setVisibility(View.VISIBLE);
                    progressSearch.setVisibility(View.GONE);
                })
                .subscribe(driver -> {

                    rvSearchDriver.setVisibility(View.VISIBLE);
                    // The adapter is built with the driver's own status, so the row matches that
                    // user's current relation to the signed-in user.
                    rvSearchDriver.setAdapter(mSearchDriverAdapter = new TrustedNetworkAdapter<>(this, driver.getStatus()));
                    mSearchDriverAdapter.add(driver);

                }, RxHelper.onFail(this)));
    }

    /**
     * Reached through notify when a user becomes trusted. The user moves from the pending list to
     * the accepted list, and the pager switches to the accepted page.
     */
    private void addTrustedUser(TrustedUser trustedUser) {
        mAcceptedFragment.addTrustedUser(trustedUser);
        pagerTrustedNetwork.setCurrentItem(mPagerAdapter.getPosition(TrustedUser.Status.ACCEPTED), true);
        mPendingFragment.removeTrustedUser(trustedUser);
    }
}
