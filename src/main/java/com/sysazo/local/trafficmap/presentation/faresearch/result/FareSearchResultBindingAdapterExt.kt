/*
 * Data-binding adapters for the fare search result screen: two fill RecyclerViews with Groupie
 * items in a wrapping FlexboxLayoutManager, and three format TextViews. Each list sets up its
 * adapter and layout manager on the first bind only, and every later bind swaps the items through
 * update(list). Road info becomes numbering, name and separator items. Result entries become route
 * summary rows and a traffic jam re-search button, and their taps are passed to the given
 * listener.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.formatDistance
import app.ui.bindings.setTextIfChanged
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.route.RoadInfo
import com.sysazo.local.trafficmap.presentation.faresearch.result.item.FareSearchResultReSearchWithTrafficJamItem
import com.sysazo.local.trafficmap.presentation.faresearch.result.item.FareSearchResultRoadNameItem
import com.sysazo.local.trafficmap.presentation.faresearch.result.item.FareSearchResultRoadNameSeparatorItem
import com.sysazo.local.trafficmap.presentation.faresearch.result.item.FareSearchResultRoadNumberingItem
import com.sysazo.local.trafficmap.presentation.faresearch.result.item.FareSearchResultRouteSummaryItem
import com.sysazo.local.trafficmap.presentation.faresearch.result.model.FareSearchResultListItem
import com.sysazo.local.trafficmap.widget.DividerItemDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.util.Date
import kotlin.math.abs

/**
 * Runs on every change of roadInfo, but only the first call creates the adapter and flex layout,
 * so road chips flow left to right and wrap onto new lines.
 */
@BindingAdapter("roadInfo")
internal fun RecyclerView.setFareSearchResultRoadInfo(routeSummaryRoadInfo: List<RoadInfo>?) {
    if (adapter == null) {
        adapter = GroupAdapter<GroupieViewHolder>()
        layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        // Layout requests, scrolling and taps on this list are suppressed, so that a tap reaches
        // the route row, except while new items are set below.
        suppressLayout(true)
    }
    suppressLayout(false)
    (adapter as GroupAdapter<GroupieViewHolder>).apply {
        val list = mutableListOf<Item<*>>()
        // lastIndex marks the last road so that no separator follows it. For three roads it is 2,
        // which gives numbering, name and separator twice, then numbering and name: eight items. A
        // null list yields 0, but the loop below never runs.
        val roadListSize = routeSummaryRoadInfo?.lastIndex ?: 0
        routeSummaryRoadInfo?.forEachIndexed { index, roadInfo ->
            list.add(FareSearchResultRoadNumberingItem(roadInfo.numbering))
            list.add(FareSearchResultRoadNameItem(roadInfo.roadName))
            if (index != roadListSize) {
                list.add(FareSearchResultRoadNameSeparatorItem())
            }
        }
        // A null or empty input leaves the list empty, so update removes every road item.
        update(list)
    }
    suppressLayout(true)
}

@BindingAdapter("fareSearchResultTotalTime")
internal fun TextView.setFareSearchResultTotalTime(duration: Int) {
    // Duration is read as seconds with its sign dropped, and the result is wrapped in parentheses.
    // Anything under a minute shows zero minutes. 3725 gives hour_minute with 1 and 2, since
    // 3725/3600 is 1 and the remaining 125 seconds hold two whole minutes.
    val time = abs(duration)
    setTextIfChanged("(${
            (if (time < 60) context.getString(R.string.minute, 0)
            else if (time < 3600) context.getString(R.string.minute, time / 60)
            else context.getString(R.string.hour_minute, time / 3600, (time % 3600) / 60))
        })"
    )
}

@BindingAdapter("fareSearchResultRouteSummaryDistance")
internal fun TextView.setFareSearchResultRouteSummaryDistance(meter: Int?) {
    // Nothing is set when the view has no context.
    context ?: return
    // A known distance is formatted and put in parentheses, and a null one shows a bare
    // placeholder.
    meter?.let {
        setTextIfChanged("(${formatDistance(it, context)})")
    } ?: setTextIfChanged("---")
}

@BindingAdapter("fareSearchResultDepartureAndArrivalTime")
internal fun TextView.setFareSearchResultDepartureAndArrivalTime(
    departureTime: Date,
    arrivalTime: Date
) {
    val departureTimeStr = DateFormat.TIME_SPLIT_COLON.toString(departureTime)
    val arrivalTimeStr = DateFormat.TIME_SPLIT_COLON.toString(arrivalTime)
    // If either time formats to an empty string, the placeholder is shown; otherwise both times
    // are joined with their suffixes and a dash.
    val timeText = if (departureTimeStr.isEmpty() || arrivalTimeStr.isEmpty()) {
        "---"
    } else "${departureTimeStr}発-${arrivalTimeStr}着"
    setTextIfChanged(timeText)
}

@BindingAdapter("fareSearchResultRouteSummaryList", "routeSummaryListListener")
internal fun RecyclerView.setFareSearchResultRouteSummaryList(
    resultList: List<FareSearchResultListItem>?,
    routeSummaryListListener: FareSearchResultRouteSummaryListener
) {
    // The adapter, layout manager and divider decoration are set only on the first bind, because
    // adding the decoration on every bind would stack one more divider per call.
    if (adapter == null) {
        adapter = GroupAdapter<GroupieViewHolder>()
        layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        addItemDecoration(
            DividerItemDecoration(
                context,
                R.dimen.item_decoration_margin_16,
                colorRes = R.color.divider_white_30
            )
        )
    }
    (adapter as GroupAdapter<GroupieViewHolder>).apply {
        val list = mutableListOf<Item<*>>()
        // A null or empty result list adds no items, so update clears every row.
        if (!resultList.isNullOrEmpty()) {
            val items = resultList.map {
                when (it) {
                    is FareSearchResultListItem.RouteSummaryItem ->
                        FareSearchResultRouteSummaryItem(
                            it.routeSummary,
                            onClickList = { routeSummaryListListener.onClickList(it.routeSummary.routeNumber - 1) }
                        )
                    is FareSearchResultListItem.ReSearchWithTrafficJamItem -> {
                        FareSearchResultReSearchWithTrafficJamItem(
                            it.isUseTrafficJam,
                            onClick = { routeSummaryListListener.onClickReSearchWithTrafficJam(it.isUseTrafficJam) })
                    }
                }
            }
            list.addAll(items)
        }
        update(list)
    }
}
