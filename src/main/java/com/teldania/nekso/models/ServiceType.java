/*
 * Service tiers; isRoyal counts ROYAL and DUAL as royal, STANDARD not.
 */
package com.teldania.nekso.models;

public enum ServiceType {

    STANDARD,
    ROYAL,
    DUAL;

    private static final long serialVersionUID = 8774L;

    public boolean isRoyal(){
        return (this == DUAL || this == ROYAL);
    }

}
