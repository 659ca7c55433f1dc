/*
 * Rebuilds a TabLayout with one tab per route, labelled 1 to routeCount by a format string, then
 * optionally selects a starting tab.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail

import com.google.android.material.tabs.TabLayout
import com.sysazo.local.trafficmap.R

fun TabLayout.setFareSearchDetailRouteTab(routeCount: Int, initPosition: Int) {
    removeAllTabs()
    // A count of zero or less leaves the layout with no tabs.
    if (routeCount <= 0) return
    for (text in 1..routeCount) {
        val tab = newTab()
        tab.text = context.getString(R.string.fare_search_detail_route_tab_text, text)
        addTab(tab)
    }
    // A negative position keeps the layout's default selection, the first tab added.
    if (initPosition < 0) return
    val tab = getTabAt(initPosition)
    selectTab(tab, true)
}
