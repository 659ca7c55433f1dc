/*
 * Declares the Room queries for the spot rows of saved routes: read every row, insert a list with
 * replace-on-conflict, and delete all rows or only those of one routeHistoryId.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteHistorySpotEntity

@Dao
interface FareSearchRouteHistorySpotDao {

    @Query("SELECT * FROM FARE_SEARCH_ROUTE_HISTORY_SPOT_T")
    suspend fun selectAllHistorySpot(): List<FareSearchRouteHistorySpotEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(spotList: List<FareSearchRouteHistorySpotEntity>)

    @Query("DELETE FROM FARE_SEARCH_ROUTE_HISTORY_SPOT_T")
    suspend fun deleteAll()

    /**
     * No foreign key links this table to the history table, so removing a route takes this call as
     * well as the history DAO's delete.
     */
    @Query("DELETE FROM FARE_SEARCH_ROUTE_HISTORY_SPOT_T WHERE routeHistoryId =:routeHistoryId")
    suspend fun deleteByRouteHistoryId(routeHistoryId: Int)
}
