/*
 * Implements the session business interface over HTTP with Retrofit and RxJava 1. Each method
 * builds a request through the SessionWebService proxy, moves the call onto the io scheduler,
 * applies the inherited retry policy and usually passes failures through the inherited
 * errorMapper. Calls that need a user token first take a header value from getAuthorization(), and
 * most of them hand the whole chain to executeAndRecoverToken. The proxy is created in init from
 * the Retrofit adapter. The flavor path given at construction prefixes many endpoint paths, and a
 * few methods read raw responses to turn specific status codes into booleans.
 */
package com.teldania.nekso.rest;

import android.util.Base64;

import com.teldania.nekso.business.SessionBI;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.exceptions.ServerUnavailableException;
import com.teldania.nekso.exceptions.UnexpectedException;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.DocumentType;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.models.Settings;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.rest.models.Badges;
import com.teldania.nekso.rest.models.Country;
import com.teldania.nekso.rest.models.ErrorResponse;
import com.teldania.nekso.rest.models.SocialInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class SessionAPI
  extends CommonAPI
  implements SessionBI
{
  private static final String FACEBOOK = "facebook";
  private static final String GOOGLE = "google";
  /**
   * First path segment for the flavor-scoped endpoints, such as "{flavor}/configuration" or
   * "{flavor}/{userId}/badges"; set once in the constructor and never changed.
   */
  private final String mFlavorPath;
  /**
   * Retrofit proxy for SessionWebService; assigned only in init and null until then.
   */
  private SessionAPI.SessionWebService service;
  
  /**
   * Passes url and the authorization stream up to CommonAPI with null as the third argument, and
   * keeps flavorPath for building request paths.
   */
  public SessionAPI(String url, Observable<String> authorization, String flavorPath)
  {
    super(url, authorization, null);
    this.mFlavorPath = flavorPath;
  }
  
  /**
   * Because the web service returns Response<Void>, Retrofit delivers non-2xx statuses as ordinary
   * emissions rather than errors. So retry here repeats only transport failures, and the status
   * handling below decides the outcome; errorMapper is not applied on any branch.
   */
  @Override
  public Observable<Boolean> checkEmailIsValid(String email)
  {
    return this.service.checkEmailIsValid(this.mFlavorPath, email).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).flatMap(new Func1<Response<Void>, Observable<Boolean>>()
    {
      @Override
      public Observable<Boolean> call(Response<Void> response)
      {
        // A successful lookup means the email is already registered; 404 means it is free to use
        if (response.isSuccessful())
        {
          NeksoException error = NotAcceptableException.create();
          error.setCode(NeksoException.USER_ALREADY_EXIST);
          return Observable.error(error);
        }
        if (response.code() == 404) {
          return Observable.just(Boolean.valueOf(true));
        }
        // Any status other than 2xx or 404 ends here. The exception is first built from the HTTP
        // code, then its code and detail message are overwritten from the parsed error body when
        // readError returns non-null. For example, a 500 whose body carries its own code ends up
        // with the body's code.
        NeksoException error = NeksoException.create(response.code());
        ErrorResponse errorResponse = CommonAPI.readError(response.errorBody().byteStream());
        if (errorResponse != null)
        {
          error.setCode(errorResponse.getCode());
          error.setDetailMessage(errorResponse.getMessage());
        }
        return Observable.error(error);
      }
    });
  }
  
  /**
   * Order matters: errorMapper runs before the final handler, so the 406 test sees the mapped
   * NeksoException. A code of 406 becomes an emission of false and any other error is passed on,
   * while successful replies go through applyToBoolean(true).
   */
  @Override
  public Observable<Boolean> checkVersion(String role, String appVersion, Geolocation geolocation)
  {
    return this.service.checkVersion(getLocationHeader(geolocation), role, appVersion).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper()).map(applyToBoolean(true)).onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>()
    {
      @Override
      public Observable<Boolean> call(Throwable throwable)
      {
        if (((throwable instanceof NeksoException)) && (((NeksoException)throwable).getCode() == 406)) {
          return Observable.just(Boolean.valueOf(false));
        }
        return Observable.error(throwable);
      }
    });
  }
  
  /**
   * Sends currentPassword and newPassword as form fields in a PUT to {flavor}/{id}/password. retry
   * sits after the flatMap, so each attempt resubscribes to getAuthorization() as well as to the
   * request; the retried, error-mapped chain is then wrapped by executeAndRecoverToken.
   */
  @Override
  public Observable<Void> changePassword(final String id, final String oldPassword, final String newPassword)
  {
    return super.executeAndRecoverToken(getAuthorization().flatMap(new Func1<String, Observable<Void>>()
    {
      @Override
      public Observable<Void> call(String authorization)
      {
        return SessionAPI.this.service.changePassword(SessionAPI.this.mFlavorPath, id, authorization, oldPassword, newPassword).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper()));
  }
  
  /**
   * Hits the same endpoint as checkVersion, but reads the raw status and applies no retry. A 200
   * emits true, any other 2xx such as 204 emits false, and a non-2xx status becomes a
   * NeksoException built from the code and the error body.
   */
  @Override
  public Observable<Boolean> hasNewVersion(String role, String appVersion, Geolocation geolocation)
  {
    return this.service.hasNewVersion(getLocationHeader(geolocation), role, appVersion).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).flatMap(new Func1<Response<Void>, Observable<Boolean>>()
    {
      @Override
      public Observable<Boolean> call(Response<Void> response)
      {
        if (response.isSuccessful()) {
          return Observable.just(Boolean.valueOf(response.code() == 200));
        }
        NeksoException error = NeksoException.create(response.code());
        ErrorResponse errorResponse = CommonAPI.readError(response.errorBody().byteStream());
        if (errorResponse != null)
        {
          error.setCode(errorResponse.getCode());
          error.setDetailMessage(errorResponse.getMessage());
        }
        return Observable.error(error);
      }
    }).onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>()
    {
      // Errors of type ServerUnavailableException or UnexpectedException become false, whether
      // they come from the transport or from NeksoException.create above, so those failures read
      // as no new version. Every other error propagates unchanged.
      @Override
      public Observable<Boolean> call(Throwable throwable)
      {
        if (((throwable instanceof ServerUnavailableException)) || ((throwable instanceof UnexpectedException))) {
          return Observable.just(Boolean.valueOf(false));
        }
        return Observable.error(throwable);
      }
    });
  }
  
  /**
   * All request methods dereference service, so this must run before any of them is called;
   * otherwise they fail with a NullPointerException.
   */
  @Override
  protected void init(Retrofit adapter)
  {
    this.service = adapter.create(SessionAPI.SessionWebService.class);
  }
  
  /**
   * Unauthenticated. The single list emission is flattened into Country items, each converted with
   * to(), then collected back with toList, so order is kept and an empty server list yields an
   * empty list.
   */
  @Override
  public Observable<List<CountryInfo>> getCountries()
  {
    return this.service.getCountries().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper()).flatMap(new Func1<List<Country>, Observable<Country>>()
    {
      @Override
      public Observable<Country> call(List<Country> countries)
      {
        return Observable.from(countries);
      }
    }).map(new Func1<Country, CountryInfo>()
    {
      @Override
      public CountryInfo call(Country country)
      {
        return country.to();
      }
    }).toList();
  }
  
  /**
   * Queries by the country's ISO code in the path. Each returned string becomes both arguments of
   * a DocumentType: ["A","B"] yields two types, one holding "A" twice and one holding "B" twice.
   * The conversion runs inside the executeAndRecoverToken wrapper, after errorMapper.
   */
  @Override
  public Observable<List<DocumentType>> getDocumentTypes(final CountryInfo countryInfo)
  {
    return super.executeAndRecoverToken(getAuthorization().flatMap(new Func1<String, Observable<List<String>>>()
    {
      @Override
      public Observable<List<String>> call(String authorization)
      {
        return SessionAPI.this.service.getDocumentTypes(countryInfo.getIsoCode(), authorization).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper()).map(new Func1<List<String>, List<DocumentType>>()
    {
      @Override
      public List<DocumentType> call(List<String> documents)
      {
        List<DocumentType> types = new ArrayList<>();
        for (String doc : documents)
        {
          types.add(new DocumentType(doc, doc));
        }
        return types;
      }
    }));
  }
  
  /**
   * Sends the location through the Geolocation header and converts the Badges reply with
   * CommonAPI.convert() outside the executeAndRecoverToken wrapper, so a failure during conversion
   * is not retried.
   */
  @Override
  public Observable<Map<Advertisement.Type, Boolean>> getBadges(final String userId, final Geolocation geolocation)
  {
    return super.executeAndRecoverToken(getAuthorization().flatMap(new Func1<String, Observable<Badges>>()
    {
      @Override
      public Observable<Badges> call(String authorization)
      {
        return SessionAPI.this.service.badges(SessionAPI.this.mFlavorPath, userId, authorization, SessionAPI.this.getLocationHeader(geolocation)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper())).map(CommonAPI.convert());
  }
  
  @Override
  public Observable<Session> login(SocialUser socialUser, String role, String appVersion)
  {
    // Any network other than GOOGLE is sent as the "facebook" path segment; the account id, access
    // token, role and version go as query parameters, with no Authorization header.
    String network = socialUser.getNetwork() == SocialUser.Network.GOOGLE ? "google" : "facebook";
    return this.service.login(network, socialUser.getAccountId(), socialUser.getAccessToken(), role, appVersion).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper());
  }
  
  @Override
  public Observable<Session> login(String userName, String password, String role, String appVersion)
  {
    // Builds an HTTP Basic header from userName:password. For example, "abc" and "de" give
    // "abc:de" and then "Basic YWJjOmRl". Flag 2 is Base64.NO_WRAP, which keeps a trailing line
    // break out of the header value, and getBytes() uses the platform default charset, UTF-8 on
    // Android.
    String authorization = "Basic " + Base64.encodeToString((userName + ":" + password).getBytes(), 2);
    return this.service.login(authorization, role, appVersion).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper());
  }
  
  /**
   * Errors that survive retry are replaced with a single null emission, so inside the wrapper a
   * failed logout still completes normally; errorMapper is not applied here.
   */
  @Override
  public Observable<Void> logout(String userId)
  {
    return super.executeAndRecoverToken(getAuthorization().flatMap(new Func1<String, Observable<Void>>()
    {
      @Override
      public Observable<Void> call(String authorization)
      {
        return SessionAPI.this.service.logout(authorization).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorReturn(new Func1<Throwable, Void>()
    {
      @Override
      public Void call(Throwable throwable)
      {
        return null;
      }
    }));
  }
  
  /**
   * POSTs the account id and token to {flavor}/{id}/{network}. The reply contributes only its
   * display name, and the emitted SocialUser is built from the argument's network, id and token
   * plus that name. The map runs before errorMapper, so failures inside it are mapped too.
   */
  @Override
  public Observable<SocialUser> linkSocialNetwork(final String userId, final SocialUser socialUser)
  {
    return super.executeAndRecoverToken(getAuthorization().flatMap(new Func1<String, Observable<SocialInfo>>()
    {
      @Override
      public Observable<SocialInfo> call(String authorization)
      {
        String network = socialUser.getNetwork() == SocialUser.Network.GOOGLE ? "google" : "facebook";
        return SessionAPI.this.service.socialNetworkLink(SessionAPI.this.mFlavorPath, userId, network, authorization, new SocialInfo(socialUser.getAccountId(), socialUser.getAccessToken())).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).map(new Func1<SocialInfo, SocialUser>()
    {
      @Override
      public SocialUser call(SocialInfo socialInfo)
      {
        return new SocialUser(socialUser.getNetwork(), socialUser.getAccountId(), socialUser.getAccessToken(), socialInfo.getDisplayName());
      }
    }).onErrorResumeNext(super.errorMapper()));
  }
  
  /**
   * An empty topic set is turned into EmptyResponseException. This check runs after the
   * executeAndRecoverToken wrapper and after errorMapper, so it is neither retried nor mapped; a
   * non-empty set passes through as received.
   */
  @Override
  public Observable<Set<String>> getMessagingTopics(final String userId)
  {
    return super.executeAndRecoverToken(getAuthorization().flatMap(new Func1<String, Observable<Set<String>>>()
    {
      @Override
      public Observable<Set<String>> call(String authorization)
      {
        return SessionAPI.this.service.getMessagingTopics(userId, authorization).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper())).flatMap(new Func1<Set<String>, Observable<Set<String>>>()
    {
      @Override
      public Observable<Set<String>> call(Set<String> topics)
      {
        if (topics.isEmpty()) {
          return Observable.error(EmptyResponseException.create());
        }
        return Observable.just(topics);
      }
    });
  }
  
  /**
   * Unauthenticated POST of the account id and token to auth/{network}/info; the reply is
   * deserialized straight into UserProfile, using the same GOOGLE-or-facebook choice as login.
   */
  @Override
  public Observable<UserProfile> getUserInfo(SocialUser socialUser)
  {
    String network = socialUser.getNetwork() == SocialUser.Network.GOOGLE ? "google" : "facebook";
    return this.service.getSocialInfo(network, new SocialInfo(socialUser.getAccountId(), socialUser.getAccessToken())).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper());
  }
  
  @Override
  public Observable<Config> getConfig()
  {
    // Follows the same authenticated, retried, error-mapped and wrapped pattern as the other token
    // calls, with the flavor as the only path input.
    return super.executeAndRecoverToken(getAuthorization().flatMap(new Func1<String, Observable<Config>>()
    {
      @Override
      public Observable<Config> call(String authorization)
      {
        return SessionAPI.this.service.getConfig(SessionAPI.this.mFlavorPath, authorization).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper()));
  }
  
  /**
   * Despite the proxy method name, this is a PUT that sends settings as the request body to
   * {flavor}/{userId}/preferences and emits the Settings the server returns.
   */
  @Override
  public Observable<Settings> settings(final String userId, final Settings settings)
  {
    return super.executeAndRecoverToken(getAuthorization().flatMap(new Func1<String, Observable<Settings>>()
    {
      @Override
      public Observable<Settings> call(String authorization)
      {
        return SessionAPI.this.service.getSettings(SessionAPI.this.mFlavorPath, userId, authorization, settings).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper()));
  }
  
  @Override
  public Observable<Void> recoverPassword(String email)
  {
    // Unauthenticated GET; the email travels as a query parameter under the flavor's
    // password/reset path.
    return this.service.recoverPassword(this.mFlavorPath, email).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper());
  }
  
  /**
   * Uses getAuthorization() directly and is not passed to executeAndRecoverToken, unlike the other
   * token calls. The refresh token and app version go as query parameters.
   */
  @Override
  public Observable<Session> refreshToken(final String refreshToken, final String appVersion)
  {
    return getAuthorization().flatMap(new Func1<String, Observable<Session>>()
    {
      @Override
      public Observable<Session> call(String authorization)
      {
        return SessionAPI.this.service.refresh(authorization, refreshToken, appVersion).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper());
  }
  
  @Override
  public Observable<Void> updateDeviceInfo(final String userId, final DeviceInfo deviceInfo)
  {
    return super.executeAndRecoverToken(getAuthorization().flatMap(new Func1<String, Observable<Void>>()
    {
      @Override
      public Observable<Void> call(String authorization)
      {
        return SessionAPI.this.service.updateDeviceInfo(SessionAPI.this.mFlavorPath, userId, authorization, deviceInfo).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper()));
  }
  
  /**
   * Not wrapped by executeAndRecoverToken. Phone, country and ignore_duplicates are null, which
   * Retrofit leaves out of the query, so only email and new_user=false are sent.
   */
  @Override
  public Observable<Void> verifyEmail(final String email)
  {
    return getAuthorization().flatMap(new Func1<String, Observable<Void>>()
    {
      @Override
      public Observable<Void> call(String authorization)
      {
        return SessionAPI.this.service.verify(SessionAPI.this.mFlavorPath, authorization, null, null, email, false, null).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper());
  }
  
  /**
   * Email is passed as null so it is left out of the query, while the phone, country code and
   * new_user flag are always sent; like verifyEmail, this call is not wrapped by
   * executeAndRecoverToken.
   */
  @Override
  public Observable<Void> verifyPhoneNumber(final String phone, final String countryCode, final boolean isNew, final boolean ignoreDuplicates)
  {
    return getAuthorization().flatMap(new Func1<String, Observable<Void>>()
    {
      @Override
      public Observable<Void> call(String authorization)
      {
        // The ignore_duplicates query parameter is only sent when set
        return SessionAPI.this.service.verify(SessionAPI.this.mFlavorPath, authorization, phone, countryCode, null, isNew, ignoreDuplicates ? Boolean.TRUE : null).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper());
  }
  
  /**
   * GET to {flavor}/{userId}/validate whose reply is read as a Config, then wrapped like the other
   * token calls.
   */
  @Override
  public Observable<Config> validate(final String userId)
  {
    return super.executeAndRecoverToken(getAuthorization().flatMap(new Func1<String, Observable<Config>>()
    {
      @Override
      public Observable<Config> call(String authorization)
      {
        return SessionAPI.this.service.validate(SessionAPI.this.mFlavorPath, userId, authorization).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
      }
    }).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY)).onErrorResumeNext(super.errorMapper()));
  }
  
  private static abstract interface SessionWebService
  {
    @GET("{flavor}/{userId}/badges")
    public abstract Observable<Badges> badges(@Path("flavor") String flavor, @Path("userId") String userId, @Header("Authorization") String authorization, @Header("Geolocation") String geolocation);
    
    /**
     * Form-encoded, so the two password values are sent as URL-encoded fields in the PUT body.
     */
    @FormUrlEncoded
    @PUT("{flavor}/{userId}/password")
    public abstract Observable<Void> changePassword(@Path("flavor") String flavor, @Path("userId") String userId, @Header("Authorization") String authorization, @Field("currentPassword") String currentPassword, @Field("newPassword") String newPassword);
    
    /**
     * Returns Response<Void>, so the caller can tell 404 apart from other statuses without an
     * exception being raised.
     */
    @GET("{flavor}/email/{email}/exists")
    public abstract Observable<Response<Void>> checkEmailIsValid(@Path("flavor") String flavor, @Path("email") String email);
    
    /**
     * Same URL as hasNewVersion; this variant exposes no status code, so callers see only success
     * or error.
     */
    @GET("auth/version/check?platform=ANDROID")
    public abstract Observable<Void> checkVersion(@Header("Geolocation") String geolocation, @Query("role") String role, @Query("app_version") String appVersion);
    
    @GET("{flavor}/configuration")
    public abstract Observable<Config> getConfig(@Path("flavor") String flavor, @Header("Authorization") String authorization);
    
    @GET("utilities/countries")
    public abstract Observable<List<Country>> getCountries();
    
    @GET("utilities/national-id-types/{id_country}")
    public abstract Observable<List<String>> getDocumentTypes(@Path("id_country") String countryId, @Header("Authorization") String authorization);
    
    @GET("drivers/{userId}/inbox-messages/topics")
    public abstract Observable<Set<String>> getMessagingTopics(@Path("userId") String userId, @Header("Authorization") String authorization);
    
    /**
     * A PUT despite the get prefix; the Settings body replaces the user's preferences and the
     * server's copy comes back.
     */
    @PUT("{flavor}/{userId}/preferences")
    public abstract Observable<Settings> getSettings(@Path("flavor") String flavor, @Path("userId") String userId, @Header("Authorization") String authorization, @Body Settings settings);
    
    @POST("auth/{socialNetwork}/info")
    public abstract Observable<UserProfile> getSocialInfo(@Path("socialNetwork") String socialNetwork, @Body SocialInfo socialInfo);
    
    /**
     * Raw Response variant, used when the caller must tell 200 apart from other successful codes.
     */
    @GET("auth/version/check?platform=ANDROID")
    public abstract Observable<Response<Void>> hasNewVersion(@Header("Geolocation") String geolocation, @Query("role") String role, @Query("app_version") String appVersion);
    
    @GET("auth/token?platform=ANDROID")
    public abstract Observable<Session> login(@Header("Authorization") String authorization, @Query("role") String role, @Query("app_version") String appVersion);
    
    /**
     * Social login marks the platform with type=ANDROID, whereas the other auth endpoints use
     * platform=ANDROID.
     */
    @GET("auth/{socialNetwork}?type=ANDROID")
    public abstract Observable<Session> login(@Path("socialNetwork") String socialNetwork, @Query("account_id") String accountId, @Query("access_token") String accessToken, @Query("role") String role, @Query("app_version") String appVersion);
    
    @GET("auth/logout")
    public abstract Observable<Void> logout(@Header("Authorization") String authorization);
    
    @GET("{flavor}/password/reset")
    public abstract Observable<Void> recoverPassword(@Path("flavor") String flavor, @Query("email") String email);
    
    /**
     * The Authorization header carries the current value from getAuthorization(), and the refresh
     * token goes as a query parameter.
     */
    @GET("auth/refresh?platform=ANDROID")
    public abstract Observable<Session> refresh(@Header("Authorization") String authorization, @Query("refresh_token") String refreshToken, @Query("app_version") String appVersion);
    
    @POST("{flavor}/{id}/{socialNetwork}")
    public abstract Observable<SocialInfo> socialNetworkLink(@Path("flavor") String flavor, @Path("id") String id, @Path("socialNetwork") String socialNetwork, @Header("Authorization") String authorization, @Body SocialInfo socialInfo);
    
    @PUT("{flavor}/{userId}/device")
    public abstract Observable<Void> updateDeviceInfo(@Path("flavor") String flavor, @Path("userId") String userId, @Header("Authorization") String authorization, @Body DeviceInfo deviceInfo);
    
    @GET("{flavor}/{userId}/validate")
    public abstract Observable<Config> validate(@Path("flavor") String flavor, @Path("userId") String userId, @Header("Authorization") String authorization);
    
    /**
     * Shared by email and phone verification. Null query values are omitted by Retrofit, the
     * primitive newUser is always sent, and the boxed ignoreDuplicates can therefore be left out
     * entirely.
     */
    @POST("{flavor}/validate")
    public abstract Observable<Void> verify(@Path("flavor") String flavor, @Header("Authorization") String authorization, @Query("phone") String phone, @Query("country") String country, @Query("email") String email, @Query("new_user") boolean newUser, @Query("ignore_duplicates") Boolean ignoreDuplicates);
  }
}
