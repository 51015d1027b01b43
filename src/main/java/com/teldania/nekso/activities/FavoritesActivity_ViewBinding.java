/*
 * Finds the four views of FavoritesActivity under a root view and stores them in its fields, and
 * routes clicks on the add button to FavoritesActivity.onClick through a
 * DebouncingOnClickListener. unbind reverses this and can run only once.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class FavoritesActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private FavoritesActivity target;

  private View fabAddView;

  @UiThread
  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvFavorite = Utils.findRequiredViewAsType(source, R.id.rvFavorite, "field 'rvFavorite'", RecyclerView.class);
    target.swpLayout = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.swpLayout, "field 'swpLayout'", SwipeRefreshLayout.class);
    target.lblNotHave = Utils.findRequiredViewAsType(source, R.id.lblNotHave, "field 'lblNotHave'", TextView.class);
    // The view is looked up once, then cast for the field and kept in fabAddView so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onClick'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavorite = null;
    target.swpLayout = null;
    target.lblNotHave = null;
    target.fabAdd = null;

    // Removing the listener drops the anonymous listener that holds the activity.
    fabAddView.setOnClickListener(null);
    fabAddView = null;

    super.unbind();
  }
}
