/*
 * Shows the signed-in passenger's profile in a single-page ViewPager whose one fragment does the
 * rendering, while the activity holds the profile data and feeds it in. On resume it first takes
 * the locally stored profile. Then, once per activity instance, it fetches a fresh copy from the
 * server and stores it. It also listens for a refresh broadcast that reloads the stored profile.
 * Each new profile is kept in mUserProfile and pushed to the fragment if one exists, and
 * getUserProfile exposes it. Menu actions and API failures go to the same fragment, which the
 * pager adapter creates or which is set through setUserProfileFragment.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.fragments.DefaultUserProfileViewFragment;
import com.teldania.nekso.fragments.UserProfileViewFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The user profile {@link android.app.Activity Activity}.
 *
 * @see UserProfileViewFragment
 */
public final class ProfileActivity extends DefaultActivity {

    @BindView(R.id.pagerUserProfile)
    protected ViewPager pagerUserProfile;

    /** The user profile. */
    private UserProfile mUserProfile;

    /** Identifies if the user profile has loaded. */
    private AtomicBoolean mProfileLoaded = new AtomicBoolean(false);

    /** The {@link UserProfileViewFragment} fragment. */
    private UserProfileViewFragment mUserProfileFragment;

    /**
     * Show this {@link android.app.Activity}.
     *
     * @param activity
     *        the parent activity.
     */
    public static void show(@NonNull final DefaultActivity activity) {
        // CLEAR_TOP removes any activities above an existing instance of this activity in the task
        // instead of stacking another copy on top.
        final Intent intent = new Intent(activity, ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Show a message according the user status.
     *
     * @param activity
     *        a {@link DefaultActivity} needed to display the dialog.
     * @param userStatus
     *        the {@link UserStatus} object.
     *
     * @return the dialog result if the user is suspended; an empty {@link Observable} otherwise.
     */
    @NonNull
    public static Observable<Boolean> showUserStatusDialog(final DefaultActivity activity, final UserStatus userStatus) {
        // An empty Observable completes without emitting, so callers with any status other than
        // SUSPENDED get no dialog and no result.
        Observable<Boolean> userStatusDialog = Observable.empty();
        if (userStatus == UserStatus.SUSPENDED) {
            // The analytics event is attached with doOnSubscribe, so it fires each time the
            // returned dialog Observable is subscribed, not when this method is called.
            userStatusDialog = DialogHelper.showOkDialog(activity, R.string.dlg_title_user_status_suspended, R.string.dlg_msg_user_status_suspended).doOnSubscribe(new Action0() {

                @Override
                public void call() {
                    // Only a LoginActivity caller records the event; other activities show the
                    // same dialog without it.
                    if (activity instanceof LoginActivity) {
                        activity.sendGAEvent(R.string.ga_category_login_signup_social, R.string.ga_event_dialog, R.string.ga_label_user_suspended);
                    }
                }
            });
        }
        return userStatusDialog;
    }

    /*
     * (non-Javadoc)
     * @see com.teldania.nekso.activities.DefaultActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
    }

    /*
     * (non-Javadoc)
     * @see com.teldania.nekso.activities.DefaultActivity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Blocks for the stored profile's first emission; firstOrDefault falls back to the value
        // already held, so a source that emits nothing keeps the previous profile, which is null
        // before any profile has been set.
        mUserProfile = UserProfileManager.getUserProfile(this).toBlocking().firstOrDefault(mUserProfile);
        // Without a user id in the session, neither the server fetch nor the refresh listener is
        // set up.
        if (SessionManager.hasUserId(this)) {
            // The flag is set only in the success callback, so a failed fetch is tried again on
            // the next resume, while a successful one runs once per activity instance.
            if (!mProfileLoaded.get()) {
                // Fetches the profile for the session's user id, stores it through
                // setAndGetUserProfile and delivers the stored result on the main thread, because
                // the callback touches the fragment's views.
                addSubscription(Constants.BUSINESS_DELEGATE.getPassengersBI()
                    .get(SessionManager.getUserId(this))
                    .flatMap(UserProfileManager.setAndGetUserProfile(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserProfile>() {

                        @Override
                        public void call(final UserProfile userProfile) {
                            mProfileLoaded.set(true);
                            mUserProfile = userProfile;
                            // A profile that comes before the pager has created the fragment is
                            // shown by the fragment's onResume.
                            if (mUserProfileFragment != null) {
                                mUserProfileFragment.setUserProfile(mUserProfile, true, false);
                            }
                        }
                    }, RxHelper.onFail(this)));
            }
            // Subscribing to and unsubscribing from the REFRESH_PROFILE broadcast happen on the io
            // scheduler, while results are handled on the main thread; this listener is added on
            // every qualifying resume, whatever the loaded flag says.
            addSubscription(ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.passenger.intent.data.REFRESH_PROFILE"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new Func1<Intent, Observable<UserProfile>>() {

                    @Override
                    public Observable<UserProfile> call(final Intent intent) {
                        // Each broadcast re-reads the stored profile instead of calling the
                        // server; if the store emits nothing, the current mUserProfile is reused.
                        return UserProfileManager.getUserProfile(ProfileActivity.this).firstOrDefault(mUserProfile);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserProfile>() {

                    @Override
                    public void call(final UserProfile userProfile) {
                        mUserProfile = userProfile;
                        if (mUserProfileFragment != null) {
                            mUserProfileFragment.setUserProfile(mUserProfile, true, true);
                        }
                    }
                }, RxHelper.onFail(this)));
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // A tap that isDoubleClick rejects skips this handling and falls through to the superclass
        // handler.
        if (!isDoubleClick()) {
            hideKeyboard();
            switch (item.getItemId()) {
                case android.R.id.home:
                    // Up navigation behaves like the back button instead of opening a parent
                    // activity.
                    super.onBackPressed();
                    return true;

                case R.id.action_edit:
                    sendGAEvent(R.string.ga_category_my_account, R.string.ga_event_tap, R.string.ga_label_edit_profile);
                    // Editing is handed to the fragment as if its edit button had been pressed, so
                    // mUserProfileFragment must already exist by this point.
                    mUserProfileFragment.onMainEvent(R.id.fabEditUserProfile);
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
        // The adapter creates or reuses the profile fragment, which is how mUserProfileFragment
        // gets set when it was not set earlier.
        final PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        this.pagerUserProfile.setOffscreenPageLimit(PagerAdapter.NUM_PAGES);
        this.pagerUserProfile.setAdapter(pagerAdapter);
    }

    /*
     * (non-Javadoc)
     * @see com.teldania.nekso.activities.DefaultActivity#onApiFailed(com.teldania.nekso.exceptions.NeksoException)
     */
    @Override
    protected void onApiFailed(final NeksoException ex) {
        // Social-network sessions are signed out on every API failure before the code is checked;
        // codes other than the three listed do nothing further.
        mUserProfileFragment.signOutSocialNetworks();
        switch (ex.getCode()) {
            case NeksoException.EMAIL_NOT_VERIFIED:
                mUserProfileFragment.showDialogEmailNotVerified(true);
                break;

            case NeksoException.SOCIAL_USER_ALREADY_LINKED:
            case NeksoException.SOCIAL_USER_LINKED_WITH_SOMEONE:
                // Both social-link conflicts share one dialog, whose subscription is kept with
                // addSubscription and whose errors go to onFailEmpty.
                addSubscription(DialogHelper.showOkDialog(this, R.string.dlg_title_cannot_connect, R.string.dlg_message_cannot_connect).subscribe(RxHelper.onFailEmpty(this)));
                break;
        }
    }

    /**
     * @return the current {@link UserProfile}.
     */
    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    /**
     * @param userProfileViewFragment
     *        the {@link UserProfileViewFragment} to set.
     */
    public void setUserProfileFragment(final DefaultUserProfileViewFragment userProfileViewFragment) {
        // The argument is cast, so any DefaultUserProfileViewFragment that is not a
        // UserProfileViewFragment throws ClassCastException; null is accepted and clears the
        // reference.
        mUserProfileFragment = (UserProfileViewFragment) userProfileViewFragment;
    }

    /**
     * The view pager adapter.
     *
     */
    public final class PagerAdapter extends FragmentPagerAdapter {

        /** Total number pages. */
        private static final int NUM_PAGES = 1;

        /** The user profile view page. */
        private static final int USER_PROFILE_VIEW_PAGE = 0;

        /**
         * Constructor using the fragment manager.
         *
         * @param fm
         *        the fragment manager.
         */
        public PagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        /*
         * (non-Javadoc)
         * @see android.support.v4.view.PagerAdapter#getCount()
         */
        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        /** {@inheritDoc} */
        @Override
        public CharSequence getPageTitle(final int position) {
            // Every position gets the same title, since there is only one page.
            return getString(R.string.my_account);
        }

        /*
         * (non-Javadoc)
         * @see android.support.v4.app.FragmentPagerAdapter#getItem(int)
         */
        @Override
        public Fragment getItem(final int position) {
            // Position 0 reuses the fragment the activity already holds, so the pager and the
            // activity share one instance; any other position returns null, and getCount reports
            // only one page.
            Fragment fragment = null;
            switch (position) {
                case USER_PROFILE_VIEW_PAGE:
                    if (mUserProfileFragment == null) {
                        mUserProfileFragment = new UserProfileViewFragment();
                    }
                    fragment = mUserProfileFragment;
                    break;
            }
            return fragment;
        }
    }
}
