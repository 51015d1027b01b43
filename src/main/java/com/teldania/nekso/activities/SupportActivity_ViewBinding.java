/*
 * Hooks the support screen's directory button to the activity's onClick, adding to the bindings
 * the parent class already made; unbind detaches that listener before delegating to the parent.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class SupportActivity_ViewBinding extends DefaultSupportActivity_ViewBinding {
  private SupportActivity target;

  private View btnDirectoryView;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // No field receives this view; it is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btnDirectory, "method 'onClick'");
    btnDirectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here because target is already null.
    this.target = null;

    btnDirectoryView.setOnClickListener(null);
    btnDirectoryView = null;

    super.unbind();
  }
}
