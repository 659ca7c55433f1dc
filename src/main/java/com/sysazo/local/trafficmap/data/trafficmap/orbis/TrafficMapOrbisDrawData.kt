/*
 * Pairs one parsed record with a position that is null until it is assigned.
 */
package com.sysazo.local.trafficmap.data.trafficmap.orbis

data class TrafficMapOrbisDrawData(
    val orbisIctem: TrafficMapOrbis,
    var position: TrafficMapOrbisPosition? = null
)
