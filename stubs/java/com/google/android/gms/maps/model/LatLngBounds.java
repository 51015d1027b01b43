// Stand-in for Google Play services' LatLngBounds: the smallest box holding every included point.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * This stub takes the corners as given, whereas Google Play services throws
     * IllegalArgumentException when the northeast latitude is below the southwest one.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {
        private double mSouth = Double.POSITIVE_INFINITY;
        private double mNorth = Double.NEGATIVE_INFINITY;
        private double mWest = Double.NaN;
        private double mEast = Double.NaN;

        public Builder include(LatLng point) {
            mSouth = Math.min(mSouth, point.latitude);
            mNorth = Math.max(mNorth, point.latitude);
            if (Double.isNaN(mWest)) {
                mWest = mEast = point.longitude;
            } else if (!contains(point.longitude)) {
                // Grows on the side that makes the box narrower, as across the antimeridian.
                if ((mWest - point.longitude + 360.0) % 360.0 < (point.longitude - mEast + 360.0) % 360.0)
                    mWest = point.longitude;
                else
                    mEast = point.longitude;
            }
            return this;
        }

        private boolean contains(double longitude) {
            return mWest <= mEast ? mWest <= longitude && longitude <= mEast : mWest <= longitude || longitude <= mEast;
        }

        public LatLngBounds build() {
            if (Double.isNaN(mWest))
                throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(mSouth, mWest), new LatLng(mNorth, mEast));
        }
    }
}
