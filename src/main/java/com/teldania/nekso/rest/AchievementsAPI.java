/*
 * Fetches a user's achievements and marks one as read over HTTP, turning the JSON models into
 * AchievementInfo values. Each public method follows the same chain: it subscribes to the
 * authorization observable and passes the header value to the matching Retrofit call on the io
 * scheduler. It then retries through the base class's retry rule, maps errors with errorMapper,
 * and hands the result to executeAndRecoverToken. The two list methods also turn an empty response
 * into an error.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.AchievementsBI;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.models.AchievementInfo;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.rest.models.Achievement;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class AchievementsAPI
		extends CommonAPI
		implements AchievementsBI
{
	/**
	 * Retrofit proxy built in init; it stays null until then, and every request lambda
	 * dereferences it when subscribed.
	 */
	private AchievementsWebService service;

	/**
	 * Fills the {flavor} segment that starts every path this class calls.
	 */
	private final String mFlavorPath;

	public AchievementsAPI( final String rootUrl, final Observable<String> getAuthorization, final Observable<Session> refreshToken, final String flavorPath )
	{
		super( rootUrl, getAuthorization, refreshToken );
		mFlavorPath = flavorPath;
	}

	@Override
	protected void init( Retrofit adapter )
	{
		service = adapter.create( AchievementsWebService.class );
	}

	@Override
	public Observable<List<AchievementInfo>> getAllAchievements( String userId )
	{
		// retry resubscribes to the whole chain, so each attempt asks getAuthorization for a fresh
		// header value before calling the service again.
		final Observable<List<Achievement>> response = getAuthorization()
				.flatMap( authorization -> service.getAllAchievements( mFlavorPath, userId, authorization )
												.subscribeOn( Schedulers.io() )
												.unsubscribeOn( Schedulers.io() ) )
				.retry( retry( DEFAULT_HTTP_REQUEST_RETRY ) )
				.onErrorResumeNext( errorMapper() );

		// The empty check sits after onErrorResumeNext, so EmptyResponseException bypasses
		// errorMapper. A list of three Achievement models is split into three items, each
		// converted with to(), and regathered by toList into three AchievementInfo values, while
		// an empty list yields an error instead of an empty result.
		return super.executeAndRecoverToken( response
						.flatMap( achievements -> ( achievements.isEmpty() ) ? Observable.error( EmptyResponseException.create() ) : Observable.from( achievements ) )
						.map( achievement -> achievement.to() )
						.toList()
		);
	}

	@Override
	public Observable<List<AchievementInfo>> getNewAchievements( String userId )
	{
		final Observable<List<Achievement>> response = getAuthorization()
				.flatMap( authorization -> service.getNewAchievements( mFlavorPath, userId, authorization )
												.subscribeOn( Schedulers.io() )
												.unsubscribeOn( Schedulers.io() ) )
				.retry( retry( DEFAULT_HTTP_REQUEST_RETRY ) )
				.onErrorResumeNext( errorMapper() );

		// Same unpacking as getAllAchievements, so having no unread achievements reaches the
		// caller as EmptyResponseException rather than as an empty list.
		return super.executeAndRecoverToken( response
						.flatMap( achievements -> ( achievements.isEmpty() ) ? Observable.error( EmptyResponseException.create() ) : Observable.from( achievements ) )
						.map( achievement -> achievement.to() )
						.toList()
		);
	}

	@Override
	public Observable<Void> setAchievementShowed( String userId, String achievementId )
	{
		final Observable<Void> response = getAuthorization()
				.flatMap( authorization -> service.setAchievementShowed( mFlavorPath, userId, achievementId, authorization )
												.subscribeOn( Schedulers.io() )
												.unsubscribeOn( Schedulers.io() ) )
				.retry( retry( DEFAULT_HTTP_REQUEST_RETRY ) )
				.onErrorResumeNext( errorMapper() );

		// No conversion step here; the Void observable from the PUT is passed through as it is.
		return super.executeAndRecoverToken( response );
	}

	/**
	 * Retrofit interface; every call takes the Authorization header value as its last String
	 * argument.
	 */
	private interface AchievementsWebService
	{
		@GET( "{flavor}/{userId}/achievements" )
		Observable<List<Achievement>> getAllAchievements( @Path( "flavor" ) String flavorPath, @Path( "userId" ) String userId, @Header( "Authorization" ) String authorization );

		@GET( "{flavor}/{userId}/achievements/unread" )
		Observable<List<Achievement>> getNewAchievements( @Path( "flavor" ) String flavorPath, @Path( "userId" ) String userId, @Header( "Authorization" ) String authorization );

		@PUT( "{flavor}/{userId}/achievements/{achievementId}/read" )
		Observable<Void> setAchievementShowed( @Path( "flavor" ) String flavorPath, @Path( "userId" ) String userId, @Path( "achievementId" ) String achievementId, @Header( "Authorization" ) String authorization );

	}
}
