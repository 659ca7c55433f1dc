/*
 * Drives a tile-map screen that shows a fare-search route with its entry and exit ICs. The init
 * block first subscribes to view-parts events, then gives tileMapManager a listener that turns its
 * callbacks into LiveData flags and one-shot SharedFlow events for the view. The calls run in a
 * chain: a successful initial load calls retryInitMap, the first successful area setting draws the
 * route line, and route completion places both IC pins and then either focuses the entry IC's area
 * or selects the preset SAPA. Later pin changes and swaps come in through viewPartsStateController
 * and go to the same tileMapManager.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import app.analytics.AnalyticsLogger
import android.graphics.Point
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.icsearch.getNodeId
import com.sysazo.local.trafficmap.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.presentation.tilemap.TileMapControllerListener
import com.sysazo.local.trafficmap.presentation.tilemap.TileMapManager
import com.sysazo.local.trafficmap.presentation.tilemap.TrafficInfoSearchType
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import app.common.Text
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.Disposable
import app.ui2.disposeHandle
import java.util.Date

/**
 * routeIndex is used only for the single showRouteLine call. originalInIc and originalOutIc are
 * pinned once the route has been drawn, and selectedSapa decides whether that step ends on an area
 * change or a SAPA selection.
 */
class FareSearchTileMapViewModel(
    routeIndex: Int,
    originalInIc: IcSapa.Ic,
    originalOutIc: IcSapa.Ic,
    searchTime: Date,
    defaultAreaCode: String,
    selectedSapa: TrafficMapIcSapa?,
    private val memberUseCase: MemberUseCase,
    private val viewPartsStateController: TrafficMapViewPartsStateController,
    val tileMapManager: TileMapManager,
) : ToolbarViewModel(menuRes = R.menu.menu_fare_search_tile_map, visibleNavigationIcon = true) {

    /**
     * Makes sure showRouteLine runs only on the first onSuccessSettingArea; later area changes
     * that reach that callback leave the route line alone.
     */
    private var isShowedRouteLine = false

    private var trafficInfoDisposable: Disposable? = null

    /**
     * Decides in onClickSelectArea whether the area dialog opens or the map climbs to its parent
     * area; it is recomputed on every successful area setting.
     */
    private val _isWholeArea = MutableLiveData(false)
    val isWholeArea: LiveData<Boolean> get() = _isWholeArea

    /**
     * Both initialization flags are false on success, and only a failed initial load leaves
     * isInitializeError true.
     */
    private val _isInitializing = MutableLiveData(false)
    val isInitializing: LiveData<Boolean> get() = _isInitializing

    private val _isInitializeError = MutableLiveData(false)
    val isInitializeError: LiveData<Boolean> get() = _isInitializeError

    /**
     * Exposed as duringSetupMap; it is true from onStartSettingArea until either the success or
     * the error callback clears it.
     */
    private val _duringSettingMap = MutableLiveData(false)
    val duringSetupMap: LiveData<Boolean> get() = _duringSettingMap

    private val _isTrafficInfoLoading = MutableLiveData(false)
    val isTrafficInfoLoading: LiveData<Boolean> get() = _isTrafficInfoLoading

    private val _trafficMapDateState = MutableLiveData<TrafficMapDateState?>(null)
    val trafficMapDateState: LiveData<TrafficMapDateState?> get() = _trafficMapDateState

    /**
     * These flows are created with no replay or buffer, so an event emitted while no collector is
     * active is lost. The emit calls are launched in viewModelScope because the listener callbacks
     * cannot suspend.
     */
    private val _onShowSelectAreaDialogEvent = MutableSharedFlow<Unit>()
    val onShowSelectAreaDialogEvent: SharedFlow<Unit> = _onShowSelectAreaDialogEvent.asSharedFlow()

    private val _showSnackEvent = MutableSharedFlow<Text>()
    val showSnackEvent: SharedFlow<Text> = _showSnackEvent.asSharedFlow()

    private val _showIcSelectDialogEvent = MutableSharedFlow<List<TrafficMapCircleIcInfo>>()
    val showIcSelectDialogEvent: SharedFlow<List<TrafficMapCircleIcInfo>> =
        _showIcSelectDialogEvent.asSharedFlow()

    private val _showMapInfoSelectionDialogEvent =
        MutableSharedFlow<List<TrafficMapSelectedInfoType>>()
    val showMapInfoSelectionDialogEvent: SharedFlow<List<TrafficMapSelectedInfoType>> =
        _showMapInfoSelectionDialogEvent.asSharedFlow()

    private val _moveMapToPointEvent = MutableSharedFlow<Point>()
    val moveMapToPointEvent: SharedFlow<Point> = _moveMapToPointEvent.asSharedFlow()

    init {
        observeViewPartsEvent()

        val coroutineScope = viewModelScope
        // Clamps a past search time to the current moment: a searchTime of yesterday becomes now,
        // while a time tomorrow passes through unchanged.
        val date = if (searchTime.before(Date())) Date() else searchTime
        // Members get VICS data for the target time; everyone else gets PROVE real-time data.
        val searchType = if (memberUseCase.isMember) {
            TrafficInfoSearchType.VICS_ONLY_TARGET_TIME
        } else {
            TrafficInfoSearchType.PROVE_REAL_TIME
        }

        tileMapManager.init(
            object : TileMapControllerListener {

                override fun onStartInitialLoad() {
                    _isInitializing.value = true
                    _isInitializeError.value = false
                }

                // After clearing both flags, this callback calls retryInitMap, the same call the
                // retry button triggers.
                override fun onSuccessInitialLoad() {
                    _isInitializing.value = false
                    _isInitializeError.value = false
                    tileMapManager.retryInitMap()
                }

                override fun onFailedInitialLoad() {
                    _isInitializing.value = false
                    _isInitializeError.value = true
                }

                override fun onStartSettingArea() {
                    _duringSettingMap.value = true
                }

                override fun onErrorSettingArea() {
                    _duringSettingMap.value = false
                    // The snackbar is sent on its own coroutine, so the flag is cleared before the
                    // message reaches the view.
                    viewModelScope.launch { _showSnackEvent.emit(Text.Resource(R.string.tile_map_error_area)) }
                }

                override fun onSuccessSettingArea(areaCode: String) {
                    _duringSettingMap.value = false
                    // The result depends on the area code just applied, so climbing to a parent
                    // area can turn the select-area button into the dialog trigger.
                    _isWholeArea.value = tileMapManager.isWholeArea(areaCode)
                    if (!isShowedRouteLine) {
                        isShowedRouteLine = true
                        tileMapManager.showRouteLine(routeIndex)
                    }
                }

                override fun onStartTrafficInfoFetch() {
                    _isTrafficInfoLoading.value = true
                }

                override fun onErrorTrafficInfoFetch() {
                    viewModelScope.launch { _showSnackEvent.emit(Text.Resource(R.string.tile_map_info_error)) }
                    _isTrafficInfoLoading.value = false
                }

                override fun onSuccessTrafficInfoFetch() {
                    _isTrafficInfoLoading.value = false
                    // Sets the traffic date to offset 0 before refreshing accident info, once each
                    // successful fetch completes.
                    tileMapManager.setTrafficDate(0)
                    tileMapManager.updateAccidentInfo()
                }

                override fun moveMapToPoint(point: Point) {
                    viewModelScope.launch { _moveMapToPointEvent.emit(point) }
                }

                // A single SAPA tap is handed to the view-parts controller and logged under the
                // fare-search map category.
                override fun onClickSapaIcon(sapaMapInfo: TrafficMapIcSapa) {
                    viewPartsStateController.onSelectedSapaIcon(sapaMapInfo)
                    AnalyticsLogger.logEvent(
                        "料金検索_地図で確認",
                        "地図のSAPAタップ"
                    )
                }

                override fun onClickIcIcon(icInfo: TrafficMapCircleIcInfo) {
                    viewPartsStateController.onSelectedIcIcon(icInfo.icId, icInfo.pathCode)
                    AnalyticsLogger.logEvent(
                        "料金検索_地図で確認",
                        "地図のICタップ"
                    )
                }

                // Overlapping IC icons open a chooser dialog instead; the user's choice comes back
                // through onSelectIcSectionDialog.
                override fun onClickIcIcons(icList: List<TrafficMapCircleIcInfo>) {
                    viewModelScope.launch { _showIcSelectDialogEvent.emit(icList) }
                    AnalyticsLogger.logEvent(
                        "料金検索_地図で確認",
                        "地図のICタップ"
                    )
                }

                override fun onStartShowRoute() {
                    super.onStartShowRoute()
                }

                // Pins are placed only after the route is drawn. With no preset SAPA, the map
                // moves to the area of the entry IC's node; otherwise the SAPA is selected as if
                // tapped.
                override fun onCompleteShowRoute() {
                    tileMapManager.setIcPin(originalInIc, IcType.IN)
                    tileMapManager.setIcPin(originalOutIc, IcType.OUT)
                    if (selectedSapa == null) {
                        tileMapManager.changeIcAreaIfNeed(originalInIc.getNodeId())
                    } else {
                        tileMapManager.onClickSapaIcon(selectedSapa)
                    }
                }

                override fun onErrorShowRoute() {
                }

                override fun onClickTrafficInfoLine(infoIdList: List<String>) {
                    super.onClickTrafficInfoLine(infoIdList)
                }

                override fun onClickMultipleInfo(types: List<TrafficMapSelectedInfoType>) {
                    viewModelScope.launch { _showMapInfoSelectionDialogEvent.emit(types) }
                }

                override fun onClickOrbisIcon(orbis: TrafficMapOrbis) {
                    super.onClickOrbisIcon(orbis)
                }

                override fun onClickLiveCameraIcon(camera: TrafficMapLiveCamera) {
                    super.onClickLiveCameraIcon(camera)
                }

                override fun onChangeTrafficMapDateState(state: TrafficMapDateState?) {
                    _trafficMapDateState.value = state
                }
            },
            coroutineScope,
            date,
            searchType,
            defaultAreaCode.takeIf { it.isNotEmpty() } ?: "kanto"
        )
    }

    /**
     * Each collector runs in viewModelScope, so all four stop when the ViewModel is cleared. IC-in
     * and IC-out events both go through replaceIcPin.
     */
    private fun observeViewPartsEvent() {
        viewPartsStateController.onSetFareSearchIcInEvent
            .onEach { ic -> replaceIcPin(ic, IcType.IN) }
            .launchIn(viewModelScope)

        viewPartsStateController.onSetFareSearchIcOutEvent
            .onEach { ic -> replaceIcPin(ic, IcType.OUT) }
            .launchIn(viewModelScope)

        viewPartsStateController.onClickInitializeRetryButtonEvent
            .onEach { tileMapManager.retryInitMap() }
            .launchIn(viewModelScope)

        viewPartsStateController.onSwapIcEvent
            .onEach { tileMapManager.swapIcPin() }
            .launchIn(viewModelScope)
    }

    /**
     * The base cleanup runs first, then trafficInfoDisposable is released through disposeHandle.
     */
    override fun onCleared() {
        super.onCleared()
        trafficInfoDisposable.disposeHandle()
    }

    /**
     * A null isWholeArea value counts as false, so the map moves to the parent area rather than
     * opening the dialog.
     */
    fun onClickSelectArea() {
        if (isWholeArea.value == true) {
            viewModelScope.launch { _onShowSelectAreaDialogEvent.emit(Unit) }
        } else {
            tileMapManager.changeParentArea()
        }
    }

    /**
     * Follows the same controller path as a single IC tap, but logs no analytics event.
     */
    fun onSelectIcSectionDialog(icInfo: TrafficMapCircleIcInfo) {
        viewPartsStateController.onSelectedIcIcon(icInfo.icId, icInfo.pathCode)
    }

    /**
     * The area change here uses ic.icId, whereas the initial placement in onCompleteShowRoute
     * passes getNodeId() of the entry IC.
     */
    fun replaceIcPin(ic: IcSapa.Ic, type: IcType) {
        tileMapManager.setIcPin(ic, type)
        tileMapManager.changeIcAreaIfNeed(ic.icId)
    }
}
