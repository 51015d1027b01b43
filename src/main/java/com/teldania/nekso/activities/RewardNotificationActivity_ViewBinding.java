/*
 * Wires the reward screen's name and description labels and its accept button into the activity's
 * fields after the parent binding has bound its own views, and routes accept clicks to the
 * activity's onClick. unbind reverses this, then calls the parent's unbind.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class RewardNotificationActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private RewardNotificationActivity target;

  private View btnAcceptView;

  @UiThread
  public RewardNotificationActivity_ViewBinding(RewardNotificationActivity target) {
    // The decor view is the lookup root, so the content view must already be set or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardNotificationActivity_ViewBinding(final RewardNotificationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lblRewardName = Utils.findRequiredViewAsType(source, R.id.lblRewardName, "field 'lblRewardName'", TextView.class);
    target.lblRewardDescription = Utils.findRequiredViewAsType(source, R.id.lblRewardDescription, "field 'lblRewardDescription'", TextView.class);
    // One lookup serves both the field cast and the listener; a missing id throws an error quoting
    // this description.
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onClick'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardNotificationActivity target = this.target;
    // Nulling target first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblRewardName = null;
    target.lblRewardDescription = null;
    target.btnAccept = null;

    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;

    super.unbind();
  }
}
