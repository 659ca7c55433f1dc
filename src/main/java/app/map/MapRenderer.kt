package app.map

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import render.gl.GlRenderContext
import render.gl.checkGLError

/**
 * Subclasses must be NavMapRenderer: both surface callbacks cast this to it and throw
 * ClassCastException for any other subclass.
 */
abstract class MapRenderer(context: Context) : GLSurfaceView.Renderer {
    companion object {
        /**
         * Lives in the companion, so every renderer instance shares this one lock.
         */
        @JvmField
        val renderLock = ReentrantLock()
    }

    @JvmField
    val glState = GlRenderContext(context)

    abstract fun draw(glState: GlRenderContext)

    override fun onDrawFrame(gl: GL10?) {
        // If the GL thread is interrupted while waiting for the lock, this frame is skipped and
        // nothing is drawn.
        try {
            // Runs before the lock wait, so it happens every frame even when the lock is busy.
            glState.nativeContext.refresh()
            // Draws without the lock once the wait has timed out
            if (renderLock.tryLock(300, TimeUnit.MILLISECONDS)) {
                draw(glState)
                renderLock.unlock()
            } else {
                // A holder that keeps the lock can stall each frame by at most 300 ms.
                draw(glState)
            }
        } catch (ignore: InterruptedException) {
        }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        val glState = this.glState
        // Deletes the texture, renderbuffer and framebuffer of the old frame state; frameState is
        // null afterwards whether or not one existed.
        GLES20.glViewport(0, 0, width, height)
        val frameState = glState.frameState
        if (frameState != null) {
            val framebufferIds = IntArray(1)
            val renderbufferIds = IntArray(1)
            val framebuffer = frameState.frameBuffer
            framebuffer.getColorTexture().dispose()
            renderbufferIds[0] = framebuffer.depthBuffer
            GLES20.glDeleteRenderbuffers(1, renderbufferIds, 0)
            framebufferIds[0] = framebuffer.framebuffer
            GLES20.glDeleteFramebuffers(1, framebufferIds, 0)
        }
        glState.frameState = null
        checkGLError()
        // Takes the same monitor as the synchronized draw, so flush never runs in the middle of a
        // frame. The surface has its size now: frames may draw.
        val renderer = this as NavMapRenderer
        synchronized(renderer) {
            renderer.flush()
            renderer.surfaceReady = true
        }
    }

    /**
     * Clears every cached frame and texture state, then unloads and reloads all layers under the
     * renderer monitor so draw cannot see them half loaded.
     */
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig) {
        val glState = this.glState
        val frameStack = glState.frameStack
        frameStack.clear()
        val frameState = glState.frameState
        if (frameState != null) {
            val framebufferIds = IntArray(1)
            val renderbufferIds = IntArray(1)
            val framebuffer = frameState.frameBuffer
            framebuffer.getColorTexture().dispose()
            renderbufferIds[0] = framebuffer.depthBuffer
            GLES20.glDeleteRenderbuffers(1, renderbufferIds, 0)
            framebufferIds[0] = framebuffer.framebuffer
            GLES20.glDeleteFramebuffers(1, framebufferIds, 0)
        }
        glState.frameState = null
        val cache = glState.cache
        cache.camera = null
        cache.topCamera = null
        glState.nativeContext.unload()
        val loadState = this.glState
        val renderer = this as NavMapRenderer
        synchronized(renderer) {
            renderer.glContext.unload()
            val layerCache = renderer.sparseLayerHolder.entries
            layerCache.clear()
            renderer.rootLayerGroup.onUnload()
            renderer.rootLayerGroup.update(loadState)
        }
    }
}
