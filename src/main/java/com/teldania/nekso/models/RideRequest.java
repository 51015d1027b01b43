/*
 * Carries a ride request as a Message subtype whose id and timestamp come from the Message base
 * through super(id, timestamp). It holds the pickup and dropoff, the acting party's info and
 * location, the price, an ETA, timing fields, payment data, a pair of matching-distance index
 * values and a request Status. Jackson maps it to compact JSON: four fields are renamed to short
 * keys, default values are left out, and the confirmation code is never read or written. Nullable
 * wrapper fields are read through helpers that turn null into 0 or false. The nested Builder
 * starts at PENDING and can be seeded from an existing request to make an altered copy, and equals
 * goes by the inherited id alone.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * At class level NON_DEFAULT omits each property whose value matches a default-constructed
 * instance, meaning null references, 0 numbers and false booleans, which keeps messages short. A
 * receiver therefore sees a missing key and an explicit 0 or false the same way.
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
public final class RideRequest extends Message<RideRequest> {

    private static final long serialVersionUID = 8774L;

    /**
     * isClosed, wasRejected and isRequesting each test one of these constants; the Builder uses
     * PENDING when no status is given.
     */
    public enum Status {
        PENDING,
        ACCEPTED,
        REJECTED,
        CLOSED,
        REQLOC;

        private static final long serialVersionUID = 8774L;
    }

    /**
     * Read and written under the JSON key "sta"; the other short keys ("loc", "idx", "max") below
     * work the same way, so peers must use these names.
     */
    @JsonProperty("sta")
    private Status status;

    private Address pickup;
    private Address dropoff;
    private ActorInfo actorInfo;
    @JsonProperty("loc")
    private Geolocation actorLocation;
    private PriceInfo priceInfo;
    private int commonRides;
    private long eta;
    /**
     * A primitive boolean, while the full constructor takes a Boolean, so passing null there
     * throws NullPointerException on unboxing.
     */
    private boolean royal;
    /**
     * A free-form string, not a flag: wasPreferred tests whether it is present and isPreferred
     * matches it case-insensitively.
     */
    private String preferred;
    /**
     * Boolean and Long wrappers give a third state, null, meaning never set. That state is omitted
     * from JSON, and isFromDispatcher, getTimeCreated and getTimeResponse read it as false or 0.
     */
    private Boolean fromDispatcher;
    private Long createdTime;
    private Boolean valid;
    private long expirationTime;
    private Long responseTime;
    private PaymentInfo paymentInfo;
    @JsonIgnore
    private String confirmationCode;
    @JsonProperty("idx")
    private int matchingDistanceIndex;
    @JsonProperty("max")
    private int maximunMatchingDistanceIndex;

    /**
     * Leaves every field null, 0 or false, including status, and relies on Message's no-argument
     * constructor for id and timestamp; Jackson can call it despite its protected access.
     */
    protected RideRequest() {
    }

    /**
     * Sets only status; every other field keeps its default, so a request built this way
     * serializes to little more than its "sta" key.
     */
    public RideRequest(final Status status) {
        this.status = status;
    }

    /**
     * status is assigned after the superclass fields and before nothing else depends on it, so the
     * order of assignments here carries no meaning. No argument is validated; references such as
     * pickup and paymentInfo are stored without copying.
     */
    public RideRequest(final String id,
                       final long timestamp,
                       final Address pickup,
                       final Address dropoff,
                       final ActorInfo actorInfo,
                       final Geolocation actorLocation,
                       final PriceInfo priceInfo,
                       final int commonRides,
                       final long eta,
                       final Boolean royal,
                       final String preferred,
                       final Boolean fromDispatcher,
                       final Status status,
                       final Long createTime,
                       final long expirationTime,
                       final Long responseTime,
                       final PaymentInfo paymentInfo,
                       final Boolean valid,
                       final String confirmationCode,
                       final int matchingDistanceIndex,
                       final int maximunMatchingDistanceIndex) {
        super(id, timestamp);
        this.pickup = pickup;
        this.dropoff = dropoff;
        this.actorInfo = actorInfo;
        this.actorLocation = actorLocation;
        this.priceInfo = priceInfo;
        this.commonRides = commonRides;
        this.eta = eta;
        // Auto-unboxing happens here, which is where a null royal argument fails.
        this.royal = royal;
        this.preferred = preferred;
        this.fromDispatcher = fromDispatcher;
        this.status = status;
        this.createdTime = createTime;
        this.valid = valid;
        this.expirationTime = expirationTime;
        this.responseTime = responseTime;
        this.paymentInfo = paymentInfo;
        this.confirmationCode = confirmationCode;
        this.matchingDistanceIndex = matchingDistanceIndex;
        this.maximunMatchingDistanceIndex = maximunMatchingDistanceIndex;
    }

    public Address getPickup() {
        return pickup;
    }

    public void setPickup(Address pickup) {
        this.pickup = pickup;
    }

    public Address getDropoff() {
        return dropoff;
    }

    public void setDropoff(Address dropoff) {
        this.dropoff = dropoff;
    }

    public ActorInfo getActorInfo() {
        return actorInfo;
    }

    public void setActorInfo(ActorInfo actorInfo) {
        this.actorInfo = actorInfo;
    }

    public Geolocation getActorLocation() {
        return actorLocation;
    }

    public void setActorLocation(Geolocation actorLocation) {
        this.actorLocation = actorLocation;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    /**
     * Reports whether any PriceInfo is attached; it does not look inside the price.
     */
    @JsonIgnore
    public boolean hasPrice() {
        return priceInfo != null;
    }

    public int getCommonRides() {
        return commonRides;
    }

    public void setCommonRides(int commonRides) {
        this.commonRides = commonRides;
    }

    public long getEta() {
        return eta;
    }

    public void setEta(long eta) {
        this.eta = eta;
    }

    public boolean isRoyal() {
        return royal;
    }

    public void setRoyal(boolean royal) {
        this.royal = royal;
    }

    public String getPreferred() {
        return preferred;
    }

    public void setPreferred(String preferred) {
        this.preferred = preferred;
    }

    /**
     * Case-insensitive match of the argument against the stored value: with "Abc" stored,
     * isPreferred("abc") is true. A null stored value gives false, but a null argument throws
     * NullPointerException because equalsIgnoreCase is called on the argument.
     */
    @JsonIgnore(false)
    public boolean isPreferred(String preferred) {
        return preferred.equalsIgnoreCase(this.preferred);
    }

    /**
     * True for any non-null stored value, whatever its content.
     */
    @JsonIgnore
    public boolean wasPreferred() {
        return preferred != null;
    }

    @JsonIgnore
    public boolean wasRejected() {
        return status == Status.REJECTED;
    }

    /**
     * The null check comes before unboxing, so an unset flag reads as false instead of throwing.
     */
    @JsonIgnore
    public boolean isFromDispatcher() {
        return fromDispatcher != null && fromDispatcher;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @JsonIgnore
    public boolean isClosed() {
        return status == Status.CLOSED;
    }

    @JsonIgnore
    public boolean isRequesting() {
        return status == Status.REQLOC;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    /**
     * Takes a primitive, so once set through here createdTime cannot go back to null, while
     * getCreatedTime can still return null for a request that never had it set.
     */
    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Kept out of JSON so it does not appear as a second "timeCreated" property. Example:
     * createdTime null gives 0, createdTime 1500 gives 1500.
     */
    @JsonIgnore
    public long getTimeCreated() {
        return (createdTime != null) ? createdTime : 0L;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public Long getResponseTime() {
        return responseTime;
    }

    /**
     * Like setCreatedTime, it accepts only a primitive, so the field cannot be cleared back to
     * null through this setter.
     */
    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Null-safe read of responseTime: null gives 0, and any stored value is returned unchanged.
     */
    @JsonIgnore
    public long getTimeResponse() {
        return (responseTime != null) ? responseTime : 0L;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getConfirmationCode() {
        return confirmationCode;
    }

    public void setConfirmationCode(String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    public int getMatchingDistanceIndex() {
        return matchingDistanceIndex;
    }

    public void setMatchingDistanceIndex(int matchingDistanceIndex) {
        this.matchingDistanceIndex = matchingDistanceIndex;
    }

    public int getMaximunMatchingDistanceIndex() {
        return maximunMatchingDistanceIndex;
    }

    public void setMaximunMatchingDistanceIndex(int maximunMatchingDistanceIndex) {
        this.maximunMatchingDistanceIndex = maximunMatchingDistanceIndex;
    }

    /**
     * Same identity rule as RideInfo, applied to the id inherited from Message. Two RideRequests
     * are equal when both ids are null or both are equal strings; status, times and every other
     * field are ignored.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                RideRequest that = (RideRequest) o;
                if (id != null) {
                    result = id.equals(that.id);
                } else if (that.id != null) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Prints the confirmation code even though JSON leaves it out; paymentInfo is not printed.
        return "RideRequest {" +
                "id='" + id + '\'' +
                ", timestamp=" + timestamp +
                ", pickup=" + pickup +
                ", dropoff=" + dropoff +
                ", actorInfo=" + actorInfo +
                ", actorLocation=" + actorLocation +
                ", priceInfo=" + priceInfo +
                ", commonRides=" + commonRides +
                ", eta=" + eta +
                ", royal=" + royal +
                ", preferred='" + preferred + '\'' +
                ", fromDispatcher=" + fromDispatcher +
                ", status=" + status +
                ", createdTime=" + createdTime +
                ", valid=" + valid +
                ", expirationTime=" + expirationTime +
                ", responseTime=" + responseTime +
                ", confirmationCode=" + confirmationCode +
                ", matchingDistanceIndex=" + matchingDistanceIndex +
                ", maximunMatchingDistanceIndex=" + maximunMatchingDistanceIndex +
                '}';
    }

    /**
     * Chained, reusable builder for new requests or edited copies; every setter returns this, and
     * each build() produces a separate RideRequest.
     */
    public static final class Builder {
        private String id;
        private long timestamp;
        private Address pickup;
        private Address dropoff;
        private ActorInfo actorInfo;
        private Geolocation actorLocation;
        private PriceInfo priceInfo;
        private boolean royal;
        private int commonRides;
        private long eta;
        private String preferred;
        private Boolean fromDispatcher;
        /**
         * Starts as PENDING so a request built without setStatus still has a status, unlike the
         * bare constructors.
         */
        private RideRequest.Status status = RideRequest.Status.PENDING;
        private Long createdTime;
        private Boolean valid;
        private long expirationTime;
        private Long responseTime;
        private PaymentInfo paymentInfo;
        private String confirmationCode;
        private int matchingDistanceIndex;
        private int maximunMatchingDistanceIndex;

        public Builder(){}

        /**
         * Copies every field from request except expirationTime and responseTime, which stay 0 and
         * null unless set again; the copied status overrides the PENDING default even when it is
         * null. Referenced objects are shared, not cloned, and request must be non-null.
         */
        public Builder(RideRequest request) {
            this.id = request.id;
            this.timestamp = request.timestamp;
            this.pickup = request.pickup;
            this.dropoff = request.dropoff;
            this.actorInfo = request.actorInfo;
            this.actorLocation = request.actorLocation;
            this.priceInfo = request.priceInfo;
            this.royal = request.royal;
            this.commonRides = request.commonRides;
            this.eta = request.eta;
            this.preferred = request.preferred;
            this.fromDispatcher = request.fromDispatcher;
            this.status = request.status;
            this.createdTime = request.createdTime;
            this.valid = request.valid;
            this.paymentInfo = request.paymentInfo;
            this.confirmationCode = request.confirmationCode;
            this.matchingDistanceIndex = request.matchingDistanceIndex;
            this.maximunMatchingDistanceIndex = request.maximunMatchingDistanceIndex;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setPickup(Address pickup) {
            this.pickup = pickup;
            return this;
        }

        public Builder setDropoff(Address dropoff) {
            this.dropoff = dropoff;
            return this;
        }

        public Builder setActorInfo(ActorInfo actorInfo) {
            this.actorInfo = actorInfo;
            return this;
        }

        public Builder setActorLocation(Geolocation geolocation) {
            this.actorLocation = geolocation;
            return this;
        }

        public Builder setPriceInfo(PriceInfo priceInfo) {
            this.priceInfo = priceInfo;
            return this;
        }

        public Builder setCommonRides(int commonRides) {
            this.commonRides = commonRides;
            return this;
        }

        public Builder setEta(long eta) {
            this.eta = eta;
            return this;
        }

        public Builder setRoyal(boolean royal) {
            this.royal = royal;
            return this;
        }

        public Builder setPreferred(String preferred) {
            this.preferred = preferred;
            return this;
        }

        /**
         * Autoboxes into the Boolean field, so after this call fromDispatcher is never null.
         */
        public Builder setFromDispatcher(boolean fromDispatcher) {
            this.fromDispatcher = fromDispatcher;
            return this;
        }

        public Builder setStatus(Status status) {
            this.status = status;
            return this;
        }

        public Builder setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
            return this;
        }

        public Builder setValid(boolean valid) {
            this.valid = valid;
            return this;
        }

        public Builder setExpirationTime(long expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        public Builder setResponseTime(long responseTime) {
            this.responseTime = responseTime;
            return this;
        }

        public Builder setPaymentInfo(PaymentInfo paymentInfo) {
            this.paymentInfo = paymentInfo;
            return this;
        }

        public Builder setConfirmationCode(String confirmationCode) {
            this.confirmationCode = confirmationCode;
            return this;
        }

        public Builder setMatchingDistanceIndex(int matchingDistanceIndex) {
            this.matchingDistanceIndex = matchingDistanceIndex;
            return this;
        }

        public Builder setMaximunMatchingDistanceIndex(int maximunMatchingDistanceIndex) {
            this.maximunMatchingDistanceIndex = maximunMatchingDistanceIndex;
            return this;
        }

        /**
         * royal is boxed into the constructor's Boolean parameter and cannot be null here. Wrapper
         * fields that were never set pass null through and are omitted from JSON.
         */
        public RideRequest build() {
            return new RideRequest(
                    id,
                    timestamp,
                    pickup,
                    dropoff,
                    actorInfo,
                    actorLocation,
                    priceInfo,
                    commonRides,
                    eta,
                    royal,
                    preferred,
                    fromDispatcher,
                    status,
                    createdTime,
                    expirationTime,
                    responseTime,
                    paymentInfo,
                    valid,
                    confirmationCode,
                    matchingDistanceIndex,
                    maximunMatchingDistanceIndex);
        }

    }
}
