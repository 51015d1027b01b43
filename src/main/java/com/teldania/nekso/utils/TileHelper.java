package com.teldania.nekso.utils;

import java.io.Serializable;

/**
 * Classe di utilità per la generazione di quadkey e TileNumber
 */
@SuppressWarnings("UnusedDeclaration")
final public class TileHelper {

    /**
     * Rappresenta le coordinate di un TileNumber su una mappa.
     */
    public final static class TileNumber implements Serializable {

        private static final long serialVersionUID = 8774L;

        /**
         * The fields are mutable and take part in hashCode. Changing them while the instance sits
         * in a hash-based collection breaks lookups.
         */
        public int x;
        public int y;
        public int zoom;

        public TileNumber(int x, int y, int zoom) {
            this.x = x;
            this.y = y;
            this.zoom = zoom;
        }

        public void set(int x, int y, int zoom) {
            this.x = x;
            this.y = y;
            this.zoom = zoom;
        }

        /**
         * This is an overload, not an override of equals(Object).
         */
        public final boolean equals(int x, int y, int zoom) {
            return this.x == x
                    && this.y == y
                    && this.zoom == zoom;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TileNumber that = (TileNumber) o;
            return x == that.x && y == that.y && zoom == that.zoom;
        }

        @Override
        public int hashCode() {
            int result = x;
            result = 31 * result + y;
            result = 31 * result + zoom;
            return result;
        }

        @Override
        public String toString() {
            return "TileNumber {" +
                    "x=" + x +
                    ", y=" + y +
                    ", zoom=" + zoom +
                    "}";
        }
    }

    /**
     * Restituisce il quadkey che rappresenta un TileNumber passando le coordinate della mappa.
     *
     * @param latitude  da -90 a 90
     * @param longitude da -180 a 180
     */
    public static String getQuadkey(double latitude, double longitude, int zoom) {
        TileNumber tileNumber = getTileNumber(latitude, longitude, zoom);
        return getQuadkey(tileNumber.x, tileNumber.y, tileNumber.zoom);
    }

    /**
     * Restituisce il quadkey che rappresenta un TileNumber passando le coordinate del TileNumber.
     */
    public static String getQuadkey(int tx, int ty, int zoom) {
        StringBuilder quadkey = new StringBuilder();
        // One digit per zoom level, most significant bit first, so the key has zoom digits.
        // Example: tx=3, ty=1, zoom=2 gives "13".
        for (int i = zoom; i > 0; i--) {
            char digit = '0';
            int mask = 1 << (i - 1);
            if ((tx & mask) != 0) {
                // The x bit adds 1 and the y bit adds 2, so each digit is in 0..3.
                digit++;
            }
            if ((ty & mask) != 0) {
                digit++;
                digit++;
            }
            quadkey.append(digit);
        }
        return quadkey.toString();
    }

    /**
     * Restituisce le coordinate di un TileNumber su una mappa passando latitudine, longitudine e zoom.
     *
     * @param latitude  da -90 a 90
     * @param longitude da -180 a 180
     */
    public static TileNumber getTileNumber(double latitude, double longitude, int zoom) {
        // Web Mercator tiles, 2^zoom per axis, with y growing southward. Example: lat 0, lon 0,
        // zoom 1 gives x=1, y=1.
        int xtile = (int) Math.floor((longitude + 180.0) / 360.0 * (1 << zoom));
        int ytile = (int) Math.floor((1.0 - Math.log(Math.tan(Math.toRadians(latitude)) + 1.0 / Math.cos(Math.toRadians(latitude))) / Math.PI) / 2.0 * (1 << zoom));

        // Clamp into [0, 2^zoom - 1]. Longitude 180 and the poles would otherwise fall one tile or
        // more outside the grid.
        if (xtile < 0)
            xtile = 0;
        if (xtile >= (1 << zoom))
            xtile = ((1 << zoom) - 1);
        if (ytile < 0)
            ytile = 0;
        if (ytile >= (1 << zoom))
            ytile = ((1 << zoom) - 1);

        return new TileNumber(xtile, ytile, zoom);
    }

}
