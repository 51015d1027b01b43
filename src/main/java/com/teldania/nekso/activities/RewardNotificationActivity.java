/*
 * Shows a one-off reward notice built from a RewardInfo passed as a serializable extra, with an
 * optional info mode. On the first resume outside info mode, it marks the matching advertisement
 * read locally, reports the reward as shown for the session's user, and then removes the
 * advertisement. If that report fails, it calls MarkReadAdvertisementAlarm.removeAndPost and ends
 * the chain, so the removal is skipped. Back does nothing, and the accept button finishes the
 * screen after logging an analytics event outside info mode.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.alarm.MarkReadAdvertisementAlarm;
import com.teldania.nekso.managers.AdvertisementManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.utils.RxHelper;

import rx.Observable;

public final class RewardNotificationActivity extends DefaultActivity implements View.OnClickListener {

    private static final String DATA_INTENT_REWARD = "com.teldania.nekso.passenger.intent.data.REWARD";
    private static final String DATA_INTENT_INFO_MODE = "com.teldania.nekso.passenger.intent.data.INFO_MODE";

    @BindView(R.id.lblRewardName)
    protected TextView lblRewardName;
    @BindView(R.id.lblRewardDescription)
    protected TextView lblRewardDescription;
    @BindView(R.id.btnAccept)
    protected Button btnAccept;
    private RewardInfo mReward;
    /**
     * Guards the mark-read chain so it starts at most once per activity instance. It starts true
     * in info mode, so info mode never sends it.
     */
    private boolean mIsShowed;
    private boolean mInfoMode;

    public static void show(@NonNull DefaultActivity activity, @NonNull RewardInfo reward, boolean infoMode) {
        activity.startActivity(new Intent(activity, RewardNotificationActivity.class)
                .putExtra(DATA_INTENT_REWARD, reward)
                .putExtra(DATA_INTENT_INFO_MODE, infoMode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward_notification);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a reward extra there is nothing to show or report, so the screen closes.
        if (mReward == null) {
            finish();
        } else if (!mIsShowed) {
            // The advertisement is rebuilt from the reward's id with type REWARD, which lets the
            // advertisement manager locate and update the stored entry.
            final Advertisement ad = new Advertisement.Builder()
                    .setId(mReward.getId())
                    .setType(Advertisement.Type.REWARD)
                    .setShow(false)
                    .setSource("")
                    .build();
            // Order matters: local read flag, then the server call, then local removal.
            // onErrorResumeNext turns a server failure into an empty stream, so the removal
            // flatMap never runs and the advertisement stays stored. Errors from the local steps
            // go to RxHelper.onFailEmpty.
            addSubscription(AdvertisementManager.setAdvertisementRead(this, ad)
                    .flatMap(updated ->
                            Constants.BUSINESS_DELEGATE.getRewardsBI().setRewardShowed(
                                    SessionManager.getUserId(this),
                                    ad.getId()).onErrorResumeNext(throwable -> {
                                MarkReadAdvertisementAlarm.removeAndPost(this);
                                return Observable.empty();
                            }))
                    .flatMap(v -> AdvertisementManager.removeAdvertisement(this, ad))
                    .subscribe(RxHelper.onFailEmpty(this)));

            // Set right after subscribing, not when the chain finishes, so a later resume never
            // resubmits, even if the chain fails.
            mIsShowed = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is disabled; the notification is closed through the accept button.
    }

    @Override
    protected void setupReferences() {
        setGpsNeeded(false);

        mReward = (RewardInfo) getIntent().getSerializableExtra(DATA_INTENT_REWARD);
        mInfoMode = getIntent().getBooleanExtra(DATA_INTENT_INFO_MODE, false);
        // Info mode counts as already shown, so onResume skips reporting.
        mIsShowed = mInfoMode;

        if (mReward != null) {
            // The formatted referral title replaces the layout's text only for referral rewards
            // outside info mode. Otherwise lblRewardName keeps whatever the layout defines.
            if (mReward.getType() == RewardInfo.Type.REFERRAL && !mInfoMode) {
                lblRewardName.setText(getString(R.string.format_reward_referral_title, mReward.getName()));
            }

            // The description is parsed as HTML, so its markup is rendered, not shown literally.
            lblRewardDescription.setText(Html.fromHtml(mReward.getDescription()));
        }
    }

    @Override
    @OnClick({R.id.btnAccept})
    public void onClick(View v) {
        // Taps that isDoubleClick reports as repeats are ignored, so the event is not logged
        // twice.
        if (!isDoubleClick()) {
            switch (v.getId()) {
                case R.id.btnAccept:
                    if (!mInfoMode && mReward != null) {
                        // Referral rewards log under the new-referred category; every other type
                        // logs as a promotional code.
                        sendGAEvent((mReward.getType() == RewardInfo.Type.REFERRAL)
                                        ? R.string.ga_category_new_referred
                                        : R.string.ga_category_promotional_code,
                                R.string.ga_event_tap, R.string.ga_label_ok);
                    }
                    finish();

                    break;
            }
        }
    }
}
