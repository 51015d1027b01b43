/*
 * Hosts two tabs, a club page and an offers page, in a ViewPager linked to a TabLayout. The
 * hasActivePromotions extra from show decorates the offers tab title with an icon. onCreate sends
 * its own intent through onNewIntent, so launch and later deep links are handled the same way. An
 * intent with an action is treated as a deep link: a path containing "ofertas" opens the offers
 * tab; with no token session, the login screen is shown once and the next deep link finishes the
 * activity. The two fragments are cached in fields, filled either by the adapter or by the
 * fragments through the setters.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.teldania.nekso.R;
import com.teldania.nekso.fragments.ClubNeksoFragment;
import com.teldania.nekso.fragments.PromotionsFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.notifications.PushNotification;

public final class RewardsActivity extends DefaultActivity {

    private static final String DATA_INTENT_HAS_ACTIVE_PROMOTIONS = "com.teldania.nekso.passenger.intent.data.HAS_ACTIVE_PROMOTIONS";

    @BindView(R.id.tabsRewards)
    protected TabLayout tabsRewards;
    @BindView(R.id.pagerRewards)
    protected ViewPager pagerRewards;
    private ClubNeksoFragment mClubNeksoFragment;
    private PromotionsFragment mPromotionsFragment;
    private boolean mNeedLoginShowed;
    private boolean mHasActivePromotions;

    public static void show(@NonNull DefaultActivity activity, boolean hasActivePromotions) {
        activity.startActivity(new Intent(activity, RewardsActivity.class)
                .putExtra(DATA_INTENT_HAS_ACTIVE_PROMOTIONS, hasActivePromotions)
                .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward);

        // The launch intent is routed through the same deep-link handling as later intents.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Intents built by show carry no action, so only deep links reach this block. getData is
        // assumed to be non-null here.
        if (intent.getAction() != null) {
            sendGAEvent(R.string.ga_category_deep_link, R.string.ga_event_tap,
                    intent.getData().getPath().contains("ofertas") ?
                            R.string.ga_label_deep_link_offers :
                            R.string.ga_label_deep_link_club_nekso);

            // Without a session, the first deep link opens the login screen. A second one while
            // still logged out closes this activity instead.
            if (!SessionManager.hasTokenSession(this)) {
                if (!mNeedLoginShowed) {
                    mNeedLoginShowed = true;
                    NeedLoginActivity.show(this);
                } else {
                    finish();
                }
            } else {
                if (intent.getData().getPath().contains("ofertas")) {
                    // Index 1 is PagerAdapter.PROMOTION, the offers tab.
                    pagerRewards.setCurrentItem(1);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Pending push notifications are cleared whenever the screen comes to the front.
        PushNotification.cancel(this);

        forceHideKeyboard();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rewards, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        hideKeyboard();
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back button.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void setupReferences() {
        mHasActivePromotions = getIntent().getBooleanExtra(DATA_INTENT_HAS_ACTIVE_PROMOTIONS, false);

        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);

        pagerRewards.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        // A limit of two covers both pages, so neither fragment is torn down while swiping between
        // tabs.
        pagerRewards.setOffscreenPageLimit(2);
        // The pager does not save or restore its own state, so it falls back to its default
        // selected page.
        pagerRewards.setSaveEnabled(false);
        // Each tab switch logs an analytics event; switching to offers also hides the keyboard.
        pagerRewards.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case PagerAdapter.CLUB_NEKSO:
                        sendGAEvent(R.string.ga_category_club_nekso,
                                R.string.ga_event_tap, R.string.ga_label_go_to_club);
                        break;

                    case PagerAdapter.PROMOTION:
                        sendGAEvent(R.string.ga_category_offers,
                                R.string.ga_event_tap, R.string.ga_label_go_to_offers);
                        hideKeyboard();
                        break;
                }
            }
        });

        tabsRewards.setupWithViewPager(pagerRewards);
    }

    /**
     * Lets the fragment register itself, so getItem reuses that instance instead of creating a new
     * one.
     */
    public void setClubNeksoFragment(ClubNeksoFragment clubNeksoFragment) {
        mClubNeksoFragment = clubNeksoFragment;
    }

    public void setPromotionsFragment(PromotionsFragment promotionFragment) {
        mPromotionsFragment = promotionFragment;
    }

    public class PagerAdapter extends FragmentPagerAdapter {
        private static final int CLUB_NEKSO = 0;
        private static final int PROMOTION = 1;
        private static final int NUM_PAGES = 2;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 returns null; getCount of 2 keeps the pager within
            // range.
            Fragment fragment = null;
            switch (position) {
                case CLUB_NEKSO:
                    if (mClubNeksoFragment == null) {
                        mClubNeksoFragment = new ClubNeksoFragment();
                    }

                    fragment = mClubNeksoFragment;
                    break;
                case PROMOTION:
                    if (mPromotionsFragment == null) {
                        mPromotionsFragment = new PromotionsFragment();
                    }

                    fragment = mPromotionsFragment;
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence title;
            switch (position) {
                case PagerAdapter.CLUB_NEKSO:
                    title = getString(R.string.lbl_rewards_club_nekso);
                    break;
                case PagerAdapter.PROMOTION:
                // Any unknown position falls through to the offers title.
                default:
                    if (mHasActivePromotions) {
                        // The promo icon replaces one of the trailing spaces after the title
                        int start = getString(R.string.lbl_rewards_offers).length() + 3;

                        final Drawable icon = ContextCompat.getDrawable(RewardsActivity.this, R.drawable.ic_info_promo);
                        // ImageSpan draws the drawable using its bounds, so they are set to the
                        // intrinsic size first.
                        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        SpannableString ss = new SpannableString(getString(R.string.lbl_rewards_offers) + "     ");
                        ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
                        ss.setSpan(imageSpan, start, start + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        title = ss;
                    } else {
                        title = getString(R.string.lbl_rewards_offers);
                    }
                    break;
            }

            return title;
        }
    }
}
