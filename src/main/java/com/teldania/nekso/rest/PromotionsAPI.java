/*
 * Implements the promotions business interface over HTTP through a Retrofit service. Each public
 * method takes a token from the authorization stream given at construction and calls one endpoint
 * under the flavor path and user id. The request runs on the io scheduler, is retried up to
 * DEFAULT_HTTP_REQUEST_RETRY times, has its errors mapped by the inherited mapper, and the whole
 * chain is passed to executeAndRecoverToken. The service field is set only by init, so init has to
 * run before any request.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.PromotionsBI;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.rest.models.Promotion;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.schedulers.Schedulers;

final public class PromotionsAPI extends CommonAPI implements PromotionsBI {

    /**
     * Sent as the first path segment of every endpoint, ahead of the user id.
     */
    final private String mFlavorPath;

    /**
     * Stays null until init runs.
     */
    private PromotionsWebService service;

    public PromotionsAPI (String baseUrl, Observable<String> authorization, Observable<Session> reauthorize, String flavorPath) {
        super(baseUrl, authorization, reauthorize);
        this.mFlavorPath = flavorPath;
    }

    @Override
    protected void init(Retrofit adapter) {
        this.service = adapter.create(PromotionsWebService.class);
    }

    @Override
    public Observable<Boolean> hasActivePromotions(String userId, String role, Geolocation geolocation) {
        // The count reply becomes a boolean: 3 gives true and 0 gives false. onErrorReturn sits
        // inside the chain given to executeAndRecoverToken, so any error left after retry and
        // mapping turns into 0 and then false. That wrapper never sees a failure from this
        // request.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(token -> this.service.hasActivePromotions(mFlavorPath, userId, token, getLocationHeader(geolocation), role)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .onErrorReturn(throwable -> 0)
                .map(count -> count > 0));
    }

    @Override
    public Observable<List<PromotionInfo>> getAllPromotions(String userId, String role, Geolocation geolocation) {
        // An empty list is turned into an EmptyResponseException, so callers get an error rather
        // than an empty list. Otherwise each Promotion is emitted on its own, converted with
        // Promotion::to, and collected back into one list.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(token -> this.service.getAllPromotions(mFlavorPath, userId, token, getLocationHeader(geolocation), role)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .flatMap(promotion -> promotion.isEmpty() ? Observable.error(EmptyResponseException.create()) : Observable.from(promotion))
                .map(Promotion::to)
                .toList());
    }

    @Override
    public Observable<PromotionInfo> getPromotion(String userId, String id) {
        // Fetches one promotion by id and converts it. Unlike hasActivePromotions, mapped errors
        // reach the subscriber.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(token -> this.service.getPromotion(mFlavorPath, userId, id, token)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .map(Promotion::to));
    }

    @Override
    public Observable<List<PromotionInfo>> getNewPromotions(String userId, Geolocation geolocation) {
        // Same pipeline as getAllPromotions, but it reads the unread endpoint and sends no role
        // query.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(token -> this.service.getNewPromotions(mFlavorPath, userId, token, getLocationHeader(geolocation))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .flatMap(promotion -> promotion.isEmpty() ? Observable.error(EmptyResponseException.create()) : Observable.from(promotion))
                .map(Promotion::to)
                .toList());
    }

    @Override
    public Observable<Void> setPromotionShowed(String userId, String id) {
        // Marks a promotion as read with a PUT. The Void stream signals only completion or error.
        return super.executeAndRecoverToken(getAuthorization()
                .flatMap(token -> this.service.setPromotionShowed(mFlavorPath, userId, id, token)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    /**
     * In every method the first two path values are the flavor path and the user id. The token
     * goes in the Authorization header and the location string from getLocationHeader goes in the
     * Geolocation header.
     */
    private interface PromotionsWebService {

        /**
         * count=true and status=ACTIVE are fixed in the URL, and the reply body is read as a
         * single Integer.
         */
        @GET("{path}/{id}/promotions?count=true&status=ACTIVE")
        Observable<Integer> hasActivePromotions(@Path("path") String path, @Path("id") String id, @Header("Authorization") String token, @Header("Geolocation") String location, @Query("includeRole") String role);

        @GET("{path}/{id}/promotions")
        Observable<List<Promotion>> getAllPromotions(@Path("path") String path, @Path("id") String id, @Header("Authorization") String token, @Header("Geolocation") String location, @Query("includeRole") String role);

        @GET("{path}/{id}/promotions/unread")
        Observable<List<Promotion>> getNewPromotions(@Path("path") String path, @Path("id") String id, @Header("Authorization") String token, @Header("Geolocation") String location);

        /**
         * Target of setPromotionShowed. The promotion id fills the third path segment.
         */
        @PUT("{path}/{id}/promotions/{promotionId}/read")
        Observable<Void> setPromotionShowed(@Path("path") String path, @Path("id") String id, @Path("promotionId") String promotion, @Header("Authorization") String token);

        @GET("{path}/{id}/promotions/{promotionId}")
        Observable<Promotion> getPromotion(@Path("path") String path, @Path("id") String id, @Path("promotionId") String promotion, @Header("Authorization") String token);
    }
}
