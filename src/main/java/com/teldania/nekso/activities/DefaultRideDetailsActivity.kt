/*
 * Shows the RideInfo passed in the launching intent. setupReferences reads that RideInfo and fills
 * the counterpart's first name, rating and round picture, both addresses and the discount marks.
 * onClick then opens either the price breakdown or the counterpart's details as a dialog. The
 * counterpart is read only through counterpartInfo. mRideInfo is set in setupReferences and read
 * by onClick, so clicks rely on that step having run.
 */
package com.teldania.nekso.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.business.ImageBI
import com.teldania.nekso.models.ActorInfo
import com.teldania.nekso.models.Image
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.views.extensions.inflate

import rx.Subscription

/**
 * Details of a past ride: the counterpart, both addresses and the cost. Subclasses name the
 * counterpart and fill the car, the cost and the received rating.
 */
abstract class DefaultRideDetailsActivity : DefaultActivity(), View.OnClickListener {
    /**
     * These lateinit views are filled by the view binding; reading one before that throws
     * UninitializedPropertyAccessException. Several ids come from the com.teldania.nekso.passenger
     * R class.
     */
    @BindView(R.id.imgPictureUser)
    lateinit var imgPictureUser: ImageView
    @BindView(R.id.lblFirstName)
    lateinit var lblFirstName: TextView
    @BindView(com.teldania.nekso.passenger.R.id.ratingBar)
    lateinit var ratingBar: RatingBar
    @BindView(com.teldania.nekso.passenger.R.id.lblPickupAddress)
    lateinit var lblPickupAddress: TextView
    @BindView(com.teldania.nekso.passenger.R.id.lblDropoffAddress)
    lateinit var lblDropoffAddress: TextView
    @BindView(com.teldania.nekso.passenger.R.id.viewCost)
    lateinit var viewCost: View
    @BindView(com.teldania.nekso.passenger.R.id.lblCost)
    lateinit var lblCost: TextView
    @BindView(R.id.imgPromo)
    lateinit var imgPromo: ImageView
    @BindView(R.id.viewBorderCost)
    lateinit var viewBorderCost: View
    @BindView(com.teldania.nekso.passenger.R.id.imgCrown)
    lateinit var imgCrown: View
    @BindView(R.id.ratingBarReceived)
    lateinit var ratingBarReceived: RatingBar
    /**
     * Set from the intent in setupReferences; onClick reads it, so a click before that step would
     * throw.
     */
    protected lateinit var mRideInfo: RideInfo
    /**
     * The one dialog open at a time: price details or counterpart details.
     */
    private var mDialogSubscription: Subscription? = null

    abstract val counterpartInfo: ActorInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ride_details)
    }

    override fun onDestroy() {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupReferences() {
        setSessionNeeded()
        setDisplayHomeAsUpEnabled(true)
        setRatingBarColor(ratingBar, ratingBarReceived)
        // The cast to a non-null RideInfo throws if the extra is missing or of another type, so
        // setup fails there.
        mRideInfo = intent.getSerializableExtra("com.teldania.nekso.passenger.intent.data.RIDE") as RideInfo

        // For a name such as "Ana María López", splitting on single spaces gives "Ana". An empty
        // name, or one that starts with a space, gives an empty label.
        val counterpart = counterpartInfo
        // Only the first word of the name is shown, as on the driver details screen.
        lblFirstName.text = counterpart.name.split(" ")[0]
        // With no rating info the bar keeps the rating it already had.
        counterpart.ratingInfo?.let { ratingBar.rating = it.rate }
        lblPickupAddress.text = mRideInfo.pickup.fullAddress
        lblDropoffAddress.text = mRideInfo.dropoff.fullAddress
        // A ride with discounts shows the promo icon and the teal border around the cost.
        if (mRideInfo.priceInfo.hasDiscounts()) {
            imgPromo.visibility = View.VISIBLE
            viewBorderCost.setBackgroundResource(R.drawable.border_rounded_teal)
        }
        // The round picture download is subscribed at once and its subscription handed to
        // addSubscription; errors go to RxHelper.onFailEmpty.
        addSubscription(Constants.BUSINESS_DELEGATE.imageBI
                .downloadCircle(this, counterpart.picture, ImageBI.Size.NORMAL, imgPictureUser, false)
                .subscribe(RxHelper.onFailEmpty(this)))
    }

    @OnClick(com.teldania.nekso.passenger.R.id.viewCost, R.id.imgPromo, R.id.viewBorderCost, R.id.viewUserInfo)
    override fun onClick(v: View) {
        if (isDoubleClick) return
        when (v.id) {
            com.teldania.nekso.passenger.R.id.viewCost, R.id.imgPromo, R.id.viewBorderCost -> {
                // The price breakdown opens only when the price has discounts, as on the driver
                // details screen.
                if (mRideInfo.priceInfo.hasDiscounts()) {
                    sendGAEvent(R.string.ga_category_history, R.string.ga_event_tap, R.string.ga_label_show_cost_detail)
                    // The dialog still tracked is dropped before the new one is tracked, so
                    // mDialogSubscription always refers to the latest dialog.
                    RxHelper.unsubscribeIfNotNull(mDialogSubscription)
                    // The breakdown view is built by the inflate extension from the ride's price,
                    // payment, status and royal flag.
                    mDialogSubscription = DialogHelper.showCustomDialog(this,
                            inflate(this, mRideInfo.priceInfo, mRideInfo.paymentInfo, mRideInfo.status, mRideInfo.isRoyal),
                            false, true)
                            .subscribe(RxHelper.onFailEmpty(this))
                }
            }
            R.id.viewUserInfo -> {
                RxHelper.unsubscribeIfNotNull(mDialogSubscription)
                // Without payment info, the payment method passed is null.
                mDialogSubscription = DialogHelper.showActorInfoDetails(this, counterpartInfo,
                        mRideInfo.paymentInfo?.paymentMethod, Image.Type.PROFILE)
                        .subscribe(RxHelper.onFailEmpty(this))
            }
        }
    }
}
