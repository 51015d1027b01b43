/*
 * Stores the launcher screen's splash web view in the activity's field after the parent binding,
 * and nulls it on unbind before the parent releases its own.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class LauncherActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private LauncherActivity target;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a WebView.
    target.webViewSplash = Utils.findRequiredViewAsType(source, R.id.webViewSplash, "field 'webViewSplash'", WebView.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewSplash = null;

    super.unbind();
  }
}
