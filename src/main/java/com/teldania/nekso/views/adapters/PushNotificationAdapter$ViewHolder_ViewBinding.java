/*
 * Looks up the key and value labels of one push notification row and stores them on a
 * PushNotificationAdapter.ViewHolder; unbind clears both fields and throws if the holder was
 * already released.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PushNotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PushNotificationAdapter.ViewHolder target;

  @UiThread
  public PushNotificationAdapter$ViewHolder_ViewBinding(PushNotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lblKey, "field 'lblKey'", TextView.class);
    target.lblValue = Utils.findRequiredViewAsType(source, R.id.lblValue, "field 'lblValue'", TextView.class);
  }

  @Override
  public void unbind() {
    PushNotificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.lblKey = null;
    target.lblValue = null;
  }
}
