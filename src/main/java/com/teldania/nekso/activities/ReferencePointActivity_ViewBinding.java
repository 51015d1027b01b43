/*
 * Binds ReferencePointActivity's pickup address label, reference point text box and counter label,
 * and sends clicks on the counter, the relLayout container and the title to its one onClick. Only
 * txtCounter is both a field and a click target; the other two click targets are held just for
 * unbinding. Unbind nulls the three fields, detaches all three listeners, then defers to the
 * parent.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ReferencePointActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private ReferencePointActivity target;

  private View txtCounterView;

  private View relLayoutView;

  private View lblTitleView;

  @UiThread
  public ReferencePointActivity_ViewBinding(ReferencePointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferencePointActivity_ViewBinding(final ReferencePointActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lblPickupAddress = Utils.findRequiredViewAsType(source, R.id.lblPickupAddress, "field 'lblPickupAddress'", TextView.class);
    target.txtReferencePoint = Utils.findRequiredViewAsType(source, R.id.txtReferencePoint, "field 'txtReferencePoint'", EditText.class);
    // One lookup serves both the txtCounter field and its click listener.
    view = Utils.findRequiredView(source, R.id.txtCounter, "field 'txtCounter' and method 'onClick'");
    target.txtCounter = Utils.castView(view, R.id.txtCounter, "field 'txtCounter'", TextView.class);
    txtCounterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // relLayout and lblTitle get no activity field; onClick receives them as p0 with no other
    // handle from this binding.
    view = Utils.findRequiredView(source, R.id.relLayout, "method 'onClick'");
    relLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lblTitle, "method 'onClick'");
    lblTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReferencePointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblPickupAddress = null;
    target.txtReferencePoint = null;
    target.txtCounter = null;

    // Listeners are detached before the references are dropped, since afterwards this binding
    // could no longer reach the views.
    txtCounterView.setOnClickListener(null);
    txtCounterView = null;
    relLayoutView.setOnClickListener(null);
    relLayoutView = null;
    lblTitleView.setOnClickListener(null);
    lblTitleView = null;

    super.unbind();
  }
}
