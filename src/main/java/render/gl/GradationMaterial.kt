/*
 * Forwards gradation settings, namely texture, geographic area and bounds, camera, indexed colors,
 * grid lines and split points, to a native GLES3 gradation texture material. It neither draws nor
 * takes matrices itself: draw and setTextures throw UnsupportedOperationException, and opacity,
 * brightness and shininess are ignored.
 */
package render.gl

import app.color.FloatColor
import app.map.math.Matrix2
import com.sysazo.components.common.graphics.NTPoint
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3GradationTextureMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class GradationMaterial(private val material: NativeGL3GradationTextureMaterialInstance) : MaterialInstance {
	
	companion object {
		private val identityMatrix = Matrix2.Factory.create()
	}
	
	override fun setOpacity(opacity: Float) {}
	
	fun setTexture(texture: Texture?) {
		// A null texture is ignored; a non-null one is set natively before
		// GlEnumMapper.assertGles3 checks it.
		if (texture != null) {
			material.setTexture(texture.native)
			GlEnumMapper.assertGles3(texture)
		}
	}
	
	override fun dispose() = material.dispose()
	
	override fun draw() = throw UnsupportedOperationException()
	
	override fun setMesh(mesh: Mesh?) {
		// A null mesh throws NullPointerException at the !!; a mesh that is not a GlMesh reaches
		// the native material before requireGles3 throws.
		material.setMesh(mesh!!.native)
		mesh.requireGles3()
	}
	
	override fun getNative(): NativeIMaterialInstance = material
	
	override fun setTextures(mvp: Matrix2?, texMat: Matrix2?, pos: Matrix2?) = throw UnsupportedOperationException()
	
	override fun setBrightness(brightness: Float) {}
	
	override fun setShininess(shininess: Float) {}
	
	fun setArea(area: NTGeoRect, bounds: NTGeoRect) = material.setArea(area, bounds)
	
	fun setCamera(camera: NTNvProjectionCamera) = material.setCamera(camera)
	
	fun setColorAt(index: Int, color: FloatColor?) {
		// Null colors are skipped, leaving whatever color that index already had; the index is
		// passed on unchecked.
		if (color != null) {
			material.setColor(index, color)
		}
	}
	
	fun setGridLineColor(color: FloatColor?) {
		if (color != null) {
			material.setGridLineColor(color)
		}
	}
	
	fun setGridLineEnabled(flag: Boolean) {
		material.setGridLineEnabled(flag)
	}
	
	fun setGridLineGap(gap: Float) {
		material.setGridLineGap(gap)
	}
	
	fun setGridLineWidth(width: Float) {
		material.setGridLineWidth(width)
	}
	
	fun setSplit(latSplit: NTPoint, lonSplit: NTPoint) {
		material.setSplit(latSplit, lonSplit)
	}
	
}
