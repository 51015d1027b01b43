/*
 * Fills the directory screen's recycler view and swipe-refresh layout fields after the parent
 * binding, and nulls them on unbind before the parent releases its own.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class DirectoryActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DirectoryActivity target;

  @UiThread
  public DirectoryActivity_ViewBinding(DirectoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectoryActivity_ViewBinding(DirectoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvDirectory, "field 'mRecyclerView'", RecyclerView.class);
    // This id comes from the passenger package's R class, not the one imported above.
    target.swpLayout = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.swpLayout, "field 'swpLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DirectoryActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swpLayout = null;

    super.unbind();
  }
}
