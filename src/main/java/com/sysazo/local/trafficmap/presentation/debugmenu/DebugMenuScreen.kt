/*
 * Renders a debug menu whose content depends on the view model's UiState: a spinner while loading,
 * one text for Hidden, and a scrolling list of settings, buttons and switches for Error and
 * Success. Shown values come from the state object. Taps either call view-model methods (URL
 * change, access color change, forced interstitial switch) or go to the callbacks the caller
 * passes in (device tag, node delete, map cursor). Two remembered flags, shared by the Error and
 * Success branches, decide whether the URL or the access color list dialog is shown. Each dialog's
 * rows come from its enum's values() order, with the preselected row read from an index held by
 * the view model.
 */
package com.sysazo.local.trafficmap.presentation.debugmenu

import accesscolor.AccessColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import app.dialog.SimpleListDialog
import theme.ThemeColors
import theme.primaryTextColor

/**
 * Stacks one full-width swatch per theme color, each labelled in the text color meant to sit on
 * it, so contrast can be checked by eye; the divider swatch uses fixed black text because no
 * matching on-divider color is used here.
 */
@Composable
private fun ColorCheckList() {
    // Background is set before padding, so the 8dp padding ring is painted with the background
    // color too.
    Column(
        modifier = Modifier.background(ThemeColors.colorBackground).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header takes the default text color on the primary background, unlike the swatches
        // below, which set their text colors explicitly.
        Text("カラーチェック", modifier = Modifier.background(ThemeColors.colorPrimary).fillMaxWidth())
        Box(modifier = Modifier.background(ThemeColors.colorBackground).fillMaxWidth().padding(vertical = 16.dp)) {
            Text("backgroundColor", color = primaryTextColor())
        }
        Box(modifier = Modifier.background(ThemeColors.backgroundSub).fillMaxWidth().padding(vertical = 16.dp)) {
            Text("backgroundColorSub", color = primaryTextColor())
        }
        Box(modifier = Modifier.background(ThemeColors.colorSurface).fillMaxWidth().padding(vertical = 16.dp)) {
            Text("surface", color = ThemeColors.colorOnSurface)
        }
        Box(modifier = Modifier.background(ThemeColors.colorDivider).fillMaxWidth().padding(vertical = 16.dp)) {
            Text("divider", color = Color.Black)
        }
        Box(modifier = Modifier.background(ThemeColors.colorPrimary).fillMaxWidth().padding(vertical = 16.dp)) {
            Text("primary", color = ThemeColors.colorOnPrimary)
        }
        Box(modifier = Modifier.background(ThemeColors.colorSecondary).fillMaxWidth().padding(vertical = 16.dp)) {
            Text("secondary", color = ThemeColors.onSecondary)
        }
    }
}

/**
 * Only calls ColorCheckList; it reads no state, so it draws the same swatches wherever it is
 * placed.
 */
@Composable
private fun ColorCheckListPreview() {
    ColorCheckList()
}

/**
 * Wraps the caller's onClick in a new lambda and shows title as the only button content.
 */
@Composable
private fun DebugMenuCommonButton(title: String, onClick: () -> Unit) {
    Button(onClick = { onClick() }) {
        Text(title)
    }
}

/**
 * modifier is applied only to the Error and Success columns; the Loading box and the Hidden text
 * ignore it.
 */
@Composable
fun DebugMenuScreen(
    modifier: Modifier = Modifier,
    viewModel: DebugMenuViewModel,
    onClickDeviceTagTest: () -> Unit,
    onClickHighwayNodeDelete: () -> Unit,
    onClickMuteMapCursor: (Boolean) -> Unit
) {
    // Both flags are shared by the Error and Success branches, so a dialog opened under one state
    // stays open if the state switches to the other; remember keeps them across recompositions
    // only.
    var isShowUrlChangeDialog by remember { mutableStateOf(false) }
    var isShowAccessColorChangeDialog by remember { mutableStateOf(false) }
    // Each new UiState emission recomposes this function and picks one branch of the when below.
    val uiState = viewModel.uiState.collectAsState().value
    when (uiState) {
        // The error state shows the same menu as the success state, without the current area row.
        is DebugMenuViewModel.UiState.Error -> {
            // verticalScroll comes first, so the background and padding belong to the scrolled
            // content: they scroll with it and cover only the content's height, not the whole
            // viewport.
            Column(
                modifier = modifier
                    .verticalScroll(rememberScrollState())
                    .background(colorResource(R.color.contents_background))
                    .padding(16.dp)
            ) {
                Text(
                    "現在の向き先：${uiState.currentAppUrlDefinition}",
                    color = colorResource(R.color.text_white)
                )
                Text(uiState.currentAppUrl, color = colorResource(R.color.text_white))
                // The button only sets the flag; the dialog itself is drawn after the Column,
                // outside the scrolling content.
                DebugMenuCommonButton("コンテンツ向き先変更", onClick = { isShowUrlChangeDialog = true })
                Divider()
                Text(
                    "現在のアクセスカラー：${uiState.currentAccessColor}",
                    color = colorResource(R.color.text_white)
                )
                DebugMenuCommonButton("アクセスカラー変更", onClick = { isShowAccessColorChangeDialog = true })
                Divider()
                // Passed straight to the caller; the view model is not told about this tap.
                DebugMenuCommonButton("デバイスタグ確認", onClick = { onClickDeviceTagTest() })
                Divider()
                SimpleList("UUID：", uiState.uuid)
                Divider()
                Divider()
                // The switch is controlled: it shows uiState.forceShowInterstitialAd and moves
                // only after the view model publishes a new state.
                DebugSwitchButtonMenu(
                    "インタースティシャル広告強制表示",
                    uiState.forceShowInterstitialAd,
                    onCheckedChanged = { viewModel.onClickForceInterstitialAd(it) }
                )
                Divider()
                DebugMenuCommonButton("出入り口情報削除", onClick = { onClickHighwayNodeDelete() })
                Divider()
                // The change goes to the caller's callback, not the view model, yet the checked
                // value still comes from uiState.isMuteMapCursor, so the switch stays put unless
                // the caller's handling leads to a new state.
                DebugSwitchButtonMenu(
                    "地図のカーソル非表示\n（アプリ再起起動でfalseになります）",
                    uiState.isMuteMapCursor,
                    onCheckedChanged = { onClickMuteMapCursor(it) }
                )
                ColorCheckList()
            }
            // Confirming passes the dialog's selection to the view model before clearing the flag,
            // which removes the dialog; dismissing only clears the flag and leaves the view model
            // untouched.
            if (isShowUrlChangeDialog) {
                // initialIndex has to be a position in AppUrlDefinition.values(), the same order
                // used to build items, or the wrong entry is shown as selected.
                SimpleListDialog(
                    selectionList = AppUrlDefinition.values().map { it.key },
                    initialIndex = viewModel.appUrlSelectedIndex.value,
                    onPositiveRequest = {
                        viewModel.onChangeUrl(it)
                        isShowUrlChangeDialog = false
                    },
                    onDismissRequest = { isShowUrlChangeDialog = false }
                )
            }
            // The preselected index is read each time the dialog composes, so it follows whatever
            // value the view model holds at that moment.
            if (isShowAccessColorChangeDialog) {
                // initialIndex has to be a position in AccessColor.values(), the same order that
                // produces these labels.
                SimpleListDialog(
                    selectionList = AccessColor.values().map { it.label },
                    initialIndex = viewModel.accessColorSelectedIndex.get(),
                    onPositiveRequest = {
                        viewModel.onSelectedAccessColor(it)
                        isShowAccessColorChangeDialog = false
                    },
                    onDismissRequest = { isShowAccessColorChangeDialog = false }
                )
            }
        }
        is DebugMenuViewModel.UiState.Hidden -> {
            // No menu or dialogs are drawn in this state; the dialog flags keep their values and
            // take effect again once the state returns to Error or Success.
            Text("ふが")
        }
        is DebugMenuViewModel.UiState.Loading -> {
            // Fills the whole screen with the theme background and centres the spinner,
            // independent of the modifier passed in.
            Box(
                modifier = Modifier.background(ThemeColors.colorBackground).fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
        is DebugMenuViewModel.UiState.Success -> {
            Column(
                modifier = modifier
                    .verticalScroll(rememberScrollState())
                    .background(colorResource(R.color.contents_background))
                    .padding(16.dp)
            ) {
                Text(
                    "現在の向き先：${uiState.currentAppUrlDefinition}",
                    color = colorResource(R.color.text_white)
                )
                Text(uiState.currentAppUrl, color = colorResource(R.color.text_white))
                DebugMenuCommonButton("コンテンツ向き先変更", onClick = { isShowUrlChangeDialog = true })
                Divider()
                Text(
                    "現在のアクセスカラー：${uiState.currentAccessColor}",
                    color = colorResource(R.color.text_white)
                )
                DebugMenuCommonButton("アクセスカラー変更", onClick = { isShowAccessColorChangeDialog = true })
                Divider()
                DebugMenuCommonButton("デバイスタグ確認", onClick = { onClickDeviceTagTest() })
                Divider()
                SimpleList("UUID：", uiState.uuid)
                Divider()
                // Shown only in this branch, because trafficMapArea is read from the Success
                // state.
                SimpleList("現在エリア：", uiState.trafficMapArea)
                Divider()
                DebugSwitchButtonMenu(
                    "インタースティシャル広告強制表示",
                    uiState.forceShowInterstitialAd,
                    onCheckedChanged = { viewModel.onClickForceInterstitialAd(it) }
                )
                Divider()
                DebugMenuCommonButton("出入り口情報削除", onClick = { onClickHighwayNodeDelete() })
                Divider()
                DebugSwitchButtonMenu(
                    "地図のカーソル非表示\n（アプリ再起起動でfalseになります）",
                    uiState.isMuteMapCursor,
                    onCheckedChanged = { onClickMuteMapCursor(it) }
                )
                ColorCheckList()
            }
            // Same URL dialog as in the Error branch, driven by the same shared flag.
            if (isShowUrlChangeDialog) {
                SimpleListDialog(
                    selectionList = AppUrlDefinition.values().map { it.key },
                    initialIndex = viewModel.appUrlSelectedIndex.value,
                    onPositiveRequest = {
                        viewModel.onChangeUrl(it)
                        isShowUrlChangeDialog = false
                    },
                    onDismissRequest = { isShowUrlChangeDialog = false }
                )
            }
            // Same access color dialog as in the Error branch; confirming goes to
            // onSelectedAccessColor before the flag is cleared.
            if (isShowAccessColorChangeDialog) {
                SimpleListDialog(
                    selectionList = AccessColor.values().map { it.label },
                    initialIndex = viewModel.accessColorSelectedIndex.get(),
                    onPositiveRequest = {
                        viewModel.onSelectedAccessColor(it)
                        isShowAccessColorChangeDialog = false
                    },
                    onDismissRequest = { isShowAccessColorChangeDialog = false }
                )
            }
        }
        else -> Unit
    }
}

/**
 * Shows a title beside a switch whose position is always settingValue; toggling only reports the
 * requested value through onCheckedChanged, so the caller must feed a new settingValue for the
 * switch to move.
 */
@Composable
private fun DebugSwitchButtonMenu(title: String, settingValue: Boolean, onCheckedChanged: (Boolean) -> Unit) {
    // Padding comes before background here, so the outer 16dp margin stays unpainted and only the
    // inner area gets the content background.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .background(colorResource(R.color.contents_background)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width the switch does not need, so long titles wrap (a
        // "\n" in the title forces a break) while the switch stays at the right edge.
        Column(modifier = Modifier.weight(1f).padding(start = 16.dp, end = 8.dp)) {
            Text(
                title,
                color = colorResource(R.color.btn_border_white),
                style = MaterialTheme.typography.subtitle1
            )
        }
        // Unchecked track alpha is lowered to 0.2 and the height is fixed at 24dp; checked track
        // colors fall back to SwitchDefaults.
        Switch(
            checked = settingValue,
            colors = SwitchDefaults.colors(
                checkedThumbColor = colorResource(R.color.radio_button_checked_thumb_color),
                uncheckedThumbColor = colorResource(R.color.radio_button_unchecked_thumb_color),
                uncheckedTrackColor = colorResource(R.color.radio_button_unchecked_track_color),
                uncheckedTrackAlpha = 0.2f
            ),
            modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 8.dp).height(24.dp),
            onCheckedChange = { onCheckedChanged(it) },
            enabled = true
        )
    }
}

/**
 * Places title and value side by side with no spacing; the callers' titles end in a full-width
 * colon, which separates the two.
 */
@Composable
private fun SimpleList(title: String, value: String) {
    Row {
        Text(title, color = colorResource(R.color.text_white))
        Text(value, color = colorResource(R.color.text_white))
    }
}
