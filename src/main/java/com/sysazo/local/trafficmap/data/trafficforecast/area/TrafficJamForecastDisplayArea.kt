/*
 * Groups the forecast areas into regional display areas, each with a string resource id for its
 * name, a zoom value and a coordinate. A raw area key is resolved first to a TrafficForecastArea,
 * then to the first display area whose list contains it, so every key ends at some display area.
 */
package com.sysazo.local.trafficmap.data.trafficforecast.area

import com.sysazo.local.trafficmap.data.Coord
import app.resources.StringIds

/**
 * 渋滞予測の表示エリア情報
 */
enum class TrafficJamForecastDisplayArea(
    val areaName: Int,
    val areaCodes: List<TrafficForecastArea>,
    val zoomIndex: Float,
    val areaCoord: Coord,
) {
    SHUTOKEN(
        areaName = StringIds.traffic_jam_forecast_area_capital_area,
        areaCodes = listOf(
            TrafficForecastArea.KANTO,
            TrafficForecastArea.SHUTOKOSOKU,
            TrafficForecastArea.KOSHIN,
        ),
        zoomIndex = 4f,
        areaCoord = Coord(128217328, 503233081)
    ),

    CHUBU(
        areaName = StringIds.traffic_jam_forecast_area_chubu,
        areaCodes = listOf(
            TrafficForecastArea.HOKURIKU,
            TrafficForecastArea.TOKAI,
            TrafficForecastArea.NAGOYAKOSOKU,
        ),
        zoomIndex = 4f,
        areaCoord = Coord(126602083, 492956635)
    ),

    KANSAI(
        areaName = StringIds.traffic_jam_forecast_area_kansai,
        areaCodes = listOf(
            TrafficForecastArea.KINKI,
            TrafficForecastArea.HANSHINKOSOKU,
            TrafficForecastArea.CHUGOKU,
            TrafficForecastArea.HIROSHIMAKOSOKU,
            TrafficForecastArea.SHIKOKU,
        ),
        zoomIndex = 4f,
        areaCoord = Coord(124925095, 488209507)
    ),

    KYUSHU(
        areaName = StringIds.traffic_jam_forecast_area_kyushu,
        areaCodes = listOf(
            TrafficForecastArea.KYUSHU,
            TrafficForecastArea.FUKUOKAKOSOKU,
            TrafficForecastArea.KITAKYUSHUKOSOKU,
            TrafficForecastArea.OKINAWA,
        ),
        zoomIndex = 4f,
        areaCoord = Coord(120538828, 469762165)
    ),

    /**
     * Holds every TrafficForecastArea and is declared last, so it wins only when no regional entry
     * matches, as for HOKKAIDO or TOHOKU; declared earlier, it would catch every area.
     */
    ZENKOKU(
        areaName = StringIds.traffic_jam_forecast_area_nationwide,
        areaCodes = TrafficForecastArea.values().toList(),
        zoomIndex = 0.1f,
        areaCoord = Coord(134997217, 494746064)
    );

    companion object {
        fun getAreaFromAreaKey(areakey: String): TrafficJamForecastDisplayArea =
            getAreaFromTrafficForecastArea(TrafficForecastArea.getAreaFromAreaKey(areakey))

        /**
         * An unknown key arrives here as null, which no list contains, so the result falls back to
         * ZENKOKU and is never null.
         */
        fun getAreaFromTrafficForecastArea(area: TrafficForecastArea?): TrafficJamForecastDisplayArea =
            values().firstOrNull { it.areaCodes.contains(area) } ?: ZENKOKU
    }
}
