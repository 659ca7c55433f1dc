/*
 * Draws one entry of the fare-search route history list as a horizontal row that shows the route
 * name and, when asked, a red close icon. The caller passes the history record and two callbacks,
 * and both callbacks receive the record's routeId, not a list position. The isVisibleDeleteButton
 * flag switches the row between two modes: in one, tapping the row reports a selection; in the
 * other, only the icon reacts. A preview renders the row in delete mode.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.routehistory.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.material.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteHistory
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpot
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpotType
import com.sysazo.local.trafficmap.data.icsearch.IcSapa

import app.modifier.clickableIconModifier
import resource.textSizeResource

import java.util.Date

import kotlin.collections.listOf

/**
 * Row tap and delete tap never both work at once: while isVisibleDeleteButton is true the row's
 * click is disabled, and while it is false the icon is not composed.
 */
@Composable
fun FareSearchRouteHistoryListItem(
    modifier: Modifier = Modifier,
    routeHistory: FareSearchRouteHistory,
    onClickList: (Int) -> Unit,
    onClickDelete: (Int) -> Unit,
    isVisibleDeleteButton: Boolean
) {
    // The background and clickable come before padding, so the colour and the touch area both
    // cover the padded edges.
    Row(
        modifier = modifier
            .background(colorResource(R.color.contents_background))
            .clickable(enabled = !isVisibleDeleteButton) { onClickList(routeHistory.routeId) }
            .fillMaxWidth()
            .padding(
                vertical = 16.dp,
                horizontal = 16.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name all the width the icon leaves, so a long name wraps instead of
        // pushing the icon off the row.
        Column(Modifier.weight(1f)) {
            val routeName = routeHistory.routeName
            // A name longer than two lines is cut off with an ellipsis.
            Text(
                text = routeName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = colorResource(R.color.text_white),
                    fontSize = textSizeResource(R.dimen.text_size_medium)
                )
            )
        }
        if (isVisibleDeleteButton) {
            val buttonModifier = clickableIconModifier(24.dp) { onClickDelete(routeHistory.routeId) }
            val painter = painterResource(R.drawable.vector_close)
            val deleteButtonColor = colorResource(R.color.text_red)
            // The SrcIn tint paints the vector's shape in the red text colour and keeps its
            // transparency.
            Image(
                painter = painter,
                contentDescription = "削除",
                modifier = buttonModifier,
                colorFilter = ColorFilter.tint(deleteButtonColor, BlendMode.SrcIn),
            )
        }
    }
}

/**
 * Renders delete mode with a route of one START spot and the current time as registerTime.
 */
@Preview(showBackground = true, locale = "ja")
@Composable
fun FareSearchRouteHistoryListItemPreview() {
    val date = Date()
    FareSearchRouteHistoryListItem(
        modifier = Modifier,
        routeHistory = FareSearchRouteHistory(
            routeId = 0,
            routeName = "ほげ → ふが",
            registerTime = date,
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
                    ),
                )
            )
        ),
        onClickList = {},
        isVisibleDeleteButton = true,
        onClickDelete = {}
    )
}
