/*
 * Draws roadside 3D trees on the map with one shared opacity, skipping any tree whose projected
 * position falls outside the camera's draw area. setTreeAlpha and drawContent both lock the layer
 * instance, so an alpha change and a frame draw do not interleave.
 */
package roadside

import android.graphics.PointF
import android.graphics.RectF
import app.map.GLCamera
import app.map.Environment
import app.map.NavMapRenderer
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.roadsidetree.type.NTRoadside3DTree
import map.mesh.TouchEvent
import render.gl.GlRenderContext
import ui.BaseUiElement

class RoadsideTreeLayer(environment: Environment) : BaseUiElement(environment) {

    /**
     * drawContent also locks this list itself, so code that locks the list while changing it
     * cannot run during a draw.
     */
    internal val roadsideTrees: MutableList<NTRoadside3DTree> = ArrayList<NTRoadside3DTree>()
    /**
     * Last value given to setTreeAlpha; this class pushes it to the trees only inside
     * setTreeAlpha.
     */
    var alpha = 0.75f
    private val fadeDistance = 0.4f

    @Synchronized
    fun setTreeAlpha(alpha: Float?) {
        // A null alpha is ignored, so neither the stored value nor any tree changes.
        if (alpha != null) {
            this.alpha = alpha
            val iterator: Iterator<*> = roadsideTrees.iterator()
            while (iterator.hasNext()) {
                val tree = iterator.next() as NTRoadside3DTree
                tree.setAlpha(alpha)
            }
        }
    }

    override fun handleGesture(touchEvent: TouchEvent?): Boolean {
        return false
    }

    override fun update(glContext: GlRenderContext?) {}

    @Synchronized
    override fun drawContent(glContext: GlRenderContext?, environment: Environment?) {
        if (glContext != null && environment != null) {
            if (roadsideTrees.isEmpty()) return
            // The cast throws if the environment is not a NavMapRenderer.
            val mapEnv = environment as NavMapRenderer?
            val camera: GLCamera = mapEnv!!.camera
            camera.setProjectionPerspective()
            val drawArea: RectF = camera.getDrawArea()
            synchronized(roadsideTrees) {
                val iterator =
                    roadsideTrees.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        // Running out of trees ends the whole method.
                        return
                    }
                    val roadsideTree = iterator.next()
                    // A new vector for each tree receives the client-space position written by
                    // worldToClient.
                    val pos: PointF = NTVector2()
                    camera.worldToClient(roadsideTree.location, pos)
                    // Only trees whose projected position lies inside the visible area are drawn
                    if (drawArea.contains(pos.x, pos.y)) {
                        roadsideTree.draw(glContext, camera)
                    }
                }
            }
        }
    }

    override fun onUnload() {}

    override fun onDestroy() {}
}
