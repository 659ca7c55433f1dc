package com.sysazo.components.map3.render.manager.soldavo

/**
 * アイコンのフォントサイズ設定
 *
 * @property integerFontSize 整数部のフォントサイズ
 * @property firstDecimalFontSize 第1小数点以下のフォントサイズ（3桁以下の場合）
 * @property secondDecimalFontSize 第2小数点以下のフォントサイズ（4桁以下の場合）
 */
data class PropertyIconFontSizeSettings(
    var integerFontSize: Float,
    var firstDecimalFontSize: Float,
    var secondDecimalFontSize: Float
)
