/*
 * Base screen for rating a finished ride: it takes a star count and an optional comment, sends
 * them, and then hands off to the subclass's goToMainMap. In onResume it listens for cancellation
 * and auto-rate broadcasts and polls the ride status; a final status or an auto-rate sends the
 * user to the main map without a manual rating. mSubscription holds one dialog-driven flow at a
 * time, and rate, showCancellationDialog and showSOSDialog each drop the previous flow before
 * starting theirs. Subclasses supply rate, phoneNumber and goToMainMap, and mRideInfo must be set
 * before any poll, rating or SOS request reads its id.
 */
package com.teldania.nekso.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.exceptions.CancelRideException
import com.teldania.nekso.exceptions.NeksoException
import com.teldania.nekso.exceptions.ServerUnavailableException
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.CancellationReason
import com.teldania.nekso.models.Geolocation
import com.teldania.nekso.models.RatingInfo
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.models.Settings
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.Functions
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.views.ILastLocation
import com.teldania.nekso.views.IShorcutActivity
import com.teldania.rx.android.content.ContentObservable

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Implements Action1 so the merged final-status stream built in onResume can subscribe with this
 * and land in call().
 */
abstract class DefaultRatingActivity : DefaultActivity(), View.OnClickListener, Action1<RideInfo.Status>, IShorcutActivity, ILastLocation {
    @BindView(R.id.lblFirstName)
    lateinit var lblFirstName: TextView
    @BindView(com.teldania.nekso.passenger.R.id.lblRidesCompleted)
    lateinit var lblRidesCompleted: TextView
    @BindView(R.id.imgPictureUser)
    lateinit var imgPictureUser: ImageView
    @BindView(com.teldania.nekso.passenger.R.id.ratingBar)
    lateinit var ratingBar: RatingBar
    @BindView(R.id.lblRate)
    lateinit var lblRate: TextView
    @BindView(R.id.txtComments)
    lateinit var txtComments: EditText
    protected lateinit var mRideInfo: RideInfo
    protected lateinit var mSettings: Settings
    /**
     * Single slot for the current dialog flow (rating wait, cancellation notice or SOS); it is
     * released in onDestroy.
     */
    private var mSubscription: Subscription? = null
    /**
     * Typed as Any so that the is-Geolocation check in onResume and the safe cast in showSOSDialog
     * treat null and an unset location alike.
     */
    protected var mLastLocation: Any? = null
    /**
     * Ride statuses that mean the ride is over and the screen should close.
     */
    private val finalStatus = listOf(RideInfo.Status.CLOSED, RideInfo.Status.COMPLETED)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)
    }

    override fun onDestroy() {
        RxHelper.unsubscribeIfNotNull(mSubscription)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val filter = Functions.getIntentFilter("com.teldania.nekso.passenger.intent.action.CANCELLATION")
        val autoRate = Functions.getIntentFilter("com.teldania.nekso.passenger.intent.action.AUTO_RATE")
        // The first poll fires 20 seconds after onResume, then every 60 seconds; each poll's error
        // is handled inside flatMap by onErrorResumeNext, so it is not passed straight to the
        // outer stream.
        val periodicStatus = Observable.interval(20L, 60L, TimeUnit.SECONDS)
                .flatMap {
                    Constants.BUSINESS_DELEGATE.ridesBI
                            .getRideInfo(mRideInfo.id)
                            .onErrorResumeNext(RxHelper.onFailNever<RideInfo, Long>(this))
                }
                .map { it.status }
        // Reads the reason name from the broadcast extra; a missing or unknown name makes
        // CancellationReason.valueOf throw, and the error goes to RxHelper.onFail instead of a
        // dialog.
        addSubscription(ContentObservable.fromBroadcast(this, filter)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map { intent -> Functions.getCancellationMessage(this, CancellationReason.valueOf(intent.getStringExtra("com.teldania.nekso.passenger.intent.data.CANCEL_REASON"))) }
                .subscribe({ cancellationMessage -> showCancellationDialog(cancellationMessage) }, RxHelper.onFail(this)))
        // An auto-rate broadcast is mapped to COMPLETED so that it passes the same finalStatus
        // filter as a polled CLOSED or COMPLETED status; call() then runs on the main thread.
        addSubscription(Observable.merge(ContentObservable.fromBroadcast(this, autoRate)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map { RideInfo.Status.COMPLETED }, periodicStatus)
                .filter { status -> finalStatus.contains(status) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this, RxHelper.onFail(this)))
        // The location lookup starts only while no Geolocation has been stored yet.
        if (mLastLocation !is Geolocation) addSubscription(RxHelper.permissionAndLocation(this))
    }

    override fun onBackPressed() {
        // Do nothing.
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_rating, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home is consumed without navigating, in line with back being ignored.
            android.R.id.home -> return true
            R.id.action_sos -> {
                sendGAEvent(R.string.ga_category_rate_communication, R.string.ga_event_tap, R.string.ga_label_call_controller)
                // showSOSDialog runs only after the CALL_PHONE permission observable emits; a
                // failure goes to onFail instead.
                addSubscription(checkPermission(R.string.permission_call, true, "android.permission.CALL_PHONE")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ showSOSDialog() }, RxHelper.onFail(this)))
                return true
            }
            R.id.action_call -> {
                sendGAEvent(R.string.ga_category_rate_communication, R.string.ga_event_tap, R.string.ga_label_call_counterpart)
                addSubscription(RxHelper.permissionAndCall(this, phoneNumber))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupReferences() {
        setSessionNeeded()
        setRatingBarColor(ratingBar)
        mSettings = SessionManager.getSettings(this)
    }

    /**
     * A cancellation shows the cancel dialog on the UI thread, a ServerUnavailableException leaves
     * the user on this screen, and any other API error leaves for the main map.
     */
    override fun onApiFailed(ex: NeksoException) {
        if (ex is CancelRideException) {
            runOnUiThread {
                val cancellationMessage = Functions.getCancellationMessage(this, ex.cancellationReason)
                showCancellationDialog(cancellationMessage)
            }
        } else if (ex !is ServerUnavailableException) goToMainMap()
    }

    /**
     * The status value is ignored; CLOSED and COMPLETED both show the auto-rate toast and leave.
     */
    override fun call(status: RideInfo.Status) {
        showToast(R.string.notify_title_ongoing_auto_rate)
        goToMainMap()
    }

    override fun setLastLocation(geolocation: Geolocation) {
        mLastLocation = geolocation
    }

    @OnClick(R.id.btnRateRide)
    override fun onClick(view: View) {
        // isDoubleClick guards against sending the rating twice from rapid taps.
        if (!isDoubleClick && view.id == R.id.btnRateRide) {
            val stars = rate
            // A rate of zero means no star was chosen, so the label is highlighted and the device
            // vibrates; for example 0 stays here, while 4 calls rate(4).
            if (stars <= 0) {
                lblRate.setTextColor(getColorResource(R.color.Brand_Accent))
                vibrate()
            } else {
                sendGAEvent(R.string.ga_category_rate_method, R.string.ga_event_tap, R.string.ga_label_manual_rate)
                rate(stars)
            }
        }
    }

    /**
     * The controller's phone, taken from the ride's driver info; it is dialed after the SOS
     * request.
     */
    private val sOSPhoneNumber: String
        get() = mRideInfo.driverInfo.controllerInfo.phone

    protected abstract val rate: Int

    protected abstract val phoneNumber: String

    protected abstract fun goToMainMap()

    /**
     * The comment-suggestion flag is set locally the first time a non-empty comment is sent, and
     * the settings are saved on the server and stored on success; this runs apart from the rating
     * request and does not block it.
     */
    protected fun rate(rate: Int) {
        if (txtComments.text.toString().isNotEmpty() && !mSettings.isCommentSuggestion) {
            mSettings.isCommentSuggestion = true
            val sessionBI = Constants.BUSINESS_DELEGATE.sessionBI
            val userId = SessionManager.getUserId(this)
            addSubscription(sessionBI
                    .settings(userId, mSettings)
                    .subscribe({ settings -> SessionManager.storeSettings(this, settings) }, RxHelper.onFail(this)))
        }
        // Drops any earlier flow so that only one wait dialog and rating chain is live.
        RxHelper.unsubscribeIfNotNull(mSubscription)
        val dlgWait = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
        // The wait dialog emits its own subscription; applyToSubscription maps the rating result
        // back to it so the subscriber can close the dialog. A rate of 4 is sent as 4.0f.
        mSubscription = dlgWait
                .flatMap { waitSubscription ->
                    val ridesBI = Constants.BUSINESS_DELEGATE.ridesBI
                    ridesBI
                            .rate(mRideInfo.id, RatingInfo.Builder()
                                    .setRate(rate.toFloat())
                                    .setComment(txtComments.text.toString())
                                    .build())
                            .map(RxHelper.applyToSubscription(waitSubscription))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ waitDialog ->
                    RxHelper.unsubscribeIfNotNull(waitDialog)
                    // The Adjust event is tracked only in the passenger flavor.
                    if (Functions.isPassengerFlavor()) Adjust.trackEvent(AdjustEvent(getString(R.string.adjust_event_ride_rated)))
                    goToMainMap()
                }, RxHelper.onFail(this))
    }

    /**
     * Replacing mSubscription cancels a pending rating or SOS flow, so a cancellation overrides
     * it; pressing OK leads to the main map.
     */
    protected fun showCancellationDialog(message: String) {
        RxHelper.unsubscribeIfNotNull(mSubscription)
        mSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_ride_cancelled, message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ goToMainMap() }, RxHelper.onFail(this))
    }

    private fun showSOSDialog() {
        RxHelper.unsubscribeIfNotNull(mSubscription)
        // With no location, a no-GPS dialog must emit before the SOS is sent, and the location is
        // then sent as null; with a location the flow continues at once through
        // Observable.just(true).
        val lastLocation = mLastLocation as? Geolocation
        val dialog: Observable<Boolean?>
        dialog = if (lastLocation == null) {
            DialogHelper.showOkDialog(this, R.string.dlg_title_no_gps, R.string.dlg_msg_sos_no_gps, R.string.dlg_btn_sos_no_gps)
        } else Observable.just(true)
        // onErrorReturn turns an SOS failure into an emitted value, so the controller is still
        // called; doOnTerminate closes the wait dialog on both success and failure.
        mSubscription = dialog
                .flatMap { DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait) }
                .flatMap { waitDialog ->
                    Constants.BUSINESS_DELEGATE
                            .ridesBI
                            .sos(mRideInfo.id, lastLocation)
                            .onErrorReturn(RxHelper.errorNull())
                            .doOnTerminate { RxHelper.unsubscribeIfNotNull(waitDialog) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The analytics event and the call happen after the SOS request ends, whatever
                    // its result.
                    sendGAEvent(R.string.ga_category_rate_actions, R.string.ga_event_tap, R.string.ga_label_call_controller)
                    Functions.launch.phoneCall(this, sOSPhoneNumber)
                }, RxHelper.onFail(this))
    }
}
