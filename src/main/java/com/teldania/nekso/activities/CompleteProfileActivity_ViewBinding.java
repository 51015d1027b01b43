/*
 * Binds the one clickable area of CompleteProfileActivity, on top of the toolbar bound by
 * DefaultActivity_ViewBinding. The area is stored as a plain View both in the activity and here,
 * and gets a debouncing listener that forwards to the activity's onClick. unbind detaches that
 * listener before the superclass clears the toolbar.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class CompleteProfileActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private CompleteProfileActivity target;

  private View viewCompleteProfileView;

  @UiThread
  public CompleteProfileActivity_ViewBinding(CompleteProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteProfileActivity_ViewBinding(final CompleteProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required: a layout without this id makes the constructor throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.viewCompleteProfile, "field 'viewCompleteProfile' and method 'onClick'");
    target.viewCompleteProfile = view;
    viewCompleteProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCompleteProfile = null;

    viewCompleteProfileView.setOnClickListener(null);
    viewCompleteProfileView = null;

    super.unbind();
  }
}
