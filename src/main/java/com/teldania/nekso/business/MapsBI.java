package com.teldania.nekso.business;

import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PlaceAddress;
import com.teldania.nekso.models.Prediction;
import com.teldania.nekso.models.Route;

import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * {@code interface} that defines the methods provided to access maps related features.
 */
public interface MapsBI {
    /**
     * Retrieves asynchronously the address info of the location give by the latitude, longitude and
     * map zoom parameters.
     * @param latitude the latitude to be translated to an address.
     * @param longitude the longitude to be translated to an address.
     * @param zoomLevel the map zoom level. The zoom level defines the level of detail that the
     *                  returned address info has.
     *                  {@see https://developers.google.com/maps/documentation/android-api/views#zoom}
     *
     * @return the address info of the location given.
     */
    @Deprecated
    Observable<Address> getAddress(double latitude, double longitude, int zoomLevel);

    /**
     * Retrieves asynchronously a single Route from origin to destination. Like getAddress it is
     * marked deprecated, so the compiler warns at every call site, and removing it breaks any
     * caller still compiled against it. Unlike the place queries below it takes no Locale, radius
     * or reference point, so the language and search area of the route are left entirely to the
     * implementation. It emits one Route rather than a list, so alternative routes cannot be
     * returned through this signature.
     */
    @Deprecated
    Observable<Route> getRoute(Geolocation origin, Geolocation destination);

    /**
     * Retrieves asynchronously all the places around a specific location.
     *
     * @param latitude  Latitude of the location used as reference to get surrounding places.
     * @param longitude Longitude of the location used as reference to get surrounding places.
     * @param radius    The search radius in meters.
     * @param language: {@link Locale} with the defined language to the resulting {@link String}.
     *
     * @return an observable emitting a list of {@link PlaceAddress} each with a description,
     * fully loaded geolocation and other info.
     */
    Observable<List<PlaceAddress>> getNearBy(double latitude, double longitude, int radius,
                                             Locale language);

    /**
     * Searches a place/address by a free text string.
     *
     * @param searchText: {@link String} containing a text used to search a place.
     * @param latitude    Latitude of the location used as reference to get surrounding places.
     * @param longitude   Longitude of the location used as reference to get surrounding places.
     * @param radius      The search radius in meters.
     * @param language:   {@link Locale} with the defined language to the resulting {@link
     *                    String}.
     *
     * @return an {@link Observable} which will emit a {@link List} of {@link PlaceAddress}.
     */
    Observable<List<PlaceAddress>> searchText(String searchText, double latitude, double longitude,
                                              int radius, Locale language);

    /**
     * Autocompletes the given {@link String} parameter with places predictions.
     *
     * @param searchText  {@link String} to be autocompleted with places predictions.
     * @param latitude  Latitude of the location used as reference to get surrounding places.
     * @param longitude Longitude of the location used as reference to get surrounding places.
     * @param radius    The search radius in meters.
     * @param language: {@link Locale} with the defined language to the resulting {@link String}.
     *
     * @return an {@link Observable} which will emit a {@link List} of {@link Prediction} places
     * autocompleted from the search parameters.
     */
    Observable<List<Prediction>> autoComplete(String searchText, double latitude, double longitude,
                                              int radius, Locale language);

    /**
     * Gets place address info, if available, given a place Id.
     *
     * @param id: {@link String} that contains a place identifier.
     * @param language: {@link Locale} with the defined language to the resulting {@link String}.
     *
     * @return an {@link Observable} which will emit a {@link PlaceAddress}.
     */
    Observable<PlaceAddress> getPlaceByID(String id, Locale language);
}
