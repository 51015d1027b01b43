/*
 * Binds ChangePasswordActivity's form: two password fields, their two visibility toggles, accept
 * and cancel buttons, a label and a progress bar, on top of the toolbar bound by
 * DefaultActivity_ViewBinding. The four clickable views go into the activity's typed fields and
 * also into this object's View fields. Each gets a debouncing listener that calls the activity's
 * onClick with the clicked view. unbind clears the activity's fields, detaches the four listeners
 * and then lets the superclass clear the toolbar.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ChangePasswordActivity_ViewBinding extends DefaultActivity_ViewBinding {
  /**
   * Kept apart from the superclass's own target so unbind can reach the ChangePasswordActivity
   * fields. It is null after unbind, which is what makes a second unbind throw.
   */
  private ChangePasswordActivity target;

  private View btnAcceptView;

  private View btnCancelView;

  private View btnNewVisibilityView;

  private View btnVisibilityView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    // The superclass runs first and binds the toolbar, so the toolbar is set before any of the
    // fields below.
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the id is absent from the
    // layout; castView likewise throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onClick'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    // Clicks that arrive before the main thread has run the re-enable posted after an earlier
    // debounced click are dropped.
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
    view = Utils.findRequiredView(source, R.id.btnNewVisibility, "field 'btnNewVisibility' and method 'onClick'");
    target.btnNewVisibility = Utils.castView(view, R.id.btnNewVisibility, "field 'btnNewVisibility'", ImageView.class);
    btnNewVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVisibility, "field 'btnVisibility' and method 'onClick'");
    target.btnVisibility = Utils.castView(view, R.id.btnVisibility, "field 'btnVisibility'", ImageView.class);
    btnVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblChangePassword = Utils.findRequiredViewAsType(source, R.id.lblChangePassword, "field 'lblChangePassword'", TextView.class);
    target.progressChangePassword = Utils.findRequiredViewAsType(source, R.id.progressChangePassword, "field 'progressChangePassword'", ProgressBar.class);
    target.txtNewPassword = Utils.findRequiredViewAsType(source, R.id.txtNewPassword, "field 'txtNewPassword'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAccept = null;
    target.btnCancel = null;
    target.btnNewVisibility = null;
    target.btnVisibility = null;
    target.lblChangePassword = null;
    target.progressChangePassword = null;
    target.txtNewPassword = null;
    target.txtPassword = null;

    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNewVisibilityView.setOnClickListener(null);
    btnNewVisibilityView = null;
    btnVisibilityView.setOnClickListener(null);
    btnVisibilityView = null;

    // Runs last so the toolbar is cleared after this subclass's own fields; the superclass checks
    // its own target field.
    super.unbind();
  }
}
