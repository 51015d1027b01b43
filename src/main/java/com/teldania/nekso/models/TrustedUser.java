/*
 * Wraps an ActorInfo user with a trust status and a count of rides shared with that user. Identity
 * follows the wrapped user's id, because equals and hashCode both read user.id, and an instance
 * whose user is null equals only itself. The generic Builder collects a user, status and ride
 * count, then passes them to the full constructor.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/**
 * Represents a trusted user
 *
 */
public class TrustedUser<T extends ActorInfo> implements Serializable {
    private static final long serialVersionUID = 8774L;

    /**
     * Represent possible trusted user status
     */
    public enum Status {
        PENDING, ACCEPTED, SUGGESTED, NONE, REJECTED, REMOVED;

        private static final long serialVersionUID = 8774L;
    }

    private T user;

    private Status status;

    private int commonRides;

    public TrustedUser() {
    }

    public TrustedUser(T user, Status status, int commonRides) {
        this.user = user;
        this.status = status;
        this.commonRides = commonRides;
    }

    public T getUser() {
        return user;
    }

    public void setUser(T user) {
        this.user = user;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int getCommonRides() {
        return commonRides;
    }

    public void setCommonRides(int commonRides) {
        this.commonRides = commonRides;
    }

    @Override
    public boolean equals(Object o) {
        // Distinct instances are unequal when either side has no user; otherwise they match when
        // the user ids are equal or both null, with status and ride count ignored.
        boolean result = true;

        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                TrustedUser that = (TrustedUser) o;

                if (user == null || that.user == null) {
                    result = false;
                } else {
                    result = user.id != null ? user.id
                            .equals(that.user.id) : that.user.id == null;
                }
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // A null user or a null id both hash to 0, and a non-null id gives 31 times its own hash.
        int result = user != null && user.id != null ? user.id
                .hashCode() : 0;
        result = 31 * result;

        return result;
    }

    @Override
    public String toString() {
        return "TrustedUser {" +
                "user=" + user +
                ", status=" + status +
                ", commonRides=" + commonRides +
                '}';
    }

    public static class Builder<T extends ActorInfo> {
        private T user;

        private Status status;

        private int commonRides;

        public Builder() {
        }

        /**
         * Starts the builder with a user already set, leaving status null and the ride count 0
         * until their setters are called.
         */
        public Builder(T user) {
            this.user = user;
        }

        public Builder setUser(T user) {
            this.user = user;
            return this;
        }

        public Builder setStatus(Status status) {
            this.status = status;
            return this;
        }

        public Builder setCommonRides(int commonRides) {
            this.commonRides = commonRides;
            return this;
        }

        public TrustedUser<T> build() {
            // Passes the collected values through unchanged, so an unset status stays null.
            return new TrustedUser<>(user, status, commonRides);
        }
    }
}
