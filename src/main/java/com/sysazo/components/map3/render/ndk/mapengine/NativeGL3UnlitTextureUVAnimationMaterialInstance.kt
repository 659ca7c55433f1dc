/*
 * Wraps a native textured material whose extra inputs are a time in seconds and a world-to-pixel
 * scale, alongside colour, colour matrix, colour offset, line width, texture, mesh and matrices.
 * Each setter forwards its value to native code with the immutable handle. The class keeps no
 * clock, so any change over time comes only from the values callers pass to setTime before each
 * draw. The scale arrives as a PointF and is split into two floats.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import android.graphics.PointF
import app.color.FloatColor
import app.map.math.Matrix2

class NativeGL3UnlitTextureUVAnimationMaterialInstance(private val instance: Long) : NativeIMaterialInstance {

    override fun getInstance() = instance

    override fun dispose() {
    }

    override fun draw() {
        ndkDraw(instance)
    }

    fun setColor(color: FloatColor) {
        val values = color.values
        // Entries 0 to 3 of color.values are sent as r, g, b and a. A shorter array throws.
        ndkSetColor(instance, values[0], values[1], values[2], values[3])
    }

    fun setColorMatrix(color: Matrix2) {
        // The matrix's full values array is forwarded as it is.
        ndkSetColorMatrix(instance, color.values)
    }

    fun setColorOffset(color: FloatColor) {
        val values = color.values
        ndkSetColorOffset(instance, values[0], values[1], values[2], values[3])
    }

    fun setLineWidth(width: Float) {
        // The width goes to its own native setter, separate from any other width.
        ndkSetLineWidth(instance, width)
    }

    override fun setMatrix(model: Matrix2, view: Matrix2, projection: Matrix2) {
        // The three matrix arrays are passed directly, in the order model, view, projection.
        ndkSetMatrix(instance, model.values, view.values, projection.values)
    }

    override fun setMesh(mesh: NativeIMesh) {
        // Only the mesh's native handle is handed over.
        ndkSetMesh(instance, mesh.instance)
    }

    override fun setStencilTestEnable(enable: Boolean) {
    }

    fun setTexture(texture: NativeITexture2D) {
        // The native side gets the texture's handle, so that texture must outlive its use in this
        // material.
        ndkSetTexture(instance, texture.instance)
    }

    fun setTime(sec: Float) {
        // The time is forwarded unchanged. For example, passing 1.5 sends 1.5, and no accumulation
        // or wrapping happens here.
        ndkSetTime(instance, sec)
    }

    fun setWorldToPixelScale(worldToPixelScale: PointF) {
        // For example, PointF(2f, 3f) sends x = 2 and y = 3 as separate arguments.
        ndkSetWorldToPixelScale(instance, worldToPixelScale.x, worldToPixelScale.y)
    }


    private external fun ndkDraw(inst: Long): Boolean

    private external fun ndkSetColor(
        inst: Long,
        r: Float,
        g: Float,
        b: Float,
        a: Float
    ): Boolean

    private external fun ndkSetColorMatrix(
        inst: Long,
        model: FloatArray
    ): Boolean

    private external fun ndkSetColorOffset(
        inst: Long,
        r: Float,
        g: Float,
        b: Float,
        a: Float
    ): Boolean

    private external fun ndkSetLineWidth(
        inst: Long,
        lineWidth: Float
    ): Boolean

    private external fun ndkSetMatrix(
        inst: Long,
        model: FloatArray,
        view: FloatArray,
        projection: FloatArray
    ): Boolean

    private external fun ndkSetMesh(
        inst: Long,
        mesh: Long
    ): Boolean

    private external fun ndkSetTexture(
        inst: Long,
        texture: Long
    ): Boolean

    private external fun ndkSetTime(
        inst: Long,
        lineWidth: Float
    ): Boolean

    private external fun ndkSetWorldToPixelScale(
        inst: Long,
        pixelScaleX: Float,
        pixelScaleY: Float
    ): Boolean

}
