/*
 * Room queries for circle shapes in traffic_map_circle, looked up by pathCode, by areaTag, or by a
 * substring of sapa_info, plus bulk insert and a full clear. A circle is replaced whenever a new
 * one has the same pathCode.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeCircle

@Dao
interface TrafficMapCircleDao {

    /**
     * Matches a substring, not an exact value, so sapaId "12" also matches a sapa_info that
     * contains "123". Rows whose sapa_info is null never match.
     */
    @Query("SELECT * FROM traffic_map_circle WHERE sapa_info LIKE '%' || :sapaId || '%'")
    suspend fun selectCircleFromSapaId(sapaId: String): List<TrafficMapShapeCircle>?

    @Query(value = "SELECT * FROM traffic_map_circle WHERE pathCode = :pathCode")
    suspend fun selectCircle(pathCode: String): TrafficMapShapeCircle?

    @Query(value = "SELECT * FROM traffic_map_circle WHERE pathCode = :pathCode")
    fun selectCircleWithRx(pathCode: String): TrafficMapShapeCircle?

    @Query(value = "SELECT * FROM traffic_map_circle WHERE areaTag = :areaTag")
    fun selectCircleList(areaTag: String): List<TrafficMapShapeCircle>

    /**
     * The key is pathCode, so an incoming circle with an existing pathCode overwrites the stored
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(circle: List<TrafficMapShapeCircle>)

    @Query(value = "DELETE FROM traffic_map_circle")
    fun deleteAll()
}
