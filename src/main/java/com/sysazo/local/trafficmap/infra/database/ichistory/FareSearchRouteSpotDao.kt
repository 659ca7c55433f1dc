/*
 * Declares the Room queries for the spots of the current search. Because spotType is this table's
 * primary key, insertAll with REPLACE overwrites the existing row for a spotType instead of adding
 * a second row.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteSpotEntity

@Dao
interface FareSearchRouteSpotDao {
    @Query("SELECT * FROM FARE_SEARCH_ROUTE_SPOT_T")
    suspend fun selectAllIc(): List<FareSearchRouteSpotEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(spotList: List<FareSearchRouteSpotEntity>)

    @Query("DELETE FROM FARE_SEARCH_ROUTE_SPOT_T")
    suspend fun deleteAll()
}
