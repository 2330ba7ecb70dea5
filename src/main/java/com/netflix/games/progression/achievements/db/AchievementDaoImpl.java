/*
 * Stores and reads per-profile achievement rows in achievement_table through a Room database held
 * in one field. Writes go through a batch INSERT OR REPLACE adapter, three reusable compiled
 * statements (two counter increments and a delete), or three methods that run the interface's
 * default bodies inside withTransaction. Suspending reads run once through CoroutinesRoom.execute
 * with a cancellation signal. Flow reads go through CoroutinesRoom.createFlow, which runs the
 * query again whenever achievement_table changes. Every row-returning read decodes the same 17
 * columns by name into an AchievementEntry, using a shared converter for the type and state
 * columns.
 */
package com.netflix.games.progression.achievements.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods that end in a Continuation parameter and return Object are the Java form of Kotlin
 * suspend functions. The value produced by each callable reaches the caller through that
 * continuation, not through a plain return.
 */
@SuppressWarnings("unchecked")
public final class AchievementDaoImpl implements AchievementDao {
  /**
   * Every statement, query and transaction below runs against this one database, so they all share
   * its connection handling and invalidation tracking.
   */
  private final RoomDatabase __db;

  /**
   * Binds the 17 fields of an AchievementEntry, in the column order of its INSERT text, each time
   * insert is called with an array of entries.
   */
  private final EntityInsertionAdapter<AchievementEntry> __insertionAdapterOfAchievementEntry;

  /**
   * This converter is built here rather than injected. It turns the type and state enums into the
   * ints stored in achievement_type and state. The bind code and every row decoder below must use
   * the same pair of mappings, or rows will not read back as written.
   */
  private final AchievementConverters __achievementConverters = new AchievementConverters();

  /**
   * One compiled UPDATE that adds 1 to unlock_retry_count. Callers acquire it, bind it, execute it
   * and release it, so it must not be held across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnlockRetry;

  /**
   * Counterpart of the unlock statement, used only by updateNotifyRetry to add 1 to
   * notify_retry_count.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotifyRetry;

  /**
   * Compiled DELETE keyed on profile and name only, used by deleteAchievement; the row's state
   * plays no part in matching.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAchievement;

  /**
   * Building these objects runs no SQL. Each only supplies its query text, and that text is
   * compiled when the adapter or statement is first used.
   */
  public AchievementDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievementEntry = new EntityInsertionAdapter<AchievementEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the bind positions 1 to 17 used in bind below. A column added here
        // needs a matching placeholder and bind call, or the statement will fail to compile or
        // will shift every later value into the wrong column.
        return "INSERT OR REPLACE INTO `achievement_table` (`profile_guid`,`name`,`title`,`locked_description`,`unlocked_description`,`locked_icon_url`,`unlocked_icon_url`,`unlock_timestamp`,`notification_timestamp`,`remote_create_timestamp`,`achievement_type`,`stat_name`,`stat_threshold_value`,`state`,`unlock_retry_count`,`notify_retry_count`,`locked_sort_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable reference field gets an explicit bindNull, because a null getter value
      // cannot be passed to bindString or unboxed for bindLong. The primitive fields at positions
      // 13 to 17 are always bound directly.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AchievementEntry entity) {
        // Positions 1 and 2 (profile_guid and name) are bound without a null check. Every WHERE
        // clause in this class matches rows on these two values.
        statement.bindString(1, entity.getProfileGuid());
        statement.bindString(2, entity.getAchievementId());
        // A null title is stored as SQL NULL. The readers test isNull on this column, so the entry
        // reads back with a null title and not an empty string.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getLockedDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLockedDescription());
        }
        if (entity.getUnlockedDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUnlockedDescription());
        }
        if (entity.getLockedIconUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLockedIconUrl());
        }
        if (entity.getUnlockedIconUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUnlockedIconUrl());
        }
        // The timestamps are boxed Longs. Storing null as NULL keeps "no timestamp" apart from 0,
        // and the readers restore it with the isNull checks.
        if (entity.getUnlockTimestamp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getUnlockTimestamp());
        }
        if (entity.getNotificationTimestamp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getNotificationTimestamp());
        }
        if (entity.getRemoteCreateTimestamp() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getRemoteCreateTimestamp());
        }
        // The type enum is stored as the int from achievementTypeToInt. Readers feed that int back
        // through intToAchievementType, so the two mappings must stay inverse to each other.
        statement.bindLong(11, __achievementConverters.achievementTypeToInt(entity.getAchievementType()));
        if (entity.getStatName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStatName());
        }
        // Primitive longs and ints are always bound, so these columns are never written as NULL by
        // this adapter.
        statement.bindLong(13, entity.getStatThresholdValue());
        // The state is stored as an int through the converter. The same int values are what
        // queryByStates and the other state filters bind into their IN lists.
        statement.bindLong(14, __achievementConverters.achievementStateToInt(entity.getState()));
        statement.bindLong(15, entity.getUnlockRetryCount());
        statement.bindLong(16, entity.getNotifyRetryCount());
        statement.bindLong(17, entity.getLockedSortOrder());
      }
    };
    // The placeholders are, in order, profile_guid, state and name. updateUnlockRetry binds
    // indexes 1, 2 and 3 in that same order.
    this.__preparedStmtOfUpdateUnlockRetry = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The surrounding newlines and spaces have no effect on SQLite. The increment happens
        // inside the UPDATE, so the old count is never read into Java. A row whose state differs
        // from the bound state is left unchanged.
        final String _query = "\n"
                + "    UPDATE achievement_table\n"
                + "    SET unlock_retry_count = unlock_retry_count + 1\n"
                + "    WHERE profile_guid = ?\n"
                + "    AND state = ?\n"
                + "    AND name = ?\n"
                + "    ";
        return _query;
      }
    };
    // Same WHERE shape as the unlock statement (profile_guid, state, name), but it increments
    // notify_retry_count.
    this.__preparedStmtOfUpdateNotifyRetry = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "    UPDATE achievement_table\n"
                + "    SET notify_retry_count = notify_retry_count + 1\n"
                + "    WHERE profile_guid = ?\n"
                + "    AND state = ?\n"
                + "    AND name = ?\n"
                + "    ";
        return _query;
      }
    };
    // Removes the row or rows matching both profile_guid and name. updateNotifyRetry and
    // updateUnlockRetry also filter on state; this statement does not.
    this.__preparedStmtOfDeleteAchievement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM achievement_table where profile_guid = ? AND name = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole array as one unit. If any row fails, the exception skips
   * setTransactionSuccessful, so endTransaction rolls back every row of this call. An empty array
   * opens and commits an empty transaction.
   */
  @Override
  public Object insert(final AchievementEntry[] entries,
      final Continuation<? super Unit> arg1) {
    // Passing true makes CoroutinesRoom.execute run the callable as a transactional write. The
    // caller suspends until it finishes, and the result arrives as Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // An explicit transaction makes the batch commit together, rather than one implicit commit
        // per row.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAchievementEntry.insert(entries);
          // This is reached only after every entry has been bound and inserted, so a partial batch
          // is never marked successful.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure. It commits when the transaction was marked successful
          // and rolls back otherwise.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Runs the interface's default implementation inside a database transaction.
  @Override
  public Object insertInTransaction(final AchievementEntry[] entries,
      final Continuation<? super Unit> arg1) {
    // The lambda passes this instance and the transaction's continuation, so any calls the default
    // body makes back into this DAO run inside the same outer transaction and are rolled back
    // together if it throws.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> AchievementDao.DefaultImpls.insertInTransaction(AchievementDaoImpl.this, entries, __cont), arg1);
  }

  /**
   * The body lives in the interface's default implementation. Here it is only wrapped in
   * withTransaction, so all its reads and writes for profileGuid and state commit together or not
   * at all. The arguments pass through unchanged.
   */
  @Override
  public Object updateAchievements(final String profileGuid, final List<AchievementEntry> entries,
      final int state, final Continuation<? super Unit> arg3) {
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> AchievementDao.DefaultImpls.updateAchievements(AchievementDaoImpl.this, profileGuid, entries, state, __cont), arg3);
  }

  /**
   * Same wrapping as updateAchievements. The default refreshAchievements body receives this DAO,
   * profileGuid, entries and state, and everything it writes through this DAO is committed or
   * rolled back as one transaction.
   */
  @Override
  public Object refreshAchievements(final String profileGuid, final List<AchievementEntry> entries,
      final int state, final Continuation<? super Unit> arg3) {
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> AchievementDao.DefaultImpls.refreshAchievements(AchievementDaoImpl.this, profileGuid, entries, state, __cont), arg3);
  }

  /**
   * Adds 1 to unlock_retry_count for rows matching profileGuid, state and name. If nothing
   * matches, nothing changes and no error is raised; the affected-row count is discarded and Unit
   * is returned.
   */
  @Override
  public Object updateUnlockRetry(final String profileGuid, final String name, final int state,
      final Continuation<? super Unit> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. Binding happens before the transaction
        // starts, and the finally block below must release it so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnlockRetry.acquire();
        int _argIndex = 1;
        // The bind indexes follow the placeholder order in the statement text: 1 is profile_guid,
        // 2 is state and 3 is name.
        _stmt.bindString(_argIndex, profileGuid);
        _argIndex = 2;
        // The int state is widened to a long for binding. SQLite stores integers in a single
        // integer class, so it still compares equal to the stored state int.
        _stmt.bindLong(_argIndex, state);
        _argIndex = 3;
        _stmt.bindString(_argIndex, name);
        __db.beginTransaction();
        try {
          // The update count that executeUpdateDelete returns is ignored, so callers cannot tell
          // whether a row matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction, so it goes back for reuse only once
          // its work has been committed or rolled back.
          __preparedStmtOfUpdateUnlockRetry.release(_stmt);
        }
      }
    }, arg3);
  }

  /**
   * Adds 1 to notify_retry_count for rows with this profile, state and name. A non-matching state
   * leaves the count unchanged, and the number of matching rows is not reported.
   */
  @Override
  public Object updateNotifyRetry(final String profileGuid, final String name, final int state,
      final Continuation<? super Unit> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, execute and release sequence as updateUnlockRetry, but on the notify
        // statement. Mixing up the two statement fields would change the wrong counter.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotifyRetry.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, profileGuid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 3;
        _stmt.bindString(_argIndex, name);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction first and only then releases the compiled statement, in the same
          // order as the unlock path.
          __db.endTransaction();
          __preparedStmtOfUpdateNotifyRetry.release(_stmt);
        }
      }
    }, arg3);
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has this profile_guid and name. The
   * state column is ignored, so a row in any state is deleted.
   */
  @Override
  public Object deleteAchievement(final String profileGuid, final String name,
      final Continuation<? super Integer> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAchievement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, profileGuid);
        _argIndex = 2;
        _stmt.bindString(_argIndex, name);
        __db.beginTransaction();
        try {
          // executeUpdateDelete gives an int count, boxed here to match the Integer result type.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAchievement.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Reports whether achievement_table has any row at all, across every profile. It does not take a
   * profile filter.
   */
  @Override
  public Object hasAchievements(final Continuation<? super Boolean> arg0) {
    // EXISTS produces exactly one row holding 0 or 1, and it can stop at the first matching row
    // instead of counting the whole table.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM achievement_table)";
    // The query is taken from Room's pool with zero bind arguments and must be released once; the
    // finally block below does that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine cancel the running query, instead of waiting for it to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a plain read, not a transaction. The callable runs off the caller's
    // thread, and its Boolean result resumes the suspended caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // EXISTS always yields one row, so the false fallback is only taken if the cursor comes
          // back empty.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            // Any non-zero value is treated as true. For EXISTS that means 1.
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, on the success path and when
          // decoding throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns one entry for this profile and name, or null when none exists. LIMIT 1 keeps only the
   * first match even if several rows share both keys.
   */
  @Override
  public Object getAchievement(final String profileGuid, final String name,
      final Continuation<? super AchievementEntry> arg2) {
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND name = ? LIMIT 1";
    // The query is acquired with room for exactly two arguments: profile_guid at index 1 and name
    // at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AchievementEntry>() {
      @Override
      public AchievementEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name rather than assumed from SELECT *, so the
          // decoding does not depend on column order. A missing column throws here, before any row
          // is read.
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          final AchievementEntry _result;
          // moveToFirst returns false on an empty result, which leads to the null return below
          // rather than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpProfileGuid;
            // Profile and name are read without an isNull check, because the insert adapter always
            // binds them as strings.
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            // Each nullable text column is tested with isNull first, so a stored NULL becomes a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            // For the Long timestamps, the isNull test matters. getLong on a NULL column returns
            // 0, so without it a missing timestamp would read back as 0.
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpAchievementType;
            final int _tmp;
            // The type int is passed through intToAchievementType, and the result is used as
            // returned, with no null check, unlike the state column below.
            _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
            _tmpAchievementType = __achievementConverters.intToAchievementType(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            // The state int is converted, and a null result from the converter aborts the whole
            // read with IllegalStateException. The finally block still closes the cursor and
            // releases the query.
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            final AchievementState _tmp_1_result = __achievementConverters.intToAchievementState(_tmp_1);
            if (_tmp_1_result == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_1_result;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            // The constructor arguments follow AchievementEntry's 17 parameters, in the same order
            // as the insert column list. Reordering either side puts values into the wrong fields.
            _result = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Returns every entry for one profile, sorted first by locked_sort_order ascending and then by
   * remote_create_timestamp newest first. An unknown profile gives an empty list.
   */
  @Override
  public Object getAchievements(final String profileGuid,
      final Continuation<? super List<AchievementEntry>> arg1) {
    // Example: rows with (sort 1, ts 5), (sort 0, ts 3) and (sort 1, ts 9) come back as (0,3),
    // (1,9), (1,5). SQLite sorts NULL below every value, so within one sort order a NULL remote
    // timestamp comes last under DESC.
    final String _sql = "SELECT * FROM achievement_table WHERE profile_guid = ? ORDER BY locked_sort_order ASC, remote_create_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          // The cursor's row count is used only as the initial list capacity, so the list does not
          // need to grow while rows are added.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once. With no
          // rows the loop is skipped and an empty list is returned, never null.
          while (_cursor.moveToNext()) {
            final AchievementEntry _item;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpAchievementType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
            // As in getAchievement, the converted type goes into the entry without a null check.
            // Only the state column below is guarded.
            _tmpAchievementType = __achievementConverters.intToAchievementType(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            final AchievementState _tmp_1_result = __achievementConverters.intToAchievementState(_tmp_1);
            // One row with a state int that the converter cannot map fails the whole list. No
            // partial result is returned.
            if (_tmp_1_result == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_1_result;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            // A new entry is built for each row, so the returned list shares no objects with the
            // cursor, which is closed right after the loop.
            _item = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Fetches the entries for one profile whose name appears in names. There is no ORDER BY, so the
   * result order is whatever SQLite produces. A name listed twice still returns its row once, and
   * a name with no row adds nothing.
   */
  @Override
  public Object getAchievementsByNames(final String profileGuid, final List<String> names,
      final Continuation<? super List<AchievementEntry>> arg2) {
    // The SQL is built on each call because the IN list needs one placeholder per name, and
    // names.size() is only known at run time.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM achievement_table WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND name IN (");
    final int _inputSize = names.size();
    // Writes names.size() question marks separated by commas. Example: three names produce "name
    // IN (?,?,?)". An empty list produces "IN ()", which SQLite accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for profile_guid plus one per name. For the three-name example that is 4, bound
    // at indexes 1 to 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    // Names are bound in list order, starting at index 2, right after the profile argument at
    // index 1.
    _argIndex = 2;
    for (String _item : names) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          // Sized from the cursor's row count, which can be smaller than names.size() when some
          // names have no stored row.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntry _item_1;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpAchievementType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
            _tmpAchievementType = __achievementConverters.intToAchievementType(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            // Same state guard as the other readers: an unmappable state int throws instead of
            // producing an entry with a null state.
            final AchievementState _tmp_1_result = __achievementConverters.intToAchievementState(_tmp_1);
            if (_tmp_1_result == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_1_result;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            _item_1 = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Returns the entries of one profile whose state int is in states, ordered by unlock_timestamp
   * ascending. SQLite sorts NULL lowest, so entries without an unlock timestamp come first.
   */
  @Override
  public Object queryByStates(final String profileGuid, final List<Integer> states,
      final Continuation<? super List<AchievementEntry>> arg2) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT *");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM achievement_table");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND state IN (");
    // One placeholder per state. An empty states list gives "state IN ()" and an empty result.
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // No direction is given, so SQLite uses ascending order. This gives the same order as the
    // explicit ASC in queryByStatesAscending.
    _stringBuilder.append("        ORDER BY unlock_timestamp");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // Example: states [a, b] produce "state IN (?,?)" and an argument count of 3, with profile at
    // index 1 and the states at 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    // Each Integer is unboxed by the loop, so a null element in states throws NullPointerException
    // before any query runs.
    for (int _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntry _item_1;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpAchievementType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
            _tmpAchievementType = __achievementConverters.intToAchievementType(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            // An unmappable stored state int stops the whole list here with IllegalStateException.
            final AchievementState _tmp_1_result = __achievementConverters.intToAchievementState(_tmp_1);
            if (_tmp_1_result == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_1_result;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            _item_1 = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Same filter as queryByStates, but ordered by notification_timestamp ascending. SQLite places
   * NULL values lowest, so entries never notified come before those with a notification time.
   */
  @Override
  public Object queryByStatesOrderedByNotification(final String profileGuid,
      final List<Integer> states, final Continuation<? super List<AchievementEntry>> arg2) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT *");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM achievement_table");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND state IN (");
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // Only this ORDER BY column differs from queryByStates. The placeholders and binding are the
    // same, with profile at index 1 and states from index 2.
    _stringBuilder.append("        ORDER BY notification_timestamp ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    // The states are bound as longs from index 2 upward, in list order. Their order has no effect
    // on the result, because IN only tests membership.
    for (int _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          // The initial capacity comes from the cursor count, which is the number of rows matching
          // the profile and state filter.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntry _item_1;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpAchievementType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
            _tmpAchievementType = __achievementConverters.intToAchievementType(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            // The state conversion is checked here as in the other readers: a null result throws
            // IllegalStateException.
            final AchievementState _tmp_1_result = __achievementConverters.intToAchievementState(_tmp_1);
            if (_tmp_1_result == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_1_result;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            _item_1 = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Returns a cold Flow of the row count for one profile. Nothing runs until it is collected;
   * after that the count is emitted again each time achievement_table is invalidated, even by
   * writes for other profiles.
   */
  @Override
  public Flow<Integer> countAchievements(final String profileGuid) {
    // The argument is bound once, at call time. Every emission of this Flow reuses the same
    // profile_guid.
    final String _sql = "SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    // The table-name array tells Room which table to watch. A change to achievement_table makes
    // the callable run again and emit a fresh count.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"achievement_table"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns one row, so the 0 fallback applies only if the cursor comes
          // back empty.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The bound query must stay alive because the
          // callable runs again on the next invalidation.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected, not after any
      // single emission. That keeps it reusable for every re-run while the Flow is active.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow counting one profile's rows whose state is in states. It re-emits whenever
   * achievement_table changes, and an empty states list counts 0.
   */
  @Override
  public Flow<Integer> countAchievementsByStates(final String profileGuid,
      final List<Integer> states) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state IN (");
    // The placeholder count is fixed when the Flow is created. Changes made to states afterwards
    // do not affect this query.
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Example: three states produce "state IN (?,?,?)" and an argument count of 4, with profile at
    // index 1 and states at 2 to 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    for (int _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"achievement_table"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one row, so the else branch acts as a fallback for an
          // empty cursor.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Like countAchievements, the query is released when the callable is collected, because
      // every re-run needs the bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits, after each table change, the profile's entries whose state is in states, ordered in two
   * groups. Rows whose state is in firstStates come first, newest unlock_timestamp first. Rows
   * whose state is in secondStates come next, by locked_sort_order ascending and then
   * remote_create_timestamp descending.
   */
  @Override
  public Flow<List<AchievementEntry>> observeByStatesPrioritized(final String profileGuid,
      final List<Integer> states, final List<Integer> firstStates,
      final List<Integer> secondStates) {
    // The IN lists are expanded once, when the Flow is built. firstStates is written into the SQL
    // twice and secondStates three times, and each copy has its own placeholders.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT * FROM achievement_table");
    _stringBuilder.append("\n");
    _stringBuilder.append("    WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state IN (");
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ORDER BY");
    _stringBuilder.append("\n");
    _stringBuilder.append("        CASE");
    _stringBuilder.append("\n");
    // The first sort key is 0 for states in firstStates and 1 for states in secondStates, which
    // puts the first group ahead of the second. A state in both lists matches the first WHEN and
    // counts as first. Rows outside both lists get no WHEN match, so their key is NULL.
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_1 = firstStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") THEN 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_2 = secondStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") THEN 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END,");
    _stringBuilder.append("\n");
    // This key is unlock_timestamp for first-group rows and NULL for everything else. After the
    // group key, it orders first-group rows from newest to oldest unlock; NULLs go last under DESC
    // in SQLite.
    _stringBuilder.append("        CASE");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_3 = firstStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(") THEN unlock_timestamp");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END DESC,");
    _stringBuilder.append("\n");
    // For second-group rows, locked_sort_order ascending applies next. First-group rows get NULL
    // here and are already ordered by the earlier keys.
    _stringBuilder.append("        CASE");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_4 = secondStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(") THEN locked_sort_order");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END ASC,");
    _stringBuilder.append("\n");
    // This last key breaks ties among second-group rows with the same locked_sort_order by putting
    // the newest remote_create_timestamp first.
    _stringBuilder.append("        CASE");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHEN state IN (");
    final int _inputSize_5 = secondStates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    _stringBuilder.append(") THEN remote_create_timestamp");
    _stringBuilder.append("\n");
    _stringBuilder.append("        END DESC");
    _stringBuilder.append("\n");
    final String _sql = _stringBuilder.toString();
    // The count covers every copy of every list. Example: 3 states, 1 first state and 2 second
    // states give 1+3+1+2+1+2+2 = 12 arguments.
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    for (int _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Each group starts at an offset computed from the sizes of the groups before it, matching the
    // placeholder order in the SQL. In the example above, the first firstStates copy is bound at
    // index 5.
    _argIndex = 2 + _inputSize;
    for (int _item_1 : firstStates) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // Continuing the example, secondStates starts at 2+3+1 = 6 and fills indexes 6 and 7, for the
    // first CASE's second WHEN.
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (int _item_2 : secondStates) {
      _statement.bindLong(_argIndex, _item_2);
      _argIndex++;
    }
    // The second copy of firstStates, used by the unlock_timestamp CASE, starts at 2+3+1+2 = 8 in
    // the example.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    for (int _item_3 : firstStates) {
      _statement.bindLong(_argIndex, _item_3);
      _argIndex++;
    }
    // The locked_sort_order CASE takes secondStates at 2+3+1+2+1 = 9, which covers indexes 9 and
    // 10 in the example.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    for (int _item_4 : secondStates) {
      _statement.bindLong(_argIndex, _item_4);
      _argIndex++;
    }
    // The last copy, used by the remote_create_timestamp CASE, fills indexes 11 and 12 in the
    // example, which uses all 12 arguments.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    for (int _item_5 : secondStates) {
      _statement.bindLong(_argIndex, _item_5);
      _argIndex++;
    }
    // The query is built and bound once. createFlow runs it again with the same arguments after
    // every change to achievement_table and emits a freshly decoded list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"achievement_table"}, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntry _item_6;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpAchievementType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
            _tmpAchievementType = __achievementConverters.intToAchievementType(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            // An unmappable stored state ends this run with IllegalStateException, and the
            // exception is delivered through the Flow to its collector.
            final AchievementState _tmp_1_result = __achievementConverters.intToAchievementState(_tmp_1);
            if (_tmp_1_result == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_1_result;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            _item_6 = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item_6);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The finalize override below releases the statement, so
          // later re-runs can still use it.
          _cursor.close();
        }
      }

      // The bound query lives as long as this callable. It is released at garbage collection,
      // after which the Flow cannot run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow form of queryByStatesAscending: the same filter and unlock_timestamp ascending order,
   * re-emitted whenever achievement_table changes. Entries without an unlock timestamp sort first.
   */
  @Override
  public Flow<List<AchievementEntry>> observeByStates(final String profileGuid,
      final List<Integer> states) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT *");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM achievement_table");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND state IN (");
    // The state placeholders are fixed at creation. Collecting the Flow later still uses the
    // states list as it was when this method was called.
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY unlock_timestamp ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    // A null element in states fails on unboxing here, when the Flow is created, not later when it
    // is collected.
    for (int _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"achievement_table"}, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          // Each emission builds a new list, so a list received from an earlier emission does not
          // change when the table changes.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntry _item_1;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpAchievementType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
            _tmpAchievementType = __achievementConverters.intToAchievementType(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            final AchievementState _tmp_1_result = __achievementConverters.intToAchievementState(_tmp_1);
            if (_tmp_1_result == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_1_result;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            _item_1 = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending one-shot read with the same filter and ascending unlock_timestamp order as
   * observeByStates. It returns a single list instead of a stream.
   */
  @Override
  public Object queryByStatesAscending(final String profileGuid, final List<Integer> states,
      final Continuation<? super List<AchievementEntry>> arg2) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT *");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM achievement_table");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE profile_guid = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND state IN (");
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // The explicit ASC gives the same order as queryByStates, which relies on the default
    // direction. NULL unlock timestamps come first in both.
    _stringBuilder.append("        ORDER BY unlock_timestamp ASC");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, profileGuid);
    _argIndex = 2;
    // The states are bound from index 2 in list order. Duplicate states add placeholders but do
    // not duplicate rows, because IN only tests membership.
    for (int _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AchievementEntry>>() {
      @Override
      public List<AchievementEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_guid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_description");
          final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_description");
          final int _cursorIndexOfLockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_icon_url");
          final int _cursorIndexOfUnlockedIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_icon_url");
          final int _cursorIndexOfUnlockTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_timestamp");
          final int _cursorIndexOfNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_timestamp");
          final int _cursorIndexOfRemoteCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_create_timestamp");
          final int _cursorIndexOfAchievementType = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement_type");
          final int _cursorIndexOfStatName = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_name");
          final int _cursorIndexOfStatThresholdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stat_threshold_value");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUnlockRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_retry_count");
          final int _cursorIndexOfNotifyRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notify_retry_count");
          final int _cursorIndexOfLockedSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "locked_sort_order");
          // Capacity is taken from the cursor's row count for this profile and state filter.
          final List<AchievementEntry> _result = new ArrayList<AchievementEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AchievementEntry _item_1;
            final String _tmpProfileGuid;
            _tmpProfileGuid = _cursor.getString(_cursorIndexOfProfileGuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLockedDescription;
            if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
              _tmpLockedDescription = null;
            } else {
              _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
            }
            final String _tmpUnlockedDescription;
            if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
              _tmpUnlockedDescription = null;
            } else {
              _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
            }
            final String _tmpLockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfLockedIconUrl)) {
              _tmpLockedIconUrl = null;
            } else {
              _tmpLockedIconUrl = _cursor.getString(_cursorIndexOfLockedIconUrl);
            }
            final String _tmpUnlockedIconUrl;
            if (_cursor.isNull(_cursorIndexOfUnlockedIconUrl)) {
              _tmpUnlockedIconUrl = null;
            } else {
              _tmpUnlockedIconUrl = _cursor.getString(_cursorIndexOfUnlockedIconUrl);
            }
            final Long _tmpUnlockTimestamp;
            if (_cursor.isNull(_cursorIndexOfUnlockTimestamp)) {
              _tmpUnlockTimestamp = null;
            } else {
              _tmpUnlockTimestamp = _cursor.getLong(_cursorIndexOfUnlockTimestamp);
            }
            final Long _tmpNotificationTimestamp;
            if (_cursor.isNull(_cursorIndexOfNotificationTimestamp)) {
              _tmpNotificationTimestamp = null;
            } else {
              _tmpNotificationTimestamp = _cursor.getLong(_cursorIndexOfNotificationTimestamp);
            }
            final Long _tmpRemoteCreateTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemoteCreateTimestamp)) {
              _tmpRemoteCreateTimestamp = null;
            } else {
              _tmpRemoteCreateTimestamp = _cursor.getLong(_cursorIndexOfRemoteCreateTimestamp);
            }
            final AchievementType _tmpAchievementType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAchievementType);
            _tmpAchievementType = __achievementConverters.intToAchievementType(_tmp);
            final String _tmpStatName;
            if (_cursor.isNull(_cursorIndexOfStatName)) {
              _tmpStatName = null;
            } else {
              _tmpStatName = _cursor.getString(_cursorIndexOfStatName);
            }
            final long _tmpStatThresholdValue;
            _tmpStatThresholdValue = _cursor.getLong(_cursorIndexOfStatThresholdValue);
            final AchievementState _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            // Rows whose stored state int the converter cannot map make the whole call throw
            // IllegalStateException instead of returning a list.
            final AchievementState _tmp_1_result = __achievementConverters.intToAchievementState(_tmp_1);
            if (_tmp_1_result == null) {
              throw new IllegalStateException("Expected non-null com.netflix.games.progression.achievements.db.AchievementState, but it was null.");
            } else {
              _tmpState = _tmp_1_result;
            }
            final int _tmpUnlockRetryCount;
            _tmpUnlockRetryCount = _cursor.getInt(_cursorIndexOfUnlockRetryCount);
            final int _tmpNotifyRetryCount;
            _tmpNotifyRetryCount = _cursor.getInt(_cursorIndexOfNotifyRetryCount);
            final int _tmpLockedSortOrder;
            _tmpLockedSortOrder = _cursor.getInt(_cursorIndexOfLockedSortOrder);
            _item_1 = new AchievementEntry(_tmpProfileGuid,_tmpName,_tmpTitle,_tmpLockedDescription,_tmpUnlockedDescription,_tmpLockedIconUrl,_tmpUnlockedIconUrl,_tmpUnlockTimestamp,_tmpNotificationTimestamp,_tmpRemoteCreateTimestamp,_tmpAchievementType,_tmpStatName,_tmpStatThresholdValue,_tmpState,_tmpUnlockRetryCount,_tmpNotifyRetryCount,_tmpLockedSortOrder);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released right after this single run, because a one-shot read
          // never re-runs it.
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Lists each profile_guid that has at least one achievement row, once each. There is no ORDER
   * BY, so callers should not rely on the order.
   */
  @Override
  public Object getProfileGuids(final Continuation<? super List<String>> arg0) {
    // DISTINCT collapses the many rows per profile into one value each. An empty table yields an
    // empty list.
    final String _sql = "SELECT DISTINCT profile_guid FROM achievement_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // The query selects a single column, so position 0 is read directly with no lookup by
            // name.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns an empty list, so no converter instance has to be supplied from outside. The converter
   * this DAO uses is created in its own field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
