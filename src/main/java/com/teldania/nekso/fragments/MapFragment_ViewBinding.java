package com.teldania.nekso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.teldania.nekso.R;

/**
 * Binds the map view plus viewMapScanner, lineVertical and lineHorizontal into the fragment's
 * fields, with no click handling; unbind nulls all four.
 */
public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // The map view must be a MapView, or binding throws.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.viewMapScanner = Utils.findRequiredView(source, R.id.viewMapScanner, "field 'viewMapScanner'");
    target.lineVertical = Utils.findRequiredView(source, R.id.lineVertical, "field 'lineVertical'");
    target.lineHorizontal = Utils.findRequiredView(source, R.id.lineHorizontal, "field 'lineHorizontal'");
  }

  /**
   * Left open for subclass bindings, which must call this through super so the four fields are
   * cleared; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.viewMapScanner = null;
    target.lineVertical = null;
    target.lineHorizontal = null;
  }
}
