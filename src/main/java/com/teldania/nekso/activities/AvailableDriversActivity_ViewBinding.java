/*
 * Connects AvailableDriversActivity's view fields to the views in its layout by id, using
 * ButterKnife's helpers, and sets them back to null on unbind. The parent binding runs first, so
 * inherited fields are bound before these and cleared after them.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class AvailableDriversActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private AvailableDriversActivity target;

  @UiThread
  public AvailableDriversActivity_ViewBinding(AvailableDriversActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailableDriversActivity_ViewBinding(AvailableDriversActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails with a message naming the field if the id is missing from the layout.
    target.viewPickup = Utils.findRequiredView(source, R.id.viewPickup, "field 'viewPickup'");
    target.viewDropoff = Utils.findRequiredView(source, R.id.viewDropoff, "field 'viewDropoff'");
    target.viewLineSeparator = Utils.findRequiredView(source, R.id.viewLineSeparator, "field 'viewLineSeparator'");
    // The AsType variant also casts the found view to the given class.
    target.txtPickupAddress = Utils.findRequiredViewAsType(source, R.id.txtPickupAddress, "field 'txtPickupAddress'", TextView.class);
    target.txtDropoffAddress = Utils.findRequiredViewAsType(source, R.id.txtDropoffAddress, "field 'txtDropoffAddress'", TextView.class);
    target.viewTrustedDriver = Utils.findRequiredView(source, R.id.viewTrustedDriver, "field 'viewTrustedDriver'");
    target.lblTrustedDriverTitle = Utils.findRequiredViewAsType(source, R.id.lblTrustedDriverTitle, "field 'lblTrustedDriverTitle'", TextView.class);
    target.rvTrustedDrivers = Utils.findRequiredViewAsType(source, R.id.rvTrustedDrivers, "field 'rvTrustedDrivers'", RecyclerView.class);
    target.rvControllers = Utils.findRequiredViewAsType(source, R.id.rvControllers, "field 'rvControllers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AvailableDriversActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call is caught by the check above.
    this.target = null;

    target.viewPickup = null;
    target.viewDropoff = null;
    target.viewLineSeparator = null;
    target.txtPickupAddress = null;
    target.txtDropoffAddress = null;
    target.viewTrustedDriver = null;
    target.lblTrustedDriverTitle = null;
    target.rvTrustedDrivers = null;
    target.rvControllers = null;

    // The parent's fields are cleared last.
    super.unbind();
  }
}
