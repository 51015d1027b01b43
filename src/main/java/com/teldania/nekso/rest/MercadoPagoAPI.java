/*
 * Serves card payment calls from two sources: tokenization data (identification types, payment
 * methods, card tokens) comes through the MercadoPago SDK, keyed by a public key, while stored
 * cards are added, listed and deleted on the app's own backend through a Retrofit service. SDK
 * callbacks are adapted into RxJava Observables by hand. Backend calls first obtain an
 * authorization value, then run the request on the io scheduler, retry, and map errors. The
 * backend service only exists after init has run, so the card methods depend on that call.
 */
package com.teldania.nekso.rest;

import android.content.Context;

import com.teldania.nekso.business.MercadoPagoBI;
import com.teldania.nekso.exceptions.MercadoPagoException;
import com.teldania.nekso.models.Card;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Session;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.mercadopago.core.MercadoPago;
import com.mercadopago.model.CardToken;
import com.mercadopago.model.IdentificationType;
import com.mercadopago.model.PaymentMethod;
import com.mercadopago.model.SavedCardToken;
import com.mercadopago.model.Token;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MercadoPagoAPI extends CommonAPI implements MercadoPagoBI {

    /**
     * Jackson mapper used only for SDK traffic; the backend service is built from the adapter
     * passed to init.
     */
    private ObjectMapper mpMapper = null;
    private Context mContext;
    /**
     * Stays null until init runs; addCard, getCards and deleteCard dereference it.
     */
    private MercadoPagoWebSerivce service;

    public MercadoPagoAPI(Context context, String baseUrl, Observable<String> authorization, Observable<Session> getSession) {
        super(baseUrl, authorization, getSession);
        this.mContext = context;

        mpMapper = new ObjectMapper();
        // Dates are read and written with milliseconds and a numeric zone offset, using the
        // device's default locale.
        mpMapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()));
        // Null properties are left out of request bodies, and unknown response properties are
        // ignored rather than failing.
        mpMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        mpMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mpMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        // Java camelCase names map to snake_case JSON, so a property paymentMethodId is sent and
        // read as payment_method_id.
        mpMapper.setPropertyNamingStrategy(PropertyNamingStrategy.CAMEL_CASE_TO_LOWER_CASE_WITH_UNDERSCORES);
    }

    /**
     * Called with the configured adapter; card requests go to paths relative to that adapter's
     * base URL.
     */
    @Override
    protected void init(Retrofit adapter) {
        this.service = adapter.create(MercadoPagoWebSerivce.class);
    }

    @Override
    public Observable<List<IdentificationType>> getIdentifierTypes(final String publicKey) {
        // Each subscription builds a fresh SDK client and issues its own request, and nothing is
        // sent until subscribe. A non-2xx status becomes a MercadoPagoException carrying the code,
        // for example 404, while transport failures go through CommonAPI.getError.
        return Observable.create(subscriber -> create(publicKey).getIdentificationTypes(new Callback<List<IdentificationType>>() {
            @Override
            public void onResponse(Call<List<IdentificationType>> call, Response<List<IdentificationType>> response) {
                if (response.isSuccessful()) {
                    subscriber.onNext(response.body());
                    subscriber.onCompleted();
                } else
                    subscriber.onError(MercadoPagoException.create(response.code()));
            }

            @Override
            public void onFailure(Call<List<IdentificationType>> call, Throwable t) {
                subscriber.onError(CommonAPI.getError(t));
            }
        }));
    }

    @Override
    public Observable<List<PaymentMethod>> getPaymentMethods(final String publicKey) {
        return Observable.create(subscriber -> create(publicKey).getPaymentMethods(new Callback<List<PaymentMethod>>() {
            @Override
            public void onResponse(Call<List<PaymentMethod>> call, Response<List<PaymentMethod>> response) {
                if (response.isSuccessful()) {
                    subscriber.onNext(response.body());
                    subscriber.onCompleted();
                } else
                    subscriber.onError(MercadoPagoException.create(response.code()));
            }

            @Override
            public void onFailure(Call<List<PaymentMethod>> call, Throwable t) {
                subscriber.onError(CommonAPI.getError(t));
            }
        }));
    }

    /**
     * Tokenizes card details entered by the user; success emits the single Token and completes.
     */
    @Override
    public Observable<Token> createToken(final String publicKey, final CardToken cardToken) {
        return Observable.create(subscriber -> create(publicKey).createToken(cardToken, new Callback<Token>() {
            @Override
            public void onResponse(Call<Token> call, Response<Token> response) {
                if (response.isSuccessful()) {
                    subscriber.onNext(response.body());
                    subscriber.onCompleted();
                } else
                    subscriber.onError(MercadoPagoException.create(response.code()));
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                subscriber.onError(CommonAPI.getError(t));
            }
        }));
    }

    /**
     * Same handling as the CardToken overload, but for an already stored card.
     */
    @Override
    public Observable<Token> createToken(final String publicKey, final SavedCardToken cardToken) {
        return Observable.create(subscriber -> create(publicKey).createToken(cardToken, new Callback<Token>() {
            @Override
            public void onResponse(Call<Token> call, Response<Token> response) {
                if (response.isSuccessful()) {
                    subscriber.onNext(response.body());
                    subscriber.onCompleted();
                } else
                    subscriber.onError(MercadoPagoException.create(response.code()));
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                subscriber.onError(CommonAPI.getError(t));
            }
        }));
    }

    /**
     * Builds a new client on every call, synchronized on this instance, wiring in the snake_case
     * mapper so SDK models match the JSON naming.
     */
    private synchronized MercadoPago create(String publicKey) {
        return new MercadoPago.Builder()
                .setPublicKey(publicKey)
                .setContext(mContext)
                .setConverterFactory(JacksonConverterFactory.create(mpMapper))
                .build();
    }

    /**
     * The card type is sent as its enum constant name, and the geolocation is turned into a header
     * value by getLocationHeader.
     */
    @Override
    public Observable<Void> addCard(String userId, String cardToken, Card.Type cardType, Geolocation geolocation) {
        // retry sits above the authorization flatMap, so a retried attempt also fetches
        // authorization again. The error mapper comes after retry, so it only sees the error that
        // remains once retries run out.
        return super.executeAndRecoverToken(
                super.getAuthorization()
                        .flatMap(authorization ->
                                this.service.addCard(userId, authorization, getLocationHeader(geolocation), cardToken, cardType.name())
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io()))
                        .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                        .onErrorResumeNext(super.errorMapper())
        );
    }

    /**
     * Same authorize, retry and map chain as addCard. It emits the list the backend returns for
     * the user.
     */
    @Override
    public Observable<List<Card>> getCards(String userId, Geolocation geolocation) {
        return super.executeAndRecoverToken(
                super.getAuthorization()
                        .flatMap(authorization ->
                                this.service.getCards(userId, authorization, getLocationHeader(geolocation))
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io()))
                        .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                        .onErrorResumeNext(super.errorMapper())
        );
    }

    /**
     * The card's id becomes the last path segment, so the card passed in must carry the backend
     * id.
     */
    @Override
    public Observable<Void> deleteCard(String userId, Card card, Geolocation geolocation) {
        return super.executeAndRecoverToken(
                super.getAuthorization()
                        .flatMap(authorization ->
                                this.service.deleteCard(userId, card.getId(), authorization, getLocationHeader(geolocation))
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io()))
                        .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                        .onErrorResumeNext(super.errorMapper())
        );
    }

    /**
     * Backend endpoints for stored cards. Each call sends the Authorization and Geolocation
     * headers, and the user id is substituted into the path.
     */
    private interface MercadoPagoWebSerivce {

        /**
         * Form-encoded body with the fields cardToken and cardType; the response body is discarded
         * as Void.
         */
        @FormUrlEncoded
        @POST("passengers/{userId}/cards/mercadopago")
        Observable<Void> addCard(@Path("userId") String userId, @Header("Authorization") String authorization, @Header("Geolocation") String geolocation, @Field("cardToken") String cardToken, @Field("cardType") String cardType);

        @GET("passengers/{userId}/cards/mercadopago")
        Observable<List<Card>> getCards(@Path("userId") String userId, @Header("Authorization") String authorization, @Header("Geolocation") String geolocation);

        /**
         * Deletes one card by id. Like addCard, it yields no body.
         */
        @DELETE("passengers/{userId}/cards/mercadopago/{cardId}")
        Observable<Void> deleteCard(@Path("userId") String userId, @Path("cardId") String cardId, @Header("Authorization") String authorization, @Header("Geolocation") String geolocation);
    }

}
