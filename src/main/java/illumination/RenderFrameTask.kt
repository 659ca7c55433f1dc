/*
 * A no-argument task that renders the surface node and releases the scene context, then shows
 * layer through renderer by making it the color texture, setting it visible and drawing.
 */
package illumination

import render.gl.GlRenderContext
import render.gl.DrawableOverlay
import render.gl.RenderContext
import render.gl.RenderNode
import render.gl.Texture
import render.gl.VisibilityLayer

class RenderFrameTask(
    val renderer: VisibilityLayer,
    surface: DrawableOverlay,
    val layer: Texture,
    scene: GlRenderContext,
) : () -> Unit {
    val surface: RenderNode = surface
    val scene: RenderContext = scene

    override fun invoke() {
        surface.render()
        scene.release()

        renderer.setColorTexture(layer)
        renderer.setVisible(true)
        renderer.draw()
    }
}
