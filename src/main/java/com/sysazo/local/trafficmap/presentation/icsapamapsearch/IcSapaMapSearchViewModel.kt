/*
 * Drives a search screen for IcSapa entries, pairing saved history with word-based autocomplete
 * results. All changes go into one private raw state flow, which is mapped into the public UiState
 * flow that the screen observes. The init block loads history first. Typed words then start remote
 * autocomplete requests, which user location can inform, and a chosen entry is written back to
 * history. Each writer uses update with copy, so it changes only its own fields.
 */
package com.sysazo.local.trafficmap.presentation.icsapamapsearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import com.sysazo.local.trafficmap.usecase.IcSearchUseCase
import app.ui2.toCoord
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.MapPresenter
import app.common.RemoteConfigValues

class IcSapaMapSearchViewModel(
    private val icSearchUseCase: IcSearchUseCase,
    private val icHistoryUseCase: IcHistoryUseCase,
    private val mapStateController: MapPresenter
) : ViewModel() {

    data class IcSapaMapSearchState(
        val isLoading: Boolean,
        val hasWord: Boolean,
        val historyIcSapaList: List<IcSapa> = emptyList(),
        val autocompleteList: List<IcSapa> = emptyList(),
        val autoCompleteErrorMessageRes: Int?
    ) {
        /**
         * Order matters: loading wins over everything, then a stored error, then the empty check.
         * For example, not loading, no error, three history items and no autocomplete gives
         * Success with an empty autocomplete list. hasWord plays no part in this mapping.
         */
        fun toUiState(): UiState {
            return when {
                isLoading -> UiState.Loading
                autoCompleteErrorMessageRes != null -> UiState.Error(autoCompleteErrorMessageRes)
                historyIcSapaList.isEmpty() && autocompleteList.isEmpty() ->
                    UiState.Error(R.string.ic_sapa_map_search_history_nothing_message)
                else -> UiState.Success(autocompleteList, historyIcSapaList)
            }
        }
    }

    sealed interface UiState {
        object Loading : UiState
        data class Success(
            val autocompleteList: List<IcSapa>,
            val historyIcSapaList: List<IcSapa>
        ) : UiState

        data class Error(val messageRes: Int) : UiState
    }

    /**
     * Starts as not loading, no word, empty lists and no error.
     */
    private var viewModelState =
        MutableStateFlow(IcSapaMapSearchState(false, false, emptyList(), emptyList(), null))

    /**
     * The initial value is computed here, before the init block runs, so observers first see the
     * history-nothing Error. Eagerly keeps the mapping running even without collectors.
     */
    val uiState = viewModelState.map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, viewModelState.value.toUiState())


    /**
     * Holds only the latest autocomplete request so the next call can cancel it.
     */
    private var searchJob: Job? = null

    private fun searchIcAutocompleteOnlyWord(word: String) {
        // A blank word starts no request and clears results and errors, but history is kept.
        // An earlier search still running is cancelled, so only the latest word writes the lists.
        searchJob?.cancel()
        if (word.isBlank()) {
            viewModelState.update {
                it.copy(
                    isLoading = false,
                    hasWord = false,
                    autocompleteList = emptyList(),
                    autoCompleteErrorMessageRes = null
                )
            }
            return
        }
        viewModelState.update {
            it.copy(isLoading = true, hasWord = true)
        }

        // Read once before launching, on the calling thread. With no known user location, coord is
        // passed as null.
        val latestLocation = mapStateController.getUserLocation()?.getLocation()?.toCoord()
        searchJob = viewModelScope.launch {
            when (val result =
                icSearchUseCase.fetchIcSapaListByWord(
                    word = word,
                    coord = latestLocation,
                    limit = 20
                )) {
                is CallResult.Success -> {
                    // An empty success is shown as an error message rather than falling back to
                    // the history view.
                    if (result.value.isEmpty()) {
                        viewModelState.update {
                            it.copy(
                                isLoading = false,
                                autocompleteList = emptyList(),
                                autoCompleteErrorMessageRes = R.string.ic_sapa_map_search_autocomplete_result_empty_error
                            )
                        }
                        return@launch
                    }
                    viewModelState.update {
                        it.copy(
                            isLoading = false,
                            autocompleteList = result.value,
                            autoCompleteErrorMessageRes = null
                        )
                    }
                }
                is CallResult.Error -> {
                    // Every CallResult.Error maps to the same network message, and stale
                    // autocomplete results are dropped.
                    viewModelState.update {
                        it.copy(
                            isLoading = false,
                            autocompleteList = emptyList(),
                            autoCompleteErrorMessageRes = R.string.ic_sapa_map_search_autocomplete_result_network_error
                        )
                    }
                }
            }
        }
    }

    private fun setUpHistoryList() {
        viewModelState.update {
            it.copy(isLoading = true)
        }

        viewModelScope.launch {
            // The list is shown in the reverse of the order selectAllIcSapa returns. A failed or
            // empty read only clears loading and keeps any history already in state.
            val historyIcSapaList = icHistoryUseCase.selectAllIcSapa().getOrNull()?.reversed()
                ?.takeIf { it.isNotEmpty() } ?: kotlin.run {
                viewModelState.update {
                    it.copy(isLoading = false)
                }
                return@launch
            }

            viewModelState.update {
                it.copy(
                    isLoading = false,
                    historyIcSapaList = historyIcSapaList
                )
            }
        }
    }

    init {
        setUpHistoryList()
    }

    /**
     * Only hasWord and the error are reset. The autocomplete list and loading flag stay as they
     * are.
     */
    fun onClear() {
        viewModelState.update {
            it.copy(
                hasWord = false,
                autoCompleteErrorMessageRes = null
            )
        }
    }

    /**
     * Runs in viewModelScope without waiting for the result. historyIcSapaList in the state is not
     * reloaded here.
     */
    fun saveSelectedIcSapa(icSapa: IcSapa) {
        viewModelScope.launch {
            icHistoryUseCase.insertIcSapa(icSapa = icSapa)
        }
    }

    /**
     * Pressing enter always searches. Other input searches only while the remote config flag is
     * on, and is otherwise ignored.
     */
    fun searchInputWord(word: String, usedEnterKey: Boolean) {
        if (usedEnterKey ||
            RemoteConfigValues.getBoolean(RemoteConfigKey.ENABLE_IC_SEARCH_AUTOCOMPLETE)
        ) {
            searchIcAutocompleteOnlyWord(word)
        }
    }
}
