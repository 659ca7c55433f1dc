/*
 * Assembles rainfall grid data into a native pixel blob. Construction creates a native builder;
 * each position-named method passes one grid byte array to the matching native call, ignores its
 * result and returns this, so calls can be chained in any order; build then makes the blob for a
 * mesh name and destroys the builder. A builder is therefore single-use and must not be called
 * after build.
 */
package com.sysazo.components.map3.render.ndk.gl.rainfallgradation

class NTNvRainfallGridToPixelBlobBuilder {

    /**
     * Native builder handle owned by this object from construction until build releases it.
     */
    private var instance: Long = ndkCreate()

    fun center(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkCenter(instance, gridData)
        return this
    }

    fun top(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkTop(instance, gridData)
        return this
    }

    fun bottom(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkBottom(instance, gridData)
        return this
    }

    fun left(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkLeft(instance, gridData)
        return this
    }

    fun right(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkRight(instance, gridData)
        return this
    }

    fun rightTop(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkRightTop(instance, gridData)
        return this
    }

    fun leftTop(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkLeftTop(instance, gridData)
        return this
    }

    fun leftBottom(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkLeftBottom(instance, gridData)
        return this
    }

    fun rightBottom(gridData: ByteArray): NTNvRainfallGridToPixelBlobBuilder {
        ndkRightBottom(instance, gridData)
        return this
    }

    fun build(meshName: String): Long {
        // The local name shadows the field: this line keeps the blob handle from ndkBuild, and the
        // next line releases the builder through this.instance. The blob must be built before the
        // builder is destroyed.
        val instance = ndkBuild(instance, meshName)
        ndkDestroy(this.instance)
        return instance
    }

    private external fun ndkCreate(): Long
    private external fun ndkDestroy(instance: Long): Boolean

    private external fun ndkCenter(instance: Long, gridData: ByteArray): Long
    private external fun ndkTop(instance: Long, gridData: ByteArray): Long
    private external fun ndkBottom(instance: Long, gridData: ByteArray): Long
    private external fun ndkLeft(instance: Long, gridData: ByteArray): Long
    private external fun ndkRight(instance: Long, gridData: ByteArray): Long
    private external fun ndkRightTop(instance: Long, gridData: ByteArray): Long
    private external fun ndkLeftTop(instance: Long, gridData: ByteArray): Long
    private external fun ndkLeftBottom(instance: Long, gridData: ByteArray): Long
    private external fun ndkRightBottom(instance: Long, gridData: ByteArray): Long

    private external fun ndkBuild(instance: Long, meshName: String): Long

    companion object {

        fun builder(): NTNvRainfallGridToPixelBlobBuilder {
            return NTNvRainfallGridToPixelBlobBuilder()
        }
    }
}
