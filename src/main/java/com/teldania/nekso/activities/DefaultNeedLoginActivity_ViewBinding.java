/*
 * Binds DefaultNeedLoginActivity's background image and four entry buttons (login, Facebook,
 * Google Plus and sign up) after the superclass binds the toolbar. The buttons are not stored in
 * the activity; only this object keeps them, so that it can remove their listeners in unbind. Each
 * button forwards a debounced click, with the clicked view, to the activity's one onClick.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultNeedLoginActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultNeedLoginActivity target;

  private View btnLoginView;

  private View btnFacebookView;

  private View btnGooglePlusView;

  private View btnSignupView;

  @UiThread
  public DefaultNeedLoginActivity_ViewBinding(DefaultNeedLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultNeedLoginActivity_ViewBinding(final DefaultNeedLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    // A description with no field name means only the click method needs this view, but the view
    // must still exist or the constructor throws.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFacebook, "method 'onClick'");
    btnFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGooglePlus, "method 'onClick'");
    btnGooglePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignup, "method 'onClick'");
    btnSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultNeedLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first here; the superclass call at the end checks its own copy, so that
    // check still passes on the first unbind.
    this.target = null;

    target.imageBackground = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnFacebookView.setOnClickListener(null);
    btnFacebookView = null;
    btnGooglePlusView.setOnClickListener(null);
    btnGooglePlusView = null;
    btnSignupView.setOnClickListener(null);
    btnSignupView = null;

    super.unbind();
  }
}
