/*
 * Extends the parent binding with the tabsUser tab strip. The constructor binds the inherited
 * views before tabsUser, and unbind clears tabsUser before delegating, so the parent's own
 * one-shot check runs last.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class UserProfileViewFragment_ViewBinding extends DefaultUserProfileViewFragment_ViewBinding {
  private UserProfileViewFragment target;

  @UiThread
  public UserProfileViewFragment_ViewBinding(UserProfileViewFragment target, View source) {
    super(target, source);

    this.target = target;

    // The layout in source must contain tabsUser in addition to every view the parent binding
    // requires.
    target.tabsUser = Utils.findRequiredViewAsType(source, R.id.tabsUser, "field 'tabsUser'", TabLayout.class);
  }

  @Override
  public void unbind() {
    UserProfileViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsUser = null;

    super.unbind();
  }
}
