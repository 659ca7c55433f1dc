/*
 * Keeps a table of state codes and their rgb text in TRAFFIC_MAP_SHAPE_COLOR_T through a Room
 * database. insert adds a list in one transaction, deleteAll empties the table, and selectRgb
 * reads the rgb value for one state code on the caller's thread.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeColor;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class TrafficMapColorDao_Impl implements TrafficMapColorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrafficMapShapeColor> __insertionAdapterOfTrafficMapShapeColor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TrafficMapColorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrafficMapShapeColor = new EntityInsertionAdapter<TrafficMapShapeColor>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite can choose the key. A clash on any
        // other id aborts and throws, and insert then rolls back the whole list.
        return "INSERT OR ABORT INTO `TRAFFIC_MAP_SHAPE_COLOR_T` (`id`,`state_code`,`rgb`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          TrafficMapShapeColor entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getStateCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStateCode());
        }
        if (entity.getRgb() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRgb());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TRAFFIC_MAP_SHAPE_COLOR_T";
      }
    };
  }

  @Override
  public void insert(final List<TrafficMapShapeColor> data) {
    // The calling thread is blocked; the call throws if made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrafficMapShapeColor.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement comes back
    // even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public String selectRgb(final String stateCode) {
    // Only the rgb column is selected, so the value is read at cursor index 0 with no lookup by
    // name.
    final String _sql = "SELECT rgb FROM TRAFFIC_MAP_SHAPE_COLOR_T WHERE \"state_code\" = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stateCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stateCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null both when no row has that state_code and when the row's rgb is NULL, and
      // callers cannot tell the two apart. With several matching rows only the first is used, and
      // a null stateCode matches nothing.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
   * Empty because only an id and strings are stored.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
