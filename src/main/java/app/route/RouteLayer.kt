/*
 * Draws a list of routes on the map and hit-tests touches against them. drawContent releases
 * retired routes, sorts the live ones by shape priority, and snapshots the camera into nvCamera.
 * It then renders each route and draws the line renderer from the shared buffer. handleGesture
 * tests touches against that snapshot, so it sees the camera as of the last frame. Every method
 * that reads or changes the lists, apart from update and onDestroy, is synchronized on the layer.
 */
package app.route

import android.content.Context
import app.color.BoundingBox
import app.map.Environment
import app.map.GLCamera
import app.map.NavMapRenderer
import app.symbol.ListFactory
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.NTNvCamera
import geo.GeoUtils
import map.mesh.TouchEvent
import render.gl.BlendFactor
import render.gl.EmptyRenderableDataSource
import render.gl.GlRenderContext
import render.gl.LineRenderer
import render.gl.MapObjectManager
import ui.BaseUiElement

class RouteLayer(context: Context, env: Environment) : BaseUiElement(env) {
    /**
     * After each non-empty frame, this list is ordered by ascending priority, so the last entries
     * are drawn last and tested for touches first.
     */
    @JvmField val routes = ListFactory.newSynchronizedList() as MutableList<Route>
    /**
     * Routes here are released, and the list emptied, at the start of the next drawContent, where
     * a GL context is at hand.
     */
    @JvmField val oldRoutes = ListFactory.newSynchronizedList() as MutableList<Route>
    @JvmField val renderer: LineRenderer = LineRenderer()
    @JvmField val buffer = MapObjectManager()
    @JvmField val touchRadius: Int
    /**
     * Camera copy taken at each non-empty draw; before the first one, it is a freshly constructed
     * NTNvCamera.
     */
    @JvmField val nvCamera: NTNvCamera
    @JvmField var dirty = false
    @JvmField val updateListener: Route.UpdateCallback

    @Synchronized
    override fun onUnload() {
        renderer.nativeRenderer.setDataSource(EmptyRenderableDataSource.NATIVE)
        this.buffer.clear()
        for (route in this.routes) {
            route.unload()
        }
        for (item in this.oldRoutes) {
            item.unload()
        }
    }

    override fun onDestroy() {
    }

    public override fun update(glContext: GlRenderContext) {
    }

    @Synchronized
    override fun drawContent(glContext: GlRenderContext, env: Environment) {

        for (route in this.oldRoutes) {
            route.release(glContext)
        }

        this.oldRoutes.clear()

        // With no routes, the camera copy is not refreshed and flushPendingUpdates is skipped, so
        // dirty stays as it is.
        if (this.routes.isEmpty()) {
            return
        }

        // If sorting throws IllegalArgumentException, drawing goes on with whatever order the list
        // is left in.
        try {
            routes.sortWith(PRIORITY_COMPARATOR)
        } catch (e: IllegalArgumentException) {
            // ignore
        }

        val mapEnv = env as NavMapRenderer
        this.nvCamera.set(mapEnv.camera!!)

        val camera: GLCamera = mapEnv.camera!!
        camera.setProjectionPerspective()
        this.renderer.nativeRenderer.setDataSource(EmptyRenderableDataSource.NATIVE)
        this.buffer.clear()
        camera.getTileZoomLevel()
        val z = camera.getTileZoomLevel()
        camera.getWorldToPixelScale()

        glContext.runWithBlend(false, false)

        // Routes render in ascending priority, each with the renderer's current floor.
        for (route in this.routes) {
            route.render(glContext, camera, (env as NavMapRenderer).getFloor())
        }

        glContext.runWithBlend(false, false)
        // The renderer is switched to the buffer's native data only after every route has
        // rendered.
        this.renderer.nativeRenderer.setDataSource(this.buffer.getNative())

        glContext.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)

        this.renderer.nativeRenderer.draw(glContext.getNative(), camera)

        // Leaves the ONE / ONE_MINUS_SRC_ALPHA pair in place after the draw, in place of the
        // SRC_ALPHA pair used for it.
        glContext.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
        this.flushPendingUpdates()
    }

    @Synchronized
    override fun handleGesture(event: TouchEvent): Boolean {
        // A CLEAR reaches every route with a null box, and the event is never reported as
        // consumed.
        if (event.action == TouchEvent.TouchAction.CLEAR) {
            for (route in routes) {
                route.onTouch(event, null as BoundingBox?)
            }
            return false
        } else {
            val skyRect = this.nvCamera.getSkyRect()
            var p = event.point
            if (skyRect.contains(p.x, p.y)) {
                return false
            } else {
                val nvCam = this.nvCamera
                p = event.point
                val touchLocation = nvCam.clientToWorld(p.x, p.y)
                // Example: touchRadius 56 and 1e-5 degrees per pixel give a range of 5.6e-4, so
                // the box spans ±2.8e-4 degrees in both latitude and longitude.
                val dpp = GeoUtils.degreesPerPixel(
                    this.nvCamera.getTileZoomLevel(),
                    this.nvCamera.getTileSize().toFloat(),
                    touchLocation
                )
                // Square hit area of touchRadius pixels centred on the touch
                val range = (touchRadius * dpp)
                val hit = BoundingBox(
                    NTGeoLocation(touchLocation.latitude - range / 2.0, touchLocation.longitude - range / 2.0),
                    NTGeoLocation(touchLocation.latitude + range / 2.0, touchLocation.longitude + range / 2.0)
                )
                // Topmost routes come last, so test them first
                val listIterator = routes.listIterator(routes.size)
                while (listIterator.hasPrevious()) {
                    val routex = listIterator.previous() as Route
                    // The first route that accepts the touch stops the search, so routes below it
                    // never see the event.
                    if (routex.onTouch(event, hit)) {
                        return true
                    }
                }
            }
            return false
        }
    }

    @Synchronized
    fun flushPendingUpdates() {
        // Runs only when dirty is set, and clears the flag before walking the routes.
        if (!this.dirty) {
            return
        } else {
            this.dirty = false
        }

        val listIterator: Iterator<Route> = routes.iterator()

        while (listIterator.hasNext()) {
            val feature: Route = listIterator.next()
        }
    }

    /**
     * Orders routes by ascending priority, with equal priorities giving 0; for example, priorities
     * 3, 1, 2 sort to 1, 2, 3.
     */
    private class RouteComparator private constructor() : Comparator<Route> {
        override fun compare(left: Route, right: Route): Int {
            if (left.shape.getPriority() > right.shape.getPriority()) {
                return 1
            } else {
                return if (left.shape.getPriority() < right.shape.getPriority()) -1 else 0
            }
        }

        companion object {
            val BY_PRIORITY: RouteComparator = RouteComparator()
        }
    }

    companion object {
        @JvmField
        val PRIORITY_COMPARATOR: Comparator<Route> = RouteComparator.BY_PRIORITY
    }

    init {
        val nMapRenderer: NavMapRenderer = (env as NavMapRenderer)
        val resources = context.resources
        // Converts 28 density-independent units to whole pixels; for example, a density of 2.0
        // gives 56.
        this.touchRadius = (28.0f * resources.displayMetrics.density).toInt()
        // Any route that calls this callback marks the layer changed through notifyChanged.
        this.updateListener = object : Route.UpdateCallback {
            override fun onUpdate() {
                notifyChanged()
            }
        }
        this.nvCamera = NTNvCamera()
    }
}
