/*
 * Stores and reads player rows keyed by the pair of profileUcid and ucid, which
 * social_player_table declares as its composite primary key. Every write goes through one INSERT
 * OR REPLACE adapter inside a transaction, so writing an entry whose key pair already exists
 * overwrites the whole row. Every read builds a RoomSQLiteQuery with null-aware binding and wraps
 * it in a callable from listCallable or entryCallable. A suspend method runs that callable once,
 * while a Flow method hands it to Room to rerun whenever social_player_table is invalidated. Rows
 * are rebuilt in readEntry with the same SocialTypeConverters instance that binding uses, so enums
 * and lists map the same way in both directions.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netflix.games.social.PresenceStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data-access implementation over social_player_table, one row per current player
 * (profileUcid) and other player (ucid). One-shot queries suspend through CoroutinesRoom.execute;
 * flow queries re-run whenever Room reports social_player_table changed. The merge logic itself
 * lives in {@link SocialDao}.
 */
@SuppressWarnings("unchecked")
public final class SocialDao_Impl extends SocialDao {
  /**
   * The database that every statement, cursor and transaction here runs against; the insertion
   * adapter is built on it as well.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertEntry call; it compiles the INSERT
   * statement from createQuery and fills it through bind.
   */
  private final EntityInsertionAdapter<SocialPlayerEntry> __insertionAdapterOfSocialPlayerEntry;

  /**
   * A single converter instance serves both binding and readEntry, so relationship,
   * notificationState and socialEvidences are encoded and decoded by the same mapping.
   */
  private final SocialTypeConverters __socialTypeConverters = new SocialTypeConverters();

  public SocialDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialPlayerEntry = new EntityInsertionAdapter<SocialPlayerEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row with the same profileUcid and ucid is replaced as a whole, so a
        // field left null on the new entity clears the stored value instead of keeping it.
        // Placeholders 1 to 12 follow the column list and must match the indices used in bind.
        return "INSERT OR REPLACE INTO `social_player_table` (`profileUcid`,`ucid`,`handle`,`avatarUrl`,`relationship`,`notificationState`,`presence`,`presenceLatestTimestamp`,`presenceAppTitle`,`presenceAppId`,`playerBlockedTimestamp`,`socialEvidences`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SocialPlayerEntry entity) {
        // The two key columns are bound without a null check, matching their NOT NULL columns in
        // the table.
        statement.bindString(1, entity.getProfileUcid());
        statement.bindString(2, entity.getUcid());
        // Each nullable column binds SQL NULL when the entity has no value, so readEntry can tell
        // absent from empty through isNull.
        if (entity.getHandle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHandle());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAvatarUrl());
        }
        // Relationship and notification state are stored as integers taken from the converters,
        // and the relationship and state queries bind their filters through the same converters.
        statement.bindLong(5, __socialTypeConverters.fromSocialPlayerState(entity.getRelationship()));
        statement.bindLong(6, __socialTypeConverters.fromSocialNotificationState(entity.getNotificationState()));
        // Presence is stored as the enum constant's name, and readEntry reads it back with
        // valueOf. A stored name that no constant matches makes valueOf throw
        // IllegalArgumentException, so renaming a constant affects rows already written.
        statement.bindString(7, entity.getPresence().name());
        if (entity.getPresenceLatestTimestamp() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPresenceLatestTimestamp());
        }
        if (entity.getPresenceAppTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPresenceAppTitle());
        }
        if (entity.getPresenceAppId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getPresenceAppId());
        }
        if (entity.getPlayerBlockedTimestamp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPlayerBlockedTimestamp());
        }
        // The evidence list is stored as one converter-produced string in a NOT NULL column, and
        // fromSocialEvidenceList turns it back into a list on read.
        statement.bindString(12, __socialTypeConverters.toSocialEvidenceList(entity.getSocialEvidences()));
      }
    };
  }

  /**
   * The true flag asks CoroutinesRoom to run the callable as a transaction, and the callable also
   * opens its own transaction around the insert.
   */
  @Override
  public Object insertEntry(final SocialPlayerEntry entry, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction commits only if setTransactionSuccessful ran first. An exception from
        // insert skips that call, so the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSocialPlayerEntry.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllEntries(final String profileUcid,
      final Continuation<? super List<SocialPlayerEntry>> $completion) {
    // The statement comes from Room's query pool, sized for one argument; the one-shot callable
    // gives it back after its single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profileUcid = ?", 1);
    bindString(_statement, 1, profileUcid);
    // The cancellation signal lets a cancelled coroutine stop the running SQLite query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), listCallable(_statement, true), $completion);
  }

  @Override
  public Object getEntry(final String profileUcid, final String ucid,
      final Continuation<? super SocialPlayerEntry> $completion) {
    // entryCallable resolves to null when no row matches the key pair.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profileUcid = ? AND ucid = ?", 2);
    bindString(_statement, 1, profileUcid);
    bindString(_statement, 2, ucid);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), entryCallable(_statement, true), $completion);
  }

  @Override
  public Object getEntries(final String profileUcid, final SocialRelationship relationship,
      final Continuation<? super List<SocialPlayerEntry>> $completion) {
    // The relationship filter is bound as the converter's integer, the same value bind wrote for
    // the row.
    final RoomSQLiteQuery _statement = relationshipQuery(profileUcid, relationship);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), listCallable(_statement, true), $completion);
  }

  @Override
  public Flow<List<SocialPlayerEntry>> getEntriesFlow(final String profileUcid,
      final SocialRelationship relationship) {
    final RoomSQLiteQuery _statement = relationshipQuery(profileUcid, relationship);
    // Room reruns the callable each time social_player_table changes. Passing oneShot as false
    // keeps the statement alive across those reruns.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"social_player_table"}, listCallable(_statement, false));
  }

  @Override
  public Flow<SocialPlayerEntry> getEntryByHandleFlow(final String profileUcid, final String handle) {
    // A null handle binds SQL NULL, and handle = NULL matches no row, so such a flow emits null.
    // When several rows share a handle, only the first row the cursor returns is used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profileUcid = ? AND handle = ?", 2);
    bindString(_statement, 1, profileUcid);
    bindString(_statement, 2, handle);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"social_player_table"}, entryCallable(_statement, false));
  }

  @Override
  public Flow<SocialPlayerEntry> getEntryFlow(final String profileUcid, final String ucid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profileUcid = ? AND ucid = ?", 2);
    bindString(_statement, 1, profileUcid);
    bindString(_statement, 2, ucid);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"social_player_table"}, entryCallable(_statement, false));
  }

  /**
   * Both states go into a two-slot IN list, so passing the same state twice matches just that one
   * state.
   */
  @Override
  public Object getEntriesInStates(final String profileUcid, final SocialNotificationState first,
      final SocialNotificationState second,
      final Continuation<? super List<SocialPlayerEntry>> $completion) {
    final RoomSQLiteQuery _statement = statesQuery(profileUcid, first, second);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), listCallable(_statement, true), $completion);
  }

  @Override
  public Flow<List<SocialPlayerEntry>> getEntriesInStatesFlow(final String profileUcid,
      final SocialNotificationState first, final SocialNotificationState second) {
    final RoomSQLiteQuery _statement = statesQuery(profileUcid, first, second);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"social_player_table"}, listCallable(_statement, false));
  }

  /**
   * Shared by getEntries and getEntriesFlow so the one-shot read and the observed read use an
   * identical query.
   */
  private RoomSQLiteQuery relationshipQuery(final String profileUcid, final SocialRelationship relationship) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profileUcid = ? AND relationship = ?", 2);
    bindString(_statement, 1, profileUcid);
    _statement.bindLong(2, __socialTypeConverters.fromSocialPlayerState(relationship));
    return _statement;
  }

  private RoomSQLiteQuery statesQuery(final String profileUcid, final SocialNotificationState first,
      final SocialNotificationState second) {
    // The IN list has exactly two placeholders, so this query always filters on two states, which
    // may be equal.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM social_player_table WHERE profileUcid = ? AND notificationState IN (?,?)", 3);
    bindString(_statement, 1, profileUcid);
    _statement.bindLong(2, __socialTypeConverters.fromSocialNotificationState(first));
    _statement.bindLong(3, __socialTypeConverters.fromSocialNotificationState(second));
    return _statement;
  }

  /**
   * Maps a null value to SQL NULL and binds any other value as text.
   */
  private static void bindString(final RoomSQLiteQuery statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * A one-shot query releases its statement after the single run; a flow's statement is run again
   * on every change and is released only when the callable is collected.
   */
  private Callable<List<SocialPlayerEntry>> listCallable(final RoomSQLiteQuery _statement, final boolean oneShot) {
    return new Callable<List<SocialPlayerEntry>>() {
      @Override
      @NonNull
      public List<SocialPlayerEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the cursor's row count, and an empty result returns an empty
          // list, not null.
          final List<SocialPlayerEntry> _result = new ArrayList<SocialPlayerEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          if (oneShot) {
            _statement.release();
          }
        }
      }

      @Override
      protected void finalize() {
        if (!oneShot) {
          _statement.release();
        }
      }
    };
  }

  private Callable<SocialPlayerEntry> entryCallable(final RoomSQLiteQuery _statement, final boolean oneShot) {
    return new Callable<SocialPlayerEntry>() {
      @Override
      public SocialPlayerEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read. An empty cursor yields null, which the suspend callers and
          // the flows pass on unchanged.
          return _cursor.moveToFirst() ? readEntry(_cursor) : null;
        } finally {
          _cursor.close();
          if (oneShot) {
            _statement.release();
          }
        }
      }

      @Override
      protected void finalize() {
        if (!oneShot) {
          _statement.release();
        }
      }
    };
  }

  /**
   * Columns are looked up by name, so their order in the table does not matter, and a missing
   * column throws. The lookup runs again for every row this method reads.
   */
  private SocialPlayerEntry readEntry(final Cursor _cursor) {
    final int _cursorIndexOfProfileUcid = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUcid");
    final int _cursorIndexOfUcid = CursorUtil.getColumnIndexOrThrow(_cursor, "ucid");
    final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
    final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
    final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
    final int _cursorIndexOfNotificationState = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationState");
    final int _cursorIndexOfPresence = CursorUtil.getColumnIndexOrThrow(_cursor, "presence");
    final int _cursorIndexOfPresenceLatestTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "presenceLatestTimestamp");
    final int _cursorIndexOfPresenceAppTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "presenceAppTitle");
    final int _cursorIndexOfPresenceAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "presenceAppId");
    final int _cursorIndexOfPlayerBlockedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "playerBlockedTimestamp");
    final int _cursorIndexOfSocialEvidences = CursorUtil.getColumnIndexOrThrow(_cursor, "socialEvidences");
    // An unknown stored relationship has no enum value; like Room's generated code this fails the
    // read instead of inventing one.
    final SocialRelationship _relationship = __socialTypeConverters.toSocialPlayerState(_cursor.getInt(_cursorIndexOfRelationship));
    if (_relationship == null) {
      throw new IllegalStateException("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.");
    }
    // Arguments must follow the order of SocialPlayerEntry's constructor. Each nullable column
    // checks isNull first, so a missing value comes back as null and not as the cursor's default
    // number or string.
    return new SocialPlayerEntry(
        _cursor.getString(_cursorIndexOfProfileUcid),
        _cursor.getString(_cursorIndexOfUcid),
        _cursor.isNull(_cursorIndexOfHandle) ? null : _cursor.getString(_cursorIndexOfHandle),
        _cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl),
        _relationship,
        __socialTypeConverters.toSocialNotificationState(_cursor.getInt(_cursorIndexOfNotificationState)),
        PresenceStatus.valueOf(_cursor.getString(_cursorIndexOfPresence)),
        _cursor.isNull(_cursorIndexOfPresenceLatestTimestamp) ? null : _cursor.getLong(_cursorIndexOfPresenceLatestTimestamp),
        _cursor.isNull(_cursorIndexOfPresenceAppTitle) ? null : _cursor.getString(_cursorIndexOfPresenceAppTitle),
        _cursor.isNull(_cursorIndexOfPresenceAppId) ? null : _cursor.getInt(_cursorIndexOfPresenceAppId),
        _cursor.isNull(_cursorIndexOfPlayerBlockedTimestamp) ? null : _cursor.getLong(_cursorIndexOfPlayerBlockedTimestamp),
        __socialTypeConverters.fromSocialEvidenceList(_cursor.getString(_cursorIndexOfSocialEvidences)));
  }

  /**
   * The empty list means SocialDatabase_Impl records no provided type converters for this DAO; the
   * converters here are created directly.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
