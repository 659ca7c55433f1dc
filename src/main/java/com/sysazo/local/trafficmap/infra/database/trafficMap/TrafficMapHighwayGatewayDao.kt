/*
 * Room queries for highway gateway rows, listed either by the circle pathCode they belong to or by
 * icId, plus replace-on-key bulk insert and a full clear.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapHighwayGateway

@Dao
interface TrafficMapHighwayGatewayDao {

    /**
     * The table's key pairs icId with circlePathCode, so one circle can return several gateways,
     * and one icId can appear under several circles.
     */
    @Query(value = "SELECT * FROM traffic_map_highway_gateway WHERE circlePathCode = :pathCode")
    fun selectCircleListFromPathCode(pathCode: String): List<TrafficMapHighwayGateway>?

    @Query(value = "SELECT * FROM traffic_map_highway_gateway WHERE icId = :icId")
    fun selectCircleList(icId: String): List<TrafficMapHighwayGateway>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(circle: List<TrafficMapHighwayGateway>)

    @Query(value = "DELETE FROM traffic_map_highway_gateway")
    fun deleteAll()
}
