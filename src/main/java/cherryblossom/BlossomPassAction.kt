package cherryblossom

import app.color.FloatColor
import render.gl.DrawableOverlay
import render.gl.GlRenderContext
import app.map.GLCamera

// Clears the target and draws the blossom points with the layer's renderer.
internal class BlossomPassAction(
    val layer: CherryBlossomBlurLayer,
    val renderTarget: DrawableOverlay,
    val graphicContext: GlRenderContext,
    val projectionCamera: GLCamera
) : () -> Unit {
    override fun invoke() {
        // Alpha 0 clear, so only the drawn points carry coverage into the blur.
        renderTarget.addLayer(FloatColor(1f, 1f, 1f, 0f))
        renderTarget.render()
        graphicContext.release()
        // Draws whatever the layer registered in blurCollidables before this action was run.
        layer.drawer.renderer.draw(graphicContext.getNative(), projectionCamera)
    }
}
