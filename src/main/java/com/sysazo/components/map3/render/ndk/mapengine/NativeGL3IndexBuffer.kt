package com.sysazo.components.map3.render.ndk.mapengine

/**
 * A native index buffer handle; it is freed through NativeGL3Context.destroyIndexBuffer.
 */
class NativeGL3IndexBuffer(private val instance: Long) : NativeIIndexBuffer {
    override fun getInstance() = instance
}
