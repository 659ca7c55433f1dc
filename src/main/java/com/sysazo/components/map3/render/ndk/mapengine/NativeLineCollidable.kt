package com.sysazo.components.map3.render.ndk.mapengine

/**
 * Owns a native line collidable handle; destroy frees it and sets the handle to 0.
 */
class NativeLineCollidable(private var instance: Long) : NativeICollidable {

    override fun getInstance() = instance

    override fun destroy() {
        ndkDestroy(instance)
        instance = 0L
    }

    /** Shifts the line's hit area to the left, as its material shifts the drawn line. */
    fun setLineLeftShift(shift: Double) {
        ndkSetLineLeftShift(instance, shift)
    }

    private external fun ndkDestroy(instance: Long): Boolean

    private external fun ndkSetLineLeftShift(instance: Long, shift: Double): Boolean
}
