/*
 * Room writes for traffic_map_info: an insert replaces any row with the same areaTag, and
 * deleteAll empties the table.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeInfo

@Dao
interface TrafficMapInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: TrafficMapShapeInfo)

    @Query(value = "DELETE FROM traffic_map_info")
    fun deleteAll()
}
