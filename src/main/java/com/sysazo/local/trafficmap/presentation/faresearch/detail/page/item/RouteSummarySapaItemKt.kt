/*
 * Fills a RecyclerView with SAPA facility icon cells, at most five of them. The first call sets up
 * a group adapter, a wrapping flexbox layout and spacing, and then suppresses layout. Every call,
 * the first included, swaps the items through the adapter with layout unsuppressed only for the
 * update.
 */
@file:JvmName("RouteSummarySapaItemKt")

package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.widget.SpacingItemDecoration
import com.xwray.groupie.GroupAdapter

/**
 * Icons beyond this count are dropped from the end, so those earlier in the caller's order are
 * kept.
 */
private const val MAX_SAPA_FACILITY_COUNT = 5

/**
 * SAPA施設アイコンをRecyclerViewに表示する。
 *
 * @param isReverse 反転表示するかどうか
 */
fun RecyclerView.setFareSearchDetailSapaFacilities(
    facilityIcons: List<Int>,
    isReverse: Boolean,
) {
    // Setup runs only while no adapter is attached. So the direction and the decoration are
    // applied once, later calls with a different isReverse keep the first direction, and the
    // spacing is never added twice.
    if (adapter == null) {
        val groupAdapter = GroupAdapter<RecyclerView.ViewHolder>()
        adapter = groupAdapter

        val layoutManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP

            // isReverse の場合は 1、それ以外は 0 を設定する
            val reverseValue = if (isReverse) 1 else 0
            // In the flexbox FlexDirection values, 0 is a row and 1 is a reversed row.
            flexDirection = reverseValue
        }
        this.layoutManager = layoutManager

        suppressLayout(true)

        val sapaFacilityItemMargin = context.resources.getDimensionPixelSize(R.dimen.item_decoration_margin_size)
        addItemDecoration(
            SpacingItemDecoration(
                right = sapaFacilityItemMargin,
                bottom = sapaFacilityItemMargin,
            )
        )
    }

    // An empty icon list yields no items, and update then clears the strip.
    val facilityList = facilityIcons.take(MAX_SAPA_FACILITY_COUNT).map { imageResourceId ->
        RouteSummarySapaFacilityItem(iconRes = imageResourceId)
    }

    // The suppression, which lets a tap reach the row, is lifted while the items change, so that
    // the change is laid out.
    suppressLayout(false)
    // The cast holds after setup here attaches a GroupAdapter; any other adapter already attached
    // would make it throw ClassCastException.
    @Suppress("UNCHECKED_CAST")
    (adapter as GroupAdapter<RecyclerView.ViewHolder>).update(facilityList)
    suppressLayout(true)
}
