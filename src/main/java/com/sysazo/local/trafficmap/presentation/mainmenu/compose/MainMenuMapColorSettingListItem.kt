/*
 * Renders one tappable settings row for choosing the map color palette. The row shows a leading
 * icon, then a title and description stacked in a flexible middle column, then a trailing preview
 * of the given MapPaletteMode with its small icon and display label. The caller owns both the
 * current mode and what happens on tap, and the row keeps no state of its own. Passing a different
 * mode re-renders the trailing preview.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.setting.MapPaletteMode
import resource.textSizeResource
import theme.ThemeColors

@Composable
fun MainMenuMapColorSettingListItem(
    iconRes: Int,
    title: String,
    description: String,
    mapColorSettingValue: MapPaletteMode,
    onSelect: () -> Unit,
) {
    // Padding is applied after clickable, so the 16dp inset around the content is part of the
    // touch area. The whole row therefore calls onSelect.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.colorInfo)
            // クリックイベントの設定
            .clickable { onSelect() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // the title text carries the meaning.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
        )

        // weight(1f) gives this column whatever width the leading icon and trailing preview leave.
        // Long text then truncates instead of pushing the preview off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            // The title is capped at two lines and ends with an ellipsis when it overflows.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = ThemeColors.colorOnPrimary,
                    fontSize = textSizeResource(R.dimen.text_size_medium)
                )
            )
            // The description uses the disabled text color and a smaller size so it reads as
            // secondary. It is also capped at two lines.
            Text(
                text = description,
                modifier = Modifier.padding(top = 8.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = colorResource(id = R.color.text_default_disable),
                    fontSize = textSizeResource(R.dimen.text_size_xsmall)
                )
            )
        }

        // This column is sized by its content. Its icon and label both come from the passed mode.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = mapColorSettingValue.smallIconRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            // The fixed 24dp height, which includes the 4dp top padding, keeps the trailing column
            // the same size whatever label the mode supplies.
            Text(
                text = stringResource(id = mapColorSettingValue.displayResId),
                modifier = Modifier
                    .height(24.dp)
                    .padding(PaddingValues(top = 4.dp)),
                style = TextStyle(
                    color = ThemeColors.colorAccent,
                    fontSize = textSizeResource(R.dimen.text_size_small),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * The preview uses sample strings and DAY mode, so the trailing part shows that mode's icon and
 * label.
 */
@Preview
@Composable
private fun MainMenuMapColorSettingListItemPreview() {
    MainMenuMapColorSettingListItem(
        iconRes = R.drawable.vector_privacy,
        title = "タイトル",
        description = "説明文言",
        mapColorSettingValue = MapPaletteMode.DAY,
        onSelect = {}
    )
}
