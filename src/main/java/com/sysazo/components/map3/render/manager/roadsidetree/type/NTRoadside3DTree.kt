/*
 * Places one tree model at a geographic location with its own scale and angle, handing every draw,
 * dispose, alpha and ambient call to the GLB model. The companion turns the camera's mesh zoom
 * into a size factor for that model.
 */
package com.sysazo.components.map3.render.manager.roadsidetree.type

import app.map.GLCamera
import com.sysazo.components.common.location.NTGeoLocation
import render.gl.RenderContext

/**
 * The location is public, while the scale, angle and model stay private and are only passed into
 * draw.
 */
internal class NTRoadside3DTree(
        val location: NTGeoLocation,
        private val scale: Float,
        private val angle: Float,
        private val treeGlb: NTRoadside3DTreeGlb
) {

    /**
     * Without a graphics context nothing is released.
     */
    fun dispose(graphicContext: RenderContext?) {
        graphicContext?.also {
            treeGlb.dispose(it)
        }
    }

    /**
     * Drawing needs both a context and a camera; if either is null it is skipped without error.
     */
    fun draw(graphicContext: RenderContext?, camera: GLCamera?) {
        if (graphicContext != null && camera != null) {
            treeGlb.draw(graphicContext, camera, location, scale, angle)
        }

    }

    /**
     * A null alpha leaves the model's current transparency unchanged.
     */
    fun setAlpha(alpha: Float?) {
        alpha?.also {
            treeGlb.setAlpha(it)
        }
    }

    /**
     * A null ambient leaves the model's current ambient value unchanged.
     */
    fun setAmbient(ambient: Float?) {
        ambient?.also {
            treeGlb.setAmbient(it)
        }
    }

    companion object {
        /**
         * The divisors shrink as the mesh scale rises, from 36000 at -4 down to 5 at 3.
         */
        private const val FOR_M4 = 36000.0f
        private const val FOR_M3 = 12000.0f
        private const val FOR_M2 = 4000.0f
        private const val FOR_M1 = 2000.0f
        private const val FOR_0 = 400.0f
        private const val FOR_1 = 200.0f /3.0f
        private const val FOR_2 = 50.0f/3.0f
        private const val FOR_3 = 5.0f

        /**
         * Divides zoom by the divisor for the given scale, and returns zoom unchanged for scales
         * outside -4..3. For example, scale 0 with zoom 800 gives 2.0, and scale 1 with zoom 100
         * gives 100 / (200/3) = 1.5.
         */
        fun calcZoomFromBase4(scale: Int, zoom: Float): Float {
            return when (scale) {
                -4-> zoom / FOR_M4
                -3-> zoom / FOR_M3
                -2-> zoom / FOR_M2
                -1-> zoom / FOR_M1
                0-> zoom / FOR_0
                1-> zoom / FOR_1
                2-> zoom / FOR_2
                3->zoom/ FOR_3
                else -> zoom
            }
        }
    }

}
