/*
 * Lays out two direction summaries side by side at equal width, each drawn by
 * LiveCameraSpotDetailHeaderItem, with an 8dp gap between them. Only the first two entries of
 * directions are read, so the list must hold at least two or the indexing throws. Extra entries
 * are ignored. LiveCameraSpotDetailHeaderView checks the list size before it calls this.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.detail.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.data.traffic.TrafficCode
import com.sysazo.local.trafficmap.presentation.livecamera.detail.model.LiveCameraSpotDirection

@Composable
fun LiveCameraSpotDetailHeader(
    modifier: Modifier = Modifier,
    directions: List<LiveCameraSpotDirection>,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceAround,
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // Both items get weight 1f, so they split the width left after the 8dp spacer evenly. That
        // leaves SpaceAround no free space to spread.
        LiveCameraSpotDetailHeaderItem(
            modifier = Modifier.weight(1f),
            direction = directions[0],
        )

        Spacer(modifier = Modifier.width(8.dp))

        LiveCameraSpotDetailHeaderItem(
            modifier = Modifier.weight(1f),
            direction = directions[1],
        )
    }
}

@Preview
@Composable
private fun LiveCameraSpotDetailHeaderPreview() {
    // The sample list holds exactly two entries to meet the header's two-item requirement.
    LiveCameraSpotDetailHeader(
        modifier = Modifier,
        directions = listOf(
            LiveCameraSpotDirection(
                TrafficCode("2", "混雑"),
                "↑◯◯方面",
                60,
                "以上",
            ),
            LiveCameraSpotDirection(
                TrafficCode("3", "渋滞"),
                "↓XX方面",
                80,
                "以上",
            ),
        ),
    )
}
