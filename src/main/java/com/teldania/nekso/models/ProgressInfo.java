/*
 * Holds a progress measure as three doubles (an accumulated amount, a total and a percentage) plus
 * a unit string, for Jackson with unknown properties skipped and null fields omitted. Because the
 * doubles are primitives, only unit can ever be dropped from JSON. There are no setters, so Java
 * code fixes the values at construction, directly or through Builder.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ProgressInfo implements Serializable {
    private static final long serialVersionUID = 8774L;
    private double acumulate;
    private double total;
    private double percent;
    private String unit;

    public ProgressInfo() {
    }

    public ProgressInfo(double acumulate, double total, double percent, String unit) {
        this.acumulate = acumulate;
        this.total = total;
        this.percent = percent;
        this.unit = unit;
    }

    public double getAcumulate() {
        return acumulate;
    }

    public double getTotal() {
        return total;
    }

    public double getPercent() {
        return percent;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public String toString() {
        return "ProgressInfo {" +
                "acumulate=" + acumulate +
                ", total=" + total +
                ", percent=" + percent +
                ", unit='" + unit + '\'' +
                '}';
    }

    /**
     * Unset values stay at 0.0 and null. percent is stored as given and is never derived:
     * setAcumulate(3) and setTotal(10) without setPercent build percent 0.0, not 30.
     */
    public static class Builder {
        private double acumulate;
        private double total;
        private double percent;
        private String unit;

        public Builder setAcumulate(double acumulate) {
            this.acumulate = acumulate;
            return this;
        }

        public Builder setTotal(double total) {
            this.total = total;
            return this;
        }

        public Builder setPercent(double percent) {
            this.percent = percent;
            return this;
        }

        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public ProgressInfo build() {
            return new ProgressInfo(acumulate, total, percent, unit);
        }
    }
}
