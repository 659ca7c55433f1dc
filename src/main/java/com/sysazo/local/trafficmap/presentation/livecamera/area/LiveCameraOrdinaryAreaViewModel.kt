/*
 * Requests live camera areas with the prefectural and local arguments and appends them to the
 * bound list adapter, tracking progress in searchStatus.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.area

import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraDivision
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import app.ui2.Disposables
import io.reactivex.rxjava3.disposables.Disposable

class LiveCameraOrdinaryAreaViewModel(
    private val trafficUseCase: TrafficUseCase
) : AbstractAreaViewModel() {

    private var disposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        Disposables.disposeHandle(disposable)
    }

    override fun searchArea() {
        searchStatus.set(SearchStatus.Loading)
        // The earlier subscription is dropped first, so a stale response cannot overwrite the
        // status or append rows.
        Disposables.disposeHandle(disposable)
        disposable = trafficUseCase.searchLiveCameraArea(
            "prefectural",
            "local",
            LiveCameraDivision.keys
        ).subscribe({ areas ->
            searchStatus.set(SearchStatus.Success)
            adapter?.addItems(areas)
        }, {
            // On failure only the status changes; rows already in the adapter stay as they were.
            searchStatus.set(SearchStatus.Failed)
        })
    }
}
