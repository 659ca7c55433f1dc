/*
 * Builds an offscreen framebuffer whose color goes to a new GlTexture and whose depth and stencil
 * go to one renderbuffer, then exposes its size and color texture through RenderTarget.
 */
package render.gl

import android.opengl.GLES20
import android.opengl.GLES30
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3Context

class Gles3RenderTarget(
        val framebuffer: Int,
        private val targetWidth: Int,
        private val targetHeight: Int,
        private val colorTexture: GlTexture, val depthBuffer: Int
) : RenderTarget {

    override fun getWidth() = targetWidth

    override fun getHeight() = targetHeight

    override fun getColorTexture() = colorTexture

    companion object RenderTargetFactory {
        @Suppress("FunctionName")
        fun create(context: NativeGL3Context, width: Int, height: Int): Gles3RenderTarget {
            val colorTexture = GlTexture.create(context, width, height)
            val renderbuffers = IntArray(1)
            GLES20.glGenRenderbuffers(1, renderbuffers, 0)
            val renderbuffer = renderbuffers[0]
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbuffer)
            // One GL_DEPTH24_STENCIL8 renderbuffer of the same width and height backs both depth
            // and stencil, attached below through GL_DEPTH_STENCIL_ATTACHMENT.
            GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES30.GL_DEPTH24_STENCIL8, width, height)
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0)
            val framebuffers = IntArray(1)
            GLES20.glGenFramebuffers(1, framebuffers, 0)
            val framebuffer = framebuffers[0]
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, colorTexture.textureId, 0)
            GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES30.GL_DEPTH_STENCIL_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderbuffer)
            // Binding 0 restores the default framebuffer, as 239 does for the renderbuffer, so
            // creating a target does not redirect later draws; a caller binds framebuffer itself
            // before rendering into it.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            GlUtils.checkGLError()
            return Gles3RenderTarget(framebuffer, width, height, colorTexture, renderbuffer)
        }
    }

}
