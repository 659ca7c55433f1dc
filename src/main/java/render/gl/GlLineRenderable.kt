/*
 * Draws a line geometry with a material through a native line renderable, and lets callers turn
 * the arrow and cap drawing on or off.
 */
package render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeIRenderable
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineRenderable

/**
 * line render
 */
class GlLineRenderable(
    private val geometry: LineGeometryHolder,
    materialInstance: MaterialInstance,
    debugId: Long = 0
) : HighlightableLineLayer {

    /**
     * Built once at construction from the native handles of the geometry and material.
     */
    val nativeRenderable = NativeLineRenderable(
        geometry.native,
        materialInstance.native,
        debugId
    )

    override fun getNative(): NativeIRenderable = nativeRenderable

    override fun getGeometry(): LineGeometryHolder = geometry

    private var materialInstance: MaterialInstance? = materialInstance

    override fun getMaterialInstance(): MaterialInstance? = materialInstance

    /**
     * Destroys only the native renderable and leaves the geometry alive, unlike
     * GlPointRenderable.release.
     */
    override fun release() {
        nativeRenderable.destroy()
    }

    override fun setHighlighted(highlighted: Boolean) = nativeRenderable.useArrow(highlighted)

    override fun setClipped(clipped: Boolean) = nativeRenderable.useCap(clipped)

    /**
     * The native side is cleared first, and after that getMaterialInstance returns null.
     */
    override fun clearMaterialInstance() {
        nativeRenderable.clearMaterialInstance()
        this.materialInstance = null
    }

    override fun destroy() {
        release()
    }
}
