/*
 * Stores road bookmarks in TRAFFIC_TEXT_BOOKMARK_T, with road name, area code, area name, a
 * highway flag and a register time in each row. Every public method takes a Kotlin Continuation
 * and hands a Callable to CoroutinesRoom.execute, which runs the database work as a suspending
 * call. Writes pass true and open their own transaction inside the Callable. Reads pass false
 * together with a CancellationSignal. deleteBookmark and selectBookmark match on the same roadName
 * and areaCode pair. selectAllBookmark and selectBookmark turn rows into TrafficTextBookmarkEntity
 * objects with identical column mapping.
 */
package com.sysazo.local.trafficmap.infra.database.traffictext;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import com.sysazo.local.trafficmap.infra.database.traffictext.data.TrafficTextBookmarkEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TrafficTextBookmarkDao_Impl implements TrafficTextBookmarkDao {
  private final RoomDatabase __db;

  /**
   * Binds one entity into the INSERT statement. The ABORT conflict rule means a duplicate id makes
   * insert throw instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<TrafficTextBookmarkEntity> __insertionAdapterOfTrafficTextBookmarkEntity;

  /**
   * Shared DELETE statement. Each deleteBookmark call acquires it, binds new values over any left
   * from an earlier call, and then releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

  public TrafficTextBookmarkDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrafficTextBookmarkEntity = new EntityInsertionAdapter<TrafficTextBookmarkEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0, so an entity built with id 0 is
        // inserted without an explicit id. Any other id, for example 7, is inserted as given, and
        // OR ABORT fails the insert when that id already exists.
        return "INSERT OR ABORT INTO `TRAFFIC_TEXT_BOOKMARK_T` (`id`,`roadName`,`areaCode`,`areaName`,`isHighway`,`registerTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TrafficTextBookmarkEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getRoadName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRoadName());
        }
        if (entity.getAreaCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAreaCode());
        }
        if (entity.getAreaName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAreaName());
        }
        // The flag is stored as 1 for true and 0 for false. Both select methods read any non-zero
        // value back as true.
        final int _tmp = entity.isHighway() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // Like the other string columns, a null register time is bound as SQL NULL.
        if (entity.getRegisterTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRegisterTime());
        }
      }
    };
    this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, `= NULL` is never true, so a null roadName or areaCode matches no row and
        // nothing is deleted.
        final String _query = "DELETE FROM TRAFFIC_TEXT_BOOKMARK_T WHERE roadName = ? AND areaCode = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final TrafficTextBookmarkEntity bookmark,
      final Continuation<? super Unit> continuation) {
    // true makes CoroutinesRoom.execute treat this as transactional work. The explicit transaction
    // inside the Callable still decides commit or rollback.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // If insert throws, for example on a duplicate id under OR ABORT, setTransactionSuccessful
        // is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrafficTextBookmarkEntity.insert(bookmark);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBookmark(final String roadName, final String areaCode,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is acquired inside the Callable, so it is bound and used on the same
        // thread that runs the delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
        int _argIndex = 1;
        if (roadName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, roadName);
        }
        _argIndex = 2;
        if (areaCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, areaCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release follows endTransaction in finally, so the shared statement is returned for
          // reuse even when the delete throws.
          __preparedStmtOfDeleteBookmark.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object selectAllBookmark(
      final Continuation<? super List<TrafficTextBookmarkEntity>> continuation) {
    final String _sql = "SELECT * FROM TRAFFIC_TEXT_BOOKMARK_T";
    // The query is released in the Callable's finally block after the rows are read, not in this
    // method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal goes to CoroutinesRoom.execute, which uses it to cancel the read when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrafficTextBookmarkEntity>>() {
      @Override
      public List<TrafficTextBookmarkEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if the table lacks any of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadName");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
          final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
          final int _cursorIndexOfIsHighway = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighway");
          final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
          // Presized to the row count, so adding rows does not grow the list.
          final List<TrafficTextBookmarkEntity> _result = new ArrayList<TrafficTextBookmarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrafficTextBookmarkEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpRoadName;
            // NULL columns become null fields, because getString is not called for them.
            if (_cursor.isNull(_cursorIndexOfRoadName)) {
              _tmpRoadName = null;
            } else {
              _tmpRoadName = _cursor.getString(_cursorIndexOfRoadName);
            }
            final String _tmpAreaCode;
            if (_cursor.isNull(_cursorIndexOfAreaCode)) {
              _tmpAreaCode = null;
            } else {
              _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
            }
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            final boolean _tmpIsHighway;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHighway);
            // Any non-zero stored value, not only 1, reads as true.
            _tmpIsHighway = _tmp != 0;
            final String _tmpRegisterTime;
            if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
              _tmpRegisterTime = null;
            } else {
              _tmpRegisterTime = _cursor.getString(_cursorIndexOfRegisterTime);
            }
            // Constructor arguments follow the order id, roadName, areaCode, areaName, isHighway,
            // registerTime.
            _item = new TrafficTextBookmarkEntity(_tmpId,_tmpRoadName,_tmpAreaCode,_tmpAreaName,_tmpIsHighway,_tmpRegisterTime);
            _result.add(_item);
          }
          // An empty table yields an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object selectBookmark(final String roadName, final String areaCode,
      final Continuation<? super List<TrafficTextBookmarkEntity>> continuation) {
    final String _sql = "SELECT * FROM TRAFFIC_TEXT_BOOKMARK_T WHERE roadName = ? AND areaCode = ?";
    // 2 is the number of ? placeholders in the SQL above, and both are bound before the query
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in deleteBookmark, a null argument binds NULL, which the `=` comparison never matches, so
    // the result is an empty list.
    if (roadName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roadName);
    }
    _argIndex = 2;
    if (areaCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, areaCode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrafficTextBookmarkEntity>>() {
      @Override
      public List<TrafficTextBookmarkEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Row mapping here mirrors selectAllBookmark, so a column change must be made in both
          // methods.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoadName = CursorUtil.getColumnIndexOrThrow(_cursor, "roadName");
          final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
          final int _cursorIndexOfAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "areaName");
          final int _cursorIndexOfIsHighway = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighway");
          final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
          final List<TrafficTextBookmarkEntity> _result = new ArrayList<TrafficTextBookmarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrafficTextBookmarkEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpRoadName;
            if (_cursor.isNull(_cursorIndexOfRoadName)) {
              _tmpRoadName = null;
            } else {
              _tmpRoadName = _cursor.getString(_cursorIndexOfRoadName);
            }
            final String _tmpAreaCode;
            if (_cursor.isNull(_cursorIndexOfAreaCode)) {
              _tmpAreaCode = null;
            } else {
              _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
            }
            final String _tmpAreaName;
            if (_cursor.isNull(_cursorIndexOfAreaName)) {
              _tmpAreaName = null;
            } else {
              _tmpAreaName = _cursor.getString(_cursorIndexOfAreaName);
            }
            final boolean _tmpIsHighway;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHighway);
            _tmpIsHighway = _tmp != 0;
            final String _tmpRegisterTime;
            if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
              _tmpRegisterTime = null;
            } else {
              _tmpRegisterTime = _cursor.getString(_cursorIndexOfRegisterTime);
            }
            _item = new TrafficTextBookmarkEntity(_tmpId,_tmpRoadName,_tmpAreaCode,_tmpAreaName,_tmpIsHighway,_tmpRegisterTime);
            _result.add(_item);
          }
          // With no matching rows the loop never runs and an empty list is returned.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
