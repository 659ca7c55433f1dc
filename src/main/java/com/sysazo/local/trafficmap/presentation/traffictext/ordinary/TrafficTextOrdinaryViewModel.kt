/*
 * Backs a screen that lists traffic text road info for one area and road, with a bookmark toggle
 * for that road. searchOrdinary resets the paging fields and wraps getAllList in an Observable.
 * getAllList requests pages from trafficUseCase, adding each page to result and fetching again
 * until the reported total is passed. The collected list is then added to detailViewModel on the
 * main thread. Bookmark changes run in viewModelScope and are capped at fifteen. init starts the
 * first search, and onCleared disposes both subscriptions.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.ordinary

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextBookmarkLayoutViewModel
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextDetailNavigator
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextDetailViewModel
import com.sysazo.local.trafficmap.usecase.TrafficUseCase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Date

import kotlinx.coroutines.launch

import app.ui2.Disposables
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class TrafficTextOrdinaryViewModel(
    private val navigator: TrafficTextDetailNavigator,
    val trafficUseCase: TrafficUseCase,
    val areaCode: String,
    val areaName: String,
    val roadName: String
) : ToolbarViewModel(
    navigator = navigator,
    menuRes = R.menu.menu_sync
) {

    /**
     * Handle for the outer subscription made in searchOrdinary; each new search disposes it before
     * replacing it.
     */
    private var disposable: Disposable? = null

    /**
     * Handle for the current page request in getAllList; each page request disposes the previous
     * one first.
     */
    private var roadInfoDisposer: Disposable? = null

    val detailViewModel = TrafficTextDetailViewModel(
        navigator = navigator,
        title = "",
        callback = object : TrafficTextDetailViewModel.TrafficTextDetailViewModelCallBack {
            // Retrying from the error state restarts the search from offset zero with an empty
            // result.
            override fun onClickLoadingErrorButton() {
                searchOrdinary()
            }
        }
    )

    /**
     * Start index for the next page request, shared by getAllList and searchOrdinary, which resets
     * it.
     */
    private var offset: Int = 0

    private var total: Int = 0

    /**
     * Items gathered from every page of the current search; cleared only at the start of
     * searchOrdinary.
     */
    private val result = mutableListOf<TrafficTextRoadInfo>()

    // Fetches road info page by page until all items are collected, then emits them once.
    private fun getAllList(emitter: ObservableEmitter<List<TrafficTextRoadInfo>>) {
        Disposables.disposeHandle(roadInfoDisposer)
        roadInfoDisposer = trafficUseCase.searchTrafficTextRoadInfo(offset, true, areaCode, roadName)
            .map {
                // Example: a page with offset 0 and limit 50 moves offset to 50 for the next
                // request; total is refreshed from every page.
                offset = it.second.offset + it.second.limit
                total = it.second.total
                it.first
            }.subscribe({
                result.addAll(it)
            }, {
                emitter.onError(it)
                emitter.onComplete()
            }, {
                // Runs after each page completes; an empty list is emitted when the server reports
                // zero items and nothing was collected.
                if (total == 0 && result.isEmpty()) {
                    emitter.onNext(emptyList())
                    emitter.onComplete()
                } else if (total >= offset) {
                    getAllList(emitter)
                } else {
                    // The paging fields are reset before emitting, while result is left for the
                    // next search to clear.
                    offset = 0
                    total = 0
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            })
    }


    val bookmarkLayoutViewModel =
        TrafficTextBookmarkLayoutViewModel(object :
            TrafficTextBookmarkLayoutViewModel.BookmarkLayoutClickListener {
            override fun onClickBookmark() {
                this@TrafficTextOrdinaryViewModel.onClickBookmark()
            }
        })

    /**
     * Chooses delete or insert from the layout's current isBookmarked value.
     */
    private fun onClickBookmark() {
        viewModelScope.launch {
            if (bookmarkLayoutViewModel.isBookmarked.get()) {
                val result = runCatching {
                    trafficUseCase.deleteBookmark(roadName, areaCode)
                }
                if (result.isSuccess) {
                    bookmarkLayoutViewModel.applyBookmarkInfo(false, true)
                }
                // On a failed delete the layout is put back to bookmarked and an error snack is
                // shown.
                if (result.isFailure) {
                    bookmarkLayoutViewModel.applyBookmarkInfo(true, false)
                    navigator.showSnack(R.string.traffic_text_bookmark_delete_error_message)
                }
            } else {
                val result = runCatching {
                    // Example: with 15 bookmarks already stored, the insert is skipped and the
                    // snack reports 15; this path does not count as a failure.
                    if (trafficUseCase.selectAllBookmark().size >= MAX_COUNT_BOOKMARK_REGISTER) {
                        bookmarkLayoutViewModel.applyBookmarkInfo(false, false)
                        navigator.showSnackWithIntValue(
                            R.string.traffic_text_bookmark_register_error_max_count_message,
                            MAX_COUNT_BOOKMARK_REGISTER
                        )
                    } else {
                        trafficUseCase.insertTrafficTextBookmark(
                            roadName,
                            areaCode,
                            areaName,
                            false
                        )
                        bookmarkLayoutViewModel.applyBookmarkInfo(true, true)
                    }
                }
                // A failure in either the count lookup or the insert leaves the layout
                // unbookmarked.
                if (result.isFailure) {
                    bookmarkLayoutViewModel.applyBookmarkInfo(false, false)
                    navigator.showSnack(R.string.traffic_text_bookmark_register_error_message)
                }
            }
        }
    }

    val updateTimeText = ObservableField("--/-- --:--")

    /**
     * Marks the road as bookmarked when any stored bookmark matches this road name and area code.
     */
    private fun selectBookmarkInfo() {
        viewModelScope.launch {
            runCatching {
                val bookmarkList =
                    trafficUseCase.selectBookmarkFromRoadInfo(
                        roadName = roadName,
                        areaCode = areaCode
                    )
                bookmarkLayoutViewModel.applyBookmarkInfo(bookmarkList.isNotEmpty(), false)
            }.onFailure {
                bookmarkLayoutViewModel.applyBookmarkInfo(false, false)
                navigator.showSnack(R.string.traffic_text_bookmark_load_error_message)
            }
        }
    }

    /**
     * Starts the road info search and the bookmark lookup; the constructor runs neither.
     */
    fun init() {
        searchOrdinary()
        selectBookmarkInfo()
    }

    override fun onCleared() {
        super.onCleared()
        Disposables.disposeHandle(disposable)
        Disposables.disposeHandle(roadInfoDisposer)
    }

    fun searchOrdinary() {
        // Stops any page request still running, so a stale page cannot add to result after the
        // reset below.
        Disposables.disposeHandle(roadInfoDisposer)
        offset = 0
        total = 0
        result.clear()

        detailViewModel.clearItems()
        detailViewModel.searchStatus.set(SearchStatus.Loading)

        // The shown update time is when the search started, not when the data arrived.
        val currentTime = Date()
        updateDate = currentTime
        updateTimeText.set(DateFormat.DATETIME_EXCLUDE_YEAR.toString(currentTime))

        Disposables.disposeHandle(disposable)
        // getAllList runs when this Observable is subscribed on the io scheduler; the list and any
        // error are delivered on the main thread.
        disposable = Observable.create<List<TrafficTextRoadInfo>> { getAllList(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                detailViewModel.addItems(it)
            }, {
                // Every failure shows as a network error, whatever its cause.
                detailViewModel.searchStatus.set(SearchStatus.Failed)
                detailViewModel.errorType.set(SearchErrorType.NETWORK_ERROR)
            }, {
            })
    }

    var updateDate: Date = Date()


    companion object {
        private const val MAX_COUNT_BOOKMARK_REGISTER = 15
    }
}
