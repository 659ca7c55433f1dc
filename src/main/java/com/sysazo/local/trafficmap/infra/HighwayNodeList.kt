/*
 * Builds HighwayNode entities for one area in three steps. It first collects every entrance and
 * exit path code from the in/out data. It then fetches line items for those codes from the
 * repository in batches. Finally it joins each gate with the matching line coordinates, keeping
 * node, interchange and gate order with one entity per gate.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.icinout.TrafficMapIcInOut
import com.sysazo.local.trafficmap.infra.database.higwaynode.entity.HighwayNode
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw.LineItem
import kotlinx.coroutines.CoroutineScope

// Path codes sent per line lookup.
private const val BATCH_SIZE = 100

internal suspend fun CoroutineScope.highwayNodeList(
    repository: TrafficMapRepository,
    areaName: String,
    inOut: TrafficMapIcInOut,
): List<HighwayNode> {
    // APIに渡す
    val query = mutableListOf<String>()
    // Codes are added in gate order with the entrance before the exit, and null codes are skipped
    // while duplicates are kept.
    for (first in inOut.node) {
        for (second in first.icInfoList) {
            for (third in second.gateInfo) {

                // IN
                third.entrancePathCode?.let { query.add(it) }

                // OUT
                third.exitPathCode?.let { query.add(it) }
            }
        }
    }

    // 結果格納リスト
    val resultList = mutableListOf<LineItem>()

    // 指定個数でリクエストを区切る
    val chunkQueryList = query.chunked(BATCH_SIZE)
    // For example, 250 codes give three requests of 100, 100 and 50. A failed batch is dropped
    // silently, so the gates it covers end up with null coordinates.
    for (chunk in chunkQueryList) {

        // リクエスト
        val lineItemList = repository.selectLineItem(chunk.toList())

        // 格納
        lineItemList.getOrNull()?.let { resultList.addAll(it.toList()) }
    }

    // 線形情報とマージ
    val resultMax = mutableListOf<HighwayNode>()
    for (item in inOut.node) {

        // 絞り込み
        val resultInfoList = mutableListOf<HighwayNode>()
        for (info in item.icInfoList) {
            val resultGateList = mutableListOf<HighwayNode>()
            for (gate in info.gateInfo) {

                // IN
                val inLineItem = gate.entrancePathCode?.let { inQueryName ->
                    resultList.find {
                        inQueryName == it.id
                    }
                }

                // OUT
                val outLineItem = gate.exitPathCode?.let { outQueryName ->
                    resultList.find {
                        outQueryName == it.id
                    }
                }

                // エンティティ作成
                val result = HighwayNode(
                    nodePath = item.nodePath,
                    icId = info.id,
                    direction = gate.direction,
                    area = areaName,
                    icName = info.icName,
                    isIcIn = gate.entrance != null,
                    icInPathCode = gate.entrancePathCode,
                    icInRoadAngle = gate.entranceRoadAngle,
                    icInX1 = inLineItem?.x1,
                    icInY1 = inLineItem?.y1,
                    icInX2 = inLineItem?.x2,
                    icInY2 = inLineItem?.y2,
                    isIcOut = gate.exit != null,
                    icOutPathCode = gate.exitPathCode,
                    icOutRoadAngle = gate.exitRoadAngle,
                    icOutX1 = outLineItem?.x1,
                    icOutY1 = outLineItem?.y1,
                    icOutX2 = outLineItem?.x2,
                    icOutY2 = outLineItem?.y2,
                )

                // 格納
                resultGateList.add(result)
            }
            resultInfoList.addAll(resultGateList)
        }
        resultMax.addAll(resultInfoList)
    }
    // Empty node data yields an empty list without any repository call.
    return resultMax
}
