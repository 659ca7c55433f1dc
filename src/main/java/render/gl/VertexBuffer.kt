/*
 * Contract for a vertex buffer backed by a native buffer, plus attribute descriptors that pair a
 * data buffer with a component count and a byte stride. Strides are in bytes: each FLOAT component
 * takes 4, so four floats give 16 and two give 8.
 */
package render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeIVertexBuffer
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.FloatBuffer

interface VertexBuffer {

    val count: Int

    val native: NativeIVertexBuffer

    fun bindPosition(attribute: PositionAttribute): Boolean

    fun bindTexCoord(attribute: TexCoordAttribute): Boolean

    fun bindColor(attribute: ColorAttribute): Boolean


    class PositionAttribute(
        val data: FloatBuffer,
        val size: Int,
        val stride: Int
    ) {
        /**
         * The default is three floats per vertex, 3 × 4 = 12 bytes.
         */
        constructor(buf: FloatBuffer) : this(buf, 3, 12)

        companion object
    }

    class TexCoordAttribute(
        val data: FloatBuffer,
        // the passed stride is not used; the stride is always 8
        stride: Int
    ) {
        /**
         * Two floats per coordinate, 2 × 4 = 8 bytes, which matches the fixed stride.
         */
        val size: Int = 2
        val stride: Int = 8
        val type: GlComponentType = GlComponentType.FLOAT

        companion object
    }

    class NormalAttribute(
        val data: FloatBuffer
    ) {
        /**
         * Four floats, 4 × 4 = 16 bytes.
         */
        val size: Int = 4
        val stride: Int = 16

        companion object
    }

    class BufferAttribute(
        val data: Buffer,
        val type: GlComponentType,
        val stride: Int
    ) {
        val size: Int = 4

        /**
         * Four unsigned bytes take 4 × 1 = 4 bytes per vertex. The float form below uses 4 × 4 =
         * 16.
         */
        constructor(buf: ByteBuffer) : this(buf, GlComponentType.U_BYTE, 4)
        constructor(buf: FloatBuffer) : this(buf, GlComponentType.FLOAT, 16)

        companion object
    }

    class ColorAttribute(
        val data: FloatBuffer,
        val size: Int,
        val stride: Int
    ) {
        val type: GlComponentType = GlComponentType.FLOAT

        /**
         * Float.SIZE_BYTES * 4 evaluates to 16, the same stride as the float BufferAttribute.
         */
        constructor(buf: FloatBuffer) : this(buf, 4, Float.SIZE_BYTES * 4)

        companion object
    }
}
