/*
 * Wires each view of a controller row to its field on a ControllerAdapter.ViewHolder, and clears
 * those fields again. The constructor looks up every view by id in the inflated row and fails at
 * once if a view is missing or has the wrong type. unbind nulls the same fields and works only
 * once for each binding.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.passenger.R;

public class ControllerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ControllerAdapter.ViewHolder target;

  @UiThread
  public ControllerAdapter$ViewHolder_ViewBinding(ControllerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.lblController = Utils.findRequiredViewAsType(source, R.id.lblController, "field 'lblController'", TextView.class);
    target.imgCapLeft = Utils.findRequiredViewAsType(source, R.id.imgCapLeft, "field 'imgCapLeft'", ImageView.class);
    target.imgCapRight = Utils.findRequiredViewAsType(source, R.id.imgCapRight, "field 'imgCapRight'", ImageView.class);
    target.rvDrivers = Utils.findRequiredViewAsType(source, com.teldania.nekso.R.id.rvDrivers, "field 'rvDrivers'", RecyclerView.class);
    target.lblControllerFare = Utils.findRequiredViewAsType(source, com.teldania.nekso.R.id.lblControllerFare, "field 'lblControllerFare'", TextView.class);
    // The two scroll arrows go into one list, left then right, so the adapter can show or hide
    // both with a single ButterKnife.apply call.
    target.imgScrolls = Utils.listOf(
        Utils.findRequiredViewAsType(source, com.teldania.nekso.R.id.imgLeftScroll, "field 'imgScrolls'", ImageView.class),
        Utils.findRequiredViewAsType(source, com.teldania.nekso.R.id.imgRightScroll, "field 'imgScrolls'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind finds null here and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblController = null;
    target.imgCapLeft = null;
    target.imgCapRight = null;
    target.rvDrivers = null;
    target.lblControllerFare = null;
    target.imgScrolls = null;
  }
}
