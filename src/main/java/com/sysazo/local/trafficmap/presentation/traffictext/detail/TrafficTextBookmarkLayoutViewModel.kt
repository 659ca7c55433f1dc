/*
 * Holds the bookmark toggle state for data binding and forwards bookmark clicks to the listener.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.detail

import androidx.databinding.ObservableBoolean

class TrafficTextBookmarkLayoutViewModel(
    val listener: BookmarkLayoutClickListener,
) {
    val isBookmarked = ObservableBoolean()
    val isAnimation = ObservableBoolean(false)

    interface BookmarkLayoutClickListener {
        fun onClickBookmark()
    }

    /**
     * The animation flag is set first, so observers reacting to the bookmark change already see
     * whether to animate.
     */
    fun applyBookmarkInfo(isBookmark: Boolean, isAnimate: Boolean) {
        this.isAnimation.set(isAnimate)
        this.isBookmarked.set(isBookmark)
    }
}
