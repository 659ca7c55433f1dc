/*
 * Draws the main menu top bar with its title string, sends navigation taps to the view model's
 * onNavigationClick, and shows the navigation icon only when visibleNavigationIcon holds true.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu

import androidx.compose.runtime.Composable
import app.dialog.TopAppBar
import com.sysazo.local.trafficmap.R

@Composable
fun MainMenuScreenTopBar(viewModel: MainMenuViewModel) {
    TopAppBar(
        R.string.main_menu_title,
        onNavigationClick = viewModel::onNavigationClick,
        showNavigation = viewModel.visibleNavigationIcon.get()
    )
}
