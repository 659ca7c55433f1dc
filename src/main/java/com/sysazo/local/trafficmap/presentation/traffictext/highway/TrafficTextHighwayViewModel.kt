/*
 * Loads the highway traffic text for one area and road by fetching every result page, splits the
 * rows across three pager pages by direction, and runs the bookmark toggle for that road.
 * searchHighway resets the shared offset, total and result state and the page view models, then
 * wraps the recursive getAllList in an Observable that runs on the computation scheduler and
 * delivers on the main thread. A new search disposes both the running page request and the outer
 * subscription before clearing that shared state. Bookmark reads and writes run in viewModelScope
 * coroutines and report back through bookmarkLayoutViewModel and the navigator.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.highway

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextBookmarkLayoutViewModel
import com.sysazo.local.trafficmap.usecase.TrafficUseCase


import java.util.Date

import kotlinx.coroutines.launch


import androidx.databinding.ObservableField

import app.ui2.Disposables
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable

class TrafficTextHighwayViewModel(
    private var navigator: TrafficTextHighwayNavigator?,
    val pagerAdapter: TrafficTextHighwayPagerAdapter,
    val trafficUseCase: TrafficUseCase,
    val areaCode: String,
    val areaName: String,
    val roadName: String
) : ToolbarViewModel(navigator, R.menu.menu_sync) {

    /**
     * Start index for the next page request, set after each page to that page's offset plus limit.
     */
    private var offset: Int = 0
    /**
     * Total row count reported by the latest page, used to decide whether another page is needed.
     */
    private var total: Int = 0
    /**
     * Collects rows from every page and is emitted only once paging ends.
     */
    private val result: MutableList<TrafficTextRoadInfo> = mutableListOf()

    /**
     * disposable holds the whole-search subscription, while roadInfoDisposer holds only the
     * current page request and is replaced on each recursive call.
     */
    private var disposable: Disposable? = null
    private var roadInfoDisposer: Disposable? = null

    /**
     * Forwards bookmark icon taps to onClickBookmark.
     */
    val bookmarkLayoutViewModel = TrafficTextBookmarkLayoutViewModel(
        object : TrafficTextBookmarkLayoutViewModel.BookmarkLayoutClickListener {
            override fun onClickBookmark() {
                this@TrafficTextHighwayViewModel.onClickBookmark()
            }
        }
    )

    /**
     * Placeholder shown until searchHighway writes the formatted search time.
     */
    val updateTimeText = ObservableField("--/-- --:--")
    var updateDate = Date()


    /**
     * 全件取得するまで検索を繰り返し、結果を emitter に流す
     */
    private fun getAllList(emitter: ObservableEmitter<List<TrafficTextRoadInfo>>) {
        // Drops the previous page subscription so each handle tracks a single page request.
        Disposables.disposeHandle(roadInfoDisposer)

        // Example: with limit 50 and total 120, offsets go 0, 50, 100, then 150, which exceeds 120
        // and ends paging; if total were exactly 100, a further request from offset 100 would
        // still be made.
        val roadInfoObservable = trafficUseCase.searchTrafficTextRoadInfo(offset, false, areaCode, roadName).map { (list, count) ->
            offset = count.offset + count.limit
            total = count.total
            list
        }

        roadInfoDisposer = roadInfoObservable.subscribe(
            { result.addAll(it) },
            {
                // An error on any page ends the whole search through the emitter.
                emitter.onError(it)
                emitter.onComplete()
            },
            {
                // No rows at all still emits an empty list, so the subscriber runs and the pages
                // leave the loading state.
                if (total == 0 && result.isEmpty()) {
                    emitter.onNext(emptyList())
                    emitter.onComplete()
                } else if (total >= offset) {
                    // 次を全件検索する
                    getAllList(emitter)
                } else {
                    // 全件取得したので初期化
                    offset = 0
                    total = 0
                    // Paging is finished, so the collected rows are handed to searchHighway's
                    // subscriber in one list.
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            }
        )
    }

    private fun onClickBookmark() {
        // Branches on the icon's current state: bookmarked means delete, otherwise register.
        viewModelScope.launch {
            if (bookmarkLayoutViewModel.isBookmarked.get()) {
                // ブックマーク解除
                val result = kotlin.runCatching {
                    trafficUseCase.deleteBookmark(roadName, areaCode)
                }

                if (result.isSuccess) {
                    bookmarkLayoutViewModel.applyBookmarkInfo(
                        isBookmark = false,
                        isAnimate = true
                    )
                }

                // Deletion failed, so the icon goes back to bookmarked and an error is shown.
                if (result.isFailure) {
                    bookmarkLayoutViewModel.applyBookmarkInfo(
                        isBookmark = true,
                        isAnimate = true
                    )
                    navigator?.showSnack(R.string.traffic_text_bookmark_delete_error_message)
                }

            } else {
                // ブックマーク登録
                val result = kotlin.runCatching {
                    val bookmarkList = trafficUseCase.selectAllBookmark()

                    // At MAX_COUNT_BOOKMARK_REGISTER or more stored bookmarks nothing is inserted;
                    // the icon stays off without animation and the message shows the cap.
                    if (bookmarkList.size >= MAX_COUNT_BOOKMARK_REGISTER) {
                        bookmarkLayoutViewModel.applyBookmarkInfo(
                            isBookmark = false,
                            isAnimate = false
                        )
                        navigator?.showSnackWithIntValue(
                            R.string.traffic_text_bookmark_register_error_max_count_message,
                            MAX_COUNT_BOOKMARK_REGISTER
                        )

                    } else {
                        trafficUseCase.insertTrafficTextBookmark(
                            roadName = roadName,
                            areaCode = areaCode,
                            areaName = areaName,
                            isHighway = true
                        )
                        bookmarkLayoutViewModel.applyBookmarkInfo(
                            isBookmark = true,
                            isAnimate = true
                        )
                    }
                }

                // Any exception from reading or inserting leaves the icon unbookmarked and shows
                // the registration error.
                if (result.isFailure) {
                    bookmarkLayoutViewModel.applyBookmarkInfo(
                        isBookmark = false,
                        isAnimate = false
                    )
                    navigator?.showSnack(R.string.traffic_text_bookmark_register_error_message)
                }
            }
        }
    }

    /**
     * 本画面にてブックマーク済みであれば、画面上でブックマーク状態にする
     */
    private fun selectBookmarkInfo() {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                // Any matching row for this road and area counts as bookmarked.
                val bookList = trafficUseCase.selectBookmarkFromRoadInfo(roadName, areaCode)
                // DB結果としての isBookmarked
                val isBookmarked = bookList.isNotEmpty()
                bookmarkLayoutViewModel.applyBookmarkInfo(
                    isBookmarked,
                    false
                )
            }
            // A failed lookup shows the road as unbookmarked and reports the load error.
            if (result.isFailure) {
                bookmarkLayoutViewModel.applyBookmarkInfo(
                    false,
                    false
                )
                navigator?.showSnack(R.string.traffic_text_bookmark_load_error_message)
            }
        }
    }

    fun init() {
        searchHighway()
        // DBにブックマーク済みかどうかを判定する
        selectBookmarkInfo()
    }

    /**
     * Disposes both subscriptions and drops the navigator so nothing calls back after the view
     * model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        Disposables.disposeHandle(disposable)
        Disposables.disposeHandle(roadInfoDisposer)
        navigator = null
    }

    fun searchHighway() {
        Disposables.disposeHandle(roadInfoDisposer)
        // Restarts paging from the first page for a fresh search.
        offset = 0
        total = 0
        // 表示内容を初期化
        result.clear()
        // Every page shows loading and loses its previous items before new rows arrive.
        pagerAdapter.viewModelList.forEach {
            it.searchStatus.set(SearchStatus.Loading)
            it.clearItems()
        }

        // The shown update time is when the search started, not when it finished.
        updateDate = Date()
        updateTimeText.set(DateFormat.DATETIME_EXCLUDE_YEAR.toString(updateDate))

        Disposables.disposeHandle(disposable)
        // Rows are split by direction: the first page gets one direction string, the second
        // another, the third rows with null direction; other values appear on no page. If the
        // first two pages are empty the pager moves to page 2, and if only the first is empty it
        // moves to page 1.
        disposable = Observable.create<List<TrafficTextRoadInfo>> { getAllList(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe(
                { list ->
                    // 上り
                    pagerAdapter.viewModelList.getOrNull(0)?.addItems(list.filter { TextUtils.equals(it.direction, "上り") })
                    // 下り
                    pagerAdapter.viewModelList.getOrNull(1)?.addItems(list.filter { TextUtils.equals(it.direction, "下り") })
                    // 一般
                    pagerAdapter.viewModelList.getOrNull(2)?.addItems(list.filter { it.direction == null })

                    // 表示されている pagerItem が空であれば、データのある position に移動する
                    if (pagerAdapter.viewModelList.getOrNull(0)?.adapter?.list?.isEmpty() == true
                        && pagerAdapter.viewModelList.getOrNull(1)?.adapter?.list?.isEmpty() == true) {
                        navigator?.setPage(2)
                    } else if (pagerAdapter.viewModelList.getOrNull(0)?.adapter?.list?.isEmpty() == true) {
                        navigator?.setPage(1)
                    }
                },
                {
                    // Any error marks every page failed with the network error type, whatever the
                    // cause.
                    pagerAdapter.viewModelList.forEach {
                        it.searchStatus.set(SearchStatus.Failed)
                        it.errorType.set(SearchErrorType.NETWORK_ERROR)
                    }
                },
                {
                    // 完了時は何もしない
                }
            )
    }

    companion object {
        /**
         * Upper bound on stored bookmarks checked before each registration.
         */
        private const val MAX_COUNT_BOOKMARK_REGISTER = 15
    }
}
