/*
 * Lists corporate accounts by name, each shown in bold, and passes the tapped entry to an
 * IChooseCorporate callback. The list given to the constructor is used directly, so addItems
 * replaces the caller's list contents in place and then redraws every row.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.CorporateInfo;
import com.teldania.nekso.views.IAddItems;
import com.teldania.nekso.views.IChooseCorporate;

import java.util.List;

public class CorporateChooseAdapter extends RecyclerView.Adapter<CorporateChooseAdapter.ViewHolder> implements IAddItems<CorporateInfo> {

    private final DefaultActivity mActivity;
    /**
     * Held by reference rather than copied, so changes made through addItems are visible to
     * whoever supplied the list.
     */
    private final List<CorporateInfo> mCorporateList;
    private CorporateInfo selectedCorporateInfo;
    private IChooseCorporate iChooseCorporate;


    public CorporateChooseAdapter(DefaultActivity activity, List<CorporateInfo> corporateList, IChooseCorporate iChooseCorporate) {
        mActivity = activity;
        mCorporateList = corporateList;
        this.iChooseCorporate = iChooseCorporate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_corporate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The name is wrapped in a b tag and parsed as HTML so that the whole name renders bold.
        holder.txtCorporateName.setText(Html.fromHtml("<b>" + mCorporateList.get(position).getName() + "</b>"));
    }

    @Override
    public int getItemCount() {
        return mCorporateList.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCorporateName)
        protected TextView txtCorporateName;
        @BindView(R.id.viewCorporate)
        protected View viewCorporate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @OnClick({R.id.viewCorporate})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.viewCorporate:
                    // The position is NO_POSITION while a data change is waiting for layout, for
                    // example right after addItems, and a click at that moment is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    iChooseCorporate.onChooseCorporate(mCorporateList.get(position));
                    break;
            }
        }
    }

    @Override
    public void addItems(@NonNull List<CorporateInfo> corporateInfoList) {
        mCorporateList.clear();
        // The list is cleared and refilled before notifyDataSetChanged, so every row is rebound
        // from the new contents.
        mCorporateList.addAll(corporateInfoList);
        notifyDataSetChanged();
    }
}
