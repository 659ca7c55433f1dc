/*
 * Draws one tappable live camera spot as a tile: an asynchronously loaded thumbnail, a play icon
 * over it when the spot is a movie, and the spot name underneath. The caller supplies the data and
 * the tap action, and the tile keeps no state of its own.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.sysazo.local.trafficmap.R
import theme.ThemeColors

/**
 * ライブカメラ地点.
 */
@Composable
fun TrafficLiveCameraSpot(
    modifier: Modifier = Modifier,
    spotName: String,
    thumbnailPath: String,
    isMovie: Boolean,
    onClick: () -> Unit,
) {
    // Clickable is chained onto the caller's modifier, so the whole tile, image and name together,
    // forwards taps to onClick.
    Column(
        modifier = modifier.clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box centers its children and draws later ones on top, which places the play icon
        // over the middle of the thumbnail.
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // Coil shows the placeholder until thumbnailPath loads, then crossfades in. The fixed
            // width and height keep the tile's size steady while loading.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(thumbnailPath)
                    .crossfade(true)
                    .placeholder(R.drawable.common_no_image)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.spot_list_image_view_width))
                    .height(dimensionResource(R.dimen.spot_list_image_view_height))
                    .background(colorResource(R.color.contents_background_gray))
            )
            // The overlay is added only for movie spots. Still-image spots show the thumbnail
            // alone.
            if (isMovie) {
                Image(
                    painter = painterResource(id = R.drawable.vector_play_circle_outline),
                    contentDescription = "動画",
                )
            }
        }
        // The Dp dimension's raw number is reused as sp, so 14dp becomes 14sp. Names longer than
        // two lines end in an ellipsis.
        Text(
            text = spotName,
            modifier = Modifier.padding(PaddingValues(top = 4.dp)),
            color = ThemeColors.colorOnPrimary,
            fontSize = dimensionResource(id = R.dimen.text_size_medium).value.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * The preview sets isMovie to true so the play overlay appears.
 */
@Preview
@Composable
private fun TrafficLiveCameraSpotPreview() {
    TrafficLiveCameraSpot(
        modifier = Modifier,
        spotName = "ライブカメラ地点名",
        thumbnailPath = "https://hogehoge",
        isMovie = true,
        onClick = {}
    )
}
