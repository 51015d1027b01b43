/*
 * Sends clicks on the upgrade screen's update button to the activity's onClick, after the parent
 * binding has bound its views; unbind removes the listener and then lets the parent unbind.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class UpgradeAppActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private UpgradeAppActivity target;

  private View btnUpdateView;

  @UiThread
  public UpgradeAppActivity_ViewBinding(UpgradeAppActivity target) {
    // Only valid once setContentView has run, since the lookup root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeAppActivity_ViewBinding(final UpgradeAppActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onClick'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listener holds the activity, so it is detached here along with the stored
    // view.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;

    super.unbind();
  }
}
