/*
 * Shows place search results, each with a title, an address and an optional icon, and hands the
 * tapped place to an IPlaceSelection. Icons are handled only if the adapter was built with
 * loadIcons. In that case a favorite place gets a fixed star, and any other place gets the icon
 * Picasso loads from place.getIcon(). Each holder tints its icon view once with a dark grey colour
 * filter, which covers both kinds of icon. addItems replaces the whole synchronized list and
 * refreshes all rows.
 */
package com.teldania.nekso.views.adapters;

import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.SearchPlaceActivity;
import com.teldania.nekso.models.PlaceAddress;
import com.teldania.nekso.views.IAddItems;
import com.teldania.nekso.views.IPlaceSelection;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceAddressAdapter
        extends RecyclerView.Adapter<PlaceAddressAdapter.ViewHolder>
        implements IAddItems<PlaceAddress> {

    private SearchPlaceActivity mActivity;
    private IPlaceSelection mIPlaceSelection;
    /**
     * Resolved once in the constructor and applied as the icon tint in each new holder.
     */
    private final int mColor;
    /**
     * When false, onBindViewHolder never touches the icon view, so it shows whatever the layout
     * gives it.
     */
    private boolean mLoadIcons;
    private final List<PlaceAddress> mPlaces =
            Collections.synchronizedList(new ArrayList<>());


    public PlaceAddressAdapter(SearchPlaceActivity activity, IPlaceSelection iPlaceSelection, boolean loadIcons) {
        this.mActivity = activity;
        this.mIPlaceSelection = iPlaceSelection;
        this.mColor = activity.getColorResource(R.color.Grey_Dark);
        this.mLoadIcons = loadIcons;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_place, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        PlaceAddress place = mPlaces.get(position);
        if (mLoadIcons) {
            if (place.isFavorite()) {
                // Holders are recycled, so an earlier Picasso load for this view is cancelled
                // first; otherwise it could finish later and replace the star.
                Picasso.with(mActivity).cancelRequest(viewHolder.imgPlaceIcon);
                viewHolder.imgPlaceIcon.setImageResource(R.drawable.ic_star);
            } else {
                // Picasso's into replaces any earlier request on the same ImageView, so a recycled
                // row does not end up with an older place's icon.
                Picasso.with(mActivity)
                        .load(place.getIcon())
                        .into(viewHolder.imgPlaceIcon);
            }
        }
        viewHolder.lblPlaceTitle.setText(place.getDescription());
        viewHolder.lblPlaceAddress.setText(place.getAddressName());
    }

    @Override
    public int getItemCount() {
        return mPlaces != null ? mPlaces.size() : 0;
    }

    @Override
    public void addItems(List<PlaceAddress> items) {
        mPlaces.clear();
        mPlaces.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    public List<PlaceAddress> getPlaces() {
        return mPlaces;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imgPlaceIcon)
        protected ImageView imgPlaceIcon;
        @BindView(R.id.lblPlaceTitle)
        protected TextView lblPlaceTitle;
        @BindView(R.id.lblPlaceAddress)
        protected TextView lblPlaceAddress;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // SRC_ATOP keeps the icon's transparent areas and paints the rest in mColor, so stars
            // and downloaded icons share one colour.
            imgPlaceIcon.setColorFilter(mColor, PorterDuff.Mode.SRC_ATOP);
        }

        @OnClick(R.id.viewItem)
        @Override
        public void onClick(View v) {
            try {
                if (!mActivity.isDoubleClick()) {
                    // If getAdapterPosition returns -1 after a removal, get throws and the empty
                    // catch swallows it, so the tap does nothing.
                    mIPlaceSelection.selectPlace(mPlaces.get(getAdapterPosition()));
                }
            } catch (Throwable ignore) {
            }
        }
    }

}
