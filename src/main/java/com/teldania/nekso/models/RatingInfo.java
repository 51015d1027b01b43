/*
 * Holds a rating with an optional count of completed rides and an optional comment, serialized
 * through Jackson with unknown properties skipped and nulls omitted. ridesCompleted is an Integer
 * so it can be absent, while rate, a primitive float, is always written.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class RatingInfo implements Serializable {
    private static final long serialVersionUID = 8774L;
    private float rate;
    private Integer ridesCompleted;
    private String comment;

    public RatingInfo() {
    }

    /**
     * The int parameter is boxed, so this constructor always sets ridesCompleted and leaves
     * comment null.
     */
    public RatingInfo(float rate, int ridesCompleted) {
        this.rate = rate;
        this.ridesCompleted = ridesCompleted;
    }

    public RatingInfo(float rate, Integer ridesCompleted, String comment) {
        this.rate = rate;
        this.ridesCompleted = ridesCompleted;
        this.comment = comment;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public Integer getRidesCompleted() {
        return ridesCompleted;
    }

    public void setRidesCompleted(Integer ridesCompleted) {
        this.ridesCompleted = ridesCompleted;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public String toString() {
        return "RatingInfo {" +
                "rate=" + rate +
                ", ridesCompleted=" + ridesCompleted +
                ", comment=" + comment +
                '}';
    }

    /**
     * Unset values stay at rate 0.0 and null for the others. For example, new
     * Builder().setRate(4.5f).build() yields ridesCompleted and comment null, so its JSON carries
     * only rate.
     */
    public static class Builder {
        private float rate;
        private Integer ridesCompleted = null;
        private String comment;

        public Builder setRate(float rate) {
            this.rate = rate;
            return this;
        }

        public Builder setRidesCompleted(Integer ridesCompleted) {
            this.ridesCompleted = ridesCompleted;
            return this;
        }

        public Builder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public RatingInfo build() {
            return new RatingInfo(rate, ridesCompleted, comment);
        }
    }
}
