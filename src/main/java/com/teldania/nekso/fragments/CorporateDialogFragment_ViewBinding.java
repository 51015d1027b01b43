/*
 * Binds the title label and the corporate list of the CorporateDialogFragment layout to the
 * fragment's fields, and clears them again in unbind. Each lookup throws if its id is missing or
 * the view has a different type.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class CorporateDialogFragment_ViewBinding implements Unbinder {
  private CorporateDialogFragment target;

  @UiThread
  public CorporateDialogFragment_ViewBinding(CorporateDialogFragment target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.rvCorporateList = Utils.findRequiredViewAsType(source, R.id.rvCorporateList, "field 'rvCorporateList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CorporateDialogFragment target = this.target;
    // The target doubles as the bound flag, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.rvCorporateList = null;
  }
}
