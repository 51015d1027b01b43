/*
 * Caches Address objects in a SQLite table keyed by map tile, storing each one as a serialized
 * blob next to the time it was written. Rows are written through parse(Address), looked up by
 * coordinates with get, and expired by age with delete. The write key and the lookup key both come
 * from the same zoom-21 quadkey conversion, so the two must stay in step.
 */
package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teldania.nekso.models.Address;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.TileHelper;
import com.teldania.nekso.utils.Trace;

import rx.Observable;

@SuppressWarnings("unused")
public final class AddressSQL extends SQLRxOperations<Address>
{
    private static final String TABLE_ADDRESS = "address";

    private static final String DB_CREATE_DEBUG = "create table if not exists  " + TABLE_ADDRESS + " (" +
                                                            COLUMNS.ID + " integer not null primary key, " +
                                                            COLUMNS.ADDRESS + " blob not null, " +
                                                            COLUMNS.LAST_UPDATED + " datetime not null default current_timestamp, " +
                                                            COLUMNS.LATITUDE + " real not null, " +
                                                            COLUMNS.LONGITUDE + " real not null, " +
                                                            COLUMNS.QUADKEY + " text, " +
                                                            COLUMNS.ADDRESS_NAME + " text, " +
                                                            COLUMNS.LOCALITY_NAME + " text, " +
                                                            COLUMNS.COUNTRY_CODE + " text, " +
                                                            COLUMNS.PROVINCE_NAME + " text, " +
                                                            COLUMNS.CITY_NAME + " text);";

    /**
     * Only three columns are created, and the projection in COLUMNS.getAll lists the same three in
     * the same order.
     */
    private static final String DB_CREATE = "create table if not exists " + TABLE_ADDRESS + " (" +
                                                            COLUMNS.ID + " integer not null primary key, " +
                                                            COLUMNS.ADDRESS + " blob not null, " +
                                                            COLUMNS.LAST_UPDATED + " datetime not null default current_timestamp);";

    public AddressSQL(Context context)
    {
        super(context);
    }

    @Override
    protected String getTableName()
    {
        return TABLE_ADDRESS;
    }

    @Override
    protected String[] getColumns()
    {
        return COLUMNS.getAll();
    }

    static void onCreate(SQLiteDatabase db)
    {
        Trace.trace(AddressSQL.class, "onCreate()...");
        db.execSQL(DB_CREATE);
    }

    /**
     * Upgrades re-run the create-if-not-exists statement, so an existing address table and its
     * rows are left as they are.
     */
    static void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Trace.trace(AddressSQL.class, "onUpdate(" + oldVersion + ", " + newVersion + ")...");
        onCreate(db);
    }

    // The row id is the zoom-21 quadkey read as a base-4 number
    @Override
    protected ContentValues parse(Address address)
    {
        ContentValues values = new ContentValues();
        // Example: a quadkey of 0123 becomes 0*64 + 1*16 + 2*4 + 3 = 27. Twenty-one base-4 digits
        // need 42 bits, so the value fits in a long. LAST_UPDATED is not set here, so the column
        // default supplies the insert time.
        values.put(COLUMNS.ID.name(), Long.toString(Long.parseLong(address.getGeolocation().getQuadkey(21), 4)));
        values.put(COLUMNS.ADDRESS.name(), Functions.serializeObject(address));
        return values;
    }

    @Override
    protected Address parse(Cursor cursor)
    {
        // ADDRESS.ordinal() is 1, which is the blob's position in the projection from getAll, so
        // the enum order and the projection order must agree.
        return (Address) Functions.deserializeObject(cursor.getBlob(COLUMNS.ADDRESS.ordinal()));
    }

    public Observable<Address> get(double latitude, double longitude)
    {
        // Coordinates are turned into the same zoom-21 base-4 id that parse(Address) stores, so
        // any two points in one tile map to the same row.
        return read(COLUMNS.ID + " = ?", new String[]{ Long.toString(Long.parseLong(TileHelper.getQuadkey(latitude, longitude, 21), 4)) });
    }

    public Observable<Boolean> delete(int daysInCache)
    {
        // julianday gives fractional days and the cast truncates them. With daysInCache 7, a row
        // aged 6.9 days stays, and one aged 7.0 days or more is removed.
        return delete("cast(julianday('now') - julianday(last_updated) as integer) >= ?", new String[]{ String.valueOf(daysInCache)});
    }

    private enum COLUMNS
    {
        ID, ADDRESS, LAST_UPDATED, LATITUDE, LONGITUDE, QUADKEY, ADDRESS_NAME, LOCALITY_NAME, COUNTRY_CODE, PROVINCE_NAME, CITY_NAME;

        private static final long serialVersionUID = 8774;

        static String[] getAll()
        {
            return (new String[]{ ID.name(), ADDRESS.name(), LAST_UPDATED.name() });
        }
    }
}
