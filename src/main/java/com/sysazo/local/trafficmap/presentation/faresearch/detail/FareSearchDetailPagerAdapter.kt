/*
 * Feeds a ViewPager2 with one page fragment per route summary, so page count and order follow the
 * list passed in at construction.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.sysazo.local.trafficmap.data.route.RouteSummary
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.FareSearchDetailPageFragment

class FareSearchDetailPagerAdapter(
    parentFragment: Fragment,
    private val routeSummaryList: List<RouteSummary>,
) : FragmentStateAdapter(parentFragment) {

    /**
     * ViewPager2 asks only for positions below getItemCount, so the index always falls inside the
     * list.
     */
    override fun createFragment(position: Int): Fragment {
        return FareSearchDetailPageFragment.newInstance(routeSummaryList[position])
    }

    override fun getItemCount(): Int {
        return routeSummaryList.size
    }
}
