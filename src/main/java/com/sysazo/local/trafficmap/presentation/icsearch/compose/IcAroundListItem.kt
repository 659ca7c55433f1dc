/*
 * Draws one tappable row of a nearby-IC list, with the IC and road names on the left and, when the
 * IC has a distance, a formatted distance on the right. The caller sets width, background and
 * inner padding, and handles taps through onClickItem.
 */
package com.sysazo.local.trafficmap.presentation.icsearch.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa

import app.common.formatDistance

@Composable
internal fun IcAroundListItem(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    ic: IcSapa.Ic,
    onClickItem: () -> Unit
) {
    // Joins the IC and road names with full-width parentheses, so icName 東京IC and roadName 東名高速道路
    // give 東京IC（東名高速道路）.
    val itemText = ic.run {
        "$icName（$roadName）"
    }
    val distance = ic.distance
    // clickable comes before padding, so taps on the padded margin also reach onClickItem.
    Row(
        modifier = modifier
            .clickable { onClickItem() }
            .padding(contentPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name only the width left after the distance is measured, so a long
        // name wraps instead of pushing the distance off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = itemText,
            color = colorResource(id = R.color.text_white)
        )
        // A null distance emits no second Text and the name fills the row, as in the preview
        // below; otherwise the value is cut to Int and formatted with the current Context.
        distance?.let {
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = formatDistance(distance.toInt(), LocalContext.current),
                color = colorResource(id = R.color.text_white)
            )
        }
    }
}

@Composable
@Preview
private fun IcAroundListItemPreview() {
    IcAroundListItem(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.contents_background)),
        contentPadding = PaddingValues(16.dp, 12.dp),
        ic = IcSapa.Ic(
            icId = "",
            icName = "東京IC",
            isEntranceIc = true,
            isExitIc = true,
            isSapa = false,
            isJct = false,
            roadName = "東名高速道路",
            lat = 0,
            lon = 0,
            distance = null
        ),
        onClickItem = { }
    )
}
