/*
 * Shows promotions in a RecyclerView, one item_promotion row per PromotionInfo. addItems replaces
 * the whole list and redraws. onBindViewHolder fills a row with the title, HTML overview, active
 * marker, start date, picture and share button. The holder's onClick handles taps on the share
 * button or the row, looking the promotion up by the holder's current adapter position. Failures
 * in binding and clicking are caught and traced rather than thrown.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.activities.PromotionDetailsActivity;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IAddItems;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> implements IAddItems<PromotionInfo> {

    /**
     * Day of month and short month name in the device's default locale, e.g. "05 Mar"; this one
     * static instance is shared by every adapter.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMM", Locale.getDefault());

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imgPicture)
        protected ImageView imgPicture;
        @BindView(R.id.viewStatus)
        protected View viewStatus;
        @BindView(R.id.btnShare)
        protected View btnShare;
        @BindView(com.teldania.nekso.passenger.R.id.lblDateTime)
        protected TextView lblDateTime;
        @BindView(R.id.lblTitle)
        protected TextView lblTitle;
        @BindView(R.id.lblDescription)
        protected TextView lblDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Taps on both bound ids arrive here, and the switch tells them apart by view id; nothing
         * happens when the activity reports a double click.
         */
        @OnClick({R.id.btnShare, com.teldania.nekso.passenger.R.id.viewItem})
        @Override
        public void onClick(View view) {
            try {
                if (!mActivity.isDoubleClick()) {
                    // The position is read at click time, so it reflects any changes to the list
                    // since the row was bound.
                    final PromotionInfo promotion = mPromotions.get(this.getAdapterPosition());
                    switch (view.getId()) {
                        case R.id.btnShare:
                            // Sharing only happens when share info exists; onBindViewHolder also
                            // hides the button in that case.
                            if (promotion.hasShareInfo()) {
                                mActivity.sendGAEvent(R.string.ga_category_offers, R.string.ga_event_tap, R.string.ga_label_share_list_offer);
                                Functions.launch.share(mActivity, promotion.getShareInfo().getSubject(), promotion.getShareInfo().getContent(), mActivity.getString(R.string.share_promotion));
                            }
                            break;
                        case com.teldania.nekso.passenger.R.id.viewItem:
                            mActivity.sendGAEvent(R.string.ga_category_offers, R.string.ga_event_tap, R.string.ga_label_details_promotion);
                            PromotionDetailsActivity.show(mActivity, promotion);
                            break;
                    }
                }
            } catch (Throwable ex) {
                // Any failure, including an out-of-range position, is logged with the clicked view
                // id instead of crashing.
                Trace.trace(this, "onClick(view=" + view.getId() + ")...", ex);
            }
        }
    }

    @NonNull
    private final List<PromotionInfo> mPromotions;
    @NonNull
    private final DefaultActivity mActivity;

    public PromotionAdapter(@NonNull DefaultActivity activity) {
        super();

        // The adapter owns this list; addItems copies into it rather than keeping the caller's
        // list.
        mPromotions = new ArrayList<>();
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            final PromotionInfo info = mPromotions.get(position);
            holder.lblTitle.setText(info.getName());
            //noinspection deprecation
            holder.lblDescription.setText(Html.fromHtml(info.getOverview()));
            // GONE rather than INVISIBLE, so the status marker takes no space for promotions that
            // are not ACTIVE.
            holder.viewStatus.setVisibility(info.getStatus() == PromotionInfo.Status.ACTIVE ? View.VISIBLE : View.GONE);
            // getValidFrom is passed to Date, which reads it as milliseconds since the epoch.
            holder.lblDateTime.setText(DATE_FORMAT.format(new Date(info.getValidFrom())));
            // The download's subscription is handed to the activity through addSubscription, and
            // its errors go to RxHelper.onFailEmpty.
            mActivity.addSubscription(Constants.BUSINESS_DELEGATE.getImageBI().download(mActivity, info.getPicture(), holder.imgPicture, false)
                    .subscribe(RxHelper.onFailEmpty(mActivity)));
            // INVISIBLE keeps the button's space, so rows line up whether or not they can be
            // shared.
            holder.btnShare.setVisibility(info.hasShareInfo() ? View.VISIBLE : View.INVISIBLE);
        } catch (Throwable ex) {
            Trace.trace(this, "onBindViewHolder(position=" + position + ")...", ex);
        }
    }

    @Override
    public int getItemCount() {
        return mPromotions.size();
    }

    @Override
    public void addItems(@NonNull List<PromotionInfo> items) {
        // Clear then addAll replaces the contents instead of appending; an empty list empties the
        // view, and notifyDataSetChanged rebinds all rows.
        mPromotions.clear();
        mPromotions.addAll(items);
        notifyDataSetChanged();
    }
}
