/*
 * Shared base for stroked map shapes holding id, path code, style and regulation code; only
 * strokeLinejoin may be null.
 */
package com.sysazo.local.trafficmap.data.trafficmap.shape

sealed class TrafficMapDrawShape(
        val id: Int,
        val pathCode: String,
        val fill: String,
        val stroke: String,
        val opacity: Int,
        val strokeWidth: Int,
        val strokeLinecap: String,
        val strokeLinejoin: String?,
        val color: Int,
        val regulationCode: String
) : TrafficMapDraw()
