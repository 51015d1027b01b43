/*
 * Binds the tab strip and the custom pager of DefaultTrustedNetworkActivity to views found in its
 * layout, on top of whatever the parent binding sets up. Unbind nulls both fields before handing
 * over to the parent, and works only once.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;
import com.teldania.nekso.views.CustomViewPager;

public class DefaultTrustedNetworkActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultTrustedNetworkActivity target;

  @UiThread
  public DefaultTrustedNetworkActivity_ViewBinding(DefaultTrustedNetworkActivity target) {
    // The one-argument form searches from the window's decor view, so any view in the whole
    // activity hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultTrustedNetworkActivity_ViewBinding(DefaultTrustedNetworkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabsTrustedNetwork = Utils.findRequiredViewAsType(source, R.id.tabsTrustedNetwork, "field 'tabsTrustedNetwork'", TabLayout.class);
    target.pagerTrustedNetwork = Utils.findRequiredViewAsType(source, R.id.pagerTrustedNetwork, "field 'pagerTrustedNetwork'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    DefaultTrustedNetworkActivity target = this.target;
    // A second unbind hits the cleared target and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsTrustedNetwork = null;
    target.pagerTrustedNetwork = null;

    // The parent is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
