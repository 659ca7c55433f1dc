/*
 * Room entity for one straight line segment of the traffic map, keyed by id, with every number
 * stored as text. Two converters parse that text into drawing objects. convert colors the segment
 * from a looked-up rgb and tags it with a regulation code. convertToRouteLine instead takes its
 * width from the caller and carries areaTag.
 */
package com.sysazo.local.trafficmap.infra.database.trafficMap.data

import android.graphics.Color
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDrawRouteShapeLine
import com.sysazo.local.trafficmap.data.trafficmap.shape.TrafficMapDrawShapeLine

/**
 * A composite index whose leading column is areaTag, so it serves the areaTag lookups. Queries
 * filtering only on pathCode or id cannot use it as a prefix.
 */
@Entity(tableName = "traffic_map_line",
        indices = [Index(value = ["areaTag", "pathCode", "id"])]
)
class TrafficMapShapeLine(
        val uniqueId: Int,
        @PrimaryKey
        val id: Int,
        val pathCode: String,
        val areaTag: String,
        val fill: String,
        val stroke: String,
        val strokeWidth: String,
        val strokeLinecap: String,
        val strokeLinejoin: String?,
        val opacity: String,
        val x1: String,
        val y1: String,
        val x2: String,
        val y2: String
) {
    /**
     * Every numeric field must hold plain integer text: Integer.parseInt throws
     * NumberFormatException on values such as "1.5" or "". Color.parseColor throws
     * IllegalArgumentException when rgb is not a color it recognizes, such as hex text without the
     * leading '#'.
     */
    fun convert(rgb: String, regulationCode: String): TrafficMapDrawShapeLine {
        return TrafficMapDrawShapeLine(
                id,
                pathCode,
                fill,
                stroke,
                Integer.parseInt(opacity),
                Integer.parseInt(strokeWidth),
                strokeLinecap,
                strokeLinejoin,
                Color.parseColor(rgb),
                Integer.parseInt(x1),
                Integer.parseInt(y1),
                Integer.parseInt(x2),
                Integer.parseInt(y2),
                regulationCode
        )
    }

    /**
     * The stored strokeWidth is neither read nor parsed here; the caller's value is used instead.
     * It passes -1 and an empty string where convert passes the parsed rgb and the regulation
     * code. Opacity and coordinates are still parsed, with the same NumberFormatException risk as
     * in convert.
     */
    fun convertToRouteLine(strokeWidth: Int): TrafficMapDrawRouteShapeLine {
        return TrafficMapDrawRouteShapeLine(
                id,
                pathCode,
                areaTag,
                fill,
                stroke,
                Integer.parseInt(opacity),
                strokeWidth,
                strokeLinecap,
                strokeLinejoin,
                -1,
                Integer.parseInt(x1),
                Integer.parseInt(y1),
                Integer.parseInt(x2),
                Integer.parseInt(y2),
                ""
        )
    }
}
