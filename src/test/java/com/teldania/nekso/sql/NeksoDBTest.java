/*
 * Runs under Robolectric with a plain Application and checks that a place written through the
 * PlaceHistorySQL that NeksoDB hands out reads back by id, counts as one row, and is gone after
 * NeksoDB.clear. Each Observable is drained with toBlocking().single(), so a step ends before the
 * next starts and fails unless exactly one item is emitted.
 */
package com.teldania.nekso.sql;

import android.app.Application;

import com.teldania.nekso.models.PlaceAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The SQL helpers write, read back, count and clear the app's tables.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NeksoDBTest {

    @Test
    public void aPlaceIsStoredReadBackAndCleared() {
        Application context = RuntimeEnvironment.getApplication();
        PlaceHistorySQL places = NeksoDB.getSQLOperator(context, PlaceHistorySQL.class);
        places.create((PlaceAddress) new PlaceAddress.Builder().setId("p1").setDescription("Plaza Bolívar").build()).toBlocking().single();

        // The id goes in as a bound argument for the ? placeholder; the selection names the column
        // by the enum constant's name().
        PlaceAddress read = places.read(PlaceHistorySQL.COLUMNS.ID.name() + " = ?", new String[]{"p1"}).toBlocking().single();
        assertEquals("Plaza Bolívar", read.getDescription());
        // A null selection counts every row, so expecting 1 relies on p1 being the only row in the
        // table when the test starts.
        assertEquals(1, (int) places.count(null, null).toBlocking().single());

        NeksoDB.clear(context).toBlocking().single();
        assertEquals(0, (int) places.count(null, null).toBlocking().single());
    }
}
