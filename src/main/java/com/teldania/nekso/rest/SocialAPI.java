/*
 * Fetches profile-picture info for a social user and turns each network's JSON reply into an
 * Image. SocialAPI keeps one client per network and hands each call to the client for the user's
 * network. Each nested client extends CommonAPI, builds its Retrofit web service in init, runs the
 * request on the io scheduler, retries, maps failures through CommonAPI, and then parses the JSON
 * body. Errors from parsing the JSON body are emitted as UnexpectedException errors rather than
 * thrown.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.SocialBI;
import com.teldania.nekso.exceptions.UnexpectedException;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.SocialUser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class SocialAPI implements SocialBI {

    // ========================================================================================== //
    //                                  GLOBAL VARIABLES
    // ========================================================================================== //

    private Map<SocialUser.Network, SocialBI> services = new HashMap<>();


    // ========================================================================================== //
    //                                  CLASS CONSTRUCTOR
    // ========================================================================================== //

    public SocialAPI(String googleUrl, String googleKey, String facebookUrl) {
        // Only GOOGLE and FACEBOOK get a client here, so getPictureInfo can serve only users on
        // these two networks.
        services.put(SocialUser.Network.GOOGLE,   new GoogleAPI(googleUrl, googleKey));
        services.put(SocialUser.Network.FACEBOOK, new FacebookAPI(facebookUrl));
    }


    // ========================================================================================== //
    //                                  REST API METHODS
    // ========================================================================================== //

    @Override
    public Observable<Image> getPictureInfo(SocialUser socialUser, int pictureWidth) {
        // Picks the client by the user's network and returns its Observable unchanged, so
        // threading, retries and error mapping all come from that client.
        return this.services
                .get(socialUser.getNetwork())
                .getPictureInfo(socialUser, pictureWidth);
    }

    static final class GoogleAPI extends CommonAPI implements SocialBI {

        // ========================================================================================== //
        //                                  GLOBAL VARIABLES
        // ========================================================================================== //

        private interface GoogleWebService {
            /**
             * The account id fills the path segment, and fields=image limits the reply to the
             * image object that getPictureInfo reads; the API key goes as the key query parameter.
             */
            @GET("{user-id}?fields=image")
            Observable<JSONObject> hasPicture(@Path("user-id") String id,
                                                    @Query("key") String key);
        }

        /**
         * Sent with every Google request.
         */
        private final String mApiKey;
        /**
         * Stays null until init creates it from the Retrofit adapter.
         */
        private GoogleWebService service;

        // ========================================================================================== //
        //                                  CLASS CONSTRUCTOR
        // ========================================================================================== //

        public GoogleAPI(String url, String key) {
            super(url);
            this.mApiKey = key;
        }

        // ========================================================================================== //
        //                                  SERVICE INIT
        // ========================================================================================== //

        @Override
        protected void init(Retrofit adapter) {
            // Retrofit generates the implementation from the annotations on GoogleWebService.
            this.service = adapter.create(GoogleWebService.class);
        }

        // ========================================================================================== //
        //                                  REST API METHODS
        // ========================================================================================== //

        @Override
        public Observable<Image> getPictureInfo(SocialUser socialUser, int pictureWidth) {
            // The request runs on the io scheduler, so the caller's thread is not blocked. retry
            // comes before onErrorResumeNext, so failed attempts are repeated up to the CommonAPI
            // policy and only the final failure is mapped.
            return this.service
                       .hasPicture(socialUser.getAccountId(), this.mApiKey)
                       .subscribeOn(Schedulers.io())
                       .unsubscribeOn(Schedulers.io())
                       .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                       .onErrorResumeNext(super.errorMapper())
                       .flatMap(json -> {
                           // A missing image object or key, or a value of the wrong type, throws
                           // inside this block; the catch turns any such exception into an
                           // UnexpectedException error.
                           try {
                               Image image = new Image();
                               // isDefault marks the network's placeholder picture, stored as the
                               // silhouette flag.
                               image.setSilhouette(json.getJSONObject("image").getBoolean("isDefault"));
                               // Google gets the size through the URL rather than the request: for
                               // width 200 the stored URL is the returned url followed by
                               // "&sz=200".
                               image.setUrl(json.getJSONObject("image").getString("url") + "&sz=" + pictureWidth);
                               return Observable.just(image);
                           } catch(Exception ex) { return Observable.error(UnexpectedException.create()); }

                       });
        }
    }

    /**
     * Same pipeline as GoogleAPI, but needs no key, and the server is told the width.
     */
    static final class FacebookAPI extends CommonAPI implements SocialBI {

        // ========================================================================================== //
        //                                  GLOBAL VARIABLES
        // ========================================================================================== //

        private interface FacebookWebService {
            /**
             * redirect=0 asks the Graph API to return JSON describing the picture instead of
             * redirecting to the image, and width lets the server choose the size.
             */
            @GET("{user-id}/picture?redirect=0")
            Observable<JSONObject> hasPicture(@Path("user-id") String id, @Query("width") int width);
        }

        /**
         * Stays null until init creates it.
         */
        private FacebookWebService service;

        // ========================================================================================== //
        //                                  CLASS CONSTRUCTOR
        // ========================================================================================== //

        public FacebookAPI(String url) {
            super(url);
        }

        // ========================================================================================== //
        //                                  SERVICE INIT
        // ========================================================================================== //

        @Override
        protected void init(Retrofit adapter) {
            this.service = adapter.create(FacebookWebService.class);
        }

        // ========================================================================================== //
        //                                  REST API METHODS
        // ========================================================================================== //

        @Override
        public Observable<Image> getPictureInfo(SocialUser socialUser, int pictureWidth) {
            // Unlike the Google client, the width is sent in the request, so the returned url is
            // used as it is.
            return this.service
                       .hasPicture(socialUser.getAccountId(), pictureWidth)
                       .subscribeOn(Schedulers.io())
                       .unsubscribeOn(Schedulers.io())
                       .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                       .onErrorResumeNext(super.errorMapper())
                       .flatMap(json -> {
                           // Any missing data object or key, or a value of the wrong type, throws
                           // here and becomes an UnexpectedException error.
                           try {
                               Image image = new Image();
                               // is_silhouette is the network's own flag for a default picture.
                               image.setSilhouette(json.getJSONObject("data").getBoolean("is_silhouette"));
                               image.setUrl(json.getJSONObject("data").getString("url"));
                               return Observable.just(image);
                           } catch(Exception ex) { return Observable.error(UnexpectedException.create()); }
                       });
        }
    }
}
