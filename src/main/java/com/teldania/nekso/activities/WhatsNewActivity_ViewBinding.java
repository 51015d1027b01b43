/*
 * Connects the what's-new screen's OK button to the activity's onClick on top of the parent
 * binding; unbind detaches it and then runs the parent's unbind.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class WhatsNewActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private WhatsNewActivity target;

  private View btnOkView;

  @UiThread
  public WhatsNewActivity_ViewBinding(WhatsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhatsNewActivity_ViewBinding(final WhatsNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The button is not stored on the activity, only here, so unbind can find it again.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
    btnOkView = view;
    // The debounce flag is shared by all such listeners, so a quick second tap on any view bound
    // this way is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhatsNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;

    super.unbind();
  }
}
