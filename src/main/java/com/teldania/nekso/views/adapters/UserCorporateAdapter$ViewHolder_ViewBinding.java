/*
 * Binds the only field of a UserCorporateAdapter.ViewHolder, the corporate-name TextView, by id
 * and clears it on unbind. There is no click listener to set or remove.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class UserCorporateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserCorporateAdapter.ViewHolder target;

  @UiThread
  public UserCorporateAdapter$ViewHolder_ViewBinding(UserCorporateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks that id or the view there is not a TextView.
    target.txtCorporateName = Utils.findRequiredViewAsType(source, R.id.txtCorporateName, "field 'txtCorporateName'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCorporateAdapter.ViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCorporateName = null;
  }
}
