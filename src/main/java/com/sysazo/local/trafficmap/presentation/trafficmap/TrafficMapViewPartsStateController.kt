/*
 * Relays map screen events between senders and collectors. A caller invokes a method, which
 * launches a coroutine in the owner's lifecycleScope and emits on a private MutableSharedFlow;
 * collectors observe the matching read-only SharedFlow. init must be called with a LifecycleOwner
 * before any other method, because every method reaches lifecycleScope through a lateinit field.
 * Some methods also record which panel is showing in an ObservableField before emitting, so
 * collectors read currentViewType already updated, and onShowHighwayMode reads that state to
 * decide whether it may proceed. Every flow has no replay and no buffer, so an event emitted while
 * nothing collects is lost.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import app.routesearch.async.RouteResultStore
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.traffic.TrafficInfo
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import androidx.databinding.ObservableField

/**
 * 地図画面のViews状態（Fragment/View）やイベント送受信など、表示やイベントの通知系を担当するクラス
 *
 */
class TrafficMapViewPartsStateController {

    /** 現在の画面状態 */
    val currentViewType get() = requireNotNull(_currentViewType.get())

    /**
     * Set only by init, so any emitting method called before init throws
     * UninitializedPropertyAccessException. Coroutines launched through it are cancelled when this
     * owner is destroyed, so an emission still pending at that point is dropped.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Starts at NONE and is written only through changeViewType with non-null values, so the
     * requireNotNull in currentViewType does not throw for values set by this class.
     */
    private val _currentViewType = ObservableField<ViewType?>(ViewType.NONE)

    /**
     * Each private MutableSharedFlow is paired with a public view from asSharedFlow, so only this
     * class can emit. With default arguments (replay 0, no extra buffer), emit suspends until
     * every current subscriber has taken the value, and it returns at once when there are none,
     * which drops the event.
     */
    private val _onShowSelectAreaDialogEvent = MutableSharedFlow<Unit>()
    val onShowSelectAreaDialogEvent = _onShowSelectAreaDialogEvent.asSharedFlow()
    private val _backToWholeAreaEvent = MutableSharedFlow<Unit>()
    val backToWholeAreaEvent = _backToWholeAreaEvent.asSharedFlow()
    private val _onSetFareSearchIcInEvent = MutableSharedFlow<IcSapa.Ic>()
    val onSetFareSearchIcInEvent = _onSetFareSearchIcInEvent.asSharedFlow()
    private val _onSetFareSearchIcOutEvent = MutableSharedFlow<IcSapa.Ic>()
    val onSetFareSearchIcOutEvent = _onSetFareSearchIcOutEvent.asSharedFlow()
    private val _onDeleteSelectedIcEvent = MutableSharedFlow<Unit>()
    val onDeleteSelectedIcEvent = _onDeleteSelectedIcEvent.asSharedFlow()
    private val _onHiddenSapaInfoEvent = MutableSharedFlow<Unit>()
    val onHiddenSapaInfoEvent = _onHiddenSapaInfoEvent.asSharedFlow()
    private val _onHiddenIcInfoEvent = MutableSharedFlow<Unit>()
    val onHiddenIcInfoEvent = _onHiddenIcInfoEvent.asSharedFlow()
    private val _onStartRouteSearchEvent = MutableSharedFlow<Unit>()
    val onStartRouteSearchEvent = _onStartRouteSearchEvent.asSharedFlow()
    /**
     * Carries the search identifier and its result store together as one Pair, so a collector
     * receives both in the same event.
     */
    private val _onCompleteRouteSearchEvent = MutableSharedFlow<Pair<NTRouteSummary.RouteSearchIdentifier, RouteResultStore>>()
    val onCompleteRouteSearchEvent = _onCompleteRouteSearchEvent.asSharedFlow()
    private val _onFailedRouteSearchEvent = MutableSharedFlow<Unit>()
    val onFailedRouteSearchEvent = _onFailedRouteSearchEvent.asSharedFlow()
    private val _onSwitchSelectedRouteEvent = MutableSharedFlow<Int>()
    val onSwitchSelectedRouteEvent = _onSwitchSelectedRouteEvent.asSharedFlow()
    private val _switchOrbisEvent = MutableSharedFlow<Boolean>()
    val switchOrbisEvent = _switchOrbisEvent.asSharedFlow()
    private val _switchLiveCameraEvent = MutableSharedFlow<Boolean>()
    val switchLiveCameraEvent = _switchLiveCameraEvent.asSharedFlow()
    private val _switchIcTransitTimeEvent = MutableSharedFlow<Boolean>()
    val switchIcTransitTimeEvent = _switchIcTransitTimeEvent.asSharedFlow()
    private val _switchIcArrowEvent = MutableSharedFlow<Boolean>()
    val switchIcArrowEvent = _switchIcArrowEvent.asSharedFlow()
    private val _clickCurrentButtonEvent = MutableSharedFlow<Unit>()
    val clickCurrentButtonEvent = _clickCurrentButtonEvent.asSharedFlow()
    private val _clickSyncButtonEvent = MutableSharedFlow<Unit>()
    val clickSyncButtonEvent = _clickSyncButtonEvent.asSharedFlow()
    private val _onShowHighwayModeEvent = MutableSharedFlow<Unit>()
    val onShowHighwayModeEvent = _onShowHighwayModeEvent.asSharedFlow()
    private val _onShowChangeBaseDateDialogEvent = MutableSharedFlow<Unit>()
    val onShowChangeBaseDateDialogEvent = _onShowChangeBaseDateDialogEvent.asSharedFlow()
    private val _onChangeTargetTimeEvent = MutableSharedFlow<Int>()
    val onChangeTargetTimeEvent = _onChangeTargetTimeEvent.asSharedFlow()
    private val _onChangeBaseDateEvent = MutableSharedFlow<Boolean>()
    val onChangeBaseDateEvent = _onChangeBaseDateEvent.asSharedFlow()
    private val _onChangeTrafficMapDateStateEvent = MutableSharedFlow<TrafficMapDateState>()
    val onChangeTrafficMapDateStateEvent = _onChangeTrafficMapDateStateEvent.asSharedFlow()
    private val _onShowTrafficTextInfoEvent = MutableSharedFlow<Unit>()
    val onShowTrafficTextInfoEvent = _onShowTrafficTextInfoEvent.asSharedFlow()
    private val _onHideTrafficTextInfoEvent = MutableSharedFlow<Unit>()
    val onHideTrafficTextInfoEvent = _onHideTrafficTextInfoEvent.asSharedFlow()
    private val _onChangePageTrafficTextInfoEvent = MutableSharedFlow<Int>()
    val onChangePageTrafficTextInfoEvent = _onChangePageTrafficTextInfoEvent.asSharedFlow()
    private val _onFetchTrafficInfoListEvent = MutableSharedFlow<List<TrafficInfo>>()
    val onFetchTrafficInfoListEvent = _onFetchTrafficInfoListEvent.asSharedFlow()
    private val _onClickInitializeRetryButtonEvent = MutableSharedFlow<Unit>()
    val onClickInitializeRetryButtonEvent = _onClickInitializeRetryButtonEvent.asSharedFlow()
    private val _onSelectedSapaIconEvent = MutableSharedFlow<TrafficMapIcSapa>()
    val onSelectedSapaIconEvent = _onSelectedSapaIconEvent.asSharedFlow()
    /**
     * Pair of IC id and path code, in the order they are passed to onSelectedIcIcon.
     */
    private val _onSelectedIcIconEvent = MutableSharedFlow<Pair<String, String>>()
    val onSelectedIcIconEvent = _onSelectedIcIconEvent.asSharedFlow()
    private val _onChangeAreaEvent = MutableSharedFlow<Unit>()
    val onChangeAreaEvent = _onChangeAreaEvent.asSharedFlow()
    private val _onSingleTapMapEvent = MutableSharedFlow<Unit>()
    val onSingleTapOnMapEvent = _onSingleTapMapEvent.asSharedFlow()
    private val _onSwapIcEvent = MutableSharedFlow<Unit>()
    val onSwapIcEvent = _onSwapIcEvent.asSharedFlow()
    private val _onShowBillingPromoteDialogEvent = MutableSharedFlow<Unit>()
    val onShowBillingPromoteDialogEvent = _onShowBillingPromoteDialogEvent.asSharedFlow()
    /**
     * Pair of the member page origin and the campaign string given to onClickConstructionInfo.
     */
    private val _onClickConstructionInfoEvent = MutableSharedFlow<Pair<MemberPageFrom, String>>()
    val onClickConstructionInfoEvent = _onClickConstructionInfoEvent.asSharedFlow()
    private val _onShowMemberPageEvent = MutableSharedFlow<MemberPageFrom>()
    val onShowMemberPageEvent = _onShowMemberPageEvent.asSharedFlow()

    /**
     * Must run before any other method; calling it again replaces the owner, and later launches
     * use the new owner's scope.
     */
    fun init(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Private, so the view type changes only as a side effect of the event methods below, always
     * inside their launched coroutine and before the emit.
     */
    private fun changeViewType(type: ViewType) {
        _currentViewType.set(type)
    }

    fun showSelectAreaDialog() {
        // lifecycleScope dispatches on Dispatchers.Main.immediate, so when called on the main
        // thread the emit starts right away instead of being posted. The caller never waits for
        // collectors, since any suspension happens inside the launched coroutine.
        lifecycleOwner.lifecycleScope.launch {
            _onShowSelectAreaDialogEvent.emit(Unit)
        }
    }

    fun backToWholeArea() {
        lifecycleOwner.lifecycleScope.launch {
            _backToWholeAreaEvent.emit(Unit)
        }
    }

    fun onSetFareSearchIcIn(ic: IcSapa.Ic) {
        lifecycleOwner.lifecycleScope.launch {
            _onSetFareSearchIcInEvent.emit(ic)
        }
    }

    fun onSetFareSearchIcOut(ic: IcSapa.Ic) {
        lifecycleOwner.lifecycleScope.launch {
            _onSetFareSearchIcOutEvent.emit(ic)
        }
    }

    fun onClickDeleteSelectedIc() {
        lifecycleOwner.lifecycleScope.launch {
            _onDeleteSelectedIcEvent.emit(Unit)
        }
    }

    fun onHiddenSapaInfo() {
        lifecycleOwner.lifecycleScope.launch {
            // Resets to NONE whatever the current type is, before emitting, so a collector reading
            // currentViewType sees NONE; this is also what lets onShowHighwayMode proceed again
            // afterwards.
            changeViewType(ViewType.NONE)
            _onHiddenSapaInfoEvent.emit(Unit)
        }
    }

    fun onHiddenIcInfo() {
        lifecycleOwner.lifecycleScope.launch {
            // Same reset as onHiddenSapaInfo, applied when the IC detail is hidden.
            changeViewType(ViewType.NONE)
            _onHiddenIcInfoEvent.emit(Unit)
        }
    }

    fun onStartRouteSearch() {
        lifecycleOwner.lifecycleScope.launch {
            _onStartRouteSearchEvent.emit(Unit)
        }
    }

    fun onFailedRouteSearch() {
        lifecycleOwner.lifecycleScope.launch {
            _onFailedRouteSearchEvent.emit(Unit)
        }
    }

    fun onCompleteRouteSearch(
        identifier: NTRouteSummary.RouteSearchIdentifier,
        route: RouteResultStore
    ) {
        lifecycleOwner.lifecycleScope.launch {
            _onCompleteRouteSearchEvent.emit(identifier to route)
        }
    }

    /**
     * position is emitted as given, with no range check in this class.
     */
    fun switchSelectedRoute(position: Int) {
        lifecycleOwner.lifecycleScope.launch {
            _onSwitchSelectedRouteEvent.emit(position)
        }
    }

    /**
     * enable is forwarded unchanged and this class keeps no record of the toggle, so a collector
     * learns the new state only from the event value; the same holds for the three switch methods
     * below.
     */
    fun onClickOrbis(enable: Boolean) {
        lifecycleOwner.lifecycleScope.launch {
            _switchOrbisEvent.emit(enable)
        }
    }

    fun onClickLiveCamera(enable: Boolean) {
        lifecycleOwner.lifecycleScope.launch {
            _switchLiveCameraEvent.emit(enable)
        }
    }

    fun onClickIcTransitTime(enable: Boolean) {
        lifecycleOwner.lifecycleScope.launch {
            _switchIcTransitTimeEvent.emit(enable)
        }
    }

    fun onClickIcArrow(enable: Boolean) {
        lifecycleOwner.lifecycleScope.launch {
            _switchIcArrowEvent.emit(enable)
        }
    }

    fun onClickCurrentButton() {
        lifecycleOwner.lifecycleScope.launch {
            _clickCurrentButtonEvent.emit(Unit)
        }
    }

    fun onClickSyncButton() {
        lifecycleOwner.lifecycleScope.launch {
            _clickSyncButtonEvent.emit(Unit)
        }
    }

    fun onShowHighwayMode() {
        // 何も表示していない状態のときのみハイウェイモードに遷移
        if (currentViewType != ViewType.NONE)
            return
        // The guard reads currentViewType on the calling thread before launching, while the change
        // to HIGHWAY_MODE happens inside the coroutine. For example, from NONE the type becomes
        // HIGHWAY_MODE and the event is emitted, while from TRAFFIC_TEXT or SAPA_DETAIL the call
        // returns with nothing emitted.
        lifecycleOwner.lifecycleScope.launch {
            changeViewType(ViewType.HIGHWAY_MODE)
            _onShowHighwayModeEvent.emit(Unit)
        }
    }

    fun showChangeBaseDateDialog() {
        lifecycleOwner.lifecycleScope.launch {
            _onShowChangeBaseDateDialogEvent.emit(Unit)
        }
    }

    /**
     * index is emitted unchanged, with no bounds check in this class.
     */
    fun changeTargetTime(index: Int) {
        lifecycleOwner.lifecycleScope.launch {
            _onChangeTargetTimeEvent.emit(index)
        }
    }

    fun onChangeBaseDate(isReal: Boolean) {
        lifecycleOwner.lifecycleScope.launch {
            _onChangeBaseDateEvent.emit(isReal)
        }
    }

    fun onChangeTrafficMapDateState(state: TrafficMapDateState) {
        lifecycleOwner.lifecycleScope.launch {
            _onChangeTrafficMapDateStateEvent.emit(state)
        }
    }

    fun onShowTrafficTextInfo() {
        lifecycleOwner.lifecycleScope.launch {
            // Sets TRAFFIC_TEXT before emitting, so onShowHighwayMode is refused while the text
            // info is showing.
            changeViewType(ViewType.TRAFFIC_TEXT)
            _onShowTrafficTextInfoEvent.emit(Unit)
        }
    }

    fun onHideTrafficTextInfo() {
        lifecycleOwner.lifecycleScope.launch {
            // Returns to NONE before emitting, which allows the highway mode transition again.
            changeViewType(ViewType.NONE)
            _onHideTrafficTextInfoEvent.emit(Unit)
        }
    }

    fun onChangePageTrafficTextInfo(selectedIndex: Int) {
        lifecycleOwner.lifecycleScope.launch {
            // Also sets TRAFFIC_TEXT, so a page change restores that type even if another method
            // changed it in between; for example, after onHiddenIcInfo left NONE, a page change
            // sets TRAFFIC_TEXT again.
            changeViewType(ViewType.TRAFFIC_TEXT)
            _onChangePageTrafficTextInfoEvent.emit(selectedIndex)
        }
    }

    fun onFetchedTrafficTextInfo(list: List<TrafficInfo>) {
        lifecycleOwner.lifecycleScope.launch {
            // The list is emitted as given, without copying, and an empty list is emitted like any
            // other.
            _onFetchTrafficInfoListEvent.emit(list)
        }
    }

    fun onClickInitializeRetryButton() {
        lifecycleOwner.lifecycleScope.launch {
            _onClickInitializeRetryButtonEvent.emit(Unit)
        }
    }

    fun onSelectedSapaIcon(sapaMapInfo: TrafficMapIcSapa) {
        lifecycleOwner.lifecycleScope.launch {
            // Sets SAPA_DETAIL before emitting the selected item, which blocks onShowHighwayMode
            // until a method that sets NONE runs, such as onHiddenSapaInfo.
            changeViewType(ViewType.SAPA_DETAIL)
            _onSelectedSapaIconEvent.emit(sapaMapInfo)
        }
    }

    fun onSelectedIcIcon(icId: String, pathCode: String) {
        lifecycleOwner.lifecycleScope.launch {
            // Sets IC_DETAIL, then emits icId and pathCode as a Pair. Selecting a SA/PA icon and
            // then an IC icon leaves IC_DETAIL, since the last change wins.
            changeViewType(ViewType.IC_DETAIL)
            _onSelectedIcIconEvent.emit(icId to pathCode)
        }
    }

    /**
     * 地域を変更したときのイベント
     */
    fun onChangeArea() {
        // Only emits; currentViewType stays as it was.
        lifecycleOwner.lifecycleScope.launch {
            _onChangeAreaEvent.emit(Unit)
        }
    }

    /**
     * 地図をタッチしたときのイベント
     */
    fun onSingleTapMap() {
        // A plain relay: unlike the hide methods, a map tap does not change currentViewType here.
        lifecycleOwner.lifecycleScope.launch {
            _onSingleTapMapEvent.emit(Unit)
        }
    }

    /**
     * ICを入れ替えたときのイベント
     */
    fun onSwapIc() {
        // Only signals the swap and carries no IC values, unlike onSetFareSearchIcIn and
        // onSetFareSearchIcOut.
        lifecycleOwner.lifecycleScope.launch {
            _onSwapIcEvent.emit(Unit)
        }
    }

    fun showBillingPromoteDialog() {
        lifecycleOwner.lifecycleScope.launch {
            _onShowBillingPromoteDialogEvent.emit(Unit)
        }
    }

    fun onClickConstructionInfo(type: MemberPageFrom, campaign: String) {
        lifecycleOwner.lifecycleScope.launch {
            // Bundles type and campaign into one Pair so both arrive in the same emission.
            _onClickConstructionInfoEvent.emit(type to campaign)
        }
    }

    fun showMemberPage(memberPageFrom: MemberPageFrom) {
        lifecycleOwner.lifecycleScope.launch {
            _onShowMemberPageEvent.emit(memberPageFrom)
        }
    }

    /**
     * Which panel the map screen is showing. NONE means nothing is shown and is the only state
     * from which onShowHighwayMode proceeds.
     */
    enum class ViewType {
        FARE_SEARCH,
        HIGHWAY_MODE,
        TRAFFIC_TEXT,
        IC_DETAIL,
        SAPA_DETAIL,
        NONE
    }
}
