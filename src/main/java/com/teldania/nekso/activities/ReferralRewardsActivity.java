/*
 * Shows the signed-in user's referral rewards in three sections: active, pending and completed.
 * setupReferences reads the stored profile synchronously and gives each RecyclerView its own
 * RewardAdapter. It then requests all rewards for the profile id, sorts them into lists by status
 * and hides the label and list of any empty section. A progress menu item is shown while the
 * request is subscribed and hidden when it unsubscribes. Fetch errors are routed through
 * onErrorResumeNext to RxHelper.errorEmpty(). When no profile is stored, no request is made and
 * the sections keep their layout defaults.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.adapters.RewardAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public final class ReferralRewardsActivity extends DefaultActivity {

    @BindView(R.id.lblRewardsActive)    protected TextView lblRewardsActive;
    @BindView(R.id.rvRewardsActive)     protected RecyclerView rvRewardsActive;
    @BindView(R.id.lblRewardsPending)   protected TextView lblRewardsPending;
    @BindView(R.id.rvRewardsPending)    protected RecyclerView rvRewardsPending;
    @BindView(R.id.lblRewardsCompleted) protected TextView lblRewardsCompleted;
    @BindView(R.id.rvRewardsCompleted)  protected RecyclerView rvRewardsCompleted;

    private RewardAdapter mRewardActiveAdapter;
    private RewardAdapter mRewardPendingAdapter;
    private RewardAdapter mRewardCompletedAdapter;

    private MenuItem mItemProgress;

    /**
     * No extras are passed, because the screen loads its data from the stored user profile.
     */
    public static void show(@NonNull DefaultActivity msgSender) {
        msgSender.startActivity(new Intent(msgSender, ReferralRewardsActivity.class)
            .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_referral_rewards);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_referral, menu);

        // mItemProgress stays null until the menu is created, which is why the subscribe and
        // unsubscribe hooks check it.
        mItemProgress = menu.findItem(R.id.action_progress);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After going back, control still falls through to super.onOptionsItemSelected,
                // and the method returns that result.
                super.onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupReferences() {
        setDisplayHomeAsUpEnabled(true);

        // toBlocking waits on the calling thread until the profile observable emits or completes.
        // firstOrDefault(null) yields null if it completes empty.
        UserProfile userProfile = UserProfileManager.getUserProfile(this).toBlocking().firstOrDefault(null);

        rvRewardsActive.setLayoutManager(new LinearLayoutManager(this));
        rvRewardsActive.setAdapter(mRewardActiveAdapter = new RewardAdapter(this, RewardInfo.Status.ACTIVE));

        rvRewardsPending.setLayoutManager(new LinearLayoutManager(this));
        rvRewardsPending.setAdapter(mRewardPendingAdapter = new RewardAdapter(this, RewardInfo.Status.PENDING));

        rvRewardsCompleted.setLayoutManager(new LinearLayoutManager(this));
        rvRewardsCompleted.setAdapter(mRewardCompletedAdapter = new RewardAdapter(this, RewardInfo.Status.COMPLETED));

        if (userProfile != null) {
            // These final locals are captured by the onNext lambda and passed to the adapters once
            // they are filled.
            final List<RewardInfo> active = new ArrayList<>();
            final List<RewardInfo> pending = new ArrayList<>();
            final List<RewardInfo> completed = new ArrayList<>();

            addSubscription(Constants.BUSINESS_DELEGATE.getRewardsBI().getAllRewards(userProfile.getId())
                .onErrorResumeNext(RxHelper.errorEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(() -> {
                    if (mItemProgress != null) {
                        mItemProgress.setVisible(false);
                    }
                })
                .doOnSubscribe(() -> {
                    if (mItemProgress != null) {
                        mItemProgress.setVisible(true);
                    }
                })
                .subscribe(referralRewards -> {
                    for (RewardInfo rewardInfo : referralRewards) {
                        // Any status other than ACTIVE or PENDING is placed in the completed list.
                        switch (rewardInfo.getStatus()) {
                            case ACTIVE:
                                active.add(rewardInfo);
                                break;
                            case PENDING:
                                pending.add(rewardInfo);
                                break;
                            case COMPLETED:
                            default:
                                completed.add(rewardInfo);
                                break;
                        }
                    }

                    // A section is shown only when it has rewards. For example, 2 active, 0
                    // pending and 1 completed hides only the pending label and list.
                    if (active.isEmpty()) {
                        lblRewardsActive.setVisibility(View.GONE);
                        rvRewardsActive.setVisibility(View.GONE);
                    } else {
                        lblRewardsActive.setVisibility(View.VISIBLE);
                        rvRewardsActive.setVisibility(View.VISIBLE);

                        mRewardActiveAdapter.addItems(active);
                    }

                    if (pending.isEmpty()) {
                        lblRewardsPending.setVisibility(View.GONE);
                        rvRewardsPending.setVisibility(View.GONE);
                    } else {
                        lblRewardsPending.setVisibility(View.VISIBLE);
                        rvRewardsPending.setVisibility(View.VISIBLE);

                        mRewardPendingAdapter.addItems(pending);
                    }

                    if (completed.isEmpty()) {
                        lblRewardsCompleted.setVisibility(View.GONE);
                        rvRewardsCompleted.setVisibility(View.GONE);
                    } else {
                        lblRewardsCompleted.setVisibility(View.VISIBLE);
                        rvRewardsCompleted.setVisibility(View.VISIBLE);

                        mRewardCompletedAdapter.addItems(completed);
                    }
                }, RxHelper.onFail(this)));
        }
    }
}
