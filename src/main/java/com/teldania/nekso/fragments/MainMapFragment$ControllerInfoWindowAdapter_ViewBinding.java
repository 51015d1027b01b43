/*
 * Binds the four views of the controller info-window layout into ControllerInfoWindowAdapter's
 * fields and clears them again on unbind.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class MainMapFragment$ControllerInfoWindowAdapter_ViewBinding implements Unbinder {
  private MainMapFragment.ControllerInfoWindowAdapter target;

  @UiThread
  public MainMapFragment$ControllerInfoWindowAdapter_ViewBinding(MainMapFragment.ControllerInfoWindowAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing from source or has
    // another type, so the adapter never holds a null label after binding.
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lblName, "field 'lblName'", TextView.class);
    target.lblRidesCompleted = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblRidesCompleted, "field 'lblRidesCompleted'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.lblActiveDrivers = Utils.findRequiredViewAsType(source, R.id.lblActiveDrivers, "field 'lblActiveDrivers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMapFragment.ControllerInfoWindowAdapter target = this.target;
    // A second unbind throws. Target is cleared before the fields, so the state check trips on any
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblName = null;
    target.lblRidesCompleted = null;
    target.ratingBar = null;
    target.lblActiveDrivers = null;
  }
}
