/*
 * Wraps a fixed native material handle and passes it animation and line-style values over JNI,
 * along with the shared mesh, matrix and stencil setters. These values are elapsed time, a
 * fractional zoom level, line and inner widths, main, edge and sub colors, a pattern interval, an
 * animation speed, a sharpness and a world-to-pixel scale. Nothing is checked or stored on the
 * Kotlin side, so the native object holds the current state, and draw uses whatever was last set.
 * dispose does nothing.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import android.graphics.PointF
import app.color.FloatColor
import app.map.math.Matrix2

class NativeGL3UnlitColorDashAnimationMaterialInstance(private val instance: Long) : NativeIMaterialInstance {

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
     * Forwards the elapsed seconds unchanged, so advancing time between frames is up to the
     * caller.
     */
    fun setTime(elapsedSec: Float) {
        ndkSetTime(instance, elapsedSec)
    }

    fun setDecimalZoomLevel(decimalZoomLevel: Float) {
        ndkSetDecimalZoomLevel(instance, decimalZoomLevel)
    }

    fun setLineWidth(width: Float) {
        ndkSetLineWidth(instance, width);
    }

    /**
     * Forwards to ndkSetLineInnerWidth, a separate native entry from the one that setLineWidth
     * uses.
     */
    fun setInnerWidth(width: Float) {
        ndkSetLineInnerWidth(instance, width);
    }

    /**
     * The main, edge and sub colors each unpack FloatColor values indexes 0 to 3 as r, g, b and a.
     */
    fun setMainColor(color: FloatColor) {
        val rgba = color.values
        ndkSetMainColor(instance, rgba[0], rgba[1], rgba[2], rgba[3]);
    }

    fun setEdgeColor(color: FloatColor) {
        val rgba = color.values
        ndkSetEdgeColor(instance, rgba[0], rgba[1], rgba[2], rgba[3]);
    }

    fun setSubColor(color: FloatColor) {
        val rgba = color.values
        ndkSetSubColor(instance, rgba[0], rgba[1], rgba[2], rgba[3]);
    }

    fun setPatternInterval(patternInterval: Float) {
        ndkSetPatternInterval(instance, patternInterval)
    }

    fun setAnimationSpeed(animationSpeed: Float) {
        ndkSetAnimationSpeed(instance, animationSpeed)
    }

    fun setSharpness(sharpness: Float) {
        ndkSetSharpness(instance, sharpness)
    }

    /**
     * The PointF is split into x and y because the native call takes two floats.
     */
    fun setWorldToPixelScale(worldToPixelScale: PointF) {
        ndkSetWorldToPixelScale(instance, worldToPixelScale.x, worldToPixelScale.y)
    }

    override fun dispose() {
        // NOP
    }

    override fun draw() {
        ndkDraw(instance)
    }

    private external fun ndkSetMesh(instance: Long, mesh: Long): Boolean
    private external fun ndkSetMatrix(instance: Long, model: FloatArray, view: FloatArray, projection: FloatArray): Boolean
    private external fun ndkSetStencilTestEnable(instance: Long, enable: Boolean): Boolean
    private external fun ndkSetTime(instance: Long, time: Float): Boolean
    private external fun ndkSetDecimalZoomLevel(instance: Long, decimalZoomLevel: Float): Boolean
    private external fun ndkSetLineWidth(instance: Long, lineWidth: Float): Boolean
    private external fun ndkSetLineInnerWidth(instance: Long, lineInnerWidth: Float): Boolean
    private external fun ndkSetMainColor(instance: Long, r: Float, g: Float, b: Float, a: Float): Boolean
    private external fun ndkSetEdgeColor(instance: Long, r: Float, g: Float, b: Float, a: Float): Boolean
    private external fun ndkSetSubColor(instance: Long, r: Float, g: Float, b: Float, a: Float): Boolean
    private external fun ndkSetPatternInterval(instance: Long, patternInterval: Float): Boolean
    private external fun ndkSetAnimationSpeed(instance: Long, animationSpeed: Float): Boolean
    private external fun ndkSetSharpness(instance: Long, patternInterval: Float): Boolean
    private external fun ndkSetWorldToPixelScale(instance: Long, pixelScaleX: Float, pixelScaleY: Float): Boolean
    private external fun ndkDraw(instance: Long): Boolean
}
