/*
 * Turns interchange transit times into map points for each time range. The latest time range that
 * has items supplies the path codes. Line and polyline shapes for those codes are read from the
 * local database, cut down to their two end coordinates, and converted by the repository into one
 * map point per shape. The items of every time range are then matched to those points by path
 * code, and each range's list is stored under its index.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.transttime.IcTransitTimes
import com.sysazo.local.trafficmap.data.trafficmap.transttime.TrafficMapShapeLinePoint
import com.sysazo.local.trafficmap.data.trafficmap.transttime.TrafficMapTransitTimePoint
import com.sysazo.local.trafficmap.data.trafficmap.transttime.TrafficMapTransitTimesMap
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw.LineItem

/**
 * IC間所要時間を時間帯ごとの地図上の座標に変換する。
 */
internal fun fetchIcTransitTimeResult(
    result: CallResult<IcTransitTimes>,
    repository: TrafficMapRepository,
): CallResult<TrafficMapTransitTimesMap> {
    // Callers must pass a Success, because any other CallResult throws ClassCastException at this
    // cast.
    val success = (result as CallResult.Success<IcTransitTimes>).value

    val transitTimeMap = mutableMapOf<Int, List<TrafficMapTransitTimePoint>>()

    val timeRanges = success.timeRangeItems

    // If there are no time ranges, or every range is empty, an Error is returned.
    val latestTimeRange = timeRanges.lastOrNull { it.items.isNotEmpty() } ?: return CallResult.Error(Exception())

    val pathCodes = latestTimeRange.items.map { item -> item.pathCode }
    if (pathCodes.isNotEmpty()) {
        val lineItem = mutableListOf<LineItem>()
        // The codes are wrapped in a one-element list, so this body runs once with all the path
        // codes.
        listOf(pathCodes).forEach { codes ->
            // ライン
            repository.db.trafficMapLine().selectShapeLineFromPathCodes(codes)
                .map { LineItem(it.pathCode, it.y1, it.x1, it.y2, it.x2) }.let {
                    lineItem.addAll(it)
                }

            // ポリライン
            repository.db.trafficMapPolyline().selectShapePolylineFromPathCodes(codes).let { polylines ->
                val list = mutableListOf<LineItem>()
                polylines.forEach {
                    // Points are space-separated "x,y" pairs, and only the first and last pairs
                    // are kept. For example, "10,20 15,25 30,40" gives x1=10, y1=20, x2=30 and
                    // y2=40.
                    val split = it.points.split(" ")
                    val first = split.firstOrNull()?.split(",")
                    val last = split.lastOrNull()?.split(",")
                    val x1 = first?.getOrNull(0)
                    val y1 = first?.getOrNull(1)
                    val x2 = last?.getOrNull(0)
                    val y2 = last?.getOrNull(1)

                    // A polyline is dropped if either end pair lacks a coordinate.
                    if (x1 != null && x2 != null && y1 != null && y2 != null) {
                        list.add(LineItem(it.pathCode, y1, x1, y2, x2))
                    }
                }

                lineItem.addAll(list)
            }
        }

        // toInt throws NumberFormatException if a stored coordinate string is not an integer.
        val shapeLinePoints = lineItem.map {
            val mapPoint =
                repository.createMapPointForIcTransitTime(
                    it.x1.toInt(),
                    it.y1.toInt(),
                    it.x2.toInt(),
                    it.y2.toInt()
                )

            // The LineItem id holds the path code that was passed in when it was built, which lets
            // items be matched to points below.
            TrafficMapShapeLinePoint(
                it.id,
                mapPoint.x,
                mapPoint.y,
            )
        }

        // Every time range is mapped, but items are matched only against shapes found for the
        // latest range's path codes. If several shapes share a path code, the first one is used.
        // Results are keyed by position in timeRangeItems, counting from 0.
        timeRanges.map { timeRangeItem ->
            timeRangeItem.items.mapNotNull { item ->
                val shapeLinePoint = shapeLinePoints.firstOrNull { shapeLine ->
                    shapeLine.pathCode == item.pathCode
                } ?: return@mapNotNull null // シェイプポイントがない場合はnull

                // 60未満は1、それ以外は60で割って四捨五入する
                val time = item.transitTime?.toInt()?.let { minutes ->
                    if (minutes < 60) {
                        1
                    } else {
                        // Integer division gives whole hours, and rem is the minutes left over.
                        // For example, 89 minutes gives 1 h 29 min, so 1, while 90 gives 1 h 30
                        // min, so 2. A null transit time stays null.
                        val remainder = minutes / 60
                        val rem = minutes - (remainder * 60)

                        remainder + if (rem >= 30) {
                            1
                        } else {
                            0
                        }
                    }
                }

                TrafficMapTransitTimePoint(
                    item.pathCode,
                    shapeLinePoint.x,
                    shapeLinePoint.y,
                    time,
                )
            }
        }.forEachIndexed { index, transitTimePoints ->
            transitTimeMap[index] = transitTimePoints
        }

        return CallResult.Success(TrafficMapTransitTimesMap(transitTimeMap))
    } else {
        return CallResult.Error(Exception())
    }
}
