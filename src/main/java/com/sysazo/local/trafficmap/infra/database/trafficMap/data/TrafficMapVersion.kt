/*
 * Pairs an integer id with a version string kept as text.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap.data

class TrafficMapVersion(
    val id: Int,

    val version: String
)
