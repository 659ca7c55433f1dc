/*
 * Reads a native collection of route geometries into Kotlin RouteGeometryData objects and then
 * frees it. toRouteGeometryDataList asks for the count and pulls the key, coordinate array and
 * optional floor data for each index. It wraps the coordinates as a single-line GlLineGeometry and
 * destroys the native instance once the list is built, leaving the handle at zero afterwards.
 */
package com.sysazo.components.map3.render.ndk.gl.route

import app.route.RouteGeometryData
import com.sysazo.components.common.location.NTFloorData
import render.gl.GlLineGeometry

class NativeRouteGeometriesData(
    inst: Long
) {

    /** ネイティブインスタンス */
    var instance: Long = inst
        private set

    private external fun ndkGetGeometriesCount(inst: Long): Int

    private external fun ndkGetTargetGeometryKey(inst: Long, position: Int): Int

    private external fun ndkGetTargetGeometryFloorData(inst: Long, position: Int): NTFloorData?

    private external fun ndkGetTargetGeometryLocations(inst: Long, position: Int): DoubleArray

    private external fun ndkDestroy(inst: Long): Boolean

    /**
     * ネイティブのジオメトリ群をリストに変換し、ネイティブインスタンスを破棄する。
     */
    fun toRouteGeometryDataList(): ArrayList<RouteGeometryData> {
        val count = ndkGetGeometriesCount(instance)
        return ArrayList<RouteGeometryData>()
            .apply {
                repeat(count) { index ->
                    val key = ndkGetTargetGeometryKey(instance, index)
                    val locations = ndkGetTargetGeometryLocations(instance, index).toList()
                    // The whole coordinate array for this index becomes one line, wrapped in a
                    // one-element list of lines.
                    val value = GlLineGeometry(listOf(locations))
                    // No floor data from the native side gives the default (no floor).
                    val nativeFloorData = ndkGetTargetGeometryFloorData(instance, index)
                    val geometry = RouteGeometryData(
                        key,
                        value,
                        nativeFloorData ?: NTFloorData()
                    )
                    add(geometry)
                }
            }.also {
                // Destruction runs only after every index has been read, because each getter above
                // needs the live native instance.
                destroy()
            }
    }

    private fun destroy() {
        ndkDestroy(instance)
        // Zeroing marks the native collection as freed; the handle stays zero for the rest of this
        // object's life.
        instance = 0L
    }
}
