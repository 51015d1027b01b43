/*
 * Binds the views of one reward row onto a RewardAdapter.ViewHolder by looking up three status
 * icons and five labels as required views. The holder's constructor reads the icon fields right
 * after binding, so all of them must be assigned here. unbind nulls all eight fields and can
 * succeed only once; a second call throws.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class RewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardAdapter.ViewHolder target;

  @UiThread
  public RewardAdapter$ViewHolder_ViewBinding(RewardAdapter.ViewHolder target, View source) {
    this.target = target;

    // The icons are bound as plain View because the holder only changes their visibility.
    target.imgRewardActive = Utils.findRequiredView(source, R.id.imgRewardActive, "field 'imgRewardActive'");
    target.imgRewardPending = Utils.findRequiredView(source, R.id.imgRewardPending, "field 'imgRewardPending'");
    target.imgRewardCompleted = Utils.findRequiredView(source, R.id.imgRewardCompleted, "field 'imgRewardCompleted'");
    target.lblRewardName = Utils.findRequiredViewAsType(source, R.id.lblRewardName, "field 'lblRewardName'", TextView.class);
    target.lblRewardCode = Utils.findRequiredViewAsType(source, R.id.lblRewardCode, "field 'lblRewardCode'", TextView.class);
    target.lblRewardDate = Utils.findRequiredViewAsType(source, R.id.lblRewardDate, "field 'lblRewardDate'", TextView.class);
    target.lblRewardDescription = Utils.findRequiredViewAsType(source, R.id.lblRewardDescription, "field 'lblRewardDescription'", TextView.class);
    target.lblRewardObservation = Utils.findRequiredViewAsType(source, R.id.lblRewardObservation, "field 'lblRewardObservation'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check.
    this.target = null;

    target.imgRewardActive = null;
    target.imgRewardPending = null;
    target.imgRewardCompleted = null;
    target.lblRewardName = null;
    target.lblRewardCode = null;
    target.lblRewardDate = null;
    target.lblRewardDescription = null;
    target.lblRewardObservation = null;
  }
}
