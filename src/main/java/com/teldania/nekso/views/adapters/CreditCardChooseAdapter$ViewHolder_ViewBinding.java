/*
 * Connects a card-picker row's views to its CreditCardChooseAdapter.ViewHolder. The two text views
 * are looked up by id and stored in the holder, and the whole row container gets a debouncing
 * listener that forwards taps to the holder's onClick. unbind clears the fields and the listener,
 * and throws if called a second time.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class CreditCardChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditCardChooseAdapter.ViewHolder target;

  private View viewCreditCardView;

  @UiThread
  public CreditCardChooseAdapter$ViewHolder_ViewBinding(final CreditCardChooseAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtCreditCard = Utils.findRequiredViewAsType(source, R.id.txtCreditCard, "field 'txtCreditCard'", TextView.class);
    target.txtCreditCardNumber = Utils.findRequiredViewAsType(source, R.id.txtCreditCardNumber, "field 'txtCreditCardNumber'", TextView.class);
    // Each required lookup throws when the id is absent from the inflated layout, and the quoted
    // description names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.viewCreditCard, "method 'onClick'");
    viewCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreditCardChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCreditCard = null;
    target.txtCreditCardNumber = null;

    viewCreditCardView.setOnClickListener(null);
    viewCreditCardView = null;
  }
}
