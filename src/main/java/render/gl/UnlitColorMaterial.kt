/*
 * Adapter over a native unlit color material for TransparentMaterial. Null arguments are
 * tolerated: missing texture matrices fall back to a shared identity matrix, and a null color or
 * mesh leaves the native instance untouched. setDepthTest drives the native solid flag, and
 * setOpacity ignores its value.
 */
package render.gl

import app.color.FloatColor
import app.map.math.Matrix2
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3UnlitColorMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class UnlitColorMaterial(
    val instance: NativeGL3UnlitColorMaterialInstance
) : TransparentMaterial {

    override fun setTextures(colorMap: Matrix2?, normalMap: Matrix2?, alphaMap: Matrix2?) {
        // Each null slot is replaced independently. For example, with only a color map given, the
        // normal and alpha slots both get the identity matrix.
        val cmap = colorMap ?: identityMatrix
        val nmap = normalMap ?: identityMatrix
        val amap = alphaMap ?: identityMatrix
        instance.setMatrix(cmap, nmap, amap)
    }

    fun setStencilTest(enable: Boolean) {
        instance.setStencilTestEnable(enable)
    }

    override fun setBlend(color: FloatColor?) {
        if (color != null) {
            instance.setColor(color)
        }
    }

    override fun setDepthTest(enable: Boolean) {
        instance.setSolidFlag(enable)
    }

    override fun setBrightness(lineWidth: Float) {
        instance.setLineWidth(lineWidth)
    }

    override fun setShininess(leftShift: Float) {
        instance.setLineLeftShift(leftShift)
    }

    override fun setOpacity(unused: Float) {
        // unused
    }

    /**
     * A null mesh is ignored, so requireGles3 is also skipped.
     */
    override fun setMesh(mesh: Mesh?) {
        if (mesh != null) {
            instance.setMesh(mesh.native)
            mesh.requireGles3()
        }
    }

    override fun dispose() {
        instance.dispose()
    }

    override fun draw() {
        instance.draw()
    }

    override fun getNative(): NativeIMaterialInstance = instance

    companion object {
        /**
         * Created once in the companion and shared by every instance of this class.
         */
        private val identityMatrix = Matrix2.Factory.create()
    }
}
