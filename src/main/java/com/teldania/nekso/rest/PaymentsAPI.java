/*
 * Fetches payment methods, pays rides, and reads and tops up a passenger's wallet through Retrofit
 * endpoints. Each public method takes the token from getAuthorization and flat-maps it into one
 * PaymentWebService request, adding a location header from getLocationHeader on every call except
 * payRide. The first four methods run only the HTTP call on io and keep retry and error mapping
 * inside executeAndRecoverToken. The three wallet methods from getWalletPaymentMethods onward
 * instead schedule the whole chain on io and apply retry and error mapping to what
 * executeAndRecoverToken returns.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.PaymentsBI;
import com.teldania.nekso.exceptions.CancelRideException;
import com.teldania.nekso.models.CardPaymentMethod;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.models.Wallet;
import com.teldania.nekso.models.WalletTransaction;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PaymentsAPI extends CommonAPI implements PaymentsBI {

    /**
     * Null until init runs; each request dereferences it only after a token has been emitted.
     */
    private PaymentWebService service;

    public PaymentsAPI(final String baseUrl, Observable<String> authorizationSubject, Observable<Session> refreshTokenSubject) {
        super(baseUrl, authorizationSubject, refreshTokenSubject);
    }

    @Override
    protected void init(Retrofit adapter) {
        service = adapter.create(PaymentWebService.class);
    }

    @Override
    public Observable<List<PaymentMethod>> getPaymentMethods(String id, Geolocation pickupLocation) {
        // flatMap starts one request per emitted token, so a token source that emits twice sends
        // the request twice. retry resubscribes the whole chain, which means a retried call reads
        // the token again before sending.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(authorization -> service.getPaymentMethodsByLocation(id, authorization, super.getLocationHeader(pickupLocation))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    @Override
    public Observable<List<PaymentMethod>> getPaymentMethods(RideInfo ride) {
        // Both the path id and the location come from the ride. ride.getPickup() is dereferenced
        // inside the lambda, so a ride without a pickup fails through onError and then meets the
        // retry predicate and errorMapper like any HTTP failure.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(authorization -> service.getPaymentMethodsByRide(ride.getId(), authorization, super.getLocationHeader(ride.getPickup().getGeolocation()))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    @Override
    public Observable<Void> payRide(String id, PaymentInfo payment) {
        // No Geolocation header is sent here, and the PaymentInfo travels as the request body. Any
        // error leaving errorMapper is wrapped by CancelRideException.create before it reaches
        // executeAndRecoverToken.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(authorization -> service.payRide(id, authorization, payment)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .onErrorResumeNext(ex -> Observable.error(CancelRideException.create(ex))));
    }

    @Override
    public Observable<Wallet> getWallet(String id, Geolocation location) {
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(authorization -> service.getWallet(id, authorization, super.getLocationHeader(location))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    @Override
    public Observable<List<CardPaymentMethod>> getWalletPaymentMethods(String id, Geolocation location) {
        // The closing parenthesis of executeAndRecoverToken comes after unsubscribeOn. As a
        // result, subscribeOn and unsubscribeOn move the token lookup as well as the request onto
        // io, and retry and errorMapper act on whatever executeAndRecoverToken emits, including
        // its own errors.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(authorization -> service.getWalletPaymentMethods(id, authorization, super.getLocationHeader(location)))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper());
    }

    @Override
    public Observable<WalletTransaction> topUpWallet(String id, WalletTransaction transaction, Geolocation location) {
        // The given WalletTransaction is posted as the body, and the server's WalletTransaction is
        // emitted. Retry and error mapping sit outside executeAndRecoverToken, the same as in
        // getWalletPaymentMethods.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(authorization -> service.topUpWallet(id, authorization, super.getLocationHeader(location), transaction))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper());
    }

    @Override
    public Observable<WalletTransaction> getWalletTransaction(String id, String transactionId, Geolocation location) {
        // transactionId fills the {transactionId} segment of the top-up path, so this reads back
        // one top-up by the id the caller holds.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(authorization -> service.getWalletTransaction(id, transactionId, authorization, super.getLocationHeader(location)))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper());
    }

    private interface PaymentWebService {
        @GET("rides/{rideId}/payments/methods")
        Observable<List<PaymentMethod>> getPaymentMethodsByRide(@Path("rideId") String rideId, @Header("Authorization") String token,
                                                                @Header("Geolocation") String currentLocation);

        @GET("passengers/{userId}/payments/methods")
        Observable<List<PaymentMethod>> getPaymentMethodsByLocation(@Path("userId") String userId, @Header("Authorization") String token,
                                                                    @Header("Geolocation") String currentLocation);

        @GET("passengers/{userId}/wallet")
        Observable<Wallet> getWallet(@Path("userId") String userId, @Header("Authorization") String token,
                                     @Header("Geolocation") String currentLocation);

        @GET("passengers/{userId}/wallet/payment-methods")
        Observable<List<CardPaymentMethod>> getWalletPaymentMethods(@Path("userId") String userId, @Header("Authorization") String token,
                                                                    @Header("Geolocation") String currentLocation);

        @POST("passengers/{userId}/wallet/top-up")
        Observable<WalletTransaction> topUpWallet(@Path("userId") String userId, @Header("Authorization") String token,
                                                  @Header("Geolocation") String currentLocation, @Body WalletTransaction walletTransaction);

        @GET("passengers/{userId}/wallet/top-up/{transactionId}")
        Observable<WalletTransaction> getWalletTransaction(@Path("userId") String userId, @Path("transactionId") String transactionId, @Header("Authorization") String token,
                                                           @Header("Geolocation") String currentLocation);

        /**
         * The ride id, not a user id, fills this path.
         */
        @POST("rides/{rideId}/pay")
        Observable<Void> payRide(@Path("rideId") String rideId, @Header("Authorization") String token,
                                 @Body PaymentInfo payment);
    }
}
