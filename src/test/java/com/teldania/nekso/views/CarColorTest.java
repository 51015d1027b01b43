/*
 * Checks that CarColor.getColorName finds a code's string resource even with surrounding spaces,
 * and that an unknown code or null gives other_color.
 */
package com.teldania.nekso.views;

import com.teldania.nekso.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CarColorTest {

    @Test
    public void theServersCodeNamesTheColourAndAnythingElseIsOther() {
        assertEquals(R.string.white_crimson, CarColor.getColorName(" white_crimson "));
        assertEquals(R.string.other_color, CarColor.getColorName("GOLD"));
        assertEquals(R.string.other_color, CarColor.getColorName(null));
    }
}
