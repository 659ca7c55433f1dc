/*
 * Abstract base for line styles. It holds a stroke width and declares the hooks that subclasses
 * implement to configure materials, line layers and stroke painters.
 */
package map.style

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import render.gl.HighlightableLineLayer
import render.gl.MaterialInstance
import render.gl.RenderContext

abstract class StrokeStyle(val width: Float) {
    companion object {
    }

    abstract fun applyToMaterialInternal(material: MaterialInstance)

    abstract fun applyToRenderableInternal(renderable: HighlightableLineLayer)

    /**
     * May return null, so callers must handle a missing material.
     */
    abstract fun createMaterialInternal(renderContext: RenderContext?): MaterialInstance?

    abstract fun createStrokePainter(): INTNvGLStrokePainter?
}
