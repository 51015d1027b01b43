/*
 * Attaches click handling to the add, added and get-service buttons of the ride details screen, on
 * top of what the parent binding sets up; all three forward to the activity's one onClick, which
 * must tell them apart by view id. No views are stored on the activity, so unbind only detaches
 * the three listeners before the parent's unbind.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class RideDetailsActivity_ViewBinding extends DefaultRideDetailsActivity_ViewBinding {
  private RideDetailsActivity target;

  private View btnAddView;

  private View btnAddedView;

  private View fabGetServiceView;

  @UiThread
  public RideDetailsActivity_ViewBinding(RideDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RideDetailsActivity_ViewBinding(final RideDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The two add buttons take their ids from the passenger package's R class while fabGetService
    // uses the base one; each id must be in the inflated layout or binding throws.
    view = Utils.findRequiredView(source, com.teldania.nekso.passenger.R.id.btnAdd, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.teldania.nekso.passenger.R.id.btnAdded, "method 'onClick'");
    btnAddedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabGetService, "method 'onClick'");
    fabGetServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RideDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their captured reference to the activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnAddedView.setOnClickListener(null);
    btnAddedView = null;
    fabGetServiceView.setOnClickListener(null);
    fabGetServiceView = null;

    super.unbind();
  }
}
