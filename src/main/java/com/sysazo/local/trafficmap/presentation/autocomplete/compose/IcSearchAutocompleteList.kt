/*
 * Renders a scrolling list of IcSapa suggestions, one full-width row per element with a divider
 * beneath it. A tap reports that element through onClickIcSapaList. Scroll events from the
 * wrapping container reach onScrollList with no arguments.
 */
package com.sysazo.local.trafficmap.presentation.autocomplete.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import app.dialog.scrollContainer

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa

@Composable
fun IcSapaAutoCompleteList(
    modifier: Modifier = Modifier,
    icSapaList: List<IcSapa>,
    onClickIcSapaList: (IcSapa) -> Unit,
    onScrollList: () -> Unit,
) {
    scrollContainer(
        onScrolled = { onScrollList() },
    ) {
        // The caller's modifier applies only to this LazyColumn, not to the container. The 36.dp
        // bottom padding leaves room after the last row.
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(bottom = 36.dp)
        ) {
            // An empty icSapaList renders no rows. Rows follow list order without keys, so they
            // are tracked by position.
            items(icSapaList) { sapa ->
                Column {
                    // The click lambda captures this row's sapa, so callers receive the tapped
                    // element itself.
                    IcSearchAutoCompleteListItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = colorResource(R.color.contents_background),
                                shape = RectangleShape
                            ),
                        contentPadding = PaddingValues(16.dp, 12.dp),
                        icSapa = sapa,
                        onClickItem = { onClickIcSapaList(sapa) }
                    )
                    // The 16.dp start padding lines the divider up with the row's 16.dp horizontal
                    // content padding.
                    Divider(
                        modifier = Modifier.padding(start = 16.dp),
                        color = colorResource(R.color.divider),
                    )
                }
            }
        }
    }
}
