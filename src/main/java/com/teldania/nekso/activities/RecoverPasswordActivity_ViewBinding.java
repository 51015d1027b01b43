/*
 * Binds RecoverPasswordActivity's email field, progress bar, status and error labels, and its
 * recover and cancel buttons, routing both button clicks to one onClick. Each button is both
 * stored on the activity and kept here so unbind can detach its listener. The parent binding runs
 * first on construction and last on unbind, after this class has nulled everything it set.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class RecoverPasswordActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private RecoverPasswordActivity target;

  private View btnRecoverView;

  private View btnCancelView;

  @UiThread
  public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverPasswordActivity_ViewBinding(final RecoverPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    // The view is looked up once, then cast for the field and reused for the listener, so the
    // field and the click target are the same widget.
    view = Utils.findRequiredView(source, R.id.btnRecover, "field 'btnRecover' and method 'onClick'");
    // castView throws if the found view is not a Button, naming btnRecover in the message.
    target.btnRecover = Utils.castView(view, R.id.btnRecover, "field 'btnRecover'", Button.class);
    btnRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing progressRecoverStatus, lblErrorMessage or lblRecoverStatus throws
    // IllegalStateException, so the constructor never returns a half-bound object.
    target.progressRecoverStatus = Utils.findRequiredViewAsType(source, R.id.progressRecoverStatus, "field 'progressRecoverStatus'", ProgressBar.class);
    target.lblErrorMessage = Utils.findRequiredViewAsType(source, R.id.lblErrorMessage, "field 'lblErrorMessage'", TextView.class);
    target.lblRecoverStatus = Utils.findRequiredViewAsType(source, R.id.lblRecoverStatus, "field 'lblRecoverStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    RecoverPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmail = null;
    target.btnRecover = null;
    target.btnCancel = null;
    target.progressRecoverStatus = null;
    target.lblErrorMessage = null;
    target.lblRecoverStatus = null;

    btnRecoverView.setOnClickListener(null);
    btnRecoverView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    super.unbind();
  }
}
