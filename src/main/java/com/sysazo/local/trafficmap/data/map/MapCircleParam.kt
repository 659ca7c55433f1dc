package com.sysazo.local.trafficmap.data.map

import com.sysazo.local.trafficmap.data.Coord

/**
 * 地図に描画する円のパラメータ
 *
 * @property centerLocation 中心緯度経度
 * @property radius 半径
 * @property centerColorResId 中心色のリソースID
 * @property edgeColorResId 枠線の色のリソースID
 * @property edgeWidth 枠線の幅
 * @property minZoomLevel 最小ズームレベル
 * @property maxZoomLevel 最大ズームレベル
 */
data class MapCircleParam(
    val centerLocation: Coord,
    val radius: Float,
    val centerColorResId: Int,
    val edgeColorResId: Int,
    val edgeWidth: Float,
    val minZoomLevel: Float,
    val maxZoomLevel: Float
)
