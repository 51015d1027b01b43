package com.teldania.nekso.views;

import android.support.annotation.StringRes;

import com.teldania.nekso.R;

import java.util.Locale;

/**
 * Colours a car can have, by the code the server sends (the constant's name), each with the
 * string that names it.
 */
public enum CarColor {
    BLACK(R.string.black),
    BLUE(R.string.blue),
    FUCHSIA(R.string.fuchsia),
    MAROON(R.string.maroon),
    ORANGE(R.string.orange),
    PINK(R.string.pink),
    PURPLE(R.string.purple),
    RED(R.string.red),
    SALMON(R.string.salmon),
    SILVER(R.string.silver),
    SKYBLUE(R.string.skyblue),
    TURQUOISE(R.string.turquoise),
    VIOLET(R.string.violet),
    WHITE(R.string.white),
    WHITE_CRIMSON(R.string.white_crimson),
    WHITE_PINK(R.string.white_pink),
    YELLOW(R.string.yellow),
    YELLOW_BLACK(R.string.yellow_black),
    OTHER(R.string.other_color);

    @StringRes
    private final int mName;

    CarColor(@StringRes int name) {
        mName = name;
    }

    /**
     * The code is matched without regard to case or surrounding blanks.
     *
     * @return the string naming the colour of that code; a missing or unknown code gives
     * {@link #OTHER}'s
     */
    @StringRes
    public static int getColorName(String colorCode) {
        if (colorCode != null) {
            final String code = colorCode.trim().toUpperCase(Locale.US);
            for (CarColor color : values()) {
                if (color.name().equals(code)) return color.mName;
            }
        }
        return OTHER.mName;
    }
}
