/*
 * Wraps a native GLES3 mesh together with the vertex buffer and the optional index buffer it uses.
 * The factory checks that the buffers are the GLES3 types before it builds the wrapper.
 */
package render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3Mesh
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMesh

class GlMesh private constructor(
    private val nativeMesh: NativeGL3Mesh,
    count: Int,
    offset: Int,
    primitiveType: PrimitiveType,
    private val vertexBuffer: GlVertexBuffer,
    private val indexBuffer: IndexBuffer?
) : Mesh {
    init {
        // 変換のみ行い、結果は保持しない
        primitiveType.toGlInt
    }

    /**
     * Frees the mesh and its buffers on the native side.
     */
    override fun disposeWithBuffers() = nativeMesh.disposeWithBuffers()

    override fun getNative(): NativeIMesh = nativeMesh

    override fun getVertexBuffer(): GlVertexBuffer = vertexBuffer

    override fun getIndexBuffer(): IndexBuffer? = indexBuffer

    companion object MeshFactory {
        /**
         * error() throws IllegalStateException when the vertex buffer is not a GlVertexBuffer, or
         * when a non-null index buffer is not an IndexBuffer.
         */
        fun create(
            native: NativeGL3Mesh,
            count: Int,
            offset: Int,
            primitiveType: PrimitiveType,
            vertexBuffer: VertexBuffer,
            indexBuffer: IndexBufferHolder?
        ) =
            GlMesh(
                native,
                count,
                offset,
                primitiveType,
                if (vertexBuffer is GlVertexBuffer) vertexBuffer
                else error("$vertexBuffer is not GLES3 type."),
                if (indexBuffer == null) {
                    // A null index buffer is kept, which gives a mesh without indices.
                    null
                } else {
                    if (indexBuffer is IndexBuffer) indexBuffer else error("$indexBuffer is not GLES3 type.")
                }
            )
    }
}
