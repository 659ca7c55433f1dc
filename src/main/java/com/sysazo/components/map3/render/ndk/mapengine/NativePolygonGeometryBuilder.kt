/*
 * Turns a list of geographic locations into a native polygon geometry through a builder handle
 * created when builder() constructs the object. addLocations flattens the locations and forwards
 * them. build() creates the geometry, destroys the builder handle and returns null when native
 * code returns 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoLocation

class NativePolygonGeometryBuilder private constructor() {
    private var instance: Long
    companion object {
        fun builder(): NativePolygonGeometryBuilder {
            return NativePolygonGeometryBuilder()
        }
    }

    init {
        instance = ndkCreate()
    }

    fun getInstance(): Long {
        return instance
    }

    fun addLocations(locations: List<NTGeoLocation>): NativePolygonGeometryBuilder {
        // Flattens to longitude, latitude pairs in list order. For example, locations (lat 35, lng
        // 139) and (lat 36, lng 140) give [139, 35, 140, 36], and an empty list sends an empty
        // array.
        val targetList = ArrayList<Double>()
        for(location in locations) {
            targetList.addAll(listOf(location.longitude, location.latitude))
        }
        ndkAddLocations(instance, targetList.toDoubleArray())
        return this
    }

    fun build(): NativePolygonGeometry? {
        val newInstance = ndkBuild(instance)
        ndkDestroy(instance)
        if (newInstance == 0L) return null
        return NativePolygonGeometry(newInstance)
    }

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(instance: Long): Boolean

    private external fun ndkAddLocations(instance: Long, array: DoubleArray): Boolean

    private external fun ndkBuild(instance: Long): Long
}
