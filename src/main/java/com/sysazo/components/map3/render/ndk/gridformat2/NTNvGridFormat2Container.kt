/*
 * Holds a reference-counted native grid data handle. retain asks the native side for another
 * reference under a lock and wraps it in a new container. release drops this container's reference
 * and zeroes its handle, so each container produced by retain is released on its own.
 */
package com.sysazo.components.map3.render.ndk.gridformat2

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * グリッドフォーマット2データのネイティブ参照を保持する。
 */
class NTNvGridFormat2Container(
    ptr : Long,
) {
    /** ロック */
    private val lock = ReentrantLock()

    var instance: Long = ptr
        private set

    /**
     * グリッドデータを解放する。
     *
     * @param ptr グリッドデータ
     * @return 成否
     */
    private external fun ndkRelease(ptr: Long): Boolean

    /**
     * グリッドデータの参照カウントを上げる。
     *
     * @param inst グリッドデータ
     * @return 参照先のポインタ
     */
    private external fun ndkRetain(inst: Long): Long

    companion object {
        /**
         * The libraries load once, when the class is first initialised, so the external functions
         * resolve before any instance calls them.
         */
        init {
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }
    }

    /**
     * グリッドデータを解放する。
     */
    fun release() {
        ndkRelease(instance)
        instance = 0
    }

    /**
     * グリッドデータの参照カウントを上げる。
     */
    fun retain(): NTNvGridFormat2Container {
        return lock.withLock {
            // The new container gets the pointer returned by ndkRetain, not this container's
            // handle, so the two are released independently.
            NTNvGridFormat2Container(ndkRetain(instance))
        }
    }
}
