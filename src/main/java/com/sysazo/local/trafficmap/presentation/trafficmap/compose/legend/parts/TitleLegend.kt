/*
 * Draws the heading row of a legend, with a bold title on the left and a 24 dp close icon on the
 * right that calls the caller's closeDialog lambda when tapped. The preview passes an empty
 * lambda, so tapping it there does nothing.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.trafficmap.R

@Composable
fun TitleLegend(closeDialog: () -> Unit) {
    Row(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take all the width left over after the fixed-size icon, which
        // pushes the icon to the row's end; without it Arrangement.Start would place the icon
        // right after the text.
        Text(
            modifier = Modifier.weight(1f),
            text = "凡例・表記の意味",
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            color = Color.Black
        )

        Image(
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = closeDialog),
            painter = painterResource(id = R.drawable.close_black),
            contentDescription = "Close"
        )
    }
}

@Composable
@Preview
fun TitleLegendPreview() {
    TitleLegend(closeDialog = {})
}
