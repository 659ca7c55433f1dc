/*
 * Room database implementation over two tables, IC_HISTORY_T and FARE_SEARCH_ROUTE_SPOT_T, at
 * schema version 2. createOpenHelper builds a RoomOpenHelper delegate that creates, drops and
 * validates both tables and forwards lifecycle events to registered callbacks. The invalidation
 * tracker watches both tables. The DAO accessors each create their DAO once, lazily, bound to this
 * database. clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.sysazo.local.trafficmap.infra.database.ic;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HighwayFareSearchDatabase_Impl extends HighwayFareSearchDatabase {
  // volatile so the unsynchronized first check in routeSearchIcHistory sees an instance fully
  // published by the synchronized block.
  private volatile IcHistoryDao _icHistoryDao;

  private volatile FareSearchRouteSpotDao _fareSearchRouteSpotDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 2 is the schema version that RoomOpenHelper compares against the version stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `IC_HISTORY_T` (`ic_id` TEXT NOT NULL, `ic_name` TEXT NOT NULL, `is_entrance_ic` INTEGER NOT NULL, `is_exit_ic` INTEGER NOT NULL, `road_id` TEXT NOT NULL, `lat` INTEGER NOT NULL, `lon` INTEGER NOT NULL, PRIMARY KEY(`ic_id`))");
        // spotType is the only NOT NULL column and the primary key, unlike IC_HISTORY_T where
        // every column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FARE_SEARCH_ROUTE_SPOT_T` (`spotType` INTEGER NOT NULL, `icId` TEXT, `icName` TEXT, `isEntranceIc` INTEGER, `isExitIc` INTEGER, `roadName` TEXT, `lat` INTEGER, `lon` INTEGER, PRIMARY KEY(`spotType`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash; it is the same string passed to RoomOpenHelper below,
        // which compares the stored value with it when the database is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44ffea9379e12e763bc19fa55061505e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `IC_HISTORY_T`");
        db.execSQL("DROP TABLE IF EXISTS `FARE_SEARCH_ROUTE_SPOT_T`");
        // Callbacks hear of the destructive migration only after both tables are gone; mCallbacks
        // may be null when none are registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned and invalidation tracking is started on it before the callbacks'
        // onOpen runs, so the callbacks run with both already in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step, clearing FTS sync triggers from the database.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The expected layout of IC_HISTORY_T must match its CREATE TABLE statement in
        // createAllTables. If the on-disk table read by TableInfo.read differs, validation fails
        // with both descriptions in the message.
        final HashMap<String, TableInfo.Column> _columnsIcHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsIcHistory.put("ic_id", new TableInfo.Column(1, "ic_id", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
        _columnsIcHistory.put("ic_name", new TableInfo.Column(0, "ic_name", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
        _columnsIcHistory.put("is_entrance_ic", new TableInfo.Column(0, "is_entrance_ic", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
        _columnsIcHistory.put("is_exit_ic", new TableInfo.Column(0, "is_exit_ic", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
        _columnsIcHistory.put("road_id", new TableInfo.Column(0, "road_id", "TEXT", null, true, TableInfo.CREATED_FROM_ENTITY));
        _columnsIcHistory.put("lat", new TableInfo.Column(0, "lat", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
        _columnsIcHistory.put("lon", new TableInfo.Column(0, "lon", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIcHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIcHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIcHistory = new TableInfo("IC_HISTORY_T", _columnsIcHistory, _foreignKeysIcHistory, _indicesIcHistory);
        final TableInfo _existingIcHistory = TableInfo.read(db, "IC_HISTORY_T");
        if (!_infoIcHistory.equals(_existingIcHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "IC_HISTORY_T(com.sysazo.local.trafficmap.infra.database.ic.data.IcHistory).\n"
                  + " Expected:\n" + _infoIcHistory + "\n"
                  + " Found:\n" + _existingIcHistory);
        }
        // Same check for FARE_SEARCH_ROUTE_SPOT_T, whose expected columns must match its CREATE
        // TABLE statement, with spotType as the key.
        final HashMap<String, TableInfo.Column> _columnsFareSearchRouteSpotT = new HashMap<String, TableInfo.Column>(8);
        _columnsFareSearchRouteSpotT.put("spotType", new TableInfo.Column(1, "spotType", "INTEGER", null, true, TableInfo.CREATED_FROM_ENTITY));
        _columnsFareSearchRouteSpotT.put("icId", new TableInfo.Column(0, "icId", "TEXT", null, false, TableInfo.CREATED_FROM_ENTITY));
        _columnsFareSearchRouteSpotT.put("icName", new TableInfo.Column(0, "icName", "TEXT", null, false, TableInfo.CREATED_FROM_ENTITY));
        _columnsFareSearchRouteSpotT.put("isEntranceIc", new TableInfo.Column(0, "isEntranceIc", "INTEGER", null, false, TableInfo.CREATED_FROM_ENTITY));
        _columnsFareSearchRouteSpotT.put("isExitIc", new TableInfo.Column(0, "isExitIc", "INTEGER", null, false, TableInfo.CREATED_FROM_ENTITY));
        _columnsFareSearchRouteSpotT.put("roadName", new TableInfo.Column(0, "roadName", "TEXT", null, false, TableInfo.CREATED_FROM_ENTITY));
        _columnsFareSearchRouteSpotT.put("lat", new TableInfo.Column(0, "lat", "INTEGER", null, false, TableInfo.CREATED_FROM_ENTITY));
        _columnsFareSearchRouteSpotT.put("lon", new TableInfo.Column(0, "lon", "INTEGER", null, false, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFareSearchRouteSpotT = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFareSearchRouteSpotT = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFareSearchRouteSpotT = new TableInfo("FARE_SEARCH_ROUTE_SPOT_T", _columnsFareSearchRouteSpotT, _foreignKeysFareSearchRouteSpotT, _indicesFareSearchRouteSpotT);
        final TableInfo _existingFareSearchRouteSpotT = TableInfo.read(db, "FARE_SEARCH_ROUTE_SPOT_T");
        if (!_infoFareSearchRouteSpotT.equals(_existingFareSearchRouteSpotT)) {
          return new RoomOpenHelper.ValidationResult(false, "FARE_SEARCH_ROUTE_SPOT_T(com.sysazo.local.trafficmap.infra.database.ic.data.FareSearchRouteSpotEntity).\n"
                  + " Expected:\n" + _infoFareSearchRouteSpotT + "\n"
                  + " Found:\n" + _existingFareSearchRouteSpotT);
        }
        // Reached only when both tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "44ffea9379e12e763bc19fa55061505e", "95b34927d7f53e87d794f65f59705dc6");
    final Context _context = config.context;
    // Fails before any SQLite configuration is built when the Room configuration carries no
    // context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped, so only the two named tables are tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "IC_HISTORY_T","FARE_SEARCH_ROUTE_SPOT_T");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `IC_HISTORY_T`");
      _db.execSQL("DELETE FROM `FARE_SEARCH_ROUTE_SPOT_T`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs. VACUUM then reclaims space only if
      // no outer transaction is still open, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converters its implementation reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IcHistoryDao.class, IcHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FareSearchRouteSpotDao.class, FareSearchRouteSpotDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are provided.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public IcHistoryDao routeSearchIcHistory() {
    // Fast path without locking once the DAO exists; the second check inside the lock stops two
    // racing threads from each creating an instance.
    if (_icHistoryDao != null) {
      return _icHistoryDao;
    } else {
      synchronized(this) {
        if(_icHistoryDao == null) {
          _icHistoryDao = new IcHistoryDao_Impl(this);
        }
        return _icHistoryDao;
      }
    }
  }

  @Override
  public FareSearchRouteSpotDao fareSearchRouteSpot() {
    // Same lazy, double-checked creation as routeSearchIcHistory, keeping one
    // FareSearchRouteSpotDao_Impl per database instance.
    if (_fareSearchRouteSpotDao != null) {
      return _fareSearchRouteSpotDao;
    } else {
      synchronized(this) {
        if(_fareSearchRouteSpotDao == null) {
          _fareSearchRouteSpotDao = new FareSearchRouteSpotDao_Impl(this);
        }
        return _fareSearchRouteSpotDao;
      }
    }
  }
}
