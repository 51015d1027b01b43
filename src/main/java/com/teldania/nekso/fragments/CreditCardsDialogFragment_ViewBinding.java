/*
 * Binds the credit-card picker's list and its add-card label into the fragment, and routes label
 * clicks to the fragment's onClick. It implements Unbinder directly with no parent binding, so
 * unbind clears just these two fields and the listener, and there is no decor-view shortcut: the
 * caller passes the inflated view.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class CreditCardsDialogFragment_ViewBinding implements Unbinder {
  private CreditCardsDialogFragment target;

  private View lblAddCreditCardView;

  @UiThread
  public CreditCardsDialogFragment_ViewBinding(final CreditCardsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rvCreditCards = Utils.findRequiredViewAsType(source, R.id.rvCreditCards, "field 'rvCreditCards'", RecyclerView.class);
    // The label is both a field and a click target; the cast throws unless the view is a TextView.
    view = Utils.findRequiredView(source, R.id.lblAddCreditCard, "field 'lblAddCreditCard' and method 'onClick'");
    target.lblAddCreditCard = Utils.castView(view, R.id.lblAddCreditCard, "field 'lblAddCreditCard'", TextView.class);
    lblAddCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreditCardsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCreditCards = null;
    target.lblAddCreditCard = null;

    lblAddCreditCardView.setOnClickListener(null);
    lblAddCreditCardView = null;
  }
}
