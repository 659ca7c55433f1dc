/*
 * Hit-tests map geometry through a native collider. The collider is created on construction, bound
 * to a graphic context by initialize and dispose, fed by a data source, and freed by destroy. A
 * screen-point query returns the hit object's key or null. The two location queries each borrow a
 * temporary NativeGeometryCollisionResult: the native code fills it, it is converted into a
 * LabelInfo, and it is destroyed before the method returns.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.ndk.NTNvCamera
import render.gl.LabelInfo

class NativeGeometryCollider : NativeIGeometryCollider {

    /**
     * The native collider exists as soon as the object is constructed, and destroy sets this
     * handle to 0.
     */
    private var instance = ndkCreate()

    override fun getInstance() = instance

    override fun destroy() {
        ndkDestroy(instance)
        instance = 0L
    }

    /**
     * This call releases context-bound resources but keeps the handle, unlike destroy.
     */
    override fun dispose(graphicContext: NativeGraphicContext) {
        ndkDispose(instance, graphicContext.instance)
    }

    override fun findCollisionObjectKey(
        camera: NTNvCamera,
        clientTarget: NTVector2,
        expand: Float
    ): String? {
        // The native query receives the camera's native handle and the client point as separate x
        // and y floats, plus the expand margin.
        val targetKey = ndkFindCollisionObjectKey(
            instance,
            camera.getNative(),
            clientTarget.x,
            clientTarget.y,
            expand
        )
        // An empty key means nothing was hit. For example, "" becomes null, while "a1" is returned
        // as it is.
        return if (targetKey.isEmpty()) null else targetKey
    }

    override fun findNearestWithExpandLocation(location: NTGeoLocation, expand: Double): LabelInfo {
        // The result object lives only for this call, and use destroys it after the block returns.
        return NativeGeometryCollisionResult.use {
            // The native query writes its findings into the temporary result through that result's
            // handle.
            ndkFindNearestWithExpandLocation(
                instance,
                location.latitude,
                location.longitude,
                expand,
                it.instance
            )
            // This is read after the native call, so the LabelInfo reflects this query only.
            it.toCollisionResult()
        }
    }

    override fun initialize(graphicContext: NativeGraphicContext) {
        ndkInitialize(instance, graphicContext.instance)
    }

    override fun intersectsExpandLocation(location: NTGeoLocation, expand: Double): LabelInfo {
        // The flow matches findNearestWithExpandLocation, but calls the native intersection test
        // instead.
        return NativeGeometryCollisionResult.use {
            ndkIntersectsExpandLocation(
                instance,
                location.latitude,
                location.longitude,
                expand,
                it.instance
            )
            it.toCollisionResult()
        }
    }

    override fun setDataSource(dataSource: NativeIDataSource) {
        // The data source is passed by its native handle, so it must stay alive while the collider
        // queries it.
        ndkSetDataSource(instance, dataSource.getInstance())
    }


    private external fun ndkCreate(): Long

    private external fun ndkDestroy(inst: Long): Boolean

    private external fun ndkDispose(inst: Long, graphicContext: Long): Boolean

    private external fun ndkFindCollisionObjectKey(
        inst: Long,
        camera: Long,
        targetX: Float,
        targetY: Float,
        expand: Float
    ): String

    private external fun ndkFindNearestWithExpandLocation(
        inst: Long,
        lat: Double,
        lon: Double,
        expand: Double,
        collisionResultInstance: Long
    ): Boolean

    private external fun ndkInitialize(inst: Long, graphicContext: Long): Boolean

    private external fun ndkIntersectsExpandLocation(
        inst: Long,
        lat: Double,
        lon: Double,
        expand: Double,
        collisionResultInstance: Long
    ): Boolean

    private external fun ndkSetDataSource(inst: Long, dataSource: Long): Boolean
}
