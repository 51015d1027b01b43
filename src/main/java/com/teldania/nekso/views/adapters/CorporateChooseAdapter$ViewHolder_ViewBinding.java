/*
 * Wires a corporate row's views to its CorporateChooseAdapter.ViewHolder and sends clicks on the
 * row container to the holder's onClick. unbind clears the fields and detaches the listener, and
 * it may run only once.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class CorporateChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CorporateChooseAdapter.ViewHolder target;

  /**
   * Keeps the clicked view so that unbind can remove its listener after the target fields have
   * been nulled.
   */
  private View view2131689940;

  @UiThread
  public CorporateChooseAdapter$ViewHolder_ViewBinding(final CorporateChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewCorporate, "field 'viewCorporate' and method 'onClick'");
    target.viewCorporate = view;
    view2131689940 = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding them
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtCorporateName = Utils.findRequiredViewAsType(source, R.id.txtCorporateName, "field 'txtCorporateName'", TextView.class);
  }

  @Override
  public void unbind() {
    CorporateChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCorporate = null;
    target.txtCorporateName = null;

    // Removing the listener stops the view from keeping a reference to the target.
    view2131689940.setOnClickListener(null);
    view2131689940 = null;
  }
}
