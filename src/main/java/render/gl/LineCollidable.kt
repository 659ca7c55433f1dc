/*
 * Builds a native line collidable from a list of location values, a priority and a validity flag,
 * and relays label updates to an optional listener until destroyed.
 */
package render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeICollidable
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineCollidable
import com.sysazo.components.map3.render.ndk.mapengine.NativeLineCollidableBuilder

class LineCollidable(
        locations: List<Double>, listener: CollidableRenderable.LabelListener?,
        priority: Long = 0, valid: Boolean = true,
) : CollidableRenderable {

    // Always fails: a collidable cannot be built without locations.
    @Suppress("unused")
    constructor() : this(throw UnsupportedOperationException(), null)

    private val nativeCollidable: NativeLineCollidable

    private var listener: CollidableRenderable.LabelListener? = listener

    /**
     * The native object exists from construction on, with priority 0 and valid true unless given.
     */
    init {
        val builder = NativeLineCollidableBuilder.builder()
        builder.setLocations(locations, valid)
        builder.setPriority(priority)
        nativeCollidable = builder.build()
    }

    override fun updateLabel(label: LabelInfo) {
        listener?.onLabelUpdated(label)
    }

    override fun destroy() {
        // Clearing the listener first makes any later updateLabel call a no-op once the native
        // object is destroyed.
        listener = null
        nativeCollidable.destroy()
    }

    override fun getNative(): NativeICollidable {
        return nativeCollidable;
    }

}
