/*
 * Wraps a native drawable built from grid format 2 data, created when the object is constructed.
 * Callers set colours per level with setColor. They build the drawable source from a
 * NTNvGridFormat2Container together with the 3D, snow and simple-drawing flags and a draw time.
 * destroy frees the native object and zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.gridformat2

/**
 * グリッドフォーマット2データの描画用オブジェクト。
 */
internal class NTNvGridFormat2Renderable {

    /** ネイティブインスタンス */
    var instance: Long = ndkCreate()
        private set

    private external fun ndkCreate(): Long

    private external fun ndkDestroy(inst: Long): Boolean

    /** データから描画用ソースを構築する。 */
    private external fun ndkBuildRenderableSource(
        inst: Long, is3D: Boolean, isDrawSnow: Boolean, isDrawSimple: Boolean, drawTime: Long, nvGridFormat2Ref: Long
    ): Boolean

    /** 色設定 */
    private external fun ndkSetColor(inst: Long, colorLevel: Int, alpha: Int, r: Int, g: Int, b: Int): Boolean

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

    fun buildRenderableSource(
        is3D: Boolean,
        isDrawSnow: Boolean,
        isDrawSimple: Boolean,
        drawTime: Long?,
        gridFormat2Ref: NTNvGridFormat2Container?
    ) {
        // A missing draw time or a missing container ends the call here, and no native build is
        // made.
        val dTime = drawTime ?: return
        val ref = gridFormat2Ref ?: return
        // Only the container's current handle is passed, and no retain is taken on it here.
        ndkBuildRenderableSource(
            instance, is3D, isDrawSnow, isDrawSimple, dTime, ref.instance
        )
    }

    fun setColor(level: Int, alpha: Int, red: Int, green: Int, blue: Int) {
        ndkSetColor(instance, level, alpha, red, green, blue)
    }
}
