/*
 * Wires a credit card row's views into its CreditCardAdapter.ViewHolder and later releases them.
 * The constructor looks up four display views by id and assigns them straight into the holder's
 * fields. It then attaches a debouncing click listener to the delete button that calls the
 * holder's onClick. unbind reverses all of this and may run only once.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.passenger.R;

public final class CreditCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditCardAdapter.ViewHolder target;

  private View btnDeleteView;

  @UiThread
  public CreditCardAdapter$ViewHolder_ViewBinding(final CreditCardAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgCreditCard = Utils.findRequiredViewAsType(source, R.id.imgCreditCard, "field 'imgCreditCard'", ImageView.class);
    target.txtCreditCard = Utils.findRequiredViewAsType(source, R.id.txtCreditCard, "field 'txtCreditCard'", TextView.class);
    target.textViewExpirationDate = Utils.findRequiredViewAsType(source, R.id.textViewExpirationDate, "field 'textViewExpirationDate'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    // Kept in btnDeleteView so unbind can detach the listener. The anonymous listener captures
    // target, so clearing this.target alone would leave the holder reachable from the button.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onClick'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreditCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCreditCard = null;
    target.txtCreditCard = null;
    target.textViewExpirationDate = null;
    target.txtName = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
