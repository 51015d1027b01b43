/*
 * Binds the ongoing-ride screen on top of DefaultOngoingActivity_ViewBinding rather than the plain
 * activity binding, so the parent handles the shared ongoing views first. Five views are stored in
 * the activity's fields, the car picture is both stored and wired for clicks, and seven more views
 * are click targets only. All eight click targets lead to the activity's one onClick, and unbind
 * nulls the fields, detaches the listeners and then calls the parent.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class OngoingActivity_ViewBinding extends DefaultOngoingActivity_ViewBinding {
  private OngoingActivity target;

  private View imgPictureCarView;

  private View viewCurrentLocationView;

  private View viewCarDetailsView;

  private View viewCallView;

  private View viewMessageView;

  private View imgPictureUserView;

  private View viewVerificationCodeView;

  private View btnPaymentMethodView;

  @UiThread
  public OngoingActivity_ViewBinding(OngoingActivity target) {
    // All lookups use the window's decor view, so the ongoing layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OngoingActivity_ViewBinding(final OngoingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // viewDriverInfo is an untyped View, so no cast is checked; the labels that follow throw if
    // their view is not a TextView.
    target.viewDriverInfo = Utils.findRequiredView(source, R.id.viewDriverInfo, "field 'viewDriverInfo'");
    target.lblCar = Utils.findRequiredViewAsType(source, R.id.lblCar, "field 'lblCar'", TextView.class);
    // The car picture's single lookup feeds both the ImageView field and the click listener;
    // castView fails if the view is of another type.
    view = Utils.findRequiredView(source, R.id.imgPictureCar, "field 'imgPictureCar' and method 'onClick'");
    target.imgPictureCar = Utils.castView(view, R.id.imgPictureCar, "field 'imgPictureCar'", ImageView.class);
    imgPictureCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblSecurityCode = Utils.findRequiredViewAsType(source, R.id.lblSecurityCode, "field 'lblSecurityCode'", TextView.class);
    // lblController is looked up through the passenger package's R class.
    target.lblController = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblController, "field 'lblController'", TextView.class);
    // Current location, car details, call, message, the user picture, the verification code and
    // the payment-method button are wired for clicks only and never exposed as fields.
    view = Utils.findRequiredView(source, R.id.viewCurrentLocation, "method 'onClick'");
    viewCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCarDetails, "method 'onClick'");
    viewCarDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCall, "method 'onClick'");
    viewCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMessage, "method 'onClick'");
    viewMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPictureUser, "method 'onClick'");
    imgPictureUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewVerificationCode, "method 'onClick'");
    viewVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPaymentMethod, "method 'onClick'");
    btnPaymentMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OngoingActivity target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set here are cleared; fields bound by the parent are the parent's to clear.
    target.viewDriverInfo = null;
    target.lblCar = null;
    target.imgPictureCar = null;
    target.lblSecurityCode = null;
    target.lblController = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that reaches the activity.
    imgPictureCarView.setOnClickListener(null);
    imgPictureCarView = null;
    viewCurrentLocationView.setOnClickListener(null);
    viewCurrentLocationView = null;
    viewCarDetailsView.setOnClickListener(null);
    viewCarDetailsView = null;
    viewCallView.setOnClickListener(null);
    viewCallView = null;
    viewMessageView.setOnClickListener(null);
    viewMessageView = null;
    imgPictureUserView.setOnClickListener(null);
    imgPictureUserView = null;
    viewVerificationCodeView.setOnClickListener(null);
    viewVerificationCodeView = null;
    btnPaymentMethodView.setOnClickListener(null);
    btnPaymentMethodView = null;

    super.unbind();
  }
}
