/*
 * Adds hit queries to a collider. One works from a screen point and camera and returns an optional
 * key. Two work from a geographic location and expand distance and return a LabelInfo.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.ndk.NTNvCamera
import render.gl.LabelInfo

interface NativeIGeometryCollider : NativeICollider {
    fun findCollisionObjectKey(camera: NTNvCamera, clientTarget: NTVector2, expand: Float): String?
    fun findNearestWithExpandLocation(location: NTGeoLocation, expand: Double): LabelInfo
    fun intersectsExpandLocation(location: NTGeoLocation, expand: Double): LabelInfo
}
