/*
 * Callbacks that the route summary list sends to its page.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page

interface FareSearchDetailRouteSummaryListListener {
    fun onClickSapa(sapaId: String)
    fun onClickUpsell()
    fun onScroll(isScroll: Boolean)
}
