/*
 * Replaces the pager adapter's items with a new list of typhoon pages and tells the adapter to
 * redraw.
 */
package app.tracking

import com.sysazo.local.trafficmap.data.weather.DisplayTyphoonInfo
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment

/**
 * ページの一覧を更新する
 */
internal class PageListUpdater(private val fragment: SoldaVioTrackingFragment) {

    fun update(pendingPages: List<DisplayTyphoonInfo>) {
        val pagerAdapter = fragment.pagerAdapter
        // If pendingPages is the same list as items, clearing it first leaves the pager empty.
        pagerAdapter.items.clear()
        pagerAdapter.items.addAll(pendingPages)
        pagerAdapter.notifyDataSetChanged()
    }
}
