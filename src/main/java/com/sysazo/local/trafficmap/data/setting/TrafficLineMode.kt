/*
 * Wraps the LineSizeType DEFAULT and FIT line modes, one per entry.
 */
package com.sysazo.local.trafficmap.data.setting

import app.traffic.LineSizeType

/**
 * 交通情報ライブラリの定数
 * @property mode ラインの表示モード
 */
enum class TrafficLineMode(val mode: LineSizeType) {
    DEFAULT(LineSizeType.DEFAULT),
    FIT(LineSizeType.FIT)
}
