/*
 * Connects a DriverAdapter.ViewHolder to the views of one inflated row. The constructor finds each
 * required view by id and stores it in the holder's fields. It then puts a debounced click
 * listener on the row container, which forwards taps to the holder's onClick. unbind reverses all
 * of this by nulling the holder's fields and removing the listener. It may run only once, because
 * target is cleared on the first call.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DriverAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind knows the bindings
   * are already gone.
   */
  private DriverAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the row container.
   */
  private View viewDriver;

  @UiThread
  public DriverAdapter$ViewHolder_ViewBinding(final DriverAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with a message naming the field, if the id is missing from
    // the layout or has another view type, so a layout mismatch fails here rather than as a later
    // null.
    target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.imgPictureCar = Utils.findRequiredViewAsType(source, R.id.imgPictureCar, "field 'imgPictureCar'", ImageView.class);
    target.imgTrustedUser = Utils.findRequiredViewAsType(source, R.id.imgTrustedUser, "field 'imgTrustedUser'", ImageView.class);
    target.lblCarMake = Utils.findRequiredViewAsType(source, R.id.lblCarMake, "field 'lblCarMake'", TextView.class);
    target.lblCarModel = Utils.findRequiredViewAsType(source, R.id.lblCarModel, "field 'lblCarModel'", TextView.class);
    target.lblETA = Utils.findRequiredViewAsType(source, R.id.lblETA, "field 'lblETA'", TextView.class);
    target.lblRidesCompleted = Utils.findRequiredViewAsType(source, R.id.lblRidesCompleted, "field 'lblRidesCompleted'", TextView.class);
    target.lblCommonRides = Utils.findRequiredViewAsType(source, R.id.lblCommonRides, "field 'lblCommonRides'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewDriver, "method 'onClick'");
    viewDriver = view;
    // ButterKnife's DebouncingOnClickListener ignores taps until the main thread re-enables it, so
    // a quick burst of taps reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAdapter.ViewHolder target = this.target;
    // The holder is read into a local and the field cleared before anything else, so any second
    // call to unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblFirstName = null;
    target.ratingBar = null;
    target.imgPictureCar = null;
    target.imgTrustedUser = null;
    target.lblCarMake = null;
    target.lblCarModel = null;
    target.lblETA = null;
    target.lblRidesCompleted = null;
    target.lblCommonRides = null;

    // Removing the listener drops the anonymous listener's reference to target, so the row view no
    // longer holds on to the holder.
    viewDriver.setOnClickListener(null);
    viewDriver = null;
  }
}
