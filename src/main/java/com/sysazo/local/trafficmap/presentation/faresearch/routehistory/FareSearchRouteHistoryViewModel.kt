/*
 * Backs the highway fare search route history screen: it loads saved routes through
 * HighwayFareSearchUseCase, lets the user delete them, and turns a tapped route into a fare search
 * request. All mutable screen data lives in one flat FareSearchRouteHistoryUiState held in a
 * MutableStateFlow, and uiState maps it into Loading, Error or Success for the view. One-off
 * actions (navigation, route selection) go out through separate SharedFlows so they are not
 * replayed as state. The route list is fetched once when the instance is created and is then
 * replaced by the list the use case returns after each delete.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.routehistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.fare.FareSearchParam
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteHistory
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpotType
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

class FareSearchRouteHistoryViewModel(
    private val fareSearchUseCase: HighwayFareSearchUseCase,
) : ViewModel() {

    /**
     * Has no replay or buffer, so an emit made while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val _clickNavigationEvent = MutableSharedFlow<Unit>()
    val clickNavigationEvent: SharedFlow<Unit> = _clickNavigationEvent.asSharedFlow()

    private val _clickRouteHistoryEvent = MutableSharedFlow<FareSearchParam>()
    val clickRouteHistoryEvent: SharedFlow<FareSearchParam> = _clickRouteHistoryEvent.asSharedFlow()

    /**
     * The only mutable state; every change goes through update so concurrent coroutines do not
     * overwrite each other's fields.
     */
    private var viewModelState = MutableStateFlow(FareSearchRouteHistoryUiState(routeHistoryList = emptyList()))
    /**
     * Started eagerly, so the mapping runs even before the view subscribes; the initial value is
     * Success with an empty list, because the default state has isLoading false and no error
     * resources.
     */
    val uiState: StateFlow<UiState> = viewModelState
        .map { it.toUiState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = viewModelState.value.toUiState(),
        )

    init {
        // 初期表示
        getRouteHistoryList()
    }

    /**
     * Sets the loading flag first, then replaces it with exactly one of the empty, success or
     * error states, depending on the use case result.
     */
    private fun getRouteHistoryList() {
        viewModelScope.launch {
            // 読み込み中状態に更新
            viewModelState.update { state ->
                state.copy(
                    isLoading = true,
                )
            }

            // ルート履歴取得
            fareSearchUseCase.selectAllRouteHistory().onSuccess { routeHistoryList ->
                if (routeHistoryList.isEmpty()) {
                    // ルート履歴がない場合
                    viewModelState.update { state -> state.toEmptyState() }
                    // Leaves the coroutine so the success update below does not overwrite the
                    // empty state.
                    return@launch
                }

                // 成功状態に更新
                viewModelState.update { state -> state.toSuccessState(routeHistoryList) }
            }.onFailure {
                // 失敗
                viewModelState.update { state -> state.toErrorState() }
            }
        }
    }

    /**
     * Only the flag changes; it reaches the view only while the mapped state is Success.
     */
    fun onClickStartEdit() {
        viewModelState.update { state ->
            state.copy(
                isEdit = true,
            )
        }
    }

    fun onClickFinishEdit() {
        viewModelState.update { state ->
            state.copy(
                isEdit = false,
            )
        }
    }

    fun onClickNavigation() {
        viewModelScope.launch {
            _clickNavigationEvent.emit(Unit)
        }
    }

    /**
     * Does nothing when the id is not in the currently shown list, or when that route lacks a
     * START or GOAL spot; no error state is set in those cases.
     */
    fun onClickRouteHistory(routeHistoryId: Int) {
        val state = viewModelState.value
        val routeHistory = state.routeHistoryList.find { routeHistory ->
            return@find routeHistory.routeId == routeHistoryId
        } ?: return

        // 出発地取得
        val startIc = routeHistory.routeSpotList
            .find { it.type == FareSearchRouteSpotType.START }
            ?.ic ?: return

        // 目的地取得
        val goalIc = routeHistory.routeSpotList
            .find { it.type == FareSearchRouteSpotType.GOAL }
            ?.ic ?: return

        // Always searches by departure time from the current moment; the charge division and ETC
        // type are read from the use case when the route is tapped, not taken from the stored
        // history.
        val fareSearchParam = FareSearchParam(
            startIc,
            goalIc,
            fareSearchUseCase.chargeDivision,
            RouteTimeBasis.START,
            Date(),
            fareSearchUseCase.etcType,
        )
        viewModelScope.launch {
            _clickRouteHistoryEvent.emit(fareSearchParam)
        }

        AnalyticsLogger.logEvent(
            "料金検索_ルート履歴",
            "ルート履歴_検索",
        )
    }

    /**
     * The use case returns the remaining list, which then goes through the same empty, success or
     * error branching as the initial load. isLoading is not set, so the current list stays visible
     * until the result arrives. The analytics event is logged as soon as the delete is launched,
     * whatever its result.
     */
    fun onClickDeleteRouteHistory(routeHistoryId: Int) {
        viewModelScope.launch {
            fareSearchUseCase.deleteRouteHistory(routeHistoryId).onSuccess { routeHistoryList ->
                if (routeHistoryList.isEmpty()) {
                    // ルート履歴がない場合
                    viewModelState.update { state -> state.toEmptyState() }
                    return@launch
                }

                // 成功状態に更新
                viewModelState.update { state -> state.toSuccessState(routeHistoryList) }
            }.onFailure {
                // 失敗
                viewModelState.update { state -> state.toErrorState() }
            }
        }

        AnalyticsLogger.logEvent(
            "料金検索_ルート履歴",
            "ルート履歴_削除",
        )
    }

    interface UiState {
        object Loading : UiState
        data class Error(
            val titleRes: Int,
            val messageRes: Int,
        ) : UiState

        data class Success(
            val topBarState: RouteHistoryAppTopBarState,
            val contentState: RouteHistoryContentState,
        ) : UiState
    }

    data class RouteHistoryAppTopBarState(
        val isEdit: Boolean,
    )

    data class RouteHistoryContentState(
        val routeHistoryList: List<FareSearchRouteHistory>,
    )

    data class FareSearchRouteHistoryUiState(
        val isLoading: Boolean = false,
        val isEdit: Boolean = false,
        val routeHistoryList: List<FareSearchRouteHistory>,
        val errorTitleRes: Int? = null,
        val errorMessageRes: Int? = null,
    ) {
        /**
         * Sorts newest first by registerTime and clears both error fields, which is required
         * because toUiState checks the error fields before falling through to Success.
         */
        fun toSuccessState(
            routeHistoryList: List<FareSearchRouteHistory>,
        ) = copy(
            isLoading = false,
            routeHistoryList = routeHistoryList
                .sortedByDescending { it.registerTime },
            errorTitleRes = null,
            errorMessageRes = null,
        )

        /**
         * The empty case reuses the error fields, so an empty history is shown as UiState.Error
         * carrying the empty title and message.
         */
        fun toEmptyState() = copy(
            isLoading = false,
            routeHistoryList = emptyList(),
            errorTitleRes = R.string.fare_search_route_history_empty_title,
            errorMessageRes = R.string.fare_search_route_history_empty_message,
        )

        fun toErrorState() = copy(
            isLoading = false,
            routeHistoryList = emptyList(),
            errorTitleRes = R.string.fare_search_route_history_error_title,
            errorMessageRes = R.string.fare_search_route_history_error_message,
        )

        /**
         * Precedence is loading, then error, then content. For example, isLoading true with both
         * error fields set gives Loading. Error needs both resources to be non-null; if only one
         * is set, the result is Success.
         */
        fun toUiState(): UiState = when {
            // Loading状態
            isLoading -> UiState.Loading

            // Error状態
            errorTitleRes != null && errorMessageRes != null -> {
                UiState.Error(
                    titleRes = errorTitleRes,
                    messageRes = errorMessageRes,
                )
            }

            // Content状態
            else -> UiState.Success(
                topBarState = RouteHistoryAppTopBarState(
                    isEdit = isEdit,
                ),
                contentState = RouteHistoryContentState(
                    routeHistoryList = routeHistoryList,
                ),
            )
        }
    }
}
