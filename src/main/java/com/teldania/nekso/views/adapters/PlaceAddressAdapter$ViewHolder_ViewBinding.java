/*
 * Connects a PlaceAddressAdapter.ViewHolder to one search-result row. The constructor stores the
 * icon, title and address views in the holder's fields. It also routes debounced taps on the
 * viewItem container to the holder's onClick. unbind nulls those fields and removes the listener,
 * and it may run only once.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class PlaceAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses null to detect a repeated call.
   */
  private PlaceAddressAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewItem;

  @UiThread
  public PlaceAddressAdapter$ViewHolder_ViewBinding(final PlaceAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws with the field name if the layout lacks this id or it is not an ImageView.
    target.imgPlaceIcon = Utils.findRequiredViewAsType(source, R.id.imgPlaceIcon, "field 'imgPlaceIcon'", ImageView.class);
    target.lblPlaceTitle = Utils.findRequiredViewAsType(source, R.id.lblPlaceTitle, "field 'lblPlaceTitle'", TextView.class);
    target.lblPlaceAddress = Utils.findRequiredViewAsType(source, R.id.lblPlaceAddress, "field 'lblPlaceAddress'", TextView.class);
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
    PlaceAddressAdapter.ViewHolder target = this.target;
    // Because target is nulled first, a second unbind throws here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlaceIcon = null;
    target.lblPlaceTitle = null;
    target.lblPlaceAddress = null;

    // Removing the listener releases the anonymous listener's reference to target.
    viewItem.setOnClickListener(null);
    viewItem = null;
  }
}
