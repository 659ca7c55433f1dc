/*
 * Draws one legend row: a small filled block in the color given by colorId, then the string textId
 * in the color textColor, both vertically centered in a padded row. All three parameters are
 * Android resource IDs resolved during composition, so they must name a color, a string and a
 * color respectively.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun VicsInfo(
    colorId: Int,
    textId: Int,
    textColor: Int
) {
    Row(
        modifier = Modifier.padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty Text serves as the color swatch, so its 8 by 14 dp size comes only from the
        // width and height modifiers.
        Text(
            text = "",
            modifier = Modifier
                .width(8.dp)
                .height(14.dp)
                .background(color = colorResource(id = colorId), shape = RectangleShape)
        )
        Text(
            text = stringResource(id = textId),
            modifier = Modifier.padding(start = 4.dp),
            color = colorResource(id = textColor)
        )
    }
}
