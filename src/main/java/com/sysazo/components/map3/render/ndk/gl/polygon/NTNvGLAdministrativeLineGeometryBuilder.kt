/*
 * Builds line geometry from administrative polygon data in the same way as the hair-line builder:
 * the native builder is created on construction, each addPolygonsData call passes one data set's
 * native handle and returns this, and build turns the native result into a GlLineGeometry.
 */
package com.sysazo.components.map3.render.ndk.gl.polygon

import com.sysazo.components.map3.render.ndk.mapengine.NativeLineGeometry
import render.gl.GlLineGeometry

class NTNvGLAdministrativeLineGeometryBuilder {

    var instance: Long = ndkBuilder()
        private set

    fun addPolygonsData(data: NTNvAdministrativePolygonsData): NTNvGLAdministrativeLineGeometryBuilder {
        ndkAddLocations(instance, data.native)
        return this
    }

    fun build(): GlLineGeometry? {
        val instance = ndkBuild(instance)
        // Returns null when ndkBuild gives a zero handle.
        val nativeShape = if (instance != 0L) NativeLineGeometry(instance) else null
        return if (nativeShape != null) GlLineGeometry(nativeShape) else null
    }

    private external fun ndkAddLocations(instance: Long, polygonsData: Long): Boolean
    private external fun ndkBuilder(): Long
    private external fun ndkBuild(instance: Long): Long

    companion object {
        fun builder(): NTNvGLAdministrativeLineGeometryBuilder {
            return NTNvGLAdministrativeLineGeometryBuilder()
        }
    }
}
