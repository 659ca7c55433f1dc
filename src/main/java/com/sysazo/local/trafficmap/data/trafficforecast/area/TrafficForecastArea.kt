/*
 * Lists the traffic forecast areas, each with a key for lookup and a name for display; in every
 * entry both strings are the same.
 */
package com.sysazo.local.trafficmap.data.trafficforecast.area

enum class TrafficForecastArea(
    val areaKey: String,
    val displayName: String
) {
    HOKKAIDO("北海道", "北海道"),
    TOHOKU("東北", "東北"),
    KANTO("関東", "関東"),
    SHUTOKOSOKU("首都高速", "首都高速"),
    HOKURIKU("北陸", "北陸"),
    TOKAI("東海", "東海"),
    NAGOYAKOSOKU("名古屋高速", "名古屋高速"),
    KOSHIN("甲信", "甲信"),
    KINKI("近畿", "近畿"),
    HANSHINKOSOKU("阪神高速", "阪神高速"),
    CHUGOKU("中国", "中国"),
    HIROSHIMAKOSOKU("広島高速", "広島高速"),
    SHIKOKU("四国", "四国"),
    KYUSHU("九州", "九州"),
    FUKUOKAKOSOKU("福岡高速", "福岡高速"),
    KITAKYUSHUKOSOKU("北九州高速", "北九州高速"),
    OKINAWA("沖縄", "沖縄");

    companion object {
        /**
         * Exact string match on areaKey; an unknown key gives null.
         */
        fun getAreaFromAreaKey(areaKey: String): TrafficForecastArea? =
            values().firstOrNull { it.areaKey == areaKey }
    }
}
