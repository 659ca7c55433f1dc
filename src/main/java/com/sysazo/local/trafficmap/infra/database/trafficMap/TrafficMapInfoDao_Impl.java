/*
 * Writes traffic map shape rows to the TRAFFIC_MAP_SHAPE_INFO_T table in the Room database it is
 * given. It can insert one row or delete them all. Each write runs in its own transaction, and the
 * delete borrows a pooled statement that it returns afterward.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TrafficMapInfoDao_Impl implements TrafficMapInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrafficMapShapeInfo> __insertionAdapterOfTrafficMapShapeInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TrafficMapInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrafficMapShapeInfo = new EntityInsertionAdapter<TrafficMapShapeInfo>(__db) {
      @Override
      public String createQuery() {
        // Unlike the gateway insert, id is bound directly with no nullif, so an id of 0 is stored
        // as 0. A duplicate key aborts with an exception.
        return "INSERT OR ABORT INTO `TRAFFIC_MAP_SHAPE_INFO_T` (`id`,`area_tag`,`shape_code`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TrafficMapShapeInfo entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getAreaTag() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAreaTag());
        }
        // shapeCode is a non-null number bound as a long; areaTag alone may be NULL.
        statement.bindLong(3, entity.getShapeCode());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TRAFFIC_MAP_SHAPE_INFO_T";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final TrafficMapShapeInfo shapeInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failed insert throws before setTransactionSuccessful, so endTransaction rolls it back
      // and nothing is written.
      __insertionAdapterOfTrafficMapShapeInfo.insert(shapeInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The same acquire-then-release pattern as the gateway delete: the statement is returned only
    // after the transaction ends.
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
}
