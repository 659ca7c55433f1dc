package com.sysazo.components.map3.render.ndk.mapengine

/**
 * Owns a native point geometry handle; destroy frees it and sets the handle to 0.
 */
class NativePointGeometry(private var instance: Long) : NativeIPointGeometry {

    override fun getInstance() = instance

    override fun destroy() {
        ndkDestroy(instance)
        instance = 0L
    }

    private external fun ndkDestroy(instance: Long): Boolean
}
