/*
 * Binds the code-entry screen: a description label, retry button, progress bar, the code
 * container, four digit boxes and three separators, plus two colours, all written into the
 * activity's fields after the parent's bindings. Retry, accept and cancel clicks all reach the
 * activity's onClick. unbind nulls the view fields and detaches the three listeners before the
 * parent's unbind; the two colour ints are left as they are.
 */
package com.teldania.nekso.activities;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ValidationCodeActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private ValidationCodeActivity target;

  private View btnRetryView;

  private View btnAcceptView;

  private View btnCancelView;

  @UiThread
  public ValidationCodeActivity_ViewBinding(ValidationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidationCodeActivity_ViewBinding(final ValidationCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    // Retry is both a field and a click target, so its view is looked up once and cast; accept and
    // cancel below are click targets only.
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Held as a plain View, so any view type with this id satisfies it.
    target.viewCode = Utils.findRequiredView(source, R.id.viewCode, "field 'viewCode'");
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onClick'");
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Order matters to code that indexes the list: txtOne is index 0 and txtFour index 3, four
    // digit boxes in all.
    target.txtDigits = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txtOne, "field 'txtDigits'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.txtTwo, "field 'txtDigits'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.txtThree, "field 'txtDigits'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.txtFour, "field 'txtDigits'", EditText.class));
    // Three separators for the four digit boxes; index 0 is viewSeparator1.
    target.viewSeparators = Utils.listOf(
        Utils.findRequiredView(source, R.id.viewSeparator1, "field 'viewSeparators'"),
        Utils.findRequiredView(source, R.id.viewSeparator2, "field 'viewSeparators'"),
        Utils.findRequiredView(source, R.id.viewSeparator3, "field 'viewSeparators'"));

    // The colours are resolved once from the root view's context at bind time, so a later theme or
    // configuration change is not reflected until the next bind.
    Context context = source.getContext();
    target.colorPink = ContextCompat.getColor(context, R.color.Dropoff);
    target.colorGrey = ContextCompat.getColor(context, R.color.Grey);
  }

  @Override
  public void unbind() {
    ValidationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.btnRetry = null;
    target.progressBar = null;
    target.viewCode = null;
    target.txtDigits = null;
    target.viewSeparators = null;

    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    super.unbind();
  }
}
