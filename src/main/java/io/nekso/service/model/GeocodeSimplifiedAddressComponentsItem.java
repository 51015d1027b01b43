/*
 * Holds one address component as three plain mutable fields with no checks; each starts null until
 * set, and the getters hand back the held references themselves, so a caller that changes the
 * returned list changes this component's list.
 */
package io.nekso.service.model;

import java.util.List;

/**
 * One address component; its types are the geocoder's (street_number, route, locality, ...).
 */
public class GeocodeSimplifiedAddressComponentsItem {
    private List<String> types = null;
    private String shortName = null;
    private String longName = null;

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }
}
