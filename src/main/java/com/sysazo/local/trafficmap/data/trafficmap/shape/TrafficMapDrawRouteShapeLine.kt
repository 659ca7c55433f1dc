/*
 * A line shape from (x1, y1) to (x2, y2) that also carries an areaTag. It passes every shared
 * style value straight to TrafficMapDrawShape. Unlike TrafficMapDrawShapeLine, it defines no copy
 * function.
 */
package com.sysazo.local.trafficmap.data.trafficmap.shape

class TrafficMapDrawRouteShapeLine(
        id: Int,
        pathCode: String,
        val areaTag: String,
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
)
