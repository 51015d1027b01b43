/*
 * Lists a signed-in user's completed rides. On each resume with a user id and no ongoing service
 * running, an empty adapter triggers a chain: fetch the ride summary, label the screen with the
 * total or a no-rides notice, then fetch up to LIMIT completed rides into the adapter. Without a
 * user id, or while the service runs, the screen closes. The swipe layout only serves as a
 * progress spinner for that chain. Trusted-network calls are attached through addSubscription in
 * both setup and resume.
 */
package com.teldania.nekso.activities

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.widget.TextView

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.exceptions.EmptyResponseException
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.managers.TrustedNetworkManager
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.models.SummaryInfo
import com.teldania.nekso.services.OngoingService
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.views.adapters.RideHistoryAdapter

import rx.android.schedulers.AndroidSchedulers

class RideHistoryActivity : DefaultActivity() {

    /**
     * Lazy, so one adapter is shared by the emptiness check in onResume and the RecyclerView
     * binding in setupReferences.
     */
    private val mAdapter by lazy { RideHistoryAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ride_history)
    }

    override fun onResume() {
        super.onResume()
        if(SessionManager.hasUserId(this) && !OngoingService.isStarted()) {
            // Loading only while empty keeps a return from ride details from fetching again and
            // appending duplicate rows.
            if(mAdapter.itemCount == 0) {
                // Set inside flatMap and read later by the error handler to tell "no rides at all"
                // from "no recent rides".
                var totalCount = 0
                addSubscription(Constants.BUSINESS_DELEGATE.ridesBI
                        .summary(SessionManager.getUserId(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(RxHelper.showSwipeRefresh(findViewById<SwipeRefreshLayout>(R.id.swpLayout), true))
                        .doOnUnsubscribe(RxHelper.showSwipeRefresh(findViewById<SwipeRefreshLayout>(R.id.swpLayout), false))
                        .onErrorReturn { SummaryInfo() }
                        .flatMap { summary ->
                            totalCount = summary.totalCount
                            when {
                                // For example, a total of 5 writes "5" into the completed label,
                                // while 0 swaps the list heading for the no-rides text.
                                totalCount > 0 -> findViewById<TextView>(R.id.lblRidesCompleted).text = totalCount.toString()
                                else -> findViewById<TextView>(R.id.lblRideList).setText(R.string.lbl_ride_history_non_rides)
                            }
                            // Requests at most LIMIT (10) COMPLETED rides for the same user id.
                            Constants.BUSINESS_DELEGATE.ridesBI
                                    .getAll(SessionManager.getUserId(this), null, LIMIT, null, true, RideInfo.Status.COMPLETED)
                        }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ rides ->
                            findViewById<TextView>(R.id.lblRideList).setText(R.string.lbl_ride_history_rides_recently)
                            mAdapter.addItems(rides)
                        }, { err ->
                            // An empty list while completed rides exist means there are no recent ones
                            err.takeIf { it is EmptyResponseException && totalCount > 0 }?.let {
                                // Any other error, or an empty response when the total is zero,
                                // goes to onFail.
                                findViewById<TextView>(R.id.lblRideList).setText(R.string.lbl_ride_history_non_rides_recently)
                            } ?: onFail(err)
                        }))
            }
            // Runs on every qualifying resume, even when the list is already filled. Failures are
            // handled by RxHelper.onFailEmpty.
            addSubscription(TrustedNetworkManager.getAndSetPending(this)
                    .subscribe(RxHelper.onFailEmpty(this)))
        }
        else finish()
    }

    override fun onOptionsItemSelected(item: MenuItem) =
            if(item.itemId == android.R.id.home) { finish(); true }
            else super.onOptionsItemSelected(item)

    override fun setupReferences() {
        setSessionNeeded()
        super.setDisplayHomeAsUpEnabled(true)
        getColorResource(R.color.Brand_Accent)
                .let { findViewById<SwipeRefreshLayout>(R.id.swpLayout).setColorSchemeColors(it, it, it, it) }
        // Pull-to-refresh is disabled, so the spinner appears only through doOnSubscribe and
        // doOnUnsubscribe in onResume.
        findViewById<SwipeRefreshLayout>(R.id.swpLayout).isEnabled = false

        findViewById<RecyclerView>(R.id.rvRideHistory).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvRideHistory).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvRideHistory).adapter = mAdapter
        addSubscription(TrustedNetworkManager.getAndSetAccepted(this)
                .subscribe(RxHelper.onFailEmpty(this)))
    }

    fun showDetails(rideInfo: RideInfo) {
        RideDetailsActivity.show(this, rideInfo)
    }

    companion object {
        const val LIMIT = 10

        fun show(context : DefaultActivity) {
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities stacked above an existing instance
            // instead of adding another copy on top of them.
            context.startActivity(Intent(context, RideHistoryActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_MULTIPLE_TASK))
        }
    }
}
