/*
 * Describes one reward entry, tagged by a Type and a Status, with text fields and a single long
 * date. It is exchanged through Jackson, which skips unknown properties and leaves out null
 * fields. There are no setters: Java code creates instances with the eight-argument constructor or
 * through Builder, whose build passes its fields in the constructor's order. The primitive date is
 * always written, even when never set.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class RewardInfo implements Serializable {
    private static final long serialVersionUID = 8774L;

    /**
     * Under default Jackson settings, constants travel as their names, so a JSON value other than
     * REFERRAL or PROMOTIONAL_CODE fails to read rather than being skipped.
     */
    public enum Type {
        REFERRAL, PROMOTIONAL_CODE;
        private static final long serialVersionUID = 8774L;
    }

    /**
     * No default is applied, so an unset status is null and is omitted from JSON.
     */
    public enum Status {
        PENDING, ACTIVE, COMPLETED;
        private static final long serialVersionUID = 8774L;
    }

    private String id;
    private Type type;
    private String name;
    private String code;
    /**
     * Defaults to 0 when not set; this class does not fix its unit.
     */
    private long date;
    private String description;
    private String observations;
    private Status status;

    public RewardInfo() {
    }

    /**
     * Takes name, code, description and observations as Strings in fixed positions, so a
     * misordered call compiles; Builder names each value instead.
     */
    public RewardInfo(String id, Type type, String name, String code, long date, String description,
                      String observations, Status status) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.code = code;
        this.date = date;
        this.description = description;
        this.observations = observations;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public long getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getObservations() {
        return observations;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "RewardInfo {" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", date=" + date +
                ", description='" + description + '\'' +
                ", observations='" + observations + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Each setter returns the builder for chaining and may be called any number of times, with the
     * last value winning.
     */
    public static class Builder {
        private String id;
        private Type type;
        private String name;
        private String code;
        private long date;
        private String description;
        private String observations;
        private Status status;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setDate(long date) {
            this.date = date;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setObservations(String observations) {
            this.observations = observations;
            return this;
        }

        public Builder setStatus(Status status) {
            this.status = status;
            return this;
        }

        public RewardInfo build() {
            return new RewardInfo(id, type, name, code, date, description, observations, status);
        }
    }
}
