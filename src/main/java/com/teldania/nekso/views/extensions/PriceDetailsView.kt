/*
 * Builds a standalone price-breakdown view for a ride by inflating a layout and filling it in step
 * by step. If there are discounts, it shows the base amount and the first discount, formatted
 * either as a percentage or as a fixed amount. The displayed cost includes the commission only for
 * card payments. The payment-method row gets a label and an icon, or is hidden when no payment
 * info is passed. A final price relabels the cost description, and the royal flag adds a crown
 * icon above it.
 */
package com.teldania.nekso.views.extensions

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import butterknife.ButterKnife

import com.teldania.nekso.R
import com.teldania.nekso.activities.DefaultActivity
import com.teldania.nekso.models.PaymentInfo
import com.teldania.nekso.models.PaymentMethod
import com.teldania.nekso.models.PriceInfo
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.utils.Functions

fun inflate(activity: DefaultActivity, priceInfo: PriceInfo, paymentInfo: PaymentInfo?, status: RideInfo.Status?, royal: Boolean): View {
    // With a null parent, inflate returns the layout root unattached and without parent layout
    // params.
    val viewPriceDetails = LayoutInflater.from(activity).inflate(R.layout.view_price_details, null)
    if (priceInfo.hasDiscounts()) {
        ButterKnife.findById<View>(viewPriceDetails, R.id.viewDiscounts).visibility = View.VISIBLE
        ButterKnife.findById<TextView>(viewPriceDetails, R.id.lblEstimatedCost).text =
                activity.getString(R.string.format_currency_amount, priceInfo.currency, priceInfo.baseAmount)
        // Only the first discount is shown, even when several exist.
        val promotion = priceInfo.discounts[0]
        ButterKnife.findById<TextView>(viewPriceDetails, R.id.lblDescriptionPromo).text = promotion.description
        // Percentage promotions show promotion.value and other types show promotion.total; the
        // percent sign is passed as a format argument in both cases.
        if (promotion.type == PriceInfo.Modifier.Type.PERCENTAGE) {
            ButterKnife.findById<TextView>(viewPriceDetails, R.id.lblValuePromo).text =
                    Html.fromHtml(activity.getString(R.string.format_percentage_promotion,
                            priceInfo.currency, promotion.value, "%"))
        } else {
            ButterKnife.findById<TextView>(viewPriceDetails, R.id.lblValuePromo).text =
                    Html.fromHtml(activity.getString(R.string.format_amount_promotion,
                            priceInfo.currency, promotion.total, "%"))

        }
    }

    // Card payments show totalPlusCommission; any other method, or no payment info, shows the
    // plain total.
    if (paymentInfo != null && paymentInfo.paymentMethod == PaymentMethod.ID.CARD) {
        ButterKnife.findById<TextView>(viewPriceDetails, R.id.lblCostPromo).text =
                activity.getString(R.string.format_currency_amount, priceInfo.currency,
                        priceInfo.totalPlusCommission)
    } else {
        ButterKnife.findById<TextView>(viewPriceDetails, R.id.lblCostPromo).text =
                activity.getString(R.string.format_currency_amount, priceInfo.currency,
                        priceInfo.total)
    }

    val lblPaymentType = ButterKnife.findById<TextView>(viewPriceDetails, R.id.lblPaymentType)
    if (paymentInfo != null) {
        val textResource: Int
        val iconResource: Int

        // Any method other than corporate, card or wallet falls back to the cash label and icon.
        when (paymentInfo.paymentMethod) {
            PaymentMethod.ID.CORPORATE -> {
                textResource = R.string.corporate
                iconResource = R.drawable.ic_corporate
            }
            PaymentMethod.ID.CARD -> {
                textResource = R.string.credit_card
                iconResource = R.drawable.ic_card
                // Only card payments reveal the commission line, which shows priceInfo.commission
                // followed by a percent sign.
                val lblCommission = ButterKnife.findById<TextView>(viewPriceDetails, R.id.lblCommissionPromo)
                lblCommission.visibility = View.VISIBLE
                lblCommission.text = activity.getString(R.string.format_mercadopago_commission,
                        priceInfo.commission, "%")
            }
            PaymentMethod.ID.WALLET -> {
                textResource = R.string.wallet
                iconResource = R.drawable.ic_wallet
            }
            else -> {
                textResource = R.string.cash
                iconResource = R.drawable.ic_cash
            }
        }

        lblPaymentType.setText(textResource)
        Functions.setDrawableLeft(activity, iconResource, R.color.Black, lblPaymentType)
    } else {
        lblPaymentType.visibility = View.GONE
    }

    // Once the price is final rather than estimated, both description labels switch to the
    // cost-of-service text, the second one rendered bold through Html.
    if (!priceInfo.isPriceEstimated) {
        ButterKnife.findById<TextView>(viewPriceDetails, R.id.lblDescriptionCost).setText(R.string.cost_of_service)
        ButterKnife.findById<TextView>(viewPriceDetails, R.id.lblCostDescription).text =
                Html.fromHtml("<b>" + activity.getString(R.string.cost_of_service) + "</b>")
    }

    // The crown is drawn above the bold cost description, tinted black.
    if (royal) {
        Functions.setDrawableTop(activity, R.drawable.ic_crown, R.color.Black,
                ButterKnife.findById<TextView>(viewPriceDetails, R.id.lblCostDescription))
    }

    return viewPriceDetails
}
