/*
 * Builds the rows for the interchange history and nearby-interchange screen and exposes them as a
 * StateFlow. On construction, one coroutine reads the stored history interchanges and keeps only
 * entrance or exit ones, as icType selects, in reversed stored order. It then asks the search use
 * case for interchanges near the map's current location and publishes the whole list in a single
 * update. Click and scroll events go to the navigator, which is dropped when the view model is
 * cleared.
 */
package com.sysazo.local.trafficmap.presentation.icsearch

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.data.MapPresenter
import app.ui2.toCoord
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.presentation.icsearch.model.IcHistoryAroundIc
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import com.sysazo.local.trafficmap.usecase.IcSearchUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * インターチェンジ履歴・インターチェンジ周辺画面のViewModel
 */
class IcHistoryAroundViewModel(
    navigator: IcHistoryNavigator?,
    private val useCase: IcHistoryUseCase,
    private val icSearchUseCase: IcSearchUseCase,
    private val icType: IcType,
    private val mapStateController: MapPresenter
) : ToolbarViewModel(navigator) {
    /**
     * Kept as its own nullable copy so onCleared can drop it, after which clicks and scrolls do
     * nothing.
     */
    private var navigator: IcHistoryNavigator? = navigator

    private val viewModelState = MutableStateFlow(
        IcHistoryAroundUiState(
            isLoading = true,
            hasScreenError = false,
            historyAroundIcList = emptyList(),
            errorMessageRes = R.string.ic_search_history_screen_error_message
        )
    )

    /**
     * Eager sharing with the current state as seed means the flow holds Loading before anyone
     * collects.
     */
    val uiState: StateFlow<UiState> = viewModelState
        .map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, viewModelState.value.toUiState())

    init {
        setUpList()
    }

    private fun setUpList() {
        viewModelState.update { it.copy(isLoading = true) }

        // Rows build up in this local list and are published only once at the end, so the UI never
        // sees a half-built list.
        val resultList = mutableListOf<IcHistoryAroundIc>()

        viewModelScope.launch {
            resultList += IcHistoryAroundIc.Section(R.string.ic_search_history_title)

            // If getOrNull yields null, orEmpty turns it into an empty list, which shows the
            // no-history message.
            val historyIcListResult = useCase.selectAllIc().getOrNull()
            val historyIcList = historyIcListResult
                ?.filter { if (icType == IcType.IN) it.isEntranceIc else it.isExitIc }
                ?.reversed()
                .orEmpty()
            if (historyIcList.isEmpty()) {
                resultList += IcHistoryAroundIc.HistoryIcErrorItem(R.string.ic_search_history_nothing_message)
            } else {
                // With 5 matching entries, the first 3 become HistoryIc rows and entries 4 and 5
                // go into one MoreHistoryIc item. With exactly 3 entries, all three are plain
                // rows.
                if (historyIcList.size > LIMIT_HISTORY_IC_INITIAL_COUNT) {
                    resultList += historyIcList
                        .subList(0, LIMIT_HISTORY_IC_INITIAL_COUNT)
                        .map { IcHistoryAroundIc.HistoryIc(it) }
                    resultList += IcHistoryAroundIc.MoreHistoryIc(historyIcList.subList(LIMIT_HISTORY_IC_INITIAL_COUNT, historyIcList.size))
                } else {
                    resultList += historyIcList.map { IcHistoryAroundIc.HistoryIc(it) }
                }
            }
            resultList += IcHistoryAroundIc.Section(R.string.ic_search_around_title)

            // If there is no map state or no location, no search is made and the nearby section
            // shows a location message instead.
            val coord = mapStateController.getMapState()
                ?.getLocation()
                ?.toCoord()
            if (coord == null) {
                resultList += IcHistoryAroundIc.AroundIcErrorItem(R.string.ic_search_around_location_nothing_message)
            } else {
                val aroundIcListResult = icSearchUseCase.fetchIcList(icType, coord, LIMIT_AROUND_IC_COUNT)
                // An empty success and an error each add their own message row, so the nearby
                // section is never blank.
                when (aroundIcListResult) {
                    is CallResult.Success -> {
                        if (aroundIcListResult.value.isEmpty()) {
                            resultList += IcHistoryAroundIc.AroundIcErrorItem(R.string.ic_search_around_nothing_message)
                        } else {
                            resultList += aroundIcListResult.value.map { IcHistoryAroundIc.AroundIc(it) }
                        }
                    }
                    is CallResult.Error -> {
                        resultList += IcHistoryAroundIc.AroundIcErrorItem(R.string.ic_search_around_network_nothing_message)
                    }
                }
            }

            // Loading is cleared and the list replaced in one update, so the UI goes straight from
            // Loading to Success.
            viewModelState.update { it.copy(isLoading = false, historyAroundIcList = resultList) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    fun onClickListItem(ic: IcSapa.Ic) {
        navigator?.onClickIcItem(ic)
    }

    fun onScrollList() {
        navigator?.onScrollList()
    }

    data class IcHistoryAroundUiState(
        val isLoading: Boolean,
        val hasScreenError: Boolean,
        val historyAroundIcList: List<IcHistoryAroundIc> = emptyList(),
        @StringRes val errorMessageRes: Int
    ) {
        /**
         * Loading is checked before the error flag, and the error flag before success.
         */
        fun toUiState(): UiState {
            return when {
                isLoading -> UiState.Loading
                hasScreenError -> UiState.Error(errorMessageRes)
                else -> UiState.Success(historyAroundIcList)
            }
        }
    }

    sealed interface UiState {
        object Loading : UiState

        data class Success(
            val historyAroundIcList: List<IcHistoryAroundIc>
        ) : UiState

        data class Error(
            @StringRes val messageRes: Int
        ) : UiState
    }

    companion object {
        private const val LIMIT_HISTORY_IC_INITIAL_COUNT = 3
        private const val LIMIT_AROUND_IC_COUNT = 5
    }
}
