/*
 * Butter Knife binder for PromotionsFragment. The constructor finds the swipe layout, recycler
 * view and empty-state view in the inflated layout and assigns them to the fragment's fields, and
 * unbind nulls them again.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PromotionsFragment_ViewBinding implements Unbinder {
  private PromotionsFragment target;

  @UiThread
  public PromotionsFragment_ViewBinding(PromotionsFragment target, View source) {
    this.target = target;

    // These are required lookups: if a view id is missing from the layout, Butter Knife throws
    // instead of leaving the field null.
    target.swlPromotions = Utils.findRequiredViewAsType(source, R.id.swlPromotions, "field 'swlPromotions'", SwipeRefreshLayout.class);
    target.rvPromotions = Utils.findRequiredViewAsType(source, R.id.rvPromotions, "field 'rvPromotions'", RecyclerView.class);
    target.viewEmptyPromotions = Utils.findRequiredView(source, R.id.viewEmptyPromotions, "field 'viewEmptyPromotions'");
  }

  @Override
  public void unbind() {
    PromotionsFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swlPromotions = null;
    target.rvPromotions = null;
    target.viewEmptyPromotions = null;
  }
}
