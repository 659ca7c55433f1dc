/*
 * Clears an OpenGL framebuffer with a settable color, depth 1.0 and stencil 0 each time render
 * runs. When active is false, render binds this target's framebuffer first, clears it and sets
 * active back to false. When active is true, it clears whatever framebuffer is already bound.
 */
package render.gl

import android.opengl.GLES20.*
import app.color.FloatColor

/**
 * The private constructor means only the nested classes below can extend this class.
 */
abstract class AbstractRenderTarget private constructor() : RenderNode {
    abstract fun bind()
    var active=false
    var clearColor: FloatColor = FloatColor(-1)
    val clearDepth: Float = 1.0f
    override fun render() {
        fun clear() {
            glClearColor(clearColor.values[0], clearColor.values[1], clearColor.values[2], clearColor.values[3])
            glClearDepthf(clearDepth)
            glClearStencil(0)
            glClear(GL_STENCIL_BUFFER_BIT or GL_COLOR_BUFFER_BIT or GL_DEPTH_BUFFER_BIT)
            checkGLError()
        }
        if (active) {
            clear()
        } else {
            if (!active) {
                active = true
                bind()
            }
            clear()
            active = false
        }
    }

    /**
     * Only swaps the color that the next render clears to.
     */
    override fun addLayer(color: FloatColor){ clearColor = color}


    /**
     * Binds the framebuffer handle held by the wrapped Gles3RenderTarget.
     */
    class FrameBufferRenderTarget(val frameBuffer:Gles3RenderTarget) : AbstractRenderTarget(),DrawableOverlay{

        override fun bind() {
            glBindFramebuffer(GL_FRAMEBUFFER, frameBuffer.framebuffer)
        }
    }

    class DefaultRenderTarget : AbstractRenderTarget() {
        override fun bind() {
            glBindFramebuffer(GL_FRAMEBUFFER, 0)
        }
    }
}
