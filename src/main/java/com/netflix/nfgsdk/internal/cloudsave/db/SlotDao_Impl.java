/*
 * Runs the slot_table SQL for the cloud-save slot store through Room. Writes go one of two ways:
 * saveSlot binds a Slot through the insertion adapter, and each of the six deletes and updates
 * binds its arguments into its own shared statement through execute; both ways run inside a
 * database transaction. Reads acquire a RoomSQLiteQuery, bind it, and hand it to querySlots, which
 * maps each row to a Slot, or to queryStrings, which reads the first column. A single flag decides
 * whether the caller gets the first result or the whole list. Each shared statement and query
 * acquired here is released in a finally block, so a failed call does not keep hold of it.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data-access implementation over slot_table. Every query takes the profile GUID as its first
 * bound argument, except getAllSlots. Each method suspends through CoroutinesRoom.execute.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SlotDao_Impl implements SlotDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Slot> __insertionAdapterOfSlot;

  // Each SharedSQLiteStatement compiles its SQL once and is reused; execute acquires it for each
  // call and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSlot;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSlotState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSnapshotId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSlot_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherStateSlot;

  public SlotDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds a Slot into the seven placeholders in the same column order that the INSERT lists.
    this.__insertionAdapterOfSlot = new EntityInsertionAdapter<Slot>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The key is (profile_guid, slot_id, state), so saving a slot replaces only the row in the
        // same state.
        return "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`content`,`state`,`last_snapshot_id`,`request_uuid`,`remote_timestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Slot entity) {
        statement.bindString(1, entity.getProfileGuid());
        statement.bindString(2, entity.getSlotId());
        // content, last_snapshot_id, request_uuid and remote_timestamp may be null and get
        // bindNull; profile_guid and slot_id are bound as strings with no null check.
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        // The Int state is widened to a long, SQLite's integer type.
        statement.bindLong(4, entity.getState());
        if (entity.getLastSnapshotId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLastSnapshotId());
        }
        if (entity.getRequestUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRequestUuid());
        }
        if (entity.getRemoteTimestamp() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRemoteTimestamp());
        }
      }
    };
    // Removes the slot's rows in every state and with any request id.
    this.__preparedStmtOfDeleteSlot = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM slot_table WHERE profile_guid = ? AND slot_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSlotState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ?";
        return _query;
      }
    };
    // The WHERE has no state, so the snapshot id is set on every row of the slot, whatever its
    // state.
    this.__preparedStmtOfUpdateSnapshotId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE slot_table SET last_snapshot_id = ? WHERE profile_guid = ? AND slot_id = ?";
        return _query;
      }
    };
    // In the same way, the new state is set on every row of the slot, not only on one state's row.
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE slot_table SET state = ? WHERE profile_guid = ? AND slot_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSlot_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ?";
        return _query;
      }
    };
    // With state = 2 this deletes the slot's rows whose state is anything else, such as 0, 1 or 3,
    // and leaves the state-2 row.
    this.__preparedStmtOfDeleteOtherStateSlot = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state != ?";
        return _query;
      }
    };
  }

  @Override
  public Object saveSlot(final Slot slot, final Continuation<? super Unit> arg1) {
    // true makes CoroutinesRoom run the callable as a transaction on Room's transaction
    // dispatcher; the explicit begin and end below wrap the insert in the transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSlot.insert(slot);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only when setTransactionSuccessful was reached. If insert
          // throws, the insert is rolled back and the exception reaches the suspended caller.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteSlot(final String user, final String container,
      final Continuation<? super Unit> arg2) {
    // Arguments are listed in placeholder order: user binds to profile_guid and container to
    // slot_id.
    return execute(__preparedStmtOfDeleteSlot, new Object[] {user, container}, arg2);
  }

  @Override
  public Object deleteSlotState(final String user, final String container, final int state,
      final Continuation<? super Unit> arg3) {
    return execute(__preparedStmtOfDeleteSlotState, new Object[] {user, container, state}, arg3);
  }

  @Override
  public Object updateSnapshotId(final String user, final String container, final String snapshotId,
      final Continuation<? super Unit> arg3) {
    // snapshotId comes first because its SET placeholder comes before the WHERE placeholders in
    // the SQL; reordering the array would write the profile GUID into last_snapshot_id.
    return execute(__preparedStmtOfUpdateSnapshotId, new Object[] {snapshotId, user, container}, arg3);
  }

  @Override
  public Object updateState(final String user, final String container, final int state,
      final Continuation<? super Unit> arg3) {
    // state comes first for the same reason: its SET placeholder is number 1.
    return execute(__preparedStmtOfUpdateState, new Object[] {state, user, container}, arg3);
  }

  @Override
  public Object deleteSlot(final String user, final String container, final String requestId,
      final Continuation<? super Unit> arg3) {
    // The String third argument selects by request_uuid, where deleteSlotState's int selects by
    // state.
    return execute(__preparedStmtOfDeleteSlot_1, new Object[] {user, container, requestId}, arg3);
  }

  @Override
  public Object deleteOtherStateSlot(final String user, final String container, final int state,
      final Continuation<? super Unit> arg3) {
    return execute(__preparedStmtOfDeleteOtherStateSlot, new Object[] {user, container, state}, arg3);
  }

  // With no profile filter, this returns the rows of every profile as a list.
  @Override
  public Object getAllSlots(final Continuation<? super List<Slot>> arg0) {
    final String _sql = "SELECT * FROM slot_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return querySlots(_statement, false, arg0);
  }

  @Override
  public Object getSlots(final String user, final Continuation<? super List<Slot>> arg1) {
    final String _sql = "SELECT * FROM slot_table WHERE profile_guid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, user);
    return querySlots(_statement, false, arg1);
  }

  @Override
  public Object findSlot(final String user, final String container, final String content,
      final Continuation<? super Slot> arg3) {
    // The third parameter, content, is matched against request_uuid, not against the content
    // column.
    final String _sql = "SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, user);
    _statement.bindString(2, container);
    _statement.bindString(3, content);
    // true gives the first matching row, or null when no row matches.
    return querySlots(_statement, true, arg3);
  }

  @Override
  public Object getSlot(final String user, final String container, final int state,
      final Continuation<? super Slot> arg3) {
    final String _sql = "SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, user);
    _statement.bindString(2, container);
    _statement.bindLong(3, state);
    return querySlots(_statement, true, arg3);
  }

  @Override
  public Object getSlotByStates(final String user, final String container, final List<Integer> state,
      final Continuation<? super Slot> arg3) {
    // The IN list is built at call time because its placeholder count follows the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state IN (");
    final int _inputSize = state.size();
    // For states [1, 3] the SQL ends in state IN (?,?), and the query takes 2 + 2 = 4 arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _inputSize);
    _statement.bindString(1, user);
    _statement.bindString(2, container);
    // States start at placeholder 3, after profile_guid and slot_id; in the example, state 1 binds
    // to placeholder 3 and state 3 to placeholder 4.
    int _argIndex = 3;
    for (Integer _item : state) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Several states can match several rows. The caller gets whichever row the cursor yields
    // first, because no ORDER BY fixes one.
    return querySlots(_statement, true, arg3);
  }

  @Override
  public Object getSnapshotId(final String user, final String container, final int state,
      final Continuation<? super String> arg3) {
    final String _sql = "SELECT last_snapshot_id FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, user);
    _statement.bindString(2, container);
    _statement.bindLong(3, state);
    // A null result means either that no row exists for that state or that the row's
    // last_snapshot_id is null; the caller cannot tell these apart.
    return queryStrings(_statement, true, arg3);
  }

  @Override
  public Object getSlotIds(final String user, final Continuation<? super List<String>> arg1) {
    // DISTINCT is needed because a slot with rows in two states would otherwise be listed twice.
    final String _sql = "SELECT DISTINCT slot_id FROM slot_table WHERE profile_guid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, user);
    return queryStrings(_statement, false, arg1);
  }

  @Override
  public Object getSlotIdsByState(final String user, final int state,
      final Continuation<? super List<String>> arg2) {
    // There is no DISTINCT here: each matching row yields its slot_id.
    final String _sql = "SELECT slot_id FROM slot_table WHERE profile_guid = ? AND state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, user);
    _statement.bindLong(2, state);
    return queryStrings(_statement, false, arg2);
  }

  /**
   * Binds the arguments in placeholder order (strings and ints) and runs the shared statement in a
   * write transaction.
   */
  private Object execute(final SharedSQLiteStatement shared, final Object[] args,
      final Continuation<? super Unit> continuation) {
    // Passing true runs each write as a transaction through Room, in line with the begin and end
    // around executeUpdateDelete below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, and the finally block's release returns
        // it for reuse by later calls.
        final SupportSQLiteStatement _stmt = shared.acquire();
        // SQLite placeholders count from 1, so array element i binds to placeholder i + 1.
        for (int _argIndex = 1; _argIndex <= args.length; _argIndex++) {
          final Object _arg = args[_argIndex - 1];
          if (_arg == null) {
            _stmt.bindNull(_argIndex);
          } else if (_arg instanceof Integer) {
            _stmt.bindLong(_argIndex, (Integer) _arg);
          } else {
            _stmt.bindString(_argIndex, (String) _arg);
          }
        }
        __db.beginTransaction();
        try {
          // The count of changed rows is dropped: a delete or update that matches no row still
          // ends with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release runs after endTransaction, and it runs even when the update throws.
          shared.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads whole rows; single gives the first row or null, otherwise the list of all rows.
   */
  private Object querySlots(final RoomSQLiteQuery _statement, final boolean single,
      final Continuation<?> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means reads run without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Slot> _result = new ArrayList<Slot>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comNetflixNfgsdkInternalCloudsaveDbSlot(_cursor));
          }
          if (single) {
            // With single, an empty cursor gives null and a multi-row cursor gives its first row;
            // without it, an empty cursor gives an empty list, not null.
            return _result.isEmpty() ? null : _result.get(0);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the RoomSQLiteQuery to Room's pool, so the query must not be used
          // after this call.
          _statement.release();
        }
      }
    }, (Continuation<? super Object>) continuation);
  }

  /**
   * Reads the first column as text; single gives the first value or null, otherwise the list.
   */
  private Object queryStrings(final RoomSQLiteQuery _statement, final boolean single,
      final Continuation<?> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A NULL column value is kept as null in the list rather than skipped, so the list can
            // hold nulls.
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          if (single) {
            return _result.isEmpty() ? null : _result.get(0);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, (Continuation<? super Object>) continuation);
  }

  // Each column is looked up by name, so the order in which SELECT * returns the columns does not
  // matter; a missing column throws.
  private Slot __entityCursorConverter_comNetflixNfgsdkInternalCloudsaveDbSlot(
      @NonNull final Cursor cursor) {
    final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(cursor, "profile_guid");
    final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(cursor, "slot_id");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
    final int _cursorIndexOfLastSnapshotId = CursorUtil.getColumnIndexOrThrow(cursor, "last_snapshot_id");
    final int _cursorIndexOfRequestUuid = CursorUtil.getColumnIndexOrThrow(cursor, "request_uuid");
    final int _cursorIndexOfRemoteTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "remote_timestamp");
    // Nullable columns go through isNull, while profile_guid, slot_id and state are read directly.
    return new Slot(
        cursor.getString(_cursorIndexOfProfileGuid),
        cursor.getString(_cursorIndexOfSlotId),
        cursor.isNull(_cursorIndexOfContent) ? null : cursor.getString(_cursorIndexOfContent),
        cursor.getInt(_cursorIndexOfState),
        cursor.isNull(_cursorIndexOfLastSnapshotId) ? null : cursor.getString(_cursorIndexOfLastSnapshotId),
        cursor.isNull(_cursorIndexOfRequestUuid) ? null : cursor.getString(_cursorIndexOfRequestUuid),
        cursor.isNull(_cursorIndexOfRemoteTimestamp) ? null : cursor.getString(_cursorIndexOfRemoteTimestamp));
  }

  // The list is empty because Slot's columns are strings and an int, so no type converter is
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
