/*
 * Room access to the stored traffic map version, kept as a serial column. It supports insert,
 * clear and reading the serial.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapVersion

@Dao
interface TrafficMapVersionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(version: TrafficMapVersion)

    @Query(value = "DELETE FROM traffic_map_version")
    fun deleteAll()

    /**
     * Returns null on an empty table, and only the first row's serial if several rows exist.
     */
    @Query(value = "SELECT serial FROM traffic_map_version")
    fun selectSerial(): String?
}
