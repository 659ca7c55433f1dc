/*
 * Wraps a fixed native material handle and passes it dash-line settings over JNI, along with the
 * shared mesh, matrix and stencil setters, before draw. The settings are a fractional zoom level,
 * an RGBA color, a line width, an array of dash intervals, a solid flag and a left shift. Values
 * are passed as given, and dispose does nothing.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.color.FloatColor
import app.map.math.Matrix2

class NativeGL3UnlitColorDashMaterialInstance(private val instance: Long) : NativeIMaterialInstance {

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

    fun setDecimalZoomLevel(decimalZoomLevel: Float) {
        ndkSetDecimalZoomLevel(instance, decimalZoomLevel)
    }

    fun setColor(color: FloatColor) {
        val rgba = color.values
        ndkSetColor(instance, rgba[0], rgba[1], rgba[2], rgba[3])
    }

    fun setLineWidth(width: Float) {
        ndkSetLineWidth(instance, width)
    }

    /**
     * The whole FloatArray goes to native code as it is, and its length and contents are not
     * checked here.
     */
    fun setDashIntervals(array: FloatArray) {
        ndkSetDashIntervals(instance, array)
    }

    fun setSolidFlag(flag: Boolean) {
        ndkSetSolidFlag(instance, flag)
    }

    fun setLineLeftShift(width: Float) {
        ndkSetLineLeftShift(instance, width)
    }

    override fun dispose() {
        // NOP
    }

    /**
     * Sends only the handle, so the mesh and every setting must already have been passed before
     * this call.
     */
    override fun draw() {
        ndkDraw(instance)
    }

    private external fun ndkSetMesh(instance: Long, mesh: Long): Boolean
    private external fun ndkSetMatrix(instance: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
    private external fun ndkSetStencilTestEnable(instance: Long, enable: Boolean): Boolean
    private external fun ndkSetDecimalZoomLevel(instance: Long, decimalZoomLevel: Float): Boolean
    private external fun ndkSetColor(instance: Long, r: Float, g: Float, b: Float, a: Float): Boolean
    private external fun ndkSetLineWidth(instance: Long, width: Float): Boolean
    private external fun ndkSetDashIntervals(instance: Long, array: FloatArray): Boolean
    private external fun ndkSetSolidFlag(instance: Long, flag: Boolean): Boolean
    private external fun ndkSetLineLeftShift(instance: Long, width: Float): Boolean
    private external fun ndkDraw(instance: Long): Boolean
}
