/*
 * Wires the views of a ClubNeksoFragment layout into the fragment's fields and routes their events
 * back to it. The constructor looks up each view by id in the inflated source view and assigns it
 * to the fragment. For the four clickable views and the redeem-code text field, it also attaches
 * listeners that call the fragment's onClick or onTouch. Those five views are kept in this
 * object's own fields, so unbind can null the fragment's references and then detach exactly the
 * listeners installed here.
 */
package com.teldania.nekso.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ClubNeksoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where a null value marks the bindings as already cleared.
   */
  private ClubNeksoFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still remove this view's listener
   * after it has nulled the fragment's references.
   */
  private View referralCodeView;

  private View btnShareView;

  private View btnRewardsView;

  private View lblReferralRewardView;

  private View txtRedeemCodeView;

  /**
   * Every Utils lookup throws if its id is missing from source or the view has the wrong class, so
   * the layout must contain all of these ids.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ClubNeksoFragment_ViewBinding(final ClubNeksoFragment target, View source) {
    this.target = target;

    target.nsvClubNekso = Utils.findRequiredViewAsType(source, R.id.nsvClubNekso, "field 'nsvClubNekso'", NestedScrollView.class);
    // One local is reused for each clickable view, and it is copied into the matching binding
    // field before being reassigned.
    View view = Utils.findRequiredView(source, R.id.viewReferralCode, "field 'viewReferralCode' and method 'onClick'");
    target.viewReferralCode = view;
    referralCodeView = view;
    // All four click listeners call the same target.onClick, so the fragment has to tell them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
    target.btnShare = view;
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRewards, "field 'btnRewards' and method 'onClick'");
    target.btnRewards = view;
    btnRewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lblReferralReward, "field 'lblReferralReward' and method 'onClick'");
    // The view is first found as a plain View so the listener can be set on it, and then cast to
    // TextView for the fragment field.
    target.lblReferralReward = Utils.castView(view, R.id.lblReferralReward, "field 'lblReferralReward'", TextView.class);
    lblReferralRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblReferralCode = Utils.findRequiredViewAsType(source, R.id.lblReferralCode, "field 'lblReferralCode'", TextView.class);
    target.viewRedeemCode = Utils.findRequiredView(source, R.id.viewRedeemCode, "field 'viewRedeemCode'");
    target.tilRedeemCode = Utils.findRequiredViewAsType(source, R.id.tilRedeemCode, "field 'tilRedeemCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.txtRedeemCode, "field 'txtRedeemCode' and method 'onTouch'");
    target.txtRedeemCode = Utils.castView(view, R.id.txtRedeemCode, "field 'txtRedeemCode'", EditText.class);
    txtRedeemCodeView = view;
    // This is a plain touch listener with no debouncing, and the fragment's boolean return decides
    // whether the EditText still receives the touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.rvAchievements = Utils.findRequiredViewAsType(source, R.id.rvAchievements, "field 'rvAchievements'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClubNeksoFragment target = this.target;
    // A second call stops here instead of clearing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvClubNekso = null;
    target.viewReferralCode = null;
    target.btnShare = null;
    target.btnRewards = null;
    target.lblReferralReward = null;
    target.lblReferralCode = null;
    target.viewRedeemCode = null;
    target.tilRedeemCode = null;
    target.txtRedeemCode = null;
    target.rvAchievements = null;

    // Removing the listeners drops the anonymous classes, each of which holds the fragment, from
    // the views.
    referralCodeView.setOnClickListener(null);
    referralCodeView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnRewardsView.setOnClickListener(null);
    btnRewardsView = null;
    lblReferralRewardView.setOnClickListener(null);
    lblReferralRewardView = null;
    txtRedeemCodeView.setOnTouchListener(null);
    txtRedeemCodeView = null;
  }
}
