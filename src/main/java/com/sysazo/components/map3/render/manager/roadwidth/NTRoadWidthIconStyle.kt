package com.sysazo.components.map3.render.manager.roadwidth

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.view.Gravity
import com.sysazo.components.map3.type.NTZoomRange

/**
 * How the road width labels look: the icon (its resource, offset and gravity), the width text
 * beside it (colour, font, size, offset) and the zoom range they show in.
 */
class NTRoadWidthIconStyle(val resId: Int) {
    var color: Int = Color.BLACK
    var customFont: Typeface? = null
    var fontSize: Float = 24f
    var iconOffset = PointF()
    var iconGravity: Int = Gravity.CENTER
    var labelOffset = PointF()
    var zoomRange = NTZoomRange(0f, Float.MAX_VALUE)

    fun isValidZoom(zoom: Float): Boolean = zoom >= zoomRange.min && zoom <= zoomRange.max
}
