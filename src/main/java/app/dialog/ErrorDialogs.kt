/*
 * Renders an error panel as a LazyColumn holding three items: a title, a 16dp spacer, and a
 * message that appears only when one is given. All text is white and centered on the info color.
 * Sizes come from dimension resources, and strings come from resource ids that are resolved as the
 * dialog composes. The preview shows the full layout at full size.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R
import theme.ThemeColors
import resource.textSizeResource

/**
 * Shows a centered title and, only when messageRes is non-null, a message below it. Both are
 * string resource ids resolved during composition.
 */
@Composable
fun ErrorDialog(
    modifier: Modifier = Modifier,
    titleRes: Int,
    messageRes: Int? = null
) {
    // Padding is applied before background, so the 24dp margin sits outside the colored rectangle
    // rather than inside it.
    LazyColumn(
        modifier.padding(24.dp).background(ThemeColors.colorInfo, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            Text(stringResource(titleRes), fontSize = textSizeResource(R.dimen.text_size_medium),
                color = ThemeColors.colorWhite, textAlign = TextAlign.Center)
        }
        // The spacer is added even without a message, so a title-only dialog still ends with 16dp
        // of blank space.
        item {
            Spacer(Modifier.height(16.dp))
        }
        // When messageRes is null, let returns null and no item is added, which leaves two items
        // instead of three.
        messageRes?.let {
            item {
                Text(stringResource(it), fontSize = textSizeResource(R.dimen.text_size_small),
                    color = ThemeColors.colorWhite, textAlign = TextAlign.Center)
            }
        }
    }
}

@Preview
@Composable
private fun CommonErrorPreview() {
    // Both title and long message are passed so that every item shows.
    ErrorDialog(Modifier.fillMaxSize(), R.string.loading_error, R.string.loading_error_long)
}
