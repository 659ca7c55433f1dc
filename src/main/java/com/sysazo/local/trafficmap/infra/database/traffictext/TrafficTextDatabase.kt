/*
 * Room database at schema version 1 whose only entity is the bookmark table. No schema is
 * exported. Callers reach the bookmark DAO through it.
 */
package com.sysazo.local.trafficmap.infra.database.traffictext

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sysazo.local.trafficmap.infra.database.traffictext.data.TrafficTextBookmarkEntity

@Database(entities = [TrafficTextBookmarkEntity::class], version = 1, exportSchema = false)
abstract class TrafficTextDatabase : RoomDatabase() {
    abstract fun trafficTextBookmark(): TrafficTextBookmarkDao
}
