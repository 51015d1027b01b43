/*
 * Shows the rewards screen's achievements in a RecyclerView placed inside a NestedScrollView.
 * addItems replaces the whole list. onBindViewHolder fills each row's name, optional colour,
 * progress bar, HTML description and picture from its AchievementInfo. A tap flips that item's
 * extended flag, rebinds the row so its description shows or hides, and scrolls the outer view to
 * the row. The flag lives in the model, so it survives rebinding and view recycling.
 */
package com.teldania.nekso.views.adapters;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.RewardsActivity;
import com.teldania.nekso.models.AchievementInfo;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IAddItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the achievements with their progress. A tap opens or closes a row's details and scrolls
 * the page so that the row shows.
 */
public final class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.ViewHolder> implements IAddItems<AchievementInfo> {

    /**
     * Inner, not static, so onClick can reach mAchievements, mScroll and mOffset of the adapter
     * that created it.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imgAchievement)
        protected ImageView imgAchievement;
        @BindView(R.id.lblAchievementName)
        protected TextView lblAchievementName;
        @BindView(R.id.progressAchievement)
        protected ProgressBar progressAchievement;
        @BindView(R.id.lblAchievementDescription)
        protected TextView lblAchievementDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.viewAchievement)
        @Override
        public void onClick(View view) {
            // NO_POSITION is returned while the row is being removed or after notifyDataSetChanged
            // until the next layout; the tap is ignored then.
            final int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                final AchievementInfo achievement = mAchievements.get(position);
                achievement.setExtended(!achievement.isExtended());
                // Only this row is rebound, and its description follows the new flag. The scroll
                // target uses the row's current top: an offset of 300 and a top of 120 scroll the
                // page to y 420.
                notifyItemChanged(position);
                // The list sits below the referral code inside the scroll view, so the row's top
                // in the page is the offset plus its top in the list.
                mScroll.smoothScrollTo(0, mOffset + itemView.getTop());
            }
        }
    }

    @NonNull
    private final List<AchievementInfo> mAchievements = new ArrayList<>();
    @NonNull
    private final RewardsActivity mActivity;
    @NonNull
    private final NestedScrollView mScroll;
    private final int mOffset;

    /**
     * @param offset height of what the scroll view shows above the list
     */
    public AchievementAdapter(@NonNull RewardsActivity activity, @NonNull NestedScrollView scroll, int offset) {
        mActivity = activity;
        mScroll = scroll;
        mOffset = offset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            final AchievementInfo info = mAchievements.get(position);
            holder.lblAchievementName.setText(info.getName());
            // Color.parseColor accepts forms such as "#RRGGBB". A string it cannot parse throws
            // IllegalArgumentException, which the catch below traces, and the views after this
            // line are then left as they were.
            if (info.getColor() != null) {
                holder.lblAchievementName.setTextColor(Color.parseColor(info.getColor()));
            }
            // Without progress info the bar hides; the percent is 0..100.
            holder.progressAchievement.setVisibility(info.hasProgressInfo() ? View.VISIBLE : View.GONE);
            if (info.hasProgressInfo()) {
                // The cast drops any fraction, so a percent of 66.7 shows as 66.
                holder.progressAchievement.setProgress((int) info.getProgressInfo().getPercent());
            }
            Functions.view.fromHtml(holder.lblAchievementDescription, info.getDescription(), true);
            // Visibility follows the model's extended flag, which onClick flips before it asks for
            // this rebind.
            holder.lblAchievementDescription.setVisibility(info.isExtended() ? View.VISIBLE : View.GONE);
            // Every bind starts a new picture download into the holder's ImageView, and the
            // activity keeps the subscription.
            mActivity.addSubscription(Constants.BUSINESS_DELEGATE.getImageBI()
                    .download(mActivity, info.getPicture(), holder.imgAchievement, false)
                    .subscribe(RxHelper.onFailEmpty(mActivity)));
        } catch (Throwable ex) {
            // A failing bind is only traced, so one bad item cannot stop the list from drawing.
            Trace.trace(this, "onBindViewHolder(position=" + position + ")...", ex);
        }
    }

    @Override
    public int getItemCount() {
        return mAchievements.size();
    }

    @Override
    public void addItems(List<AchievementInfo> items) {
        // Replaces the achievements: each load brings the whole list.
        mAchievements.clear();
        mAchievements.addAll(items);
        // Every row is redrawn because the new list may differ at any position.
        notifyDataSetChanged();
    }
}
