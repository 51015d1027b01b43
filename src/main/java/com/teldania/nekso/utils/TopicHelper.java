/*
 * Turns a map position into MQTT topic names built from tile quadkeys. The position becomes a
 * TileHelper tile, the tile is shifted to the corner of a square block sized by TilesRadius, and
 * each block tile's quadkey is split into topic levels.
 */
package com.teldania.nekso.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Classe di utilità per la gestione dei topic MQTT relativamente alle tessere geografiche.
 */
@SuppressWarnings("UnusedDeclaration")
final public class TopicHelper {

    public static final String MULTI_LEVEL_WILLCARD = "#";
    public static final String SINGLE_LEVEL_WILLCARD = "+/";
    public static final String TOPIC_LEVEL_SEPARATOR = "/";

    /**
     * steps is the side of the square block of tiles: 2 gives 4 topics and 3 gives 9.
     */
    public static enum TilesRadius {
        CENTER_SQUARE(2),
        NINE_AROUND(3),
        ;

        private static final long serialVersionUID = 8774L;
        private int steps;

        TilesRadius(int steps) {
            this.steps = steps;
        }
    }

    public static String getQuadkeyAsTopic(String quadkey) {
        // The first 8 digits form one level and each later digit its own level, e.g. "1202102332"
        // gives "12021023/3/2". A key of exactly 8 digits leaves a trailing separator, and a
        // shorter key throws.
        return quadkey.substring(0, 8)
                .concat(TOPIC_LEVEL_SEPARATOR)
                .concat(join(TOPIC_LEVEL_SEPARATOR, quadkey.substring(8, quadkey.length()).split("(?!^)")));
    }


    public static List<String> getTopicsFromLocation(double latitude, double longitude, int zoom) {
        return getTopicsFromLocation(latitude, longitude, zoom, TilesRadius.NINE_AROUND);
    }

    public static List<String> getTopicsFromLocation(double latitude, double longitude, int zoom, TilesRadius tilesRadius) {
        List<String> topics = new ArrayList<>();
        TileHelper.TileNumber tileNumber = TileHelper.getTileNumber(latitude, longitude, zoom);
        // The loop covers x to x+steps-1 and y-steps+1 to y, so moving the origin to x-1, y+1
        // centres the 3x3 block on the tile.
        if (tilesRadius == TilesRadius.NINE_AROUND) {
            --tileNumber.x;
            ++tileNumber.y;
        } else if (tilesRadius == TilesRadius.CENTER_SQUARE) {
            String quadkey14 = TileHelper.getQuadkey(latitude, longitude, 14);
            // The last zoom-14 digit tells which quarter of its zoom-13 tile the point is in (0
            // top-left, 3 bottom-right). Each shift stretches the 2x2 block toward that quarter,
            // and '1' needs no shift.
            switch (quadkey14.charAt(13)) {
                case '0':
                    --tileNumber.x;
                    break;
                case '2':
                    --tileNumber.x;
                    ++tileNumber.y;
                    break;
                case '3':
                    ++tileNumber.y;
                    break;
            }
        }
        if (zoom > 8) {
            for (int r = 0; r < tilesRadius.steps; r++) {
                for (int c = 0; c < tilesRadius.steps; c++) {
                    topics.add(getQuadkeyAsTopic(TileHelper.getQuadkey(tileNumber.x + r, tileNumber.y - c, zoom)));
                }
            }
        } else if (zoom == 8) {
            String quadkey = TileHelper.getQuadkey(latitude, longitude, zoom);
            topics = Arrays.asList(getQuadkeyAsTopic(quadkey));
        } else {
            topics = Collections.emptyList();
        }
        return topics;
    }

    private static String join(CharSequence delimiter, Object[] tokens) {
        StringBuilder sb = new StringBuilder();
        boolean firstTime = true;
        for (Object token : tokens) {
            if (firstTime) {
                firstTime = false;
            } else {
                sb.append(delimiter);
            }
            sb.append(token);
        }
        return sb.toString();
    }

}
