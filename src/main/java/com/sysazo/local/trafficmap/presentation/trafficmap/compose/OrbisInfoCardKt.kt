/*
 * Renders a full-width card about one Orbis entry: an icon and name looked up from the model
 * string, a distance value, and an optional bitmap that can be expanded below the header row.
 * OrbisInfoCard is the entry point. It formats the integer distance into a string, passes it to
 * OrbisText, and then stacks OrbisImage underneath. Expansion state is never stored here; the
 * caller owns orbisViewExpandedState and flips it through onOrbisViewExpandClick. Both the card
 * click and the header's icon button invoke that same callback, so either one toggles the image.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.compose

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisType
import com.sysazo.local.trafficmap.presentation.widget.compose.DistanceAccentText
import format.formatAroundString
import app.unit.dpToSp

/**
 * The drawable comes from OrbisType.find(model).iconId, so whatever model strings that lookup
 * accepts decide which icon appears.
 */
@Composable
fun OrbisIcon(
    model: String,
) = Image(
    painter = painterResource(OrbisType.find(model).iconId),
    contentDescription = null,
    modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
)

/**
 * Shows the bitmap only when it is non-null and the card is expanded. Otherwise it contributes no
 * layout at all.
 */
@Composable
fun OrbisImage(
    expandedState: Boolean,
    bitmap: Bitmap?,
) {
    if (bitmap == null) return
    // Nothing is composed while collapsed
    if (!expandedState) return
    // This point is reached only when expandedState is true, so visible is always true whenever it
    // runs.
    AnimatedVisibility(
        visible = expandedState,
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // fillMaxWidth fixes the width constraint to the full available width, and
            // size(200.dp) is then coerced into it. The image therefore spans the card's width at
            // a height of 200dp.
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .size(200.dp),
            )
        }
    }
}

@Preview
@Composable
fun OrbisImagePreview() {
    val bitmap = BitmapFactory.decodeResource(
        LocalContext.current.resources,
        R.drawable.orbis_test
    )
    OrbisImage(
        expandedState = true,
        bitmap = bitmap,
    )
}

/**
 * The onClick overload of the Material Card is marked experimental, which is why the opt-in is
 * needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OrbisInfoCard(
    isOrbisInfoVisible: Boolean,
    orbisViewExpandedState: Boolean,
    onOrbisViewExpandClick: () -> Unit,
    model: String,
    distance: Int,
    bitmap: Bitmap?,
) {
    // Returning early lets the caller hide the card entirely without leaving any empty space
    // behind.
    if (!isOrbisInfoVisible) return

    // A zero radius gives square corners, matching the RectangleShape background used in
    // OrbisText.
    val shape = RoundedCornerShape(0.dp)
    // The 300ms content-size animation smooths the height change when OrbisImage appears or
    // disappears on expand and collapse.
    Card(
        onClick = onOrbisViewExpandClick,
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)),
        shape = shape,
        backgroundColor = colorResource(id = R.color.contents_background_orbis).copy(alpha = 0.85f),
        contentColor = contentColorFor(
            backgroundColor = colorResource(id = R.color.contents_background_orbis).copy(alpha = 0.85f)
        ),
        elevation = 1.dp,
        border = null,

        ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
        ) {
            // The distance is turned into text here, and OrbisText later calls toInt on it. The
            // formatted result must therefore be a plain integer string.
            val distanceText = formatAroundString(
                context = LocalContext.current,
                distance = distance,
                isSequence = true,
            )
            OrbisText(
                model = model,
                distance = distanceText,
                bitmap = bitmap,
                expandedState = orbisViewExpandedState,
                onOrbisViewExpandClick = onOrbisViewExpandClick,
            )
            // This uses the same expanded flag as the header's toggle icon, so the icon and the
            // image stay in step.
            OrbisImage(expandedState = orbisViewExpandedState, bitmap = bitmap)
        }
    }
}

@Preview
@Composable
fun OrbisInfoCardPreview() {
    // Decoding an empty byte array yields null. The preview therefore shows the card with no image
    // and no expand button.
    val bitmap = BitmapFactory.decodeByteArray(
        byteArrayOf(),
        0,
        0
    )
    OrbisInfoCard(
        isOrbisInfoVisible = true,
        orbisViewExpandedState = true,
        onOrbisViewExpandClick = {},
        model = "L",
        distance = 200,
        bitmap = bitmap,
    )
}

@Composable
fun OrbisText(
    model: String,
    distance: String,
    bitmap: Bitmap?,
    expandedState: Boolean,
    onOrbisViewExpandClick: () -> Unit,
) {
    // This row is the always-visible header of the card; OrbisImage is the only part that
    // collapses.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.contents_background_orbis),
                shape = RectangleShape
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        OrbisIcon(model = model)
        // This is the only weighted child in the row. It takes all the width left after the icon,
        // distance and button are measured, which pushes those trailing items to the right edge.
        Column(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .weight(2f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .padding(bottom = 0.dp),
                text = "オービス",
                color = colorResource(id = R.color.text_white),
                fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_medium)),
                fontWeight = FontWeight.Bold,
            )
            Text(
                modifier = Modifier
                    .padding(top = 0.dp),
                text = OrbisType.find(model).orbisName,
                color = colorResource(id = R.color.text_white),
                fontSize = dpToSp(dimensionResource(id = R.dimen.text_size_medium)),
                fontWeight = FontWeight.Bold,
            )
        }
        DistanceAccentText(
            modifier = Modifier
                .padding(top = 0.dp, end = 8.dp),
            distance = distance.toInt(),
            textColorRes = R.color.text_white,
            valueTextSize = R.dimen.text_size_xxxlarge,
            unitTextSize = R.dimen.text_size_xxlarge,
            isBold = true,
        )
        // The toggle button appears only when there is an image, matching OrbisImage, which
        // renders nothing for a null bitmap.
        if (bitmap != null) {
            IconButton(
                onClick = onOrbisViewExpandClick,
            ) {
                Icon(
                    painter = painterResource(
                        if (expandedState) R.drawable.vector_collapse
                        else R.drawable.vector_expand
                    ),
                    contentDescription = "Drop-Down Arrow",
                    modifier = Modifier.padding(4.dp),
                    tint = Color.White,
                )
            }
        }
    }
}

@Preview
@Composable
fun OrbisTextPreview() {
    val bitmap = BitmapFactory.decodeResource(
        LocalContext.current.resources,
        R.drawable.orbis_test
    )
    // With bitmap null, this preview shows the header row without the expand button.
    OrbisText(
        model = "L",
        distance = "200",
        bitmap = null,
        expandedState = false,
        onOrbisViewExpandClick = {},
    )
}
