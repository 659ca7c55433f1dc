/*
 * Closed set of fare search result list row types, so a when over them can cover every case.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result.model

sealed interface FareSearchResultListItem {
    data class RouteSummaryItem(
        val routeSummary: FareSearchResultDisplayRouteSummary
    ) : FareSearchResultListItem

    data class ReSearchWithTrafficJamItem(
        val isUseTrafficJam: Boolean
    ) : FareSearchResultListItem
}
