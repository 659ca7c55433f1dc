/*
 * Drives the fare search panel shown over the map. It wraps a FareSearchConditionViewModel whose
 * listener callbacks store the latest complete search parameter, enable the search button, and
 * pass IC picker and date-time dialog requests to the screen as one-shot SharedFlow events, each
 * logged to analytics. IC choices made on the map arrive through the
 * TrafficMapViewPartsStateController flows and are passed to the condition view model as IN or
 * OUT. A search emits the stored parameter, or emits a snackbar message when both ICs share an id.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.AnalyticsLogger
import app.common.Text

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.fare.FareSearchParam
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.presentation.faresearch.widget.FareSearchConditionViewModel
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase

import java.util.Date

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 地図上での料金検索パーツViewModel
 */
class FareSearchTileMapPartsViewModel(
    originalFareSearchParam: FareSearchParam,
    icHistoryUseCase: IcHistoryUseCase,
    private val viewPartsStateController: TrafficMapViewPartsStateController
) : ViewModel() {

    /**
     * Starts false and turns true on the first onSettingAllCondition call; nothing in this class
     * sets it back to false.
     */
    private val _enableSearchButton = MutableLiveData(false)
    private val enableSearchButton: LiveData<Boolean> = _enableSearchButton

    /**
     * Like the other event flows, this has no replay or buffer, so an emit with no active
     * collector is dropped, and with a collector it suspends until the event is delivered.
     */
    private val _showIcSearchEvent = MutableSharedFlow<IcType>()
    val showIcSearchEvent: SharedFlow<IcType> = _showIcSearchEvent.asSharedFlow()

    private val _showSettingSearchTimeDialogEvent =
        MutableSharedFlow<Pair<RouteTimeBasis, Date>>()
    val showSettingSearchTimeDialogEvent: SharedFlow<Pair<RouteTimeBasis, Date>> =
        _showSettingSearchTimeDialogEvent.asSharedFlow()

    private val _showFareSearchResultEvent = MutableSharedFlow<FareSearchParam>()
    val showFareSearchResultEvent: SharedFlow<FareSearchParam> =
        _showFareSearchResultEvent.asSharedFlow()

    private val _showSnackEvent = MutableSharedFlow<Text>()
    val showSnackEvent: SharedFlow<Text> = _showSnackEvent.asSharedFlow()

    /**
     * Parameter used by onClickSearchButton; init sets it to the original, and it is then replaced
     * each time the condition view model reports a full set of conditions.
     */
    private var currentFareSearchParam: FareSearchParam

    val conditionViewModel = FareSearchConditionViewModel(
        originalFareSearchParam,
        icHistoryUseCase,
        object : FareSearchConditionViewModel.FareSearchConditionListener {
            // Only this callback updates the parameter and the button state.
            override fun onSettingAllCondition(fareSearchParam: FareSearchParam) {
                currentFareSearchParam = fareSearchParam
                _enableSearchButton.value = true
            }

            override fun showIcSearch(selected: IcType) {
                viewModelScope.launch {
                    _showIcSearchEvent.emit(selected)
                }

                // The exhaustive when over IN and OUT picks the analytics action label for the
                // chosen side.
                val action = when (selected) {
                    IcType.IN -> "出発地選択"
                    IcType.OUT -> "目的地選択"
                }
                AnalyticsLogger.logEvent("料金検索_地図で確認", action)
            }

            override fun reverseInputtedIc() {
                // The qualified this reaches the outer class's controller from inside the
                // anonymous listener; the swap is passed to the map state controller.
                this@FareSearchTileMapPartsViewModel.viewPartsStateController.onSwapIc()
                AnalyticsLogger.logEvent("料金検索_地図で確認", "地点入れ替え")
            }

            override fun showSettingSearchTimeDialog(searchTimeInfo: Pair<RouteTimeBasis, Date>) {
                viewModelScope.launch {
                    _showSettingSearchTimeDialogEvent.emit(searchTimeInfo)
                }
                AnalyticsLogger.logEvent("料金検索_地図で確認", "日時設定")
            }

        },
        null
    )

    /**
     * Runs after the conditionViewModel initializer above, since Kotlin runs property initializers
     * and init blocks in declaration order.
     */
    init {
        currentFareSearchParam = originalFareSearchParam

        // ViewPartsのイベントをViewModel内でも受け取る
        observeMapPartsEvent()
    }

    /**
     * MapPartsViewのイベントを受ける
     */
    private fun observeMapPartsEvent() {
        // Both collectors run in viewModelScope, so they stop when the ViewModel is cleared.
        viewPartsStateController.onSetFareSearchIcInEvent.onEach { ic ->
            conditionViewModel.onSettingIc(ic, IcType.IN)
        }.launchIn(viewModelScope)
        viewPartsStateController.onSetFareSearchIcOutEvent.onEach { ic ->
            conditionViewModel.onSettingIc(ic, IcType.OUT)
        }.launchIn(viewModelScope)
    }

    fun getEnableSearchButton(): LiveData<Boolean> {
        return enableSearchButton
    }

    /**
     * 地図再取得
     */
    fun onClickInitializeRetryButton() {
        viewPartsStateController.onClickInitializeRetryButton()
    }

    /**
     * 再検索ボタン押下
     */
    fun onClickSearchButton() {
        val inIc = currentFareSearchParam.inIc
        val outIc = currentFareSearchParam.outIc

        // Only icId is compared; for example, two ICs with the same id emit the error text, skip
        // the result event and log no analytics.
        if (inIc.icId == outIc.icId) {
            viewModelScope.launch {
                // 出発地と到着地が同じ場合、エラーを流す
                _showSnackEvent.emit(Text.Resource(R.string.fare_search_same_ic_error))
            }
            return
        }

        // Emitting happens in a coroutine because emit suspends; the analytics call below runs
        // straight away, without waiting for delivery.
        viewModelScope.launch {
            _showFareSearchResultEvent.emit(currentFareSearchParam)
        }
        AnalyticsLogger.logEvent("料金検索_地図で確認", "再検索押下")
    }

}
