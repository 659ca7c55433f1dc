/*
 * Owns a native GL3 context and builds meshes, vertex and index buffers, textures, framebuffers
 * and material wrappers on native instances created through it, with matching destroy calls. A
 * stack of render targets tracks which framebuffer is bound: pushFrame binds a target and records
 * it, and popFrame returns to the previous target or to the root default target. Clear,
 * clear-colour and pixel-read calls act on whichever frame is current. Two four-vertex fan meshes
 * are built lazily and kept in the mesh cache, and a pause flag freezes the elapsed time that
 * getZoom returns.
 */
package render.gl

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import app.color.FloatColor
import app.map.math.Matrix2
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3Context
import com.sysazo.components.map3.render.ndk.mapengine.NativeGraphicContext
import java.nio.IntBuffer
import java.util.Date
import java.util.Stack
import render.gl.AbstractRenderTarget.DefaultRenderTarget
import render.gl.AbstractRenderTarget.FrameBufferRenderTarget
import render.gl.Texture.TextureOptions
import render.gl.VertexBuffer.ColorAttribute
import render.gl.VertexBuffer.BufferAttribute
import render.gl.VertexBuffer.NormalAttribute
import render.gl.VertexBuffer.PositionAttribute
import render.gl.VertexBuffer.TexCoordAttribute

class GlRenderContext(private val context: Context) : RenderContext {

    /**
     * Holds the lazily built camera and topCamera meshes, so repeated reads reuse them.
     */
    @JvmField val cache : MeshCache = MeshCache()

    @JvmField val nativeContext: NativeGL3Context = NativeGL3Context()
    private val identityMatrix = Matrix2.factory.create()
    /**
     * Render targets pushed by pushFrame; the top is the current frame, and an empty stack means
     * rootFrame is current.
     */
    @JvmField val frameStack = Stack<AbstractRenderTarget>()
    private val rootFrame = DefaultRenderTarget()
    private var currentFrame: AbstractRenderTarget = rootFrame
    /**
     * Start of the interval measured by getZoom, in milliseconds since the epoch.
     */
    private var pauseStartTime: Long = System.currentTimeMillis()
    /**
     * End of that interval, refreshed on every getZoom call while not paused.
     */
    private var lastTime: Long = System.currentTimeMillis()
    private var paused = false
    @JvmField var frameState: FrameBufferRenderTarget? = null

    override fun getNative(): NativeGraphicContext {
        return nativeContext
    }

    override fun getDisplayDensity(): Float {
        return context.resources.displayMetrics.density
    }

    fun destroyMesh(mesh: Mesh?) {
        mesh?.let { nativeContext.destroyMesh(it.getNative()) }
    }

    fun destroyVertexBuffer(value: VertexBuffer?) {
        value?.let { nativeContext.destroyVertexBuffer(it.native) }
    }

    /**
     * Tears down the vertex buffer first, then the index buffer if there is one, then the mesh
     * itself; a null mesh does nothing.
     */
    override fun setMeshSource(mesh: Mesh?) {
        if (mesh != null) {
            destroyVertexBuffer(mesh.vertexBuffer)
            mesh.indexBuffer?.let { nativeContext.destroyIndexBuffer(it.getNative()) }
            destroyMesh(mesh)
        }
    }

    fun createVertexMesh(offset: Int, count: Int, type: PrimitiveType, vertexBuffer: VertexBuffer): GlMesh {
        val nativeMesh = nativeContext.createMesh(offset, count, type, vertexBuffer.native)
        // No index buffer is attached, so the mesh draws count vertices starting at offset.
        return GlMesh.MeshFactory.create(nativeMesh, offset, count, type, vertexBuffer, null)
    }

    fun createIndexedMesh(vertexBuffer: VertexBuffer, indexBuffer: IndexBufferHolder): GlMesh {
        // The count is fixed at six indices drawn as triangles, which makes two triangles and
        // matches the six indices uploaded by createIndexBuffer.
        val type = PrimitiveType.TRIANGLES
        val nativeMesh = nativeContext.createMesh(6, type, vertexBuffer.native, indexBuffer.getNative())
        return GlMesh.MeshFactory.create(nativeMesh, 0, 6, type, vertexBuffer, indexBuffer)
    }

    fun createIndexBuffer(value: IntBuffer): IndexBuffer {
        val ids = IntArray(1)
        GLES20.glGenBuffers(1, ids, 0)
        val bufferId = ids[0]
        // Uploads six 32-bit indices (24 bytes) into a new element array buffer.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, bufferId)
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, 24, value, GLES20.GL_DYNAMIC_DRAW)
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0)
        GlUtils.checkGLError()
        // Registers the GL buffer with the native context as six unsigned-int indices of 4 bytes
        // each; value must have at least six ints remaining, because glBufferData reads 24 bytes
        // from it.
        val nativeBuffer = nativeContext.wrapIndexBuffer(6, bufferId, GlComponentType.U_INT, 1, 4)
        return IndexBuffer(nativeBuffer, 6, bufferId)
    }

    /**
     * Built on first read as a four-vertex triangle fan whose positions hold 2 floats per vertex
     * (8 floats), with zero-filled attribute arrays; the mesh is stored in cache.camera and later
     * reads return it.
     */
    override val camera: Mesh
        get() = cache.camera ?: createVertexMesh(0, 4, PrimitiveType.TRIANGLE_FAN,
            GlVertexBuffer.createVertexBuffer(
                nativeContext,
                4,
                PositionAttribute(BufferUtils.toFloatBuffer(FloatArray(2 * 4)), 2, 4 * 2),
                BufferAttribute(BufferUtils.toFloatBuffer(FloatArray(4 * 4))),
                TexCoordAttribute(BufferUtils.toFloatBuffer(FloatArray(2 * 4)), 0),
                NormalAttribute(BufferUtils.toFloatBuffer(FloatArray(4 * 4))),
                ColorAttribute(BufferUtils.toFloatBuffer(FloatArray(4 * 4)), 4, 4 * 4)
            )
        ).apply { cache.camera = this }

    /**
     * Built like camera, but positions hold 3 floats per vertex (12 floats for four vertices), and
     * the mesh is cached in cache.topCamera.
     */
    override val topCamera: Mesh
        get() = cache.topCamera ?: createVertexMesh(0, 4, PrimitiveType.TRIANGLE_FAN,
            GlVertexBuffer.createVertexBuffer(
                nativeContext,
                4,
                PositionAttribute(BufferUtils.toFloatBuffer(FloatArray(3 * 4)), 3, 3 * 4),
                BufferAttribute(BufferUtils.toFloatBuffer(FloatArray(4 * 4))),
                TexCoordAttribute(BufferUtils.toFloatBuffer(FloatArray(2 * 4)), 0),
                NormalAttribute(BufferUtils.toFloatBuffer(FloatArray(4 * 4))),
                ColorAttribute(BufferUtils.toFloatBuffer(FloatArray(4 * 4)), 4, 4 * 4)
            )
        ).apply { cache.topCamera = this }

    /**
     * Builds a vertex buffer with positions only; the other four attribute slots are null.
     */
    fun createTextureMaterialWithBuffers(
        count: Int,
        posAttrib: PositionAttribute
    ): GlVertexBuffer {
        return GlVertexBuffer.createVertexBuffer(
            nativeContext,
            count,
            posAttrib,
            null,
            null,
            null, null
        )
    }

    /**
     * Like the builder above, but it also attaches the given buffer attribute.
     */
    fun createTextureMaterialWithBuffersAndAttribs(
        count: Int,
        posAttrib: PositionAttribute,
        bufAttrib: BufferAttribute
    ): GlVertexBuffer {
        return GlVertexBuffer.createVertexBuffer(
            nativeContext,
            count,
            posAttrib,
            bufAttrib,
            null,
            null,
            null
        )
    }

    /**
     * Builds a vertex buffer with positions and texture coordinates only.
     */
    override fun createGlVertexBuffer(
        count: Int,
        posAttrib: PositionAttribute,
        texAttrib: TexCoordAttribute
    ): GlVertexBuffer {
        return GlVertexBuffer.createVertexBuffer(
            nativeContext,
            count,
            posAttrib,
            null,
            texAttrib,
            null,
            null
        )
    }

    override fun getIdentityMatrix(): Matrix2 {
        return identityMatrix
    }

    override fun getPipeline(): DashedLineMaterial {
        return DashedLineMaterial(nativeContext.createUnlitColorDashMaterialInstance())
    }

    override fun createTransform(): UnlitTextureMaterial {
        return UnlitTextureMaterial(nativeContext.createUnlitTextureMaterialInstance())
    }

    fun createMorphingTextureMaterial(): GlMorphingMaterial {
        return GlMorphingMaterial(nativeContext.createMorphingTextureMaterialInstance())
    }

    /**
     * Returns the milliseconds from pauseStartTime to lastTime; while paused, lastTime is not
     * refreshed, so the value stays fixed. Example: pauseStartTime 1000 and lastTime 3500 give
     * 2500f.
     */
    override fun getZoom(): Float {
        if (!paused) {
            lastTime = System.currentTimeMillis()
        }
        return (lastTime - pauseStartTime).toFloat()
    }

    override fun createTexture(bitmap: Bitmap, options: TextureOptions): GlTexture {
        return GlTexture.create(nativeContext, bitmap, options)
    }

    /**
     * The mesh covers the whole buffer, vertexBuffer.count vertices from index 0, with no index
     * buffer.
     */
    override fun createMaterial(type: PrimitiveType, vertexBuffer: VertexBuffer): GlMesh {
        return GlMesh.MeshFactory.create(
            nativeContext.createMesh(0, vertexBuffer.count, type, vertexBuffer.native),
            0, vertexBuffer.count, type, vertexBuffer, null
        )
    }

    override fun createGradationMaterial(): GradationMaterial {
        return GradationMaterial(nativeContext.createGradationTextureMaterialInstance())
    }

    override fun getRenderState(): UnlitColorMaterial {
        return UnlitColorMaterial(nativeContext.createUnlitColorMaterialInstance())
    }

    fun pushDebugGroup(name: String) {
        nativeContext.pushDebugGroup(name)
    }

    fun popDebugGroup() {
        nativeContext.popDebugGroup()
    }

    override fun disposeTexture(texture: Texture?) {
        texture?.let { nativeContext.destroyTexture(it.native) }
    }

    /**
     * Converts both factors to GL constants and sets the blend function for later draws, then
     * checks for a GL error.
     */
    override fun setViewport(src: BlendFactor, dst: BlendFactor) {
        GLES20.glBlendFunc(src.toGL, dst.toGL)
        GlUtils.checkGLError()
    }

    /**
     * Clears colour, depth or both on the current frame through ClearRenderTargetAction.
     */
    fun runWithBlend(color: Boolean, depth: Boolean) {
        val frame = currentFrame
        val action = ClearRenderTargetAction(frame, color, depth)
        if (frame.active) {
            action.invoke()
        } else {
            // Binds the frame only for the duration of the action.
            frame.active = true
            frame.bind()
            action.invoke()
            frame.active = false
        }
    }

    override fun release() {
        GLES20.glEnable(BlendMode.ALPHA.toGL)
        GlUtils.checkGLError()
    }

    fun setPaused(paused: Boolean) {
        if (this.paused && paused) {
            pauseStartTime = Date().time
        }
        this.paused = !paused
    }

    override fun getCurrentRenderFrame(): RenderNode {
        return currentFrame
    }

    /**
     * Removes the top target and marks the frame that was current inactive. It then makes the new
     * top, or rootFrame when the stack is empty, current and binds it unless it is already active.
     * Popping an empty stack throws EmptyStackException.
     */
    fun popFrame() {
        frameStack.pop()
        currentFrame.active = false
        currentFrame = frameStack.lastOrNull() ?: rootFrame

        val frame = currentFrame
        if (!frame.active) {
            frame.active = true
            frame.bind()
        }
    }

    fun pushFrame(frame: DrawableOverlay) {
        currentFrame.active = false
        // Only AbstractRenderTarget instances can be pushed; any other DrawableOverlay throws
        // IllegalStateException after the previous frame has already been marked inactive.
        val target = frame as? AbstractRenderTarget ?: error("$frame is not GLES3 type.")
        currentFrame = target

        if (!target.active) {
            target.active = true
            target.bind()
        }

        // The target is pushed after binding, so the stack top equals currentFrame once this
        // returns.
        frameStack.push(currentFrame)
    }

    /**
     * If block throws, popFrame is not reached and the pushed frame stays current.
     */
    fun runInFrame(frame: DrawableOverlay, block: () -> Unit) {
        pushFrame(frame)
        block.invoke()
        popFrame()
    }

    fun setClearColor(r: Float, g: Float, b: Float) {
        // The colour is stored on the current frame only, with alpha fixed at 1, so each frame on
        // the stack keeps its own clear colour.
        currentFrame.clearColor = FloatColor(r, g, b, 1f)
        GlUtils.checkGLError()
    }

    fun setLineWidth(width: Float) {
        GLES20.glLineWidth(width)
        GlUtils.checkGLError()
    }

    fun readPixels(width: Int, height: Int, buffer: IntBuffer) {
        // Reads from the lower-left corner of the bound framebuffer as RGBA bytes, one pixel per
        // int; buffer needs width * height ints, for example 5000 for 100 by 50.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        GlUtils.checkGLError()
    }

    fun createFireworksMaterial(): FireworksMaterial {
        return FireworksMaterial(nativeContext.createFireworksMaterialInstance())
    }

    fun createFramebuffer(width: Int, height: Int): Gles3RenderTarget {
        return Gles3RenderTarget.RenderTargetFactory.create(nativeContext, width, height)
    }

    fun createIlluminationMaterial(): IlluminationMaterial {
        return IlluminationMaterial(nativeContext.createIlluminationMaterialInstance())
    }

    fun createBlurTextureMaterial(): BlurTextureMaterial {
        return BlurTextureMaterial(nativeContext.createBlurTextureMaterialInstance())
    }

    fun wrapFramebuffer(value: RenderTarget): FrameBufferRenderTarget {
        return FrameBufferRenderTarget(value.asGles3)
    }

    /**
     * Destroys the native material instance; null is ignored.
     */
    override fun setMaterial(value: MaterialInstance?) {
        value?.let { nativeContext.destroyMaterialInstance(it.getNative()) }
    }

    /**
     * Frees the colour texture first, then the depth renderbuffer and the framebuffer object by
     * their GL ids.
     */
    fun deleteFramebuffer(value: RenderTarget) {
        value.asGles3.run {
            getColorTexture().dispose()
            GLES20.glDeleteRenderbuffers(1, intArrayOf(depthBuffer), 0)
            GLES20.glDeleteFramebuffers(1, intArrayOf(framebuffer), 0)
        }
    }
}
