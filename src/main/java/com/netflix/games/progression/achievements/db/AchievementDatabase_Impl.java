/*
 * Room implementation of the achievement database at schema version 3, holding one table,
 * achievement_table, keyed by profile GUID plus achievement name. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table. The invalidation
 * tracker watches the same table, and clearAllTables empties it. achievementDao lazily builds the
 * single DAO instance.
 */
package com.netflix.games.progression.achievements.db;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AchievementDatabase_Impl extends AchievementDatabase {
    /**
     * Cached DAO, volatile so a DAO built under the lock in achievementDao is seen fully
     * constructed by threads that read it without locking.
     */
    private volatile AchievementDao _achievementDao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate gets schema version 3 and, below, the expected and legacy identity hashes;
        // the configuration's factory then builds the helper whose callbacks drive the delegate
        // methods.
        SupportSQLiteOpenHelper.Configuration supportSQLiteConfiguration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The composite primary key (profile_guid, name) allows one row per achievement
                // per profile. locked_sort_order is the only column with a default, 0, which must
                // match the default declared in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, `locked_sort_order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`profile_guid`, `name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same string passed to RoomOpenHelper below as the expected
                // identity hash, so both must change together when the schema changes.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '623e9f6e7588ea785c174e051d3c9510')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the table during a destructive migration, then informs each registered
                // callback; a null callback list is skipped.
                db.execSQL("DROP TABLE IF EXISTS `achievement_table`");
                List<? extends RoomDatabase.Callback> list = AchievementDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = AchievementDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the invalidation tracker is initialized and before
                // callbacks run, so both see an already registered database.
                AchievementDatabase_Impl.this.mDatabase = db;
                AchievementDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = AchievementDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before any migration runs, so they cannot
                // fire while tables are being altered.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Sized for the 17 columns below. Each Column lists name, SQL type, not-null flag,
                // primary-key position (0 when not in the key) and default; profile_guid is
                // position 1 and name is position 2, matching PRIMARY KEY(profile_guid, name).
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(17);
                hashMap.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap.put("locked_description", new TableInfo.Column("locked_description", "TEXT", false, 0, null, 1));
                hashMap.put("unlocked_description", new TableInfo.Column("unlocked_description", "TEXT", false, 0, null, 1));
                hashMap.put("locked_icon_url", new TableInfo.Column("locked_icon_url", "TEXT", false, 0, null, 1));
                hashMap.put("unlocked_icon_url", new TableInfo.Column("unlocked_icon_url", "TEXT", false, 0, null, 1));
                hashMap.put("unlock_timestamp", new TableInfo.Column("unlock_timestamp", "INTEGER", false, 0, null, 1));
                hashMap.put("notification_timestamp", new TableInfo.Column("notification_timestamp", "INTEGER", false, 0, null, 1));
                hashMap.put("remote_create_timestamp", new TableInfo.Column("remote_create_timestamp", "INTEGER", false, 0, null, 1));
                hashMap.put("achievement_type", new TableInfo.Column("achievement_type", "INTEGER", true, 0, null, 1));
                hashMap.put("stat_name", new TableInfo.Column("stat_name", "TEXT", false, 0, null, 1));
                hashMap.put("stat_threshold_value", new TableInfo.Column("stat_threshold_value", "INTEGER", true, 0, null, 1));
                hashMap.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                hashMap.put("unlock_retry_count", new TableInfo.Column("unlock_retry_count", "INTEGER", true, 0, null, 1));
                hashMap.put("notify_retry_count", new TableInfo.Column("notify_retry_count", "INTEGER", true, 0, null, 1));
                // The default "0" mirrors DEFAULT 0 in the CREATE statement; if they differ,
                // validation fails.
                hashMap.put("locked_sort_order", new TableInfo.Column("locked_sort_order", "INTEGER", true, 0, "0", 1));
                TableInfo tableInfo = new TableInfo("achievement_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(db, "achievement_table");
                // Any difference between the expected and the on-disk table, such as a missing
                // column or a changed type, gives a failed result whose message prints both.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "achievement_table(com.netflix.games.progression.achievements.db.AchievementEntry).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase db) {}
        }, "623e9f6e7588ea785c174e051d3c9510", "ac85299d28aad988f08749e1c2654a53")).build();
        return config.sqliteOpenHelperFactory.create(supportSQLiteConfiguration);
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // No shadow-table or view mappings; only achievement_table is tracked, so writes to it
        // notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "achievement_table");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls from the main thread, since the delete, checkpoint and VACUUM do blocking
        // disk work.
        assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `achievement_table`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when the delete throws, rolling back unless setTransactionSuccessful was
            // reached.
            super.endTransaction();
            // A full WAL checkpoint writes logged pages back to the main file before compaction;
            // the cursor is closed at once because no rows are read.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // The DAO's converters are registered under its class so Room can check the builder
        // supplied each one.
        typeConvertersMap.put(AchievementDao.class, AchievementDaoImpl.getRequiredConverters());
        return typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        List<Migration> autoMigrations = new ArrayList<>();
        // The only migration is this auto migration; the spec map argument is not read and no
        // specs are required.
        autoMigrations.add(new AchievementAutoMigration());
        return autoMigrations;
    }

    @Override // com.netflix.games.progression.achievements.db.AchievementDatabase
    public final AchievementDao achievementDao() {
        // Fast path without locking; the second null check inside the lock stops two threads that
        // both saw null from building two DAOs.
        if (this._achievementDao != null) {
            return this._achievementDao;
        }
        synchronized (this) {
            if (this._achievementDao == null) {
                this._achievementDao = new AchievementDaoImpl(this);
            }
        }
        return this._achievementDao;
    }
}
