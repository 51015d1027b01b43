/*
 * Carries an actor's position and status as a message. The constructor hands the id and timestamp
 * to the Message base, and the rest is kept here. Builder collects the same five values and can
 * start from an existing message, so a changed copy is made by setting only what differs.
 */
package com.teldania.nekso.models;

/**
 * Where an actor is and whether it is available. Published and received over MQTT; the id is the
 * actor's id.
 */
public final class ActorLocation extends Message<ActorLocation> {
    private static final long serialVersionUID = 8774L;

    /**
     * Left out by publishers that only announce a position.
     */
    private ActorInfo actorInfo;

    private Geolocation geolocation;

    private ActorStatus status;

    /**
     * Empty instance to be filled later; its fields stay null until then.
     */
    public ActorLocation() {}

    public ActorLocation(String id,
                         long timestamp,
                         ActorInfo actorInfo,
                         Geolocation geolocation,
                         ActorStatus status) {
        // Message keeps id and timestamp, and toString reads them from there.
        super(id, timestamp);
        this.actorInfo = actorInfo;
        this.geolocation = geolocation;
        this.status = status;
    }

    public ActorInfo getActorInfo() {
        return actorInfo;
    }

    public void setActorInfo(ActorInfo actorInfo) {
        this.actorInfo = actorInfo;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public ActorStatus getStatus() {
        return status;
    }

    public void setStatus(ActorStatus status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Nests the actor's and the geolocation's own toString output.
        return "ActorLocation {" +
                "id='" + id + '\'' +
                ", timestamp=" + timestamp +
                ", actorInfo=" + actorInfo +
                ", geolocation=" + geolocation +
                ", status=" + status +
                '}';
    }

    /**
     * Values not set keep their defaults, so build gives null fields and a timestamp of 0.
     */
    public static final class Builder {
        private String id;
        private long timestamp;
        private ActorInfo actorInfo;
        private Geolocation geolocation;
        private ActorStatus status;

        public Builder() {
        }

        /**
         * Copies references, not objects: the actor and the geolocation are shared with the
         * source.
         */
        public Builder(ActorLocation actorLocation) {
            // For example, new Builder(location).setStatus(ActorStatus.UNAVAILABLE).build() yields
            // a new message with the same id, timestamp, actor and position.
            setId(actorLocation.id);
            setTimestamp(actorLocation.timestamp);
            setActorInfo(actorLocation.actorInfo);
            setGeolocation(actorLocation.geolocation);
            setStatus(actorLocation.status);
        }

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

        public Builder setGeolocation(Geolocation geolocation) {
            this.geolocation = geolocation;
            return this;
        }

        public Builder setStatus(ActorStatus status) {
            this.status = status;
            return this;
        }

        /**
         * Each call makes a new message from the current values, so one builder can produce
         * several.
         */
        public ActorLocation build() {
            return new ActorLocation(id, timestamp, actorInfo, geolocation, status);
        }
    }
}
