package com.sysazo.components.map3.render.ndk.mapengine

/**
 * Owns a native line geometry handle; destroy frees it and sets the handle to 0.
 */
class NativeLineGeometry(private var instance: Long) : NativeILineGeometry {

    override fun getInstance() = instance

    override fun destroy() {
        ndkDestroy(instance)
        instance = 0L
    }

    private external fun ndkDestroy(instance: Long): Boolean
}
