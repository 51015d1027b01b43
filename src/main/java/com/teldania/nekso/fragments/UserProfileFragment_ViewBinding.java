/*
 * Connects a UserProfileFragment to its inflated layout. The constructor looks up each required
 * view under source by id, casts it to the field's widget type and stores it on the fragment. It
 * also wires the clickable and touchable views to the fragment's onClick and onTouch. Views that
 * get a listener are also kept in this binder's own fields so unbind can detach those listeners
 * later. unbind is a one-shot teardown that nulls the fragment's view fields and listeners, and
 * calling it a second time throws.
 */
package com.teldania.nekso.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private UserProfileFragment target;

  /**
   * Views holding a listener are kept here rather than read back from the fragment, because
   * viewPictureUser has no fragment field and unbind nulls the fragment fields before it detaches
   * the listeners.
   */
  private View imgPictureUserView;

  private View btnCountryCodeView;

  private View btnVisibilityView;

  private View fabSaveUserProfileView;

  private View viewPictureUserView;

  /**
   * Must run on the UI thread after a layout containing every id below has been inflated into
   * source. An absent id makes the lookup fail, and the quoted description names the field and
   * method in the error.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a typed field and a listener, so the view
    // is looked up once and then cast.
    View view;
    view = Utils.findRequiredView(source, R.id.imgPictureUser, "field 'imgPictureUser' and method 'onClick'");
    target.imgPictureUser = Utils.castView(view, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    imgPictureUserView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // doClick, so a double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblPictureUser = Utils.findRequiredViewAsType(source, R.id.lblPictureUser, "field 'lblPictureUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCountryCode, "field 'btnCountryCode' and method 'onTouch'");
    target.btnCountryCode = Utils.castView(view, R.id.btnCountryCode, "field 'btnCountryCode'", EditText.class);
    btnCountryCodeView = view;
    // The fragment's onTouch result is returned unchanged, so returning true there consumes the
    // event and can keep the EditText from handling the touch itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditText.class);
    target.btnDocumentType = Utils.findRequiredViewAsType(source, R.id.btnDocumentType, "field 'btnDocumentType'", EditText.class);
    target.txtIdentification = Utils.findRequiredViewAsType(source, R.id.txtIdentification, "field 'txtIdentification'", EditText.class);
    target.txtFirstName = Utils.findRequiredViewAsType(source, R.id.txtFirstName, "field 'txtFirstName'", EditText.class);
    target.txtLastName = Utils.findRequiredViewAsType(source, R.id.txtLastName, "field 'txtLastName'", EditText.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", AutoCompleteTextView.class);
    target.txtConfirmEmail = Utils.findRequiredViewAsType(source, R.id.txtConfirmEmail, "field 'txtConfirmEmail'", EditText.class);
    target.tilConfirmEmail = Utils.findRequiredViewAsType(source, R.id.tilConfirmEmail, "field 'tilConfirmEmail'", TextInputLayout.class);
    target.viewPassword = Utils.findRequiredViewAsType(source, R.id.viewPassword, "field 'viewPassword'", RelativeLayout.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnVisibility, "field 'btnVisibility' and method 'onClick'");
    target.btnVisibility = Utils.castView(view, R.id.btnVisibility, "field 'btnVisibility'", ImageView.class);
    btnVisibilityView = view;
    // All four click sources forward to the same onClick with the clicked view, so the fragment
    // has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tilReferralCode = Utils.findRequiredViewAsType(source, R.id.tilReferralCode, "field 'tilReferralCode'", TextInputLayout.class);
    target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.txtReferralCode, "field 'txtReferralCode'", EditText.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.fabSaveUserProfile, "field 'fabSaveUserProfile' and method 'onClick'");
    target.fabSaveUserProfile = Utils.castView(view, R.id.fabSaveUserProfile, "field 'fabSaveUserProfile'", FloatingActionButton.class);
    fabSaveUserProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only receives a click listener; the fragment has no field for it, so afterwards it
    // is reachable only through viewPictureUserView.
    view = Utils.findRequiredView(source, R.id.viewPictureUser, "method 'onClick'");
    viewPictureUserView = view;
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
    UserProfileFragment target = this.target;
    // A second unbind fails here because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment with no references to the view hierarchy it was
    // bound to.
    target.imgPictureUser = null;
    target.lblPictureUser = null;
    target.btnCountryCode = null;
    target.txtPhone = null;
    target.btnDocumentType = null;
    target.txtIdentification = null;
    target.txtFirstName = null;
    target.txtLastName = null;
    target.txtEmail = null;
    target.txtConfirmEmail = null;
    target.tilConfirmEmail = null;
    target.viewPassword = null;
    target.txtPassword = null;
    target.btnVisibility = null;
    target.tilReferralCode = null;
    target.txtReferralCode = null;
    target.appBarLayout = null;
    target.scroll = null;
    target.fabSaveUserProfile = null;

    // Each anonymous listener captures the fragment, so the listeners are removed to stop the
    // views from keeping the fragment reachable.
    imgPictureUserView.setOnClickListener(null);
    imgPictureUserView = null;
    btnCountryCodeView.setOnTouchListener(null);
    btnCountryCodeView = null;
    btnVisibilityView.setOnClickListener(null);
    btnVisibilityView = null;
    fabSaveUserProfileView.setOnClickListener(null);
    fabSaveUserProfileView = null;
    viewPictureUserView.setOnClickListener(null);
    viewPictureUserView = null;
  }
}
