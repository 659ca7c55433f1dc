/*
 * Draws one road-information alert as a white card: the names of the section's two ends with a
 * detail line under them, a content slot and a close icon in a row, and a bar below that drains
 * from full to empty over ten seconds. The jam and regulation items both go through the one
 * private item and fill its slots differently: the jam item puts distance and time in the detail
 * and leaves the content empty, and the regulation item leaves the detail empty and puts its icons
 * in the content. The caller's onFinishTimer is reached either by tapping close or when the bar
 * runs out.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffic.TrafficCode
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationType
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.model.RoadInformationBoardModel

/** How long an alert stays on the board before its timer finishes it. */
private const val ROAD_INFORMATION_BOARD_TIMER_MILLIS = 10_000

/** A section's two ends, each with its road numbering when there is one. */
@Composable
private fun SectionNames(modifier: Modifier, headNumbering: String?, headName: String?,
                         tailNumbering: String?, tailName: String?) {
    // The head end is stacked above the tail end.
    Column(modifier) {
        // Each end pairs its numbering with its name. An end with a null name is left out, and a
        // null numbering is dropped so only the name shows: "R1" with "North" reads "R1 North",
        // and null with "North" reads "North".
        listOf(headNumbering to headName, tailNumbering to tailName).forEach { (numbering, name) ->
            if (name != null) {
                Text(listOfNotNull(numbering, name).joinToString(" "))
            }
        }
    }
}

/**
 * One alert: its section names and [content] beside a close button, over a bar that runs down;
 * the close button and the bar's end both call [onFinishTimer].
 */
@Composable
private fun RoadInformationBoardItem(modifier: Modifier, onFinishTimer: () -> Unit,
                                     sectionNames: @Composable (Modifier) -> Unit,
                                     detail: @Composable (Modifier) -> Unit,
                                     content: @Composable (Modifier) -> Unit) {
    // The bar starts at 1f, full. remember keeps the same Animatable across recompositions, so a
    // redraw doesn't restart the countdown.
    val progress = remember { Animatable(1f) }
    // Keyed on Unit, the effect starts once when the item enters composition and is cancelled if
    // it leaves. A cancelled animateTo throws instead of returning, so an item removed early never
    // reaches the timer end.
    LaunchedEffect(Unit) {
        // animateTo suspends for the whole linear 10,000 ms run, so after 2.5 s the bar reads
        // 0.75.
        progress.animateTo(0f, tween(ROAD_INFORMATION_BOARD_TIMER_MILLIS, easing = LinearEasing))
        // This is reached only after the bar has reached 0f.
        RoadInformationBoardTimerEnd(onFinishTimer).invoke()
    }
    // Laid out as the RoadInformationBoard...Constraints classes describe: the names at the top start,
    // the detail under them, the content between the names and the close button, the bar below.
    Column(modifier.fillMaxWidth().background(Color.White)) {
        // The row has 8dp padding on the start, top and end, and its children are centred
        // vertically.
        Row(Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
            // With weight(1f), the names and detail take all the width left over after the content
            // and the close icon.
            Column(Modifier.weight(1f)) {
                sectionNames(Modifier)
                // The 6dp gap under the names matches the detail's constraints.
                detail(Modifier.padding(top = 6.dp))
            }
            content(Modifier)
            // The close icon is 24dp with an 8dp gap before it. Tapping it calls onFinishTimer
            // through RoadInformationBoardCloseClick, without waiting for the bar.
            Image(
                painter = painterResource(id = R.drawable.close_black),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(24.dp)
                    .clickable(onClick = RoadInformationBoardCloseClick(onFinishTimer)),
            )
        }
        // Reading progress.value here makes every animation frame redraw the bar.
        LinearProgressIndicator(
            progress = progress.value,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
    }
}

@Composable
fun RoadInformationBoardJamItem(modifier: Modifier, alert: RoadInformationBoardModel.JamInfo,
                                onFinishTimer: () -> Unit) {
    RoadInformationBoardItem(
        modifier, onFinishTimer,
        sectionNames = {
            SectionNames(it, alert.headPointNumbering, alert.headPointName, alert.tailPointNumbering,
                    alert.tailPointName)
        },
        detail = {
            Row(it) {
                // trafficDistance is divided by 1000f before it fills the kilo_meter text, so 2500
                // arrives as 2.5.
                Text(stringResource(R.string.kilo_meter, alert.trafficDistance / 1000f),
                        color = colorResource(R.color.traffic_code_jam_color))
                // trafficTime is passed to the diff_minute text unchanged.
                Text(stringResource(R.string.diff_minute, alert.trafficTime))
            }
        },
        content = { Spacer(it) },
    )
}

@Composable
fun RoadInformationBoardRegulationItem(modifier: Modifier, alert: RoadInformationBoardModel.RegulationInfo,
                                       onFinishTimer: () -> Unit) {
    // The regulation field is turned into text and looked up as a TrafficCode. A null field gives
    // a null regulation and no icon.
    val regulation = alert.regulation?.let { TrafficRegulationType.findRegulationByTrafficCode(TrafficCode(it.toString())) }
    // The issue field goes through the same lookup to give a cause.
    val cause = alert.issue?.let { TrafficRegulationType.findCauseByTrafficCode(TrafficCode(it.toString())) }
    RoadInformationBoardItem(
        modifier, onFinishTimer,
        sectionNames = {
            SectionNames(it, alert.headPointNumbering, alert.headPointName, alert.tailPointNumbering,
                    alert.tailPointName)
        },
        detail = { Spacer(it) },
        content = {
            Row(it) {
                // listOfNotNull drops whichever of the two is missing, so the row shows zero, one
                // or two 32dp icons, with the regulation first.
                listOfNotNull(regulation, cause).forEach { type ->
                    Image(painterResource(type.defaultIconResId), contentDescription = null,
                            modifier = Modifier.size(32.dp))
                }
            }
        },
    )
}
