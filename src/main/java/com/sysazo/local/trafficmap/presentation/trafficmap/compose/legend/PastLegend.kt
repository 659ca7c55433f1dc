/*
 * Builds the legend panel used while past traffic is displayed, inside the same scrolling, rounded
 * frame and title row as the member legend. Its tinted box opens with a dark banner saying past
 * information is being shown. Next comes a note that detailed traffic display is limited to
 * current-time information. Below that are the four ordinary-road and three expressway
 * traffic-degree samples, the ETC legend, and then the node in/out legend. It has no closure row
 * and no traffic-length section, and its only input is the close action passed to TitleLegend.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.ETCLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.NodeInOutLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.RowLayoutLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.TitleLegend

import theme.ThemeColors

/**
 * Takes only closeDialog, which goes to TitleLegend. Every section below is always shown, so the
 * layout depends on no other input.
 */
@Composable
internal fun PastLegend(closeDialog: () -> Unit) {
    // Repeats the same frame in the same order: fill, 90%-alpha rounded background, 8dp inset,
    // then vertical scroll. The scroll area therefore stays inside the padding, and a tall legend
    // can be scrolled.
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
        // Unlike the member legend, this box pads its content by 16dp and asks for the full
        // height. Its inner Column does not fill the box.
        Box(
            modifier = Modifier
                .background(colorResource(R.color.traffic_map_legend_box_color).copy(alpha = 0.2f), RoundedCornerShape(8.dp))
                .padding(16.dp)
                .fillMaxHeight()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The banner Row paints a plain rectangle in the guideline black colour with 4dp
                // padding. This gives the white, bold 12sp text a dark strip that marks the panel
                // as showing past data.
                Row(
                    modifier = Modifier
                        .background(
                            color = colorResource(R.color.guideline_contents_color_black),
                            shape = RectangleShape
                        )
                        .padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "過去の情報を表示中",
                        modifier = Modifier,
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The note is split over two Text calls, so the break after に is fixed, though
                // each part can still wrap on a narrow screen. Together the two parts say that
                // detailed traffic display is limited to current-time information.
                Text(
                    "※交通情報の詳細表示は現在時刻の情報に",
                    modifier = Modifier,
                    color = Color.White,
                    fontSize = 12.sp,
                )
                // textSize is used only for the second note line; both lines end up at 12sp. The
                // 16dp bottom padding on that line separates the note from the sample rows.
                val textSize = 12
                Text(
                    "限ります。",
                    modifier = Modifier.padding(
                        bottom = 16.dp,
                    ),
                    color = Color.White,
                    fontSize = textSize.sp,
                )
                // Uses the same sample lists as the member legend's first row: four ordinary-road
                // degrees including STOCK on the left, and three expressway degrees without STOCK
                // on the right.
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
                Spacer(modifier = Modifier.height(8.dp))
                ETCLegend()
            }
        }
        // The node in/out legend ends the panel; no trailing spacer or traffic-length section
        // follows it here.
        Spacer(modifier = Modifier.height(8.dp))
        NodeInOutLegend()
    }
}

/**
 * Preview with a no-op close action.
 */
@Composable
@Preview
fun PastLegendPreview() {
    PastLegend({})
}
