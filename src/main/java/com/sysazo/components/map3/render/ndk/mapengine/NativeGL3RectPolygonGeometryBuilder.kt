/*
 * Builds a native rectangle geometry from two corner locations. Construction creates a native
 * builder, and build turns that builder into a geometry and then destroys it.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoLocation

class NativeGL3RectPolygonGeometryBuilder private constructor(bottomLeft: NTGeoLocation, topRight: NTGeoLocation) {

    companion object {
        fun builder(bottomLeft: NTGeoLocation, topRight: NTGeoLocation) = NativeGL3RectPolygonGeometryBuilder(bottomLeft, topRight)
    }

    /**
     * The arguments go in this order: bottom-left latitude and longitude, then top-right latitude
     * and longitude.
     */
    private var instance: Long = ndkCreate(bottomLeft.latitude, bottomLeft.longitude, topRight.latitude, topRight.longitude)

    fun getInstance() = instance

    /**
     * The builder handle is destroyed right after ndkBuild, so each builder yields one geometry.
     * The result wraps the separate handle that ndkBuild returned.
     */
    fun build(): NativeRectPolygonGeometry {
        val ndkInstance = ndkBuild(instance)
        ndkDestroy(instance)
        return NativeRectPolygonGeometry(ndkInstance)
    }

    private external fun ndkCreate(latDown: Double, lonLeft: Double, latUp: Double, lonRight: Double): Long
    private external fun ndkDestroy(instance: Long): Boolean
    private external fun ndkBuild(instance: Long): Long
}
