/*
 * Configures and draws a gradation texture material whose native instance is handed in by
 * NativeGL3Context. That instance receives a texture, a projection camera, a data area and a draw
 * area in latitude and longitude, grid split counts, per-level colors and grid line styling. Each
 * setter flattens its Kotlin value types into primitives before the JNI call, reordering color
 * channels where needed. dispose() is empty, so release goes through
 * NativeGL3Context.destroyMaterialInstance.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.color.FloatColor
import app.map.math.Matrix2
import com.sysazo.components.common.graphics.NTPoint
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

class NativeGL3GradationTextureMaterialInstance(private val instance: Long) : NativeIMaterialInstance {

    private external fun ndkDraw(inst: Long): Boolean
    private external fun ndkSetMatrix(inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
    private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean
    private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean
    private external fun ndkSetTexture(inst: Long, texture: Long): Boolean
    private external fun ndkSetCamera(inst: Long, camera: Long): Boolean
    private external fun ndkSetArea(inst: Long,
                                    dataAreaMinLat: Double,
                                    dataAreaMinLon: Double,
                                    dataAreaMaxLat: Double,
                                    dataAreaMaxLon: Double,
                                    drawAreaMinLat: Double,
                                    drawAreaMinLon: Double,
                                    drawAreaMaxLat: Double,
                                    drawAreaMaxLon: Double): Long
    private external fun ndkSetSplit(inst: Long, dataSplitW: Int, dataSplitH: Int, textureSplitW: Int, textureSplitH: Int): Boolean
    private external fun ndkSetColor(inst: Long, level: Int, a: Float, r: Float, g: Float, b: Float): Boolean
    private external fun ndkSetGridLineEnabled(inst: Long, enabled: Boolean): Boolean
    private external fun ndkSetGridLineColor(inst: Long, a: Float, r: Float, g: Float, b: Float): Boolean
    private external fun ndkSetGridLineWidth(inst: Long, width: Float): Boolean
    private external fun ndkSetGridLineGap(inst: Long, gap: Float): Boolean

    override fun getInstance() = instance

    override fun dispose() {}

    override fun draw() {
        ndkDraw(getInstance())
    }

    override fun setMatrix(model: Matrix2, view: Matrix2, projection: Matrix2) {
        ndkSetMatrix(getInstance(), model.values, view.values, projection.values)
    }

    override fun setMesh(mesh: NativeIMesh) {
        ndkSetMesh(getInstance(), mesh.getInstance())
    }

    override fun setStencilTestEnable(enable: Boolean) {
        ndkSetStencilTestEnable(getInstance(), enable)
    }

    fun setTexture(texture: NativeITexture2D) {
        ndkSetTexture(getInstance(), texture.getInstance())
    }

    /**
     * Passes the camera's native field as the handle, not a getInstance() value.
     */
    fun setCamera(camera: NTNvProjectionCamera) {
        ndkSetCamera(getInstance(), camera.native)
    }

    /**
     * Each rect becomes four doubles in min lat, min lon, max lat, max lon order, with the data
     * area first. For example, a data area spanning latitude 35 to 36 and longitude 139 to 140
     * sends 35, 139, 36, 140.
     */
    fun setArea(dataArea: NTGeoRect, drawArea: NTGeoRect) {
        val dataAreaMin = dataArea.minLocation
        val dataAreaMax = dataArea.maxLocation
        val drawAreaMin = drawArea.minLocation
        val drawAreaMax = drawArea.maxLocation
        ndkSetArea(getInstance(),
                dataAreaMin.latitude, dataAreaMin.longitude, dataAreaMax.latitude, dataAreaMax.longitude,
                drawAreaMin.latitude, drawAreaMin.longitude, drawAreaMax.latitude, drawAreaMax.longitude)
    }

    /**
     * For both points, x goes to the width split and y to the height split. For example, dataSplit
     * (4, 3) and textureSplit (2, 2) send 4, 3, 2, 2.
     */
    fun setSplit(dataSplit: NTPoint, textureSplit: NTPoint) {
        ndkSetSplit(getInstance(), dataSplit.x, dataSplit.y, textureSplit.x, textureSplit.y)
    }

    /**
     * FloatColor.values is read as r, g, b, a at indexes 0 to 3 and sent alpha first. For example,
     * values [1, 0, 0, 0.5] become a 0.5, r 1, g 0, b 0; level is sent unchanged alongside them.
     */
    fun setColor(level: Int, color: FloatColor) {
        color.values.apply {
            ndkSetColor(getInstance(), level, this[3], this[0], this[1], this[2])
        }
    }

    fun setGridLineEnabled(enabled: Boolean) {
        ndkSetGridLineEnabled(getInstance(), enabled)
    }

    /**
     * Uses the same alpha-first reordering as setColor, without a level.
     */
    fun setGridLineColor(color: FloatColor) {
        color.values.apply {
            ndkSetGridLineColor(getInstance(), this[3], this[0], this[1], this[2])
        }
    }

    /**
     * Width and gap are passed through unchanged, with no clamping or scaling on this side.
     */
    fun setGridLineWidth(width: Float) {
        ndkSetGridLineWidth(getInstance(), width)
    }

    fun setGridLineGap(gap: Float) {
        ndkSetGridLineGap(getInstance(), gap)
    }
}
