/*
 * Declares the Room queries for IC_HISTORY_T: read every row or only rows with is_sapa = 1,
 * insert-or-replace keyed by ic_id, and delete by ic_id.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.trafficmap.infra.database.ichistory.data.IcHistory

@Dao
interface IcHistoryDao {
    /**
     * ic_id is TEXT, so DESC sorts as text, which puts "9" before "10".
     */
    @Query("SELECT * FROM IC_HISTORY_T ORDER BY ic_id DESC")
    suspend fun selectAllIc(): List<IcHistory>

    @Query("SELECT * FROM IC_HISTORY_T WHERE is_sapa = 1 ORDER BY ic_id DESC")
    suspend fun selectAllIcSapa(): List<IcHistory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(icHistory: IcHistory)

    @Query("DELETE FROM IC_HISTORY_T WHERE ic_id = :icId")
    suspend fun deleteIc(icId: String)
}
