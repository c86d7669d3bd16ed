/*
 * Implements a Room data-access object for Stat rows: it inserts one or many entities, reads all
 * of them back, counts them, and deletes rows by a list of ids, by a list of names, or through two
 * fixed parameterless statements. The constructor builds one insertion adapter and two shared
 * statements on the same RoomDatabase, and the write methods run them inside a transaction that
 * commits only once setTransactionSuccessful is reached. Query text and column names come from
 * StringDecoder at the point of use rather than from literals. Each database method times its work
 * and checks the timer in a finally block, so the check runs even when the database call throws.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Every method measures its own run time and prints it only past a threshold of decades.
public final class StatDaoImpl implements StatDao {
    /**
     * Database that every statement and query here is compiled against; each transaction in this
     * class begins and ends on it.
     */
    private final RoomDatabase __db;

    /**
     * Turns Stat objects into executions of the statement returned by its createQuery; insert and
     * insertAll share it.
     */
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

    /**
     * Compiled once and reused between calls; clear acquires it and must release it afterwards so
     * a later call can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Reusable compiled statement for deleteAll, with the same acquire and release rule as the one
     * for clear.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only builds the helpers; each compiles its statement the first time it is acquired, not in
     * this constructor.
     */
    public StatDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStat = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // Room calls this for the insert text; bindStat fills parameters 1 to 7 in a fixed
                // column order, so the placeholders in this text must follow that same order.
                long start = System.currentTimeMillis();
                final String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1716171617329L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sql;
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object value) {
                long start = System.currentTimeMillis();
                // The raw adapter passes values as Object, so the cast throws ClassCastException
                // if anything other than a Stat is inserted.
                this.bindStat(statement, (Stat) value);
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1716171617329L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Binds one entity to 1-based positions in this order: id, sessionId, eventName,
            // content, statCacheTime, uploadEnable, uploadSuccess. Nullable strings get an
            // explicit bindNull, so a null field is stored as SQL NULL instead of being passed to
            // bindString.
            public void bindStat(final SupportSQLiteStatement statement, final Stat entity) {
                long start = System.currentTimeMillis();
                statement.bindLong(1, (long)entity.id);
                if (entity.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.sessionId);
                }
                if (entity.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.eventName);
                }
                if (entity.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.content);
                }
                statement.bindLong(5, entity.statCacheTime);
                // SQLite has no boolean type, so each flag is stored as an integer: true becomes 1
                // and false becomes 0. getAll reads it back with a nonzero test.
                final int _tmp = entity.uploadEnable ? 1 : 0;
                statement.bindLong(6, (long)_tmp);
                final int _tmp_1 = entity.uploadSuccess ? 1 : 0;
                statement.bindLong(7, (long)_tmp_1);
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1716171617329L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Room compiles the returned text once and hands that compiled statement to each clear
        // call that acquires it.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1716171617329L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sql;
            }
        };
        // Backs deleteAll. It is kept apart from the clear statement, so each method has its own
        // compiled form and decoded text.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long start = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String sql = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1716171617329L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sql;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction. If any row fails, setTransactionSuccessful is
     * skipped and endTransaction rolls back every row already inserted. The adapter acquires and
     * releases its own compiled statement around the loop.
     */
    @Override
    public void insertAll(final List<Stat> stats) {
        long start = System.currentTimeMillis();
        // Throws if the current thread is inside one of Room's suspending transactions, which
        // these blocking calls must not join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStat.insert(stats);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Measured inside finally, so the time includes a rollback when the insert throws.
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716171617330L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same transaction pattern for a single row, so a failed insert leaves the table unchanged.
     */
    @Override
    public void insert(final Stat stat) {
        long start = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStat.insert(stat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716171617330L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<Stat> getAll() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Takes a pooled query with zero bind arguments. The release in finally returns it to the
        // pool, and it comes only after the cursor has been closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if the result lacks a column, rather than letting
            // the loop read a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getCount presizes the list to the row count; for example, 40 rows give a capacity of
            // 40 with no regrowth while adding.
            final List<Stat> _result = new ArrayList<Stat>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Stat _item;
                _item = new Stat();
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpSessionId;
                // String columns keep SQL NULL as a Java null, while id and statCacheTime are read
                // directly with no null check.
                if (cursor.isNull(_cursorIndexOfSessionId)) {
                    _tmpSessionId = null;
                } else {
                    _tmpSessionId = cursor.getString(_cursorIndexOfSessionId);
                }
                _item.sessionId = _tmpSessionId;
                final String _tmpEventName;
                if (cursor.isNull(_cursorIndexOfEventName)) {
                    _tmpEventName = null;
                } else {
                    _tmpEventName = cursor.getString(_cursorIndexOfEventName);
                }
                _item.eventName = _tmpEventName;
                final String _tmpContent;
                if (cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = cursor.getString(_cursorIndexOfContent);
                }
                _item.content = _tmpContent;
                final long _tmpStatCacheTime;
                _tmpStatCacheTime = cursor.getLong(_cursorIndexOfStatCacheTime);
                _item.statCacheTime = _tmpStatCacheTime;
                final boolean _tmpUploadEnable;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfUploadEnable);
                // Any nonzero value counts as true, so a stored 2 reads the same as 1.
                _tmpUploadEnable = _tmp != 0;
                _item.uploadEnable = _tmpUploadEnable;
                final boolean _tmpUploadSuccess;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfUploadSuccess);
                _tmpUploadSuccess = _tmp_1 != 0;
                _item.uploadSuccess = _tmpUploadSuccess;
                _result.add(_item);
            }
            // An empty table yields an empty list, never null.
            return _result;
        } finally {
            // Runs on return and on exception, closing the cursor before the query goes back to
            // the pool.
            cursor.close();
            _statement.release();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716171617330L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int count() {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _sql = StringDecoder.decode(new byte[]{},
                new byte[]{});
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The answer is the first column of the first row; if the cursor has no row at all,
            // the method returns 0.
            if (cursor.moveToFirst()) {
                _result = cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716171617330L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void deleteByIds(final List<String> ids) {
        long start = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // The SQL is built on each call: a decoded prefix, then one placeholder per id, then a
        // decoded suffix. For three ids, appendPlaceholders writes ?,?,? so the text matches the
        // three binds below.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call, because the placeholder count changes with the list size
        // and so cannot come from a shared statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // SQLite parameters are 1-based. Each id takes the next index, and a null id is bound as
        // NULL.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens before the transaction starts; only the execution runs inside it, so a
        // failing delete is rolled back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716171617330L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same construction as deleteByIds, with its own decoded prefix and suffix and one placeholder
     * per entry in names.
     */
    @Override
    public void deleteByNames(final List<String> names) {
        long start = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        StringUtil.appendPlaceholders(_stringBuilder, names.size());
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : names) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716171617330L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the shared clear statement in a transaction. The statement is released after
     * endTransaction, so the next acquire can reuse the compiled form.
     */
    @Override
    public void clear() {
        long start = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716171617330L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Works like clear but on its own shared statement; the rows each method removes are fixed by
     * its decoded text.
     */
    @Override
    public void deleteAll() {
        long start = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716171617330L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the shared immutable empty list from Collections, so adding to the result throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        long start = System.currentTimeMillis();
        final List list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1716171617330L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}
