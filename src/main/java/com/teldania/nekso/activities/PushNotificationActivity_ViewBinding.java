/*
 * Binds PushNotificationActivity's mRecyclerView field to the rvExtras view after the parent
 * binding runs, and nulls it on unbind before the parent clears its own views.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PushNotificationActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private PushNotificationActivity target;

  @UiThread
  public PushNotificationActivity_ViewBinding(PushNotificationActivity target) {
    // Using the decor view as root means setContentView must already have run, or the required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushNotificationActivity_ViewBinding(PushNotificationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvExtras, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PushNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
