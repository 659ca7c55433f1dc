/*
 * Loads every live camera spot for one code by paging through TrafficUseCase, then turns the spots
 * into a road-grouped list for the adapter and reports progress through observable fields.
 * searchLiveCameraSpotList, also run from init, resets the paging state and wraps getAllList in an
 * Observable; getAllList requests one page, stores offset and total from its count, appends to
 * result and calls itself until the pages run out, then emits the gathered list once. The offset,
 * total and result fields are shared by both methods, so each search resets them before the first
 * page is requested.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.list

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraDivision
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraSpotData
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import java.util.Date
import androidx.databinding.ObservableField
import app.ui2.Disposables
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable

/**
 * ライブカメラスポットリストの画面ViewModel
 */
class LiveCameraSpotListViewModel(
        navigator: LiveCameraSpotListNavigator,
        private val code: String,
        private val isOrdinary: Boolean,
        private val trafficUseCase: TrafficUseCase,
        memberUseCase: MemberUseCase
) : ToolbarViewModel(navigator, R.menu.menu_sync) {

    //　全件取得用オフセット
    private var offset = 0
    //　全件取得用トータル
    private var total = 0

    /**
     * Outer subscription of a full search, disposed before a new search starts and when the
     * ViewModel is cleared.
     */
    private var allListdisposable : Disposable? = null

    /**
     * Subscription of the page request in flight; each page replaces it, so only the latest page
     * request is held here.
     */
    private var liveCameraSearcher : Disposable? = null

    val adapter = LiveCameraSpotListAdapter(navigator)

    val searchStatus = ObservableField<SearchStatus>()

    val updateTimeText = ObservableField("--/-- --:--")

    /**
     * Read once from memberUseCase at construction, so it does not follow later membership
     * changes.
     */
    val isMember = ObservableBoolean(memberUseCase.isMember)

    /**
     * Spots gathered across every page of the current search; cleared when the outer Observable
     * starts.
     */
    private val result = mutableListOf<LiveCameraSpotData>()

    init {
        searchLiveCameraSpotList()
    }

    private fun getAllList(emitter: ObservableEmitter<List<LiveCameraSpotData>>) {

        // Keeps an earlier page request from adding to result once the next page starts.
        Disposables.disposeHandle(liveCameraSearcher)

        val devision = LiveCameraDivision.keys

        // isOrdinary selects the "local" road type, otherwise "highway"; the offset left by the
        // previous page selects which page comes back.
        val liveCameraSearcher = if(isOrdinary){
            trafficUseCase.searchLiveCameraSpotList(offset, code, "local", devision)
        }
        else {
            trafficUseCase.searchLiveCameraSpotList(offset, code, "highway", devision)
        }

        this.liveCameraSearcher = liveCameraSearcher.map { (liveCameraList, count) ->
                    offset = count.offset + count.limit
                    total = count.total
                    liveCameraList
                }
                .subscribe({ liveCameraList ->
                    result.addAll(liveCameraList)
                }, { throwable ->
                    emitter.onError(throwable)
                    emitter.onComplete()
                }, {
                    // The accumulated list is handed on when paging ends, so a zero total
                    // with no results hands on an empty list.
                    if (total == 0 && result.isEmpty()) {
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                    else if (total >= offset) {
                        // 残りのオフセットがある場合
                        getAllList(emitter)
                    }
                    else {
                        offset = 0
                        total = 0
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                })
    }

    override fun onCleared() {
        super.onCleared()
        // On teardown both the outer stream and any page request are released.
        Disposables.disposeHandle(allListdisposable)
        Disposables.disposeHandle(liveCameraSearcher)
    }

    fun searchLiveCameraSpotList() {
        // Clearing first empties the shown rows while the new search runs.
        adapter.list.clear()

        // Taken when the search starts, so the shown update time is the request time, not the
        // finish time.
        val updateTime = Date()

        searchStatus.set(SearchStatus.Loading)
        Disposables.disposeHandle(allListdisposable)
        Disposables.disposeHandle(liveCameraSearcher)
        // 全件取得する
        allListdisposable = Observable.create<List<LiveCameraSpotData>> { emitter ->
                    offset = 0
                    total = 0
                    result.clear()
                    getAllList(emitter)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val items = mutableListOf<LiveCameraSpotItem>()

                    if (it.isNotEmpty()) {
                        // 映像のあるスポットのみ抽出
                        val spots = it.filter { spot -> spot.thumbnailPath().isNotEmpty() }
                        // The first header uses the road of the first spot shown.
                        items.add(LiveCameraSpotItem.SpotListHeader((spots.firstOrNull() ?: it.first()).road))
                        // A header is added wherever the road changes from the previous spot:
                        // roads A, A, B give header A, two A items, header B, one B item.
                        spots.forEachIndexed { index, spot ->
                                    if (index != 0) {
                                        if (!TextUtils.equals(spots[index - 1].road, spot.road)) {
                                            items.add(LiveCameraSpotItem.SpotListHeader(spot.road))
                                        }
                                    }
                                    items.add(LiveCameraSpotItem.SpotListItem(spot))
                                }
                        adapter.addItems(items)
                        //更新時間を表示
                        updateTimeText.set(DateFormat.DATETIME_EXCLUDE_YEAR.toString(updateTime))
                        searchStatus.set(SearchStatus.Success)
                    } else {
                        // NoData is set only when no spots came back; if every spot lacks a
                        // thumbnail, the list holds just a header and Success is still set.
                        searchStatus.set(SearchStatus.NoData)
                    }
                }, {
                    // Any page error ends the search here, with the rows already cleared.
                    searchStatus.set(SearchStatus.Failed)
                }, {
                    // 全件取得完了通知
                })
    }
}
