/*
 * Shows one page-loaded list of trusted users filtered by a single Status, with a title, a total
 * count, an empty-state view, optional swipe-to-delete and infinite scrolling. Builder packs the
 * status and swipe flag into the arguments, onCreate reads them back, and onViewCreated sets up
 * the list, the swipe handler and the scroll listener. onResume then triggers the first getData
 * call. Loaded pages, swipe deletions and the public addTrustedUser and removeTrustedUser calls
 * all edit the adapter's list in place and keep mTotal and the count label in step. Each switch
 * between an empty and a non-empty list is pushed to mReplaySubject for onDataLoaded subscribers.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultTrustedNetworkActivity;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.managers.TrustedNetworkManager;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.models.TrustedUser.Status;
import com.teldania.nekso.views.ITrustedNetworkLoader;
import com.teldania.nekso.views.adapters.TrustedNetworkAdapter;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.ReplaySubject;

import static android.text.Html.fromHtml;
import static com.teldania.nekso.Constants.BUSINESS_DELEGATE;
import static com.teldania.nekso.managers.SessionManager.getUserId;
import static com.teldania.nekso.utils.DialogHelper.showConfirmDialog;
import static com.teldania.nekso.utils.Functions.isPassengerFlavor;
import static com.teldania.nekso.utils.RxHelper.onFail;
import static com.teldania.nekso.utils.RxHelper.showSwipeRefresh;
import static com.teldania.nekso.utils.RxHelper.unsubscribeIfNotNull;
import static rx.Observable.empty;
import static rx.Observable.just;
import static rx.android.schedulers.AndroidSchedulers.mainThread;

public final class TrustedNetworkFragment extends DefaultFragment implements ITrustedNetworkLoader {

    /**
     * Emits true when the list goes from empty to holding items and false when it becomes empty;
     * being a ReplaySubject, it replays every earlier value to subscribers that arrive late.
     */
    ReplaySubject<Boolean> mReplaySubject = ReplaySubject.create();

    private static final String DATA_INTENT_STATUS = "com.teldania.nekso.passenger.intent.data.STATUS";

    private static final String DATA_INTENT_SWIPE_ENABLED = "com.teldania.nekso.passenger.intent.data.SWIPE_ENABLED";

    /**
     * Page size for each getTrustedUsers request; the offset is the number of items already in the
     * adapter.
     */
    private static final int NUM_ITEMS = 10;

    TrustedNetworkAdapter mTrustedUsersAdapter;

    Status mStatus;

    DefaultTrustedNetworkActivity mActivity;

    /**
     * Server total for the ACCEPTED and PENDING lists, shown in lblCount and adjusted locally by
     * one on each add or remove.
     */
    long mTotal;

    private boolean mSwipeEnabled;

    /**
     * Current page load; it is null before the first load and unsubscribed once it ends or the
     * view is destroyed, which is how getData and the scroll listener tell that no load is
     * running.
     */
    private Subscription mSubscription;

    @BindView(R.id.lblTitle)
    protected TextView lblTitle;

    @BindView(R.id.lblCount)
    protected TextView lblCount;

    @BindView(R.id.rvTrustedUsers)
    protected RecyclerView rvTrustedUsers;

    @BindView(R.id.viewEmptyTrustedNetwork)
    protected View viewEmptyTrustedNetwork;

    @BindView(com.teldania.nekso.passenger.R.id.swpLayout)
    protected SwipeRefreshLayout swpLayout;

    /**
     * String resource id of this tab's analytics label, chosen from mStatus in onViewCreated and
     * returned by getGAEvent.
     */
    private int mGAEvent;

    /**
     * Set true on every loaded page and false once the service answers with
     * EmptyResponseException; the scroll listener only pages while it is true.
     */
    private boolean mHasMoreData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from Builder.build; a status left unset reaches here as null, and the
        // switch in onViewCreated then throws NullPointerException.
        mStatus = (Status) getArguments().getSerializable(DATA_INTENT_STATUS);
        mSwipeEnabled = getArguments().getBoolean(DATA_INTENT_SWIPE_ENABLED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflate(inflater, R.layout.fragment_trusted_network, container);
    }

    @Override
    public void onDestroyView() {
        // Stops an in-flight page load before the views go away, so its callbacks do not update
        // the destroyed layout.
        unsubscribeIfNotNull(mSubscription);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be a DefaultTrustedNetworkActivity; the cast throws ClassCastException
        // otherwise.
        mActivity = (DefaultTrustedNetworkActivity) getActivity();

        switch (mStatus) {
            case ACCEPTED:
                lblTitle.setText(R.string.lbl_trusted_network_trusted_users_accepted);
                mGAEvent = R.string.ga_label_trusted_added;
                break;
            case PENDING:
                lblTitle.setText(R.string.lbl_trusted_network_trusted_users_pending);
                mGAEvent = R.string.ga_label_trusted_pending;
                break;
            case SUGGESTED:
                lblTitle.setText(R.string.lbl_trusted_network_trusted_users_suggested);
                mGAEvent = R.string.ga_label_trusted_suggested;
                break;
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvTrustedUsers.setLayoutManager(linearLayoutManager);
        rvTrustedUsers.setHasFixedSize(true);
        // The adapter is created here, so onResume and the public add and remove methods depend on
        // onViewCreated having run first.
        rvTrustedUsers.setAdapter(mTrustedUsersAdapter = new TrustedNetworkAdapter(mActivity, mStatus));

        final int color = mActivity.getColorResource(R.color.Brand_Accent);
        swpLayout.setColorSchemeColors(color, color, color, color);
        // The pull-to-refresh gesture is disabled; the layout serves only as a progress spinner
        // that getData and swipe deletions show and hide.
        swpLayout.setEnabled(false);

        if (mSwipeEnabled) {
            // Both directions are passed as drag and swipe flags, but onMove returns false, so
            // dragging never reorders items and only swipes act.
            new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {

                    final TrustedUser selected = mTrustedUsersAdapter.get(viewHolder.getAdapterPosition());

                    if (selected.getStatus() == Status.SUGGESTED) {
                        mActivity.sendGAEvent(R.string.ga_category_trusted_network,
                                R.string.ga_event_tap, R.string.ga_label_trusted_remove_suggested);
                    } else if (selected.getStatus() == Status.PENDING) {
                        mActivity.sendGAEvent(R.string.ga_category_trusted_network,
                                R.string.ga_event_tap, R.string.ga_label_trusted_remove_added);
                    }

                    // The swipe removes the row from view at once; the confirm dialog's boolean
                    // decides whether the deletion is actually sent to the service.
                    mActivity.addSubscription(showConfirmDialog(mActivity, R.string.dlg_title_trusted_network_delete,
                            R.string.dlg_msg_trusted_network_delete, R.string.dlg_button_trusted_network_delete,
                            R.string.cancel).flatMap(response -> {

                        if (selected.getStatus() == Status.PENDING) {
                            mActivity.sendGAEvent(R.string.ga_category_trusted_network,
                                    R.string.ga_event_tap, response ? R.string.ga_label_trusted_confirm_remove
                                            : R.string.ga_label_trusted_cancel_remove);
                        }

                        // On confirm the user is removed remotely; for a pending entry in the
                        // passenger flavor the pending list is then refreshed through
                        // TrustedNetworkManager, otherwise one null item is emitted so the
                        // subscriber below still runs once.
                        if (response) {
                            return BUSINESS_DELEGATE.getTrustedNetworkBI().removeTrustedUser(getUserId(mActivity),
                                    selected.getUser().getId()).flatMap((removed) -> {
                                // Si el servicio es de pasajero
                                if (selected.getStatus() == Status.PENDING && isPassengerFlavor()) {
                                    return TrustedNetworkManager.getAndSetPending(mActivity);
                                }
                                return just(null);
                            }).observeOn(mainThread()).doOnSubscribe(showSwipeRefresh(swpLayout, true))
                                    .doAfterTerminate(showSwipeRefresh(swpLayout, false));
                        }

                        // On cancel nothing is emitted; completing with notifyDataSetChanged
                        // redraws the swiped row back into place, and the subscriber is never
                        // called.
                        return empty().doOnCompleted(() -> mTrustedUsersAdapter.notifyDataSetChanged());

                    }).observeOn(mainThread())
                            .subscribe(trustedUsers -> {
                                // Runs once per confirmed deletion: it drops the swiped item from
                                // the backing list and, on a PENDING tab, lowers the count, so a
                                // total of 5 shows 4.
                                mTrustedUsersAdapter.getTrustedUsers().remove(viewHolder.getAdapterPosition());
                                mTrustedUsersAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());

                                if (mStatus == Status.PENDING) {
                                    lblCount.setText(fromHtml(getString(R.string.format_trusted_network_count,
                                            --mTotal)));
                                }

                                // Removing the last item switches to the empty view and reports
                                // false to onDataLoaded subscribers.
                                if (mTrustedUsersAdapter.getItemCount() == 0) {
                                    showEmpty(true);
                                    mReplaySubject.onNext(false);
                                }

                            }, onFail(mActivity)));

                }
            }).attachToRecyclerView(rvTrustedUsers);
        }

        rvTrustedUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // Loads the next page once the last item is on screen: with 3 visible children
                // starting at position 7 of 10 items, 3 + 7 >= 10 triggers getData, but only while
                // no load is running and the previous request returned data.
                // findFirstVisibleItemPosition gives -1 when no item is visible, which the last
                // check excludes.
                if (mSubscription.isUnsubscribed() && mHasMoreData &&
                        visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                        firstVisibleItemPosition >= 0) {

                    getData();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first page is fetched on resume; a list that already holds items is kept
        // instead of being reloaded.
        if (mTrustedUsersAdapter.getItemCount() == 0) {
            getData();
        }
    }

    @Override
    public Observable<Boolean> onDataLoaded() {
        return mReplaySubject.asObservable();
    }

    public Status getStatus() {
        return mStatus;
    }


    /**
     * Puts the user at the top of the list. If the list was empty it also hides the empty view and
     * emits true; a user already listed (by equals) is moved to the top without changing the
     * count, and a new user raises mTotal on ACCEPTED and PENDING tabs.
     */
    public void addTrustedUser(TrustedUser trustedUser) {

        final List<TrustedUser> trustedUsers = mTrustedUsersAdapter.getTrustedUsers();

        if (mTrustedUsersAdapter.getItemCount() == 0) {
            trustedUsers.add(0, trustedUser);
            mTrustedUsersAdapter.notifyItemInserted(0);
            showEmpty(false);

            if (mStatus == Status.ACCEPTED || mStatus == Status.PENDING) {
                // When the fragment is not visible only the counter is raised and the label is
                // left as it is.
                if (isVisible()) {
                    lblCount.setText(fromHtml(getString(R.string.format_trusted_network_count, ++mTotal)));
                } else {
                    ++mTotal;
                }
            }

            mReplaySubject.onNext(true);

        } else {

            // Removing and then reinserting at index 0 moves an existing entry to the top without
            // duplicating it.
            if (trustedUsers.contains(trustedUser)) {
                int position = trustedUsers.indexOf(trustedUser);
                trustedUsers.remove(trustedUser);
                mTrustedUsersAdapter.notifyItemRemoved(position);
            } else {
                if (mStatus == Status.ACCEPTED || mStatus == Status.PENDING) {
                    lblCount.setText(fromHtml(getString(R.string.format_trusted_network_count, ++mTotal)));
                }
            }

            trustedUsers.add(0, trustedUser);
            mTrustedUsersAdapter.notifyItemInserted(0);
        }
    }

    /**
     * Does nothing when the user is not in the list; otherwise it redraws the whole list, lowers
     * mTotal on ACCEPTED and PENDING tabs and shows the empty state if it was the last item.
     */
    public void removeTrustedUser(TrustedUser trustedUser) {
        final List<TrustedUser> trustedUsers = mTrustedUsersAdapter.getTrustedUsers();
        if (trustedUsers.remove(trustedUser)) {
            mTrustedUsersAdapter.notifyDataSetChanged();

            if (mStatus == Status.ACCEPTED || mStatus == Status.PENDING) {
                lblCount.setText(fromHtml(getString(R.string.format_trusted_network_count, --mTotal)));
            }

            if (mTrustedUsersAdapter.getItemCount() == 0) {
                showEmpty(true);
                mReplaySubject.onNext(false);
            }
        }
    }

    private void getData() {

        // This guard keeps at most one page request running, since the scroll listener can fire
        // many times while a load is pending.
        if (mSubscription == null || mSubscription.isUnsubscribed()) {

            // The offset is the current item count and the size is NUM_ITEMS, so with 20 items
            // loaded the next request asks for items 20 to 29.
            mSubscription = BUSINESS_DELEGATE.getTrustedNetworkBI().getTrustedUsers(getUserId(mActivity),
                    mStatus, mTrustedUsersAdapter.getItemCount(), NUM_ITEMS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(showSwipeRefresh(swpLayout, true))
                    .doAfterTerminate(showSwipeRefresh(swpLayout, false))
                    .doOnError(throwable -> {
                        // EmptyResponseException means there are no more pages: it ends paging,
                        // and if nothing was ever loaded the empty view is shown and false is
                        // emitted. The error still reaches onFail below.
                        if (throwable instanceof EmptyResponseException) {
                            mHasMoreData = false;
                            if (mTrustedUsersAdapter.getItemCount() == 0) {
                                showEmpty(true);
                                mReplaySubject.onNext(false);
                            }
                        }
                    }).subscribe(trustedUsers -> {
                        mHasMoreData = true;
                        // The first page switches the view from empty to the list and emits true;
                        // later pages only append.
                        if (mTrustedUsersAdapter.getItemCount() == 0) {
                            mReplaySubject.onNext(true);
                            showEmpty(false);
                        }
                        // mTotal is replaced by the server total on each page, which discards any
                        // local adjustments made since the last load.
                        if (mStatus == Status.ACCEPTED || mStatus == Status.PENDING) {
                            lblCount.setText(fromHtml(getString(R.string.format_trusted_network_count,
                                    mTotal = trustedUsers.getTotal())));
                        }
                        mTrustedUsersAdapter.addItems(trustedUsers.getData());
                    }, onFail(mActivity));

        }

    }

    /**
     * Builds the fragment with its arguments bundle, so the status and swipe flag survive fragment
     * recreation; setStatus must be called before build.
     */
    public static class Builder {

        private Status status;

        private boolean swipeEnabled;

        public Builder setStatus(Status status) {
            this.status = status;
            return this;
        }

        public Builder setSwipeEnabled(boolean swipeEnabled) {
            this.swipeEnabled = swipeEnabled;
            return this;
        }

        public TrustedNetworkFragment build() {
            final TrustedNetworkFragment fragment = new TrustedNetworkFragment();
            final Bundle bundle = new Bundle();

            bundle.putSerializable(DATA_INTENT_STATUS, status);
            bundle.putBoolean(DATA_INTENT_SWIPE_ENABLED, swipeEnabled);

            fragment.setArguments(bundle);

            return fragment;
        }

    }

    public int getGAEvent() {
        return mGAEvent;
    }

    /**
     * Changes nothing while the fragment is not visible. The title, count and list become
     * INVISIBLE rather than GONE, so they keep their place in the layout.
     */
    final void showEmpty(boolean isEmpty) {
        if (isVisible()) {
            viewEmptyTrustedNetwork.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            lblTitle.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
            lblCount.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
            rvTrustedUsers.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Gives callers the same SwipeRefreshLayout that this fragment uses as its progress spinner.
     */
    public SwipeRefreshLayout getSwipeRefreshing() {
        return swpLayout;
    }

}
