/*
 * Declares the Room database for the HighwayNode and HighwayNodeVersion tables at schema version
 * 1, with the schema exported, and exposes one DAO per table.
 */
package com.sysazo.local.trafficmap.infra.database.higwaynode

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sysazo.local.trafficmap.infra.database.higwaynode.entity.HighwayNode
import com.sysazo.local.trafficmap.infra.database.higwaynode.entity.HighwayNodeVersion

/**
 *  [HighwayNode]をマッピングしたDBクラス
 */
@Database(entities = [HighwayNode::class, HighwayNodeVersion::class], version = 1, exportSchema = true)
abstract class HighwayNodeDatabase : RoomDatabase() {

    abstract fun highwayNodeDao(): HighwayNodeDao

    abstract fun highwayNodeVersionDao(): HighwayNodeVersionDao

}
