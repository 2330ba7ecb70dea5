/*
 * Implements the stat queue table over Room. Writes go through an insertion adapter, a deletion
 * adapter matching on the key column and a shared prepared update, each run in its own
 * transaction. Reads run a query and turn each cursor row into a Stat through readStats. Row reads
 * order by timestamp and then rowid, so stats with equal timestamps keep a stable order. Every
 * method first asserts that it is not called inside a suspending transaction.
 */
package com.netflix.games.progression.stats.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data-access implementation over stat_table. Every call blocks; StatsDatabaseManager makes
 * them on the stats thread.
 */
public final class StatDao_Impl implements StatDao {
  /**
   * The database that every adapter and statement of this class is bound to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  private final EntityDeletionOrUpdateAdapter<Stat> __deletionAdapterOfStat;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRetry;

  public StatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a row with an existing key is replaced whole, so its retry fields take
    // whatever the passed Stat holds.
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `stat_table` (`key`,`profile_id`,`name`,`value`,`timestamp`,`retry_count`,`first_attempt_timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      // Positions 1 to 7 must follow the column list in the query above; value is bound as a long.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Stat entity) {
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getProfileId());
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getValue());
        statement.bindLong(5, entity.getTimestamp());
        statement.bindLong(6, entity.getRetryCount());
        statement.bindLong(7, entity.getFirstAttemptTimestamp());
      }
    };
    // Deletes match on key only, so a Stat with the same key but other field values still removes
    // the stored row.
    this.__deletionAdapterOfStat = new EntityDeletionOrUpdateAdapter<Stat>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `stat_table` WHERE `key` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Stat entity) {
        statement.bindString(1, entity.getKey());
      }
    };
    // Compiled once and shared; each acquire must be paired with a release, which updateRetry does
    // in a finally.
    this.__preparedStmtOfUpdateRetry = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE stat_table SET retry_count = ?, first_attempt_timestamp = ? WHERE `key` = ?";
      }
    };
  }

  @Override
  public void insert(final Stat stat) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, the transaction ends without setTransactionSuccessful, so SQLite
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Stat> stats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // All stats go in under one transaction, so a failure partway leaves none of them written.
    try {
      __insertionAdapterOfStat.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Stat stat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted: 1 when the key existed, 0 otherwise.
      final int _total = __deletionAdapterOfStat.handle(stat);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Stat> stats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each stat is deleted by key within this one transaction, and keys that are not stored are
      // passed over without error.
      __deletionAdapterOfStat.handleMultiple(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRetry(final String key, final int retryCount, final long firstAttemptTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRetry.acquire();
    // Bind order follows the statement: retry count, first attempt timestamp, then the key of the
    // WHERE clause.
    _stmt.bindLong(1, retryCount);
    _stmt.bindLong(2, firstAttemptTimestamp);
    _stmt.bindString(3, key);
    // The outer finally releases the shared statement even when the update throws, so the next
    // call can acquire it.
    try {
      __db.beginTransaction();
      try {
        // When no row has this key, nothing is updated, and the changed-row count is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRetry.release(_stmt);
    }
  }

  @Override
  public List<String> getProfileIds() {
    // DISTINCT returns each profile once. The query has no ORDER BY, so the order is left to
    // SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT profile_id FROM stat_table", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, and each row's only column is read at index
      // 0.
      final List<String> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Stat> findByProfile(final String profileId) {
    // Oldest timestamp first, with rowid breaking ties, so the queue is read in a repeatable
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stat_table WHERE profile_id = ? ORDER BY timestamp, rowid", 1);
    _statement.bindString(1, profileId);
    return readStats(_statement);
  }

  @Override
  public List<Stat> findFirstByProfile(final String profileId, final int limit) {
    // The same order, cut by LIMIT. For example, limit 2 over timestamps 5, 3 and 3 returns the
    // two rows with timestamp 3, lower rowid first. In SQLite, a negative limit means no limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stat_table WHERE profile_id = ? ORDER BY timestamp, rowid LIMIT ?", 2);
    _statement.bindString(1, profileId);
    _statement.bindLong(2, limit);
    return readStats(_statement);
  }

  @Override
  public int count(final Stat stat) {
    // Only the stat's profile id is used, so the count covers every queued row of that profile,
    // including the stat itself if it is stored.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM stat_table WHERE profile_id = ?", 1);
    _statement.bindString(1, stat.getProfileId());
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT without GROUP BY yields one row; the 0 covers a cursor that has none.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Stat> getAll() {
    // Every profile's rows, in the same oldest-first order.
    return readStats(RoomSQLiteQuery.acquire("SELECT * FROM stat_table ORDER BY timestamp, rowid", 0));
  }

  /**
   * The shared reader for row queries. It maps each row to a Stat by column name and, in its
   * finally, closes the cursor and releases the statement it was given.
   */
  private List<Stat> readStats(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per query, so the column order of SELECT * does not
      // matter. A missing column throws.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retry_count");
      final int _cursorIndexOfFirstAttemptTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "first_attempt_timestamp");
      final List<Stat> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow the Stat constructor's order: key, profile id, name, value, timestamp,
        // retry count and first attempt timestamp.
        _result.add(new Stat(
            _cursor.getString(_cursorIndexOfKey),
            _cursor.getString(_cursorIndexOfProfileId),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getLong(_cursorIndexOfValue),
            _cursor.getLong(_cursorIndexOfTimestamp),
            _cursor.getInt(_cursorIndexOfRetryCount),
            _cursor.getLong(_cursorIndexOfFirstAttemptTimestamp)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
