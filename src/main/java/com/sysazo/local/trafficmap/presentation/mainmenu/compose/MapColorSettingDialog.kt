/*
 * Shows a modal dialog where the user picks one of three map palette modes and confirms or
 * cancels. MapColorSettingDialog holds the pending choice in local Compose state and draws one
 * MapColorSettingOption per mode. Each option reports a tap back through its onSelect lambda,
 * which updates that state and recomposes all three options. The chosen mode only leaves the
 * dialog when OK is pressed, through onPositiveRequest.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode
import theme.ThemeColors

/**
 * Both outcomes are left to the caller. Cancel, back press and outside taps all go to
 * onDismissRequest with no value, and OK passes the pending mode.
 */
@Composable
fun MapColorSettingDialog(
    title: String? = null,
    defaultSelected: MapPaletteMode,
    onPositiveRequest: (MapPaletteMode) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Without a key, remember reads defaultSelected only on first composition, so a new
    // defaultSelected passed while the dialog stays shown does not reset the pending choice.
    var selectedOption by remember { mutableStateOf(defaultSelected) }
    // Compose's Dialog calls this lambda on back press or a tap outside the dialog, so these cases
    // behave the same as Cancel.
    Dialog(
        onDismissRequest = { onDismissRequest() }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColors.colorBackground, RectangleShape)
                .padding(16.dp),
        ) {
            // A null or empty title drops the whole text block and its padding, and the null check
            // smart-casts title to String for the Text below.
            if (!title.isNullOrEmpty()) {
                Text(
                    modifier = Modifier.padding(
                        start = 8.dp,
                        bottom = 16.dp
                    ),
                    text = title,
                    color = ThemeColors.colorInfo,
                    fontSize = dimensionResource(id = R.dimen.text_size_large).value.sp
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // Selection is derived by comparing each mode with selectedOption, so at most one
                // option is highlighted, and none is if the state holds any other mode.
                MapColorSettingOption(
                    mapPaletteMode = MapPaletteMode.AUTO,
                    isSelected = selectedOption == MapPaletteMode.AUTO,
                    onSelect = {
                        selectedOption = MapPaletteMode.AUTO
                    }
                )
                MapColorSettingOption(
                    mapPaletteMode = MapPaletteMode.DAY,
                    isSelected = selectedOption == MapPaletteMode.DAY,
                    onSelect = {
                        selectedOption = MapPaletteMode.DAY
                    }
                )
                MapColorSettingOption(
                    mapPaletteMode = MapPaletteMode.NIGHT,
                    isSelected = selectedOption == MapPaletteMode.NIGHT,
                    onSelect = {
                        selectedOption = MapPaletteMode.NIGHT
                    }
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // Cancel discards the pending choice, because only onDismissRequest is called.
                TextButton(
                    onClick = { onDismissRequest() },
                ) {
                    Text(
                        text = stringResource(id = R.string.cancel),
                        color = ThemeColors.colorAccent
                    )
                }
                // This only reports the choice. The dialog stays on screen until the caller stops
                // composing it, for example by also closing it in this callback.
                TextButton(
                    onClick = {
                        onPositiveRequest(selectedOption)
                    }
                ) {
                    Text(
                        text = stringResource(id = R.string.ok),
                        color = ThemeColors.colorAccent
                    )
                }
            }
        }
    }
}

/**
 * Holds no state of its own. The caller decides isSelected and must update it inside onSelect, or
 * the highlight never changes.
 */
@Composable
fun MapColorSettingOption(
    mapPaletteMode: MapPaletteMode,
    isSelected: Boolean,
    onSelect: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the 56dp icon is clickable, so a tap on the label below it does not select the
        // mode.
        Image(
            painter = painterResource(
                if (isSelected) mapPaletteMode.selectedIconRes else mapPaletteMode.unSelectedIconRes
            ),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .clickable { onSelect() },
            contentScale = ContentScale.Fit
        )
        Text(
            text = stringResource(id = mapPaletteMode.displaySettingResId),
            modifier = Modifier
                .height(24.dp)
                .padding(top = 4.dp),
            style = TextStyle(
                color = if (isSelected) ThemeColors.colorAccent else colorResource(id = R.color.text_white_60),
                fontSize = dimensionResource(id = R.dimen.text_size_xsmall).value.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Renders the dialog in the IDE preview with AUTO preselected and callbacks that do nothing.
 */
@Preview
@Composable
fun PreviewMapColorSettingDialog() {
    MapColorSettingDialog(
        title = "タイトル",
        defaultSelected = MapPaletteMode.AUTO,
        onPositiveRequest = {},
        onDismissRequest = {}
    )
}
