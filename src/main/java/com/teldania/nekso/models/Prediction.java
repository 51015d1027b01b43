/*
 * Holds one place suggestion as three strings (an identifier, a description and an address name)
 * in an object that supports Java serialization and has no setters. Instances come only from the
 * three-argument constructor, either directly or through the nested Builder.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

public final class Prediction implements Serializable {
    private static final long serialVersionUID = 8774L;
    private String placeId;
    private String description;
    private String addressName;

    public Prediction() {
    }

    public Prediction(String placeId, String description, String addressName) {
        this.placeId = placeId;
        this.description = description;
        this.addressName = addressName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getDescription() {
        return description;
    }

    public String getAddressName() {
        return addressName;
    }

    @Override
    public String toString() {
        return "Prediction {" +
                "placeId='" + placeId + '\'' +
                ", description='" + description + '\'' +
                ", addressName='" + addressName + '\'' +
                '}';
    }

    /**
     * Fluent builder: each setter stores its value and returns the same builder so calls chain,
     * and a later call replaces an earlier value. Any field never set reaches the Prediction as
     * null.
     */
    public static class Builder {
        private String placeId;
        private String description;
        private String addressName;

        public Builder setPlaceId(String placeId) {
            this.placeId = placeId;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setAddressName(String addressName) {
            this.addressName = addressName;
            return this;
        }

        public Prediction build() {
            return new Prediction(placeId, description, addressName);
        }
    }
}
