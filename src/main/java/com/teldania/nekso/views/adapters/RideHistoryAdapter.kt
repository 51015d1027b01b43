/*
 * Shows the ride history in a RecyclerView. The owning activity pushes rides in through addItems
 * or clears them with removeItems, and each call triggers a full redraw. Each row shows the pickup
 * address, the dropoff address, the creation time and a cost line. The inner ViewHolder binds rows
 * from the shared ride list. On a tap it calls back into the activity to open that ride's details,
 * unless the activity reports a double click.
 */
package com.teldania.nekso.views.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.teldania.nekso.R
import com.teldania.nekso.activities.RideHistoryActivity
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.utils.Functions
import com.teldania.nekso.views.IAddItems
import com.teldania.nekso.views.extensions.setVisible

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale

class RideHistoryAdapter(private val mActivity: RideHistoryActivity) : RecyclerView.Adapter<RideHistoryAdapter.ViewHolder>(), IAddItems<RideInfo> {

    private val mRidesInfo: MutableList<RideInfo>

    init {
        // The synchronized wrapper guards each single add, clear or get call, not sequences of
        // them.
        mRidesInfo = Collections.synchronizedList(ArrayList<RideInfo>())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideHistoryAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ride_history, parent, false))
    }

    override fun onBindViewHolder(holder: RideHistoryAdapter.ViewHolder, position: Int) =
            holder.bindData(mRidesInfo[position])

    override fun getItemCount(): Int =
            mRidesInfo.size

    override fun addItems(items: List<RideInfo>) {
        mRidesInfo.addAll(items)
        notifyDataSetChanged()
    }

    fun removeItems() {
        mRidesInfo.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        fun bindData(rideInfo: RideInfo) {
            itemView.findViewById<TextView>(R.id.lblPickupAddress).text = rideInfo.pickup.fullAddress
            itemView.findViewById<TextView>(R.id.lblDropoffAddress).text = rideInfo.dropoff.fullAddress
            // created is read as epoch milliseconds by Date(long).
            itemView.findViewById<TextView>(R.id.lblDateTime).text = DATE_FORMAT.format(Date(rideInfo.created))
            itemView.findViewById<RelativeLayout>(R.id.viewCost).setVisible(false)

            // Passenger builds show what the ride cost, other builds show totalRevenue, both in
            // the ride's currency.
            val total = if (Functions.isPassengerFlavor())
                rideInfo.priceInfo.total
            else
                rideInfo.priceInfo.totalRevenue

            itemView.findViewById<TextView>(R.id.lblCost).text = mActivity.getString(R.string.format_price,
                    rideInfo.priceInfo.currency, total)

            itemView.findViewById<FrameLayout>(R.id.viewItem).setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition can be NO_POSITION (-1) while the row is being removed or the data
            // is changing, so the index check below guards the lookup.
            val position = adapterPosition
            if (!mActivity.isDoubleClick && position in mRidesInfo.indices)
                mActivity.showDetails(mRidesInfo[position])
        }
    }

    companion object {

        /**
         * One instance is shared by all rows and uses a 12-hour clock; a ride created at 15:30
         * shows "03:30" followed by the locale's PM marker.
         */
        private val DATE_FORMAT = SimpleDateFormat("dd/MM/yy hh:mm a", Locale.getDefault())
    }
}
