/*
 * Holds the reply to a request: the accepting actor, their location, an arrival estimate and a
 * price, on top of the id and timestamp kept by Message. A reply counts as accepted when actor
 * info is present. wasRejected also compares the actor id, ignoring case, against a given user.
 * Equality and hashing use only the id, so two replies with the same id but different content are
 * equal. The nested Builder gathers the same six values and passes them to the full constructor.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Response for request.
 */
public final class AcceptRequest extends Message<AcceptRequest> {

    private static final long serialVersionUID = 8774L;

    /**
     * Information of the actor that accepted the request (null if not accepted).
     */
    private ActorInfo actorInfo;

    /**
     * Employee's location.
     */
    private ActorLocation actorLocation;

    /**
     * Estimate time of arrival.
     */
    private long eta;

    /**
     * User price.
     */
    private PriceInfo priceInfo;

    /**
     * Leaves every field unset, so eta is 0 and wasAccepted returns false until an actor is set.
     */
    public AcceptRequest() {}

    public AcceptRequest(String id,
                         long timestamp,
                         ActorInfo actorInfo,
                         ActorLocation actorLocation,
                         long eta,
                         PriceInfo priceInfo) {
        // Message stores id and timestamp; equals, hashCode and toString below read them as the
        // inherited fields id and timestamp.
        super(id, timestamp);
        this.actorInfo = actorInfo;
        this.actorLocation = actorLocation;
        this.eta = eta;
        this.priceInfo = priceInfo;
    }

    public ActorInfo getActorInfo() {
        return actorInfo;
    }

    public void setActorInfo(ActorInfo actorInfo) {
        this.actorInfo = actorInfo;
    }

    public ActorLocation getActorLocation() {
        return actorLocation;
    }

    public void setActorLocation(ActorLocation actorLocation) {
        this.actorLocation = actorLocation;
    }

    public long getEta() {
        return eta;
    }

    public void setEta(long eta) {
        this.eta = eta;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    @JsonIgnore
    public boolean wasAccepted() {
        // Only the presence of actor info counts here; its id is not examined.
        return actorInfo != null;
    }

    @JsonIgnore
    public boolean wasRejected(String userId) {
        // The null checks run first so getId is never called on null. Example: actor id "AB12"
        // with user "ab12" is not rejected, while a null userId always yields rejected because
        // equalsIgnoreCase(null) is false.
        return actorInfo == null || actorInfo.getId() == null || !actorInfo.getId().equalsIgnoreCase(userId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AcceptRequest that = (AcceptRequest) o;
        // True when both ids are null or both are equal strings; the other fields are ignored.
        return !(id != null ? !id.equals(that.id) : that.id != null);
    }

    @Override
    public int hashCode() {
        // Built from the id alone to stay consistent with equals; a null id hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result;
        return result;
    }

    @Override
    public String toString() {
        return "AcceptRequest {" +
                "id='" + id + '\'' +
                ", timestamp=" + timestamp +
                ", actorInfo=" + actorInfo +
                ", actorLocation=" + actorLocation +
                ", eta=" + eta +
                ", priceInfo=" + priceInfo +
                '}';
    }

    public static final class Builder {
        private String id;
        private long timestamp;
        private ActorInfo actorInfo;
        private ActorLocation actorLocation;
        private long eta;
        private PriceInfo priceInfo;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setActorInfo(ActorInfo actorInfo) {
            this.actorInfo = actorInfo;
            return this;
        }

        public Builder setActorLocation(ActorLocation actorLocation) {
            this.actorLocation = actorLocation;
            return this;
        }

        public Builder setEta(long eta) {
            this.eta = eta;
            return this;
        }

        public Builder setPriceInfo(PriceInfo priceInfo) {
            this.priceInfo = priceInfo;
            return this;
        }

        /**
         * Fields never set keep their defaults: null for objects and 0 for timestamp and eta.
         */
        public AcceptRequest build() {
            return new AcceptRequest(
                    id,
                    timestamp,
                    actorInfo,
                    actorLocation,
                    eta,
                    priceInfo
            );
        }
    }
}
