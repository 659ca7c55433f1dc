/*
 * Renders the same bold, centered, small-size label as TextButtonContent, but as an object that
 * implements the composable RowScope lambda type. It can therefore be passed directly as a
 * button's content value, carrying its string and color ids as fields.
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

internal class TextButtonLabel(
    private val textRes: Int,
    private val textColor: Int
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {

        Text(
            text = stringResource(textRes),
            color = colorResource(textColor),
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_small)),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

    }

}
