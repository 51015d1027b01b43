/*
 * Shows one promotion's details. The promotion passed in the launching intent is displayed at
 * once, and a fuller copy fetched from the server for the session's user then replaces it, adding
 * the description, the locality and sharing. The fetched copy is kept in mPromotion, which both
 * the share click and the progress menu item depend on. The item is visible while mPromotion is
 * null and hidden when the request's subscription ends. Dates appear as a validity range built
 * with one shared formatter.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The Promotion Details {@link android.app.Activity}.
 *
 */
public final class PromotionDetailsActivity extends DefaultActivity implements View.OnClickListener {

    /** The date format. */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

    @BindView(R.id.lblTitle)
    protected TextView lblPromoTitle;

    @BindView(R.id.lblDescription)
    protected TextView lblPromoDescription;

    @BindView(R.id.lblLocality)
    protected TextView lblLocality;

    /**
     * This id comes from the passenger app's R class, not the R imported here.
     */
    @BindView(com.teldania.nekso.passenger.R.id.lblDateTime)
    protected TextView lblDateTime;

    @BindView(R.id.imgPicture)
    protected ImageView imgPromotion;

    @BindView(R.id.viewStatus)
    protected View viewStatus;

    @BindView(R.id.btnShare)
    protected View btnShare;

    /** The progress menu item. */
    private MenuItem mItemProgress;

    /** The promotion info. */
    private PromotionInfo mPromotion;

    /**
     * Show this {@link android.app.Activity}.
     *
     * @param activity
     *        the parent activity.
     * @param promotion
     *        the promotion info.
     */
    public static void show(@NonNull final DefaultActivity activity, @NonNull final PromotionInfo promotion) {
        // The promotion travels as a serializable extra under the PROMOTION key, which
        // setupReferences reads back; CLEAR_TOP removes activities above an existing instance in
        // the task.
        activity.startActivity(
            new Intent(activity, PromotionDetailsActivity.class).putExtra("com.teldania.nekso.passenger.intent.data.PROMOTION", promotion)
                .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Show this {@link android.app.Activity} and finish the parent activity.
     *
     * @param activity
     *        the parent activity.
     * @param promotion
     *        the promotion info.
     */
    public static void showAndFinish(@NonNull final DefaultActivity activity, @NonNull final PromotionInfo promotion) {
        PromotionDetailsActivity.show(activity, promotion);
        // Finishing after startActivity removes the parent from the back stack, so going back from
        // the details does not return to it.
        activity.finish();
    }

    /*
     * (non-Javadoc)
     * @see com.teldania.nekso.activities.DefaultActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_details);
    }

    /*
     * (non-Javadoc)
     * @see com.teldania.nekso.activities.DefaultActivity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        forceHideKeyboard();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_promotion_details, menu);
        // The progress item shows while details are not loaded; if the menu is built after the
        // fetch has already succeeded, mPromotion is set and the item starts hidden.
        mItemProgress = menu.findItem(R.id.action_progress);
        mItemProgress.setVisible(mPromotion == null);
        return super.onCreateOptionsMenu(menu);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Double taps skip the analytics event and go straight to the superclass handler.
        if (!isDoubleClick()) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    sendGAEvent(R.string.ga_category_offers, R.string.ga_event_tap, R.string.ga_label_go_back_promotion_details);
                    super.onBackPressed();
                    return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /*
     * (non-Javadoc)
     * @see com.teldania.nekso.activities.DefaultActivity#setupReferences()
     */
    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);
        final PromotionInfo promotion = (PromotionInfo) getIntent().getSerializableExtra("com.teldania.nekso.passenger.intent.data.PROMOTION");
        // A missing extra leaves the screen empty and starts no fetch, so mPromotion stays null
        // and the progress item stays visible.
        if (promotion != null) {
            // The intent's copy fills the picture, title, dates and active badge immediately, so
            // something is shown while the full details load.
            addSubscription(Constants.BUSINESS_DELEGATE.getImageBI().download(this, promotion.getPicture(), imgPromotion, false).subscribe(RxHelper.onFailEmpty(this)));
            lblPromoTitle.setText(Html.fromHtml(promotion.getName()));
            lblDateTime.setText(getDateFormat(promotion));
            viewStatus.setVisibility(promotion.getStatus() == PromotionInfo.Status.ACTIVE ? View.VISIBLE : View.GONE);
            // The full promotion is requested by user id and promotion id and handled on the main
            // thread because the callback updates views.
            addSubscription(Constants.BUSINESS_DELEGATE.getPromotionsBI()
                .getPromotion(SessionManager.getUserId(this), promotion.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {

                    @Override
                    public void call() {
                        // The menu may not have been created when the subscription ends, hence the
                        // null check; doOnUnsubscribe runs after the request succeeds or fails as
                        // well as on disposal.
                        if (mItemProgress != null) {
                            mItemProgress.setVisible(false);
                        }
                    }
                })
                .subscribe(new Action1<PromotionInfo>() {

                    @Override
                    public void call(final PromotionInfo promotion) {
                        // Storing the server copy enables sharing in onClick and marks the details
                        // as loaded for onCreateOptionsMenu.
                        mPromotion = promotion;
                        lblPromoTitle.setText(Html.fromHtml(promotion.getName()));
                        Functions.view.fromHtml(lblPromoDescription, promotion.getDescription(), true);
                        lblDateTime.setText(getDateFormat(promotion));
                        viewStatus.setVisibility(promotion.getStatus() == PromotionInfo.Status.ACTIVE ? View.VISIBLE : View.GONE);
                        // INVISIBLE rather than GONE keeps the button's space in the layout when
                        // the promotion has no share data.
                        btnShare.setVisibility(mPromotion.hasShareInfo() ? View.VISIBLE : View.INVISIBLE);
                        lblLocality.setText(Html.fromHtml("<b>" + promotion.getLocality() + "</b>"));
                    }
                }, RxHelper.onFail(this)));
        }
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    @OnClick(R.id.btnShare)
    public void onClick(final View v) {
        if (!isDoubleClick()) {
            // Share promotion.
            sendGAEvent(R.string.ga_category_offers, R.string.ga_event_tap, R.string.ga_label_share_details_offer);
            // Share data is read from mPromotion, the copy fetched from the server, not from the
            // intent's copy.
            Functions.launch.share(this, mPromotion.getShareInfo().getSubject(), mPromotion.getShareInfo().getContent(), getString(R.string.share_promotion));
        }
    }

    /**
     * Format the promotion range date.
     *
     * @param promotion
     *        the promotion info.
     * @return the formatted date.
     */
    private String getDateFormat(final PromotionInfo promotion) {
        // Both bounds are millisecond timestamps formatted with DATE_FORMAT, a
        // day/month/two-digit-year pattern in the default locale.
        final String dateValidFrom = DATE_FORMAT.format(new Date(promotion.getValidFrom()));
        final String dateValidTo = DATE_FORMAT.format(new Date(promotion.getValidTo()));
        // Comparing the formatted strings means a promotion that starts and ends on the same
        // calendar day shows one date; otherwise both dates fill the format_promotion_dates
        // template, and fromHtml(...).toString() returns the text without markup, so the bold tags
        // are removed and the result carries no styling.
        return dateValidFrom.equalsIgnoreCase(dateValidTo)
               ? dateValidFrom
               : Html.fromHtml("<b>" + String.format(getString(R.string.format_promotion_dates), dateValidFrom, dateValidTo) + "</b>").toString();
    }
}
