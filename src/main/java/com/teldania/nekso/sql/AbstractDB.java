package com.teldania.nekso.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database file. Subclasses create the tables and migrate them in onUpdate.
 */
public abstract class AbstractDB extends SQLiteOpenHelper
{
    private final static String DB_NAME = "nekso.db";

    public AbstractDB(Context context, int version)
    {
        super(context, DB_NAME, null, version);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        onUpdate(db, oldVersion, newVersion);
    }

    public abstract void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * A new operator for each call, built through the public (Context) constructor that every
     * table class has.
     */
    public static <T extends SQLRxOperations<?>> T getSQLOperator(Context context, Class<T> cls)
    {
        try
        {
            return cls.getConstructor(Context.class).newInstance(context);
        }
        catch (ReflectiveOperationException ex)
        {
            throw new IllegalArgumentException(cls.getName(), ex);
        }
    }
}
