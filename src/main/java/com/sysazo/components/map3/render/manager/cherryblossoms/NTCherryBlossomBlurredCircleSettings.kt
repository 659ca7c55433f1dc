package com.sysazo.components.map3.render.manager.cherryblossoms

/**
 * 桜のボカシ円の設定
 *
 * @property colors 開花状況ごとの円の色
 * @property size 円の大きさ（dp）
 * @property alpha ボカシ円全体の不透明度
 */
data class NTCherryBlossomBlurredCircleSettings(
    val colors: NTCherryBlossomColors,
    val size: Float,
    val alpha: Float,
)
