/*
 * Stores a single version string in the TRAFFIC_MAP_VERSION_T table and reads it back. insert
 * writes an (id, version) row inside a transaction, where OR REPLACE overwrites any row with the
 * same id. deleteAll empties the table with one reusable DELETE statement. selectSerial reads only
 * the row whose id is 1. Every method blocks the calling thread, and each first calls
 * assertNotSuspendingTransaction on the database.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapVersion;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class TrafficMapVersionDao_Impl implements TrafficMapVersionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrafficMapVersion> __insertionAdapterOfTrafficMapVersion;

  /**
   * Cached DELETE statement that is acquired before use and released afterwards, so later calls
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TrafficMapVersionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrafficMapVersion = new EntityInsertionAdapter<TrafficMapVersion>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting insert overwrite the existing row with the same id.
        return "INSERT OR REPLACE INTO `TRAFFIC_MAP_VERSION_T` (`id`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TrafficMapVersion entity) {
        // Positions 1 and 2 follow the column order (`id`,`version`) in the INSERT above.
        statement.bindLong(1, entity.getId());
        // A null version is stored as SQL NULL, because bindString cannot take null.
        if (entity.getVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVersion());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TRAFFIC_MAP_VERSION_T";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final TrafficMapVersion version) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrafficMapVersion.insert(version);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing inside finally, after endTransaction, returns the statement for reuse even when
      // the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public String selectSerial() {
    // A version stored under any id other than 1 is never returned here.
    final String _sql = "SELECT version FROM TRAFFIC_MAP_VERSION_T WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An empty table and a NULL version column both give null, so callers cannot tell the two
      // cases apart.
      if (_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
