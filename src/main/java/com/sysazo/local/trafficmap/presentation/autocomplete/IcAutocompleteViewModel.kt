/*
 * Turns typed text into interchange autocomplete results for one IcType and exposes them as a
 * UiState flow. searchInputWord screens out empty input and, unless Enter was pressed, a disabled
 * remote-config flag, then hands the word to searchIcAutocompleteOnlyWord. That method marks the
 * state as loading, cancels any earlier search and launches a fetch near the car's current
 * location. It then writes the result, or an error message, into viewModelState, which uiState
 * maps for the screen. Item clicks and list scrolls are passed on as one-shot events through
 * shared flows.
 */
package com.sysazo.local.trafficmap.presentation.autocomplete

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.usecase.IcSearchUseCase
import app.ui2.toCoord
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.MapPresenter
import app.common.RemoteConfigValues

class IcAutocompleteViewModel(
    private val useCase: IcSearchUseCase,
    private val icType: IcType,
    private val mapStateController: MapPresenter,
) : ViewModel() {

    /**
     * 検索結果
     * @param isLoading: ローディング中かどうか
     * @param hasWord: 検索テキストが入力されたかどうか
     * @param autocompleteList: インターチェンジサジェスト結果一覧
     * @param errorMessageRes: ローディングが非表示のときにエラーがあれば表示する. エラーがなければnull.
     */
    data class IcAutocompleteState(
        val isLoading: Boolean,
        val hasWord: Boolean,
        val autocompleteList: List<IcSapa.Ic> = listOf(),
        @StringRes val errorMessageRes: Int?,
    ) {
        /**
         * Checks run in a fixed order: Loading, then Hidden, then Error, then Success. For
         * example, isLoading=false, hasWord=true and the empty-result message give Error, while
         * hasWord=false gives Hidden whatever the message.
         */
        fun toUiState(): UiState {
            return if (isLoading) {
                UiState.Loading
            } else if (!hasWord) {
                UiState.Hidden
            } else {
                errorMessageRes?.let { UiState.Error(it) } ?: UiState.Success(autocompleteList)
            }
        }
    }

    sealed interface UiState {
        object Loading : UiState

        data class Success(val autocompleteList: List<IcSapa.Ic>) : UiState

        data class Error(@StringRes val messageRes: Int) : UiState

        object Hidden : UiState
    }

    /**
     * The empty-result message is already set here, but hasWord is false, so the first state maps
     * to Hidden.
     */
    private var viewModelState =
        MutableStateFlow(
            IcAutocompleteState(
                isLoading = false,
                hasWord = false,
                errorMessageRes = R.string.ic_search_autocomplete_result_empty_error
            )
        )

    /**
     * Eagerly starts mapping when the ViewModel is created, and the initial value comes from the
     * same state, so the first value seen is Hidden rather than a placeholder.
     */
    val uiState = viewModelState.map { it.toUiState() }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            viewModelState.value.toUiState()
        )

    /**
     * With no replay, an event emitted while nothing is collecting is not delivered later.
     */
    private val _clickIcItemEvent = MutableSharedFlow<IcSapa.Ic>()
    val clickIcItemEvent = _clickIcItemEvent.asSharedFlow()

    private val _scrollScreenEvent = MutableSharedFlow<Unit>()
    val scrollScreenEvent = _scrollScreenEvent.asSharedFlow()

    /**
     * Holds the fetch in progress, so the next word can cancel it before its result overwrites the
     * newer one.
     */
    private var searchJob: Job? = null

    private fun searchIcAutocompleteOnlyWord(word: String) {
        // An empty word clears the list and the error, and the state then maps to Hidden.
        if (word.isEmpty()) {
            viewModelState.update {
                it.copy(
                    isLoading = false,
                    hasWord = false,
                    autocompleteList = listOf(),
                    errorMessageRes = null
                )
            }
            return
        }
        // Loading is set before the coroutine starts, so the UI shows Loading at once.
        viewModelState.update { it.copy(isLoading = true, hasWord = true) }

        // This is null when no car location is available, and the fetch then gets null.
        val lastLocation =
            mapStateController.currentCarLocation()?.getLocation()?.toCoord()

        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            when (val result = useCase.fetchIcAutocomplete(word, icType, lastLocation)) {
                is CallResult.Success -> {
                    // hasWord stays true here, so an empty success appears as the empty-result
                    // Error, not as an empty Success.
                    if (result.value.isEmpty()) {
                        viewModelState.update {
                            it.copy(
                                isLoading = false,
                                autocompleteList = listOf(),
                                errorMessageRes = R.string.ic_search_autocomplete_result_empty_error
                            )
                        }
                        return@launch
                    }
                    viewModelState.update {
                        it.copy(
                            isLoading = false,
                            autocompleteList = result.value,
                            errorMessageRes = null
                        )
                    }
                }

                is CallResult.Error -> {
                    // Any failed call gives the network error message and clears the list from the
                    // earlier search.
                    viewModelState.update {
                        it.copy(
                            isLoading = false,
                            autocompleteList = listOf(),
                            errorMessageRes = R.string.ic_search_autocomplete_result_network_error
                        )
                    }
                }
            }
        }
    }

    /**
     * emit suspends, so it runs inside a coroutine on viewModelScope.
     */
    fun onClickItem(ic: IcSapa.Ic) {
        viewModelScope.launch {
            _clickIcItemEvent.emit(ic)
        }
    }

    fun onScrollList() {
        viewModelScope.launch {
            _scrollScreenEvent.emit(Unit)
        }
    }

    /**
     * @param usedEnterKey: キーボードのエンターキーで確定した場合、リモコンFlagを無視して検索する
     */
    fun searchInputWord(word: String, usedEnterKey: Boolean) {
        // Only hasWord is cleared, so a state that is not loading maps to Hidden.
        if (word.isEmpty()) {
            viewModelState.update { it.copy(hasWord = false) }
            return
        }

        val remoteConfigValues = RemoteConfigValues.fetchedRemoteConfigPublishSubject
        // Without Enter and with the flag off, the method returns before changing any state, so
        // the screen stays as it was.
        if (!usedEnterKey && !RemoteConfigValues.getBoolean(RemoteConfigKey.ENABLE_IC_SEARCH_AUTOCOMPLETE)) {
            return
        }

        viewModelState.update { it.copy(hasWord = true) }

        searchIcAutocompleteOnlyWord(word)
    }
}
