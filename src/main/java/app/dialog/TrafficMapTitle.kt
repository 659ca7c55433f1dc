/*
 * Shows a one-line title in a padded row, with defaults for padding, color and weight that callers
 * can override.
 */
package app.dialog

import com.sysazo.local.trafficmap.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.unit.dpToSp

@Composable
internal fun showTitle(
    modifier: Modifier,
    padding: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 8.dp,
        bottom = 2.dp
    ),
    title: String,
    textColor: Int = R.color.text_main_color,
    bold: Boolean = true
) {

    Row(
        modifier = modifier.padding(padding)
    ) {

        Text(
            text = title,
            color = colorResource(textColor),
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_small)),
            fontWeight = if (bold) {FontWeight.Bold} else {FontWeight.Normal}
        )

    }

}
