/*
 * Draws format-2 grid data through a subclass hook: draw copies the caller's camera into a private
 * one, sets a perspective projection on the copy with no scale check, and hands it with both flags
 * to onDraw, returning its result. destroy releases the copy, so overrides must call
 * super.destroy.
 */
package com.sysazo.components.map3.render.ndk.gl.gridformat2

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import render.gl.RenderContext

abstract class NTNvGridFormat2Renderer {

    private val copyCamera = NTNvProjectionCamera()

    fun draw(graphicContext: RenderContext,
             camera: NTNvProjectionCamera,
             useSumiden: Boolean,
             isSimple: Boolean) : Boolean {
        copyCamera.set(camera)
        copyCamera.setProjectionPerspective()
        return onDraw(graphicContext, copyCamera, useSumiden, isSimple)
    }

    abstract fun onDraw(graphicContext: RenderContext,
                        camera: NTNvProjectionCamera,
                        useSumiden: Boolean,
                        isSimple: Boolean): Boolean

    open fun destroy() {
        copyCamera.destroy()
    }

    external fun ndkSetBaseDatum(inst: Long, datum: Int): Boolean

    external fun ndkSetDataDatum(inst: Long, datum: Int): Boolean
}
