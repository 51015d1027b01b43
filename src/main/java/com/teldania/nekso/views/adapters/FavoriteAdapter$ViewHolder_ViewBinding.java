/*
 * Connects a FavoriteAdapter.ViewHolder to one row of the favorites layout. The constructor stores
 * the description, pickup and dropoff labels in the holder's fields. It also routes debounced taps
 * on the viewItem container to the holder's onClick. unbind nulls those fields and removes the
 * listener, and a second call throws IllegalStateException.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class FavoriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private FavoriteAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the row container.
   */
  private View viewItem;

  @UiThread
  public FavoriteAdapter$ViewHolder_ViewBinding(final FavoriteAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type in the layout throws here, naming the field.
    target.lblDescription = Utils.findRequiredViewAsType(source, R.id.lblDescription, "field 'lblDescription'", TextView.class);
    target.lblPickupAddress = Utils.findRequiredViewAsType(source, R.id.lblPickupAddress, "field 'lblPickupAddress'", TextView.class);
    target.lblDropoffAddress = Utils.findRequiredViewAsType(source, R.id.lblDropoffAddress, "field 'lblDropoffAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewItem, "method 'onClick'");
    viewItem = view;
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
    FavoriteAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblDescription = null;
    target.lblPickupAddress = null;
    target.lblDropoffAddress = null;

    // Removing the listener releases the anonymous listener's hold on target.
    viewItem.setOnClickListener(null);
    viewItem = null;
  }
}
