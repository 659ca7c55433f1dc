/*
 * Tab listener whose three callbacks all return Unit, so selecting, unselecting or reselecting a
 * tab triggers no action.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.google.android.material.tabs.TabLayout

class TrafficMapSapaInfoTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabSelected(tab: TabLayout.Tab) = Unit
}
