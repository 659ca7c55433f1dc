/*
 * Implements every map event by forwarding it unchanged to the handler returned by handler(). The
 * target is looked up again on each event, so an implementer can switch or clear it at any time
 * without registering anything again. When handler() returns null, the event is dropped. Only
 * handler() is abstract, but any forwarding method can still be overridden to intercept an event
 * before it is passed on.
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

interface OnMapEventHandlerDelegator : OnMapEventHandler {
    /**
     * Called once per forwarded event, so it should be cheap; it may return null when no target is
     * attached. It must not return this delegator itself, or each event would call itself
     * recursively until the stack overflows.
     */
    fun handler() : OnMapEventHandler?

    override fun onLongPressMap(coord: Coord) {
        // Every override below follows this pattern: fetch the target through handler() and pass
        // the arguments through unchanged, doing nothing when it is null.
        handler()?.onLongPressMap(coord)
    }

    override fun onChangeMapPosition(mapPosition: MapPosition) {
        handler()?.onChangeMapPosition(mapPosition)
    }

    override fun onChangeTrackingMode(trackingMode: TrackingMode) {
        handler()?.onChangeTrackingMode(trackingMode)
    }

    override fun onStartTouchScroll() {
        handler()?.onStartTouchScroll()
    }

    override fun onStartLongPressScroll() {
        handler()?.onStartLongPressScroll()
    }

    override fun onUpdateTrafficTime(date: Date) {
        handler()?.onUpdateTrafficTime(date)
    }

    override fun onClickTrafficLine(event: TrafficCongestionItem) {
        handler()?.onClickTrafficLine(event)
    }

    override fun onClickTrafficIcon(event: TrafficRegulationItem) {
        handler()?.onClickTrafficIcon(event)
    }

    override fun onClickEventMode() {
        handler()?.onClickEventMode()
    }

    override fun onClickRoute(event: RouteTouchEvent) {
        handler()?.onClickRoute(event)
    }

    override fun onLongPressRoute(event: RouteTouchEvent) {
        handler()?.onLongPressRoute(event)
    }

    override fun onClickDefinedRegulation(item: DefinedRegulationItem) {
        handler()?.onClickDefinedRegulation(item)
    }

    override fun onSingleTapMap() {
        handler()?.onSingleTapMap()
    }

    /**
     * The list is handed on as it is, including when it is empty; no filtering happens here.
     */
    override fun onSingleTapMapIcon(tappedIconList: List<BaseMapIconItem>) {
        handler()?.onSingleTapMapIcon(tappedIconList)
    }

    override fun onClickReserveParkingCallOut() {
        handler()?.onClickReserveParkingCallOut()
    }

    override fun onClickExistParkingAroundGoalMarker() {
        handler()?.onClickExistParkingAroundGoalMarker()
    }

    override fun onClickFireWorkPolygon(proveId: String, spotId: String) {
        handler()?.onClickFireWorkPolygon(proveId, spotId)
    }

    override fun onClickFireWorkMarker(proveId: String, spotId: String) {
        handler()?.onClickFireWorkMarker(proveId, spotId)
    }

    override fun onClickFloodMarker(markerName: String) {
        handler()?.onClickFloodMarker(markerName)
    }

    /**
     * A null Sapa is still forwarded as null, which differs from a null target, where nothing is
     * called.
     */
    override fun onClickSapaMarker(event: Sapa?) {
        handler()?.onClickSapaMarker(event)
    }

    override fun onClickFrozenAccidentIcon(event: FrozenIconItem) {
        handler()?.onClickFrozenAccidentIcon(event)
    }

    override fun onClickPoliceTrapIcon(event: PoliceTrapIconItem) {
        handler()?.onClickPoliceTrapIcon(event)
    }

    override fun onClickLiveCameraIcon(event: LiveCameraIconItem) {
        handler()?.onClickLiveCameraIcon(event)
    }

    override fun onClickOrbisIcon(event: OrbisIconItem) {
        handler()?.onClickOrbisIcon(event)
    }

    /**
     * Forecast marker and callout taps stay separate callbacks, each forwarding only its id.
     */
    override fun onClickTrafficForecastMarker(id: String) {
        handler()?.onClickTrafficForecastMarker(id)
    }

    override fun onClickTrafficForecastCallout(id: String) {
        handler()?.onClickTrafficForecastCallout(id)
    }
}
