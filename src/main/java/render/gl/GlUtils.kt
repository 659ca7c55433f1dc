package render.gl

/**
 * Every checkGLError call in these files therefore reports nothing.
 */
object GlUtils {
    // Error checking is disabled; the call does nothing.
    @Suppress("UNUSED_PARAMETER")
    fun checkGLError(tag: String? = null, message: String? = null) {
    }
}

/** The GL constant of the blend factor. */
val BlendFactor.toGL: Int
    get() = GlEnumConverter.toGLInt(this)

/** The GL capability of the blend mode. */
val BlendMode.toGL: Int
    get() = GlEnumConverter.toGLInt(this)

/** The GL draw mode: GL_POINTS (0) to GL_TRIANGLE_FAN (6) equal the codes of PrimitiveType. */
val PrimitiveType.toGlInt: Int
    get() = glValue

val WrapMode.toGLInt: Int
    get() = GlEnumMapper.toGLInt(this)

val FilterMode.toGLInt: Int
    get() = GlEnumMapper.toGLInt(this)

/** Throws IllegalStateException unless the texture is a GlTexture. */
fun Texture.assertGles3() = GlEnumMapper.assertGles3(this)

/** Throws IllegalStateException unless the mesh is a GlMesh. */
fun Mesh.requireGles3(): GlMesh = this as? GlMesh ?: error("$this is not GLES3 type.")

/** Throws IllegalStateException unless the target is a Gles3RenderTarget. */
val RenderTarget.asGles3: Gles3RenderTarget
    get() = Gles3Casts.asGles3(this)

/** Reports GL errors as GlUtils.checkGLError does. */
fun checkGLError() = GlUtils.checkGLError()
