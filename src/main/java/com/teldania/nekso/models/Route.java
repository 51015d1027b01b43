/*
 * Holds a computed route: a duration, a distance and an ordered array of path point strings, with
 * all three values stored as given. The nested Builder gathers points into a list and turns it
 * into an array once, in build().
 */
package com.teldania.nekso.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Route implements Serializable {

    private static final long serialVersionUID = 8774L;

    private long duration;
    private long distance;
    private String[] path;

    public Route() {
    }

    public Route(final long duration, final long distance, final String[] path) {
        this.duration = duration;
        this.distance = distance;
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    /**
     * Returns the stored array itself, so a caller's changes to it appear in this Route.
     */
    public String[] getPath() {
        return path;
    }

    public void setPath(String[] path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "Route {duration=\'" + duration + "\', distance=\'" + distance + "\', path=\'" + Arrays.toString(path) + "\'}";
    }

    public static class Builder {
        private long duration;
        private long distance;
        private List<String> path;

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setDistance(long distance) {
            this.distance = distance;
            return this;
        }

        public Builder setPath(List<String> path) {
            this.path = path;
            return this;
        }

        /**
         * Creates the list on first use. After setPath, points are appended into the caller's
         * list, and adding to an unmodifiable list throws UnsupportedOperationException.
         */
        public Builder addPath(String point) {
            if (path == null) {
                path = new ArrayList<>();
            }
            path.add(point);
            return this;
        }

        public Route build() {
            // With neither setPath nor addPath called, the result's path is null, not an empty
            // array. Calling addPath("a") then addPath("b") gives ["a", "b"].
            return new Route(duration, distance, (path != null ? path.toArray(new String[path.size()]) : null));
        }
    }
}
