/*
 * Holds the state of one route summary page. The RouteSummary passed to the constructor is written
 * into LiveData once, at creation. A null summary leaves all of those fields without a value. The
 * class also implements the list listener used by the binding adapter. It turns SA/PA clicks,
 * upsell clicks and map taps into one-shot SharedFlow events, and turns scroll reports into
 * isScrollRouteSummary.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import com.sysazo.local.trafficmap.data.route.RouteSummary
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FareSearchDetailPageViewModel(
    routeSummary: RouteSummary?
) : ViewModel(), FareSearchDetailRouteSummaryListListener {

    private val _routeSummaryItems = MutableLiveData<List<RouteSummaryListItem>>()
    val routeSummaryItems: LiveData<List<RouteSummaryListItem>> = _routeSummaryItems

    private val _routeTotalFare = MutableLiveData<Int>()
    val routeTotalFare: LiveData<Int> = _routeTotalFare

    private val _routeTotalTime = MutableLiveData<Int>()
    val routeTotalTime: LiveData<Int> = _routeTotalTime

    private val _routeTotalDistance = MutableLiveData<Int>()
    val routeTotalDistance: LiveData<Int> = _routeTotalDistance

    private val _departureTime = MutableLiveData<Date>()
    val departureTime: LiveData<Date> = _departureTime

    private val _arrivalTime = MutableLiveData<Date>()
    val arrivalTime: LiveData<Date> = _arrivalTime

    /**
     * Starts as false, so the page treats the list as unscrolled until the first scroll report
     * arrives.
     */
    private val _isScrollRouteSummary = MutableLiveData(false)
    val isScrollRouteSummary: LiveData<Boolean> = _isScrollRouteSummary

    /**
     * Has no replay and no buffer. An event emitted while nothing is collecting is dropped, not
     * stored.
     */
    private val _showDriveSupporterUpSellEvent = MutableSharedFlow<Unit>()
    val showDriveSupporterUpSellEvent = _showDriveSupporterUpSellEvent.asSharedFlow()

    private val _showRouteOnMapEvent = MutableSharedFlow<Unit>()
    val showRouteOnMapEvent = _showRouteOnMapEvent.asSharedFlow()

    private val _showSelectedSapaEvent = MutableSharedFlow<String>()
    val showSelectedSapaEvent = _showSelectedSapaEvent.asSharedFlow()

    init {
        if (routeSummary != null) {
            updateRouteSummary(routeSummary)
        }
    }

    /**
     * Sets each value directly, so it must run on the main thread.
     */
    private fun updateRouteSummary(routeSummary: RouteSummary) {
        _routeTotalDistance.value = routeSummary.distance
        _routeTotalFare.value = routeSummary.totalFare
        _departureTime.value = routeSummary.departureTime
        _arrivalTime.value = routeSummary.arrivalTime
        _routeTotalTime.value = routeSummary.requiredTime
        _routeSummaryItems.value = routeSummary.guidePointList
    }

    /**
     * The event is emitted in a launched coroutine, while the analytics event is logged at once,
     * without waiting for collectors.
     */
    fun onClickConfirmOnMap() {
        viewModelScope.launch {
            _showRouteOnMapEvent.emit(Unit)
        }
        AnalyticsLogger.logEvent("料金検索_詳細", "地図で確認")
    }

    /**
     * The sapaId from the clicked row is forwarded unchanged.
     */
    override fun onClickSapa(sapaId: String) {
        viewModelScope.launch {
            _showSelectedSapaEvent.emit(sapaId)
        }
    }

    override fun onClickUpsell() {
        viewModelScope.launch {
            _showDriveSupporterUpSellEvent.emit(Unit)
        }
        AnalyticsLogger.logEvent(
            "料金検索_詳細",
            "ドラサポ訴求_押下"
        )
    }

    /**
     * Receives the value from the binding adapter's scroll listener, which is true once the first
     * row is not fully visible.
     */
    override fun onScroll(isScroll: Boolean) {
        _isScrollRouteSummary.value = isScroll
    }
}
