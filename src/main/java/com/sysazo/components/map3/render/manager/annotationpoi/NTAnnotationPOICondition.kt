/*
 * Holds annotation POI display settings (visibility, the zoom range they apply to, and drop
 * shadow) and reports changes to one optional listener. Each property setter stores its value and
 * then calls update(true), so the listener receives this object with isRefresh true, even when the
 * new value equals the old one. With no listener set, changes are only stored. Code in the same
 * module can call update directly with false.
 */
package com.sysazo.components.map3.render.manager.annotationpoi

import com.sysazo.components.map3.type.NTZoomRange

class NTAnnotationPOICondition {
    interface NTOnAnnotationPOIStatusChangeListener {
        fun onChangeStatus(changedCondition: NTAnnotationPOICondition?, isRefresh: Boolean)
    }

    private var onAnnotationPOIStatusChangeListener: NTOnAnnotationPOIStatusChangeListener? = null

    fun setOnAnnotationPOIStatusChangeListener(listener: NTOnAnnotationPOIStatusChangeListener?) {
        this.onAnnotationPOIStatusChangeListener = listener
    }

    /** 可視性  */
    var isVisible = true
        set(isVisible) {
            field = isVisible
            update(true)
        }

    /** POI情報を適用するズームレベル範囲  */
    var zoomRange = DEFAULT_ZOOM_RANGE
        set(zoomRange) {
            field = zoomRange
            update(true)
        }

    /** 初期化時の範囲に戻す  */
    fun setZoomRangeDefault() {
        // Builds a new range from the default of 10 to 17 and assigns it through the setter, which
        // also notifies the listener.
        this.zoomRange = NTZoomRange(DEFAULT_ZOOM_RANGE)
    }

    /** ドロップシャドウの状態  */
    var isDropShadow = true
        set(isDropShadow) {
            field = isDropShadow
            update(true)
        }

    internal fun update(isRefresh: Boolean) {
        onAnnotationPOIStatusChangeListener?.onChangeStatus(this, isRefresh)
    }

    fun isValidZoom(zoomLevel: Float): Boolean {
        return zoomRange.contains(zoomLevel)
    }

    companion object {
        private val DEFAULT_ZOOM_RANGE = NTZoomRange(10f, 17f)
    }
}
