/*
 * Collects the map's interaction callbacks: presses, scrolls, position and tracking-mode changes,
 * traffic time updates, and taps on routes, regulations, parking callouts, markers and icons.
 * Every method has an empty default body, so an implementer overrides only the events it cares
 * about and the rest are ignored. OnMapEventHandlerDelegator builds on this interface to pass each
 * event on to another handler.
 */
package com.sysazo.local.trafficmap.presentation

import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraIconItem
import com.sysazo.local.trafficmap.data.mapicon.BaseMapIconItem
import com.sysazo.local.trafficmap.data.orbis.OrbisIconItem
import com.sysazo.local.trafficmap.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.trafficmap.data.sapa.Sapa
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import java.util.Date
import map.frozen.FrozenIconItem
import app.color.MapPosition
import app.traffic.TrackingMode

interface OnMapEventHandler {
    /**
     * マップが押下された時に呼び出される。
     *
     * @param coord 押下された位置の座標データ。
     */
    fun onLongPressMap(coord: Coord) {}

    fun onChangeMapPosition(mapPosition: MapPosition) {}

    fun onChangeTrackingMode(trackingMode: TrackingMode) {}

    /**
     * マップがタッチスクロールされた場合に呼び出される
     */
    fun onStartTouchScroll() {}

    /**
     * マップが長押しスクロールされた場合に呼び出される
     */
    fun onStartLongPressScroll() {}

    /**
     * 【交通表示】交通時刻を通知する
     *
     * @param date 交通時刻
     */
    fun onUpdateTrafficTime(date: Date) {}

    /**
     * 【交通表示】渋滞路線がタッチされた時
     */
    fun onClickTrafficLine(event: TrafficCongestionItem) {}

    /**
     * 【交通表示】アイコンがタッチされた時
     */
    fun onClickTrafficIcon(event: TrafficRegulationItem) {}

    /**
     * 【Event】イベントモード用のアイコンがタッチされた時
     */
    fun onClickEventMode() {}
    /**
     * ルートがタッチされた時
     */
    fun onClickRoute(event: RouteTouchEvent) {}

    /**
     * ルートが長押しタッチされた時
     */
    fun onLongPressRoute(event: RouteTouchEvent) {}

    /**
     * 【Regulation】定義済み規制
     */
    fun onClickDefinedRegulation(item: DefinedRegulationItem) {}

    /**
     * 地図がシングルタップされた時
     */
    fun onSingleTapMap() {}

    /**
     *  地図上のアイコンが押下された時
     */
    fun onSingleTapMapIcon(tappedIconList: List<BaseMapIconItem>) {}

    /**
     * 予約駐車場のコールアウトが押下された時
     */
    fun onClickReserveParkingCallOut() {}

    /**
     * 付近の駐車場が押下された時
     */
    fun onClickExistParkingAroundGoalMarker() {}

    /**
     * Both fire-work callbacks carry the same pair of string identifiers, whether a polygon or a
     * marker was tapped.
     */
    fun onClickFireWorkPolygon(proveId: String, spotId: String) {}

    fun onClickFireWorkMarker(proveId: String, spotId: String) {}

    /**
     * Flood markers are identified by a name string rather than by an item object.
     */
    fun onClickFloodMarker(markerName: String) {}

    /**
     * The Sapa parameter is nullable, so implementers must handle a null event.
     */
    fun onClickSapaMarker(event: Sapa?) {}

    /**
     * These four icon callbacks each receive the tapped item in its own type; none does anything
     * by default.
     */
    fun onClickFrozenAccidentIcon(event: FrozenIconItem) {}
    fun onClickPoliceTrapIcon(event: PoliceTrapIconItem) {}
    fun onClickLiveCameraIcon(event: LiveCameraIconItem) {}
    fun onClickOrbisIcon(event: OrbisIconItem) {}

    /**
     * Traffic forecast taps pass only a string id, with separate callbacks for the marker and its
     * callout.
     */
    fun onClickTrafficForecastMarker(id: String) {}
    fun onClickTrafficForecastCallout(id: String) {}
}
