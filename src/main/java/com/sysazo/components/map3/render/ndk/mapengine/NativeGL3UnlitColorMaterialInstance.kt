/*
 * Wraps a native unlit solid-colour material handle and forwards each setter and draw to a native
 * function, with the handle as the first argument. Callers set the matrices, mesh, colour, line
 * and stencil values, then call draw. The dispose method frees the native material and sets the
 * handle to 0, so any call made later passes 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.color.FloatColor
import app.map.math.Matrix2

class NativeGL3UnlitColorMaterialInstance(instance: Long) : NativeIMaterialInstance {

    /**
     * This is a mutable copy of the constructor argument, so that dispose can reset it.
     */
    private var instance = instance

    override fun getInstance() = instance

    override fun dispose() {
        ndkDispose(instance)
        instance = 0
    }

    override fun draw() {
        ndkDraw(instance)
    }

    fun setColor(color: FloatColor) {
        // The first four entries are sent as r, g, b and a in that order. An array shorter than
        // four throws before the native call.
        val values = color.values
        ndkSetColor(instance, values[0], values[1], values[2], values[3])
    }

    fun setLineLeftShift(leftShift: Float) {
        ndkSetLineLeftShift(instance, leftShift)
    }

    fun setLineWidth(lineWidth: Float) {
        ndkSetLineWidth(instance, lineWidth)
    }

    override fun setMatrix(model: Matrix2, view: Matrix2, projection: Matrix2) {
        // The backing float arrays of all three matrices are passed as they are, without copying
        // them here.
        ndkSetMatrix(instance, model.values, view.values, projection.values)
    }

    override fun setMesh(mesh: NativeIMesh) {
        // The native side receives the mesh's handle, not the Kotlin object.
        ndkSetMesh(instance, mesh.instance)
    }

    fun setSolidFlag(solidFlag: Boolean) {
        ndkSetSolidFlag(instance, solidFlag)
    }

    override fun setStencilTestEnable(enable: Boolean) {
        ndkSetStencilTestEnable(instance, enable)
    }


    private external fun ndkDispose(inst: Long): Boolean

    private external fun ndkDraw(inst: Long): Boolean

    private external fun ndkSetColor(inst: Long, r: Float, g: Float, b: Float, a: Float): Boolean

    private external fun ndkSetLineLeftShift(inst: Long, leftShift: Float): Boolean

    private external fun ndkSetLineWidth(inst: Long, lineWidth: Float): Boolean

    private external fun ndkSetMatrix(
        inst: Long,
        model: FloatArray,
        view: FloatArray,
        projection: FloatArray
    ): Boolean

    private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean

    private external fun ndkSetSolidFlag(inst: Long, solidFlag: Boolean): Boolean

    private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean
}
