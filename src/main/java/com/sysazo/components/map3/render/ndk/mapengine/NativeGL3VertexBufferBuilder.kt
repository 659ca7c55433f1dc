/*
 * Assembles a native GL3 vertex buffer from existing GL vertex buffers. The constructor creates a
 * native builder for a vertex count. Each attribute method then passes one buffer's VBO id, GL
 * type, components per vertex and stride, and returns the builder so calls can chain. A call to
 * build turns the collected state into a NativeGL3VertexBuffer for a given GL3 context and then
 * destroys the builder's native handle. For example, builder(4).positions(p).uvs(null).build(ctx)
 * registers only positions and builds from them.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import render.gl.GlVertexBuffer

/**
 * The constructor is private, so instances come only from builder(count).
 */
class NativeGL3VertexBufferBuilder private constructor(count: Int) {

    var instance: Long
        private set

    init {
        // The native builder is created at once, so every attribute method already has a handle to
        // work on.
        instance = ndkCreate(count)
    }

    fun build(gl3Context: NativeGL3Context): NativeGL3VertexBuffer {
        // The build has to run before the destroy call, because it reads the builder's collected
        // attributes. The handle it returns becomes owned by the new vertex buffer.
        val nativeInstance = ndkBuild(instance, gl3Context.instance)
        // The builder's native handle is freed here, so the builder must not be used after build.
        ndkDestroy(instance)
        return NativeGL3VertexBuffer(nativeInstance)
    }

    fun colors(buffer: GlVertexBuffer.BufferInfo?): NativeGL3VertexBufferBuilder {
        // A null buffer is skipped and the builder comes back unchanged, so optional attributes
        // can be passed straight through.
        if (buffer == null) {
            return this
        }
        ndkColors(instance, buffer.vboPtr, buffer.glType, buffer.coordsPerVertex, buffer.stride)
        return this
    }

    fun extrusions(buffer: GlVertexBuffer.BufferInfo?): NativeGL3VertexBufferBuilder {
        if (buffer == null) {
            return this
        }
        ndkExtrusions(instance, buffer.vboPtr, buffer.glType, buffer.coordsPerVertex, buffer.stride)
        return this
    }

    fun normals(buffer: GlVertexBuffer.BufferInfo?): NativeGL3VertexBufferBuilder {
        if (buffer == null) {
            return this
        }
        ndkNormals(instance, buffer.vboPtr, buffer.glType, buffer.coordsPerVertex, buffer.stride)
        return this
    }

    /**
     * Unlike the other attributes, positions takes a non-null buffer and has no skip path.
     */
    fun positions(buffer: GlVertexBuffer.BufferInfo): NativeGL3VertexBufferBuilder {
        ndkPositions(instance, buffer.vboPtr, buffer.glType, buffer.coordsPerVertex, buffer.stride)
        return this
    }

    fun uvs(buffer: GlVertexBuffer.BufferInfo?): NativeGL3VertexBufferBuilder {
        if (buffer == null) {
            return this
        }
        ndkUvs(instance, buffer.vboPtr, buffer.glType, buffer.coordsPerVertex, buffer.stride)
        return this
    }

    companion object {
        /**
         * This is the only way to construct a builder, and the count is fixed for its lifetime.
         */
        fun builder(count: Int): NativeGL3VertexBufferBuilder =
            NativeGL3VertexBufferBuilder(count)
    }


    private external fun ndkBuild(inst: Long, gl3Context: Long): Long

    private external fun ndkColors(
        inst: Long,
        vboPtr: Int,
        type: Int,
        coords: Int,
        stride: Int
    ): Long

    private external fun ndkCreate(count: Int): Long

    private external fun ndkDestroy(inst: Long): Boolean

    private external fun ndkExtrusions(
        inst: Long,
        vboPtr: Int,
        type: Int,
        coords: Int,
        stride: Int
    ): Long

    private external fun ndkNormals(
        inst: Long,
        vboPtr: Int,
        type: Int,
        coords: Int,
        stride: Int
    ): Long

    private external fun ndkPositions(
        inst: Long,
        vboPtr: Int,
        type: Int,
        coords: Int,
        stride: Int
    ): Long

    private external fun ndkUvs(
        inst: Long,
        vboPtr: Int,
        type: Int,
        coords: Int,
        stride: Int
    ): Long
}
