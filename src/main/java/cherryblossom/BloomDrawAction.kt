package cherryblossom

import app.color.FloatColor
import render.gl.DrawableOverlay
import render.gl.GlRenderContext
import render.gl.Texture
import render.gl.VisibilityLayer

// First blur pass: clears the target and draws the blur material over the given texture.
internal class BloomDrawAction(
    val drawable: VisibilityLayer,
    val renderTarget: DrawableOverlay,
    val hQuality: Texture,
    graphicContext: GlRenderContext
) : () -> Unit {
    override fun invoke() {
        // Alpha 0 clear, so areas without points contribute nothing to the blur.
        renderTarget.addLayer(FloatColor(1f, 1f, 1f, 0f))
        renderTarget.render()

        drawable.run {
            setColorTexture(hQuality)
            // This is the horizontal pass; the layer runs the vertical pass afterwards.
            setVisible(true)
            draw()
        }
    }
}
