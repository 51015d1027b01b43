/*
 * Binds the browser screen's swipe-refresh layout and web view into the activity, following the
 * parent binding, and routes clicks on the web view to the activity's onClick. unbind clears both
 * fields and the listener before the parent's unbind.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class WebBrowserActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private WebBrowserActivity target;

  private View webViewView;

  @UiThread
  public WebBrowserActivity_ViewBinding(WebBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebBrowserActivity_ViewBinding(final WebBrowserActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swpLayout, "field 'swpLayout'", SwipeRefreshLayout.class);
    // The same view becomes the webView field after a checked cast, which throws if the layout
    // holds a different type under this id.
    view = Utils.findRequiredView(source, com.teldania.nekso.R.id.webView, "field 'webView' and method 'onClick'");
    target.webView = Utils.castView(view, com.teldania.nekso.R.id.webView, "field 'webView'", WebView.class);
    webViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a repeated call fails fast.
    this.target = null;

    target.swpLayout = null;
    target.webView = null;

    webViewView.setOnClickListener(null);
    webViewView = null;

    super.unbind();
  }
}
