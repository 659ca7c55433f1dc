/*
 * Concrete LiveCameraDatabase. createOpenHelper sets up a callback that creates, validates and
 * opens LIVE_CAMERA_BOOKMARK_T and room_master_table, and createInvalidationTracker watches that
 * table for changes. clearAllTables empties the table inside a transaction and then compacts the
 * file. One DAO instance is built lazily and shared.
 */
package com.sysazo.local.trafficmap.infra.database.livecamera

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
import java.util.Arrays

@Suppress("UNCHECKED_CAST")
class LiveCameraDatabase_Impl : LiveCameraDatabase() {
  /**
   * The DAO is built on the first liveCameraBookmark call and reused afterwards. The default mode
   * of lazy synchronizes that first creation.
   */
  private val _liveCameraBookmarkDao: Lazy<LiveCameraBookmarkDao> = lazy {
    LiveCameraBookmarkDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `LIVE_CAMERA_BOOKMARK_T` (`liveCameraId` TEXT NOT NULL, PRIMARY KEY(`liveCameraId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the schema identity hash. On later opens Room compares it with the first hash
        // passed to RoomOpenHelper and fails if they differ.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '24ff4e02eb92d827086566043ab689c6')")
      }

      // Runs during a destructive migration. The table is dropped first, and then each registered
      // callback gets onDestructiveMigration.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `LIVE_CAMERA_BOOKMARK_T`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      // mDatabase and the invalidation tracker are set up before the user onOpen callbacks run, so
      // those callbacks see a ready database.
      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      // Removes sync triggers kept for FTS tables before a migration runs. This schema declares no
      // FTS tables.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected shape of the table: one TEXT column liveCameraId, not null, primary
      // key position 1, no default, no foreign keys and no indices. It then compares that shape
      // with the live table. Any difference returns false with both descriptions in the message.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsLIVECAMERABOOKMARK: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(1)
        _columnsLIVECAMERABOOKMARK.put("liveCameraId", TableInfo.Column("liveCameraId", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLIVECAMERABOOKMARK: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLIVECAMERABOOKMARK: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLIVECAMERABOOKMARK: TableInfo = TableInfo("LIVE_CAMERA_BOOKMARK_T",
            _columnsLIVECAMERABOOKMARK, _foreignKeysLIVECAMERABOOKMARK, _indicesLIVECAMERABOOKMARK)
        val _existingLIVECAMERABOOKMARK: TableInfo = TableInfo.read(db, "LIVE_CAMERA_BOOKMARK_T")
        if (!_infoLIVECAMERABOOKMARK.equals(_existingLIVECAMERABOOKMARK)) {
          return RoomOpenHelper.ValidationResult(false,
              "LIVE_CAMERA_BOOKMARK_T(com.sysazo.local.trafficmap.infra.database.livecamera.entity.LiveCameraBookmarkEntity).\n"
                  + " Expected:\n" + _infoLIVECAMERABOOKMARK + "\n" + " Found:\n" +
                  _existingLIVECAMERABOOKMARK)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "24ff4e02eb92d827086566043ab689c6", "816cd76938e94e11e4d37bff6f4ad072")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * There are no shadow tables or view tables, so only writes to LIVE_CAMERA_BOOKMARK_T notify
   * observers.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LIVE_CAMERA_BOOKMARK_T")
  }

  public override fun clearAllTables() {
    // Throws if it is called on the main thread, because the work below is blocking.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // endTransaction sits in finally, so a failing DELETE still closes the transaction. The
    // transaction then rolls back, because setTransactionSuccessful was never reached.
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `LIVE_CAMERA_BOOKMARK_T`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A FULL WAL checkpoint writes the deletion into the main file before VACUUM. VACUUM runs
      // only outside a transaction, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO to the converter classes it needs, so Room can check at build time that each one
   * was supplied.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(LiveCameraBookmarkDao::class.java, LiveCameraBookmarkDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Neither auto-migration specs nor auto-migrations are defined, so both methods return empty
   * collections.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = Arrays.asList()
    return _autoMigrations
  }

  override fun liveCameraBookmark(): LiveCameraBookmarkDao = _liveCameraBookmarkDao.value
}
