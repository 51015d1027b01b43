/*
 * Retrofit and RxJava client for the reward and referral endpoints. Most public methods follow one
 * pattern: they take the next value of the authorization observable, flatMap it into a web call
 * that runs and unsubscribes on the io scheduler, retry it, map errors through errorMapper, and
 * wrap the whole chain in executeAndRecoverToken before converting the response to a domain model.
 * The service field is only set in init, so that must run before any call. isCodeValid is the
 * exception: it sends no authorization header and does no token recovery.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.RewardsBI;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.exceptions.RedeemException;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.ReferralCodeInfo;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.models.ShareInfo;
import com.teldania.nekso.rest.models.Reward;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class RewardsAPI extends CommonAPI implements RewardsBI {

  private static final String KEY_REWARD = "promotions.referral.award_description_details";
  /**
   * The %1$s slot is filled in the constructor, so flavorPath "abc/" gives
   * "promotions.referral.share.abc.description".
   */
  private static final String KEY_SHARE_CONTENT = "promotions.referral.share" + ".%1$s" + ".description";
  private static final String KEY_SHARE_SUBJECT = "promotions.referral.share.email.subject";
  private final String mShareContent;
  private final String mIds;
  private final String mFlavorPath;
  /**
   * Null until init runs; every public method dereferences it.
   */
  private RewardsWebService service;
  private static final String KEY_REFERRAL_TITLE = "title";
  private static final String KEY_REFERRAL_DESCRIPTION = "description";

  public RewardsAPI(String endpoint, Observable<String> authorization, Observable<Session> logIn,
      String flavorPath) {
    super(endpoint, authorization, logIn);
    this.mFlavorPath = flavorPath;
    // Drops the last character of flavorPath, assumed to be a trailing separator; an empty
    // flavorPath makes substring(0, -1) throw StringIndexOutOfBoundsException.
    this.mShareContent = String.format(KEY_SHARE_CONTENT, mFlavorPath.substring(0, mFlavorPath.length() - 1));
    // Comma-joined text keys sent as the ids query; getReferralCodeInfo looks up the returned map
    // with these same keys.
    this.mIds = KEY_REWARD + ',' + KEY_SHARE_SUBJECT + ',' + mShareContent;
  }

  /**
   * Creates the Retrofit implementation of RewardsWebService from the adapter.
   */
  @Override protected void init(Retrofit adapter) {
    service = adapter.create(RewardsWebService.class);
  }

  @Override
  public Observable<ReferralCodeInfo> getReferralCodeInfo(final String userId) {
    // Builds ReferralCodeInfo from the returned text map; a key absent from the map yields null
    // from Map.get instead of an error.
    return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> service.getReferralCodeInfo(
        mFlavorPath, userId, authorization, mIds).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()))
        .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
        .onErrorResumeNext(super.errorMapper())
        .map(data -> new ReferralCodeInfo(
        data.get(KEY_REWARD),
        new ShareInfo.Builder().setSubject(data.get(KEY_SHARE_SUBJECT))
            .setContent(data.get(mShareContent))
            .build()
    )));
  }

  @Override
  public Observable<RewardInfo> redeemCode(final String userId, final String code, final Geolocation geolocation) {

    // Errors first go through errorMapper and are then wrapped by RedeemException.create, which
    // also catches failures thrown by reward.to().
    return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> service.redeemCode(
        mFlavorPath, userId, code, authorization, getLocationHeader(geolocation))
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
        .onErrorResumeNext(super.errorMapper())
        .map(reward -> reward.to())
        .onErrorResumeNext(throwable -> Observable.<RewardInfo>error(RedeemException.create(throwable)))
    );
  }

  @Override
  public Observable<Boolean> hasRewards(final String userId) {
    // The server returns a count, reduced to a flag: 0 gives false, 3 gives true.
    return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> service.hasRewards(mFlavorPath,
        userId, authorization).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()))
        .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
        .onErrorResumeNext(super.errorMapper())
        .map(count -> count > 0));
  }

  @Override
  public Observable<List<RewardInfo>> getAllRewards(final String userId) {
    // An empty list is turned into an EmptyResponseException error rather than emitted. Otherwise
    // the list is flattened, each Reward is converted, and toList regathers the items in order.
    return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> service.getAllRewards(mFlavorPath,
        userId, authorization).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()))
        .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
        .onErrorResumeNext(super.errorMapper())
        .flatMap(rewards -> rewards.isEmpty() ? Observable.error(EmptyResponseException.create()) :
            Observable.from(rewards))
        .map(reward -> reward.to())
        .toList());
  }

  @Override
  public Observable<List<RewardInfo>> getNewRewards(final String userId) {
    // Same empty-list rule and conversion as getAllRewards, but against the unread endpoint.
    return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> service.getNewReferralRewards(
        mFlavorPath, userId, authorization).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()))
        .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
        .onErrorResumeNext(super.errorMapper())
        .flatMap(rewards -> rewards.isEmpty() ? Observable.error(EmptyResponseException.create()) :
            Observable.from(rewards))
        .map(rewardReview -> rewardReview.to())
        .toList());
  }

  @Override
  public Observable<Void> setRewardShowed(final String userId, final String code) {
    // The code argument is sent as the rewardId path segment. The Void observable completes
    // without emitting an item.
    return super.executeAndRecoverToken(getAuthorization().flatMap(authorization -> service.setRewardShowed(mFlavorPath,
        userId, code, authorization).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()))
        .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
        .onErrorResumeNext(super.errorMapper()));
  }

  @Override
  public Observable<Void> isCodeValid(final String code, final Geolocation geolocation) {
    // Not wrapped in executeAndRecoverToken and sends no Authorization header. It uses observeOn
    // rather than unsubscribeOn. Errors go through errorMapper first and are then wrapped in
    // RedeemException.
    return service.isCodeValid(mFlavorPath, getLocationHeader(geolocation), code)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
        .onErrorResumeNext(super.errorMapper())
        .onErrorResumeNext(t -> Observable.error(RedeemException.create(t)));
  }

  /**
   * Retrofit resolves each path against the endpoint given to the constructor, with the flavor
   * path as the first segment.
   */
  private interface RewardsWebService {

    @GET("{flavor}/rewards/validate")
    Observable<Void> isCodeValid(@Path("flavor") String flavor,
        @Header("Geolocation") String location, @Query("code") String code);

    @GET("{flavor}/{userId}/texts/") Observable<Map<String, String>> getReferralCodeInfo(@Path("flavor") String flavor,
        @Path("userId") String userId, @Header("Authorization") String authorization, @Query("ids") String ids);

    @POST("{flavor}/{userId}/rewards/{code}/redeem") Observable<Reward> redeemCode(@Path("flavor") String flavor,
        @Path("userId") String userId, @Path("code") String code, @Header("Authorization") String authorization,
        @Header("Geolocation") String location);

    /**
     * count=true is part of the path literal, so the server is asked for a number, not a list.
     */
    @GET("{flavor}/{userId}/rewards?count=true") Observable<Integer> hasRewards(@Path("flavor") String flavor,
        @Path("userId") String userId, @Header("Authorization") String authorization);

    @GET("{flavor}/{userId}/rewards") Observable<List<Reward>> getAllRewards(@Path("flavor") String flavor,
        @Path("userId") String userId, @Header("Authorization") String authorization);

    @GET("{flavor}/{userId}/rewards/unread")
    Observable<List<Reward>> getNewReferralRewards(@Path("flavor") String flavor,
        @Path("userId") String userId, @Header("Authorization") String authorization);

    @PUT("{flavor}/{userId}/rewards/{rewardId}/read")
    Observable<Void> setRewardShowed(@Path("flavor") String flavor, @Path("userId") String userId,
        @Path("rewardId") String rewardId, @Header("Authorization") String authorization);

  }
}
