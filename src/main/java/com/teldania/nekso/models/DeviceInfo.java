/*
 * Describes the client device (its id, platform, model, token and version) as JSON. The class has
 * no getters, so Jackson reads and writes the private fields directly, while Java code creates
 * instances through the constructor or the nested Builder.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class DeviceInfo implements Serializable {
    private static final long serialVersionUID = 8774L;

    /**
     * Field names differ from the JSON keys: id travels as deviceId and token as gcmtoken.
     */
    @JsonProperty("deviceId")
    private String id;
    private Platform platform;
    private String model;
    @JsonProperty("gcmtoken")
    private String token;
    private int version;

    public DeviceInfo() {
    }

    public DeviceInfo(String id, Platform platform, String model, String token, int version) {
        this.id = id;
        this.platform = platform;
        this.model = model;
        this.token = token;
        this.version = version;
    }

    public static class Builder {
        private String id;
        private Platform platform;
        private String model;
        private String token;
        private int version;

        public Builder setPlatform(Platform platform) {
            this.platform = platform;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        /**
         * The setters may be called in any order; anything not set reaches the constructor as
         * null, or as 0 for version.
         */
        public DeviceInfo build() {
            return new DeviceInfo(id, platform, model, token, version);
        }
    }

    /**
     * Jackson writes the constant's name, IOS or ANDROID, as the platform value.
     */
    public enum Platform {
        IOS, ANDROID;

        private static final long serialVersionUID = 8774L;
    }
}
