/*
 * Callback that receives the carousel's selected page index from the ViewModel.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext

interface HighwayMapTrafficInfoTextListener {

    fun onChangePage(selectedIndex: Int)
}
