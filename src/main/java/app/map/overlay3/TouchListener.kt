/*
 * Forwards one-finger gestures to the controller's listener: flings clear the map, scrolls select
 * the coordinate under the finger, and the start of each scroll is reported.
 */
package app.map.overlay3

import app.map.control2.MapController as NTMap
import app.ui2.toCoord

/**
 * 1本指の操作検知
 */
class TouchListener(val controller: MapController): NTMap.ScrollGestureListener {

    override fun onFlingBy(x: Float, y: Float): Boolean = controller.listener?.onClearMap() != null

    override fun onScrollBy(x: Float, y: Float): Boolean {
        val m1 = controller.map ?: return false
        return controller.listener?.run {
            // The screen point is converted to normalized world coordinates. The inner return true
            // exits onScrollBy, so the result is true whenever a listener is set.
            onCoordSelected(m1.mapView.cameraState.camera.clientToNormalizedWorld(x, y).toCoord())
            return true
        } ?: false
    }

    override fun onStartLongPressScroll(): Boolean {
        controller.listener?.onStartLongPressScroll()
        return false
    }

    override fun onStartTouchScroll(): Boolean {
        controller.listener?.onStartTouchScroll()
        return false
    }

}
