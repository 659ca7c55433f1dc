/*
 * Drives a rainfall time slider from one mutable state that holds the selected offset index, a
 * base date and the slider flags, and exposes a UI state derived from it on every change.
 * Selecting an index stores it first. Once a base date exists, selecting also formats the shifted
 * date and time, picks a past, now or forecast label and passes the offset to the listener.
 * onChangeLatestDate sets that base date and replays the stored index. clearState and refresh both
 * reset the selection and differ only in slider visibility.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import app.model.MapDisplaySettings
import app.event.EventDetailNavigator
import app.rainfallmode.RainFallDisplayMode
import com.sysazo.local.trafficmap.data.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class RainfallSeekbarViewModel(
    private val listener: EventDetailNavigator?,
    val settingRepository: MapDisplaySettings,
) : BaseViewModel() {

    /**
     * times lists every TimeOffset entry in declaration order, so a slider index i stands for
     * TimeOffset.entries[i]. displayMode is read from settingRepository only here.
     */
    val state: MutableStateFlow<RainfallSeekbarViewModelState> = MutableStateFlow(
        RainfallSeekbarViewModelState(
            times = TimeOffset.entries,
            initialIndex = TimeOffset.ZERO_MINUTES.ordinal,
            selectedIndex = TimeOffset.ZERO_MINUTES.ordinal,
            dateText = "",
            timeText = "",
            timeType = "",
            latestConvertDate = null,
            isVisibleSlider = false,
            isAutoScroll = false,
            displayMode = settingRepository.rainFallDisplayMode,
        ),
    )

    /** The map that draws the rainfall mesh in the display mode. */
    val mapLayer: EventDetailNavigator? get() = listener

    /**
     * Eagerly starts collecting in viewModelScope at construction, so uiState follows state even
     * with no subscriber. The initialValue is computed synchronously so that readers get a valid
     * value before the first collection runs.
     */
    val uiState = state.asUiState().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = state.value.toUiState(),
    )

    /**
     * Like refresh, this resets the selection to ZERO_MINUTES (now) but keeps latestConvertDate. It differs only
     * in showing the slider.
     */
    override fun clearState() {
        resetState()
        // This is a second update after resetState, so a direct observer of state can briefly see
        // the reset values with the old slider visibility.
        state.update { it.copy(isVisibleSlider = true) }
    }

    /**
     * The texts become empty and stay empty until updateSelectedTime runs with a base date.
     * latestConvertDate, the flags and displayMode are kept, and the listener is not called.
     */
    private fun resetState() {
        state.update {
            it.copy(
                initialIndex = TimeOffset.ZERO_MINUTES.ordinal,
                selectedIndex = TimeOffset.ZERO_MINUTES.ordinal,
                dateText = "",
                timeText = "",
                timeType = "",
            )
        }
    }

    fun updateSelectedTime(selectedIndex: Int) {
        // The raw index is stored even when it is out of range, while the offset below falls back
        // to ZERO_MINUTES. For example, index 999 is stored as 999 but the texts describe now.
        state.update { it.copy(selectedIndex = selectedIndex) }
        val timeOffset = TimeOffset.entries.getOrNull(selectedIndex) ?: TimeOffset.ZERO_MINUTES
        // Until a latest date arrives, only the index is stored: texts stay as they were and the
        // listener is not called. onChangeLatestDate replays the stored index later.
        val latestDate = state.value.latestConvertDate ?: return

        // The shifted date is the base time plus the offset. For example, an offsetMillis of
        // -3,600,000 turns a 12:00 base into 11:00.
        val newDate = Date(latestDate.time + timeOffset.apiOffset.offsetMillis)
        val dateText = DateFormat.DAY_OF_WEEK_UNIT.toString(newDate)
        val timeText = DateFormat.TIME_SPLIT_COLON.toString(newDate)
        // Entries after the current one are forecasts, entries before it are past observations
        val timeType = when {
            // The past, now and forecast split relies on TimeOffset declaring its entries in time
            // order with ZERO_MINUTES between them, so reordering the enum changes these labels.
            timeOffset.ordinal > TimeOffset.ZERO_MINUTES.ordinal -> "予測"
            TimeOffset.ZERO_MINUTES.ordinal > timeOffset.ordinal -> "過去"
            else -> "現在"
        }

        // All three texts are written in one update, and the listener is called only after that
        // update, so it sees matching state.
        state.update { it.copy(dateText = dateText, timeText = timeText, timeType = timeType) }
        // The listener receives the apiOffset, not the index or the TimeOffset itself.
        listener?.onTimeOffsetSelected(timeOffset.apiOffset)
    }

    override fun refresh() {
        resetState()
        state.update { it.copy(isVisibleSlider = false) }
    }

    override fun onChangeLatestDate(latestDate: Date) {
        state.update { it.copy(latestConvertDate = latestDate) }
        // The date must be stored before the replay, because updateSelectedTime returns early
        // while latestConvertDate is null. Each new date recomputes the texts and calls the
        // listener again.
        updateSelectedTime(state.value.selectedIndex)
    }

    override fun onStop() {
        // Only auto-scroll is turned off here. The selection and the texts are kept.
        state.update { it.copy(isAutoScroll = false) }
    }

    private fun Flow<RainfallSeekbarViewModelState>.asUiState(): Flow<UiState> = UiStateFlow(this)

    // Maps every emitted state to its UI state
    private class UiStateFlow(
        private val stateFlow: Flow<RainfallSeekbarViewModelState>,
    ) : Flow<UiState> {
        // Each collect call starts a new upstream collection, and states are converted one by one
        // in order.
        override suspend fun collect(collector: FlowCollector<UiState>) {
            val uiStateCollector = UiStateCollector(collector)
            stateFlow.collect(uiStateCollector)
        }

        private class UiStateCollector(
            private val collector: FlowCollector<UiState>,
        ) : FlowCollector<RainfallSeekbarViewModelState> {
            /**
             * The downstream emit suspends this upstream emission, so a slow collector slows the
             * state collection. An exception thrown by toUiState reaches the collector.
             */
            override suspend fun emit(value: RainfallSeekbarViewModelState) {
                val uiState = value.toUiState()
                collector.emit(uiState)
            }
        }
    }

    data class RainfallSeekbarViewModelState(
        val times: List<TimeOffset>,
        val initialIndex: Int,
        val selectedIndex: Int,
        val dateText: String,
        val timeText: String,
        val timeType: String,
        val latestConvertDate: Date?,
        val isVisibleSlider: Boolean,
        val isAutoScroll: Boolean,
        val displayMode: RainFallDisplayMode,
    ) {
        /**
         * ZERO_MINUTES (now) gets the current label, the listed whole hours get labelled dots, and every other offset
         * gets no label.
         */
        fun toUiState(): UiState {
            // timeList keeps the length and order of times, so selectedIndex in the UI state
            // indexes timeList directly.
            return UiState(
                timeList = times.map { offset ->
                    when (offset) {
                        TimeOffset.ZERO_MINUTES -> TimeLabel.Current(timeLabelText = offset.label)
                        // MINUS_4_HOURS is the only past offset in this list, so it is the only
                        // past offset with a dot label.
                        TimeOffset.MINUS_4_HOURS,
                        TimeOffset.PLUS_6_HOURS,
                        TimeOffset.PLUS_10_HOURS,
                        TimeOffset.PLUS_15_HOURS,
                        TimeOffset.PLUS_20_HOURS,
                        TimeOffset.PLUS_25_HOURS,
                        TimeOffset.PLUS_30_HOURS,
                        -> {
                            TimeLabel.HoursDotText(timeLabelText = offset.label)
                        }

                        else -> TimeLabel.HiddenLabel
                    }
                },
                initialIndex = initialIndex,
                selectedIndex = selectedIndex,
                dateText = dateText,
                timeText = timeText,
                timeType = timeType,
                isVisibleSlider = isVisibleSlider,
                isAutoScroll = isAutoScroll,
                displayMode = displayMode,
            )
        }
    }

    /**
     * The text defaults apply only to direct construction; toUiState always passes the texts.
     */
    data class UiState(
        val timeList: List<TimeLabel>,
        val initialIndex: Int,
        val selectedIndex: Int,
        val dateText: String = "",
        val timeText: String = "",
        val timeType: String = "",
        val isVisibleSlider: Boolean,
        val isAutoScroll: Boolean,
        val displayMode: RainFallDisplayMode,
    )

    sealed class TimeLabel {
        data class Current(
            val timeLabelText: String,
        ) : TimeLabel()

        data class HoursDotText(
            val timeLabelText: String,
        ) : TimeLabel()

        /**
         * HiddenLabel carries no text, so the slider shows nothing for these offsets.
         */
        object HiddenLabel : TimeLabel()
    }
}
