/*
 * Renders outlined text in two passes: a stroked pass in the text_black color, then a plain fill
 * in text_white drawn over it.
 */
package com.sysazo.map.manager.marker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sysazo.local.trafficmap.R
import androidx.core.content.ContextCompat

class FireWorkOutlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val outlineWidth: Float

    init {
        val resources = context.resources
        // The outline is four density-independent pixels, e.g. density 2.0 gives 8 px, which is
        // wider than the congestion-area variant.
        outlineWidth = resources.displayMetrics.density * 4f
    }

    override fun onDraw(canvas: Canvas) {
        setTextColor(ContextCompat.getColor(context, R.color.text_black))
        paint.apply {
            isAntiAlias = true
            strokeWidth = outlineWidth
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // Round join and cap keep the thick stroke smooth at glyph corners and line ends.
            style = Paint.Style.FILL_AND_STROKE
        }
        super.onDraw(canvas)
        setTextColor(ContextCompat.getColor(context, R.color.text_white))
        paint.apply {
            isAntiAlias = true
            // Without this reset, the white pass would cover the black outline, because the glyphs
            // would grow just as much.
            strokeWidth = 0F
            style = Paint.Style.FILL
        }
        super.onDraw(canvas)
    }
}
