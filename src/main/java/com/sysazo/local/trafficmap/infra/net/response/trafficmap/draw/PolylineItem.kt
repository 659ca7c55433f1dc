/*
 * Holds one polyline from a draw response and turns it into a stored shape row, together with an
 * area tag and shared styling.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapePolyline
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolylineItem(
    val id: String,
    val points: String
) {
    /**
     * id must parse as an Int or toInt throws NumberFormatException; it is stored both as that
     * number and as the original string.
     */
    fun convert(areaTag: String, attr: PolylineAttr): TrafficMapShapePolyline {
        return TrafficMapShapePolyline(
            0,
            id.toInt(),
            id,
            areaTag,
            attr.fill,
            attr.stroke,
            attr.strokeWidth,
            attr.strokeLinecap,
            attr.strokeLinejoin,
            attr.opacity,
            points
        )
    }
}
