/*
 * Implements HighwayFareSearchDatabase by creating, dropping and validating its four tables,
 * building the SQLite open helper, and handing out one DAO per accessor. When the file opens,
 * RoomOpenHelper calls the delegate below. It calls createAllTables for a new file, the migration
 * hooks and onValidateSchema when the version changes, and onOpen on every open. onOpen must run
 * before any DAO query, because it stores the open database and prepares the invalidation tracker.
 * The identity hash written in createAllTables must stay equal to the one passed to
 * RoomOpenHelper, or opening fails.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.HashMap
import java.util.HashSet

class HighwayFareSearchDatabase_Impl : HighwayFareSearchDatabase() {
  /**
   * Each DAO is built on first use and then reused, and Kotlin's default lazy is synchronized, so
   * threads that call an accessor at the same time still share one instance.
   */
  private val _icHistoryDao: Lazy<IcHistoryDao> = lazy {
    IcHistoryDao_Impl(this)
  }

  private val _fareSearchRouteSpotDao: Lazy<FareSearchRouteSpotDao> = lazy {
    FareSearchRouteSpotDao_Impl(this)
  }

  private val _fareSearchRouteHistoryDao: Lazy<FareSearchRouteHistoryDao> = lazy {
    FareSearchRouteHistoryDao_Impl(this)
  }

  private val _fareSearchRouteHistorySpotDao: Lazy<FareSearchRouteHistorySpotDao> = lazy {
    FareSearchRouteHistorySpotDao_Impl(this)
  }

  /**
   * Room calls this once while building the database, and the callbacks below run only when the
   * returned helper actually opens the file.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(6) carries the schema version, which the open helper compares with the version
    // stored in the file to choose between create, upgrade and plain open, so it must match the
    // version on @Database.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(6) {
      // Runs for a new file, and after dropAllTables during a destructive migration, and IF NOT
      // EXISTS keeps it from failing on a table that is already present.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // ic_id is the only key column, so inserting an IcHistory with an existing ic_id replaces
        // that row under the DAO's REPLACE strategy, and sapa_directions is the only column that
        // may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IC_HISTORY_T` (`ic_id` TEXT NOT NULL, `ic_name` TEXT NOT NULL, `is_entrance_ic` INTEGER NOT NULL, `is_exit_ic` INTEGER NOT NULL, `is_jct` INTEGER NOT NULL, `is_sapa` INTEGER NOT NULL, `road_id` TEXT NOT NULL, `lat` INTEGER NOT NULL, `lon` INTEGER NOT NULL, `sapa_directions` TEXT, PRIMARY KEY(`ic_id`))")
        // spotType is the key and every other column may be NULL, so the table holds at most one
        // row per spotType, possibly with only the type filled in.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FARE_SEARCH_ROUTE_SPOT_T` (`spotType` INTEGER NOT NULL, `icId` TEXT, `icName` TEXT, `isEntranceIc` INTEGER, `isExitIc` INTEGER, `isSapa` INTEGER, `isJct` INTEGER, `roadName` TEXT, `lat` INTEGER, `lon` INTEGER, PRIMARY KEY(`spotType`))")
        // AUTOINCREMENT makes SQLite record the largest id in sqlite_sequence and never reuse one;
        // for example, after ids 1 to 3 are created and 3 is deleted, the next insert still gets
        // 4.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FARE_SEARCH_ROUTE_HISTORY_T` (`routeHistoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routeName` TEXT NOT NULL, `registerTime` TEXT NOT NULL)")
        // routeHistoryId is a plain column with no foreign key or index, so a spot row belongs to
        // a history row only by value and is not removed when that row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FARE_SEARCH_ROUTE_HISTORY_SPOT_T` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routeHistoryId` INTEGER NOT NULL, `spotType` INTEGER NOT NULL, `icId` TEXT NOT NULL, `icName` TEXT NOT NULL, `isEntranceIc` INTEGER NOT NULL, `isExitIc` INTEGER NOT NULL, `isSapa` INTEGER NOT NULL, `isJct` INTEGER NOT NULL, `roadName` TEXT NOT NULL, `lat` INTEGER NOT NULL, `lon` INTEGER NOT NULL)")
        // Holds the schema identity hash, which RoomOpenHelper checks on every open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the first hash passed to RoomOpenHelper below, and INSERT OR
        // REPLACE keeps a single row for this id when the tables are recreated.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3688713dce8da89fa737b47599ebb484')")
      }

      // Drops every entity table but keeps room_master_table, then tells each registered callback
      // that a destructive migration happened.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `IC_HISTORY_T`")
        db.execSQL("DROP TABLE IF EXISTS `FARE_SEARCH_ROUTE_SPOT_T`")
        db.execSQL("DROP TABLE IF EXISTS `FARE_SEARCH_ROUTE_HISTORY_T`")
        db.execSQL("DROP TABLE IF EXISTS `FARE_SEARCH_ROUTE_HISTORY_SPOT_T`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks see empty tables and can seed rows.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the connection in RoomDatabase so that queries and transactions run on it.
        mDatabase = db
        // Prepares the invalidation tracker on this connection before callbacks or queries can
        // write, so observers learn about later changes.
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      // Removes any FTS content-sync triggers before migrations run, and with no FTS entity in
      // this schema there is nothing for it to drop.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Runs after migrations, and after tables are created in a file that already held some, to
      // check each table against its entity; checking stops at the first table that differs, and a
      // false result makes Room throw with the message.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsIcHistoryT: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        // The Column arguments are name, type affinity, not-null, primary-key position and default
        // value, so ic_id reads as TEXT, NOT NULL and position 1 (the first key column), while 0
        // on the other columns means they are not in the key.
        _columnsIcHistoryT.put("ic_id", TableInfo.Column("ic_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIcHistoryT.put("ic_name", TableInfo.Column("ic_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIcHistoryT.put("is_entrance_ic", TableInfo.Column("is_entrance_ic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIcHistoryT.put("is_exit_ic", TableInfo.Column("is_exit_ic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIcHistoryT.put("is_jct", TableInfo.Column("is_jct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIcHistoryT.put("is_sapa", TableInfo.Column("is_sapa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIcHistoryT.put("road_id", TableInfo.Column("road_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIcHistoryT.put("lat", TableInfo.Column("lat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIcHistoryT.put("lon", TableInfo.Column("lon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The false here matches the nullable sapa_directions in CREATE TABLE, so changing only
        // one of the two makes validation fail.
        _columnsIcHistoryT.put("sapa_directions", TableInfo.Column("sapa_directions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The empty sets state that no foreign keys or indices are expected on this table.
        val _foreignKeysIcHistoryT: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesIcHistoryT: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoIcHistoryT: TableInfo = TableInfo("IC_HISTORY_T", _columnsIcHistoryT, _foreignKeysIcHistoryT, _indicesIcHistoryT)
        // Reads the table's actual layout from the open file so it can be compared with the
        // expected one.
        val _existingIcHistoryT: TableInfo = TableInfo.read(db, "IC_HISTORY_T")
        if (!_infoIcHistoryT.equals(_existingIcHistoryT)) {
          // The message prints both the expected and the found layouts, so a failed migration
          // shows which table and which columns differ.
          return RoomOpenHelper.ValidationResult(false, """
              |IC_HISTORY_T(com.sysazo.local.trafficmap.infra.database.ichistory.data.IcHistory).
              | Expected:
              |""".trimMargin() + _infoIcHistoryT + """
              |
              | Found:
              |""".trimMargin() + _existingIcHistoryT)
        }
        // For FARE_SEARCH_ROUTE_SPOT_T, spotType is the only not-null column and the only key
        // column, as in its CREATE TABLE.
        val _columnsFareSearchRouteSpotT: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsFareSearchRouteSpotT.put("spotType", TableInfo.Column("spotType", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteSpotT.put("icId", TableInfo.Column("icId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteSpotT.put("icName", TableInfo.Column("icName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteSpotT.put("isEntranceIc", TableInfo.Column("isEntranceIc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteSpotT.put("isExitIc", TableInfo.Column("isExitIc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteSpotT.put("isSapa", TableInfo.Column("isSapa", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteSpotT.put("isJct", TableInfo.Column("isJct", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteSpotT.put("roadName", TableInfo.Column("roadName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteSpotT.put("lat", TableInfo.Column("lat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteSpotT.put("lon", TableInfo.Column("lon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFareSearchRouteSpotT: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFareSearchRouteSpotT: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFareSearchRouteSpotT: TableInfo = TableInfo("FARE_SEARCH_ROUTE_SPOT_T", _columnsFareSearchRouteSpotT, _foreignKeysFareSearchRouteSpotT, _indicesFareSearchRouteSpotT)
        val _existingFareSearchRouteSpotT: TableInfo = TableInfo.read(db, "FARE_SEARCH_ROUTE_SPOT_T")
        if (!_infoFareSearchRouteSpotT.equals(_existingFareSearchRouteSpotT)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FARE_SEARCH_ROUTE_SPOT_T(com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteSpotEntity).
              | Expected:
              |""".trimMargin() + _infoFareSearchRouteSpotT + """
              |
              | Found:
              |""".trimMargin() + _existingFareSearchRouteSpotT)
        }
        // routeHistoryId has key position 1, and AUTOINCREMENT is not one of the properties this
        // comparison records.
        val _columnsFareSearchRouteHistoryT: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsFareSearchRouteHistoryT.put("routeHistoryId", TableInfo.Column("routeHistoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistoryT.put("routeName", TableInfo.Column("routeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistoryT.put("registerTime", TableInfo.Column("registerTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFareSearchRouteHistoryT: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFareSearchRouteHistoryT: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFareSearchRouteHistoryT: TableInfo = TableInfo("FARE_SEARCH_ROUTE_HISTORY_T", _columnsFareSearchRouteHistoryT, _foreignKeysFareSearchRouteHistoryT, _indicesFareSearchRouteHistoryT)
        val _existingFareSearchRouteHistoryT: TableInfo = TableInfo.read(db, "FARE_SEARCH_ROUTE_HISTORY_T")
        if (!_infoFareSearchRouteHistoryT.equals(_existingFareSearchRouteHistoryT)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FARE_SEARCH_ROUTE_HISTORY_T(com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoFareSearchRouteHistoryT + """
              |
              | Found:
              |""".trimMargin() + _existingFareSearchRouteHistoryT)
        }
        // All twelve columns are not-null and id is the only key column; routeHistoryId has
        // position 0, so many spot rows may share one route.
        val _columnsFareSearchRouteHistorySpotT: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        _columnsFareSearchRouteHistorySpotT.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistorySpotT.put("routeHistoryId", TableInfo.Column("routeHistoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistorySpotT.put("spotType", TableInfo.Column("spotType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistorySpotT.put("icId", TableInfo.Column("icId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistorySpotT.put("icName", TableInfo.Column("icName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistorySpotT.put("isEntranceIc", TableInfo.Column("isEntranceIc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistorySpotT.put("isExitIc", TableInfo.Column("isExitIc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistorySpotT.put("isSapa", TableInfo.Column("isSapa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistorySpotT.put("isJct", TableInfo.Column("isJct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistorySpotT.put("roadName", TableInfo.Column("roadName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistorySpotT.put("lat", TableInfo.Column("lat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFareSearchRouteHistorySpotT.put("lon", TableInfo.Column("lon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFareSearchRouteHistorySpotT: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFareSearchRouteHistorySpotT: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFareSearchRouteHistorySpotT: TableInfo = TableInfo("FARE_SEARCH_ROUTE_HISTORY_SPOT_T", _columnsFareSearchRouteHistorySpotT, _foreignKeysFareSearchRouteHistorySpotT, _indicesFareSearchRouteHistorySpotT)
        val _existingFareSearchRouteHistorySpotT: TableInfo = TableInfo.read(db, "FARE_SEARCH_ROUTE_HISTORY_SPOT_T")
        if (!_infoFareSearchRouteHistorySpotT.equals(_existingFareSearchRouteHistorySpotT)) {
          return RoomOpenHelper.ValidationResult(false, """
              |FARE_SEARCH_ROUTE_HISTORY_SPOT_T(com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteHistorySpotEntity).
              | Expected:
              |""".trimMargin() + _infoFareSearchRouteHistorySpotT + """
              |
              | Found:
              |""".trimMargin() + _existingFareSearchRouteHistorySpotT)
        }
        // Reached only when all four tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "3688713dce8da89fa737b47599ebb484", "85ec20e706d321f5663413853230f15b")
    // config.name is the database file name, and a null name gives an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the builder configuration, so this code works with any SupportSQLite
    // implementation set there.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Names the four tables whose writes the tracker watches, so observers of queries on them are
   * notified, and the shadow-table and view maps are empty because the schema has no FTS tables or
   * views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "IC_HISTORY_T","FARE_SEARCH_ROUTE_SPOT_T","FARE_SEARCH_ROUTE_HISTORY_T","FARE_SEARCH_ROUTE_HISTORY_SPOT_T")
  }

  /**
   * Empties every table but keeps the tables themselves, and the four deletes commit together or
   * not at all.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `IC_HISTORY_T`")
      _db.execSQL("DELETE FROM `FARE_SEARCH_ROUTE_SPOT_T`")
      // DELETE leaves sqlite_sequence untouched, so after clearing, the next routeHistoryId
      // continues after the largest id ever given out.
      _db.execSQL("DELETE FROM `FARE_SEARCH_ROUTE_HISTORY_T`")
      _db.execSQL("DELETE FROM `FARE_SEARCH_ROUTE_HISTORY_SPOT_T`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and otherwise rolls
      // the deletes back, but the checkpoint and VACUUM below run either way.
      super.endTransaction()
      // Copies pending write-ahead log pages into the main file before compacting, and the
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside a transaction, so it is skipped when the caller holds an outer
      // transaction that this endTransaction did not close.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation lists, so Room can check
   * them against the converters supplied to the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(IcHistoryDao::class.java, IcHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FareSearchRouteSpotDao::class.java, FareSearchRouteSpotDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FareSearchRouteHistoryDao::class.java, FareSearchRouteHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FareSearchRouteHistorySpotDao::class.java, FareSearchRouteHistorySpotDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty, in line with autoMigrations = [] on the database.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no migrations, so any version change relies on migrations added through the builder.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the single lazily built DAO held by this database.
   */
  public override fun routeSearchIcHistory(): IcHistoryDao = _icHistoryDao.value

  public override fun fareSearchRouteSpot(): FareSearchRouteSpotDao = _fareSearchRouteSpotDao.value

  public override fun fareSearchRouteHistoryDao(): FareSearchRouteHistoryDao =
      _fareSearchRouteHistoryDao.value

  public override fun fareSearchRouteHistorySpotDao(): FareSearchRouteHistorySpotDao =
      _fareSearchRouteHistorySpotDao.value
}
