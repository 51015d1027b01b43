/*
 * Binds AddCardActivity's webView field and routes the close button's clicks to its onClick, after
 * the superclass binds its shared views. unbind reverses both and throws if called twice.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class AddCardActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private AddCardActivity target;

  private View btnCloseView;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    btnCloseView = view;
    // Clicks reach onClick through a debouncing listener, so rapid repeats are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and the listener leaves no view holding the activity after unbind.
    target.webView = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    super.unbind();
  }
}
