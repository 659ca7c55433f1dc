/*
 * Wraps a native mesh handle and exposes its vertex and index buffers as new wrapper objects, and
 * its first and count integers as read from native code. Both disposal paths zero the handle, and
 * one of them also takes the buffers. setInstance swaps the handle without releasing the old one.
 */
package com.sysazo.components.map3.render.ndk.mapengine

class NativeGL3Mesh(private var instance: Long) : NativeIMesh {

    override fun getInstance() = instance

    override fun dispose() {
        ndkDispose(instance)
        instance = 0L
    }

    override fun disposeWithBuffers() {
        ndkDisposeWithBuffers(instance)
        instance = 0L
    }

    /**
     * A 0 handle from native code means there is no vertex buffer, so the method returns null.
     * Each call builds a fresh wrapper around the same handle.
     */
    fun getVertexBuffer(): NativeGL3VertexBuffer? {
        val ndkInstance = ndkGetVertexBuffer(instance)
        if (ndkInstance == 0L) {
            return null
        }
        return NativeGL3VertexBuffer(ndkInstance)
    }

    fun getIndexBuffer(): NativeGL3IndexBuffer? {
        val ndkInstance = ndkGetIndexBuffer(instance)
        if (ndkInstance == 0L) {
            return null
        }
        return NativeGL3IndexBuffer(ndkInstance)
    }

    fun getFirst(): Int = ndkGetFirst(instance)

    fun getCount(): Int = ndkGetCount(instance)

    fun setInstance(instance: Long) {
        this.instance = instance
    }

    private external fun ndkGetVertexBuffer(instance: Long): Long
    private external fun ndkGetIndexBuffer(instance: Long): Long
    private external fun ndkGetFirst(instance: Long): Int
    private external fun ndkGetCount(instance: Long): Int
    private external fun ndkDispose(instance: Long): Boolean
    private external fun ndkDisposeWithBuffers(instance: Long): Boolean
}
