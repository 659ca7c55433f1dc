/*
 * Holds one line segment whose id and coordinates arrive from JSON as strings, and turns it into a
 * TrafficMapShapeLine row combined with style attributes.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeLine
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineItem(
    val id: String,
    val y1: String,
    val x1: String,
    val y2: String,
    val x2: String
) {
    /**
     * id must parse as an Int or toInt throws NumberFormatException; coordinates are passed in x1,
     * y1, x2, y2 order, unlike the declared y-first order.
     */
    fun convert(areaTag: String, attr: LineAttr): TrafficMapShapeLine = TrafficMapShapeLine(
        0,
        id.toInt(),
        id,
        areaTag,
        attr.fill,
        attr.stroke,
        attr.strokeWidth,
        attr.strokeLinecap,
        null,
        attr.opacity,
        x1,
        y1,
        x2,
        y2
    )
}
