/*
 * Shows one legend entry as an icon followed by a label. The icon, text and text color all come
 * from Android resource IDs passed by the caller, so this one composable can serve every entry.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun VicsImageInfo(
    @DrawableRes iconId: Int,
    @StringRes textId: Int,
    @ColorRes textColor: Int
) {
    Row(
        modifier = Modifier.padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(14.dp),
            painter = painterResource(id = iconId),
            contentDescription = "Icon"
        )
        // The label's text and color are both looked up from resources during composition, so a
        // textColor that is not a valid color resource ID fails here and not at the call site. The
        // 4 dp start padding spaces the label from the 14 dp icon.
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = stringResource(id = textId),
            color = colorResource(id = textColor)
        )
    }
}
