/*
 * Implements the passenger operations of PassengersBI as HTTP calls, using Retrofit and RxJava 1
 * through the private PassengersWebService interface. Most public methods follow the same path.
 * They take an authorization value from the inherited getAuthorization(), call the matching
 * endpoint on the IO scheduler, retry with the inherited policy, and map failures through
 * errorMapper(). Most then turn the REST model into a domain model and pass the chain through the
 * inherited executeAndRecoverToken. register and getInitialPosition send no Authorization header.
 * The service field is assigned only in init, so every call depends on init having run first.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.PassengersBI;
import com.teldania.nekso.exceptions.CorporateException;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.exceptions.EstimatedTimeNotCompletedException;
import com.teldania.nekso.exceptions.InsufficientBalanceException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.RedeemException;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.CorporateInfo;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.FavoriteRide;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.rest.models.Driver;
import com.teldania.nekso.rest.models.ErrorResponse;
import com.teldania.nekso.rest.models.FavoriteStretch;
import com.teldania.nekso.rest.models.LinkCorporate;
import com.teldania.nekso.rest.models.Passenger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PassengersAPI extends CommonAPI implements PassengersBI {

    /**
     * Retrofit-generated endpoint proxy. It is set only by init and read by every public method.
     */
    private PassengersWebService service;

    /**
     * All three arguments go unchanged to CommonAPI, which supplies getAuthorization, retry,
     * errorMapper and executeAndRecoverToken.
     */
    public PassengersAPI(String url, Observable<String> authorization, Observable<Session> refresh) {
        super(url, authorization, refresh);
    }

    @Override
    protected void init(Retrofit adapter) {
        // Retrofit builds the implementation from the annotations on PassengersWebService,
        // resolving each path against the adapter's base URL.
        service = adapter.create(PassengersWebService.class);
    }

    @Override
    public Observable<String> register(
            UserProfile profile,
            String password,
            DeviceInfo deviceInfo,
            String verificationCode,
            Geolocation geolocation,
            String referralCode,
            String version) {


        // Sends the profile, password and device info as one Passenger body, with the location as
        // a Geolocation header instead of an Authorization header. Errors are first mapped by
        // errorMapper and then wrapped again by RedeemException.create. So any failure, including
        // a mapped one, reaches the caller through RedeemException. On success only the new
        // passenger's id is emitted.
        return service.register(
                getLocationHeader(geolocation),
                Passenger.from(profile)
                        .putPassword(password)
                        .putDeviceInfo(deviceInfo),
                verificationCode,
                referralCode,
                version)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())

                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .map(passenger -> passenger.getId())
                .onErrorResumeNext(t -> Observable.error(RedeemException.create(t)))

                ;
    }

    @Override
    public Observable<UserProfile> get(String userId) {

        // Because retry sits after flatMap, a retry resubscribes to getAuthorization too, not just
        // the HTTP call. Here the map runs before errorMapper, so a failure inside toUserProfile
        // is also mapped.
        Observable<UserProfile> observable = getAuthorization()
                .flatMap(authorization -> service.get(userId, authorization)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))

                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .map(passenger -> passenger.toUserProfile())
                .onErrorResumeNext(super.errorMapper());

        return super.executeAndRecoverToken(observable)
                ;
    }

    @Override
    public Observable<UserProfile> updateProfile(UserProfile profile, String password, String code) {
        // Builds a fresh Passenger from the profile's fields plus the new password, and sends it
        // as a PUT with code as a query parameter. The map comes after errorMapper, so conversion
        // failures are not mapped.
        Observable<UserProfile> observable = getAuthorization()
                .flatMap(authorization -> service.updateProfile(
                        profile.getId(),
                        authorization,
                        new Passenger(
                                profile.getId(), profile.getFirstName(), profile.getLastName(), password,
                                profile.getEmail(), profile.getPhone(), profile.getPicture()
                        ),
                        code
                )

                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .map(passenger -> passenger.toUserProfile())
                ;

        return super.executeAndRecoverToken(observable);
    }

    @Override
    public Observable<FavoriteRide> createFavorite(String userId, FavoriteRide favorite) {

        // The request body is built once, outside flatMap, so every retry resends the same body.
        FavoriteStretch stretch = FavoriteStretch.from(favorite);

        // Shared converter from the server's FavoriteStretch back to FavoriteRide, used by both
        // the create and the update branch.
        Func1<FavoriteStretch, FavoriteRide> rxMap = stretchRx -> stretchRx.to();

        Observable<FavoriteRide> observable = getAuthorization().flatMap(authorization -> {

            // A favorite without an id is treated as new and POSTed to the collection. One with an
            // id is PUT to passengers/{id}/favorites/{favorite}.
            if (favorite.getId() == null) {
                return service.create(userId, authorization, stretch)
                        .map(rxMap)
                        ;
            } else {
                return service.update(userId, favorite.getId(), authorization, stretch).map(rxMap);
            }

        });

        // Unlike the other methods, subscribeOn and retry wrap the whole chain here, so
        // getAuthorization also runs on the IO scheduler.
        return super.executeAndRecoverToken(observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
        )
                ;
    }

    @Override
    public Observable<List<FavoriteRide>> getFavoriteRides(String userId) {

        Observable<List<FavoriteStretch>> observable = getAuthorization()
                .flatMap(authorization -> service.getFavorites(userId, authorization)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                ;

        // An empty list is turned into EmptyResponseException instead of an empty result.
        // Otherwise each item is converted and the items are collected again. For example, []
        // gives an error and [a, b] gives [a.to(), b.to()]. These steps sit inside the argument to
        // executeAndRecoverToken, so it also sees the EmptyResponseException.
        return super.executeAndRecoverToken(observable
                .flatMap(favorites -> favorites.isEmpty() ? Observable.error(EmptyResponseException.create()) : Observable.from(favorites))
                .map(f -> f.to())
                .toList()
        )
                ;
    }

    @Override
    public Observable<Void> removeFavorite(String userId, FavoriteRide favorite) {

        // Only the favorite's id is used, as the {favorite} path segment. On success the Void
        // observable carries no value.
        Observable<Void> observable = getAuthorization()
                .flatMap(authorization -> service.delete(userId, favorite.getId(), authorization)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                ;

        return super.executeAndRecoverToken(observable)
                ;

    }

    @Override
    public Observable<DriverInfo> getDriverInfo(String driverId, Geolocation location, ServiceType serviceType) {

        // Sends both the caller's location, as a Geolocation header, and the service type, as the
        // ride_type query. CommonAPI.convert() turns the Driver response into a DriverInfo.
        Observable<DriverInfo> observable = getAuthorization()
                .flatMap(authorization -> service.getDriverInfo(driverId, authorization, getLocationHeader(location), serviceType)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .map(CommonAPI.convert())
                ;

        return super.executeAndRecoverToken(observable)
                ;
    }

    @Override
    public Observable<Config> validate(String passengerId) {
        // Returns the endpoint's Config as-is, with no conversion step.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(authorization -> service.validate(passengerId, authorization)
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
        )
                ;
    }

    @Override
    public Observable<Geolocation> getInitialPosition() {

        // Needs no authorization, and uses no retry, no explicit scheduler and no token recovery.
        // onErrorReturn turns any failure, network or otherwise, into the position (0, 0).
        return service.getInitialPosition()
                .map(g -> {

                    // Starts at (0, 0), so a missing or malformed field leaves zeros instead of
                    // failing.
                    Geolocation geo = new Geolocation(0, 0);

                    try {
                        // The fields are read in order, so a partial object keeps the values set
                        // before the exception. For example, {"location":{"lat":10.5}} yields
                        // latitude 10.5 and longitude 0.
                        JSONObject location = g.getJSONObject("location");
                        geo.setLatitude(location.getDouble("lat"));
                        geo.setLongitude(location.getDouble("lon"));
                    } catch (JSONException e) {
                        // malformed configuration: keep whatever was set so far
                    }

                    return geo;

                })
                .onErrorReturn(t -> new Geolocation(0, 0));

    }

    @Override
    public Observable<List<CorporateInfo>> getCorporations(String passengerId, Geolocation geolocation) {

        // The corporations endpoint answers with Passenger objects, each of which is later turned
        // into a CorporateInfo.
        Observable<List<Passenger>> observable = getAuthorization()
                .flatMap(authorization -> service.getCorporations(passengerId, authorization, getLocationHeader(geolocation))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                ;

        // Here the empty check and conversion come after executeAndRecoverToken, unlike
        // getFavoriteRides. An empty list gives EmptyResponseException.
        return super.executeAndRecoverToken(observable)
                .flatMap(corporates -> corporates.isEmpty() ? Observable.error(EmptyResponseException.create()) : Observable.from(corporates))
                .map(p -> p.toCorporateInfo())
                .toList()
                ;
    }

    @Override
    public Observable<Boolean> validate(String passengerId, Geolocation pickup, Geolocation dropoff, PaymentMethod.ID paymentMethod, CorporateInfo corporateInfo) {

        // This call has no retry step. Points are sent as "lat,lon" strings, for example (10.5,
        // -66.9) becomes "10.5,-66.9". Without corporate info the corporation_id value is null,
        // and Retrofit leaves null query parameters out of the URL.
        Observable<Response<Void>> observable = getAuthorization()
                .flatMap(authorization -> service.validate(
                        passengerId, authorization,
                        pickup.getLatitude() + "," + pickup.getLongitude(),
                        dropoff.getLatitude() + "," + dropoff.getLongitude(),
                        paymentMethod.name(), corporateInfo != null ? corporateInfo.getId() : null
                )
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                )
                .onErrorResumeNext(super.errorMapper())
                ;

        // Because the endpoint returns Response<Void>, non-2xx status codes arrive as values
        // instead of errors. A successful response emits true only for status 200, so a 204 emits
        // false.
        return super.executeAndRecoverToken(observable
                .flatMap(response -> {

                    if(response.isSuccessful()) {
                        return Observable.just(response.code() == 200);
                    }else {
                        // A non-2xx response becomes a NeksoException built from the status code.
                        // When readError can parse the error body, the server's own code and
                        // message are added to it.
                        NeksoException error = NeksoException.create(response.code());
                        ErrorResponse errorResponse = readError(response.errorBody().byteStream());
                        if(errorResponse != null) {
                            error.setCode(errorResponse.getCode());
                            error.setDetailMessage(errorResponse.getMessage());
                        }
                        return Observable.error(error);
                    }

                })
                .onErrorResumeNext(t -> Observable.error(paymentMethod == PaymentMethod.ID.CORPORATE ? CorporateException.create(t) : InsufficientBalanceException.create(t)))
                .onErrorResumeNext(t -> Observable.error(EstimatedTimeNotCompletedException.create(t)))
        )
                ;
    }

    @Override
    public Observable<Void> linkToCorporate(String passengerId, String code, String email) {

        // The code and email travel together in a LinkCorporate request body. On success no value
        // is emitted.
        Observable<Void> observable = getAuthorization()
                .flatMap(authorization -> service.linkCorporation(passengerId, authorization, new LinkCorporate(code, email))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                ;

        return super.executeAndRecoverToken(observable);
    }

    @Override
    public Observable<Map<ServiceType, List<PaymentMethod>>> getServiceTypes(String passengerId, Geolocation pickup, Geolocation dropoff) {

        // Only pickup is sent, as the Geolocation header. The endpoint is not scoped to a
        // passenger path.
        Observable<List<com.teldania.nekso.rest.models.ServiceType>> observable = getAuthorization()
                .flatMap(authorization ->
                        service.getServiceTypes(authorization, getLocationHeader(pickup))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper());

        return super.executeAndRecoverToken(observable
                .map(list -> {
                    // Keyed by each service type's id. If the server lists the same id twice, the
                    // later entry's payment methods replace the earlier ones.
                    Map<ServiceType, List<PaymentMethod>> map = new HashMap<>();
                    for(com.teldania.nekso.rest.models.ServiceType st : list) {
                        map.put(st.getId(), st.getPaymentMethods());
                    }
                    return map;
                })
        );
    }

    private interface PassengersWebService {
        @POST("passengers")
        Observable<Passenger> register(
                @Header("Geolocation") String geolocation,
                @Body Passenger passenger,
                @Query("code") String code,
                @Query("reward_code") String reward_code,
                @Query("app_version") String version
        );

        @GET("passengers/{id}")
        Observable<Passenger> get(@Path("id") String userId, @Header("Authorization") String authorization);

        @PUT("passengers/{id}")
        Observable<Passenger> updateProfile(
                @Path("id") String passengerId,
                @Header("Authorization") String authorization,
                @Body Passenger request,
                @Query("code") String code
        );

        @POST("passengers/{id}/favorites")
        Observable<FavoriteStretch> create(
                @Path("id") String userId,
                @Header("Authorization") String authorization,
                @Body FavoriteStretch request);

        @PUT("passengers/{id}/favorites/{favorite}")
        Observable<FavoriteStretch> update(
                @Path("id") String userId,
                @Path("favorite") String favoriteId,
                @Header("Authorization") String authorization,
                @Body FavoriteStretch request);


        @GET("passengers/{id}/favorites")
        Observable<List<FavoriteStretch>> getFavorites(@Path("id") String userId, @Header("Authorization") String authorization);

        @DELETE("passengers/{id}/favorites/{favorite}")
        Observable<Void> delete(
                @Path("id") String userId,
                @Path("favorite") String favoriteId,
                @Header("Authorization") String authorization);

        /**
         * The payload_type query is fixed in the path template, and ride_type is appended from the
         * argument.
         */
        @GET("drivers/{driverId}/?payload_type=DRIVER_PROFILE_SHORT")
        Observable<Driver> getDriverInfo(
                @Path("driverId") String driverId,
                @Header("Authorization") String authorization,
                @Header("Geolocation") String location,
                @Query("ride_type") ServiceType serviceType);

        /**
         * Declared with no Authorization header, so this is the only read that runs before login.
         */
        @GET("passengers/configuration")
        Observable<JSONObject> getInitialPosition();

        @GET("passengers/{userId}/validate")
        Observable<Config> validate(
                @Path("userId") String passengerId,
                @Header("Authorization") String authorization
        );

        @GET("passengers/{userId}/corporations")
        Observable<List<Passenger>> getCorporations(
                @Path("userId") String passengerId,
                @Header("Authorization") String authorization,
                @Header("Geolocation") String geolocation);

        /**
         * Wrapped in Response so the caller can inspect status codes and the error body directly.
         */
        @GET("passengers/{userId}/rides/validate")
        Observable<Response<Void>> validate(
                @Path("userId") String passengerId,
                @Header("Authorization") String authorization,
                @Query("pickup") String pickup,
                @Query("destination") String destination,
                @Query("payment_method") String paymentMethod,
                @Query("corporation_id") String corporationId
        );

        @POST("passengers/{userId}/corporations/link")
        Observable<Void> linkCorporation(
                @Path("userId") String passengerId,
                @Header("Authorization") String authorization,
                @Body LinkCorporate request
        );

        /**
         * Takes no passenger id, only the authorization and the pickup location header.
         */
        @GET("rides/types")
        Observable<List<com.teldania.nekso.rest.models.ServiceType>> getServiceTypes(
                @Header("Authorization") String authorization,
                @Header("Geolocation") String geolocation);

    }

}
