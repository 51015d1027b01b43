/*
 * Binds DefaultLoginActivity's login form after the superclass has bound the toolbar. The form has
 * user name and password fields, a status label, and three clickable views: the password
 * visibility toggle and the forgot-password and login buttons. Each clickable view goes into a
 * typed field of the activity and into a View field here, and its debouncing listener hands the
 * click to the activity's onClick. unbind nulls the activity's fields, removes the three listeners
 * and finally calls the superclass unbind.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultLoginActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultLoginActivity target;

  private View btnVisibilityView;

  private View btnForgotPasswordView;

  private View btnLoginView;

  @UiThread
  public DefaultLoginActivity_ViewBinding(DefaultLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultLoginActivity_ViewBinding(final DefaultLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The user name field is bound as an AutoCompleteTextView; findRequiredViewAsType throws if
    // the view is absent or of another type.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AutoCompleteTextView.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    // The description names both the field and the click method, so a missing btnVisibility fails
    // with a message that covers both.
    view = Utils.findRequiredView(source, R.id.btnVisibility, "field 'btnVisibility' and method 'onClick'");
    target.btnVisibility = Utils.castView(view, R.id.btnVisibility, "field 'btnVisibility'", ImageView.class);
    btnVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblLoginStatus = Utils.findRequiredViewAsType(source, R.id.lblLoginStatus, "field 'lblLoginStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnForgotPassword, "field 'btnForgotPassword' and method 'onClick'");
    target.btnForgotPassword = Utils.castView(view, R.id.btnForgotPassword, "field 'btnForgotPassword'", Button.class);
    btnForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above instead of
    // touching fields already nulled.
    this.target = null;

    target.txtUserName = null;
    target.txtPassword = null;
    target.btnVisibility = null;
    target.lblLoginStatus = null;
    target.btnForgotPassword = null;
    target.btnLogin = null;

    // Each anonymous listener holds the activity; removing the listeners leaves these views with
    // no reference back to it.
    btnVisibilityView.setOnClickListener(null);
    btnVisibilityView = null;
    btnForgotPasswordView.setOnClickListener(null);
    btnForgotPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    super.unbind();
  }
}
