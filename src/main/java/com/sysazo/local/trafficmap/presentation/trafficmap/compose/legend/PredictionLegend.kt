/*
 * Builds the legend panel shown in prediction mode as a scrollable column. The panel holds a title
 * row with a close action, then a tinted inner box, then the node in/out legend. The inner box
 * holds a dark label, a two-line note, a row legend and the ETC legend. The caller's closeDialog
 * goes only to the title. The only state is the scroll position remembered by rememberScrollState.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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

@Composable
fun PredictionLegend(closeDialog: () -> Unit) {
    // Modifier order matters here. The system bar inset comes first, then the rounded background
    // at 90% alpha, then 8dp of inner padding, then scrolling. Because of this, the background and
    // padding stay fixed while only the contents scroll when they are taller than the available
    // height.
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .background(
                color = ThemeColors.colorSuccess.copy(alpha = 0.9f),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // closeDialog is wired in only here, so dismissing the panel depends entirely on what the
        // title legend does with it.
        TitleLegend(closeDialog = closeDialog)

        Spacer(modifier = Modifier.height(8.dp))

        // Background is applied before padding, so the 20%-alpha tint covers the 16dp inset as
        // well as the content.
        Box(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.traffic_map_legend_box_color).copy(alpha = 0.2f),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            Column {
                // Label shown while the map displays prediction data
                Row(
                    modifier = Modifier
                        .background(
                            color = colorResource(R.color.guideline_contents_color_black),
                            shape = RectangleShape
                        )
                        .padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "\u4e88\u6e2c\u60c5\u5831\u3092\u8868\u793a\u4e2d",
                        modifier = Modifier,
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // The note is split across two Text calls, so each part renders as its own line or
                // lines.
                Text(
                    text = "\u203b\u4e88\u6e2c\u6642\u523b\u306b\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u308b\u305f\u3081\u3001\u6e0b\u6ede\u30fb",
                    modifier = Modifier,
                    color = Color.White,
                    fontSize = 12.sp
                )
                // The 16dp bottom padding on this second line is the gap that separates the note
                // from the row legend below it.
                Text(
                    text = "\u6df7\u96d1\u306e\u307f\u3092\u8868\u793a\u3057\u3066\u3044\u307e\u3059\u3002",
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = Color.White,
                    fontSize = 12.sp
                )

                // Both arguments are one-element lists holding a composable lambda that emits
                // nothing.
                RowLayoutLegend(
                    listOf<@Composable () -> Unit>({ }),
                    listOf<@Composable () -> Unit>({ })
                )

                Spacer(modifier = Modifier.height(8.dp))

                ETCLegend()
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // This legend sits outside the tinted box, directly on the panel background, after an 8dp
        // gap.
        NodeInOutLegend()
    }
}

@Preview
@Composable
fun PredictionLegendPreview() {
    // A no-op closeDialog is passed, so the close action does nothing in the preview.
    PredictionLegend(closeDialog = {})
}
