/*
 * Shows a promotion popup from a PromotionInfo passed in the launch intent, and records that
 * promotion as read the first time the screen resumes. setupReferences reads the extra, starts the
 * picture download and fills the title and description. onResume depends on mPromotion having been
 * set there: with no promotion it closes the screen, otherwise it runs a chain that marks the
 * advertisement read locally, reports it to the server, then removes it locally. The Back key is
 * ignored, so the popup is left through the Close or Details buttons.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.alarm.MarkReadAdvertisementAlarm;
import com.teldania.nekso.managers.AdvertisementManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.utils.RxHelper;

import rx.Observable;

/**
 * Promotion Notification
 *
 * It has the following tracking events:
 * 1) Category - Promotions pop up  | Action - Tap   | Label - Close
 * 2) Category - Promotions pop up  | Action - Tap   | Label - Details
 */
public final class PromotionNotificationActivity extends DefaultActivity implements View.OnClickListener {

    @BindView(R.id.lblTitle)
    protected TextView lblPromoTitle;
    @BindView(R.id.lblDescription)
    protected TextView lblPromoDescription;
    @BindView(R.id.imgPicture)
    protected ImageView imgPromotion;

    /**
     * Set once the read-marking chain has been started, so later resumes of this same instance
     * (for example, returning from another screen) do not report the promotion again.
     */
    private boolean isShowed;

    private PromotionInfo mPromotion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_notification);
    }

    @Override
    protected void setupReferences() {
        setGpsNeeded(false);
        // Uses the same extra key that show() writes. If the extra is absent, mPromotion stays
        // null and onResume closes the screen.
        mPromotion = (PromotionInfo) getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.PROMOTION");
        if (mPromotion != null) {
            // The download's errors go to RxHelper.onFailEmpty. The subscription is handed to
            // addSubscription instead of being kept in a field.
            addSubscription(
                    Constants.BUSINESS_DELEGATE.getImageBI()
                            .download(this, mPromotion.getPicture(), imgPromotion, false)
                            .subscribe(RxHelper.onFailEmpty(this))
            );
            // The name is wrapped in bold tags and parsed as HTML, so any markup inside the name
            // is interpreted as well.
            lblPromoTitle.setText(Html.fromHtml("<b>" + mPromotion.getName() + "</b>"));
            lblPromoDescription.setText(Html.fromHtml(mPromotion.getOverview()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPromotion == null) {
            finish();
        } else {
            if (!isShowed) {
                // Builds the advertisement record from the promotion id, with type PROMOTION, show
                // false and an empty source. The same object keys the local read and remove calls
                // below.
                final Advertisement ad = new Advertisement.Builder()
                        .setId(mPromotion.getId())
                        .setType(Advertisement.Type.PROMOTION)
                        .setShow(false).setSource("")
                        .build();
                // Runs in order: local mark-read, then the server call per emission, then local
                // removal. If the server call fails, the error is swallowed into an empty
                // observable, so removeAdvertisement is not reached for that emission and the
                // advertisement stays stored locally.
                addSubscription(
                        AdvertisementManager.setAdvertisementRead(this, ad)
                                .flatMap(b ->
                                        Constants.BUSINESS_DELEGATE.getPromotionsBI().setPromotionShowed(SessionManager.getUserId(this), ad.getId())
                                                .onErrorResumeNext(throwable -> {
                                                    // On server failure,
                                                    // MarkReadAdvertisementAlarm.removeAndPost is called
                                                    // before the error is replaced with
                                                    // Observable.empty().
                                                    MarkReadAdvertisementAlarm.removeAndPost(this);
                                                    return Observable.empty();
                                                }))
                                .flatMap(s1 -> AdvertisementManager.removeAdvertisement(this, ad))
                                .subscribe(RxHelper.onFailEmpty(this))
                );
                // Set right after subscribing rather than when the chain completes, so a chain
                // that fails is not retried on a later resume of this instance.
                isShowed = true;
            }
        }
    }

    /**
     * Empty override, so the Back key does nothing while the popup is shown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    @OnClick({R.id.btnClose, R.id.btnDetails})
    public void onClick(View v) {
        // Ignores a repeated tap that isDoubleClick reports, so the event is not sent twice and
        // the screen is not closed twice.
        if (isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btnClose:
                sendGAEvent(R.string.ga_category_promotions_pop_up, R.string.ga_event_tap, R.string.ga_label_close);
                finish();
                break;
            case R.id.btnDetails:
                sendGAEvent(R.string.ga_category_promotions_pop_up, R.string.ga_event_tap, R.string.ga_label_details);
                // Hands the same promotion to the details screen through showAndFinish.
                PromotionDetailsActivity.showAndFinish(this, mPromotion);
                break;
            default:
                // do nothing
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // INTERNAL API
    /////////////////////////////////////////////////////////////////////////

    public static void show(@NonNull DefaultActivity activity, @NonNull PromotionInfo promotion) {
        // The extra key must match the one read in setupReferences, or the popup opens and closes
        // immediately.
        activity.startActivity(new Intent(activity, PromotionNotificationActivity.class)
                .putExtra("com.teldania.nekso.passenger.intent.data.PROMOTION", promotion));
    }

}
