/*
 * Feeds a Spinner with MercadoPago PaymentMethod objects and shows each by its id in the
 * platform's simple spinner layouts. getView draws the closed spinner and getDropDownView draws
 * the open list. Both go through bind, which reuses the recycled TextView or inflates the given
 * layout. addItems swaps in a new list and refreshes the spinner.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.views.IAddItems;
import com.mercadopago.model.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter of the MercadoPago payment methods (card brands), each shown by its id.
 */
public final class PaymentMethodsAdapter extends BaseAdapter implements IAddItems<PaymentMethod> {

    private final List<PaymentMethod> mPaymentMethods = new ArrayList<>();
    @NonNull
    private final DefaultActivity mActivity;

    public PaymentMethodsAdapter(@NonNull DefaultActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mPaymentMethods.size();
    }

    @Override
    public PaymentMethod getItem(int position) {
        // A position outside 0..count-1 throws IndexOutOfBoundsException.
        return mPaymentMethods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they identify an item only while the list stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // The cast holds because the root of each of the two platform layouts is a TextView.
        final TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(layout, parent, false));
        // getItem is used instead of the list directly, so the bounds rule above applies to both
        // spinner views.
        view.setText(getItem(position).getId());
        return view;
    }

    @Override
    public void addItems(List<PaymentMethod> items) {
        // Replaces the methods: each load brings the whole list.
        mPaymentMethods.clear();
        mPaymentMethods.addAll(items);
        notifyDataSetChanged();
    }
}
