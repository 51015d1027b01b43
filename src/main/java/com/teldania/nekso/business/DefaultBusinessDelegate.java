/*
 * Builds, once at construction, the service objects the business layer hands out, all but the
 * topics one, and returns them unchanged from the getters. The server-facing services share one
 * Authorization stream that reads the current token from the application at each subscription, and
 * most also share one refresh stream; directions, maps and social services instead take fixed keys
 * and their own base URLs. The constructor reads the application context, so it must not run
 * before the application has that context ready.
 */
package com.teldania.nekso.business;

import android.content.Context;
import android.graphics.Bitmap;

import com.teldania.nekso.BuildConfig;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.managers.TopicManager;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.rest.AchievementsAPI;
import com.teldania.nekso.rest.CommonAPI;
import com.teldania.nekso.rest.ControllersAPI;
import com.teldania.nekso.rest.DefaultHTTPHelper;
import com.teldania.nekso.rest.DirectionsAPI;
import com.teldania.nekso.rest.GoogleMapsAPI;
import com.teldania.nekso.rest.HTTPHelper;
import com.teldania.nekso.rest.ImageAPI;
import com.teldania.nekso.rest.MercadoPagoAPI;
import com.teldania.nekso.rest.PassengersAPI;
import com.teldania.nekso.rest.PaymentezAPI;
import com.teldania.nekso.rest.PaymentsAPI;
import com.teldania.nekso.rest.PromotionsAPI;
import com.teldania.nekso.rest.RewardsAPI;
import com.teldania.nekso.rest.RidesAPI;
import com.teldania.nekso.rest.SessionAPI;
import com.teldania.nekso.rest.SocialAPI;
import com.teldania.nekso.rest.TrustedNetworkAPI;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * The {@link BusinessDelegate} of the passenger app: one REST implementation of each business
 * interface, all sharing one HTTP client, the session's authorization and its refresh.
 */
public final class DefaultBusinessDelegate implements BusinessDelegate<Bitmap> {
    /**
     * First path segment of the user-scoped endpoints.
     */
    private static final String FLAVOR_PATH = "passengers";
    /**
     * Sent with each token refresh request below.
     */
    private static final String APP_VERSION = "1.20.9";
    /**
     * Disk cache size for the shared HTTP client: 10 × 1024 × 1024 = 10,485,760 bytes, stored
     * under the app's cache directory.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    /**
     * Keys of the Google web services (maps and people) and of the API gateway.
     */
    private static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
    private static final String GATEWAY_API_KEY = "YOUR_GATEWAY_API_KEY";

    /**
     * All final and set only in the constructor, so each getter returns the same instance for the
     * life of this delegate.
     */
    private final SessionBI mSessionBI;
    private final RewardsBI mRewardsBI;
    private final AchievementsBI mAchievementsBI;
    private final PromotionsBI mPromotionsBI;
    private final DirectionsBI mDirectionsBI;
    private final MapsBI mMapsBI;
    private final ImageBI mImageBI;
    private final MercadoPagoBI mMercadoPagoBI;
    private final TrustedNetworkBI mTrustedNetworkBI;
    private final PaymentezBI mPaymentezBI;
    private final ControllersBI mControllersBI;
    private final RidesBI mRidesBI;
    private final PaymentsBI mPaymentsBI;
    private final SocialBI mSocialBI;
    private final PassengersBI mPassengersBI;

    public DefaultBusinessDelegate() {
        final Context context = NeksoApplication.getContext();
        final DefaultHTTPHelper helper = new HTTPHelper();
        // Every API hands this client to Retrofit, so it must exist before the first one is built.
        final OkHttpClient client = CommonAPI.getClient(context.getCacheDir(), CACHE_SIZE, false,
                helper.getNetworkInterceptor(), helper.getHTTPInterceptor(context));

        // The Authorization header is the current session token, read again on each subscription
        // because a login or a refresh replaces it.
        final Observable<String> authorization = Observable.defer(() -> Observable.just(NeksoApplication.getCurrentToken()));
        // Unlike the services below, the session service is given no refresh stream, and it has to
        // exist first because the refresh stream calls into it.
        final SessionBI sessionBI = new SessionAPI(BuildConfig.API_URL, authorization, FLAVOR_PATH);
        // On error code 616 a new session is asked for with the stored refresh token and cached as
        // after a login; the failed call then runs again with the new token.
        final Observable<Session> refresh = Observable.defer(() -> sessionBI.refreshToken(NeksoApplication.getRefreshToken(), APP_VERSION))
                .doOnNext(NeksoApplication.cacheSession());

        mSessionBI = sessionBI;
        // Each of these receives the same authorization and refresh objects; because refresh is
        // deferred, the stored refresh token is read when a retry subscribes, not here.
        mRewardsBI = new RewardsAPI(BuildConfig.API_URL, authorization, refresh, FLAVOR_PATH);
        mAchievementsBI = new AchievementsAPI(BuildConfig.API_URL, authorization, refresh, FLAVOR_PATH);
        mPromotionsBI = new PromotionsAPI(BuildConfig.API_URL, authorization, refresh, FLAVOR_PATH);
        // Directions goes through the gateway URL with the gateway key and no session token.
        mDirectionsBI = new DirectionsAPI(BuildConfig.GATEWAY_URL, GATEWAY_API_KEY);
        // Maps is built from the Google key alone.
        mMapsBI = new GoogleMapsAPI(GOOGLE_API_KEY);
        // The image service also receives the shared client built above, with its cache and
        // interceptors.
        mImageBI = new ImageAPI(BuildConfig.API_URL, authorization, refresh, client);
        // The MercadoPago service additionally takes the context.
        mMercadoPagoBI = new MercadoPagoAPI(context, BuildConfig.API_URL, authorization, refresh);
        mTrustedNetworkBI = new TrustedNetworkAPI(BuildConfig.API_URL, authorization, refresh, FLAVOR_PATH);
        mPaymentezBI = new PaymentezAPI(BuildConfig.API_URL, authorization, refresh);
        mControllersBI = new ControllersAPI(BuildConfig.API_URL, authorization, refresh);
        mRidesBI = new RidesAPI(BuildConfig.API_URL, authorization, refresh, FLAVOR_PATH);
        mPaymentsBI = new PaymentsAPI(BuildConfig.API_URL, authorization, refresh);
        // Social login endpoints for Google and Facebook come from build config, with the Google
        // key; no session token is passed.
        mSocialBI = new SocialAPI(BuildConfig.GOOGLE_URL, GOOGLE_API_KEY, BuildConfig.FACEBOOK_URL);
        mPassengersBI = new PassengersAPI(BuildConfig.API_URL, authorization, refresh);
    }

    @Override
    public SessionBI getSessionBI() {
        // Every getter returns an instance built with new in the constructor, so none returns
        // null.
        return mSessionBI;
    }

    @Override
    public RewardsBI getRewardsBI() {
        return mRewardsBI;
    }

    @Override
    public AchievementsBI getAchievementsBI() {
        return mAchievementsBI;
    }

    @Override
    public PromotionsBI getPromotionsBI() {
        return mPromotionsBI;
    }

    @Override
    public DirectionsBI getDirectionsBI() {
        return mDirectionsBI;
    }

    @Override
    public MapsBI getMapsBI() {
        return mMapsBI;
    }

    @Override
    public ImageBI getImageBI() {
        return mImageBI;
    }

    @Override
    public MercadoPagoBI getMercadoPagoBI() {
        return mMercadoPagoBI;
    }

    @Override
    public TrustedNetworkBI getTrustedNetworkBI() {
        return mTrustedNetworkBI;
    }

    @Override
    public PaymentezBI getPaymentezBI() {
        return mPaymentezBI;
    }

    @Override
    public ControllersBI getControllersBI() {
        return mControllersBI;
    }

    @Override
    public RidesBI getRidesBI() {
        return mRidesBI;
    }

    @Override
    public PaymentsBI getPaymentsBI() {
        return mPaymentsBI;
    }

    @Override
    public TopicsBI getTopicsBI() {
        // Not built by this class: every call returns the same TopicManager singleton.
        return TopicManager.INSTANCE;
    }

    @Override
    public SocialBI getSocialBI() {
        return mSocialBI;
    }

    @Override
    public PassengersBI getPassengersBI() {
        return mPassengersBI;
    }
}
