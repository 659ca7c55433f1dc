/*
 * Supplies the pages of the top screen's pager, with one page for each TrafficTextPageType
 * constant and a new fragment created for each requested position.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysazo.local.trafficmap.presentation.traffictext.top.TrafficTextTopFragment.TrafficTextPageType
import com.sysazo.local.trafficmap.presentation.traffictext.top.TrafficTextTopFragment.TrafficTextPageType.BOOKMARK
import com.sysazo.local.trafficmap.presentation.traffictext.top.TrafficTextTopFragment.TrafficTextPageType.HIGH_WAY
import com.sysazo.local.trafficmap.presentation.traffictext.top.TrafficTextTopFragment.TrafficTextPageType.ORDINARY
import com.sysazo.local.trafficmap.presentation.traffictext.top.page.bookmark.TrafficBookMarkFragment
import com.sysazo.local.trafficmap.presentation.traffictext.top.page.highwayarea.TrafficTextTopHighwayAreaFragment
import com.sysazo.local.trafficmap.presentation.traffictext.top.page.ordinaryarea.TrafficTextTopOrdinaryAreaFragment

class TrafficTextTopPagerAdapter(
    parentFragment: Fragment
) : FragmentStateAdapter(parentFragment) {

    /**
     * Positions are matched against ordinals, so 0 gives the bookmark page, 1 the highway page and
     * 2 the ordinary page, while any other position falls back to the bookmark page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            BOOKMARK.ordinal -> TrafficBookMarkFragment.newInstance()
            HIGH_WAY.ordinal -> TrafficTextTopHighwayAreaFragment.newInstance()
            ORDINARY.ordinal -> TrafficTextTopOrdinaryAreaFragment.newInstance()
            else -> TrafficBookMarkFragment.newInstance()
        }
    }

    /**
     * The page count follows the enum, so a new constant adds a page that shows the bookmark
     * fragment until createFragment gets a branch for it.
     */
    override fun getItemCount(): Int {
        return TrafficTextPageType.values().size
    }
}
