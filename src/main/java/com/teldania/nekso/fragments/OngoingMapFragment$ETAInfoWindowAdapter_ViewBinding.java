/*
 * Butter Knife binder for the ETA info window adapter: the constructor looks up the tooltip label
 * in the inflated view and assigns it to the adapter, and unbind clears that reference.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class OngoingMapFragment$ETAInfoWindowAdapter_ViewBinding implements Unbinder {
  private OngoingMapFragment.ETAInfoWindowAdapter target;

  @UiThread
  public OngoingMapFragment$ETAInfoWindowAdapter_ViewBinding(OngoingMapFragment.ETAInfoWindowAdapter target, View source) {
    this.target = target;

    target.lblTooltip = Utils.findRequiredViewAsType(source, R.id.lblTooltip, "field 'lblTooltip'", TextView.class);
  }

  @Override
  public void unbind() {
    OngoingMapFragment.ETAInfoWindowAdapter target = this.target;
    // A second unbind is rejected, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTooltip = null;
  }
}
