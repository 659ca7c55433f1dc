package com.sysazo.components.map3.render.manager.cherryblossoms

import app.color.FloatColor
import app.traffic.CherryBlossomBloomStatus

/**
 * 桜ボカシ円の表示設定
 *
 * @property colors 開花状況ごとの円の色
 * @property size 円の大きさ (dp)
 * @property alpha ボカシ円レイヤー全体の不透明度
 */
data class NTCherryBlossomBlurredCircleSettings(
    val colors: Colors,
    val size: Float,
    val alpha: Float,
) {

    /** 開花状況ごとの色 (ARGB); a status without one draws no circle. */
    data class Colors(private val colorByStatus: Map<CherryBlossomBloomStatus, Int>) {
        /** The colour as the native material takes it. */
        fun getNtColor(status: CherryBlossomBloomStatus): FloatColor? = colorByStatus[status]?.let { FloatColor(it) }
    }
}
