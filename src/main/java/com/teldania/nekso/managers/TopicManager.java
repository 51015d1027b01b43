/*
 * Builds the topic strings the app publishes to and subscribes on for locations, ride requests,
 * acceptances and chat, as the shared TopicsBI implementation. Location and request topics are
 * keyed by map tile: TopicHelper turns an address into quadkeys at a zoom the caller gives, and
 * these become path segments. Subscription topics put '+' where any single id or status may appear
 * and end in '#', while publish topics carry the concrete ids and end in '/'. Royal service adds a
 * "ryl/" segment right after the leading category, so royal and standard traffic fall under
 * separate topic trees.
 */
package com.teldania.nekso.managers;

import android.support.annotation.NonNull;

import com.teldania.nekso.business.TopicsBI;
import com.teldania.nekso.models.AcceptRequest;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.utils.TopicHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TopicManager implements TopicsBI {

    /**
     * Typed as the interface so callers reach the topic rules only through TopicsBI; the class
     * holds no state, so one shared instance serves every caller.
     */
    public static final TopicsBI INSTANCE = new TopicManager();

    @Override
    public List<String> getSubsControllerLocationTopics(@NonNull Address address, int zoomLocation) {
        List<String> topics = TopicHelper.getTopicsFromLocation(address.getLatitude(),
                address.getLongitude(), zoomLocation, TopicHelper.TilesRadius.CENTER_SQUARE);
        // Covers the CENTER_SQUARE set of tiles around the address, and the list from TopicHelper
        // is rewritten in place, so each tile entry becomes "loc/ctl/+/<tile>#" and that same list
        // is returned.
        for (int i = 0; i < topics.size(); i++) {
            topics.set(i, "loc/ctl/+/" + topics.get(i) + "#");
        }
        return topics;
    }

    @Override
    public String getPubLocationTopic(@NonNull ActorInfo actorInfo, ActorStatus status,
                                      @NonNull Address address, int zoomLocation, ServiceType serviceType) {
        // Publish topic for one actor, built from its id, the status enum's name and the quadkey
        // of the address at zoomLocation, giving "loc/psg/<id>/<STATUS>/<tile>/".
        return "loc/psg/" + actorInfo.getId() + "/" + status.name() + "/" +
                TopicHelper.getQuadkeyAsTopic(address.getGeolocation().getQuadkey(zoomLocation)) + "/";
    }

    /**
     * Yields "loc/[ryl/]drv/+/<STATUS>/+/<quadkey>/#"; for a status named S, quadkey Q and a royal
     * type this is "loc/ryl/drv/+/S/+/Q/#". Only serviceType.isRoyal() shapes the result, which is
     * why the caller passes STANDARD to force the non-royal form.
     */
    private String buildTopicSubsLocationTopic(ActorStatus status, String quadkey, ServiceType serviceType) {
        StringBuilder builder = new StringBuilder("loc/");

        if (serviceType.isRoyal())
            builder.append("ryl/");

        builder.append("drv/").append("+/").append(status.name()).append("/")
                .append("+/").append(quadkey).append("/")
                .append("#");

        return builder.toString();
    }

    @Override
    public List<String> getSubsLocationTopics(@NonNull Address address, @NonNull ActorStatus status,
                                              int zoomLocation, ServiceType serviceType) {
        List<String> quadkeys = TopicHelper.getTopicsFromLocation(address.getLatitude(),
                address.getLongitude(), zoomLocation);

        List<String> topics = new ArrayList<>();
        // For each tile a royal type adds the royal topic and DUAL or STANDARD adds the standard
        // one; a type passing both checks gets two topics per tile, royal first, so three tiles
        // give six topics, and a type passing neither check yields an empty list.
        for (int i = 0; i < quadkeys.size(); i++) {
            if (serviceType.isRoyal())
                topics.add(buildTopicSubsLocationTopic(status, quadkeys.get(i), serviceType));

            if (serviceType == ServiceType.DUAL || serviceType == ServiceType.STANDARD)
                topics.add(buildTopicSubsLocationTopic(status, quadkeys.get(i), ServiceType.STANDARD));
        }
        return topics;
    }

    @Override
    public String getSubsOngoingLocationTopic(@NonNull RideInfo rideInfo) {
        // Follows one driver across all tiles and statuses by fixing the driver id and ending in
        // '#', taking the royal choice from the ride itself rather than from a ServiceType.
        return "loc/"
                + (rideInfo.isRoyal()
                ? "ryl/"
                : "")
                + "drv/"
                + rideInfo.getDriverInfo().getId() + "/"
                + "#";
    }

    @Override
    public List<String> getPubSubsPreferredRequestTopic(DriverInfo driverInfo, Address address,
                                                        ServiceType serviceType) {

        // Keyed by the driver id and that driver's controller id; Arrays.asList returns a
        // fixed-size list, so callers cannot add topics to it or remove the one it holds.
        StringBuilder builder = new StringBuilder("rqp/");
        builder.append(serviceType.isRoyal() ? "ryl/" : "")
                .append(driverInfo.getId()).append("/")
                .append(driverInfo.getControllerInfo().getId()).append("/");
        return Arrays.asList(builder.toString());
    }

    @Override
    public String getPubRideRequestTopic(@NonNull RideRequest request, int rideZoom) {
        // Keyed by the pickup tile at rideZoom, giving "rqs/ryl/<tile>/" for a royal request and
        // "rqs/<tile>/" otherwise.
        return "rqs/" +
                (request.isRoyal() ? "ryl/" : "") +
                TopicHelper.getQuadkeyAsTopic(request.getPickup().getGeolocation().getQuadkey(rideZoom)) + "/";
    }

    @Override
    public List<String> getSubsRideRequestTopics(@NonNull Address address, int rideZoom, ServiceType serviceType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> getSubsControllerRequestTopics(@NonNull ControllerInfo controllerInfo, @NonNull Address address, int rideZoom) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getPubAcceptRequestTopic(@NonNull AcceptRequest acceptRequest, @NonNull Address address) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getSubsAcceptRequestPreferredTopic(@NonNull AcceptRequest acceptRequest) {
        // Matches acceptances addressed to the actor's id in the fourth segment, with any value
        // allowed in the third.
        return "acp/"
                + "psg/"
                + "+" + "/"
                + acceptRequest.getActorInfo().getId() + "/"
                + "#";
    }

    @Override
    public String getSubsAcceptRequestTopic(AcceptRequest acceptRequest) {
        // Matches acceptances by the request's own id in the third segment, unlike the preferred
        // variant, which filters on the actor id one level deeper.
        return "acp/"
                + "psg/"
                + acceptRequest.getId() + "/"
                + "#";
    }

    @Override
    public String getPubTalkMessageTopic(String rideId, ActorInfo driverInfo) {
        return "tlk/"
                + rideId
                + "/drv/";
    }

    @Override
    public String getSubsTalkMessageTopic(String rideId, ActorInfo passengerInfo) {
        // Chat topics sit under the ride id: the publish form ends at the fixed "/drv/" suffix,
        // while this subscription narrows to the passenger's id and everything below it.
        return "tlk/"
                + rideId
                + "/psg/"
                + passengerInfo.getId() + "/"
                + "#";
    }
}
