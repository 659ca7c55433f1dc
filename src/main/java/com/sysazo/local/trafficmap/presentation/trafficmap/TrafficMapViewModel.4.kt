package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarFreeWordViewModel
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Date

class TrafficMapViewModel(
    internal val trafficMapUseCase: TrafficMapUseCase,
    internal val viewPartsStateController: TrafficMapViewPartsStateController
) : ToolbarFreeWordViewModel(), OnMapEventHandler {

    private var duringRouteSearch = false

    private var icArrowJob: Job? = null

    val isShowIcArrow = ObservableBoolean(false)
    val isIcArrowLoading = ObservableBoolean(false)
    val isShowOrbisIcon = ObservableBoolean(false)
    val isShowLiveCameraIcon = ObservableBoolean(false)
    val isShowIcTransitTime = ObservableBoolean()

    private var isBaseDateReal = false

    /**
     * Must be set before the change-base-date dialog is requested, or reading it throws.
     */
    private lateinit var baseTrafficDate: Date

    /**
     * Must be set before a back-to-whole-area event arrives, because that handler reads it and
     * lateinit throws if unset.
     */
    internal lateinit var areaCode: String

    internal var navigator: TrafficMapNavigator? = null

    // Wires the view parts' events to the view model's state and navigation.
    private fun observeMapPartsEvent() {
        viewPartsStateController.onShowSelectAreaDialogEvent
            .onEach {
                navigator?.showSelectAreaDialog()
            }
            .launchIn(viewModelScope)
        viewPartsStateController.backToWholeAreaEvent
            .onEach {
                // Falls back to "kanto" when the area has no parameter or its moveArea list is
                // empty, so the map always has an area to move to.
                val nextAreaCode =
                    trafficMapUseCase.getAreaParameter(areaCode)?.areaConfig?.moveArea?.firstOrNull()?.areaCode
                        ?: "kanto"

                setAreaCode(nextAreaCode)
            }
            .launchIn(viewModelScope)
        viewPartsStateController.onCompleteRouteSearchEvent
            .onEach {
                // Set only when a route search completes and cleared only when one fails.
                duringRouteSearch = true
            }
            .launchIn(viewModelScope)
        viewPartsStateController.onFailedRouteSearchEvent
            .onEach {
                duringRouteSearch = false
            }
            .launchIn(viewModelScope)
        viewPartsStateController.switchOrbisEvent
            .onEach {
                isShowOrbisIcon.set(it)
            }
            .launchIn(viewModelScope)
        viewPartsStateController.switchLiveCameraEvent
            .onEach {
                isShowLiveCameraIcon.set(it)
            }.launchIn(viewModelScope)
        viewPartsStateController.switchIcTransitTimeEvent
            .onEach {
                isShowIcTransitTime.set(it)
                // Runs on every toggle, both on and off, after the visibility flag is set.
                fetchIcTransitTime()
            }
            .launchIn(viewModelScope)

        viewPartsStateController.switchIcArrowEvent
            .onEach { isShow ->
                isShowIcArrow.set(isShow)
                if (isShow) {
                    viewModelScope.launch {
                        updateIcArrow()
                    }
                } else {
                    // Switching off cancels any in-flight arrow fetch and clears the loading flag
                    // and points, so a late result cannot redraw hidden arrows.
                    icArrowJob?.cancel(null)
                    icArrowJob = null
                    isIcArrowLoading.set(false)
                    icInOutPointList.set(null)
                }
            }
            .launchIn(viewModelScope)

        viewPartsStateController.clickCurrentButtonEvent
            .onEach {
                navigator?.confirmLocationPermission {
                    moveToCurrentLocation()
                }
            }
            .launchIn(viewModelScope)

        viewPartsStateController.clickSyncButtonEvent
            .onEach {
                // Sync resets the shown time to the base index and marks the base date as real
                // before redrawing traffic.
                dateIndex.set(baseTrafficDateIndex)
                isBaseDateReal = true
                showTrafficInfo()

                // Null or empty both count as not loaded, so sync fetches these only when nothing
                // is held yet.
                if (orbisListMap.isNullOrEmpty()) {
                    updateOrbis()
                }
                if (liveCameraListMap.isNullOrEmpty()) {
                    updateLiveCamera()
                }
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onShowChangeBaseDateDialogEvent
            .onEach {
                navigator?.showChangeBaseDateDialog(baseTrafficDate)
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onShowBillingPromoteDialogEvent
            .onEach {
                navigator?.showMemberPromoteDialog(MemberPageFrom.TRAFFIC_PREDICTION)
            }
            .launchIn(viewModelScope)
        viewPartsStateController.onClickConstructionInfoEvent
            .onEach { (from, id) ->
                navigator?.showMemberPage(from, id)
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onChangeTargetTimeEvent
            .onEach {
                dateIndex.set(it)
                setTrafficDate()
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onHideTrafficTextInfoEvent
            .onEach {
                // Resets the highlight index to 0 together with the list, so a stale page index
                // never points past an empty list.
                highLightPathCodeSetList.set(emptyList())
                highLightIndex.set(0)
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onChangePageTrafficTextInfoEvent
            .onEach {
                highLightIndex.set(it)
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onHiddenSapaInfoEvent
            .onEach {
                selectedTrafficMapSapa.set(null)
                setFreeWordText("")
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onHiddenIcInfoEvent
            .onEach {
                // Clears the selected IC together with its in/out points and the free-word text so
                // no stale selection remains.
                selectedTrafficMapIc.set(null)
                selectedIcInOutPointList.set(null)
                setFreeWordText("")
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onClickInitializeRetryButtonEvent
            .onEach {
                initialLoad()
            }
            .launchIn(viewModelScope)

        viewPartsStateController.onShowMemberPageEvent
            .onEach { from ->
                navigator?.showMemberPage(from)
            }
            .launchIn(viewModelScope)
    }

    private var orbisListMap: Map<String, List<TrafficMapOrbis>>? = null

    private var liveCameraListMap: Map<String, List<TrafficMapLiveCamera>>? = null

}
