/*
 * Binds the pager and tab views of SearchPlaceActivity onto its protected fields and clears them
 * again on unbind. The parent binding handles the fields shared with DefaultActivity first.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class SearchPlaceActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private SearchPlaceActivity target;

  @UiThread
  public SearchPlaceActivity_ViewBinding(SearchPlaceActivity target) {
    // Looks views up in the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPlaceActivity_ViewBinding(SearchPlaceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view id is missing or has another type, so a layout change fails at bind time
    // instead of later.
    target.tabsPlaces = Utils.findRequiredViewAsType(source, R.id.tabsPlaces, "field 'tabsPlaces'", TabLayout.class);
    target.pagerPlaces = Utils.findRequiredViewAsType(source, R.id.pagerPlaces, "field 'pagerPlaces'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchPlaceActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsPlaces = null;
    target.pagerPlaces = null;

    super.unbind();
  }
}
