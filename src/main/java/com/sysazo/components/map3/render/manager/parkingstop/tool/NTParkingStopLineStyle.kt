/*
 * Pairs an inner and an outer stroke style for parking stop lines. When either style is omitted,
 * it falls back to a default built from the context's display density.
 */
package com.sysazo.components.map3.render.manager.parkingstop.tool

import android.content.Context
import android.graphics.Color
import map.style.SolidStrokeStyle
import map.style.StrokeStyle

/**
 * 駐車場駐車ライン表示のラインのスタイル情報クラス。
 */

class NTParkingStopLineStyle @JvmOverloads constructor(
        val context: Context,
        val inStyle: StrokeStyle = createDefaultInStyle(context),
        val outStyle: StrokeStyle = createDefaultOutStyle(context)) {

    /**
     * The defaults scale a fixed width by display density. At density 2.0 the dark inner line is 8
     * wide and the white outer line is 16, so the default outer line is twice the inner one at any
     * density.
     */
    companion object {

        /**
         * 既定の内側のラインスタイルを作成して取得する。
         *
         * @param context コンテキスト。
         * @return 内側のラインスタイル。
         */
        fun createDefaultInStyle(context: Context): SolidStrokeStyle = SolidStrokeStyle(context.resources.displayMetrics.density * 4.0F, Color.rgb(40, 40, 40), true)

        /**
         * 既定の外側のラインスタイルを作成して取得する。
         *
         * @param context コンテキスト。
         * @return 外側のラインスタイル。
         */
        fun createDefaultOutStyle(context: Context): SolidStrokeStyle = SolidStrokeStyle(context.resources.displayMetrics.density * 8.0F, Color.rgb(255, 255, 255), true)
    }
}
