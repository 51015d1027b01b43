/*
 * Binds the search views of TrustedNetworkActivity's layout to its fields and routes search-button
 * clicks to its onClick, on top of the parent binding's work. The constructor looks up each
 * required view under the source root. unbind reverses this, nulling the fields and the listener
 * before handing off to the parent binding.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class TrustedNetworkActivity_ViewBinding extends DefaultTrustedNetworkActivity_ViewBinding {
  private TrustedNetworkActivity target;

  private View btnSearchView;

  @UiThread
  public TrustedNetworkActivity_ViewBinding(TrustedNetworkActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrustedNetworkActivity_ViewBinding(final TrustedNetworkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    // Kept so unbind can detach the listener after the target's field is cleared.
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks that pass the debounce are forwarded with the clicked view.
        target.onClick(p0);
      }
    });
    target.progressSearch = Utils.findRequiredViewAsType(source, R.id.progressSearch, "field 'progressSearch'", ProgressBar.class);
    target.lblErrorCode = Utils.findRequiredViewAsType(source, R.id.lblErrorCode, "field 'lblErrorCode'", TextView.class);
    target.rvSearchDriver = Utils.findRequiredViewAsType(source, R.id.rvSearchDriver, "field 'rvSearchDriver'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrustedNetworkActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearch = null;
    target.btnSearch = null;
    target.progressSearch = null;
    target.lblErrorCode = null;
    target.rvSearchDriver = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    // Parent bindings are released only after this class's own.
    super.unbind();
  }
}
