/*
 * Wraps a 16-float array in the column-major layout used by android.opengl.Matrix and changes it
 * in place with rotation, scale and translation. Each operation multiplies on the right, so the
 * last call made is the first one applied to a point.
 */
package app.map.math

import android.opengl.Matrix

class Matrix2 {

    val values: FloatArray

    /**
     * This resolves to the copying constructor, so a new matrix never shares identity's array.
     */
    constructor() : this(identity)

    private constructor(args: FloatArray) {
        this.values = args
    }

    /**
     * deep copy
     */
    constructor(instance: Matrix2) {
        values = FloatArray(16)
        instance.values.copyInto(values)
    }

    /**
     * delta is in degrees about the axis (0, 0, len), and the sign of len sets the direction of
     * rotation.
     */
    fun rotateZ(delta: Float, len: Float) {
        Matrix.rotateM(values, 0, delta, 0.0f, 0.0f, len)
    }

    fun scale(x: Float, y: Float, z: Float) {
        Matrix.scaleM(values, 0, x, y, z)
    }

    /**
     * 単位行列に戻す
     */
    fun reset() {
        val default = identity
        default.values.copyInto(values)
    }

    fun translate(x: Float, y: Float) {
        Matrix.translateM(values, 0, x, y, 0.0f)
    }

    /**
     * Returns the live array, so writes through it change this matrix and its hash.
     */
    fun toValue() : FloatArray {
        return this.values
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Matrix2) return false

        if (!values.contentEquals(other.values)) return false

        return true
    }

    override fun hashCode(): Int {
        return values.contentHashCode()
    }

    companion object Factory {
        /** The companion itself, as Java callers name it. */
        @JvmField
        val factory: Factory = this

        val identity = Matrix2(
            floatArrayOf(
                1f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f,
                0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f
            )
        )

        val ZERO = Matrix2(
            floatArrayOf(
                0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f
            )
        )

        fun create() : Matrix2 {
            return Matrix2(identity)
        }
    }
}
