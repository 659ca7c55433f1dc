package com.sysazo.components.map3.render.ndk.mapengine

/**
 * Owns a native two-dimensional texture: its GL texture id and size are read from native code.
 * dispose frees it and sets the handle to 0.
 */
class NativeGL3Texture2D(private var instance: Long) : NativeITexture2D {

    override fun getInstance() = instance

    val texturePtr: Int
        get() = ndkGetTexturePtr(instance)

    val texWidth: Int
        get() = ndkGetWidth(instance)

    val texHeight: Int
        get() = ndkGetHeight(instance)

    override fun dispose() {
        ndkDispose(instance)
        instance = 0L
    }

    private external fun ndkGetTexturePtr(instance: Long): Int
    private external fun ndkGetWidth(instance: Long): Int
    private external fun ndkGetHeight(instance: Long): Int
    private external fun ndkDispose(instance: Long): Boolean
}
