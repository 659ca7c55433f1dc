package com.sysazo.components.map3.render.manager.roadwidth

import com.sysazo.components.map3.render.manager.roadwidth.tool.NTRoadWidthLineStyle
import com.sysazo.components.map3.type.NTZoomRange

/**
 * What the road width layer shows: the width thresholds (ascending, in cm) and one line style per
 * bucket (thresholds.size + 1 of them), the widest road shown, the label style, the focused road
 * and its style, visibility and zoom range. Changes are told to the listener; those that change
 * the built data ask for a refresh.
 */
class NTRoadWidthCondition(
    val thresholds: List<Int>,
    val lineStyles: List<NTRoadWidthLineStyle>,
    val focusedLineStyle: NTRoadWidthLineStyle?
) {
    interface NTOnRoadWidthStatusChangeListener {
        fun onChangeStatus(isRefresh: Boolean)
    }

    private var listener: NTOnRoadWidthStatusChangeListener? = null

    fun setOnRoadWidthsStatusChangeListener(listener: NTOnRoadWidthStatusChangeListener?) {
        this.listener = listener
    }

    var isVisible = true
        set(value) {
            field = value
            listener?.onChangeStatus(false)
        }

    var zoomRange = NTZoomRange(0f, Float.MAX_VALUE)
        set(value) {
            field = value
            listener?.onChangeStatus(false)
        }

    /** Roads wider than this (cm) are left out; null keeps every road. */
    var maxLimit: Int? = null
        set(value) {
            field = value
            listener?.onChangeStatus(true)
        }

    var roadWidthIcon: NTRoadWidthIconStyle? = null
        set(value) {
            field = value
            listener?.onChangeStatus(true)
        }

    var focusedRoadWidthId: String? = null
        set(value) {
            field = value
            listener?.onChangeStatus(false)
        }

    fun isValidZoom(zoom: Float): Boolean = zoom >= zoomRange.min && zoom <= zoomRange.max
}
