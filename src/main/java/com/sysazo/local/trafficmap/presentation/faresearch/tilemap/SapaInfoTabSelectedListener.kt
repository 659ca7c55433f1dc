/*
 * Implements a TabLayout tab listener whose three callbacks all do nothing, so attaching it
 * changes nothing.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.google.android.material.tabs.TabLayout

class SapaInfoTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {}
}
