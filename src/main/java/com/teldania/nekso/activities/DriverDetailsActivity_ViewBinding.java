/*
 * Binds 23 views of DriverDetailsActivity from its layout, with ids drawn from both the app R
 * class and the passenger R class. Three of them, viewCost, btnChooseDriver and imgPromo, also
 * send clicks to the activity's single onClick method. This class keeps its own references to
 * those three so unbind can detach their listeners after the target fields are nulled. Unbind
 * works only once and finishes by unbinding the parent.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class DriverDetailsActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DriverDetailsActivity target;

  /**
   * Kept apart from the target fields because the target is nulled first in unbind, while the
   * listeners still have to be removed afterwards.
   */
  private View viewCostView;
  private View btnChooseDriverView;
  private View imgPromoView;

  @UiThread
  public DriverDetailsActivity_ViewBinding(DriverDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverDetailsActivity_ViewBinding(final DriverDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view, since the raw view is needed both for the field and for the
    // listener.
    View view;
    target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.lblRidesCompleted = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblRidesCompleted, "field 'lblRidesCompleted'", TextView.class);
    target.lblCommonRides = Utils.findRequiredViewAsType(source, R.id.lblCommonRides, "field 'lblCommonRides'", TextView.class);
    target.lblCarMake = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblCarMake, "field 'lblCarMake'", TextView.class);
    target.lblColor = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblColor, "field 'lblColor'", TextView.class);
    target.lblPlate = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblPlate, "field 'lblPlate'", TextView.class);
    target.lblCarModel = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblCarModel, "field 'lblCarModel'", TextView.class);
    target.lblYear = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblYear, "field 'lblYear'", TextView.class);
    target.lblController = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblController, "field 'lblController'", TextView.class);
    target.imgPictureCar = Utils.findRequiredViewAsType(source, R.id.imgPictureCar, "field 'imgPictureCar'", ImageView.class);
    target.imgPictureUser = Utils.findRequiredViewAsType(source, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    target.imgTrustedUser = Utils.findRequiredViewAsType(source, R.id.imgTrustedUser, "field 'imgTrustedUser'", ImageView.class);
    // Found without a type because viewCost is a plain View. The description names both the field
    // and the method, so the error on a missing id says which binding needed it.
    view = Utils.findRequiredView(source, com.teldania.nekso.passenger.R.id.viewCost, "field 'viewCost' and method 'onClick'");
    target.viewCost = view;
    viewCostView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's posted reset
    // runs, so a double tap calls onClick once. All three listeners call the same onClick, which
    // has to tell the views apart from p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblCost = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblCost, "field 'lblCost'", TextView.class);
    target.lblCommission = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblCommission, "field 'lblCommission'", TextView.class);
    target.lblETA = Utils.findRequiredViewAsType(source, R.id.lblETA, "field 'lblETA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnChooseDriver, "field 'btnChooseDriver' and method 'onClick'");
    // The lookup and the type check are separate steps, so the untyped view can also be kept for
    // its listener while the field gets a Button.
    target.btnChooseDriver = Utils.castView(view, R.id.btnChooseDriver, "field 'btnChooseDriver'", Button.class);
    btnChooseDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgPromo, "field 'imgPromo' and method 'onClick'");
    target.imgPromo = Utils.castView(view, R.id.imgPromo, "field 'imgPromo'", ImageView.class);
    imgPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBorderCost = Utils.findRequiredView(source, R.id.viewBorderCost, "field 'viewBorderCost'");
    target.lblPaymentType = Utils.findRequiredViewAsType(source, R.id.lblPaymentType, "field 'lblPaymentType'", TextView.class);
    target.imgCrown = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.imgCrown, "field 'imgCrown'", ImageView.class);
  }

  @Override
  public void unbind() {
    DriverDetailsActivity target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblFirstName = null;
    target.ratingBar = null;
    target.lblRidesCompleted = null;
    target.lblCommonRides = null;
    target.lblCarMake = null;
    target.lblColor = null;
    target.lblPlate = null;
    target.lblCarModel = null;
    target.lblYear = null;
    target.lblController = null;
    target.imgPictureCar = null;
    target.imgPictureUser = null;
    target.imgTrustedUser = null;
    target.viewCost = null;
    target.lblCost = null;
    target.lblCommission = null;
    target.lblETA = null;
    target.btnChooseDriver = null;
    target.progressBar = null;
    target.imgPromo = null;
    target.viewBorderCost = null;
    target.lblPaymentType = null;
    target.imgCrown = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    viewCostView.setOnClickListener(null);
    viewCostView = null;
    btnChooseDriverView.setOnClickListener(null);
    btnChooseDriverView = null;
    imgPromoView.setOnClickListener(null);
    imgPromoView = null;

    // The parent's bindings are cleared last, after all of this class's fields and listeners.
    super.unbind();
  }
}
