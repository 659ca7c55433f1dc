/*
 * Drives a bottom sheet that shows details of a selected SA/PA on the traffic map. A SA/PA icon
 * event from viewPartsStateController stores selectedSapa, opens the sheet collapsed and starts
 * fetchSapaMapInfo. When the results share one name, or the user picks one in a dialog,
 * fetchSapaMapInfo hands them to fetchSapaDetail. That coroutine loads spot data and optional
 * regulation text, then fills the observable fields and the navigator's pages. Every hide goes
 * through bottomSheetState, and the sheet callback clears the fields when the sheet reports
 * hidden; the Rx handle and coroutine job are replaced on each new request so an older request is
 * cancelled first.
 */
package com.sysazo.local.trafficmap.presentation.sapadetail

import app.analytics.AnalyticsLogger
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.sapa.SapaInfo
import com.sysazo.local.trafficmap.data.spot.Spot
import com.sysazo.local.trafficmap.data.traffic.TrafficInfo
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapSapaFacility
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapSapaInfo
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.presentation.sapadetail.model.DisplaySapaInfo
import com.sysazo.local.trafficmap.presentation.sapadetail.page.SapaDetailPageType
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.SpotUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import app.ui2.Disposables
import app.ui2.toCoord
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import androidx.databinding.ObservableField
import io.reactivex.rxjava3.disposables.Disposable

class SapaInfoViewModel(
    private var sapaInfoNavigator: SapaInfoNavigator?,
    private val trafficMapUseCase: TrafficMapUseCase,
    private val memberUseCase: MemberUseCase,
    private val spotUseCase: SpotUseCase,
    private val viewPartsStateController: TrafficMapViewPartsStateController,
    enableIcSetting: Boolean,
) : ViewModel() {

    /**
     * Set by the SA/PA icon event and read for the regulation path code and the IC lists;
     * resetInfo clears it, after which the IC click actions return early.
     */
    private var selectedSapa: TrafficMapIcSapa? = null
    /**
     * Starts as the member flag, then is recomputed on each date-state event; fetchIcRegulation
     * also checks membership itself.
     */
    private var canShowRegulationInfo: Boolean = false
    private var sapaMapInfoDisposable: Disposable? = null
    private var sapaDetailJob: Job? = null
    val searchState = ObservableField(SearchStatus.Success)
    val errorType = ObservableField(SearchErrorType.TRAFFIC_MAP_SAPA_INFO)
    val rubyText = ObservableField("")
    val sapaName = ObservableField("")
    val hasIc = ObservableBoolean(false)
    /**
     * hasIcIn and hasIcOut start true and are only updated when IC info exists, so without IC info
     * they keep their earlier values.
     */
    val hasIcIn = ObservableBoolean(true)
    val hasIcOut = ObservableBoolean(true)
    /**
     * A plain property rather than an observable; setSapaDetail assigns it and passes the same
     * list to the navigator.
     */
    var sapaInfoList: List<DisplaySapaInfo> = emptyList()
    val regulationsText = ObservableField("")
    val enableIcSetting = ObservableBoolean(enableIcSetting)
    val tabList = ObservableField<List<SapaDetailPageType>>()

    /**
     * Anything other than STATE_HIDDEN counts as shown; see isShowedSapaInfo.
     */
    val bottomSheetState = ObservableField(BottomSheetBehavior.STATE_HIDDEN)
    val bottomSheetCallBack = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

        // Only STATE_HIDDEN is handled. Code in this class hides the sheet by setting
        // bottomSheetState, and the reset and controller notification happen here once the sheet
        // reports hidden.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    resetInfo()
                    viewPartsStateController.onHiddenSapaInfo()
                }
            }
        }
    }

    init {
        // Set before the event flows are collected, so the first selection already sees it.
        canShowRegulationInfo = memberUseCase.isMember
        observeMapPartsEvent()
    }

    private fun clearInfo() {
        // Once the state already reads hidden, calling this again does nothing. Otherwise the sheet
        // is hidden, and the hidden callback then does the reset once.
        if (!isShowedSapaInfo()) {
            return
        }
        bottomSheetState.set(BottomSheetBehavior.STATE_HIDDEN)
    }

    private fun resetInfo() {
        rubyText.set("")
        sapaName.set("")
        tabList.set(emptyList())
        sapaInfoList = emptyList()
        bottomSheetState.set(BottomSheetBehavior.STATE_HIDDEN)
        selectedSapa = null
        sapaInfoNavigator?.onHideSapaDetail()
    }

    fun fetchSapaDetail(
        mapSapaList: List<TrafficMapSapaInfo>,
        sapaInfoList: List<SapaInfo>,
    ) {
        searchState.set(SearchStatus.Loading)
        // Example: ids "1" and "25" become "02007-00000000001.02007-00000000025".
        val areaCodes = sapaInfoList.joinToString(separator = ".") { sapaIdToSpotCode(it.id) }
        // Cancelling the previous job stops a slower earlier request from overwriting the fields
        // of the newer selection.
        sapaDetailJob?.cancel()
        sapaDetailJob = viewModelScope.launch {
            when (val result = spotUseCase.fetchSapaSpot(areaCodes, "detail")) {
                is CallResult.Success -> {
                    val spotDataList = result.value
                    if (spotDataList.isEmpty()) {
                        searchState.set(SearchStatus.NoData)
                        return@launch
                    }

                    // Runs only after spot data succeeds; a missing path code is sent as an empty
                    // string, and failures give an empty list.
                    val regulationInfoList = fetchIcRegulation(selectedSapa?.pathCode ?: "")
                    // Keeps the first entry per regulation code, at most three lines.
                    val regulations = regulationInfoList.distinctBy { it.regulation?.code }.take(3)
                    searchState.set(SearchStatus.Success)
                    val displaySapaInfoList = createDisplaySapaInfo(mapSapaList, sapaInfoList, spotDataList)
                    // Name and ruby come from the first display entry, which follows the order of
                    // mapSapaList.
                    val name = displaySapaInfoList.first().name
                    val ruby = displaySapaInfoList.first().spotData?.ruby ?: ""
                    val hasIcInfo = !selectedSapa?.icInfoList.isNullOrEmpty()
                    val hasIcInInfo = selectedSapa?.icInfoList?.find { it.isIcIn } != null
                    val hasIcOutInfo = selectedSapa?.icInfoList?.find { it.isIcOut } != null
                    // A line gets the combined-direction label when the full list has the same
                    // regulation code with another direction. Example: A/up, A/down, B/up give two
                    // lines: A with both directions and B with its own direction.
                    val regulationInfo = regulations.joinToString("\n") { info ->
                        val hasInfo = regulationInfoList.firstOrNull {
                            it.regulation?.code == info.regulation?.code && it.direction != info.direction
                        }
                        val regulation = info.regulation?.name ?: ""
                        val cause = info.cause?.name ?: ""
                        if (hasInfo != null) {
                            return@joinToString "【上り・下り】$regulation$cause"
                        }
                        "【${info.direction}】$regulation$cause"
                    }

                    setSapaSummary(name, ruby, hasIcInfo, hasIcInInfo, hasIcOutInfo, regulationInfo)
                    setSapaDetail(displaySapaInfoList)
                }
                is CallResult.Error -> {
                    // Only the state changes; fields from an earlier selection stay as they were.
                    searchState.set(SearchStatus.Failed)
                }
            }
        }
    }

    private fun createDisplaySapaInfo(
        mapSapaList: List<TrafficMapSapaInfo>,
        sapaInfoList: List<SapaInfo>,
        spotDataList: List<Spot>,
    ): List<DisplaySapaInfo> {
        val ids = sapaInfoList.map { it.id }
        // Map entries whose code is not among the fetched ids are dropped, so after the
        // single-choice dialog only the chosen SA/PA remains.
        return mapSapaList.filter { ids.contains(it.code) }.map { mapSapaInfo ->
            val sapaInfo = sapaInfoList.firstOrNull { it.id == mapSapaInfo.code }
            // Matched through the same code conversion used for the request; this is null when the
            // spot service returned no entry for it.
            val spotData = spotDataList.firstOrNull { it.code == sapaIdToSpotCode(mapSapaInfo.code) }
            DisplaySapaInfo(
                mapCode = mapSapaInfo.code,
                name = sapaInfo?.name ?: "",
                type = SapaDetailPageType.get(mapSapaInfo.direction),
                parkingStatus = sapaInfo?.parkingStatus,
                largeCarParkingStatus = sapaInfo?.largeCarParkingStatus,
                facilities = sapaInfo?.facilities?.mapNotNull { code ->
                    TrafficMapSapaFacility.findByCode(code)
                },
                spotData = spotData
            )
        }
    }

    /**
     * No IC info means nothing happens. Several ICs open a selection dialog whose callback does
     * the setting, and a single IC is set directly.
     */
    private fun doIcClickAction(type: IcType) {
        val icInfoList = selectedSapa?.icInfoList ?: emptyList()
        if (icInfoList.isEmpty()) return

        if (icInfoList.size > 1) {
            val onSelect = { selectedIc: TrafficMapCircleIcInfo ->
                val ic = createIcInfo(selectedIc)
                setFareSearchIc(type, ic)
            }
            sapaInfoNavigator?.showSapaIcSelectionDialog(icInfoList, onSelect)
        } else {
            val ic = createIcInfo(icInfoList.first())
            setFareSearchIc(type, ic)
        }
    }

    private fun createIcInfo(icInfo: TrafficMapCircleIcInfo): IcSapa.Ic {
        // The lat and lon values are parsed to Double and converted through NTGeoLocation.toCoord
        // before being copied into the Ic.
        val coord = NTGeoLocation(icInfo.lat.toDouble(), icInfo.lon.toDouble()).toCoord()
        return IcSapa.Ic(
            icInfo.icId,
            icInfo.icName,
            icInfo.isIcIn,
            icInfo.isIcOut,
            false,
            false,
            icInfo.roadName,
            coord.lat,
            coord.lon,
            null,
        )
    }

    private fun setFareSearchIc(type: IcType, ic: IcSapa.Ic) {
        if (type == IcType.IN) {
            viewPartsStateController.onSetFareSearchIcIn(ic)
        } else {
            viewPartsStateController.onSetFareSearchIcOut(ic)
        }
        // Hiding the sheet fires the callback, which resets the fields and clears selectedSapa.
        bottomSheetState.set(BottomSheetBehavior.STATE_HIDDEN)
    }

    private fun fetchSapaMapInfo(mapSapaInfoList: List<TrafficMapSapaInfo>) {
        searchState.set(SearchStatus.Loading)
        val areaCodes = mapSapaInfoList.joinToString(separator = ".") { it.code }
        // Members also request the extra status menu, which covers large-car parking; others send
        // null.
        val menu = if (memberUseCase.isMember) {
            "sapa_status.large_car_sapa_status"
        } else {
            null
        }
        // The previous subscription is disposed before starting a new one.
        Disposables.disposeHandle(sapaMapInfoDisposable)
        sapaMapInfoDisposable = trafficMapUseCase
            .getSapa(areaCodes, menu)
            .subscribe(
                { baseSapaInfo ->
                    val sapaInfoList = baseSapaInfo.items
                    // A null item list means NoData, while an empty list falls into the branch
                    // below and is passed to fetchSapaDetail.
                    if (sapaInfoList == null) {
                        searchState.set(SearchStatus.NoData)
                    } else {
                        val nameList = sapaInfoList.map { it.name }
                        // If every entry has the same name, they are treated as directions of one
                        // SA/PA and fetched together. Otherwise the user picks one, and only that
                        // entry is passed on.
                        if (nameList.isEmpty() || nameList.all { it == sapaInfoList[0].name }) {
                            fetchSapaDetail(mapSapaInfoList, sapaInfoList)
                        } else {
                            val onSelectSapa: (SapaInfo) -> Unit = {
                                fetchSapaDetail(mapSapaInfoList, listOf(it))
                            }
                            // Cancelling the dialog hides the sheet, which runs the usual reset.
                            val onCancel: () -> Unit = { bottomSheetState.set(BottomSheetBehavior.STATE_HIDDEN) }
                            sapaInfoNavigator?.showSelectSapaDialog(
                                sapaInfoList,
                                onSelectSapa,
                                onCancel
                            )
                        }
                    }
                },
                { searchState.set(SearchStatus.Failed) })
    }

    // Picks the ruby word naming the area and strips the area-type suffix from it.
    private fun getDisplayRuby(ruby: String?): String {
        // Splits on spaces and takes the first word containing either suffix. Example: "foo
        // barさーびすえりあ" gives "bar"; a null ruby or no matching word gives "".
        val sapaRuby =
            ruby?.split(" ")?.find { it.contains("ぱーきんぐえりあ") || it.contains("さーびすえりあ") }
                ?: return ""
        return sapaRuby.replace("ぱーきんぐえりあ", "").replace("さーびすえりあ", "")
    }

    private fun isShowedSapaInfo(): Boolean {
        return bottomSheetState.get() != BottomSheetBehavior.STATE_HIDDEN
    }

    private fun observeMapPartsEvent() {
        // Events whose sapaInfoList() is null are ignored entirely, so the previous selection and
        // sheet state stay.
        viewPartsStateController.onSelectedSapaIconEvent.onEach { selectedSapa ->
            selectedSapa.sapaInfoList()?.let { sapaInfoList ->
                this.selectedSapa = selectedSapa
                // The sheet is opened collapsed before the fetch, so the Loading state set next is
                // visible.
                bottomSheetState.set(BottomSheetBehavior.STATE_COLLAPSED)
                fetchSapaMapInfo(sapaInfoList)
            }
        }.launchIn(viewModelScope)
        // Selecting an IC, showing traffic text, or changing the area each hide this sheet.
        viewPartsStateController.onSelectedIcIconEvent.onEach {
            bottomSheetState.set(BottomSheetBehavior.STATE_HIDDEN)
        }.launchIn(viewModelScope)
        viewPartsStateController.onShowTrafficTextInfoEvent.onEach {
            bottomSheetState.set(BottomSheetBehavior.STATE_HIDDEN)
        }.launchIn(viewModelScope)
        viewPartsStateController.onChangeAreaEvent.onEach {
            bottomSheetState.set(BottomSheetBehavior.STATE_HIDDEN)
        }.launchIn(viewModelScope)
        viewPartsStateController.onChangeTrafficMapDateStateEvent.onEach {
            // This affects only later fetches; regulation text already shown stays.
            canShowRegulationInfo = it == TrafficMapDateState.REAL && memberUseCase.isMember
        }.launchIn(viewModelScope)
    }

    // Spot codes are the provider id followed by the SA/PA id zero-padded to 11 digits.
    private fun sapaIdToSpotCode(sapaId: String): String =
        SAPA_SPOT_PROVIDER_ID + "-" + "%011d".format(sapaId.toInt())

    private suspend fun fetchIcRegulation(pathCodeList: String): List<TrafficInfo> {
        if (!canShowRegulationInfo || !memberUseCase.isMember) {
            return emptyList()
        }
        return when (val result = trafficMapUseCase.getCoroutineTrafficTextInfoList(pathCodeList)) {
            is CallResult.Success -> result.value.filter {
                // Entries missing a regulation, direction or cause are dropped before the text is
                // built.
                it.regulation != null && it.direction != null && it.cause != null
            }
            is CallResult.Error -> emptyList()
        }
    }

    private fun setSapaDetail(displaySapaInfoList: List<DisplaySapaInfo>) {
        // One tab per display entry, in the same order as the pages given to the navigator.
        tabList.set(displaySapaInfoList.map { it.type })
        sapaInfoList = displaySapaInfoList
        sapaInfoNavigator?.setSapaInfoDetailPage(displaySapaInfoList)
    }

    private fun setSapaSummary(
        name: String,
        ruby: String,
        hasIcInfo: Boolean,
        hasIcInInfo: Boolean,
        hasIcOutInfo: Boolean,
        regulationInfo: String,
    ) {
        rubyText.set(getDisplayRuby(ruby))
        sapaName.set(name)
        hasIc.set(hasIcInfo)
        if (hasIcInfo) {
            hasIcIn.set(hasIcInInfo)
            hasIcOut.set(hasIcOutInfo)
        }
        regulationsText.set(regulationInfo)
    }

    override fun onCleared() {
        super.onCleared()
        // The coroutine job needs no handling here because viewModelScope is cancelled with the
        // ViewModel; nulling the navigator turns later navigator calls into no-ops.
        Disposables.disposeHandle(sapaMapInfoDisposable)
        sapaInfoNavigator = null
    }

    fun onClickFinishButton() {
        // Does nothing if the sheet is already hidden.
        clearInfo()
    }

    fun onClickIcIn() {
        doIcClickAction(IcType.IN)
        // The event is logged after the action, including when no IC info made the action return
        // early.
        AnalyticsLogger.logEvent("SAPA詳細", "出発ICに設定")
    }

    fun onClickIcOut() {
        doIcClickAction(IcType.OUT)
        AnalyticsLogger.logEvent("SAPA詳細", "到着ICに設定")
    }

    companion object {
        private const val SAPA_SPOT_PROVIDER_ID = "02007"
    }
}
