package render.gl

/**
 * Every checkGLError call in these files therefore reports nothing.
 */
internal object GlUtils {
    // Error checking is disabled; the call does nothing.
    @Suppress("UNUSED_PARAMETER")
    fun checkGLError(tag: String? = null, message: String? = null) {
    }
}
