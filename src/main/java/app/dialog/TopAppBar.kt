/*
 * Builds a flat title bar on the divider colour whose height comes from the toolbar_height
 * dimension. A centred one-line title can be flanked by an optional navigation icon at the start
 * and an optional menu icon at the end. The three parts sit in one Box, so they overlap rather
 * than share space. Each icon button forwards its click to the callback the caller passes in.
 */
package app.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar as MaterialTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R
import theme.ThemeColors

@Composable
fun TopAppBar(
    @StringRes title: Int,
    onNavigationClick: () -> Unit,
    showNavigation: Boolean = true,
    @DrawableRes navigationIcon: Int = R.drawable.vector_arrow_blue,
    showMenu: Boolean = false,
    onMenuClick: (() -> Unit)? = null,
    @DrawableRes menuIcon: Int? = null,
) {
    // Zero elevation removes the bar's shadow, so it sits flush against the content below.
    MaterialTopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = ThemeColors.colorDivider,
        elevation = 0.dp,
    ) {
        // Box children are drawn in order, so the title row is drawn over the navigation icon and
        // the menu icon is drawn over the title.
        Box(
            Modifier
                .height(dimensionResource(R.dimen.toolbar_height))
        ) {
            // Passing showNavigation = false drops the back button entirely while the title stays
            // centred.
            if (showNavigation)
                Row(
                    Modifier.align(Alignment.CenterStart),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { onNavigationClick() }) {
                        Icon(
                            painterResource(navigationIcon),
                            "navigation",
                            tint = colorResource(R.color.app_main_color)
                        )
                    }
                }

            // The title row fills the whole bar, so the text is centred across the full width, not
            // just the gap between the icons. A long title is kept to one line and can run under
            // either icon.
            Row(
                Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(title),
                    Modifier.fillMaxWidth(),
                    color = colorResource(R.color.app_main_color),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }

            // The menu appears only when showMenu is true and menuIcon is non-null. Setting
            // showMenu alone shows nothing.
            if (showMenu && menuIcon != null)
                Row(
                    Modifier.align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // If onMenuClick is null, the icon is still shown but tapping it does nothing.
                    IconButton(onClick = { onMenuClick?.invoke() }) {
                        Icon(
                            painterResource(menuIcon),
                            "menu",
                            tint = colorResource(R.color.icon_tint_color_white_60)
                        )
                    }
                }
        }
    }
}
