/*
 * Loads pictures for the app through Picasso and reports each load as an RxJava stream. load turns
 * an id into a "pictures/" URL on the API, and passes an absolute URL through unchanged. get runs
 * Picasso's blocking fetch on the io scheduler to give a Bitmap. into fills an ImageView on the
 * main thread and emits a Boolean. One lazily built Picasso instance and its memory cache are
 * shared by every call, and all downloads go through ClientDownloader on the injected
 * OkHttpClient.
 */
package com.teldania.nekso.rest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.ImageView;

import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.models.Session;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Picasso-backed {@link ImageBI}. A picture id is read from "pictures/{id}" of the API (with a
 * "size" query when a size is asked); an absolute url (e.g. a social network picture) is read as
 * it is. Downloads go through the shared HTTP client, so its cache is the image storage.
 */
public final class ImageAPI extends UploadImageAPI implements ImageBI {
    /**
     * Relative path joined to mUrl, the base URL kept by the superclass, so an id "42" becomes
     * mUrl + "pictures/42".
     */
    private static final String PICTURES = "pictures/";
    /**
     * Shared, stateless instances; their key() values keep circle and rounded results of the same
     * URL apart in Picasso's cache.
     */
    private static final Transformation CIRCLE = new ShapeTransformation(true);
    private static final Transformation ROUNDED = new ShapeTransformation(false);

    /**
     * Set once in the constructor and used for every picture fetch through ClientDownloader.
     */
    private final OkHttpClient mClient;
    /**
     * Null until getPicasso first runs; clearCache checks for that.
     */
    private LruCache mMemoryCache;
    private Picasso mPicasso;

    public ImageAPI(final String baseUrl, final Observable<String> authorization, final Observable<Session> refresh,
                    final OkHttpClient client) {
        super(baseUrl, authorization, refresh);
        mClient = client;
    }

    /**
     * Synchronized so two threads on first use cannot build two Picasso instances with separate
     * memory caches. The application context is used so the shared instance does not hold on to
     * whatever activity first asked.
     */
    private synchronized Picasso getPicasso(final Context context) {
        if (mPicasso == null) {
            mMemoryCache = new LruCache(context.getApplicationContext());
            mPicasso = new Picasso.Builder(context.getApplicationContext())
                    .memoryCache(mMemoryCache)
                    .downloader(new ClientDownloader(mClient))
                    .build();
        }
        return mPicasso;
    }

    private RequestCreator load(final Context context, final String url, final Size size) {
        // A value containing "://" is taken as a full URL, and null passes through as null.
        // Anything else is an id, encoded for a path segment: id "a b" with a size gives mUrl +
        // "pictures/a%20b?size=" + size.get().
        final String path = (url == null || url.contains("://")) ? url :
                mUrl + PICTURES + Uri.encode(url) + (size != null ? "?size=" + size.get() : "");
        return getPicasso(context).load(path);
    }

    @Override
    public Observable<Bitmap> download(final Context context, final String url) {
        // The cast picks the Size overload, so this loads the picture at its default size, with no
        // "size" query.
        return download(context, url, (Size) null);
    }

    @Override
    public Observable<Boolean> download(final Context context, final String url, final ImageView imageView) {
        // Animated by default, so Picasso fades the picture in.
        return download(context, url, imageView, true);
    }

    @Override
    public Observable<Boolean> download(final Context context, final String url, final ImageView imageView,
                                        final boolean animated) {
        final RequestCreator request = load(context, url, null);
        // Always asks for failure to be reported, so a failed load emits false rather than
        // completing with no value.
        return into(animated ? request : request.noFade(), imageView, true);
    }

    @Override
    public Observable<Bitmap> download(final Context context, final String url, final Size size) {
        return get(load(context, url, size));
    }

    @Override
    public Observable<Boolean> downloadCircle(final Context context, final String url, final Size size,
                                              final ImageView imageView, final boolean notifyError) {
        return into(load(context, url, size).transform(CIRCLE), imageView, notifyError);
    }

    @Override
    public Observable<Bitmap> downloadCircle(final Context context, final String url, final Size size) {
        return get(load(context, url, size).transform(CIRCLE));
    }

    @Override
    public Observable<Boolean> downloadRounded(final Context context, final String url, final Size size,
                                               final ImageView imageView, final boolean notifyError) {
        return into(load(context, url, size).transform(ROUNDED), imageView, notifyError);
    }

    @Override
    public void clearCache(final Context context) {
        // Clears memory first; if Picasso was never built there is nothing in memory to clear.
        if (mMemoryCache != null) {
            mMemoryCache.clear();
        }
        CommonAPI.clearCache();
    }

    /**
     * Picasso's synchronous get may not run on the main thread.
     */
    private static Observable<Bitmap> get(final RequestCreator request) {
        // fromCallable delivers the IOException from get() as onError. The io scheduler keeps the
        // blocking call off the main thread.
        return Observable.fromCallable(request::get)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Emits true once the view shows the picture. A failure emits false only when notifyError is
     * set; otherwise the stream just completes. Unsubscribing cancels the request.
     */
    private Observable<Boolean> into(final RequestCreator request, final ImageView imageView,
                                     final boolean notifyError) {
        return Observable.create((Subscriber<? super Boolean> subscriber) -> {
            // The cancel is registered before the request starts, so unsubscribing while the load
            // is pending cancels it and stops the callbacks.
            subscriber.add(Subscriptions.create(() -> getPicasso(imageView.getContext()).cancelRequest(imageView)));
            // Picasso runs these callbacks on the main thread, which is also where this stream
            // subscribes.
            request.into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }

                @Override
                public void onError() {
                    if (notifyError) {
                        subscriber.onNext(false);
                    }
                    subscriber.onCompleted();
                }
            });
        }).subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the pictures with the app's OkHttp client (Picasso 2.5 only knows OkHttp 2).
     */
    private static final class ClientDownloader implements Downloader {
        private final OkHttpClient client;

        /**
         * Holds the shared client; Picasso calls load on its own worker threads.
         */
        ClientDownloader(final OkHttpClient client) {
            this.client = client;
        }

        @Override
        public Response load(final Uri uri, final int networkPolicy) throws IOException {
            // execute() blocks, which is allowed here because Picasso calls the downloader off the
            // main thread.
            final okhttp3.Response response = client.newCall(new Request.Builder().url(uri.toString()).build())
                    .execute();
            // A non-2xx response is closed to free its connection and turned into a
            // ResponseException with the status code, e.g. "404 Not Found", so Picasso treats it
            // as a failure.
            if (!response.isSuccessful()) {
                response.close();
                throw new ResponseException(response.code() + " " + response.message(), networkPolicy,
                        response.code());
            }
            // A non-null cacheResponse marks the picture as coming from the HTTP cache.
            // contentLength is -1 when the server gave no length. Picasso reads and closes the
            // stream.
            return new Response(response.body().byteStream(), response.cacheResponse() != null,
                    response.body().contentLength());
        }

        /**
         * Nothing is released, because the client belongs to the caller who passed it in.
         */
        @Override
        public void shutdown() {
        }
    }

    /**
     * Cuts the picture into a circle (its centred square) or into a rectangle with rounded corners.
     */
    private static final class ShapeTransformation implements Transformation {
        private final boolean circle;

        ShapeTransformation(final boolean circle) {
            this.circle = circle;
        }

        @Override
        public Bitmap transform(final Bitmap source) {
            // Worked example for a 300x200 source. A circle gives 200x200 with the shader moved 50
            // px left, so the centred square is drawn with radius 100. Rounded keeps 300x200, no
            // shift, and a radius of 200/8 = 25.
            final int side = Math.min(source.getWidth(), source.getHeight());
            final int width = circle ? side : source.getWidth();
            final int height = circle ? side : source.getHeight();
            final Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            final BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            final Matrix matrix = new Matrix();
            matrix.setTranslate(-(source.getWidth() - width) / 2f, -(source.getHeight() - height) / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            final float radius = circle ? side / 2f : side / 8f;
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            // Picasso requires the source to be recycled when a transformation returns a new
            // bitmap.
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // Picasso adds this key to the cache key, so it must differ for each shape.
            return circle ? "circle" : "rounded";
        }
    }
}
