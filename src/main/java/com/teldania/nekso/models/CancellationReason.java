package com.teldania.nekso.models;

/**
 * Cancellation reasons data model.
 */
public enum CancellationReason {

    /**
     * No show.
     */
    NO_SHOW,

    /**
     * Counterpart didn't show up.
     */
    COUNTERPART_NO_SHOW,

    /**
     * Auto cancelled.
     */
    AUTO_CANCELLED,

    /**
     * None, empty value.
     */
    NONE,

    /**
     * Ongoing problem.
     */
    ONGOING_PROBLEM,

    /**
     * Counterpart ongoing problem.
     */
    COUNTERPART_ONGOING_PROBLEM,

    /**
     * Wrong counterpart info.
     */
    WRONG_COUNTERPART_INFO,

    /**
     * Counterpart requested cancel.
     */
    COUNTERPART_REQUEST_CANCEL,

    /**
     * Price no right.
     */
    PRICE_NO_RIGHT,

    /**
     * Car bad condition.
     */
    CAR_BAD_CONDITIONS,

    /**
     * Counterpart bad behavior.
     */
    COUNTERPART_BAD_BEHAVIOR,

    /**
     * Far pickup.
     */
    FAR_PICKUP,

    /**
     * Counterpart suspicious.
     */
    COUNTERPART_SUSPICIOUS,

    /**
     * Cannot go to destination.
     */
    CANNOT_GO_DESTINATION,

    /**
     * Wrong destination.
     */
    WRONG_DESTINATION;

    /**
     * Java serialization ignores a serialVersionUID declared on an enum and stores constants by
     * name. Renaming a constant breaks stored values, but reordering does not.
     */
    private static final long serialVersionUID = 8774L;
}
