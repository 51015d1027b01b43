/*
 * Shows a past ride to the passenger and offers actions on it: the car, the controller, the price,
 * the rating received and a short tooltip are filled in from the mRideInfo property, and the user
 * can save the route as a favorite, request a similar ride, or add or remove the driver from a
 * trusted network. Both trusted-network actions run an Rx chain: a dialog first, then a call
 * through Constants.BUSINESS_DELEGATE, then a SessionManager update on the main thread.
 * showTrustedUserView reads that SessionManager state on every resume and after each successful
 * call, so the three trusted-network panels always follow it.
 */
package com.teldania.nekso.activities

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.OnClick

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.DriverInfo
import com.teldania.nekso.models.FavoriteRide
import com.teldania.nekso.models.PaymentInfo
import com.teldania.nekso.models.PaymentMethod
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.models.RideRequest
import com.teldania.nekso.services.OngoingService
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.views.CarColor
import com.teldania.nekso.views.extensions.setInvisible
import com.teldania.nekso.views.extensions.setVisible

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

public class RideDetailsActivity : DefaultRideDetailsActivity(), View.OnClickListener {

    companion object {
        /**
         * The ride travels as an extra under a fixed key. FLAG_ACTIVITY_CLEAR_TOP closes any
         * activities above an existing instance of this screen in the task.
         */
        fun show(activity: DefaultActivity, rideInfo: RideInfo) {
            activity.startActivity(
                    Intent(activity, RideDetailsActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                            .putExtra("com.teldania.nekso.passenger.intent.data.RIDE", rideInfo));
        }
    }

    override fun onResume() {
        // finish() only schedules closing the screen, so super.onResume and showTrustedUserView
        // still run on this pass even when an ongoing service is started.
        if (OngoingService.isStarted()) {
            finish()
        }
        super.onResume()
        showTrustedUserView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ride_details, menu)
        return true
    }

    /**
     * The favorite item returns true whether or not the double-click guard lets the action run, so
     * a repeated tap still counts as handled and is not passed to the parent.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_favorite -> {
            if (!isDoubleClick) {
                sendGAEvent(R.string.ga_category_history, R.string.ga_event_tap, R.string.ga_label_add_favorite_ride)
                FavoriteRideActivity.show(this,
                        FavoriteRide.Builder()
                                .setPickup(mRideInfo.pickup)
                                .setDropoff(mRideInfo.dropoff)
                                .build())
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun setupReferences() {
        super.setupReferences()

        val driverInfo = mRideInfo.driverInfo
        findViewById<TextView>(R.id.lblCarMake).text = driverInfo.carInfo?.car?.make
        findViewById<TextView>(R.id.lblColor).setText(CarColor.getColorName(driverInfo.carInfo?.color))
        // The model and the year are joined with one space, so model "Aveo" and year 2015 display
        // as "Aveo 2015".
        findViewById<TextView>(R.id.lblCarModel).text = StringBuilder().append("").append(driverInfo.carInfo?.car?.model).append(" ").append(driverInfo.carInfo?.year).toString()
        findViewById<TextView>(R.id.lblYear).text = driverInfo.carInfo?.year.toString()
        findViewById<TextView>(R.id.lblPlate).text = driverInfo.carInfo?.plate.toString()
        findViewById<TextView>(R.id.lblController).text = driverInfo.controllerInfo?.name
        // One color serves both the controller label and the two cap images: Brand_PrimaryDark for
        // a royal ride, Brand_Accent otherwise. The crown is shown only for a royal ride.
        val royalColor = if (mRideInfo.isRoyal) R.color.Brand_PrimaryDark else R.color.Brand_Accent
        findViewById<TextView>(R.id.lblController).setBackgroundResource(royalColor)
        setBackgroundColor(royalColor,
                ButterKnife.findById(this, com.teldania.nekso.passenger.R.id.imgCapLeft),
                ButterKnife.findById(this, com.teldania.nekso.passenger.R.id.imgCapRight))
        imgCrown.setInvisible(!mRideInfo.isRoyal)
        // Only card payments show the commission label and the total plus commission. A missing
        // paymentInfo or any other method shows the plain total, and the commission label keeps
        // its default visibility. The "%" sign is passed as a format argument.
        if (mRideInfo.paymentInfo != null && mRideInfo.paymentInfo!!.paymentMethod == PaymentMethod.ID.CARD) {
            findViewById<TextView>(R.id.lblCommission).text = getString(R.string.format_mercadopago_commission, mRideInfo.priceInfo.commission, "%")
            findViewById<TextView>(R.id.lblCommission).visibility = View.VISIBLE
            lblCost.text = getString(R.string.format_price_commission, mRideInfo.priceInfo.currency, mRideInfo.priceInfo.totalPlusCommission)
        } else {
            lblCost.text = getString(R.string.format_price, mRideInfo.priceInfo.currency, mRideInfo.priceInfo.total)
        }
        // With no driver rating, the rating bar is hidden rather than shown at zero.
        mRideInfo.driverRating?.let {
            ratingBarReceived.rating = it.rate
        } ?: run {
            ratingBarReceived.setVisible(false)
        }
        findViewById<TextView>(R.id.lblTooltipRight).setText(R.string.lbl_ride_details_get_similar_ride)
        // Hide the tooltip after a short delay
        addSubscription(Observable.timer(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The timer fires once after 5 seconds. It is observed on the main
                            // thread because this callback touches a view, and any error goes to
                            // RxHelper.onFail.
                            findViewById<LinearLayout>(R.id.tooltipRight).setInvisible(true)
                        },
                        { RxHelper.onFail(this).call(it) }))
    }

    /**
     * On this passenger screen the counterpart is always the ride's driver.
     */
    override val counterpartInfo: DriverInfo
        get() = mRideInfo.driverInfo

    /**
     * ButterKnife binds the three ids to this method. Any other view id that reaches it is passed
     * to the parent's onClick.
     */
    @OnClick(com.teldania.nekso.passenger.R.id.btnAdd, com.teldania.nekso.passenger.R.id.btnAdded, R.id.fabGetService)
    override fun onClick(v: View) {
        when (v.id) {
            com.teldania.nekso.passenger.R.id.btnAdd -> {
                sendGAEvent(R.string.ga_category_history, R.string.ga_event_tap, R.string.ga_label_add_to_trusted_network)
                // The value the wait dialog emits is handed to RxHelper.unsubscribeIfNotNull once
                // the add call ends, after success or error. On success the driver is recorded
                // only as pending, not as trusted, so the pending panel appears.
                addSubscription(DialogHelper
                                .showWaitDialog(this, R.string.dlg_msg_wait)
                                .flatMap {
                                    Constants.BUSINESS_DELEGATE
                                            .getTrustedNetworkBI()
                                            .addTrustedDriver(mRideInfo.passengerInfo.id, mRideInfo.driverInfo.id)
                                            .doAfterTerminate { RxHelper.unsubscribeIfNotNull(it) }
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        {
                                            SessionManager.addTrustedUserPending(this, mRideInfo.driverInfo.id)
                                            showTrustedUserView()
                                        },
                                        { RxHelper.onFail(this).call(it) })
                )
            }
            com.teldania.nekso.passenger.R.id.btnAdded -> {
                sendGAEvent(R.string.ga_category_history, R.string.ga_event_tap, R.string.ga_label_remove_from_trusted_network)
                // The confirm dialog's result is filtered to true, so choosing cancel ends the
                // chain without a wait dialog or a network call. Removal uses the session's user
                // id, not the ride's passenger id. On success the driver is removed locally and
                // the panels are refreshed.
                addSubscription(
                        DialogHelper
                                .showConfirmDialog(this, R.string.dlg_title_trusted_network_delete, R.string.dlg_msg_trusted_network_delete, R.string.dlg_button_trusted_network_delete, R.string.cancel)
                                .filter(RxHelper.filterTrue())
                                .flatMap {
                                    DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait).flatMap {
                                        Constants.BUSINESS_DELEGATE
                                                .getTrustedNetworkBI()
                                                .removeTrustedUser(SessionManager.getUserId(this), mRideInfo.driverInfo.id)
                                                .doAfterTerminate({ RxHelper.unsubscribeIfNotNull(it) })
                                    }
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        {
                                            SessionManager.removeTrustedUser(this, mRideInfo.driverInfo.id)
                                            showTrustedUserView()
                                        },
                                        { RxHelper.onFail(this).call(it) }))
            }
            // A similar ride reuses only the pickup and dropoff. It starts with a fresh
            // PaymentInfo and opens the preferences screen instead of requesting the ride
            // directly.
            R.id.fabGetService -> {
                if (!isDoubleClick) {
                    sendGAEvent(R.string.ga_category_history, R.string.ga_event_tap, R.string.ga_label_request_ride)
                    PreferencesActivity.show(this, RideRequest.Builder()
                            .setPickup(mRideInfo.pickup)
                            .setDropoff(mRideInfo.dropoff)
                            .setPaymentInfo(PaymentInfo())
                            .build())
                }
            }
            else -> super.onClick(v)
        }
    }

    /**
     * Exactly one of the three panels is visible, checked in order of precedence: trusted wins
     * over pending, and the add panel shows only when neither applies.
     */
    fun showTrustedUserView() {
        if (SessionManager.isTrustedUser(this, mRideInfo.driverInfo.id)) {
            findViewById<LinearLayout>(R.id.viewAdded).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.viewPending).visibility = View.GONE
            findViewById<LinearLayout>(R.id.viewAdd).visibility = View.GONE
        } else if (SessionManager.isTrustedUserPending(this, mRideInfo.driverInfo.id)) {
            findViewById<LinearLayout>(R.id.viewAdded).visibility = View.GONE
            findViewById<LinearLayout>(R.id.viewPending).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.viewAdd).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.viewAdded).visibility = View.GONE
            findViewById<LinearLayout>(R.id.viewPending).visibility = View.GONE
            findViewById<LinearLayout>(R.id.viewAdd).visibility = View.VISIBLE
        }
    }
}
