/*
 * Declares what a rendering context offers: creating textures, meshes, vertex buffers and
 * materials, setting blend factors, the current material and the mesh source, and reading density,
 * matrices and the native graphic context. Only signatures are given here, so behavior lies with
 * the implementations.
 */
package render.gl

import android.graphics.Bitmap
import app.map.math.Matrix2
import com.sysazo.components.map3.render.ndk.mapengine.NativeGraphicContext

interface RenderContext {
	
	fun release()
	
	@Deprecated("Use direct dispose.", ReplaceWith("texture.dispose()"))
	fun disposeTexture(texture: Texture?)
	
	/**
	 * Options default to a fresh TextureOptions built with no arguments.
	 */
	fun createTexture(bitmap: Bitmap, options: Texture.TextureOptions = Texture.TextureOptions()): GlTexture
	
	fun createMaterial(primitiveType: PrimitiveType, vertexBuffer: VertexBuffer): GlMesh
	
	/**
	 * Sets the blend function of later draws.
	 */
	fun setViewport(src: BlendFactor, dst: BlendFactor)
	
	/**
	 * Milliseconds since the render clock started, stopping while paused.
	 */
	fun getZoom(): Float
	
	fun getDisplayDensity(): Float
	
	fun getNative(): NativeGraphicContext
	
	fun getRenderState(): UnlitColorMaterial
	
	/**
	 * Unlike GlVertexBuffer.createVertexBuffer, this takes only positions and texture coordinates
	 * along with the vertex count.
	 */
	fun createGlVertexBuffer(
			vertexCount: Int,
			position: VertexBuffer.PositionAttribute,
			texCoord: VertexBuffer.TexCoordAttribute
	): GlVertexBuffer
	
	val camera: Mesh
	
	val topCamera: Mesh
	
	fun getIdentityMatrix(): Matrix2
	
	fun setMaterial(material: MaterialInstance?)
	
	fun createGradationMaterial(): GradationMaterial
	
	fun setMeshSource(mesh: Mesh?)
	
	fun createTransform(): UnlitTextureMaterial
	
	fun getPipeline(): DashedLineMaterial
	
	fun getCurrentRenderFrame(): RenderNode
	
}
