/*
 * Holds a country's ISO code and phone code, plus a display name and phone digit count that stay
 * out of JSON.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class CountryInfo implements Serializable {
    private static final long serialVersionUID = 8774L;

    private String isoCode;
    private String phoneCode;
    /**
     * Only isoCode and phoneCode appear in JSON, so name comes only from the four-argument
     * constructor.
     */
    @JsonIgnore
    private String name;
    /**
     * The field is also transient, so Java serialization drops it as well, and a deserialized copy
     * returns 0 from getPhoneDigits.
     */
    @JsonIgnore
    private transient int phoneDigits;

    public CountryInfo() {
    }

    /**
     * The code argument is stored as phoneCode.
     */
    public CountryInfo(String isoCode, String code, String name, int phoneDigits) {
        this.isoCode = isoCode;
        this.phoneCode = code;
        this.name = name;
        this.phoneDigits = phoneDigits;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }

    public int getPhoneDigits() {
        return phoneDigits;
    }

    @Override
    public String toString() {
        return "Country{" +
                " isoCode='" + isoCode + '\'' +
                ", phoneCode='" + phoneCode + '\'' +
                ", name='" + name + '\'' +
                ", phoneDigits='" + phoneDigits + '\'' +
                '}';
    }
}
