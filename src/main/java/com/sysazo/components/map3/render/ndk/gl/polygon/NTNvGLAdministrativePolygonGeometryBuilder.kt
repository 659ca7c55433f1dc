/*
 * Builds filled polygon geometry from administrative polygon data: construction creates the native
 * builder, addPolygonsData passes each data set's native handle and chains, and build wraps a
 * nonzero native result in NativePolygonGeometry and then GlPolygonGeometry, returning null for
 * zero.
 */
package com.sysazo.components.map3.render.ndk.gl.polygon

import com.sysazo.components.map3.render.ndk.mapengine.NativePolygonGeometry
import render.gl.GlPolygonGeometry

class NTNvGLAdministrativePolygonGeometryBuilder {

    /**
     * The native builder is created with its isTriangulated argument set to true.
     */
    var instance: Long = ndkBuilder(true)
        private set

    fun addPolygonsData(data: NTNvAdministrativePolygonsData): NTNvGLAdministrativePolygonGeometryBuilder {
        ndkAddLocations(instance, data.native)
        return this
    }

    fun build(): GlPolygonGeometry? {
        val instance = ndkBuild(instance)
        val nativeShape = if (instance != 0L) NativePolygonGeometry(instance) else null
        return if (nativeShape != null) GlPolygonGeometry(nativeShape) else null
    }

    private external fun ndkAddLocations(instance: Long, polygonsData: Long): Boolean
    private external fun ndkBuilder(isTriangulated: Boolean): Long
    private external fun ndkBuild(instance: Long): Long

    companion object {
        fun builder(): NTNvGLAdministrativePolygonGeometryBuilder {
            return NTNvGLAdministrativePolygonGeometryBuilder()
        }
    }
}
