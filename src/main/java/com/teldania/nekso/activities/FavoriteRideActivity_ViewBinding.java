/*
 * Binds the favourite-ride screen. Three buttons are both stored in the activity's fields and
 * wired to its onClick, five labels are only stored, and the pickup, drop-off and swap views are
 * only wired for clicks. Every click goes through one debounced listener per view into the same
 * onClick, which must tell them apart by view. unbind nulls the fields, detaches each listener and
 * then calls the parent.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class FavoriteRideActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private FavoriteRideActivity target;

  private View btnGetServiceView;

  private View btnSaveRideView;

  private View btnLaterView;

  private View viewPickupView;

  private View viewDropoffView;

  private View fabSwapView;

  @UiThread
  public FavoriteRideActivity_ViewBinding(FavoriteRideActivity target) {
    // Binds against the decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteRideActivity_ViewBinding(final FavoriteRideActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click: castView then checks that the found view is
    // a Button and throws if it is not.
    view = Utils.findRequiredView(source, R.id.btnGetService, "field 'btnGetService' and method 'onClick'");
    target.btnGetService = Utils.castView(view, R.id.btnGetService, "field 'btnGetService'", Button.class);
    // The untyped view is kept separately so unbind can detach the listener even after the
    // activity's field has been nulled.
    btnGetServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    // Both address labels are looked up through the passenger package's R class.
    target.lblPickupAddress = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblPickupAddress, "field 'lblPickupAddress'", TextView.class);
    target.lblDropoffAddress = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblDropoffAddress, "field 'lblDropoffAddress'", TextView.class);
    target.lblPickupReferencePoint = Utils.findRequiredViewAsType(source, R.id.lblPickupReferencePoint, "field 'lblPickupReferencePoint'", TextView.class);
    target.lblDropoffReferencePoint = Utils.findRequiredViewAsType(source, R.id.lblDropoffReferencePoint, "field 'lblDropoffReferencePoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSaveRide, "field 'btnSaveRide' and method 'onClick'");
    target.btnSaveRide = Utils.castView(view, R.id.btnSaveRide, "field 'btnSaveRide'", Button.class);
    btnSaveRideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLater, "field 'btnLater' and method 'onClick'");
    target.btnLater = Utils.castView(view, R.id.btnLater, "field 'btnLater'", Button.class);
    btnLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks have no field in the activity; this class's own reference is the
    // only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.viewPickup, "method 'onClick'");
    viewPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewDropoff, "method 'onClick'");
    viewDropoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabSwap, "method 'onClick'");
    fabSwapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteRideActivity target = this.target;
    // target marks whether bindings are live; clearing it first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this class set are cleared; the parent clears its own in super.unbind, which
    // runs last.
    target.btnGetService = null;
    target.txtDescription = null;
    target.lblPickupAddress = null;
    target.lblDropoffAddress = null;
    target.lblPickupReferencePoint = null;
    target.lblDropoffReferencePoint = null;
    target.btnSaveRide = null;
    target.btnLater = null;

    // Detaching each listener drops the anonymous listener's reference to the activity before the
    // view reference itself is dropped.
    btnGetServiceView.setOnClickListener(null);
    btnGetServiceView = null;
    btnSaveRideView.setOnClickListener(null);
    btnSaveRideView = null;
    btnLaterView.setOnClickListener(null);
    btnLaterView = null;
    viewPickupView.setOnClickListener(null);
    viewPickupView = null;
    viewDropoffView.setOnClickListener(null);
    viewDropoffView = null;
    fabSwapView.setOnClickListener(null);
    fabSwapView = null;

    super.unbind();
  }
}
