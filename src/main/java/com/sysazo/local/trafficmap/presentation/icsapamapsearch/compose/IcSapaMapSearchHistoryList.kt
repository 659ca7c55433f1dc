/*
 * Shows a list of IcSapa history entries that fills the available space and scrolls. Each entry
 * becomes a row with a spot name and a road name, followed by a divider. Tapping a row sends that
 * entry back through onClickIcSapaList, so the caller decides what happens next.
 */
package com.sysazo.local.trafficmap.presentation.icsapamapsearch.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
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
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.icsearch.getRoadName
import com.sysazo.local.trafficmap.data.icsearch.getSpotName
import com.sysazo.local.trafficmap.presentation.icsearch.compose.IcHistoryListItem

@Composable
fun IcSapaMapSearchHistoryList(
    historyIcSapaList: List<IcSapa>,
    onClickIcSapaList: (IcSapa) -> Unit,
) {
    // The 36dp bottom padding sits inside the scrolling content, so the last divider stops 36dp
    // above the list's bottom edge.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            bottom = 36.dp
        )
    ) {
        // Rows have no key, so Compose tracks them by position. An empty list draws nothing.
        items(historyIcSapaList) { item ->
            Column {
                // Each click lambda holds its own item, so a tap always reports the entry that row
                // shows.
                IcHistoryListItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(R.color.contents_background), shape = RectangleShape),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                    spotName = item.getSpotName(),
                    roadName = item.getRoadName(),
                    onClickItem = { onClickIcSapaList.invoke(item) }
                )
                // The 16dp start inset matches the row's horizontal padding. A divider follows
                // every row, including the last one.
                Divider(
                    color = colorResource(R.color.divider),
                    modifier = Modifier.padding(start = 16.dp)
                )
            }
        }
    }
}
