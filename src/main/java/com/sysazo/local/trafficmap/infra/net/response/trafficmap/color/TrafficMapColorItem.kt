package com.sysazo.local.trafficmap.infra.net.response.trafficmap.color

import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 色情報
/*
stateCode: 色の種類
rgb: カラーコード
 */
@JsonClass(generateAdapter = true)
data class TrafficMapColorItem(
    @Json(name = "state_code")
    val stateCode: String,
    val rgb: String
) {
    // 色情報をDB用にconvert
    fun convertShapeColor() = TrafficMapShapeColor(0, stateCode, rgb)
}
