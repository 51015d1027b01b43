/*
 * Wraps a maps web service behind the MapsBI interface. Each public method builds a Retrofit query
 * from coordinates, text or an id plus the stored API key. It runs the query on the io scheduler
 * with the inherited retry and error mapping, then hands the JSON body to a static parser that
 * turns it into model objects or an error. The Retrofit service is assigned only in init, so the
 * query methods rely on init having run first. Every parser checks the status field for "OK"; they
 * differ in whether a non-OK status yields an error or an empty result.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.BuildConfig;
import com.teldania.nekso.business.MapsBI;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.exceptions.UnexpectedException;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PlaceAddress;
import com.teldania.nekso.models.Prediction;
import com.teldania.nekso.models.Route;
import com.teldania.nekso.utils.TileHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class GoogleMapsAPI extends CommonAPI implements MapsBI {

    /**
     * Travel mode sent on every route request; getRoute never asks for any other mode.
     */
    private static final String DRIVING                  = "driving";
    private static final String RESULT_STATUS_OK         = "OK";
    private static final String KEY_STATUS               = "status";
    private static final String KEY_RESULT               = "result";
    private static final String KEY_RESULTS              = "results";
    private static final String KEY_PLACE_NAME           = "name";
    private static final String KEY_PLACE_ICON           = "icon";
    private static final String KEY_FORMATTED_ADDRESS    = "formatted_address";
    private static final String KEY_DESCRIPTION          = "description";
    private static final String KEY_PLACE_VICINITY       = "vicinity";
    private static final String KEY_STREET_NUMBER        = "street_number";
    private static final String KEY_TYPES                = "types";
    private static final String KEY_NEIGHBORHOOD         = "neighborhood";
    private static final String KEY_SUBLOCALITY          = "sublocality_level_1";
    private static final String KEY_CITY                 = "locality";
    private static final String KEY_PROVINCE             = "administrative_area_level_1";
    private static final String KEY_COUNTRY              = "country";
    private static final String KEY_SHORT_NAME           = "short_name";
    private static final String KEY_LONG_NAME            = "long_name";
    private static final String KEY_ADDRESS_COMPONENTS   = "address_components";
    private static final String KEY_DISTANCE             = "distance";
    private static final String KEY_DURATION             = "duration";
    private static final String KEY_LEGS                 = "legs";
    private static final String KEY_ROUTE                = "route";
    private static final String KEY_POLYLINE             = "polyline";
    private static final String KEY_POINTS               = "points";
    private static final String KEY_STEPS                = "steps";
    private static final String KEY_PREDICTIONS          = "predictions";
    private static final String KEY_ROUTES               = "routes";
    private static final String KEY_VALUE                = "value";
    private static final String KEY_PLACE_GEOMETRY       = "geometry";
    private static final String KEY_PLACE_LOCATION       = "location";
    private static final String KEY_PLACE_LATITUDE       = "lat";
    private static final String KEY_PLACE_LONGITUDE      = "lng";
    private static final String KEY_PLACE_ID             = "place_id";
    /**
     * Sent as the key query parameter on every request this class makes.
     */
    private final        String mApiKey;
    /**
     * Null until init creates it from the Retrofit adapter; every public query method dereferences
     * it.
     */
    private              MapsWebService service;

    public GoogleMapsAPI(String apiKey) {
        // The @GET paths in MapsWebService are relative, so they depend on the base URL given here
        // as BuildConfig.MAPS_URL.
        super(BuildConfig.MAPS_URL);
        mApiKey = apiKey;
    }

    @Override
    protected void init(Retrofit adapter) {
        service = adapter.create(MapsWebService.class);
    }

    @Override
    public Observable<Address> getAddress(double latitude, double longitude, int zoom) {
        // Coordinates are sent as one "lat,lng" string, e.g. 40.4 and -3.7 give "40.4,-3.7". After
        // parsing, the request's own latitude and longitude are set on the address together with a
        // quadkey for the given zoom. The result therefore carries the queried point rather than
        // one taken from the response.
        return service.getAddress(latitude + "," + longitude, mApiKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retry(super.retry(1))
                .onErrorResumeNext(super.errorMapper())
                .flatMap(parseAddress())
                .map(address -> new Address.Builder(address)
                        .setLatitude(latitude)
                        .setLongitude(longitude)
                        .setQuadkey(TileHelper.getQuadkey(latitude, longitude, zoom))
                        .build());
    }

    @Override
    public Observable<Route> getRoute(Geolocation origin, Geolocation destination) {
        // The 10-second timeout sits after the retry and onErrorResumeNext. It therefore bounds
        // the whole request including the retry, and its timeout error is not passed through
        // errorMapper.
        return service.getRoute(
                origin.getLatitude() + "," + origin.getLongitude(),
                destination.getLatitude() + "," + destination.getLongitude(),
                DRIVING,
                mApiKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retry(super.retry(1))
                .onErrorResumeNext(super.errorMapper())
                .timeout(10, TimeUnit.SECONDS)
                .flatMap(parseRoute());
    }

    @Override
    public Observable<List<PlaceAddress>> getNearBy(double latitude, double longitude, int radius, Locale locale) {
        // Nearby results take their address name from the vicinity field. Only the locale's
        // language code is sent, e.g. "es" for a Spanish locale.
        return service.getNearBy(latitude + "," + longitude, radius, locale.getLanguage(), mApiKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retry(super.retry(1))
                .onErrorResumeNext(super.errorMapper())
                .flatMap(parsePlaceAddress(KEY_PLACE_VICINITY));
    }

    @Override
    public Observable<List<PlaceAddress>> searchText(String input, double latitude, double longitude, int radius, Locale locale) {
        // Same flow as getNearBy, but the free text is sent as the query and the formatted_address
        // field fills the address name.
        return service.searchText(input, latitude + "," + longitude, radius, locale.getLanguage(), mApiKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retry(super.retry(1))
                .onErrorResumeNext(super.errorMapper())
                .flatMap(parsePlaceAddress(KEY_FORMATTED_ADDRESS));
    }

    @Override
    public Observable<List<Prediction>> autoComplete(String input, double latitude, double longitude, int radius, Locale locale) {
        // Predictions come from the predictions array. Unlike the place searches, a non-OK status
        // here becomes an EmptyResponseException instead of an empty list.
        return service.autoComplete(input, latitude + "," + longitude, radius, locale.getLanguage(), mApiKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retry(super.retry(1))
                .onErrorResumeNext(super.errorMapper())
                .flatMap(parsePrediction());
    }


    @Override
    public Observable<PlaceAddress> getPlaceByID(String placeID, Locale locale) {
        // Looks up one place by id. The parsed PlaceAddress carries id, name and coordinates but
        // no address name or icon.
        return service.getPlaceByID(placeID, locale.getLanguage(), mApiKey)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retry(super.retry(1))
                .onErrorResumeNext(super.errorMapper())
                .flatMap(parsePlace());
    }

    /**
     * Reads only the first result's address components and folds them into one Address by
     * component type. A non-OK status or any JSON exception ends in EmptyResponseException. An OK
     * status with an empty results array yields an Address with none of these fields set.
     */
    private static Func1<JSONObject, Observable<Address>> parseAddress() {
        return json -> {
            try {
                if (RESULT_STATUS_OK.equalsIgnoreCase(json.getString(KEY_STATUS))) {
                    JSONArray jsonResults = json.getJSONArray(KEY_RESULTS);
                    Address.Builder addressBuilder = new Address.Builder();
                    String streetNumber = null;
                    String localityName = null;
                    if (jsonResults.length() > 0) {
                        JSONArray jsonAddress = jsonResults.getJSONObject(0).getJSONArray(KEY_ADDRESS_COMPONENTS);
                        if (jsonAddress != null)
                            for (int i = 0; i < jsonAddress.length(); i++) {
                                JSONObject jsonComponent = jsonAddress.getJSONObject(i);
                                JSONArray jsonTypes = jsonComponent.getJSONArray(KEY_TYPES);
                                for (int j = 0; j < jsonTypes.length(); j++) {
                                    // A component can list several types, so each type is matched
                                    // separately and one component may set more than one field.
                                    switch (jsonTypes.getString(j)) {
                                        case KEY_STREET_NUMBER:
                                            // The street number is remembered so that a route
                                            // arriving after it gets prefixed, e.g. "12" then
                                            // route "Main St" gives "12 Main St". A route with no
                                            // prior number uses its long name.
                                            streetNumber = jsonComponent.getString(KEY_SHORT_NAME);
                                            addressBuilder.setAddressName(streetNumber);
                                            break;
                                        case KEY_ROUTE:
                                            addressBuilder.setAddressName(streetNumber == null ?
                                                    jsonComponent.getString(KEY_LONG_NAME) : streetNumber + " " + jsonComponent.getString(KEY_SHORT_NAME));
                                            break;
                                        case KEY_NEIGHBORHOOD:
                                            // A neighborhood always sets the locality, while a
                                            // sublocality is used only if no neighborhood has been
                                            // seen yet. The neighborhood therefore wins whichever
                                            // order the two arrive in.
                                            localityName = jsonComponent.getString(KEY_SHORT_NAME);
                                            addressBuilder.setLocalityName(localityName);
                                            break;
                                        case KEY_SUBLOCALITY:
                                            if (localityName == null)
                                                addressBuilder.setLocalityName(jsonComponent.getString(KEY_SHORT_NAME));
                                            break;
                                        case KEY_CITY:
                                            addressBuilder.setCityName(jsonComponent.getString(KEY_LONG_NAME));
                                            break;
                                        case KEY_PROVINCE:
                                            addressBuilder.setProvinceName(jsonComponent.getString(KEY_LONG_NAME));
                                            break;
                                        case KEY_COUNTRY:
                                            addressBuilder.setCountryCode(jsonComponent.getString(KEY_SHORT_NAME));
                                            break;
                                    }
                                }
                            }
                    }
                    return Observable.just(addressBuilder.build());
                }
            } catch (Exception ignored) {
            }
            return Observable.error(new EmptyResponseException());
        };
    }

    /**
     * Turns every entry in results into a PlaceAddress, using addressNameKey to pick the field
     * that fills the address name. A non-OK status gives an empty list rather than an error. A
     * missing place_id, name, icon or geometry.location throws and becomes UnexpectedException,
     * which discards the entries already parsed.
     */
    private static Func1<JSONObject, Observable<List<PlaceAddress>>> parsePlaceAddress(String addressNameKey) {
        return json -> {
            try {
                List<PlaceAddress> places = new ArrayList<>();
                if (RESULT_STATUS_OK.equalsIgnoreCase(json.getString(KEY_STATUS))) {
                    JSONArray jsonResults = json.getJSONArray(KEY_RESULTS);
                    for (int i = 0; i < jsonResults.length(); i++) {
                        JSONObject jsonPlace = jsonResults.getJSONObject(i);
                        JSONObject jsonLocation = jsonPlace.getJSONObject(KEY_PLACE_GEOMETRY).getJSONObject(KEY_PLACE_LOCATION);
                        places.add((PlaceAddress) new PlaceAddress.Builder()
                                .setId(jsonPlace.getString(KEY_PLACE_ID))
                                .setDescription(jsonPlace.getString(KEY_PLACE_NAME))
                                .setAddressName(jsonPlace.optString(addressNameKey))
                                .setLatitude(jsonLocation.getDouble(KEY_PLACE_LATITUDE))
                                .setLongitude(jsonLocation.getDouble(KEY_PLACE_LONGITUDE))
                                .setIcon(jsonPlace.getString(KEY_PLACE_ICON)).build());
                    }
                }
                return Observable.just(places);
            } catch (Exception ignored) {
                return Observable.error(new UnexpectedException());
            }
        };
    }

    private static Func1<JSONObject, Observable<List<Prediction>>> parsePrediction() {
        return json -> {
            try {
                List<Prediction> predictions = new ArrayList<>();
                if (RESULT_STATUS_OK.equalsIgnoreCase(json.getString(KEY_STATUS))) {
                    JSONArray jsonResults = json.getJSONArray(KEY_PREDICTIONS);
                    for (int i = 0; i < jsonResults.length(); i++) {
                        // Splits the description on commas. The first part becomes the description
                        // and the next two become the address name, e.g. "Calle Mayor, Madrid,
                        // Spain, Europe" gives "Calle Mayor" and " Madrid,  Spain". Parts keep
                        // their leading spaces and any later parts are dropped. A single part
                        // leaves the address name empty.
                        String[] descriptions = jsonResults.getJSONObject(i).getString(KEY_DESCRIPTION).split(",");
                        predictions.add(new Prediction.Builder()
                                .setPlaceId(jsonResults.getJSONObject(i).getString(KEY_PLACE_ID))
                                .setDescription(descriptions[0])
                                .setAddressName(descriptions.length > 1 ? descriptions[1] + (descriptions.length > 2 ? ", " + descriptions[2] : "") : "").build());
                    }
                    return Observable.just(predictions);
                } else return Observable.error(EmptyResponseException.create());
            } catch (Exception ignored) {
                return Observable.error(new UnexpectedException());
            }
        };
    }

    /**
     * Reads the single result object rather than a results array. A non-OK status gives
     * EmptyResponseException, and any JSON failure gives UnexpectedException.
     */
    private static Func1<JSONObject, Observable<PlaceAddress>> parsePlace() {
        return json -> {
            try {
                if (RESULT_STATUS_OK.equalsIgnoreCase(json.getString(KEY_STATUS))) {
                    JSONObject jsonPlace = json.getJSONObject(KEY_RESULT);
                    JSONObject jsonLocation = jsonPlace.getJSONObject(KEY_PLACE_GEOMETRY).getJSONObject(KEY_PLACE_LOCATION);
                    return Observable.just((PlaceAddress) new PlaceAddress.Builder()
                            .setId(jsonPlace.getString(KEY_PLACE_ID))
                            .setDescription(jsonPlace.getString(KEY_PLACE_NAME))
                            .setLatitude(jsonLocation.getDouble(KEY_PLACE_LATITUDE))
                            .setLongitude(jsonLocation.getDouble(KEY_PLACE_LONGITUDE)).build());
                } else return Observable.error(EmptyResponseException.create());
            } catch (Exception ignored) {
                return Observable.error(new UnexpectedException());
            }
        };
    }

    /**
     * Uses only the first route and its first leg. An empty routes or legs array, a non-OK status
     * or any missing key all end in UnexpectedException.
     */
    private static Func1<JSONObject, Observable<Route>> parseRoute() {
        return json -> {
            try {
                if (RESULT_STATUS_OK.equalsIgnoreCase(json.getString(KEY_STATUS))) {
                    Route.Builder builder = new Route.Builder();
                    JSONObject obj = json.getJSONArray(KEY_ROUTES).getJSONObject(0).getJSONArray(KEY_LEGS).getJSONObject(0);
                    // The duration value is multiplied by 1000, e.g. 600 becomes 600000, while the
                    // distance is stored as given.
                    builder.setDuration(obj.getJSONObject(KEY_DURATION).getLong(KEY_VALUE) * 1000);
                    builder.setDistance(obj.getJSONObject(KEY_DISTANCE).getLong(KEY_VALUE));
                    JSONArray array = obj.getJSONArray(KEY_STEPS);
                    // Each step's encoded polyline points string is added in step order; a leg
                    // with no steps adds no path.
                    for (int i = 0; i < array.length(); i++)
                        builder.addPath(array.getJSONObject(i).getJSONObject(KEY_POLYLINE).getString(KEY_POINTS));
                    return Observable.just(builder.build());
                }
            } catch (Exception ignored) {
            }
            return Observable.error(UnexpectedException.create());
        };
    }

    /**
     * Retrofit interface for the six endpoints. Each call yields the response body as a
     * JSONObject, so the adapter passed to init must be able to convert responses to that type.
     */
    private interface MapsWebService {
        /**
         * The result_type filter limits reverse geocoding to street addresses and routes.
         */
        @GET("geocode/json?result_type=street_address|route")
        Observable<JSONObject> getAddress(@Query("latlng") String latlng, @Query("key") String key);

        @GET("directions/json")
        Observable<JSONObject> getRoute(@Query("origin") String origin, @Query("destination") String destination, @Query("mode") String mode, @Query("key") String key);

        @GET("place/nearbysearch/json")
        Observable<JSONObject> getNearBy(@Query("location") String location, @Query("radius") int radius, @Query("language") String language, @Query("key") String key);

        @GET("place/textsearch/json")
        Observable<JSONObject> searchText(@Query("query") String query, @Query("location") String location, @Query("radius") int radius, @Query("language") String language, @Query("key") String key);

        @GET("place/autocomplete/json")
        Observable<JSONObject> autoComplete(@Query("input") String input, @Query("location") String location, @Query("radius") int radius, @Query("language") String language, @Query("key") String key);

        /**
         * Place details are requested through the placeid query parameter.
         */
        @GET("place/details/json")
        Observable<JSONObject> getPlaceByID(@Query("placeid") String placeId, @Query("language") String language, @Query("key") String key);
    }
}
