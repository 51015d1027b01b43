// Stand-in for the MercadoPago SDK's MercadoPago client: identification types, payment methods and card tokens
// from the MercadoPago API at com.teldania.nekso.BuildConfig.MERCADOPAGO_URL, with the public key as the
// public_key query parameter; answers come to the Retrofit callbacks on the main thread.
package com.mercadopago.core;

import android.content.Context;

import com.mercadopago.model.CardToken;
import com.mercadopago.model.IdentificationType;
import com.mercadopago.model.PaymentMethod;
import com.mercadopago.model.SavedCardToken;
import com.mercadopago.model.Token;
import com.teldania.nekso.BuildConfig;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MercadoPago {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String mPublicKey;
    private final MercadoPagoService mService;

    private MercadoPago(Builder builder) {
        mPublicKey = builder.mPublicKey;
        mService = new Retrofit.Builder()
                .baseUrl(BuildConfig.MERCADOPAGO_URL)
                .client(CLIENT)
                .addConverterFactory(builder.mConverterFactory)
                .build()
                .create(MercadoPagoService.class);
    }

    public void getIdentificationTypes(Callback<List<IdentificationType>> callback) {
        mService.getIdentificationTypes(mPublicKey).enqueue(callback);
    }

    public void getPaymentMethods(Callback<List<PaymentMethod>> callback) {
        mService.getPaymentMethods(mPublicKey).enqueue(callback);
    }

    public void createToken(CardToken cardToken, Callback<Token> callback) {
        mService.createToken(mPublicKey, cardToken).enqueue(callback);
    }

    public void createToken(SavedCardToken savedCardToken, Callback<Token> callback) {
        mService.createToken(mPublicKey, savedCardToken).enqueue(callback);
    }

    private interface MercadoPagoService {
        @GET("v1/identification_types")
        Call<List<IdentificationType>> getIdentificationTypes(@Query("public_key") String publicKey);

        @GET("v1/payment_methods")
        Call<List<PaymentMethod>> getPaymentMethods(@Query("public_key") String publicKey);

        @POST("v1/card_tokens")
        Call<Token> createToken(@Query("public_key") String publicKey, @Body CardToken cardToken);

        @POST("v1/card_tokens")
        Call<Token> createToken(@Query("public_key") String publicKey, @Body SavedCardToken savedCardToken);
    }

    public static class Builder {
        private String mPublicKey;
        private Converter.Factory mConverterFactory;

        public Builder setPublicKey(String publicKey) {
            mPublicKey = publicKey;
            return this;
        }

        /** The SDK keeps the context for its resources; the calls here need none. */
        public Builder setContext(Context context) {
            return this;
        }

        public Builder setConverterFactory(Converter.Factory converterFactory) {
            mConverterFactory = converterFactory;
            return this;
        }

        public MercadoPago build() {
            if (mPublicKey == null)
                throw new IllegalStateException("public key not set");
            return new MercadoPago(this);
        }
    }
}
