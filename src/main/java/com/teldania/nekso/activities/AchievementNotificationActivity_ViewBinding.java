/*
 * Binds the views of the achievement screen to the activity's annotated fields and routes both
 * button clicks to AchievementNotificationActivity.onClick. The constructor looks up each id under
 * the source view and stores the Accept and Share views so their listeners can be removed later.
 * unbind undoes this: it nulls the fields, detaches both listeners and then lets the superclass
 * clear its own bindings. unbind may be called only once.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class AchievementNotificationActivity_ViewBinding extends DefaultActivity_ViewBinding {
  /**
   * Cleared by unbind. A null value marks bindings that have already been released.
   */
  private AchievementNotificationActivity target;

  private View btnAcceptView;

  /**
   * The share button has no field in the activity, so this is the only reference kept to it.
   * unbind uses it to detach the listener.
   */
  private View btnShareView;

  @UiThread
  public AchievementNotificationActivity_ViewBinding(AchievementNotificationActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementNotificationActivity_ViewBinding(AchievementNotificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.imgBadge = Utils.findRequiredViewAsType(source, R.id.imgBadge, "field 'imgBadge'", ImageView.class);
    target.lblAchievementTitle = Utils.findRequiredViewAsType(source, R.id.lblAchievementTitle, "field 'lblAchievementTitle'", TextView.class);
    target.lblRewardDescription = Utils.findRequiredViewAsType(source, R.id.lblRewardDescription, "field 'lblRewardDescription'", TextView.class);
    View view;
    // One lookup serves both the btnAccept field and its click listener, so the same view is cast
    // and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onClick'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the click to the
    // activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblObservations = Utils.findRequiredViewAsType(source, R.id.lblObservations, "field 'lblObservations'", TextView.class);
    target.lblPrize = Utils.findRequiredViewAsType(source, R.id.lblPrize, "field 'lblPrize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onClick'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AchievementNotificationActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBadge = null;
    target.lblAchievementTitle = null;
    target.lblRewardDescription = null;
    target.btnAccept = null;
    target.lblObservations = null;
    target.lblPrize = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;

    // The superclass clears its own bindings only after this class has released everything it set.
    super.unbind();
  }
}
