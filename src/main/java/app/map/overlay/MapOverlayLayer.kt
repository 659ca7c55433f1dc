/*
 * Draws overlay items over the map and passes touches to them. Each drawContent unloads and drops
 * pendingItems, copies items into sortedItems, orders that copy with ZeroComparator and draws it
 * under a 2D orthographic projection. handleGesture walks sortedItems from its last entry back, so
 * it uses the order from the latest draw. Both methods lock the layer and then each item, so
 * drawing and touch handling never overlap.
 */
package app.map.overlay

import app.map.Environment
import app.map.NavMapRenderer
import com.sysazo.components.map3.render.ndk.NTNvCamera
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.mesh.TouchEvent
import render.gl.GlRenderContext
import ui.BaseUiElement

class MapOverlayLayer(environment: Environment) : BaseUiElement(environment) {
    val items = ArrayList<LayerItem>()
    val sortedItems = ArrayList<LayerItem>()
    val pendingItems = ArrayList<LayerItem>()

    override fun update(gl: GlRenderContext?) {}
    override fun onUnload() {
        items.forEach { it.onUnload() }
        pendingItems.forEach { it.onUnload() }
    }
    override fun onDestroy() {
        items.clear()
        sortedItems.clear()
        pendingItems.clear()
    }

    @Synchronized
    override fun drawContent(gl: GlRenderContext?, environment: Environment?) {
        if (gl == null) return
        environment ?: return
        val renderer = environment as NavMapRenderer
        val camera: NTNvProjectionCamera = renderer.camera
        pendingItems.forEach { it.onUnload() }
        pendingItems.clear()
        // With no items, sortedItems is emptied too, so handleGesture then finds nothing to hit.
        if (items.isEmpty()) { sortedItems.clear(); return }
        camera.setProjectionOrtho2D()
        sortedItems.clear(); sortedItems.addAll(items)
        if (sortedItems.size > 1) sortedItems.sortWith(ZeroComparator())
        for (item in sortedItems) {
            synchronized(item) {
                val itemCamera: NTNvCamera = renderer.camera
                itemCamera.getClientWidth(); itemCamera.getClientHeight()
                item.onDraw(gl)
            }
        }
    }

    @Synchronized
    override fun handleGesture(event: TouchEvent?): Boolean {
        event ?: return false
        // Topmost items get the touch first
        val it = sortedItems.listIterator(sortedItems.size)
        while (it.hasPrevious()) {
            val item = it.previous()
            synchronized(item) {
                // The first item returning true consumes the event; items below it are not asked.
                if (item.handleTouch(event)) return true
            }
        }
        return false
    }
}
