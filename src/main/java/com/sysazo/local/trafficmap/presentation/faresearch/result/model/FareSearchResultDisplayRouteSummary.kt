/*
 * Pairs one route summary with its list position and its cheapest, fastest and member flags for
 * display.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result.model

data class FareSearchResultDisplayRouteSummary(
    val routeNumber: Int,
    val isCheapest: Boolean,
    val isFastest: Boolean,
    val routeSummary: FareSearchResultRouteSummary,
    val isMember: Boolean,
)
