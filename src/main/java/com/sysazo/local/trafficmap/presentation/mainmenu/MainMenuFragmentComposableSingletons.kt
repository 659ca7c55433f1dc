/*
 * Holds the main menu top bar as one shared composable lambda: TopAppBar with the menu title, an
 * empty callback and true.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.compose.runtime.Composable
import app.dialog.TopAppBar
import com.sysazo.local.trafficmap.R

internal object MainMenuFragmentComposableSingletons {
    internal val topBar: @Composable () -> Unit = {
        TopAppBar(
            R.string.main_menu_title,
            {},
            true,
        )
    }
}
