/*
 * Owns a native parser created as soon as the object is constructed. A mesh loader can be attached
 * with setMeshLoader, and parseToData hands a name to the native parser. It returns the result as
 * a reference-counted NTNvGridFormat2Container, or null when the native side returns zero. destroy
 * frees the parser and zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.gridformat2

import com.sysazo.components.map3.render.ndk.INTNvMeshLoader

/**
 * グリッドフォーマット2データを解釈してデータを返す。
 */
class NTNvGridFormat2Parser {

    /** ネイティブインスタンス */
    var instance: Long = ndkCreate()
        private set

    /** 解釈してデータを返す */
    private external fun ndkParseToData(inst: Long, path: String): Long

    /** メッシュLoaderを設定する。 */
    private external fun ndkSetMeshLoader(inst: Long, loader: Long): Boolean

    /** インスタンスを生成する。 */
    private external fun ndkCreate(): Long

    /** インスタンスを破棄する。 */
    private external fun ndkDestroy(inst: Long): Boolean

    companion object {
        init {
            System.loadLibrary("NvShared")
            System.loadLibrary("NvRenderer")
        }
    }

    fun destroy() {
        ndkDestroy(instance)
        instance = 0
    }

    fun parseToData(meshName: String): NTNvGridFormat2Container? {
        val data = ndkParseToData(instance, meshName)
        // Zero from the native side means no data, so null is returned instead of a container
        // around an empty handle.
        if (data == 0L) return null
        return NTNvGridFormat2Container(data)
    }

    /**
     * メッシュLoaderを設定する。
     */
    fun setMeshLoader(loader: INTNvMeshLoader?) {
        // A null loader makes no native call, leaving whatever loader the native parser already
        // has.
        loader?.let {
            ndkSetMeshLoader(instance, it.native)
        }
    }

}
