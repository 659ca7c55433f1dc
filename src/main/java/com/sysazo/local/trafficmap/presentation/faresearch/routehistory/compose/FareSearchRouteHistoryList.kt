/*
 * Renders a scrollable list of saved fare-search routes, one row per FareSearchRouteHistory, each
 * followed by an indented divider. The list composable holds no state of its own: the caller
 * supplies the entries, the edit flag and both click callbacks. The preview at the end shows it
 * with sample data. Row content, and the meaning of the Int passed to the callbacks, are defined
 * by FareSearchRouteHistoryListItem.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.routehistory.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteHistory
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpot
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpotType
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import java.util.Date

/**
 * Every row receives isEdit as its delete-button visibility, so toggling the flag recomposes all
 * visible rows together.
 */
@Composable
fun FareSearchRouteHistoryList(
    modifier: Modifier = Modifier,
    routeHistoryList: List<FareSearchRouteHistory>,
    onClickList: (Int) -> Unit,
    onClickDelete: (Int) -> Unit,
    isEdit: Boolean
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Keying by routeId lets animateItem follow a row when entries are removed or reordered.
        // routeId values must be unique within the list, because LazyColumn rejects duplicate
        // keys.
        items(routeHistoryList, key = { it.routeId }) { history ->
            Column(
                modifier = Modifier.animateItem()
            ) {
                // Both lambdas pass the row's Int unchanged to the caller's callbacks.
                FareSearchRouteHistoryListItem(
                    modifier = Modifier,
                    routeHistory = history,
                    onClickList = { onClickList.invoke(it) },
                    onClickDelete = { onClickDelete.invoke(it) },
                    isVisibleDeleteButton = isEdit
                )
                // Drawn after every row, the last one included, starting 16dp in from the start
                // edge.
                Divider(startIndent = 16.dp)
            }

        }
    }
}

@Preview(showBackground = true)
@Composable
fun FareSearchRouteHistoryListPreview() {
    // The two entries have distinct routeIds (0 and 1), which meets the unique-key rule. isEdit =
    // true makes the preview show rows with isVisibleDeleteButton set.
    FareSearchRouteHistoryList(
        modifier = Modifier,
        routeHistoryList = listOf(
            FareSearchRouteHistory(
                routeId = 0,
                routeName = "ほげ〜ふが",
                registerTime = Date(),
                routeSpotList = listOf(
                    FareSearchRouteSpot(
                        type = FareSearchRouteSpotType.START,
                        ic = IcSapa.Ic(
                            icId = "",
                            icName = "ほげIC",
                            isEntranceIc = true,
                            isExitIc = true,
                            isSapa = false,
                            isJct = false,
                            roadName = "東名高速道路",
                            lat = 0,
                            lon = 0,
                            distance = null
                        )
                    )
                )
            ),
            FareSearchRouteHistory(
                routeId = 1,
                routeName = "ほげ〜ふが",
                registerTime = Date(),
                routeSpotList = listOf(
                    FareSearchRouteSpot(
                        type = FareSearchRouteSpotType.START,
                        ic = IcSapa.Ic(
                            icId = "",
                            icName = "ほげIC",
                            isEntranceIc = true,
                            isExitIc = true,
                            isSapa = false,
                            isJct = false,
                            roadName = "東名高速道路",
                            lat = 0,
                            lon = 0,
                            distance = null
                        )
                    )
                )
            )
        ),
        onClickList = {

        },
        onClickDelete = {

        },
        isEdit = true
    )
}
