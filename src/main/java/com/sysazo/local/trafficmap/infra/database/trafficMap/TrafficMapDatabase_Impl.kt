/*
 * Backs a Room database of traffic-map shapes (circles, lines, polylines), shape info, colors, a
 * version row and highway gateways with SQLite, at schema version 5. createOpenHelper wraps one
 * delegate in a RoomOpenHelper; that helper calls createAllTables and onCreate for a new file,
 * dropAllTables during destructive migration, and onValidateSchema to compare the real tables with
 * the column lists held here. onOpen stores the open database and starts the invalidation tracker,
 * which watches the same seven table names that clearAllTables empties. Each DAO is built lazily
 * from this instance, so any table change must be made in the CREATE statement, the validation
 * map, the tracker list and clearAllTables together.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.HashMap
import java.util.HashSet

/**
 * The suppressions keep the compiler quiet about casts and unchecked generics in the Room plumbing
 * below; they do not change behaviour.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
internal class TrafficMapDatabase_Impl : TrafficMapDatabase() {
  /**
   * Each DAO is built on first access under a lock, so concurrent first calls still produce one
   * instance; every DAO receives this database so its queries run on the same connection pool and
   * transactions.
   */
  private val _trafficMapCircleDao: Lazy<TrafficMapCircleDao> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrafficMapCircleDao_Impl(this) }

  private val _trafficMapInfoDao: Lazy<TrafficMapInfoDao> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrafficMapInfoDao_Impl(this) }

  private val _trafficMapLineDao: Lazy<TrafficMapLineDao> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrafficMapLineDao_Impl(this) }

  private val _trafficMapPolylineDao: Lazy<TrafficMapPolylineDao> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrafficMapPolylineDao_Impl(this) }

  private val _trafficMapColorDao: Lazy<TrafficMapColorDao> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrafficMapColorDao_Impl(this) }

  private val _trafficMapVersionDao: Lazy<TrafficMapVersionDao> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrafficMapVersionDao_Impl(this) }

  private val _trafficMapHighwayGatewayDao: Lazy<TrafficMapHighwayGatewayDao> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TrafficMapHighwayGatewayDao_Impl(this) }

  /**
   * Builds the SQLite open helper and attaches the schema delegate; the lifecycle hooks inside run
   * later, when the database file is first opened, not when this method returns.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(5) {
      // Runs only for a brand-new database file; IF NOT EXISTS makes each statement harmless if a
      // table is already there.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Geometry and style values are stored as TEXT, not numbers; here stroke_width,
        // stroke_linecap, stroke_linejoin and sapa_info may be NULL, which must match the nullable
        // flags given for this table in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_CIRCLE_T` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `path_code` TEXT NOT NULL, `area_tag` TEXT NOT NULL, `fill` TEXT NOT NULL, `stroke` TEXT NOT NULL, `stroke_width` TEXT, `stroke_linecap` TEXT, `stroke_linejoin` TEXT, `opacity` TEXT NOT NULL, `cx` TEXT NOT NULL, `cy` TEXT NOT NULL, `r` TEXT NOT NULL, `type` TEXT NOT NULL, `sapa_info` TEXT)")
        // id is an explicit primary key without AUTOINCREMENT, so inserting an existing id
        // conflicts rather than creating a second row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_INFO_T` (`id` INTEGER NOT NULL, `area_tag` TEXT NOT NULL, `shape_code` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Unlike the circle table, only stroke_linejoin is nullable here; stroke_width and
        // stroke_linecap are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_LINE_T` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `path_code` TEXT NOT NULL, `area_tag` TEXT NOT NULL, `fill` TEXT NOT NULL, `stroke` TEXT NOT NULL, `stroke_width` TEXT NOT NULL, `stroke_linecap` TEXT NOT NULL, `stroke_linejoin` TEXT, `opacity` TEXT NOT NULL, `x1` TEXT NOT NULL, `y1` TEXT NOT NULL, `x2` TEXT NOT NULL, `y2` TEXT NOT NULL)")
        // Every column of the polyline table is NOT NULL, and the point list lives in one TEXT
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_POLYLINE_T` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `path_code` TEXT NOT NULL, `area_tag` TEXT NOT NULL, `fill` TEXT NOT NULL, `stroke` TEXT NOT NULL, `stroke_width` TEXT NOT NULL, `stroke_linecap` TEXT NOT NULL, `stroke_linejoin` TEXT NOT NULL, `opacity` TEXT NOT NULL, `points` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_SHAPE_COLOR_T` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state_code` TEXT NOT NULL, `rgb` TEXT)")
        // Keyed by a caller-supplied id, so each id holds at most one version string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_VERSION_T` (`id` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // lat, lon and the is_ic_in / is_ic_out flags are TEXT columns, so any parsing into
        // numbers or booleans happens outside this class.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TRAFFIC_MAP_HIGHWAY_GATEWAY_T` (`unique_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ic_id` TEXT NOT NULL, `circle_path_code` TEXT NOT NULL, `ic_name` TEXT NOT NULL, `ic_name_en` TEXT NOT NULL, `ic_ruby` TEXT NOT NULL, `is_ic_in` TEXT NOT NULL, `is_ic_out` TEXT NOT NULL, `lat` TEXT NOT NULL, `lon` TEXT NOT NULL, `road_name` TEXT NOT NULL, `road_name_en` TEXT NOT NULL)")
        // Room's bookkeeping table holds the schema identity hash that RoomOpenHelper checks on
        // later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps exactly one row; the hash written here must
        // equal the identity hash passed to RoomOpenHelper at the end of this delegate, or later
        // opens will see a mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b08a5d5d68af88d4709bfad4d34e0af')")
      }

      // Drops every app table but leaves room_master_table, then notifies registered callbacks of
      // the destructive migration; createAllTables is expected to run after this to rebuild the
      // schema.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_CIRCLE_T`")
        db.execSQL("DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_INFO_T`")
        db.execSQL("DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_LINE_T`")
        db.execSQL("DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_POLYLINE_T`")
        db.execSQL("DROP TABLE IF EXISTS `TRAFFIC_MAP_SHAPE_COLOR_T`")
        db.execSQL("DROP TABLE IF EXISTS `TRAFFIC_MAP_VERSION_T`")
        db.execSQL("DROP TABLE IF EXISTS `TRAFFIC_MAP_HIGHWAY_GATEWAY_T`")
        // mCallbacks is null when no callbacks were registered on the builder, so the loop is
        // guarded rather than assuming a list.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i: Int in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Called after createAllTables on a new file, so callbacks see fully created tables and can
      // seed data.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i: Int in _callbacks.indices) {
            _callbacks.get(_i).onCreate(db)
          }
        }
      }

      // Order matters: mDatabase must be set before the invalidation tracker is initialised on it,
      // and both must happen before user callbacks run, so callbacks can already use the database
      // and trigger change notifications.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i: Int in _callbacks.indices) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      // Runs before any migration step so Room's FTS sync triggers do not fire while tables are
      // being altered.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing is needed after migration because onValidateSchema performs the consistency check.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks the tables one at a time in a fixed order and returns on the first mismatch, so
      // only one differing table is reported per failure; a false result makes RoomOpenHelper
      // reject the database with the message built here.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each column entry is name, declared type, NOT NULL flag, position in the primary key (0
        // means not part of it) and default value; the initial map size matches the column count,
        // 15 for this table.
        val _columnsTrafficMapShapeCircleT: MutableMap<String, TableInfo.Column> = HashMap(15)
        // Primary-key position 1 marks uniqueId as the first and only key column, matching INTEGER
        // PRIMARY KEY AUTOINCREMENT in createAllTables.
        _columnsTrafficMapShapeCircleT.put("uniqueId", TableInfo.Column("uniqueId", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("path_code", TableInfo.Column("path_code", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("area_tag", TableInfo.Column("area_tag", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("fill", TableInfo.Column("fill", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("stroke", TableInfo.Column("stroke", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // false here means the column may hold NULL, matching stroke_width without NOT NULL in the
        // circle CREATE statement; flipping one side without the other fails validation.
        _columnsTrafficMapShapeCircleT.put("stroke_width", TableInfo.Column("stroke_width", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("stroke_linecap", TableInfo.Column("stroke_linecap",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("stroke_linejoin", TableInfo.Column("stroke_linejoin",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("opacity", TableInfo.Column("opacity", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("cx", TableInfo.Column("cx", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("cy", TableInfo.Column("cy", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("r", TableInfo.Column("r", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeCircleT.put("sapa_info", TableInfo.Column("sapa_info", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are declared, so the existing table must have none either for
        // equals to succeed.
        val _foreignKeysTrafficMapShapeCircleT: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTrafficMapShapeCircleT: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoTrafficMapShapeCircleT: TableInfo = TableInfo("TRAFFIC_MAP_SHAPE_CIRCLE_T",
            _columnsTrafficMapShapeCircleT, _foreignKeysTrafficMapShapeCircleT,
            _indicesTrafficMapShapeCircleT)
        // Reads the table's real columns, keys and indices from the open database, so the
        // comparison reflects what is actually on disk.
        val _existingTrafficMapShapeCircleT: TableInfo = TableInfo.read(db, "TRAFFIC_MAP_SHAPE_CIRCLE_T")
        // Any difference in column name, type, nullability, key position, foreign key or index
        // makes the whole open fail; the message lists the expected structure first, then the one
        // found.
        if (!_infoTrafficMapShapeCircleT.equals(_existingTrafficMapShapeCircleT)) {
          return RoomOpenHelper.ValidationResult(false,
              ("TRAFFIC_MAP_SHAPE_CIRCLE_T(com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeCircle).\n"
                  + " Expected:\n" + _infoTrafficMapShapeCircleT + "\n" + " Found:\n" +
                  _existingTrafficMapShapeCircleT))
        }
        // id carries primary-key position 1 and shape_code is INTEGER, the only non-key integer
        // column among the shape tables.
        val _columnsTrafficMapShapeInfoT: MutableMap<String, TableInfo.Column> = HashMap(3)
        _columnsTrafficMapShapeInfoT.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeInfoT.put("area_tag", TableInfo.Column("area_tag", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeInfoT.put("shape_code", TableInfo.Column("shape_code", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrafficMapShapeInfoT: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTrafficMapShapeInfoT: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoTrafficMapShapeInfoT: TableInfo = TableInfo("TRAFFIC_MAP_SHAPE_INFO_T",
            _columnsTrafficMapShapeInfoT, _foreignKeysTrafficMapShapeInfoT,
            _indicesTrafficMapShapeInfoT)
        val _existingTrafficMapShapeInfoT: TableInfo = TableInfo.read(db, "TRAFFIC_MAP_SHAPE_INFO_T")
        if (!_infoTrafficMapShapeInfoT.equals(_existingTrafficMapShapeInfoT)) {
          return RoomOpenHelper.ValidationResult(false,
              ("TRAFFIC_MAP_SHAPE_INFO_T(com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeInfo).\n"
                  + " Expected:\n" + _infoTrafficMapShapeInfoT + "\n" + " Found:\n" +
                  _existingTrafficMapShapeInfoT))
        }
        // Same layout as the circle check but with 14 columns; stroke_width and stroke_linecap are
        // marked NOT NULL here, unlike in the circle table.
        val _columnsTrafficMapShapeLineT: MutableMap<String, TableInfo.Column> = HashMap(14)
        _columnsTrafficMapShapeLineT.put("uniqueId", TableInfo.Column("uniqueId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeLineT.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeLineT.put("path_code", TableInfo.Column("path_code", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeLineT.put("area_tag", TableInfo.Column("area_tag", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeLineT.put("fill", TableInfo.Column("fill", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeLineT.put("stroke", TableInfo.Column("stroke", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeLineT.put("stroke_width", TableInfo.Column("stroke_width", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeLineT.put("stroke_linecap", TableInfo.Column("stroke_linecap", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // stroke_linejoin is the only nullable column of the line table, matching its CREATE
        // statement.
        _columnsTrafficMapShapeLineT.put("stroke_linejoin", TableInfo.Column("stroke_linejoin",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeLineT.put("opacity", TableInfo.Column("opacity", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeLineT.put("x1", TableInfo.Column("x1", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeLineT.put("y1", TableInfo.Column("y1", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeLineT.put("x2", TableInfo.Column("x2", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeLineT.put("y2", TableInfo.Column("y2", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrafficMapShapeLineT: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTrafficMapShapeLineT: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoTrafficMapShapeLineT: TableInfo = TableInfo("TRAFFIC_MAP_SHAPE_LINE_T",
            _columnsTrafficMapShapeLineT, _foreignKeysTrafficMapShapeLineT,
            _indicesTrafficMapShapeLineT)
        val _existingTrafficMapShapeLineT: TableInfo = TableInfo.read(db, "TRAFFIC_MAP_SHAPE_LINE_T")
        if (!_infoTrafficMapShapeLineT.equals(_existingTrafficMapShapeLineT)) {
          return RoomOpenHelper.ValidationResult(false,
              ("TRAFFIC_MAP_SHAPE_LINE_T(com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeLine).\n"
                  + " Expected:\n" + _infoTrafficMapShapeLineT + "\n" + " Found:\n" +
                  _existingTrafficMapShapeLineT))
        }
        // All 11 polyline columns are checked as NOT NULL, matching the CREATE statement where
        // every column carries NOT NULL.
        val _columnsTrafficMapShapePolylineT: MutableMap<String, TableInfo.Column> = HashMap(11)
        _columnsTrafficMapShapePolylineT.put("uniqueId", TableInfo.Column("uniqueId", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapePolylineT.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapePolylineT.put("path_code", TableInfo.Column("path_code", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapePolylineT.put("area_tag", TableInfo.Column("area_tag", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapePolylineT.put("fill", TableInfo.Column("fill", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapePolylineT.put("stroke", TableInfo.Column("stroke", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapePolylineT.put("stroke_width", TableInfo.Column("stroke_width", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapePolylineT.put("stroke_linecap", TableInfo.Column("stroke_linecap",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapePolylineT.put("stroke_linejoin", TableInfo.Column("stroke_linejoin",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapePolylineT.put("opacity", TableInfo.Column("opacity", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapePolylineT.put("points", TableInfo.Column("points", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrafficMapShapePolylineT: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTrafficMapShapePolylineT: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoTrafficMapShapePolylineT: TableInfo = TableInfo("TRAFFIC_MAP_SHAPE_POLYLINE_T",
            _columnsTrafficMapShapePolylineT, _foreignKeysTrafficMapShapePolylineT,
            _indicesTrafficMapShapePolylineT)
        val _existingTrafficMapShapePolylineT: TableInfo = TableInfo.read(db, "TRAFFIC_MAP_SHAPE_POLYLINE_T")
        if (!_infoTrafficMapShapePolylineT.equals(_existingTrafficMapShapePolylineT)) {
          return RoomOpenHelper.ValidationResult(false,
              ("TRAFFIC_MAP_SHAPE_POLYLINE_T(com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapePolyline).\n"
                  + " Expected:\n" + _infoTrafficMapShapePolylineT + "\n" + " Found:\n" +
                  _existingTrafficMapShapePolylineT))
        }
        // For the color table, id is the AUTOINCREMENT key and rgb is the one nullable column.
        val _columnsTrafficMapShapeColorT: MutableMap<String, TableInfo.Column> = HashMap(3)
        _columnsTrafficMapShapeColorT.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeColorT.put("state_code", TableInfo.Column("state_code", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapShapeColorT.put("rgb", TableInfo.Column("rgb", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrafficMapShapeColorT: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTrafficMapShapeColorT: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoTrafficMapShapeColorT: TableInfo = TableInfo("TRAFFIC_MAP_SHAPE_COLOR_T",
            _columnsTrafficMapShapeColorT, _foreignKeysTrafficMapShapeColorT,
            _indicesTrafficMapShapeColorT)
        val _existingTrafficMapShapeColorT: TableInfo = TableInfo.read(db, "TRAFFIC_MAP_SHAPE_COLOR_T")
        if (!_infoTrafficMapShapeColorT.equals(_existingTrafficMapShapeColorT)) {
          return RoomOpenHelper.ValidationResult(false,
              ("TRAFFIC_MAP_SHAPE_COLOR_T(com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeColor).\n"
                  + " Expected:\n" + _infoTrafficMapShapeColorT + "\n" + " Found:\n" +
                  _existingTrafficMapShapeColorT))
        }
        // Two columns: id as primary key and version as a required string.
        val _columnsTrafficMapVersionT: MutableMap<String, TableInfo.Column> = HashMap(2)
        _columnsTrafficMapVersionT.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapVersionT.put("version", TableInfo.Column("version", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrafficMapVersionT: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTrafficMapVersionT: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoTrafficMapVersionT: TableInfo = TableInfo("TRAFFIC_MAP_VERSION_T",
            _columnsTrafficMapVersionT, _foreignKeysTrafficMapVersionT,
            _indicesTrafficMapVersionT)
        val _existingTrafficMapVersionT: TableInfo = TableInfo.read(db, "TRAFFIC_MAP_VERSION_T")
        if (!_infoTrafficMapVersionT.equals(_existingTrafficMapVersionT)) {
          return RoomOpenHelper.ValidationResult(false,
              ("TRAFFIC_MAP_VERSION_T(com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapVersion).\n"
                  + " Expected:\n" + _infoTrafficMapVersionT + "\n" + " Found:\n" +
                  _existingTrafficMapVersionT))
        }
        // The gateway key column is named unique_id, with an underscore, unlike uniqueId in the
        // shape tables; validation compares names exactly.
        val _columnsTrafficMapHighwayGatewayT: MutableMap<String, TableInfo.Column> = HashMap(12)
        _columnsTrafficMapHighwayGatewayT.put("unique_id", TableInfo.Column("unique_id", "INTEGER",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapHighwayGatewayT.put("ic_id", TableInfo.Column("ic_id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapHighwayGatewayT.put("circle_path_code", TableInfo.Column("circle_path_code",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapHighwayGatewayT.put("ic_name", TableInfo.Column("ic_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapHighwayGatewayT.put("ic_name_en", TableInfo.Column("ic_name_en", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapHighwayGatewayT.put("ic_ruby", TableInfo.Column("ic_ruby", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapHighwayGatewayT.put("is_ic_in", TableInfo.Column("is_ic_in", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapHighwayGatewayT.put("is_ic_out", TableInfo.Column("is_ic_out", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapHighwayGatewayT.put("lat", TableInfo.Column("lat", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapHighwayGatewayT.put("lon", TableInfo.Column("lon", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapHighwayGatewayT.put("road_name", TableInfo.Column("road_name", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficMapHighwayGatewayT.put("road_name_en", TableInfo.Column("road_name_en",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrafficMapHighwayGatewayT: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTrafficMapHighwayGatewayT: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoTrafficMapHighwayGatewayT: TableInfo =
            TableInfo("TRAFFIC_MAP_HIGHWAY_GATEWAY_T", _columnsTrafficMapHighwayGatewayT,
            _foreignKeysTrafficMapHighwayGatewayT, _indicesTrafficMapHighwayGatewayT)
        val _existingTrafficMapHighwayGatewayT: TableInfo = TableInfo.read(db,
            "TRAFFIC_MAP_HIGHWAY_GATEWAY_T")
        if (!_infoTrafficMapHighwayGatewayT.equals(_existingTrafficMapHighwayGatewayT)) {
          return RoomOpenHelper.ValidationResult(false,
              ("TRAFFIC_MAP_HIGHWAY_GATEWAY_T(com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapHighwayGateway).\n"
                  + " Expected:\n" + _infoTrafficMapHighwayGatewayT + "\n" + " Found:\n" +
                  _existingTrafficMapHighwayGatewayT))
        }
        // Reached only when all seven tables matched their expected structure.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2b08a5d5d68af88d4709bfad4d34e0af", "0e3f7782048faa1599d005afc77ff8ca")
    // config.name selects the database file; the callback is the RoomOpenHelper above, so its
    // hooks run whenever the factory's helper opens the database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The helper comes from the factory chosen on the Room builder, so the SQLite implementation
    // is swappable without changing this class.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Observers are notified about changes only for the table names listed here; a new table left
   * out of this list would change silently as far as invalidation goes.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the schema defines no FTS shadow tables and no views.
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TRAFFIC_MAP_SHAPE_CIRCLE_T",
        "TRAFFIC_MAP_SHAPE_INFO_T", "TRAFFIC_MAP_SHAPE_LINE_T", "TRAFFIC_MAP_SHAPE_POLYLINE_T",
        "TRAFFIC_MAP_SHAPE_COLOR_T", "TRAFFIC_MAP_VERSION_T", "TRAFFIC_MAP_HIGHWAY_GATEWAY_T")
  }

  /**
   * Deletes every row from all seven tables but keeps their structure and the schema hash.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All deletes share one transaction, so an exception in any of them leaves
      // setTransactionSuccessful uncalled and every table is rolled back together.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `TRAFFIC_MAP_SHAPE_CIRCLE_T`")
      _db.execSQL("DELETE FROM `TRAFFIC_MAP_SHAPE_INFO_T`")
      _db.execSQL("DELETE FROM `TRAFFIC_MAP_SHAPE_LINE_T`")
      _db.execSQL("DELETE FROM `TRAFFIC_MAP_SHAPE_POLYLINE_T`")
      _db.execSQL("DELETE FROM `TRAFFIC_MAP_SHAPE_COLOR_T`")
      _db.execSQL("DELETE FROM `TRAFFIC_MAP_VERSION_T`")
      _db.execSQL("DELETE FROM `TRAFFIC_MAP_HIGHWAY_GATEWAY_T`")
      // AUTOINCREMENT counters are not reset by DELETE, so if the last uniqueId was 120, the next
      // insert after clearing gets 121, not 1.
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs even after a failure; the checkpoint and VACUUM then try to reclaim
      // file space.
      super.endTransaction()
      // VACUUM cannot run inside a transaction, so it is only issued outside one
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // When the caller wraps clearAllTables in an outer transaction, inTransaction stays true
      // after endTransaction, so VACUUM is skipped and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converters its implementation needs, so Room can check at
   * build time that every one was supplied.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(TrafficMapCircleDao::class.java,
        TrafficMapCircleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrafficMapInfoDao::class.java,
        TrafficMapInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrafficMapLineDao::class.java,
        TrafficMapLineDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrafficMapPolylineDao::class.java,
        TrafficMapPolylineDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrafficMapColorDao::class.java,
        TrafficMapColorDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrafficMapVersionDao::class.java,
        TrafficMapVersionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TrafficMapHighwayGatewayDao::class.java,
        TrafficMapHighwayGatewayDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no automatic migrations; moving between schema versions relies on migrations added on
   * the builder or on destructive fallback.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the same lazily created DAO on every call, built the first time it is
   * requested.
   */
  public override fun trafficMapCircle(): TrafficMapCircleDao = _trafficMapCircleDao.value

  public override fun trafficMapInfo(): TrafficMapInfoDao = _trafficMapInfoDao.value

  public override fun trafficMapLine(): TrafficMapLineDao = _trafficMapLineDao.value

  public override fun trafficMapPolyline(): TrafficMapPolylineDao = _trafficMapPolylineDao.value

  public override fun trafficMapColor(): TrafficMapColorDao = _trafficMapColorDao.value

  public override fun trafficMapVersion(): TrafficMapVersionDao = _trafficMapVersionDao.value

  public override fun trafficMapHighwayGateway(): TrafficMapHighwayGatewayDao =
      _trafficMapHighwayGatewayDao.value
}
