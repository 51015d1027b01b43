/*
 * Presents a paged carousel of suggested trusted drivers that the user can step through and add.
 * The companion's showAndFinish fetches the suggestions behind a wait dialog, maps them to
 * SuggestedDriverView, starts this activity with them as an intent extra and finishes the caller.
 * setupReferences reads that extra and builds one fragment per driver inside a ViewPager, with the
 * previous and next buttons kept in step by a page listener. driverAdded and setupContent share
 * mTotalDrivers and mDriversAdded: each add auto-advances after a delay until every driver has
 * been added, and then the screen leaves for the main map.
 */
package com.teldania.nekso.activities

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.exceptions.EmptyResponseException
import com.teldania.nekso.fragments.SuggestTrustedDriverFragment
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.DriverInfo
import com.teldania.nekso.models.SuggestedDriverView
import com.teldania.nekso.models.TrustedUser
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.RxHelper
import com.teldania.rx.OnObserverFailure

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class SuggestTrustedDriversActivity : DefaultActivity(), View.OnClickListener {

    /**
     * Set by setupContent from the number of fragments. It is compared with mDriversAdded to
     * detect completion and marks the last page for the next button.
     */
    var mTotalDrivers: Int = 0
    /**
     * A set, so adding a driver equal to one already recorded does not raise the count toward
     * mTotalDrivers.
     */
    var mDriversAdded = HashSet<SuggestedDriverView>()

    companion object {
        const val DATA_INTENT_SUGGESTED_DRIVERS = "com.teldania.nekso.passenger.intent.data.SUGGESTED_DRIVERS"
        // Delay in seconds before driverAdded moves the pager to the following page.
        const val MOVE_TO_NEXT_TIME = 3L

        // Only the first page of suggestions is requested, at offset 0 with this many items.
        const val NUM_ITEMS = 10

        fun showAndFinish(activity: DefaultActivity) {
            // The wait dialog's emitted value is released in doAfterTerminate, so it is dismissed
            // whether the request succeeds or fails.
            activity.addSubscription(DialogHelper.showWaitDialog(activity, R.string.dlg_msg_wait).flatMap {
                Constants.BUSINESS_DELEGATE.trustedNetworkBI.getTrustedUsers<DriverInfo>(SessionManager.getUserId(activity), TrustedUser.Status.SUGGESTED, 0, NUM_ITEMS).doAfterTerminate { RxHelper.unsubscribeIfNotNull(it) }
            }.observeOn(AndroidSchedulers.mainThread()).doOnError {
                // An empty response means there is nothing to suggest, so the main map is opened
                // instead. doOnError does not consume the error, so it still reaches the failure
                // handler below.
                if (it is EmptyResponseException) {
                    MainMapActivity.showAndFinish(activity, true)
                }
            }
                .map { it.data.map { x -> SuggestedDriverView.from(x) } }
                .subscribe({ requestList ->
                    val intent = Intent(activity, SuggestTrustedDriversActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    // The extra requires an ArrayList, which is why the mapped list is cast.
                    activity.startActivity(intent.putParcelableArrayListExtra(DATA_INTENT_SUGGESTED_DRIVERS, requestList as ArrayList<SuggestedDriverView>))
                    activity.finish()
                }, {
                    // Every error reaches here, including the empty-response case already handled
                    // above.
                    RxHelper.onFail(activity as OnObserverFailure).call(it)
                })
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggest_trusted_drivers)
    }

    /**
     * Back is ignored. The screen is left only through the close action or after all drivers have
     * been added.
     */
    override fun onBackPressed() {
        // Nothing to do
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_suggest_trusted_drivers, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                MainMapActivity.showAndFinish(this, true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * If the extra is missing, the main map is opened. The button listeners are attached in either
     * case.
     */
    override fun setupReferences() {
        setSessionNeeded()
        if (intent.hasExtra(DATA_INTENT_SUGGESTED_DRIVERS)) {
            val drivers = intent.getParcelableArrayListExtra<SuggestedDriverView>(DATA_INTENT_SUGGESTED_DRIVERS)
            setupContent(drivers)
        } else {
            MainMapActivity.showAndFinish(this, true)
        }
        findViewById<ImageView>(R.id.btnNext).setOnClickListener { this@SuggestTrustedDriversActivity.onClick(it) }
        findViewById<ImageView>(R.id.btnPrevious).setOnClickListener { this@SuggestTrustedDriversActivity.onClick(it) }
    }

    /**
     * Each fragment receives its page index together with its driver.
     */
    fun setupContent(suggestedDrivers: List<SuggestedDriverView>) {
        val driverViewList = suggestedDrivers.mapIndexed { index, suggestedDriverView ->
            SuggestTrustedDriverFragment.newInstance(index, suggestedDriverView)
        }
        mTotalDrivers = driverViewList.size

        // The page listener is registered after page 0 is selected, so it never runs for the first
        // page. A single driver therefore needs next hidden here.
        if (mTotalDrivers == 1) {
            findViewById<ImageView>(R.id.btnNext).visibility = View.INVISIBLE
        }

        with(findViewById(R.id.viewPager) as ViewPager) {
            with(PagerAdapter(supportFragmentManager, driverViewList)) {
                adapter = this
            }
            currentItem = 0
            this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Hide the navigation buttons at the first and last page
                    if (position == 0) this@SuggestTrustedDriversActivity.findViewById<ImageView>(R.id.btnPrevious).visibility = View.INVISIBLE
                    else this@SuggestTrustedDriversActivity.findViewById<ImageView>(R.id.btnPrevious).visibility = View.VISIBLE

                    // With 4 drivers, position 3 is the last page, so next is hidden there and
                    // shown on positions 0 to 2.
                    if (position == mTotalDrivers - 1) this@SuggestTrustedDriversActivity.findViewById<ImageView>(R.id.btnNext).visibility = View.INVISIBLE
                    else this@SuggestTrustedDriversActivity.findViewById<ImageView>(R.id.btnNext).visibility = View.VISIBLE
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnNext -> {
                with(findViewById(R.id.viewPager) as ViewPager) {
                    // With 4 pages and the current item at 3, the pager does not move.
                    if (this.currentItem < this.adapter!!.count - 1) {
                        setCurrentItem(this.currentItem + 1, true)
                    }
                }
            }
            R.id.btnPrevious -> {
                with(findViewById(R.id.viewPager) as ViewPager) {
                    if (this.currentItem > 0) {
                        setCurrentItem(this.currentItem - 1, true)
                    }
                }
            }
        }
    }

    /**
     * Looks up the current page's fragment by its pager tag and passes the user's id to it.
     * notifyDataSetChanged then asks getItemPosition for each page, which keeps existing pages in
     * place.
     */
    fun updateTrustedUserView(trustedUser: TrustedUser<DriverInfo>) {
        with(findViewById(R.id.viewPager) as ViewPager) {
            val adapter = this.adapter as PagerAdapter
            val fragment = adapter.getFragment(this, this.currentItem)
            (fragment as SuggestTrustedDriverFragment).showTrustedUserStatus(trustedUser.user.id)
            adapter.notifyDataSetChanged()
        }
    }

    fun driverAdded(position: Int, driver: SuggestedDriverView) {
        mDriversAdded.add(driver)

        // With 3 drivers, the first and second adds schedule an advance, and the third leaves for
        // the main map.
        if (mDriversAdded.size < mTotalDrivers) {
            addSubscription(Observable.timer(MOVE_TO_NEXT_TIME, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    // The advance is skipped if the user has swiped away during the delay, or if
                    // position is already the last page.
                    findViewById<ViewPager>(R.id.viewPager).currentItem == position
                        && position + 1 < findViewById<ViewPager>(R.id.viewPager).adapter!!.count
                }
                .subscribe {
                    findViewById<ViewPager>(R.id.viewPager).setCurrentItem(position + 1, true)
                })
        } else {
            MainMapActivity.showAndFinish(this, true)
        }
    }

    class PagerAdapter(
        val mFragmentManager: FragmentManager,
        val mList: List<SuggestTrustedDriverFragment>) : FragmentPagerAdapter(mFragmentManager) {

        override fun getCount(): Int {
            return mList.size
        }

        /**
         * Positions past the end of the list yield null instead of throwing.
         */
        override fun getItem(position: Int): Fragment? {
            return if (position < mList.size) mList[position] else null
        }

        /**
         * Returning a fragment's own index tells the pager it has not moved, so
         * notifyDataSetChanged keeps it. Unknown objects get POSITION_NONE and are removed.
         */
        override fun getItemPosition(objectValue: Any?): Int {
            if (objectValue is SuggestTrustedDriverFragment) {
                val index = mList.indexOfFirst {
                    it == objectValue
                }
                return if (index >= 0) index else POSITION_NONE
            } else {
                return POSITION_NONE
            }
        }

        fun getFragment(container: ViewPager, position: Int): Fragment {
            // FragmentPagerAdapter tags the fragments it adds as "android:switcher:" + container
            // id + ":" + item id, and the item id defaults to the position.
            return mFragmentManager.findFragmentByTag("android:switcher:" + container.id + ":" + position)
        }
    }
}
