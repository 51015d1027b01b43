/*
 * Connects the ride-preferences screen's views to fields of a PreferencesActivity and sends clicks
 * on nine views to its one onClick method. The constructor finds each view by id in a source view,
 * and Butter Knife's Utils throws if a required view is absent or has the wrong type. It also
 * keeps each clickable view in a private field. Some views are bound as fields only, three only
 * get a listener, and six get both. unbind may run once: it nulls the activity's fields, removes
 * all nine listeners and then calls the parent's unbind.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PreferencesActivity_ViewBinding extends DefaultActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; its being null is what makes a second unbind throw.
   */
  private PreferencesActivity target;

  /**
   * This field and the eight View fields below exist only to let unbind remove the click
   * listeners; the activity never sees them.
   */
  private View btnClassicView;

  private View btnRoyalView;

  private View viewPayCashView;

  private View viewPayWalletView;

  private View viewPayCreditCardView;

  private View viewPayCorporateView;

  private View viewAnyDriverView;

  private View viewChooseDriverView;

  private View btnRequestRideView;

  @UiThread
  public PreferencesActivity_ViewBinding(PreferencesActivity target) {
    // Uses the window's decor view as the root for every lookup, so it works only once the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferencesActivity_ViewBinding(final PreferencesActivity target, View source) {
    // The parent binding is built first with the same target and source, and unbind reverses this
    // by calling the parent last.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClassic, "field 'btnClassic' and method 'onClick'");
    target.btnClassic = view;
    btnClassicView = view;
    // All listeners forward to the same target.onClick, so that method has to branch on the
    // clicked view; the debouncing listener filters clicks that follow another one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgClassic = Utils.findRequiredViewAsType(source, R.id.imgClassic, "field 'imgClassic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRoyal, "field 'btnRoyal' and method 'onClick'");
    target.btnRoyal = view;
    btnRoyalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgRoyal = Utils.findRequiredViewAsType(source, R.id.imgRoyal, "field 'imgRoyal'", ImageView.class);
    target.lblServiceDescription = Utils.findRequiredViewAsType(source, R.id.lblServiceDescription, "field 'lblServiceDescription'", TextView.class);
    target.lblEstimatedCost = Utils.findRequiredViewAsType(source, R.id.lblEstimatedCost, "field 'lblEstimatedCost'", TextView.class);
    // The cash row is clickable as a whole; btnPayCash, imgPayCash and chkPayCash inside it are
    // bound as plain fields with no listener of their own.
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
    // The wallet row follows the same pattern as the cash row, adding the TextView field
    // txtWalletAmount.
    view = Utils.findRequiredView(source, R.id.viewPayWallet, "field 'viewPayWallet' and method 'onClick'");
    target.viewPayWallet = view;
    viewPayWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnPayWallet = Utils.findRequiredView(source, R.id.btnPayWallet, "field 'btnPayWallet'");
    target.imgPayWallet = Utils.findRequiredViewAsType(source, R.id.imgPayWallet, "field 'imgPayWallet'", ImageView.class);
    target.txtWalletAmount = Utils.findRequiredViewAsType(source, R.id.txtWalletAmount, "field 'txtWalletAmount'", TextView.class);
    target.chkPayWallet = Utils.findRequiredViewAsType(source, R.id.chkPayWallet, "field 'chkPayWallet'", CheckBox.class);
    // The credit card ids come from the passenger package's R. Other ids here come from
    // com.teldania.nekso.R.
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
    // The corporate row is found as a plain View and then cast with Utils.castView, so the field
    // holds a LinearLayout and any other type makes castView throw; the listener is set on the
    // uncast view.
    view = Utils.findRequiredView(source, R.id.viewPayCorporate, "field 'viewPayCorporate' and method 'onClick'");
    target.viewPayCorporate = Utils.castView(view, R.id.viewPayCorporate, "field 'viewPayCorporate'", LinearLayout.class);
    viewPayCorporateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnPayCorporate is typed LinearLayout here, while the other btnPay fields are plain Views.
    target.btnPayCorporate = Utils.findRequiredViewAsType(source, R.id.btnPayCorporate, "field 'btnPayCorporate'", LinearLayout.class);
    target.imgPayCorporate = Utils.findRequiredViewAsType(source, R.id.imgPayCorporate, "field 'imgPayCorporate'", ImageView.class);
    target.txtCorporateName = Utils.findRequiredViewAsType(source, R.id.txtCorporateName, "field 'txtCorporateName'", TextView.class);
    target.chkPayCorporate = Utils.findRequiredViewAsType(source, R.id.chkPayCorporate, "field 'chkPayCorporate'", CheckBox.class);
    // The driver-choice buttons, images and checkboxes get fields but no listeners; clicks are
    // taken by viewAnyDriver and viewChooseDriver below, which have no activity field.
    target.btnAnyDriver = Utils.findRequiredView(source, R.id.btnAnyDriver, "field 'btnAnyDriver'");
    target.imgAnyDriver = Utils.findRequiredViewAsType(source, R.id.imgAnyDriver, "field 'imgAnyDriver'", ImageView.class);
    target.chkAnyDriver = Utils.findRequiredViewAsType(source, R.id.chkAnyDriver, "field 'chkAnyDriver'", CheckBox.class);
    target.btnChooseDriver = Utils.findRequiredView(source, R.id.btnChooseDriver, "field 'btnChooseDriver'");
    target.imgChooseDriver = Utils.findRequiredViewAsType(source, R.id.imgChooseDriver, "field 'imgChooseDriver'", ImageView.class);
    target.chkChooseDriver = Utils.findRequiredViewAsType(source, R.id.chkChooseDriver, "field 'chkChooseDriver'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.viewAnyDriver, "method 'onClick'");
    viewAnyDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewChooseDriver, "method 'onClick'");
    viewChooseDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnRequestRide is bound only for its click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btnRequestRide, "method 'onClick'");
    btnRequestRideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreferencesActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the activity, including viewPayCorporate, so
    // the activity keeps no references to the old views through these fields.
    target.btnClassic = null;
    target.imgClassic = null;
    target.btnRoyal = null;
    target.imgRoyal = null;
    target.lblServiceDescription = null;
    target.lblEstimatedCost = null;
    target.viewPayCash = null;
    target.btnPayCash = null;
    target.imgPayCash = null;
    target.chkPayCash = null;
    target.viewPayWallet = null;
    target.btnPayWallet = null;
    target.imgPayWallet = null;
    target.txtWalletAmount = null;
    target.chkPayWallet = null;
    target.viewPayCreditCard = null;
    target.btnPayCreditCard = null;
    target.imgPayCreditCard = null;
    target.txtCreditCardNumber = null;
    target.chkPayCreditCard = null;
    target.viewPayCorporate = null;
    target.btnPayCorporate = null;
    target.imgPayCorporate = null;
    target.txtCorporateName = null;
    target.chkPayCorporate = null;
    target.btnAnyDriver = null;
    target.imgAnyDriver = null;
    target.chkAnyDriver = null;
    target.btnChooseDriver = null;
    target.imgChooseDriver = null;
    target.chkChooseDriver = null;

    // Each listener captures target; removing all nine ends the views' hold on the activity, and
    // the private fields are then nulled too.
    btnClassicView.setOnClickListener(null);
    btnClassicView = null;
    btnRoyalView.setOnClickListener(null);
    btnRoyalView = null;
    viewPayCashView.setOnClickListener(null);
    viewPayCashView = null;
    viewPayWalletView.setOnClickListener(null);
    viewPayWalletView = null;
    viewPayCreditCardView.setOnClickListener(null);
    viewPayCreditCardView = null;
    viewPayCorporateView.setOnClickListener(null);
    viewPayCorporateView = null;
    viewAnyDriverView.setOnClickListener(null);
    viewAnyDriverView = null;
    viewChooseDriverView.setOnClickListener(null);
    viewChooseDriverView = null;
    btnRequestRideView.setOnClickListener(null);
    btnRequestRideView = null;

    // Runs after this binding's own cleanup, the reverse of the constructor, where super ran
    // first.
    super.unbind();
  }
}
