/*
 * Binds PromotionNotificationActivity's title, description and picture views, and routes clicks on
 * the close and details buttons to its single onClick, which must tell them apart by the passed
 * view. The button views are kept in fields only so unbind can detach their listeners. Unbind then
 * nulls the activity's fields before the parent binding clears its own.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PromotionNotificationActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private PromotionNotificationActivity target;

  private View btnCloseView;

  private View btnDetailsView;

  @UiThread
  public PromotionNotificationActivity_ViewBinding(PromotionNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionNotificationActivity_ViewBinding(final PromotionNotificationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The layout ids lblTitle, lblDescription and imgPicture feed differently named fields. A
    // missing id or a wrong view type throws here, with the quoted field name in the message.
    target.lblPromoTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblPromoTitle'", TextView.class);
    target.lblPromoDescription = Utils.findRequiredViewAsType(source, R.id.lblDescription, "field 'lblPromoDescription'", TextView.class);
    target.imgPromotion = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPromotion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    btnCloseView = view;
    // The debouncing listener keeps a rapid second tap from reaching onClick again before the
    // first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onClick'");
    btnDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblPromoTitle = null;
    target.lblPromoDescription = null;
    target.imgPromotion = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnDetailsView.setOnClickListener(null);
    btnDetailsView = null;

    super.unbind();
  }
}
