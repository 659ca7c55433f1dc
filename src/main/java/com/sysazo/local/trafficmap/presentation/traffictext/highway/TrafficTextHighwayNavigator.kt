/*
 * Extends the detail navigator with setPage, which moves the screen's pager to a page index.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.highway

import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextDetailNavigator

interface TrafficTextHighwayNavigator : TrafficTextDetailNavigator {
    fun setPage(index: Int)
}
