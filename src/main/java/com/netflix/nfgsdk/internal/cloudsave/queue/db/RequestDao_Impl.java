/*
 * Stores and reads the cloud-save request queue in SQLite through Room. The constructor builds one
 * insertion adapter and one shared delete statement, and every later call reuses them. Each DAO
 * method wraps its SQL in a Callable and hands it to CoroutinesRoom.execute, which suspends the
 * caller until the Callable has run. Writes run inside a transaction that commits only when the
 * statement finishes. Reads bind their arguments first and pass a cancellation signal. Every row
 * read goes through one cursor converter that builds a RequestEntry from the seven columns.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data-access implementation over request_table. Rows are read back in sequential_id order,
 * which is the order they were inserted in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestDao_Impl implements RequestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RequestEntry> __insertionAdapterOfRequestEntry;

  // One compiled DELETE serves every delete call. acquire hands out the cached statement and
  // release returns it, so each call must bind its own three values after acquiring.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RequestDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRequestEntry = new EntityInsertionAdapter<RequestEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A sequentialId of 0 is bound as NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `request_table` (`sequential_id`,`profile_guid`,`slot_id`,`base64_content`,`local_system_time_ms`,`request_uuid`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RequestEntry entity) {
        // Positions 1 to 7 follow the column list of the INSERT. A new entry with sequential id 0
        // gets the next id, while a nonzero id already in the table makes INSERT OR ABORT fail.
        statement.bindLong(1, entity.getSequentialId());
        statement.bindString(2, entity.getProfileId());
        statement.bindString(3, entity.getSlotId());
        // base64_content is the only nullable column, so only the data needs a null check before
        // binding.
        if (entity.getData() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getData());
        }
        statement.bindLong(5, entity.getTimestamp());
        statement.bindString(6, entity.getRequestId());
        statement.bindLong(7, entity.getType());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM request_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RequestEntry entry, final Continuation<? super Unit> arg1) {
    // The true argument marks this as a write, so Room runs it on its transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, for example on an aborted duplicate id, setTransactionSuccessful is
        // skipped. endTransaction then rolls the insert back, and the exception reaches the
        // suspended caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRequestEntry.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object delete(final String gameCode, final String groupKey, final String operationId,
      final Continuation<? super Unit> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A row is deleted only when all three values match. With no match, the statement deletes
        // nothing and the call returns normally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindString(1, gameCode);
        _stmt.bindString(2, groupKey);
        _stmt.bindString(3, operationId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // This runs in finally, after the transaction ends, so the shared statement goes back
          // for reuse even when the delete throws.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, arg3);
  }

  @Override
  public Object find(final String gameCode, final String groupKey,
      final Continuation<? super RequestEntry> arg2) {
    // The sort with LIMIT 1 picks the earliest inserted row for this profile and slot. For
    // example, ids 4, 9 and 12 for the pair return the row with id 4.
    final String _sql = "SELECT * FROM request_table WHERE profile_guid = ? AND slot_id = ? ORDER BY sequential_id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, gameCode);
    _statement.bindString(2, groupKey);
    // The signal lets cancelling the coroutine stop the running query. The false argument means a
    // plain read outside any transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RequestEntry>() {
      @Override
      public RequestEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty result leaves moveToFirst false, so the method returns null rather than
          // throwing.
          return _cursor.moveToFirst() ? __entityCursorConverter_comNetflixNfgsdkInternalCloudsaveQueueDbRequestEntry(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  @Override
  public Object count(final Continuation<? super Integer> arg0) {
    final String _sql = "SELECT COUNT(*) FROM request_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) yields one row even for an empty table, so 0 is normally read from that row.
          // The fallback 0 only covers a cursor with no rows.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object getAll(final Continuation<? super List<RequestEntry>> arg0) {
    final String _sql = "SELECT * FROM request_table ORDER BY sequential_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RequestEntry>>() {
      @Override
      public List<RequestEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count up front. The cursor starts before the first row,
          // so moveToNext visits each row once, and an empty table gives an empty list.
          final List<RequestEntry> _result = new ArrayList<RequestEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comNetflixNfgsdkInternalCloudsaveQueueDbRequestEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Looks each column up by name, so the SELECT * column order does not matter, and throws if a
  // column is missing. base64_content is read as null when NULL; every other column is read
  // directly.
  private RequestEntry __entityCursorConverter_comNetflixNfgsdkInternalCloudsaveQueueDbRequestEntry(
      @NonNull final Cursor cursor) {
    final int _cursorIndexOfSequentialId = CursorUtil.getColumnIndexOrThrow(cursor, "sequential_id");
    final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid");
    final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(cursor, "slot_id");
    final int _cursorIndexOfBase64Content = CursorUtil.getColumnIndexOrThrow(cursor, "base64_content");
    final int _cursorIndexOfLocalSystemTimeMs = CursorUtil.getColumnIndexOrThrow(cursor, "local_system_time_ms");
    final int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(cursor, "request_uuid");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    return new RequestEntry(
        cursor.getLong(_cursorIndexOfSequentialId),
        cursor.getString(_cursorIndexOfProfileGuid),
        cursor.getString(_cursorIndexOfSlotId),
        cursor.isNull(_cursorIndexOfBase64Content) ? null : cursor.getString(_cursorIndexOfBase64Content),
        cursor.getLong(_cursorIndexOfLocalSystemTimeMs),
        cursor.getString(_cursorIndexOfRequestUuid),
        cursor.getInt(_cursorIndexOfType));
  }

  // No column needs a type converter, since each field maps to a long, an int or a String. The
  // database class reports this empty list for the DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
