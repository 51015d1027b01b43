/*
 * Stores favourite rides in their own SQLite table, one row per ride id, with the pickup and
 * dropoff addresses kept as serialized blobs. parse(FavoriteRide) flattens a ride into column
 * values, and parse(Cursor) rebuilds it with the builder. Because columns are read by enum
 * ordinal, the COLUMNS order, the projection in getAll and the cursor positions must all match.
 */
package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.FavoriteRide;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.Trace;

@SuppressWarnings("unused")
public final class FavoriteRideSQL extends SQLRxOperations<FavoriteRide>
{
    private static final String TABLE_FAVORITE_RIDE = "favorite_ride";

    private static final String DB_CREATE = "create table if not exists  " + TABLE_FAVORITE_RIDE + " (" +
                                                            COLUMNS.ID + " text not null primary key, " +
                                                            COLUMNS.DESCRIPTION + " text ," +
                                                            COLUMNS.PICKUP + " blob not null, " +
                                                            COLUMNS.DROPOFF + " blob not null, " +
                                                            COLUMNS.LAST_UPDATED + " datetime not null default current_timestamp);";

    public FavoriteRideSQL(Context context)
    {
        super(context);
    }

    @Override
    protected String getTableName()
    {
        return TABLE_FAVORITE_RIDE;
    }

    @Override
    protected String[] getColumns()
    {
        return COLUMNS.getAll();
    }

    static void onCreate(SQLiteDatabase db)
    {
        Trace.trace(FavoriteRideSQL.class, "onCreate()...");
        db.execSQL(DB_CREATE);
    }

    /**
     * Any version change drops the table before recreating it, so every saved favourite ride is
     * lost on upgrade.
     */
    static void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Trace.trace(FavoriteRideSQL.class, "onUpdate(" + oldVersion + ", " + newVersion + ")...");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE_RIDE);
        onCreate(db);
    }

    @Override
    protected ContentValues parse(FavoriteRide object)
    {
        ContentValues values = new ContentValues();

        values.put(COLUMNS.ID.name(), object.getId());
        values.put(COLUMNS.DESCRIPTION.name(), object.getDescription());
        values.put(COLUMNS.PICKUP.name(), Functions.serializeObject(object.getPickup()));
        values.put(COLUMNS.DROPOFF.name(), Functions.serializeObject(object.getDropoff()));
        // LAST_UPDATED is written from the model rather than left to the column default. It is
        // read back with getLong, so it is expected to hold a number.
        values.put(COLUMNS.LAST_UPDATED.name(), object.getLastUpdated());

        return values;
    }

    @Override
    protected FavoriteRide parse(Cursor cursor)
    {
        // Pickup and dropoff are cast back to Address after deserialization, so a blob holding
        // another type fails the cast here.
        return new FavoriteRide.Builder()
                .setId(cursor.getString(COLUMNS.ID.ordinal()))
                .setDescription(cursor.getString(COLUMNS.DESCRIPTION.ordinal()))
                .setPickup((Address) Functions.deserializeObject(cursor.getBlob(COLUMNS.PICKUP.ordinal())))
                .setDropoff((Address) Functions.deserializeObject(cursor.getBlob(COLUMNS.DROPOFF.ordinal())))
                .setLastUpdated(cursor.getLong(COLUMNS.LAST_UPDATED.ordinal()))
                .build();
    }

    /**
     * Declaration order fixes each ordinal: ID 0, DESCRIPTION 1, PICKUP 2, DROPOFF 3, LAST_UPDATED
     * 4, matching getAll below.
     */
    public enum COLUMNS
    {
        ID, DESCRIPTION, PICKUP, DROPOFF, LAST_UPDATED;

        private static final long serialVersionUID = 8774;

        static String[] getAll()
        {
            return (new String[]{ID.name(), DESCRIPTION.name(), PICKUP.name(), DROPOFF.name(), LAST_UPDATED.name()});
        }
    }
}
