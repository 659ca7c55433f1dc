/*
 * Builds a traffic-map legend panel: a scrolling, rounded, mostly opaque column. At the top is a
 * title row wired to the caller's close action. Below it is a tinted box with the traffic-degree
 * samples for ordinary roads and expressways and the ETC legend. Then come the node in/out legend
 * and, behind a flag, the traffic-length legend. The sample rows reach RowLayoutLegend as lists of
 * composable lambdas, so each entry is composed only where that layout calls it. No state is held
 * here apart from the remembered scroll position.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.ETCLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.NodeInOutLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.RowLayoutLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.TitleLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.TrafficLengthLegend

import theme.ThemeColors

/**
 * Renders the full legend. closeDialog goes unchanged to TitleLegend, and
 * isRoadInformationBoardEnable decides whether TrafficLengthLegend is added at the bottom.
 * fillMaxSize takes whatever size the caller's container offers.
 */
@Composable
internal fun MemberLegend(
    closeDialog: () -> Unit,
    isRoadInformationBoardEnable: Boolean,
) {
    // Modifier order matters here. The rounded 90%-alpha background covers the whole filled area,
    // padding then insets the content by 8dp, and verticalScroll comes last. This keeps the
    // scrolling region inside that inset, and a legend taller than the space can still be read in
    // full.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.colorSuccess.copy(alpha = 0.9f), RoundedCornerShape(8.dp))
            .padding(8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleLegend(closeDialog)
        Spacer(modifier = Modifier.height(8.dp))
        // This inner box puts a 20%-alpha tint of the legend box colour behind the traffic samples
        // and the ETC legend, grouping them apart from the node legend below.
        Box(
            modifier = Modifier
                .background(colorResource(R.color.traffic_map_legend_box_color).copy(alpha = 0.2f), RoundedCornerShape(8.dp))
                .padding(8.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // First sample row. The left list holds four degrees, FREE, SLOW, CROWD and STOCK,
                // without isExpressway. The right list reuses the same colours with isExpressway =
                // true for FREE, SLOW and CROWD only, so the lists differ in length, four against
                // three.
                RowLayoutLegend(
                    leftElements = listOf<@Composable () -> Unit>(
                        { Leading(
                            colorResId = R.color.traffic_map_legend_free_color,
                            trafficDegree = TrafficDegree.FREE,
                        ) },
                        { Leading(
                            colorResId = R.color.traffic_map_legend_slow_color,
                            trafficDegree = TrafficDegree.SLOW,
                        ) },
                        { Leading(
                            colorResId = R.color.traffic_map_legend_crowd_color,
                            trafficDegree = TrafficDegree.CROWD,
                        ) },
                        { Leading(
                            colorResId = R.color.traffic_map_legend_stock_color,
                            trafficDegree = TrafficDegree.STOCK,
                        ) },
                    ),
                    rightElements = listOf<@Composable () -> Unit>(
                        { Leading(
                            colorResId = R.color.traffic_map_legend_free_color,
                            trafficDegree = TrafficDegree.FREE,
                            isExpressway = true,
                        ) },
                        { Leading(
                            colorResId = R.color.traffic_map_legend_slow_color,
                            trafficDegree = TrafficDegree.SLOW,
                            isExpressway = true,
                        ) },
                        { Leading(
                            colorResId = R.color.traffic_map_legend_crowd_color,
                            trafficDegree = TrafficDegree.CROWD,
                            isExpressway = true,
                        ) },
                    )
                )
                // A second RowLayoutLegend call puts CLOSURE on its own row: one ordinary and one
                // expressway entry, both in the closure colour.
                RowLayoutLegend(
                    leftElements = listOf<@Composable () -> Unit>(
                        { Leading(
                            colorResId = R.color.traffic_map_legend_closure_color,
                            trafficDegree = TrafficDegree.CLOSURE,
                        ) },
                    ),
                    rightElements = listOf<@Composable () -> Unit>(
                        { Leading(
                            colorResId = R.color.traffic_map_legend_closure_color,
                            trafficDegree = TrafficDegree.CLOSURE,
                            isExpressway = true,
                        ) },
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                ETCLegend()
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        NodeInOutLegend()
        Spacer(modifier = Modifier.height(8.dp))
        // When the flag is false, TrafficLengthLegend is left out entirely; the 8dp spacer above
        // it stays either way.
        if (isRoadInformationBoardEnable) {
            TrafficLengthLegend()
        }
    }
}

/**
 * Passes a no-op close action and true, so the optional traffic-length section appears in the
 * preview.
 */
@Composable
@Preview
fun MemberLegendPreview() {
    MemberLegend({}, true)
}
