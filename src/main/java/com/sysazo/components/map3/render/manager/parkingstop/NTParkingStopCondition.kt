/*
 * Holds the display settings for parking stop lines: two line styles, a zoom range, an alpha,
 * visibility switches and an optional focused line. Each setter that changes this state reports it
 * through update, which passes the change to the one registered listener, and every call in this
 * class passes false as the refresh flag. Changes made before a listener is set are not reported
 * later, so a caller should register first and then read the current properties.
 */
package com.sysazo.components.map3.render.manager.parkingstop

import android.content.Context
import com.sysazo.components.map3.render.manager.parkingstop.tool.NTParkingStopLineStyle
import com.sysazo.components.map3.type.NTZoomRange

class NTParkingStopCondition(
        context: Context,
        val parkingLineStyle: NTParkingStopLineStyle,
        val parkingStopLineStyle: NTParkingStopLineStyle,
        val zoomRange: NTZoomRange = NTZoomRange(
                DEFAULT_MIN_ZOOM,
                DEFAULT_MAX_ZOOM
        ),
        val alpha: Float = DEFAULT_ALPHA
) {

    companion object {
        private const val DEFAULT_MIN_ZOOM = 17f
        private const val DEFAULT_MAX_ZOOM = 24f
        private const val DEFAULT_ALPHA = 1f
    }

    interface NTOnParkingStopStatusChangeListener {
        /**
         * Method when status of parkingStop is changed.
         *
         * @param isRefresh true if indicates to return refresh request
         */
        fun onChangeStatus(isRefresh: Boolean)
    }

    /**
     * Only one listener is kept: setting another replaces it, and null stops notifications.
     */
    private var onParkingStopStatusChangeListener: NTOnParkingStopStatusChangeListener? = null

    /**
     * Property for visibility.
     */
    var isVisible: Boolean = true
        set(value) {
            // Setting the same value again returns early, so the listener is called only on an
            // actual change.
            if (field == value) {
                return
            }
            field = value
            update(false)
        }

    /**
     * Property for visibility of parking stop line.
     */
    var isVisibleParkingStopLine: Boolean = true
        private set

    /**
     * Property for visibility of parking line.
     */
    var isVisibleParkingLine: Boolean = true
        private set

    var focusedLineStyle: NTParkingStopLineStyle = NTParkingStopLineStyle(context)
        private set

    var focusedParkingStopId: String? = null
        private set

    private fun update(isImmediate: Boolean) {
        onParkingStopStatusChangeListener?.onChangeStatus(isImmediate)
    }

    fun setOnParkingStopsStatusChangeListener(listener: NTOnParkingStopStatusChangeListener?) {
        this.onParkingStopStatusChangeListener = listener
    }

    /**
     * Visibility of parking stop line.
     *
     * @param isVisible true if it is visible
     */
    fun setVisibleParkingStopLine(isVisible: Boolean) {
        if (isVisibleParkingStopLine == isVisible) {
            return
        }
        isVisibleParkingStopLine = isVisible
        update(false)
    }

    /**
     * Visibility of parking line.
     *
     * @param isVisible true if it is visible
     */
    fun setVisibleParkingLine(isVisible: Boolean) {
        if (isVisibleParkingLine == isVisible) {
            return
        }
        isVisibleParkingLine = isVisible
        update(false)
    }

    /**
     * Checks zoomLevel against zoomRange, which is 17 to 24 when the caller gives no range.
     */
    fun isValidZoom(zoomLevel: Float): Boolean {
        return zoomRange.contains(zoomLevel)
    }

    /**
     * Unlike the visibility setters, this notifies even when the same id and style are set again.
     */
    fun setFocusedLineStyle(linkId: String, focusedLineStyle: NTParkingStopLineStyle) {
        this.focusedParkingStopId = linkId
        this.focusedLineStyle = focusedLineStyle
        update(false)
    }

    /**
     * Only the id is cleared, so focusedLineStyle keeps the last style that was set, or the one
     * built from context if none was.
     */
    fun clearFocusedLine() {
        this.focusedParkingStopId = null
        update(false)
    }
}
