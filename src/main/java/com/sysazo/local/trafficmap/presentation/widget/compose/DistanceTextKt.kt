/*
 * Composables that show a distance given in meters as text, using meters below 1000, kilometers
 * with one decimal below 100000, and whole kilometers from 100000 up. DistanceAccentText puts the
 * number and the unit in two texts, each with its own size. DistanceText formats one string
 * resource. Both take color and size from resources and turn the dimension into sp through dpToSp.
 */
package com.sysazo.local.trafficmap.presentation.widget.compose

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.preview.Preview
import com.sysazo.local.trafficmap.R
import app.unit.dpToSp
import kotlin.math.roundToInt

@Composable
fun DistanceAccentText(
    modifier: Modifier = Modifier,
    distance: Int,
    @ColorRes textColorRes: Int,
    @DimenRes valueTextSize: Int,
    @DimenRes unitTextSize: Int,
    isBold: Boolean = false,
) {
    // The one-decimal branch scales by 10, rounds, then divides again: 1345 becomes 13.45, then
    // 13, then 1.3. Negative distances fall into the meter branch.
    val (value, unit) = when {
        distance < 1000 -> distance to stringResource(id = R.string.meter_unit)
        // Because value is a Float here, toString keeps the decimal, so 2000 is shown as "2.0".
        distance < 100000 -> ((distance / 1000f * 10).roundToInt() / 10f) to stringResource(id = R.string.kilo_meter_unit)
        else -> (distance / 1000f).roundToInt() to stringResource(id = R.string.kilo_meter_unit)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Both texts share the first baseline so that differently sized value and unit line up
        val baselineModifier = remember { Modifier.alignByBaseline() }
        // Only the value text drops font padding and centers its line height, which keeps the
        // larger number from adding extra space above or below the row.
        Text(
            text = value.toString(),
            modifier = baselineModifier,
            color = colorResource(id = textColorRes),
            fontSize = dpToSp(dimensionResource(id = valueTextSize)),
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
            style = TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None,
                ),
            ),
        )
        Text(
            text = unit,
            modifier = baselineModifier,
            color = colorResource(id = textColorRes),
            fontSize = dpToSp(dimensionResource(id = unitTextSize)),
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

@Preview
@Composable
private fun DistanceAccentTextPreview() {
    DistanceAccentText(
        distance = 1345,
        textColorRes = R.color.text_black,
        valueTextSize = R.dimen.text_size_medium,
        unitTextSize = R.dimen.text_size_small,
    )
}

@Composable
fun DistanceText(
    modifier: Modifier = Modifier,
    distance: Int,
    @ColorRes textColorRes: Int,
    @DimenRes textSize: Int,
    isBold: Boolean = false,
) {
    // The same thresholds and rounding as DistanceAccentText, but the number goes into a formatted
    // string, with a separate resource for whole kilometers.
    val text = when {
        distance < 1000 -> stringResource(id = R.string.meter, distance)
        distance < 100000 -> stringResource(id = R.string.kilo_meter, ((distance / 1000f * 10).roundToInt() / 10f))
        else -> stringResource(id = R.string.kilo_meter_long, (distance / 1000f).roundToInt())
    }
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = textColorRes),
        fontSize = dpToSp(dimensionResource(id = textSize)),
        fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
    )
}

@Preview
@Composable
private fun DistanceTextPreview() {
    // A distance of exactly 1000 skips the meter branch and is formatted as 1.0 through the
    // kilo_meter resource.
    DistanceText(
        distance = 1000,
        textColorRes = R.color.text_black,
        textSize = R.dimen.text_size_medium,
    )
}
