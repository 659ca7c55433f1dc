/*
 * Wraps a Material Switch in the app's colour resources. It keeps no state of its own, so the
 * caller owns the checked value.
 */
package app.dialog

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.sysazo.local.trafficmap.R

@Composable
fun ToggleSwitch(modifier: Modifier, enabled: Boolean, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The checked track colour stays the Material default, and the unchecked track is drawn at 20%
    // opacity.
    val colors = SwitchDefaults.colors(
        checkedThumbColor = colorResource(R.color.radio_button_checked_thumb_color),
        uncheckedThumbColor = colorResource(R.color.radio_button_unchecked_thumb_color),
        uncheckedTrackColor = colorResource(R.color.radio_button_unchecked_track_color),
        uncheckedTrackAlpha = 0.2f
    )
    // A tap only reports the requested value. The switch moves only when the caller passes that
    // value back as checked.
    Switch(
        modifier = modifier,
        // 未選択時 checked=false
        // 選択時 checked=true
        checked = checked, onCheckedChange = { onCheckedChange(it) },
        enabled = enabled,
        colors = colors
    )
}

@Preview(showBackground = true)
@Composable
private fun TrafficMapSwitchPreview() {
    ToggleSwitch(Modifier, true, true, {})
}
