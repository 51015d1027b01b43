/*
 * Exposes the controller and city endpoints of the REST service through the ControllersBI
 * interface. The Retrofit service is created by the inherited constructor through init. getAll and
 * getCities call it without credentials, while get first takes an authorization value and is
 * wrapped for token recovery. Each call runs its request on the IO scheduler, retries transient
 * network failures and turns errors into NeksoException.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.ControllersBI;
import com.teldania.nekso.models.City;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.rest.models.Controller;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class ControllersAPI extends CommonAPI implements ControllersBI {

    /**
     * This is assigned during the superclass constructor through init, so giving it an initializer
     * would reset it to null after that call.
     */
    private ControllersWebService service;

    public ControllersAPI(String url, Observable<String> authorization, Observable<Session> refresh) {
        super(url, authorization, refresh);
    }

    @Override
    protected void init(Retrofit adapter) {
        service = adapter.create(ControllersWebService.class);
    }

    @Override
    public Observable<List<ControllerInfo>> getAll(Geolocation geolocation, String city, Boolean royal,
            String searchTerms) {
        // The location query is "lat,lon", without the source part used by getLocationHeader, and
        // Retrofit leaves null parameters out of the query. The received list is flattened, each
        // Controller is converted, and the results are gathered again, so an empty response yields
        // an empty list.
        return service.getAll((geolocation != null) ?
                geolocation.getLatitude() + "," + geolocation.getLongitude() :
                null, city, royal, searchTerms)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retry(retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(errorMapper())
                .flatMap(controllers -> Observable.from(controllers))
                .map(controller -> controller.toControllerInfo())
                .toList();
    }

    @Override
    public Observable<ControllerInfo> get(String id) {
        // executeAndRecoverToken resubscribes the whole chain, so a refreshed session also makes
        // getAuthorization be read again before the repeated request. Retrying likewise
        // resubscribes to the authorization source. If that source emits nothing, the call
        // completes without a controller.
        return executeAndRecoverToken(
                getAuthorization().flatMap(authorization -> service.get(id, authorization)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io()))
                        .retry(retry(DEFAULT_HTTP_REQUEST_RETRY))
                        .onErrorResumeNext(errorMapper())
                        .map(controller -> controller.toControllerInfo()));
    }

    @Override
    public Observable<List<City>> getCities(String countryCode) {
        // Cities already arrive as domain objects, so no conversion step follows, and like getAll
        // this call uses no authorization or token recovery.
        return service.getCities(countryCode)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retry(retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(errorMapper());
    }

    /**
     * Paths are relative and are resolved against the base URL given to the constructor.
     */
    private interface ControllersWebService {

        @GET("controllers")
        Observable<List<Controller>> getAll(@Query("location") String location, @Query("city") String city,
                @Query("royal") Boolean royal, @Query("search") String searchTerms);

        @GET("controllers/cities")
        Observable<List<City>> getCities(@Query("country") String countryCode);

        @GET("controllers/{id}")
        Observable<Controller> get(@Path("id") String id, @Header("Authorization") String authorization);
    }
}
