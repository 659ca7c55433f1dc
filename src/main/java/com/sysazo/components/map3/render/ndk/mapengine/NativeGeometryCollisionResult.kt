/*
 * Holds a native slot that collider queries write into, and reads it back as a LabelInfo made of a
 * key string and a nearest location. Instances come only through use, which creates one, runs the
 * action and destroys it after the action returns. Data therefore has to be extracted inside the
 * action, as the collider does with toCollisionResult.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import android.graphics.PointF
import render.gl.LabelInfo

class NativeGeometryCollisionResult private constructor() {

    var instance = ndkCreate()
        private set

    fun destroy() {
        ndkDestroy(instance)
        instance = 0
    }

    fun toCollisionResult(): LabelInfo {
        // A fresh PointF is filled in by native code, so the returned LabelInfo does not share
        // state with the native result.
        val targetKey = ndkGetKeyString(instance)
        val nearestLocation = PointF()
        ndkGetNearestLocation(instance, nearestLocation)
        return LabelInfo(
            targetKey,
            nearestLocation
        )
    }

    companion object {
        fun <T> use(action: (NativeGeometryCollisionResult) -> T): T {
            val result = NativeGeometryCollisionResult()
            // The destroy call runs only after action has produced its value, so that value must
            // not depend on the native handle afterwards.
            return action(result).also {
                result.destroy()
            }
        }
    }

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(inst: Long): Boolean

    private external fun ndkGetKeyString(inst: Long): String

    private external fun ndkGetNearestLocation(inst: Long, nearestLocation: PointF): Boolean

}
