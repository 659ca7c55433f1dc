/*
 * Draws each glyph twice to outline text. The first pass strokes and fills in the outer color with
 * a wide stroke. The second pass fills in the inner color on top of it.
 */
package com.sysazo.map.manager.marker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sysazo.local.trafficmap.R
import androidx.core.content.ContextCompat

class CongestionAreaOutlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val outlineWidth: Float

    init {
        val resources = context.resources
        // The outline width is two density-independent pixels, e.g. density 3.0 gives a 6 px
        // stroke.
        outlineWidth = resources.displayMetrics.density * 2f
    }

    override fun onDraw(canvas: Canvas) {
        setTextColor(ContextCompat.getColor(context, R.color.event_congestion_area_outer_color))
        paint.apply {
            isAntiAlias = true
            strokeWidth = outlineWidth
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // FILL_AND_STROKE thickens each glyph by half the stroke width on every side, and that
            // band forms the visible outline.
            style = Paint.Style.FILL_AND_STROKE
        }
        super.onDraw(canvas)
        setTextColor(ContextCompat.getColor(context, R.color.event_congestion_area_inner_color))
        paint.apply {
            isAntiAlias = true
            // The stroke width is reset to zero so the inner pass draws glyphs at normal size
            // inside the outline. The paint stays in this fill state until the next onDraw.
            strokeWidth = 0F
            style = Paint.Style.FILL
        }
        super.onDraw(canvas)
    }
}
