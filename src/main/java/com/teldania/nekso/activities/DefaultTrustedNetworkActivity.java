/*
 * Base activity for the trusted network screen: a tab strip over a pager that cannot be swiped,
 * with one TrustedNetworkFragment per TrustedUser.Status. Subclasses must create mPagerAdapter and
 * the accepted, pending and suggested fragments before setupReferences runs, because it sizes and
 * attaches the pager from the adapter. Only tab selection changes the page, and it maps each tab's
 * Status tag to a position through the adapter.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MenuItem;

import butterknife.BindView;

import com.teldania.nekso.R;
import com.teldania.nekso.fragments.TrustedNetworkFragment;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.views.CustomViewPager;

public abstract class DefaultTrustedNetworkActivity extends DefaultActivity {

    @BindView(R.id.tabsTrustedNetwork)
    protected TabLayout tabsTrustedNetwork;
    @BindView(R.id.pagerTrustedNetwork)
    protected CustomViewPager pagerTrustedNetwork;

    /**
     * Must be non-null when setupReferences runs. The order of its statuses decides the page
     * order.
     */
    protected PagerAdapter mPagerAdapter;
    protected TrustedNetworkFragment mAcceptedFragment;
    protected TrustedNetworkFragment mPendingFragment;
    protected TrustedNetworkFragment mSuggestedFragment;

    // region Navigate

    public static void show(DefaultActivity activity) {
        // Starts the concrete TrustedNetworkActivity subclass.
        activity.startActivity(new Intent(activity, TrustedNetworkActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
    }

    // endregion

    // region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trusted_network);
    }

    // endregion

    // region Options menu

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    // endregion

    // region Initialize

    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);
        // The offscreen limit equals the page count, so every page stays loaded. For example,
        // three statuses give a limit of 3.
        pagerTrustedNetwork.setOffscreenPageLimit(mPagerAdapter.getCount());
        pagerTrustedNetwork.setAdapter(mPagerAdapter);
        // With paging disabled, pages change only through the tab listener below. State saving is
        // also turned off for the pager.
        pagerTrustedNetwork.setPagingEnabled(false);
        pagerTrustedNetwork.setSaveEnabled(false);
        tabsTrustedNetwork.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The event label comes from the fragment at the tab's index, so the tab order
                // must match the adapter's status order.
                sendGAEvent(R.string.ga_category_trusted_network, R.string.ga_event_tap, ((TrustedNetworkFragment)mPagerAdapter.getItem(tab.getPosition())).getGAEvent());
                // The page is chosen by the tab's Status tag, not its index. A tag that is not in
                // the adapter maps to page 0.
                pagerTrustedNetwork.setCurrentItem(mPagerAdapter.getPosition((TrustedUser.Status)tab.getTag()));
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // endregion

    // region Inner classes

    public abstract void onAction(TrustedUser trustedUser, int action);

    protected class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Statuses in display order; each position's title and fragment follow the status at that
         * index.
         */
        private TrustedUser.Status[] mStatus;

        PagerAdapter(FragmentManager fm, TrustedUser.Status... status) {
            super(fm);
            mStatus = status;
        }

        @Override
        public int getCount() {
            return mStatus.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position past the end gets an empty title.
            if (position < mStatus.length) {
                switch (mStatus[position]) {
                    case ACCEPTED:
                        return getString(R.string.tab_trusted_network_accepted);
                    case PENDING:
                        return getString(R.string.tab_trusted_network_pending);
                    case SUGGESTED:
                        return getString(R.string.tab_trusted_network_suggested);
                }
            }
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the activity's existing fragments rather than creating new ones, so they
            // must be set before the pager first asks for them. A position past the end gets null.
            if (position < mStatus.length) {
                switch (mStatus[position]) {
                    case ACCEPTED:
                        return mAcceptedFragment;
                    case PENDING:
                        return mPendingFragment;
                    case SUGGESTED:
                        return mSuggestedFragment;
                }
            }
            return null;
        }

        /**
         * Finds a fragment's page from its status. For example, with ACCEPTED, PENDING, SUGGESTED,
         * a fragment whose getStatus is PENDING stays at 1. Any other object gets POSITION_NONE.
         */
        @Override
        public int getItemPosition(Object object) {
            if (object instanceof TrustedNetworkFragment) {
                TrustedUser.Status itemStatus = ((TrustedNetworkFragment) object).getStatus();
                for (int i = 0; i < mStatus.length; i++) {
                    if (mStatus[i] == itemStatus)
                        return i;
                }
            }
            return POSITION_NONE;
        }

        /**
         * Returns the first index that holds the status. An unknown status falls back to 0, the
         * first page, instead of failing.
         */
        int getPosition(TrustedUser.Status status) {
            for (int i = 0; i < mStatus.length; i++)
                if (mStatus[i] == status)
                    return i;
            return 0;
        }
    }

    // endregion
}
