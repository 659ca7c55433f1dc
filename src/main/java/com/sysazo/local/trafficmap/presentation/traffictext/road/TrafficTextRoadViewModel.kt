/*
 * Loads the roads of one area through TrafficUseCase when created, on sync and on retry. It fills
 * the adapter and exposes the outcome as observable fields for data binding. Each search shows
 * Loading first, then ends as Success, NoData or Failed, and for the last two errorType selects
 * the message.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.road

import androidx.databinding.ObservableField
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoad
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import app.ui2.Disposables
import java.util.Date
import io.reactivex.rxjava3.disposables.Disposable

class TrafficTextRoadViewModel(
    navigator: TrafficTextRoadNavigator,
    private val code: String,
    val name: String,
    private val isOrdinary: Boolean,
    private val trafficUseCase: TrafficUseCase
) : ToolbarViewModel(navigator, R.menu.menu_sync), LoadingRetryCallback {

    /**
     * Holds only the handle of the latest search; onCleared passes it to
     * Disposables.disposeHandle.
     */
    private var disposable: Disposable? = null

    val adapter = TrafficTextRoadAdapter(navigator, isOrdinary, code, name)

    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Loading)
    val errorType: ObservableField<SearchErrorType> = ObservableField(SearchErrorType.COMMON_ERROR)

    /**
     * Shows this placeholder until the first non-empty result arrives.
     */
    val updateTimeText: ObservableField<String> = ObservableField("--/-- --:--")

    /**
     * This block runs after the fields above are set, because Kotlin initialises in declaration
     * order. Moved above them, it would let searchRoad use the adapter and fields before they
     * exist.
     */
    init {
        searchRoad()
    }

    override fun onCleared() {
        super.onCleared()
        Disposables.disposeHandle(disposable)
    }

    override fun onClickLoadingErrorButton() {
        searchRoad()
    }

    fun searchRoad() {
        searchStatus.set(SearchStatus.Loading)
        // The time is taken when the request starts, not when it ends, and it is shown only for a
        // non-empty result.
        val updateDate = Date()
        disposable = trafficUseCase.searchTrafficTextRoad(isOrdinary, code)
            .subscribe(
                { roads: List<TrafficTextRoad> ->
                    if (roads.isEmpty()) {
                        searchStatus.set(SearchStatus.NoData)
                        errorType.set(SearchErrorType.TRAFFIC_ROAD_INFO_NO_RESULT)
                    } else {
                        adapter.addItems(roads)
                        updateTimeText.set(DateFormat.DATETIME_EXCLUDE_YEAR.toString(updateDate))
                        searchStatus.set(SearchStatus.Success)
                    }
                },
                {
                    searchStatus.set(SearchStatus.Failed)
                    errorType.set(SearchErrorType.NETWORK_ERROR)
                }
            )
    }
}
