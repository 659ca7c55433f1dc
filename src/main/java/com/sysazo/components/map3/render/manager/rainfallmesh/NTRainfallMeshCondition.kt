/*
 * Holds the display settings for a rainfall mesh and reports each setting change to one registered
 * listener. Every property is delegated to observableChange with a handler that calls update,
 * which passes an isRefresh flag on to the listener. isVisible, rainfallMeshTime and isAutoUpdate
 * pass true, and changedColorMap passes false. is3D, isDrawParticle, isApplyFilter and filterColor
 * pass false when isDrawSimple is set and true otherwise. With no listener set, updates go
 * nowhere.
 */
package com.sysazo.components.map3.render.manager.rainfallmesh

import android.graphics.Color
import app.traffic.IlluminationMaterial
import app.traffic.TimeOffset
import com.sysazo.components.map3.render.manager.common.observableChange

/**
 * 雨雲メッシュコンディションクラス
 *
 * @param isDrawSimple シンプルなメッシュの描画フラグ
 */
class NTRainfallMeshCondition(val isDrawSimple: Boolean = false) {

    /**
     * 雨雲メッシュ変更リスナー
     */
    interface NTOnRainfallMeshStatusChangeListener {
        fun onChangeStatus(isRefresh: Boolean)
    }

    /**
     * FILTER_DEFAULT_COLOR is black at alpha 128 of 255, so about half opaque, and it is the
     * starting filterColor.
     */
    companion object {
        // フィルター色のデフォルト値
        private val FILTER_DEFAULT_COLOR = Color.argb(128, 0, 0, 0)
    }

    /**
     * メッシュ変更リスナー
     */
    private var statusChangeListener: NTOnRainfallMeshStatusChangeListener? = null

    /**
     * 雨雲メッシュの表示非表示
     */
    var isVisible: Boolean by observableChange(true) { this.update(true) }

    /**
     * 等高線表示
     */
    var is3D: Boolean by observableChange(false) { if (isDrawSimple) this.update(false) else this.update(true) }

    /**
     * パーティクル表示（Flatの場合）
     */
    var isDrawParticle: Boolean by observableChange(true) { if (isDrawSimple) this.update(false) else this.update(true) }

    /**
     * 凡例処理
     */
    var changedColorMap: Map<IlluminationMaterial, Int> by observableChange(mutableMapOf()) { this.update(false) }

    /**
     * 日時
     */
    var rainfallMeshTime: TimeOffset by observableChange(TimeOffset.CURRENT_TIME) {
        this.update(true)
    }

    /**
     * 自動更新
     */
    var isAutoUpdate: Boolean by observableChange(true) { this.update(true) }

    /**
     * 凡例フィルタ有効
     */
    var isApplyFilter: Boolean by observableChange(true) {
        if (isDrawSimple) this.update(false) else this.update(true)
    }

    /**
     * 凡例フィルタ色
     */
    var filterColor: Int by observableChange(FILTER_DEFAULT_COLOR) {
        if (isDrawSimple) this.update(false) else this.update(true)
    }

    /**
     * Only one listener is held: a later call replaces it, and passing null stops notifications.
     */
    fun setStatusChangeListener(listener: NTOnRainfallMeshStatusChangeListener?) {
        statusChangeListener = listener
    }

    internal fun update(isRefresh: Boolean) {
        statusChangeListener?.onChangeStatus(isRefresh)
    }

    /**
     * 画面リフレッシュ
     */
    fun refreshCondition() {
        // Notifies the listener with isRefresh true without changing any setting.
        update(true)
    }
}
