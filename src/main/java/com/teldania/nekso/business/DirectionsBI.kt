/*
 * Declares two asynchronous lookups as Observables: a route between two geolocations, and the
 * address at given coordinates and zoom.
 */
package com.teldania.nekso.business

import com.teldania.nekso.models.Address
import com.teldania.nekso.models.Geolocation
import com.teldania.nekso.models.Route
import rx.Observable

interface DirectionsBI {

	fun getRoute(origin: Geolocation, destination: Geolocation): Observable<Route>

	fun getAddress(latitude: Double, longitude: Double, zoom: Int): Observable<Address>
}
