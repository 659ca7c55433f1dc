package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw.LineItem

/**
 * Each stored segment is copied as-is, with y mapped to latitude and x to longitude.
 */
internal fun TrafficMapRepository.selectLineItemsFromShapeLines(pathCodes: List<String>) =
    db.trafficMapLine().selectShapeLineFromPathCodes(pathCodes)
        .map { line ->
            LineItem(
                pathCode = line.pathCode,
                latitude1 = line.y1,
                longitude1 = line.x1,
                latitude2 = line.y2,
                longitude2 = line.x2,
            )
        }
