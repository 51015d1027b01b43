/*
 * Wires AddBalanceActivity's @BindView fields and @OnClick method to views found under a source
 * view, and undoes this in unbind. Each lookup must find its view, or construction fails with a
 * message naming the field or method. Both clickable views forward to onClick through a debouncing
 * listener. unbind nulls the fields and removes the listeners before the superclass releases its
 * own bindings, and a second unbind throws.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class AddBalanceActivity_ViewBinding extends DefaultActivity_ViewBinding {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private AddBalanceActivity target;

  private View viewPayCreditCardView;

  private View btnAddBalanceView;

  @UiThread
  public AddBalanceActivity_ViewBinding(AddBalanceActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBalanceActivity_ViewBinding(final AddBalanceActivity target, View source) {
    // The superclass binds its own views first, from the same source.
    super(target, source);

    this.target = target;

    View view;
    target.lblCurrentBalance = Utils.findRequiredViewAsType(source, R.id.lblCurrentBalance, "field 'lblCurrentBalance'", TextView.class);
    target.tilBalance = Utils.findRequiredViewAsType(source, R.id.tilBalance, "field 'tilBalance'", TextInputLayout.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", EditText.class);
    target.lblCommission = Utils.findRequiredViewAsType(source, R.id.lblCommission, "field 'lblCommission'", TextView.class);
    target.txtCreditCardNumber = Utils.findRequiredViewAsType(source, R.id.txtCreditCardNumber, "field 'txtCreditCardNumber'", TextView.class);
    target.viewCreditCardCVV = Utils.findRequiredView(source, R.id.viewCreditCardCVV, "field 'viewCreditCardCVV'");
    target.txtSecurityCode = Utils.findRequiredViewAsType(source, R.id.txtSecurityCode, "field 'txtSecurityCode'", EditText.class);
    // This id comes from the passenger flavor's R class, matching the activity's @OnClick
    // annotation.
    view = Utils.findRequiredView(source, com.teldania.nekso.passenger.R.id.viewPayCreditCard, "method 'onClick'");
    viewPayCreditCardView = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddBalance, "method 'onClick'");
    btnAddBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblCurrentBalance = null;
    target.tilBalance = null;
    target.txtBalance = null;
    target.lblCommission = null;
    target.txtCreditCardNumber = null;
    target.viewCreditCardCVV = null;
    target.txtSecurityCode = null;

    // The listeners are removed so the views no longer call into the released activity.
    viewPayCreditCardView.setOnClickListener(null);
    viewPayCreditCardView = null;
    btnAddBalanceView.setOnClickListener(null);
    btnAddBalanceView = null;

    super.unbind();
  }
}
