package illumination

import render.gl.GLRenderContext
import render.gl.GLRenderNode
import render.gl.RenderContext
import render.gl.RenderNode
import render.gl.Texture
import render.gl.VisibilityLayer

class RenderFrameTask(
    val renderer: VisibilityLayer,
    surface: GLRenderNode,
    val layer: Texture,
    scene: GLRenderContext,
) : () -> Unit {
    val surface: RenderNode = surface
    val scene: RenderContext = scene

    /**
     * Order matters: the surface renders and the scene is released before the layer is shown and
     * drawn.
     */
    override fun invoke() {
        surface.render()
        scene.release()

        renderer.texture = layer
        renderer.setVisible(true)
        renderer.draw()
    }
}
