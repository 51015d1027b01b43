/*
 * Connects DefaultRideDetailsActivity's widget fields to views under a root view and sends taps on
 * four views to the activity's single onClick, which has to tell them apart by view id. The
 * constructor runs the parent binding first and then looks up each view. unbind reverses this by
 * nulling the activity's fields, detaching the four listeners and only then calling the parent's
 * unbind. Each instance is meant to be unbound once.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultRideDetailsActivity_ViewBinding extends DefaultActivity_ViewBinding {
  /**
   * A null value marks the bindings as already cleared, so a second unbind throws.
   */
  private DefaultRideDetailsActivity target;

  /**
   * These four view fields keep the clickable views so unbind can remove their listeners.
   * viewUserInfo is held only here and not on the activity.
   */
  private View viewCostView;

  private View imgPromoView;

  private View viewBorderCostView;

  private View viewUserInfoView;

  @UiThread
  public DefaultRideDetailsActivity_ViewBinding(DefaultRideDetailsActivity target) {
    // The decor view is the search root, so the layout must be inflated before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultRideDetailsActivity_ViewBinding(final DefaultRideDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imgPictureUser = Utils.findRequiredViewAsType(source, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.lblPickupAddress = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblPickupAddress, "field 'lblPickupAddress'", TextView.class);
    target.lblDropoffAddress = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblDropoffAddress, "field 'lblDropoffAddress'", TextView.class);
    // viewCost is both an activity field and a click target, so the same view is stored on the
    // activity and also kept here for unbind.
    view = Utils.findRequiredView(source, com.teldania.nekso.passenger.R.id.viewCost, "field 'viewCost' and method 'onClick'");
    target.viewCost = view;
    viewCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblCost = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblCost, "field 'lblCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgPromo, "field 'imgPromo' and method 'onClick'");
    // castView checks that the view is an ImageView before it is stored on the activity, while
    // imgPromoView keeps the uncast view for the listener.
    target.imgPromo = Utils.castView(view, R.id.imgPromo, "field 'imgPromo'", ImageView.class);
    imgPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBorderCost, "field 'viewBorderCost' and method 'onClick'");
    target.viewBorderCost = view;
    viewBorderCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgCrown is stored as a plain View with no type check, unlike the fields next to it.
    target.imgCrown = Utils.findRequiredView(source, com.teldania.nekso.passenger.R.id.imgCrown, "field 'imgCrown'");
    target.ratingBarReceived = Utils.findRequiredViewAsType(source, R.id.ratingBarReceived, "field 'ratingBarReceived'", RatingBar.class);
    // viewUserInfo has a click handler but no activity field, so the lookup description names only
    // the method.
    view = Utils.findRequiredView(source, R.id.viewUserInfo, "method 'onClick'");
    viewUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultRideDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPictureUser = null;
    target.lblFirstName = null;
    target.ratingBar = null;
    target.lblPickupAddress = null;
    target.lblDropoffAddress = null;
    target.viewCost = null;
    target.lblCost = null;
    target.imgPromo = null;
    target.viewBorderCost = null;
    target.imgCrown = null;
    target.ratingBarReceived = null;

    // The listeners can still be detached here because these binding fields are separate from the
    // activity fields nulled above.
    viewCostView.setOnClickListener(null);
    viewCostView = null;
    imgPromoView.setOnClickListener(null);
    imgPromoView = null;
    viewBorderCostView.setOnClickListener(null);
    viewBorderCostView = null;
    viewUserInfoView.setOnClickListener(null);
    viewUserInfoView = null;

    super.unbind();
  }
}
