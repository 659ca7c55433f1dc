/*
 * Holds the setup values for navigation, grouped into base identity, server access and feature
 * settings, with an enable flag that defaults to false. Most nested values have defaults, so a
 * caller supplies only the fields without one and overrides the rest as needed. The classes are
 * data classes, so equality is field by field, and copy() is shallow: mutable collections inside
 * are shared between a copy and its source.
 */
package app.navi.param

import app.location2.Language
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.traffic.TrafficInfo

/** ナビ関連の各種設定パラメータ */
data class NaviInitializeParam(
    val base: BaseParam,
    val url: UrlParam,
    val setting: NaviSettingsParam,

    /** ナビゲーション機能を利用できるかフラグ */
    val isNavigationEnabled: Boolean = false
) {
    /**
     * Language and uuid have no default and must always be given; route caching is on unless
     * turned off.
     */
    data class BaseParam(
        val lang: Language,
        val isRouteCacheEnabled: Boolean = true,
        val uuid: String,
    )

    /**
     * The headers are stored as a function rather than a map, so they are computed only when it is
     * invoked and can change between calls. Data-class equality compares this function by
     * reference, so two instances built with separate lambdas are never equal.
     */
    data class UrlParam(
        /** ナビ処理などの URL */
        val libraBaseUrl: String,
        /** ナビ処理などの リクエスト時に渡す header */
        val headerMap: () -> Map<String, String>
    )

    /**
     * Every group has a default, so NaviSettingsParam() gives a complete configuration. Default
     * arguments are evaluated on each construction, so every default-built instance gets its own
     * new trafficInfo list and guidanceSettingMap.
     */
    data class NaviSettingsParam(
        val naviSetting: NaviSetting = NaviSetting(),
        val routeSearchSetting: RouteSearchSetting = RouteSearchSetting(),
        val routeSimulationSetting: RouteSimulationSetting = RouteSimulationSetting(),
        val positioningSetting: PositioningSetting = PositioningSetting(),
        val naviGuidanceSetting: NaviGuidanceSetting = NaviGuidanceSetting()
    ) {
        /** 全体的なナビ設定値 */
        data class NaviSetting(
            /** ルートチェックの間隔 */
            val routeCheckInterval: Int = 300
        )

        /** ルート検索設定値 */
        data class RouteSearchSetting(
            /** ルート検索のタイムアウト時間 [単位=s] */
            val timeoutSec: Int = 60,
            /** 専用車線情報取得の有効化 */
            val isExpressWayLaneInfoEnabled: Boolean = false,
            /** ルートの自動破棄の有効化 */
            val isAutoDestroyedRoute: Boolean = true,
            /** ルート探索時に利用する交通情報リスト */
            val trafficInfo: MutableList<TrafficInfo> = mutableListOf(),
        )

        /** ルートシミュレーションパラメータ */
        data class RouteSimulationSetting(
            /** 更新間隔 */
            val updateInterval: Int = 1_000,
            /** 一般道での更新スピード */
            val updateSpeedInOrdinary: Int = 60,
            /** 高速道路での更新スピード */
            val updateSpeedInExpress: Int = 60
        )

        /** 現在地測位関連の設定値 */
        data class PositioningSetting(
            val coord: Coord = Coord(),
            /** ネットワークプロバイダによる測位の有効化 */
            val isNetworkProvEnabled: Boolean = true,
            /** FusedLocation 連携の有効化 */
            val isFusedLocationEnabled: Boolean = true,
            /** FusedLocation を排他モードで動作させるか */
            val isFusedLocationExclusive: Boolean = false,
            /** マップマッチングの有効化 */
            val isMapMatchEnabled: Boolean = true,
            /** 3D 表示でのマップマッチングの有効化 */
            val is3DMapMatchEnabled: Boolean = false,
            /** Positioning2 を利用するか */
            val isUsePositioning2: Boolean = false
        )
        /** 設定情報（ナビ音声案内にかかわるもの） */
        data class NaviGuidanceSetting(
            /** ナビガイダンスのミュート */
            val isGuidanceMute: Boolean = true,
            val guidanceSettingMap: MutableMap<String, Boolean> = mutableMapOf(),
            /** 音楽音量のミュート */
            val isMusicVolumeMute: Boolean = true,
            /** 対向車への注意喚起の有効化 */
            val isOncomingAttentionEnabled: Boolean = true,
        )
    }
}
