/*
 * Wires the views of one promotion row into a PromotionAdapter.ViewHolder and later releases them.
 * The constructor looks up each required view in the row, stores it on the holder, and attaches
 * debounced click listeners to the share button and the whole item, both of which call the
 * holder's onClick. unbind reverses this by clearing the holder's fields and removing both
 * listeners, and it can succeed only once per binding.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is what makes a second unbind call throw.
   */
  private PromotionAdapter.ViewHolder target;

  private View btnShareView;

  private View viewItemView;

  @UiThread
  public PromotionAdapter$ViewHolder_ViewBinding(final PromotionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    // The share button is kept both on the holder and in btnShareView, so unbind can still remove
    // its listener after the holder's field is cleared.
    View view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
    target.btnShare = view;
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblDateTime = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblDateTime, "field 'lblDateTime'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblDescription = Utils.findRequiredViewAsType(source, R.id.lblDescription, "field 'lblDescription'", TextView.class);
    // The item view has no field on the holder; it is looked up only to receive a click listener,
    // so viewItemView is the one reference kept to it.
    view = Utils.findRequiredView(source, com.teldania.nekso.passenger.R.id.viewItem, "method 'onClick'");
    viewItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field resets makes any later call fail the check above.
    this.target = null;

    target.imgPicture = null;
    target.viewStatus = null;
    target.btnShare = null;
    target.lblDateTime = null;
    target.lblTitle = null;
    target.lblDescription = null;

    // Listeners are removed through the saved references because the holder no longer points at
    // these views.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    viewItemView.setOnClickListener(null);
    viewItemView = null;
  }
}
