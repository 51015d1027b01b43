package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.Address;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * DTO of the locality an address lies in: country, province, city and locality, without the
 * street or the coordinates.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class LocationInfo implements Serializable {
    private static final long serialVersionUID = 8774L;

    private String countryCode;
    private String provinceName;
    private String cityName;
    private String localityName;

    public LocationInfo() {
    }

    public LocationInfo(final String countryCode, final String provinceName, final String cityName,
                        final String localityName) {
        this.countryCode = countryCode;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.localityName = localityName;
    }

    /**
     * address must be non-null.
     */
    public static LocationInfo from(final Address address) {
        return new LocationInfo(address.getCountryCode(), address.getProvinceName(),
                address.getCityName(), address.getLocalityName());
    }

    /**
     * An address with only the locality parts set; callers add the rest.
     */
    public Address to() {
        return new Address.Builder()
                .setCountryCode(countryCode)
                .setProvinceName(provinceName)
                .setCityName(cityName)
                .setLocalityName(localityName)
                .build();
    }
}
