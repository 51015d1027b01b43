/*
 * Shows the signed-in passenger's favorite rides in a list, with a button and a menu entry to add
 * one and a swipe gesture to delete one. onResume sends a user without a session to the login
 * screen and closes the screen while OngoingService is started. Otherwise it loads rides from
 * FavoriteRideManager, falling back to the passengers API and storing that result back in the
 * manager. setupReferences builds the list, its adapter and the swipe handler; mFavoriteAdapter
 * must exist before onResume subscribes or a row is swiped. The refresh layout serves only as a
 * busy indicator around these calls.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.managers.FavoriteRideManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.FavoriteRide;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.adapters.FavoriteAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class FavoritesActivity extends DefaultActivity {

    /**
     * Created in setupReferences; the swipe handler reads and removes rows directly from its ride
     * list.
     */
    FavoriteAdapter mFavoriteAdapter;

    @BindView(R.id.rvFavorite) RecyclerView rvFavorite;
    @BindView(com.teldania.nekso.passenger.R.id.swpLayout) protected SwipeRefreshLayout swpLayout;
    @BindView(R.id.lblNotHave) protected TextView lblNotHave;
    @BindView(R.id.fabAdd) FloatingActionButton fabAdd;

    /**
     * Opens this screen from any DefaultActivity with no extras.
     */
    public static void show(DefaultActivity activity) {
        activity.startActivity(new Intent(activity, FavoritesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_favorite_rides);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a session lost while another screen was on top also leads to
        // the login screen.
        if (!SessionManager.hasTokenSession(this))
            NeedLoginActivity.show(this);
        else {
            // While OngoingService is started the activity simply closes. Otherwise rides come
            // from FavoriteRideManager.get. If that fails, they are fetched from the passengers
            // API for the current user id and written back with FavoriteRideManager.add, and the
            // fetched list, not add's response, is passed on. The spinner shows from subscribe to
            // unsubscribe. Each emitted list hides the empty label before its items are added to
            // the adapter on the main thread.
            if (OngoingService.isStarted())
                finish();
            else
                addSubscription(
                    FavoriteRideManager.get(this)
                            .onErrorResumeNext(ex -> Constants.BUSINESS_DELEGATE.getPassengersBI().getFavoriteRides(SessionManager.getUserId(this))
                                    .flatMap(favoriteRides -> FavoriteRideManager.add(this, favoriteRides)
                                            .map(response -> favoriteRides)))
                            .doOnSubscribe(RxHelper.showSwipeRefresh(swpLayout, true))
                            .doOnUnsubscribe(RxHelper.showSwipeRefresh(swpLayout, false))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(favoriteRides -> lblNotHave.setVisibility(View.INVISIBLE))
                            .subscribe(RxHelper.addItems(mFavoriteAdapter), RxHelper.onFail(this))
                );
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favorite_rides, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value;
        switch (item.getItemId()) {
            // The up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                value = true;
                break;
            // Reuses the button's click handler, so both paths send the same analytics event and
            // open the same screen.
            case R.id.action_add:
                onClick(fabAdd);
                value = true;
                break;
            default:
                value = super.onOptionsItemSelected(item);
        }
        return value;
    }

    @OnClick(R.id.fabAdd)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabAdd:
                sendGAEvent(R.string.ga_category_favorite_ride, R.string.ga_event_tap, R.string.ga_label_add_favorite_ride);
                // Passes null rather than an existing ride to FavoriteRideActivity.
                FavoriteRideActivity.show(this, null);
                break;
        }
    }

    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);

        rvFavorite.setHasFixedSize(true);
        rvFavorite.setLayoutManager(new LinearLayoutManager(this));
        rvFavorite.setItemAnimator(new DefaultItemAnimator());

        mFavoriteAdapter = new FavoriteAdapter(this);
        rvFavorite.setAdapter(mFavoriteAdapter);

        // Rows can be swiped left or right; drag directions are also given, but onMove returns
        // false, so a drag never moves a row.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {
                // The ride is read at swipe time, before the dialog opens, so the delete targets
                // the row the user swiped. On confirm it is removed on the server first, then
                // through FavoriteRideManager.remove, and the subscriber receives a value only if
                // both succeed.
                final FavoriteRide favoriteRide = mFavoriteAdapter.getFavoriteRides().get(viewHolder.getAdapterPosition());
                addSubscription(DialogHelper.showConfirmDialog(FavoritesActivity.this,
                        R.string.dlg_title_favorites_delete_ride,
                        R.string.dlg_msg_favorites_delete_ride,
                        R.string.erase,
                        R.string.cancel)
                        .flatMap(confirmed -> confirmed ?
                                Constants.BUSINESS_DELEGATE.getPassengersBI().removeFavorite(SessionManager.getUserId(FavoritesActivity.this), favoriteRide)
                                        .flatMap(removed -> FavoriteRideManager.remove(FavoritesActivity.this, favoriteRide))
                                        .doOnSubscribe(RxHelper.showSwipeRefresh(swpLayout, true))
                                        .doOnUnsubscribe(RxHelper.showSwipeRefresh(swpLayout, false))
                                        .observeOn(AndroidSchedulers.mainThread()) :
                                // Deletion cancelled: redraw the list so the swiped row comes back
                                Observable.empty()
                                        .doOnCompleted(() -> mFavoriteAdapter.notifyDataSetChanged())
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(v -> {
                            // This runs only for a value from the confirmed branch. The cancelled
                            // branch completes without emitting, so no row is removed there.
                            // Example: with one ride left, a confirmed delete drops the count from
                            // 1 to 0, and the empty label is shown.
                            mFavoriteAdapter.getFavoriteRides().remove(viewHolder.getAdapterPosition());
                            mFavoriteAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                            if (mFavoriteAdapter.getItemCount() == 0)
                                lblNotHave.setVisibility(View.VISIBLE);
                        }, RxHelper.onFail(FavoritesActivity.this))
                );
            }
        });
        itemTouchHelper.attachToRecyclerView(rvFavorite);

        int color = getColorResource(R.color.Brand_Accent);
        // The same accent colour is used for all four spinner steps.
        swpLayout.setColorSchemeColors(color, color, color, color);
        // Disabled, so pulling down never starts a refresh; the spinner is toggled only through
        // RxHelper.showSwipeRefresh.
        swpLayout.setEnabled(false);

        // Tints the button's icon white. SRC_ATOP keeps the icon's own transparent areas.
        fabAdd.setColorFilter(getColorResource(R.color.White), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onApiFailed(NeksoException ex) {
        // An EmptyResponseException means there are no favorites, so the list is cleared and the
        // empty label shown; other errors leave the list unchanged.
        if (ex instanceof EmptyResponseException) {
            mFavoriteAdapter.clear();
            lblNotHave.setVisibility(View.VISIBLE);
        }
    }
}
