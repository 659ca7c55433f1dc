/*
 * Implements the live camera bookmark DAO on Room, where each coroutine method wraps its SQL in a
 * Callable that CoroutinesRoom.execute runs and resumes through the given Continuation. Writes
 * pass true to run as transactional work and reuse one insertion adapter and two shared delete
 * statements, all built once in the constructor against the same RoomDatabase. Each write runs
 * between beginTransaction and endTransaction and marks success only after its statement finishes
 * without throwing. Reads build a fresh RoomSQLiteQuery per call, map the liveCameraId column into
 * entities, and close the cursor and release the query in finally.
 */
package com.sysazo.local.trafficmap.infra.database.livecamera;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.sysazo.local.trafficmap.infra.database.livecamera.entity.LiveCameraBookmarkEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveCameraBookmarkDao_Impl implements LiveCameraBookmarkDao {
  // All three cached statements are bound to this database, so they must only be used with it.
  private final RoomDatabase __db;

  // Compiles the insert once and rebinds it for every entity passed in.
  private final EntityInsertionAdapter<LiveCameraBookmarkEntity> __insertionAdapterOfLiveCameraBookmarkEntity;

  // A SharedSQLiteStatement hands out its cached statement between acquire and release, so every
  // acquire must be paired with a release for later calls to reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LiveCameraBookmarkDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveCameraBookmarkEntity = new EntityInsertionAdapter<LiveCameraBookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // REPLACE swaps out a row with the same key; any other constraint failure throws, so the
        // enclosing transaction is never marked successful and rolls back.
        return "INSERT OR REPLACE INTO `LIVE_CAMERA_BOOKMARK_T` (`liveCameraId`) VALUES (?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LiveCameraBookmarkEntity entity) {
        // A null id is bound as SQL NULL instead of being passed to bindString.
        if (entity.getLiveCameraId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLiveCameraId());
        }
      }
    };
    this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LIVE_CAMERA_BOOKMARK_T WHERE liveCameraId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LIVE_CAMERA_BOOKMARK_T";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LiveCameraBookmarkEntity bookmark,
      final Continuation<? super Unit> $completion) {
    // The true flag tells Room this Callable writes inside a transaction, so it runs on the
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLiveCameraBookmarkEntity.insert(bookmark);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<LiveCameraBookmarkEntity> bookmarkList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list is inserted row by row with the same statement inside one transaction, so if
          // any row throws, all earlier rows roll back. An empty list inserts nothing and still
          // commits.
          __insertionAdapterOfLiveCameraBookmarkEntity.insert(bookmarkList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBookmark(final String liveCameraId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
        int _argIndex = 1;
        // Binding NULL makes the WHERE clause read liveCameraId = NULL, which never matches in
        // SQL, so a null id deletes zero rows without failing.
        if (liveCameraId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, liveCameraId);
        }
        // The argument is bound before the transaction opens, and the statement stays locked until
        // the finally block releases it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the cached statement is only handed out again
          // once this delete has committed or rolled back.
          __preparedStmtOfDeleteBookmark.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row in one statement. An empty table simply affects zero rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object selectAllBookmark(final Continuation<? super List<LiveCameraBookmarkEntity>> $completion) {
    final String _sql = "SELECT * FROM LIVE_CAMERA_BOOKMARK_T";
    // The query takes no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs this read outside a transaction, and the CancellationSignal ties the
    // query to coroutine cancellation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LiveCameraBookmarkEntity>>() {
      @Override
      public List<LiveCameraBookmarkEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the result has no liveCameraId column, rather than reading a wrong index.
          final int _cursorIndexOfLiveCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveCameraId");
          // Presizing to the row count avoids regrowing the list while it is filled.
          final List<LiveCameraBookmarkEntity> _result = new ArrayList<LiveCameraBookmarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LiveCameraBookmarkEntity _item;
            final String _tmpLiveCameraId;
            // A stored NULL becomes a null id on the entity instead of a string.
            if (_cursor.isNull(_cursorIndexOfLiveCameraId)) {
              _tmpLiveCameraId = null;
            } else {
              _tmpLiveCameraId = _cursor.getString(_cursorIndexOfLiveCameraId);
            }
            _item = new LiveCameraBookmarkEntity(_tmpLiveCameraId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object selectBookmark(final String liveCameraId,
      final Continuation<? super LiveCameraBookmarkEntity> $completion) {
    final String _sql = "SELECT * FROM LIVE_CAMERA_BOOKMARK_T WHERE liveCameraId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With NULL bound, no row can match, so the lookup resumes with null.
    if (liveCameraId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, liveCameraId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LiveCameraBookmarkEntity>() {
      @Override
      public LiveCameraBookmarkEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLiveCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveCameraId");
          final LiveCameraBookmarkEntity _result;
          // Only the first matching row is read. For example, no match gives a null result, and
          // duplicates would still yield one entity.
          if (_cursor.moveToFirst()) {
            final String _tmpLiveCameraId;
            if (_cursor.isNull(_cursorIndexOfLiveCameraId)) {
              _tmpLiveCameraId = null;
            } else {
              _tmpLiveCameraId = _cursor.getString(_cursorIndexOfLiveCameraId);
            }
            _result = new LiveCameraBookmarkEntity(_tmpLiveCameraId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed because the only column is a plain string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
