/*
 * Binds the share screen's rating bar into the activity and forwards clicks on the finish and
 * share buttons to its onClick, after the parent binding's own lookups. unbind clears the field
 * and both listeners, then defers to the parent.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ShareRideActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private ShareRideActivity target;

  private View btnFinishView;

  private View fabShareView;

  @UiThread
  public ShareRideActivity_ViewBinding(ShareRideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRideActivity_ViewBinding(final ShareRideActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RatingBar, so a
    // layout change surfaces at bind time.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'onClick'");
    btnFinishView = view;
    // Debounced: a click that comes before the re-enable task posted by an earlier click has run
    // is ignored, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabShare, "method 'onClick'");
    fabShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareRideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;

    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    fabShareView.setOnClickListener(null);
    fabShareView = null;

    super.unbind();
  }
}
