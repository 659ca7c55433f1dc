/*
 * Wraps a fixed native material handle and passes it a texture handle, several RGBA colors, a
 * color matrix and a pair of morphing rates over JNI, along with the shared mesh, matrix and
 * stencil setters, before draw. Each FloatColor is unpacked from values indexes 0 to 3 into four
 * floats, and each Matrix2 crosses as its values array. dispose does nothing.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import app.color.FloatColor
import app.map.math.Matrix2

class NativeGL3MorphingTextureMaterialInstance(private val instance: Long) : NativeIMaterialInstance {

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

    fun setTexture(texture: NativeITexture2D) {
        ndkSetTexture(instance, texture.instance)
    }

    fun setColor(color: FloatColor) {
        val rgba = color.values
        ndkSetColor(instance, rgba[0], rgba[1], rgba[2], rgba[3])
    }

    fun setColorOffset(color: FloatColor) {
        val rgba = color.values
        ndkSetColorOffset(instance, rgba[0], rgba[1], rgba[2], rgba[3])
    }

    /**
     * Sends both colors in one call as eight floats: the four components of inColor first, then
     * the four of outColor.
     */
    fun setCircleColor(inColor: FloatColor, outColor: FloatColor) {
        val inRgba = inColor.values
        val outRgba = outColor.values
        ndkSetCircleColor(instance, inRgba[0], inRgba[1], inRgba[2], inRgba[3], outRgba[0], outRgba[1], outRgba[2], outRgba[3])
    }

    /**
     * The color matrix crosses as the raw values array, so native code receives it in whatever
     * layout Matrix2 stores.
     */
    fun setColorMatrix(color: Matrix2) {
        ndkSetColorMatrix(instance, color.values)
    }

    /**
     * Both rates go in one native call, vertexRate before textureRate, and neither is clamped
     * here.
     */
    fun setMorphingRate(vertexRate: Float, textureRate: Float) {
        ndkSetMorphingRate(instance, vertexRate, textureRate)
    }

    override fun draw() {
        ndkDraw(instance)
    }

    private external fun ndkSetMesh(instance: Long, mesh: Long): Boolean
    private external fun ndkSetMatrix(instance: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
    private external fun ndkSetStencilTestEnable(instance: Long, enable: Boolean): Boolean
    private external fun ndkSetTexture(instance: Long, texture: Long): Boolean
    private external fun ndkSetColor(instance: Long, r: Float, g: Float, b: Float, a: Float): Boolean
    private external fun ndkSetColorOffset(instance: Long, r: Float, g: Float, b: Float, a: Float): Boolean
    private external fun ndkSetCircleColor(instance: Long, inR: Float, inG: Float, inB: Float, inA: Float, outR: Float, outG: Float, outB: Float, outA: Float): Boolean
    private external fun ndkSetColorMatrix(instance: Long, color: FloatArray): Boolean
    private external fun ndkSetMorphingRate(instance: Long, vertexRate: Float, textureRate: Float): Boolean
    private external fun ndkDraw(instance: Long): Boolean
}
