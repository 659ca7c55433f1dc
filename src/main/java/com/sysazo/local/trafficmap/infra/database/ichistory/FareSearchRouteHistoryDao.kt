/*
 * Declares the Room queries for the route-history header table: read all rows, insert with
 * replace-on-conflict, set a new registerTime by id, and delete all rows or one row. Spot rows
 * live in a separate table keyed only by value, so deletes here leave those rows in place.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteHistoryEntity

@Dao
interface FareSearchRouteHistoryDao {

    @Query("SELECT * FROM FARE_SEARCH_ROUTE_HISTORY_T")
    suspend fun selectAllHistory(): List<FareSearchRouteHistoryEntity>

    /**
     * Returns the new row's SQLite rowid, which equals routeHistoryId because that column is an
     * INTEGER PRIMARY KEY, so callers can use it to tag the spot rows of this route.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(routeHistory: FareSearchRouteHistoryEntity): Long

    @Query("UPDATE FARE_SEARCH_ROUTE_HISTORY_T SET registerTime = :updateTime WHERE routeHistoryId = :routeHistoryId")
    fun updateRegisterTime(routeHistoryId: Int, updateTime: String)

    @Query("DELETE FROM FARE_SEARCH_ROUTE_HISTORY_T")
    suspend fun deleteAll()

    @Query("DELETE FROM FARE_SEARCH_ROUTE_HISTORY_T WHERE routeHistoryId =:routeHistoryId")
    suspend fun deleteByRouteHistoryId(routeHistoryId: Int)
}
