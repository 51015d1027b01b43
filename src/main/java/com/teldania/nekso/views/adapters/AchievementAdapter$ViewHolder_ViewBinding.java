/*
 * Wires an AchievementAdapter.ViewHolder to its row. The constructor finds the four views by id,
 * stores them in the holder's fields and sends clicks on the row container to the holder's
 * onClick. unbind undoes all of this, and it may run only once.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class AchievementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementAdapter.ViewHolder target;

  private View viewAchievementView;

  @UiThread
  public AchievementAdapter$ViewHolder_ViewBinding(final AchievementAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the row lacks the id or the view has another type; the quoted text
    // only names the field in that error.
    target.imgAchievement = Utils.findRequiredViewAsType(source, R.id.imgAchievement, "field 'imgAchievement'", ImageView.class);
    target.lblAchievementName = Utils.findRequiredViewAsType(source, R.id.lblAchievementName, "field 'lblAchievementName'", TextView.class);
    target.progressAchievement = Utils.findRequiredViewAsType(source, R.id.progressAchievement, "field 'progressAchievement'", ProgressBar.class);
    target.lblAchievementDescription = Utils.findRequiredViewAsType(source, R.id.lblAchievementDescription, "field 'lblAchievementDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewAchievement, "method 'onClick'");
    viewAchievementView = view;
    // The debouncing listener drops further clicks until its posted reset runs, so two clicks that
    // arrive back to back toggle the row once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AchievementAdapter.ViewHolder target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAchievement = null;
    target.lblAchievementName = null;
    target.progressAchievement = null;
    target.lblAchievementDescription = null;

    // Removing the listener stops the row view from holding this binding and, through it, the
    // holder.
    viewAchievementView.setOnClickListener(null);
    viewAchievementView = null;
  }
}
