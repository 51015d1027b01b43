package com.teldania.nekso.business;

import com.teldania.nekso.models.AcceptRequest;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.ServiceType;

import java.util.List;

/**
 * Builds topic strings for the real-time communications service. Unlike the other business
 * interfaces, these methods return plain Strings and lists synchronously, not Observables.
 * Publisher and subscriber only meet when they build exactly the same string, so changing any
 * prefix or zoom level below changes every topic derived from it. Clients still using the old
 * value would then stop receiving messages. The zoom levels run from FAREST 13 to CLOSEST 16. Each
 * level up halves a tile's side, so a zoom 16 tile covers a quarter of a zoom 15 tile, and zoom 8
 * gives 256 tiles per side.
 */
public interface TopicsBI {
    //region Publication topics
    /**
     * Base topic used to publish controller locations periodically to the server forming OngoingStatus
     * subscription topics.
     */
    String TOPIC_LOCATIONS = "loc/";

    /**
     * Like TOPIC_LOCATIONS, every prefix here ends in "/", so builders append further segments
     * without adding a separator. Dropping the slash would merge the prefix into the next segment.
     */
    String TOPIC_ACCEPT_REQUEST = "acp/";
    /**
     * The three request prefixes differ only in their third letter. They must stay distinct, or
     * the different request kinds would share topics.
     */
    String TOPIC_RIDE_REQUEST = "rqs/";
    String TOPIC_CONTROLLER_REQUEST = "rqc/";
    /**
     * Kept in the publication region, although getPubSubsPreferredRequestTopic returns topics for
     * both publishing and subscribing.
     */
    String TOPIC_REQUEST_PREFERRED = "rqp/";
    /**
     * getPubTalkMessageTopic and getSubsTalkMessageTopic take the same messageID and ActorInfo, so
     * sender and receiver must derive matching talk topics from those same values.
     */
    String TOPIC_TALK = "tlk/";
    //endregion

    //region Subscription topics

    String TOPIC_DRIVER = "drv/";
    /**
     * Subscription prefixes are split by actor kind. None may equal a publication prefix above, or
     * subscribers of one family would receive messages from another.
     */
    String TOPIC_PASSENGER = "psg/";
    String TOPIC_CONTROLLER = "ctl/";
    String TOPIC_ROYAL = "ryl/";
    /**
     * Closest zoom level value to calculate quadtile for topic subscriptions.
     */
    int ZOOM_LEVEL_CLOSEST = 16;
    /**
     * Normal zoom level value to calculate quadtile for topic subscriptions.
     */
    int ZOOM_LEVEL_NORMAL = 15;
    /**
     * Far zoom level value to calculate quadtile for topic subscriptions.
     */
    int ZOOM_LEVEL_FAR = 14;
    /**
     * Farest zoom level value to calculate quadtile for topic subscriptions.
     */
    int ZOOM_LEVEL_FAREST = 13;
    /**
     * Base zoom level value to calculate quadtile for topic subscriptions.
     */
    int ZOOM_LEVEL_BASE = 8;

    /**
     * Retrieves the list of topics used to subscribe the ride requests to the
     * real-time communications service on a specific location and zoom level withing a radius from 0
     * to (1 &lt;&lt; 8 - 1) + 1, where 8 is the zoom value.
     *
     * @param location:    the Geolocation whose coordinates represent the center of the area to be subscribed.
     * @param zoomLevel:   the zoom level represents the amplitude of the radius of the area to be subscribed.
     * @param serviceType: service type selected by the user.
     *
     * @return the center topic and its surrounding topics that represent the area to be subscribed.
     */
    List<String> getSubsRideRequestTopics(Address location, int zoomLevel, ServiceType serviceType);

    /**
     * Retrieves the list of topics used to subscribe the passenger's drivers location to the
     * real-time communications service on a specific location and zoom level withing a radius from 0
     * to (1 &lt;&lt; 8 - 1) + 1, where 8 is the zoom value.
     *
     * @param location:   the Geolocation whose coordinates represent the center of the area to be subscribed.
     * @param status:     {@link ActorStatus} to be used for retrieving the topic to subscribe.
     * @param zoomLevel:  the zoom level represents the amplitude of the radius of the area to be subscribed.
     * @param driverType: Filter driver type used to get the topics for the location subscription,
     *
     * {@link ServiceType}
     * @return the center topic and its surrounding topics that represent the area to be subscribed.
     */
    List<String> getSubsLocationTopics(Address location, ActorStatus status, int zoomLevel,
                                       ServiceType driverType);

    /**
     * Retrieves the list of topics used to publish and subscribe the preferred driver's ride
     * requests in the real-time communications service.
     *
     * @param driverInfo:  {@link DriverInfo} of the desired driver type to subscribe.
     * @param location:    the Geolocation whose coordinates represent the center of the area to be subscribed.
     * @param serviceType: {@link ServiceType}
     *
     * @return the center topic and its surrounding topics that represent the area to be subscribed.
     */
    List<String> getPubSubsPreferredRequestTopic(DriverInfo driverInfo, Address location,
                                                 ServiceType serviceType);

    /**
     * Retrieves the topic used to publish the passenger's ride request to the
     * real-time communications service on a specific location and zoom level withing a radius from 0
     * to (1 &lt;&lt; 8 - 1) + 1, where 8 is the zoom value.
     *
     * @param request:   {@link RideRequest} selected by the user.
     * @param zoomLevel: the zoom level represents the amplitude of the radius of the area to be
     *                   subscribed.
     *
     * @return the topic to publish the ride request.
     */
    String getPubRideRequestTopic(RideRequest request, int zoomLevel);

    /**
     * Retrieves the list of topics used to subscribe the driver's controller request to the
     * real-time communications service on a specific location and zoom level withing a radius from 0
     * to (1 &lt;&lt; 8 - 1) + 1, where 8 is the zoom value.
     *
     * @param controllerInfo: {@link ControllerInfo} of the desired driver controller type to
     *                        subscribe.
     * @param location:       Actor current location. This parameter cannot be null if do not
     *                        send hash to controller.
     * @param zoomLevel:      the zoom level represents the amplitude of the radius of the area to
     *                        be subscribed.
     * @return the center topic and its surrounding topics that represent the area to be subscribed.
     */
    List<String> getSubsControllerRequestTopics(ControllerInfo controllerInfo, Address location,
                                                int zoomLevel);

    /**
     * Retrieves the topic used to subscribe the preferred driver's request acceptance in the
     * real-time communications service.
     *
     * @param acceptRequest: {@link AcceptRequest} selected by the user.
     *
     * @return the topic to be subscribed.
     */
    String getSubsAcceptRequestPreferredTopic(AcceptRequest acceptRequest);

    /**
     * Retrieves the topic used to publish the driver's request rejection or acceptance in
     * the real-time communications service on a specific location.
     *
     * @param acceptRequest: {@link AcceptRequest} selected by the user.
     * @param location:      the Geolocation whose coordinates represent the center of the area to
     *                       be subscribed.
     *
     * @return the topic to publish the request acceptance.
     */
    String getPubAcceptRequestTopic(AcceptRequest acceptRequest, Address location);

    /**
     * Retrieves the topic used to subscribe the driver's request acceptance to the
     * real-time communications service.
     *
     * @param acceptRequest: {@link AcceptRequest} selected by the user.
     *
     * @return the topic to be subscribed.
     */
    String getSubsAcceptRequestTopic(AcceptRequest acceptRequest);

    /**
     * Retrieves the list of topics used to subscribe the controller's locations to the
     * real-time communications service on a specific location and zoom level withing a radius from 0
     * to (1 &lt;&lt; 8 - 1) + 1, where 8 is the zoom value. That list will contain the needed
     * topics to check if the drivers are in a controller's area.
     *
     * @param location:   the Geolocation whose coordinates represent the center of the area to be subscribed.
     * @param zoomLevel:  the zoom level represents the amplitude of the radius of the area to be subscribed.
     *
     * @return the center topic and its surrounding topics that represent the area to be subscribed.
     */
    List<String> getSubsControllerLocationTopics(Address location, int zoomLevel);

    /**
     * Retrieves the topic used to subscribe the ongoing time locations for the given ride.
     *
     * @param rideInfo: {@link RideInfo} containing the driver and ride id the ongoing status is
     *                  going to be subscribed to.
     *
     * @return the ongoing time status inputs topic.
     */
    String getSubsOngoingLocationTopic(RideInfo rideInfo);

    /**
     * Retrieves the topic used to publish the time-sampled location of the selected
     * actor in the real-time communications service on a specific location and zoom level withing a
     * radius from 0 to (1 &lt;&lt; 8 - 1) + 1, where 8 is the zoom value.
     *
     * @param actorInfo:   {@link ActorInfo} whose type will provide if the topic will be for driver
     * or passengers.
     * @param location:    the Geolocation whose coordinates represent the center of the area to be
     *                     subscribed.
     * @param zoomLevel:   the zoom level represents the amplitude of the radius of the area to be
     *                     subscribed.
     * @param serviceType: {@link ServiceType} type of service used to narrow the drivers to
     *                     subscribe.
     * @param status:      Activity state of the actor asoociated with the ActorInfo value.
     *
     * @return the topic to publish the location.
     */
    String getPubLocationTopic(ActorInfo actorInfo, ActorStatus status, Address location,
                               int zoomLevel, ServiceType serviceType);

    /**
     * Retrieves the topic used to publish messages into the real-time communications
     * service.
     *
     * @param messageID:  {@link String} containing the corresponding messages id to be located in
     *                    the topic.
     * @param actorInfo:  {@link ActorInfo} whose type will provide if the topic will be for driver to
     * publish messages to a passenger or for passengers to publish messages to a driver.
     *
     * @return the topic to publish the messages.
     */
    String getPubTalkMessageTopic(String messageID, ActorInfo actorInfo);

    /**
     * Retrieves the topic used to subscribe messages into the real-time communications
     * service.
     *
     * @param messageID:  {@link String} containing the corresponding messages id to be located in
     *                    the topic.
     * @param actorInfo:  {@link ActorInfo} whose type will provide if the topic will be for driver to
     *  publish messages to a passenger or for passengers to publish messages to a driver.
     *
     * @return the topic to be subscribed.
     */
    String getSubsTalkMessageTopic(String messageID, ActorInfo actorInfo);
    //endregion
}
