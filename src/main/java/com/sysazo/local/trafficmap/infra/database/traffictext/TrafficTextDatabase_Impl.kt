/*
 * Implements the bookmark database in the form Room expects. It creates and validates the single
 * TRAFFIC_TEXT_BOOKMARK_T table, points the invalidation tracker at it, and hands out one lazily
 * built DAO. createOpenHelper supplies a delegate that creates the table on first open and
 * compares the on-disk schema with the expected columns on later opens. The delegate also forwards
 * create, open and destructive-migration events to registered callbacks. onOpen stores the opened
 * database and initialises change tracking, so tracking only works after the first open.
 */
package com.sysazo.local.trafficmap.infra.database.traffictext

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("ClassName", "UNCHECKED_CAST")
class TrafficTextDatabase_Impl : TrafficTextDatabase() {
    /**
     * Built on the first trafficTextBookmark call and reused afterwards. lazy's default
     * synchronized mode gives concurrent first callers the same instance.
     */
    private val _trafficTextBookmarkDao: Lazy<TrafficTextBookmarkDao> = lazy {
        TrafficTextBookmarkDao_Impl(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // No FTS shadow tables or views exist here, so both maps are empty and only the bookmark
        // table is tracked.
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "TRAFFIC_TEXT_BOOKMARK_T"
        )
    }

    override fun clearAllTables() {
        // Throws if called on the main thread, because the delete and vacuum below block on disk.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `TRAFFIC_TEXT_BOOKMARK_T`")
            super.setTransactionSuccessful()
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; otherwise the delete is
            // rolled back. The checkpoint and vacuum below still run in either case.
            super.endTransaction()
            // Flush the WAL and reclaim the freed space when no outer transaction is open
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 here must match the version in the @Database annotation.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // This column set must stay identical to the TableInfo built in onValidateSchema,
                // or the next open reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TRAFFIC_TEXT_BOOKMARK_T` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roadName` TEXT NOT NULL, `areaCode` TEXT NOT NULL, `areaName` TEXT NOT NULL, `isHighway` INTEGER NOT NULL, `registerTime` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The identity hash written here must equal the first hash passed to
                // RoomOpenHelper below, so Room can detect schema changes on open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5160e1178f2faa987d27c8d3d433a0d3')")
            }

            // Used for destructive migration: drops the table, then notifies each registered
            // callback. mCallbacks is null when none were registered.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `TRAFFIC_TEXT_BOOKMARK_T`")
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks[_i].onDestructiveMigration(db)
                    }
                }
            }

            // Runs after createAllTables on a brand-new database and relays the event to each
            // callback.
            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks[_i].onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                // Must follow the mDatabase assignment so the tracker has an open database to
                // install its tracking on.
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks[_i].onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Strips leftover FTS sync triggers before migrating; no FTS entity is declared in
                // this database.
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Reads the live table with TableInfo.read and compares it to the expected
            // description. Any difference in column name, type, not-null flag, primary-key
            // position, foreign keys or indices yields an invalid result.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsTRAFFICTEXTBOOKMARKT = HashMap<String, TableInfo.Column>(6)
                // Primary-key position 1 marks id as the sole key column; the 0 given for every
                // other column means it is not part of the key.
                _columnsTRAFFICTEXTBOOKMARKT.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTRAFFICTEXTBOOKMARKT.put("roadName", TableInfo.Column("roadName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTRAFFICTEXTBOOKMARKT.put("areaCode", TableInfo.Column("areaCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTRAFFICTEXTBOOKMARKT.put("areaName", TableInfo.Column("areaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTRAFFICTEXTBOOKMARKT.put("isHighway", TableInfo.Column("isHighway", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTRAFFICTEXTBOOKMARKT.put("registerTime", TableInfo.Column("registerTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTRAFFICTEXTBOOKMARKT = HashSet<TableInfo.ForeignKey>(0)
                val _indicesTRAFFICTEXTBOOKMARKT = HashSet<TableInfo.Index>(0)
                val _infoTRAFFICTEXTBOOKMARKT = TableInfo("TRAFFIC_TEXT_BOOKMARK_T", _columnsTRAFFICTEXTBOOKMARKT, _foreignKeysTRAFFICTEXTBOOKMARKT, _indicesTRAFFICTEXTBOOKMARKT)
                val _existingTRAFFICTEXTBOOKMARKT = TableInfo.read(db, "TRAFFIC_TEXT_BOOKMARK_T")
                // The failure message carries both the expected and the found table text, so a
                // maintainer can diff them.
                if (! _infoTRAFFICTEXTBOOKMARKT.equals(_existingTRAFFICTEXTBOOKMARKT)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            |TRAFFIC_TEXT_BOOKMARK_T(com.sysazo.local.trafficmap.infra.database.traffictext.data.TrafficTextBookmarkEntity).
                            | Expected:
                            |""".trimMargin() + _infoTRAFFICTEXTBOOKMARKT + """
                            |
                            | Found:
                            |""".trimMargin() + _existingTRAFFICTEXTBOOKMARKT)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "5160e1178f2faa987d27c8d3d433a0d3", "e62247c1672fef317719cf7c727aedb1")
        // Uses the database name from config; a null name gives an in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory from config decides which SQLite implementation backs the helper.
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * No automatic migrations exist, so only migrations supplied through the builder can upgrade
     * the schema.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        listOf()

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Maps the DAO to the converters its implementation reports needing, so Room can check
        // they were supplied.
        _typeConvertersMap.put(TrafficTextBookmarkDao::class.java, TrafficTextBookmarkDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns the same lazily created DAO on every call.
     */
    public override fun trafficTextBookmark(): TrafficTextBookmarkDao = _trafficTextBookmarkDao.value
}
