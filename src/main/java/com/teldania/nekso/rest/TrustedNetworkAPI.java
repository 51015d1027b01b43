/*
 * Client for the trusted-network endpoints that link a passenger to trusted drivers, or a driver
 * to trusted passengers, with the side chosen once from the flavor path given to the constructor.
 * Every call follows the same chain. It takes the token from getAuthorization, runs the Retrofit
 * call on the io scheduler, retries through super.retry with DEFAULT_HTTP_REQUEST_RETRY, maps
 * errors through errorMapper, and runs all of this inside executeAndRecoverToken. The service
 * field is assigned only in init, so the Retrofit adapter must reach init before any request is
 * subscribed.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.TrustedNetworkBI;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Page;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.rest.models.Driver;
import com.teldania.nekso.rest.models.Paginated;
import com.teldania.nekso.rest.models.Passenger;
import com.teldania.nekso.rest.models.TrustedNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class TrustedNetworkAPI extends CommonAPI implements TrustedNetworkBI {
    /**
     * Named by the caller's side: a driver's list holds trusted passengers, and a passenger's list
     * holds trusted drivers.
     */
    private static final String TRUSTED_USERS_DRIVER_PATH = "trusted-passengers";
    private static final String TRUSTED_USERS_PASSENGER_PATH = "trusted-drivers";

    /**
     * Last path segment of setTrustedUserStatus, which selects the action the server applies to
     * one trusted user.
     */
    private static final String ACCEPT_TRUSTED_USER = "accept";
    private static final String REJECT_TRUSTED_USER = "reject";
    private static final String READ_TRUSTED_USER = "read";
    
    /**
     * Fixed in the constructor and sent as the {trustedUsersPath} segment of every flavor-routed
     * request, so it always agrees with mFlavorPath.
     */
    private final String mTrustedUsersPath;
    /**
     * Sent as the {flavor} segment. It is also compared case-insensitively with "drivers" to pick
     * the side of the relationship.
     */
    private final String mFlavorPath;
    
    /**
     * Not final because Retrofit builds it in init, after construction.
     */
    private TrustedNetworkWebService service;

    public TrustedNetworkAPI(String endpoint, Observable<String> authorization,
                             Observable<Session> session, String flavorPath) {
        super(endpoint, authorization, session);
        mFlavorPath = flavorPath;
        // For example, "Drivers" or "drivers" gives trusted-passengers, while "passengers" or any
        // other value gives trusted-drivers. A null flavor also takes the second branch, because
        // equalsIgnoreCase returns false for null.
        mTrustedUsersPath = "drivers".equalsIgnoreCase(mFlavorPath)
                ? TRUSTED_USERS_DRIVER_PATH
                : TRUSTED_USERS_PASSENGER_PATH;
    }

    @Override
    protected void init(Retrofit adapter) {
        // Retrofit builds the HTTP implementation from the annotations on the private interface
        // below.
        service = adapter.create(TrustedNetworkWebService.class);
    }
    
    @Override
    public Observable<TrustedUser<DriverInfo>> getDriverInfo(final String passengerId,
                                                    final String referralCode) {
        // Looks up a driver by referral code on the fixed passengers path, whatever the flavor.
        // The retry wraps the whole flatMap, so each attempt fetches the authorization again. The
        // convert step sits outside executeAndRecoverToken and runs once on the final response.
        return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> service
                .getDriverInfo(passengerId, authorization, referralCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()))
                .map(CommonAPI.convert());
    }
    
    @Override
    public Observable<Void> addTrustedDriver(final String passengerId, final String driverId) {
        // Always posts to the passengers path with driverId as a form field, whatever mFlavorPath
        // holds.
        return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> service
                .addTrustedDriver(passengerId, authorization, driverId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    @Override
    public <T extends ActorInfo> Observable<Page<TrustedUser<T>>> getTrustedUsers(final String userId,
                                                                   final TrustedUser.Status status,
                                                                   final int start,
                                                                   final int limit) {
        
        // The two branches emit pages with different element types, which is why the shared result
        // is held as a wildcard page.
        final Observable<? extends Page<?>> trusted = "drivers".equalsIgnoreCase(mFlavorPath)
                ? getTrustedPassengers(userId, status, start, limit)
                : getTrustedDrivers(userId, status, start, limit);
                
        return trusted
                // Recast the page's element type by copying its items into a new list
                .map(trustedUsers -> {
                    // Because of erasure the cast is unchecked at runtime. A caller asking for the
                    // wrong T, such as DriverInfo under the drivers flavor, only fails later, when
                    // an element is read as T.
                    final List<TrustedUser<T>> list = new ArrayList<>();
                    for (Object tu : trustedUsers.getData()) {
                        list.add((TrustedUser<T>) tu);
                    }
                    // The server's total is carried over, so paging still works after the copy.
                    return Page.create(list, trustedUsers.getTotal());
                });
    }

    /**
     * The passengerId argument fills the generic {userId} segment. The status is sent with its
     * enum name unchanged, unlike getAllTrustedUsers, which lowercases it. The start argument
     * becomes the skip query parameter.
     */
    private Observable<Page<TrustedUser<DriverInfo>>> getTrustedDrivers(final String passengerId,
                                                                final TrustedUser.Status status,
                                                                final int start,
                                                                final int limit) {
        return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> service
                .getTrustedDrivers(mFlavorPath, passengerId, mTrustedUsersPath, authorization, status.name(), start, limit)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()))
                .flatMap(trustedDriversPaginated -> {
                    // An empty page becomes an EmptyResponseException, so callers get an error
                    // rather than an empty Page. This check runs after the retry and error
                    // mapping, so that error is neither retried nor passed through errorMapper.
                    if (trustedDriversPaginated.isEmpty()) {
                        return Observable.error(EmptyResponseException.create());
                    }
                    // The to() call turns the response into TrustedUser items, and the page keeps
                    // the server total.
                    return Observable.just(Page.create(trustedDriversPaginated.to(), trustedDriversPaginated.getTotal()));
                });
    }
    
    /**
     * Mirrors getTrustedDrivers for the drivers flavor, deserializing Passenger and PassengerInfo
     * items instead.
     */
    private Observable<Page<TrustedUser<PassengerInfo>>> getTrustedPassengers(final String driverId,
                                                                final TrustedUser.Status status,
                                                                final int start,
                                                                final int limit) {
        return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> service
                .getTrustedPassengers(mFlavorPath, driverId, mTrustedUsersPath, authorization, status.name(), start, limit)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()))
                .flatMap(trustedDriversPaginated -> {
                    // Same empty-page rule as for trusted drivers, applied after retries and error
                    // mapping.
                    if (trustedDriversPaginated.isEmpty()) {
                        return Observable.error(EmptyResponseException.create());
                    }
                    return Observable.just(Page.create(trustedDriversPaginated.to(), trustedDriversPaginated.getTotal()));
                });
    }
    
    @Override
    public Observable<Set<String>> getAllTrustedUsers(final String userId, final TrustedUser.Status status) {
        // Lowercases the status and sends it as a path segment rather than a query. Because the
        // result is a Set of ids, repeated ids in the response collapse.
        return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> service
                .getTrustedUsers(mFlavorPath, userId, mTrustedUsersPath, status.name().toLowerCase(), authorization)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    @Override
    public Observable<Void> setTrustedUserShowed(final String userId, final String driverId) {
        // The driverId argument fills {trustedUserId} under either flavor. The read action marks
        // that trusted user as shown.
        return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> 
                service
                .setTrustedUserStatus(mFlavorPath, userId, mTrustedUsersPath, driverId, READ_TRUSTED_USER, authorization)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }
    
    @Override
    public Observable<Void> acceptTrustedUser(final String userId, final String trustedUserId) {
        // Same status endpoint as setTrustedUserShowed, with the accept action as the last
        // segment.
        return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> 
                service
                .setTrustedUserStatus(mFlavorPath, userId, mTrustedUsersPath, trustedUserId, ACCEPT_TRUSTED_USER, authorization)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }
    
    @Override
    public Observable<Void> rejectTrustedUser(final String userId, final String trustedUserId) {
        // Same status endpoint again, with the reject action.
        return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> 
                service
                .setTrustedUserStatus(mFlavorPath, userId, mTrustedUsersPath, trustedUserId, REJECT_TRUSTED_USER, authorization)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    @Override
    public Observable<Void> removeTrustedUser(final String userId, final String trustedUserId) {
        // Sends a DELETE to the trusted user's own resource under the caller's flavor path.
        return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> service
                .removeTrustedUser(mFlavorPath, userId, mTrustedUsersPath, trustedUserId, authorization)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    /**
     * Retrofit contract for this client. Every method returns an rx Observable and takes the token
     * as the Authorization header.
     */
    private interface TrustedNetworkWebService {
        // =====  GET

        @GET("passengers/{passengerId}/trusted-drivers/search")
        Observable<TrustedNetwork<Driver, DriverInfo>> getDriverInfo(@Path("passengerId") final String passengerId,
                                                                     @Header("Authorization") final String authorization,
                                                                     @Query("code") final String referralCode);

        /**
         * Uses the same URL template as getTrustedPassengers. Only the declared return type
         * differs, and it decides how the response body is deserialized, so the flavor check above
         * must pick the matching method.
         */
        @GET("{flavor}/{userId}/{trustedUsersPath}")
        Observable<Paginated<TrustedNetwork<Driver, DriverInfo>, TrustedUser<DriverInfo>>> getTrustedDrivers(@Path("flavor") final String userFlavor,
                                                                                              @Path("userId") final String userId,
                                                                                              @Path("trustedUsersPath") final String trustedUsersPath,
                                                                                                  @Header("Authorization") final String authorization,
                                                                                                  @Query("status") final String status,
                                                                                                  @Query("skip") final int start,
                                                                                                  @Query("limit") final int limit
                );
        
        /**
         * Passenger-typed twin of getTrustedDrivers, with the same path and query parameters.
         */
        @GET("{flavor}/{userId}/{trustedUsersPath}")
        Observable<Paginated<TrustedNetwork<Passenger, PassengerInfo>, TrustedUser<PassengerInfo>>> getTrustedPassengers(@Path("flavor") final String userFlavor,
                                                                                              @Path("userId") final String userId,
                                                                                              @Path("trustedUsersPath") final String trustedUsersPath,
                                                                                              @Header("Authorization") final String authorization,
                                                                                              @Query("status") final String status,
                                                                                              @Query("skip") final int start,
                                                                                              @Query("limit") final int limit);
        
         /**
          * The status path segment receives the lowercased enum name from getAllTrustedUsers.
          */
         @GET("{flavor}/{userId}/{trustedUsersPath}/{status}")
        Observable<Set<String>> getTrustedUsers(@Path("flavor") final String userFlavor,
                                                          @Path("userId") final String userId,
                                                          @Path("trustedUsersPath") final String trustedUsersPath,
                                                          @Path("status") final String status,
                                                          @Header("Authorization") final String authorization);

        // =====  POST

        @POST("passengers/{passengerId}/trusted-drivers")
        @FormUrlEncoded
        Observable<Void> addTrustedDriver(@Path("passengerId") final String passengerId,
                                          @Header("Authorization") final String authorization,
                                          @Field("driverId") final String driverId);
        
        /**
         * The action segment receives one of the accept, reject or read constants. The parameter
         * named passengerId fills {userId} for either flavor.
         */
        @POST("{flavor}/{userId}/{trustedUsersPath}/{trustedUserId}/{action}")
        Observable<Void> setTrustedUserStatus(@Path("flavor") final String userFlavor,
                                              @Path("userId") final String passengerId,
                                              @Path("trustedUsersPath") final String trustedUserPath,
                                              @Path("trustedUserId") final String trustedUserId,
                                              @Path("action") final String action,
                                              @Header("Authorization") final String authorization);

        // =====  DELETE

        @DELETE("{flavor}/{userId}/{trustedUsersPath}/{trustedUserId}")
        Observable<Void> removeTrustedUser(@Path("flavor") final String userFlavor,
                                           @Path("userId") final String userId,
                                           @Path("trustedUsersPath") final String trustedUsersPath,
                                           @Path("trustedUserId") final String trustedUserId,
                                           @Header("Authorization") final String authorization);
    }


}
