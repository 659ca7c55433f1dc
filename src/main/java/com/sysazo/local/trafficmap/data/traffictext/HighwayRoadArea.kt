/*
 * Gives each of the seven areas its own two-digit string code.
 */
package com.sysazo.local.trafficmap.data.traffictext

internal enum class HighwayRoadArea(val code: String) {
    SHUTOKO("01"),
    NAGOYA("02"),
    HANSHIN("03"),
    HIROSHIMA("04"),
    FUKUOKA("05"),
    KITAKYUSHU("06"),
    ZENKOKU("10"),
}
