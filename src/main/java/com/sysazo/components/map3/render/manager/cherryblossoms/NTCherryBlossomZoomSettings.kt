/*
 * Decides from a map zoom level whether cherry blossom blurred circles, icons and 3D models are
 * shown. Each check first rejects any zoom below the fixed floor of 4, then compares the zoom with
 * its own threshold. The blurred circle is the only one with an upper bound: it stops where icons
 * start.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms

/**
 * 桜 のズーム閾値設定
 *
 * @property blurredCircleEnabledMinZoom ボカシ円を表示する最小のズームレベル
 * @property iconEnabledMinZoom アイコンを表示する最小のズームレベル
 * @property modelEnabledMinZoom 3Dモデルを表示する最小のズーム
 */
data class NTCherryBlossomZoomSettings(
    val blurredCircleEnabledMinZoom: Float = ENABLED_MIN_ZOOM,
    val iconEnabledMinZoom: Float = 9f,
    val modelEnabledMinZoom: Float = 16f,
) {

    /**
     * With the defaults, zoom 6 gives true because 4 ≤ 6 < 9, and zoom 10 gives false because
     * icons take over from 9.
     */
    internal fun isBlurredCircleEnabled(zoomLevel: Float): Boolean {
        return when {
            // サービス自体の有効最小ズームより小さい場合はボカシ円を表示しない。
            zoomLevel < ENABLED_MIN_ZOOM -> false
            // アイコンの表示最小ズームより小さく、ボカシ円の表示最小ズーム以上の場合はボカシ円を表示
            zoomLevel < iconEnabledMinZoom && zoomLevel >= blurredCircleEnabledMinZoom -> true
            // アイコンの表示最小ズーム以上である場合はボカシ円を表示しない
            else -> false
        }
    }

    internal fun isIconEnabled(zoomLevel: Float): Boolean {
        return when {
            // サービス自体の有効最小ズームより小さい場合はアイコンを表示しない。
            zoomLevel < ENABLED_MIN_ZOOM -> false
            // アイコンの表示最小ズーム以上である場合はアイコンを表示
            zoomLevel >= iconEnabledMinZoom -> true
            // 上記に当てはまらない場合（アイコンの表示最小ズームより小さい）はアイコンを表示しない
            else -> false
        }
    }

    internal fun isModelEnabled(zoomLevel: Float): Boolean {
        return when {
            // サービス自体の有効最小ズームより小さい場合は3Dモデルを表示しない。
            zoomLevel < ENABLED_MIN_ZOOM -> false
            // 3Dモデルの表示最小ズーム以上の場合は3Dモデルを表示
            zoomLevel >= modelEnabledMinZoom -> true
            // 上記に当てはまらない場合（3Dモデルの表示最小ズームより小さい）は3Dモデルを表示しない
            else -> false
        }
    }

    /**
     * The list always has three entries, so minOrNull never returns null here. With the defaults
     * the result is 4, but it can be lower than the floor if a threshold is set below 4.
     */
    internal fun getMinZoomLevel(): Float {
        return listOf(
            blurredCircleEnabledMinZoom,
            iconEnabledMinZoom,
            modelEnabledMinZoom,
        ).minOrNull() ?: ENABLED_MIN_ZOOM
    }

    companion object {
        private const val ENABLED_MIN_ZOOM = 4f
    }
}
