/*
 * Draws a scrollable legend panel for the traffic map that sets two course cards side by side in a
 * column, each listing the legend entries it provides. FreeLegend stacks a title row, which
 * receives the close callback, above a column holding a card for the free course and a tappable
 * card for the premium course. Taps on the premium card go to toMemberView. Legend entries come
 * from composables in the parts package and reach RowLayoutLegend as two lists, one per side. A
 * preview function renders the panel with no-op callbacks.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.RowLayoutLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.TitleLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.accidentLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.accidentPointLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.chainLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.crowdLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.interchangeLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.jamLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.otherLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.regulationLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts.winterTiresLegend
import theme.ThemeColors

/**
 * Holds no state of its own beyond the remembered scroll position. closeDialog is handed only to
 * TitleLegend, and toMemberView is bound only to the premium card's click, so this function never
 * invokes either callback directly.
 */
@Composable
internal fun FreeLegend(
    closeDialog: () -> Unit,
    toMemberView: () -> Unit,
) {
    // Modifier order matters here. The background comes before the padding, so the 0.9-alpha fill
    // spans the 8dp inset. verticalScroll comes last, so the scrolling content sits inside that
    // inset and scrolls when the legends are taller than the space given.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                ThemeColors.colorSuccess.copy(alpha = 0.9f),
                RoundedCornerShape(8.dp)
            )
            .padding(8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleLegend(closeDialog)
        Spacer(modifier = Modifier.height(4.dp))
        // Wraps both course cards. The premium card has its own clickable nested inside this one,
        // so a tap on that card goes to toMemberView, while taps elsewhere in this column reach
        // the empty handler.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                // Empty click handler: taps inside this area are consumed here
                .clickable {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 無料コース説明
            Box(
                modifier = Modifier
                    .background(
                        colorResource(R.color.traffic_map_legend_box_color).copy(alpha = 0.2f),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This badge is a black rectangle with 4dp padding behind a small white bold
                    // label. The premium card repeats the same row layout with a light background
                    // and a lock icon.
                    Row(
                        modifier = Modifier
                            .background(
                                colorResource(R.color.guideline_contents_color_black),
                                shape = RectangleShape
                            )
                            .padding(4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "利用中のコース",
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            fontSize = 12.sp
                        )
                    }

                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "無料コース",
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )

                    // The 16dp bottom padding separates the description from the legend rows that
                    // follow.
                    Text(
                        text = "ユーザーの走行を参考にして表示",
                        modifier = Modifier.padding(bottom = 16.dp),
                        color = Color.White,
                        fontSize = 12.sp
                    )

                    // The explicit @Composable () -> Unit type argument lets these lambdas call
                    // composables; without it they would be inferred as ordinary function types
                    // and fail to compile. The free card lists one entry per side: jam on the left
                    // and crowd on the right.
                    RowLayoutLegend(
                        leftElements = listOf<@Composable () -> Unit>({ jamLegend() }),
                        rightElements = listOf<@Composable () -> Unit>(
                            { crowdLegend() },
                        )
                    )
                }
            }

            // The premium card below puts clickable first in its modifier chain, so the whole
            // card, including its background and 16dp padding, responds to taps by calling
            // toMemberView.
            Spacer(modifier = Modifier.height(8.dp))
            // プレミアムコース説明
            Box(
                modifier = Modifier
                    .clickable(onClick = toMemberView)
                    .background(
                        colorResource(R.color.app_main_color),
                        RoundedCornerShape(8.dp)
                    )
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .background(
                                colorResource(R.color.btn_border_white),
                                shape = RectangleShape
                            )
                            .padding(4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With size 24dp and 4dp end padding, the icon is drawn in 20dp of width,
                        // and the remaining 4dp serves as the gap before the label.
                        Image(
                            painter = painterResource(R.drawable.vector_lock),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .padding(end = 4.dp)
                        )
                        Text(
                            text = "1週間無料お試し",
                            color = Color.Black,
                            fontWeight = FontWeight.Bold,
                            fontSize = 12.sp
                        )
                    }

                    Spacer(modifier = Modifier.height(8.dp))
                    // Text on this card is black, while the free card's text is white. Here it
                    // sits on the app main color background.
                    Text(
                        text = "プレミアムコース",
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp
                    )

                    Text(
                        text = "VICS提供の全国対応の情報を表示",
                        modifier = Modifier.padding(bottom = 16.dp),
                        color = Color.Black,
                        fontSize = 12.sp
                    )

                    // The premium card repeats the free card's two entries and adds more. This
                    // first group holds seven entries: four on the left and three on the right.
                    RowLayoutLegend(
                        leftElements = listOf<@Composable () -> Unit>(
                            { jamLegend() },
                            { crowdLegend() },
                            { regulationLegend() },
                            { accidentLegend() },
                        ),
                        rightElements = listOf<@Composable () -> Unit>(
                            { interchangeLegend() },
                            { winterTiresLegend() },
                            { chainLegend() },
                        )
                    )

                    // A separate RowLayoutLegend call lays out the last two entries as their own
                    // group below the first, one per side. This brings the premium card to nine
                    // entries in total.
                    RowLayoutLegend(
                        leftElements = listOf<@Composable () -> Unit>(
                            { otherLegend() }
                        ),
                        rightElements = listOf<@Composable () -> Unit>(
                            { accidentPointLegend() }
                        )
                    )
                }
            }
        }
    }
}

/**
 * Renders the panel in the IDE preview with no-op callbacks, so the close control and the premium
 * card do nothing when tapped there.
 */
@Preview(showBackground = true)
@Composable
fun FreeLegendPreview() {
    FreeLegend(closeDialog = {}, toMemberView = {})
}
