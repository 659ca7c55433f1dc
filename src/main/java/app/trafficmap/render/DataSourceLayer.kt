/*
 * Draws a line data source each frame with a native line renderer, using the environment's camera
 * in perspective projection. Drawing is skipped while the layer is disabled or the source is still
 * the empty instance, and onDestroy frees the native line.
 */
package app.trafficmap.render

import render.gl.EmptyRenderableDataSource
import render.gl.GlRenderContext
import render.gl.LineRenderer
import render.gl.RenderableDataSource
import app.map.Environment
import app.map.NavMapRenderer
import map.mesh.TouchEvent
import ui.BaseUiElement

/**
 * Layer that draws its data source with the native line renderer through a perspective camera.
 */
class DataSourceLayer(env: Environment) : BaseUiElement(env) {

    var dataSource: RenderableDataSource = EmptyRenderableDataSource.INSTANCE
    val nativeRenderer = LineRenderer()

    override fun update(frame: GlRenderContext?) {
    }

    @Synchronized
    override fun drawContent(frame: GlRenderContext, env: Environment) {
        if (!enabled) return

        val ds = dataSource
        if (ds == EmptyRenderableDataSource.INSTANCE) return

        // The cast throws if the layer is drawn with an Environment that is not a NavMapRenderer.
        val env = env as NavMapRenderer
        val cam = env.camera

        cam.setProjectionPerspective()
        nativeRenderer.nativeLine.setDataSource(ds.getNative())
        nativeRenderer.nativeLine.draw(frame.getNative(), cam)
    }

    override fun handleGesture(touchEvent: TouchEvent): Boolean {
        return false
    }

    override fun onDestroy() {
        nativeRenderer.nativeLine.destroy()
    }

    override fun onUnload() {
    }

}
