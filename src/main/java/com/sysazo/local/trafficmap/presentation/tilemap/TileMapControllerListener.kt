/*
 * Callbacks that the tile map sends to whoever drives it. Every method except moveMapToPoint has
 * an empty default body, so an implementer overrides only the events it needs. moveMapToPoint has
 * no body and must always be implemented. Most events come in start, success and error groups for
 * initial load, area setting, traffic info fetch and route display. The rest report taps on map
 * items and pass the tapped data.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

import android.graphics.Point
import com.sysazo.local.trafficmap.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState

/**
 * Implementers override only the callbacks they handle. Any event they leave alone falls through
 * to the empty default and is ignored.
 */
interface TileMapControllerListener {

    /**
     * 画面初期表示完了
     */
    fun onSuccessInitialLoad() {}

    /**
     * 画面初期表示開始
     */
    fun onStartInitialLoad() {}

    /**
     * 画面初期表示失敗
     */
    fun onFailedInitialLoad() {}

    /**
     * エリア情報更新完了
     */
    fun onSuccessSettingArea(areaCode: String) {}

    /**
     * エリア情報更新開始
     */
    fun onStartSettingArea() {}

    /**
     * エリア情報更新エラー
     */
    fun onErrorSettingArea() {}

    /**
     * 規制情報取得開始
     */
    fun onStartTrafficInfoFetch() {}

    /**
     * 規制情報取得完了
     */
    fun onSuccessTrafficInfoFetch() {}

    /**
     * 規制情報取得エラー
     */
    fun onErrorTrafficInfoFetch() {}

    /**
     * ルート指定されたリクエストを開始したイベント
     */
    fun onStartShowRoute() {}

    /**
     * ルート指定されたリクエストが完了したイベント
     */
    fun onCompleteShowRoute() {}

    /**
     * ルート指定されたリクエストがエラーになったイベント
     */
    fun onErrorShowRoute() {}

    /**
     * IC・SAPAアイコンがクリックされた
     */
    fun onClickSapaIcon(sapaMapInfo: TrafficMapIcSapa) {}

    /**
     * 交通情報路線がクリックされた
     */
    fun onClickTrafficInfoLine(pathCodeList: List<String>) {}

    /**
     * 複数の情報が選択された
     */
    fun onClickMultipleInfo(types: List<TrafficMapSelectedInfoType>) {}

    /**
     * ライブカメライコンがクリックされた
     */
    fun onClickLiveCameraIcon(liveCamera: TrafficMapLiveCamera) {}

    /**
     * Orbisアイコンがクリックされた
     */
    fun onClickOrbisIcon(orbis: TrafficMapOrbis) {}

    /**
     * ICアイコンがクリックされた
     */
    fun onClickIcIcon(icInfo: TrafficMapCircleIcInfo) {}

    /**
     * 重なったICアイコンがクリックされた
     */
    fun onClickIcIcons(icList: List<TrafficMapCircleIcInfo>) {}

    /**
     * Reports a change of the map's date state. The value may be null, and by default it is
     * ignored.
     */
    fun onChangeTrafficMapDateState(dateState: TrafficMapDateState?) {}

    /**
     * マップの地点をポイントへ移動
     */
    fun moveMapToPoint(point: Point)

}
