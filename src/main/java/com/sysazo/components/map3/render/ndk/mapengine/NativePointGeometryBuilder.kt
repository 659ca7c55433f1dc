/*
 * Collects point locations in a native builder handle and turns them into a NativePointGeometry.
 * builder() constructs the object, and its init creates the handle. addLocation and clear return
 * this for chaining. build() destroys the handle after building, so the builder is finished after
 * one build.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoLocation

class NativePointGeometryBuilder private constructor() {
    private var instance: Long
    companion object {
        fun builder(): NativePointGeometryBuilder{
            return NativePointGeometryBuilder()
        }
    }

    init {
        instance = ndkCreate()
    }

    fun getInstance(): Long {
        return instance
    }

    fun addLocation(location: NTGeoLocation): NativePointGeometryBuilder {
        // Latitude goes first here, whereas NativePolygonGeometryBuilder sends longitude first.
        ndkAddLocation(instance, location.latitude, location.longitude)
        return this
    }

    fun clear(): NativePointGeometryBuilder {
        ndkClear(instance)
        return this
    }

    fun build(): NativePointGeometry {
        val newInstance = ndkBuild(instance)
        ndkDestroy(instance)
        return NativePointGeometry(newInstance)
    }

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(instance: Long): Boolean

    private external fun ndkAddLocation(instance: Long, lat: Double, lng: Double): Long

    private external fun ndkBuild(instance: Long): Long

    private external fun ndkClear(instance: Long): Long
}
