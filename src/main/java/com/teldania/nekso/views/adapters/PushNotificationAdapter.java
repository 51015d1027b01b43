/*
 * Lists key/value string pairs in a RecyclerView, one item_push_notification row per pair.
 * addItems replaces the held pairs with the given ones and redraws. Each bound row shows the key
 * in bold followed by a colon, with the value beside it as plain text.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.PushNotificationActivity;
import com.teldania.nekso.views.IAddItems;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationAdapter extends RecyclerView.Adapter<PushNotificationAdapter.ViewHolder> implements IAddItems<Pair<String, String>> {

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lblKey)
        protected TextView lblKey;
        @BindView(R.id.lblValue)
        protected TextView lblValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    private final List<Pair<String, String>> mExtras;
    private PushNotificationActivity mActivity;

    public PushNotificationAdapter(PushNotificationActivity activity) {
        super();

        mExtras = new ArrayList<>();
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Pair<String, String> info = mExtras.get(position);
        //noinspection deprecation
        holder.lblKey.setText(Html.fromHtml(String.format("<b>%s:</b>", info.first)));
        // The value is set as is, without HTML parsing.
        holder.lblValue.setText(info.second);
    }

    @Override
    public int getItemCount() {
        return mExtras.size();
    }

    @Override
    public void addItems(List<Pair<String, String>> items) {
        // This replaces rather than appends: the caller's pairs are copied into mExtras, and every
        // row is rebound.
        mExtras.clear();
        mExtras.addAll(items);
        notifyDataSetChanged();
    }
}
