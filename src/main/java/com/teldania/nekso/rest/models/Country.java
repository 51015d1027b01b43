/*
 * Wire form of a country keyed by its ISO code, converted to and from CountryInfo.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.Model;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Country implements Model, Convertible<CountryInfo> {
    private String iso;
    private String name;
    private String callingCode;
    private int digits;

    public Country() {
    }

    public Country(final String iso, final String name, final String callingCode) {
        this.iso = iso;
        this.name = name;
        this.callingCode = callingCode;
    }

    @Override
    public String getId() {
        return iso;
    }

    /**
     * A digits value of zero or less, as when the JSON omits it, becomes 13; e.g. digits 0 gives
     * 13 and digits 10 stays 10. The argument order here differs from this class's constructor.
     */
    @Override
    public CountryInfo to() {
        return new CountryInfo(iso, callingCode, name, digits <= 0 ? 13 : digits);
    }

    /**
     * Digits is not copied, so a Country built here converts back with the value 13.
     */
    public static Country from(final CountryInfo country) {
        return new Country(country.getIsoCode(), country.getName(), country.getPhoneCode());
    }
}
