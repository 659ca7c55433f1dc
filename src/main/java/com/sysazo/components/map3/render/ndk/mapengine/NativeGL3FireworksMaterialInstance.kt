/*
 * Drives a fireworks material whose native instance is created by
 * NativeGL3Context.createFireworksMaterialInstance and passed in as a handle. Each method forwards
 * its value with that handle. Besides mesh, matrices and stencil, the material takes a seed
 * texture, a device pixel ratio, a time and a zoom level. dispose() is empty, so release goes
 * through NativeGL3Context.destroyMaterialInstance.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.map.math.Matrix2

class NativeGL3FireworksMaterialInstance(private val instance: Long) : NativeIMaterialInstance {

    private external fun ndkDraw(inst: Long): Boolean
    private external fun ndkSetMatrix(inst: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
    private external fun ndkSetMesh(inst: Long, mesh: Long): Boolean
    private external fun ndkSetStencilTestEnable(inst: Long, enable: Boolean): Boolean
    private external fun ndkSetSeedTexture(inst: Long, texture: Long): Boolean
    private external fun ndkSetDevicePixelRatio(inst: Long, devicePixelRatio: Float): Boolean
    private external fun ndkSetTime(inst: Long, time: Float): Boolean
    private external fun ndkSetZoomLevel(inst: Long, zoomLevel: Float): Boolean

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

    /**
     * Sends only the texture's handle, so the texture must stay undestroyed while this material
     * uses it.
     */
    fun setSeedTexture(texture: NativeITexture2D) {
        ndkSetSeedTexture(getInstance(), texture.getInstance())
    }

    fun setDevicePixelRatio(devicePixelRatio: Float) {
        ndkSetDevicePixelRatio(getInstance(), devicePixelRatio)
    }

    /**
     * No value is stored in this class; each setter sends straight through to the native instance.
     */
    fun setTime(time: Float) {
        ndkSetTime(getInstance(), time)
    }

    fun setZoomLevel(zoomLevel: Float) {
        ndkSetZoomLevel(getInstance(), zoomLevel)
    }
}
