/*
 * Shows the rating screen for a finished ride. onResume loads the stored ride from shared
 * preferences and fills in the driver's pictures, first name, completed-ride count and average
 * rate. If no ride is stored, it leaves through goToMainMap instead. setupReferences wires the
 * input bar and loads the label array that onRatingChanged indexes, so it must run before any
 * rating change. goToMainMap clears the stored ride and picks the next screen: a one-time
 * favorite-ride offer, trusted-driver suggestions for a rate of four or more, or the main map.
 */
package com.teldania.nekso.activities

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar

import butterknife.BindView
import butterknife.OnClick

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.business.ImageBI
import com.teldania.nekso.exceptions.CancelRideException
import com.teldania.nekso.exceptions.NeksoException
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.FavoriteRide
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.Functions
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.utils.SharedPreferencesHelper

import rx.android.schedulers.AndroidSchedulers

class RatingActivity : DefaultRatingActivity(), View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    @BindView(R.id.imgPictureCar) lateinit var imgPictureCar: ImageView

    private lateinit var mRates: Array<String>

    @BindView(R.id.ratingBarInput) lateinit var ratingBarInput: RatingBar

    /**
     * Both overrides read live state: phoneNumber needs mRideInfo from onResume, and rate
     * truncates the input bar's float, so 4.5 stars gives 4.
     */
    override val phoneNumber
        get() = mRideInfo.driverInfo.phone

    override val rate
        get() = ratingBarInput.rating.toInt()

    override fun onResume() {
        super.onResume()

        // mRideInfo is assigned only here, so every later read of the ride depends on this branch
        // having run.
        if (SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.RIDE)) {
            mRideInfo = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo::class.java)

            val imageBI = Constants.BUSINESS_DELEGATE.imageBI

            // Both downloads are registered through addSubscription, and any failure goes to
            // RxHelper.onFailEmpty.
            addSubscription(imageBI.downloadCircle(this, mRideInfo.driverInfo.picture, ImageBI.Size.MEDIUM, imgPictureUser, true).subscribe(RxHelper.onFailEmpty(this)))
            addSubscription(imageBI.downloadCircle(this, mRideInfo.driverInfo.carInfo.picture, ImageBI.Size.MEDIUM, imgPictureCar, true).subscribe(RxHelper.onFailEmpty(this)))
            // Show only the first word of the driver's name
            lblFirstName.text = mRideInfo.driverInfo.name.split(" ".toRegex()).dropLastWhile(String::isEmpty).toTypedArray()[0]
            val ratingInfo = mRideInfo.driverInfo.ratingInfo

            // A count of zero leaves the label untouched, so no "0 rides" text is shown.
            if (ratingInfo.ridesCompleted.toInt() > 0) {
                lblRidesCompleted.text = String.format(getString(R.string.format_rides_completed), ratingInfo.ridesCompleted)
            }

            ratingBar.rating = ratingInfo.rate.toFloat()
        } else {
            goToMainMap()
        }
    }

    @OnClick(R.id.btnShare)
    override fun onClick(view: View) {
        when (view.id) {
            // The isDoubleClick check keeps a fast double tap from opening the share sheet twice.
            // Other view ids fall through to the parent's onClick.
            R.id.btnShare -> if (!isDoubleClick) {
                sendGAEvent(R.string.ga_category_share_ride, R.string.ga_event_tap, R.string.ga_label_share)
                Functions.launch.share(this, getString(R.string.share_subject),
                        getString(R.string.format_share_ride_message, "http://rides.example/experience"), getString(R.string.share_ride_action))
            }
            else -> super.onClick(view)
        }
    }

    override fun setupReferences() {
        super.setupReferences()
        setRatingBarColor(ratingBarInput)
        ratingBarInput.setOnRatingBarChangeListener(this)
        mRates = resources.getStringArray(R.array.rates)
    }

    /**
     * Only cancellation errors are handled here. runOnUiThread puts the dialog on the main thread
     * whichever thread reports the failure.
     */
    override fun onApiFailed(ex: NeksoException) {
        if (ex is CancelRideException) {
            runOnUiThread { showCancellationDialog(Functions.getCancellationMessage(this, ex.cancellationReason)) }
        }
    }

    override fun onRatingChanged(ratingBar: RatingBar, star: Float, b: Boolean) {
        // Example: 3.5 stars truncates to 3, value becomes 2 and the label shows mRates[2]. A
        // rating of 0 is clamped to 1, giving value 0 and mRates[0].
        val rating = star.toInt()
        val value = (if (rating >= 1) rating else 1) - 1

        if (value >= 0) {
            lblRate.text = mRates[value]
        } else {
            lblRate.text = ""
        }

        lblRate.setTextColor(getColorResource(R.color.Grey_Dark))

        // Keep at least one star selected
        if (rating == 0) {
            ratingBar.rating = 1f
        } else {
            ratingBar.rating = rating.toFloat()
        }
    }

    /**
     * The stored ride is deleted first, so onResume will not find it again after this hand-off.
     */
    override fun goToMainMap() {
        SessionManager.deleteRide(this)

        // The flag is set before the dialog is shown, so the offer appears at most once, whichever
        // button is pressed.
        if (!mSettings.isFavoriteOffered) {
            mSettings.isFavoriteOffered = true

            // The confirm dialog yields true for OK and false for later. A wait dialog then covers
            // the settings upload, and the returned settings are stored locally. The wait dialog
            // is then dismissed, and the original answer is passed on and observed on the main
            // thread.
            addSubscription(DialogHelper.showConfirmDialog(this, R.string.dlg_title_rating_favorite_ride, R.string.dlg_msg_rating_favorite_ride,
                    R.string.dlg_btn_ok, R.string.dlg_btn_later).flatMap { response ->
                DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                    .flatMap { waitSubscription ->
                        Constants.BUSINESS_DELEGATE.sessionBI.settings(SessionManager.getUserId(this), mSettings)
                            .map {settings ->
                            SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.SETTINGS, settings)
                            RxHelper.unsubscribeIfNotNull(waitSubscription)
                            response
                        }
                    }
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    sendGAEvent(R.string.ga_category_add_favorite_ride, R.string.ga_event_tap, if (response) R.string.ga_label_now else R.string.ga_label_later)

                    // OK opens the favorite-ride screen prefilled with this ride's pickup and
                    // dropoff. Later goes to the main map.
                    if (response) {
                        FavoriteRideActivity.show(this, FavoriteRide.Builder().setPickup(mRideInfo.pickup).setDropoff(mRideInfo.dropoff).build())
                        finish()
                    } else {
                        MainMapActivity.showAndFinish(this, true)
                    }
                }) { RxHelper.onFail(this).call(it) })
        } else if (rate >= 4) {
            SuggestTrustedDriversActivity.showAndFinish(this)
        } else {
            MainMapActivity.showAndFinish(this, true)
        }
    }
}

/**
 * Top-level helper: opens the rating screen and closes the calling activity.
 */
fun showAndFinish(mActivity: DefaultActivity) {
    mActivity.startActivity(Intent(mActivity, RatingActivity::class.java))
    mActivity.finish()
}
