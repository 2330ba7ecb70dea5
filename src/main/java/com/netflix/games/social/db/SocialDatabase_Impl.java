/*
 * Supplies Room's schema-version-1 open helper, which creates, validates and drops
 * social_player_table and checks the stored identity hash against the two hashes passed to
 * RoomOpenHelper. The invalidation tracker watches the same table name that the DAO flows observe,
 * so every write makes those flows rerun. clearAllTables deletes every row and then compacts the
 * file, and socialPlayerDao creates at most one DAO per database instance.
 */
package com.netflix.games.social.db;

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

/**
 * Room implementation at schema version 1, backing the single table social_player_table.
 */
public final class SocialDatabase_Impl extends SocialDatabase {
  /**
   * Volatile so the unsynchronized first check in socialPlayerDao sees a DAO that another thread
   * has fully constructed.
   */
  private volatile SocialDao _socialDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version given to the Delegate must equal the version in the @Database annotation, or
    // Room treats the stored schema as needing a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The composite primary key makes each profileUcid and ucid pair unique, which is what
        // lets the DAO's INSERT OR REPLACE overwrite an existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `social_player_table` (`profileUcid` TEXT NOT NULL, `ucid` TEXT NOT NULL, `handle` TEXT, `avatarUrl` TEXT, `relationship` INTEGER NOT NULL, `notificationState` INTEGER NOT NULL, `presence` TEXT NOT NULL, `presenceLatestTimestamp` INTEGER, `presenceAppTitle` TEXT, `presenceAppId` INTEGER, `playerBlockedTimestamp` INTEGER, `socialEvidences` TEXT NOT NULL, PRIMARY KEY(`profileUcid`, `ucid`))");
        // Room keeps the schema's identity hash in room_master_table and compares it with the
        // hashes passed to RoomOpenHelper when the file is opened, to detect a schema mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1f6c2a7e0d94b3f8a5c6d7e8f901234')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The table is dropped first and the callbacks are told afterwards, so an
        // onDestructiveMigration callback sees the database without its old data.
        db.execSQL("DROP TABLE IF EXISTS `social_player_table`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker initializes, because the tracker's
        // setup runs against this open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops FTS sync triggers before a migration runs, Room's fixed step before migrating.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The expected table mirrors the CREATE statement. Primary key positions 1 and 2 mark
        // profileUcid and ucid, 0 marks every other column, and the boolean marks NOT NULL
        // columns.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(12);
        _columns.put("profileUcid", new TableInfo.Column("profileUcid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("ucid", new TableInfo.Column("ucid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("relationship", new TableInfo.Column("relationship", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("notificationState", new TableInfo.Column("notificationState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("presence", new TableInfo.Column("presence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("presenceLatestTimestamp", new TableInfo.Column("presenceLatestTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("presenceAppTitle", new TableInfo.Column("presenceAppTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("presenceAppId", new TableInfo.Column("presenceAppId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("playerBlockedTimestamp", new TableInfo.Column("playerBlockedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("socialEvidences", new TableInfo.Column("socialEvidences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("social_player_table", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "social_player_table");
        // Any difference in column type, nullability or key position fails validation, and the
        // message lists the expected and the found table so the mismatch can be read from it.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "social_player_table(com.netflix.games.social.db.SocialPlayerEntry).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1f6c2a7e0d94b3f8a5c6d7e8f901234", "4c2e9a0d7b6f5e3a1c8d9b0a2f4e6c81");
    // The database file takes the name from Room's configuration, and the delegate above is
    // installed as the open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty and only
    // social_player_table is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "social_player_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction so it commits as one unit. The checkpoint and VACUUM run
      // after endTransaction because SQLite cannot VACUUM inside an open transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `social_player_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the logged delete into the main file before VACUUM compacts
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped when a caller's outer transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the provided converters it needs, an empty list here.
    _typeConvertersMap.put(SocialDao.class, SocialDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so Room has none to construct.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so only manual migrations from the configuration apply.
    return new ArrayList<Migration>();
  }

  @Override
  public SocialDao socialPlayerDao() {
    // Double-checked locking: the unlocked read covers the common case, and the check under the
    // lock ensures only one SocialDao_Impl is created.
    if (_socialDao != null) {
      return _socialDao;
    } else {
      synchronized(this) {
        if (_socialDao == null) {
          _socialDao = new SocialDao_Impl(this);
        }
        return _socialDao;
      }
    }
  }
}
