/*
 * Shows live camera spots grouped by road: one update-time line, then a lazy grid in which each
 * road name is a full-width header followed by that road's spots as cells. The grid's order
 * follows the map's iteration order. Tapping a cell passes that spot's id to the caller's
 * callback. A preview composes the list with repeated sample data.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraCoord
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraSpotData

import theme.ThemeColors
import resource.textSizeResource

/**
 * The cell parameter decides how many columns the grid uses. Each map key is a road name, and its
 * list supplies the cells shown under that header.
 */
@Composable
fun TrafficLiveCameraSpotList(
    modifier: Modifier = Modifier,
    cell: GridCells,
    liveCameraList: Map<String, List<LiveCameraSpotData>>,
    onClickLiveCamera: (String) -> Unit,
) {
    Column(modifier = modifier) {
        // The time shown comes from DateFormat.DATETIME_EXCLUDE_YEAR.current() on each
        // composition, not from any field of the spot data.
        Text(
            text = stringResource(
                id = R.string.update_time_word,
                DateFormat.DATETIME_EXCLUDE_YEAR.current(),
            ),
            color = colorResource(R.color.text_white_disabled),
            fontSize = textSizeResource(R.dimen.text_size_large),
            modifier = Modifier.padding(PaddingValues(start = 8.dp)),
        )
        // Because the Column measures the header text first, fillMaxSize lets the grid take the
        // height that remains below it.
        LazyVerticalGrid(
            columns = cell,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(8.dp),
        ) {
            // Inside this loop, liveCameraList is the current road's spot list, which shadows the
            // map parameter of the same name.
            liveCameraList.forEach { (roadName, liveCameraList) ->
                // Road name header spanning the whole row
                item(
                    span = { GridItemSpan(maxLineSpan) },
                ) {
                    // A span of maxLineSpan makes this header fill the whole row, so spots always
                    // start on a fresh row under their road name.
                    Text(
                        text = roadName,
                        color = ThemeColors.colorAccent,
                        fontSize = textSizeResource(R.dimen.text_size_small),
                        modifier = Modifier.padding(PaddingValues(start = 8.dp, top = 8.dp)),
                        textAlign = TextAlign.Start,
                    )
                }
                // Each spot becomes one cell. Only the spot's id reaches onClickLiveCamera, so
                // callers must look up any other details by that id.
                items(
                    items = liveCameraList,
                ) { spot ->
                    TrafficLiveCameraSpot(
                        spotName = spot.name,
                        thumbnailPath = spot.thumbnailPath(),
                        isMovie = spot.isMovie(),
                        onClick = {
                            onClickLiveCamera.invoke(spot.id)
                        },
                        modifier = Modifier.padding(PaddingValues(8.dp))
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun TrafficLiveCameraSpotListPreview() {
    // One sample spot with placeholder text and null optional fields is reused for every cell in
    // the preview.
    val liveCameraSpot = LiveCameraSpotData(
        LiveCameraCoord(),
        "",
        "場所",
        "地点名地点名地点名地点名地点名地点名地点名",
        "道路名",
        "高速",
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
    )
    // The adaptive cell width is the image width plus 16dp, which matches the 8dp padding applied
    // on each side of every spot cell.
    TrafficLiveCameraSpotList(
        modifier = Modifier,
        cell = GridCells.Adaptive(dimensionResource(R.dimen.spot_list_image_view_width) + 16.dp),
        liveCameraList = mapOf(
            Pair(
                "道路名", listOf(
                    liveCameraSpot,
                    liveCameraSpot,
                    liveCameraSpot,
                    liveCameraSpot,
                    liveCameraSpot,
                    liveCameraSpot,
                )
            ),
            Pair(
                "道路名1", listOf(
                    liveCameraSpot,
                    liveCameraSpot,
                    liveCameraSpot,
                    liveCameraSpot,
                    liveCameraSpot,
                    liveCameraSpot
                )
            ),
        ),
        onClickLiveCamera = {},
    )
}
