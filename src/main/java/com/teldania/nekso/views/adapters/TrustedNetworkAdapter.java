/*
 * Shows one list of trusted users in a RecyclerView for a DefaultTrustedNetworkActivity page. The
 * status given to the constructor sets the row button for every holder. onBindViewHolder fills the
 * name, the common-ride count and a small picture. A tap on the button passes the user and its
 * position to the activity. Users arrive either as appended pages through addItems or one at a
 * time through add. The activity can also change the list returned by getTrustedUsers, and it then
 * notifies the adapter itself.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultTrustedNetworkActivity;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IAddItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists trusted users of one status, chosen when the adapter is created. The row's button acts
 * through {@link DefaultTrustedNetworkActivity#onAction}: an accepted user can be removed, a
 * pending one has no action, any other can be added.
 */
public final class TrustedNetworkAdapter<T extends ActorInfo> extends RecyclerView.Adapter<TrustedNetworkAdapter<T>.ViewHolder> implements IAddItems<TrustedUser<T>> {

    /**
     * Inner, not static, so the constructor can read mStatus, and onClick can reach the list and
     * the activity.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imgPictureUser)
        protected ImageView imgPictureUser;
        @BindView(R.id.lblName)
        protected TextView lblName;
        @BindView(R.id.lblCommonRides)
        protected TextView lblCommonRides;
        @BindView(R.id.btnAction)
        protected Button btnAction;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The button follows the adapter's status, so it is set once per holder.
            switch (mStatus) {
                case ACCEPTED:
                    btnAction.setText(R.string.erase);
                    break;
                case PENDING:
                    // Pending rows hide the button, so their onClick cannot be reached by a tap.
                    btnAction.setVisibility(View.GONE);
                    break;
                default:
                    btnAction.setText(R.string.add);
                    break;
            }
        }

        @OnClick(R.id.btnAction)
        @Override
        public void onClick(View view) {
            // getAdapterPosition() is -1 while the row is being removed; the tap is dropped then.
            final int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && !mActivity.isDoubleClick()) {
                // The user is read from the list at the position current at tap time, not at the
                // position it had when bound.
                mActivity.onAction(mTrustedUsers.get(position), position);
            }
        }
    }

    @NonNull
    private final List<TrustedUser<T>> mTrustedUsers = new ArrayList<>();
    @NonNull
    private final DefaultTrustedNetworkActivity mActivity;
    @NonNull
    private final TrustedUser.Status mStatus;

    public TrustedNetworkAdapter(@NonNull DefaultTrustedNetworkActivity activity, @NonNull TrustedUser.Status status) {
        mActivity = activity;
        mStatus = status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trusted_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            final TrustedUser<T> trustedUser = mTrustedUsers.get(position);
            holder.lblName.setText(trustedUser.getUser().getName());
            // getString puts the common-ride count into the format resource's placeholder.
            holder.lblCommonRides.setText(mActivity.getString(R.string.format_common_rides, trustedUser.getCommonRides()));
            // Every bind starts a new picture download into the holder's ImageView, and the
            // activity keeps the subscription.
            mActivity.addSubscription(Constants.BUSINESS_DELEGATE.getImageBI()
                    .downloadCircle(mActivity, trustedUser.getUser().getPicture(), ImageBI.Size.SMALL, holder.imgPictureUser, false)
                    .subscribe(RxHelper.onFailEmpty(mActivity)));
        } catch (Throwable ex) {
            // A failing bind is traced and skipped, so one bad user does not break the list.
            Trace.trace(this, "onBindViewHolder(position=" + position + ")...", ex);
        }
    }

    @Override
    public int getItemCount() {
        return mTrustedUsers.size();
    }

    public void add(TrustedUser<T> trustedUser) {
        mTrustedUsers.add(trustedUser);
        // The user is appended at the end, so the inserted position is the new size minus one: for
        // a list of five, that is position 4.
        notifyItemInserted(mTrustedUsers.size() - 1);
    }

    public TrustedUser<T> get(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return mTrustedUsers.get(position);
    }

    /**
     * The list itself, not a copy: callers that change it notify the adapter themselves.
     */
    public List<TrustedUser<T>> getTrustedUsers() {
        return mTrustedUsers;
    }

    public void clear() {
        mTrustedUsers.clear();
        // Every position goes away, so the whole set is reported as changed. Holders then return
        // NO_POSITION until the next layout, and taps are dropped until then.
        notifyDataSetChanged();
    }

    /**
     * Appends a page: the next page is asked from the current item count.
     */
    @Override
    public void addItems(List<TrustedUser<T>> items) {
        // Reading the start before addAll lets the notice cover only the new rows. With 3 users
        // and a page of 2, rows 3 and 4 are inserted. An empty page notifies a range of length
        // zero.
        final int start = mTrustedUsers.size();
        mTrustedUsers.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }
}
