/*
 * Base for REST clients built on Retrofit and RxJava 1. Each instance builds a Retrofit adapter
 * over one process-wide OkHttpClient and hands it to the subclass's init(Retrofit), where the
 * concrete service is created. The shared client has to be set up through getClient before any
 * instance is constructed, because the constructor passes whatever the shared reference holds at
 * that moment. Subclasses wrap their service calls with retry, errorMapper and
 * executeAndRecoverToken. Transient network failures are retried, every failure surfaces as a
 * NeksoException, and an invalid token triggers a session refresh followed by a new attempt.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.UnexpectedException;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.rest.models.Convertible;
import com.teldania.nekso.rest.models.ErrorResponse;
import com.teldania.nekso.utils.JSONParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public abstract class CommonAPI {

    private static final String UNRESOLVE_HOST = "Unable to resolve host";
    private static final String EHOSTUNREACH = "EHOSTUNREACH";
    private static final String ECONNREFUSED = "ECONNREFUSED";
    /**
     * Holds the single shared client. It is null until getClient first runs, and every instance
     * built afterwards reuses that client together with its cache.
     */
    private static final AtomicReference<OkHttpClient> mOkHttpClient = new AtomicReference<>(null);
    protected static final String AUTH_BASIC = "Basic";
    /**
     * This is not final, so changing it alters the limit every subclass passes to retry from then
     * on.
     */
    protected static int DEFAULT_HTTP_REQUEST_RETRY = 2;
    protected String mUrl;
    /**
     * Stays empty when the URL-only constructor is used, so any request built by flat-mapping the
     * authorization completes without emitting anything.
     */
    private Observable<String> mAuthorization = Observable.empty();
    private Observable<Session> mRefresh = Observable.empty();

    public CommonAPI(String url) {
        mUrl = url;
        init();
    }

    public CommonAPI(String url, Observable<String> authorization, Observable<Session> refresh) {
        mUrl = url;
        mAuthorization = authorization;
        mRefresh = refresh;
        init();
    }

    private void init() {
        // Converter factories are tried in the order they are added, so CustomConverterFactory
        // gets the first chance at each type and Jackson handles the rest.
        init(new Retrofit.Builder()
                .baseUrl(mUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new CustomConverterFactory())
                .addConverterFactory(JacksonConverterFactory.create(JSONParser.getMapper()))
                .client(mOkHttpClient.get())
                .build());
    }

    public static OkHttpClient getClient(final File cacheDir, final long cacheSize, boolean logged,
            Interceptor networkInterceptor, final Interceptor... interceptors) {
        synchronized (mOkHttpClient) {
            // createClient runs on every call, but compareAndSet only stores its result while the
            // reference is null. Later calls therefore return the first client, and their
            // arguments do not change it.
            mOkHttpClient
                    .compareAndSet(null, createClient(cacheDir, cacheSize, logged, networkInterceptor, interceptors));
        }
        return mOkHttpClient.get();
    }

    public static void clearCache() {
        synchronized (mOkHttpClient) {
            if (mOkHttpClient.get() != null && mOkHttpClient.get().cache() != null) {
                try {
                    // Eviction failures are swallowed, so callers are not told when the cache
                    // could not be cleared.
                    mOkHttpClient.get().cache().evictAll();
                } catch (IOException e) {
                    //ignore
                }
            }
        }
    }

    public static OkHttpClient createClient(final File cacheDir, final long cacheSize, boolean logged,
            Interceptor networkInterceptor, final Interceptor... interceptors) {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        okHttpClient.interceptors()
                .clear();
        // With no directory the client has no cache, and clearCache then does nothing.
        if (cacheDir != null) {
            okHttpClient.cache(new Cache(cacheDir, cacheSize));
        }
        if (logged) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            okHttpClient.addInterceptor(logging);
            // The network interceptor is only installed when logging is enabled; when logged is
            // false it is ignored.
            if (networkInterceptor != null)
                okHttpClient.addNetworkInterceptor(networkInterceptor);
        }
        // Caller interceptors run after the logging one, in argument order, and null entries are
        // skipped.
        if (interceptors != null) for (Interceptor i : interceptors)
            if (i != null)
                okHttpClient.addInterceptor(i);
        return okHttpClient.build();
    }

    /**
     * This is called from the constructor before the subclass's own field initializers run. A
     * field assigned here must therefore have no initializer of its own, or it would be reset
     * afterwards.
     */
    protected abstract void init(Retrofit adapter);

    public Observable<String> getAuthorization() {
        return mAuthorization;
    }

    public void setRefresh(Observable<Session> mRefresh) {
        this.mRefresh = mRefresh;
    }

    protected final Func2<Integer, Throwable, Boolean> retry(final int retry) {
        // Retries only when two conditions hold. The failure must be an HTTP, unknown-host or
        // connection error, and its message must also name an unreachable host, a refused
        // connection or an unresolved host. Retrying then continues only while the attempt count
        // RxJava passes in stays below retry.
        return (count, ex) -> (ex instanceof HttpException || ex instanceof UnknownHostException ||
                ex instanceof ConnectException) && (ex.getMessage()
                .contains(EHOSTUNREACH) || ex.getMessage()
                .contains(ECONNREFUSED) || ex.getMessage()
                .contains(UNRESOLVE_HOST)) && count < retry;
    }

    protected final <T> Func1<Throwable, Observable<? extends T>> errorMapper() {
        // Subclasses place this after retry with onErrorResumeNext, so retry still sees the raw
        // exceptions before they become a NeksoException.
        return throwable -> Observable.error(getError(throwable));
    }

    // On error code 616 the session is refreshed and the request executed again
    protected final <T> Observable<T> executeAndRecoverToken(Observable<T> execute) {
        // Recovery happens only for a NeksoException carrying TOKEN_INVALID while a refresh source
        // is set. execute is then subscribed again for each session mRefresh emits, and an error
        // from that second run is not intercepted again. If mRefresh completes without emitting,
        // the result completes empty.
        return execute.onErrorResumeNext(ex -> (ex instanceof NeksoException && (((NeksoException) ex).getCode()
                == NeksoException.TOKEN_INVALID) && mRefresh != null) ?
                mRefresh.flatMap(session -> execute) :
                Observable.error(ex));
    }

    static NeksoException getError(Throwable exception) {
        // Non-HTTP failures get status -1 and have no response body to read.
        int status = (exception instanceof HttpException) ? ((HttpException) exception).code() : -1;

        NeksoException error = NeksoException.create(status);
        // Only exceptions other than UnexpectedException get the status and server details
        // attached.
        if (!(error instanceof UnexpectedException)) {
            error.setError(status);
            ErrorResponse errorResponse = (exception instanceof HttpException) ?
                    readError((((HttpException) exception).response().errorBody().byteStream())) :
                    null;
            // An unreadable or unparsable body gives null, which leaves only the status set.
            // Otherwise the server's code is used, and its user description is preferred over the
            // technical message.
            if (errorResponse != null) {
                error.setCode(errorResponse.getCode());
                if (errorResponse.getUserDescription() != null) {
                    error.setDetailMessage(errorResponse.getUserDescription());
                } else {
                    error.setDetailMessage(errorResponse.getMessage());
                }
            }
        }
        return error;
    }

    static ErrorResponse readError(InputStream in) {
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String line;
            // Lines are joined without separators, which keeps JSON intact because line breaks
            // there are only whitespace. Bytes are decoded with the platform default charset.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            return JSONParser.readValue(sb.toString(), ErrorResponse.class);
        } catch (Exception e) {
            // Any read or parse failure yields null instead of throwing.
            return null;
        }
    }

    static <T> Func1<T, Boolean> applyToBoolean(boolean value) {
        // Ignores the item and always answers the given value, which maps a response to a fixed
        // result.
        return t -> value;
    }

    static <T> Func1<Convertible<T>, T> convert() {
        return c -> c.to();
    }

    final String getLocationHeader(Geolocation geolocation) {
        // With latitude 40.4, longitude -3.7 and a source constant named GPS, this gives
        // "geo:40.4,-3.7;cgen:gps". A null geolocation gives null.
        return (geolocation != null) ? ("geo:" + geolocation.getLatitude() + "," + geolocation.getLongitude() + ";cgen:"
                + geolocation.getSource()
                .name()
                .toLowerCase()) : null;
    }
}
