/*
 * Holds a gate's direction and its optional entrance and exit angle objects, and copies each
 * side's path code and angle into nullable fields of its own.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icinout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 出入口情報
 *
 * @param direction 方向
 * @param entrance 入口の角度情報
 * @param exit 出口の角度情報
 */
@JsonClass(generateAdapter = true)
data class GateInfo(
    @Json(name = "dir") val direction: Int,
    @Json(name = "entrance") val entrance: IcInOutAngle?,
    @Json(name = "exit") val exit: IcInOutAngle?
) {

    /**
     * Set once at construction; null when that side is absent or its own value is null.
     */
    val entrancePathCode: String? = entrance?.pathCode
    val entranceRoadAngle: Int? = entrance?.angle
    val exitPathCode: String? = exit?.pathCode
    val exitRoadAngle: Int? = exit?.angle
}
