/*
 * Loads the bookmarked live cameras through the use case, groups them by road and exposes them as
 * one screen state. A private state holds the loading, refresh, list and error fields, and is
 * mapped eagerly into one of four UiState cases, so uiState always has a value. A fetch runs on
 * creation and on each onRefresh. A bookmark-count change from the use case raises a flag that
 * each new fetch lowers, and taps on a spot go out as one-off id events.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.bookmark

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraSpotData
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.NothingError
import com.sysazo.local.trafficmap.usecase.TrafficLiveCameraUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LiveCameraBookmarkListViewModel(
    private val useCase: TrafficLiveCameraUseCase,
) : ViewModel() {

    /**
     * With no replay or buffer, an id emitted while nothing collects is dropped rather than
     * queued.
     */
    private val _selectLiveCameraEvent = MutableSharedFlow<String>()
    val selectLiveCameraEvent = _selectLiveCameraEvent.asSharedFlow()
    /**
     * Being a StateFlow, emitting true while it is already true does not notify collectors again.
     */
    private val _changeBookmarkCountEvent = MutableStateFlow(false)
    val changeBookmarkCountEvent = _changeBookmarkCountEvent.asStateFlow()
    private val viewModelState = MutableStateFlow(LiveCameraBookmarkUiState())
    val uiState = viewModelState
        .map(LiveCameraBookmarkUiState::toUiState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, viewModelState.value.toUiState())

    init {
        fetchBookmarkedLiveCamera()

        useCase.observeBookmarkCountChanged()
            .onEach { viewModelScope.launch { _changeBookmarkCountEvent.emit(true) } }
            .launchIn(viewModelScope)
    }

    private fun fetchBookmarkedLiveCamera(isPullToRefresh: Boolean = false) {
        // Errors must be cleared here because the success branch never resets them, and a stale
        // error would otherwise outrank a later successful list.
        viewModelState.update { it.copy(
            isLoading = true,
            isPullToRefresh = isPullToRefresh,
            errorTitleRes = null,
            errorMessageRes = null,
        ) }
        viewModelScope.launch {
            // Lowers the count-changed flag, since this fetch reloads the list the change refers
            // to.
            _changeBookmarkCountEvent.emit(false)
            when (val result = useCase.fetchBookmarkedLiveCamera()) {
                is CallResult.Success -> {
                    // groupBy keeps each road's first-seen order, so cameras 1(A), 2(B), 3(A)
                    // become {A:[1,3], B:[2]}.
                    val bookmarkList = result.value.groupBy { it.road }
                    viewModelState.update { it.copy(
                        isLoading = false,
                        isPullToRefresh = false,
                        bookmarkList = bookmarkList
                    ) }
                }
                is CallResult.Error -> {
                    // NothingError is handled as an empty result without error text, so it maps to
                    // UiState.Nothing instead of Error.
                    when (result.error) {
                        is NothingError -> viewModelState.update { it.copy(
                            isLoading = false,
                            isPullToRefresh = false,
                            bookmarkList = emptyMap(),
                        ) }
                        else -> viewModelState.update { it.copy(
                            isLoading = false,
                            isPullToRefresh = false,
                            bookmarkList = emptyMap(),
                            errorTitleRes = R.string.loading_error,
                            errorMessageRes = R.string.loading_error_long,
                        ) }
                    }
                }
            }
        }
    }

    fun onClickLiveCameraSpot(id: String) {
        viewModelScope.launch { _selectLiveCameraEvent.emit(id) }
    }

    /**
     * Defaults to true, so callers that reload without a pull gesture must pass false.
     */
    fun onRefresh(isPullToRefresh: Boolean = true) {
        fetchBookmarkedLiveCamera(isPullToRefresh)
    }

    data class LiveCameraBookmarkUiState(
        val isLoading: Boolean = false,
        val isPullToRefresh: Boolean = false,
        val bookmarkList: Map<String, List<LiveCameraSpotData>> = emptyMap(),
        val errorTitleRes: Int? = null,
        val errorMessageRes: Int? = null,
    ) {

        /**
         * Checks run in order: loading outranks an error, and an error is shown only when both
         * texts are set.
         */
        fun toUiState(): UiState {
            return when {
                isLoading -> UiState.Loading(isPullToRefresh)
                errorTitleRes != null && errorMessageRes != null -> UiState.Error(
                    titleRes = errorTitleRes,
                    messageRes = errorMessageRes,
                )
                bookmarkList.isEmpty() -> UiState.Nothing
                else -> UiState.Success(bookmarkList)
            }
        }
    }

    sealed interface UiState {

        data class Loading(val isPullToRefresh: Boolean) : UiState

        data class Success(val bookmarkList: Map<String, List<LiveCameraSpotData>>) : UiState

        data class Error(
            val titleRes: Int,
            val messageRes: Int,
        ) : UiState

        /**
         * Covers a finished load with no bookmarks and no error.
         */
        object Nothing : UiState
    }
}
