/*
 * Collapses each stored polyline for the given path codes into one straight LineItem from its
 * first point to its last.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw.LineItem

internal fun TrafficMapRepository.selectLineItemsFromShapePolylines(pathCodes: List<String>) =
    db.trafficMapPolyline().selectShapePolylineFromPathCodes(pathCodes)
        .map { polyline ->
            val latLngSplit = polyline.points.split(" ")
            // Points are space-separated "lon,lat" pairs, so "1,2 3,4" gives x1 1, y1 2, x2 3, y2
            // 4.
            val latLng1 = latLngSplit.firstOrNull()?.split(",")
            val latLng2 = latLngSplit.lastOrNull()?.split(",")

            val longitude1 = latLng1?.getOrNull(0)
            val latitude1 = latLng1?.getOrNull(1)
            val longitude2 = latLng2?.getOrNull(0)
            val latitude2 = latLng2?.getOrNull(1)
            // An incomplete pair yields a null element rather than being skipped. A single point
            // gives a zero-length line.
            if (longitude1 != null && longitude2 != null && latitude1 != null && latitude2 != null) {
                LineItem(
                    id = polyline.pathCode,
                    y1 = latitude1,
                    x1 = longitude1,
                    y2 = latitude2,
                    x2 = longitude2,
                )
            } else null
        }
