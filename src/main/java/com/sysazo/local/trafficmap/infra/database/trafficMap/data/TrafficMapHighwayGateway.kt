/*
 * Room entity for a highway gateway tied to one circle, keyed by icId plus circlePathCode. It
 * stores names, coordinates as text and two in/out flags that are turned into booleans.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap.data

import androidx.room.Entity
import androidx.room.Ignore

@Entity(
        tableName = "traffic_map_highway_gateway",
        primaryKeys = ["icId", "circlePathCode"]
)
class TrafficMapHighwayGateway(
        val uniqueId: Int,
        val icId: String,
        val circlePathCode: String,
        val icName: String,
        val icNameEn: String,
        val icRuby: String,
        val isIcIn: String,
        val isIcOut: String,
        val lat: String,
        val lon: String,
        val roadName: String,
        val roadNameEn: String
) {
    /**
     * Computed once at construction and not persisted; only the exact text "1" counts as true, so
     * "true" or " 1" give false.
     */
    @Ignore
    val isEntranceIc = isIcIn == "1"
    @Ignore
    val isExitIc = isIcOut == "1"
}
