/*
 * Connects a DefaultUserProfileViewFragment to its inflated layout. The constructor looks up each
 * required view under source and stores it, cast where the field needs a specific type, in the
 * target's fields. It routes clicks on the two buttons, the three info rows and the edit button to
 * target.onClick. unbind reverses this by nulling the target's fields and detaching the listeners,
 * and it may be called only once. Views that carry listeners are also kept in private fields, so
 * unbind can still reach them after the target is released.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultUserProfileViewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as released.
   */
  private DefaultUserProfileViewFragment target;

  /**
   * Each of these View fields holds a view with a click listener, only so that unbind can detach
   * that listener.
   */
  private View btnChangePasswordView;

  private View btnLogoutView;

  private View viewEmailInfoView;

  private View viewFacebookInfoView;

  private View viewGoogleInfoView;

  private View fabEditUserProfileView;

  /**
   * Must run on the UI thread. Each findRequired call throws IllegalStateException naming the
   * quoted field if the id is missing under source, so a layout that lacks any of these views
   * fails here rather than later through a null field.
   */
  @UiThread
  public DefaultUserProfileViewFragment_ViewBinding(final DefaultUserProfileViewFragment target,
          View source) {
    this.target = target;

    View view;
    target.lblEmail = Utils.findRequiredViewAsType(source, R.id.lblEmail, "field 'lblEmail'", TextView.class);
    target.lblPhone = Utils.findRequiredViewAsType(source, R.id.lblPhone, "field 'lblPhone'", TextView.class);
    target.lblRate = Utils.findRequiredViewAsType(source, R.id.lblRate, "field 'lblRate'", TextView.class);
    target.lblServicesBased = Utils.findRequiredViewAsType(source, R.id.lblServicesBased, "field 'lblServicesBased'", TextView.class);
    // This id comes from the R class of the passenger package rather than the shared R, so the
    // layout in use must contain that resource.
    target.ratingBar = Utils.findRequiredViewAsType(source, com.teldania.nekso.passenger.R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.imgPictureUser = Utils.findRequiredViewAsType(source, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", TextView.class);
    // The view is fetched untyped first so that the same view can be both cast into the field and
    // given the listener. castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "field 'btnChangePassword' and method 'onClick'");
    target.btnChangePassword = Utils.castView(view, R.id.btnChangePassword, "field 'btnChangePassword'", Button.class);
    btnChangePasswordView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so
    // rapid taps reach onClick once. Every listener calls the same onClick, which has to tell the
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
    // Stored as a plain View, so no cast is needed.
    target.btnLogout = view;
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.imgEmail = Utils.findRequiredView(source, R.id.imgEmail, "field 'imgEmail'");
    target.lblEmailVerified = Utils.findRequiredViewAsType(source, R.id.lblEmailVerified, "field 'lblEmailVerified'", TextView.class);
    target.imgPhone = Utils.findRequiredView(source, R.id.imgPhone, "field 'imgPhone'");
    target.lblPhoneVerified = Utils.findRequiredViewAsType(source, R.id.lblPhoneVerified, "field 'lblPhoneVerified'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewEmailInfo, "field 'viewEmailInfo' and method 'onClick'");
    target.viewEmailInfo = view;
    viewEmailInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewFacebookInfo, "field 'viewFacebookInfo' and method 'onClick'");
    target.viewFacebookInfo = view;
    viewFacebookInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgFacebook = Utils.findRequiredView(source, R.id.imgFacebook, "field 'imgFacebook'");
    target.lblFacebookUser = Utils.findRequiredViewAsType(source, R.id.lblFacebookUser, "field 'lblFacebookUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewGoogleInfo, "field 'viewGoogleInfo' and method 'onClick'");
    target.viewGoogleInfo = view;
    viewGoogleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgGoogle = Utils.findRequiredView(source, R.id.imgGoogle, "field 'imgGoogle'");
    target.lblGoogleUser = Utils.findRequiredViewAsType(source, R.id.lblGoogleUser, "field 'lblGoogleUser'", TextView.class);
    // Only the click is bound here; the fragment has no field for this view, so
    // fabEditUserProfileView is its only reference.
    view = Utils.findRequiredView(source, R.id.fabEditUserProfile, "method 'onClick'");
    fabEditUserProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling this.target before clearing anything makes a
    // second unbind throw instead of clearing again.
    DefaultUserProfileViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblEmail = null;
    target.lblPhone = null;
    target.lblRate = null;
    target.lblServicesBased = null;
    target.ratingBar = null;
    target.imgPictureUser = null;
    target.lblFirstName = null;
    target.btnChangePassword = null;
    target.btnLogout = null;
    target.appBarLayout = null;
    target.imgEmail = null;
    target.lblEmailVerified = null;
    target.imgPhone = null;
    target.lblPhoneVerified = null;
    target.viewEmailInfo = null;
    target.viewFacebookInfo = null;
    target.imgFacebook = null;
    target.lblFacebookUser = null;
    target.viewGoogleInfo = null;
    target.imgGoogle = null;
    target.lblGoogleUser = null;

    // Removing the listeners stops a late click from calling onClick on a fragment whose view
    // fields are already null.
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    viewEmailInfoView.setOnClickListener(null);
    viewEmailInfoView = null;
    viewFacebookInfoView.setOnClickListener(null);
    viewFacebookInfoView = null;
    viewGoogleInfoView.setOnClickListener(null);
    viewGoogleInfoView = null;
    fabEditUserProfileView.setOnClickListener(null);
    fabEditUserProfileView = null;
  }
}
