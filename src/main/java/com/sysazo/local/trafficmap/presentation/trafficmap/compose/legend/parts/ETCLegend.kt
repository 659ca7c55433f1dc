/*
 * Draws one legend entry for ETC-only interchanges: a thin full-width line across the top, then a
 * coloured "ETC" badge beside a two-line caption. A Box stacks its children at its top-start
 * corner, so the Row's 8dp top padding is what places the badge and caption below the 1dp line
 * rather than over it. One colour value paints the line and all three texts, so changing it
 * recolours them together.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.trafficmap.R
import androidx.compose.material.Text

@Composable
fun ETCLegend() {
    // Despite its name, this colour is used as the foreground: it fills the separator and colours
    // every Text below.
    val backgroundColor = Color.White
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // 1dp の区切り線
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = backgroundColor,
                    shape = RectangleShape
                )
                .height(1.dp)
        )
        // Start/Top alignment lines up the top edges of the badge and the caption column, so the
        // badge sits level with the first caption line.
        Row(
            modifier = Modifier
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This inner Row only wraps the badge text, so the legend colour fills exactly the
            // text's width plus its 4dp side padding.
            Row(
                modifier = Modifier
                    .background(
                        color = colorResource(id = R.color.traffic_map_legend_etc_color),
                        shape = RectangleShape
                    )
            ) {
                Text(
                    text = "ETC",
                    modifier = Modifier
                        .padding(
                            horizontal = 4.dp
                        ),
                    color = backgroundColor
                )
            }
            // スマートICの説明文
            Column(
                modifier = Modifier
                    .padding(
                        start = 4.dp
                    ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = "スマートIC",
                    modifier = Modifier,
                    color = backgroundColor,
                    fontSize = 12.sp
                )

                // The bracketed line is a separate Text, so it always starts on its own line under
                // the title at the same 12sp size. The badge sets no fontSize and uses the default
                // Text size.
                Text(
                    text = "（ETC専用インターチェンジ）",
                    modifier = Modifier,
                    color = backgroundColor,
                    fontSize = 12.sp
                )
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
fun ETCLegendPreview() {
    ETCLegend()
}
