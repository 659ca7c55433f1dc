/*
 * Describes a line style by width, opaque color, a solid flag and an outlined flag. It applies
 * that style to materials, line layers and native stroke painters. The solid flag drives depth
 * testing, clipping and the choice of painter, while outlined drives highlighting.
 */
package map.style

import android.graphics.Color
import app.color.FloatColor
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeColorPainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter
import render.gl.HighlightableLineLayer
import render.gl.MaterialInstance
import render.gl.RenderContext
import render.gl.TransparentMaterial

class SolidStrokeStyle @JvmOverloads constructor(
    width: Float,
    color: Int,
    val solid: Boolean = true,
) : StrokeStyle(width) {
    /**
     * ORing with Color.BLACK sets the alpha byte to 0xFF. For example, 0x00FF0000 becomes
     * 0xFFFF0000, so the color is always opaque.
     */
    val color = color or Color.BLACK

    /**
     * This flag is mutable after construction and takes part in equals and hashCode, so changing
     * it changes how the style compares.
     */
    @JvmField var outlined: Boolean = false

    /**
     * Materials that are not a TransparentMaterial are left unchanged.
     */
    override fun applyToMaterialInternal(material: MaterialInstance) {
        if (material !is TransparentMaterial) return

        material.setBlend(FloatColor(color))
        material.setBrightness(width)
        // Depth testing follows the solid flag, so it is switched off for non-solid styles.
        material.setDepthTest(solid)
    }

    override fun applyToRenderableInternal(renderable: HighlightableLineLayer) {
        renderable.setClipped(solid)
        renderable.setHighlighted(outlined)
    }

    /**
     * Configures the new render state with the same three values that applyToMaterialInternal
     * sets.
     */
    override fun createMaterialInternal(renderContext: RenderContext?): MaterialInstance? {
        // This yields null when renderContext is null.
        return renderContext?.getRenderState()?.apply {
            setBlend(FloatColor(color))
            setBrightness(width)
            setDepthTest(solid)
        }
    }

    override fun createStrokePainter(): INTNvGLStrokePainter? {
        return if (solid) {
            NTNvGLStrokeSolidPainter(color, width, outlined)
        } else {
            NTNvGLStrokeColorPainter(color, width, outlined, false)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SolidStrokeStyle) return false

        return width == other.width && color == other.color && solid == other.solid && outlined == other.outlined
    }

    /**
     * The width is truncated, so widths 2.2 and 2.7 start from the same value. The hash still
     * agrees with equals, because equal styles share all four fields.
     */
    override fun hashCode(): Int {
        var h = width.toInt()
        h = h xor color
        h = h xor (if (solid) 1 else 0)
        return h xor (if (outlined) 1 else 0)
    }
}
