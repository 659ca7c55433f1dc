/*
 * Routes the generic material setters to a native morphing-texture material instance, under
 * different native names. The mask, border and normal map become the color, color offset and color
 * matrix. The range becomes the circle color, and the offset becomes the morphing rate. Opacity,
 * brightness and shininess are ignored. A null argument leaves the previous native value in place.
 */
package render.gl

import app.color.FloatColor
import app.map.math.Matrix2
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3MorphingTextureMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class GlMorphingMaterial(private val nativeMaterial: NativeGL3MorphingTextureMaterialInstance) :
        ShiftableLayer {
    override fun setMask(mask: FloatColor?) {
        mask?.let { nativeMaterial.setColor(it) }
    }

    override fun setOpacity(opacity: Float) = Unit

    /**
     * The texture is handed to the native material before assertGles3 runs, so it is already set
     * if that check then fails.
     */
    override fun setColorTexture(texture: Texture?) {
        texture?.let { nativeMaterial.setTexture(texture.native) }
        texture?.assertGles3()
    }

    override fun setNormalMap(map: Matrix2?) {
        map?.let { nativeMaterial.setColorMatrix(map) }
    }

    override fun dispose() = nativeMaterial.dispose()

    override fun draw() = nativeMaterial.draw()

    override fun setMesh(mesh: Mesh?) {
        mesh?.let { nativeMaterial.setMesh(it.native) }
        // As in setColorTexture, requireGles3 runs only after the mesh has been passed to the
        // native material.
        mesh?.requireGles3()
    }

    override fun setRange(min: FloatColor?, max: FloatColor?) {
        // Both bounds must be present, and if either one is null nothing changes.
        if (min != null && max != null) {
            nativeMaterial.setCircleColor(min, max)
        }
    }

    override fun getNative(): NativeIMaterialInstance = nativeMaterial

    override fun setTextures(
        diff: Matrix2?,
        offsetCurrent: Matrix2?,
        offsetNext: Matrix2?
    ) {
        // Each null matrix is replaced by the single shared identityMatrix, so all three values
        // are always sent together.
        nativeMaterial.setMatrix(
                diff ?: identityMatrix,
                offsetCurrent ?: identityMatrix,
                offsetNext ?: identityMatrix
        )
    }

    override fun setOffset(diff: Float, brightness: Float) {
        nativeMaterial.setMorphingRate(diff, brightness)
    }

    override fun setBrightness(brightness: Float) {}

    override fun setBorder(border: FloatColor?) {
        border?.let { nativeMaterial.setColorOffset(it) }
    }

    override fun setShininess(shininess: Float) {}

    companion object MorphingMaterialCompanion {
        /**
         * Created once and shared by every instance of this class.
         */
        private val identityMatrix = Matrix2.factory.create()
    }
}
