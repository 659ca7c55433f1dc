/*
 * Room implementation of HighwayNodeDatabase that builds the open helper used to create, migrate
 * and validate the two tables, and hands out one lazily built DAO per table. On open,
 * RoomOpenHelper compares the stored identity hash with the one given here, creates the tables on
 * a new file, validates the schema after migrations, then calls onOpen. onOpen wires the
 * invalidation tracker before user callbacks run. The DAOs, clearAllTables and the tracker all
 * work through the connection held in mDatabase and openHelper.
 */
package com.sysazo.local.trafficmap.infra.database.higwaynode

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

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class HighwayNodeDatabase_Impl : HighwayNodeDatabase() {
  /**
   * Each DAO is created on first request and then reused, so every caller of a DAO accessor shares
   * one instance bound to this database.
   */
  private val _highwayNodeDao: Lazy<HighwayNodeDao> = lazy {
    HighwayNodeDao_Impl(this)
  }

  private val _highwayNodeVersionDao: Lazy<HighwayNodeVersionDao> = lazy {
    HighwayNodeVersionDao_Impl(this)
  }

  /**
   * The RoomOpenHelper callback decides between create, migrate and validate, while the factory
   * from config builds the actual SQLite helper.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Rows are keyed by node_path, ic_id and direction together, so one ic_id can own several
        // rows; only the ic_in and ic_out detail columns may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HIGHWAY_NODE_T` (`node_path` TEXT NOT NULL, `ic_id` TEXT NOT NULL, `direction` INTEGER NOT NULL, `area` TEXT NOT NULL, `ic_name` TEXT NOT NULL, `is_ic_in` INTEGER NOT NULL, `ic_in_path` TEXT, `ic_in_road_angle` INTEGER, `ic_in_x1` TEXT, `ic_in_y1` TEXT, `ic_in_x2` TEXT, `ic_in_y2` TEXT, `is_ic_out` INTEGER NOT NULL, `ic_out_path` TEXT, `ic_out_road_angle` INTEGER, `ic_out_x1` TEXT, `ic_out_y1` TEXT, `ic_out_x2` TEXT, `ic_out_y2` TEXT, PRIMARY KEY(`node_path`, `ic_id`, `direction`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `HIGHWAY_NODE_VERSION_T` (`id` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table stores the identity hash written below, and later opens compare it
        // with the hash given to RoomOpenHelper to detect a schema change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96be3bedc9cc2a75231a04e8b4b0f950')")
      }

      // Used for destructive migration: both tables are dropped and every registered callback gets
      // onDestructiveMigration before the tables are rebuilt.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `HIGHWAY_NODE_T`")
        db.execSQL("DROP TABLE IF EXISTS `HIGHWAY_NODE_VERSION_T`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      // mDatabase is set before the tracker is initialised and before user callbacks run, so both
      // see the open connection.
      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      // Removes Room's FTS sync triggers before migrations run; onPostMigrate has nothing to
      // restore because no FTS table is declared.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // For each table, the expected TableInfo is compared with what TableInfo.read finds on disk.
      // The first mismatch returns false with an Expected/Found message, and the result is valid
      // only when both tables match.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsHighwayNodeT: HashMap<String, TableInfo.Column> = HashMap(19)
        // The arguments are name, SQL type, not-null flag and primary-key position. node_path=1,
        // ic_id=2 and direction=3 reproduce PRIMARY KEY(node_path, ic_id, direction), and 0 marks
        // a column outside the key. Changing an entity without updating both this map and
        // createAllTables makes validation fail.
        _columnsHighwayNodeT.put("node_path", TableInfo.Column("node_path", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_id", TableInfo.Column("ic_id", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("direction", TableInfo.Column("direction", "INTEGER", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("area", TableInfo.Column("area", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_name", TableInfo.Column("ic_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("is_ic_in", TableInfo.Column("is_ic_in", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_in_path", TableInfo.Column("ic_in_path", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_in_road_angle", TableInfo.Column("ic_in_road_angle", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_in_x1", TableInfo.Column("ic_in_x1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_in_y1", TableInfo.Column("ic_in_y1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_in_x2", TableInfo.Column("ic_in_x2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_in_y2", TableInfo.Column("ic_in_y2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("is_ic_out", TableInfo.Column("is_ic_out", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_out_path", TableInfo.Column("ic_out_path", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_out_road_angle", TableInfo.Column("ic_out_road_angle",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_out_x1", TableInfo.Column("ic_out_x1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_out_y1", TableInfo.Column("ic_out_y1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_out_x2", TableInfo.Column("ic_out_x2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeT.put("ic_out_y2", TableInfo.Column("ic_out_y2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected, so an index added to the live table would also
        // fail the comparison.
        val _foreignKeysHighwayNodeT: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesHighwayNodeT: HashSet<TableInfo.Index> = HashSet(0)
        val _infoHighwayNodeT: TableInfo = TableInfo("HIGHWAY_NODE_T", _columnsHighwayNodeT,
            _foreignKeysHighwayNodeT, _indicesHighwayNodeT)
        val _existingHighwayNodeT: TableInfo = TableInfo.read(db, "HIGHWAY_NODE_T")
        if (!_infoHighwayNodeT.equals(_existingHighwayNodeT)) {
          return RoomOpenHelper.ValidationResult(false, """
              |HIGHWAY_NODE_T(com.sysazo.local.trafficmap.infra.database.higwaynode.entity.HighwayNode).
              | Expected:
              |""".trimMargin() + _infoHighwayNodeT + """
              |
              | Found:
              |""".trimMargin() + _existingHighwayNodeT)
        }
        // The version table gets the same check: id is the single-column key and version is
        // required text.
        val _columnsHighwayNodeVersionT: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsHighwayNodeVersionT.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHighwayNodeVersionT.put("version", TableInfo.Column("version", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHighwayNodeVersionT: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesHighwayNodeVersionT: HashSet<TableInfo.Index> = HashSet(0)
        val _infoHighwayNodeVersionT: TableInfo = TableInfo("HIGHWAY_NODE_VERSION_T",
            _columnsHighwayNodeVersionT, _foreignKeysHighwayNodeVersionT,
            _indicesHighwayNodeVersionT)
        val _existingHighwayNodeVersionT: TableInfo = TableInfo.read(db, "HIGHWAY_NODE_VERSION_T")
        if (!_infoHighwayNodeVersionT.equals(_existingHighwayNodeVersionT)) {
          return RoomOpenHelper.ValidationResult(false, """
              |HIGHWAY_NODE_VERSION_T(com.sysazo.local.trafficmap.infra.database.higwaynode.entity.HighwayNodeVersion).
              | Expected:
              |""".trimMargin() + _infoHighwayNodeVersionT + """
              |
              | Found:
              |""".trimMargin() + _existingHighwayNodeVersionT)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "96be3bedc9cc2a75231a04e8b4b0f950", "f12d24a4b2096264b4fe1894e817aeed")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Both tables are observed for change notifications, and the empty maps mean there are no FTS
   * shadow tables and no views.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "HIGHWAY_NODE_T",
        "HIGHWAY_NODE_VERSION_T")
  }

  /**
   * Empties both tables in one transaction and throws if called on the main thread. The finally
   * block always ends the transaction and then forces a full WAL checkpoint. VACUUM runs only when
   * no outer transaction is still open, since SQLite refuses VACUUM inside a transaction.
   */
  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `HIGHWAY_NODE_T`")
      _db.execSQL("DELETE FROM `HIGHWAY_NODE_VERSION_T`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converters its implementation needs, so Room can check that the
   * builder supplied them.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(HighwayNodeDao::class.java, HighwayNodeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HighwayNodeVersionDao::class.java,
        HighwayNodeVersionDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No automatic migrations are declared, so any version change needs builder migrations or
   * destructive fallback.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun highwayNodeDao(): HighwayNodeDao = _highwayNodeDao.value

  override fun highwayNodeVersionDao(): HighwayNodeVersionDao = _highwayNodeVersionDao.value
}
