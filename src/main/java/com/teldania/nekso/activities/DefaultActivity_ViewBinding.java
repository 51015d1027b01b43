/*
 * Sets the activity's toolbar field from the layout, or leaves it null when no view has that id,
 * and clears it again in unbind.
 */
package com.teldania.nekso.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

/**
 * Binds the toolbar, which not every layout has. The bindings of the subclasses extend this one.
 */
public class DefaultActivity_ViewBinding implements Unbinder {
  private DefaultActivity target;

  @UiThread
  public DefaultActivity_ViewBinding(DefaultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultActivity_ViewBinding(DefaultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * CallSuper makes lint flag overrides that skip this call, which would leave the toolbar field
   * set. The null check makes a second unbind throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    DefaultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
