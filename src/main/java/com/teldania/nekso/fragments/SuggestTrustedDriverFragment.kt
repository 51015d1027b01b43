/*
 * Shows one suggested driver card and sends a request to add that driver to the user's trusted
 * network. newInstance packs the driver and its list position into the arguments. onCreateView
 * reads the driver, onViewCreated binds the host activity and the click listener, and onResume
 * fills the card. Tapping Add runs the request behind a wait dialog. On success it marks the
 * driver pending in SessionManager, redraws the buttons and reports the position back to the host.
 * The host must be a SuggestTrustedDriversActivity, which also holds the picture download
 * subscription.
 */
package com.teldania.nekso.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.activities.DefaultActivity
import com.teldania.nekso.activities.SuggestTrustedDriversActivity
import com.teldania.nekso.business.ImageBI
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.SuggestedDriverView
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.views.CarColor

import com.teldania.rx.OnObserverFailure

import kotlinx.android.synthetic.main.fragment_suggested_driver.*

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Shows a suggested driver and lets the user add them to the trusted network.
 */
class SuggestTrustedDriverFragment : DefaultFragment(), View.OnClickListener {

    /**
     * Host activity, null until onViewCreated; the lets below skip their work while it is unset.
     */
    private var mActivity: SuggestTrustedDriversActivity? = null

    private var mSuggestedDriver: SuggestedDriverView? = null
    /**
     * Holds only the add request; it is dropped in onDestroyView and before each new request, so
     * at most one runs.
     */
    private var mSubscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Null when the fragment was not built by newInstance; in that case onResume leaves the
        // card empty and Add sends no request.
        mSuggestedDriver = arguments.getParcelable<SuggestedDriverView>(DATA_INTENT_DRIVER_INFO)
        return inflate(inflater, R.layout.fragment_suggested_driver, container)
    }

    override fun onDestroyView() {
        // Cancels a pending add so its success handler does not touch views that no longer exist.
        RxHelper.unsubscribeIfNotNull(mSubscription)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as SuggestTrustedDriversActivity
        mActivity?.setRatingBarColor(ratingBar)
        btnAdd.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the picture download starts again and the button state picks up
        // any trust change made elsewhere.
        mActivity?.let { activity ->
            mSuggestedDriver?.let { suggestedDriver ->
                activity.addSubscription(Constants.BUSINESS_DELEGATE.imageBI.downloadCircle(activity,
                        suggestedDriver.pictureId,
                        ImageBI.Size.MEDIUM,
                        imgDriverPicture,
                        true)
                        .subscribe(RxHelper.onFailEmpty(activity as OnObserverFailure)))
                txtName.text = suggestedDriver.name
                ratingBar.rating = suggestedDriver.rating
                lblRidesCompleted.text = getString(R.string.format_rides_completed, suggestedDriver.ridesCompleted)
                txtCommonRides.text = getString(R.string.format_common_rides, suggestedDriver.commonRides)
                // Royal drivers get the black-tinted crown and PrimaryDark for the controller
                // label and end caps; other drivers get Accent.
                if (suggestedDriver.royal) {
                    imgCrown.visibility = View.VISIBLE
                    imgCrown.setColorFilter(activity.getColorResource(R.color.Black))
                    lblController.setBackgroundResource(R.color.Brand_PrimaryDark)
                    activity.setBackgroundColor(R.color.Brand_PrimaryDark, imgCapLeft, imgCapRight)
                } else {
                    lblController.setBackgroundResource(R.color.Brand_Accent)
                    activity.setBackgroundColor(R.color.Brand_Accent, imgCapLeft, imgCapRight)
                }
                lblController.text = suggestedDriver.controller
                lblCarMake.text = suggestedDriver.carMake
                lblColor.setText(CarColor.getColorName(suggestedDriver.carColor))
                lblCarModel.text = suggestedDriver.carModel + " " + suggestedDriver.carYear
                lblPlate.text = suggestedDriver.carPlate

                showTrustedUserStatus(suggestedDriver.driverId)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            com.teldania.nekso.passenger.R.id.btnAdd -> {
                val activity = mActivity
                // isDoubleClick filters repeated taps; the analytics event is sent even when no
                // driver is set.
                if (activity != null && !activity.isDoubleClick) {
                    activity.sendGAEvent(R.string.ga_category_rate_actions, R.string.ga_event_tap, R.string.ga_label_add_to_trusted_network)
                    mSuggestedDriver?.let { suggestedDriver ->
                        RxHelper.unsubscribeIfNotNull(mSubscription)
                        // flatMap chains the add request after the subscription s that the dialog
                        // emits, and doAfterTerminate ends s once the request completes or fails.
                        // Results are handled on the main thread because they update views.
                        mSubscription = DialogHelper.showWaitDialog(activity as DefaultActivity, R.string.dlg_msg_wait)
                                .flatMap { s ->
                                    Constants.BUSINESS_DELEGATE.trustedNetworkBI
                                            .addTrustedDriver(SessionManager.getUserId(activity), suggestedDriver.driverId)
                                            .doAfterTerminate { RxHelper.unsubscribeIfNotNull(s) }
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ _ ->
                                    SessionManager.addTrustedUserPending(activity as Context, suggestedDriver.driverId)
                                    // The driver was just stored as pending, so this hides Add and
                                    // shows Pending unless the driver is already trusted.
                                    showTrustedUserStatus(suggestedDriver.driverId)
                                    // The position from newInstance tells the host which
                                    // suggestion was added.
                                    activity.driverAdded(arguments.getInt(DATA_INTENT_DRIVER_POSITION), suggestedDriver)
                                }, { RxHelper.onFail(activity as OnObserverFailure).call(it) })
                    }
                }
            }
        }
    }

    /**
     * Exactly one of the three buttons stays visible; trusted is checked first, so a driver who is
     * both trusted and pending shows Added.
     */
    fun showTrustedUserStatus(driverId: String) {
        if (SessionManager.isTrustedUser(activity as Context, driverId)) {
            btnAdded.visibility = View.VISIBLE
            btnPending.visibility = View.GONE
            btnAdd.visibility = View.GONE
        } else if (SessionManager.isTrustedUserPending(activity as Context, driverId)) {
            btnAdded.visibility = View.GONE
            btnPending.visibility = View.VISIBLE
            btnAdd.visibility = View.GONE
        } else {
            btnAdded.visibility = View.GONE
            btnPending.visibility = View.GONE
            btnAdd.visibility = View.VISIBLE
        }
    }

    companion object {

        const val DATA_INTENT_DRIVER_POSITION =
                "com.teldania.nekso.passenger.intent.data.DRIVER_POSITION"
        const val DATA_INTENT_DRIVER_INFO =
                "com.teldania.nekso.passenger.intent.data.DRIVER_INFO"

        /**
         * onCreateView and the add handler read the arguments set here; a fragment built any other
         * way has a null driver and a position of 0.
         */
        fun newInstance(position: Int, driverInfo: SuggestedDriverView): SuggestTrustedDriverFragment {
            val fragment = SuggestTrustedDriverFragment()
            val arguments = Bundle()
            arguments.putParcelable(DATA_INTENT_DRIVER_INFO, driverInfo)
            arguments.putInt(DATA_INTENT_DRIVER_POSITION, position)
            fragment.arguments = arguments
            return fragment
        }
    }
}
