/*
 * Area entry from the config response, mapped by Gson from snake_case JSON keys. convert() turns
 * it into a TrafficMapMoveArea, and areaId is the only field it changes in type.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.config

import android.graphics.Point
import com.google.gson.annotations.SerializedName
import com.sysazo.local.trafficmap.data.trafficmap.config.TrafficMapMoveArea

// 表示可能地域単位の型
/*
centerCoord: 中心座標
areaId: 地域ID(数値文字列)
displayName: 表示する地域名
buttonCoord: ボタン座標
 */
data class MoveAreaItem(
    @SerializedName(value = "center_coord")
    val centerCoord: Point,
    @SerializedName(value = "area_code")
    val areaCode: String,
    @SerializedName(value = "area_id")
    val areaId: String,
    @SerializedName(value = "display_name")
    val displayName: String,
    @SerializedName(value = "button_coord")
    val buttonCoord: Point?,
    @SerializedName(value = "area_tag")
    val areaTag: String
) {
    /**
     * areaId is parsed with toInt(), so a value like "abc" throws NumberFormatException.
     * buttonCoord passes through unchanged even when it is null.
     */
    fun convert() = TrafficMapMoveArea(centerCoord, areaCode, areaId.toInt(), displayName, buttonCoord, areaTag)
}
