// Stand-in for Google Play services' CameraUpdateFactory: camera moves to a position, a point or a box of points.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(map -> new CameraPosition(latLng, map.getCameraPosition().zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, zoom));
    }

    /**
     * Fits the bounds into the map view less the map's padding; as in the SDK, the view must have been laid out.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            MapView view = map.getView();
            if (view.getWidth() == 0 || view.getHeight() == 0)
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            int[] mapPadding = map.getPadding();
            return fit(map, bounds, view.getWidth() - mapPadding[0] - mapPadding[2], view.getHeight() - mapPadding[1] - mapPadding[3], padding);
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(map -> fit(map, bounds, width, height, padding));
    }

    /**
     * The highest zoom at which the bounds fit the width x height pixels less the padding on each side, on
     * a Mercator world of 256 dp tiles, looking at the bounds' centre.
     */
    private static CameraPosition fit(GoogleMap map, LatLngBounds bounds, int width, int height, int padding) {
        double tile = 256.0 * map.getView().getResources().getDisplayMetrics().density;
        double west = bounds.southwest.longitude;
        double span = (bounds.northeast.longitude - west + 360.0) % 360.0;
        double south = mercator(bounds.southwest.latitude);
        double north = mercator(bounds.northeast.latitude);
        double zoomX = span == 0 ? MAX_ZOOM : log2(Math.max(1, width - 2 * padding) / tile * 360.0 / span);
        double zoomY = north == south ? MAX_ZOOM : log2(Math.max(1, height - 2 * padding) / tile * 2 * Math.PI / (north - south));
        float zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        return new CameraPosition(new LatLng(Math.toDegrees(Math.atan(Math.sinh((north + south) / 2))), west + span / 2), zoom);
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
