/*
 * Turns coordinates into an address, and an origin and destination into a route, by calling a
 * NeksoClient built by ApiClientFactory from the endpoint and API key. Each call is wrapped in an
 * Observable that runs the blocking request on the io scheduler, retries once on error and then
 * converts the response. parseResponse maps geocode address components into an Address with a
 * quadkey, and parseRoute builds a Route from distance, duration and polyline. No request is sent
 * until the Observable is subscribed.
 */
package com.teldania.nekso.rest

import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory
import com.teldania.nekso.business.DirectionsBI
import com.teldania.nekso.models.Address
import com.teldania.nekso.models.Geolocation
import com.teldania.nekso.models.Route
import com.teldania.nekso.utils.TileHelper
import io.nekso.service.NeksoClient
import io.nekso.service.model.DirectionsSimplified
import io.nekso.service.model.GeocodeSimplified
import rx.Observable
import rx.schedulers.Schedulers

/**
 * REST implementation of [DirectionsBI].
 */
class DirectionsAPI(endpoint: String, apiKey: String) : DirectionsBI {
    private val mNeksoClient: NeksoClient = ApiClientFactory()
        .endpoint(endpoint)
        .apiKey(apiKey)
        .build(NeksoClient::class.java)

    override fun getAddress(latitude: Double, longitude: Double, zoom: Int): Observable<Address> {
        // fromCallable defers the request until subscription, and retry(1) subscribes once more
        // after an error, so one call makes at most two requests.
        return Observable.fromCallable {
            mNeksoClient.gmapsRgeocodeGet("$latitude,$longitude")
        }.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .retry(1)
            .flatMap { address ->
                parseResponse(address, latitude, longitude, zoom)
            }
    }

    override fun getRoute(origin: Geolocation, destination: Geolocation): Observable<Route> {
        return Observable.fromCallable {
            // The destination string is passed first and the origin second.
            mNeksoClient.gmapsDirectionsGet(
                "${destination.latitude},${destination.longitude}",
                "${origin.latitude},${origin.longitude}"
            )
        }.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .retry(1)
            .map {
                parseRoute(it)
            }
    }

    private fun parseResponse(
        geocodeSimplified: GeocodeSimplified, latitude: Double, longitude: Double, zoom: Int
    ): Observable<Address> {
        val address = Address()
        var streetNumber: String? = null
        var localityName: String? = null
        for (addressComponent in geocodeSimplified.getAddressComponents()) {
            // Only the first type listed for each component decides which field it fills.
            val type = addressComponent.types[0] as String
            if (type == KEY_STREET_NUMBER) {
                streetNumber = addressComponent.shortName
                address.addressName = streetNumber
            } else if (type == KEY_ROUTE) {
                // The number is put before the street name only if its component came earlier in
                // the list, so "12" then "Main St" gives "12 Main St"; otherwise the long name is
                // used alone.
                if (streetNumber == null) {
                    address.addressName = addressComponent.longName
                } else {
                    address.addressName = streetNumber + " " + addressComponent.shortName
                }
            } else if (type == KEY_NEIGHBORHOOD) {
                localityName = addressComponent.shortName
                address.localityName = localityName
            } else if (type == KEY_SUBLOCALITY) {
                // A neighborhood seen earlier wins over the sublocality for localityName.
                if (localityName == null) {
                    address.localityName = addressComponent.shortName
                }
            } else if (type == KEY_CITY) {
                address.cityName = addressComponent.longName
            } else if (type == KEY_PROVINCE) {
                address.provinceName = addressComponent.longName
            } else if (type == KEY_COUNTRY) {
                address.countryCode = addressComponent.shortName
            }
        }
        address.latitude = latitude
        address.longitude = longitude
        // The quadkey comes from the requested coordinates and zoom, not from the geocode result.
        address.quadkey = TileHelper.getQuadkey(latitude, longitude, zoom)
        return Observable.just(address)
    }

    fun parseRoute(direction: DirectionsSimplified): Route {
        // toLong drops any fraction of distance and duration, and the polyline becomes the route's
        // only path.
        return Route.Builder()
            .setDistance(direction.distance.toLong())
            .setDuration(direction.duration.toLong())
            .addPath(direction.polyline)
            .build()
    }

    companion object {
        private const val KEY_STREET_NUMBER = "street_number"
        private const val KEY_ROUTE = "route"
        private const val KEY_NEIGHBORHOOD = "neighborhood"
        private const val KEY_SUBLOCALITY = "sublocality_level_1"
        private const val KEY_CITY = "locality"
        private const val KEY_PROVINCE = "administrative_area_level_1"
        private const val KEY_COUNTRY = "country"
    }
}
