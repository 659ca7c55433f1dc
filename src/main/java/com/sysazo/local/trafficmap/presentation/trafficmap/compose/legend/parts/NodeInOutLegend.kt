/*
 * Draws the legend card that explains the map's entrance/exit nodes: a rounded, translucent panel
 * holding a bold title above a legend image. Callers size and place the card through the modifier
 * parameter. The background, padding and width are chained after it, so the caller's modifiers
 * apply first. The title, text size, image and panel colour come from resources, and only the
 * image's accessibility label is hard-coded.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import com.sysazo.local.trafficmap.R
import theme.ThemeColors

@Composable
fun NodeInOutLegend(modifier: Modifier = Modifier) {
    // Order matters here. The background is drawn before the padding, so the 20%-alpha panel also
    // covers the 8dp padding band, and the content is inset 8dp inside it.
    Box(
        modifier = modifier
            .background(
                color = colorResource(id = R.color.traffic_map_legend_box_color).copy(alpha = 0.2f),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(id = R.string.traffic_map_legend_node_in_out_title),
                color = ThemeColors.colorOnSurface,
                fontSize = dimensionResource(id = R.dimen.text_size_small).value.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
            )
            Spacer(modifier = Modifier.height(8.dp))
            Image(
                painter = painterResource(id = R.drawable.traffic_map_legend_node_in_out),
                contentDescription = "出入り口",
                modifier = Modifier
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun NodeInOutLegendPreview() {
    NodeInOutLegend()
}
