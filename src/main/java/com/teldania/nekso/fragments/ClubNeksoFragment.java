/*
 * Shows the user's referral code, a referral reward text, a rewards button and a list of
 * achievements, and in passenger builds lets the user redeem a typed code. The stored profile is
 * read synchronously once the view exists, and achievements load only after the referral view is
 * laid out, because the adapter needs that view's measured height. Each resume refreshes the hint,
 * the referral info and whether rewards exist. Every request raises a shared counter on subscribe
 * and lowers it on unsubscribe, so the progress menu item stays visible while any request runs.
 * Redeeming chains a wait dialog, the last known location and the server call, and saves the
 * profile when a referral is accepted.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.activities.ReferralRewardsActivity;
import com.teldania.nekso.activities.RewardNotificationActivity;
import com.teldania.nekso.activities.RewardsActivity;
import com.teldania.nekso.activities.WebBrowserActivity;
import com.teldania.nekso.exceptions.RedeemException;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.models.ShareInfo;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.IProgressMenuItem;
import com.teldania.nekso.views.adapters.AchievementAdapter;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The hosting activity must be a RewardsActivity, since onViewCreated casts it without a check.
 */
public final class ClubNeksoFragment extends DefaultFragment implements IProgressMenuItem, View.OnClickListener {
    @BindView(R.id.lblReferralCode)
    protected TextView lblReferralCode;
    @BindView(R.id.lblReferralReward)
    protected TextView lblReferralReward;
    @BindView(R.id.tilRedeemCode)
    protected TextInputLayout tilRedeemCode;
    @BindView(R.id.txtRedeemCode)
    protected EditText txtRedeemCode;
    @BindView(R.id.viewRedeemCode)
    protected View viewRedeemCode;
    @BindView(R.id.viewReferralCode)
    protected View viewReferralCode;
    @BindView(R.id.btnShare)
    protected View btnShare;
    @BindView(R.id.btnRewards)
    protected View btnRewards;
    @BindView(R.id.nsvClubNekso)
    protected NestedScrollView nsvClubNekso;
    @BindView(R.id.rvAchievements)
    protected RecyclerView rvAchievements;


    /**
     * Set in onViewCreated; onResume, onClick and redeemCode all dereference it, so they rely on
     * the view having been created first.
     */
    protected RewardsActivity mActivity;
    private AchievementAdapter mAdapter;
    /**
     * Null when no profile is stored; onResume then does nothing and redeemCode returns right
     * after the analytics event.
     */
    private UserProfile mUserProfile;
    /**
     * Filled by the first successful referral info request; while it is null, each resume asks
     * again and the share button does nothing.
     */
    private ShareInfo mShareInfo;
    /**
     * Holds only the achievements request; the other requests are handed to the activity through
     * addSubscription.
     */
    private Subscription mSubscription;
    /**
     * A count of requests in flight rather than a flag: two requests subscribed and one finished
     * leaves 1, so the progress item stays shown.
     */
    private AtomicInteger mIsProgressVisible = new AtomicInteger(0);
    /**
     * Null until the options menu is created; earlier progress changes live only in the counter
     * and are applied in onCreateOptionsMenu.
     */
    private MenuItem mItemProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the progress item is never found.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflate(inflater, R.layout.fragment_club_nekso, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = (RewardsActivity) getActivity();

        // Blocks the calling thread until the profile read emits or completes, yielding null when
        // it is empty.
        mUserProfile = UserProfileManager.getUserProfile(mActivity).toBlocking().firstOrDefault(null);

        mActivity.setClubNeksoFragment(this);
        // Posting defers the work until after layout, so getMeasuredHeight returns the real height
        // instead of 0.
        viewReferralCode.post(() -> {
            mAdapter = new AchievementAdapter(mActivity, nsvClubNekso, viewReferralCode.getMeasuredHeight());
            rvAchievements.setHasFixedSize(true);
            rvAchievements.setLayoutManager(new LinearLayoutManager(mActivity));
            rvAchievements.setAdapter(mAdapter);
            if (mUserProfile != null) {
                // Drops any earlier achievements request, so a recreated view does not feed the
                // adapter twice.
                RxHelper.unsubscribeIfNotNull(mSubscription);
                mSubscription = Constants.BUSINESS_DELEGATE.getAchievementsBI()
                        .getAllAchievements(mUserProfile.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(RxHelper.showProgressMenuItem(this, true))
                        .doOnUnsubscribe(RxHelper.showProgressMenuItem(this, false))
                        .subscribe(RxHelper.addItems(mAdapter), RxHelper.onFail(mActivity));
            }
        });

        if (Functions.isPassengerFlavor()) {
            viewRedeemCode.setVisibility(View.VISIBLE);
            // The done icon becomes the right compound drawable, and onTouch uses this drawable's
            // width as its tap zone.
            Functions.setDrawableRight((DefaultActivity) getActivity(), R.drawable.ic_done_blue, R.color.BlueDark, txtRedeemCode);
            txtRedeemCode.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    redeemCode();
                }
                // Returning false lets the system's default handling of the action still run after
                // the redeem attempt.
                return false;
            });
        } else {
            viewRedeemCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mUserProfile != null) {
            // Promo wording is chosen once the user has redeemed a referral or completed at least
            // one ride; for example, redeemed false and 0 rides gives the referral-code hint.
            tilRedeemCode.setHint(mActivity.getString(mUserProfile.isRedeemed() || mUserProfile.getRatingInfo().getRidesCompleted() > 0 ? R.string.hint_view_rewards_promo_code : R.string.hint_view_rewards_referral_code));
            lblReferralCode.setText(mUserProfile.getReferralCode());
            // Errors pass through RxHelper.errorEmpty before reaching the subscriber, and a later
            // resume retries while the share info is still missing.
            if (mShareInfo == null) {
                mActivity.addSubscription(
                        Constants.BUSINESS_DELEGATE.getRewardsBI()
                                .getReferralCodeInfo(mUserProfile.getId())
                                .onErrorResumeNext(RxHelper.errorEmpty())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(RxHelper.showProgressMenuItem(this, true))
                                .doOnUnsubscribe(RxHelper.showProgressMenuItem(this, false))
                                .subscribe(referral -> {
                                    mShareInfo = referral.getShareInfo();
                                    // The reward text is HTML, so it is parsed rather than set as
                                    // plain text.
                                    lblReferralReward.setText(Html.fromHtml(referral.getReward()));
                                    lblReferralReward.setVisibility(View.VISIBLE);
                                }, RxHelper.onFail(mActivity)));
            }
            // Re-enables the share button that onClick disables after a share, so each return to
            // this screen allows one more share.
            btnShare.setEnabled(true);
            // Asked on every resume, so the rewards button follows the current server answer.
            mActivity.addSubscription(
                    Constants.BUSINESS_DELEGATE.getRewardsBI()
                            .hasRewards(mUserProfile.getId())
                            .onErrorResumeNext(RxHelper.errorEmpty())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(RxHelper.showProgressMenuItem(this, true))
                            .doOnUnsubscribe(RxHelper.showProgressMenuItem(this, false))
                            .subscribe(hasRewards -> {
                                btnRewards.setVisibility(hasRewards ? View.VISIBLE : View.GONE);
                                // A disabled referral view receives no clicks, so it opens the
                                // rewards screen only when rewards exist.
                                viewReferralCode.setEnabled(hasRewards);
                            }, RxHelper.onFail(mActivity)));
        }
    }

    @Override
    public void onDestroy() {
        // Only the achievements request is cancelled here; the activity owns the rest.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mItemProgress = menu.findItem(R.id.action_progress);
        // Applies whatever count built up before the menu existed.
        mItemProgress.setVisible(mIsProgressVisible.get() > 0);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showProgressMenuItem(boolean show) {
        // Paired true and false calls keep the counter balanced; an unmatched false leaves it at
        // zero or below, which hides the item until later increments bring it back above zero.
        int showProgress;
        if (show) {
            showProgress = mIsProgressVisible.incrementAndGet();
        } else {
            showProgress = mIsProgressVisible.decrementAndGet();
        }
        // Before the menu exists only the counter changes.
        if(mItemProgress != null) {
            mItemProgress.setVisible(showProgress > 0);
        }
    }

    @OnClick({R.id.viewReferralCode, R.id.btnShare, R.id.btnRewards, R.id.lblReferralReward})
    @Override
    public void onClick(View view) {
        // Rapid repeat taps are ignored through the activity's double-click check.
        if (!mActivity.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.viewReferralCode:
                case R.id.btnRewards:
                    ReferralRewardsActivity.show(mActivity);
                    break;
                case R.id.lblReferralReward:
                    // The help page depends on the build flavor.
                    WebBrowserActivity.show(mActivity, R.string.activity_title_referral_rewards, Functions.isDriverFlavor() ? "https://help.example/conductor/#referencia" : "https://help.example/pasajero/#referencia");
                    break;
                case R.id.btnShare:
                    // The analytics event is sent even when share info has not arrived yet.
                    mActivity.sendGAEvent(R.string.ga_category_club_nekso, R.string.ga_event_tap, R.string.ga_label_share_referral_code);
                    if (mShareInfo != null) {
                        Functions.launch.share(mActivity, mShareInfo.getSubject(), mShareInfo.getContent(), getString(R.string.share_action));
                        // One share per resume; onResume turns the button back on.
                        btnShare.setEnabled(false);
                    }
                    break;
            }
        }
    }

    @OnTouch(R.id.txtRedeemCode)
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the right compound drawable. A touch counts only in the rightmost strip
            // as wide as the icon: a 400 px field with a 48 px icon accepts x of 352 or more. The
            // true from redeemCode consumes the event.
            if (event.getX() >= (view.getWidth() - txtRedeemCode.getCompoundDrawables()[2].getBounds().width())) {
                return redeemCode();
            }
        }
        // Other touches fall through for normal cursor and keyboard handling.
        return false;
    }

    /**
     * Every path returns true, so a tap on the icon is always consumed.
     */
    private boolean redeemCode() {
        mActivity.sendGAEvent(R.string.ga_category_club_nekso, R.string.ga_event_tap, R.string.ga_label_redeem_referral_code);
        if (mUserProfile == null) {
            return true;
        }
        // Accepts codes of at least 8 characters that differ, ignoring case, from the user's own
        // code; "abcd1234" is refused when the own code is "ABCD1234".
        if (txtRedeemCode.getText().length() >= 8 && !txtRedeemCode.getText().toString().equalsIgnoreCase(mUserProfile.getReferralCode())) {
            mActivity.hideKeyboard();
            mActivity.clearErrorMessage(txtRedeemCode);
            mActivity.addSubscription(
                    DialogHelper.showWaitDialog(mActivity, R.string.dlg_msg_wait)
                            .flatMap(waitSubscription -> mActivity.getAppContext()
                                    .getGeocodingHelper()
                                    .getLastCurrentLocation()
                                    .defaultIfEmpty(null)
                                    .flatMap(geolocation -> Constants.BUSINESS_DELEGATE
                                            .getRewardsBI()
                                            .redeemCode(mUserProfile.getId(), txtRedeemCode.getText().toString(), geolocation))
                                    .doOnNext(rewardInfo -> {
                                        // Only a referral reward marks the profile redeemed, which
                                        // switches the hint to promo wording; the save blocks
                                        // until it finishes.
                                        if (rewardInfo.getType() == RewardInfo.Type.REFERRAL) {
                                            mUserProfile.setRedeemed(true);
                                            // Persist the redeemed flag
                                            UserProfileManager.setUserProfile(mActivity, mUserProfile).toBlocking().firstOrDefault(null);
                                        }
                                    })
                                    .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(reward -> {
                                tilRedeemCode.setHint(mActivity.getString(mUserProfile.isRedeemed() || mUserProfile.getRatingInfo().getRidesCompleted() > 0 ? R.string.hint_view_rewards_promo_code : R.string.hint_view_rewards_referral_code));
                                txtRedeemCode.setText("");
                                mActivity.sendGAEvent(R.string.ga_category_club_nekso, R.string.ga_event_tap, reward.getType() == RewardInfo.Type.REFERRAL ? R.string.ga_label_accept_referral_code : R.string.ga_label_accept_promotional_code);
                                RewardNotificationActivity.show(mActivity, reward, true);
                            }, throwable -> {
                                // A RedeemException shows the invalid-code message on the field;
                                // any other error goes to the activity's general handler.
                                if (throwable instanceof RedeemException) {
                                    mActivity.setErrorMessage(txtRedeemCode, R.string.alert_input_referral_code_invalid);
                                } else {
                                    mActivity.onFail(throwable);
                                }
                            }));
        } else {
            // Empty input gives the empty message, input equal to the own code gives the same-code
            // message, and anything else, such as "ABC", gives the invalid message.
            mActivity.setErrorMessage(txtRedeemCode,
                    txtRedeemCode.getText().length() == 0 ? R.string.alert_input_referral_code_empty :
                            txtRedeemCode.getText().toString().equalsIgnoreCase(mUserProfile.getReferralCode()) ? R.string.alert_input_referral_code_same : R.string.alert_input_referral_code_invalid);
        }
        return true;
    }
}
