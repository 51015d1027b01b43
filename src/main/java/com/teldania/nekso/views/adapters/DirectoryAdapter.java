/*
 * Shows the directory of controllers as a RecyclerView list, each row giving name, rides
 * completed, rating, active driver count and city from a ControllerInfo. addItems swaps in a new
 * list and redraws all rows. Each row's call button passes that controller's master phone and name
 * to DirectoryActivity.call, after the activity's double-tap check passes.
 */
package com.teldania.nekso.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DirectoryActivity;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.views.IAddItems;

import java.util.ArrayList;
import java.util.List;

public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.ViewHolder> implements IAddItems<ControllerInfo> {

    /**
     * A plain ArrayList, filled only through addItems.
     */
    private final List<ControllerInfo> mControllers;
    private DirectoryActivity mActivity;

    public DirectoryAdapter(DirectoryActivity activity) {
        mControllers = new ArrayList<>();
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_directory, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ControllerInfo controller = mControllers.get(position);
        holder.lblName.setText(controller.getName());
        // The rides line is left blank unless the count is positive, so 12 is formatted while 0
        // gives an empty string.
        holder.lblRidesCompleted.setText(controller.getRatingInfo().getRidesCompleted() > 0
                ? mActivity.getString(R.string.format_rides_completed, controller.getRatingInfo().getRidesCompleted()) : "");
        holder.ratingBar.setRating(controller.getRatingInfo().getRate());
        holder.lblActiveDrivers.setText(mActivity.getString(R.string.format_active_drivers, controller.getNumberOfDrivers()));
        // A controller without an address shows an empty city instead of throwing.
        holder.lblCity.setText(controller.getAddress() != null ? controller.getAddress().getCityName() : "");
    }

    @Override
    public int getItemCount() {
        return mControllers.size();
    }

    @Override
    public void addItems(List<ControllerInfo> items) {
        mControllers.clear();
        mControllers.addAll(items);
        notifyDataSetChanged();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.lblName)
        protected TextView lblName;

        @BindView(R.id.lblRidesCompleted)
        protected TextView lblRidesCompleted;

        @BindView(R.id.ratingBar)
        protected RatingBar ratingBar;

        @BindView(R.id.lblActiveDrivers)
        protected TextView lblActiveDrivers;

        @BindView(R.id.lblCity)
        protected TextView lblCity;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Tinting happens once per holder at creation rather than on each bind, because the
            // same rating bar is reused for every row the holder shows.
            mActivity.setRatingBarColor(ratingBar);
        }

        @Override
        @OnClick(R.id.btnCall)
        public void onClick(View view) {
            // Both guards must pass: the activity's double-tap check and a valid position, since a
            // holder whose row was removed reports NO_POSITION.
            if (!mActivity.isDoubleClick() && getAdapterPosition() != RecyclerView.NO_POSITION) {
                ControllerInfo controller = mControllers.get(getAdapterPosition());
                mActivity.call(controller.getMasterPhone(), controller.getName());
            }
        }
    }
}
