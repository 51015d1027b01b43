package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.utils.Trace;

import rx.Observable;

@SuppressWarnings("unused")
public final class AdvertisementSQL extends SQLRxOperations<Advertisement>
{
    private static final String TABLE_ADVERTISEMENT = "advertisement";

    /**
     * Has no "if not exists", so onUpdate must drop the table first. The key (ID, TYPE) lets one
     * id exist under several types.
     */
    private static final String DB_CREATE = "create table " + TABLE_ADVERTISEMENT + " (" +
            COLUMNS.ID + " text not null, " +
            COLUMNS.TYPE + " text not null, " +
            COLUMNS.SOURCE + " text not null, " +
            COLUMNS.SHOW+ " integer not null,  " +
            "primary key(" + COLUMNS.ID + "," + COLUMNS.TYPE + "));";

    static void onCreate(SQLiteDatabase db)
    {
        Trace.trace(AdvertisementSQL.class, "onCreate()...");
        db.execSQL(DB_CREATE);
    }

    static void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Trace.trace(AdvertisementSQL.class, "onUpdate(" + oldVersion + ", " + newVersion + ")...");
        // An upgrade discards every stored advertisement.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADVERTISEMENT);
        onCreate(db);
    }

    public AdvertisementSQL(Context context)
    {
        super(context);
    }

    @Override
    public String getTableName()
    {
        return TABLE_ADVERTISEMENT;
    }

    @Override
    protected String[] getColumns()
    {
        return COLUMNS.getAll();
    }

    @Override
    protected ContentValues parse(Advertisement object)
    {
        ContentValues values = new ContentValues();
        values.put(COLUMNS.ID.name(), object.getId());
        // Stored as the enum name and read back with valueOf, so renaming a Type constant makes
        // existing rows throw on read.
        values.put(COLUMNS.TYPE.name(), object.getType().name());
        values.put(COLUMNS.SOURCE.name(), object.getSource());
        // SHOW holds 1 or 0, and the read side treats only 1 as true.
        values.put(COLUMNS.SHOW.name(), object.isShow() ? 1 : 0);
        return values;
    }

    @Override
    protected Advertisement parse(Cursor cursor)
    {
        return new Advertisement.Builder()
                .setId(cursor.getString(COLUMNS.ID.ordinal()))
                .setType(Advertisement.Type.valueOf(cursor.getString(COLUMNS.TYPE.ordinal())))
                .setSource(cursor.getString(COLUMNS.SOURCE.ordinal()))
                .setShow(cursor.getInt(COLUMNS.SHOW.ordinal()) == 1)
                .build();
    }

    public Observable<Advertisement> getUnread()
    {
        // An unread advertisement is one with SHOW = 1.
        return read(COLUMNS.SHOW + " = ? ", new String[]{ "1"});
    }

    public Observable<Boolean> markAsRead(Advertisement ad)
    {
        // The caller's object is changed before the update runs, so it stays false even if the
        // update fails.
        ad.setShow(false);
        // Matches on ID only, so rows with this id are affected whatever their TYPE.
        return update(ad, COLUMNS.ID + " = ?", new String[]{ ad.getId() });
    }

    public Observable<Boolean> delete(Advertisement ad)
    {
        // Also matches on ID only and removes the id under every TYPE.
        return delete(COLUMNS.ID + " = ?", new String[]{ ad.getId() });
    }

    private enum COLUMNS
    {
        ID, TYPE, SOURCE, SHOW;

        private static final long serialVersionUID = 8774;

        static String[] getAll()
        {
            return (new String[]{ID.name(), TYPE.name(), SOURCE.name(), SHOW.name()});
        }
    }
}
