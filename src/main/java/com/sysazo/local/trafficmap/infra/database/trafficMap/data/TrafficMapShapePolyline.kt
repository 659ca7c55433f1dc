/*
 * Holds one stored polyline shape row with its style values kept as text. convert turns it into a
 * drawable polyline by parsing the numeric fields and the colour.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap.data

import android.graphics.Color
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDrawShapePolyline

class TrafficMapShapePolyline(
    val uniqueId: Int,

    val id: Int,

    val pathCode: String,

    val areaTag: String,

    val fill: String,

    val stroke: String,

    val strokeWidth: String,

    val strokeLinecap: String,

    val strokeLinejoin: String,

    val opacity: String,

    val points: String,
) {
    /**
     * opacity and strokeWidth must hold plain integers, or toInt throws NumberFormatException. rgb
     * goes through Color.parseColor, which throws IllegalArgumentException for text it cannot
     * parse. uniqueId and areaTag are not carried into the result.
     */
    fun convert(rgb: String, regulationCode: String): TrafficMapDrawShapePolyline {
        return TrafficMapDrawShapePolyline(
            id = id,
            pathCode = pathCode,
            fill = fill,
            stroke = stroke,
            opacity = opacity.toInt(),
            strokeWidth = strokeWidth.toInt(),
            strokeLinecap = strokeLinecap,
            strokeLinejoin = strokeLinejoin,
            color = Color.parseColor(rgb),
            points = points,
            regulationCode = regulationCode
        )
    }
}
