/*
 * Lists places for the search screen and turns the chosen one into the address the host activity
 * finishes with. onViewCreated registers the fragment with SearchPlaceActivity and sets up the
 * list. onResume fills an empty list with favorite rides, and searchPlaces and searchPlaceById run
 * lookups on request. selectPlace records the place in history before calling setAddressAndFinish.
 * Fragment-owned requests share mSubscription: each new one unsubscribes the previous one, and
 * onDestroy cancels whatever is left.
 */
package com.teldania.nekso.fragments

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.activities.SearchPlaceActivity
import com.teldania.nekso.managers.PlaceHistoryManager
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.Address
import com.teldania.nekso.models.PlaceAddress
import com.teldania.nekso.models.Prediction
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.views.IPlaceSelection
import com.teldania.nekso.views.MapInputMode
import com.teldania.nekso.views.adapters.PlaceAddressAdapter
import com.teldania.rx.OnObserverFailure
import java.util.Locale
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class NearPlacesFragment : DefaultFragment(), IPlaceSelection {

    private var mActivity: SearchPlaceActivity? = null
    private var mAdapter: PlaceAddressAdapter? = null
    private var mMapInputMode: MapInputMode? = null
    private var mCurrentAddress: Address? = null
    /**
     * The one request this fragment owns at a time; every assignment is preceded by
     * RxHelper.unsubscribeIfNotNull, so a superseded request's callbacks are cut off.
     */
    private var mSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return super.inflate(inflater, R.layout.fragment_near_places, container)
    }

    override fun onDestroy() {
        RxHelper.unsubscribeIfNotNull(mSubscription)
        super.onDestroy()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as SearchPlaceActivity
        mActivity?.let { searchPlaceActivity ->
            searchPlaceActivity.setNearPlacesFragment(this)
            mMapInputMode = searchPlaceActivity.mapInputMode
            mCurrentAddress = searchPlaceActivity.currentLocationAddress

            val colorAccent = searchPlaceActivity.getColorResource(R.color.Brand_Accent)
            // The refresh layout serves only as a progress spinner: pulling is disabled and all
            // four scheme colors are the brand accent.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swpLayout).setColorSchemeColors(colorAccent, colorAccent, colorAccent, colorAccent)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swpLayout).isEnabled = false
            requireView().findViewById<RecyclerView>(R.id.rvPlaces).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvPlaces).layoutManager = LinearLayoutManager(searchPlaceActivity)
            mAdapter = PlaceAddressAdapter(searchPlaceActivity, this, true)
            requireView().findViewById<RecyclerView>(R.id.rvPlaces).adapter = mAdapter
        }
    }

    override fun onResume() {
        super.onResume()

        // Favorites load only into an empty list, so coming back to the fragment neither reloads
        // nor duplicates rows, and search results already shown are kept.
        if (mAdapter != null && mAdapter!!.itemCount == 0) {
            RxHelper.unsubscribeIfNotNull(mSubscription)
            // Rides are flattened and each becomes a favorite PlaceAddress built from its dropoff,
            // keeping the ride's id and description with no reference point. toList regathers them
            // so the adapter gets one batch. The spinner hides on unsubscribe, which follows
            // completion, error or cancellation.
            mSubscription = Constants.BUSINESS_DELEGATE.passengersBI
                    .getFavoriteRides(SessionManager.getUserId(activity))
                    .flatMap(RxHelper.from())
                    .map { FavoriteRide ->
                        PlaceAddress.Builder(FavoriteRide.dropoff)
                                .setFavorite(true)
                                .setId(FavoriteRide.id)
                                .setDescription(FavoriteRide.getDescription())
                                .setReferencePoint(null)
                                .build() as PlaceAddress
                    }
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(RxHelper.showSwipeRefresh(requireView().findViewById<SwipeRefreshLayout>(R.id.swpLayout), true))
                    .doOnUnsubscribe(RxHelper.showSwipeRefresh(requireView().findViewById<SwipeRefreshLayout>(R.id.swpLayout), false))
                    .subscribe(RxHelper.addItems(mAdapter),
                            RxHelper.onFail(mActivity as OnObserverFailure?))
        }
    }

    /**
     * Non-favorites are reverse-geocoded so the activity receives an exact address, while
     * favorites are only recorded in history. Either path finishes only after the history write
     * succeeds, and failures go to the activity's OnObserverFailure.
     */
    override fun selectPlace(place: PlaceAddress) {
        if (!place.isFavorite) {
            RxHelper.unsubscribeIfNotNull(mSubscription)
            if (mActivity != null) {
                mSubscription = mActivity!!.appContext.geocodingHelper.getAddress(place.getGeolocation(), 21)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(RxHelper.showSwipeRefresh(requireView().findViewById<SwipeRefreshLayout>(R.id.swpLayout), true))
                        .doOnUnsubscribe(RxHelper.showSwipeRefresh(requireView().findViewById<SwipeRefreshLayout>(R.id.swpLayout), false))
                        .flatMap { exactAddress ->
                            val placeSelected = PlaceAddress.Builder(exactAddress)
                                    .setId(place.id)
                                    .setDescription(place.description)
                                    .build()
                            // flatMap waits for the history write, then map drops its result and
                            // passes exactAddress on, so the activity gets the geocoded address,
                            // not the saved PlaceAddress.
                            PlaceHistoryManager.add(mActivity, placeSelected as PlaceAddress)
                                    .map { exactAddress }
                        }
                        .subscribe({address: Address -> address.addressName = place.description + ". " + address.addressName
                            // The description is prefixed to the address name: description Station
                            // and name Main St 1 give Station. Main St 1.
                            mActivity?.setAddressAndFinish(address) }) {
                            RxHelper.onFail(mActivity as OnObserverFailure?).call(it)
                        }
            }
        } else if (mActivity != null) {
            // This write is held through the activity's addSubscription rather than mSubscription,
            // so later fragment requests and onDestroy do not cancel it.
            mActivity!!.addSubscription(PlaceHistoryManager.add(mActivity, place)
                    .subscribe({
                        place.description = null
                        mActivity?.setAddressAndFinish(place)
                    }) {
                        RxHelper.onFail(mActivity as OnObserverFailure?).call(it)
                    })
        }
    }

    /**
     * The pager moves to page 0 even for blank input; blank or whitespace-only text then starts no
     * request and leaves the list and any pending request untouched.
     */
    fun searchPlaces(input: String) {
        if (mActivity != null) {
            if (mActivity!!.viewPager != null) {
                mActivity!!.viewPager?.setCurrentItem(0, true)
            }
        }

        if (input.trim().isNotEmpty()) {
            if (mActivity != null) {
                mActivity!!.showProgressSearch(false)
            }

            RxHelper.unsubscribeIfNotNull(mSubscription)
            // Searches around the current address, or around 0.0, 0.0 while none is known, passing
            // 50000 and the default locale.
            mSubscription = Constants.BUSINESS_DELEGATE.mapsBI
                    .searchText(input, if (mCurrentAddress != null) mCurrentAddress!!.latitude else 0.0, if (mCurrentAddress != null) mCurrentAddress!!.longitude else 0.0, 50000, Locale.getDefault())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(RxHelper.showSwipeRefresh(requireView().findViewById<SwipeRefreshLayout>(R.id.swpLayout), true))
                    .doOnUnsubscribe {
                        // This runs whenever the request ends, including cancellation during
                        // teardown, so it returns once the view is gone, since requireView would
                        // throw.
                        if (view == null) return@doOnUnsubscribe
                        // If the layout has the label, it shows the searched text whether the
                        // search succeeded, failed or was cancelled.
                        if (requireView().findViewById<TextView>(R.id.lblResults) != null) {
                            requireView().findViewById<TextView>(R.id.lblResults).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.lblResults).text = getString(R.string.format_search_place_result, input)
                        }

                        RxHelper.showSwipeRefresh(requireView().findViewById<SwipeRefreshLayout>(R.id.swpLayout), false).call()
                    }
                    .subscribe(RxHelper.addItems(mAdapter),
                            RxHelper.onFail(mActivity as OnObserverFailure?))
        }
    }

    /**
     * Fetches the full place for a prediction and passes it to selectPlace. The spinner is hidden
     * here only on error; for a non-favorite, selectPlace unsubscribes this request from inside
     * its callback and keeps the spinner up through geocoding.
     */
    fun searchPlaceById(item: Prediction) {
        RxHelper.unsubscribeIfNotNull(mSubscription)
        mSubscription = Constants.BUSINESS_DELEGATE.mapsBI.getPlaceByID(item.placeId, Locale.getDefault())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(RxHelper.showSwipeRefresh(requireView().findViewById<SwipeRefreshLayout>(R.id.swpLayout), true))
                .doOnError { RxHelper.showSwipeRefresh(requireView().findViewById<SwipeRefreshLayout>(R.id.swpLayout), false).call() }
                .subscribe({ selectPlace(it) }) { RxHelper.onFail(mActivity as OnObserverFailure?).call(it) }
    }

    // Support Fragment 28 has no requireView().
    private fun requireView() = view!!
}
