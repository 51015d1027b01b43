/*
 * Implements the ride operations of RidesBI as HTTP calls through a Retrofit-generated
 * RidesWebService, and converts service models such as Ride, PricingInfo and Paginated into the
 * domain models RideInfo, RideRequest, PriceInfo and Page. Most public methods build the same
 * pipeline: take the authorization header from getAuthorization, flatMap it into one web-service
 * call that runs on the io scheduler, apply the superclass retry policy and error mapper, convert
 * the response, and pass the whole chain to executeAndRecoverToken. The service field is assigned
 * only in init, so init must have run before any request method is called. The flavor path given
 * at construction is the first path segment of every user-scoped URL, and it also picks the
 * payload type in getRideInfo.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.business.RidesBI;
import com.teldania.nekso.exceptions.CancelRideException;
import com.teldania.nekso.exceptions.CorporateException;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.CorporateInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Filter;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.OngoingMessageType;
import com.teldania.nekso.models.OverviewItem;
import com.teldania.nekso.models.Page;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.models.SummaryInfo;
import com.teldania.nekso.rest.models.Paginated;
import com.teldania.nekso.rest.models.PricingInfo;
import com.teldania.nekso.rest.models.Ride;
import com.teldania.nekso.rest.models.RideExtraInfo;
import com.teldania.nekso.rest.models.SummaryOverview;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Holds no per-request state: service is assigned once in init and mFlavorPath is fixed in the
 * constructor, so each call builds its own independent Observable chain.
 */
public class RidesAPI extends CommonAPI implements RidesBI {

    /**
     * Values sent in the order query parameter of getAll, chosen by its inDescOrder flag: true
     * sends DESC_ORDER and false sends ASC_ORDER.
     */
    private static final String ASC_ORDER = "ASC";
    private static final String DESC_ORDER = "DSC";
    /**
     * Compared with mFlavorPath ignoring case in getRideInfo: a match asks for
     * PAYLOAD_PASSENGER_SHORT and any other flavor path asks for PAYLOAD_DRIVER_SHORT.
     */
    private static final String PASSENGER = "passengers";
    private static final String PAYLOAD_DRIVER_SHORT = "DRIVER_SHORT";
    private static final String PAYLOAD_PASSENGER_SHORT = "PASSENGER_SHORT";

    /**
     * Retrofit proxy for RidesWebService. It stays null until init runs, and every request method
     * dereferences it inside its flatMap.
     */
    private RidesWebService service;
    /**
     * Fills the {path}, {flavorPath} path segment of the user-scoped endpoints (active ride,
     * summary, all rides, filters, common rides, history) and selects the payload type in
     * getRideInfo.
     */
    private final String mFlavorPath;

    public RidesAPI(final String apiBaseUrl,
                    final Observable<String> token,
                    final Observable<Session> session,
                    final String flavorPath) {
        // The base URL, token and session observables go to the superclass. flavorPath is kept
        // only here.
        super(apiBaseUrl, token, session);

        mFlavorPath = flavorPath;
    }

    @Override
    protected void init(final Retrofit retrofit) {
        // Creates the typed HTTP client from the Retrofit instance supplied to this hook. Every
        // request method depends on this assignment.
        service = retrofit.create(RidesWebService.class);
    }

    /**
     * @see <code>GET /rides/pricing-info</code>
     */
    @Override
    public Observable<PriceInfo> getEstimatedPrice(final Geolocation from,
                                                   final Geolocation to,
                                                   final ServiceType type,
                                                   final PaymentMethod.ID paymentMethod,
                                                   final CorporateInfo corporateInfo) {
        // Asks for a price without a controller, so the controller_id query is null and Retrofit
        // leaves it out. The corporation_id query is sent only when corporateInfo is non-null. The
        // PricingInfo response is converted to a PriceInfo after the error mapper, so conversion
        // errors do not go through that mapper.
        return executeAndRecoverToken(
                getAuthorization().flatMap(header ->
                        service.getPricingInfo(header,
                                from.getCoordinates(),
                                to.getCoordinates(),
                                type,
                                paymentMethod,
                                corporateInfo != null ? corporateInfo.getId() : null,
                                null)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .map(estimation -> PricingInfo.to(estimation)));
    }

    @Override
    public Observable<PriceInfo> getControllerPrice(final RideRequest request,
                                                    final ControllerInfo controller) {

        // The request's actor must be a PassengerInfo, or this cast throws ClassCastException
        // before any HTTP call is made.
        final PassengerInfo passenger = (PassengerInfo) request.getActorInfo();
        // Prices a ride for a given controller. The service type is ROYAL when request.isRoyal()
        // and STANDARD otherwise. The corporation id is sent only when the passenger is corporate,
        // and the controller id is always sent. Pickup, dropoff, payment info and controller must
        // be non-null, because they are read inside the flatMap.
        return executeAndRecoverToken(
                getAuthorization().flatMap(header ->
                        service.getPricingInfo(
                                header,
                                request.getPickup().getGeolocation().getCoordinates(),
                                request.getDropoff().getGeolocation().getCoordinates(),
                                request.isRoyal() ? ServiceType.ROYAL : ServiceType.STANDARD,
                                request.getPaymentInfo().getPaymentMethod(),
                                (passenger.isCorporate() ? passenger.getCorporateInfo().getId() : null),
                                controller.getId()
                        ).subscribeOn(Schedulers.io())
                         .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .map(PricingInfo::to));
    }

    @Override
    public Observable<Integer> getCommonRides(final String userId, final String counterpartId) {
        // Emits the integer returned by the common-rides endpoint unchanged, for the user and
        // counterpart under the flavor path.
        return executeAndRecoverToken(
                getAuthorization().flatMap(
                        header -> service
                                .commonRides(mFlavorPath, userId, counterpartId, header)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    @Override
    public Observable<RideRequest> create(final RideRequest request,
                                          final DriverInfo driverInfo,
                                          final Geolocation driverLocation) {
        // Builds the Ride body from the request and the optional driver. The controller is taken
        // from driverInfo only when driverInfo is non-null. The passenger and corporate info come
        // from the request's actor, which must be a PassengerInfo. Pickup and dropoff supply the
        // geolocations and addresses. Errors first pass through the superclass error mapper, and
        // whatever error remains is handed to CorporateException.create, whose result becomes the
        // emitted error. The returned RideRequest is new and carries only the id, the request and
        // response expirations, the converted price and the confirmation code.
        return executeAndRecoverToken(
                getAuthorization().flatMap(header ->
                        service.create(
                                header,
                                new Ride.Builder()
                                        .setController(driverInfo != null ?
                                                    driverInfo.getControllerInfo() : null)
                                        .setPassenger((PassengerInfo) request.getActorInfo())
                                        .setCorporate(
                                                ((PassengerInfo) request.getActorInfo()).getCorporateInfo())
                                        .setDriver(driverInfo)
                                        .setRideInfo(
                                                new RideExtraInfo.Builder()
                                                        .setPassengerPosition(request.getActorLocation())
                                                        .setDriverPosition(driverLocation)
                                                        .setPassengerPickup(request.getPickup().getGeolocation())
                                                        .setPassengerPickupAddress(request.getPickup().getFullAddress())
                                                        .setPassengerDestination(request.getDropoff().getGeolocation())
                                                        .setPassengerDestinationAddress(request.getDropoff().getFullAddress())
                                                        .setPassengerReferenceAddress(request.getPickup().getReferencePoint())
                                                        .build())
                                        .setPaymentInfo(request.getPaymentInfo())
                                        .setRoyal(request.isRoyal())
                                        .build()
                        ).subscribeOn(Schedulers.io())
                         .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .onErrorResumeNext(throwable -> Observable.error(CorporateException.create(throwable)))
                .map(ride -> new RideRequest.Builder()
                        .setId(ride.getId())
                        .setExpirationTime(ride.getRequestExpiration())
                        .setResponseTime(ride.getResponseExpiration())
                        .setPriceInfo(PricingInfo.to(ride.getPricingInfo()))
                        .setConfirmationCode(ride.getConfirmationCode())
                        .build()));
    }

    /**
     * @see <code>POST /rides/{ride_id}/close</code>
     */
    @Override
    public Observable<Void> close(final String rideId) {
        // Posts the close action for the ride and emits the service's Void result. No conversion
        // step follows.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.close(rideId, headers)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    @Override
    public Observable<RideRequest> getRequestInfo(final String rideId,
                                                  final Geolocation location) {
        // Fetches the full driver-side view of a ride, with the caller's location header. A ride
        // whose status is anything other than REQUESTED fails with NotAcceptableException. A
        // REQUESTED ride is converted once with ride.to() and rebuilt as a PENDING RideRequest.
        // Its response time comes from the ride params' driver request expiration, and it is
        // marked as from the dispatcher only when the source is DISPATCH. Because
        // ride.getRideParams() is read only on the REQUESTED branch, other statuses fail before
        // touching it.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.getRequestInfo(rideId, headers, getLocationHeader(location))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .flatMap(ride -> ride.getStatus() != RideInfo.Status.REQUESTED ?
                        Observable.error(NotAcceptableException.create()) :
                        Observable.just(ride.to())
                                .map(info ->
                                        new RideRequest.Builder()
                                                .setId(rideId)
                                                .setActorInfo(info.getPassengerInfo())
                                                .setActorLocation(info.getPassengerLocation())
                                                .setPickup(info.getPickup())
                                                .setDropoff(info.getDropoff())
                                                .setStatus(RideRequest.Status.PENDING)
                                                .setResponseTime(ride.getRideParams().getDriverRequestExpiration())
                                                .setPaymentInfo(info.getPaymentInfo())
                                                .setPriceInfo(info.getPriceInfo())
                                                .setRoyal(info.isRoyal())
                                                .setFromDispatcher(ride.getSource() == Ride.SourceType.DISPATCH)
                                                .setEta(info.getEta())
                                                .build())));
    }

    /**
     * @see <code>POST /rides/{ride_id}/accept</code>
     */
    @Override
    public Observable<RideInfo> acceptRequest(final String rideId,
                                              final String driverId,
                                              final Geolocation driverLocation) {
        // driverLocation must be non-null. It is sent as "latitude,longitude", so latitude 40.5
        // and longitude -3.25 produce the query "40.5,-3.25". The response carries only pricing,
        // so the emitted RideInfo has just its price info set.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.acceptRequest(
                                rideId, headers,
                                driverId, "" + driverLocation.getLatitude() + "," + driverLocation.getLongitude())
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                )
                .retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .map(rideEstimate -> new RideInfo.Builder()
                        .setPriceInfo(PricingInfo.to(rideEstimate))
                        .build()));
    }

    @Override
    public Observable<Void> rejectRequest(final String rideId) {
        // Sends neither driver nor position, so Retrofit omits both null queries. The PricingInfo
        // in the response is discarded and mapped to null so that it fits the Void return type.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.rejectRequest(rideId, headers, null, null)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .map(estimation -> null));
    }

    @Override
    public Observable<RideInfo> getActiveRide(final String userId) {
        // Polls the active ride for the user. After each fetch completes, repeatWhen resubscribes
        // the whole chain, token recovery included, after a 5 second delay. takeUntil lets a ride
        // through and then completes once its status is not REQUESTED, and the filter drops the
        // REQUESTED emissions. For example, the sequence REQUESTED, REQUESTED, ACCEPTED reaches
        // subscribers as a single ACCEPTED ride followed by completion. Errors left after the
        // error mapper are wrapped with CancelRideException.create, and an error ends the polling.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.getActiveRide(mFlavorPath, userId, headers)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .onErrorResumeNext(ex -> Observable.error(CancelRideException.create(ex)))
                .map(Ride::to))
                // poll every 5 seconds while the ride is still only requested
                .repeatWhen(observable -> observable.delay(5, TimeUnit.SECONDS))
                .takeUntil(ride -> RideInfo.Status.REQUESTED != ride.getStatus())
                .filter(ride -> RideInfo.Status.REQUESTED != ride.getStatus());
    }

    @Override
    public Observable<RideInfo> getRideInfo(final String rideId) {
        // Requests the short payload that matches the flavor: "passengers" in any letter case gets
        // PASSENGER_SHORT, and any other path gets DRIVER_SHORT. A CANCELLED ride becomes an error
        // carrying the ride's cancellation reason. Any other status is converted with ride.to()
        // and emitted.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.getRideInfo(
                                rideId, headers,
                                (mFlavorPath.equalsIgnoreCase(PASSENGER) ?
                                        PAYLOAD_PASSENGER_SHORT : PAYLOAD_DRIVER_SHORT))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .flatMap(ride -> ride.getStatus() == RideInfo.Status.CANCELLED ?
                        Observable.error(
                                new CancelRideException(ride.getCancellationReason())) :
                        Observable.just(ride.to())));
    }

    @Override
    public Observable<PriceInfo> getPrice(final String userId) {
        // Uses the polling in getActiveRide, so the single price emitted belongs to the first
        // fetched ride whose status is no longer REQUESTED.
        return getActiveRide(userId).map(RideInfo::getPriceInfo);
    }

    @Override
    public Observable<Void> sendMessage(final String rideId, final OngoingMessageType message) {
        // The enum constant name fills the {message} path segment, so the URL ends in notify/
        // followed by that name. The CancelRideException wrap sits outside executeAndRecoverToken,
        // so it also receives any error that this call emits.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.sendMessage(rideId, message.name(), headers)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()))
                .onErrorResumeNext(ex -> Observable.error(CancelRideException.create(ex)));
    }

    /**
     * @see <code>POST /rides/{ride_id}/sos</code>
     */
    @Override
    public Observable<Void> sos(final String rideId, final Geolocation location) {
        // location is optional. When it is present it is sent as "latitude,longitude", and when it
        // is null the location query is left out. As in sendMessage, the CancelRideException wrap
        // is applied outside executeAndRecoverToken.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.sos(rideId, headers,
                                location != null ?
                                        "" + location.getLatitude() +
                                                "," + location.getLongitude() : null)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()))
                .onErrorResumeNext(ex -> Observable.error(CancelRideException.create(ex)));
    }

    /**
     * @see <code>POST /rides/{ride_id}/cancel</code>
     */
    @Override
    public Observable<Void> cancel(final String rideId, final String reason) {
        // The reason goes in the reason query, and a null reason is omitted by Retrofit. Errors
        // left after the error mapper are wrapped with CancelRideException.create inside the chain
        // given to executeAndRecoverToken.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.cancel(rideId, headers, reason)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .onErrorResumeNext(ex -> Observable.error(CancelRideException.create(ex))));
    }

    @Override
    public Observable<Void> driverArrival(final String rideId, final Geolocation location) {
        // The location goes in the Geolocation header through the superclass getLocationHeader.
        // Error handling matches cancel: first the mapper, then the CancelRideException wrap.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.driverArrival(rideId, headers, getLocationHeader(location))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .onErrorResumeNext(ex -> Observable.error(CancelRideException.create(ex))));
    }

    /**
     * @see <code>POST /rides/{ride_id}/pickup</code>
     */
    @Override
    public Observable<Void> pickup(final String rideId,
                                   final String confirmationCode,
                                   final Geolocation location) {
        // Sends the location header and the confirmation code as the code query in a single POST.
        // Errors go through the mapper and are then wrapped with CancelRideException.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.pickup(rideId, headers, getLocationHeader(location), confirmationCode)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .onErrorResumeNext(ex -> Observable.error(CancelRideException.create(ex))));
    }

    @Override
    public Observable<PriceInfo> dropoff(final String rideId, final Geolocation location) {
        // The drop-off response is a full Ride. It is converted to RideInfo and only its price
        // info is emitted, so the caller receives the final price of the ride.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.dropoff(rideId, headers, getLocationHeader(location))
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .onErrorResumeNext(ex -> Observable.error(CancelRideException.create(ex)))
                .map(Ride::to)
                .map(RideInfo::getPriceInfo));
    }

    /**@see <code>POST /rides/{ride_id}/rates</code>*/
    @Override
    public Observable<Void> rate(final String rideId, final RatingInfo ratingInfo) {
        // The RatingInfo object is serialized as the request body. Errors are mapped and then
        // wrapped with CancelRideException, as in the other in-ride actions.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.rate(rideId, headers, ratingInfo)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .onErrorResumeNext(ex -> Observable.error(CancelRideException.create(ex))));
    }

    /**
     * @see <code>GET /{path}/{user_id}/rides/summary</code>
     */
    @Override
    public Observable<SummaryInfo> summary(final String userId) {
        // The SummaryInfo body is deserialized directly into the domain type and emitted without
        // conversion.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.summary(mFlavorPath, userId, headers)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper()));
    }

    /**
     * @see <code>GET /{path}/{userId}/rides</code>
     */
    @Override
    public Observable<List<RideInfo>> getAll(final String userId,
                                             final Integer days,
                                             final Integer limit,
                                             final Integer skip,
                                             final boolean inDescOrder,
                                             final RideInfo.Status status) {
        // status must be non-null, because status.name() is called when the request is built. An
        // empty list fails with EmptyResponseException instead of emitting an empty list.
        // Otherwise each Ride is emitted, converted with Ride::to and collected back with toList,
        // so one list of the same length and order is emitted.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.getAll(mFlavorPath, userId, headers, days, limit, skip,
                                (inDescOrder ? DESC_ORDER : ASC_ORDER), status.name())
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .flatMap(rides -> rides.isEmpty() ?
                        Observable.error(EmptyResponseException.create()) :
                        Observable.from(rides)
                )
                .map(Ride::to)
                .toList());
    }

    /**
     * @see <code>GET /{path}/{user_id}/rides/history/filters</code>
     */
    @Override
    public Observable<List<Filter>> getFilters(final String userId) {
        // An empty filter list fails with EmptyResponseException, and a non-empty list is emitted
        // as it came from the service.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.getFilters(mFlavorPath, userId, headers)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .flatMap(filters -> filters.isEmpty() ?
                        Observable.error(EmptyResponseException.create()) :
                        Observable.just(filters)));
    }

    @Override
    public Observable<Pair<List<OverviewItem>, String>> getOverview(final String userId,
                                                                    final Filter filter) {

        // Sends the filter id as filter_by only when a filter is given. The pair holds the
        // overview items first and the tip string second.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.getSummaryOverview(mFlavorPath, userId, headers,
                                filter != null ? filter.getId() : null)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .map(summary -> new Pair<>(summary.getOverview(), summary.getTip())));
    }

    @Override
    public Observable<Page<RideInfo>> getHistory(final String userId,
                                                 final Filter filter,
                                                 final int start,
                                                 final int limit) {
        // start is sent as the skip query and limit as the limit query. For example, start 20 and
        // limit 10 asks for the rides after the first twenty. An empty page fails with
        // EmptyResponseException. Otherwise the converted rides and the service's total count form
        // the Page.
        return executeAndRecoverToken(
                getAuthorization().flatMap(headers ->
                        service.getHistory(mFlavorPath, userId, headers,
                                filter != null ? filter.getId() : null, start, limit)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                ).retry(super.retry(DEFAULT_HTTP_REQUEST_RETRY))
                .onErrorResumeNext(super.errorMapper())
                .flatMap(paginatedRides -> paginatedRides.isEmpty() ?
                    Observable.error(EmptyResponseException.create()) :
                    Observable.just(
                            Page.create(paginatedRides.to(), paginatedRides.getTotal()))));
    }

    /**
     * Retrofit endpoint declarations. Relative paths resolve against the base URL given to the
     * superclass, and each method returns an Observable that performs the call when subscribed.
     * Authorization is always passed per call as a header, never set globally here.
     */
    private interface RidesWebService {

        @POST("rides")
        Observable<Ride> create(
                @Header("Authorization") String authorization,
                @Body Ride ride);

        @POST("rides/{ride_id}/close")
        Observable<Void> close(
                @Path("ride_id") String rideId,
                @Header("Authorization") String authorization);

        /**
         * The payload_type query is fixed to DRIVER_FULL in the URL, and every call also carries
         * the constant X-Reason header. getRideInfo, which shares this path, passes the payload
         * type as a parameter instead.
         */
        @GET("rides/{ride_id}?payload_type=DRIVER_FULL")
        @Headers("X-Reason: broadcast")
        Observable<Ride> getRequestInfo(@Path("ride_id") String rideId,
                                        @Header("Authorization") String authorization,
                                        @Header("Geolocation") String position);

        @POST("rides/{ride_id}/accept")
        Observable<PricingInfo> acceptRequest(@Path("ride_id") String rideId,
                                              @Header("Authorization") String authorization,
                                              @Query("driver") String driverId,
                                              @Query("driver_position") String driverPosition);

        /**
         * Shares its response type with acceptRequest. rejectRequest passes null for both queries,
         * so they are not sent.
         */
        @POST("rides/{ride_id}/reject")
        Observable<PricingInfo> rejectRequest(@Path("ride_id") String rideId,
                                              @Header("Authorization") String authorization,
                                              @Query("driver") String driverId,
                                              @Query("driver_position") String driverPosition);

        /**
         * Serves both price lookups. Null corporation or controller ids are left out of the query,
         * and the enum arguments are sent as their string form.
         */
        @GET("rides/pricing-info")
        Observable<PricingInfo> getPricingInfo(
                @Header("Authorization") String authorization,
                @Query("origin") String origin,
                @Query("destination") String destination,
                @Query("ride_type") ServiceType rideType,
                @Query("payment_method") PaymentMethod.ID paymentMethod,
                @Query("corporation_id") String corporateId,
                @Query("controller_id") String controllerId);

        /**
         * The {path} segment receives mFlavorPath. getActiveRide calls this repeatedly while it
         * polls.
         */
        @GET("{path}/{user_id}/rides/active")
        Observable<Ride> getActiveRide(
                @Path("path") String path,
                @Path("user_id") String userId,
                @Header("Authorization") String authorization);

        @GET("rides/{ride_id}")
        Observable<Ride> getRideInfo(@Path("ride_id") String rideId,
                                     @Header("Authorization") String authorization,
                                     @Query("payload_type") String payloadType);

        @POST("rides/{ride_id}/notify/{message}")
        Observable<Void> sendMessage(@Path("ride_id") String rideId,
                                     @Path("message") String message,
                                     @Header("Authorization") String authorization);

        @POST("rides/{ride_id}/sos")
        Observable<Void> sos(@Path("ride_id") String rideId,
                             @Header("Authorization") String authorization,
                             @Query("location") String coordinates);

        @POST("rides/{ride_id}/cancel")
        Observable<Void> cancel(@Path("ride_id") String rideId,
                                @Header("Authorization") String authorization,
                                @Query("reason") String reason);

        @POST("rides/{ride_id}/driver-arrival")
        Observable<Void> driverArrival(@Path("ride_id") String rideId,
                                       @Header("Authorization") String authorization,
                                       @Header("Geolocation") String position);

        @POST("rides/{ride_id}/pickup")
        Observable<Void> pickup(@Path("ride_id") String rideId,
                                @Header("Authorization") String authorization,
                                @Header("Geolocation") String position,
                                @Query("code") String code);

        @POST("rides/{ride_id}/drop-off")
        Observable<Ride> dropoff(@Path("ride_id") String rideId,
                                 @Header("Authorization") String authorization,
                                 @Header("Geolocation") String position);

        @POST("rides/{ride_id}/rates")
        Observable<Void> rate(@Path("ride_id") String rideId,
                              @Header("Authorization") String authorization,
                              @Body RatingInfo rating);

        @GET("{path}/{user_id}/rides/summary")
        Observable<SummaryInfo> summary(
                @Path("path") String path,
                @Path("user_id") String userId,
                @Header("Authorization") String authorization);

        /**
         * limit and skip feed the length and offset queries, and the Integer parameters are
         * omitted when null. The order value is one of the two order constants of the class, and
         * status is an enum name.
         */
        @GET("{path}/{userId}/rides")
        Observable<List<Ride>> getAll(
                @Path("path") String path,
                @Path("userId") String userId,
                @Header("Authorization") String authorization,
                @Query("days") Integer days,
                @Query("limit") Integer length,
                @Query("skip") Integer offset,
                @Query("order") String order,
                @Query("status") String status);

        @GET("{path}/{user_id}/rides/history/filters")
        Observable<List<Filter>> getFilters(
                @Path("path") String path,
                @Path("user_id") String userId,
                @Header("Authorization") String authorization);

        /**
         * Uses {flavorPath} as its segment name, while the other user-scoped endpoints use {path).
         * Both receive the same mFlavorPath value.
         */
        @GET("{flavorPath}/{user_id}/rides/common/{counterpart_id}")
        Observable<Integer> commonRides(
                @Path("flavorPath") String flavorPath,
                @Path("user_id") String userId,
                @Path("counterpart_id") String counterpartId,
                @Header("Authorization") String authorization);

        @GET("{path}/{user_id}/rides/history/summary")
        Observable<SummaryOverview> getSummaryOverview(
                @Path("path") String path,
                @Path("user_id") String userId,
                @Header("Authorization") String authHeader,
                @Query("filter_by") String filterBy);

        /**
         * Paginated is parameterized with the wire type Ride and the domain type RideInfo, which
         * is how getHistory gets the converted list through to() and the total count.
         */
        @GET("{path}/{user_id}/rides/history")
        Observable<Paginated<Ride, RideInfo>> getHistory(
                @Path("path") String path,
                @Path("user_id") String userId,
                @Header("Authorization") String authHeader,
                @Query("filter_by") String filterId,
                @Query("skip") int skip,
                @Query("limit") int limit);
    }
}
