/*
 * Callback for position updates; the default body is empty, so implementers override it only when
 * needed.
 */
package com.sysazo.local.trafficmap.presentation

import com.sysazo.local.trafficmap.data.Coord

interface OnChangePositionHandler {
    /**
     * 現在地が更新された時に呼び出される
     *
     * @param coord 地図上の表示位置
     */
    fun onChangePosition(coord: Coord, velocity: Long) {}
}
