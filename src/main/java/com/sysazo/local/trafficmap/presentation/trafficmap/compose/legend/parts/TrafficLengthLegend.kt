/*
 * Renders a fixed legend card that explains the two icons showing whether a traffic jam's length
 * is growing or shrinking, followed by a small-print note. All text, icons and colors are
 * hard-coded, so the composable takes no parameters and keeps no state. A tinted rounded box wraps
 * a column holding a heading, two icon-and-label rows and four caption lines.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.trafficmap.R

@Composable
fun TrafficLengthLegend() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Modifier order matters here: background comes before padding, so the tint and rounded
        // corners also cover the 8 dp inset, and fillMaxWidth stretches the card to its parent's
        // width instead of wrapping its text. copy(0.2f) sets the resource color's alpha to 0.2,
        // so the box is drawn at 20% opacity whatever alpha the resource declares.
        Box(
            modifier = Modifier
                .background(color = colorResource(R.color.traffic_map_legend_box_color).copy(0.2f),
                            shape = RoundedCornerShape(8.dp))
                .padding(8.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "道路情報板",
                    fontWeight = FontWeight.Bold,
                    color = Color.Black
                )

                // Each trend row pairs a 12 dp icon with a label inset 5 dp, and CenterVertically
                // keeps the small icon centred on the text line; the decrease row below repeats
                // this layout with a different drawable.
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier.size(12.dp),
                        painter = painterResource(id = R.drawable.traffic_map_legend_traffic_length_increase),
                        contentDescription = "Icon"
                    )
                    Text(
                        modifier = Modifier.padding(start = 5.dp),
                        text = "渋滞長が増加傾向",
                        color = Color.Black
                    )
                }

                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier.size(12.dp),
                        painter = painterResource(id = R.drawable.traffic_map_legend_traffic_length_decrease),
                        contentDescription = "Icon"
                    )
                    Text(
                        modifier = Modifier.padding(start = 5.dp),
                        text = "渋滞長が減少傾向",
                        color = Color.Black
                    )
                }

                // The footnote is split over four Text calls, so its line breaks are fixed here
                // and not chosen by wrapping. Only the first line has top padding, which separates
                // the note from the rows above, and all four lines use 12 sp to set them apart
                // from the default-size labels.
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = "※走行中「道路情報板」に表示されます。",
                    color = Color.Black,
                    fontSize = 12.sp
                )
                Text(
                    text = "渋滞長の増加減少傾向は、JARTIC情報を",
                    color = Color.Black,
                    fontSize = 12.sp
                )
                Text(
                    text = "元に約1時間前の渋滞長と比較した結果を",
                    color = Color.Black,
                    fontSize = 12.sp
                )
                Text(
                    text = "表します。", color = Color.Black,
                    fontSize = 12.sp
                )
            }
        }
    }
}

@Composable
@Preview
fun TrafficLengthLegendPreview() {
    TrafficLengthLegend()
}
