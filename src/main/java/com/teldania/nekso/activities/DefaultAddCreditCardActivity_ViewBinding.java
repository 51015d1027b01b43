/*
 * Connects the views of the add-credit-card screen to fields of DefaultAddCreditCardActivity by
 * resource id, and forwards their events to that activity. Both spinners pass touches to
 * target.onTouch, and both buttons pass clicks to target.onClick. unbind undoes all of this in
 * reverse: it clears the fields, removes the listeners, then lets the parent binding clean up. The
 * views that got listeners are kept in fields so that unbind can detach them.
 */
package com.teldania.nekso.activities;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultAddCreditCardActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultAddCreditCardActivity target;

  private View viewSpPaymentMethod;
  private View viewSpIdentificationType;
  private View viewBtnProcessedBy;
  private View viewBtnSave;

  @UiThread
  public DefaultAddCreditCardActivity_ViewBinding(DefaultAddCreditCardActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public DefaultAddCreditCardActivity_ViewBinding(final DefaultAddCreditCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.spPaymentMethod, "field 'spPaymentMethod' and method 'onTouch'");
    target.spPaymentMethod = Utils.castView(view, R.id.spPaymentMethod, "field 'spPaymentMethod'", Spinner.class);
    viewSpPaymentMethod = view;
    // The return value of target.onTouch is passed straight back, so when it returns true the
    // spinner's own touch handling does not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0);
      }
    });
    target.editCardNumber = Utils.findRequiredViewAsType(source, R.id.editCardNumber, "field 'editCardNumber'", EditText.class);
    target.editDate = Utils.findRequiredViewAsType(source, R.id.editDate, "field 'editDate'", EditText.class);
    target.editSecurityCode = Utils.findRequiredViewAsType(source, R.id.editSecurityCode, "field 'editSecurityCode'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spIdentificationType, "field 'spIdentificationType' and method 'onTouch'");
    target.spIdentificationType = Utils.castView(view, R.id.spIdentificationType, "field 'spIdentificationType'", Spinner.class);
    viewSpIdentificationType = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0);
      }
    });
    target.editId = Utils.findRequiredViewAsType(source, R.id.editId, "field 'editId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnProcessedBy, "method 'onClick'");
    viewBtnProcessedBy = view;
    // Butter Knife's debouncing listener ignores a second click that comes before the first one
    // has finished, so rapid taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultAddCreditCardActivity target = this.target;
    // A null target means the bindings were already cleared, so calling unbind a second time
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.spPaymentMethod = null;
    target.editCardNumber = null;
    target.editDate = null;
    target.editSecurityCode = null;
    target.editName = null;
    target.spIdentificationType = null;
    target.editId = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    viewSpPaymentMethod.setOnTouchListener(null);
    viewSpPaymentMethod = null;
    viewSpIdentificationType.setOnTouchListener(null);
    viewSpIdentificationType = null;
    viewBtnProcessedBy.setOnClickListener(null);
    viewBtnProcessedBy = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    // The parent binding is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
