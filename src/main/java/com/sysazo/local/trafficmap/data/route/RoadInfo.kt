/*
 * Holds a road's numbering and name as two plain strings.
 */
package com.sysazo.local.trafficmap.data.route

data class RoadInfo(
    val numbering: String, //番号を示す
    val roadName: String, //道路名を示す
)
