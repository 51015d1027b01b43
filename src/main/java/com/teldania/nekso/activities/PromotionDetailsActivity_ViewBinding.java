/*
 * Connects PromotionDetailsActivity's annotated view fields to the views of its layout and routes
 * share-button clicks to its onClick, and unbind undoes all of it. The constructor finds each view
 * under a source view, which is the activity's decor view by default. unbind clears the fields,
 * detaches the listener and then defers to the parent binding.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PromotionDetailsActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private PromotionDetailsActivity target;

  /**
   * Kept so unbind can remove the share button's click listener.
   */
  private View view2131689615;

  @UiThread
  public PromotionDetailsActivity_ViewBinding(PromotionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionDetailsActivity_ViewBinding(PromotionDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here instead of leaving
    // a null field.
    target.lblPromoTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblPromoTitle'", TextView.class);
    target.lblPromoDescription = Utils.findRequiredViewAsType(source, R.id.lblDescription, "field 'lblPromoDescription'", TextView.class);
    target.lblLocality = Utils.findRequiredViewAsType(source, R.id.lblLocality, "field 'lblLocality'", TextView.class);
    target.lblDateTime = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblDateTime, "field 'lblDateTime'", TextView.class);
    target.imgPromotion = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPromotion'", ImageView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
    target.btnShare = view;
    view2131689615 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach the activity, on
    // top of its own isDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblPromoTitle = null;
    target.lblPromoDescription = null;
    target.lblLocality = null;
    target.lblDateTime = null;
    target.imgPromotion = null;
    target.viewStatus = null;
    target.btnShare = null;

    view2131689615.setOnClickListener(null);
    view2131689615 = null;

    super.unbind();
  }
}
