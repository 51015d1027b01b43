/*
 * Holds one entry of a user's trusted network as read from the REST JSON and converts it into a
 * TrustedUser. The entry pairs a convertible user with a trust status and a ride count.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.TrustedUser;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Basic class for translation object TrustedNetwork from rest APIs for NeksoSDK entity's
 *
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TrustedNetwork<T extends Convertible<U>, U extends ActorInfo> implements Convertible<TrustedUser<U>> {

    private static final long serialVersionUID = 8774L;

    private T user;

    private TrustedUser.Status status;

    private int completedRides;

    /**
     * The user converts itself through its own to(), so user must be non-null here. completedRides
     * is passed as the common-ride count.
     */
    @Override
    public TrustedUser<U> to() {
        return new TrustedUser.Builder<U>()
                .setUser(user.to())
                .setStatus(status)
                .setCommonRides(completedRides)
                .build();
    }
}
