/*
 * Wraps a fixed native material handle and passes settings to it over JNI, then draws. The
 * settings are a mesh handle, the model, view and projection matrices as float arrays, a stencil
 * flag, a texture handle, a gradient color map handle and an alpha value.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.map.math.Matrix2

class NativeGL3HeatMapMaterialInstance(private val instance: Long) : NativeIMaterialInstance {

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
     * Does nothing, so the same handle still reaches native code on calls made after dispose.
     */
    override fun dispose() {
        // NOP
    }

    fun setTexture(texture: NativeITexture2D) {
        ndkSetTexture(instance, texture.instance)
    }

    fun setGradientColorMap(colorMap: NativeLevelColorMap) {
        ndkSetGradientColorMap(instance, colorMap.getInstance())
    }

    fun setAlpha(alpha: Float) {
        ndkSetAlpha(instance, alpha)
    }

    /**
     * Sends only the handle, so the mesh, the matrices and every other input reach native code
     * only through the earlier setter calls.
     */
    override fun draw() {
        ndkDraw(instance)
    }

    private external fun ndkSetMesh(instance: Long, mesh: Long): Boolean
    private external fun ndkSetMatrix(instance: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
    private external fun ndkSetStencilTestEnable(instance: Long, enable: Boolean): Boolean
    private external fun ndkSetTexture(instance: Long, texture: Long): Boolean
    private external fun ndkSetGradientColorMap(instance: Long, colorMap: Long): Boolean
    private external fun ndkSetAlpha(instance: Long, alpha: Float): Boolean
    private external fun ndkDraw(instance: Long): Boolean
}
