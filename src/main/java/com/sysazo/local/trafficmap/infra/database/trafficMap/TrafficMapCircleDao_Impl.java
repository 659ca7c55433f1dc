/*
 * Stores and reads the traffic map's circle shapes in the TRAFFIC_MAP_SHAPE_CIRCLE_T table, using
 * a Room database handed in at construction. Writes go through a prepared insertion adapter and a
 * shared delete statement, each wrapped in its own transaction. Reads build a one-parameter query,
 * map every column of each matching row into a TrafficMapShapeCircle, and close the cursor and
 * release the query in a finally block. selectCircle and selectCircleFromSapaId take a
 * Continuation and hand the work to CoroutinesRoom, while selectCircleList and selectCircleWithRx
 * run on the caller's thread. Every shape attribute is kept as text, coordinates and radius
 * included; only uniqueId and id are integers.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeCircle;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements TrafficMapCircleDao against one RoomDatabase. The three fields are built once in the
 * constructor and reused by every call, so one instance serves repeated inserts and deletes
 * without recompiling SQL.
 */
public final class TrafficMapCircleDao_Impl implements TrafficMapCircleDao {
  /**
   * The database that every statement and query in this class runs on; getDatabase also reads it.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds one TrafficMapShapeCircle per row; only insert uses it.
   */
  private final EntityInsertionAdapter<TrafficMapShapeCircle> __insertionAdapterOfTrafficMapShapeCircle;

  /**
   * Reusable DELETE statement; each acquire must be paired with a release, as deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TrafficMapCircleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter asks createQuery for its SQL and calls bind once for each entity in the list it
    // is given.
    this.__insertionAdapterOfTrafficMapShapeCircle = new EntityInsertionAdapter<TrafficMapShapeCircle>(__db) {
      @Override
      public String createQuery() {
        // The fifteen column names are listed in the same order as the bind indices below, so
        // adding a column means changing the list, the placeholder count and bind together.
        // nullif(?, 0) turns a uniqueId of 0 into NULL, so for an INTEGER PRIMARY KEY column
        // SQLite picks the key itself; any other uniqueId is stored as given. OR ABORT makes a key
        // or constraint clash throw instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `TRAFFIC_MAP_SHAPE_CIRCLE_T` (`uniqueId`,`id`,`path_code`,`area_tag`,`fill`,`stroke`,`stroke_width`,`stroke_linecap`,`stroke_linejoin`,`opacity`,`cx`,`cy`,`r`,`type`,`sapa_info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          TrafficMapShapeCircle entity) {
        // uniqueId and id come from primitive getters and are bound as long with no null check.
        // Every other field is a nullable String, bound as text or as SQL NULL.
        statement.bindLong(1, entity.getUniqueId());
        statement.bindLong(2, entity.getId());
        // Each nullable String is checked first because bindString does not take null; a null
        // field becomes SQL NULL in its column.
        if (entity.getPathCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPathCode());
        }
        if (entity.getAreaTag() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAreaTag());
        }
        if (entity.getFill() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFill());
        }
        if (entity.getStroke() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStroke());
        }
        if (entity.getStrokeWidth() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStrokeWidth());
        }
        if (entity.getStrokeLinecap() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStrokeLinecap());
        }
        if (entity.getStrokeLinejoin() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStrokeLinejoin());
        }
        if (entity.getOpacity() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOpacity());
        }
        // cx, cy and r are bound as strings, not numbers, and the readers below fetch them with
        // getString, so callers get text they must parse themselves.
        if (entity.getCx() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCx());
        }
        if (entity.getCy() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCy());
        }
        if (entity.getR() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getR());
        }
        if (entity.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getType());
        }
        // The getter is getSapa_info while the column is sapa_info; selectCircleFromSapaId
        // searches this value by substring.
        if (entity.getSapa_info() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSapa_info());
        }
      }
    };
    // Deletes every row of the table because there is no WHERE clause; it is built once and shared
    // through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TRAFFIC_MAP_SHAPE_CIRCLE_T";
      }
    };
  }

  /**
   * Inserts the whole list; beginTransaction also checks the thread, so on the main thread this
   * throws unless the database allows main-thread queries.
   */
  @Override
  public void insert(final List<TrafficMapShapeCircle> data) {
    // Throws if called from inside a suspending coroutine transaction, because this method blocks
    // its thread and opens a transaction of its own.
    __db.assertNotSuspendingTransaction();
    // All rows of the list go in one transaction. If any row aborts, the exception skips
    // setTransactionSuccessful and endTransaction rolls back the rows already written, so the
    // table gets all of the list or none of it. An empty list opens and commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrafficMapShapeCircle.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not an insert threw; without the success mark set above, it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and given back in finally after
    // endTransaction, so it is returned to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded, so callers cannot learn how many
      // rows went.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Finds the circle whose path_code equals the argument as a suspend-style call. The Object
   * returned is either the result or the suspension marker, and in the second case the result
   * later reaches $completion.
   */
  @Override
  public Object selectCircle(final String pathCode,
      final Continuation<? super TrafficMapShapeCircle> $completion) {
    // Same SQL as selectCircleWithRx; only the way it is run differs.
    final String _sql = "SELECT * FROM TRAFFIC_MAP_SHAPE_CIRCLE_T WHERE \"path_code\" = ?";
    // Takes a pooled query object sized for one argument. It must be released once, which the
    // callable's finally does after the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pathCode is bound as NULL, and path_code = NULL is never true in SQL, so the result
    // is null rather than a row whose path_code is NULL.
    if (pathCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pathCode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read is not wrapped in a transaction. CoroutinesRoom runs the callable and
    // resumes $completion with its return value or its exception.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TrafficMapShapeCircle>() {
      @Override
      public TrafficMapShapeCircle call() throws Exception {
        // false asks DBUtil.query not to copy the cursor into memory. The cursor starts before the
        // first row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, before the cursor moves. A
          // missing column throws IllegalArgumentException instead of silently reading the wrong
          // one, and SELECT * keeps the lookup independent of the table's column order.
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "path_code");
          final int _cursorIndexOfAreaTag = CursorUtil.getColumnIndexOrThrow(_cursor, "area_tag");
          final int _cursorIndexOfFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fill");
          final int _cursorIndexOfStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke");
          final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
          final int _cursorIndexOfStrokeLinecap = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_linecap");
          final int _cursorIndexOfStrokeLinejoin = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_linejoin");
          final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
          final int _cursorIndexOfCx = CursorUtil.getColumnIndexOrThrow(_cursor, "cx");
          final int _cursorIndexOfCy = CursorUtil.getColumnIndexOrThrow(_cursor, "cy");
          final int _cursorIndexOfR = CursorUtil.getColumnIndexOrThrow(_cursor, "r");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSapaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sapa_info");
          final TrafficMapShapeCircle _result;
          // Only the first matching row is mapped. If several rows share the path_code the rest
          // are ignored, and with no row the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpUniqueId;
            // uniqueId and id are read as int to match the constructor's int parameters.
            _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPathCode;
            // Each text column is tested with isNull first so that a SQL NULL becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfPathCode)) {
              _tmpPathCode = null;
            } else {
              _tmpPathCode = _cursor.getString(_cursorIndexOfPathCode);
            }
            final String _tmpAreaTag;
            if (_cursor.isNull(_cursorIndexOfAreaTag)) {
              _tmpAreaTag = null;
            } else {
              _tmpAreaTag = _cursor.getString(_cursorIndexOfAreaTag);
            }
            final String _tmpFill;
            if (_cursor.isNull(_cursorIndexOfFill)) {
              _tmpFill = null;
            } else {
              _tmpFill = _cursor.getString(_cursorIndexOfFill);
            }
            final String _tmpStroke;
            if (_cursor.isNull(_cursorIndexOfStroke)) {
              _tmpStroke = null;
            } else {
              _tmpStroke = _cursor.getString(_cursorIndexOfStroke);
            }
            final String _tmpStrokeWidth;
            if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
              _tmpStrokeWidth = null;
            } else {
              _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
            }
            final String _tmpStrokeLinecap;
            if (_cursor.isNull(_cursorIndexOfStrokeLinecap)) {
              _tmpStrokeLinecap = null;
            } else {
              _tmpStrokeLinecap = _cursor.getString(_cursorIndexOfStrokeLinecap);
            }
            final String _tmpStrokeLinejoin;
            if (_cursor.isNull(_cursorIndexOfStrokeLinejoin)) {
              _tmpStrokeLinejoin = null;
            } else {
              _tmpStrokeLinejoin = _cursor.getString(_cursorIndexOfStrokeLinejoin);
            }
            final String _tmpOpacity;
            if (_cursor.isNull(_cursorIndexOfOpacity)) {
              _tmpOpacity = null;
            } else {
              _tmpOpacity = _cursor.getString(_cursorIndexOfOpacity);
            }
            final String _tmpCx;
            if (_cursor.isNull(_cursorIndexOfCx)) {
              _tmpCx = null;
            } else {
              _tmpCx = _cursor.getString(_cursorIndexOfCx);
            }
            final String _tmpCy;
            if (_cursor.isNull(_cursorIndexOfCy)) {
              _tmpCy = null;
            } else {
              _tmpCy = _cursor.getString(_cursorIndexOfCy);
            }
            final String _tmpR;
            if (_cursor.isNull(_cursorIndexOfR)) {
              _tmpR = null;
            } else {
              _tmpR = _cursor.getString(_cursorIndexOfR);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpSapa_info;
            if (_cursor.isNull(_cursorIndexOfSapaInfo)) {
              _tmpSapa_info = null;
            } else {
              _tmpSapa_info = _cursor.getString(_cursorIndexOfSapaInfo);
            }
            // Arguments follow the constructor's order (uniqueId, id, path_code … sapa_info), the
            // same order the INSERT uses; the cursor indexes found above keep the cursor's own
            // column order out of it.
            _result = new TrafficMapShapeCircle(_tmpUniqueId,_tmpId,_tmpPathCode,_tmpAreaTag,_tmpFill,_tmpStroke,_tmpStrokeWidth,_tmpStrokeLinecap,_tmpStrokeLinejoin,_tmpOpacity,_tmpCx,_tmpCy,_tmpR,_tmpType,_tmpSapa_info);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement run even when mapping throws. The
          // released query object goes back to a shared pool and must not be touched afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every circle whose sapa_info contains the argument, as a suspend-style call like
   * selectCircle. The list is empty, never null, when nothing matches.
   */
  @Override
  public Object selectCircleFromSapaId(final String sapaInfo,
      final Continuation<? super List<TrafficMapShapeCircle>> $completion) {
    // The argument is wrapped in % on both sides, so "12" matches "12", "A12" and "3124". Any % or
    // _ inside the argument also acts as a wildcard, and an empty string matches every row whose
    // sapa_info is not NULL. A null argument makes the whole pattern NULL, which matches no row.
    // SQLite's LIKE ignores ASCII letter case by default.
    final String _sql = "SELECT * FROM TRAFFIC_MAP_SHAPE_CIRCLE_T WHERE \"sapa_info\" LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sapaInfo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sapaInfo);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrafficMapShapeCircle>>() {
      @Override
      public List<TrafficMapShapeCircle> call() throws Exception {
        // The same cursor handling as selectCircle: the cursor is not copied, and it is closed,
        // with the query released, in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "path_code");
          final int _cursorIndexOfAreaTag = CursorUtil.getColumnIndexOrThrow(_cursor, "area_tag");
          final int _cursorIndexOfFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fill");
          final int _cursorIndexOfStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke");
          final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
          final int _cursorIndexOfStrokeLinecap = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_linecap");
          final int _cursorIndexOfStrokeLinejoin = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_linejoin");
          final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
          final int _cursorIndexOfCx = CursorUtil.getColumnIndexOrThrow(_cursor, "cx");
          final int _cursorIndexOfCy = CursorUtil.getColumnIndexOrThrow(_cursor, "cy");
          final int _cursorIndexOfR = CursorUtil.getColumnIndexOrThrow(_cursor, "r");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSapaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sapa_info");
          // The list is sized from the cursor's row count so adding rows never grows it. Rows
          // arrive in whatever order SQLite returns them, since the query has no ORDER BY.
          final List<TrafficMapShapeCircle> _result = new ArrayList<TrafficMapShapeCircle>(_cursor.getCount());
          // Starting before the first row, moveToNext visits each row once; an empty cursor leaves
          // the list empty.
          while (_cursor.moveToNext()) {
            final TrafficMapShapeCircle _item;
            final int _tmpUniqueId;
            _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPathCode;
            if (_cursor.isNull(_cursorIndexOfPathCode)) {
              _tmpPathCode = null;
            } else {
              _tmpPathCode = _cursor.getString(_cursorIndexOfPathCode);
            }
            final String _tmpAreaTag;
            if (_cursor.isNull(_cursorIndexOfAreaTag)) {
              _tmpAreaTag = null;
            } else {
              _tmpAreaTag = _cursor.getString(_cursorIndexOfAreaTag);
            }
            final String _tmpFill;
            if (_cursor.isNull(_cursorIndexOfFill)) {
              _tmpFill = null;
            } else {
              _tmpFill = _cursor.getString(_cursorIndexOfFill);
            }
            final String _tmpStroke;
            if (_cursor.isNull(_cursorIndexOfStroke)) {
              _tmpStroke = null;
            } else {
              _tmpStroke = _cursor.getString(_cursorIndexOfStroke);
            }
            final String _tmpStrokeWidth;
            if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
              _tmpStrokeWidth = null;
            } else {
              _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
            }
            final String _tmpStrokeLinecap;
            if (_cursor.isNull(_cursorIndexOfStrokeLinecap)) {
              _tmpStrokeLinecap = null;
            } else {
              _tmpStrokeLinecap = _cursor.getString(_cursorIndexOfStrokeLinecap);
            }
            final String _tmpStrokeLinejoin;
            if (_cursor.isNull(_cursorIndexOfStrokeLinejoin)) {
              _tmpStrokeLinejoin = null;
            } else {
              _tmpStrokeLinejoin = _cursor.getString(_cursorIndexOfStrokeLinejoin);
            }
            final String _tmpOpacity;
            if (_cursor.isNull(_cursorIndexOfOpacity)) {
              _tmpOpacity = null;
            } else {
              _tmpOpacity = _cursor.getString(_cursorIndexOfOpacity);
            }
            final String _tmpCx;
            if (_cursor.isNull(_cursorIndexOfCx)) {
              _tmpCx = null;
            } else {
              _tmpCx = _cursor.getString(_cursorIndexOfCx);
            }
            final String _tmpCy;
            if (_cursor.isNull(_cursorIndexOfCy)) {
              _tmpCy = null;
            } else {
              _tmpCy = _cursor.getString(_cursorIndexOfCy);
            }
            final String _tmpR;
            if (_cursor.isNull(_cursorIndexOfR)) {
              _tmpR = null;
            } else {
              _tmpR = _cursor.getString(_cursorIndexOfR);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpSapa_info;
            if (_cursor.isNull(_cursorIndexOfSapaInfo)) {
              _tmpSapa_info = null;
            } else {
              _tmpSapa_info = _cursor.getString(_cursorIndexOfSapaInfo);
            }
            // Mapping is identical to selectCircle, with text columns turned into Java null where
            // the column is NULL.
            _item = new TrafficMapShapeCircle(_tmpUniqueId,_tmpId,_tmpPathCode,_tmpAreaTag,_tmpFill,_tmpStroke,_tmpStrokeWidth,_tmpStrokeLinecap,_tmpStrokeLinejoin,_tmpOpacity,_tmpCx,_tmpCy,_tmpR,_tmpType,_tmpSapa_info);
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

  /**
   * Blocking variant that runs on the caller's thread and returns all circles whose area_tag
   * equals the argument, or an empty list. A null argument matches nothing.
   */
  @Override
  public List<TrafficMapShapeCircle> selectCircleList(final String areaTag) {
    final String _sql = "SELECT * FROM TRAFFIC_MAP_SHAPE_CIRCLE_T WHERE \"area_tag\" = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (areaTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, areaTag);
    }
    // The check sits after binding but before the query, so a call from inside a suspending
    // transaction throws before the database is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "path_code");
      final int _cursorIndexOfAreaTag = CursorUtil.getColumnIndexOrThrow(_cursor, "area_tag");
      final int _cursorIndexOfFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fill");
      final int _cursorIndexOfStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeLinecap = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_linecap");
      final int _cursorIndexOfStrokeLinejoin = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_linejoin");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
      final int _cursorIndexOfCx = CursorUtil.getColumnIndexOrThrow(_cursor, "cx");
      final int _cursorIndexOfCy = CursorUtil.getColumnIndexOrThrow(_cursor, "cy");
      final int _cursorIndexOfR = CursorUtil.getColumnIndexOrThrow(_cursor, "r");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSapaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sapa_info");
      // Presized from the row count; the loop below adds one circle per row in cursor order.
      final List<TrafficMapShapeCircle> _result = new ArrayList<TrafficMapShapeCircle>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TrafficMapShapeCircle _item;
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPathCode;
        if (_cursor.isNull(_cursorIndexOfPathCode)) {
          _tmpPathCode = null;
        } else {
          _tmpPathCode = _cursor.getString(_cursorIndexOfPathCode);
        }
        final String _tmpAreaTag;
        if (_cursor.isNull(_cursorIndexOfAreaTag)) {
          _tmpAreaTag = null;
        } else {
          _tmpAreaTag = _cursor.getString(_cursorIndexOfAreaTag);
        }
        final String _tmpFill;
        if (_cursor.isNull(_cursorIndexOfFill)) {
          _tmpFill = null;
        } else {
          _tmpFill = _cursor.getString(_cursorIndexOfFill);
        }
        final String _tmpStroke;
        if (_cursor.isNull(_cursorIndexOfStroke)) {
          _tmpStroke = null;
        } else {
          _tmpStroke = _cursor.getString(_cursorIndexOfStroke);
        }
        final String _tmpStrokeWidth;
        if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
          _tmpStrokeWidth = null;
        } else {
          _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
        }
        final String _tmpStrokeLinecap;
        if (_cursor.isNull(_cursorIndexOfStrokeLinecap)) {
          _tmpStrokeLinecap = null;
        } else {
          _tmpStrokeLinecap = _cursor.getString(_cursorIndexOfStrokeLinecap);
        }
        final String _tmpStrokeLinejoin;
        if (_cursor.isNull(_cursorIndexOfStrokeLinejoin)) {
          _tmpStrokeLinejoin = null;
        } else {
          _tmpStrokeLinejoin = _cursor.getString(_cursorIndexOfStrokeLinejoin);
        }
        final String _tmpOpacity;
        if (_cursor.isNull(_cursorIndexOfOpacity)) {
          _tmpOpacity = null;
        } else {
          _tmpOpacity = _cursor.getString(_cursorIndexOfOpacity);
        }
        final String _tmpCx;
        if (_cursor.isNull(_cursorIndexOfCx)) {
          _tmpCx = null;
        } else {
          _tmpCx = _cursor.getString(_cursorIndexOfCx);
        }
        final String _tmpCy;
        if (_cursor.isNull(_cursorIndexOfCy)) {
          _tmpCy = null;
        } else {
          _tmpCy = _cursor.getString(_cursorIndexOfCy);
        }
        final String _tmpR;
        if (_cursor.isNull(_cursorIndexOfR)) {
          _tmpR = null;
        } else {
          _tmpR = _cursor.getString(_cursorIndexOfR);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSapa_info;
        if (_cursor.isNull(_cursorIndexOfSapaInfo)) {
          _tmpSapa_info = null;
        } else {
          _tmpSapa_info = _cursor.getString(_cursorIndexOfSapaInfo);
        }
        _item = new TrafficMapShapeCircle(_tmpUniqueId,_tmpId,_tmpPathCode,_tmpAreaTag,_tmpFill,_tmpStroke,_tmpStrokeWidth,_tmpStrokeLinecap,_tmpStrokeLinejoin,_tmpOpacity,_tmpCx,_tmpCy,_tmpR,_tmpType,_tmpSapa_info);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking twin of selectCircle with the same SQL and mapping. On the caller's thread it returns
   * the first circle with that path_code, or null.
   */
  @Override
  public TrafficMapShapeCircle selectCircleWithRx(final String pathCode) {
    final String _sql = "SELECT * FROM TRAFFIC_MAP_SHAPE_CIRCLE_T WHERE \"path_code\" = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pathCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pathCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPathCode = CursorUtil.getColumnIndexOrThrow(_cursor, "path_code");
      final int _cursorIndexOfAreaTag = CursorUtil.getColumnIndexOrThrow(_cursor, "area_tag");
      final int _cursorIndexOfFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fill");
      final int _cursorIndexOfStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke");
      final int _cursorIndexOfStrokeWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_width");
      final int _cursorIndexOfStrokeLinecap = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_linecap");
      final int _cursorIndexOfStrokeLinejoin = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_linejoin");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity");
      final int _cursorIndexOfCx = CursorUtil.getColumnIndexOrThrow(_cursor, "cx");
      final int _cursorIndexOfCy = CursorUtil.getColumnIndexOrThrow(_cursor, "cy");
      final int _cursorIndexOfR = CursorUtil.getColumnIndexOrThrow(_cursor, "r");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSapaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sapa_info");
      final TrafficMapShapeCircle _result;
      // With no row, moveToFirst is false and null is returned; any further matches are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPathCode;
        if (_cursor.isNull(_cursorIndexOfPathCode)) {
          _tmpPathCode = null;
        } else {
          _tmpPathCode = _cursor.getString(_cursorIndexOfPathCode);
        }
        final String _tmpAreaTag;
        if (_cursor.isNull(_cursorIndexOfAreaTag)) {
          _tmpAreaTag = null;
        } else {
          _tmpAreaTag = _cursor.getString(_cursorIndexOfAreaTag);
        }
        final String _tmpFill;
        if (_cursor.isNull(_cursorIndexOfFill)) {
          _tmpFill = null;
        } else {
          _tmpFill = _cursor.getString(_cursorIndexOfFill);
        }
        final String _tmpStroke;
        if (_cursor.isNull(_cursorIndexOfStroke)) {
          _tmpStroke = null;
        } else {
          _tmpStroke = _cursor.getString(_cursorIndexOfStroke);
        }
        final String _tmpStrokeWidth;
        if (_cursor.isNull(_cursorIndexOfStrokeWidth)) {
          _tmpStrokeWidth = null;
        } else {
          _tmpStrokeWidth = _cursor.getString(_cursorIndexOfStrokeWidth);
        }
        final String _tmpStrokeLinecap;
        if (_cursor.isNull(_cursorIndexOfStrokeLinecap)) {
          _tmpStrokeLinecap = null;
        } else {
          _tmpStrokeLinecap = _cursor.getString(_cursorIndexOfStrokeLinecap);
        }
        final String _tmpStrokeLinejoin;
        if (_cursor.isNull(_cursorIndexOfStrokeLinejoin)) {
          _tmpStrokeLinejoin = null;
        } else {
          _tmpStrokeLinejoin = _cursor.getString(_cursorIndexOfStrokeLinejoin);
        }
        final String _tmpOpacity;
        if (_cursor.isNull(_cursorIndexOfOpacity)) {
          _tmpOpacity = null;
        } else {
          _tmpOpacity = _cursor.getString(_cursorIndexOfOpacity);
        }
        final String _tmpCx;
        if (_cursor.isNull(_cursorIndexOfCx)) {
          _tmpCx = null;
        } else {
          _tmpCx = _cursor.getString(_cursorIndexOfCx);
        }
        final String _tmpCy;
        if (_cursor.isNull(_cursorIndexOfCy)) {
          _tmpCy = null;
        } else {
          _tmpCy = _cursor.getString(_cursorIndexOfCy);
        }
        final String _tmpR;
        if (_cursor.isNull(_cursorIndexOfR)) {
          _tmpR = null;
        } else {
          _tmpR = _cursor.getString(_cursorIndexOfR);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSapa_info;
        if (_cursor.isNull(_cursorIndexOfSapaInfo)) {
          _tmpSapa_info = null;
        } else {
          _tmpSapa_info = _cursor.getString(_cursorIndexOfSapaInfo);
        }
        _result = new TrafficMapShapeCircle(_tmpUniqueId,_tmpId,_tmpPathCode,_tmpAreaTag,_tmpFill,_tmpStroke,_tmpStrokeWidth,_tmpStrokeLinecap,_tmpStrokeLinejoin,_tmpOpacity,_tmpCx,_tmpCy,_tmpR,_tmpType,_tmpSapa_info);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps straight to an int or a String, so no type
   * converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Exposes the database to the query callables.
  public static RoomDatabase getDatabase(TrafficMapCircleDao_Impl _this) {
    // Static, so code outside the instance can reach the private database field. It reads the
    // field directly, so the instance passed in must not be null.
    return _this.__db;
  }
}
