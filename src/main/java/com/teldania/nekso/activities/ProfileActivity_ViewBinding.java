/*
 * Binds ProfileActivity's pagerUserProfile field to its ViewPager on top of the parent binding,
 * and nulls it on unbind before the parent clears its own views.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ProfileActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pagerUserProfile = Utils.findRequiredViewAsType(source, R.id.pagerUserProfile, "field 'pagerUserProfile'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerUserProfile = null;

    super.unbind();
  }
}
