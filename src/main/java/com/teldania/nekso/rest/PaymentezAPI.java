/*
 * Manages a passenger's saved cards over HTTP by listing, adding and deleting them through
 * Retrofit endpoints under passengers/{userId}/cards/paymentez. Each public method takes the token
 * from getAuthorization and flat-maps it into the matching request, adding the header built by
 * getLocationHeader. The request runs on the io scheduler, passes through the retry and error
 * mapping from CommonAPI, and the whole chain is handed to executeAndRecoverToken.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.PaymentezBI;
import com.teldania.nekso.exceptions.CancelRideException;
import com.teldania.nekso.models.Card;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Session;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PaymentezAPI extends CommonAPI implements PaymentezBI {

    /**
     * Stays null until init receives a Retrofit adapter, and every request method dereferences it
     * inside its flatMap.
     */
    private PaymentezWebSerivce service;

    public PaymentezAPI(final String baseUrl, Observable<String> authorizationSubject, Observable<Session> refreshTokenSubject) {
        super(baseUrl, authorizationSubject, refreshTokenSubject);
    }

    @Override
    protected void init(Retrofit adapter) {
        service = adapter.create(PaymentezWebSerivce.class);
    }

    @Override
    public Observable<String> addCard(String id, Geolocation geo) {
        // The redirect form field is always sent as false. Errors are first mapped by errorMapper,
        // and every error left after that is wrapped with CancelRideException.create; getCards and
        // deleteCard skip that wrapping.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(authorization -> service.addCard(id, authorization, super.getLocationHeader(geo), false)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .onErrorResumeNext(ex -> Observable.error(CancelRideException.create(ex))));
    }

    @Override
    public Observable<List<Card>> getCards(String id, Geolocation geo) {
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(authorization -> service.getCards(id, authorization, super.getLocationHeader(geo))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    @Override
    public Observable<Void> deleteCard(String id, Card card, Geolocation geo) {
        // card.getId() is read inside the lambda, so it runs only once a token is emitted, and a
        // null card surfaces as an onError in the stream rather than as an exception at call time.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(authorization -> service.deleteCard(id, card.getId(), authorization, super.getLocationHeader(geo))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    private interface PaymentezWebSerivce {
        @POST("passengers/{userId}/cards/paymentez")
        @FormUrlEncoded
        Observable<String> addCard(@Path("userId") String userId, @Header("Authorization")
                String token, @Header("Geolocation") String location, @Field("redirect") Boolean status);

        @GET("passengers/{userId}/cards/paymentez")
        Observable<List<Card>> getCards(@Path("userId") String userId, @Header("Authorization")
                String token, @Header("Geolocation") String location);

        @DELETE("passengers/{userId}/cards/paymentez/{cardId}")
        Observable<Void> deleteCard(@Path("userId") String userId, @Path("cardId") String cardId, @Header("Authorization")
                String token, @Header("Geolocation") String location);

    }

}
