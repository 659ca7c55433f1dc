package regulationlayer

import app.map.Environment
import app.map.NavMapRenderer
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.route.NTNvMultiSegment
import map.mesh.TouchEvent
import map.style.StrokePainterFactory
import map.style.StrokeStyle
import render.gl.GlRenderContext
import ui.BaseUiElement

/**
 * Draws the sections of the defined regulations, each multi segment once per stroke style in the
 * list's order (outline first). The manager changes both lists while holding this layer's lock.
 */
class DefinedRegulationLayer(environment: Environment) : BaseUiElement(environment) {
    @JvmField val strokeStyles: MutableList<StrokeStyle> = ArrayList()
    @JvmField val multiSegments: MutableList<NTNvMultiSegment> = ArrayList()

    /** The styles that the painters were made from; they are made again when the list changes. */
    private val paintedStyles = ArrayList<StrokeStyle>()
    private val painters = ArrayList<INTNvGLStrokePainter>()

    override fun update(context: GlRenderContext) {
    }

    @Synchronized
    override fun drawContent(context: GlRenderContext, environment: Environment) {
        if (paintedStyles != strokeStyles) {
            painters.forEach { it.destroy(context) }
            painters.clear()
            painters.addAll(StrokePainterFactory.createPainters(strokeStyles))
            paintedStyles.clear()
            paintedStyles.addAll(strokeStyles)
        }
        if (painters.isEmpty() || multiSegments.isEmpty()) {
            return
        }
        val renderer = environment as NavMapRenderer
        // Nothing is drawn while the floor is indoor.
        if (renderer.getFloor().isIndoor()) {
            return
        }
        val camera = renderer.camera
        for (painter in painters) {
            for (segment in multiSegments) {
                segment.render(context, camera, painter)
            }
        }
    }

    override fun handleGesture(event: TouchEvent): Boolean = false

    override fun onDestroy() {
    }

    override fun onUnload() {
    }
}
