/*
 * Wraps a native object that maps each of three road-width kinds to a stroke painter, with
 * subclasses supplying the painters through onCreatePainter. The native object is created lazily
 * on the first getNativeInternal call. That call then asks the subclass for a painter per kind,
 * registers each non-null one natively under the kind's value and keeps it in a list. The kept
 * painters are driven together by the pre-render and destroy helpers. destroyInternal tears down
 * the painters before the native object and resets the handle to zero, so a later
 * getNativeInternal builds everything again.
 */
package com.sysazo.components.map3.render.ndk.gl.route

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import render.gl.RenderContext

/**
 * GL用ルート道路幅別ペイント選択クラス。
 */
abstract class NTNvRs6RoadWidthPaintSelector {

    /** 道路幅の種類。 */
    enum class NTRs6RoadWidthType(internal val value: Int) {
        /** とても狭い道路。  */
        TOO_NARROW(1),
        /** やや狭い道路。  */
        NARROW(2),
        /** 広い道路。  */
        BROAD(3)
    }

    /** ネイティブインスタンス */
    private var mInstance: Long = 0

    /** ペインター保持リスト */
    private val mPainterList = mutableListOf<INTNvGLStrokePainter>()

    /**
     * ペインティング情報を生成する。
     *
     * @param type 道路幅の種類
     */
    private fun createPainter(type: NTRs6RoadWidthType) {
        // A null painter from the subclass skips that kind: nothing is registered natively and
        // nothing is kept, so later pre-render and destroy passes never see it.
        onCreatePainter(type)?.let {
            ndkSetPainter(mInstance, type.value, it.native)
            // The painter is kept here because the native side receives only its handle, and
            // destroyInternal needs the Kotlin object to destroy it.
            mPainterList.add(it)
        }
    }

    /**
     * 描画ペインターを生成する（継承必須）。
     *
     * @param type 道路幅の種類
     * @return ペインター
     */
    abstract fun onCreatePainter(type: NTRs6RoadWidthType): INTNvGLStrokePainter?

    /**
     * 描画ペイントを設定する。
     *
     * @param inst          インスタンス
     * @param type          設定するペイントの種類
     * @param painterInst   設定するペインターのインスタンス
     * @return 結果
     */
    private external fun ndkSetPainter(inst: Long, type: Int, painterInst: Long): Boolean

    /**
     * インスタンスを生成する。
     * @return インスタンス
     */
    private external fun ndkCreate(): Long

    /**
     * インスタンスを破棄する。
     * @return 結果
     */
    private external fun ndkDestroy(inst: Long): Boolean

    /**
     * ペインターとネイティブインスタンスを破棄する。
     */
    @JvmName("destroyInternal")
    internal fun RenderContext?.destroyInternal() {
        mPainterList.forEach {
            it.destroy(this)
        }
        mPainterList.clear()
        // Painters are destroyed and the list emptied before the native object is freed, and the
        // handle is then zeroed so the next getNativeInternal creates a fresh native object and
        // painter set.
        ndkDestroy(mInstance)
        mInstance = 0
    }

    /**
     * 保持しているペインターの onUnload を呼び出す。
     */
    @JvmName("onLoadInternal")
    internal fun onLoadInternal() {
        mPainterList.forEach {
            it.onUnload()
        }
    }

    /**
     * 保持しているペインターの描画前処理を行う。
     */
    @JvmName("preRenderPainterInternal")
    internal fun RenderContext?.preRenderPainterInternal() {
        mPainterList.forEach {
            it.preRender(this)
        }
    }

    /**
     * ネイティブインスタンスを取得する。未生成の場合は生成してペインターを設定する。
     */
    @JvmName("getNativeInternal")
    internal fun getNativeInternal(): Long {
        // Zero means "not created": the first call creates the instance and registers up to three
        // painters, and a second call returns the same handle untouched.
        if (mInstance == 0L) {
            mInstance = ndkCreate()
            // mInstance is assigned before these calls because createPainter passes it to
            // ndkSetPainter; kinds are registered as native values 1, 2, 3 in that order.
            createPainter(NTRs6RoadWidthType.TOO_NARROW)
            createPainter(NTRs6RoadWidthType.NARROW)
            createPainter(NTRs6RoadWidthType.BROAD)
        }
        return mInstance
    }
}
