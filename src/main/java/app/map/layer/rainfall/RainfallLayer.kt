package app.map.layer.rainfall

import app.map.Environment
import app.map.NavMapRenderer
import com.sysazo.components.map3.render.ndk.gl.rainfall.NTNvRainfallRenderer
import map.mesh.TouchEvent
import render.gl.GlRenderContext
import ui.BaseUiElement

/**
 * The rainfall grid of the weather map; the native renderer draws it.
 */
class RainfallLayer(environment: Environment) : BaseUiElement(environment) {

    /** Not set by the constructor: it must be assigned before the first draw or onDestroy. */
    lateinit var renderer: NTNvRainfallRenderer

    override fun update(context: GlRenderContext) {}

    @Synchronized
    override fun drawContent(context: GlRenderContext, environment: Environment) {
        // A true result asks for another frame, so the animation keeps running.
        if (renderer.draw(context, (environment as NavMapRenderer).camera, false)) {
            notifyChanged()
        }
    }

    override fun handleGesture(event: TouchEvent): Boolean = false

    override fun onUnload() {}

    override fun onDestroy() {
        renderer.destroy()
    }
}
