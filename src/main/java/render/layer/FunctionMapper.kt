package render.layer

import app.map.Environment
import app.map.NavMapRenderer
import map.mesh.TouchEvent
import render.gl.EmptyRenderableDataSource
import render.gl.GlRenderContext
import render.gl.PolygonRenderer
import render.gl.RenderableDataSource
import ui.BaseUiElement

/**
 * Layer that draws the polygons of its data source (the rainfall gradation meshes) with the native
 * polygon renderer through a perspective camera; the polygon twin of DataSourceLayer.
 */
class FunctionMapper(env: Environment) : BaseUiElement(env) {

    var dataSource: RenderableDataSource = EmptyRenderableDataSource.INSTANCE
    val polygonRenderer = PolygonRenderer()

    override fun update(frame: GlRenderContext?) {
    }

    @Synchronized
    override fun drawContent(frame: GlRenderContext, env: Environment) {
        if (!enabled) return
        val ds = dataSource
        if (ds == EmptyRenderableDataSource.INSTANCE) return
        val cam = (env as NavMapRenderer).camera
        cam.setProjectionPerspective()
        polygonRenderer.nativePolygon.setDataSource(ds.getNative())
        polygonRenderer.nativePolygon.draw(frame.getNative(), cam)
    }

    override fun handleGesture(touchEvent: TouchEvent): Boolean {
        return false
    }

    override fun onDestroy() {
        polygonRenderer.nativePolygon.destroy()
    }

    override fun onUnload() {
    }
}
