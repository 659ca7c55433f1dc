/*
 * Room DAO for HIGHWAY_NODE_T that reads every row or only the rows matching one ic_id or one
 * area, inserts rows, and deletes the whole table, all as suspend calls.
 */
package com.sysazo.local.trafficmap.infra.database.higwaynode

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.sysazo.local.trafficmap.infra.database.higwaynode.entity.HighwayNode

@Dao
interface HighwayNodeDao {

    @Transaction
    @Query("SELECT * FROM HIGHWAY_NODE_T")
    suspend fun selectAllNode(): List<HighwayNode>

    @Transaction
    @Query("SELECT * FROM HIGHWAY_NODE_T WHERE ic_id = :icId")
    suspend fun selectNodeByIcId(icId: String): List<HighwayNode>

    @Transaction
    @Query("SELECT * FROM HIGHWAY_NODE_T WHERE area = :area")
    suspend fun selectNodeByArea(area: String): List<HighwayNode>

    /**
     * With REPLACE, a row whose node_path, ic_id and direction already exist overwrites the stored
     * row instead of failing, so re-inserting a list acts as an upsert.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(nodeList: List<HighwayNode>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(node: HighwayNode)

    @Transaction
    @Query("DELETE FROM HIGHWAY_NODE_T")
    suspend fun deleteAll()
}
