/*
 * Loads the traffic text area tree when created, keeps only prefectural-level nodes, and feeds
 * them to a list adapter. Load state and error type are exposed as observable fields for data
 * binding. Row clicks reach the navigator until onCleared drops it. The loading view's retry
 * button runs the same search again.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top.page.ordinaryarea

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea
import com.sysazo.local.trafficmap.presentation.traffictext.top.page.TrafficTextTopAreaListAdapter
import com.sysazo.local.trafficmap.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import androidx.databinding.ObservableField
import app.ui2.Disposables
import io.reactivex.rxjava3.disposables.Disposable

class TrafficTextTopOrdinaryAreaViewModel(
    private var navigator: TrafficTextTopOrdinaryAreaNavigator?,
    private val trafficUseCase: TrafficUseCase
) : ViewModel(), LoadingRetryCallback {
    /**
     * Starts as NoData, but init sets it to Loading at once.
     */
    val searchStatus = ObservableField(SearchStatus.NoData)
    val errorType = ObservableField(SearchErrorType.TRAFFIC_ROAD_INFO_NO_RESULT)
    private var disposable: Disposable? = null
    val adapter = TrafficTextTopAreaListAdapter(object : TrafficTextTopAreaListAdapter.TrafficTextTopAreaCallBack {
        override fun onClickList(areaData: TrafficTextArea, isOrdinary: Boolean) {
            // The navigator is read at click time, so clicks after onCleared do nothing.
            this@TrafficTextTopOrdinaryAreaViewModel.navigator?.showTrafficTextList(areaData, isOrdinary)
        }
    }, true)

    init {
        searchArea()
    }

    /**
     * Walks the tree depth-first. A prefectural node is kept and its children are not searched.
     * Any other node is replaced by the prefectural nodes beneath it, in tree order. For example,
     * [A prefectural, R with children [B, C] prefectural] gives [A, B, C]. TextUtils.equals also
     * accepts a null level.
     */
    private fun filterPrefectural(tree: List<TrafficTextArea>): List<TrafficTextArea> {
        return mutableListOf<TrafficTextArea>().apply {
            tree.forEach {
                if (TextUtils.equals(it.level, "prefectural")) {
                    add(it)
                } else {
                    addAll(filterPrefectural(it.children))
                }
            }
        }
    }

    private fun searchArea() {
        searchStatus.set(SearchStatus.Loading)
        // Disposes any earlier request, so a retry's old result cannot arrive after the new one.
        Disposables.disposeHandle(disposable)
        disposable = trafficUseCase
            .searchTrafficTextTree(true)
            .subscribe({
                val prefectures = filterPrefectural(it)
                if (prefectures.isNotEmpty()) {
                    adapter.addItems(prefectures)
                    searchStatus.set(SearchStatus.Success)
                } else {
                    // An empty tree, or a tree with no prefectural nodes, counts as no data rather
                    // than a failure.
                    searchStatus.set(SearchStatus.NoData)
                    errorType.set(SearchErrorType.TRAFFIC_ROAD_INFO_NO_RESULT)
                }
            }) {
                // Every stream error is reported as a network error, whatever its kind.
                searchStatus.set(SearchStatus.Failed)
                errorType.set(SearchErrorType.NETWORK_ERROR)
            }
    }

    public override fun onCleared() {
        super.onCleared()
        // Dropping the navigator releases the fragment it refers to.
        navigator = null
        Disposables.disposeHandle(disposable)
    }

    // region operator

    override fun onClickLoadingErrorButton() {
        // Resets the state to Loading and subscribes again.
        searchArea()
    }

    // endregion
}
