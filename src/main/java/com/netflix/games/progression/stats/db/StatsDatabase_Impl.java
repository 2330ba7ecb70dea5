/*
 * Room's generated database for the queued stats. createOpenHelper gives RoomOpenHelper a delegate
 * that creates, validates and drops stat_table at schema version 1 and passes lifecycle events on
 * to the registered callbacks. When the database opens, it is stored in mDatabase and handed to
 * the invalidation tracker, which watches stat_table so observing queries rerun after writes.
 * clearAllTables empties the table off the main thread and then compacts the file. statDao builds
 * one StatDao_Impl on first use and returns that same instance on later calls.
 */
package com.netflix.games.progression.stats.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding one table, stat_table (the stats queued for sending), at schema version 1.
 */
public final class StatsDatabase_Impl extends StatsDatabase {
    /**
     * Volatile so that the unlocked read in statDao sees a fully built DAO once another thread has
     * assigned it.
     */
    private volatile StatDao _statDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares the delegate's version 1 and the identity hash given at the end
        // (the same value for both hash arguments) with the stored database on open, to choose
        // between creating, migrating and failing.
        SupportSQLiteOpenHelper.Configuration supportSQLiteConfiguration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // key is the only primary key, so a second stat with the same key conflicts with
                // the stored row, and every other column is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stat_table` (`key` TEXT NOT NULL, `profile_id` TEXT NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `first_attempt_timestamp` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, so rerunning this overwrites the
                // stored identity hash instead of adding another row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a2953d0f85b48274fd8b129f2ae5b19')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `stat_table`");
                // This runs on a destructive migration, so each callback is told that the old rows
                // are gone.
                List<? extends RoomDatabase.Callback> list = StatsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = StatsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set before the callbacks run, so a
                // callback that queries finds a ready database.
                StatsDatabase_Impl.this.mDatabase = db;
                StatsDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = StatsDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected columns: primary-key position is 1 for key and 0 for every other
                // column, matching the CREATE TABLE statement above.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                columns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                columns.put("profile_id", new TableInfo.Column("profile_id", "TEXT", true, 0, null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columns.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
                columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                columns.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, 1));
                columns.put("first_attempt_timestamp", new TableInfo.Column("first_attempt_timestamp", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("stat_table", columns, new HashSet<>(0), new HashSet<>(0));
                // Reads the schema that is actually on disk. Any difference in columns, types,
                // nullability or keys fails validation, and the message shows both sides.
                TableInfo read = TableInfo.read(db, "stat_table");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "stat_table(com.netflix.games.progression.stats.db.Stat).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {}
        }, "0a2953d0f85b48274fd8b129f2ae5b19", "0a2953d0f85b48274fd8b129f2ae5b19")).build();
        // The configured factory builds the helper; no database is opened until a readable or
        // writable one is requested.
        return config.sqliteOpenHelperFactory.create(supportSQLiteConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only stat_table is observed; the two empty maps mean there are no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "stat_table");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database allows main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `stat_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the deleted pages are moved out of the write-ahead log
            // before VACUUM shrinks the file.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds an outer one.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // StatDao needs no type converters.
        typeConvertersMap.put(StatDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public StatDao statDao() {
        // Fast path with no lock once the DAO exists. The second null check inside the lock stops
        // two threads from each building a DAO.
        if (this._statDao != null) {
            return this._statDao;
        }
        synchronized (this) {
            if (this._statDao == null) {
                this._statDao = new StatDao_Impl(this);
            }
        }
        return this._statDao;
    }
}
