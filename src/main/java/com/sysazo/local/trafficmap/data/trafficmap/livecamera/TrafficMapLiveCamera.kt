/*
 * Holds one live camera as read from JSON, with each property bound to its JSON field name by
 * @Json, and classifies the camera by the prefix of its ID.
 */
package com.sysazo.local.trafficmap.data.trafficmap.livecamera

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ライブカメラ情報
 */
@JsonClass(generateAdapter = true)
data class TrafficMapLiveCamera(
    @Json(name = "area_tag")
    val areaTag: String,
    @Json(name = "path_code")
    val pathCode: String,
    /**
     * 経度
     */
    @Json(name = "coordinate_x")
    val coordX: Double,
    /**
     * 緯度
     */
    @Json(name = "coordinate_y")
    val coordY: Double,
    /**
     * 角度（方位）
     */
    @Json(name = "angle")
    val angle: Int,
    /**
     * ライブカメラID.
     */
    @Json(name = "livecam")
    val id: String,
) {
    fun isMtv(): Boolean {
        // This is a case-sensitive prefix test, so "mtv_01" matches and "MTV_01" does not.
        return id.startsWith("mtv_")
    }

    fun isYoutube(): Boolean {
        // This check and isMtv are separate prefix tests, so an ID with neither prefix returns
        // false from both.
        return id.startsWith("youtube_")
    }
}
