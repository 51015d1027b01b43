/*
 * Connects the sign-up screen's terms-and-conditions and privacy-policy labels to the activity's
 * onClick, on top of what the parent binding does. unbind undoes it. Each listener is debounced,
 * and this class keeps the two views only so unbind can detach their listeners.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultSignUpActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultSignUpActivity target;

  private View lblTermsAndConditionsView;

  private View lblPrivacyPolicyView;

  @UiThread
  public DefaultSignUpActivity_ViewBinding(DefaultSignUpActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultSignUpActivity_ViewBinding(final DefaultSignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lblTermsAndConditions, "method 'onClick'");
    lblTermsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lblPrivacyPolicy, "method 'onClick'");
    lblPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultSignUpActivity target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    lblTermsAndConditionsView.setOnClickListener(null);
    lblTermsAndConditionsView = null;
    lblPrivacyPolicyView.setOnClickListener(null);
    lblPrivacyPolicyView = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
