/*
 * Adapter that exposes a native dashed-line material through TexturedMaterial, mapping each setter
 * onto a line or dash setting. setBrightness sets the line width, setShininess the left shift,
 * setUvTransform the dash intervals and setOpacity the fractional zoom level. setTextures and draw
 * always throw NullPointerException.
 */
package render.gl

import app.color.FloatColor
import app.map.math.Matrix2
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3UnlitColorDashMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class DashedLineMaterial(
    val instance: NativeGL3UnlitColorDashMaterialInstance
) : TexturedMaterial {

    override fun setColor(color: FloatColor?) {
        // A null color leaves the native instance untouched.
        color?.let { instance.setColor(it) }
    }

    override fun setBrightness(lineWidth: Float) {
        instance.setLineWidth(lineWidth)
    }

    override fun setShininess(leftShift: Float) {
        instance.setLineLeftShift(leftShift)
    }

    override fun setUvTransform(intervals: FloatArray) {
        instance.setDashIntervals(intervals)
    }

    override fun setOpacity(zoomLevel: Float) {
        instance.setDecimalZoomLevel(zoomLevel)
    }

    override fun setMesh(mesh: Mesh?) {
        // A null mesh throws NullPointerException here, unlike UnlitColorMaterial. requireGles3
        // runs after the native mesh is set.
        instance.setMesh(mesh!!.native)
        mesh.requireGles3()
    }

    override fun setTextures(
        colorMap: Matrix2?,
        normalMap: Matrix2?,
        alphaMap: Matrix2?
    ) {
        throw NullPointerException()
    }

    override fun dispose() {
        instance.dispose()
    }

    override fun draw() {
        throw NullPointerException()
    }

    override fun getNative(): NativeIMaterialInstance = instance

    companion object {
        private val identityMatrix = Matrix2.Factory.create()
    }
}
