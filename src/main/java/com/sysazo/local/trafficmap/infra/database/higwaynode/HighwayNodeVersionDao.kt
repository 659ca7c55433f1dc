/*
 * Room DAO for HIGHWAY_NODE_VERSION_T that stores a version row with REPLACE on id, reads the
 * version string of row 1, and deletes every row.
 */
package com.sysazo.local.trafficmap.infra.database.higwaynode

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.sysazo.local.trafficmap.infra.database.higwaynode.entity.HighwayNodeVersion

@Dao
interface HighwayNodeVersionDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(version: HighwayNodeVersion)

    /**
     * Only id 1 is read, so a version stored under another id is never returned.
     */
    @Query("SELECT version FROM HIGHWAY_NODE_VERSION_T WHERE id = 1")
    suspend fun selectSerial(): String

    @Transaction
    @Query("DELETE FROM HIGHWAY_NODE_VERSION_T")
    suspend fun deleteAll()
}
