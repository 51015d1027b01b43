/*
 * Shows the corporate accounts loaded for the picker as a RecyclerView of names, with one
 * item_choose_corporate row each. addItems replaces the list and redraws all rows. Binding sets
 * only the name, so a row holds no other state.
 */
package com.teldania.nekso.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldania.nekso.R;
import com.teldania.nekso.models.CorporateInfo;
import com.teldania.nekso.views.IAddItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's corporate accounts by name, in the row of the corporate picker; rows take no
 * taps.
 */
public final class UserCorporateAdapter extends RecyclerView.Adapter<UserCorporateAdapter.ViewHolder> implements IAddItems<CorporateInfo> {

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtCorporateName)
        protected TextView txtCorporateName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Starts empty, so the list shows no rows until the first addItems.
     */
    private final List<CorporateInfo> mCorporates = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_corporate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The name is set on every bind, so a recycled row never keeps the previous account's
        // name.
        holder.txtCorporateName.setText(mCorporates.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mCorporates.size();
    }

    @Override
    public void addItems(List<CorporateInfo> items) {
        // Replaces the accounts: each load brings the whole list.
        mCorporates.clear();
        mCorporates.addAll(items);
        // Every row is redrawn because the new list may differ at any position.
        notifyDataSetChanged();
    }
}
