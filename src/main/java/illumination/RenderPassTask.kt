/*
 * Adds a fully transparent layer to the surface, renders it and releases the scene, then has
 * renderer draw the sky background and its polygons using the scene's native handle and the camera
 * in layer.
 */
package illumination

import app.color.FloatColor
import app.map.GLCamera
import render.gl.GlRenderContext
import render.gl.DrawableOverlay
import render.gl.RenderContext
import render.gl.RenderNode

class RenderPassTask(
    val renderer: IlluminationOverlay,
    surface: DrawableOverlay,
    scene: GlRenderContext,
    val layer: GLCamera,
) : () -> Unit {
    val surface: RenderNode = surface
    val scene: RenderContext = scene

    override fun invoke() {
        val desiredColor = FloatColor(0F, 0F, 0F, 0F)
        surface.addLayer(desiredColor)
        surface.render()
        scene.release()

        renderer.drawSkyBackground(scene, layer, 1F)
        renderer.polygonRenderer
            .renderer
            .draw(scene.getNative(), layer)
    }
}
