/*
 * Wraps a native GLES3 fireworks material behind MaterialInstance, forwarding draw, dispose, mesh,
 * matrices and the fireworks-specific time, zoom level, pixel ratio and seed texture to it, while
 * opacity, brightness and shininess are accepted and ignored.
 */
package render.gl

import app.map.math.Matrix2
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3FireworksMaterialInstance
import com.sysazo.components.map3.render.ndk.mapengine.NativeIMaterialInstance

class FireworksMaterial(
        val material: NativeGL3FireworksMaterialInstance
) : MaterialInstance {
	
	companion object {
		private val identityMatrix = Matrix2.Factory.create()
	}
	
	override fun setOpacity(opacity: Float) {}
	
	override fun dispose() = material.dispose()
	
	override fun draw() = material.draw()
	
	override fun setMesh(mesh: Mesh?) {
		// A null mesh is ignored; otherwise the native mesh is set first and then requireGles3
		// throws IllegalStateException if the mesh is not a GlMesh.
		if (mesh != null) {
			material.setMesh(mesh.native)
			mesh.requireGles3()
		}
	}
	
	override fun getNative(): NativeIMaterialInstance = material
	
	/**
	 * Each null matrix is replaced by the one companion matrix shared by every instance.
	 */
	override fun setTextures(mvp: Matrix2?, texMat: Matrix2?, pos: Matrix2?) = material.setMatrix(mvp ?: identityMatrix, texMat ?: identityMatrix, pos ?: identityMatrix)
	
	override fun setBrightness(brightness: Float) {}
	
	override fun setShininess(shininess: Float) {}
	
	fun setDevicePixelRatio(devicePixelRatio: Float) {
		material.setDevicePixelRatio(devicePixelRatio)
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
	
	fun setZoomLevel(zoomLevel: Float) {
		material.setZoomLevel(zoomLevel)
	}
	
}
