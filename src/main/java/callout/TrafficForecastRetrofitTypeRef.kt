package callout

import app.map.Environment
import java.util.Collections
import java.util.LinkedList
import map.mesh.TouchEvent
import render.gl.GlRenderContext
import ui.BaseUiElement

/**
 * The renderer's layer of map markers (its forecastLayer): holds the MarkerItems added to the map,
 * draws them in the order they were added and offers touches to the top-most first. Each item
 * gets an [OwnerRef] as its CalloutLayer.Listener, so its redraw requests reach this layer.
 */
class TrafficForecastRetrofitTypeRef(environment: Environment?) : BaseUiElement(environment) {

    /**
     * The markers on the map; the head is drawn first.
     */
    @JvmField
    val items: MutableList<MarkerItem> = Collections.synchronizedList(LinkedList())

    /**
     * The listener the layer hands each of its markers.
     */
    class OwnerRef(@JvmField val owner: TrafficForecastRetrofitTypeRef) : CalloutLayer.Listener {
        /**
         * Whether the layer draws the callout itself; it draws none, so each callout draws its own.
         */
        fun accepts(callout: CalloutView): Boolean = false
    }

    /**
     * Adds a marker once; a marker already on the layer is left where it is.
     */
    fun add(item: MarkerItem) {
        synchronized(items) {
            if (items.contains(item)) {
                return
            }
            item.listener = OwnerRef(this)
            items.add(item)
        }
        refresh()
    }

    /**
     * Takes a marker off the layer once its closing animation has ended.
     */
    fun updateMarker(item: MarkerItem) {
        val removed = synchronized(items) { items.remove(item) }
        if (removed) {
            item.listener = null
            refresh()
        }
    }

    /**
     * Asks the renderer for a new frame.
     */
    fun refresh() {
        notifyChanged()
    }

    override fun update(context: GlRenderContext) {
    }

    override fun drawContent(context: GlRenderContext, environment: Environment) {
        for (item in snapshot()) {
            item.update(context, environment)
        }
    }

    override fun handleGesture(event: TouchEvent): Boolean {
        // Later markers are drawn on top, so they get the touch first.
        for (item in snapshot().asReversed()) {
            if (item.renderer.handleTouch(event)) {
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
    }

    override fun onUnload() {
    }

    private fun snapshot(): List<MarkerItem> = synchronized(items) { ArrayList(items) }
}
