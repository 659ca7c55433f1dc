package com.sysazo.components.map3.render.ndk.mapengine

/**
 * A native vertex buffer handle; it is freed through NativeGL3Context.destroyVertexBuffer.
 */
class NativeGL3VertexBuffer(private val instance: Long) : NativeIVertexBuffer {
    override fun getInstance() = instance
}
