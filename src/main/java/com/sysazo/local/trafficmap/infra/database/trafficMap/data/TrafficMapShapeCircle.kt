/*
 * Room entity for one circle shape. pathCode is the primary key and also has its own index,
 * areaTag groups circles, and the geometry (cx, cy, r) and style values are all kept as strings.
 * sapa_info is optional text that the DAO searches by substring.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "traffic_map_circle",
        indices = [Index("pathCode")])
class TrafficMapShapeCircle(
        val uniqueId: Int,
        val id: Int,
        @PrimaryKey
        val pathCode: String,
        val areaTag: String,
        val fill: String,
        val stroke: String,
        val strokeWidth: String?,
        val strokeLinecap: String?,
        val strokeLinejoin: String?,
        val opacity: String,
        val cx: String,
        val cy: String,
        val r: String,
        val type: String,
        val sapa_info: String?
)
