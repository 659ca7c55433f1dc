/*
 * Holds the on/off and zoom conditions for drawing roadside trees, together with a map from
 * morphing materials to model strings. Turning visibility on or off notifies the registered
 * listener. Zoom checks are answered from the zoom range, and changing that range notifies nobody.
 */
package com.sysazo.components.map3.render.manager.roadsidetree

import android.content.Context
import model.MorphingMaterial
import com.sysazo.components.map3.type.NTZoomRange

/**
 * 街路樹描画可否の制御を行うクラスです。
 */
public class NTRoadsideTreeCondition internal constructor(
        public val context: Context?,
        public val treeModelMap: Map<MorphingMaterial, String>
) {

    /**
     * 描画状態の変化のリスナー
     */
    public interface NTOnRoadsideTreeStatusChangeListener {
        /**
         * 街路樹の描画状態が変化した場合に通知されます
         *
         * @param isRefresh 再取得のために戻す必要がある場合はtrue
         */
        public fun onChangeStatus(isRefresh: Boolean)
    }

    /**
     * 描画状態の変化のリスナー
     */
    private var statusChangeListener: NTOnRoadsideTreeStatusChangeListener? = null

    /**
     * 可視状態
     */
    public var isVisible: Boolean = true
        set(value) {
            // Assigning the value it already holds does nothing, so the listener hears only real
            // visibility changes.
            if (value != field) {
                field = value
                // A visibility change asks the listener not to refresh (isRefresh = false).
                update(false)
            }
        }

    /**
     * 描画ズームレベル範囲
     */
    public var zoomRange: NTZoomRange = NTZoomRange(DEFAULT_MIN_ZOOM_LEVEL, DEFAULT_MAX_ZOOM_LEVEL)

    /**
     * With no listener registered, the notification is dropped silently.
     */
    private fun update(isRefresh: Boolean) {
        statusChangeListener?.onChangeStatus(isRefresh)
    }

    /**
     * 描画状態の変化のリスナーを設定します
     */
    public fun setOnStatusChangeListener(listener: NTOnRoadsideTreeStatusChangeListener?) {
        // Only one listener is held; a new one replaces the old, and passing null stops
        // notifications.
        statusChangeListener = listener
    }

    /**
     * 有効なズームかを返します
     */
    public fun isValidZoom(zoom: Float?): Boolean {
        // A null zoom is never valid; otherwise the answer comes from zoomRange.contains, which by
        // default spans 16 to 21.
        return zoom?.let {
            zoomRange.contains(it)
        } ?: false
    }

    companion object {
        /** 描画可能な最大ズームレベルのデフォルト値です。 */
        private const val DEFAULT_MAX_ZOOM_LEVEL = 21.0f

        /** 描画可能な最小ズームレベルのデフォルト値です。 */
        private const val DEFAULT_MIN_ZOOM_LEVEL = 16.0f
    }
}
