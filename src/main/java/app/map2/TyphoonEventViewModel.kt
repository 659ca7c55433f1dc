/*
 * Holds the display state of a map screen's weather layers and its event detail sheet, exposing
 * lasting state as LiveData and one-shot events as SharedFlows. setMapType is the single switch
 * between layers: it turns off whichever layer flag is on, asks the optional EventDetailNavigator
 * to hide that layer and show the new one, then records the new type. Typhoon data arrives through
 * onTyphoonInfoChanged, which sorts it, publishes labels and refills typhoonList, which
 * moveToTyphoon then indexes by position. Congestion spots arrive through onCongestionSpotChanged
 * or reselectCongestionSpot and go through showCongestionSpot, which starts with clearEventState
 * and then rebuilds the detail list and chart.
 */
package app.map2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.eventdetail.EventDetail
import app.map.res.ResourceIds
import app.map.res.StringResources
import app.model.AuthPreferences
import app.ui2.monthNumber
import app.ui2.toGeoLocation
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.data.event.EventCongestionSpot
import com.sysazo.local.trafficmap.data.firework.FireWorkPredictionData
import com.sysazo.local.trafficmap.data.weather.DisplayTyphoonInfo
import kotlinx.coroutines.launch
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.Calendar
import app.event.EventDetailNavigator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import soldavio.OrdinaryMapType

/**
 * 天気レイヤーとイベント詳細の表示状態を管理するViewModel.
 */
class TyphoonEventViewModel(
    private val authenticationPref: AuthPreferences,
    internal val mapController: EventDetailNavigator?,
) : BaseViewModel() {

    /**
     * Guards moveToTyphoon: while false, the next call only flips it to true and moves nothing;
     * setMapType puts it back to false when the typhoon layer is left.
     */
    private var firstSelectionDone = false
    /**
     * Set at the end of showCongestionSpot and nulled by clearEventState, so it is non-null only
     * while a spot's detail is on screen; reselectCongestionSpot reads it.
     */
    internal var selectedCongestionSpot: EventCongestionSpot? = null

    /**
     * Written only at the end of setMapType, so it still holds the old type while the old layer is
     * being hidden.
     */
    var mapType: OrdinaryMapType = OrdinaryMapType.NONE
        private set

    /**
     * Starts true to match mapType NONE; setMapType clears every selection flag from here down
     * before setting at most one of them again.
     */
    private val _noneSelected = MutableLiveData(true)
    val noneSelectedLive = _noneSelected

    private val _rainFallSelected = MutableLiveData(false)
    val rainFallSelectedLive = _rainFallSelected

    private val _typhoonSelected = MutableLiveData(false)
    val typhoonSelectedLive = _typhoonSelected

    private val _rainySeasonFlag = MutableLiveData(false)
    val rainySeasonFlagLive = _rainySeasonFlag

    private val _floodSelected = MutableLiveData(false)
    val floodSelectedLive = _floodSelected

    private val _frozenRoadSelected = MutableLiveData(false)
    val frozenRoadSelectedLive = _frozenRoadSelected

    /**
     * Set once in init from whether the current month is in SnowMonths; nothing else in this class
     * writes it.
     */
    private val _setTyphoonList = MutableLiveData(false)
    val setTyphoonList = _setTyphoonList

    private val _snowDepthSelected = MutableLiveData(false)
    val snowDepthSelectedLive = _snowDepthSelected

    private val _frozenSeasonFlag = MutableLiveData(false)
    val frozenSeasonFlagLive = _frozenSeasonFlag

    private val _eventSelected = MutableLiveData(false)
    val eventSelectedLive = _eventSelected

    private val _typhoonSeasonFlag = MutableLiveData(false)
    val typhoonSeasonFlagLive = _typhoonSeasonFlag

    private val _congestionChartVisible = MutableLiveData(false)
    val congestionChartVisibleLive = _congestionChartVisible

    private val _typhoonWarningVisible = MutableLiveData(false)
    val typhoonWarningVisibleLive = _typhoonWarningVisible

    /**
     * Refilled by onTyphoonInfoChanged in the same sorted order as typhoonLabelsLive, and emptied
     * when the update is empty or the typhoon layer is left.
     */
    val typhoonList = ArrayList<DisplayTyphoonInfo>()
    private val _typhoonDetailVisible = MutableLiveData<Boolean>()
    val typhoonDetailVisibleLive = _typhoonDetailVisible

    private val _typhoonLabels = MutableLiveData<List<String>>()
    val typhoonLabelsLive = _typhoonLabels

    /**
     * This and mapScale are reset to 1f only when the typhoon layer is left; nothing else here
     * writes them.
     */
    private val _zoomLevel = MutableLiveData(1f)
    val zoomLevelLive = _zoomLevel

    private val _mapScale = MutableLiveData(1f)
    val mapScaleLive = _mapScale

    /**
     * Layer chip id for the selected type; null for NONE and briefly null at the start of every
     * switch.
     */
    private val _chipResource = MutableLiveData<Int>()
    val chipResourceLive = _chipResource

    /**
     * 4 at start and after a non-empty typhoon update, 5 after an empty one; leaving the typhoon
     * layer puts it back to 4.
     */
    private val _defaultZoom = MutableLiveData(4)
    val defaultZoomLive = _defaultZoom

    /**
     * onTyphoonInfoChanged sets this true for an empty typhoon list and false otherwise.
     */
    private val _congestionLoading = MutableLiveData(false)
    val congestionLoadingLive = _congestionLoading

    /**
     * Each handler built with this receives the view model itself, and is constructed while
     * properties declared below it are still uninitialized.
     */
    val actionBarListener = SheetSlideCallback(this)

    private val _trafficWarningVisible = MutableLiveData(false)
    val trafficWarningVisibleLive = _trafficWarningVisible

    private val _fireWorkVisible = MutableLiveData(false)
    val fireWorkVisibleLive = _fireWorkVisible

    private val _detailsVisible = MutableLiveData<Boolean>()
    val detailsVisibleLive = _detailsVisible

    private val _detailLoaded = MutableLiveData(false)
    val detailLoadedLive = _detailLoaded

    private val _eventDetailItems = MutableLiveData<List<EventDetail>>()
    val eventDetailItemsLive = _eventDetailItems

    private val _eventName = MutableLiveData<String>()
    val eventNameLive = _eventName

    private val _congestionChart = MutableLiveData<List<FireWorkPredictionData>>()
    val congestionChartLive = _congestionChart

    /**
     * clearEventState resets it to true; showCongestionSpot then sets it from whether the spot has
     * a chart.
     */
    private val _hasCongestionChart = MutableLiveData<Boolean>()
    val hasCongestionChartLive = _hasCongestionChart

    private val _eventImagePath = MutableLiveData<String>()
    val eventImagePathLive = _eventImagePath

    /**
     * Set back to true by clearEventState; nothing in this class sets it to false.
     */
    private val _loading = MutableLiveData(true)
    val loadingLive = _loading

    val chartSelectionListener = EventSelectionHandler(this)

    val bottomSheetStateHandler = BottomSheetStateHandler(this)

    // Written by the bottom sheet callbacks and the event-detail motion updaters.
    val bottomSheetAlpha = MutableLiveData<Float>()
    val scrimAlpha = MutableLiveData<Float>()
    val contentAlpha = MutableLiveData<Float>()
    val sheetOffset = MutableLiveData<Float>()
    val sheetState = MutableLiveData<Int>()
    val isMotionPlaying = MutableLiveData(false)

    // Read by the typhoon sheet and the weather chips; nothing in the app sets them yet, so they
    // keep their start value: the sheet may be hidden and nothing is loading.
    val hideDisabledLive: LiveData<Boolean> = MutableLiveData(false)
    val weatherLoadingLive: LiveData<Boolean> = MutableLiveData(false)
    val mapLoadingLive: LiveData<Boolean> = MutableLiveData(false)

    /**
     * 5 is the reset card state set by clearEventState; showCongestionSpot and onDetailsShown
     * switch it to 4.
     */
    private val _zoomIndex = MutableLiveData(5)
    val zoomIndexLive = _zoomIndex

    private val _mapAlpha = MutableLiveData<Float>(0f)
    val mapAlphaLive = _mapAlpha

    val transitionCallback = MapCallbackAdapter(this)

    val itemListener = EventImageHandler(this)

    /**
     * These flows have no replay, so a value emitted while nothing collects is dropped; collectors
     * must be active before typhoon or spot updates arrive.
     */
    internal val showTyphoonDetailEvent = MutableSharedFlow<List<DisplayTyphoonInfo>>()
    val showTyphoonDetailEventFlow = showTyphoonDetailEvent.asSharedFlow()

    internal val showToastEvent = MutableSharedFlow<Int>()
    val showToastEventFlow = showToastEvent.asSharedFlow()

    internal val showEventImageDetailEvent = MutableSharedFlow<Pair<Int, List<String>>>()
    val showEventImageDetailEventFlow = showEventImageDetailEvent.asSharedFlow()

    internal val congestionChartSelectedEvent = MutableSharedFlow<Triple<Entry, Highlight?, FireWorkPredictionData?>>()

    val congestionChartSelectedEventFlow = congestionChartSelectedEvent.asSharedFlow()

    internal val congestionChartUnSelectEvent = MutableSharedFlow<Unit>()

    val congestionChartUnSelectEventFlow = congestionChartUnSelectEvent.asSharedFlow()

    private val clearEventDetailScrollOffsetEvent = MutableSharedFlow<Unit>()
    val clearEventDetailScrollOffsetEventFlow = clearEventDetailScrollOffsetEvent.asSharedFlow()

    private val setMapCenterOffsetEvent = MutableSharedFlow<NTGeoLocation>()
    val setMapCenterOffsetEventFlow = setMapCenterOffsetEvent.asSharedFlow()

    init {
        // 現在の月から各シーズンのフラグを設定する
        val calendar = Calendar.getInstance()
        // In December, for example, this flag, the frozen-road flag and the typhoon-season flag
        // become true and the rainy-season flag stays false.
        setTyphoonList.setValue(calendar.monthNumber in SnowMonths)
        frozenSeasonFlagLive.setValue(calendar.monthNumber in FrozenRoadMonths)
        typhoonSeasonFlagLive.setValue(calendar.monthNumber in TyphoonSeasonMonths)
        rainySeasonFlagLive.setValue(calendar.monthNumber in RainySeasonMonths)
    }

    /**
     * Puts items whose class is exactly "台風" first; two items that both match, or both don't,
     * compare equal. A null item throws through !!.
     */
    class TyphoonClassComparator : Comparator<DisplayTyphoonInfo> {
        override fun compare(t1: DisplayTyphoonInfo?, t2: DisplayTyphoonInfo?): Int {
            // typhoonClassが"台風"に該当するものを前にする
            return compareValues(
                t2!!.typhoonInfo.detail.typhoonClass == "台風",
                t1!!.typhoonInfo.detail.typhoonClass == "台風"
            )
        }
    }

    /**
     * Ascending by detail number; used as the first of two sorts, so it decides order inside each
     * class group.
     */
    class TyphoonNumberComparator : Comparator<DisplayTyphoonInfo> {
        override fun compare(t1: DisplayTyphoonInfo?, t2: DisplayTyphoonInfo?): Int {
            // typhoonNumberをもとにした並び替え
            return compareValues(t1!!.typhoonInfo.detail.number, t2!!.typhoonInfo.detail.number)
        }
    }

    /**
     * Each call replaces the whole typhoon state rather than merging with the previous list.
     */
    override fun onTyphoonInfoChanged(newTyphoons: List<DisplayTyphoonInfo>) {
        // まず台風の警告を消す
        _typhoonWarningVisible.setValue(false)
        // An empty update clears the list, hides the detail and chart, sets the default zoom to 5
        // and emits a toast message id instead of a detail list.
        if (newTyphoons.isEmpty()) {
            typhoonList.clear()
            _congestionLoading.setValue(true)
            _congestionChartVisible.setValue(false)
            _typhoonDetailVisible.setValue(false)
            _defaultZoom.setValue(5)
            viewModelScope.launch {
                showToastEvent.emit(StringResources.typhoon_nothing_message)
            }
            return
        }
        _congestionLoading.setValue(false)
        // sortedWith is stable, so the second sort keeps number order within each group: typhoons
        // 5 and 3 plus another class numbered 1 become 1,3,5 and then 3,5,1.
        val detailList = newTyphoons.sortedWith(TyphoonNumberComparator())
            .sortedWith(TyphoonClassComparator())
        viewModelScope.launch {
            showTyphoonDetailEvent.emit(detailList)
        }
        // Continuing that example, the labels are "台風3号", "台風5号", then the other item's class name
        // as given.
        val typhoonLabels = detailList.map {
            // 分類が"台風"なら「台風○○号」、それ以外は分類名をそのまま表示する
            val showText = when (it.typhoonInfo.detail.typhoonClass) {
                "台風" -> "台風${it.typhoonInfo.detail.number}号"
                else -> it.typhoonInfo.detail.typhoonClass
            }
            showText
        }
        _typhoonLabels.setValue(
            typhoonLabels
        )
        // The sorted list replaces the earlier entries, so positions match the labels.
        typhoonList.clear()
        typhoonList.addAll(detailList)
        _typhoonDetailVisible.setValue(true)
        _defaultZoom.setValue(4)
    }

    /**
     * Resets every event-detail value to its empty state; setMapType, showCongestionSpot and
     * onDetailsShown all run it before applying their own values.
     */
    internal fun clearEventState() {
        _fireWorkVisible.setValue(false)
        _detailsVisible.setValue(false)
        _detailLoaded.setValue(false)
        _eventName.setValue("")
        _eventImagePath.setValue("")
        _eventDetailItems.setValue(emptyList())
        _congestionChart.setValue(emptyList())
        _loading.setValue(true)
        // Both emits share one coroutine so the chart unselect always reaches collectors before
        // the scroll reset.
        viewModelScope.launch {
            congestionChartUnSelectEvent.emit(Unit)
            clearEventDetailScrollOffsetEvent.emit(Unit)
        }
        _hasCongestionChart.setValue(true)
        selectedCongestionSpot = null
        // カードの状態を初期状態に戻す
        _zoomIndex.setValue(5)
    }

    // 指定位置の台風の座標へ地図を移動する
    fun moveToTyphoon(position: Int) {
        // 初回の呼び出し時は処理を行わない
        if (!firstSelectionDone) {
            firstSelectionDone = true
            return
        }
        // A position outside the list, or a detail without coord, yields null and the map does not
        // move.
        val itemData = typhoonList.getOrNull(position)
            ?.typhoonInfo
            ?.detail
        val centerLocation = itemData?.coord?.let {
            NTGeoLocation(it.lat, it.lon)
        }
        centerLocation?.let {
            mapController?.moveToLocation(it)
        }
    }

    /** 選択した天気に応じて、地図データの種類を切り替える. */
    fun setMapType(newMapType: OrdinaryMapType) {
        // Choosing the current type again returns here, so for example a repeated TYPHOON keeps
        // typhoonList and the labels.
        if (mapType == newMapType) return
        // 一度チップをnullにして確実に抜く
        _chipResource.setValue(null)
        if (_noneSelected.value == true) {
            _noneSelected.setValue(false)
        }
        if (_rainFallSelected.value == true) {
            _rainFallSelected.setValue(false)
            mapController?.hideRainFall()
        }
        if (_frozenRoadSelected.value == true) {
            _frozenRoadSelected.setValue(false)
            mapController?.hideFrozenRoad()
        }
        if (_snowDepthSelected.value == true) {
            _snowDepthSelected.setValue(false)
            // 積雪レイヤーを非表示にする
            mapController?.hideSnowDepth()
        }
        // Leaving the typhoon layer undoes everything onTyphoonInfoChanged and the TYPHOON branch
        // set, and emits an empty list so the detail view empties.
        if (_typhoonSelected.value == true) {
            _typhoonSelected.setValue(false)
            // グラフや警報を消す
            _congestionChartVisible.setValue(false)
            _typhoonWarningVisible.setValue(false)
            _defaultZoom.setValue(4)
            _zoomLevel.setValue(1f)
            _mapScale.setValue(1f)
            _typhoonLabels.setValue(emptyList())
            mapController?.hideTyphoon()
            // 台風詳細の表示をクリアする
            viewModelScope.launch {
                showTyphoonDetailEvent.emit(emptyList())
            }
            // With this false again, the first moveToTyphoon after returning to the typhoon layer
            // is skipped once more.
            firstSelectionDone = false
            _typhoonDetailVisible.setValue(false)
            typhoonList.clear()
        }
        if (_floodSelected.value == true) {
            _floodSelected.setValue(false)
            mapController?.hideFlood()
        }
        // Leaving the event layer also clears the selected spot through clearEventState.
        if (_eventSelected.value == true) {
            _eventSelected.setValue(false)
            // イベントをリセット
            clearEventState()
            mapController?.hideEvent()
        }
        // A type with no branch here only updates mapType, leaving every selection flag false and
        // the chip null.
        when (newMapType) {
            OrdinaryMapType.NONE -> {
                _noneSelected.setValue(true)
                _chipResource.setValue(null)
            }

            OrdinaryMapType.RAIN_FALL -> {
                _rainFallSelected.setValue(true)
                _chipResource.setValue(ResourceIds.rain_fall_chip)
                mapController?.showRainFall()
                // Of the branches, only the rain-fall one logs an analytics event.
                AnalyticsLogger.logEvent("一般地図", "雨雲マップON")
            }

            OrdinaryMapType.FROZEN_ROAD -> {
                _frozenRoadSelected.setValue(true)
                _chipResource.setValue(ResourceIds.frozen_road_chip)
                mapController?.showFrozenRoad()
            }

            OrdinaryMapType.SNOW_DEPTH -> {
                _snowDepthSelected.setValue(true)
                _chipResource.setValue(ResourceIds.snow_depth_chip)
                mapController?.showSnowDepth()
            }

            OrdinaryMapType.TYPHOON -> {
                _typhoonSelected.setValue(true)
                _chipResource.setValue(ResourceIds.typhoon_chip)
                _congestionChartVisible.setValue(true)
                _typhoonWarningVisible.setValue(true)
                mapController?.showTyphoon()
            }

            OrdinaryMapType.FLOOD -> {
                _floodSelected.setValue(true)
                _chipResource.setValue(ResourceIds.flood_chip)
                mapController?.showFlood()
            }

            OrdinaryMapType.EVENT -> {
                _eventSelected.setValue(true)
                // 花火のカードを表示する
                _fireWorkVisible.setValue(true)
                _chipResource.setValue(ResourceIds.fire_work_chip)
                mapController?.showEvent()
            }

            else -> {}
        }
        mapType = newMapType
    }

    /**
     * Runs only while the event layer is on and a spot is stored; it rebuilds that spot's detail
     * from the same stored object.
     */
    fun reselectCongestionSpot(matching: Boolean) {
        // イベントが選択されている&&対象の地点が選択済みの場合のみ、リロード処理を行う
        if (_eventSelected.value == true) {
            val pInfo = selectedCongestionSpot
            pInfo?.let {
                showCongestionSpot(pInfo)
            }
        }
    }

    /**
     * A null spot is ignored, so the current detail stays on screen.
     */
    override fun onCongestionSpotChanged(spot: EventCongestionSpot?) {
        spot?.let { showCongestionSpot(it) }
    }

    /**
     * Builds the detail list in display order: summary section, summaries, optional Empty, divider
     * margin, optional introduction, plain margin, images.
     */
    fun showCongestionSpot(congestionSpot: EventCongestionSpot) {
        // まずは前回選択した要素を解除する
        clearEventState()
        // Overrides the 5 that clearEventState just set.
        _zoomIndex.setValue(4)
        val spot = congestionSpot.spot
        _detailLoaded.setValue(false)
        _eventName.setValue(spot?.name ?: "")
        // Uses the first image of the first detail; "error_image" is used when the spot, its
        // details or its images are missing.
        _eventImagePath.setValue(spot?.details?.firstOrNull()?.images?.firstOrNull()?.securePath() ?: "error_image")

        val items = ArrayList<EventDetail>()
        // 概要表示
        items.add(EventDetail.EventDetailSection("概要"))
        if (congestionSpot.hasSpot()) {
            // requireNotNull throws if hasSpot reports true while spot is null.
            val pInfo = requireNotNull(congestionSpot.spot)
            // The "紹介文" text is left out here and shown as its own section below; in the rest, "＼"
            // becomes a line break and "-" becomes "〜", so "8/1-8/3" reads "8/1〜8/3".
            items.addAll(
                pInfo.details?.firstOrNull()?.texts
                    ?.filter { it.label != "紹介文" }
                    ?.map {
                        EventDetail.EventDetailSummary(
                            title = it.label ?: "",
                            value = it.value.orEmpty()
                                .replace("＼", "\n")
                                .replace("-", "〜"),
                        )
                    }.orEmpty()
            )
            // The Empty item is added only for accounts whose isProCourse is false.
            if (!authenticationPref.isProCourse) {
                items.add(EventDetail.Empty)
            }
            items.add(EventDetail.EventDetailMarginItem(shouldShowDivider = true))
            // The introduction section is added only when a "紹介文" text exists with a non-empty
            // value.
            pInfo.details?.firstOrNull()?.texts
                ?.firstOrNull { it.label == "紹介文" }
                ?.value
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    items.add(EventDetail.EventDetailSection("イベント紹介"))
                    items.add(EventDetail.EventDetailDescription(it))
                }
            items.add(EventDetail.EventDetailMarginItem(shouldShowDivider = false))
            // Images here use the raw path, unlike the header image above, which uses securePath.
            items.add(
                EventDetail.EventDetailImages(
                    pInfo.details?.firstOrNull()?.images?.map { it.path.orEmpty() }
                        .orEmpty()
                )
            )
        } else {
            // Without a spot, the list is just the summary section and a Loading item.
            items.add(EventDetail.Loading)
        }
        _eventDetailItems.setValue(items)
        // グラフの可否をセット
        if (congestionSpot.hasCongestionChart()) {
            // requireNotNull throws if hasCongestionChart reports true while congestionChart is
            // null.
            _congestionChart.setValue(
                requireNotNull(congestionSpot.congestionChart)
            )
            _hasCongestionChart.setValue(
                true
            )
        } else {
            _hasCongestionChart.setValue(false)
        }
        // 現在選択中の地点の保持
        selectedCongestionSpot = congestionSpot

        // No offset is emitted when the spot or its coord is missing.
        viewModelScope.launch {
            congestionSpot.spot?.coord?.let {
                setMapCenterOffsetEvent.emit(it.toGeoLocation())
            }
        }
    }

    /** A tap on the action bar of the event detail opens its sheet, or folds it back when open. */
    fun onActionButtonClick() {
        // Any state other than expanded, including no value yet, leads to expanded.
        sheetState.value =
            if (sheetState.value == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED
            else BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Same as resetMapType; both return early when NONE is already selected.
     */
    fun onMapTypeReset() {
        setMapType(OrdinaryMapType.NONE)
    }

    /**
     * Clears the previous event state first, then marks details visible, overriding the false
     * clearEventState set.
     */
    fun onDetailsShown() {
        clearEventState()
        _detailsVisible.setValue(true)
        _zoomIndex.setValue(4)
    }

    fun resetMapType() {
        setMapType(OrdinaryMapType.NONE)
    }

    fun onFireWorkShown() {
        _fireWorkVisible.setValue(true)
    }

    fun onCongestionChartHidden() {
        _congestionChartVisible.setValue(false)
    }

    fun onFireWorkHidden() {
        _fireWorkVisible.setValue(false)
    }

    fun onTrafficWarningShown() {
        _trafficWarningVisible.setValue(true)
    }

    fun onTrafficWarningHidden() {
        _trafficWarningVisible.setValue(false)
    }

    companion object {
        /**
         * These are month numbers compared with calendar.monthNumber in init.
         */
        private val FrozenRoadMonths = listOf(1, 2, 3, 12)

        /**
         * Holds the same months as FrozenRoadMonths.
         */
        private val SnowMonths = listOf(1, 2, 3, 12)

        private val TyphoonSeasonMonths = listOf(7, 8, 9, 10, 11, 12)

        /**
         * July through November are in both this list and TyphoonSeasonMonths, so both flags can
         * be true at once.
         */
        private val RainySeasonMonths = listOf(5, 6, 7, 8, 9, 10, 11)
    }
}
