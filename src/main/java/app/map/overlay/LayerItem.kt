package app.map.overlay

import map.mesh.TouchEvent
import render.gl.GlRenderContext

/**
 * An item that MapOverlayLayer draws and hands touches to; the layer holds the item's lock around
 * each call.
 */
abstract class LayerItem {
    abstract fun onUnload()
    abstract fun onDraw(gl: GlRenderContext)
    /** True when the item takes the touch. */
    abstract fun handleTouch(event: TouchEvent): Boolean
}
