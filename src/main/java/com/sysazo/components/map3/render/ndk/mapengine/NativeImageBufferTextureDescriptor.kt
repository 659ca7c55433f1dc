/*
 * Holds one reference to a native image-buffer texture descriptor created from a Bitmap.
 * createWithBitmap returns null when native creation yields 0. The retain method asks native code
 * for another reference and wraps it in a new object, while release drops this object's reference
 * and sets its handle to 0. Both run under this object's lock, so a retain and a release on the
 * same object do not interleave.
 */
package com.sysazo.components.map3.render.ndk.mapengine

import android.graphics.Bitmap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class NativeImageBufferTextureDescriptor private constructor(instance: Long) {

    var instance = instance
        private set

    private val lock = ReentrantLock()

    /**
     * The primary constructor is chained with 0 first, and the handle is replaced by the native
     * result only afterwards.
     */
    private constructor(bitmap: Bitmap) : this(0) {
        instance = ndkCreateWithBitmap(bitmap)
    }

    fun release(): Unit = lock.withLock {
        ndkRelease(instance)
        instance = 0
    }

    fun retain(): NativeImageBufferTextureDescriptor = lock.withLock {
        val ptr = ndkRetain(instance)
        // The new wrapper has its own handle and its own lock, so it needs its own release.
        NativeImageBufferTextureDescriptor(ptr)
    }

    companion object {
        /**
         * Bitmapから生成する
         *
         * @param bitmap ビットマップ
         */
        fun createWithBitmap(bitmap: Bitmap): NativeImageBufferTextureDescriptor? {
            val instance = NativeImageBufferTextureDescriptor(bitmap)
            // A 0 handle means native creation failed, and in that case no wrapper is returned.
            return if (instance.instance == 0L) {
                null
            } else {
                instance
            }
        }
    }


    private external fun ndkCreateWithBitmap(bitmap: Bitmap): Long

    private external fun ndkRelease(inst: Long): Boolean

    private external fun ndkRetain(inst: Long): Long
}
