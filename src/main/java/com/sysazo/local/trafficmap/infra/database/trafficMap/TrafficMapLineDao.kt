/*
 * Room queries for line segments in traffic_map_line, fetched in batches by id, by pathCode or by
 * areaTag, plus bulk insert that replaces by id and a full clear.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeLine

@Dao
interface TrafficMapLineDao {

    /**
     * Ids with no row are skipped, so the result can be shorter than the input. With no ORDER BY,
     * the row order is not guaranteed to follow the input list.
     */
    @Query(value = "SELECT * FROM traffic_map_line WHERE id IN (:ids)")
    fun selectShapeLine(ids: List<Int>): List<TrafficMapShapeLine>

    @Query(value = "SELECT * FROM traffic_map_line WHERE pathCode IN (:pathCodes)")
    fun selectShapeLineFromPathCodes(pathCodes: List<String>): List<TrafficMapShapeLine>

    /**
     * This is the only suspend query in this DAO. The others are blocking calls, which Room
     * refuses on the main thread by default.
     */
    @Query(value = "SELECT * FROM traffic_map_line WHERE areaTag in (:areaCodes)")
    suspend fun selectShapeLineFromAreaCode(areaCodes: List<String>): List<TrafficMapShapeLine>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(line: List<TrafficMapShapeLine>)

    @Query(value = "DELETE FROM traffic_map_line")
    fun deleteAll()
}
