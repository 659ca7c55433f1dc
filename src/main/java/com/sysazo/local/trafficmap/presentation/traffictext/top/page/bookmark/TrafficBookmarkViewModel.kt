/*
 * Loads the saved bookmarks through the use case into the adapter it owns. It reports loading,
 * success, empty or failure through observable fields that the layout can watch. A delete click
 * first asks the navigator for a confirmation dialog, and only the positive choice deletes the
 * bookmark in storage and then in the adapter. The navigator is dropped when the ViewModel is
 * cleared, and every call to it uses ?. so those calls are skipped after that.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top.page.bookmark

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.SearchErrorType
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextBookmark
import com.sysazo.local.trafficmap.presentation.widget.loadinglayout.LoadingRetryCallback
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import kotlinx.coroutines.launch

class TrafficBookmarkViewModel(
    private var navigator: TrafficTextBookmarkNavigator?,
    private val trafficUseCase: TrafficUseCase
) : ViewModel(), LoadingRetryCallback {

    /**
     * Stays NoData until init is called.
     */
    val searchStatus = ObservableField(SearchStatus.NoData)
    val errorType = ObservableField(SearchErrorType.TRAFFIC_BOOKMARK_NO_RESULT)
    val adapter =
        TrafficBookmarkAdapter(
            object: TrafficBookmarkAdapter.BookMarkListCallBack {
                override fun onClickDelete(bookmarkInfo: TrafficTextBookmark, position: Int) {
                    // The click's position is ignored here; deleteBookmark finds the row again
                    // after the deletion in storage.
                    navigator?.showAlertBookmarkDeleteDialog { deleteBookmark(bookmarkInfo) }
                }
                override fun onClickList(bookmarkInfo: TrafficTextBookmark) {
                    navigator?.onClickList(bookmarkInfo)
                }
            }
        )

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    /**
     * The retry button of the loading layout's error state simply reruns the whole load.
     */
    override fun onClickLoadingErrorButton() {
        init()
    }

    /**
     * A null or empty result sets NoData and switches to the highway page, while an exception sets
     * Failed. For example, three stored bookmarks fill the adapter and set Success.
     */
    fun init() {
        searchStatus.set(SearchStatus.Loading)
        viewModelScope.launch {
            runCatching {
                val bookmark = trafficUseCase.selectAllBookmark()
                if (!bookmark.isNullOrEmpty()) {
                    adapter.addAllList(bookmark)
                    searchStatus.set(SearchStatus.Success)
                } else {
                    searchStatus.set(SearchStatus.NoData)
                    navigator?.showHighwayPage()
                }
            }.onFailure {
                searchStatus.set(SearchStatus.Failed)
            }
        }
    }

    /**
     * Any exception thrown in this block leaves the status unchanged and shows the delete error
     * snack, whether it comes from the use case or from the adapter.
     */
    fun deleteBookmark(bookmarkInfo: TrafficTextBookmark) {
        viewModelScope.launch {
            runCatching {
                trafficUseCase.deleteBookmark(
                    roadName = bookmarkInfo.roadName,
                    areaCode = bookmarkInfo.areaCode
                )
                // The row is looked up again now, since rows deleted meanwhile shift the index that
                // the click saw.
                adapter.deleteItem(position = adapter.indexOf(bookmarkInfo))
                // Removing the last row shows the empty state but, unlike init, doesn't open the
                // highway page.
                if (adapter.itemCount == 0)
                    searchStatus.set(SearchStatus.NoData)
            }.onFailure {
                navigator?.showSnack(R.string.traffic_text_bookmark_delete_error_message)
            }
        }
    }
}
