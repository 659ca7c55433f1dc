/*
 * Wraps the two MeshFactory route layer constants, one per entry, under this enum.
 */
package com.sysazo.local.trafficmap.data.setting

import mapdata.MeshFactory

/**
 * 交通情報のレイヤータイプ
 *
 * @property type 交通情報ライブラリの定数
 */
enum class TrafficLayerType(val type: MeshFactory) {
    OVER_ROUTE_LAYER(MeshFactory.OVER_ROUTE_LAYER),
    UNDER_ROUTE_LAYER(MeshFactory.UNDER_ROUTE_LAYER)
}
