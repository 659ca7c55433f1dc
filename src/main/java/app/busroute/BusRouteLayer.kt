/*
 * Draws a bus route line data source and resolves taps on its labels. Each drawContent copies the
 * renderer's camera into a private camera, hands defaultLayer's native data to the line renderer,
 * and records that source as currentLayer. handleGesture then hit-tests touch-ups against that
 * camera snapshot and currentLayer. Both methods are synchronized on the layer, so a draw and a
 * tap never interleave. Until a non-empty defaultLayer has been drawn at least once, currentLayer
 * stays empty and every tap is declined.
 */
package app.busroute

import app.map.Environment
import app.map.NavMapRenderer
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import kotlin.math.min
import map.mesh.TouchEvent
import render.gl.EmptyRenderableDataSource
import render.gl.GeometryCollider
import render.gl.GlRenderContext
import render.gl.LineRenderer
import render.gl.RenderableDataSource
import ui.BaseUiElement

class BusRouteLayer(environment: Environment?) : BaseUiElement(environment) {
    /**
     * The empty INSTANCE means there is nothing to draw. Assigning another source takes effect for
     * taps only after the next draw copies it into currentLayer.
     */
    var defaultLayer: RenderableDataSource = EmptyRenderableDataSource.INSTANCE
    var currentLayer: RenderableDataSource = defaultLayer
    val lineRenderer = LineRenderer()
    val hitTester = GeometryCollider()
    /**
     * Camera snapshot taken at the last draw, used to map touch points to world coordinates; it is
     * destroyed in onDestroy.
     */
    val camera = NTNvProjectionCamera()
    override fun update(context: GlRenderContext) {

    }

    @Synchronized
    override fun drawContent(context: GlRenderContext, env: Environment) {
        if (enabled && defaultLayer != EmptyRenderableDataSource.INSTANCE) {
            // env must be a NavMapRenderer, or the cast throws ClassCastException.
            val renderer = env as NavMapRenderer
            val envCamera = renderer.camera
            // The copy is taken before the projection is switched to perspective, so the snapshot
            // holds the camera as it was before that call.
            camera.set(envCamera)
            envCamera.setProjectionPerspective()
            val source = defaultLayer.native
            lineRenderer.nativeLine.setDataSource(source)
            val nativeContext = context.getNative()
            lineRenderer.nativeLine.draw(nativeContext, envCamera)
            currentLayer = defaultLayer
        }
    }

    @Synchronized
    override fun handleGesture(event: TouchEvent): Boolean {
        // A zero native instance means the source has no native object to test against, so the
        // touch is declined.
        if (enabled && currentLayer != EmptyRenderableDataSource.INSTANCE && currentLayer.native.getInstance() != 0L) {
            if (event.action != TouchEvent.TouchAction.TOUCH_UP) {
                return false
            } else {
                val skyRect = camera.skyRect
                val position = event.point
                // Touches inside the snapshot camera's sky area are declined.
                if (skyRect.contains(position.x, position.y)) {
                    return false
                } else if (event.action != TouchEvent.TouchAction.TOUCH_UP) {
                    return false
                } else {
                    val location = camera.clientToWorld(position.x, position.y)
                    this.hitTester.nativeCollider.setDataSource(currentLayer.native)
                    val pixelScale = camera.worldToPixelScale
                    // Touch tolerance in world units, widened by the fractional part of the zoom level
                    var bubbleRadius = (40.0 / min(pixelScale.x, pixelScale.y)
                            * (camera.tileZoomLevel + 1.0f - camera.tileZoomLevel.toInt()))
                    var labelInfo = this.hitTester.nativeCollider.findNearestWithExpandLocation(location, bubbleRadius)
                    val id = labelInfo.text
                    // A null or empty label text counts as no hit. A hit is added to currentLayer
                    // and the touch is reported as handled.
                    if (id != null && id.length != 0) {
                        currentLayer.addLabel(labelInfo)
                        return true
                    }
                    return false
                }
            }
        } else {
            return false
        }

    }

    override fun onUnload() {}
    override fun onDestroy() {
        this.camera.destroy()
    }

    companion object
}
