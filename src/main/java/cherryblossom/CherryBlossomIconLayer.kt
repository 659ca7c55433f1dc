/*
 * Draws cherry blossom icons at each point's location and keeps a per-point hit-test set for taps.
 * Under a lock, drawContent snapshots the camera into projectionCamera and draws one point
 * renderable per bloom status and 3D flag through drawer.renderer. It then rebuilds one collidable
 * per point, keyed by its property code, and records the point in iconPointsByCode. handleGesture
 * takes the same lock and queries picker against that snapshot, so picking sees the collidables
 * and camera of the last completed frame.
 */
package cherryblossom

import android.content.Context
import app.map.Environment
import app.map.GLCamera
import app.map.NavMapRenderer
import app.overlay3.TextureCache
import app.overlay3.TextureSprite
import app.traffic.CherryBlossomBloomStatus
import com.sysazo.components.map3.render.manager.cherryblossoms.NTCherryBlossomIconSettings
import com.sysazo.components.map3.render.manager.cherryblossoms.type.NTCherryBlossomPointData
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.mesh.TouchEvent
import render.gl.BlendFactor
import render.gl.GeometryCollider
import render.gl.GlPointCollidable
import render.gl.GlPointRenderable
import render.gl.GlRenderContext
import render.gl.MapObjectManager
import render.gl.MaterialInstance
import render.gl.NativeRendererHolder
import render.gl.PointGeometry
import ui.BaseUiElement
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class CherryBlossomIconLayer(val context: Context?, environment: Environment?) : BaseUiElement(environment) {
    var iconSettings: NTCherryBlossomIconSettings? = null
    val pointsByGroup = LinkedHashMap<String, MutableList<NTCherryBlossomPointData>>()

    private val drawer = NativeRendererHolder()

    private val picker = GeometryCollider()
    private val collidables = MapObjectManager()

    /**
     * Maps property code to point and is rebuilt each frame alongside the collidables; if two
     * points share a code, the later one wins.
     */
    private val iconPointsByCode = LinkedHashMap<String, NTCherryBlossomPointData>()

    /**
     * A copy of the map camera, used by handleGesture for hit tests.
     */
    private val projectionCamera = NTNvProjectionCamera()

    /**
     * Serializes drawContent and handleGesture, which both use collidables, projectionCamera and
     * iconPointsByCode.
     */
    private val lock = ReentrantLock()

    init {
        drawer.renderer.setDataSource(collidables.nativeSource)
        picker.nativeCollider.setDataSource(collidables.native)
    }

    override fun update(graphicContext: GlRenderContext?) {
        // Logic handled in drawContent
    }

    override fun drawContent(graphicContext: GlRenderContext?, environment: Environment?) {
        if (graphicContext == null || environment == null || context == null) return

        // withLock also releases the lock on the early returns inside this block.
        lock.withLock {
            if (!enabled || pointsByGroup.isEmpty()) {
                return
            }

            val iconSettings = this@CherryBlossomIconLayer.iconSettings ?: return

            val objectCollidables = collidables.collidables

            // Old collidables are destroyed, not just removed, and the whole set is rebuilt from
            // scratch each frame.
            objectCollidables.values.forEach { it.destroy() }
            collidables.clear()
            iconPointsByCode.clear()

            val renderer = environment as NavMapRenderer

            // Copied before setProjectionOrtho2D, so the snapshot keeps the projection in effect
            // before the switch.
            projectionCamera.set(renderer.camera)

            renderer.camera.setProjectionOrtho2D()
            graphicContext.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)

            // draw icons
            val camera = renderer.camera
            val textureHandler = renderer.sparseLayerHolder
            drawIcons(graphicContext, camera, textureHandler, iconSettings)

            // update collidables
            updateCollidables()

            // Leaves the camera in ortho 2D and restores ONE, ONE_MINUS_SRC_ALPHA blending for
            // later drawing.
            renderer.camera.setProjectionOrtho2D()
            graphicContext.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
        }
    }

    private fun drawIcons(
        graphicContext: GlRenderContext,
        camera: GLCamera,
        textureHandler: TextureCache,
        settings: NTCherryBlossomIconSettings,
    ) {
        val points = pointsByGroup.map { it.value }.flatten()
        // Keyed by status and 3D flag, so 3D and flat points of the same status get separate
        // sprites and renderables.
        val pointsByStatus = points.groupBy { pointData ->
            pointData.bloomingStatus to pointData.has3D
        }

        val pointRenderables = mutableListOf<GlPointRenderable>()
        val pointInstances = mutableListOf<MaterialInstance>()

        val sprites = mutableListOf<TextureSprite>()
        for ((statusAnd3DPair, points) in pointsByStatus) {
            val (status, has3D) = statusAnd3DPair
            val sprite = iconSettings?.let {

                // A 3D group falls back to the flat resource set when resIdsFor3D is absent; a
                // null resource id gives no sprite, and the group is skipped.
                val iconId = if (has3D && it.resIdsFor3D != null) {
                    it.resIdsFor3D.getResId(status)
                } else {
                    it.resIds.getResId(status)
                }

                iconId?.let { TextureSprite(context, graphicContext, it, textureHandler) }
            }
            sprite ?: continue
            sprites += sprite

            val instance = graphicContext.createTransform().apply {
                setColorTexture(sprite.texture)
                // Icon size scales with density; for example, size 24 at density 2 draws at 48.
                setBrightness(settings.size * density)
            }
            pointInstances += instance
            val latLngList = points.map { it.info.location }
            val geometry = PointGeometry(latLngList)
            // Same order as in the blur layer: the index in the reversed status list, or -1 for an
            // unknown status.
            val order = CherryBlossomBloomStatus.statuses.reversed().indexOf(status)

            val renderable = GlPointRenderable(geometry, instance, order).also {
                pointRenderables += it
            }

            // Keys such as points_X and points_X_3d keep each status and flag pair distinct in
            // collidables.
            collidables.addRenderable("points_${status}${if (has3D) "_3d" else ""}", renderable)
        }

        // Drawn at once, then renderables, instances and sprites are freed, so nothing from
        // drawing outlives the call; only the collidables added next stay for picking.
        drawer.renderer.draw(graphicContext.getNative(), camera)
        pointRenderables.forEach {
            it.clearMaterialInstance()
            it.release()
        }
        pointInstances.forEach { it.dispose() }
        sprites.forEach { it.dispose() }
    }

    private fun updateCollidables() {
        // Adds one collidable per point, separate from the draw groups, so a tap resolves to a
        // single point's code.
        val points = pointsByGroup.values.flatten()
        points.forEach { point ->
            val geometry = PointGeometry(listOf(point.info.location))
            val status = point.bloomingStatus
            val order = CherryBlossomBloomStatus.statuses.reversed().indexOf(status)
            val renderable = GlPointCollidable(geometry, order, null)
            collidables.addCollidable(point.info.property.code, renderable)
            iconPointsByCode[point.info.property.code] = point
        }
    }

    override fun onUnload() {
    }

    override fun handleGesture(event: TouchEvent?): Boolean {
        if (event == null) return false
        val center = event.point

        lock.withLock {
            // No collidables, no settings, an action other than TOUCH_UP, or a tap inside the sky
            // rectangle each leave the event unhandled.
            if (collidables.nativeSource.getCollidableCount() < 1) return false
            val settings = iconSettings ?: return false

            if (event.action != TouchEvent.TouchAction.TOUCH_UP) return false

            if (projectionCamera.skyRect.contains(center.x, center.y)) return false

            // Tap radius is 1.5 times the drawn icon size; for example, size 20 at density 2 gives
            // 60.
            val maxDistance = settings.size * density * 1.5f

            // Looks up a collidable key near the tap using the camera snapshot; a null key leaves
            // the event unhandled.
            val key = picker.nativeCollider.findCollisionObjectKey(projectionCamera, center, maxDistance)
                ?: return false
            iconPointsByCode[key] ?: return false
            return false
        }
    }

    override fun onDestroy() {
        // Releases the camera snapshot created with this layer.
        projectionCamera.destroy()
    }

    // \/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\
    // GL stuff
    // \/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\
    private val density = context?.resources?.displayMetrics?.density ?: 1f

    companion object
}
