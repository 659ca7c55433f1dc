package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * One congestion row of the legend: a line in the degree's colour. Expressway lines are drawn
 * thicker than general-road lines, as on the map. No label follows: the tree gives none for a
 * degree.
 */
@Composable
internal fun Leading(
    @ColorRes colorResId: Int,
    trafficDegree: TrafficDegree,
    isExpressway: Boolean = false,
) {
    Row(
        modifier = Modifier.padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(24.dp)
                .height(if (isExpressway) 6.dp else 3.dp)
                .background(color = colorResource(id = colorResId), shape = RectangleShape)
        )
    }
}
