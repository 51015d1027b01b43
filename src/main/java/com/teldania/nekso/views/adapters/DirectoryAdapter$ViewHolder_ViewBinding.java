/*
 * Binds a directory row to its DirectoryAdapter.ViewHolder. Five display views (name, rides count,
 * rating bar, active drivers, city) are found by id and written into the holder's fields, and the
 * call button gets a debouncing listener that forwards taps to the holder's onClick. The fields
 * are set before ButterKnife.bind returns, which the holder's constructor relies on when it styles
 * ratingBar right after. unbind nulls everything and fails if run twice.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class DirectoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DirectoryAdapter.ViewHolder target;

  private View btnCallView;

  @UiThread
  public DirectoryAdapter$ViewHolder_ViewBinding(final DirectoryAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lblName, "field 'lblName'", TextView.class);
    target.lblRidesCompleted = Utils.findRequiredViewAsType(source, R.id.lblRidesCompleted, "field 'lblRidesCompleted'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.lblActiveDrivers = Utils.findRequiredViewAsType(source, R.id.lblActiveDrivers, "field 'lblActiveDrivers'", TextView.class);
    target.lblCity = Utils.findRequiredViewAsType(source, R.id.lblCity, "field 'lblCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCall, "method 'onClick'");
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DirectoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblName = null;
    target.lblRidesCompleted = null;
    target.ratingBar = null;
    target.lblActiveDrivers = null;
    target.lblCity = null;

    // Removing the listener breaks the button's reference to the holder, which the anonymous
    // listener keeps through its captured target.
    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}
