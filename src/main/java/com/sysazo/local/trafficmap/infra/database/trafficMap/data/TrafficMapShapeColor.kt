/*
 * Room entity mapping a stateCode key to an optional rgb string; id is an ordinary column, not the
 * key.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "traffic_map_color")
class TrafficMapShapeColor(
        val id: Int,
        @PrimaryKey
        val stateCode: String,
        val rgb: String?
) {
}
