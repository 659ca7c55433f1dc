package app.map.layer

import app.map.Environment
import map.mesh.TouchEvent
import render.gl.GlRenderContext
import ui.BaseUiElement

/**
 * A map layer whose drawing is the native engine's: on this side it only holds its place in
 * NavMapRenderer's layer tree, so it loads, draws and consumes nothing itself.
 */
open class EngineLayer(environment: Environment) : BaseUiElement(environment) {

    override fun update(context: GlRenderContext) {}

    override fun drawContent(context: GlRenderContext, environment: Environment) {}

    override fun handleGesture(event: TouchEvent): Boolean = false

    override fun onUnload() {}

    override fun onDestroy() {}
}
