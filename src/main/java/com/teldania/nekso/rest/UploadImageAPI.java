/*
 * Sends an image file to the server as a multipart request, either creating a new picture under a
 * resource or replacing an existing one. Each call first takes a token from the authorization
 * stream given to the constructor, then runs the Retrofit request on the IO scheduler, retries
 * through the base class policy and maps failures with its error mapper. The Retrofit proxy in
 * service is created in init, which must run before any upload or update is subscribed.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.UploadImageBI;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.Session;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;
import rx.schedulers.Schedulers;

public abstract class UploadImageAPI extends CommonAPI implements UploadImageBI {
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Null until init runs; both request methods dereference it inside their flatMap, so
     * subscribing earlier fails.
     */
    private ImageWebService service;

    public UploadImageAPI(final String baseUrl, final Observable<String> authorization, final Observable<Session> refresh) {
        super(baseUrl, authorization, refresh);
    }

    /**
     * Both endpoints build the URL from a caller-given path segment and the owning user id, e.g.
     * path "users" and id "42" post to users/42/pictures.
     */
    private interface ImageWebService {
        @POST("{path}/{id}/pictures") @Multipart
        Observable<Image> upload(@Path("path") String path,
                                 @Path("id") String id,
                                 @Header("Authorization") String authorization,
                                 @Part("image") RequestBody image,
                                 @Part("type") String type);

        @PUT("{path}/{id}/pictures/{pictureId}") @Multipart
        Observable<Void> update(@Path("path") String path,
                                @Path("id") String id,
                                @Path("pictureId") String pictureId,
                                @Header("Authorization") String authorization,
                                @Part("image") RequestBody image,
                                @Part("type") String type);
    }

    /**
     * The proxy takes its base URL and converters from the passed adapter.
     */
    @Override
    protected void init(final Retrofit adapter) {
        service = adapter.create(ImageWebService.class);
    }

    /**
     * The retry sits after flatMap, so each retry resubscribes to getAuthorization as well and
     * fetches a token again. Only the id of the server reply is used: the result is a new Image
     * with that id, the caller's type, user id and local path, flagged uploaded.
     */
    @Override
    public Observable<Image> upload(final Image image, final String path) {
        return getAuthorization()
                .flatMap(authorization -> service.upload(
                        path,
                        image.getUserId(),
                        authorization,
                        RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), new File(image.getPath())),
                        image.getType().name()
                ).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .map(Image::getId)
                .map(imageId -> new Image.Builder()
                        .setId(imageId)
                        .setType(image.getType())
                        .setUserId(image.getUserId())
                        .setPath(image.getPath())
                        .build()
                        .uploaded(true));
    }

    /**
     * True sends a POST that creates a picture; false sends a PUT to the picture whose id the
     * image already carries.
     */
    @Override
    public Observable<Image> upload(final Image image, final String path, final boolean create) {
        return create ? upload(image, path) : update(image, path);
    }

    /**
     * Unlike upload, this chain is wrapped in executeAndRecoverToken. The PUT returns no body, so
     * the emitted value is the same image passed in, not flagged as uploaded here.
     */
    @Override
    public Observable<Image> update(final Image image, final String path) {
        return super.executeAndRecoverToken(
                getAuthorization()
                        .flatMap(authorization -> service.update(
                                path,
                                image.getUserId(),
                                image.getId(),
                                authorization,
                                RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), new File(image.getPath())),
                                image.getType().name()
                        ).subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io()))
                        .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                        .onErrorResumeNext(super.errorMapper())
                        .map(aVoid -> image));
    }
}
