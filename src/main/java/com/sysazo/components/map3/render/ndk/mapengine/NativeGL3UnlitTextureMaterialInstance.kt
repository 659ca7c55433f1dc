/*
 * Wraps a native unlit textured material handle, which is held immutably, and forwards each call
 * to native code with that handle. Besides the shared matrix, mesh and stencil setters, it feeds a
 * texture, a flat colour, a colour matrix with a colour offset, and a width. A typical sequence
 * sets the mesh, matrices and texture, then calls draw. Every value goes straight to the native
 * side, and nothing is kept on the Kotlin side.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.color.FloatColor
import app.map.math.Matrix2

class NativeGL3UnlitTextureMaterialInstance(private val instance: Long) : NativeIMaterialInstance {

    override fun getInstance() = instance

    override fun dispose() {
    }

    override fun draw() {
        ndkDraw(instance)
    }

    fun setColor(color: FloatColor) {
        val values = color.values
        ndkSetColor(instance, values[0], values[1], values[2], values[3])
    }

    /**
     * The whole values array of the matrix is passed, in whatever length Matrix2 stores it.
     * Nothing is checked here.
     */
    fun setColorMatrix(color: Matrix2) {
        ndkSetColorMatrix(instance, color.values)
    }

    fun setColorOffset(color: FloatColor) {
        // The offset is split like setColor, with entries 0 to 3 sent as r, g, b and a. Fewer than
        // four entries throws.
        val values = color.values
        ndkSetColorOffset(instance, values[0], values[1], values[2], values[3])
    }

    override fun setMatrix(model: Matrix2, view: Matrix2, projection: Matrix2) {
        ndkSetMatrix(instance, model.values, view.values, projection.values)
    }

    override fun setMesh(mesh: NativeIMesh) {
        ndkSetMesh(instance, mesh.instance)
    }

    override fun setStencilTestEnable(enable: Boolean) {
        ndkSetStencilTestEnable(instance, enable)
    }

    fun setTexture(texture: NativeITexture2D) {
        // Only the texture's native handle is passed, so the texture object has to stay alive on
        // the native side for as long as this material draws with it.
        ndkSetTexture(instance, texture.instance)
    }

    fun setWidth(width: Float) {
        // The float is passed unchanged, so its units are whatever the native material expects.
        ndkSetWidth(instance, width)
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

    private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean

    private external fun ndkSetTexture(
        inst: Long,
        texture: Long
    ): Boolean

    private external fun ndkSetWidth(
        inst: Long,
        width: Float
    ): Boolean
}
