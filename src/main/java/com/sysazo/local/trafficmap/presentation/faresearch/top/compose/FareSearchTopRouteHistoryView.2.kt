package com.sysazo.local.trafficmap.presentation.faresearch.top.compose

import androidx.databinding.BindingAdapter
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteHistory

/**
 * Forwards the data-binding attribute to setMember on the view.
 */
@BindingAdapter("setFareSearchTopHistoryIsMember")
fun FareSearchTopRouteHistoryView.setFareSearchTopHistoryIsMember(isMember: Boolean) {
    setMember(isMember)
}

@BindingAdapter("setFareSearchTopHistoryIsShowRouteHistoryMoreButton")
fun FareSearchTopRouteHistoryView.setFareSearchTopHistoryIsShowRouteHistoryMoreButton(
    isShowRouteHistoryMoreButton: Boolean
) {
    setShowRouteHistoryMoreButton(isShowRouteHistoryMoreButton)
}

/**
 * The list may be null, and the null is passed to setHistoryList unchanged.
 */
@BindingAdapter("setFareSearchTopHistoryList")
fun FareSearchTopRouteHistoryView.setFareSearchTopHistoryList(list: List<FareSearchRouteHistory>?) {
    setHistoryList(list)
}

/**
 * A null listener is passed to setListener as is.
 */
@BindingAdapter("setFareSearchTopHistoryListListener")
fun FareSearchTopRouteHistoryView.setFareSearchTopHistoryListListener(listener: FareSearchTopHistoryListListener?) {
    setListener(listener)
}
