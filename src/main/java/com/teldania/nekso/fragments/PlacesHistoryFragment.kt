/*
 * Shows the saved place history for the search screen, lets rows be swiped away to delete them,
 * and returns a picked place to the host activity. onViewCreated registers the fragment with
 * SearchPlaceActivity and builds the list with its swipe handler. onResume fills an empty list
 * from PlaceHistoryManager, and selectPlace records the place again before calling
 * setAddressAndFinish.
 */
package com.teldania.nekso.fragments

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldania.nekso.R
import com.teldania.nekso.activities.SearchPlaceActivity
import com.teldania.nekso.managers.PlaceHistoryManager
import com.teldania.nekso.models.PlaceAddress
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.views.IPlaceSelection
import com.teldania.nekso.views.adapters.PlaceAddressAdapter
import com.teldania.rx.OnObserverFailure
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class PlacesHistoryFragment : DefaultFragment(), IPlaceSelection {

    private var mActivity: SearchPlaceActivity? = null
    private var mAdapter: PlaceAddressAdapter? = null
    /**
     * Holds the history load or the latest swipe removal; onDestroyView cancels it so no callback
     * touches the list after the views are gone.
     */
    private var mSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return super.inflate(inflater, R.layout.fragment_places_history, container)
    }

    override fun onDestroyView() {
        RxHelper.unsubscribeIfNotNull(mSubscription)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as SearchPlaceActivity
        mActivity?.let { searchPlaceActivity ->
            searchPlaceActivity.setPlacesHistoryFragment(this)
            val colorAccent = searchPlaceActivity.getColorResource(R.color.Brand_Accent)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swpLayout).setColorSchemeColors(colorAccent, colorAccent, colorAccent, colorAccent)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swpLayout).isEnabled = false
            requireView().findViewById<RecyclerView>(R.id.rvPlaces).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvPlaces).layoutManager = LinearLayoutManager(searchPlaceActivity)
            mAdapter = PlaceAddressAdapter(searchPlaceActivity, this, false)
            requireView().findViewById<RecyclerView>(R.id.rvPlaces).adapter = mAdapter
            // Drag and swipe flags both allow left and right, but onMove always returns false, so
            // rows can be swiped but never reordered.
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    return false
                }

                // The swiped row's place is removed from storage first; only on success is it
                // taken out of the adapter's list and the removal notified, while on failure the
                // adapter is unchanged and the error goes to the activity.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val adapter: PlaceAddressAdapter? = mAdapter
                    if (adapter != null) {
                        // An earlier removal still in progress is left to finish, so its row goes too.
                        mSubscription = PlaceHistoryManager.remove(mActivity,  adapter.getPlaces()[viewHolder.adapterPosition] as PlaceAddress)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    // Both lines read the holder's position when the removal
                                    // completes, not the position it had at swipe time.
                                    mAdapter?.places?.removeAt(viewHolder.adapterPosition)
                                    mAdapter?.notifyItemRemoved(viewHolder.adapterPosition)
                                }) {RxHelper.onFail(mActivity as OnObserverFailure?).call(it) }
                    }
                }
            }).attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvPlaces))
        }
    }

    override fun onResume() {
        super.onResume()
        // History loads only into an empty list, so resuming does not add duplicate rows; an empty
        // stored history leaves the list empty and is fetched again on the next resume.
        if (mAdapter != null && mAdapter!!.itemCount == 0) {
            RxHelper.unsubscribeIfNotNull(mSubscription)
            mSubscription = PlaceHistoryManager.get(mActivity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxHelper.addItems(mAdapter),
                            RxHelper.onFail(mActivity as OnObserverFailure?))
        }
    }

    /**
     * The chosen place is re-added to history before finishing; the write is held through
     * addSubscription, not mSubscription, so onDestroyView does not cancel it.
     */
    override fun selectPlace(place: PlaceAddress) {
        if (mActivity != null) {
            mActivity!!.addSubscription(PlaceHistoryManager.add(mActivity, place)
                    .subscribe({
                        // Only favorites lose their description before being returned; other
                        // places keep theirs.
                        if (place.isFavorite) {
                            place.description = null
                        }
                        mActivity?.setAddressAndFinish(place)
                    })
                    {
                        RxHelper.onFail(mActivity as OnObserverFailure?).call(it)
                    })
        }
    }

    // Support Fragment 28 has no requireView().
    private fun requireView() = view!!
}
