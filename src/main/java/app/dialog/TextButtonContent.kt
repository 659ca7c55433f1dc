/*
 * Renders a bold, centered, small-size label for use as the content of a button row.
 */
package app.dialog

import com.sysazo.local.trafficmap.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.unit.dpToSp

/**
 * Button content for a row: textRes and textColor are resource ids resolved at composition time.
 */
@Composable
internal fun RowScope.TextButtonContent(
    textRes: Int,
    textColor: Int
) {
    Text(
        text = stringResource(textRes),
        color = colorResource(textColor),
        fontSize = dpToSp(dimensionResource(R.dimen.text_size_small)),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
