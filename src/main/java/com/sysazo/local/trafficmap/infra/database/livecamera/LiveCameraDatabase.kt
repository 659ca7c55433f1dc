/*
 * Declares a version 1 Room database that holds only the live camera bookmark table and hands out
 * its DAO through liveCameraBookmark.
 */
package com.sysazo.local.trafficmap.infra.database.livecamera

import androidx.room.Database
import androidx.room.RoomDatabase
import com.sysazo.local.trafficmap.infra.database.livecamera.entity.LiveCameraBookmarkEntity

@Database(entities = [LiveCameraBookmarkEntity::class], version = 1)
abstract class LiveCameraDatabase : RoomDatabase() {

    abstract fun liveCameraBookmark(): LiveCameraBookmarkDao
}
