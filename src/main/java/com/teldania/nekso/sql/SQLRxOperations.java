/*
 * Runs create, read, update, delete and count operations on one SQLite table and returns each
 * result as an RxJava 1 Observable. Subclasses supply the table name, the column list and the
 * mapping between T and ContentValues or a Cursor row. Each operation gets a database from
 * getWritableDatabase or getReadableDatabase, then flatMaps it into an Observable.create block.
 * That block runs one query, emits its result and completes, then closes the cursor and database
 * in finally. Nothing runs until subscription, and the only shared state is the Context.
 */
package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public abstract class SQLRxOperations<T> {
    /**
     * Used on every subscription to build a new NeksoDB helper, so no database handle is kept
     * between operations.
     */
    private Context context;

    protected SQLRxOperations(Context context) {
        this.context = context;
    }

    protected abstract String getTableName();

    /**
     * Passed as the projection to read and count, so parse(Cursor) can rely on only these columns
     * being present.
     */
    protected abstract String[] getColumns();

    protected abstract ContentValues parse(T t);

    /**
     * Must read the current row without moving the cursor, because read advances the cursor itself
     * after each call.
     */
    protected abstract T parse(Cursor cursor);

    protected Observable<SQLiteDatabase> getWritableDatabase() {
        // Observable.defer opens the database only when subscribed, on the subscribeOn thread.
        return Observable.defer(() -> Observable.just(new NeksoDB(context).getWritableDatabase()))
                .subscribeOn(Schedulers.computation())
                .unsubscribeOn(Schedulers.computation());
    }

    /**
     * Each subscription opens its own database, and the operation that consumes it closes it in
     * its finally block.
     */
    protected Observable<SQLiteDatabase> getReadableDatabase() {
        return Observable.defer(() -> Observable.just(new NeksoDB(context).getReadableDatabase()))
                .subscribeOn(Schedulers.computation())
                .unsubscribeOn(Schedulers.computation());
    }

    public Observable<Boolean> create(@NonNull T t) {
        return getWritableDatabase().flatMap(db -> Observable.create((Subscriber<? super Boolean> subscriber) -> {
            try {
                // With CONFLICT_IGNORE a constraint clash gives -1 instead of an exception, so a
                // new row id such as 5 emits true and a conflict emits false.
                long flag = db.insertWithOnConflict(getTableName(), null, parse(t), SQLiteDatabase.CONFLICT_IGNORE);
                subscriber.onNext(flag > 0);
                subscriber.onCompleted();
            } catch (Exception ex) {
                subscriber.onError(ex);
            } finally {
                // The database is closed on success and on error, so every operation needs a fresh
                // subscription to reopen it.
                if (db.isOpen()) {
                    db.close();
                }
            }
        }).subscribeOn(Schedulers.computation())
                .unsubscribeOn(Schedulers.computation()));
    }

    public Observable<Boolean> create(@NonNull List<T> list) {
        return getWritableDatabase().flatMap(db -> Observable.create((Subscriber<? super Boolean> subscriber) -> {
            try {
                // Rows are inserted one at a time with no transaction, so an exception partway
                // through leaves the earlier rows stored. true is emitted once the loop ends
                // without throwing.
                for (int i = 0; i < list.size(); i++) {
                    db.insert(getTableName(), null, parse(list.get(i)));
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
            } catch (Throwable t) {
                subscriber.onError(t);
            } finally {
                if (db.isOpen()) {
                    db.close();
                }
            }
        }).subscribeOn(Schedulers.computation())
                .unsubscribeOn(Schedulers.computation()));
    }

    public Observable<T> read() {
        // Null where and order arguments read every row in the table's default order.
        return read(null, null, null);
    }

    public Observable<T> read(String whereClause, String[] whereArgs) {
        return read(whereClause, whereArgs, null);
    }

    public Observable<T> read(String whereClause, String[] whereArgs, String orderClause) {
        return getReadableDatabase().flatMap(db -> Observable.create((Subscriber<? super T> subscriber) -> {
            Cursor cursor = null;
            try {
                cursor = db.query(getTableName(), getColumns(), whereClause, whereArgs, null, null, orderClause);
                // One item is emitted per row, so three matching rows give three onNext calls and
                // then onCompleted.
                boolean exists = cursor.moveToNext();
                if (exists) {
                    while (true) {
                        subscriber.onNext(parse(cursor));
                        exists = cursor.moveToNext();
                        if (!exists) {
                            break;
                        }
                    }
                } else {
                    // An empty result is signalled by a single null item
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            } catch (Throwable t) {
                subscriber.onError(t);
            } finally {
                // The cursor stays null if query threw, hence the null check before closing.
                if (((cursor != null) && (!cursor.isClosed()))) {
                    cursor.close();
                }
                if (db.isOpen()) {
                    db.close();
                }
            }
        }).subscribeOn(Schedulers.computation())
                .unsubscribeOn(Schedulers.computation()));
    }

    public Observable<Integer> count(String whereClause, String[] whereArgs) {
        return getReadableDatabase().flatMap(db -> Observable.create((Subscriber<? super Integer> subscriber) -> {
            Cursor cursor = null;
            try {
                cursor = db.query(getTableName(), getColumns(), whereClause, whereArgs, null, null, null);
                // The matching rows are fetched with the full projection and counted. For example,
                // four matches give 4, and an empty result skips getCount and gives 0.
                subscriber.onNext(cursor.moveToNext() ? cursor.getCount() : 0);
                subscriber.onCompleted();
            } catch (Throwable t) {
                subscriber.onError(t);
            } finally {
                if (((cursor != null) && (!cursor.isClosed()))) {
                    cursor.close();
                }
                if (db.isOpen()) {
                    db.close();
                }
            }
        }).subscribeOn(Schedulers.computation())
                .unsubscribeOn(Schedulers.computation()));
    }

    public Observable<T> readOrderBy(String orderClause) {
        return read(null, null, orderClause);
    }

    public Observable<Boolean> update(@NonNull T t) {
        // Null where arguments apply the values of t to every row in the table.
        return update(t, null, null);
    }

    public Observable<Boolean> update(@NonNull T t, String whereClause, String[] whereArgs) {
        return update(parse(t), whereClause, whereArgs);
    }

    public Observable<Boolean> update(@NonNull ContentValues contentValues, String whereClause, String[] whereArgs) {
        return getWritableDatabase().flatMap(db -> Observable.create((Subscriber<? super Boolean> subscriber) -> {
            try {
                // flag is the number of rows changed, and a row whose change would break a
                // constraint is skipped rather than failing the call. One or more changed rows
                // emits true.
                int flag = db.updateWithOnConflict(getTableName(), contentValues, whereClause, whereArgs, SQLiteDatabase.CONFLICT_IGNORE);
                subscriber.onNext(flag > 0);
                subscriber.onCompleted();
            } catch (Throwable t) {
                subscriber.onError(t);
            } finally {
                if (db.isOpen()) {
                    db.close();
                }
            }
        }).subscribeOn(Schedulers.computation())
                .unsubscribeOn(Schedulers.computation()));
    }

    public Observable<Boolean> delete() {
        // A null whereClause removes all rows of the table.
        return delete(null, null);
    }

    public Observable<Boolean> delete(String whereClause, String[] whereArgs) {
        return getWritableDatabase().flatMap(db -> Observable.create((Subscriber<? super Boolean> subscriber) -> {
            try {
                // flag is the number of rows removed, and true is emitted only when it is at least
                // one.
                int flag = db.delete(getTableName(), whereClause, whereArgs);
                subscriber.onNext(flag > 0);
                subscriber.onCompleted();
            } catch (Throwable t) {
                subscriber.onError(t);
            } finally {
                if (db.isOpen()) {
                    db.close();
                }
            }
        }).subscribeOn(Schedulers.computation())
                .unsubscribeOn(Schedulers.computation()));
    }

    public Observable<Boolean> isEmpty() {
        return getReadableDatabase().flatMap(db -> Observable.create((Subscriber<? super Boolean> subscriber) -> {
            Cursor cursor = null;
            try {
                // The table name is concatenated into the SQL, so getTableName must return a valid
                // identifier. count(*) always yields one row, and true is emitted only when that
                // value is 0.
                cursor = db.rawQuery("SELECT count(*) FROM " + getTableName(), null);
                subscriber.onNext(cursor.moveToFirst() && (cursor.getInt(0) == 0));
                subscriber.onCompleted();
            } catch (Throwable t) {
                subscriber.onError(t);
            } finally {
                if (((cursor != null) && (!cursor.isClosed()))) {
                    cursor.close();
                }

                if (db.isOpen()) {
                    db.close();
                }
            }
        }).subscribeOn(Schedulers.computation())
                .unsubscribeOn(Schedulers.computation()));
    }
}
