/*
 * Room entity storing one shapeCode per areaTag, which is the primary key; id is an ordinary
 * column.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "traffic_map_info")
class TrafficMapShapeInfo(
        val id: Int,
        @PrimaryKey
        val areaTag: String,
        val shapeCode: Int)
