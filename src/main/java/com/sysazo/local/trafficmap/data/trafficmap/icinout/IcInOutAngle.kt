package com.sysazo.local.trafficmap.data.trafficmap.icinout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * IN/OUTを表す矢印の角度情報
 *
 * @param pathCode 経路コード
 * @param angle 角度
 */
@JsonClass(generateAdapter = true)
data class IcInOutAngle(
    @Json(name = "id") val pathCode: String?,
    @Json(name = "angle") val angle: Int?
)
