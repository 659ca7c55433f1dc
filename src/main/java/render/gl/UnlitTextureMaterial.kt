/*
 * Adapts a native unlit texture material instance to the TextureMaterial interface, passing
 * texture, matrices, colours, width and mesh to it before draw. The nullable setters skip the
 * native call on null, except setTextures, which substitutes identity matrices; the opacity and
 * shininess setters do nothing.
 */
package render.gl

import app.color.FloatColor
import app.map.math.Matrix2
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3UnlitTextureMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class UnlitTextureMaterial internal constructor(
    private val nativeMaterial: NativeGL3UnlitTextureMaterialInstance
) : TextureMaterial {

    override fun setColorTexture(texture: Texture?) {
        texture?.let { nativeMaterial.setTexture(it.native) }
        texture?.assertGles3()
    }

    override fun setOpacity(opacity: Float) {}

    override fun setNormalMap(matrix: Matrix2?) {
        matrix?.let { nativeMaterial.setColorMatrix(it) }
    }

    override fun setTextures(matrix1: Matrix2?, matrix2: Matrix2?, matrix3: Matrix2?) {
        // Null matrices fall back to one identity matrix held in the companion object and shared
        // by every instance.
        val m1 = matrix1 ?: IDENTITY_MATRIX
        val m2 = matrix2 ?: IDENTITY_MATRIX
        val m3 = matrix3 ?: IDENTITY_MATRIX
        nativeMaterial.setMatrix(m1, m2, m3)
    }

    override fun setMask(color: FloatColor?) {
        color?.let { nativeMaterial.setColor(it) }
    }

    override fun setBrightness(brightness: Float) {
        // The brightness value is passed to the native width setter.
        nativeMaterial.setWidth(brightness)
    }

    override fun setShininess(shininess: Float) {}

    override fun setBorder(color: FloatColor?) {
        // The border colour is passed on as the native colour offset.
        color?.let { nativeMaterial.setColorOffset(it) }
    }

    override fun setMesh(value: Mesh?) {
        value?.let { nativeMaterial.setMesh(it.getNative()) }
        value?.requireGles3()
    }

    override fun draw() {
        nativeMaterial.draw()
    }

    override fun dispose() {
        nativeMaterial.dispose()
    }

    override fun getNative(): NativeIMaterialInstance = nativeMaterial

    companion object {
        private val IDENTITY_MATRIX = Matrix2.factory.create()
    }
}
