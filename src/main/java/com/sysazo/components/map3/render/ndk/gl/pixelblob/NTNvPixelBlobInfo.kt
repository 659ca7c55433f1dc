package com.sysazo.components.map3.render.ndk.gl.pixelblob

import android.graphics.Bitmap
import com.sysazo.components.common.graphics.NTPoint
import com.sysazo.components.common.location.NTGeoLocation

/**
 * Owns the native pixel blob that NTNvRainfallGridToPixelBlobBuilder builds from a mesh and its
 * eight neighbours: its pixels (one ARGB value per grid cell), the area they cover, how the grid
 * is split into the texture, and the data type of the grids. destroy frees it.
 */
class NTNvPixelBlobInfo(pixelBlob: Long) {

    private var instance: Long = pixelBlob

    /** South-west corner of the area the pixels cover. */
    val minLocation: NTGeoLocation
        get() = toLocation(ndkGetMinLocation(instance))

    /** North-east corner of the area the pixels cover. */
    val maxLocation: NTGeoLocation
        get() = toLocation(ndkGetMaxLocation(instance))

    /** Cells of the grid data: x east-west, y north-south. */
    val dataSplit: NTPoint
        get() = toPoint(ndkGetDataSplit(instance))

    /** Pixels of the texture: x east-west (width), y north-south (height). */
    val textureSplit: NTPoint
        get() = toPoint(ndkGetTextureSplit(instance))

    /** Data type of the grids (3: rain and snow). */
    val dataType: Int
        get() = ndkGetDataType(instance)

    /** The pixels as a bitmap, or null when the blob holds none. */
    fun pixelBlobToBitmap(): Bitmap? {
        val split = textureSplit
        val pixels = ndkGetPixels(instance) ?: return null
        if (split.x <= 0 || split.y <= 0 || pixels.size < split.x * split.y) return null
        return Bitmap.createBitmap(pixels, split.x, split.y, Bitmap.Config.ARGB_8888)
    }

    fun destroy() {
        ndkDestroy(instance)
        instance = 0L
    }

    private fun toLocation(latLon: DoubleArray?): NTGeoLocation =
        if (latLon == null || latLon.size < 2) NTGeoLocation(0.0, 0.0) else NTGeoLocation(latLon[0], latLon[1])

    private fun toPoint(xy: IntArray?): NTPoint =
        if (xy == null || xy.size < 2) NTPoint() else NTPoint(xy[0], xy[1])

    private external fun ndkDestroy(instance: Long): Boolean
    private external fun ndkGetMinLocation(instance: Long): DoubleArray?
    private external fun ndkGetMaxLocation(instance: Long): DoubleArray?
    private external fun ndkGetDataSplit(instance: Long): IntArray?
    private external fun ndkGetTextureSplit(instance: Long): IntArray?
    private external fun ndkGetDataType(instance: Long): Int
    private external fun ndkGetPixels(instance: Long): IntArray?
}
