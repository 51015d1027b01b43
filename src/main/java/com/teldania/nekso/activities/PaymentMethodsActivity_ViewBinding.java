/*
 * Wires the payment-methods screen's add-credit-balance, add-corporate and add-credit-card views
 * to the activity's onClick through debounced listeners, after the parent binding. No fields of
 * the activity are set; unbind only detaches these three listeners and then calls the parent.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PaymentMethodsActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private PaymentMethodsActivity target;

  private View viewAddCreditBalanceView;

  private View viewAddCorporateView;

  private View viewAddCreditCardView;

  @UiThread
  public PaymentMethodsActivity_ViewBinding(PaymentMethodsActivity target) {
    // The decor view is the lookup root, so the content view must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodsActivity_ViewBinding(final PaymentMethodsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, naming the onClick method in the message.
    view = Utils.findRequiredView(source, R.id.viewAddCreditBalance, "method 'onClick'");
    viewAddCreditBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewAddCorporate, "method 'onClick'");
    viewAddCorporateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewAddCreditCard, "method 'onClick'");
    viewAddCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentMethodsActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewAddCreditBalanceView.setOnClickListener(null);
    viewAddCreditBalanceView = null;
    viewAddCorporateView.setOnClickListener(null);
    viewAddCorporateView = null;
    viewAddCreditCardView.setOnClickListener(null);
    viewAddCreditCardView = null;

    // The parent releases its own bindings only after these listeners are gone.
    super.unbind();
  }
}
