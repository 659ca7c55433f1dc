/*
 * ViewModel for the highway fare search top screen. It holds the entrance and exit ICs, the time
 * basis and date, the charge division and the ETC type as LiveData, and sends one-shot screen
 * actions (IC picker, time dialog, result screens, member page, snackbar) through SharedFlows. On
 * creation it loads the saved entrance/exit and route history, then reloads them each time the use
 * case flows signal a change. User actions update the LiveData, save through the use cases inside
 * viewModelScope and log an analytics event. Route history is loaded only for members and shows at
 * most MAX_ROUTE_HISTORY entries, newest first.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.common.Text
import app.keys.UserPropertyKey
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.fare.EtcType
import com.sysazo.local.trafficmap.data.fare.FareSearchParam
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteHistory
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpot
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpotType
import com.sysazo.local.trafficmap.data.icsearch.IcSapa.Ic
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis
import com.sysazo.local.trafficmap.data.setting.ChargeDivision
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.presentation.datepicker.RouteSearchDateSelectedDate
import com.sysazo.local.trafficmap.presentation.faresearch.top.compose.FareSearchTopHistoryListListener
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The toolbar menu is chosen once, when the ViewModel is built: the member menu if the user is a
 * member at that moment, otherwise no menu.
 */
class FareSearchTopViewModel(
    private val icHistoryUseCase: IcHistoryUseCase,
    private val fareSearchUseCase: HighwayFareSearchUseCase,
    private val memberUseCase: MemberUseCase,
    private val applicationSettingUseCase: ApplicationSettingUseCase
) : ToolbarViewModel(null, if (memberUseCase.isMember) R.menu.menu_fare_search_top else null, false),
    FareSearchTopHistoryListListener {

    /**
     * Null means no entrance is chosen yet; onClickFareSearch refuses to search while this or
     * _outIc is null.
     */
    private val _inIc = MutableLiveData<Ic?>()
    val inIc: LiveData<Ic?> = _inIc

    private val _outIc = MutableLiveData<Ic?>()
    val outIc: LiveData<Ic?> = _outIc

    private val _routeSearchTimeType = MutableLiveData(RouteTimeBasis.START)
    val routeSearchTimeType: LiveData<RouteTimeBasis> = _routeSearchTimeType

    /**
     * Starts at the time the ViewModel was created and only changes through onChangedSelectedDate.
     */
    private val _routeSearchTimeDate = MutableLiveData(Date())
    val routeSearchTimeDate: LiveData<Date> = _routeSearchTimeDate

    private val _chargeDivisions = MutableLiveData(ChargeDivision.values().toList())
    val chargeDivisions: LiveData<List<ChargeDivision>> = _chargeDivisions

    /**
     * Starts from the charge division saved in the use case; chargeDivisionTabLayoutListener
     * updates this value and the saved one together.
     */
    private val _selectedChargeDivision = MutableLiveData(fareSearchUseCase.chargeDivision)
    val selectedChargeDivision: LiveData<ChargeDivision> = _selectedChargeDivision

    private val _displayEtcTypes = MutableLiveData(EtcType.values().toList())
    val displayEtcTypes: LiveData<List<EtcType>> = _displayEtcTypes

    private val _etcType = MutableLiveData(fareSearchUseCase.etcType)
    val etcType: LiveData<EtcType> = _etcType

    /**
     * Read once at construction; nothing in this class updates it later.
     */
    private val _isMember = MutableLiveData(memberUseCase.isMember)
    val isMember: LiveData<Boolean> = _isMember

    private val _routeHistoryList = MutableLiveData<List<FareSearchRouteHistory>>()
    val routeHistoryList: LiveData<List<FareSearchRouteHistory>> = _routeHistoryList

    /**
     * True only when the loaded history has more entries than MAX_ROUTE_HISTORY.
     */
    private val _isShowRouteHistoryMoreButton = MutableLiveData<Boolean>()
    val isShowRouteHistoryMoreButton: LiveData<Boolean> = _isShowRouteHistoryMoreButton

    /**
     * These flows have no replay, so an event emitted while no collector is subscribed is lost
     * rather than delivered later.
     */
    private val _showIcSearchEvent = MutableSharedFlow<IcType>()
    val showIcSearchEvent = _showIcSearchEvent.asSharedFlow()

    private val _showSettingSearchTimeDialogEvent = MutableSharedFlow<Pair<RouteTimeBasis, Date>>()
    val showSettingSearchTimeDialogEvent = _showSettingSearchTimeDialogEvent.asSharedFlow()

    private val _showSearchResultEvent = MutableSharedFlow<FareSearchParam>()
    val showSearchResultEvent = _showSearchResultEvent.asSharedFlow()

    private val _showSearchResultFromHistoryEvent = MutableSharedFlow<FareSearchParam>()
    val showSearchResultFromHistoryEvent = _showSearchResultFromHistoryEvent.asSharedFlow()

    private val _showRouteHistoryEvent = MutableSharedFlow<Unit>()
    val showRouteHistoryEvent = _showRouteHistoryEvent.asSharedFlow()

    private val _showMemberPageEvent = MutableSharedFlow<MemberPageFrom>()
    val showMemberPageEvent = _showMemberPageEvent.asSharedFlow()

    private val _showSnackEvent = MutableSharedFlow<Text>()
    val showSnackEvent = _showSnackEvent.asSharedFlow()

    init {
        //ユーザーのプロパティを設定する
        AnalyticsLogger.setUserProperty(UserPropertyKey.CHARGE_DIVISION, fareSearchUseCase.chargeDivision.key)
        // Both user properties start from the saved settings, and the tab listeners set them again
        // on every change.
        AnalyticsLogger.setUserProperty(UserPropertyKey.FARE_SEARCH_PAYMENT_DIVISION, fareSearchUseCase.etcType.key)

        //初期化する
        setUpFareSearchRouteSpots()
        // Both loaders start coroutines, so the LiveData is filled asynchronously after init
        // returns.
        setUpRouteHistory()

        //入口・出口や経路履歴に変更があったら、再設定する
        fareSearchUseCase.observeRouteSpotChanged()
            .onEach { setUpFareSearchRouteSpots() }
            .launchIn(viewModelScope)

        // These collections run in viewModelScope and stop when the ViewModel is cleared.
        fareSearchUseCase.observeRouteHistoryChanged()
            .onEach { setUpRouteHistory() }
            .launchIn(viewModelScope)
    }

    /**
     * IC/SAPAの履歴を保存する
     *
     * @param ic　インタ/SA/PA
     */
    private fun saveIcHistory(ic: Ic) {
        // Fire-and-forget: the caller carries on without waiting for the insert.
        viewModelScope.launch {
            icHistoryUseCase.insertIcSapa(ic)
        }
    }

    /**
     * 入口と出口の選択情報を保存する
     *
     */
    private fun saveRouteSpot() {
        viewModelScope.launch {
            // Null ICs are saved as they are, so a cleared or unset slot is stored empty.
            val routeSpotList = listOf(
                FareSearchRouteSpot(FareSearchRouteSpotType.START, _inIc.value),
                FareSearchRouteSpot(FareSearchRouteSpotType.GOAL, _outIc.value)
            )
            fareSearchUseCase.saveFareSearchRouteSpots(routeSpotList)
        }
    }

    /**
     * 入口と出口の設定情報をセットする
     *
     */
    private fun setUpFareSearchRouteSpots() {
        viewModelScope.launch {
            // A null result leaves both ICs unchanged, and a slot with no matching spot type keeps
            // its current value.
            val spots = fareSearchUseCase.selectAllIc() ?: return@launch
            spots.forEach { spot ->
                when(spot.type) {
                    FareSearchRouteSpotType.START -> _inIc.value = spot.ic
                    FareSearchRouteSpotType.GOAL -> _outIc.value = spot.ic
                    else -> {}
                }
            }
        }
    }

    /**
     * 経路履歴の情報を設定する
     *
     */
    private fun setUpRouteHistory() {
        // For non-members the history LiveData is never assigned, so observers get no value.
        if (! memberUseCase.isMember)
            return

        viewModelScope.launch {
            val result = fareSearchUseCase.selectAllRouteHistory()
            result.onSuccess { historyList ->
                _routeHistoryList.value = historyList.sortedByDescending { it.registerTime }.take(MAX_ROUTE_HISTORY)
                _isShowRouteHistoryMoreButton.value = historyList.size > MAX_ROUTE_HISTORY
            }.onFailure {
                // On a load failure the history section is shown empty and the more button is
                // hidden.
                _routeHistoryList.value = emptyList()
                _isShowRouteHistoryMoreButton.value = false
            }
        }
    }

    /**
     * 選択された日時の情報をセットする
     *
     * @param selected 選択された情報
     */
    fun onChangedSelectedDate(selected: RouteSearchDateSelectedDate) {
        // The two values are set one after the other, so an observer can briefly see the new basis
        // with the old date.
        _routeSearchTimeType.value = selected.basis
        _routeSearchTimeDate.value = selected.selectedDate
    }

    val chargeDivisionTabLayoutListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            //料金種別
            val chargeDivision = ChargeDivision.findByPosition(tab?.position ?: 0)
            _selectedChargeDivision.value = chargeDivision
            // Saving here also changes the charge division that onClickList reads back from the
            // use case.
            fareSearchUseCase.saveChargeDivision(chargeDivision)
            AnalyticsLogger.setUserProperty(UserPropertyKey.CHARGE_DIVISION, chargeDivision.key)
        }
    }

    val etyTypeTabLayoutListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // ETC種別
            val etcType = EtcType.findByPosition(tab?.position ?: 0)
            // As with the charge division, the saved value is what onClickList uses for history
            // searches.
            _etcType.value = etcType
            fareSearchUseCase.saveEtcType(etcType)
            AnalyticsLogger.setUserProperty(UserPropertyKey.FARE_SEARCH_PAYMENT_DIVISION, etcType.key)
        }
    }

    /**
     * The event emit runs in a coroutine, while the analytics event is logged at once; icType
     * values other than IN and OUT log nothing.
     */
    fun onClickIcText(icType: IcType) {
        viewModelScope.launch {
            _showIcSearchEvent.emit(icType)
        }
        when(icType) {
            IcType.IN -> AnalyticsLogger.logEvent("料金検索_TOP", "出発地選択")
            IcType.OUT -> AnalyticsLogger.logEvent("料金検索_TOP", "目的地選択")
            else -> {}
        }
    }

    /**
     * saveRouteSpot runs for every icType, even when neither slot was cleared.
     */
    fun onClickDeleteButton(icType: IcType) {
        when (icType) {
            IcType.IN -> _inIc.value = null
            IcType.OUT -> _outIc.value = null
            else -> {}
        }
        saveRouteSpot()
    }

    /**
     * Only IN and OUT set an IC and add it to the IC history, but the current pair is saved in
     * every case.
     */
    fun onSettingIc(ic: Ic, icType: IcType) {
        when (icType) {
            IcType.IN -> {
                _inIc.value = ic
                saveIcHistory(ic)
            }
            IcType.OUT -> {
                _outIc.value = ic
                saveIcHistory(ic)
            }
            else -> {}
        }
        saveRouteSpot()
    }

    /**
     * TOP画面の日時設定を開く
     *
     */
    fun onClickSearchTimeText() {
        viewModelScope.launch {
            // Defaults are used only if the LiveData has no value.
            val timeType = _routeSearchTimeType.value ?: RouteTimeBasis.START
            val timeDate = _routeSearchTimeDate.value ?: Date()
            _showSettingSearchTimeDialogEvent.emit(Pair(timeType, timeDate))
        }
        AnalyticsLogger.logEvent("料金検索_TOP", "日時設定")
    }

    /**
     * TOP画面のIC入れ替えボタンを押したときの処理
     *
     */
    fun onClickSwapButton() {
        // The old exit is held in a local first, because assigning _outIc first would otherwise
        // overwrite it.
        val previousOutIc = _outIc.value
        _outIc.value = inIc.value
        _inIc.value = previousOutIc
        saveRouteSpot()
        AnalyticsLogger.logEvent("料金検索_TOP", "地点入れ替え")
    }

    /**
     * TOP画面の検索ボタンを押したときの処理
     *
     */
    fun onClickFareSearch() {
        val inIc = _inIc.value
        val outIc = _outIc.value
        // Both slots must be filled; otherwise a snackbar message is sent and no search is
        // counted.
        if (inIc == null || outIc == null) {
            viewModelScope.launch { _showSnackEvent.emit(Text.Resource(R.string.fare_search_empty_ic_error)) }
            return
        }

        // ICs are matched by icId, so choosing the same IC as both entrance and exit is rejected
        // even if the objects differ.
        if (inIc.icId == outIc.icId) {
            viewModelScope.launch {
                _showSnackEvent.emit(Text.Resource(R.string.fare_search_same_ic_error))
            }
            return
        }

        // Defaults apply only when a LiveData has no value.
        val chargeDivision = selectedChargeDivision.value ?: ChargeDivision.NORMAL
        val routeTimeBasis = routeSearchTimeType.value ?: RouteTimeBasis.START
        val dateTime = routeSearchTimeDate.value ?: Date()
        val etcType = etcType.value ?: EtcType.ETC
        val fareSearchParam = FareSearchParam(inIc, outIc, chargeDivision, routeTimeBasis, dateTime, etcType)

        // The search counter goes up only after both checks pass, i.e. once per search actually
        // sent.
        val count: Int = applicationSettingUseCase.getFareSearchCount()
        applicationSettingUseCase.saveFareSearchCount(count + 1)

        viewModelScope.launch {
            _showSearchResultEvent.emit(fareSearchParam)
        }
        AnalyticsLogger.logEvent("料金検索_TOP", "検索押下")
    }

    /**
     * 経路履歴のリストをクリックした時
     *
     * @param id 経路ID
     */
    override fun onClickList(id: Int) {
        // Returns without any event if the id is not in the displayed list or the route has no
        // start or goal spot.
        val history = _routeHistoryList.value?.find { it.routeId == id } ?: return
        val start = history.routeSpotList.find { it.type == FareSearchRouteSpotType.START }?.ic ?: return
        val goal = history.routeSpotList.find { it.type == FareSearchRouteSpotType.GOAL }?.ic ?: return

        // History searches use the saved charge division and ETC type, the START basis and the
        // current time, not the time chosen on this screen.
        val fareSearchParam = FareSearchParam(
            start,
            goal,
            fareSearchUseCase.chargeDivision,
            RouteTimeBasis.START,
            Date(),
            fareSearchUseCase.etcType
        )
        viewModelScope.launch {
            _showSearchResultFromHistoryEvent.emit(fareSearchParam)
        }
        AnalyticsLogger.logEvent("料金検索_TOP", "ルート履歴_検索")
    }

    /**
     * The emit runs in a coroutine, while the analytics event is logged at once.
     */
    override fun onClickMemberInduction(from: MemberPageFrom) {
        viewModelScope.launch {
            _showMemberPageEvent.emit(from)
        }
        AnalyticsLogger.logEvent("料金検索_TOP", "ルート履歴_会員誘導")
    }

    override fun onClickMore() {
        viewModelScope.launch {
            _showRouteHistoryEvent.emit(Unit)
        }
        AnalyticsLogger.logEvent("料金検索_TOP", "ルート履歴_もっと見る")
    }

    /**
     * deleteRouteHistory returns the remaining routes, which are sorted and trimmed here the same
     * way as in setUpRouteHistory.
     */
    override fun onClickDelete(id: Int) {
        viewModelScope.launch {
            val result = fareSearchUseCase.deleteRouteHistory(id)
            result.onSuccess { historyList ->
                if (historyList.isEmpty())
                    // On an empty result only the list is reset; _isShowRouteHistoryMoreButton
                    // keeps its previous value.
                    _routeHistoryList.value = emptyList()
                else {
                    _routeHistoryList.value = historyList.sortedByDescending { it.registerTime }.take(MAX_ROUTE_HISTORY)
                    _isShowRouteHistoryMoreButton.value = historyList.size > MAX_ROUTE_HISTORY
                }
            }.onFailure {
                // After a failed delete the whole history is loaded again from the use case.
                setUpRouteHistory()
            }
        }
        AnalyticsLogger.logEvent("料金検索_TOP", "ルート履歴_削除")
    }

    companion object {
        /**
         * How many history routes the top screen shows; the more button appears only when more
         * than this number exist.
         */
        private const val MAX_ROUTE_HISTORY = 3
    }
}
