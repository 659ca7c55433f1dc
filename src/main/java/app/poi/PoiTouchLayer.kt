/*
 * Draws line geometry from a data source and turns tap-ups into labels for the nearest item.
 * drawContent renders pendingSource, keeps a copy of the map camera, then promotes pendingSource
 * to currentSource. handleGesture hit-tests only against currentSource with that camera copy, so
 * taps match the last drawn frame. Both methods are synchronized on the instance, so they never
 * run at the same time.
 */
package app.poi

import android.graphics.PointF
import android.graphics.RectF
import app.map.Environment
import app.map.NavMapRenderer
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.mesh.TouchEvent
import render.gl.EmptyRenderableDataSource
import render.gl.GlRenderContext
import render.gl.GeometryCollider
import render.gl.LineRenderer
import render.gl.LabelInfo
import render.gl.RenderableDataSource
import ui.BaseUiElement

class PoiTouchLayer : BaseUiElement {
    /**
     * EmptyRenderableDataSource.INSTANCE means there is nothing to draw.
     */
    var pendingSource: RenderableDataSource = EmptyRenderableDataSource.INSTANCE
    var currentSource: RenderableDataSource? = pendingSource
    val renderer: LineRenderer = LineRenderer()
    val searcher: GeometryCollider = GeometryCollider()
    val camera: NTNvProjectionCamera = NTNvProjectionCamera()

    override fun update(bus: GlRenderContext) {}

    constructor(environment: Environment?) : super(environment) {}

    @Synchronized
    override fun drawContent(bus: GlRenderContext, environment: Environment) {
        if (!enabled || pendingSource == EmptyRenderableDataSource.INSTANCE) return
        // The copy is taken before the renderer's camera is switched to perspective; handleGesture
        // relies on it.
        camera.set((environment as NavMapRenderer).camera)
        val projectionCamera: NTNvProjectionCamera = (environment as NavMapRenderer).camera
        projectionCamera.setProjectionPerspective()
        renderer.nativeLine.setDataSource(pendingSource.native)
        renderer.nativeLine.draw(bus.getNative(), projectionCamera)
        val renderableDataSource: RenderableDataSource? = pendingSource
        // Promoted only after drawing, so taps search what is on screen.
        currentSource = renderableDataSource
    }

    @Synchronized
    override fun handleGesture(event: TouchEvent): Boolean {
        if (!enabled || currentSource == EmptyRenderableDataSource.INSTANCE) return false
        val source: RenderableDataSource? = currentSource
        if (source != null) {
            val dataSource = source.native
            // A source whose native instance is 0 is treated as having no data.
            if (dataSource != null && dataSource.getInstance() == 0L) return false
        }
        if (event.action != TouchEvent.TouchAction.TOUCH_UP) return false
        val skyRect: RectF = camera.skyRect
        val touchPoint: PointF = event.point
        // Taps on the sky area are ignored.
        if (skyRect.contains(touchPoint.x, touchPoint.y)) return false
        val location: NTGeoLocation = camera.clientToWorld(touchPoint.x, touchPoint.y)
        val currentSource2: RenderableDataSource? = currentSource
        if (currentSource2 != null) {
            searcher.nativeCollider.setDataSource(currentSource2.native)
        }
        val scale: PointF = camera.worldToPixelScale
        // Search radius of 40 pixels in world units, scaled by the fractional zoom level
        val searcherRadius: Double =
            40.0 / minOf(scale.x, scale.y) * (camera.tileZoomLevel + 1.0f - camera.tileZoomLevel.toInt().toFloat())
        val nearestPolyLabel: LabelInfo = searcher.nativeCollider.findNearestWithExpandLocation(location, searcherRadius)
        val text: String? = nearestPolyLabel.text
        // Empty text means nothing was hit; otherwise the label is added and the gesture is
        // consumed.
        if (text == null || text.length == 0) return false else {
            val currentSource4: RenderableDataSource? = currentSource
            currentSource4?.addLabel(nearestPolyLabel)
        }
        return true
    }

    override fun onUnload() {}

    override fun onDestroy() {
        camera.destroy()
    }

    companion object
}
