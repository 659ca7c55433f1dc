/*
 * Loads the stored shape lines for the given path codes and maps each one to a LineItem keyed by
 * its path code, with its end coordinates copied unchanged.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw.LineItem

internal fun TrafficMapRepository.selectLineItemsFromShapeLines(pathCodes: List<String>) =
    db.trafficMapLine().selectShapeLineFromPathCodes(pathCodes)
        .map { line ->
            LineItem(
                id = line.pathCode,
                y1 = line.y1,
                x1 = line.x1,
                y2 = line.y2,
                x2 = line.x2,
            )
        }
