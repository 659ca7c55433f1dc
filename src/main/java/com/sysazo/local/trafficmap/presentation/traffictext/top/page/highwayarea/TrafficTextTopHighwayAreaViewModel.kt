/*
 * Fetches the traffic text area tree as soon as it is created and flattens it into one list with a
 * header row per group. It feeds that list to the adapter and publishes load state through
 * searchStatus and errorType for the bound layout. Row clicks go from the adapter to the
 * navigator. onCleared drops the navigator and hands off the running subscription.
 * onClickLoadingErrorButton retries by running the same search again.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top.page.highwayarea

import android.text.TextUtils

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.traffictext.HighwayRoadArea
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea
import com.sysazo.local.trafficmap.presentation.traffictext.top.page.TrafficTextTopAreaListAdapter
import com.sysazo.local.trafficmap.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.trafficmap.usecase.TrafficUseCase

import app.ui2.Disposables
import io.reactivex.rxjava3.disposables.Disposable

class TrafficTextTopHighwayAreaViewModel(
    private var navigator: TrafficTextTopHighwayAreaNavigator?,
    private val trafficUseCase: TrafficUseCase
) : ViewModel(), LoadingRetryCallback {

    companion object {
        /**
         * Header rows that mark each group in the list; only their third argument is filled.
         */
        private val CITY_HEADE = TrafficTextArea("", "", "都市高速")
        private val ZENKOKU_HEADE = TrafficTextArea("", "", "全国")
    }

    private var disposable: Disposable? = null

    /**
     * Starts as NoData, but the search in init sets Loading at once.
     */
    val searchStatus = ObservableField<SearchStatus>(SearchStatus.NoData)

    val errorType = ObservableField(SearchErrorType.TRAFFIC_ROAD_INFO_NO_RESULT)

    val adapter = TrafficTextTopAreaListAdapter(object : TrafficTextTopAreaListAdapter.TrafficTextTopAreaCallBack {
        override fun onClickList(areaData: TrafficTextArea, isOrdinary: Boolean) {
            navigator?.showTrafficTextList(areaData, isOrdinary)
        }
    }, false)

    init {
        searchArea()
    }

    /**
     * 取得したTreeデータを、ハイウェイ統制情報用に専用にフィルタする
     * @param areaTree フィルタ前のエリア
     */
    private fun filterArea(areaTree: List<TrafficTextArea>) = buildList<TrafficTextArea> {

        // These are the codes of every HighwayRoadArea except ZENKOKU. Top-level nodes with one of
        // these codes form the city group.
        val areaList = HighwayRoadArea.values()
            .filter { highwayAreaEnum -> highwayAreaEnum != HighwayRoadArea.ZENKOKU }
            .map { it.code }

        // 都市部 -> ローカルのエリアコードに一致するものを追加する
        val cityItems = areaTree.filter { areaList.contains(it.code) }
        // For example, the tree [A, B, N] where only A matches and N is the nationwide node with
        // children [X, Y] gives [CITY_HEADE, A, ZENKOKU_HEADE, X, Y]. A group that finds nothing
        // adds no header.
        if (cityItems.isNotEmpty()) {
            add(CITY_HEADE)
            addAll(cityItems)
        }

        // 全国 -> 取得したツリーから全国のエリアを探し、子要素を追加する
        val zenkoku = areaTree.find { TextUtils.equals(it.code, HighwayRoadArea.ZENKOKU.code) }
        if (zenkoku != null) {
            add(ZENKOKU_HEADE)
            addAll(zenkoku.children)
        }
    }

    /**
     * エリアのツリーデータの取得
     */
    private fun searchArea() {
        searchStatus.set(SearchStatus.Loading)
        // The earlier subscription goes to Disposables.disposeHandle before being replaced, so a
        // retry does not leave the old one tracked.
        Disposables.disposeHandle(disposable)
        disposable = trafficUseCase.searchTrafficTextTree(false)
            .subscribe(
                { areaTree ->
                    val items = filterArea(areaTree)
                    if (items.isNotEmpty()) {
                        searchStatus.set(SearchStatus.Success)
                        adapter.addItems(items)
                    } else {
                        searchStatus.set(SearchStatus.NoData)
                        errorType.set(SearchErrorType.TRAFFIC_ROAD_INFO_NO_RESULT)
                    }
                },
                {
                    // Every stream error is shown as NETWORK_ERROR, whatever its cause.
                    searchStatus.set(SearchStatus.Failed)
                    errorType.set(SearchErrorType.NETWORK_ERROR)
                }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Once cleared, clicks no longer reach the fragment because the call above is null-safe.
        navigator = null
        Disposables.disposeHandle(disposable)
    }

    override fun onClickLoadingErrorButton() {
        searchArea()
    }

}
