/*
 * Wraps a fixed native material handle and passes a mesh handle, the model, view and projection
 * matrices, a stencil flag and a single weight to it over JNI before draw. The handle is set at
 * construction, and dispose leaves it untouched.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.map.math.Matrix2

class NativeGL3HeatSpotMaterialInstance(private val instance: Long) : NativeIMaterialInstance {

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

    override fun dispose() {
        // NOP
    }

    /**
     * The weight goes to native code unchanged, and no range is checked here.
     */
    fun setWeight(weight: Float) {
        ndkSetWeight(instance, weight)
    }

    override fun draw() {
        ndkDraw(instance)
    }

    private external fun ndkSetMesh(instance: Long, mesh: Long): Boolean
    private external fun ndkSetMatrix(instance: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
    private external fun ndkSetStencilTestEnable(instance: Long, enable: Boolean): Boolean
    private external fun ndkSetWeight(instance: Long, weight: Float): Boolean
    private external fun ndkDraw(instance: Long): Boolean
}
