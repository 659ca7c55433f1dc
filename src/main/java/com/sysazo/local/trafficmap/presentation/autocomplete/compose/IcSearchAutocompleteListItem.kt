/*
 * Renders one row of the search autocomplete list for an IcSapa entry. The row shows a name label
 * that fills the remaining width, then an optional distance label at the end. The whole row is
 * clickable and reports taps through onClickItem, and the caller supplies the size and background.
 */
package com.sysazo.local.trafficmap.presentation.autocomplete.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import com.sysazo.local.trafficmap.data.icsearch.getDistance
import com.sysazo.local.trafficmap.data.icsearch.getRoadName
import com.sysazo.local.trafficmap.data.icsearch.getSpotName

import app.common.formatDistanceShort

@Composable
internal fun IcSearchAutoCompleteListItem(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    icSapa: IcSapa,
    onClickItem: () -> Unit,
) {
    // Because clickable comes before padding, taps on the padded area also trigger onClickItem.
    Row(
        modifier = modifier
            .clickable { onClickItem() }
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When a road name exists, it is added in full-width parentheses. For example, "東京IC" and
        // "東名高速道路" give "東京IC（東名高速道路）", and an empty road name gives just "東京IC".
        Text(
            modifier = Modifier.weight(1f),
            text = if (icSapa.getRoadName().isNotEmpty()) {
                "${icSapa.getSpotName()}（${icSapa.getRoadName()}）"
            } else {
                icSapa.getSpotName()
            },
            color = colorResource(id = R.color.text_white),
        )
        // The distance label is added only when getDistance returns non-null. It is formatted with
        // the current context.
        icSapa.getDistance()?.let {
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = formatDistanceShort(it, LocalContext.current),
                color = colorResource(id = R.color.text_white),
            )
        }
    }
}

/**
 * The item sets no width or background itself, so the preview supplies full width, the contents
 * background and 12/16 dp padding.
 */
@Composable
@Preview
private fun IcAutoCompleteListItemPreview() {
    IcSearchAutoCompleteListItem(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.contents_background)),
        contentPadding = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
        icSapa = IcSapa.Ic(
            "",
            "東京IC",
            true,
            false,
            false,
            false,
            "東名高速道路",
            0,
            0,
            1000,
        ),
        onClickItem = {},
    )
}
