/*
 * Draws a point geometry with a material through a native point renderable, and takes ownership of
 * the geometry.
 */
package render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeIRenderable
import com.sysazo.components.map3.render.ndk.mapengine.NativePointRenderable

class GlPointRenderable(
    val geometry: PointGeometryHolder,
    materialInstance: MaterialInstance,
    debugId: Int = 0
) : Renderable {
    /**
     * The debug id is widened to Long for the native constructor.
     */
    private val nativeRenderable = NativePointRenderable(
        geometry.native,
        materialInstance.native,
        debugId.toLong()
    )

    override fun getNative(): NativeIRenderable = nativeRenderable

    private var materialInstance: MaterialInstance? = materialInstance

    override fun getMaterialInstance(): MaterialInstance? = materialInstance

    /**
     * Destroys the geometry first and then the native renderable, unlike GlLineRenderable.release,
     * which keeps its geometry.
     */
    override fun release() {
        geometry.destroy()
        nativeRenderable.destroy()
    }

    /**
     * Clears the native material, then drops the local reference so that getMaterialInstance
     * returns null.
     */
    override fun clearMaterialInstance() =
        nativeRenderable.clearMaterialInstance().also { materialInstance = null }

    override fun destroy() {
        release()
    }
}
