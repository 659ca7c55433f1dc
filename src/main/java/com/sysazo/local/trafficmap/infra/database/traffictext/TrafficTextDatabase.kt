package com.sysazo.local.trafficmap.infra.database.traffictext

import androidx.room.RoomDatabase

abstract class TrafficTextDatabase : RoomDatabase() {
    /**
     * Callers reach the bookmark queries only through this accessor.
     */
    abstract fun trafficTextBookmark(): TrafficTextBookmarkDao
}
