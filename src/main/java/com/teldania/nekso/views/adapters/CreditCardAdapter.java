/*
 * Shows the saved cards in a RecyclerView, one row per Card with its brand icon, masked number,
 * expiry and holder name. addItems replaces the whole list and redraws every row, and remove drops
 * a single card. Each row's delete button hands the card at that row's current position to
 * PaymentMethodsActivity.deleteCard. The activity supplies strings and icons and also serves as
 * the double-tap guard.
 */
package com.teldania.nekso.views.adapters;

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
import com.teldania.nekso.activities.PaymentMethodsActivity;
import com.teldania.nekso.models.Card;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IAddItems;
import com.mercadopago.util.MercadoPagoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.ViewHolder> implements IAddItems<Card> {

    /**
     * Each single call on this list is synchronized, but the clear followed by addAll in addItems
     * are two separate locked calls.
     */
    private final List<Card> mCards = Collections.synchronizedList(new ArrayList<>());
    private PaymentMethodsActivity mActivity;

    public CreditCardAdapter(PaymentMethodsActivity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Card card = mCards.get(position);
        // The icon is looked up by the lowercased enum name of the card type, so a type named VISA
        // is passed as "visa".
        holder.imgCreditCard.setImageResource(MercadoPagoUtil
                .getPaymentMethodIcon(mActivity, card.getType().name().toLowerCase()));
        holder.txtCreditCard.setText(mActivity.getString(R.string.format_credit_card_number, card.getLastDigits()));
        // substring(2) keeps the last two digits of a four-digit year, so 2027 becomes "27".
        holder.textViewExpirationDate.setText(String.format(mActivity.getString(R.string.lbl_my_cards_expiration),
                card.getExpirationMonth(), String.valueOf(card.getExpirationYear()).substring(2)));
        holder.txtName.setText(card.getCardHolder());
    }

    @Override
    public int getItemCount() {
        return mCards != null ? mCards.size() : 0;
    }

    @Override
    public void addItems(List<Card> cards) {
        mCards.clear();
        mCards.addAll(cards);
        notifyDataSetChanged();
    }

    public void remove(Card card) {
        // Removal matches by Card.equals, and the list is redrawn only when a card was actually
        // removed.
        if(mCards.remove(card)) {
            notifyDataSetChanged();
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txtCreditCard)
        protected TextView txtCreditCard;

        @BindView(R.id.imgCreditCard)
        protected ImageView imgCreditCard;

        @BindView(R.id.txtName)
        protected TextView txtName;

        @BindView(R.id.textViewExpirationDate)
        protected TextView textViewExpirationDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        @OnClick(R.id.btnDelete)
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) for a detached holder. mCards.get(-1)
            // then throws, and that failure, like any other here, is logged through Trace instead
            // of crashing.
            try {
                if (!mActivity.isDoubleClick()) {
                    mActivity.deleteCard(mCards.get(getAdapterPosition()));
                }
            } catch (Throwable ex) {
                Trace.trace(CreditCardAdapter.class, "onClick()", ex);
            }
        }
    }
}
