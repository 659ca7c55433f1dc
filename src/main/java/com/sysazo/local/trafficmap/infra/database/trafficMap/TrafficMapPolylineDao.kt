/*
 * Room queries for polyline shapes in traffic_map_polyline, fetched in batches by pathCode or by
 * id, plus bulk replace-insert and a full clear.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapePolyline

@Dao
interface TrafficMapPolylineDao {

    /**
     * Path codes with no row are silently absent from the result, and the rows come back in no
     * guaranteed order.
     */
    @Query(value = "SELECT * FROM traffic_map_polyline WHERE pathCode IN (:pathCodes)")
    fun selectShapePolylineFromPathCodes(pathCodes: List<String>): List<TrafficMapShapePolyline>

    @Query(value = "SELECT * FROM traffic_map_polyline WHERE id IN (:ids)")
    fun selectShapePolyline(ids: List<Int>): List<TrafficMapShapePolyline>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(polyline: List<TrafficMapShapePolyline>)

    @Query(value = "DELETE FROM traffic_map_polyline")
    fun deleteAll()
}
