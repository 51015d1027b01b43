/*
 * Runs the app's navigation drawer: it inflates the side-menu layout, fills the header with the
 * signed-in user's photo, name, rating and referral code, and sends item taps to other screens.
 * Every tap goes through selectMenuOption, which closes the drawer, logs an analytics event, and
 * then either runs the action or opens the login screen. On resume, advertisement flags pushed
 * into the subject returned by advise are combined with validateAnotherBadges to set badges on
 * single items and to pick the toolbar menu icon. Header views are bound in onViewCreated, so
 * setSessionUI and clearSessionUI need that to have run first.
 */
package com.teldania.nekso.fragments

import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.util.Pair
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.activities.DefaultTrustedNetworkActivity
import com.teldania.nekso.activities.MainMapActivity
import com.teldania.nekso.activities.NeedLoginActivity
import com.teldania.nekso.activities.ProfileActivity
import com.teldania.nekso.activities.RewardsActivity
import com.teldania.nekso.activities.RideHistoryActivity
import com.teldania.nekso.activities.SupportActivity
import com.teldania.nekso.business.ImageBI
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.Advertisement
import com.teldania.nekso.models.UserProfile
import com.teldania.nekso.models.UserStatus
import com.teldania.nekso.utils.Functions
import com.teldania.nekso.utils.RxHelper
import com.teldania.rx.android.content.ContentObservable

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.ReplaySubject

/**
 * Subclasses can add badge sources through validateAnotherBadges and extend the header and session
 * rendering through the open setMenuHeaderComponents, setSessionUI and clearSessionUI.
 */
abstract class DefaultSideMenuFragment : DefaultFragment(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Menu item positions passed to menu.getItem in showMenuActionBadge; they are positional, so
     * reordering items in the menu layout moves the badges unless these change too.
     */
    companion object {
        const val PROFILE_INDEX = 0
        const val TRUSTED_NETWORK_INDEX = 2
        const val PROMOTIONS_INDEX = 3
    }

    lateinit var mActivity: MainMapActivity
    lateinit var mImgPictureUser: ImageView
    lateinit var mLblName: TextView
    lateinit var mRatingBar: RatingBar
    lateinit var mLblShareCode: TextView
    /**
     * Holds only the profile picture download; it is replaced in setSessionUI and cancelled in
     * both onPause and onDestroyView.
     */
    private var mSubscription: Subscription? = null
    /**
     * Updated from the notification stream and passed on when the rewards screen is opened.
     */
    var mHasActivePromotions: Boolean = false
    /**
     * Subscription of the user status dialog; isUserStatusOk cancels the previous one before it
     * stores a new one.
     */
    private var mDialogSubscription: Subscription? = null
    /**
     * A ReplaySubject replays past maps to late subscribers, so flags pushed through advise before
     * onResume still reach the combineLatest there.
     */
    private val mNotifications = ReplaySubject.create<Map<Advertisement.Type, Boolean>>()

    /**
     * @see Fragment.onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return this.inflate(inflater, R.layout.fragment_side_menu, container)
    }

    /**
     * Both fragment-held subscriptions are cancelled before the view goes away, so no late
     * callback touches the destroyed header views.
     */
    override fun onDestroyView() {
        RxHelper.unsubscribeIfNotNull(mSubscription)
        RxHelper.unsubscribeIfNotNull(mDialogSubscription)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the fragment is hosted by any other activity; it must come before the
        // setup calls, which use mActivity.
        mActivity = activity as MainMapActivity
        setMenuHeaderComponents()
        setMenuFooterComponents()
    }

    override fun onResume() {
        super.onResume()

        // With a profile, the header is filled and badges are tracked; without one, the header is
        // cleared and every badge is hidden.
        val profile = mActivity.userProfile
        if(profile != null) {
            setSessionUI(profile)

            val isEmailVerified = profile.isEmailVerified
            showProfileBadge(!isEmailVerified)
            // This subscription and the broadcast one below go to the activity and not to a field
            // here, so onPause in this fragment does not cancel them.
            mActivity.addSubscription(Observable.combineLatest(mNotifications.asObservable(), validateAnotherBadges())
            { a, b -> Pair.create(a, b) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A type missing from the map counts as no badge.
                        val hasNewTrustedNetwork = it.first[Advertisement.Type.TRUSTED_NETWORK] ?: false
                        showTrustedNetworkBadge(hasNewTrustedNetwork)
                        mHasActivePromotions = it.first[Advertisement.Type.PROMOTION] ?: false
                        showPromotionBadge(mHasActivePromotions)
                        // Icon priority: info first, then promo, then plain. Example: email
                        // verified, no new trusted network, other badges false and promotions true
                        // gives ic_menu_promo.
                        if (!isEmailVerified || hasNewTrustedNetwork || it.second) {
                            mActivity.setHomeAsUpIndicator(R.drawable.ic_menu_info)
                        } else if (mHasActivePromotions) {
                            mActivity.setHomeAsUpIndicator(R.drawable.ic_menu_promo)
                        } else {
                            mActivity.setHomeAsUpIndicator(R.drawable.ic_menu)
                        }
                    }, {
                        RxHelper.onFail(mActivity).call(it)
                    }))
        } else {
            clearSessionUI()
        }
        // Only with a token session does a REFRESH_PROFILE broadcast make the activity reload;
        // each broadcast triggers one reload.
        if (SessionManager.hasTokenSession(mActivity)) {
            mActivity.addSubscription(ContentObservable
                    .fromBroadcast(mActivity, IntentFilter("com.teldania.nekso.passenger.intent.data.REFRESH_PROFILE"))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ mActivity.reload() }, { RxHelper.onFail(mActivity).call(it) }))
        }
    }

    /**
     * Override to report additional badges.
     * @return Emits true when the menu should show the info indicator.
     */
    open fun validateAnotherBadges(): Observable<Boolean> = Observable.just(false)

    override fun onPause() {
        RxHelper.unsubscribeIfNotNull(mSubscription)

        super.onPause()
    }

    /**
     * The result always comes from selectMenuOption, which returns false, so the tapped item is
     * not shown as selected. An unknown id also returns false and does nothing else.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var navigate = false
        when (item.itemId) {
            R.id.navProfile -> {
                navigate = selectMenuOption(R.string.ga_label_my_account) { ProfileActivity.show(mActivity) }
            }
            R.id.navTrustedNetwork -> {
                navigate = selectMenuOption(R.string.ga_label_trusted_network) {
                    if (isUserStatusOk()) {
                        DefaultTrustedNetworkActivity.show(mActivity)
                    }
                }
            }
            R.id.navRewards -> {
                navigate = selectMenuOption(R.string.ga_label_rewards) {
                    if (isUserStatusOk()) {
                        RewardsActivity.show(mActivity, mHasActivePromotions)
                    }
                }
            }
            R.id.navHistory -> {
                navigate = selectMenuOption(R.string.ga_label_history) {
                    if (isUserStatusOk()) {
                        RideHistoryActivity.show(mActivity)
                    }
                }
            }
            R.id.navSupport -> {
                navigate = selectMenuOption(R.string.ga_label_support, true) {
                    SupportActivity.show(mActivity)
                }
            }
        }
        return navigate
    }

    /**
     * The drawer closes and the event is logged before the session check, so taps by logged-out
     * users are tracked too. noLogin lets an option, such as Support, run without a session.
     */
    fun selectMenuOption(label: Int, noLogin: Boolean = false, body: () -> Unit): Boolean {
        closeSideMenu()
        sendGAEvent(label)
        if (hasSession() || noLogin) {
            body()
        } else {
            NeedLoginActivity.show(mActivity)
        }
        return false
    }

    fun showProfile() {
        selectMenuOption(R.string.ga_label_profile_picture) { ProfileActivity.show(mActivity) }
    }

    /**
     * Fetches the referral share text for the current user and opens the share chooser; without a
     * loaded profile, nothing beyond closing and logging happens.
     */
    fun shareCode() {
        selectMenuOption(R.string.ga_label_invite_friends) {
            mActivity.userProfile?.let {
                // Lookup errors pass through onErrorResumeNext with RxHelper.errorEmpty() before
                // the main-thread subscribe.
                mActivity.addSubscription(Constants.BUSINESS_DELEGATE.rewardsBI.getReferralCodeInfo(it.id).onErrorResumeNext(RxHelper.errorEmpty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Functions.launch.share(mActivity, it.shareInfo.subject, it.shareInfo.content, getString(R.string.share_action))
                        }, { RxHelper.onFail(mActivity).call(it) }))
            }
        }
    }

    /** Close the side menu */
    fun closeSideMenu() {
        // The nullable cast means that when the layout has no drawerLayout, the call does nothing.
        val drawer = activity.findViewById(R.id.drawerLayout) as DrawerLayout?
        drawer?.closeDrawer(GravityCompat.START)
    }

    /** Subject that receives the advertisement notifications shown as menu badges. */
    fun advise(): ReplaySubject<Map<Advertisement.Type, Boolean>> = mNotifications

    /**
     * Return true if the user status is 'ok'; otherwise shows the user status dialog
     */
    fun isUserStatusOk(): Boolean {
        // Any status other than OK blocks the option and shows the status dialog instead.
        val status = SessionManager.getStatus(activity)
        return if (status != UserStatus.OK) {
            // The earlier dialog subscription is cancelled first, so repeated taps keep only the
            // latest one.
            RxHelper.unsubscribeIfNotNull(mDialogSubscription)
            mDialogSubscription = ProfileActivity.showUserStatusDialog(mActivity, status)
                    .subscribe(RxHelper.onFailEmpty(mActivity))
            false
        } else {
            true
        }
    }

    /**
     * Set all components of sideMenuFragment header
     */
    open fun setMenuHeaderComponents() {
        // Every header lookup uses getHeaderView(0), the first header of the NavigationView.
        val mLayoutHeader = view
                .findViewById(R.id.nvSideMenu) as NavigationView
        mImgPictureUser = mLayoutHeader.getHeaderView(0).findViewById(R.id.imgPictureUser) as ImageView
        mImgPictureUser.setOnClickListener { showProfile() }
        mLblName = mLayoutHeader.getHeaderView(0).findViewById(R.id.lblFirstName) as TextView
        mLblName.setOnClickListener { showProfile() }
        // This id comes from the passenger R class, unlike the other ids here.
        mRatingBar = mLayoutHeader.getHeaderView(0).findViewById(com.teldania.nekso.passenger.R.id.ratingBar) as RatingBar
        // The photo, the name and the rating all open the profile through showProfile, while the
        // referral code opens sharing.
        mActivity.setRatingBarColor(mRatingBar)
        mRatingBar.setOnClickListener { showProfile() }
        mLblShareCode = mLayoutHeader.getHeaderView(0).findViewById(R.id.lblReferralCode) as TextView
        Functions.setDrawableRight(mActivity, R.drawable.ic_share, R.color.White, mLblShareCode)
        mLblShareCode.setOnClickListener { shareCode() }
    }

    /**
     * Set all components of sideMenuFragment footer
     */
    fun setMenuFooterComponents() {
        val mLblFooterSideMenu = view.findViewById(R.id.lblFooterSideMenu) as TextView
        Functions.setDrawableLeft(mActivity, R.drawable.ic_logout, R.color.Grey, mLblFooterSideMenu)
        // The drawer is closed before the activity handles the click with this label as the view.
        mLblFooterSideMenu.setOnClickListener {
            closeSideMenu()
            mActivity.onClick(mLblFooterSideMenu)
        }
    }

    /**
     * Called from onResume with the activity's profile; subclasses can override it to show more
     * fields.
     */
    open fun setSessionUI(userProfile: UserProfile) {
        // Image
        RxHelper.unsubscribeIfNotNull(mSubscription)
        // A null picture leaves the previous image in place, since the old download is only
        // cancelled and nothing replaces it.
        if (userProfile.picture != null) {
            mSubscription = Constants.BUSINESS_DELEGATE.imageBI
                    .downloadCircle(activity, userProfile.picture, ImageBI.Size.MEDIUM, mImgPictureUser, true)
                    .subscribe(RxHelper.onFailEmpty(mActivity))
        }
        mLblName.text = userProfile.firstName
        mLblName.visibility = View.VISIBLE
        mRatingBar.rating = userProfile.ratingInfo.rate
        mRatingBar.visibility = View.VISIBLE
        mLblShareCode.text = userProfile.referralCode
        mLblShareCode.visibility = View.VISIBLE
    }

    /**
     * Besides hiding the header, this resets the toolbar icon and hides all three badges, matching
     * the logged-out state.
     */
    open fun clearSessionUI() {
        // Icon
        mActivity.setHomeAsUpIndicator(R.drawable.ic_menu)

        // Image
        mImgPictureUser.setImageDrawable(null)

        // Name
        mLblName.text = ""
        mLblName.visibility = View.GONE

        // Rating
        mRatingBar.visibility = View.GONE

        // Referral code
        mLblShareCode.text = ""
        mLblShareCode.visibility = View.GONE

        showProfileBadge(false)
        showTrustedNetworkBadge(false)
        showPromotionBadge(false)
    }

    /**
     * The badge is shown when the email is not verified.
     */
    private fun showProfileBadge(status: Boolean) {
        showMenuActionBadge(PROFILE_INDEX, status, R.drawable.ic_info_red)
    }

    private fun showTrustedNetworkBadge(status: Boolean) {
        showMenuActionBadge(TRUSTED_NETWORK_INDEX, status, R.drawable.ic_info_red)
    }

    private fun showPromotionBadge(status: Boolean) {
        showMenuActionBadge(PROMOTIONS_INDEX, status, R.drawable.ic_info_promo)
    }

    private fun hasSession() = SessionManager.hasTokenSession(activity)

    /**
     * Tool generator event tracker
     * @param label label identifier used by Google Analytics
     */
    fun sendGAEvent(label: Int) {
        mActivity.sendGAEvent(R.string.ga_category_side_menu,
                R.string.ga_event_tap,
                label)
    }

    /**
     * A badge is a fresh ImageView set as the menu item's action view; setting null removes it, so
     * each call replaces the previous state.
     */
    private fun showMenuActionBadge(index: Int, status: Boolean, drawableRes: Int) {
        if (status) {
            val icon = ImageView(activity)
            icon.setImageResource(drawableRes)
            (view.findViewById(R.id.nvSideMenu) as NavigationView).menu.getItem(index).actionView = icon
        } else {
            (view.findViewById(R.id.nvSideMenu) as NavigationView).menu.getItem(index).actionView = null
        }
    }
}
