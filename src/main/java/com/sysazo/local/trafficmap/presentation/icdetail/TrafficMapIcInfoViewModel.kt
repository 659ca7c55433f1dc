/*
 * Drives the bottom sheet that shows one highway interchange picked on the traffic map. An IC icon
 * event from the view-parts controller collapses the sheet and starts a fetch. On success the
 * fetch fills the observable fields with name, reading, road, entrance and exit flags and up to
 * three regulation lines, then expands the sheet. The close button, the sheet being dragged to
 * hidden, other map events and choosing the IC as fare-search origin or destination all end in
 * finishIcInfo. That method cancels any running fetch, resets the fields and notifies the
 * navigator and controller. Each new fetch cancels the previous job, so results from an older
 * selection are not applied.
 */
package com.sysazo.local.trafficmap.presentation.icdetail

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.ui2.katakanaToHiragana
import app.ui2.toCoord
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.traffic.TrafficInfo
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TrafficMapIcInfoViewModel(
    private var navigator: TrafficMapIcInfoNavigator?,
    private val trafficMapUseCase: TrafficMapUseCase,
    private val memberUseCase: MemberUseCase,
    private val viewPartsStateController: TrafficMapViewPartsStateController,
    enableIcSetting: Boolean
) : ViewModel() {

    /**
     * Starts hidden, and isShowedIcInfo compares against hidden, so finishIcInfo does nothing
     * until an IC selection has moved the sheet out of that state.
     */
    val bottomSheetState = ObservableField(BottomSheetBehavior.STATE_HIDDEN)

    private var selectedIcInfo: IcSapa.Ic? = null

    private var fetchJob: Job? = null

    /**
     * When finishIcInfo itself sets the state to hidden and the sheet reports STATE_HIDDEN back,
     * the second finishIcInfo call returns at its guard, so cleanup and the navigator call happen
     * once.
     */
    val bottomSheetCallBack = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> finishIcInfo()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    val searchState = ObservableField<SearchStatus>(SearchStatus.Success)

    val errorType = ObservableField(SearchErrorType.TRAFFIC_MAP_IC_INFO)

    val title = ObservableField("")

    val ruby = ObservableField("")

    val roadName = ObservableField("")

    val hasIcIn = ObservableBoolean(true)

    val hasIcOut = ObservableBoolean(true)

    val regulationsText = ObservableField("")

    val regulationCount = ObservableInt(0)

    /**
     * Read from membership at construction, then changed only by date-state events: true only for
     * a REAL date while the user is a member.
     */
    private var canShowRegulationInfo = memberUseCase.isMember

    val enableIcSetting = ObservableBoolean(enableIcSetting)

    init {
        observeMapPartsEvent()
    }

    /**
     * Leaves searchState and bottomSheetState alone, so callers set those themselves.
     */
    private fun clear() {
        title.set("")
        ruby.set("")
        roadName.set("")
        hasIcIn.set(true)
        hasIcOut.set(true)
        selectedIcInfo = null
        regulationsText.set("")
        regulationCount.set(0)
    }

    private fun fetchIcInfo(icId: String, pathCode: String) {
        searchState.set(SearchStatus.Loading)
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // The gateway is looked up by icId alone, while pathCode is used only for the
            // regulation lookup below.
            when (val result = trafficMapUseCase.getTrafficMapHighwayGatewayFromIcId(icId)) {
                is CallResult.Success -> {
                    val gateway = result.value?.firstOrNull()
                    // A null or empty result counts as a failure: fields are cleared but the sheet
                    // keeps its collapsed state.
                    if (gateway == null) {
                        searchState.set(SearchStatus.Failed)
                        clear()
                        return@launch
                    }

                    val regulations = fetchIcRegulation(pathCodeList = pathCode)
                    // Keeps the first entry per regulation code, then at most three. For example,
                    // entries A-up, A-down, B-up, C-down and D-up give A-up, B-up and C-down, with
                    // a count of 3.
                    val distinctRegulations = regulations.distinctBy {
                        it.regulation?.code
                    }.take(3)
                    regulationCount.set(distinctRegulations.size)
                    val regulationText = distinctRegulations.joinToString(separator = "\n") { targetInfo ->
                        // Same regulation reported for the opposite direction
                        val pairInfo = regulations.firstOrNull { pair ->
                            pair.regulation?.code == targetInfo.regulation?.code && pair.direction != targetInfo.direction
                        }
                        // A missing name or cause becomes an empty string, so the line still
                        // prints with just the direction label.
                        val regulationName = targetInfo.regulation?.name ?: ""
                        val causeName = targetInfo.cause?.name ?: ""
                        if (pairInfo != null) {
                            "【上り・下り】${regulationName}${causeName}"
                        } else {
                            "【${targetInfo.direction}】${regulationName}${causeName}"
                        }
                    }
                    regulationsText.set(regulationText)
                    val coord = NTGeoLocation(gateway.lat.toDouble(), gateway.lon.toDouble()).toCoord()
                    // Kept so the IC in/out clicks can hand this IC to fare search.
                    selectedIcInfo = IcSapa.Ic(
                        gateway.icId,
                        gateway.icName,
                        gateway.isEntranceIc,
                        gateway.isExitIc,
                        false,
                        false,
                        gateway.roadName,
                        coord.lat,
                        coord.lon,
                        null
                    )
                    title.set(gateway.icName)
                    ruby.set(gateway.icRuby.katakanaToHiragana())
                    roadName.set("<${gateway.roadName}>")
                    searchState.set(SearchStatus.Success)
                    hasIcIn.set(gateway.isEntranceIc)
                    hasIcOut.set(gateway.isExitIc)
                    // Expanded only after every field is set, so the sheet never opens on partial
                    // data.
                    bottomSheetState.set(BottomSheetBehavior.STATE_EXPANDED)
                }

                is CallResult.Error -> searchState.set(SearchStatus.Failed)
            }
        }
    }

    private suspend fun fetchIcRegulation(pathCodeList: String): List<TrafficInfo> {
        // Checks current membership as well as the date-state flag.
        if (!canShowRegulationInfo || !memberUseCase.isMember) {
            return emptyList()
        }

        val result = trafficMapUseCase.getCoroutineTrafficTextInfoList(pathCodeList)
        return when (result) {
            is CallResult.Success -> {
                // Drops items without regulation or direction, so every regulation line has both.
                result.value.filter { it.regulation != null && it.direction != null }
            }

            is CallResult.Error -> emptyList()
        }
    }

    private fun finishIcInfo() {
        if (!isShowedIcInfo()) return
        fetchJob?.cancel()
        bottomSheetState.set(BottomSheetBehavior.STATE_HIDDEN)
        clear()
        // The navigator is null after onCleared, so no callback happens then.
        navigator?.onHideIcDetail()
        viewPartsStateController.onHiddenIcInfo()
    }

    private fun isShowedIcInfo(): Boolean {
        return bottomSheetState.get() != BottomSheetBehavior.STATE_HIDDEN
    }

    private fun observeMapPartsEvent() {
        viewPartsStateController.onSelectedIcIconEvent.onEach {
            val (icId, pathCode) = it
            // Collapsing before the fetch makes isShowedIcInfo true while loading, so a close or
            // another map event can cancel the in-flight fetch.
            bottomSheetState.set(BottomSheetBehavior.STATE_COLLAPSED)
            fetchIcInfo(icId, pathCode)
        }.launchIn(viewModelScope)

        viewPartsStateController.onSelectedSapaIconEvent.onEach {
            finishIcInfo()
        }.launchIn(viewModelScope)

        viewPartsStateController.onShowTrafficTextInfoEvent.onEach {
            finishIcInfo()
        }.launchIn(viewModelScope)

        viewPartsStateController.onChangeAreaEvent.onEach {
            finishIcInfo()
        }.launchIn(viewModelScope)

        viewPartsStateController.onChangeTrafficMapDateStateEvent.onEach { changeEvent ->
            canShowRegulationInfo = changeEvent == TrafficMapDateState.REAL && memberUseCase.isMember
        }.launchIn(viewModelScope)
    }

    public override fun onCleared() {
        super.onCleared()
        // Drops the navigator reference so the cleared ViewModel no longer calls it.
        navigator = null
    }

    fun onClickFinishButton() {
        finishIcInfo()
    }

    fun onClickIcIn() {
        // Does nothing until a fetch has succeeded. The IC is read into a local before
        // finishIcInfo, because clear sets selectedIcInfo to null.
        val ic = selectedIcInfo ?: return
        viewPartsStateController.onSetFareSearchIcIn(ic)
        finishIcInfo()
        AnalyticsLogger.logEvent("IC詳細", "出発ICに設定")
    }

    fun onClickIcOut() {
        // Same order as onClickIcIn: the IC is captured and handed to fare search as the arrival
        // IC before finishIcInfo clears it.
        val ic = selectedIcInfo ?: return
        viewPartsStateController.onSetFareSearchIcOut(ic)
        finishIcInfo()
        AnalyticsLogger.logEvent("IC詳細", "到着ICに設定")
    }
}
