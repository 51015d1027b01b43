/*
 * Lists promotions in a swipe-to-refresh recycler view and shows an empty-state view when the
 * server reports none. After its view is created, the fragment hands itself to its RewardsActivity
 * host and builds the adapter. onResume loads data only while the adapter is empty, and a pull
 * gesture reloads it. Each load reads the last known location and requests the user's promotions
 * with it. Results, empty responses and other failures arrive on the main thread as materialized
 * notifications.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.RewardsActivity;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.adapters.PromotionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Fragment for displaying available promotions.
 *
 */
public final class PromotionsFragment extends DefaultFragment implements SwipeRefreshLayout.OnRefreshListener {

    //region VIEW MEMBERS

    @BindView(R.id.swlPromotions)
    protected SwipeRefreshLayout swlPromotions;
    @BindView(R.id.rvPromotions)
    protected RecyclerView rvPromotions;
    @BindView(R.id.viewEmptyPromotions)
    protected View viewEmptyPromotions;

    //endregion

    //region FIELDS

    private Subscription mSubscription;
    private RewardsActivity mActivity;
    private PromotionAdapter mAdapter;

    //endregion

    public PromotionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu is called for this fragment.
        super.onCreate(savedInstanceState);

        // Indicate this fragment has options menu:
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate(inflater, R.layout.fragment_promotions, container);

        // Set up UI:
        swlPromotions.setEnabled(true);
        swlPromotions.setOnRefreshListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = (RewardsActivity) getActivity();
        // The cast requires a RewardsActivity host.
        mActivity.setPromotionsFragment(this);

        // Set color for swipe refresh progress bar:
        int colorAccent = mActivity.getColorResource(R.color.Brand_Accent);
        // Four copies of one colour give the refresh spinner a single colour.
        swlPromotions.setColorSchemeColors(colorAccent, colorAccent, colorAccent, colorAccent);

        // Set up the recycler view:
        rvPromotions.setHasFixedSize(true);
        rvPromotions.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is built here, before onResume reads its item count.
        rvPromotions.setAdapter(mAdapter = new PromotionAdapter(mActivity));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load runs only when the list is empty, so returning to a filled list does not fetch
        // again.
        if (mAdapter.getItemCount() == 0) {
            onRefresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hide AppBar progress bar:
        MenuItem item = menu.findItem(R.id.action_progress);
        // Assumes the inflated menu already contains action_progress; otherwise findItem returns
        // null.
        item.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onRefresh() {
        // Cancelling the previous request first stops two overlapping refreshes from both
        // delivering items.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        // If no last location is emitted, defaultIfEmpty passes null, so promotions are still
        // requested without a location. The role is DRIVER on the driver flavor and null
        // otherwise. The spinner shows on subscribe and hides on unsubscribe, which also follows
        // completion. materialize turns errors into ordinary notifications, so failures reach the
        // branches below.
        mSubscription = mActivity.getAppContext()
                .getGeocodingHelper()
                .getLastCurrentLocation()
                .defaultIfEmpty(null)
                .flatMap(geolocation -> Constants.BUSINESS_DELEGATE
                        .getPromotionsBI()
                        .getAllPromotions(
                                SessionManager.getUserId(mActivity), Functions.isDriverFlavor() ? "driver".toUpperCase(Locale.ROOT) : null,
                                geolocation))
                .doOnSubscribe(RxHelper.showSwipeRefresh(swlPromotions, true))
                .doOnUnsubscribe(RxHelper.showSwipeRefresh(swlPromotions, false))
                .materialize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notification -> {
                    if (notification.isOnNext()) {
                        mAdapter.addItems((List) notification.getValue());
                        viewEmptyPromotions.setVisibility(View.GONE);
                    } else if (notification.getThrowable() instanceof EmptyResponseException) {
                        mAdapter.addItems(new ArrayList<>());
                        viewEmptyPromotions.setVisibility(View.VISIBLE);
                    } else if (notification.isOnError()) {
                        mActivity.onFail(notification.getThrowable());
                    }
                }, RxHelper.onFail(mActivity));
    }

}// PromotionsFragment
