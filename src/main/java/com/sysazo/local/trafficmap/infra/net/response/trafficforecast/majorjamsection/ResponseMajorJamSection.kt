/*
 * Holds one major jam section read from JSON. The direction is an integer code, and section_geom
 * is a nested list of SectionGeom that is empty when the key is absent.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficforecast.majorjamsection

import com.sysazo.local.trafficmap.data.trafficforecast.majorjamsection.SectionGeom
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseMajorJamSection(
    val id: String,
    @Json(name = "road_name") val roadName: String,
    @Json(name = "up_down") val upDown: Int,
    @Json(name = "prev_poi") var prevPoi: String,
    @Json(name = "next_poi") val nextPoi: String,
    @Json(name = "section_geom") val sectionGeom: List<List<SectionGeom>> = emptyList()
) {
    fun isUpRoad(): Boolean = upDown == 1
    fun isDownRoad(): Boolean = upDown == 2
    /**
     * Only upDown 1 gives the first label. Any other value, 2 or not, gives the second.
     */
    fun getRoadUpDownTypeText(): String {
        return if (isUpRoad()) "上り" else "下り"
    }
}
