package com.teldania.nekso.business;

import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.CorporateInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Filter;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.OngoingMessageType;
import com.teldania.nekso.models.OverviewItem;
import com.teldania.nekso.models.Page;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.models.SummaryInfo;

import java.util.List;

import kotlin.Pair;

import rx.Observable;

/**
 * Ride operations: pricing, requests and acceptance, the ongoing ride steps, rating and history.
 * Most calls take a user or ride id, but getEstimatedPrice, getControllerPrice and create take
 * none and rely only on their model arguments. getAll takes its paging values as boxed Integer, so
 * null is possible there, while getHistory takes plain ints. getOverview emits a kotlin Pair of
 * the overview items and a String. Methods returning Observable<Void> signal success only by
 * completing, so their failures arrive solely through onError.
 */
public interface RidesBI {
    /**
     * Retrieves the estimated price of a service from the given origin to the given destination.
     *
     * @param origin         geolocation from where the service is going to be requested.
     * @param destination    of the service request.
     * @param serviceType     selected by the user.
     * @param paymentMethodId. {@link PaymentMethod.ID} specified in the request. If is empty. null
     *                       will be set.
     * @param corporateInfo. {@link CorporateInfo} specified in the request. If is empty. null will
     *                       be set.
     */
    Observable<PriceInfo> getEstimatedPrice(Geolocation origin, Geolocation destination,
                                            ServiceType serviceType,
                                            PaymentMethod.ID paymentMethodId,
                                            CorporateInfo corporateInfo);

    /**
     * Retrieves the fare up to the driver current location and the total fare for the ride which
     * price is going to be calculated.
     *
     * @param rideRequest    a {@link RideRequest}.
     * @param controllerInfo a {@link ControllerInfo}.
     *
     * @return a {@link PriceInfo} containing the driver current location fare and the total ride
     * fare.
     */
    Observable<PriceInfo> getControllerPrice(RideRequest rideRequest,
                                             ControllerInfo controllerInfo);

    /**
     * Retrieves the fare up to the driver current location and the total fare for the ride which
     * price is going to be calculated.
     *
     * @param userId a {@link String} containing the driver's ID.
     *
     * @return a {@link PriceInfo} containing the driver current location fare and the total ride
     * fare.
     */
    Observable<PriceInfo> getPrice(String userId);

    /**
     * Sends a message of the given OngoingMessageType. Only the ride id and the type are passed,
     * and it emits only completion.
     */
    Observable<Void> sendMessage(String rideId, OngoingMessageType messageType);

    /**
     * Cancels and closes the last request made either by a driver or a passenger.
     *
     * @param rideId a {@link String} containing the ride's id.
     * @param reason a {@link String} containing the cancellation reason.
     */
    Observable<Void> cancel(String rideId, String reason);

    /**
     * Retrieves all the data corresponding to a ride.
     *
     * @param rideId: {@link String} containing the ride's ID.
     *
     * @return the ride's data corresponding to rideId.
     */
    Observable<RideInfo> getRideInfo(String rideId);

    /**
     * Retrieves the ride request sent to the driver for the ride identified by rideId.
     *
     * @param rideId: {@link String} containing the ride's ID.
     *
     * @return the ride's data corresponding to rideId.
     */
    Observable<RideRequest> getRequestInfo(String rideId, Geolocation location);

    /**
     * Accepts the current request for a ride the passenger is waiting for the controllers
     * response so that the passenger is then associated to the accepting controller.
     *
     * @param rideId: {@link String} containing the ride's ID.
     *
     * @return a {@link RideInfo} containing the associated ride's data.
     */
    Observable<RideInfo> acceptRequest(String rideId, String driverId, Geolocation location);

    /**
     * Rejects the current request for a ride the passenger is waiting for the controllers
     * response.
     *
     * @param rideId: {@link String} containing the ride's ID.
     */
    Observable<Void> rejectRequest(String rideId);

    /**
     * Requests asynchronously a ride using different parameters in the body of its html request.
     *
     * @param rideRequest:  {@link RideRequest} containing different parameters in the body of its
     *                      html request, such as the passenger's localization, the payment method
     *                      data and the driver type.
     * @param driverInfo:   {@link DriverInfo} with the current driver allocated to the passenger.
     * @param driverLocation: {@link Geolocation} the allocated driver's position.
     *
     * @return the ride request data sent.
     */
    Observable<RideRequest> create(RideRequest rideRequest, DriverInfo driverInfo,
                                   Geolocation driverLocation);

    /**
     * Retrieves all the drivers' filters to be used to retrieve the subscriptions for the actor
     * identified by userId from the server.
     *
     * @param userId: {@link String} that identifies the driver
     *               calling this method.
     *
     * @return a list of Filters available to the actor identified by userId.
     */
    Observable<List<Filter>> getFilters(String userId);

    /**
     * Retrieves the rides overview of the actor identified by userId from the server.
     *
     * @param userId:       {@link String} that identifies the actor.
     * @param filterOverview: {@link Filter} used to build the overview.
     *
     * @return the overview items of the actor.
     */
    Observable<Pair<List<OverviewItem>, String>> getOverview(String userId,
                                                             Filter filterOverview);

    /**
     * Retrieves asynchronously all the active rides with the given user id.
     *
     * @param userId:      {@link String} containing an actor's id.
     * @param days:        {@link Integer} containing the number of days to be retrieved
     * @param pageSize:    {@link Integer} containing the page size to be retrieved
     * @param offset:      {@link Integer} containing the offset of the page to be retrieved
     * @param inDescOrder: {@link Boolean} containing whether the results come in descending order
     * @param status:   {@link RideInfo.Status} with the requested ongoing status.
     *
     * @return a list containing the rides found.
     */
    Observable<List<RideInfo>> getAll(String userId, Integer days,
                                      Integer pageSize, Integer offset,
                                      boolean inDescOrder, RideInfo.Status status);

    /**
     * Retrieves asynchronously a page of the ride history of the actor.
     *
     * @param userId:   {@link String} containing an actor's id.
     * @param filter:   {@link Filter} applied to the history.
     * @param start:    the number of rides to skip before the page.
     * @param pageSize: the page size to be retrieved.
     *
     * @return a {@link Page} of {@link RideInfo}.
     */
    public Observable<Page<RideInfo>> getHistory(String userId,
                                                 Filter filter, int start,
                                                 int pageSize);

    /**
     * Marks the closest ride's status as paying-deferred.
     *
     * @param rideId: {@link String} that identifies the ride.
     */
    Observable<Void> close(String rideId);

    /**
     * Emits one SummaryInfo for the actor userId. Unlike getOverview and getHistory it takes no
     * filter or paging.
     */
    Observable<SummaryInfo> summary(String userId);

    /**
     * Emits an Integer count for the pair formed by the actor userId and the given counterpartId.
     */
    Observable<Integer> getCommonRides(String userId, String counterpartId);

    /**
     * Sends the driver's current location with the ride id and emits only completion. No
     * confirmation code is passed, unlike pickup.
     */
    Observable<Void> driverArrival(String rideId, Geolocation location);

    /**
     * Unlike driverArrival and dropoff, this call takes a confirmation code besides the ride id, plus
     * the controller location. It emits only completion.
     */
    Observable<Void> pickup(String rideId, String confirmationCode, Geolocation controllerLocation);

    /**
     * Marks the dropped off ride as pending for payment.
     *
     * @param rideId: {@link String} that identifies the ride.
     *
     * @return a {@link PriceInfo} of the ride.
     */
    Observable<PriceInfo> dropoff(String rideId, Geolocation location);

    /**
     * Retrieves the details of the ongoing request, ride and driver.
     *
     * @param userId: {@link String} that contains the passenger's / driver's id.
     *
     * @return a {@link RideInfo} containing the ongoing details.
     */
    Observable<RideInfo> getActiveRide(String userId);

    /**
     * Submits a RatingInfo for the ride rideId. It emits only completion, so a rejected rating
     * shows up only through onError.
     */
    Observable<Void> rate(String rideId, RatingInfo ratingInfo);

    /**
     * Sends the actor's location with the ride id and emits only completion. A caller that ignores
     * onError gets no sign that the call failed.
     */
    Observable<Void> sos(String rideId, Geolocation location);
}
