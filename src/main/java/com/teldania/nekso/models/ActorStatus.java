package com.teldania.nekso.models;

/**
 * Availability of an actor, as published with its location.
 */
public enum ActorStatus {
    AVAILABLE, REQUESTING, UNAVAILABLE;

    private static final long serialVersionUID = 8774L;
}
