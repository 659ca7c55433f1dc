/*
 * Wraps a native 2D point collidable created at construction from the geometry's handle and the
 * priority. destroy releases that handle and sets the stored value to 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

class NativePointCollidable2D(val geometry: NativeIPointGeometry,
                               val priority: Long):NativeIPointCollidable {
    private var instance: Long

    init {
        instance = ndkCreate(geometry.getInstance(), priority)
    }

    override fun destroy() {
        ndkDestroy(instance)
        instance = 0
    }

    override fun getInstance(): Long {
        return instance
    }

    override fun setLineLeftShift(leftShift: Double) {
    }

    private external fun ndkCreate(geometry: Long, priority: Long): Long

    private external fun ndkDestroy(instance: Long): Long
}
