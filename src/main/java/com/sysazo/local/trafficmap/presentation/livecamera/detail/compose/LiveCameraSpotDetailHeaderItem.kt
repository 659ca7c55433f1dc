/*
 * Renders one direction's status as a column. At the top is a full-width congestion label on a
 * colored band, then the direction name, then a speed line built from a prefix, the number, a unit
 * and a suffix. The label text and band color both come from direction.congestion, through
 * trafficTextRes and trafficColorRes. All four speed texts follow one styling rule: when
 * congestion.isFine() is true they use the primary text color at normal weight, otherwise they use
 * the congestion color in bold. The item fills the width its modifier gives it, and the header
 * passes a weight.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.detail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffic.TrafficCode
import com.sysazo.local.trafficmap.presentation.livecamera.detail.model.LiveCameraSpotDirection
import component.VerticalSpacer
import resource.textSizeResource
import theme.ThemeColors
import theme.primaryTextColor

@Composable
fun LiveCameraSpotDetailHeaderItem(
    modifier: Modifier = Modifier,
    direction: LiveCameraSpotDirection,
) {
    Column(
        modifier = modifier.background(ThemeColors.colorSurface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The band uses the same congestion color as the non-fine speed texts, so the two match.
        // The background is applied before fillMaxWidth, so the color covers the full width behind
        // the centered, widely spaced white bold label.
        Text(
            text = stringResource(direction.congestion.trafficTextRes()),
            modifier = Modifier
                .background(colorResource(direction.congestion.trafficColorRes()))
                .fillMaxWidth(),
            color = Color.White,
            fontSize = textSizeResource(R.dimen.text_size_small),
            fontWeight = FontWeight.Bold,
            letterSpacing = 6.sp,
            textAlign = TextAlign.Center,
        )

        VerticalSpacer(4.dp)

        // The name is shown as given, such as "↑◯◯方面" in the preview, in medium size.
        Text(
            text = direction.directionName,
            color = primaryTextColor(),
            fontSize = textSizeResource(R.dimen.text_size_medium),
        )

        VerticalSpacer(4.dp)

        // The number is xlarge while the other three texts are xsmall. alignBy on each child
        // overrides the row's center alignment, so the small texts sit on the number's baseline
        // instead of floating at its vertical middle.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // All speed texts share the first baseline
            val baselineModifier = Modifier.alignBy(FirstBaseline)

            // The color and weight choice below is repeated for every speed text. Changing the
            // rule for one text means changing all four to keep the line uniform.
            Text(
                text = stringResource(R.string.live_camera_speed_info_prefix),
                modifier = baselineModifier,
                color = if (direction.congestion.isFine()) {
                    primaryTextColor()
                } else {
                    colorResource(direction.congestion.trafficColorRes())
                },
                fontSize = textSizeResource(R.dimen.text_size_xsmall),
                fontWeight = if (direction.congestion.isFine()) FontWeight.Normal else FontWeight.Bold,
            )

            // The speed Int is printed with toString and no grouping or padding, so 60 shows as
            // "60".
            Text(
                text = direction.speed.toString(),
                modifier = baselineModifier,
                color = if (direction.congestion.isFine()) {
                    primaryTextColor()
                } else {
                    colorResource(direction.congestion.trafficColorRes())
                },
                fontSize = textSizeResource(R.dimen.text_size_xlarge),
                fontWeight = if (direction.congestion.isFine()) FontWeight.Normal else FontWeight.Bold,
            )

            // The unit comes from a string resource and sits between the number and the suffix.
            Text(
                text = stringResource(R.string.velocity_km_h_unit),
                modifier = baselineModifier,
                color = if (direction.congestion.isFine()) {
                    primaryTextColor()
                } else {
                    colorResource(direction.congestion.trafficColorRes())
                },
                fontSize = textSizeResource(R.dimen.text_size_xsmall),
                fontWeight = if (direction.congestion.isFine()) FontWeight.Normal else FontWeight.Bold,
            )

            // speedSuffix comes from the model, such as "以上" in the preview, and is placed right
            // after the unit text with no added separator.
            Text(
                text = direction.speedSuffix,
                modifier = baselineModifier,
                color = if (direction.congestion.isFine()) {
                    primaryTextColor()
                } else {
                    colorResource(direction.congestion.trafficColorRes())
                },
                fontSize = textSizeResource(R.dimen.text_size_xsmall),
                fontWeight = if (direction.congestion.isFine()) FontWeight.Normal else FontWeight.Bold,
            )
        }
    }
}

/**
 * Previews a single item on its own, outside the two-column header.
 */
@Composable
@Preview
fun LiveCameraSpotDetailHeaderItemPreview() {
    LiveCameraSpotDetailHeaderItem(
        modifier = Modifier,
        direction = LiveCameraSpotDirection(
            TrafficCode("3", "渋滞"),
            "↑◯◯方面",
            60,
            "以上",
        ),
    )
}
