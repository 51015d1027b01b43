/*
 * Butter Knife binding for ReferralRewardsActivity. After the superclass binds its own fields, the
 * constructor looks up each of the six annotated views under the given root and assigns it to the
 * matching activity field. unbind clears those fields before delegating to the superclass.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ReferralRewardsActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private ReferralRewardsActivity target;

  @UiThread
  public ReferralRewardsActivity_ViewBinding(ReferralRewardsActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralRewardsActivity_ViewBinding(ReferralRewardsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.lblRewardsActive = Utils.findRequiredViewAsType(source, R.id.lblRewardsActive, "field 'lblRewardsActive'", TextView.class);
    target.rvRewardsActive = Utils.findRequiredViewAsType(source, R.id.rvRewardsActive, "field 'rvRewardsActive'", RecyclerView.class);
    target.lblRewardsPending = Utils.findRequiredViewAsType(source, R.id.lblRewardsPending, "field 'lblRewardsPending'", TextView.class);
    target.rvRewardsPending = Utils.findRequiredViewAsType(source, R.id.rvRewardsPending, "field 'rvRewardsPending'", RecyclerView.class);
    target.lblRewardsCompleted = Utils.findRequiredViewAsType(source, R.id.lblRewardsCompleted, "field 'lblRewardsCompleted'", TextView.class);
    target.rvRewardsCompleted = Utils.findRequiredViewAsType(source, R.id.rvRewardsCompleted, "field 'rvRewardsCompleted'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReferralRewardsActivity target = this.target;
    // A second call to unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblRewardsActive = null;
    target.rvRewardsActive = null;
    target.lblRewardsPending = null;
    target.rvRewardsPending = null;
    target.lblRewardsCompleted = null;
    target.rvRewardsCompleted = null;

    // The subclass fields are cleared first, and the superclass then releases its own bindings.
    super.unbind();
  }
}
