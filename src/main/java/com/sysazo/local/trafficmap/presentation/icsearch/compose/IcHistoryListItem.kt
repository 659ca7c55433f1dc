/*
 * Draws one tappable row of the IC search history showing a spot name, with the road name added
 * when one is present; the caller supplies the padding and handles taps through onClickItem.
 */
package com.sysazo.local.trafficmap.presentation.icsearch.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sysazo.local.trafficmap.R

@Composable
internal fun IcHistoryListItem(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    spotName: String,
    roadName: String,
    onClickItem: () -> Unit
) {
    // An empty roadName drops the parentheses: 東京IC with 東名高速道路 gives 東京IC（東名高速道路）, while 東京IC
    // with an empty road name stays 東京IC.
    val itemText = when {
        roadName.isNotEmpty() -> {
            "$spotName（$roadName）"
        }

        else -> {
            spotName
        }
    }
    // The padding is on the Text, not the Row, but the Text sits inside the clickable Row, so the
    // padded area still responds to taps.
    Row(
        modifier = modifier
            .clickable { onClickItem() },
    ) {
        Text(
            modifier = Modifier.padding(contentPadding),
            text = itemText,
            color = colorResource(id = R.color.text_white)
        )
    }
}

@Composable
@Preview
private fun IcHistoryListItemPreview() {
    IcHistoryListItem(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.contents_background)),
        contentPadding = PaddingValues(16.dp, 12.dp),
        spotName = "東京IC",
        roadName = "東名高速道路",
        onClickItem = { }
    )
}
