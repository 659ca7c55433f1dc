/*
 * Turns a route summary list into rows in a RecyclerView using a Groupie GroupAdapter, and formats
 * a distance label. The first bind creates the adapter and a scroll listener. Every later bind
 * only sends a new row list through update. Items that start a section (start, road branch, branch
 * SA/PA, IC out) become ExpandableGroup headers. SA/PA and passing point items nest under the
 * group added just before them, and the other known types are added as top-level rows. Scroll
 * state, SA/PA clicks and upsell clicks are sent to the FareSearchDetailRouteSummaryListListener.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.formatDistanceWithOptions
import app.ui.bindings.setTextIfChanged
import app.ui2.inlineAdaptiveBannerAdSize
import app.ui2.loadBannerAd
import android.widget.TextView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.RouteSummaryAdItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.RouteSummaryChargeListItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.RouteSummaryGoalItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.RouteSummaryIcOutItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.RouteSummaryPassPointItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.RouteSummaryRoadBranchPointItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.RouteSummarySapaItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.RouteSummarySapaRoadBranchPointItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.RouteSummarySectionItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.RouteSummaryStartItem
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item.RouteSummaryUpsellItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter

/**
 * Runs on every new list. A null or empty guidePointList replaces the adapter contents with an
 * empty list.
 */
fun RecyclerView.setFareSearchDetailPageGuidePointList(
    guidePointList: List<RouteSummaryListItem>?,
    routeSummaryListListener: FareSearchDetailRouteSummaryListListener
) {
    // The null check means the adapter and the scroll listener are set up only once, so repeated
    // binds do not stack extra scroll listeners.
    if (adapter == null) {
        adapter = GroupAdapter<RecyclerView.ViewHolder>()
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The layout manager must be a LinearLayoutManager for this cast. Position 0
                // reports false and any other value reports true, for example 3, or -1 when no row
                // is fully visible.
                val firstCompletelyVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                routeSummaryListListener.onScroll(firstCompletelyVisibleItemPosition != 0)
            }
        })
    }

    // A null list counts as having no ad, so the banner view is built only when at least one
    // AdItem is present.
    val shouldShowCoreAd = guidePointList?.any { it is RouteSummaryListItem.AdItem } ?: false
    // Each bind that has an AdItem creates a new AdManagerAdView and starts loading it.
    val adView: AdManagerAdView? = if (shouldShowCoreAd) {
        AdManagerAdView(context).apply {
            loadBannerAd(
                "/YOUR_NETWORK_CODE/android_traffic_jam_fare_result_detail_300x250",
                inlineAdaptiveBannerAdSize()
            )
        }
    } else {
        null
    }

    (adapter as GroupAdapter<RecyclerView.ViewHolder>).update(buildList {
        // Returning early from buildList gives update an empty list.
        if (guidePointList.isNullOrEmpty()) return@buildList
        for (item in guidePointList) {
            val parent = when (item) {
                is RouteSummaryListItem.StartItem -> ExpandableGroup(
                    RouteSummaryStartItem(
                        item,
                        item.hasChild
                    )
                )

                is RouteSummaryListItem.RoadBranchPointItem -> ExpandableGroup(
                    RouteSummaryRoadBranchPointItem(
                        item,
                        item.hasChild
                    )
                )

                is RouteSummaryListItem.RoadBranchSaPaItem -> ExpandableGroup(
                    RouteSummarySapaRoadBranchPointItem(
                        item,
                        item.hasChild
                    ) {
                        routeSummaryListListener.onClickSapa(it)
                    }
                )

                is RouteSummaryListItem.IcOutItem -> ExpandableGroup(RouteSummaryIcOutItem(item))
                else -> null
            }
            // A header starts a new group, and continue skips the child and top-level checks for
            // it.
            if (parent != null) {
                add(parent)
                continue
            }

            // Child items are nested under the preceding expandable group.
            val child = when (item) {
                is RouteSummaryListItem.SaPaItem -> RouteSummarySapaItem(item) {
                    routeSummaryListListener.onClickSapa(it)
                }

                is RouteSummaryListItem.PassingPointItem -> RouteSummaryPassPointItem(item)
                else -> null
            }
            // A child is attached only when the last added element is an ExpandableGroup. For
            // Start, SaPa, PassingPoint the result is one group with two children. For Goal, SaPa
            // the SaPa item is not added.
            if (child != null) {
                if (last() is ExpandableGroup) {
                    (last() as ExpandableGroup).add(child)
                }
                continue
            }

            // Goal, upsell, charge, ad and section items become top-level rows. Other types are
            // skipped, and so is an AdItem when no ad view was built.
            when (item) {
                is RouteSummaryListItem.GoalItem -> RouteSummaryGoalItem(item)
                is RouteSummaryListItem.UpsellItem -> RouteSummaryUpsellItem(object :
                    RouteSummaryUpsellItem.RouteSummaryUpsellItemListener {
                    override fun onClickUpsell() {
                        routeSummaryListListener.onClickUpsell()
                    }
                })

                is RouteSummaryListItem.ChargeListItem -> RouteSummaryChargeListItem(item)
                is RouteSummaryListItem.AdItem -> adView?.let { ad -> RouteSummaryAdItem(ad) }
                is RouteSummaryListItem.SectionItem -> RouteSummarySectionItem(item)
                else -> null
            }?.let {
                add(it)
            }
        }
    })
}

/**
 * A non-null distance is shown inside parentheses around the formatted text, and a null distance
 * shows "---".
 */
fun setRouteSummaryDistance(
    textView: TextView,
    meter: Int?
) {
    if (meter != null) {
        textView.setTextIfChanged(buildString {
            append("(")
            append(formatDistanceWithOptions(textView.context, meter, true, false))
            append(")")
        })
    } else {
        textView.setTextIfChanged("---")
    }
}
