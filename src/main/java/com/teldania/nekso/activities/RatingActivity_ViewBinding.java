/*
 * Binds RatingActivity's car picture and rating bar and forwards share-button clicks to its
 * onClick, building on DefaultRatingActivity_ViewBinding rather than the plain activity binding.
 * The parent binds first, so its views are in place before these. Unbind reverses the order,
 * clearing these fields and the share listener before calling the parent.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class RatingActivity_ViewBinding extends DefaultRatingActivity_ViewBinding {
  private RatingActivity target;

  private View btnShareView;

  @UiThread
  public RatingActivity_ViewBinding(RatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imgPictureCar = Utils.findRequiredViewAsType(source, R.id.imgPictureCar, "field 'imgPictureCar'", ImageView.class);
    target.ratingBarInput = Utils.findRequiredViewAsType(source, R.id.ratingBarInput, "field 'ratingBarInput'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onClick'");
    // The share button is held here only so unbind can remove its listener; the activity gets no
    // field for it.
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPictureCar = null;
    target.ratingBarInput = null;

    btnShareView.setOnClickListener(null);
    btnShareView = null;

    super.unbind();
  }
}
