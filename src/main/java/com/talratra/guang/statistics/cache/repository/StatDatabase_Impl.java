/*
 * Builds the SQLite open helper for the Stat table and hands out one lazily made DAO.
 * createOpenHelper wraps a delegate that creates, drops and opens the table in a RoomOpenHelper
 * checked against a schema hash, then the configured factory makes the helper. The delegate sets
 * the inherited mDatabase and reads the inherited mCallbacks. clearAllTables empties the table and
 * must be called off the main thread.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

/**
 * Room's implementation of {@link StatDatabase}, written as Room generates it (its processor can't run over the
 * DAO's hidden SQL): the table of the entity {@link Stat}, and {@link StatDaoImpl} as the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDatabase_Impl extends StatDatabase {
    // volatile, so that the first read in statDao, which takes no lock, sees a DAO fully built by
    // another thread.
    private volatile StatDao _statDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 1 passed to the delegate is the schema version RoomOpenHelper compares with the
        // version of the database file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The primitive fields are INTEGER NOT NULL, with booleans stored as integers; the
                // three String fields allow NULL, and AUTOINCREMENT matches autoGenerate on the
                // key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, `uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Stat`");
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Reads mCallbacks into a local once, so the null check and the loop see the same
                // list.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The opened database is stored, and invalidation tracking is set up on it, before
                // any user onOpen callback runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }
        }, "55f29c0a4433f264438ccb3da1130d2e"); // the schema's identity: the MD5 of the create statement
        // The file name comes from the builder's configuration; a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so only the Stat table is tracked for
        // invalidation.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Stat");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside Room's transaction and is committed only if it completes.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Stat`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run in finally, so a failed delete still checkpoints; the WAL checkpoint
            // and VACUUM shrink the file, and VACUUM is skipped inside a transaction because
            // SQLite rejects it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers StatDao with the converter list that StatDaoImpl supplies.
        _typeConvertersMap.put(StatDao.class, StatDaoImpl.emptyClassList());
        return _typeConvertersMap;
    }

    @Override
    public StatDao statDao() {
        // Double-checked locking: once the DAO is built, the fast path skips the lock, and the
        // second check inside the lock keeps two threads from each creating one.
        if (_statDao != null) {
            return _statDao;
        } else {
            synchronized (this) {
                if (_statDao == null) {
                    _statDao = new StatDaoImpl(this);
                }
                return _statDao;
            }
        }
    }
}
