package com.sysazo.local.trafficmap.data.trafficforecast.marker

import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.trafficforecast.prediction.JamLevel
import java.util.Date

/**
 * What a forecast marker shows for one major jam section: its rank in the area, the longest
 * forecast jam and its time, and the jam levels of the day.
 */
data class TrafficMarkerInfo(
    val id: String,
    val type: ForecastRoadType,
    val sectionName: String,
    val aiTrafficCongestionCount: Int,
    val forecastTime: Date,
    val allDayForecastJamLevel: JamLevel,
    val maxForecastJamLevel: JamLevel,
    val forecastJamLevelList: List<JamLevel>,
    val isMaxCongestedSectionOfArea: Boolean,
    val location: Coord,
)
