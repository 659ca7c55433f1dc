/*
 * Draws a grid through a subclass hook without touching the caller's camera: draw copies it into a
 * private camera, resets the copy's scale from the tile zoom level when meshScale is below
 * MIN_SCALE, sets a perspective projection and passes the copy to onDraw. destroy releases the
 * copy.
 */
package com.sysazo.components.map3.render.ndk.gl.grid

import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import render.gl.RenderContext

abstract class NTNvGridRenderer {

    /**
     * Overwritten by each draw call, so onDraw sees only the latest camera state.
     */
    private val copyCamera: NTNvProjectionCamera = NTNvProjectionCamera()

    fun draw(graphicContext: RenderContext,
             camera: NTNvProjectionCamera,
             useSumiden: Boolean): Boolean {
        copyCamera.set(camera)
        // meshScaleが最小値未満の場合はタイルズームレベルからスケール情報を再設定する。
        if (copyCamera.meshScale < MIN_SCALE) {
            copyCamera.setScaleInfoByTileZoomLevel(camera.tileZoomLevel, MIN_SCALE)
        }
        copyCamera.setProjectionPerspective()
        return onDraw(graphicContext, copyCamera, useSumiden)
    }

    abstract fun onDraw(graphicContext: RenderContext,
                        camera: NTNvProjectionCamera,
                        useSumiden: Boolean): Boolean

    open fun destroy() {
        copyCamera.destroy()
    }

    external fun ndkSetBaseDatum(inst: Long, datum: Int): Boolean

    external fun ndkSetDataDatum(inst: Long, datum: Int): Boolean

    companion object {
        private const val MIN_SCALE = -1
    }
}
