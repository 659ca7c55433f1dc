/*
 * Clips everything the children draw to a rectangle whose four corners are all rounded by
 * topRadius, a value in dp that is turned into pixels on each draw.
 */
package com.sysazo.soldavio.presentation.tracking.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 角を丸くクリップして描画するFrameLayout
 */
class EventDetailMainRoundTopImageFrame @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var topRadius: Float = 12f // 角丸半径(dp)

    override fun dispatchDraw(canvas: Canvas) {
        // The dp value is scaled by screen density; for example, 12 dp at density 3 gives a radius
        // of 36 px.
        val r = topRadius * resources.displayMetrics.density
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val path = Path().apply {
            addRoundRect(rect, r, r, Path.Direction.CW)
        }
        // The clip is set before super.dispatchDraw, so the children are drawn only inside the
        // rounded path.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
