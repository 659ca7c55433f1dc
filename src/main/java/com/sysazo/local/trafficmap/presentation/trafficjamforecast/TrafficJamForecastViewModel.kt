/*
 * Presentation logic for the traffic jam forecast screen. initForecastInfo uses local forecast
 * data when it was converted in the current hour, and downloads it otherwise. It then fills the
 * bar chart cards and places forecast and road name markers on the map. For members it also shows
 * a heat map, and its auth key is refetched every 30 minutes. Card selection, marker taps and area
 * buttons all meet in updateMarker, which focuses one section and draws its route. State reaches
 * the view through observable fields, while hideHeatMap undoes the map changes that the heat map
 * success path makes.
 */
package com.sysazo.local.trafficmap.presentation.trafficjamforecast

import app.analytics.AnalyticsLogger
import android.os.CountDownTimer
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.additiontile.NTAdditionTileManager
import com.sysazo.components.map3.render.ndk.gl.route.NTNvLocationsRoute
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.MapDirection
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.local.trafficmap.data.trafficforecast.area.TrafficJamForecastDisplayArea
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.adapter.TrafficJamForecastBarChartAdapter
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.adapter.TrafficJamForecastCardViewItem
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficForecastUseCase
import com.sysazo.local.trafficmap.usecase.VicsHeatMapAuthUseCase
import app.ui2.disposeHandle
import app.ui2.toGeoLocation
import com.sysazo.local.trafficmap.data.trafficforecast.marker.ForecastRoadType
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.map.access.MapAccessConfig
import app.data.MapPresenter
import app.map.overlay3.InnerRoutePaintCreator
import app.map.overlay3.MarkerClickListener
import app.map.overlay3.MarkerListener
import app.map.overlay3.OuterRoutePaintCreator
import app.location.OverlayType
import app.location.TrafficForecastMarker
import app.location.TrafficForecastRoadMarker
import soldavio.OrdinaryMapType
import androidx.databinding.ObservableField
import retrofit2.HttpException
import app.route.Route
import app.route.RouteLocationLayer
import app.traffic.TrackingMode
import java.util.Calendar

class TrafficJamForecastViewModel(
        private var navigator: TrafficJamForecastNavigator?,
        private val trafficForecastUseCase: TrafficForecastUseCase,
        private val memberUseCase: MemberUseCase,
        private val vicsHeatMapAuthUseCase: VicsHeatMapAuthUseCase,
        private val mapStateController: MapPresenter,
) : ToolbarViewModel(navigator, R.menu.menu_traffic_jam_forecast_map_mode, true), OnMapEventHandler {


    /**
     * Screen-level load result that the view reads through loadState; each is* helper compares
     * against a single constant.
     */
    enum class TrafficJamForecastLoadState {
        SUCCESS,
        INITIAL_LOADING,
        LOAD_ERROR,
        SYSTEM_ERROR;

        // validation methods
        fun isSuccess(): Boolean = this == SUCCESS
        fun isLoadError(): Boolean = this == LOAD_ERROR
        fun isInitialLoading(): Boolean = this == INITIAL_LOADING
        fun isSystemError(): Boolean = this == SYSTEM_ERROR
    }

    /**
     * Filled by addTrafficForecastMarkers from the map overlays, so the focus methods can change
     * markers without querying the map again.
     */
    private val trafficForecastMarkerList: MutableList<TrafficForecastMarker> = ArrayList()
    private val trafficForecastRoadNameMarkerList: MutableList<TrafficForecastRoadMarker> = ArrayList()

    /**
     * The field starts as SUCCESS, but the init block replaces that with INITIAL_LOADING before
     * any observer can read it.
     */
    val loadState: ObservableField<TrafficJamForecastLoadState> = ObservableField(TrafficJamForecastLoadState.SUCCESS)

    val targetPosition = ObservableInt(0)

    /**
     * Shows the heat map update time, or the placeholder when the key fetch fails or the time
     * cannot be parsed.
     */
    val vicsTime = ObservableField<String>(VICS_INVALID_TIME)
    /**
     * Holds the last time text that was shown; a different new value is what triggers clearing the
     * heat map tile cache.
     */
    private var lastUpdateTime: String = VICS_INVALID_TIME

    // bottom sheet view state
    val bottomSheetState = ObservableField<Int>(BottomSheetBehavior.STATE_COLLAPSED)

    // for debug
    val debugLocalFileConvertDate = ObservableField<String>("")
    val isDebug = ObservableBoolean(false)

    /**
     * Subscription handles that are disposed before each new request and in onCleared, so that
     * only one fetch of each kind is live.
     */
    private var forecastFileDisposable: Disposable? = null
    private var vicsHeatMapAuthDisposable: Disposable? = null
    /**
     * Non-null only while the refresh loop runs; startHeatMapCacheClearTimer uses that to avoid
     * starting a second loop.
     */
    private var heatMapCacheClearJob: Job? = null
    private var selectedArea: TrafficJamForecastDisplayArea? = null
    private var forecastDataFetchTimer: CountDownTimer? = null

    /**
     * Cards of the currently selected area; a card's index in this list is what gets written to
     * targetPosition.
     */
    private var forecastCardViewItems: List<TrafficJamForecastCardViewItem>? = null
    /**
     * A card click expands the bottom sheet and focuses that card's section on the map, the same
     * as selecting its page.
     */
    var adapter: TrafficJamForecastBarChartAdapter = TrafficJamForecastBarChartAdapter(object : TrafficJamForecastBarChartAdapter.TrafficJamForecastBarChartCallBack {
        override fun onClickItem(item: TrafficJamForecastCardViewItem) {
            bottomSheetState.set(BottomSheetBehavior.STATE_EXPANDED)
            item.id?.let { updateMarker(it) }
        }
    })
    /**
     * Set by onClickAreaButton and consumed by the next onPageSelected, which then skips
     * refocusing markers.
     */
    private var isRefreshAreaInfo: Boolean = false

    /**
     * Set by marker and callout taps so that the card change they cause is not also logged as a
     * card switch.
     */
    var isTapedIconCardScrollForAnalytics: Boolean = false


    init {
        loadState.set(TrafficJamForecastLoadState.INITIAL_LOADING)
    }

    /**
     * On success, stores the key in the shared map access params and switches the map into heat
     * map mode: other overlays hidden, north-up 2D, rotation and tilt disabled. It then makes sure
     * the refresh loop is running. On failure, it hides the heat map and shows a snackbar whose
     * retry action calls this method again.
     */
    private fun fetchVicsHeatMapAuthKey() {
        vicsHeatMapAuthDisposable.disposeHandle()
        // Disposing first means a retry or a timer tick cancels any request still running.
        vicsHeatMapAuthDisposable = vicsHeatMapAuthUseCase.fetchVicsHeatMapAuthKey().subscribeBy(
                onError = {
                    hideHeatMap()
                    vicsTime.set(VICS_INVALID_TIME)
                    loadState.set(TrafficJamForecastLoadState.LOAD_ERROR)
                    navigator?.showSnackWithAction(R.string.traffic_jam_forecast_map_fetch_error_message, R.string.retry) {
                        // The retry can repeat without limit, because each failure shows a fresh
                        // snackbar.
                        fetchVicsHeatMapAuthKey()
                    }
                },
                onSuccess = {
                    MapAccessConfig.vicsHeatMapAdditionalParam["x-ntj-vics-key"] = it.authKey

                    val updateTimeText = DateFormat.DATETIME_ISO8601.toDate(it.updateTime)?.let { date ->
                        DateFormat.TIME_SPLIT_COLON.toString(date)
                    } ?: VICS_INVALID_TIME
                    if (lastUpdateTime != updateTimeText) {
                        // 時刻情報の更新があれば、load時のvicsHeatMapのcacheをclearする
                        mapStateController.mCurrentState.mapApis.mapApi.map?.let { map ->
                            val manager = map.mapView.mapComponents.glContext.managers["NTAdditionTileManager"] as NTAdditionTileManager?
                            manager?.clearMainDataCache("vicshiatmapkey")
                        }
                        // Updating the stored time only when it differs keeps the cache clear
                        // above to one per change of update time.
                        lastUpdateTime = updateTimeText
                        vicsTime.set(updateTimeText)
                    }

                    mapStateController.mCurrentState.apply {
                        // Hides whichever ordinary overlay is active, so that it does not render
                        // on top of the heat map.
                        when (soldaVioApis.getOrdinaryMapType()) {
                            OrdinaryMapType.RAIN_FALL -> hideRainFall()
                            OrdinaryMapType.TYPHOON -> hideTyphoon()
                            OrdinaryMapType.FLOOD -> hideFlood()
                            OrdinaryMapType.EVENT -> hideEvent()
                            else -> Unit
                        }
                        soldaVioApis.showWeather()
                        mapApis.mapApi.map?.mapView?.setCustomPalette("traffic_log")
                        soldaVioApis.setCongestionVisible(false)
                        // Over the heat map the scroll cursor stays hidden and the spot icons are off.
                        mapApis.cursorLayer.setSuppressed(true)
                        mapApis.spotController.setLetteringEnabled(false)
                        mapApis.trafficInfoLayer.apply {
                            // Visibility is stored only while pendingState is null, so later
                            // refreshes cannot overwrite it; hideHeatMap passes it back through
                            // applyPendingState.
                            if (pendingState == null) {
                                pendingState = condition.isVisible
                            }
                            hide()
                        }
                        // The layer's current condition is handed to the tile manager under the
                        // heat map key before it is enabled.
                        mapApis.additionTileLayer.let { tileLayer ->
                            val tileCondition = tileLayer.condition
                            val manager = tileLayer.mapContext.ntMap.mapView.mapComponents.glContext.managers["NTAdditionTileManager"] as NTAdditionTileManager?
                            manager?.setCondition("vicshiatmapkey", tileCondition)
                            tileCondition.setEnabled(true)
                        }
                        soldaVioApis.setWeatherVisible(false)
                        // Heat map mode fixes the camera to north-up 2D, and hideHeatMap is what
                        // turns touch rotation and tilt back on.
                        mapApis.mapApi.applyMapDirection(MapDirection.NorthUp2D)
                        mapApis.mapApi.map?.setCenterPoint(0, 0, false)
                        setTouchDirectionEnabled(false)
                        setTouchTiltEnabled(false)
                    }
                    startHeatMapCacheClearTimer()
                 }
        )
    }

    /**
     * Changes the card set to the tapped area, moves the camera to it and resets marker focus. It
     * also logs the area choice.
     */
    fun onClickAreaButton(area: TrafficJamForecastDisplayArea) {
        isRefreshAreaInfo = true
        selectedArea = area
        val forecastAreaCodes = area.areaCodes?.map { it.areaKey }
        forecastCardViewItems = trafficForecastUseCase.getTrafficCardViewItems(forecastAreaCodes, getCurrentLocation())
        forecastCardViewItems?.let { adapter.addAllItemList(it) }
        // ObservableInt notifies only when the value changes, so setting -1 first makes setting 0
        // notify even when the position was already 0.
        targetPosition.set(-1)
        targetPosition.set(0)
        bottomSheetState.set(BottomSheetBehavior.STATE_COLLAPSED)
        // The zoom is set before the move, so the camera lands on the area's coordinate at the
        // area's zoom index.
        mapStateController.mCurrentState.setMapZoomLevel(area.zoomIndex, false)
        mapStateController.move(area.areaCoord.toGeoLocation())
        clearAllMarkerFocus()

        // Exhaustive over the display areas, so a new area constant cannot compile without an
        // analytics label.
        val action = when (area) {
            TrafficJamForecastDisplayArea.ZENKOKU -> "全国エリア選択"
            TrafficJamForecastDisplayArea.KYUSHU -> "九州選択"
            TrafficJamForecastDisplayArea.CHUBU -> "中部選択"
            TrafficJamForecastDisplayArea.KANSAI -> "関西選択"
            TrafficJamForecastDisplayArea.SHUTOKEN -> "首都圏選択"
        }
        AnalyticsLogger.logEvent("渋滞予報", action)
    }

    /**
     * Marker and callout taps share the same path: mark the card scroll as tap-driven, focus the
     * section, log the selection.
     */
    override fun onClickTrafficForecastMarker(id: String) {
        isTapedIconCardScrollForAnalytics = true
        focusToTargetMakerAndCardItem(id)
        AnalyticsLogger.logEvent("渋滞予報", "アイコン選択")
    }

    override fun onClickTrafficForecastCallout(id: String) {
        isTapedIconCardScrollForAnalytics = true
        focusToTargetMakerAndCardItem(id)
        AnalyticsLogger.logEvent("渋滞予報", "アイコン選択")
    }

    /**
     * Runs the whole load again, so stale local data still leads to a fresh download.
     */
    fun onClickLoadRetryButton() {
        initForecastInfo()
    }

    /**
     * Reverses the map changes made in fetchVicsHeatMapAuthKey's success branch. It also cancels
     * the auth request and the refresh loop and removes every forecast marker type. It runs on
     * load errors and for non-members.
     */
    fun hideHeatMap() {
       mapStateController.mCurrentState.apply {
           mapApis.mapApi.resetPalette()
           soldaVioApis.setCongestionVisible(true)
           mapApis.cursorLayer.setSuppressed(false)
           mapApis.spotController.setLetteringEnabled(true)
           // Traffic display is re-enabled only when applyPendingState returns a value.
           mapApis.trafficInfoLayer.applyPendingState(this.memberUseCase.isMember)?.let { soldaVioApis.setTrafficEnabled(it) }
           mapApis.additionTileLayer.condition.setEnabled(false)
           soldaVioApis.setWeatherVisible(true)
           setTouchDirectionEnabled(true)
           setTouchTiltEnabled(true)
       }
        // Disposing here keeps a key fetch that is still in flight from turning heat map mode back
        // on after this reset.
        vicsHeatMapAuthDisposable.disposeHandle()

        mapStateController.mCurrentState.mapApis.markerLayer.apply {
            removeMarkersOfType(OverlayType.TRAFFIC_FORECAST)
            removeMarkersOfType(OverlayType.TRAFFIC_FORECAST_ROAD_NAME)
            removeMarkersOfType(OverlayType.TRAFFIC_FORECAST_SECTION_NAME)
        }
        mapStateController.clearMarkers()


        // Nulling the job lets startHeatMapCacheClearTimer start a new loop the next time the heat
        // map is shown.
        heatMapCacheClearJob?.cancel()
        heatMapCacheClearJob = null
    }

    /**
     * Always expands the sheet. The first selection after an area change returns right after
     * clearing isRefreshAreaInfo, so no marker update, no analytics event and no reset of the tap
     * flag happen.
     */
    fun onPageSelected(position: Int) {
        bottomSheetState.set(BottomSheetBehavior.STATE_EXPANDED)
        adapter.getItem(position).id?.let { id ->
            if (isRefreshAreaInfo) {
                isRefreshAreaInfo = false
                return
            }
            updateMarker(id)
        }
        // Only swipes get logged as a card switch; selections caused by a marker tap have the flag
        // set.
        if (!isTapedIconCardScrollForAnalytics) {
            AnalyticsLogger.logEvent("渋滞予報", "カード切り替え")
        }
        isTapedIconCardScrollForAnalytics = false
    }

    /**
     * 地図の空白部分をタップした時のハンドラ.
     */
    override fun onSingleTapMap() {
        // After the base handling, unfocuses every section and collapses the sheet.
        super.onSingleTapMap()
        clearAllMarkerFocus()
        bottomSheetState.set(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Returns markers to their default focus: HIGHER_LANK road markers stay focused, and the
     * others lose focus. It then removes the section start and end markers.
     */
    private fun clearAllMarkerFocus() {
        trafficForecastMarkerList.forEach { it.setFocused(it.roadType == ForecastRoadType.HIGHER_LANK) }
        trafficForecastRoadNameMarkerList.forEach { it.updateFocus(true, true) }
        mapStateController.mCurrentState.mapApis.markerLayer.removeMarkersOfType(OverlayType.TRAFFIC_FORECAST_SECTION_NAME)
        mapStateController.clearMarkers()
    }

    /**
     * Uses the last known device location and falls back to the camera location; the fallback
     * throws if the map is not ready yet.
     */
    private fun getCurrentLocation(): NTGeoLocation {
        return mapStateController.getLastLocation()?.getLocation()
                ?: mapStateController.mCurrentState.mapApis.mapApi.map!!.mapView.getCameraLocation()
    }

    /**
     * Fills selectedArea and the card items from the current location as a side effect, even when
     * it returns false. The result is true only if the converter status is "success" and the
     * conversion date formats to the same date-hour string as now. A conversion in an earlier hour
     * gives a different string, so the result is false and a download follows.
     */
    private fun loadLocalForecastData(): Boolean {
        trafficForecastUseCase.getCurrentArea(getCurrentLocation()).let { areaKey ->
            selectedArea = TrafficJamForecastDisplayArea.getAreaFromAreaKey(areaKey)
            val forecastAreaCodes = selectedArea?.areaCodes?.map { it.areaKey }
            forecastCardViewItems = trafficForecastUseCase.getTrafficCardViewItems(forecastAreaCodes, getCurrentLocation())
        }

        val status = trafficForecastUseCase.status
        val currentDate = Calendar.getInstance().time
        val currentDateForSdf = DateFormat.DATETIME_UNIT_DATE_HOUR.toString(currentDate)
        val convertDateForSdf = DateFormat.DATETIME_UNIT_DATE_HOUR.toDate(status?.convertDate)?.let { DateFormat.DATETIME_UNIT_DATE_HOUR.toString(it) }
        // 予報データの作成日時が現在と同じ時間帯の場合のみ有効とする
        val validationResult = convertDateForSdf?.let { currentDateForSdf.compareTo(it) == 0 } ?: false

        // The debug label is written only when a conversion date exists, even if parsing it
        // failed.
        if (trafficForecastUseCase.status?.convertDate != null) {
            debugLocalFileConvertDate.set("予報データ作成日時:$convertDateForSdf")
        }

        return status?.converterStatus == "success" && validationResult
    }

    /**
     * Local data is cleared before the download, so a failed download leaves no older data for
     * loadLocalForecastData to accept.
     */
    private fun downloadForecastDataFromServer() {
        trafficForecastUseCase.clearLocalData()

        forecastFileDisposable.disposeHandle()
        forecastFileDisposable = trafficForecastUseCase.downloadForecastFile().subscribeBy(
                onError = {
                    if (it is HttpException) {
                        // HTTP 403 and non-HTTP failures map to LOAD_ERROR, and any other HTTP
                        // status maps to SYSTEM_ERROR; every failure hides the heat map.
                        if (it.code() == 403) {
                            loadState.set(TrafficJamForecastLoadState.LOAD_ERROR)
                        } else {
                            loadState.set(TrafficJamForecastLoadState.SYSTEM_ERROR)
                        }
                    } else {
                        loadState.set(TrafficJamForecastLoadState.LOAD_ERROR)
                    }
                    hideHeatMap()
                    Log.e("traffic forecast", "Failed download traffic forecast file")
                },
                onComplete = {
                    Log.i("traffic forecast", "Succeeded download traffic forecast file")
                    loadLocalForecastData()
                    updateForecastDataOnView()
                })
    }

    /**
     * The order matters: reset the pager, load the cards, place the markers, set the load state
     * from the converter status, then show or hide the heat map.
     */
    private fun updateForecastDataOnView() {
        targetPosition.set(-1)
        targetPosition.set(0)

        forecastCardViewItems?.let { adapter.addAllItemList(it) }
        addTrafficForecastMarkers()

        switchStatusOfView()

        showHeatMap()
    }

    /**
     * Non-members get hideHeatMap, so the markers and overlays are removed; members get the key
     * fetch plus north-following tracking at zoom level 4.
     */
    private fun showHeatMap() {
        // 会員以外はヒートマップを表示しない
        if (!memberUseCase.isMember) {
            hideHeatMap()
        } else {
            fetchVicsHeatMapAuthKey()
            mapStateController.setTrackingMode(TrackingMode.FOLLOW_NORTHING)
            mapStateController.mCurrentState.setMapZoomLevel(4f, false)
        }
    }

    /**
     * "success" maps to SUCCESS, and every other status, null included, maps to SYSTEM_ERROR.
     */
    private fun switchStatusOfView() {
        trafficForecastUseCase.status?.converterStatus.apply {
            when (this) {
                "failure" -> {
                    loadState.set(TrafficJamForecastLoadState.SYSTEM_ERROR)
                }
                "success" -> loadState.set(TrafficJamForecastLoadState.SUCCESS)
                else -> loadState.set(TrafficJamForecastLoadState.SYSTEM_ERROR)
            }
        }
    }

    /**
     * Each forecast item gets two map objects, a forecast marker and a road name marker, added
     * under the map context lock. The lists are then rebuilt from the map's overlays of those two
     * types.
     */
    private fun addTrafficForecastMarkers() {
        trafficForecastUseCase.getTrafficMarkerInfo()?.forEach { item ->
            val markerLayer = mapStateController.mCurrentState.mapApis.markerLayer
            synchronized(markerLayer.mapContext.lock) {
                val marker = TrafficForecastMarker(markerLayer.mapContext, item.id, item.type, item.aiTrafficCongestionCount, item.forecastTime, item.maxForecastJamLevel, item.allDayForecastJamLevel, item.forecastJamLevelList, item.isMaxCongestedSectionOfArea, item.location)
                marker.setEventListener(MarkerClickListener(markerLayer))
                marker.setLegacyListener(MarkerListener(markerLayer))
                markerLayer.mapContext.ntMap.addMapObject(marker)
                markerLayer.markers.add(marker)

                val roadNameMarker = TrafficForecastRoadMarker(markerLayer.mapContext, item.id, item.sectionName, item.isMaxCongestedSectionOfArea, item.location)
                roadNameMarker.setEventListener(MarkerClickListener(markerLayer))
                roadNameMarker.setLegacyListener(MarkerListener(markerLayer))
                markerLayer.mapContext.ntMap.addMapObject(roadNameMarker)
                markerLayer.markers.add(roadNameMarker)
            }
        }
        trafficForecastMarkerList.clear()
        trafficForecastMarkerList.addAll(mapStateController.getOverlays(OverlayType.TRAFFIC_FORECAST).filterIsInstance<TrafficForecastMarker>())
        trafficForecastRoadNameMarkerList.clear()
        trafficForecastRoadNameMarkerList.addAll(mapStateController.getOverlays(OverlayType.TRAFFIC_FORECAST_ROAD_NAME).filterIsInstance<TrafficForecastRoadMarker>())
    }

    /**
     * Moves the pager to the card with this id if the current area has it. Otherwise it reloads
     * the cards of the area that contains the id, then focuses the section.
     */
    private fun focusToTargetMakerAndCardItem(id: String) {
        bottomSheetState.set(BottomSheetBehavior.STATE_EXPANDED)

        // カードの移動
        forecastCardViewItems?.indexOfFirst { it.id == id }.let {
            if (it != null && it >= 0) {
                targetPosition.set(it)
            } else {
                reloadCardViewItems(id)
            }
        }

        updateMarker(id)

        AnalyticsLogger.logEvent("渋滞予報", "道路選択")
    }

    /**
     * Focuses only the marker pair with this id and unfocuses the rest. If section info exists, it
     * replaces the start and end markers and the drawn route, then asks the navigator to fit the
     * map to the section.
     */
    private fun updateMarker(id: String) {
        // 個別選択用
        trafficForecastMarkerList.filter { it.id != id }.forEach { it.setFocused(false) }
        trafficForecastRoadNameMarkerList.filter { it.roadId != id }.forEach { it.updateFocus(true, false) }
        trafficForecastMarkerList.firstOrNull { it.id == id }?.let {
            it.setFocused(true)
        }
        trafficForecastRoadNameMarkerList.firstOrNull { it.roadId == id }?.let {
            it.updateFocus(false, true)
        }

        val sectionInfo = trafficForecastUseCase.getSectionInfoFromId(id)
        sectionInfo?.let {
            val isMaxCongestedOfArea = trafficForecastUseCase.isMaxCongestedOfArea(id)
            mapStateController.mCurrentState.apply {
                mapApis.markerLayer.removeMarkersOfType(OverlayType.TRAFFIC_FORECAST_SECTION_NAME)

                // 始点群のマーカー、終点群のマーカーを表示
                mapStateController.showSection(id, it.startCoord.toGeoLocation().latitude, it.startCoord.toGeoLocation().longitude, false, isMaxCongestedOfArea)
                mapStateController.showSection(id, it.endCoord.toGeoLocation().latitude, it.endCoord.toGeoLocation().longitude, true, isMaxCongestedOfArea)

                mapStateController.clearMarkers()
            }
            val coordList = it.coordList

            // ルートの表示
            mapStateController.mCurrentState.mapApis.noopMapLayer.let { layer ->
                synchronized(layer) {
                    // Update.
                    if (coordList.isNotEmpty()) {
                        // Remove previous route.
                        layer.route?.let { prevRoute ->
                            layer.mapContext.ntMap.removeGestureListener(prevRoute)
                            layer.route = null
                        }

                        // Apply the forecast traffic route.
                        val route = RouteLocationLayer(layer.mapContext, NTNvLocationsRoute())
                        // Widths scale with screen density: at density 2.0 the outer line is 10 px
                        // and the inner line is 6 px, which leaves a 2 px border on each side.
                        val density = layer.mapContext.resources.displayMetrics.density
                        val paintCreators = ArrayList<NTNvRoutePaintCreator>(3)
                        paintCreators.add(OuterRoutePaintCreator(layer, 5.0f * density))
                        paintCreators.add(InnerRoutePaintCreator(layer, density * 3.0f))
                        synchronized(route) {
                            route.paintCreators = paintCreators
                            route.invalidate()
                        }
                        // エリア内で最も混雑する区間は全ズームレベルで表示する
                        val minZoom = if (isMaxCongestedOfArea) MapConfig.ZOOM_TABLE[0] else MapConfig.ZOOM_TABLE[4]
                        val zoomRange = NTZoomRange(minZoom, MapConfig.ZOOM_TABLE.last())
                        synchronized(route) {
                            route.zoomRange = zoomRange
                            route.invalidate()
                        }
                        route.shape.setPriority(2)
                        route.invalidate()
                        for (coord in coordList) {
                            route.addLocation2(coord.toGeoLocation())
                        }
                        if (route.displayMode != Route.DisplayMode.NORMAL) {
                            route.displayMode = Route.DisplayMode.NORMAL
                            route.invalidate()
                        }
                        route.isSelected = false
                        route.invalidate()

                        layer.mapContext.ntMap.addGestureListener(route)
                        layer.route = route
                    }
                }
            }
            // 対象車線の中央拡大
            navigator?.setTrafficJamForecastMapRegion(it.coordList)
        }
    }

    /**
     * Stops without change when the id has no known area or the area has no cards. Otherwise it
     * switches selectedArea, reloads the adapter and moves the pager to the card.
     */
    private fun reloadCardViewItems(id: String) {
        trafficForecastUseCase.getArea(id)?.let {
            val area = TrafficJamForecastDisplayArea.getAreaFromAreaKey(it) ?: return@let
            selectedArea = area

            val forecastAreaCodes = area.areaCodes?.map { item -> item.areaKey }
            forecastCardViewItems = trafficForecastUseCase.getTrafficCardViewItems(forecastAreaCodes, getCurrentLocation()) ?: return@let
            forecastCardViewItems?.apply { adapter.addAllItemList(this) }
            forecastCardViewItems?.indexOfFirst { item -> item.id == id }?.let { position ->
                targetPosition.set(position)
            }
        }
    }

    /**
     * The check and the launch sit inside one synchronized block, so concurrent calls cannot start
     * two loops. Each call to fetchVicsHeatMapAuthKey reaches this method again, but returns
     * early.
     */
    private fun startHeatMapCacheClearTimer() {
        synchronized(this) {
            if (heatMapCacheClearJob != null) {
                return
            }

            // Runs on the main dispatcher every 30 minutes until cancelled by hideHeatMap,
            // onCleared or the cancellation of viewModelScope.
            heatMapCacheClearJob = viewModelScope.launch(Dispatchers.Main) {
                while (isActive) {
                    delay(HEAT_MAP_CACHE_CLEAR_INTERVAL)
                    fetchVicsHeatMapAuthKey()
                }
            }
        }
    }

    /**
     * Entry point for loading, and also the retry action: valid local data is shown at once, and
     * otherwise the file is downloaded.
     */
    fun initForecastInfo() {
        if (loadLocalForecastData()) {
            updateForecastDataOnView()
        } else {
            downloadForecastDataFromServer()
        }
    }

    /**
     * Drops the navigator and stops both subscriptions and the refresh loop, so no callback
     * touches the map after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        navigator = null
        vicsHeatMapAuthDisposable.disposeHandle()
        forecastFileDisposable.disposeHandle()
        heatMapCacheClearJob?.cancel()
        heatMapCacheClearJob = null
    }

    companion object {
        /**
         * Placeholder time shown until a valid heat map update time is known.
         */
        private const val VICS_INVALID_TIME = "--:--"

        /**
         * 30 × 60 × 1000 = 1,800,000 ms, so the heat map key is refetched every 30 minutes.
         */
        private const val HEAT_MAP_CACHE_CLEAR_INTERVAL = 30 * 60 * 1000L

        /**
         * 予報データ取得可能日時取得更新間隔（ミリ秒）
         */
        private const val INTERVAL_FETCHED_FORECAST_DATE_COUNTER: Long = 60 * 1000L
    }
}
