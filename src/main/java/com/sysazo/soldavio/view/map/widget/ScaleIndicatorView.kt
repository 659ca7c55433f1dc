package com.sysazo.soldavio.view.map.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.color.LabelResult

/**
 * スケールインジケーター.
 */
class ScaleIndicatorView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 各地図座標系庭の単位長あたりの実縮尺情報。
     */
    var mScaleInfo: LabelResult? = null

    private val path: Path = Path()
    /**
     * Truncated to whole pixels. At density 2.625 this gives 7, not 7.875.
     */
    private val edgeInsetPx = (EDGE_HEIGHT_DP * resources.displayMetrics.density).toInt()
    private val paint: Paint

    init {
        val lineWidthPx = (LINE_WIDTH_DP * resources.displayMetrics.density).toInt()
        paint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = Color.WHITE
            strokeWidth = lineWidthPx.toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until mScaleInfo is set. Draws an open bracket, two verticals from the
        // top down to endY joined along the bottom, spanning it.pixels around the center. Example:
        // width 200, b 100, inset 6 gives lines at x 56 and 144.
        mScaleInfo?.let {
            val center = (right - left) / 2
            val distance = it.pixels / 2
            val startX = center - distance + edgeInsetPx
            val endX = center + distance - edgeInsetPx

            val endY = height - edgeInsetPx.toFloat()
            // The path is reused across frames, so it is cleared before each redraw.
            path.reset()
            path.moveTo(startX.toFloat(), 0f)
            path.lineTo(startX.toFloat(), endY)
            path.lineTo(endX.toFloat(), endY)
            path.lineTo(endX.toFloat(), 0f)
            canvas.drawPath(path, paint)
        }
    }

    companion object {

        /** 線の太さ(dp) */
        private const val LINE_WIDTH_DP = 1

        /** 枠の左右と下端の内側へのオフセット(dp) */
        private const val EDGE_HEIGHT_DP = 3
    }
}
