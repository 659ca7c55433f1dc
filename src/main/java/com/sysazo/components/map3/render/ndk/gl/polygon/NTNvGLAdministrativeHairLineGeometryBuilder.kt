/*
 * Builds hair-line geometry from administrative polygon data kept in native memory. The
 * constructor creates a native builder, addPolygonsData feeds each data set's native handle into
 * it and returns this for chaining, and build asks native code for the result.
 */
package com.sysazo.components.map3.render.ndk.gl.polygon

import com.sysazo.components.map3.render.ndk.mapengine.NativeHairLineGeometry
import render.gl.HairLineGeometry

class NTNvGLAdministrativeHairLineGeometryBuilder {

    var instance: Long = ndkBuilder()
        private set

    fun addPolygonsData(data: NTNvAdministrativePolygonsData): NTNvGLAdministrativeHairLineGeometryBuilder {
        ndkAddLocations(instance, data.native)
        return this
    }

    fun build(): HairLineGeometry? {
        val instance = ndkBuild(instance)
        // A zero handle from ndkBuild yields null; any other handle is wrapped twice.
        val nativeShape = if (instance != 0L) NativeHairLineGeometry(instance) else null
        return if (nativeShape != null) HairLineGeometry(nativeShape) else null
    }

    private external fun ndkAddLocations(instance: Long, polygonsData: Long): Boolean
    private external fun ndkBuilder(): Long
    private external fun ndkBuild(instance: Long): Long

    companion object {
        fun builder(): NTNvGLAdministrativeHairLineGeometryBuilder {
            return NTNvGLAdministrativeHairLineGeometryBuilder()
        }
    }
}
