/*
 * Binds the map input screen. Labels, the progress bar, cursor images and the reference-point
 * container are stored in the activity's fields. The reference-point field, search button, pickup
 * and drop-off buttons, no-GPS view and edit icon are both stored and wired to onClick. The
 * address container, current-location button and no-GPS search button are wired for clicks only.
 * All nine click targets share the activity's single onClick through debounced listeners, and
 * unbind nulls the thirteen fields, detaches the nine listeners and then calls the parent.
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

public final class InputMapActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private InputMapActivity target;

  private View txtReferencePointView;

  private View btnSearchInputView;

  private View btnSetPickupView;

  private View btnSetDropoffView;

  private View viewNoGpsView;

  private View imageViewEditView;

  private View viewInputAddressView;

  private View btnCurrentLocationView;

  private View btnNoGpsSearchPlaceView;

  @UiThread
  public InputMapActivity_ViewBinding(InputMapActivity target) {
    // Lookups run against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputMapActivity_ViewBinding(final InputMapActivity target, View source) {
    super(target, source);

    // target is kept so unbind can reach the activity's fields and detect a repeated call.
    this.target = target;

    View view;
    // A view missing from the layout, or of another type than requested, makes construction throw
    // rather than leave a null field.
    target.txtCounter = Utils.findRequiredViewAsType(source, R.id.txtCounter, "field 'txtCounter'", TextView.class);
    target.progressInput = Utils.findRequiredViewAsType(source, R.id.progressInput, "field 'progressInput'", ProgressBar.class);
    target.txtInputAddress = Utils.findRequiredViewAsType(source, R.id.txtInputAddress, "field 'txtInputAddress'", TextView.class);
    // The reference-point input is an EditText that also receives clicks; the cast to EditText is
    // checked after the single lookup.
    view = Utils.findRequiredView(source, R.id.txtReferencePoint, "field 'txtReferencePoint' and method 'onClick'");
    target.txtReferencePoint = Utils.castView(view, R.id.txtReferencePoint, "field 'txtReferencePoint'", EditText.class);
    txtReferencePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View because no type is asked for, so no cast check applies.
    target.viewReferencePoint = Utils.findRequiredView(source, R.id.viewReferencePoint, "field 'viewReferencePoint'");
    view = Utils.findRequiredView(source, R.id.btnSearchInput, "field 'btnSearchInput' and method 'onClick'");
    target.btnSearchInput = Utils.castView(view, R.id.btnSearchInput, "field 'btnSearchInput'", ImageView.class);
    btnSearchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetPickup, "field 'btnSetPickup' and method 'onClick'");
    target.btnSetPickup = Utils.castView(view, R.id.btnSetPickup, "field 'btnSetPickup'", Button.class);
    btnSetPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetDropoff, "field 'btnSetDropoff' and method 'onClick'");
    target.btnSetDropoff = Utils.castView(view, R.id.btnSetDropoff, "field 'btnSetDropoff'", Button.class);
    btnSetDropoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewNoGps needs no cast: the same found view goes to the activity's field and to this
    // class's reference for unbind.
    view = Utils.findRequiredView(source, R.id.viewNoGps, "field 'viewNoGps' and method 'onClick'");
    target.viewNoGps = view;
    viewNoGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgInputCircle = Utils.findRequiredViewAsType(source, R.id.imgInputCircle, "field 'imgInputCircle'", ImageView.class);
    target.imgPickupCursor = Utils.findRequiredViewAsType(source, R.id.imgPickupCursor, "field 'imgPickupCursor'", ImageView.class);
    target.imgDropoffCursor = Utils.findRequiredViewAsType(source, R.id.imgDropoffCursor, "field 'imgDropoffCursor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageViewEdit, "field 'imageViewEdit' and method 'onClick'");
    target.imageViewEdit = Utils.castView(view, R.id.imageViewEdit, "field 'imageViewEdit'", ImageView.class);
    imageViewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click targets only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.viewInputAddress, "method 'onClick'");
    viewInputAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCurrentLocation, "method 'onClick'");
    btnCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNoGpsSearchPlace, "method 'onClick'");
    btnNoGpsSearchPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputMapActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled before the listeners are detached; unbind holds its own
    // references, so this order does not stop the detaching.
    target.txtCounter = null;
    target.progressInput = null;
    target.txtInputAddress = null;
    target.txtReferencePoint = null;
    target.viewReferencePoint = null;
    target.btnSearchInput = null;
    target.btnSetPickup = null;
    target.btnSetDropoff = null;
    target.viewNoGps = null;
    target.imgInputCircle = null;
    target.imgPickupCursor = null;
    target.imgDropoffCursor = null;
    target.imageViewEdit = null;

    // Each click view is released by removing its listener and then dropping this class's
    // reference to it.
    txtReferencePointView.setOnClickListener(null);
    txtReferencePointView = null;
    btnSearchInputView.setOnClickListener(null);
    btnSearchInputView = null;
    btnSetPickupView.setOnClickListener(null);
    btnSetPickupView = null;
    btnSetDropoffView.setOnClickListener(null);
    btnSetDropoffView = null;
    viewNoGpsView.setOnClickListener(null);
    viewNoGpsView = null;
    imageViewEditView.setOnClickListener(null);
    imageViewEditView = null;
    viewInputAddressView.setOnClickListener(null);
    viewInputAddressView = null;
    btnCurrentLocationView.setOnClickListener(null);
    btnCurrentLocationView = null;
    btnNoGpsSearchPlaceView.setOnClickListener(null);
    btnNoGpsSearchPlaceView = null;

    // The parent unbinds last, after all of this class's views are released.
    super.unbind();
  }
}
