/*
 * Connects DefaultRatingActivity's widget fields to views found under a root view and sends taps
 * on the rate button to the activity's onClick; unbind undoes both. The constructor fills these
 * fields after the parent binding has bound its own, and unbind clears them before handing off to
 * the parent, so each instance supports one bind followed by one unbind.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultRatingActivity_ViewBinding extends DefaultActivity_ViewBinding {
  /**
   * Kept only so unbind can null the activity's fields; unbind sets it to null, which is how a
   * second unbind is detected and rejected.
   */
  private DefaultRatingActivity target;

  /**
   * The button is not stored on the activity, so this reference is the only way unbind can remove
   * its click listener.
   */
  private View btnRateRideView;

  @UiThread
  public DefaultRatingActivity_ViewBinding(DefaultRatingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultRatingActivity_ViewBinding(final DefaultRatingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.lblRate = Utils.findRequiredViewAsType(source, R.id.lblRate, "field 'lblRate'", TextView.class);
    target.lblRidesCompleted = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.lblRidesCompleted, "field 'lblRidesCompleted'", TextView.class);
    target.imgPictureUser = Utils.findRequiredViewAsType(source, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRateRide, "method 'onClick'");
    btnRateRideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultRatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblFirstName = null;
    target.ratingBar = null;
    target.lblRate = null;
    target.lblRidesCompleted = null;
    target.imgPictureUser = null;
    target.txtComments = null;

    btnRateRideView.setOnClickListener(null);
    btnRateRideView = null;

    super.unbind();
  }
}
