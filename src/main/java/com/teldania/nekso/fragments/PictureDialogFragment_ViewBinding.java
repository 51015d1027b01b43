/*
 * Connects a PictureDialogFragment to its inflated layout. The constructor stores two image views
 * and two labels in the fragment's fields, then hooks the camera and photo-gallery views to the
 * fragment's onClick. unbind undoes all of this once.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PictureDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PictureDialogFragment target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewCameraView;

  private View viewPhotoGalleryView;

  @UiThread
  public PictureDialogFragment_ViewBinding(final PictureDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id, rather than leaving a null field.
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    target.lblCamera = Utils.findRequiredViewAsType(source, R.id.lblCamera, "field 'lblCamera'", TextView.class);
    target.imgGallery = Utils.findRequiredViewAsType(source, R.id.imgGallery, "field 'imgGallery'", ImageView.class);
    target.lblGallery = Utils.findRequiredViewAsType(source, R.id.lblGallery, "field 'lblGallery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewCamera, "method 'onClick'");
    viewCameraView = view;
    // Both listeners pass the clicked view to the same onClick. The debouncing base drops a click
    // that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewPhotoGallery, "method 'onClick'");
    viewPhotoGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureDialogFragment target = this.target;
    // Clearing target before the fields means any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCamera = null;
    target.lblCamera = null;
    target.imgGallery = null;
    target.lblGallery = null;

    viewCameraView.setOnClickListener(null);
    viewCameraView = null;
    viewPhotoGalleryView.setOnClickListener(null);
    viewPhotoGalleryView = null;
  }
}
