/*
 * Drives a native material over JNI. The setters pass a time value, a cell size, an RGBA color, a
 * world-to-pixel scale, a seed texture handle, a zoom level and a line width, along with the
 * shared mesh, matrix and stencil setters. Draw then renders with the values last set. Unlike the
 * wrappers that hold a fixed handle, this one keeps its handle in a var, so dispose can free the
 * native object and then store 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import android.graphics.PointF
import app.color.FloatColor
import app.map.math.Matrix2

/**
 * The handle is mutable only so that dispose can clear it.
 */
class NativeGL3IlluminationMaterialInstance(private var instance: Long) : NativeIMaterialInstance {

    override fun getInstance() = instance

    override fun setMesh(mesh: NativeIMesh) {
        ndkSetMesh(instance, mesh.instance)
    }

    override fun setMatrix(model: Matrix2, view: Matrix2, projection: Matrix2) {
        ndkSetMatrix(instance, model.values, view.values, projection.values)
    }

    override fun setStencilTestEnable(enable: Boolean) {
        ndkSetStencilTestEnable(instance, enable)
    }

    /**
     * Frees the native material, then stores 0, so getInstance returns 0 afterwards and any later
     * setter or draw passes 0 to native code.
     */
    override fun dispose() {
        ndkDispose(instance)
        instance = 0L
    }

    fun setTime(time: Float) {
        ndkSetTime(instance, time)
    }

    /**
     * The PointF is split into its x and y floats because the native call takes two scalars.
     */
    fun setCellSize(cell: PointF) {
        ndkSetCellSize(instance, cell.x, cell.y)
    }

    fun setColor(color: FloatColor) {
        // components are ordered r, g, b, a
        val rgba = color.values
        ndkSetColor(instance, rgba[0], rgba[1], rgba[2], rgba[3])
    }

    fun setWorldToPixelScale(scale: PointF) {
        ndkSetWorldToPixelScale(instance, scale.x, scale.y)
    }

    fun setSeedTexture(texture: NativeITexture2D) {
        ndkSetSeedTexture(instance, texture.instance)
    }

    fun setZoomLevel(zoom: Float) {
        ndkSetZoomLevel(instance, zoom)
    }

    fun setLineWidth(width: Float) {
        ndkSetLineWidth(instance, width)
    }

    override fun draw() {
        ndkDraw(instance)
    }

    private external fun ndkSetMesh(instance: Long, mesh: Long): Boolean
    private external fun ndkSetMatrix(instance: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
    private external fun ndkSetStencilTestEnable(instance: Long, enable: Boolean): Boolean
    private external fun ndkSetTime(instance: Long, time: Float): Boolean
    private external fun ndkSetCellSize(instance: Long, x: Float, y: Float): Boolean
    private external fun ndkSetColor(instance: Long, r: Float, g: Float, b: Float, a: Float)
    private external fun ndkSetWorldToPixelScale(instance: Long, x: Float, y: Float): Boolean
    private external fun ndkSetSeedTexture(instance: Long, texture: Long): Boolean
    private external fun ndkSetZoomLevel(instance: Long, zoom: Float): Boolean
    private external fun ndkSetLineWidth(instance: Long, width: Float): Boolean
    private external fun ndkDraw(instance: Long): Boolean
    private external fun ndkDispose(instance: Long): Boolean
}
