/*
 * Lists saved cards so the user can pick one, showing each card's brand in capitals and its masked
 * number. addItems replaces the list and redraws all rows. A tap on a row's container reports that
 * row's Card to the IChooseCreditCard callback given at construction. The activity is used only to
 * resolve the number format string.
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
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Card;
import com.teldania.nekso.views.IAddItems;
import com.teldania.nekso.views.IChooseCreditCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreditCardChooseAdapter extends RecyclerView.Adapter<CreditCardChooseAdapter.ViewHolder> implements IAddItems<Card> {

    private final List<Card> mCards = Collections.synchronizedList(new ArrayList<>());
    private final IChooseCreditCard iBottomSheetsCreditCard;
    private final DefaultActivity mActivity;

    public CreditCardChooseAdapter(DefaultActivity activity, IChooseCreditCard iBottomSheetsCreditCard) {
        mActivity = activity;
        this.iBottomSheetsCreditCard = iBottomSheetsCreditCard;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_credit_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The enum name of the card type is shown uppercased, so a type named visa shows as
        // "VISA".
        holder.txtCreditCard.setText(mCards.get(position).getType().name().toUpperCase());
        holder.txtCreditCardNumber.setText(mActivity.getString(R.string.format_credit_card_number, mCards.get(position).getLastDigits()));
    }

    @Override
    public int getItemCount() {
        return mCards.size();
    }

    /**
     * Replaces any previous cards, so an empty list leaves the picker empty.
     */
    @Override
    public void addItems(@NonNull List<Card> cards) {
        mCards.clear();
        mCards.addAll(cards);
        notifyDataSetChanged();
    }

    /**
     * The holder does not implement OnClickListener, so onClick is reached only through the
     * listener attached by the binding class.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCreditCard)
        protected TextView txtCreditCard;

        @BindView(R.id.txtCreditCardNumber)
        protected TextView txtCreditCardNumber;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.viewCreditCard)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.viewCreditCard:
                    // NO_POSITION means the holder's row was removed or the adapter changed before
                    // layout caught up. In that case the tap is ignored rather than indexing the
                    // list with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    iBottomSheetsCreditCard.onChooseCreditCard(mCards.get(position));
                    break;
            }
        }

    }
}
