/*
 * A line shape from (x1, y1) to (x2, y2) that keeps its style in TrafficMapDrawShape and adds a
 * copy function so callers can change selected values.
 */
package com.sysazo.local.trafficmap.data.trafficmap.shape

class TrafficMapDrawShapeLine(
        id: Int,
        pathCode: String,
        fill: String,
        stroke: String,
        opacity: Int,
        strokeWidth: Int,
        strokeLinecap: String,
        strokeLinejoin: String?,
        color: Int,
        val x1: Int,
        val y1: Int,
        val x2: Int,
        val y2: Int,
        regulationCode: String
) : TrafficMapDrawShape(
        id = id,
        pathCode = pathCode,
        fill = fill,
        stroke = stroke,
        opacity = opacity,
        strokeWidth = strokeWidth,
        strokeLinecap = strokeLinecap,
        strokeLinejoin = strokeLinejoin,
        color = color,
        regulationCode = regulationCode
) {
    /**
     * Every parameter defaults to the current value, so copy(color = c) returns a new line that
     * differs only in color and leaves this one unchanged. A property added to the constructor
     * must be added here too, with its default, or copies cannot carry it. Neither this class nor
     * its parents define equals, so a copy with equal values still compares unequal to the
     * original.
     */
    fun copy(
            id: Int = this.id,
            pathCode: String = this.pathCode,
            fill: String = this.fill,
            stroke: String = this.stroke,
            opacity: Int = this.opacity,
            strokeWidth: Int = this.strokeWidth,
            strokeLinecap: String = this.strokeLinecap,
            strokeLinejoin: String? = this.strokeLinejoin,
            color: Int = this.color,
            x1: Int = this.x1,
            y1: Int = this.y1,
            x2: Int = this.x2,
            y2: Int = this.y2,
            regulationCode: String = this.regulationCode
    ): TrafficMapDrawShapeLine = TrafficMapDrawShapeLine(id, pathCode, fill, stroke, opacity, strokeWidth,
            strokeLinecap, strokeLinejoin, color, x1, y1, x2, y2, regulationCode)
}
