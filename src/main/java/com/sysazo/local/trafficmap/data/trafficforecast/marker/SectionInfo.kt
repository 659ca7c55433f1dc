package com.sysazo.local.trafficmap.data.trafficforecast.marker

import com.sysazo.local.trafficmap.data.Coord

/**
 * A major jam section drawn on the map: its end points with their names and the chained points
 * of its route.
 */
data class SectionInfo(
    val sectionName: String,
    val startPointName: String,
    val startCoord: Coord,
    val endPointName: String,
    val endCoord: Coord,
    val coordList: List<Coord>,
    val isMaxCongestedSectionOfArea: Boolean,
)
