package map.style

import android.graphics.Color
import app.color.FloatColor
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeColorPainter
import render.gl.HighlightableLineLayer
import render.gl.MaterialInstance
import render.gl.RenderContext
import render.gl.TransparentMaterial

/**
 * A dashed stroke: [dash] holds the dash and gap lengths in turn. Drawn as the non-solid
 * SolidStrokeStyle is, with the dash pattern handed to the colour painter.
 */
class DashedStrokeStyle(color: Int, width: Float, val dash: FloatArray) : StrokeStyle(width) {
    /** Or-ing with Color.BLACK forces full alpha, as in SolidStrokeStyle. */
    val color = color or Color.BLACK

    @JvmField var outlined: Boolean = false

    override fun applyToMaterialInternal(material: MaterialInstance) {
        if (material !is TransparentMaterial) return
        material.setBlend(FloatColor(color))
        material.setBrightness(width)
        material.setDepthTest(false)
    }

    override fun applyToRenderableInternal(renderable: HighlightableLineLayer) {
        renderable.setClipped(false)
        renderable.setHighlighted(outlined)
    }

    override fun createMaterialInternal(renderContext: RenderContext?): MaterialInstance? =
        renderContext?.getRenderState()?.apply {
            setBlend(FloatColor(color))
            setBrightness(width)
            setDepthTest(false)
        }

    override fun createStrokePainter(): INTNvGLStrokePainter? =
        NTNvGLStrokeColorPainter(color, width, outlined, dash)
}
