/*
 * Looks up the support screen's user-id and app-version labels into the activity's fields, and
 * routes clicks on the feedback, tutorial and help buttons to its onClick, after the parent
 * binding has done its own work. unbind reverses both: it nulls the activity's fields, detaches
 * the three listeners and then lets the parent release its bindings.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultSupportActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultSupportActivity target;

  private View btnFeedbackView;

  private View btnTutorialView;

  private View btnHelpView;

  @UiThread
  public DefaultSupportActivity_ViewBinding(DefaultSupportActivity target) {
    // Uses the window's decor view as the root for every lookup, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultSupportActivity_ViewBinding(final DefaultSupportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The labels are written straight into the activity's fields, which therefore cannot be
    // private; a missing or wrongly typed view makes the lookup throw.
    target.lblUserId = Utils.findRequiredViewAsType(source, R.id.lblUserId, "field 'lblUserId'", TextView.class);
    target.lblAppVersion = Utils.findRequiredViewAsType(source, R.id.lblAppVersion, "field 'lblAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFeedback, "method 'onClick'");
    btnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTutorial, "method 'onClick'");
    btnTutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHelp, "method 'onClick'");
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultSupportActivity target = this.target;
    // target doubles as the already-unbound flag: the first call clears it, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblUserId = null;
    target.lblAppVersion = null;

    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
    btnTutorialView.setOnClickListener(null);
    btnTutorialView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;

    super.unbind();
  }
}
