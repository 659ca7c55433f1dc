/*
 * Builds IC entry and exit points for one area from the highway node database. Nodes are grouped
 * by path, and for each path only the IC whose nodes carry the most entry and exit flags is kept.
 * Each of that IC's nodes then yields an IN point and an OUT point, but only for a side whose path
 * code and both coordinates are present.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.icinout.IcInOutType
import com.sysazo.local.trafficmap.data.trafficmap.icinout.TrafficMapIcInOutPoint
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw.LineItem

internal suspend fun TrafficMapRepository.selectIcInOutPointsForArea(areaCode: String): List<TrafficMapIcInOutPoint> {
    val nodes = highwayNodeDatabase.highwayNodeDao().selectNodeByArea(areaCode)
    return mutableListOf<TrafficMapIcInOutPoint>().apply {
        // Each IC scores its nodes flagged isIcIn plus those flagged isIcOut, so two nodes that
        // are both in and one of them out score 3. On a tie, maxByOrNull keeps the first IC met.
        nodes.groupBy { it.nodePath }
            .forEach { (_, nodes) ->
                val nodesById = nodes.groupBy { it.icId }
                // pathCode上にあるidの一番多いノードを取得する。
                val id = nodesById
                    .mapValues { (_, nodes) -> nodes.count { it.isIcIn } + nodes.count { it.isIcOut } }
                    .maxByOrNull { it.value }
                    ?.key
                // groupBy never makes an empty group, so each path gives one winning IC. A node
                // with one side incomplete still adds the other side.
                nodesById[id]
                    ?.forEach { node ->
                        addAll(
                            listOfNotNull(
                                createLineItem(
                                    pathCode = node.icInPathCode,
                                    x1 = node.icInX1,
                                    y1 = node.icInY1,
                                    x2 = node.icInX2,
                                    y2 = node.icInY2
                                )?.let { lineItem ->
                                    createIcInOut(IcInOutType.IN, node, lineItem)
                                },
                                createLineItem(
                                    pathCode = node.icOutPathCode,
                                    x1 = node.icOutX1,
                                    y1 = node.icOutY1,
                                    x2 = node.icOutX2,
                                    y2 = node.icOutY2
                                )?.let { lineItem ->
                                    createIcInOut(IcInOutType.OUT, node, lineItem)
                                }
                            )
                        )
                    }
            }
    }
}

// Returns a line only when the path code and both end points are present.
private fun createLineItem(pathCode: String?, x1: String?, y1: String?, x2: String?, y2: String?): LineItem? =
    if (pathCode != null && x1 != null && y1 != null && x2 != null && y2 != null) {
        // The path code becomes the line id, and the coordinate strings pass through unparsed.
        LineItem(
            id = pathCode,
            y1 = y1,
            x1 = x1,
            y2 = y2,
            x2 = x2,
        )
    } else null
