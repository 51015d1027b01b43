/*
 * Reads bank lists, account-number length limits and account types per country, and reads or
 * writes a user's bank account, over HTTP through a Retrofit proxy. Each public method subscribes
 * to the authorization observable and runs the matching service call on the io scheduler. It then
 * retries through the base class's retry rule, maps errors with errorMapper and passes the chain
 * to executeAndRecoverToken. Country-based calls key their paths on the country ISO code, while
 * user calls use the flavor path and user id. Only the account-type and account-info calls reshape
 * the response before returning it.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.BankAccountsBI;
import com.teldania.nekso.models.BankAccountInfo;
import com.teldania.nekso.models.BankAccountType;
import com.teldania.nekso.models.BankInfo;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.MinMaxLength;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.rest.models.BankAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class BankAccountsAPI
		extends CommonAPI
		implements BankAccountsBI
{
	/**
	 * Null until init creates it; the request lambdas use it only once they are subscribed.
	 */
	private BanksService service;

	/**
	 * Fills the {flavor} segment of the per-user bank-account paths; the country utility paths do
	 * not use it.
	 */
	private final String mFlavorPath;

	public BankAccountsAPI( final String rootUrl, final Observable<String> getAuthorization, final Observable<Session> sessionManagerCall, final String flavorPath )
	{
		super( rootUrl, getAuthorization, sessionManagerCall );
		mFlavorPath = flavorPath;
	}

	@Override
	protected void init( final Retrofit retrofit )
	{
		service = retrofit.create( BanksService.class );
	}

	@Override
	public Observable<List<BankInfo>> getBanks( final CountryInfo mCountryInfo )
	{
		// getIsoCode is read inside the lambda, so at subscription and again on each retry, not
		// when getBanks is called. retry resubscribes from getAuthorization, so each attempt also
		// fetches the header anew.
		final Observable<List<BankInfo>> response = getAuthorization()
				.flatMap( authorization -> service.getBanks( mCountryInfo.getIsoCode(), authorization )
												.subscribeOn( Schedulers.io() )
												.unsubscribeOn( Schedulers.io() )
				)
				.retry( retry( DEFAULT_HTTP_REQUEST_RETRY ) )
				.onErrorResumeNext( errorMapper() );

		return executeAndRecoverToken( response );
	}

	@Override
	public Observable<MinMaxLength> getAccountNumberMinMaxLength( final CountryInfo mCountryInfo )
	{
		final Observable<MinMaxLength> response = getAuthorization()
				.flatMap( authorization -> service.getAccountNumberMinMaxLength( mCountryInfo.getIsoCode(), authorization )
												.subscribeOn( Schedulers.io() )
												.unsubscribeOn( Schedulers.io() )
				)
				.retry( retry( DEFAULT_HTTP_REQUEST_RETRY ) )
				.onErrorResumeNext( errorMapper() );

		return executeAndRecoverToken( response );
	}

	@Override
	public Observable<List<BankAccountType>> getBanksAccountTypes( final CountryInfo mCountryInfo )
	{
		// Unlike the other calls, conversion runs after onErrorResumeNext, so a failure inside the
		// map step is not passed through errorMapper.
		final Observable<List<BankAccountType>> response = getAuthorization()
				.flatMap( authorization -> service.getBankAccountTypes( mCountryInfo.getIsoCode(), authorization )
												.subscribeOn( Schedulers.io() )
												.unsubscribeOn( Schedulers.io() )
				)
				.retry( retry( DEFAULT_HTTP_REQUEST_RETRY ) )
				.onErrorResumeNext( errorMapper() )
				.map( bankAccountTypeHashMap -> {
					// Each map entry becomes one BankAccountType of key and value: a map with two
					// entries yields a list of two, in the map's key iteration order. An empty map
					// yields an empty list rather than an error.
					final List<BankAccountType> bankAccountTypes = new ArrayList<>();
					for ( String key : bankAccountTypeHashMap.keySet() )
					{
						bankAccountTypes.add( new BankAccountType( key, bankAccountTypeHashMap.get( key ) ) );
					}
					return bankAccountTypes;
				} );

		return executeAndRecoverToken( response );
	}

	@Override
	public Observable<BankAccountInfo> getBankAccountInfo( final String userId )
	{
		// Here map comes before onErrorResumeNext, so a failure in bankAccount.to() is also handed
		// to errorMapper.
		final Observable<BankAccountInfo> response = getAuthorization()
				.flatMap( authorization -> service.getBankAccountInfo( mFlavorPath, userId, authorization )
												.subscribeOn( Schedulers.io() )
												.unsubscribeOn( Schedulers.io() )
				)
				.retry( retry( DEFAULT_HTTP_REQUEST_RETRY ) )
				.map( bankAccount -> bankAccount.to() )
				.onErrorResumeNext( errorMapper() );

		return executeAndRecoverToken( response );
	}

	@Override
	public Observable<Void> setBankAccountInfo( final String userId, final BankAccountInfo bankAccountInfo )
	{
		// BankAccount.from runs inside the lambda, so the request body is built again for each
		// attempt the retry step makes.
		final Observable<Void> response = getAuthorization()
				.flatMap( authorization -> service.setBankAccountInfo( mFlavorPath, userId, authorization, BankAccount.from( bankAccountInfo ) )
												.subscribeOn( Schedulers.io() )
												.unsubscribeOn( Schedulers.io() )
				)
				.retry( retry( DEFAULT_HTTP_REQUEST_RETRY ) )
				.onErrorResumeNext( errorMapper() );

		return executeAndRecoverToken( response );
	}

	/**
	 * Retrofit interface; country calls take the ISO code as {id_country}, and user calls take the
	 * flavor path and user id.
	 */
	private interface BanksService
	{
		@GET( "utilities/countries/{id_country}/bank-account-types" )
		Observable<MinMaxLength> getAccountNumberMinMaxLength( @Path( "id_country" ) final String countryId, @Header( "Authorization" ) final String authorization );

		@GET( "{flavor}/{userId}/bank-account" )
		Observable<BankAccount> getBankAccountInfo( @Path( "flavor" ) final String flavorPath, @Path( "userId" ) final String userId, @Header( "Authorization" ) final String authorization );

		@GET( "utilities/bank-account-types/{id_country}" )
		Observable<Map<String, String>> getBankAccountTypes( @Path( "id_country" ) final String countryId, @Header( "Authorization" ) final String authorization );

		@GET( "utilities/banks/{id_country}" )
		Observable<List<BankInfo>> getBanks( @Path( "id_country" ) final String countryId, @Header( "Authorization" ) final String authorization );

		@PUT( "{flavor}/{userId}/bank-account" )
		Observable<Void> setBankAccountInfo( @Path( "flavor" ) final String flavorPath, @Path( "userId" ) final String userId, @Header( "Authorization" ) final String authorization, @Body final BankAccount bankAccount );
	}
}
