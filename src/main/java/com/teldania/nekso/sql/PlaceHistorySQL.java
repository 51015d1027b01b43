/*
 * Keeps a history of places in a SQLite table, one row per place id, storing the whole
 * PlaceAddress as a serialized blob. Writing stamps the row with the current time. Reading
 * deserializes the blob and then overlays the id and time held in their own columns.
 */
package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teldania.nekso.models.PlaceAddress;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.Trace;

@SuppressWarnings("unused")
public final class PlaceHistorySQL extends SQLRxOperations<PlaceAddress>
{
    private static final String TABLE_PLACE_HISTORY = "place_history";

    private static final String DB_CREATE = "create table if not exists  " + TABLE_PLACE_HISTORY + " (" +
                                                            COLUMNS.ID + " text not null primary key, " +
                                                            COLUMNS.PLACE + " blob not null ," +
                                                            COLUMNS.LAST_UPDATED + " datetime not null default current_timestamp);";

    public PlaceHistorySQL(Context context)
    {
        super(context);
    }

    @Override
    protected String getTableName()
    {
        return TABLE_PLACE_HISTORY;
    }

    @Override
    protected String[] getColumns()
    {
        return COLUMNS.getAll();
    }

    static void onCreate(SQLiteDatabase db)
    {
        Trace.trace(PlaceHistorySQL.class, "onCreate()...");
        db.execSQL(DB_CREATE);
    }

    /**
     * Upgrades drop and recreate the table, which erases the stored history.
     */
    static void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Trace.trace(PlaceHistorySQL.class, "onUpdate(" + oldVersion + ", " + newVersion + ")...");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLACE_HISTORY);
        onCreate(db);
    }

    @Override
    protected ContentValues parse(PlaceAddress object)
    {
        ContentValues values = new ContentValues();

        values.put(COLUMNS.ID.name(), object.getId());
        values.put(COLUMNS.PLACE.name(), Functions.serializeObject(object));
        // The write time is set explicitly as epoch milliseconds, overriding the column's
        // current_timestamp default, so parse(Cursor) can read it with getLong.
        values.put(COLUMNS.LAST_UPDATED.name(), System.currentTimeMillis());

        return values;
    }

    @Override
    protected PlaceAddress parse(Cursor cursor)
    {
        // The builder starts from the deserialized object and then replaces the id and
        // last-updated values with the column values, so the stamp from the write wins over
        // whatever the blob carried.
        return new PlaceAddress.Builder((PlaceAddress) Functions.deserializeObject(cursor.getBlob(COLUMNS.PLACE.ordinal())))
                .setId(cursor.getString(COLUMNS.ID.ordinal()))
                .setLastUpdated(cursor.getLong(COLUMNS.LAST_UPDATED.ordinal()))
                .build();
    }

    public enum COLUMNS
    {
        /**
         * Ordinals 0 to 2 double as cursor indexes, so this order must match getAll.
         */
        ID, PLACE, LAST_UPDATED;

        private static final long serialVersionUID = 8774;

        static String[] getAll()
        {
            return (new String[]{ID.name(), PLACE.name(), LAST_UPDATED.name()});
        }
    }
}
