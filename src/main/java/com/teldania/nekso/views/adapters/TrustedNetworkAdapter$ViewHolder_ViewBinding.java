/*
 * Connects a TrustedNetworkAdapter.ViewHolder to its row. The constructor finds the picture, name,
 * common-rides label and action button by id, stores them in the holder and routes button clicks
 * to the holder's onClick. unbind clears the fields and the listener.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class TrustedNetworkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrustedNetworkAdapter.ViewHolder target;

  private View btnActionView;

  @UiThread
  public TrustedNetworkAdapter$ViewHolder_ViewBinding(final TrustedNetworkAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgPictureUser = Utils.findRequiredViewAsType(source, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lblName, "field 'lblName'", TextView.class);
    target.lblCommonRides = Utils.findRequiredViewAsType(source, R.id.lblCommonRides, "field 'lblCommonRides'", TextView.class);
    // The button is looked up once as a plain View for the listener and then cast to Button for
    // the field. The quoted text names both uses in any lookup or cast error.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onClick'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    btnActionView = view;
    // Debounced, so clicks that arrive before the listener's posted reset are dropped. The holder
    // still runs its own isDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrustedNetworkAdapter.ViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPictureUser = null;
    target.lblName = null;
    target.lblCommonRides = null;
    target.btnAction = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
