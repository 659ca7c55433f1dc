/*
 * Backs the traffic text detail screen. It owns the adapter, replaces its items and exposes the
 * loading status and error type for data binding. Retry taps from the loading layout pass straight
 * through to the callback. The status starts as Loading and moves to Success or NoData only
 * through addItems.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.detail

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.trafficmap.presentation.widget.loadinglayout.LoadingRetryCallback

class TrafficTextDetailViewModel(
    navigator: TrafficTextDetailNavigator,
    val title: String,
    private val callback: TrafficTextDetailViewModelCallBack,
) : ViewModel(), LoadingRetryCallback {

    val searchStatus = ObservableField<SearchStatus>(SearchStatus.Loading)
    val errorType =
        ObservableField<SearchErrorType>(SearchErrorType.TRAFFIC_ROAD_INFO_NO_RESULT)
    var adapter: TrafficTextDetailAdapter = TrafficTextDetailAdapter(navigator)

    /**
     * The list is replaced in place because the adapter holds this same list, and then the whole
     * view is refreshed. An empty input sets NoData with the no-result error; any other input sets
     * Success, so three items give Success.
     */
    fun addItems(items: List<TrafficTextRoadInfo>) {
        adapter.list.run {
            clear()
            addAll(items)
        }
        adapter.notifyDataSetChanged()
        if (adapter.list.isEmpty()) {
            searchStatus.set(SearchStatus.NoData)
            errorType.set(SearchErrorType.TRAFFIC_ROAD_INFO_NO_RESULT)
        } else {
            searchStatus.set(SearchStatus.Success)
        }
    }

    /**
     * Empties the rows but leaves the status and error type as they were.
     */
    fun clearItems() {
        adapter.list.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * A retry from the loading error view is handed straight to the callback.
     */
    override fun onClickLoadingErrorButton() {
        callback.onClickLoadingErrorButton()
    }

    interface TrafficTextDetailViewModelCallBack {
        fun onClickLoadingErrorButton()
    }
}
