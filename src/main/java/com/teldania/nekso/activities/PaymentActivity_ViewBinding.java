/*
 * Connects the payment screen's views to fields of a PaymentActivity and routes clicks on four
 * views to its onClick. The constructor looks up each view by id in a source view, and Butter
 * Knife's Utils throws if a required view is missing or has the wrong type. It also keeps each
 * clickable view in a private field. unbind may run once: it nulls the activity's view fields,
 * detaches the four listeners and then defers to the parent binding.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PaymentActivity_ViewBinding extends DefaultActivity_ViewBinding {
  /**
   * The bound activity, which becomes null after unbind; that null is how a second unbind is
   * detected.
   */
  private PaymentActivity target;

  /**
   * This field and the three below exist only so unbind can detach the listeners on viewInfo,
   * viewPayCash, viewPayCreditCard and btnConfirmPayment.
   */
  private View viewInfoView;

  private View viewPayCashView;

  private View viewPayCreditCardView;

  private View btnConfirmPaymentView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.viewDiscounts = Utils.findRequiredView(source, R.id.viewDiscounts, "field 'viewDiscounts'");
    target.lblEstimatedCost = Utils.findRequiredViewAsType(source, R.id.lblEstimatedCost, "field 'lblEstimatedCost'", TextView.class);
    target.lblValuePromo = Utils.findRequiredViewAsType(source, R.id.lblValuePromo, "field 'lblValuePromo'", TextView.class);
    target.lblDescriptionPromo = Utils.findRequiredViewAsType(source, R.id.lblDescriptionPromo, "field 'lblDescriptionPromo'", TextView.class);
    target.lblPaymentPrice = Utils.findRequiredViewAsType(source, R.id.lblPaymentPrice, "field 'lblPaymentPrice'", TextView.class);
    // The description names both the field and the click method, so an error for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.viewInfo, "field 'viewInfo' and method 'onClick'");
    target.viewInfo = view;
    viewInfoView = view;
    // Each clickable view gets its own debouncing listener, but all forward to the single
    // target.onClick, which must tell the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids come from the passenger package's R, not com.teldania.nekso.R. The layout must
    // define them under that R.
    target.lblCost = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblCost, "field 'lblCost'", TextView.class);
    target.lblCommission = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblCommission, "field 'lblCommission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewPayCash, "field 'viewPayCash' and method 'onClick'");
    target.viewPayCash = view;
    viewPayCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnPayCash = Utils.findRequiredView(source, R.id.btnPayCash, "field 'btnPayCash'");
    target.imgPayCash = Utils.findRequiredViewAsType(source, R.id.imgPayCash, "field 'imgPayCash'", ImageView.class);
    target.chkPayCash = Utils.findRequiredViewAsType(source, R.id.chkPayCash, "field 'chkPayCash'", CheckBox.class);
    // From here through viewCreditCardCVV the ids also come from the passenger package's R;
    // editSecurityCode below goes back to com.teldania.nekso.R.
    view = Utils.findRequiredView(source, com.teldania.nekso.passenger.R.id.viewPayCreditCard, "field 'viewPayCreditCard' and method 'onClick'");
    target.viewPayCreditCard = view;
    viewPayCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnPayCreditCard = Utils.findRequiredView(source, com.teldania.nekso.passenger.R.id.btnPayCreditCard, "field 'btnPayCreditCard'");
    target.imgPayCreditCard = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.imgPayCreditCard, "field 'imgPayCreditCard'", ImageView.class);
    target.txtCreditCardNumber = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.txtCreditCardNumber, "field 'txtCreditCardNumber'", TextView.class);
    target.chkPayCreditCard = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.chkPayCreditCard, "field 'chkPayCreditCard'", CheckBox.class);
    target.viewCreditCardCVV = Utils.findRequiredView(source, com.teldania.nekso.passenger.R.id.viewCreditCardCVV, "field 'viewCreditCardCVV'");
    target.editSecurityCode = Utils.findRequiredViewAsType(source, R.id.editSecurityCode, "field 'editSecurityCode'", TextView.class);
    // The confirm button has no field on the activity; it is looked up only to attach the
    // listener, so its description mentions just the method.
    view = Utils.findRequiredView(source, R.id.btnConfirmPayment, "method 'onClick'");
    btnConfirmPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Clearing this.target before anything else makes a repeated call throw instead of unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.viewDiscounts = null;
    target.lblEstimatedCost = null;
    target.lblValuePromo = null;
    target.lblDescriptionPromo = null;
    target.lblPaymentPrice = null;
    target.viewInfo = null;
    target.lblCost = null;
    target.lblCommission = null;
    target.viewPayCash = null;
    target.btnPayCash = null;
    target.imgPayCash = null;
    target.chkPayCash = null;
    target.viewPayCreditCard = null;
    target.btnPayCreditCard = null;
    target.imgPayCreditCard = null;
    target.txtCreditCardNumber = null;
    target.chkPayCreditCard = null;
    target.viewCreditCardCVV = null;
    target.editSecurityCode = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable after unbind.
    viewInfoView.setOnClickListener(null);
    viewInfoView = null;
    viewPayCashView.setOnClickListener(null);
    viewPayCashView = null;
    viewPayCreditCardView.setOnClickListener(null);
    viewPayCreditCardView = null;
    btnConfirmPaymentView.setOnClickListener(null);
    btnConfirmPaymentView = null;

    // The parent's unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
