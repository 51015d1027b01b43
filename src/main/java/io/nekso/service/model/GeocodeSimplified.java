package io.nekso.service.model;

import java.util.List;

/**
 * Reverse geocode answer of the API gateway: the address components of the best result.
 */
public class GeocodeSimplified {
    private List<GeocodeSimplifiedAddressComponentsItem> addressComponents = null;

    public List<GeocodeSimplifiedAddressComponentsItem> getAddressComponents() {
        return addressComponents;
    }

    public void setAddressComponents(List<GeocodeSimplifiedAddressComponentsItem> addressComponents) {
        this.addressComponents = addressComponents;
    }
}
