/*
 * Room access to traffic_map_color, which maps a stateCode to its rgb text. Inserts replace rows
 * by stateCode, and deleteAll clears the whole table.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeColor

@Dao
interface TrafficMapColorDao {

    @Query(value = "SELECT rgb FROM traffic_map_color WHERE stateCode = :code")
    fun selectRgb(code: String): String

    /**
     * A row whose stateCode already exists is overwritten, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(polyline: List<TrafficMapShapeColor>)

    @Query(value = "DELETE FROM traffic_map_color")
    fun deleteAll()
}
