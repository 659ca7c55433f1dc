/*
 * Adapts a native blur texture material instance to the VisibilityLayer interface by passing
 * texture, matrices, colour, mesh, blur weights and draw and dispose calls straight to it. The
 * opacity, normal map, brightness, shininess and border setters do nothing, and setVisible drives
 * the native horizontal flag instead.
 */
package render.gl

import app.color.FloatColor
import app.map.math.Matrix2
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3BlurTextureMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class BlurTextureMaterial internal constructor(
    private val nativeMaterial: NativeGL3BlurTextureMaterialInstance
) : VisibilityLayer {

    override fun setColorTexture(texture: Texture?) {
        // A null texture is ignored, so the texture set earlier on the native instance stays in
        // place.
        texture?.let { nativeMaterial.setTexture(it.native) }
        texture?.assertGles3()
    }

    override fun setOpacity(opacity: Float) {}

    override fun setNormalMap(st: Matrix2?) {}

    override fun setTextures(matrix1: Matrix2?, matrix2: Matrix2?, matrix3: Matrix2?) {
        // Each null matrix is replaced by one identity matrix held in the companion object and
        // shared by every instance, so the native side always receives three matrices.
        val m1 = matrix1 ?: IDENTITY_MATRIX
        val m2 = matrix2 ?: IDENTITY_MATRIX
        val m3 = matrix3 ?: IDENTITY_MATRIX
        nativeMaterial.setMatrix(m1, m2, m3)
    }

    override fun setMask(color: FloatColor?) {
        // A null colour leaves the native colour unchanged.
        color?.run { nativeMaterial.setColor(color) }
    }

    override fun setBrightness(brightness: Float) {
    }

    override fun setShininess(shininess: Float) {}

    override fun setBorder(color: FloatColor?) {}

    override fun setVisible(value: Boolean) {
        nativeMaterial.setIsHorizontal(value)
    }

    fun setStencilTestEnable(value: Boolean) {
        nativeMaterial.setStencilTestEnable(value)
    }

    fun setWeightSize(value: Int) {
        nativeMaterial.setWeightSize(value)
    }

    fun setWeightFactor(value: Float) {
        nativeMaterial.setWeightFactor(value)
    }

    override fun setMesh(value: Mesh?) {
        value?.let { nativeMaterial.setMesh(it.getNative()) }
        value?.requireGles3()
    }

    override fun draw() { nativeMaterial.draw() }

    override fun dispose() { nativeMaterial.dispose() }

    override fun getNative(): NativeIMaterialInstance = nativeMaterial

    companion object {
        private val IDENTITY_MATRIX = Matrix2.factory.create()
    }
}
