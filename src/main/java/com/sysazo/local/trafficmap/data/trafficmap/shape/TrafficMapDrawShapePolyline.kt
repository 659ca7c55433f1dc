/*
 * A polyline shape whose vertices stay in one points string, which this class does not parse. Its
 * constructor takes a non-null strokeLinejoin, although the base allows null.
 */
package com.sysazo.local.trafficmap.data.trafficmap.shape

class TrafficMapDrawShapePolyline(
        id: Int,
        pathCode: String,
        fill: String,
        stroke: String,
        opacity: Int,
        strokeWidth: Int,
        strokeLinecap: String,
        strokeLinejoin: String,
        color: Int,
        val points: String,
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
