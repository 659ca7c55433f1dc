/*
 * Callbacks for taps on a route row or on the traffic jam re-search button.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result

internal interface FareSearchResultRouteSummaryListener {
    fun onClickList(index: Int)

    fun onClickReSearchWithTrafficJam(isUseTrafficJam: Boolean)
}
