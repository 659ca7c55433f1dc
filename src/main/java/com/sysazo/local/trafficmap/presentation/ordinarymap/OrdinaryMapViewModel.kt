/*
 * Backs the ordinary traffic map by turning map events into data fetches, saved settings and
 * navigation. Construction subscribes to three presenter streams: two save the live-camera and
 * Orbis toggles as map-spot settings, and one loads typhoon data when the typhoon stream emits
 * true. Taps on icons go to the navigator, and traffic icons and lines open only for members.
 * Firework taps fetch a congestion chart and a spot, and event mode loads GeoJSON polygons,
 * changes the palette, zoom and traffic layer, and turns off tilt. onCleared disposes the
 * subscriptions and drops the navigator, so later taps do nothing.
 */
package com.sysazo.local.trafficmap.presentation.ordinarymap

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureManager
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.trafficmap.data.event.EventCongestionSpot
import com.sysazo.local.trafficmap.data.firework.FireWorkPredictionData
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraIconItem
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.local.trafficmap.data.orbis.OrbisIconItem
import com.sysazo.local.trafficmap.data.setting.MapSpotTop
import com.sysazo.local.trafficmap.data.setting.MapZoomLevel
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import com.sysazo.local.trafficmap.data.weather.DisplayTyphoonInfo
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.usecase.EventUseCase
import com.sysazo.local.trafficmap.usecase.MapSettingUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.SpotUseCase
import com.sysazo.local.trafficmap.usecase.WeatherUseCase
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import map.frozen.FrozenIconItem
import app.data.MapPresenter
import app.traffic.LightingMode
import app.traffic.MapPaletteType
import app.ui2.Disposables
import app.ui2.isToday
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Calendar

/**
 * The navigator is a nullable var so onCleared can release it, and every navigation call uses a
 * safe call to match.
 */
class OrdinaryMapViewModel(
    private var navigator: OrdinaryMapNavigator?,
    private val memberUseCase: MemberUseCase,
    private val weatherUseCase: WeatherUseCase,
    private val eventUseCase: EventUseCase,
    private val spotUseCase: SpotUseCase,
    mapStateController: MapPresenter,
    private val mapSettingUseCase: MapSettingUseCase
) : ViewModel(), OnMapEventHandler {

    /**
     * The constructor parameter is not a property, so this line exposes the presenter to the view.
     */
    val mapStateController = mapStateController
    /**
     * Starts false, and only the debug road button reads it; because ObservableBoolean is mutable,
     * anyone holding isDebug can switch it on.
     */
    private val _isDebug = ObservableBoolean(false)
    val isDebug: ObservableBoolean
        get() = _isDebug

    /**
     * Each visibility emission is saved as the LIVE_CAMERA enabled flag; the subscription runs
     * from construction until onCleared disposes it.
     */
    private var liveCameraFabDisposable = mapStateController.liveCameraVisibleChanged.subscribe { visible ->
        mapSettingUseCase.setMapSpotEnabled(MapSpotTop.LIVE_CAMERA, visible)
    }
    /**
     * Same as the live-camera stream, but the value is saved under ORBIS.
     */
    private var orbisFabDisposable = mapStateController.orbisVisibleChanged.subscribe { visible ->
        mapSettingUseCase.setMapSpotEnabled(MapSpotTop.ORBIS, visible)
    }

    /**
     * The empty onError means a stream error is swallowed rather than thrown, and under Rx rules
     * the stream then emits nothing more.
     */
    private var selectTyphoonDisposable = mapStateController.typhoonChanged.subscribeBy(
        onError = {},
        onNext = { typhoonId ->
            if (typhoonId) {
                // Runs in viewModelScope, so clearing the ViewModel cancels a fetch that is still
                // running.
                viewModelScope.launch {
                    // The typhoons now, each with the chart picture of their serial, go to the
                    // typhoon list and pages.
                    val typhoons = (weatherUseCase.fetchTyphoon() as? CallResult.Success)?.value?.firstOrNull() ?: return@launch
                    // A failed image fetch does not stop the update; each DisplayTyphoonInfo just
                    // gets a null image.
                    val image = (weatherUseCase.fetchTyphoonImage(typhoons.serial) as? CallResult.Success)?.value?.toList()
                    mapStateController.mCurrentState.soldaVioApis.onTyphoonInfoChanged(
                        typhoons.typhoonList.map { DisplayTyphoonInfo(it, image) }
                    )
                }
            }
        }
    )

    /**
     * Runs the chart fetch and then the spot fetch in order, and always sends one
     * EventCongestionSpot, even if both fail.
     */
    private fun onSelectFireWork(proveId: String, spotId: String) {
        viewModelScope.launch {
            val fetchEventCongestionChart = eventUseCase.fetchEventCongestionChart(proveId, spotId)

            val predictionData = when (fetchEventCongestionChart) {
                is CallResult.Success -> {
                    val currentCalendar = Calendar.getInstance()
                    // A null predictionData gives null, the same result as an Error.
                    fetchEventCongestionChart.value.predictionData?.let { predictionDataList ->
                        val predictionDataAfterTime = ArrayList<List<FireWorkPredictionData>>()
                        predictionDataList.forEach {
                            // Each group is dated by the datetime of its first entry, and a
                            // missing datetime is parsed as an empty string.
                            val calendar = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN_MILLI_SEC.toCalendar(it.first().datetime.orEmpty())
                            // A group is kept if it starts after now, or if it started earlier
                            // today. For example, at 18:00 a 19:30 group and a 12:00 group from
                            // today are kept, but yesterday's 20:00 group is dropped; a group
                            // whose date does not parse is dropped.
                            if (calendar?.after(currentCalendar) == true) {
                                predictionDataAfterTime.add(it)
                            } else if (calendar != null) {
                                if (calendar.isToday()) {
                                    predictionDataAfterTime.add(it)
                                }
                            }
                        }
                        predictionDataAfterTime
                    }
                }

                is CallResult.Error -> {
                    null
                }
            }

            // The spot key joins the two ids with a hyphen, so proveId "a" and spotId "b" give
            // "a-b".
            val spotFeatureCollection = spotUseCase.fetchSpot("$proveId-$spotId", "detail")
            val spot = when (spotFeatureCollection) {
                is CallResult.Success -> {
                    spotFeatureCollection.value
                }
                is CallResult.Error -> {
                    null
                }
            }
            // Only the first kept prediction group is used, and either field may be null.
            val eventCongestionSpot = EventCongestionSpot(
                spot,
                predictionData?.firstOrNull()
            )
            mapStateController.mCurrentState.soldaVioApis.onCongestionSpotChanged(eventCongestionSpot)
        }
    }

    /**
     * Nulling the navigator turns later click callbacks into no-ops, and disposing the three
     * handles stops the setting writes and typhoon fetches.
     */
    override fun onCleared() {
        super.onCleared()
        navigator = null
        Disposables.disposeHandle(liveCameraFabDisposable)
        Disposables.disposeHandle(orbisFabDisposable)
        Disposables.disposeHandle(selectTyphoonDisposable)
    }

    fun onClickDebugRoadChangeButton() {
        // This does nothing unless the debug flag has been set.
        if (!isDebug.get()) return
        mapStateController.mCurrentState.naviApis.routeGuidanceHandler.changeRoadType()
    }

    override fun onClickDefinedRegulation(item: DefinedRegulationItem) {
        navigator?.showDefinedRegulation(item)
    }

    override fun onClickFrozenAccidentIcon(event: FrozenIconItem) {
        navigator?.showFrozenAccidentDetail(event)
    }

    override fun onClickLiveCameraIcon(event: LiveCameraIconItem) {
        navigator?.showLiveCameraDetail(event)
    }

    override fun onClickTrafficIcon(event: TrafficRegulationItem) {
        // For non-members the tap is ignored silently.
        if (memberUseCase.isMember) {
            navigator?.showTrafficRegulation(event)
        }
    }

    override fun onClickTrafficLine(event: TrafficCongestionItem) {
        // Non-members get no congestion detail, the same rule as for traffic icons.
        if (memberUseCase.isMember) {
            navigator?.showTrafficCongestion(event)
        }
    }

    override fun onClickOrbisIcon(event: OrbisIconItem) {
        navigator?.showOrbis(event)
    }

    override fun onClickFloodMarker(markerName: String) {
        navigator?.showFloodAttentionPoint(markerName)
    }

    override fun onClickFireWorkPolygon(proveId: String, spotId: String) {
        // Polygon and marker taps take the same fetch path.
        onSelectFireWork(proveId, spotId)
    }

    override fun onClickFireWorkMarker(proveId: String, spotId: String) {
        onSelectFireWork(proveId, spotId)
    }

    /**
     * On an Error result nothing on the map changes; on Success the polygons are shown, then the
     * palette, zoom, traffic layer and tilt are changed in that order.
     */
    override fun onClickEventMode() {
        viewModelScope.launch {
            val fetchEventCongestionPolygon = eventUseCase.fetchEventCongestionPolygon()
            when (fetchEventCongestionPolygon) {
                is CallResult.Success -> {
                    val sb = StringBuilder()
                    // GeoJsonの読み込み
                    BufferedReader(InputStreamReader(fetchEventCongestionPolygon.value.byteStream())).use {
                        var line = it.readLine()
                        while (line != null) {
                            sb.append(line)
                            line = it.readLine()
                        }
                    }

                    val geoJsonString = sb.toString()
                    val currentState = mapStateController.mCurrentState
                    val mapApis = currentState.mapApis
                    val eventOverlay = mapApis.fireworksOverlay
                    val condition = eventOverlay.labelCondition
                    val mapContext = eventOverlay.mapContext
                    // A non-null condition means an earlier call already added the polygons, so
                    // they are shown again and the GeoJSON string is not parsed again.
                    if (condition != null) {
                        // 追加済みのポリゴンを再表示する
                        condition.setVisible(true)
                        mapContext.ntMap.mapView.mapComponents.geoJsonFigureLayer.setEnabled(true)
                        mapContext.ntMap.mapView.mapComponents.overlayGeoJsonFigureLayer.setEnabled(true)
                        // Each stored fireworks object is put back into the user point layer, and
                        // null entries are skipped.
                        for (figure in eventOverlay.fireworksObjectList) {
                            val figureQueue = mapContext.ntMap.mapView.mapComponents.userPointLayer
                            // The point layer is locked while each point is added and a redraw is
                            // requested.
                            synchronized(figureQueue) {
                                if (figure != null) {
                                    figureQueue.items.add(figure)
                                    figureQueue.notifyChanged()
                                }
                            }
                        }
                        // The parts hear of the polygons as when a load creates them.
                        eventOverlay.overlayListener?.onRefresh()
                    } else {
                        // The manager is looked up by its string key and cast. The result is
                        // stored in labelCondition so the next call takes the branch that shows
                        // the stored polygons again; if it is null, the next call parses again.
                        val newCondition = (mapContext.ntMap.mapView.mapComponents.glContext.managers
                            .get("NTGeoJsonFigureManager") as NTGeoJsonFigureManager)
                            .addGeoJsonFigure(geoJsonString, false)
                        eventOverlay.labelCondition = newCondition
                        if (newCondition != null) {
                            // The polygons are visible only from ZOOM_TABLE[7] up to the maximum
                            // zoom level, and they respond to taps.
                            newCondition.setZoomRange(NTZoomRange(MapConfig.ZOOM_TABLE[7], MapConfig.ZOOM_MAX_LEVEL))
                            newCondition.setClickable(true)
                            newCondition.setVisible(true)
                        }
                        mapContext.ntMap.mapView.mapComponents.geoJsonFigureLayer.setEnabled(true)
                        mapContext.ntMap.mapView.mapComponents.overlayGeoJsonFigureLayer.setEnabled(true)
                    }

                    mapApis.mapApi.map?.mapView?.setCustomPalette("traffic_alert")
                    mapApis.mapApi.applyMode(MapPaletteType.NORMAL, LightingMode.NIGHT)
                    // The zoom is set to the 500 m level, with false passed as the second
                    // argument.
                    currentState.setMapZoomLevel(MapZoomLevel.METER_500.zoomIndex, false)

                    // 元の表示状態を保存してから非表示にする
                    val trafficLayerVisibility = mapApis.trafficInfoLayer
                    // The original visibility is saved only once. Without this check, a second
                    // event-mode call would save the already hidden state and replace the real
                    // one.
                    if (trafficLayerVisibility.pendingState == null) {
                        trafficLayerVisibility.pendingState = trafficLayerVisibility.condition.isVisible
                    }
                    mapApis.trafficInfoLayer.hide()

                    // Tilt by touch stays off in event mode, and nothing shown turns it back on.
                    currentState.setTouchTiltEnabled(false)
                }
                is CallResult.Error -> {}
            }
        }
    }
}
