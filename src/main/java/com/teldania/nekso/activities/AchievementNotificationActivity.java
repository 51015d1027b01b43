/*
 * Shows one achievement passed in the launching Intent and reports it as seen. show() puts the
 * AchievementInfo into the Intent, and setupReferences reads it back and fills the badge, title,
 * rewards, observations and prize views. onResume then runs once per activity instance: it marks
 * the matching advertisement read, reports the achievement as shown for the session user, and only
 * after that removes the advertisement locally. The back key is ignored, so Accept is the only way
 * out, and Share is shown only when share info exists.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.alarm.MarkReadAdvertisementAlarm;
import com.teldania.nekso.managers.AdvertisementManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.AchievementInfo;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;

import rx.Observable;

public final class AchievementNotificationActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * Extra key shared by show(), which writes the achievement, and setupReferences, which reads
     * it back with getSerializableExtra.
     */
    private static final String DATA_INTENT_ACHIEVEMENT = "com.teldania.nekso.passenger.intent.data.ACHIEVEMENT";

    /**
     * The achievement must be Serializable, because setupReferences reads it with
     * getSerializableExtra and casts it back to AchievementInfo.
     */
    public static void show(@NonNull DefaultActivity activity, AchievementInfo achievement) {
        activity.startActivity(new Intent(activity, AchievementNotificationActivity.class)
                .putExtra(DATA_INTENT_ACHIEVEMENT, achievement)
        );
    }

    //region [ Properties ]-----------------------------------------------------------------------------------------------------------------------------------------

    @BindView(R.id.imgBadge)
    protected ImageView imgBadge;

    @BindView(R.id.lblAchievementTitle)
    protected TextView lblAchievementTitle;

    @BindView(R.id.lblRewardDescription)
    protected TextView lblRewardDescription;

    @BindView(R.id.btnAccept)
    protected Button btnAccept;

    @BindView(R.id.lblObservations)
    protected TextView lblObservations;

    @BindView(R.id.lblPrize)
    protected TextView lblPrize;

    private AchievementInfo mAchievement;

    /**
     * Stops the read/shown/remove chain from running again when the activity resumes a second
     * time, for example after coming back from the share chooser. It is a plain field and is not
     * saved to instance state, so a recreated activity starts with it false.
     */
    private boolean isShowed;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_achievement_notification);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // mAchievement is only assigned in setupReferences, so this relies on that having run
        // first; it stays null when the Intent had no achievement extra.
        if (mAchievement == null) {
            // No data to present
            finish();
        } else if (!isShowed) {

            // Prepare advertisement to be set as read
            Advertisement advertisement = new Advertisement.Builder()
                    .setId(mAchievement.getId())
                    .setType(Advertisement.Type.ACHIEVEMENT)
                    .setShow(false)
                    .setSource("")
                    .build();

            // Set notification as read
            addSubscription(AdvertisementManager
                    // Set as read
                    .setAdvertisementRead(this, advertisement)
                    // Display to the passenger
                    .flatMap(o -> Constants.BUSINESS_DELEGATE.getAchievementsBI()
                            .setAchievementShowed(SessionManager.getUserId(this), advertisement.getId())
                            // Ignore errors
                            .onErrorResumeNext(throwable -> {
                                // If reporting the achievement as shown fails,
                                // MarkReadAdvertisementAlarm.removeAndPost is called and the
                                // stream completes empty. The next flatMap never runs, so the
                                // advertisement is not removed locally, and no error reaches the
                                // subscriber.
                                MarkReadAdvertisementAlarm.removeAndPost(this);
                                return Observable.empty();
                            }))
                    // Remove from not displayed
                    .flatMap(o -> AdvertisementManager.removeAdvertisement(this, advertisement))
                    .subscribe(RxHelper.onFailEmpty(this))
            );

            // Set as displayed
            isShowed = true;
        }
    }

    /**
     * Empty on purpose of the code's flow: pressing back leaves the dialog open, so the user must
     * press Accept.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    protected void setupReferences() {
        setGpsNeeded(false);

        mAchievement = (AchievementInfo) getIntent().getSerializableExtra(DATA_INTENT_ACHIEVEMENT);
        // When the extra is missing, every view stays empty and onResume finishes the activity at
        // once.
        if (mAchievement != null) {
            // Setup title
            addSubscription(Constants.BUSINESS_DELEGATE.getImageBI()
                    .download(this, mAchievement.getPicture(), imgBadge, false)
                    .subscribe(RxHelper.onFailEmpty(this)));
            lblAchievementTitle.setText(mAchievement.getName());
            // Color.parseColor throws IllegalArgumentException unless the string is a recognised
            // color such as "#RRGGBB" or "#AARRGGBB".
            lblAchievementTitle.setTextColor(Color.parseColor(mAchievement.getColor()));
            // Setup rewards
            Functions.view.fromHtml(lblRewardDescription, mAchievement.getRewards(), false);
            // Setup observations
            Functions.view.fromHtml(lblObservations, mAchievement.getObservations(), false);
            // Setup prize
            Functions.view.fromHtml(lblPrize, mAchievement.getPrize(), false);
            // Hide share button if  the share info is not present
            ButterKnife.findById(this, R.id.btnShare)
                    .setVisibility(mAchievement.getShareInfo() != null ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick({R.id.btnAccept, R.id.btnShare})
    @Override
    public void onClick(View v) {
        if (!isDoubleClick()) {
            switch (v.getId()) {
                case R.id.btnAccept:
                    finish();
                    break;
                // getShareInfo() is not null-checked here. setupReferences makes the share button
                // INVISIBLE when there is no share info, and an invisible view receives no clicks.
                case R.id.btnShare:
                    Functions.launch.share(
                            this,
                            mAchievement.getShareInfo().getSubject(),
                            mAchievement.getShareInfo().getContent(),
                            getString(R.string.share_achievement));
                    break;
            }
        }
    }
}
