package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.FavoriteRide;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * DTO object to send and receive favorite stretch object to the server.
 * User's favorite ride.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FavoriteStretch {

    /**
     * The server-side unique identifier.
     */
    private String id;

    /**
     * Description
     */
    private String name;

    /**
     * The origin location.
     */
    private Point origin;

    /**
     * The origin location address.
     */
    private String originAddress;

    /**
     * The reference point of the origin location if set.
     */
    private String originReferenceAddress;

    /**
     * The origin locality's information.
     */
    private LocationInfo originLocation;

    /**
     * The destination location.
     */
    private Point destination;

    /**
     * The destination location address.
     */
    private String destinationAddress;

    /**
     * The reference point of the destination location if set.
     */
    private String destinationReferenceAddress;

    /**
     * The destination locality's information.
     */
    private LocationInfo destinationLocation;

    /**
     * Creation timestamp.
     */
    private Long createdDate;

    /**
     * Needed by Jackson to read responses and by from(), which fills the fields directly.
     */
    public FavoriteStretch() {
    }

    /**
     * Converts current instance of {@link FavoriteStretch} to {@link FavoriteRide}.
     *
     * @return a {@link FavoriteRide} instance.
     */
    public FavoriteRide to() {
        // Both localities and both points are dereferenced without checks, so a stretch missing
        // any of them cannot be converted. A missing createdDate becomes 0.
        return new FavoriteRide.Builder()
                .setId(id)
                .setDescription(name)
                .setPickup(
                        new Address.Builder(originLocation.to())
                                .setGeolocation(origin.toGeolocation())
                                .setReferencePoint(originReferenceAddress)
                                .setAddressName(originAddress)
                                .build()
                )
                .setDropoff(
                        new Address.Builder(destinationLocation.to())
                                .setGeolocation(destination.toGeolocation())
                                .setReferencePoint(destinationReferenceAddress)
                                .setAddressName(destinationAddress)
                                .build()
                )
                .setLastUpdated(createdDate != null ? createdDate : 0)
                .build();
    }

    /**
     * Converts {@link FavoriteRide} to {@link FavoriteStretch}.
     *
     * @param favoriteRide favorite ride to convert.
     * @return a {@link FavoriteStretch} instance.
     */
    public static FavoriteStretch from(FavoriteRide favoriteRide) {
        // Pickup and dropoff must both be non-null. createdDate is not copied, so it stays null
        // and is left out of the JSON under NON_NULL.
        FavoriteStretch stretch = new FavoriteStretch();
        stretch.id = favoriteRide.getId();
        stretch.name = favoriteRide.getDescription();
        stretch.origin = Point.from(favoriteRide.getPickup().getGeolocation());
        stretch.originAddress = favoriteRide.getPickup().getFullAddress();
        stretch.originReferenceAddress = favoriteRide.getPickup().getReferencePoint();
        // Locality data is taken from the whole pickup address, not only its geolocation.
        stretch.originLocation = LocationInfo.from(favoriteRide.getPickup());
        stretch.destination = Point.from(favoriteRide.getDropoff().getGeolocation());
        stretch.destinationAddress = favoriteRide.getDropoff().getFullAddress();
        stretch.destinationReferenceAddress = favoriteRide.getDropoff().getReferencePoint();
        stretch.destinationLocation = LocationInfo.from(favoriteRide.getDropoff());

        return stretch;
    }
}
