/*
 * Wraps a GLB byte array in a native model and draws it. Each draw turns the tree's location into
 * a ground point through the camera and grows the tree's scale by the camera's mesh zoom factor.
 * The tree's angle is turned against the camera direction. Alpha and ambient go straight to the
 * native model, and three release steps exist: destroy, dispose and unload.
 */
package com.sysazo.components.map3.render.manager.roadsidetree.type

import android.graphics.PointF
import app.map.GLCamera
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb
import render.gl.RenderContext

/**
 * 街路樹用のglbを扱います.<br />
 */
internal class NTRoadside3DTreeGlb(private val bin: ByteArray) {
    /**
     * The native model is built at construction even when the byte array is empty.
     */
    private val glb = NTNvGlb(bin)

    /** GLB破棄 */
    fun destroy() {
        glb.destroy()
    }

    /**
     * GL資源の開放。
     *
     * @param graphicContext グラフィックコンテキスト
     */
    fun dispose(graphicContext: RenderContext) {
        glb.dispose(graphicContext)
    }

    /**
     * 3D木を表示します。
     */
    fun draw(graphicContext: RenderContext, camera: GLCamera, location: NTGeoLocation, scale: Float, angle: Float) {
        // Nothing is rendered for an empty byte array.
        if (isEmpty()) {
            return
        }

        val mercatorPoint: PointF = camera.worldToGround(location)
        val zoomLevel = NTRoadside3DTree.calcZoomFromBase4(camera.meshScale, camera.meshZoom)
        // Example: scale 2 with a zoom factor of 1.5 renders at 3, and angle 90 with camera
        // direction 30 renders at 60.
        glb.render(
                graphicContext,
                camera,
                mercatorPoint,
                scale * zoomLevel,
                angle - camera.direction,
                0.0f
        )
    }

    /**
     * Glbが存在しないか.
     */
    fun isEmpty(): Boolean {
        // Emptiness depends only on the byte array's length, not on whether the model loaded.
        return bin.isEmpty()
    }

    /**
     * 透明度.
     */
    fun setAlpha(alpha: Float?) {
        alpha?.also {
            glb.setAlpha(it)
        }
    }

    /**
     * glbの環境光.
     */
    fun setAmbient(ambient: Float?) {
        ambient?.also {
            glb.setAmbient(it)
        }
    }

    /** GLB解放 */
    fun unload() {
        glb.unload()
    }

}
