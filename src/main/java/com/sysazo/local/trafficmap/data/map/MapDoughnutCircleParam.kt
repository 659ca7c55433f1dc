package com.sysazo.local.trafficmap.data.map

import com.sysazo.local.trafficmap.data.Coord

/**
 * 地図にドーナツ型の円を描画するパラメータ
 *
 * @property centerLocation 中心緯度経度
 * @property innerCircleRadius ドーナツ型の穴の半径
 * @property outerCircleRadius 外側の半径
 * @property centerColorResId 中心色のリソースID
 * @property edgeColorResId 枠線の色のリソースID
 * @property edgeWidth 枠線の幅
 */
data class MapDoughnutCircleParam(
    val centerLocation: Coord,
    val innerCircleRadius: Float,
    val outerCircleRadius: Float,
    val centerColorResId: Int,
    val edgeColorResId: Int,
    val edgeWidth: Float
)
