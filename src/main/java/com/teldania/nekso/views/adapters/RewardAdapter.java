/*
 * Shows rewards in a RecyclerView using item_reward rows, with one status fixed for the whole
 * adapter at construction. That status decides, once per holder when it is created, which of the
 * three status icons is shown. Each item's own status instead chooses the date text in
 * onBindViewHolder. Referral rewards show a formatted user name and a status message and hide the
 * code, description and observation. Other rewards show the name, code, date text, and HTML
 * description and observations. addItems replaces the list and redraws.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IAddItems;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.ViewHolder> implements IAddItems<RewardInfo> {

    /**
     * Numeric day, month and four-digit year separated by slashes, in the default locale; one
     * static instance is shared by all adapters.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgRewardActive)
        protected View imgRewardActive;
        @BindView(R.id.imgRewardPending)
        protected View imgRewardPending;
        @BindView(R.id.imgRewardCompleted)
        protected View imgRewardCompleted;
        @BindView(R.id.lblRewardName)
        protected TextView lblRewardName;
        @BindView(R.id.lblRewardCode)
        protected TextView lblRewardCode;
        @BindView(R.id.lblRewardDate)
        protected TextView lblRewardDate;
        @BindView(R.id.lblRewardDescription)
        protected TextView lblRewardDescription;
        @BindView(R.id.lblRewardObservation)
        protected TextView lblRewardObservation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Uses the adapter's mStatus, not an item's status, because this runs when the holder
            // is created, before any item is bound; the chosen icon stays as is when the holder is
            // recycled for other items.
            switch (mStatus) {
                case ACTIVE:
                    imgRewardActive.setVisibility(View.VISIBLE);
                    break;
                case PENDING:
                    imgRewardPending.setVisibility(View.VISIBLE);
                    break;
                // Any status other than ACTIVE or PENDING falls through to the completed icon.
                case COMPLETED:
                default:
                    imgRewardCompleted.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private List<RewardInfo> mRewards;
    @NonNull
    private RewardInfo.Status mStatus;
    @NonNull
    private DefaultActivity mActivity;

    public RewardAdapter(@NonNull DefaultActivity activity, @NonNull RewardInfo.Status status) {
        super();

        mRewards = new ArrayList<>();
        mActivity = activity;
        mStatus = status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            final RewardInfo info = mRewards.get(position);
            // Referral rewards put the reward name into format_reward_user and show a status
            // message in place of a code.
            if (info.getType() == RewardInfo.Type.REFERRAL) {
                holder.lblRewardName.setText(String.format(mActivity.getString(R.string.format_reward_user), info.getName()));
                holder.lblRewardCode.setVisibility(View.GONE);
                // ACTIVE and PENDING get fixed message text; only COMPLETED formats info.getDate
                // with DATE_FORMAT.
                switch (info.getStatus()) {
                    case ACTIVE:
                        holder.lblRewardDate.setText(mActivity.getString(R.string.lbl_reward_referral_can_enjoy));
                        break;
                    case PENDING:
                        holder.lblRewardDate.setText(mActivity.getString(R.string.lbl_reward_referral_not_take));
                        break;
                    case COMPLETED:
                        holder.lblRewardDate.setText(String.format(mActivity.getString(R.string.format_reward_referral_enjoyed_at), DATE_FORMAT.format(new Date(info.getDate()))));
                        break;
                }
                // These labels are hidden for referrals and made visible again in the other
                // branch, so a recycled holder shows the right set for its current item.
                holder.lblRewardDescription.setVisibility(View.GONE);
                holder.lblRewardObservation.setVisibility(View.GONE);
            } else {
                holder.lblRewardName.setText(info.getName());
                holder.lblRewardCode.setText(info.getCode());
                // Set VISIBLE explicitly because a recycled holder may have hidden the code while
                // showing a referral.
                holder.lblRewardCode.setVisibility(View.VISIBLE);
                switch (info.getStatus()) {
                    case ACTIVE:
                        holder.lblRewardDate.setText(String.format(mActivity.getString(R.string.format_reward_promotion_expire, DATE_FORMAT.format(new Date(info.getDate())))));
                        break;
                    case PENDING:
                        break;
                    case COMPLETED:
                        holder.lblRewardDate.setText(String.format(mActivity.getString(R.string.format_reward_promotion_used_on), DATE_FORMAT.format(new Date(info.getDate()))));
                        break;
                }
                // The description and observations are rendered from HTML through
                // Functions.view.fromHtml.
                Functions.view.fromHtml(holder.lblRewardDescription, info.getDescription(), true);
                holder.lblRewardDescription.setVisibility(View.VISIBLE);
                Functions.view.fromHtml(holder.lblRewardObservation, info.getObservations(), true);
                holder.lblRewardObservation.setVisibility(View.VISIBLE);
            }
        } catch (Throwable ex) {
            // A failure at any step is logged with the position, and the row keeps whatever had
            // been set before the failure.
            Trace.trace(this, "onBindViewHolder(position=" + position + ")...", ex);
        }
    }

    @Override
    public int getItemCount() {
        return mRewards != null ? mRewards.size() : 0;
    }

    @Override
    public void addItems(List<RewardInfo> items) {
        // Replaces the contents instead of appending, then rebinds every row; an empty list
        // empties the view.
        mRewards.clear();
        mRewards.addAll(items);
        notifyDataSetChanged();
    }
}
