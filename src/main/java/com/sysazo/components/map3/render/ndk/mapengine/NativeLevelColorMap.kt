package com.sysazo.components.map3.render.ndk.mapengine

import app.color.FloatColor

/**
 * Owns one native level-to-color table. The handle is created on construction and stays valid
 * until destroy().
 */
class NativeLevelColorMap {
    private var instance: Long
    init {
        instance = ndkCreate()
    }

    fun addLevelColor(level: Float, color: FloatColor) {
        // Sends the first four color components in order as r, g, b, a, so color.values must
        // hold at least four values.
        ndkAddLevelColor(instance, level, color.values[0], color.values[1], color.values[2], color.values[3])
    }

    fun getInstance(): Long {
        return instance
    }

    fun clear() {
        ndkClear(instance)
    }

    fun destroy() {
        ndkDestroy(instance)
        // Zeroing marks the handle as released, so any later call here passes 0 to native code.
        instance = 0
    }

    fun getSize() {
        ndkGetSize(instance)
    }

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(instance: Long): Boolean

    private external fun ndkAddLevelColor(instance: Long, level: Float, r: Float, g: Float, b: Float, a: Float): Boolean

    private external fun ndkClear(instance: Long): Boolean

    private external fun ndkGetSize(instance: Long): Int
}
