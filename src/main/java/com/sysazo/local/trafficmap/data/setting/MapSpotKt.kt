/*
 * Exposes every MapSpotTop entry as one list typed as MapSpot.
 */
@file:JvmName("MapSpotKt")

package com.sysazo.local.trafficmap.data.setting

val ALL_MAP_SPOT: List<MapSpot> = mutableListOf<MapSpot>().apply {
    addAll(MapSpotTop.entries)
}
