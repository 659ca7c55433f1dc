package com.sysazo.map.manager.marker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sysazo.local.trafficmap.R
import androidx.core.content.ContextCompat

/**
 * Outlined text view that draws a stroked outer pass and then a plain fill pass over it. The focus
 * flag picks full-strength colors, or the text_black_60 and text_white_80 variants when unfocused.
 */
class TrafficForecastOutlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AppCompatTextView(context, attrs, defStyleAttr) {
    private val outlineWidth: Float
    private var focus = false

    init {
        val resources = context.resources
        // The outline is 3.5 density-independent pixels, e.g. density 2.0 gives 7 px.
        outlineWidth = resources.displayMetrics.density * 3.5f
    }

    override fun onDraw(canvas: Canvas) {
        val outerColorResId = if (focus) R.color.text_black else R.color.text_black_60
        setTextColor(ContextCompat.getColor(context, outerColorResId))
        // No stroke join or cap is set here, so the stroke uses whatever the paint already holds.
        paint.apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = outlineWidth
            isAntiAlias = true
        }
        super.onDraw(canvas)

        val innerColorResId = if (focus) R.color.text_white else R.color.text_white_80
        setTextColor(ContextCompat.getColor(context, innerColorResId))
        paint.apply {
            // The inner pass must be fill-only at zero width, so it sits inside the outline drawn
            // above.
            style = Paint.Style.FILL
            strokeWidth = 0f
            isAntiAlias = true
        }
        super.onDraw(canvas)
    }

    fun setIsFocus(isFocus: Boolean) {
        // Only stores the flag and does not request a redraw. The new colors show on the next
        // onDraw.
        focus = isFocus
    }
}
