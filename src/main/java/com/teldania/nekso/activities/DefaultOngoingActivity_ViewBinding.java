/*
 * Binds the ongoing-ride screen of DefaultOngoingActivity. It covers the counterpart's first name,
 * picture and rating, a verification code area, a discount area with its label, buttons for
 * calling, messaging, current location, payment method and SOS, and a user details area. Seven
 * clickable views get debouncing listeners that forward to the activity's onClick, and this object
 * keeps all seven so unbind can detach them. unbind nulls the activity's ten bound fields first,
 * then the listeners, then calls the superclass to clear the toolbar.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultOngoingActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultOngoingActivity target;

  /**
   * Views kept so their listeners can be removed in unbind; the SOS and user details views are
   * held nowhere else.
   */
  private View imgPictureUserView;

  private View btnCallView;

  private View btnMessageView;

  private View btnCurrentLocationView;

  private View btnPaymentMethodView;

  private View btnSOSView;

  private View viewUserDetailsView;

  @UiThread
  public DefaultOngoingActivity_ViewBinding(DefaultOngoingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultOngoingActivity_ViewBinding(final DefaultOngoingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", TextView.class);
    target.viewVerificationCode = Utils.findRequiredViewAsType(source, R.id.viewVerificationCode, "field 'viewVerificationCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgPictureUser, "field 'imgPictureUser' and method 'onClick'");
    target.imgPictureUser = Utils.castView(view, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    imgPictureUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onClick'");
    // Stored without a cast, so the activity's btnCall only has to accept a plain View; the
    // message button below is bound the same way.
    target.btnCall = view;
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessage, "field 'btnMessage' and method 'onClick'");
    target.btnMessage = view;
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The discount area is required but gets no click listener; only the activity's field refers
    // to it.
    target.viewDiscount = Utils.findRequiredView(source, R.id.viewDiscount, "field 'viewDiscount'");
    view = Utils.findRequiredView(source, R.id.btnCurrentLocation, "field 'btnCurrentLocation' and method 'onClick'");
    target.btnCurrentLocation = Utils.castView(view, R.id.btnCurrentLocation, "field 'btnCurrentLocation'", ImageView.class);
    btnCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPaymentMethod, "field 'btnPaymentMethod' and method 'onClick'");
    target.btnPaymentMethod = Utils.castView(view, R.id.btnPaymentMethod, "field 'btnPaymentMethod'", ImageView.class);
    btnPaymentMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    // This id comes from the com.teldania.nekso.passenger R class rather than the package's own R,
    // and the layout must contain that view or binding throws.
    target.ratingBar = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // The SOS button has no activity field; only the click binding needs it.
    view = Utils.findRequiredView(source, R.id.btnSOS, "method 'onClick'");
    btnSOSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUserDetails, "method 'onClick'");
    viewUserDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultOngoingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the check above, so the fields below are nulled only once.
    this.target = null;

    target.lblFirstName = null;
    target.viewVerificationCode = null;
    target.imgPictureUser = null;
    target.btnCall = null;
    target.btnMessage = null;
    target.viewDiscount = null;
    target.btnCurrentLocation = null;
    target.btnPaymentMethod = null;
    target.textViewDiscount = null;
    target.ratingBar = null;

    // Each anonymous listener holds the activity; clearing the listeners leaves the views with no
    // path back to it.
    imgPictureUserView.setOnClickListener(null);
    imgPictureUserView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    btnCurrentLocationView.setOnClickListener(null);
    btnCurrentLocationView = null;
    btnPaymentMethodView.setOnClickListener(null);
    btnPaymentMethodView = null;
    btnSOSView.setOnClickListener(null);
    btnSOSView = null;
    viewUserDetailsView.setOnClickListener(null);
    viewUserDetailsView = null;

    // Runs last; the toolbar belongs to the superclass and is cleared there.
    super.unbind();
  }
}
