/*
 * Allocates one OpenGL array buffer per vertex attribute, registers them with a native GLES3
 * vertex buffer, and later rewrites their contents in place. createVertexBuffer supplies
 * zero-filled data for any attribute not given, uploads each through createBufferInfo, then builds
 * the native buffer from the resulting BufferInfo records. The bind methods reuse the kept
 * position, UV and extrusion records and refuse data whose stride differs from the creation
 * stride. Every path issues GL calls, so a GL context must be current on the calling thread.
 */
package render.gl

import android.opengl.GLES20
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3Context
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3VertexBuffer
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3VertexBufferBuilder
import com.sysazo.components.map3.render.ndk.mapengine.NativeIVertexBuffer
import java.nio.Buffer

class GlVertexBuffer(
        val vertexBuffer: NativeGL3VertexBuffer,
        override val count: Int,
        val positionBuffer: BufferInfo,
        colorBuffer: BufferInfo,
        val uvBuffer: BufferInfo?,
        normalBuffer: BufferInfo,
        val extrusionBuffer: BufferInfo?
) : VertexBuffer {

    /**
     * Records a buffer object name, components per vertex, byte stride and component type; the
     * stride fixes the buffer size as count times stride bytes.
     */
    data class BufferInfo(val vboPtr: Int, val coordsPerVertex: Int, val stride: Int, val bufferType: GlComponentType) {

        /**
         * Maps each component type to its GLES20 enum; the when is exhaustive, so a new
         * GlComponentType needs a branch here.
         */
        val glType: Int
            get() = when (bufferType) {
                GlComponentType.BYTE -> GLES20.GL_BYTE
                GlComponentType.U_BYTE -> GLES20.GL_UNSIGNED_BYTE
                GlComponentType.SHORT -> GLES20.GL_SHORT
                GlComponentType.U_SHORT -> GLES20.GL_UNSIGNED_SHORT
                GlComponentType.INT -> GLES20.GL_INT
                GlComponentType.U_INT -> GLES20.GL_UNSIGNED_INT
                GlComponentType.FLOAT -> GLES20.GL_FLOAT
            }

    }

    override val native: NativeIVertexBuffer
        get() = vertexBuffer

    override fun bindPosition(position: VertexBuffer.PositionAttribute): Boolean {
        // A mismatched stride returns false before any GL call; otherwise count times stride bytes
        // replace the buffer from offset 0, so 100 vertices at stride 12 write 1200 bytes. The
        // buffer stays bound to GL_ARRAY_BUFFER afterwards.
        if (positionBuffer.stride != position.stride) return false
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, positionBuffer.vboPtr)
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, count * position.stride, position.data)
        GlUtils.checkGLError()
        return true
    }

    override fun bindTexCoord(texCoord: VertexBuffer.TexCoordAttribute): Boolean {
        // Returns false when no UV buffer exists or the stride differs.
        val uv = uvBuffer
        if (uv != null) {
            if (uv.stride != texCoord.stride) return false
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, uv.vboPtr)
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, count * texCoord.stride, texCoord.data)
            GlUtils.checkGLError()
            return true
        }
        return false
    }

    override fun bindColor(color: VertexBuffer.ColorAttribute): Boolean {
        // The data goes to the extrusion buffer object; false when that buffer is null or its
        // stride differs.
        val extrusion = extrusionBuffer
        if (extrusion != null) {
            if (extrusion.stride != color.stride) return false
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, extrusion.vboPtr)
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, count * color.stride, color.data)
            GlUtils.checkGLError()
            return true
        }
        return false
    }

    companion object BufferFactory {
        @Suppress("FunctionName")
        private fun createBufferInfo(count: Int, coordsPerVertex: Int, stride: Int, type: GlComponentType, buffer: Buffer): BufferInfo {
            // Generates one buffer name, binds it and allocates count times stride bytes from
            // buffer with GL_DYNAMIC_DRAW, the usage suited to the later glBufferSubData rewrites;
            // the new buffer is left bound.
            val bufferNames = IntArray(1)
            GLES20.glGenBuffers(1, bufferNames, 0)
            val vbtPtr = bufferNames[0]
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbtPtr)
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, count * stride, buffer, GLES20.GL_DYNAMIC_DRAW)
            GlUtils.checkGLError()
            return BufferInfo(vbtPtr, coordsPerVertex, stride, type)
        }

        @Suppress("FunctionName", "unused")
        fun createVertexBuffer(
                context: NativeGL3Context, count: Int,
                position: VertexBuffer.PositionAttribute,
                colors: VertexBuffer.BufferAttribute? = null,
                uvs: VertexBuffer.TexCoordAttribute? = null,
                normals: VertexBuffer.NormalAttribute? = null,
                extrusions: VertexBuffer.ColorAttribute? = null): GlVertexBuffer {
            // Missing attributes get zero-filled float arrays sized per vertex, four floats for
            // colors, normals and extrusions and two for UVs, so every attribute still receives a
            // buffer object.
            val c = if (colors != null) colors else VertexBuffer.BufferAttribute(BufferUtils.toFloatBuffer(FloatArray(count * 4)))
            val u = if (uvs != null) uvs else VertexBuffer.TexCoordAttribute(BufferUtils.toFloatBuffer(FloatArray(count * 2)), 0)
            val n = if (normals != null) normals else VertexBuffer.NormalAttribute(BufferUtils.toFloatBuffer(FloatArray(count * 4)))
            val e = if (extrusions != null) extrusions else VertexBuffer.ColorAttribute(BufferUtils.toFloatBuffer(FloatArray(count * 4)), 4, 16)

            val positions = createBufferInfo(count, position.size, position.stride, GlComponentType.FLOAT, position.data)
            val colorsInfo = createBufferInfo(count, c.size, c.stride, c.type, c.data)
            val uvsInfo = createBufferInfo(count, u.size, u.stride, u.type, u.data)
            val normalsInfo = createBufferInfo(count, n.size, n.stride, GlComponentType.FLOAT, n.data)
            val extrusionsInfo = createBufferInfo(count, e.size, e.stride, e.type, e.data)
            // Unbinds GL_ARRAY_BUFFER, which createBufferInfo leaves bound to the last buffer it
            // made.
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
            GlUtils.checkGLError()
            val b = NativeGL3VertexBufferBuilder.builder(count)
                    .positions(positions)
                    .colors(colorsInfo)
                    .uvs(uvsInfo)
                    .normals(normalsInfo)
                    .extrusions(extrusionsInfo)
                    .build(context)
            // Only the position, UV and extrusion records are kept as properties; the color and
            // normal records reach the native builder alone.
            return GlVertexBuffer(b, count, positions, colorsInfo, uvsInfo, normalsInfo, extrusionsInfo)
        }
    }
}
