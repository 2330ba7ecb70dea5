/*
 * Opens and checks the SQLite file behind the request queue through Room at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate with three jobs: it creates request_table and
 * Room's master table on a fresh file, it checks on each open that the table still has the
 * expected columns, and it notifies registered callbacks on create, open and destructive
 * migration. Opening also records the database and starts the invalidation tracker, which watches
 * only request_table. requestDao hands out one DAO per database, and clearAllTables empties the
 * table and then compacts the file.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db;

import androidx.annotation.NonNull;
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
 * Room implementation at schema version 1, backing the single table request_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestDatabase_Impl extends RequestDatabase {
  // This field is volatile so that the unlocked read in requestDao sees a fully built DAO
  // published by another thread.
  private volatile RequestDao _requestDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Room compares the schema version 1 with the version stored in the file before deciding to
    // create, migrate or just open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This schema must match onValidateSchema column for column: sequential_id is the
        // autoincrement key, and base64_content is the only column that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `request_table` (`sequential_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `base64_content` TEXT, `local_system_time_ms` INTEGER NOT NULL, `request_uuid` TEXT NOT NULL, `type` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity string equals the first string passed to RoomOpenHelper below. On
        // later opens, Room compares the two to tell whether the file was built with this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b0f6c1e2d9a8e7f3c5b1a0d9e8f7a6b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `request_table`");
        // mCallbacks is null when no callback was registered, hence the check before each loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker started before any callback runs, so an
        // onOpen callback can already query through Room.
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
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // This is the expected layout: each column's SQL type, whether it is NOT NULL, and its
        // primary-key position, where 1 marks sequential_id and 0 every other column. No foreign
        // keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsRequestTable = new HashMap<String, TableInfo.Column>(7);
        _columnsRequestTable.put("sequential_id", new TableInfo.Column("sequential_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTable.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTable.put("slot_id", new TableInfo.Column("slot_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTable.put("base64_content", new TableInfo.Column("base64_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTable.put("local_system_time_ms", new TableInfo.Column("local_system_time_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTable.put("request_uuid", new TableInfo.Column("request_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestTable = new TableInfo("request_table", _columnsRequestTable, _foreignKeysRequestTable, _indicesRequestTable);
        final TableInfo _existingRequestTable = TableInfo.read(db, "request_table");
        // Any difference from the file, such as an extra column or changed nullability, gives an
        // invalid result. Its message prints both the expected and the found layouts, and Room
        // then fails the open.
        if (!_infoRequestTable.equals(_existingRequestTable)) {
          return new RoomOpenHelper.ValidationResult(false, "request_table(com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry).\n"
                  + " Expected:\n" + _infoRequestTable + "\n"
                  + " Found:\n" + _existingRequestTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4b0f6c1e2d9a8e7f3c5b1a0d9e8f7a6b", "9d2e1c0b7a6f5e4d3c2b1a0f9e8d7c6b");
    // The file name and the helper factory come from the builder's configuration, so the factory
    // chosen there decides how the file is actually opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only request_table is observed; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "request_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, the checkpoint and VACUUM all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `request_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, after the transaction ends. A full WAL checkpoint writes the
      // deletions into the main file, and VACUUM runs only outside any enclosing transaction,
      // because SQLite rejects VACUUM inside one.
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
    // The DAO needs no converters, so its entry maps to an empty list.
    _typeConvertersMap.put(RequestDao.class, RequestDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Schema version 1 has no auto-migrations, so no specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With a single schema version, there is no auto-migration to return.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RequestDao requestDao() {
    // Creation is double-checked: the first call builds the DAO under the database's lock, and
    // every later call returns the same instance without locking.
    if (_requestDao != null) {
      return _requestDao;
    } else {
      synchronized(this) {
        if(_requestDao == null) {
          _requestDao = new RequestDao_Impl(this);
        }
        return _requestDao;
      }
    }
  }
}
