/*
 * Lists the user's favorite rides. Each row shows the ride's description and the address names of
 * its pickup and dropoff, and tapping a row opens FavoriteRideActivity for that ride. The rides
 * live in a plain ArrayList with no lock. addItems replaces its contents and clear empties it, and
 * each is followed by a full refresh. FavoritesActivity supplies the double-click check and the
 * analytics event used on taps.
 */
package com.teldania.nekso.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.FavoriteRideActivity;
import com.teldania.nekso.activities.FavoritesActivity;
import com.teldania.nekso.models.FavoriteRide;
import com.teldania.nekso.views.IAddItems;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> implements IAddItems<FavoriteRide> {

    /**
     * Mutated in place by addItems and clear, and also exposed as-is by getFavoriteRides.
     */
    private List<FavoriteRide> mFavoriteRides = new ArrayList<>();
    private FavoritesActivity mActivity;

    public FavoriteAdapter(FavoritesActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No try/catch here, so a ride whose pickup or dropoff getter returns null throws out of
        // the bind.
        FavoriteRide favoriteRide = mFavoriteRides.get(position);
        holder.lblDescription.setText(favoriteRide.getDescription());
        holder.lblPickupAddress.setText(favoriteRide.getPickup().getAddressName());
        holder.lblDropoffAddress.setText(favoriteRide.getDropoff().getAddressName());
    }

    @Override
    public int getItemCount() {
        return mFavoriteRides != null ? mFavoriteRides.size() : 0;
    }

    @Override
    public void addItems(List<FavoriteRide> items) {
        // Clears and refills the same list object, so a reference from getFavoriteRides also sees
        // the new rides.
        mFavoriteRides.clear();
        mFavoriteRides.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list; changes made through it reach the rows only after a later
     * notify call.
     */
    public List<FavoriteRide> getFavoriteRides() {
        return mFavoriteRides;
    }

    /**
     * Emptying the list and calling notifyDataSetChanged leaves a list with no rows, since
     * getItemCount then returns 0.
     */
    public void clear() {
        mFavoriteRides.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.lblDescription)
        protected TextView lblDescription;

        @BindView(R.id.lblPickupAddress)
        protected TextView lblPickupAddress;

        @BindView(R.id.lblDropoffAddress)
        protected TextView lblDropoffAddress;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.viewItem)
        @Override
        public void onClick(View v) {
            // The position is read once and reused for both the check and the lookup, so they
            // agree.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && !mActivity.isDoubleClick()) {
                mActivity.sendGAEvent(
                        R.string.ga_category_favorite_ride,
                        R.string.ga_event_tap,
                        R.string.ga_label_edit_favorite_ride);
                // There is no try/catch here. A position of -1 after a removal is skipped above.
                FavoriteRideActivity.show(mActivity, mFavoriteRides.get(position));
            }
        }
    }

}
