/*
 * Implements the driver operations of the business interface as Retrofit calls against a drivers
 * REST resource, exposed as RxJava observables. The private DriversWebService interface declares
 * each endpoint, and init builds it from the Retrofit adapter that every public method then relies
 * on. Authenticated calls take an authorization value from getAuthorization, flatMap it into the
 * HTTP call on the io scheduler, retry, and are wrapped by the base class's
 * executeAndRecoverToken. Errors are converted through the base class's errorMapper or getError,
 * and some methods narrow specific codes into dedicated exceptions.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.DriversBI;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.RedeemException;
import com.teldania.nekso.exceptions.RideInProcessException;
import com.teldania.nekso.models.CommunicationInfo;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.rest.models.Driver;
import com.teldania.nekso.rest.models.Message;
import com.teldania.nekso.rest.models.Paginated;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class DriversAPI extends CommonAPI implements DriversBI{

    /**
     * Null until init runs, and each public method dereferences it, so none of them may be called
     * before init.
     */
    private DriversWebService service;

    public DriversAPI(String host, Observable<String> authorization, Observable<Session> refresh) {
        super(host, authorization, refresh);
    }

    /**
     * Builds the Retrofit proxy for the endpoint interface from the adapter supplied by the base
     * class.
     */
    @Override
    protected void init(Retrofit adapter) {
        this.service = adapter.create(DriversWebService.class);
    }

    /**
     * Registration sends no Authorization header, so it skips getAuthorization and
     * executeAndRecoverToken. The request body is the profile converted to the wire model, with
     * the password and device info added. Errors pass through errorMapper first. Any error after
     * that is wrapped by RedeemException.create, including one raised by that mapping or by the id
     * extraction. On success only the new driver's id is emitted.
     */
    @Override
    public Observable<String> register(DriverProfile driverInfo, String password, DeviceInfo deviceInfo, String validationCode, final Geolocation lastLocation, String city, String rewardCode, String appVersion) {
        return this.service
                .register(
                        super.getLocationHeader(lastLocation),
                        Driver.from(driverInfo).putPassword(password).putDeviceInfo(deviceInfo),
                        validationCode,
                        city,
                        rewardCode,
                        appVersion)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .map(driver -> driver.getId())
                .onErrorResumeNext(throwable -> Observable.error(RedeemException.create(throwable)));
    }

    /**
     * The wire model is converted to a profile before errorMapper, so a failure in that conversion
     * also passes through the mapper; updateProfile orders these the other way. Because retry sits
     * after flatMap, a retry resubscribes to getAuthorization as well as to the request.
     */
    @Override
    public Observable<DriverProfile> get(final String userId) {
        return super.executeAndRecoverToken(this.getAuthorization()
                .flatMap(authorization -> this.service
                        .get(
                                userId,
                                authorization)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .map(driver -> driver.toDriverProfile())
                .onErrorResumeNext(super.errorMapper()));
    }

    /**
     * The profile's own id selects the resource path, and validationCode is sent as the code query
     * parameter. Here errorMapper runs before toDriverProfile, so an error thrown while converting
     * the response reaches the caller without being mapped.
     */
    @Override
    public Observable<DriverProfile> updateProfile(final DriverProfile driverProfile, String validationCode) {
        return super.executeAndRecoverToken(this.getAuthorization()
                .flatMap(authorization -> this.service
                        .updateProfile(
                                driverProfile.getId(),
                                authorization,
                                Driver.from(driverProfile),
                                validationCode)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .map(driver -> driver.toDriverProfile()));
    }

    /**
     * Sends the current location in the Geolocation header built by the base class and emits the
     * server's Config unchanged.
     */
    @Override
    public Observable<Config> validate(String userId, Geolocation currentLocation) {
        return super.executeAndRecoverToken(this.getAuthorization()
                .flatMap(authorization -> this.service
                        .validate(
                                userId,
                                authorization,
                                super.getLocationHeader(currentLocation))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    /**
     * Calls the validate endpoint with setOffline=true. Unlike the errorMapper-based methods,
     * errors are converted with getError and then narrowed.
     */
    @Override
    public Observable<Void> offline(String userId) {
        return super.executeAndRecoverToken(this.getAuthorization()
                .flatMap(authorization -> this.service
                        .offline(
                                userId,
                                authorization)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(throwable -> {
                    // Every error is first converted to a NeksoException so its code can be
                    // checked. Codes other than ride-in-process are passed on as that converted
                    // exception.
                    NeksoException error = CommonAPI.getError(throwable);
                    // 627: the server reports a ride still in process
                    if (error.getCode() == NeksoException.RIDE_IN_PROCESS)
                        error = new RideInProcessException();
                    return Observable.error(error);
                }));
    }

    /**
     * Same flow as offline, but the fixed query also carries busy=true, so a single request marks
     * the driver both offline and busy.
     */
    @Override
    public Observable<Void> busy(String userId) {
        return super.executeAndRecoverToken(this.getAuthorization()
                .flatMap(authorization -> this.service
                        .busy(
                                userId,
                                authorization)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(throwable -> {
                    NeksoException error = CommonAPI.getError(throwable);
                    // 627: the server reports a ride still in process
                    if (error.getCode() == NeksoException.RIDE_IN_PROCESS)
                        error = new RideInProcessException();
                    return Observable.error(error);
                }));
    }

    /**
     * Issues a HEAD request, so only completion or an error comes back. Unlike the other
     * authenticated methods, no errorMapper or getError conversion is applied here.
     */
    @Override
    public Observable<Void> keepAvailable(String userId) {
        return super.executeAndRecoverToken(this.getAuthorization()
                .flatMap(authorization -> this.service
                        .keepAvailable(
                                userId,
                                authorization)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)));
    }

    /**
     * Pages hold a fixed ten items and page is zero-based. For example, page 0 sends skip 0 and
     * limit 10, while page 2 sends skip 20 and limit 10, covering items 21 to 30. An empty page
     * becomes an EmptyResponseException instead of an empty list, so a caller paging forward gets
     * an error once it passes the last message. That exception is raised after errorMapper has
     * already run.
     */
    @Override
    public Observable<List<CommunicationInfo>> getCommunications(String userId, int page) {
        return super.executeAndRecoverToken(this.getAuthorization()
                .flatMap(authorization -> this.service
                        .getCommunications(
                                userId,
                                authorization,
                                page * 10,
                                10)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .flatMap(communications -> communications.isEmpty() ? Observable.error(EmptyResponseException.create()) : Observable.just(communications.to())));
    }

    /**
     * Marks one inbox message, identified by id, as read for the given user, with errors converted
     * by errorMapper.
     */
    @Override
    public Observable<Void> setCommunicationRead(String userId, String id) {
        return super.executeAndRecoverToken(this.getAuthorization()
                .flatMap(authorization -> this.service
                        .setCommunicationRead(
                                userId,
                                id,
                                authorization)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    /**
     * Retrofit reads these annotations to build the requests. A Void return type means the
     * response body is not read.
     */
    private interface DriversWebService {

        @POST("drivers")
        Observable<Driver> register(
                @Header("Geolocation") String locationHeader,
                @Body Driver driverRegister,
                @Query("code") String validationCode,
                @Query("city") String city,
                @Query("reward_code") String rewardCode,
                @Query("app_version") String appVersion);

        @GET("drivers/{userId}")
        Observable<Driver> get(
                @Path("userId") String userId,
                @Header("Authorization") String authorization);

        @PUT("drivers/{userId}")
        Observable<Driver> updateProfile(
                @Path("userId") String userId,
                @Header("Authorization") String authorization,
                @Body Driver driverUpdate,
                @Query("code") String validationCode);

        @GET("drivers/{userId}/validate")
        Observable<Config> validate(
                @Path("userId") String userId,
                @Header("Authorization") String authorization,
                @Header("Geolocation") String locationHeader);

        /**
         * offline and busy share the validate path and differ only in their fixed query strings;
         * userId is still substituted into the path.
         */
        @GET("drivers/{userId}/validate?setOffline=true")
        Observable<Void> offline(
                @Path("userId") String userId,
                @Header("Authorization") String authorization);

        @GET("drivers/{userId}/validate?setOffline=true&busy=true")
        Observable<Void> busy(
                @Path("userId") String userId,
                @Header("Authorization") String authorization);

        @HEAD("drivers/{userId}/available")
        Observable<Void> keepAvailable(
                @Path("userId") String userId,
                @Header("Authorization") String authorization);

        /**
         * skip and limit are computed by getCommunications. The response is the Paginated wrapper,
         * whose to() yields the list that getCommunications emits.
         */
        @GET("drivers/{userId}/inbox-messages")
        Observable<Paginated<Message, CommunicationInfo>> getCommunications(
                @Path("userId") String userId,
                @Header("Authorization") String authorization,
                @Query("skip") int skip,
                @Query("limit") int limit);

        @PUT("drivers/{userId}/inbox-messages/{communicationId}/read")
        Observable<Void> setCommunicationRead(
                @Path("userId") String userId,
                @Path("communicationId") String communicationId,
                @Header("Authorization") String authorization);
    }
}
