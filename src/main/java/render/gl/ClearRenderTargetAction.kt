package render.gl

import android.opengl.GLES20.GL_COLOR_BUFFER_BIT
import android.opengl.GLES20.GL_DEPTH_BUFFER_BIT
import android.opengl.GLES20.glClear
import android.opengl.GLES20.glClearColor
import android.opengl.GLES20.glClearDepthf

/**
 * Clears the bound target: its color to the target's clear color when color is set, its depth to
 * the target's clear depth when depth is set.
 */
class ClearRenderTargetAction(
    private val target: AbstractRenderTarget,
    private val color: Boolean,
    private val depth: Boolean,
) : () -> Unit {
    override fun invoke() {
        var mask = 0
        if (color) {
            val rgba = target.clearColor.values
            glClearColor(rgba[0], rgba[1], rgba[2], rgba[3])
            mask = mask or GL_COLOR_BUFFER_BIT
        }
        if (depth) {
            glClearDepthf(target.clearDepth)
            mask = mask or GL_DEPTH_BUFFER_BIT
        }
        if (mask != 0) {
            glClear(mask)
            checkGLError()
        }
    }
}
