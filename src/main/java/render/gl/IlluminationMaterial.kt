/*
 * Adapts a native GLES3 illumination material to MaterialInstance, passing color, line width, cell
 * size, seed texture, time, world-to-pixel scale and zoom level straight through. Drawing and
 * matrix setting throw UnsupportedOperationException.
 */
package render.gl

import android.graphics.PointF
import app.color.FloatColor
import app.map.math.Matrix2
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3IlluminationMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class IlluminationMaterial(private val material: NativeGL3IlluminationMaterialInstance) : MaterialInstance {

    companion object {
        private val identityMatrix = Matrix2.Factory.create()
    }

    private val moveSpeed = PointF()
    private val cellSize = PointF()
    /**
     * Keeps the last color given to setColor; the initial value is only held here, since the
     * native material receives a color only through setColor.
     */
    private var color = FloatColor(1.0f, 0.9f, 0.0f, 1.0f)

    fun setColor(color: FloatColor) {
        this.color = color
        material.setColor(color)
    }

    override fun setOpacity(opacity: Float) {}

    override fun dispose() = material.dispose()

    override fun draw() = throw UnsupportedOperationException()

    override fun setMesh(mesh: Mesh?) {
        // A null mesh throws NullPointerException; the native mesh is set before requireGles3
        // checks its type.
        material.setMesh(mesh!!.native)
        mesh.requireGles3()
    }

    override fun getNative(): NativeIMaterialInstance = material

    override fun setTextures(mvp: Matrix2?, texMat: Matrix2?, pos: Matrix2?) = throw UnsupportedOperationException()

    /**
     * The value passed as brightness is applied as the native line width.
     */
    override fun setBrightness(lineWidth: Float) {
        material.setLineWidth(lineWidth)
    }

    override fun setShininess(shininess: Float) {}

    fun setCellSize(cellSize: PointF) {
        material.setCellSize(cellSize)
    }

    fun setSeedTexture(seedTexture: Texture?) {
        if (seedTexture != null) {
            material.setSeedTexture(seedTexture.native)
            GlEnumMapper.assertGles3(seedTexture)
        }
    }

    fun setTime(time: Float) {
        material.setTime(time)
    }

    fun setWorldToPixelScale(scale: PointF) {
        material.setWorldToPixelScale(scale)
    }

    fun setZoomLevel(zoomLevel: Float) {
        material.setZoomLevel(zoomLevel)
    }

}
