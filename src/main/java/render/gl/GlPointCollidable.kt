/*
 * Registers a point geometry with a native 2D collidable at a given priority, and forwards label
 * updates to an optional listener.
 */
package render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeICollidable
import com.sysazo.components.map3.render.ndk.mapengine.NativePointCollidable2D

class GlPointCollidable(
    private val point: PointGeometryHolder,
    priority: Int=0,
    private val collisionListener: CollidableRenderable.LabelListener?
) : CollidableRenderable {
    /**
     * The native constructor takes the priority as a Long, so the default 0 becomes 0L.
     */
    private val nativeCollidable = NativePointCollidable2D(point.native, priority.toLong())
    override fun updateLabel(label: LabelInfo) {
        // Without a listener, the update is dropped.
        collisionListener?.onLabelUpdated(label)
    }

    override fun getNative(): NativeICollidable = nativeCollidable

    /**
     * Also destroys the point geometry it was given, so the caller must not use that geometry
     * afterward.
     */
    override fun destroy() {
        point.destroy()
        nativeCollidable.destroy()
    }

    companion object CollidableCompanion {
    }
}
