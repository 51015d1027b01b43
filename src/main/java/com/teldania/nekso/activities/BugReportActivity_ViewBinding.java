/*
 * Wires BugReportActivity's views from an inflated layout. The toolbar lookup is optional and may
 * leave the field null, the report label is required, and the launch-app and send-error buttons
 * both forward their clicks to the activity's single onClick. The constructor keeps the target and
 * both button views, so unbind can later null the activity's fields and detach both listeners.
 * unbind works once; a second call throws.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class BugReportActivity_ViewBinding implements Unbinder {
  private BugReportActivity target;

  private View btnLaunchAppView;

  private View btnSendErrorView;

  @UiThread
  public BugReportActivity_ViewBinding(BugReportActivity target) {
    // The window's decor view is the search root, so this constructor must run after the
    // activity's content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BugReportActivity_ViewBinding(final BugReportActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblReport = Utils.findRequiredViewAsType(source, R.id.lblReport, "field 'lblReport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLaunchApp, "method 'onClick'");
    btnLaunchAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendError, "method 'onClick'");
    btnSendErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BugReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lblReport = null;

    btnLaunchAppView.setOnClickListener(null);
    btnLaunchAppView = null;
    btnSendErrorView.setOnClickListener(null);
    btnSendErrorView = null;
  }
}
